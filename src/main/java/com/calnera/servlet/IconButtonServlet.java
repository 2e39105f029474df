/*
 * Offers eight static getURL overloads taking combinations of context, base name, key, type, size,
 * extension and bold flag. Each ignores its arguments and delegates to ImageServlet.getURL(), so
 * every call throws RuntimeException.
 */
package com.calnera.servlet;

import matrix.db.Context;

public class IconButtonServlet extends ImageServlet {
   /**
    * The context is never read here, so a null context changes nothing before the exception.
    */
   public static String getURL(Context context, String baseName, String key) {
	  return getURL();
   }

   public static String getURL(Context context, String baseName, String key, String type) {
	  return getURL();
   }

   public static String getURL(Context context, String baseName, String key, boolean bold) {
	  return getURL();
   }

   public static String getURL(Context context, String baseName, String key, String type, boolean bold) {
	  return getURL();
   }

   public static String getURL(String baseName, String key) {
	  return getURL();
   }

   public static String getURL(String baseName, boolean bold) {
	  return getURL();
   }

   public static String getURL(String baseName, String type,  boolean bold) {
	  return getURL();
   }
   public static String getURL(String type, int width, int height, String baseName, String key, String extension, boolean bold) {
   	return getURL();
  }
}
