/*
 * Extends a platform command with portlet helpers: a translated label, sizes and a full URL, each
 * read from the command's settings with fallbacks. Translation and URL parsing are reached by
 * reflection on UINavigatorUtil, so a failure there falls back to a default instead of
 * propagating.
 */
package com.calnera.portlet;

import java.lang.reflect.Method;
import java.util.HashMap;

import matrix.db.Context;
import matrix.util.MatrixException;

public class Command extends matrix.db.Command
{
   private String _language = "en";

   public Command(Context context , String name) throws MatrixException
   {
      super(context , name);
   }

   public void setLanguage(String language)
   {
      _language = language;
   }

   /**
    * Passes suite, raw label and language to getI18NstringForSuite; any Throwable or an empty
    * result falls back to the command's name.
    */
   public String getLabel()
   {
      String ret = super.getLabel();

      try {
         Class[] prototype = {stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,stringClass==null?(stringClass=classForName("java.lang.String")):stringClass};
         String[] args = {getSuiteName(),ret,_language};
         ret = (String) invokeUICacheMethod("getI18NstringForSuite",prototype,args);
      }
      catch (Throwable ex) {
         ret = null;
      }

      if (ret == null || ret.equals(""))
         ret = super.getName();

      return ret;
   }

   public String getSuiteName()
   {
      return getSetting("Registered Suite");
   }

   /**
    * Falls back from "Portlet Height" to "Window Height" to "400"; an empty value counts as
    * missing.
    */
   public String getPortletHeight()
   {
      String value = getSetting("Portlet Height");

      if (value == null || value.equals(""))
         value = getSetting("Window Height");

      if (value == null || value.equals(""))
         value = "400";

      return value;
   }

   /**
    * Same fallback chain as the height, ending at "100%".
    */
   public String getPortletWidth()
   {
      String value = getSetting("Portlet Width");

      if (value == null || value.equals(""))
         value = getSetting("Window Width");

      if (value == null || value.equals(""))
         value = "100%";

      return value;
   }

   public String getSetting(String name)
   {
      return getSettings().getValue(name);
   }

   /**
    * Example: parseHREF yielding "page.jsp?a=1" with suite S gives "page.jsp?a=1&suiteKey=S"; any
    * exception yields an empty string.
    */
   public String getFullURL()
   {
      try {
         Class[] proto =  {stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,stringClass==null?(stringClass=classForName("java.lang.String")):stringClass};
         String[] args = {getHref(),getSuiteName()};
         String ret = (String) invokeUICacheMethod("parseHREF",proto,args);

         if (ret.indexOf("?") > 0)
            ret += "&";
         else
            ret += "?";

         ret += "suiteKey=" + getSuiteName();

         return ret;
      }
      catch (Exception ex) {
         return "";
      }
   }

   public Object invokeUICacheMethod(String methodName , Class[] prot , Object[] args) throws Exception
   {
      // The method is invoked with a null receiver, so it must be static.
      Class cls = Class.forName("com.calnera.apps.framework.ui.UINavigatorUtil");
      Method m = cls.getMethod(methodName,prot);

      return m.invoke(null,args);
   }

   public Command(HashMap data)
   {
      super(data);
   }
   /**
    * Cached lazily by the prototype-building expressions; a missing class surfaces as
    * NoClassDefFoundError from classForName.
    */
   static Class stringClass;
   static Class classForName(String className) { try {return Class.forName(className);} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }}

}
