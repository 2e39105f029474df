/*
 * Abstract servlet base whose three static getURL overloads all delegate to the no-argument form,
 * which throws.
 */
package com.calnera.servlet;

public abstract class ImageServlet extends FrameworkServlet {
   public static String getURL(String item) {
         return getURL();
   }
   public static String getURL() {
         // Every getURL overload in the subclasses ends here.
         throw new RuntimeException("Unimplemented");
   }
   public static String getURL(boolean setContext) {
         return getURL();
   }
}
