/*
 * A mutable settings holder for one location, filled through its setters and read by the code that
 * builds FCS tickets and runs work on a location. Store-level values, the store name and the
 * replication trigger, are read through the held Store each time rather than copied, so they
 * follow whichever Store is set, and both give null while none is. The site list starts empty and
 * can be grown one name at a time or replaced whole.
 */
package com.lanvebex.fcs.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The definition of a location of a store the FCS writes to: where and how its files are kept,
 * and the sites it belongs to.
 */
public class LocationDef
{
    /**
     * Sent with the store name in each request the FCS gets for this location, so the two together
     * pick out the location.
     */
    private String _name;
    /**
     * The source of getStorename and getReplicationTrigger; until it is set, both return null.
     */
    private Store _store;
    private String _path;
    private String _protocol;
    private String _url;
    private String _params;
    /**
     * Kept raw and split on each call to getPrefix: "a,b" gives {"a","b"}, "a," gives {"a"}
     * because split drops trailing empty strings, and null or "" gives an empty array rather than
     * one empty element.
     */
    private String _prefix;
    private String _hostName;
    private String _ftpUser;
    private byte[] _ftpPassword;
    private String _port;
    /**
     * Stored on its own; nothing in this class ties the flag to the external class name.
     */
    private boolean _external;
    private String _externalClassName;
    private boolean _fileInFile;
    /**
     * Both checksum flags start false and are set independently of each other.
     */
    private boolean _checksum;
    private boolean _checksumWarnOnly;
    private String _deleteTrigger;
    /**
     * Starts as an empty list so addSite works without a prior setSites; after setSites, addSite
     * adds to the caller's list, which must then accept add.
     */
    private List<String> _sites = new ArrayList<String>();

    public String getName() { return _name; }
    public void setName(String name) { _name = name; }

    public Store getStore() { return _store; }
    public void setStore(Store store) { _store = store; }

    /** The name of the store the location belongs to. */
    public String getStorename() { return _store == null ? null : _store.getName(); }

    public String getPath() { return _path; }
    public void setPath(String path) { _path = path; }

    public String getProtocol() { return _protocol; }
    public void setProtocol(String protocol) { _protocol = protocol; }

    public String getURL() { return _url; }
    public void setURL(String url) { _url = url; }

    public String getParams() { return _params; }
    public void setParams(String params) { _params = params; }

    /** The path prefixes, kept as one comma-separated string. */
    public String[] getPrefix() { return _prefix == null || _prefix.length() == 0 ? new String[0] : _prefix.split(","); }
    public void setPrefix(String prefix) { _prefix = prefix; }

    public String getHostName() { return _hostName; }
    public void setHostName(String hostName) { _hostName = hostName; }

    public String getFtpUser() { return _ftpUser; }
    public void setFtpUser(String ftpUser) { _ftpUser = ftpUser; }

    public byte[] getFtpPassword() { return _ftpPassword; }
    public void setFtpPassword(byte[] ftpPassword) { _ftpPassword = ftpPassword; }

    public String getPort() { return _port; }
    public void setPort(String port) { _port = port; }

    public boolean isExternal() { return _external; }
    public void setExternal(boolean external) { _external = external; }

    public String getExternalClassName() { return _externalClassName; }
    public void setExternalClassName(String name) { _externalClassName = name; }

    public boolean isFileInFile() { return _fileInFile; }
    public void setFileInFile(boolean fileInFile) { _fileInFile = fileInFile; }

    public boolean isChecksum() { return _checksum; }
    public void setChecksum(boolean checksum) { _checksum = checksum; }

    public boolean isChecksumWarnOnly() { return _checksumWarnOnly; }
    public void setChecksumwarnonly(boolean warnOnly) { _checksumWarnOnly = warnOnly; }

    public String getDeleteTrigger() { return _deleteTrigger; }
    public void setDeleteTrigger(String trigger) { _deleteTrigger = trigger; }

    /** The replication trigger of the location's store. */
    public String getReplicationTrigger() { return _store == null ? null : _store.getReplicationTrigger(); }

    /**
     * Returns the held list itself, so changes a caller makes to it change this location's sites.
     */
    public List<String> getSites(FcsAbstraction abstraction) { return _sites; }
    public void setSites(List<String> sites) { _sites = sites; }
    public void addSite(String site) { _sites.add(site); }
}
