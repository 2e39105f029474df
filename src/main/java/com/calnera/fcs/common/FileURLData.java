package com.calnera.fcs.common;

import com.calnera.client.fcs.Mime64;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.Location;
import com.calnera.jdl.bosLocationSt;
import com.calnera.util.MxXMLUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FileURL Data class used by FCS external interface
 */
public final class FileURLData
{
    private String      _fileName;
    private String      _hashName;
    private bosLocationSt _loc;
    private Long        _size;
    private String      _contextConnect;
    private boolean     _debug;
    private boolean _isLocationMLC = false;
    private boolean _isFileURLMLC = false;
    private FileURLPolicy _securityPolicy;
    private String _destination;
    private String _mcsurl = "";
    private List<Serializable> _list;

    /**
     * Create a FileURLData Object by decrypting and inflating the suplied string base 64encoded stored in 
     * a field in teh FileURL
     * @param context
     *            the context for the call
     * @param fileURLStr
     *            the base64encoded and inflated representation of the File 
     * @throws Exception
     *            thrown if there is a problem reading the fileURL
     */
    public FileURLData(FcsContext context, String fileURLStr ) throws Exception
    {
        // Base64 decode, decrypt, inflate, then deserialize: the reverse order of
        // getExportString's deflate, encrypt and base64 steps.
        byte[] intermediate2 = MxXMLUtils.inflateToByteArray(FcsSecurity.deCrypt2(Mime64.decode(fileURLStr), context));
        ByteArrayInputStream bais = new ByteArrayInputStream(intermediate2);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The stream must hold an ArrayList, or this cast throws ClassCastException.
        _list = (ArrayList<Serializable>) ois.readObject();
        init();
        // Connect string and debug flag from the URL are applied to the context before logging and
        // policy validation, so both of those use them.
        context.setContextConnect(_contextConnect);
        context.setDebug(_debug);
        Logger.log(context, toString());
        // Validation runs last. If it throws, the constructor fails after the context has already
        // been changed.
        _securityPolicy.validate(context);
    }

    /**
     * Constructor which taes a list of the needed data to reconstruct the
     * FileURLData object
     * 
     * @param list
     *            the list of items
     * @throws Exception
     *             thrown if one of the items cannot be read from the list
     */
    protected FileURLData(List<Serializable> list) throws Exception
    {
        _list = list;
        init();
    }

    /**
     * List layout: 0 fileName, 1 hashName, 2 location (bosLocationSt or HashMap), 3 size, 4
     * contextConnect, 5 debug. More than 10 entries means a policy map at 9, exactly 9 entries
     * means a legacy date policy, and fewer means the default policy.
     */
    private void init() throws Exception
    {
        _fileName = (String) _list.get(0);
        _hashName = (String) _list.get(1);
        Object _loc2 = _list.get(2);
        if (_loc2 instanceof bosLocationSt)
        {
            _loc = (bosLocationSt) _loc2;
            // Recording the type lets compact write the location back in the same form.
            _isLocationMLC = true;
        }
        else
            _loc = Location.bosLocationHashMapImport((HashMap) _loc2);
        _size = (Long) _list.get(3);
        _contextConnect = (String) _list.get(4);
        // A null at index 5 throws NullPointerException when unboxed.
        _debug = (Boolean) _list.get(5);
        //build the security policy depending on what values are there
        if (_list.size() > 9)
            _securityPolicy = FileURLPolicy.parse((HashMap) _list.get(9));
        else if (_list.size() > 8)
        {
            _isFileURLMLC = true;
            //this could be an older mlc
            long timeStamp = 0L;
            if (_list.size() > 7)
            {
                timeStamp = (Long)_list.get(8); 
            }
            else
            {
                timeStamp = (Long)_list.get(6)+Resources.R215TimeStampDelta(); 
            }
            long expires = (Long) _list.get(7);
            // The expiry is relative to the timestamp: item 7 of 1000 plus item 8 of 5000 gives
            // 6000.
            expires += timeStamp;
            _securityPolicy = new FileURLDatePolicy(expires);
        }
        else
            _securityPolicy = new FileURLDefaultPolicy();
    }

    /**
     * Constructor taking all the data needed to create a FileURL
     * 
     * @param fileName
     *            the original filename
     * @param hashName
     *            the file hashName for the source file
     * @param loc
     *            the location infomation for the fcsServer
     * @param size
     *            the size of the file
     * @param contextConnect
     *            the connect string for the context
     * @param debug
     *            whether debugging is enabled
     * @param policy
     *            the file url security policy
     * @param destination
     *            the destination for the file url                      
     */
    public FileURLData(String fileName, String hashName, bosLocationSt loc, Long size, String contextConnect,
            Boolean debug, FileURLPolicy policy, String destination,String mcsurl)
    {
        _fileName = fileName;
        _hashName = hashName;
        _loc = loc;
        _size = size;
        _contextConnect = contextConnect;
        _debug = debug;
        _securityPolicy = policy;
        _destination = destination;
        _mcsurl = mcsurl;

    }

    /**
     * Rebuilds _list in the layout init reads. The non-legacy branch writes nulls at 6 to 8 and
     * the policy export at 9, so init takes the policy-map branch.
     */
    protected void compact() throws Exception
    {
        //put the objects in a list
        _list = new ArrayList<Serializable>();
        _list.add(_fileName);
        _list.add(_hashName);
        if (_isLocationMLC)
            _list.add(_loc);
        else
            _list.add(Location.bosLocationHashMapExport(_loc));
        _list.add(_size);
        _list.add(_contextConnect);
        _list.add(_debug);
        if (_isFileURLMLC)//supply the appropriate objects to match the mlc
            _securityPolicy.addLegacyValue(_list);
        else //just supply null values
        {
            _list.add(null);
            _list.add(null);
            _list.add(null);
            _list.add(_securityPolicy.export());
            
        }
    }

    /**
     * Returns the string representation of teh fileURL data object 
     * @return
     *            the fileURL string
     * @throws Exception
     *            thrown if there was a prblem reading and inflating the object
     */
    public String getExportString(boolean standard) throws Exception
    {
        // The list is rebuilt from the current fields on every export.
        compact();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(_list);
        oos.flush();

        byte[] intermediate = MxXMLUtils.deflate(baos.toByteArray());
        byte[] b2;

        if (standard)
        {
            b2 = FcsSecurity.encrypt(intermediate);
        }
        else
        {
            // Destination and mcs URL only select key aliases. They are not in the list, so data
            // read back from the string has no destination and an empty mcs URL.
            b2 = FcsSecurity.encrypt2(intermediate, FcsSecurity.getPublicKeyAlias(_destination,_mcsurl), FcsSecurity.getPrivateKeyAlias(), FcsSecurity.getAESKeyAlias(_destination,_mcsurl));
        }

        // Resources.encode is applied on top of the base64 text.
        return Resources.encode(Mime64.encode(b2));
    }

    /** 
     * return the file name of the fileURL
     * 
     * @return
     *            the filename
     */
    public String getFileName()
    {
        return _fileName;
    }
    
    /**
     * return the file has name
     * 
     * @returnn
     *            the hash name of the file
     */
    public String getHashName()
    {
        return _hashName;
    }
    
    /**
     * return the locatin information for the fileURL
     * 
     * @return
     *            the location information
     */
    public bosLocationSt getLocationInfo()
    {
        return _loc;
    }
    
    /**
     * Return the expected size of the ifle
     * 
     * @return
     *            the expected size of the file
     */
    public Long getSize()
    {
        return _size;
    }
    
    /**
     * Return the original xml string sent to the fcs
     * 
     * @return
     *           the orignal really long xml string sent to the fcs server
     */
    public String getContextConnect()
    {
        return _contextConnect;
    }
    
    /**
     * Returns whether the debugging is enabled for the call
     * 
     * @return
     *            whether debugging in enabled
     */
    public boolean getDebug() {
		return _debug;
	}
    /**
     * Return a description of the contents of the fileURL
     * 
     * @return
     *            the list of fileURL parameters as text
     */
    public String toString()
    {
        // _list is set only by the list-based constructors or by compact. An object built from
        // fields needs getExportString before toString.
        return "FileURL with parameters " + _list.toString();
    }

    /**
     * Affects only the layout compact writes, so set it before getExportString.
     */
    public void isLocationMLC(boolean b)
    {
        _isLocationMLC = b;
    }

    public void isFileURLMLC(boolean b)
    {
        _isFileURLMLC = b;
    }
    
    public String getMCSUrl() 
    {
    	return _mcsurl;    	
    }
    
    public void setDMCSUrl(String dmcsUrl) 
    {
    	_mcsurl = dmcsUrl;   	
    }
    
    public boolean isAttachmentMode()
    {
        return _securityPolicy.isAttachmentMode();
    }
}
