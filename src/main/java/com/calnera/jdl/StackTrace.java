package com.calnera.jdl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class StackTrace 
{
  /**
   * Returns the current call stack as text, cut so it starts after this method and ends after the
   * JSP service frame.
   */
  public static String get() {
    Throwable stack = new Throwable();
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(b);
    stack.fillInStackTrace();
    stack.printStackTrace(p);
    String trace = b.toString();
    int idx;
    // just start at caller of this get method (line will still contain name of current method)
    if((idx = trace.indexOf("com.calnera.jdl.StackTrace.get"))!=-1 && (idx=trace.indexOf("\n",idx))!=-1)
        trace = trace.substring(idx,trace.length());
    // cut off everything beneath JSP base call
    if((idx = trace.indexOf("weblogic.servlet.jsp.JspBase.service"))!=-1 && (idx=trace.indexOf("\n",idx))!=-1)
        trace = trace.substring(0,idx);
    return trace;
  }

  /**
   * Formats a given exception's trace with the platform's default encoding.
   */
  public static String get(Throwable ex) {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    PrintStream p = new PrintStream(b);
    ex.printStackTrace(p);
    return b.toString();
  }
}
