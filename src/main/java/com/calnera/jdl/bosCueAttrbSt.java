/*
 * Carries a cue's description text and icon bytes, and moves them through a positional binary
 * encoding and a labelled XML encoding, writing the string before the byte array in both.
 */
package com.calnera.jdl;

/** Visual Cue Attributes */
public class bosCueAttrbSt  implements java.io.Serializable {
    // Attributes
    // brief description of the cue
    public String description;
    /**
     * The constructor stores the caller's array itself rather than a copy, so later changes the
     * caller makes to that array show in this object.
     */
    public byte[] icon;
    // Contructor Methods

    public bosCueAttrbSt() {
    }

    public bosCueAttrbSt(String description,
                         byte[] icon) {
        this.description = description;
                  this.icon = icon;
    }

    public bosCueAttrbSt(com.calnera.jni.MatrixSerializable inter) throws Exception {
        this.description = inter.decodeString();
        this.icon = inter.decodeByteArray();
    }

    public void encode(com.calnera.jni.MatrixSerializable inter) throws Exception {
        inter.encodeString(this.description);
        inter.encodeByteArray(this.icon);
    }

    public bosCueAttrbSt(MatrixXMLSerializable inter,
                         String _xlabel,
                         int _level) throws Exception {
        // A call at level n opens the element at n and reads both fields at n+1; the decrement
        // then lets decodeEnd close it at n again.
        inter.decodeStart(_xlabel,_level++);
        this.description = inter.decodeString("description",_level);
        this.icon = inter.decodeByteArray("icon",_level);
        _level--;
        inter.decodeEnd(_xlabel, _level);
    }


    public void encode(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        inter.encodeStart(_xlabel,null,_level++);
        inter.encodeString("description",_level,this.description);
        inter.encodeByteArray("icon",_level,this.icon);
        _level--;
        inter.encodeEnd(_xlabel, _level);
    }
}
