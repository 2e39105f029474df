/*
 * Wraps an int code in an object, with six shared instances for codes 0 through 5, each paired
 * with a public int constant.
 */
package com.calnera.jdl;

public class bosQueryScopeEn {
  private int __value = _SCOPEUNDEFINED;

  /**
   * Accepts any int without a range check, and the class has no equals override, so compare
   * instances through value() rather than ==.
   */
  public bosQueryScopeEn(int _value) {
    __value = _value;
  }

  public int value() {
    return __value;
  }

  public static final int _SCOPEUNDEFINED = 0;
  public static bosQueryScopeEn SCOPEUNDEFINED = 
      new bosQueryScopeEn(_SCOPEUNDEFINED);

  public static final int _SCOPEUNMANAGED = 1;
  public static bosQueryScopeEn SCOPEUNMANAGED = 
      new bosQueryScopeEn(_SCOPEUNMANAGED);

  public static final int _SCOPEMIB = 2;
  public static bosQueryScopeEn SCOPEMIB = 
      new bosQueryScopeEn(_SCOPEMIB);

  public static final int _SCOPEBOTH = 3;
  public static bosQueryScopeEn SCOPEBOTH = 
      new bosQueryScopeEn(_SCOPEBOTH);

  public static final int _SCOPERETURNALL = 4;
  public static bosQueryScopeEn SCOPERETURNALL = 
      new bosQueryScopeEn(_SCOPERETURNALL);

  public static final int _SCOPEALL = 5;
  public static bosQueryScopeEn SCOPEALL = 
      new bosQueryScopeEn(_SCOPEALL);

}
