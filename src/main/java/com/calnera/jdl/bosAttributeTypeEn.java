/*
 * Gives each attribute kind an int code, 0 through 5, with one shared static instance per code
 * wrapping it.
 */
package com.calnera.jdl;

public class bosAttributeTypeEn {
  private int __value = 0;
  public static final int _ATTRUNDEFINED = 0;
  public static bosAttributeTypeEn ATTRUNDEFINED = new bosAttributeTypeEn(_ATTRUNDEFINED);
  public static final int _ATTRSTRING = 1;
  public static bosAttributeTypeEn ATTRSTRING = new bosAttributeTypeEn(_ATTRSTRING);
  public static final int _ATTRINTEGER = 2;
  public static bosAttributeTypeEn ATTRINTEGER = new bosAttributeTypeEn(_ATTRINTEGER);
  public static final int _ATTRREAL = 3;
  public static bosAttributeTypeEn ATTRREAL = new bosAttributeTypeEn(_ATTRREAL);
  public static final int _ATTRTIMESTAMP = 4;
  public static bosAttributeTypeEn ATTRTIMESTAMP = new bosAttributeTypeEn(_ATTRTIMESTAMP);
  public static final int _ATTRBOOLEAN = 5;
  public static bosAttributeTypeEn ATTRBOOLEAN = new bosAttributeTypeEn(_ATTRBOOLEAN);

  /**
   * The constructor is public, so new bosAttributeTypeEn(1) is a separate object from ATTRSTRING;
   * compare codes through value(), not with ==.
   */
  public bosAttributeTypeEn(int value) {
    __value = value;
  }
  public int value() {
    return __value;
  }
}
