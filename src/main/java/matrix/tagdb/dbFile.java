/*
 * Reads and writes a sequential stream of big-endian 4-byte integers and length-prefixed byte
 * blocks and strings, used for node files and the update journal. An instance holds at most one
 * input and one output stream. close releases both, so the same object can be reopened, as the
 * journal is written and then reread. A length of -1 encodes null, which lets a null string
 * followed by null bytes mark the end of a journal.
 */
package matrix.tagdb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Simple sequential file handling routines for node and journal files
 */
public final class dbFile
{
    private InputStream _in = null;
    private OutputStream _out = null;
    /**
     * Scratch buffer shared by readInteger and writeInteger for the four length bytes.
     */
    private byte buf[] = new byte[4];

    public void openForRead(String name) throws Exception
    {
        _in = new BufferedInputStream(new FileInputStream(name));
    }

    public void openForWrite(String name) throws Exception
    {
    	 _out = new BufferedOutputStream(new FileOutputStream(name));
    }
    
    public void close() throws Exception
    {
	    // Closes whichever streams are open and nulls them, so a later open starts fresh.
	    if (_in != null)
	    {
	    	_in.close();
	    	_in = null;
	    }
	    if (_out != null)
	    {
	    	_out.close();;
	    	_out = null;
	    }
    }

    public void create(String file, int size) throws Exception
    {
	    // create the file, retrying for up to 30 seconds
	    File f = new File(file);
	    long stop = System.currentTimeMillis() + 30000L;
	    // Retries createNewFile while it throws, until 30 seconds have passed; the first call that
	    // does not throw returns, whether or not the file was new.
	    for (;;)
	    {
		    try
		    {
			    f.createNewFile();
			    return;
		    }
		    catch (Exception ignore) 
		    {
		    	if (System.currentTimeMillis() > stop)
		    	{
		    		throw new Exception("can't create file" + file);
		    	}
		    }
	    }
    }

    public void remove(String file, int size) throws Exception
    {
        // delete the file, retrying
        File f = new File(file);
        long pause = System.currentTimeMillis() + 2000L;
        // Same retry pattern with a 2 second limit; delete returning false still counts as done.
        for (;;)
        {
            try
            {
                f.delete();
                return;
            }
            catch (Exception ignore)
            {
                if (System.currentTimeMillis() > pause) throw new Exception("can't remove file" + file);
            }
        }
    }

    public int readInteger() throws Exception
    {
    	// buf must be filled by one read; a short read raises "unexpected end of file".
    	if (_in.read(buf) != buf.length) throw new Exception("unexpected end of file");

        // assemble the big-endian integer
        int v = 0;
        // Example: bytes 00 00 01 02 build (1 << 8) | 2 = 258; the 0xff mask stops bytes above 127
        // from sign-extending.
        for (int i = 0; i < 4; ++i)
            v = (v << 8) | (buf[i] & 0xff);
        return v;
    }

    public byte[] readBytes() throws Exception
    {
        int n = readInteger();
        // A negative length, such as the -1 from writeBytes(null), yields null instead of an
        // array.
        if (n < 0) return null;
        else
        {
            byte[] bytes = new byte[n];
            if (_in.read(bytes) != bytes.length) throw new Exception("unexpected end of file");
            return bytes;
        }
    }

    public String readString() throws Exception
    {
    	byte[] b = readBytes();
        // Drops the last byte, which is the zero terminator that writeString appends, so the
        // result matches what writeString was given.
        return b == null ? null : new String(b, 0, b.length-1);
    }

    public void writeInteger(int v) throws Exception
    {
        // High byte first: 258 becomes 00 00 01 02, and -1 becomes FF FF FF FF, which readInteger
        // returns as -1 again.
        buf[0] = (byte)(v >> 24);
        buf[1] = (byte)(v >> 16);
        buf[2] = (byte)(v >> 8);
        buf[3] = (byte)v;
        _out.write(buf);
    }
    
    public void writeBytes(byte[] bytes) throws Exception
    {
        if (bytes == null)
        {
            writeInteger(-1);
        }
        else
        {
            writeInteger(bytes.length);
            _out.write(bytes);
        }
    }
    
    public void writeString(String s) throws Exception
    {
    	if (s == null)
        {
            writeBytes(null);
        }
        else
        {
            byte[] bytes = s.getBytes();
        	// The length counts the trailing zero, so a two-byte string is written as length 3,
        	// its bytes, then 0.
        	writeInteger(bytes.length+1);
            _out.write(bytes);
            _out.write(0);
        }
    }

    /**
     * Delete all the plain files whose names start with the root name
     */
    public static void cleanup(String root)
    {
        if (root == null || root.length() == 0) return;

        // Splits after the last slash, once backslashes are made slashes: "data/db" scans "data/"
        // for names starting with "db", and with no slash "." is scanned using the whole root as
        // the prefix.
        String r = root.replace("\\", "/");
        String path = r;
        int pos = path.lastIndexOf("/");
        path = pos >= 0 ? path.substring(0, pos + 1) : ".";
        root = r.substring(pos + 1);
        try
        {
            // The body runs once and then breaks; any exception, such as from a null listing, is
            // printed rather than thrown.
            for (File[] files = new File(path).listFiles(); true; )
            {
                for (int i = 0; i < files.length; ++i)
                {
                    File f = files[i];
                    String d = files[i].getName();
                    if (!f.isDirectory() && d.startsWith(root)) f.delete();
                }
                break;
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }


}
