/*
 * Holds one href entry of a module: path, type, creation, name, version, relative path, href name,
 * a single tag and a latest flag. The package-private constructor sets every field once and the
 * getters return them unchanged. toString shows a five-line indented summary.
 */
package matrix.db;

import matrix.util.MatrixException;

public final class VcModuleHrefInfo
{
    private final String _path;
    private final String _type;
    private final String _created;
    private final String _name;
    private final String _relpath;
    private final String _hrefname;
    private final String _version;
    private final String _tag;
    private final boolean _isLatest;

    //////////////////////////////////////////////////////////////////
    // bosVcModuleHrefInfoSt interface
    //////////////////////////////////////////////////////////////////
    VcModuleHrefInfo(String iPath,
        String iType,
        String iCreated,
        String iName,
        String iVersion,
        String iRelpath,
        String iHrefname,
        String iTag,
        boolean iIsLatest) throws MatrixException
    {
        // Parameters arrive as name, version, relpath, hrefname, tag. The fields are assigned in
        // another order, each from its own parameter.
        _path = iPath;
        _type = iType;
        _created = iCreated;
        _relpath = iRelpath;
        _name = iName;
        _hrefname = iHrefname;
        _tag = iTag;
        _version = iVersion;
        _isLatest = iIsLatest;
    }
 
    public String getPath()
    {
        return _path;
    }

    public String getType()
    {
        return _type;
    }

    public String getCreated()
    {
        return _created;
    }

    public String getRelpath()
    {
        return _relpath;
    }

    public String getHrefName()
    {
        return _hrefname;
    }

    public String getName()
    {
        return _name;
    }

    public String getVersion()
    {
        return _version;
    }

    public String getTag()
    {
        return _tag;
    }

    public boolean isLatest()
    {
        return _isLatest;
    }


    /**
     * Shows only name, hrefname, relpath, version and tag, each line ending in a newline. The tag
     * is one String here, so no loop is needed, and a null value prints as "null" through string
     * concatenation.
     */
    public String toString()
    {
        String result = "   Name       : " + _name + "\n";
        result += "   HrefName   : " + _hrefname  + "\n";
        result += "   RelPath    : " + _relpath + "\n";
        result += "   Version    : " + _version + "\n";
        result += "   Tag        : " + _tag  + "\n";

        return result;

    }
}
