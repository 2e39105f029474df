/*
 * Adds a sized getURL overload that ignores its arguments and throws through
 * ImageServlet.getURL().
 */
package com.calnera.servlet;

public class GuageServlet extends ImageServlet {
   public static String getURL(String type, int width, int height) {
	  return getURL();
   }
}
