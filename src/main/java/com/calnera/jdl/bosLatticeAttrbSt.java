/*
 * Carries five lattice attributes: description, icon, host, path and permission. It converts them
 * to and from two wire forms: a positional binary stream through MatrixSerializable and named XML
 * elements through MatrixXMLSerializable. The binary decoder reads fields in exactly the order
 * encode writes them, so the two must change together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// **********************************************************************
//
//          <STRUCT> bosLatticeAttrbSt
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public class bosLatticeAttrbSt implements java.io.Serializable {
    public bosLatticeAttrbSt() {
    }

    public bosLatticeAttrbSt(
        String latticeDescription,
        byte[] latticeIcon,
        String latticeOwner,
        String latticeLocation,
        short latticePermission) {
        // latticeOwner is stored in host and latticeLocation in path; the other arguments go to
        // fields with the same stem.
        description = latticeDescription;
        icon = latticeIcon;
        host = latticeOwner;
        path = latticeLocation;
        permission = latticePermission;
    }

    /**
     * Positional: no names are read, so a stream written with another field order or count fills
     * the wrong fields.
     */
    public bosLatticeAttrbSt(MatrixSerializable _in) throws Exception {
        description = _in.decodeString();
        icon = _in.decodeByteArray();
        host = _in.decodeString();
        path = _in.decodeString();
        permission = _in.decodeShort();
    }

    public void encode(MatrixSerializable _out) throws Exception {
        _out.encodeString(description);
        _out.encodeByteArray(icon);
        _out.encodeString(host);
        _out.encodeString(path);
        _out.encodeShort(permission);
    }

    public bosLatticeAttrbSt(MatrixXMLSerializable _in, String _name, int _lvl) throws Exception {
        // _lvl++ passes the caller's level to the start element and then raises it for the
        // children; for _lvl 2 the start and end sit at 2 and each field at 3.
        _in.decodeStart(_name, _lvl++);
        description = _in.decodeString("description", _lvl);
        icon = _in.decodeByteArray("icon", _lvl);
        host = _in.decodeString("host", _lvl);
        path = _in.decodeString("path", _lvl);
        permission = _in.decodeShort("permission", _lvl);
        // Restored before decodeEnd so the closing element matches the level of its start.
        _lvl--;
        _in.decodeEnd(_name, _lvl);
    }

    public void encode(MatrixXMLSerializable _out, String _name, int _lvl) throws Exception {
        _out.encodeStart(_name, null, _lvl++);
        _out.encodeString("description", _lvl, description);
        _out.encodeByteArray("icon", _lvl, icon);
        _out.encodeString("host", _lvl, host);
        _out.encodeString("path", _lvl, path);
        _out.encodeShort("permission", _lvl, permission);
        _lvl--;
        _out.encodeEnd(_name, _lvl);
    }

    public String description;
    public byte[] icon;
    public String host;
    public String path;
    public short permission;
}
