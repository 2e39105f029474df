/*
 * Gives three traversal directions both as int constants and as instances holding the same values,
 * with value() returning the int.
 */
package com.calnera.jdl;

public class bosTraversalDirectionEn {
  private int __value = 0;
  public static final int _TO = 0;
  public static bosTraversalDirectionEn TO = new bosTraversalDirectionEn(0);
  public static final int _FROM = 1;
  public static bosTraversalDirectionEn FROM = new bosTraversalDirectionEn(1);
  public static final int _BOTH = 2;
  public static bosTraversalDirectionEn BOTH = new bosTraversalDirectionEn(2);
  /**
   * The constructor is public, so compare value() results rather than references.
   */
  public bosTraversalDirectionEn(int i){__value = i;};
  public int value() {return __value;};
};
