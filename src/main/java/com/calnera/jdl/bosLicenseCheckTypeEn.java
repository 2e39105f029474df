/*
 * Int-coded type value with four shared constants, 0 to 3, read back through value(). Equality is
 * not overridden, so equals on two separately built instances holding the same code is false;
 * compare value() results instead.
 */
package com.calnera.jdl;

public class bosLicenseCheckTypeEn
{
   private int __value = _NULPRODUCT;
   public static final int _NULPRODUCT = 0;
   public static bosLicenseCheckTypeEn NULPRODUCT = new bosLicenseCheckTypeEn(_NULPRODUCT);
   public static final int _NULFRAMEWORK = 1;
   public static bosLicenseCheckTypeEn NULFRAMEWORK = new bosLicenseCheckTypeEn(_NULFRAMEWORK);
   public static final int _NULOPTION = 2;
   public static bosLicenseCheckTypeEn NULOPTION = new bosLicenseCheckTypeEn(_NULOPTION);
   public static final int _NULWORKBENCH = 3;
   public static bosLicenseCheckTypeEn NULWORKBENCH = new bosLicenseCheckTypeEn(_NULWORKBENCH);

   public int value()
   {
      return __value;
   }

   public bosLicenseCheckTypeEn(int value)
   {
      __value = value;
   }
}
