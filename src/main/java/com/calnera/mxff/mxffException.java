/*
 * Wraps another exception and prefixes its message to name the service provider as the source.
 */
package com.calnera.mxff;

public class mxffException extends Exception
{
   public mxffException(Exception ex)
   {
      super(ex);
   }

   public String getMessage()
   {
      return "Exception thrown by the service provider: " + super.getMessage();
   }
}
