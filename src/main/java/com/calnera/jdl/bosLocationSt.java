/*
 * Describes one storage location or store. Its fields cover flags for its kind, names and path,
 * transfer host, user, password bytes, protocol and port, and two URLs. They also hold external
 * class settings, path prefixes, checksum and replication flags, and two trigger class names. All
 * twenty-four fields pass through the positional binary codec and the named XML codec in the same
 * order. The constructor fills only the first seventeen, so the last seven keep Java defaults
 * until a decode or a direct assignment sets them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// **********************************************************************
//
//          <STRUCT> bosLocationSt
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public class bosLocationSt implements java.io.Serializable {
    public bosLocationSt() {
    }

    /**
     * Arguments map in order to the first seventeen fields, several under other names. isFCS,
     * is_store, is_e_objects and locName go to isFCSLocation, isStore, isExternal and
     * locationName. ftpHost, ftpPass, ftpProt and ftpPort go to hostName, ftpPassword, protocol
     * and port. searchT, className, initParam and filter go to searchURL, externalClassName,
     * externalParams and filterImplClass.
     */
    public bosLocationSt(
        boolean isFCS,
        boolean is_store,
        boolean is_e_objects,
        String locName,
        String storeName,
        String pathName,
        String ftpHost,
        String ftpUser,
        byte[] ftpPass,
        String ftpProt,
        String ftpPort,
        String searchT,
        String fcsURL,
        boolean isSingleDir,
        String className,
        String initParam,
        String filter) {
        // After this constructor pathPrefix and both trigger class names are null and the four
        // later booleans are false, and encode writes those values as they stand.
        isFCSLocation = isFCS;
        isStore = is_store;
        isExternal = is_e_objects;
        locationName = locName;
        // this. is needed wherever the parameter has the field's own name, or the assignment would
        // write the parameter to itself.
        this.storeName = storeName;
        this.pathName = pathName;
        hostName = ftpHost;
        this.ftpUser = ftpUser;
        // The array reference is stored as given, so later changes the caller makes to that array
        // show here.
        ftpPassword = ftpPass;
        protocol = ftpProt;
        port = ftpPort;
        searchURL = searchT;
        this.fcsURL = fcsURL;
        this.isSingleDir = isSingleDir;
        externalClassName = className;
        externalParams = initParam;
        filterImplClass = filter;
    }

    /**
     * Reads twenty-four values in fixed order; a writer that leaves off the last seven fields does
     * not produce a stream this reader matches.
     */
    public bosLocationSt(MatrixSerializable _in) throws Exception {
        isFCSLocation = _in.decodeBoolean();
        isStore = _in.decodeBoolean();
        isExternal = _in.decodeBoolean();
        locationName = _in.decodeString();
        storeName = _in.decodeString();
        pathName = _in.decodeString();
        hostName = _in.decodeString();
        ftpUser = _in.decodeString();
        ftpPassword = _in.decodeByteArray();
        protocol = _in.decodeString();
        port = _in.decodeString();
        searchURL = _in.decodeString();
        fcsURL = _in.decodeString();
        isSingleDir = _in.decodeBoolean();
        externalClassName = _in.decodeString();
        externalParams = _in.decodeString();
        filterImplClass = _in.decodeString();
        // The prefix array goes through the bosArrays helper rather than decodeStringArray, so its
        // layout is whatever that helper and its encode twin use.
        pathPrefix = bosArrays.bosStringArray(_in);
        isFileInFile = _in.decodeBoolean();
        isDBChecksum = _in.decodeBoolean();
        isDBChecksumWarnOnly = _in.decodeBoolean();
        isReplicated = _in.decodeBoolean();
        replicationTriggerClass = _in.decodeString();
        deleteTriggerClass = _in.decodeString();
    }

    /**
     * Writes in the decode order; a new field must go at the same position in both binary methods
     * and both XML methods.
     */
    public void encode(MatrixSerializable _out) throws Exception {
        _out.encodeBoolean(isFCSLocation);
        _out.encodeBoolean(isStore);
        _out.encodeBoolean(isExternal);
        _out.encodeString(locationName);
        _out.encodeString(storeName);
        _out.encodeString(pathName);
        _out.encodeString(hostName);
        _out.encodeString(ftpUser);
        _out.encodeByteArray(ftpPassword);
        _out.encodeString(protocol);
        _out.encodeString(port);
        _out.encodeString(searchURL);
        _out.encodeString(fcsURL);
        _out.encodeBoolean(isSingleDir);
        _out.encodeString(externalClassName);
        _out.encodeString(externalParams);
        _out.encodeString(filterImplClass);
        // Same helper family as the decoder, which keeps the array's binary layout symmetric.
        bosArrays.bosStringArray(_out, pathPrefix);
        _out.encodeBoolean(isFileInFile);
        _out.encodeBoolean(isDBChecksum);
        _out.encodeBoolean(isDBChecksumWarnOnly);
        _out.encodeBoolean(isReplicated);
        _out.encodeString(replicationTriggerClass);
        _out.encodeString(deleteTriggerClass);
    }

    /**
     * Each child is read by name at one level below _name.
     */
    public bosLocationSt(MatrixXMLSerializable _in, String _name, int _lvl) throws Exception {
        // For _lvl 0 the start element is read at 0 and every field at 1.
        _in.decodeStart(_name, _lvl++);
        isFCSLocation = _in.decodeBoolean("isFCSLocation", _lvl);
        isStore = _in.decodeBoolean("isStore", _lvl);
        isExternal = _in.decodeBoolean("isExternal", _lvl);
        locationName = _in.decodeString("locationName", _lvl);
        storeName = _in.decodeString("storeName", _lvl);
        pathName = _in.decodeString("pathName", _lvl);
        hostName = _in.decodeString("hostName", _lvl);
        ftpUser = _in.decodeString("ftpUser", _lvl);
        ftpPassword = _in.decodeByteArray("ftpPassword", _lvl);
        protocol = _in.decodeString("protocol", _lvl);
        port = _in.decodeString("port", _lvl);
        searchURL = _in.decodeString("searchURL", _lvl);
        fcsURL = _in.decodeString("fcsURL", _lvl);
        isSingleDir = _in.decodeBoolean("isSingleDir", _lvl);
        externalClassName = _in.decodeString("externalClassName", _lvl);
        externalParams = _in.decodeString("externalParams", _lvl);
        filterImplClass = _in.decodeString("filterImplClass", _lvl);
        pathPrefix = bosArrays.bosStringArray(_in, "pathPrefix", _lvl);
        isFileInFile = _in.decodeBoolean("isFileInFile", _lvl);
        isDBChecksum = _in.decodeBoolean("isDBChecksum", _lvl);
        isDBChecksumWarnOnly = _in.decodeBoolean("isDBChecksumWarnOnly", _lvl);
        isReplicated = _in.decodeBoolean("isReplicated", _lvl);
        replicationTriggerClass = _in.decodeString("replicationTriggerClass", _lvl);
        deleteTriggerClass = _in.decodeString("deleteTriggerClass", _lvl);
        // Brings the level back so decodeEnd matches the level decodeStart used.
        _lvl--;
        _in.decodeEnd(_name, _lvl);
    }

    public void encode(MatrixXMLSerializable _out, String _name, int _lvl) throws Exception {
        _out.encodeStart(_name, null, _lvl++);
        _out.encodeBoolean("isFCSLocation", _lvl, isFCSLocation);
        _out.encodeBoolean("isStore", _lvl, isStore);
        _out.encodeBoolean("isExternal", _lvl, isExternal);
        _out.encodeString("locationName", _lvl, locationName);
        _out.encodeString("storeName", _lvl, storeName);
        _out.encodeString("pathName", _lvl, pathName);
        _out.encodeString("hostName", _lvl, hostName);
        _out.encodeString("ftpUser", _lvl, ftpUser);
        // The password bytes are written like any other byte array, with no transform in this
        // class.
        _out.encodeByteArray("ftpPassword", _lvl, ftpPassword);
        _out.encodeString("protocol", _lvl, protocol);
        _out.encodeString("port", _lvl, port);
        _out.encodeString("searchURL", _lvl, searchURL);
        _out.encodeString("fcsURL", _lvl, fcsURL);
        _out.encodeBoolean("isSingleDir", _lvl, isSingleDir);
        _out.encodeString("externalClassName", _lvl, externalClassName);
        _out.encodeString("externalParams", _lvl, externalParams);
        _out.encodeString("filterImplClass", _lvl, filterImplClass);
        bosArrays.bosStringArray(_out, "pathPrefix", _lvl, pathPrefix);
        _out.encodeBoolean("isFileInFile", _lvl, isFileInFile);
        _out.encodeBoolean("isDBChecksum", _lvl, isDBChecksum);
        _out.encodeBoolean("isDBChecksumWarnOnly", _lvl, isDBChecksumWarnOnly);
        _out.encodeBoolean("isReplicated", _lvl, isReplicated);
        _out.encodeString("replicationTriggerClass", _lvl, replicationTriggerClass);
        _out.encodeString("deleteTriggerClass", _lvl, deleteTriggerClass);
        _lvl--;
        _out.encodeEnd(_name, _lvl);
    }

    public boolean isFCSLocation; // true for server-to-server FCS
    public boolean isStore; // true for local object store
    public boolean isExternal; // indicates external objects
    public String locationName; // internationalized object name
    public String storeName; // internationalized store name
    public String pathName; // store absolute path
    public String hostName; // external store host name
    public String ftpUser; // user to log onto the host
    public byte[] ftpPassword; // FTP password
    public String protocol; // file transfer protocol
    /**
     * Port is kept as a string, so no numeric check happens here.
     */
    public String port;
    public String searchURL; // WebDAV "http" Search URL
    public String fcsURL; // WebDAV object checkin URL
    public boolean isSingleDir;
    public String externalClassName; // full external class name etc.
    public String externalParams;
    public String filterImplClass;
    public String[] pathPrefix; // path prefixes of the location
    public boolean isFileInFile;
    public boolean isDBChecksum; // checksums kept in the database are checked
    public boolean isDBChecksumWarnOnly; // a checksum mismatch only warns
    public boolean isReplicated;
    public String replicationTriggerClass;
    public String deleteTriggerClass;
}
