/*
 * Holds settings for a license monitor: a description, an icon, a start flag, a report file name
 * and three int settings. It moves them through the binary codec and the named XML codec. Both
 * pairs read and write the same seven fields in the same order. The binary form depends on that
 * order, since it carries no names.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// **********************************************************************
//
//          <STRUCT> bosLicenseMonitorAttrbSt
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public class bosLicenseMonitorAttrbSt implements java.io.Serializable {
    public bosLicenseMonitorAttrbSt() {
    }

    /**
     * elap is stored in interval and lim in limit; none of the ints is range-checked, so zero or
     * negative values pass through unchanged.
     */
    public bosLicenseMonitorAttrbSt(
        String desc,
        byte[] ico,
        boolean start,
        String fileName,
        int freq,
        int lim,
        int elap) {
        description = desc;
        icon = ico;
        startMonitor = start;
        file = fileName;
        frequency = freq;
        limit = lim;
        interval = elap;
    }

    /**
     * Order is string, bytes, boolean, string, then three ints; encode below must keep the same
     * sequence.
     */
    public bosLicenseMonitorAttrbSt(MatrixSerializable _in) throws Exception {
        description = _in.decodeString();
        icon = _in.decodeByteArray();
        startMonitor = _in.decodeBoolean();
        file = _in.decodeString();
        frequency = _in.decodeInteger();
        limit = _in.decodeInteger();
        interval = _in.decodeInteger();
    }

    public void encode(MatrixSerializable _out) throws Exception {
        _out.encodeString(description);
        _out.encodeByteArray(icon);
        _out.encodeBoolean(startMonitor);
        _out.encodeString(file);
        _out.encodeInteger(frequency);
        _out.encodeInteger(limit);
        _out.encodeInteger(interval);
    }

    public bosLicenseMonitorAttrbSt(MatrixXMLSerializable _in, String _name, int _lvl) throws Exception {
        // The level rises by one for the seven children and drops back before decodeEnd, so start
        // and end share the caller's level.
        _in.decodeStart(_name, _lvl++);
        description = _in.decodeString("description", _lvl);
        icon = _in.decodeByteArray("icon", _lvl);
        startMonitor = _in.decodeBoolean("startMonitor", _lvl);
        file = _in.decodeString("file", _lvl);
        frequency = _in.decodeInteger("frequency", _lvl);
        limit = _in.decodeInteger("limit", _lvl);
        interval = _in.decodeInteger("interval", _lvl);
        _lvl--;
        _in.decodeEnd(_name, _lvl);
    }

    public void encode(MatrixXMLSerializable _out, String _name, int _lvl) throws Exception {
        _out.encodeStart(_name, null, _lvl++);
        _out.encodeString("description", _lvl, description);
        _out.encodeByteArray("icon", _lvl, icon);
        _out.encodeBoolean("startMonitor", _lvl, startMonitor);
        _out.encodeString("file", _lvl, file);
        _out.encodeInteger("frequency", _lvl, frequency);
        _out.encodeInteger("limit", _lvl, limit);
        _out.encodeInteger("interval", _lvl, interval);
        _lvl--;
        _out.encodeEnd(_name, _lvl);
    }

    public String description;
    public byte[] icon;
    public boolean startMonitor; // Startup Monitor after Init
    public String file; // Monitor Report File
    public int frequency; // Report Frequency
    public int limit; // Record Limit
    public int interval; // Sampling Interval
}
