/*
 * Holds the basic data of one module: path, type, creation, name, comment, author and a latest
 * flag. The package-private constructor stores them, the getters return them, and toString lists
 * every field.
 */
package matrix.db;

import matrix.util.MatrixException;

public final class VcModuleInfo
{
    /**
     * The fields are not final, yet only the constructor in this class writes them.
     */
    private String _path;
    private String _type;
    private String _created;
    private String _name;
    private String _comment;
    private String _author;
    private boolean _isLatest;
    //////////////////////////////////////////////////////////////////
    // bosVcModuleInfoSt interface
    //////////////////////////////////////////////////////////////////
    VcModuleInfo(String iPath,
        String iType,
        String iCreated,
        String iName,
        String iComment,
        String iAuthor,
        boolean iIsLatest) throws MatrixException
    {
        _path = iPath;
        _type = iType;
        _created = iCreated;
        _comment = iComment;
        _name = iName;
        _author = iAuthor;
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

    public boolean isLatest()
    {
        return _isLatest;
    }

  
    /**
     * Unlike the other module records, prints every field, including path, type and isLatest, as
     * unindented "Label : value" lines. For example, a true latest flag gives "isLatest : true".
     */
    public String toString()
    {
        String result = "Path : " + _path + "\n";
        result += "Name : " + _name + "\n";
        result += "Created : " + _created + "\n";
        result += "Comment : " + _comment + "\n";
        result += "Author : " + _author + "\n";
        result += "Type : " + _type + "\n";
        result += "isLatest : " + _isLatest + "\n";
        return result;
    }
}
