package com.calnera.jdl;

/**
 *
 * Enumeration to identify the type of search to perform in each query
 * string of the path query.
 */

public class bosPathQueryEn {

        /**
         * The int codes are what value() reports. Renumbering one changes the meaning of every
         * stored or transmitted code for it.
         */
        private int __value = 0; 
        /**
         * There is no range check, so codes outside 0 to 12 are accepted as they are.
         */
        public bosPathQueryEn(int v)  { __value = v; }
        public int  value() { return __value; }


        /**
         * Indicates that an object item name or the start portion  of an object
         * item name, whose finding is case sensitive, must be found.
         */
        static public final int _STARTSWITH = 0;
        /**
         * Codes 0 to 2 are the case-sensitive forms STARTSWITH, CONTAINS and ENDSWITH.
         */
        public static bosPathQueryEn STARTSWITH = new bosPathQueryEn(_STARTSWITH);

        /**
         * Indicates that an object item name or the portion  of an object
         * item name, whose finding is case sensitive, must be found.
         */
        static public final int _CONTAINS = 1;
        public static bosPathQueryEn CONTAINS = new bosPathQueryEn(_CONTAINS);

        /**
         * Indicates that an object item name or the end portion  of an object
         * item name, whose finding is case sensitive, must be found.
         */
        static public final int _ENDSWITH = 2;
        public static bosPathQueryEn ENDSWITH = new bosPathQueryEn(_ENDSWITH);

        /**
         * Indicates that an object item name or the start portion  of an object
         * item name, whose finding is case insensitive, must be found.
         */
        static public final int _STARTSWITHANY = 3;
        /**
         * Codes 3 to 8 are the case-insensitive counterparts. STARTSWITHANY, CONTAINSANY and
         * ENDSWITHANY (3, 7, 5) pair with 0, 1 and 2. The SEQUENCE forms (4, 6, 8) also require
         * the characters in order.
         */
        public static bosPathQueryEn STARTSWITHANY = new bosPathQueryEn(_STARTSWITHANY);

        /**
         * Indicates that an object item name or the start portion  of an object
         * item name, whose chars must occur in the same order in the object
         * item, must be found.
         * The matching must be case insensitive.
         */
        static public final int _STARTSWITHSEQUENCE = 4;
        public static bosPathQueryEn STARTSWITHSEQUENCE = new bosPathQueryEn(_STARTSWITHSEQUENCE);

        /**
         * Indicates that an object item name or the end portion  of an object
         * item name, whose finding is case insensitive, must be found.
         */
        static public final int _ENDSWITHANY = 5;
        public static bosPathQueryEn ENDSWITHANY = new bosPathQueryEn(_ENDSWITHANY);

        /**
         * Indicates that an object item name or the end portion  of an object
         * item name, whose chars must occur in the same order in the object
         * item, must be found.
         * The matching must be case insensitive.
         */
        static public final int _ENDSWITHSEQUENCE = 6;
        public static bosPathQueryEn ENDSWITHSEQUENCE = new bosPathQueryEn(_ENDSWITHSEQUENCE);

        /**
         * Indicates that an object item name or the portion  of an object
         * item name, whose finding is case insensitive, must be found.
         */
        static public final int _CONTAINSANY = 7;
        public static bosPathQueryEn CONTAINSANY = new bosPathQueryEn(_CONTAINSANY);

        /**
         * Indicates that an object item name or the  chars of an object
         * item name, whose chars must occur in the same order in the object
         * item, must be found. The matching must be case insensitive.
         */
        static public final int _CONTAINSEQUENCE = 8;
        public static bosPathQueryEn CONTAINSEQUENCE = new bosPathQueryEn(_CONTAINSEQUENCE);

        /**
         * Indicates that an object item name or the portion  of an object
         * item name, whose finding is case sensitive, must be found. This
         * operator can only be used with the qSplitHorizontal query clause
         * type.
         */
        static public final int _STARTSWITHBUSTYPE = 9;
        /**
         * Codes 9 to 12 form the group the comments restrict to the qSplitHorizontal clause type.
         * The earlier nine codes carry no such limit.
         */
        public static bosPathQueryEn STARTSWITHBUSTYPE = new bosPathQueryEn(_STARTSWITHBUSTYPE);

        /**
         * Indicates that an object item name or the portion  of an object
         * item name, whose finding is case insensitive, must be found. This
         * operator can only be used with the qSplitHorizontal query clause
         * type.
         */
        static public final int _STARTSWITHRELTYPE = 10;
        public static bosPathQueryEn STARTSWITHRELTYPE = new bosPathQueryEn(_STARTSWITHRELTYPE);

        /**
         * Indicates that an object item name or the portion  of an object
         * item name, whose finding is case sensitive, must be found. This
         * operator can only be used with the qSplitHorizontal query clause
         * type.
         */
        static public final int _ENDSWITHBUSTYPE = 11;
        public static bosPathQueryEn ENDSWITHBUSTYPE = new bosPathQueryEn(_ENDSWITHBUSTYPE);

        /**
         * Indicates that an object item name or the portion  of an object
         * item name, whose finding is case insensitive, must be found. This
         * operator can only be used with the qSplitHorizontal query clause
         * type.
         */
        static public final int _ENDSWITHRELTYPE = 12;
        public static bosPathQueryEn ENDSWITHRELTYPE = new bosPathQueryEn(_ENDSWITHRELTYPE);


}
