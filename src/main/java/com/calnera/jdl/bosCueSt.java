/*
 * Holds display styling for a cue: two short arrays, a font string and an int line style, with
 * binary and XML encodings that keep the order foreground, hforeground, fontname, lstyle.
 * bosExpandRelationSt decodes and encodes one of these inline, so these four fields sit in the
 * middle of that structure's stream.
 */
package com.calnera.jdl;

/** Cue Structure */
public class bosCueSt  implements java.io.Serializable {
    // Attributes
    // Foreground color components
    public short[] foreground;
    // Foreground color components during a mouse hover
    public short[] hforeground;
    // The font name or its attributes
    public String fontname;
    // The line style
    public int lstyle;
    // Contructor Methods

    public bosCueSt() {
    }

    /**
     * Both arrays are stored by reference, not copied, and their lengths are not checked here.
     */
    public bosCueSt(short[] foreground,
                    short[] hforeground,
                    String fontname,
                    int lstyle) {
        this.foreground = foreground;
               this.hforeground = hforeground;
               this.fontname = fontname;
        this.lstyle = lstyle;
    }

    /**
     * The stream position after the final int is where an enclosing structure continues; in
     * bosExpandRelationSt the next read is the tip string.
     */
    public bosCueSt(com.calnera.jni.MatrixSerializable inter) throws Exception {
        this.foreground = inter.decodeShortArray();
        this.hforeground = inter.decodeShortArray();
        this.fontname = inter.decodeString();
        this.lstyle = inter.decodeInteger();
    }

    public void encode(com.calnera.jni.MatrixSerializable inter) throws Exception {
        inter.encodeShortArray(this.foreground);
        inter.encodeShortArray(this.hforeground);
        inter.encodeString(this.fontname);
        inter.encodeInteger(this.lstyle);
    }

    public bosCueSt(MatrixXMLSerializable inter,
                    String _xlabel,
                    int _level) throws Exception {
        // Called from bosExpandRelationSt with the label cue, this opens at that structure's field
        // level and reads its own four fields one level deeper.
        inter.decodeStart(_xlabel,_level++);
        this.foreground = inter.decodeShortArray("foreground",_level);
        this.hforeground = inter.decodeShortArray("hforeground",_level);
        this.fontname = inter.decodeString("fontname",_level);
        this.lstyle = inter.decodeInteger("lstyle",_level);
        _level--;
        inter.decodeEnd(_xlabel, _level);
    }


    public void encode(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        inter.encodeStart(_xlabel,null,_level++);
        inter.encodeShortArray("foreground",_level,this.foreground);
        inter.encodeShortArray("hforeground",_level,this.hforeground);
        inter.encodeString("fontname",_level,this.fontname);
        inter.encodeInteger("lstyle",_level,this.lstyle);
        _level--;
        inter.encodeEnd(_xlabel, _level);
    }
}
