/*
 * Both meter URL overloads ignore their text, progress counts and width, and return the
 * parameterless getURL result.
 */
package com.calnera.servlet;

public class MeterServlet extends ImageServlet {

    public static String getURL(String text, int done, int total) {
      return(com.calnera.servlet.MeterServlet.getURL());
    }

    public static String getURL(String text, int done, int total, int width) {
      return(com.calnera.servlet.MeterServlet.getURL());
    }

}
