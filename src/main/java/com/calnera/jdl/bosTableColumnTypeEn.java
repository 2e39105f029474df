/*
 * Enum-style class: each int constant _X is paired with a shared instance built from the same
 * number, and value() returns that number so an instance converts back to its int code.
 */
package com.calnera.jdl;

public class bosTableColumnTypeEn
{
  private int __value = 0;
  public int value() { return __value; }
  /**
   * Because the constructor is public, a new instance with the same number is a different object,
   * so instances should be compared by value() rather than by reference.
   */
  public bosTableColumnTypeEn(int i) { __value = i; }
  public static final int _UNDEFINED = 0;
  public static bosTableColumnTypeEn UNDEFINED = new bosTableColumnTypeEn(0);

  public static final int _TABLESTRING = 1;
  public static bosTableColumnTypeEn TABLESTRING = new bosTableColumnTypeEn(1);

  public static final int _TABLEINTEGER = 2;
  public static bosTableColumnTypeEn TABLEINTEGER = new bosTableColumnTypeEn(2);

  public static final int _TABLEREAL = 3;
  public static bosTableColumnTypeEn TABLEREAL = new bosTableColumnTypeEn(3);

  public static final int _TABLETIMESTAMP = 4;
  public static bosTableColumnTypeEn TABLETIMESTAMP = new bosTableColumnTypeEn(4);

  public static final int _TABLEBOOLEAN = 5;
  public static bosTableColumnTypeEn TABLEBOOLEAN = new bosTableColumnTypeEn(5);

}
