/*
 * Holds one version entry of a module: path, type, creation, name, version, comment, author, tags
 * and a latest flag, set in the package-private constructor and read back through getters.
 * toString builds an indented block with name, comment, author and version lines, then the tags on
 * a last line without a trailing newline.
 */
package matrix.db;

import java.util.Iterator;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcModuleVersionInfo
{
    /**
     * These fields are not final, unlike those in VcModuleBranchInfo, but nothing in this class
     * assigns them after construction.
     */
    private String _path;
    private String _type;
    private String _created;
    private String _name;
    private String _comment;
    private String _author;
    private String _version;
    private StringList _tags;
    private boolean _isLatest;
    //////////////////////////////////////////////////////////////////
    // bosVcModuleVersionInfoSt interface
    //////////////////////////////////////////////////////////////////
    VcModuleVersionInfo(String iPath,
        String iType,
        String iCreated,
        String iName,
        String iVersion,
        String iComment,
        String iAuthor,
        StringList iTags,
        boolean iIsLatest) throws MatrixException
    {
        // Parameters arrive as name, version, comment, author. Each field takes its own parameter
        // even though the assignments run in another order.
        _path = iPath;
        _type = iType;
        _created = iCreated;
        _comment = iComment;
        _name = iName;
        _author = iAuthor;
        _tags = iTags;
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

    public String getComment()
    {
        return _comment;
    }

    public String getAuthor()
    {
        return _author;
    }

    public String getName()
    {
        return _name;
    }

    public String getVersion()
    {
        return _version;
    }

    public StringList getTags()
    {
        return _tags;
    }

    public boolean isLatest()
    {
        return _isLatest;
    }
 
    /**
     * Path, type, created and isLatest are omitted. For version 3 and tags [a, b], the text ends "
     * Version    : 3\n   Tags       :  a b".
     */
    public String toString()
    {
        String result = "   Name       : " + _name + "\n";
        result += "   Comment    : " + _comment + "\n";
        result += "   Author     : " + _author + "\n";
        result += "   Version    : " + _version + "\n";
        result += "   Tags       : ";

        // Each tag is appended after one space, so an empty tag list leaves the last line as just
        // the label.
        Iterator iter = _tags.toList().iterator();
        String nextTag;
        while (iter.hasNext()) {
            nextTag = (String) iter.next();
            result += " " + nextTag;
        }

        return result;
    }

}
