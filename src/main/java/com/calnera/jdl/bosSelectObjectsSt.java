/*
 * Carries a list of selection arrays and a list of strings, encoded as two consecutive arrays in
 * both the positional binary form and the tagged XML form. The expand and select-data structures
 * use it for their object payloads, calling its constructors and encode methods with their own tag
 * names.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectObjectsSt implements Serializable
{
	public bosSelectArraySt list[];
	public bosStringSt strings[];

	public bosSelectObjectsSt()
    {
    }


	public bosSelectObjectsSt(bosSelectArraySt list[], bosStringSt strings[])
    {
		this.list = list;
		this.strings = strings;
    }


    /**
     * Reads list and then strings. encode writes them in the same order, and the two must stay in
     * step.
     */
    public bosSelectObjectsSt(MatrixSerializable inter)
        throws Exception
    {
        list = bosArrays.bosSelectArrayStArray(inter);
        strings = bosArrays.bosStringStArray(inter);
    }

    public void encode(MatrixSerializable inter)
        throws Exception
    {
        bosArrays.bosSelectArrayStArray(inter, list);
        bosArrays.bosStringStArray(inter, strings);
    }

    public bosSelectObjectsSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // The children named list and strings sit one level below this element's tag, and the
        // element closes at the caller's level.
        inter.decodeStart(tag, tagLevel++);
        list = bosArrays.bosSelectArrayStArray(inter, "list", tagLevel);
        strings = bosArrays.bosStringStArray(inter, "strings", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        bosArrays.bosSelectArrayStArray(inter, "list", tagLevel, list);
        bosArrays.bosStringStArray(inter, "strings", tagLevel, strings);
        inter.encodeEnd(tag, --tagLevel);
    }
}
