/*
 * Describes one dimension by description, icon bytes and a hidden flag, the structure
 * bosDimension.open returns, and moves these three through binary and XML encodings in the same
 * order.
 */
package com.calnera.jdl;

/** Dimension Structure */
public class bosDimensionSt  implements java.io.Serializable {
    // Attributes
    // brief description
    public String description;
    /**
     * The constructor stores the caller's array itself, so later changes to that array show
     * through here.
     */
    public byte[] icon;
    /**
     * Read after icon in both decoders, so any added field must keep this position in step with
     * the writers.
     */
    public boolean ishidden;
    // Contructor Methods

    public bosDimensionSt() {
    }

    public bosDimensionSt(String description,
                          byte[] icon,
                          boolean ishidden) {
        this.description = description;
                  this.icon = icon;
                  this.ishidden = ishidden;
    }

    public bosDimensionSt(com.calnera.jni.MatrixSerializable inter) throws Exception {
        this.description = inter.decodeString();
        this.icon = inter.decodeByteArray();
        this.ishidden = inter.decodeBoolean();
    }

    public void encode(com.calnera.jni.MatrixSerializable inter) throws Exception {
        inter.encodeString(this.description);
        inter.encodeByteArray(this.icon);
        inter.encodeBoolean(this.ishidden);
    }

    public bosDimensionSt(MatrixXMLSerializable inter,
                          String _xlabel,
                          int _level) throws Exception {
        // Post-increment opens the element at the caller's level and reads the three fields one
        // level deeper; the later decrement lets decodeEnd close at the opening level.
        inter.decodeStart(_xlabel,_level++);
        this.description = inter.decodeString("description",_level);
        this.icon = inter.decodeByteArray("icon",_level);
        this.ishidden = inter.decodeBoolean("ishidden",_level);
        _level--;
        inter.decodeEnd(_xlabel, _level);
    }


    public void encode(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        inter.encodeStart(_xlabel,null,_level++);
        inter.encodeString("description",_level,this.description);
        inter.encodeByteArray("icon",_level,this.icon);
        inter.encodeBoolean("ishidden",_level,this.ishidden);
        _level--;
        inter.encodeEnd(_xlabel, _level);
    }
}
