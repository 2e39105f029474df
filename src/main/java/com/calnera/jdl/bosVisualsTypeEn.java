/*
 * Wraps an int code in an object, with four shared instances for the codes 0 to 3.
 */
package com.calnera.jdl;

public class bosVisualsTypeEn {

//--------------------------------------------------------------------------
// Constant values

    private int __value = 0;
    public static final int _OBJECTS = 0;

    /**
     * Accepts any int, so a new instance with code 0 is a different object from OBJECTS; compare
     * through value().
     */
    public bosVisualsTypeEn(int value) { __value = value; }

    public int value() { return __value; }

    public static bosVisualsTypeEn
    OBJECTS = new bosVisualsTypeEn(_OBJECTS);
    public static final int _RELATIONSHIPS = 1;

    public static bosVisualsTypeEn
    RELATIONSHIPS = new bosVisualsTypeEn(_RELATIONSHIPS);
    public static final int _OMNI = 2;

    public static bosVisualsTypeEn
    OMNI = new bosVisualsTypeEn(_OMNI);
    public static final int _CHAINS = 3;

    public static bosVisualsTypeEn
    CHAINS = new bosVisualsTypeEn(_CHAINS);

}
