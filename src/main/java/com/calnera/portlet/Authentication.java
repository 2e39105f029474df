/*
 * Turns a credential from the context into a portal user name.
 */
package com.calnera.portlet;

import java.util.Map;

import matrix.db.Context;

public class Authentication
{
   public Authentication(Context context , String[] args)
   {
   }

   /**
    * args[0] names the credential key, so args needs at least one element; a user "u1" yields
    * "{Portal}u1".
    */
   public String authenticate(Context context , String[] args) throws Exception
   {
      try
      {
         Map map = context.getCredentials();

         if (map == null)
            throw new Exception("no credentials");

         String user = (String) map.get(args[0]);

         if (user == null)
            throw new Exception("no authorization header");

         return "{Portal}" + user;
      }
      catch(Exception ex)
      {
         throw ex;
      }
   }
}
