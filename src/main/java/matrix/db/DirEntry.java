package matrix.db;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Class path entry for a directory; classes and resources are looked up as files under m_item.
 */
class DirEntry extends ClassEntry
{
    public DirEntry(java.io.File item)
    {
        super(item);
    }

    public byte[] findClass(String classname) throws Exception
    {
        byte[] res = null;

        // Converts a class name to a relative path, e.g. "a.b.C" becomes "a/b/C.class" on Unix.
        String filename = classname.replace('.', java.io.File.separatorChar) + ".class";

        //
        // Check if one needs to chop a prefix from the filename:  interface someone.jig.vault.Thing.Commands
        // had to change to someone\jig\vault\Thing.Commands
        //
        if (!Character.isJavaIdentifierStart(filename.charAt(0))) {
            // Drops leading characters that cannot start a Java identifier, through the first one
            // that can; an all-invalid name throws StringIndexOutOfBoundsException.
            int start;

            for (start = 1;
                    !Character.isJavaIdentifierStart(filename.charAt(start++));
                    );

            filename = filename.substring(start);
        }

        java.io.File res_file = new java.io.File(m_item, filename);

        if (res_file.exists()) {
            InputStream in = new FileInputStream(res_file);

            try {
                // The file length is cast to int, so files over 2 GB would give a wrong length.
                res = loadBytesFromStream(in, (int) res_file.length());
            } finally {
                in.close();
            }
        }

        // Returns null when no file exists for the class.
        return res;
    }

    public InputStream findResource(String name)
    {
        //
        //  Name is relative to the directory they appear in - thus no need for path parameter.
        //
        InputStream in = null;
        //
        // Convert the name to what we need for a filename: pixmaps/whatever.gif
        // has to change to pixmaps\whatever.gif
        //
        String filename = name.replace('/', java.io.File.separatorChar);

        java.io.File res_file = new java.io.File(m_item, filename);

        // Returns null when the file is missing; the caller closes the stream.
        if (res_file.exists()) {
            try {
                in = new FileInputStream(res_file);
            } catch (FileNotFoundException shouldnothappen) {}
        }

        return in;
    }
}
