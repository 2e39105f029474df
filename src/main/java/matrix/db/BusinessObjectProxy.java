package matrix.db;

import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosReplicationCheckSt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <code>BusinessObjectProxy</code> encapsulates data about a remote file
 * used to replicate binary data between the Matrix Server and the client.
 **/
public class BusinessObjectProxy implements Cloneable, Serializable
{
    private static final long serialVersionUID = 6524970464025510318L;

    /**
     * The class <code>BopInOutPair</code> contains a pair of 
     * <code>BusinessObjectProxy</code>'s representing the in and out of a replication file checkin or checkout.
     */
    public static final class BopInOutPair
    {
        /**
         * Both sides are converted at construction; the server structures are not kept.
         */
        private BusinessObjectProxy _inBop;
        private BusinessObjectProxy _copyBop;

        public BopInOutPair(bosBusinessObjectProxySt inBop, bosBusinessObjectProxySt copyBop)
        {
            _inBop = new BusinessObjectProxy(inBop);
            _copyBop = new BusinessObjectProxy(copyBop);
        }

        /**
         * Gets the "in" BopInOutPair
         */
        public BusinessObjectProxy getInBop()
        {
            return _inBop;
        }

        /**
         * Gets the "copy" BopInOutPair
         */
        public BusinessObjectProxy getCopyBop()
        {
            return _copyBop;
        }

    }
    
    private Long rangeStart,rangeEnd;
    
    private String _oid          = "";
    private String _format       = "";
    private String _fileName     = "";
    private String _store;
    private String _locationOverride     = "";
    private String _path     = "";
    private String _filenameOverride ="";
    private boolean _append      = false;
    private boolean _lockUnlock  = false;
    private String _corelationId  = "";
    private String _hashName;
    private String _size     = "0";
    private String _checksum;
    private String _fileId;
    private boolean _isReplicated;
    
    private String _vcIndex = "0";
    private String _alternateVersion;
    private String _versionTag;
    private String _comment;

    private boolean _isFlatTable;
    
    /**
     * Whether the file details are already known from the server
     */
    private boolean open;
    
    private boolean validatemediatype;
    private List<String> extensionWhiteList;
    private List<String> extensionBlackList;
    
    private long _mTime;
    private long _aTime;
    private long _sTime;
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * @param objectId the object ID
     * @param strFormat the format
     * @param strFileName the file name
     */
    public BusinessObjectProxy(String objectId, String strFormat, String strFileName)
    {
        _oid = objectId;
        _format = strFormat;
        // Only the last path segment is kept; both '/' and '\' count as separators, so
        // "dir\sub/file.txt" becomes "file.txt".
        _fileName = trimPath(strFileName);
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * Enables or disables overwrite.
     * @param myBusinessObject the object
     * @param myFormat the format
     * @param strFileName the file name
     * @param append if <code>true</code>, appends
     * @param lockUnlock if <code>true</code>, lock
     */
    public BusinessObjectProxy(BusinessObject myBusinessObject,
                               Format myFormat,
                               String strFileName,
                               boolean append,
                               boolean lockUnlock)
    {
        this(myBusinessObject.getObjectId(), myFormat.getName(), strFileName);
        _append = append;
        _lockUnlock = lockUnlock;
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * Enables or disables overwrite.
     * @param objectId the object ID
     * @param format the format
     * @param append if <code>true</code>, appends
     * @param lockUnlock if <code>true</code>, lock
     */
    public BusinessObjectProxy(String objectId, String format, boolean append, boolean lockUnlock)
    {
        // The cast selects the three-string constructor, so the file name stays null after
        // trimPath.
        this(objectId, format, (String)null);
        _append = append;
        _lockUnlock = lockUnlock;
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * Enables or disables overwrite.
     * @param objectId the object ID
     * @param strFormat the format
     * @param strFileName the file name
     * @param append if <code>true</code>, appends
     * @param lockUnlock if <code>true</code>, lock
     */
    public BusinessObjectProxy(String objectId, String strFormat, String strFileName, boolean append, boolean lockUnlock)
    {
        this(objectId, strFormat, strFileName);
        _append =append;
        _lockUnlock = lockUnlock;
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * Enables or disables overwrite.
     * @param objectId the object ID
     * @param strFormat the format
     * @param strFileName the file name
     * @param strPath the path
     * @param append if <code>true</code>, appends
     * @param lockUnlock if <code>true</code>, lock
     */
    public BusinessObjectProxy(String objectId, String strFormat, String strFileName, String strPath, boolean append, boolean lockUnlock)
    {
        this(objectId, strFormat, strFileName);
        _path = strPath;
        _append = append;
        _lockUnlock = lockUnlock;
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * Enables or disables overwrite. Checksum and file ID will be null.
     * @param objectId the object ID
     * @param strFormat the format
     * @param strFileName the file name
     * @param hashName the hash name
     * @param append if <code>true</code>, appends
     * @param lockUnlock if <code>true</code>, lock
     * @param store the store
     * @param locationOverride the location override
     * @param versionIndex the version index
     * @param size the size
     */
    public BusinessObjectProxy(String objectId,
                               String strFormat,
                               String strFileName,
                               String hashName,
                               boolean append,
                               boolean lockUnlock,
                               String store,
                               String locationOverride,
                               String versionIndex,
                               String size)
    {
        this(objectId,  strFormat,  strFileName,  hashName,
             append,  lockUnlock, store,  locationOverride,
             versionIndex,  size,  null, null);
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * Enables or disables overwrite.
     * @param objectId the object ID
     * @param strFormat the format
     * @param strFileName the file name
     * @param hashName the hash name
     * @param append if <code>true</code>, appends
     * @param lockUnlock if <code>true</code>, lock
     * @param store the store
     * @param locationOverride the location override
     * @param versionIndex the version index
     * @param size the size
     * @param checksum the checksum
     * @param id refers to this as ID
     */
    public BusinessObjectProxy(String objectId,
                               String strFormat,
                               String strFileName,
                               String hashName,
                               boolean append,
                               boolean lockUnlock,
                               String store,
                               String locationOverride,
                               String versionIndex,
                               String size,
                               String checksum,
                               String id)
    {
        this(objectId,  strFormat,  strFileName,  hashName,
             append,  lockUnlock, store,  locationOverride,
             versionIndex, size, checksum, id, false);
    }
    
    public BusinessObjectProxy(String objectId,
                               String strFormat,
                               String strFileName,
                               String hashName,
                               boolean append,
                               boolean lockUnlock,
                               String store,
                               String locationOverride,
                               String versionIndex,
                               String size,
                               String checksum,
                               String id,
                               boolean isFlatTable)
    {
        this(objectId,  strFormat,  strFileName);
        this._hashName = hashName;
        this._append =  append;
        this._lockUnlock =  lockUnlock;
        this._store = store;
        this._locationOverride = locationOverride;
        this._vcIndex = versionIndex;
        this._size = size;
        this._checksum = checksum;
        this._fileId = id;
        this._isFlatTable = isFlatTable;
        // Callers of this constructor supply the server details themselves, so no later
        // open(Context) round trip is made.
        open = true;
    }
    
    public BusinessObjectProxy(String format, String oid)
    {
        this._oid = oid;
        this._format = format;
        // This constructor leaves _fileName and _path empty and marks the proxy as a flat table.
        // Unlike most constructors, it takes the format before the object ID.
        this._isFlatTable = true;
    }

    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * @param oid the object ID
     * @param fileName the file name
     * @param lockUnlock if <code>true</code>, lock
     * @param vcIndex a version-specific index
     * @param comment the comment
     * @param versionTag the version tag
     */
    public BusinessObjectProxy(String oid, String fileName, boolean lockUnlock,
                               long vcIndex, String comment, String versionTag)
    {

        _oid = oid;
        _fileName = fileName;

        _lockUnlock = lockUnlock;

        // The numeric index is stored as text so that getVcIndex and getBosBop parse it the same
        // way for every constructor.
        _vcIndex = "" + vcIndex;
        _comment = comment;
        _versionTag = versionTag;
    }
    
    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with
     * the specified data. Unlike the other constructors, the file name is
     * considered complete; there is no distinction between strFileName
     * and strPath.
     * @param oid the object ID
     * @param path the location of the file
     * @param lockUnlock if <code>true</code>, lock
     * @param vcIndexAndAlternate a version-specific index, optionally followed by '@' and an alternate version
     */
    public BusinessObjectProxy(String oid, String path, boolean lockUnlock,
                               String vcIndexAndAlternate)
    {

        _oid = oid;
        _path = path;

        _lockUnlock = lockUnlock;

        // Only the first '@' splits the value; "5@a@b" gives index "5" and alternate version
        // "a@b". A null argument throws NullPointerException.
        int alt = vcIndexAndAlternate.indexOf('@');
        if (alt > -1)
        {
            _vcIndex = vcIndexAndAlternate.substring(0, alt);
            _alternateVersion = vcIndexAndAlternate.substring(alt + 1);
        }
        else
        {
            _vcIndex = vcIndexAndAlternate;
        }

    }

    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * @param oid the object ID
     * @param path the location of the file
     * @param lockUnlock if <code>true</code>, lock
     * @param vcIndex a version-specific index
     * @param alternateVersion an alternate version
     */
    public BusinessObjectProxy(String oid, String path, boolean lockUnlock,
                               long vcIndex, String alternateVersion)
    {

        _oid = oid;
        _path = path;

        _lockUnlock = lockUnlock;

        _vcIndex = "" + vcIndex;
        _alternateVersion = alternateVersion;

    }

    /**
     * Initializes a newly created <code>BusinessObjectProxy</code> object with the specified data.
     * @param oid the object ID
     * @param path the location of the file
     * @param lockUnlock if <code>true</code>, lock
     * @param fileName the file name
     * @param vc_index a version-specific index
     * @param alt_version an alternate version
     */
    public BusinessObjectProxy(String oid, String path, boolean lockUnlock,
                               String fileName, long vc_index, String alt_version)
    {

        _oid = oid;
        _path = path;

        _lockUnlock = lockUnlock;

        _vcIndex = "" + vc_index;
        _alternateVersion = alt_version;

        _fileName= fileName;
    }

    public BusinessObjectProxy(Element srcRoot)
    {
        _oid = FcsXMLUtils.getElementValue(srcRoot, "oid");
        _format = FcsXMLUtils.getElementValue(srcRoot, "format");
        _fileName = FcsXMLUtils.getElementValue(srcRoot, "fileName");
        _path = FcsXMLUtils.getElementValue(srcRoot, "path");
        _append=FcsXMLUtils.getElementValueBoolean(srcRoot, "append");
        _lockUnlock=FcsXMLUtils.getElementValueBoolean(srcRoot, "lockUnlock");
        _vcIndex= FcsXMLUtils.getElementValue(srcRoot, "vcIndex");
        _alternateVersion= FcsXMLUtils.getElementValue(srcRoot, "alternativeVersion");
        _comment=FcsXMLUtils.getElementValue(srcRoot, "comment");
        _versionTag=FcsXMLUtils.getElementValue(srcRoot, "versionTag");
        _hashName= FcsXMLUtils.getElementValue(srcRoot, "hashName");
        _size=FcsXMLUtils.getElementValue(srcRoot, "size");
        _store=FcsXMLUtils.getElementValue(srcRoot, "store");
        _locationOverride=FcsXMLUtils.getElementValue(srcRoot, "locationOverride");
        _corelationId = FcsXMLUtils.getElementValue(srcRoot, "corelation");
        _fileId= FcsXMLUtils.getElementValue(srcRoot, "fileId");
        _checksum = FcsXMLUtils.getElementValue(srcRoot, "checksum");
        _isFlatTable = FcsXMLUtils.getElementValueBoolean(srcRoot, "isflattable");
        _filenameOverride=FcsXMLUtils.getElementValue(srcRoot, "filenameOverride");
        
        _mTime = FcsXMLUtils.getElementValueLong(srcRoot, "mTime");
        _aTime = FcsXMLUtils.getElementValueLong(srcRoot, "aTime");
        _sTime = FcsXMLUtils.getElementValueLong(srcRoot, "sTime");
    
        // -1 marks a missing range bound
        long start = FcsXMLUtils.getElementValueLong(srcRoot, "rangeStart");
        rangeStart = start == -1 ? null : start;
        long end = FcsXMLUtils.getElementValueLong(srcRoot, "rangeEnd");
        rangeEnd = end == -1 ? null : end;
    }
    
    /**
     * Constructs a proxy object based on the supplied data structure.
     */
    public BusinessObjectProxy(bosBusinessObjectProxySt bop)
    {
        _fileName = bop.fileName;
        _format = bop.format;
        _oid = bop.objectid;
        _lockUnlock = bop.lock;
        _store = bop.store;
        _locationOverride = bop.locationOverride;
        _size = bop.size;
        _hashName = bop.hashName;
        _isReplicated = bop.isReplicated;
        _fileId = bop.fileId;
        _checksum = bop.checksum;
        _isFlatTable = bop.isFlatTable;
        
        // Server time stamps arrive as seconds in text; they are kept in milliseconds, so "1700"
        // becomes 1700000. An empty string becomes -1, and a non-numeric string throws
        // NumberFormatException.
        _mTime = !bop.mTime.isEmpty() ? Long.parseLong(bop.mTime) * 1000 : -1;
        _aTime = !bop.aTime.isEmpty() ? Long.parseLong(bop.aTime) * 1000 : -1;
        _sTime = !bop.sTime.isEmpty() ? Long.parseLong(bop.sTime) * 1000 : -1;
        
        // The file counts as already opened on the server only when a hash name came back, so
        // open(Context) skips its server round trip only in that case.
        open = !FcsResources.isNull(_hashName);
    }
    
    public Element getRoot(Document document)
    {
        Element root = document.createElement("bop");

        FcsXMLUtils.setElementValue(root, "oid", _oid);
        FcsXMLUtils.setElementValue(root, "format", _format);
        FcsXMLUtils.setElementValue(root, "fileName", _fileName);
        FcsXMLUtils.setElementValue(root, "path", _path);
        FcsXMLUtils.setElementValue(root, "append", _append);
        FcsXMLUtils.setElementValue(root, "lockUnlock", _lockUnlock);
        FcsXMLUtils.setElementValue(root, "vcIndex", _vcIndex);
        FcsXMLUtils.setElementValue(root, "alternativeVersion", _alternateVersion);
        FcsXMLUtils.setElementValue(root, "comment", _comment);
        FcsXMLUtils.setElementValue(root, "versionTag", _versionTag);
        FcsXMLUtils.setElementValue(root, "hashName", _hashName);
        FcsXMLUtils.setElementValue(root, "size", _size);
        FcsXMLUtils.setElementValue(root, "store", _store);
        FcsXMLUtils.setElementValue(root, "locationOverride", _locationOverride);
        FcsXMLUtils.setElementValue(root, "corelation", _corelationId);
        FcsXMLUtils.setElementValue(root, "checksum", _checksum);
        FcsXMLUtils.setElementValue(root, "fileId", _fileId);
        FcsXMLUtils.setElementValue(root, "isflattable", _isFlatTable);
        FcsXMLUtils.setElementValue(root, "filenameOverride", _filenameOverride);
        
        FcsXMLUtils.setElementValue(root, "mTime", _mTime);
        FcsXMLUtils.setElementValue(root, "aTime", _aTime);
        FcsXMLUtils.setElementValue(root, "sTime", _sTime);
        
        // Absent bounds are omitted rather than written as -1, which the Element constructor reads
        // back as null.
        if(rangeStart != null)
        {
            FcsXMLUtils.setElementValue(root, "rangeStart", rangeStart.longValue());
        }
        if(rangeEnd != null)
        {
            FcsXMLUtils.setElementValue(root, "rangeEnd", rangeEnd.longValue());
        }
        
        return root;
    }
    
    public bosBusinessObjectProxySt getBosBop()
    {
        bosBusinessObjectProxySt result = new bosBusinessObjectProxySt();
        result.fileName = _fileName;
        result.lock = _lockUnlock;
        result.objectid = _oid;
        result.format = _format;
        result.store = _store;
        result.locationOverride = _locationOverride;
        // _vcIndex must hold a plain integer. The text after '@' is split off by the String
        // constructor, but "3@alt" arriving from XML, or a null vcIndex, throws
        // NumberFormatException here.
        result.vcIndex = Integer.parseInt(_vcIndex);
        result.append = _append;
        result.hashName =_hashName;
        result.size = _size;
        result.alternativeVersion = this._alternateVersion;
        result.checksum =_checksum;
        result.fileId = _fileId;
        result.isFlatTable = _isFlatTable;
        
        // This converts milliseconds back to seconds by integer division, so 1700999 becomes
        // "1700". A missing time of -1 goes out as "0", not as an empty string.
        result.mTime = Long.toString(_mTime/1000);
        result.aTime = Long.toString(_aTime/1000);
        result.sTime = Long.toString(_sTime/1000);
        return result;
    }
    
    /**
     * Every child element is read as a proxy, in document order; the cast fails on non-element
     * children.
     */
    public static ArrayList<BusinessObjectProxy> getBopList(Element root)
    {
        List l = FcsXMLUtils.getChildren(root);
        ArrayList<BusinessObjectProxy> rtn = new ArrayList<BusinessObjectProxy>(l.size());
        for(int i=0; i < l.size();i++)
        {
            Element e = (Element)l.get(i);
            BusinessObjectProxy p = new BusinessObjectProxy(e);
            rtn.add(p);
        }
        return rtn;
    }
    
    /**
     * The output follows the list order and is the format that getBopList reads back.
     */
    public static Element getBopElement(String elementName, Document aDocument,List<BusinessObjectProxy> l)
    {
        Element e = aDocument.createElement(elementName);
        Iterator<BusinessObjectProxy> itr = l.iterator();
        while(itr.hasNext())
        {
            BusinessObjectProxy bop = itr.next();
            e.appendChild(bop.getRoot(aDocument));
        }
        return e;
    }
    
    public static Map<String, List<BopInOutPair>> getReplicationStatus(Context context,List<BusinessObjectProxy> files) throws Exception
    {
        List<BopInOutPair> bopPairList = getReplicationStatusNotSplitted(context,files);
        
        Map<String, List<BopInOutPair>> bopMap = new HashMap<String, List<BopInOutPair>>();
        Iterator<BopInOutPair> iterator = bopPairList.iterator();
        while(iterator.hasNext())
        {
            BopInOutPair binop = iterator.next();
            // Pairs are grouped by the location override of the copy side; a null location is a
            // valid key in the HashMap, and each list keeps the server's order.
            String location = binop.getCopyBop().getLocationOverride(); //This is where it is
            List<BopInOutPair> pairList = bopMap.get(location);
            if(pairList == null)
            {
                pairList = new ArrayList<BopInOutPair>();
                bopMap.put(location, pairList);
            }
            pairList.add(binop);
        }
        
        return bopMap;
    }
    
    public static List<BopInOutPair> getReplicationStatusNotSplitted(Context context,List<BusinessObjectProxy> files) throws Exception
    {
        bosBusinessObjectFile bbf = context.getInterface().allocBusinessObjectFile(context.getSession(),"");
        try
        {
            ArrayList<bosBusinessObjectProxySt> proxyList = new ArrayList<bosBusinessObjectProxySt>();
            Iterator<BusinessObjectProxy> iterator = files.iterator();
            while (iterator.hasNext())
            {
                BusinessObjectProxy proxy = iterator.next();
                // Only entries with version index 0 are sent for the replication check; the others
                // are dropped and get no pair in the result.
                if(proxy.getVcIndex() != 0)
                    continue;
                
                bosBusinessObjectProxySt  bos = proxy.getBosBop();
                proxyList.add(bos);
            }
            
            bosBusinessObjectProxySt [] reps = new bosBusinessObjectProxySt[proxyList.size()];
            reps = proxyList.toArray(reps);
            // The server answers with parallel arrays; inList[i] and copyList[i] belong to the
            // same file, and copyList is assumed to be at least as long as inList.
            bosReplicationCheckSt replicationCheckSt = bbf.checkReplicationStatus(reps,false);
            
            bosBusinessObjectProxySt[] inList = replicationCheckSt.inList;
            bosBusinessObjectProxySt[] copyList = replicationCheckSt.copyList;
    
            List<BopInOutPair> bopPairList = new ArrayList<BopInOutPair>();
            for (int i = 0; i < inList.length; i++)
            {
                BopInOutPair binop = new BopInOutPair(inList[i],copyList[i]);
                bopPairList.add(binop);
            }
    
            return bopPairList;
        }
        finally
        {
            // The file handle is allocated per call and freed even when the check or the
            // conversion throws.
            context.getInterface().freeBusinessObjectFile(context.getSession(),bbf);
        }
    }

    /**
     * Creates a shallow copy of this object.
     * @return the copy
     */
    public Object clone() throws CloneNotSupportedException
    {
        // The copy shares the extension lists and the range Longs with the original.
        return super.clone();
    }
    
    /**
     * Whether this object is the same as another one: object ID, file name, format,
     * store, location override and flat table flag are the same.
     * @return <code>true</code> if the two are the same, <code>false</code> otherwise
     */
    public boolean equals(Object obj)
    {
        // A non-proxy argument is caught as ClassCastException and returns false. A null argument
        // throws NullPointerException when its fields are read. hashCode is not overridden to
        // match.
        try
        {
            BusinessObjectProxy bop = (BusinessObjectProxy)obj;
            return  Objects.equals(_oid,bop._oid) &&
                    Objects.equals(_fileName,bop._fileName) &&
                    Objects.equals(_format,bop._format) &&
                    Objects.equals(_store,bop._store) &&
                    Objects.equals(_locationOverride,bop._locationOverride)&&
                    _isFlatTable == bop._isFlatTable ;
        }
        catch (ClassCastException e)
        {
            return false;
        }
    }
    
    public boolean isReplicated()
    {
        return _isReplicated;
    }
    
    /**
     * Gets the object ID of this object.
     * @return the object ID of this object
     */
    public String getOID()
    {
        return _oid;
    }

    /**
     * Gets the format of this object.
     * @return the format of this object
     */
    public String getFormat()
    {
        return _format;
    }

    /**
     * Gets the file name of this object.
     * @return the file name of this object
     */
    public String getFileName()
    {
        return _fileName;
    }
    
    public String getCorelationID()
    {
        return _corelationId;
    }

    public String getChecksum()
    {
        return _checksum;
    }
    
    public void setChecksum(String checksum)
    {
        _checksum = checksum;
    }
    
    /**
     * Whether this object is set to have data appended.
     * @return <code>true</code> if appending is turned on, <code>false</code> otherwise
     */
    public boolean isAppend()
    {
        return _append;
    }

    /**
     * Whether this object's data is locked and unlocked.
     * @return <code>true</code> if locking/unlocking, <code>false</code> otherwise
     */
    public boolean isLockUnlock()
    {
        return _lockUnlock;
    }


    /**
     * Obtains the location of the file relative to its intended directory.
     */
    public String getPath()
    {
        return _path;
    }

   /**
     * Obtains the data version index for replication purposes.
     */
    public long getVcIndex()
    {
        // This throws NumberFormatException when the index holds an alternate-version suffix or is
        // null.
        return Long.parseLong(_vcIndex);
    }
    
    /**
     * Obtains the alternate version name.
     */
    public String getAlternateVersion()
    {
        return _alternateVersion;
    }

    public String getComment()
    {
        return _comment;
    }
    public String getVersionTag()
    {
        return _versionTag;
    }
    
    private String trimPath(String s)
    {
        if (null == s) return s;

        // Whichever separator occurs last wins, so mixed separators are handled.
        int idx = Math.max(s.lastIndexOf('/'), s.lastIndexOf('\\'));
        if (idx > -1)
        {
            s = s.substring(idx + 1);
        }
        return s;
    }
    
    public void setHashName(String name)
    {
        _hashName = name;
    }
    
    public void setCorelationID(String Id)
    {
        _corelationId = Id;
    }
    
    public String getHashName()
    {
        return _hashName;
    }
    
    public String getFileId(){
    	return _fileId;
    }
    
    public void setSize(long size)
    {
        _size = Long.toString(size);
    }
    
    public long getFileSize()
    {
        // _size can be null when read from XML or a server structure, and getFileSize then throws
        // NumberFormatException.
        return Long.parseLong(_size);
    }
    
    /**
     * Returns the location override for the file or result on the server
     */
    public String getLocationOverride()
    {
        return _locationOverride;
    }
    
    /**
     * Returns the store override for the file or result on the server
     */
    public String getStore()
    {
        return _store;
    }
    
    /**
     * Returns <tt>true</tt> if the file is opened on the server.
     */
    public boolean isOpen()
    {
        return open;
    }
    
    public void setPath(String path)
    {
        _path = path; 
     }
    
    public void setStore(String store)
    {
        _store = store;  
        // Changing the store invalidates the server details fetched by open(Context), so the next
        // open asks again.
        open = false;
     }
    
    public void setLocationOverride(String location)
    {
        _locationOverride = location;   
        // Changing the location override invalidates the server details in the same way as
        // setStore.
        open = false;
     }
    
    public String toString()
    {
        return "OID:" + _oid + " FileName:" + _fileName + " Format:" + _format + " Store(Overide):"+_store + " Location(override):"+_locationOverride + " CorelationID:"+_corelationId;
    }

    public void open(Context context) throws Exception
    {
        if (!open)
        {
            bosBusinessObjectFile filebbo = context.getInterface().allocBusinessObjectFile(context.getSession(),this.getOID());
            try
            {                
                bosBusinessObjectProxySt[] copyList = new bosBusinessObjectProxySt[] { getBosBop() };
                bosReplicationCheckSt allCheck = filebbo.checkReplicationStatus(copyList,false);

                bosBusinessObjectProxySt[] inList = allCheck.inList;
                // Only the first returned entry is used; an empty inList throws
                // ArrayIndexOutOfBoundsException before open is set.
                BusinessObjectProxy objectFile = new BusinessObjectProxy(inList[0]);

                this._hashName = objectFile._hashName;
                this._size = objectFile._size;
                this._checksum = objectFile._checksum;
                this._fileId = objectFile._fileId;
                this._store = objectFile._store;
                this._locationOverride = objectFile._locationOverride;
                
                this._mTime = objectFile._mTime;
                this._aTime = objectFile._aTime;
                this._sTime = objectFile._sTime;
                
                // This overwrites the location copied just above with the raw value from the
                // server structure; both come from the same source.
                this._locationOverride = inList[0].locationOverride;
                
            }
            finally
            {
                context.getInterface().freeBusinessObjectFile(context.getSession(),filebbo);
            }
            // open is set only after a successful exchange, so a failed call is retried on the
            // next open(Context).
            open = true;
        }
    }
    
    public boolean isFlatTable()
    {
        return this._isFlatTable;
    }
    
    public void setFileID(String id)
    {
        this._fileId = id;
    }
    
    public  String getFilenameOverride()
    {
        return this._filenameOverride;
    }

    public  void setFilenameOverride(String filenameOverride)
    {
        this._filenameOverride = filenameOverride;
    }
    
    public void setCheckinValidation(boolean validatemediatype, List<String> extensionWhiteList,
            List<String> extensionBlackList) {
    	this.validatemediatype = validatemediatype;
        this.extensionWhiteList = extensionWhiteList;
        this.extensionBlackList = extensionBlackList;
	}
    
    public boolean isValidatemediatype() {
        return validatemediatype;
    }

    public List<String> getExtensionWhiteList() {
        return extensionWhiteList;
    }
    
    public List<String> getExtensionBlackList() {
        return extensionBlackList;
    }
    
    /**
     * The server returns time stamps in seconds relative to January 1, 1970, 00:00:00 GMT;
     * they are kept here in milliseconds.
     */
    public long getLastAccessTime()
    {
        return _aTime;
    }
    
    /**
     * The server returns time stamps in seconds relative to January 1, 1970, 00:00:00 GMT;
     * they are kept here in milliseconds.
     */
    public long getModifiedTime()
    {
        return _mTime;
    }
    
    /**
     * The server returns time stamps in seconds relative to January 1, 1970, 00:00:00 GMT;
     * they are kept here in milliseconds.
     */
    public long getSyncTime()
    {
        return _sTime;
    }
    
    public void setRange(Long rangeStart, Long rangeEnd)
    {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
    
    public Long getRangeStart()
    {
        return rangeStart;
    }
    
    public Long getRangeEnd()
    {
        return rangeEnd;
    }
}
