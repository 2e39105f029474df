/*
 * Gives integer codes for path element kinds, each also wrapped in a shared static instance whose
 * value() returns that code.
 */
package com.calnera.jdl;

/**
 *
 * The kind of a path query element.
 */

public class bosPathElementKindEn {

        private int __value = 0;

        /**
         * Any int is accepted here, not only the three codes defined below.
         */
        public bosPathElementKindEn(int v)  { __value = v; }

        public int  value() { return __value; }


        static public final int _KINDUNDEFINED = 0;
        public static bosPathElementKindEn KINDUNDEFINED = new bosPathElementKindEn(_KINDUNDEFINED);

        static public final int _KINDBUSINESSOBJECT = 1;
        public static bosPathElementKindEn KINDBUSINESSOBJECT = new bosPathElementKindEn(_KINDBUSINESSOBJECT);

        static public final int _KINDCONNECTION = 2;
        public static bosPathElementKindEn KINDCONNECTION = new bosPathElementKindEn(_KINDCONNECTION);


}
