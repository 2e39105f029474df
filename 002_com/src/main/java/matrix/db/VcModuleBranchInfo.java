/*
 * Holds one branch entry of a module: path, type, creation, name, branch, comment, author, tags
 * and a latest flag, all set once in the package-private constructor. toString renders an indented
 * text block with one line each for name, comment, author and branch. The tags follow on a final
 * line that has no trailing newline.
 */
package matrix.db;

import java.util.Iterator;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class VcModuleBranchInfo
{
    private final String _path;
    private final String _type;
    private final String _created;
    private final String _name;
    private final String _comment;
    private final String _author;
    private final String _branch;
    private final StringList _tags;
    private final boolean _isLatest;
    //////////////////////////////////////////////////////////////////
    // bosVcModuleBranchInfoSt interface
    //////////////////////////////////////////////////////////////////
    VcModuleBranchInfo(String iPath,
        String iType,
        String iCreated,
        String iName,
        String iBranch,
        String iComment,
        String iAuthor,
        StringList iTags,
        boolean iIsLatest) throws MatrixException
    {
        // The constructor takes name before branch and comment after it, so callers must match
        // that order. Fields are assigned in a different order, but each comes from its own
        // parameter.
        _path = iPath;
        _type = iType;
        _created = iCreated;
        _comment = iComment;
        _name = iName;
        _author = iAuthor;
        _tags = iTags;
        _branch = iBranch;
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

    public String getBranch()
    {
        return _branch;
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
     * Path, type, created and isLatest are left out. With tags [t1, t2] the last line reads "
     * Tags       :  t1 t2", with two spaces after the colon because each tag carries its own
     * leading space.
     */
    public String toString()
    {
        String result = "   Name       : " + _name + "\n";
        result += "   Comment    : " + _comment + "\n";
        result += "   Author     : " + _author + "\n";
        result += "   Branch     : " + _branch + "\n";
        result += "   Tags       : ";

        // Walks the list returned by toList, appending each tag after a single space. With no tags
        // the text ends in "Tags       : ".
        Iterator iter = _tags.toList().iterator();
        String nextTag;
        while (iter.hasNext()) {
            nextTag = (String) iter.next();
            result += " " + nextTag;
        }

        return result;
    }

}
