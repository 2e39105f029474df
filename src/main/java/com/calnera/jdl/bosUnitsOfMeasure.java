/*
 * Names five measurement units both as int constants 0 to 4 and as instances holding the same
 * values, with value() returning the int.
 */
package com.calnera.jdl;

public class bosUnitsOfMeasure
{
   private int __value = 0;

   public static final int _UNITPOINT = 0;
   public static bosUnitsOfMeasure UNITPOINT = new bosUnitsOfMeasure(0);

   public static final int _INCHES = 1;
   public static bosUnitsOfMeasure INCHES = new bosUnitsOfMeasure(1);

   public static final int _PICAS = 2;
   public static bosUnitsOfMeasure PICAS = new bosUnitsOfMeasure(2);

   public static final int _XPICAS = 3;
   public static bosUnitsOfMeasure XPICAS = new bosUnitsOfMeasure(3);

   public static final int _YPICAS = 4;
   public static bosUnitsOfMeasure YPICAS = new bosUnitsOfMeasure(4);

   /**
    * Any int is accepted, not only 0 to 4, and each new instance is a distinct object, so compare
    * by value().
    */
   public bosUnitsOfMeasure(int i)
   {
      __value=i;
   }

   public int value()
   {
      return __value;
   }
}
