package com.calnera.fcs.tools;

import com.calnera.fcs.common.FcsResources;
import com.calnera.util.Security;

/**
 * Tool command to generate a customized key from user.  The key should be 16 characters,
 * made of letters, digits, / and +.
 */
public class MxCustomKey
{

    public static void main(String[] args) throws Exception
    {

      String key = "";
      String file = "";

      // Reads flag/value pairs; a trailing flag with no value is ignored.
      for (int idx=0;idx+1<args.length;idx+=2) {

        if ("-key".equalsIgnoreCase(args[idx]))
          key = args[idx+1];
        else if ("-file".equalsIgnoreCase(args[idx]))
          file = args[idx+1];
        else
        {
          System.out.println("Error: invalid argument");
          System.out.println("Syntax: java MxCustomKey -key mykey -file c:/file.key");

          return;
        }
      }

      if (checkKey(key))
      {
        System.out.println("key should be of 16 characters alphanumeric only.");
        return;
      }

      // Only ASCII characters pass the check, so getBytes yields exactly 16 bytes before
      // encryption.
      FcsResources.writeFile(file, Security.encrypt(key.getBytes()));

    }



    /**
     * Returns true when the key must be rejected, so callers stop on true.
     */
    protected static boolean checkKey(String key)
    {
      //16 characters of letters, digits, / and +
      if (key.length() != 16 || !key.matches("[a-zA-Z0-9/+]*"))
      {
        return true;
      }
      
      return false;
  }
}
