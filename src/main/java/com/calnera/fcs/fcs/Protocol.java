/*
 * Chooses and builds the storage protocol for a location, and gives every protocol one shared way
 * of making new stored file names. getProtocol picks a protocol name. That is "external" when the
 * location has an external integration, otherwise the location's own protocol name.
 * Resources.findExtensionClass may supply a class in place of the default in protoList, and
 * getProtocol calls that class's (FcsContext, LocationInfo) constructor by reflection. create asks
 * getNewName for a random name and, unless the location is single-directory, makes its two-level
 * directory first. It keeps trying until exists says the name is free, then has the subclass make
 * the file. All instances draw random bytes from one static generator, guarded by one static lock.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Random;

import matrix.util.Mime64;

public abstract class Protocol
{

    /**
     * Characters kept before the dot in a stored name: 16 in the two-level directory layout, 8 in
     * a single directory.
     */
    private static final int FILE_NAME_LENGTH = 16;
    private static final int FILE_NAME_LENGTH_SINGLE_DIR = 8;

    protected LocationInfo _info = null;
    protected String _dir;
    protected boolean _isSingleDir;

    /**
     * create's loop condition is attempt++ < MAX_ATTEMPTS, so it makes up to 101 tries before
     * giving up.
     */
    private static final int MAX_ATTEMPTS = 100;
    /**
     * Default class for each protocol name, used when no extension class is configured; "ftp" and
     * "ftps" map to the same class.
     */
    private static final HashMap protoList = new HashMap();
    protected final FcsContext _ctx;

    /**
     * Shared by all instances; set by the static block and drawn from only while holding lock.
     */
    protected static Random rand = null;

    private static Object lock = null;

    /**
     * Each is filled by classForName the first time it is needed, then reused.
     */
    static Class fileProtocolClass;
    static Class ftpProtocolClass;
    static Class externalProtocolClass;
    static Class stringClass;
    static Class secureRandomClass;
    static Class fcsContextClass;
    static Class locationInfoClass;

    static
    {
        protoList.put("file",
                (fileProtocolClass != null) ? fileProtocolClass
                        : (fileProtocolClass = classForName("com.calnera.fcs.fcs.FileProtocol")));
        protoList.put("ftp",
                (ftpProtocolClass != null) ? ftpProtocolClass
                        : (ftpProtocolClass = classForName("com.calnera.fcs.fcs.FtpProtocol")));
        protoList.put("ftps",
                (ftpProtocolClass != null) ? ftpProtocolClass
                        : (ftpProtocolClass = classForName("com.calnera.fcs.fcs.FtpProtocol")));
        protoList.put("external",
                (externalProtocolClass != null) ? externalProtocolClass
                        : (externalProtocolClass = classForName("com.calnera.fcs.fcs.ExternalProtocol")));

        try
        {
            // Looks up SecureRandom.getInstance(String) by reflection and asks it for the
            // "SHA1PRNG" algorithm; any exception on the way leaves rand as a default SecureRandom
            // instead.
            Method m = ((
                    secureRandomClass != null) ? secureRandomClass 
                            : (secureRandomClass = classForName("java.security.SecureRandom")))
            .getMethod("getInstance",
                        new Class[] { (stringClass != null) ? stringClass
                                : (stringClass = classForName("java.lang.String")) });
            
            rand = (SecureRandom) m.invoke(null, new String[]
            { "SHA1PRNG" });
        }
        catch (Exception e)
        {
            // Use default PRNG if java.security.SecureRandom not found or failed on getMethod
            rand = new SecureRandom();
        }

        // Serializes access to the shared random generator
        lock = new Object();
    }

    /**
     * Keeps info and copies its path and single-directory flag, which name generation and the
     * subclasses read; info must not be null.
     */
    protected Protocol(FcsContext ctx, LocationInfo info)
    {
        _ctx = ctx;

        _info = info;

        _dir = info.getPath();

        _isSingleDir = info.isSingleDirectory();
    }

    protected Protocol(FcsContext ctx, Location location)
    {
        this(ctx, location.getInfo());
    }

    public static Protocol getProtocol(FcsContext ctx, Location location) throws FcsException
    {
        return getProtocol(ctx, location.getInfo());
    }

    /**
     * A new protocol instance is built on every call; nothing is cached per location.
     */
    public static Protocol getProtocol(FcsContext ctx, LocationInfo info) throws FcsException
    {
        try
        {
            String proto;
        
            // An external integration wins over whatever protocol name the location holds.
            if (info.getExternalIntegration() != null)
            {
                proto = "external";
            }
            else
            {
                proto = info.getProtocol();
            }

            // An extension class registered under this name replaces the default; a name with
            // neither gives null.
            Class protocolClass = Resources.findExtensionClass("ematrix.fcs.protocol", proto, (Class) protoList.get(proto));

            // A null name or a name with no class is reported as unknown here rather than failing
            // later inside reflection.
            if (proto == null || protocolClass == null)
            {
                throw new FcsException("Unknown protocol: " + proto);
            }

            Class[] prototype = new Class[]
            { (fcsContextClass != null) ? fcsContextClass : (fcsContextClass = classForName("com.calnera.fcs.fcs.FcsContext")), 
              (locationInfoClass != null) ? locationInfoClass : (locationInfoClass = classForName("com.calnera.fcs.fcs.LocationInfo"))};

            // The class must have a public constructor taking exactly (FcsContext, LocationInfo);
            // otherwise the reflection exception is wrapped in an FcsException below.
            Constructor construct = protocolClass.getConstructor(prototype);

            return (Protocol) construct.newInstance(new Object[]
            { ctx, info });
        }
        catch (InvocationTargetException ex)
        {
            // What the constructor threw (an FtpProtocol's refused login) is passed on as itself
            throw (ex.getCause() instanceof FcsException) ? (FcsException) ex.getCause() : new FcsException(ex.getCause());
        }
        catch (Exception ex)
        {
            // Reflection failures, such as a missing constructor or a class that cannot be
            // instantiated, are wrapped; an FcsException raised in the try block passes through
            // unchanged.
            if (ex instanceof FcsException)
            {
                throw (FcsException) ex;
            }
            else
            {
                throw new FcsException(ex);
            }
        }
    }

    public abstract void closeProtocol() throws FcsException;

    /**
     * Returns the new name relative to the location, for example "0a/03/0a03..." in the two-level
     * layout, after the subclass has made the empty file.
     */
    public String create(String fName) throws FcsException
    {
        try
        {
            int attempt = 0;
            String tmpName;
            String subDir;

            do
            {
                tmpName = getNewName(fName);

                if (!_isSingleDir)
                {
                    // The first five characters, such as "0a/03", are the two directory levels of
                    // the name.
                    subDir = basename(tmpName);

                    // continue in a do-while jumps to the loop condition, so a directory that
                    // cannot be made still uses up an attempt.
                    if (!checkAndCreateDir(subDir))
                    {
                        continue;
                    }
                }

                // A name that already exists is simply retried with fresh random bytes.
                if (!exists(tmpName))
                {
                    createNew(tmpName);
                    return tmpName;
                }
            }
            while (attempt++ < MAX_ATTEMPTS);

            throw new FcsException("unable to create a new file");
        }
        catch (Exception ex)
        {
            if (ex instanceof FcsException)
            {
                throw (FcsException) ex;
            }
            else
            {
                throw new FcsException(ex);
            }
        }
    }

    /**
     * Builds the file part of a name: random characters, a dot, then either the caller's extension
     * or, when bExt is true, three more random characters. ln is how many encoded characters are
     * needed after the four-hex prefix. Every 4 of them take 3 random bytes, and a remainder of 1,
     * 2 or 3 takes 1, 1 or 2 more. Two-level layout with a random extension: ln = 16 + 3 - 4 = 15,
     * add = 2, size = 2 + 9 + 2 = 13. Single directory with a given extension: ln = 8, add = 0,
     * size = 6.
     */
    private String getRawName(boolean bExt, String ext) throws IOException
    {
        int length = (_isSingleDir)? FILE_NAME_LENGTH_SINGLE_DIR: FILE_NAME_LENGTH;
        int size = (_isSingleDir)? 0: 2;
        /*
         * Account for the random extension and the hex prefix
         * added to the file name
         */
        int ln = length + ((bExt==true)?3:0) - ((!_isSingleDir)?4:0);        
        int add = ln % 4;
          
        if(add == 1) 
        {
            add = 1;
        }
        else if(add == 2) 
        {
            add = 1;
        } 
        else if(add == 3) 
        {
            add =  2;
        }
        size += (ln/4 * 3) + add;

        byte[] arr = new byte[size];
        String hashName;

        // rand is shared by every instance, so draws from it are serialized on the static lock.
        synchronized (lock)
        {
            rand.nextBytes(arr);
        }

        // In the two-level layout the first two bytes become four zero-padded hex digits that lead
        // the name. For example, bytes 0x0a and 0x03 give 2563, then "a03", then "0a03";
        // getNewName turns these into the directories "0a/03".
        if (!_isSingleDir)
        {
            byte[] arrNew = new byte[size - 2];
            System.arraycopy(arr, 2, arrNew, 0, size - 2);
            int i = arr[0];
            i &= 0xff;
            int j = arr[1];
            j &= 0xff;
            String str = Integer.toHexString(i * 256 + j);
            if (str.length() < 4)
            {
                String str1 = "0000";
                str = str1.substring(str.length()) + str;
            }
            hashName = str + Mime64.encode(arrNew);
        }
        else
        {
            hashName = Mime64.encode(arr);
        }
        // With a random extension, the three characters after the first length ones become the
        // extension; otherwise only the first length characters are kept and the caller's
        // extension follows.
        if(bExt) {
            hashName = hashName.substring(0, length) +'.'+ hashName.substring(length, length+3);   
        } else {
            hashName = hashName.substring(0, length) +'.'+ ext;
        }
        // Replacing '/' keeps the generated name from adding an extra path level; '+' is swapped
        // for '-' as well.
        hashName = hashName.replace('/', '_');
        hashName = hashName.replace('+', '-');
        
        return hashName;
    }
    
    /**
     * Takes the text after the first dot of the last path component, so "docs/a.tar.gz" gives
     * "tar.gz"; a name with no dot, or whose first dot is its first character like ".profile",
     * gives "".
     */
    private String getExt(String fName) {
        String ext = "";
        File tmpFile = new File(fName);
        fName = tmpFile.getName();
        int p = 0;
        if( (p = fName.indexOf(".")) >  0 )
        {
            ext = fName.substring(p+1);
        }
        return(ext);
    } 
    
    /**
     * The caller's extension is kept only when the location has a search URL and the name contains
     * a dot; otherwise getRawName adds three random characters as the extension. In the two-level
     * layout the first four characters are repeated as two directory levels, so "0a03Xy..."
     * becomes "0a/03/0a03Xy...".
     */
    private String getNewName(String fName) throws IOException
    {
        String ext;
        if( !_info.hasSearchURL() || fName == null || fName.equals("") || fName.indexOf(".")<0 )
        {
            ext = "";
        } else { 
            ext = getExt(fName);
        }
        String ret = getRawName(ext.length()==0, ext);
        if (_isSingleDir)
        {
            return ret;
        }
        return ret.substring(0, 2) + '/' + ret.substring(2, 4) + '/' + ret;
    }

    /**
     * Expects a two-level name from getNewName, whose first five characters are its "xx/yy"
     * directory part.
     */
    protected String basename(String fName)
    {
        return fName.substring(0, 5);
    }

    public abstract long size(String fileName) throws FcsException;

    public abstract void closeFile() throws FcsException;

    public abstract OutputStream getOutputStream() throws FcsException;

    public abstract InputStream getInputStream() throws FcsException;

    public abstract void remove(String fileName) throws FcsException;

    /**
     * The stored files under the directory, depth first in name order, as items of the location;
     * only a protocol over a file system can list them.
     */
    public ItemTreeItf getItemTreeItf(File root) throws FcsException
    {
        throw new FcsException("Listing not available with protocol " + _info.getProtocol());
    }

    /** The same, resuming at the last file of the path given (the directories down to it first). */
    public ItemTreeItf getItemTreeItf(File root, LinkedList<File> resumeAt) throws FcsException
    {
        throw new FcsException("Listing not available with protocol " + _info.getProtocol());
    }

    /** A new stored name in the location, its empty file made, for a file put there by other means. */
    public String generateHashName() throws FcsException
    {
        // The empty name makes getNewName give the new file a random extension.
        return create("");
    }

    /** Whether the protocol can give a stored file a second name in its location (a hard link). */
    public boolean supportHardLink()
    {
        return false;
    }

    /**
     * A new stored name in the location for the same bytes as the stored file (a hard link);
     * only a protocol whose supportHardLink is true can.
     */
    public String createHardLink(String fileName) throws FcsException
    {
        throw new FcsException("Hard links not available with protocol " + _info.getProtocol());
    }

    /**
     * A new stored name in the location that refers to a file outside it (a path or a file URL),
     * which stays where it is; only a protocol that can link does.
     */
    public String createRef(String pointsTo) throws FcsException
    {
        throw new FcsException("References not available with protocol " + _info.getProtocol());
    }

    /**
     * The time the stored file was last changed, in milliseconds; a protocol that can tell
     * overrides this.
     */
    public long getLastModified(String fileName) throws FcsException
    {
        throw new FcsException("Last modification time not available with protocol " + _info.getProtocol());
    }

    public abstract void open(String fileName) throws FcsException;

    protected abstract void createNew(String fileName) throws FcsException;

    protected abstract boolean exists(String fileName) throws FcsException;

    protected abstract boolean checkAndCreateDir(String fileName) throws FcsException;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing default
     * class fails the static block instead of leaving a null entry.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
