package com.lanvebex.fcs.backend;

/**
 * The definition of a location (or store) the FCS writes to: where and how its files are kept.
 */
public class LocationDef
{
    public String name;
    public String store;
    public String path;
    public String protocol;
    public String url;
    public String params;
    public String prefix;
    public String hostName;
    public String ftpUser;
    public byte[] ftpPassword;
    public String port;
    public boolean isExternal;
    public String externalClassName;
    public String filterImplClass;
    public boolean isFileInFile;
    public boolean checksum;
    public boolean checksumwarnonly;
    public boolean isReplicated;
    public String replicationTrigger;
    public String deleteTrigger;

    public String getName()
    {
        return name;
    }

    public String getStorename()
    {
        return store;
    }

    public String getPath()
    {
        return path;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public String getURL()
    {
        return url;
    }

    public String getParams()
    {
        return params;
    }

    /** The path prefixes, kept as one comma-separated string. */
    public String[] getPrefix()
    {
        return prefix == null || prefix.length() == 0 ? new String[0] : prefix.split(",");
    }

    public String getReplicationTrigger()
    {
        return replicationTrigger;
    }

    public String getDeleteTrigger()
    {
        return deleteTrigger;
    }
}
