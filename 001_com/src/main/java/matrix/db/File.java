package matrix.db;

import java.io.Serializable;

/**
 * The <code>File</code> class represents a file that is associated with a given
 * business object.
 */
public class File implements Serializable {
    /**
     * A plain name and format pair; both may be null since the constructor does not check them.
     */
    private String _name;
    private String _format;
    
    /**
     * Creates a <code>File</code> with the specified file name and format.
     * For example: "321.tmp", "generic".
     * 
     * @param name The name of the file.
     * @param format The format for the file.
     */
    public File(String name, String format) {
        _name = name;
        _format = format;
    }

    /**
     * Returns the file name.
     * @return The name of the file.
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the file format.
     * @return The format of the file.
     */
    public String getFormat() {
        return _format;
    }
    
    /**
     * Returns the file name.
     */
    public String toString() {
        return getName();
    }
}
