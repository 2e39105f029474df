/*
 * Store settings record: description, icon bytes, type, hashed and locked flags, host, port,
 * protocol, path, and short permission and version values. A binary codec and an XML codec mirror
 * each other in field order. port is held as a String, not a number, in both codecs. The binary
 * form has no field names, so its decoder and encoder must list the fields identically, while the
 * XML form names each child element after its field.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosStoreAttrbSt implements java.io.Serializable {
	public String description;

    /**
     * Raw bytes, sent with the byte-array codec rather than as a string.
     */
    public byte[] icon;

    public String type;

    public boolean hashed;

    public boolean locked;

    public String host;

    public String port;

    public String protocol;

    public String path;

    /**
     * permission and version are 16-bit shorts, limited to -32768 to 32767 on the wire.
     */
    public short permission;

    public short version;

	public bosStoreAttrbSt() {
	}

	/**
	 * icon is stored by reference, so edits to the caller's array after construction change what
	 * encode later writes.
	 */
	public bosStoreAttrbSt(String description, byte[] icon, String type,
            boolean hashed, boolean locked, String host, String port, 
            String protocol, String path, short permission,
            short version) {
		this.description = description;
        this.icon = icon;
        this.type = type;
        this.hashed = hashed;
        this.locked = locked;
        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.path = path;
        this.permission = permission;
        this.version = version;
	}

	//========================== Binary codec ==========================
	public bosStoreAttrbSt(MatrixSerializable inter) throws Exception
	{
        // Reads in the same order encode writes. host, port, protocol and path are four strings in
        // a row, so moving host below port would swap their values silently, with no error.
        description = inter.decodeString();
        icon = inter.decodeByteArray();
        type = inter.decodeString();
        hashed = inter.decodeBoolean();
        locked = inter.decodeBoolean();
        host = inter.decodeString();
        port = inter.decodeString();
        protocol = inter.decodeString();
        path = inter.decodeString();
        permission = inter.decodeShort();
        version = inter.decodeShort();
	}

    /**
     * Writes the eleven fields in declaration order, which the binary decoding constructor relies
     * on.
     */
    public void encode(MatrixSerializable inter) throws Exception
    {
        inter.encodeString(description);
        inter.encodeByteArray(icon);
        inter.encodeString(type);
        inter.encodeBoolean(hashed);
        inter.encodeBoolean(locked);
        inter.encodeString(host);
        inter.encodeString(port);
        inter.encodeString(protocol);
        inter.encodeString(path);
        inter.encodeShort(permission);
        inter.encodeShort(version);
    }

	//========================== XML codec ==========================
        // Tag start tag at tagLevel
        // Decode an child/sub elements and children to next level
        // Tag end tag at tagLevel
    public bosStoreAttrbSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // tagLevel++ opens the wrapper at the caller's level and raises the local copy for the
        // children; the caller's own value is untouched.
        inter.decodeStart(tag, tagLevel++);
        description = inter.decodeString("description", tagLevel);
        icon = inter.decodeByteArray("icon", tagLevel);
        type = inter.decodeString("type", tagLevel);
        hashed = inter.decodeBoolean("hashed", tagLevel);
        locked = inter.decodeBoolean("locked", tagLevel);
        host = inter.decodeString("host", tagLevel);
        port = inter.decodeString("port", tagLevel);
        protocol = inter.decodeString("protocol", tagLevel);
        path = inter.decodeString("path", tagLevel);
        permission = inter.decodeShort("permission", tagLevel);
        version = inter.decodeShort("version", tagLevel);
        // The prefix decrement brings the level back before the end tag is matched.
        inter.decodeEnd(tag, --tagLevel);
    }
    
        // Tag start tag at tagLevel
        // Encode an child/sub elements and children to next level
        // Tag end tag at tagLevel
    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // Element names and order must match the XML decoding constructor exactly.
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("description", tagLevel, description);
        inter.encodeByteArray("icon", tagLevel, icon);
        inter.encodeString("type", tagLevel, type);
        inter.encodeBoolean("hashed", tagLevel, hashed);
        inter.encodeBoolean("locked", tagLevel, locked);
        inter.encodeString("host", tagLevel, host);
        inter.encodeString("port", tagLevel, port);
        inter.encodeString("protocol", tagLevel, protocol);
        inter.encodeString("path", tagLevel, path);
        inter.encodeShort("permission", tagLevel, permission);
        inter.encodeShort("version", tagLevel, version);
        // Prefix decrement, so the end tag is written at the opening level.
        inter.encodeEnd(tag, --tagLevel);
    }
}
