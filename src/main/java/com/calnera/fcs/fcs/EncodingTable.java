/*
 * Holds two fixed, read-only lists of encoding names paired by index: the entry at any position in
 * CHARACTER_SETS is a charset name, and the entry at the same position in JAVA_ENCODINGS is the
 * Java encoding name for it. The static initializer builds both lists once, with 53 entries each,
 * so a lookup finds an index in one list and reads that index in the other.
 */
package com.calnera.fcs.fcs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Final with a private constructor, so it serves only as a holder of the two static lists.
 */
public final class EncodingTable {

    /** Charset name list. */
    public static final List<String> CHARACTER_SETS;

    /** Java encoding list which maps the charset list. */
    public static final List<String> JAVA_ENCODINGS;

    /**
     * Both lists are filled in the same group order, and each entry must keep its counterpart at
     * the same position; adding, removing or reordering an entry in only one list shifts every
     * later pair.
     */
    static
    {
        // Initialize the character set list.
        List<String> list = new ArrayList<String>();
        // CJK
        list.add("Big5");
        list.add("EUC-KR");
        list.add("EUC-JP");
        // Sits at index 3, which pairs it with EUC_CN at index 3 of JAVA_ENCODINGS.
        list.add("GB2312");
        list.add("GBK");
        // IBM code pages
        list.add("IBM00858");
        list.add("IBM01140");
        list.add("IBM01141");
        list.add("IBM01142");
        list.add("IBM01143");
        list.add("IBM01144");
        list.add("IBM01145");
        list.add("IBM01146");
        list.add("IBM01147");
        list.add("IBM01148");
        list.add("IBM01149");
        list.add("IBM037");
        list.add("IBM1047");
        list.add("IBM273");
        list.add("IBM277");
        list.add("IBM278");
        list.add("IBM280");
        list.add("IBM284");
        list.add("IBM285");
        list.add("IBM297");
        list.add("IBM420");
        
        
        
        // ISO-8859
        list.add("ISO-8859-1");
        list.add("ISO-8859-13");
        list.add("ISO-8859-15");
        list.add("ISO-8859-2");
        list.add("ISO-8859-3");
        list.add("ISO-8859-4");
        list.add("ISO-8859-5");
        list.add("ISO-8859-6");
        list.add("ISO-8859-7");
        list.add("ISO-8859-8");
        list.add("ISO-8859-9");
        
        
        // JIS X 020X 
        list.add("JIS_Encoding");
        list.add("JIS_X0201");        
        
        // KS_C_5601
        list.add("KS_C_5601-1987");
                
        // Shift_JIS
        list.add("Shift_JIS");
        
        // Unicode family        
        list.add("US-ASCII");
        list.add("UTF-16");
        list.add("UTF-8");
        
        // windows
        list.add("windows-1250");
        list.add("windows-1251");
        list.add("windows-1252");
        list.add("windows-1253");
        list.add("windows-1254");
        list.add("windows-1255");
        list.add("windows-1256");
        list.add("windows-1257");
        list.add("windows-1258");
        
        // Make it read-only.
        CHARACTER_SETS = Collections.unmodifiableList(list);

        // Initialize the Java Encoding List.
        List<String> list2 = new ArrayList<String>();
        // Entries here follow the same 53-slot order as CHARACTER_SETS. For example,
        // KS_C_5601-1987 is at index 39 there because 5 CJK, 21 IBM, 11 ISO-8859 and 2 JIS entries
        // come before it, so MS949 must also be at index 39 here.
        list2.add("Big5");
        list2.add("EUC_KR");
        list2.add("EUC_JP");
        list2.add("EUC_CN");
        list2.add("GBK");
        // IBM code pages
        list2.add("Cp858");
        list2.add("Cp1140");
        list2.add("Cp1141");
        list2.add("Cp1142");
        list2.add("Cp1143");
        list2.add("Cp1144");
        list2.add("Cp1145");
        list2.add("Cp1146");
        list2.add("Cp1147");
        list2.add("Cp1148");
        list2.add("Cp1149");
        list2.add("Cp037");
        list2.add("Cp1047");
        list2.add("Cp273");
        list2.add("Cp277");
        list2.add("Cp278");
        list2.add("Cp280");
        list2.add("Cp284");
        list2.add("Cp285");
        list2.add("Cp297");
        list2.add("Cp420");
        // ISO-8859
        list2.add("ISO8859_1");
        list2.add("ISO8859_13");
        list2.add("ISO8859_15");
        list2.add("ISO8859_2");
        list2.add("ISO8859_3");
        list2.add("ISO8859_4");
        list2.add("ISO8859_5");
        list2.add("ISO8859_6");
        list2.add("ISO8859_7");
        list2.add("ISO8859_8");
        list2.add("ISO8859_9");
        // JIS X
        list2.add("ISO2022JP");
        list2.add("JIS_X0201");
        // KS_C_5601
        list2.add("MS949");
        // Shift_JIS
        list2.add("SJIS");
        // Unicode family
        list2.add("ASCII");
        list2.add("UTF-16");
        list2.add("UTF8");
        // windows
        list2.add("Cp1250");
        list2.add("Cp1251");
        list2.add("Cp1252");
        list2.add("Cp1253");
        list2.add("Cp1254");
        list2.add("Cp1255");
        list2.add("Cp1256");
        list2.add("Cp1257");
        list2.add("Cp1258");        
        // The unmodifiable view makes add, set or remove on the public list throw
        // UnsupportedOperationException, and list2 is local, so nothing else can change it after
        // this block.
        JAVA_ENCODINGS = Collections.unmodifiableList(list2);
    }

    /**
     * Not instantiable.
     */
    private EncodingTable()
    {

    }

}
