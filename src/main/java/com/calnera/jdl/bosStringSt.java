/*
 * Wraps a single String so it can serve as an array element type and go through both codecs. Its
 * binary form is one string, and its XML form is one element.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosStringSt implements java.io.Serializable {
	public String str;

	public bosStringSt() {
	}

	public bosStringSt(String str) {
		this.str = str;
	}

    //========================== Binary codec ==========================
    public bosStringSt(MatrixSerializable inter) throws Exception
    {
        // Reads a single string with no count or marker around it.
        this.str = inter.decodeString();
    }

    public void encode(MatrixSerializable inter) throws Exception
    {
        inter.encodeString(str);
    }
    
    //========================== XML codec ==========================
        // The string is a single element named by tag, with no enclosing start/end
    public bosStringSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // tagLevel is used as given and not raised, so the string sits at the same depth as the
        // caller's other children.
        this.str = inter.decodeString(tag, tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        inter.encodeString(tag, tagLevel, str);
    }
}
