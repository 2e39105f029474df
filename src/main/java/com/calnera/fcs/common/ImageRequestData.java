/*
 * Builds URLs through which the file service returns a business object's file as an image.
 * getImageRequestList asks the back end once for the file service URL. It then builds one request
 * per proxy and reads each file's modified time with MQL. getExportString serializes the proxy
 * fields, cookies, modified date, MCS URL and location override into a compressed, encoded "arg"
 * parameter. The ArrayList constructor reads that same list back by position.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.mcs.BackEndSupport;
import com.calnera.util.MxXMLUtils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.Mime64;

public class ImageRequestData implements java.io.Serializable
{
	private static final long serialVersionUID = 4709161195289360065L;

    /**
     * Carries the file service URL and location override returned by the back end's
     * getUrlForImage.
     */
    public static class ImageRequestDataURL implements java.io.Serializable
    {
        private static final long serialVersionUID = -5548740587892323349L;
        private final String _url;
        private final String _locationOverride;
        public ImageRequestDataURL(String url, String locationOverride)
        {
            _url = url;
            _locationOverride = locationOverride;
        }
        public String getURL()
        {
            return _url;
        }
        public String getLocationOverride()
        {
            return _locationOverride;
        }
    }
    /*
     * This is value to be returned when a single image fails
     */
	private static final ImageRequestData EMPTY_IMAGE = new ImageRequestData()
	{
		private static final long serialVersionUID = 1L;

		// Lets getImageURLS place an empty string at the position of an image whose request could
		// not be built.
		public String getExportString()
		{
			return "";
		}
	};
	
	public static final String BOP = "bop";
	public static final String REQ_CONTEXT_DATA = "reqContextParams";
	private String _mcsURL = null;
	private String _cookies = null;
	private BusinessObjectProxy _bop;
	private String _modifiedDate;
	private String _locationOverride;
    /**
     * This is the FCS transient URL
     */
    private transient String _fcsURL;

	/**
	 * Needs a non-null contextData that holds "mcsURL" and "cookies", as getRequestMap builds it,
	 * and a proxy whose format, file name and OID are all non-empty. Otherwise it throws.
	 */
	private ImageRequestData(Context ctx, ImageRequestDataURL imageUrlData, BusinessObjectProxy bop, HashMap contextData) throws Exception
	{
		_fcsURL = imageUrlData.getURL();
		_locationOverride = imageUrlData.getLocationOverride();
        // badBop returns true only when all three proxy fields are non-empty.
        if(contextData != null && badBop(bop))
        {
			_mcsURL = (String)contextData.get("mcsURL");
			_cookies = (String)contextData.get("cookies");
			//
			// Find out the last modified time of the file.
			//
			_bop = bop;
            MQLCommand mql = new MQLCommand();
			String baseCmd = "print bus $1 select $2 dump";
			// A format "generic" and file "a.pdf" give the selectable
			// format[generic].file[a.pdf].modified.
			String selectable = "format[" + _bop.getFormat() + "].file[" +
			_bop.getFileName() +
			"].modified";
			if(!mql.executeCommand(ctx, baseCmd, _bop.getOID(), selectable))
			{
				throw new MatrixException(mql.getError());
			}	
			// The MQL result becomes the modified date, and getExportString places it at position
			// 4.
			_modifiedDate = mql.getResult();
        }else{
			throw new MatrixException("Need to set context data and have a properly formatted BusinessObjectProxy");
        }
	}
	
	public String getModifiedDate() {
		return _modifiedDate;
	}

	private boolean badBop(BusinessObjectProxy bop)
	{
        return checkNull(bop.getFormat()) &&
				checkNull(bop.getFileName()) &&
				checkNull(bop.getOID());
	}

	private boolean checkNull(String value)
	{
		// True only for a value that is non-null and non-empty.
		return ((value != null) && (!value.equals("")));
	}

	private ImageRequestData(){
		// intentionally left blank 
	}
	
    /**
     * Reads entries 0 to 6 in the order getExportString writes them: OID, format, file name,
     * cookies, modified date, MCS URL and location override. It does not set the file service URL.
     */
    public ImageRequestData(ArrayList list)
    {
		_bop = new BusinessObjectProxy((String)list.get(0),
				(String)list.get(1), (String)list.get(2));
		_cookies = (String)list.get(3);   
		_modifiedDate = (String)list.get(4);
		_mcsURL = (String)list.get(5);   
		_locationOverride = (String)list.get(6);   
    }

	public String getMCSURL(){
		return _mcsURL;
	}
	public String getCookies(){
		return _cookies ;
	}

	public BusinessObjectProxy getBusinessObjectProxy(){;
		return _bop;
	}


	public String getOverride(){
		return _locationOverride;
	}
	
	public String getExportString() throws Exception
	{
		ArrayList list = new ArrayList();
		list.add(_bop.getOID());
		list.add(_bop.getFormat());
		list.add(_bop.getFileName());
        //
        // Limit the cookies sent in the URL since this is limited
        // by HTTP
        //
        if(_cookies.length() < Resources.getMaxCookieSizeForImage())
            list.add(_cookies);
        else
            list.add("");
		list.add(_modifiedDate);
		list.add(_mcsURL);
		list.add(_locationOverride);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
        var objectOut = new ObjectOutputStream(out);
		objectOut.writeObject(list);
		objectOut.flush();
		byte[] raw = out.toByteArray();

		// Java-serialized, deflated, Mime64-encoded and then URL-encoded before it is appended to
		// the file service URL as the "arg" query parameter.
		String arg = Mime64.encode(MxXMLUtils.deflate(raw));
		return _fcsURL+"/"+"dynamicImage"+"?"+
				"arg"+"="+Resources.encode(arg);
	}
    /**
     * Method by which URLs are gotten
     * @param ctx: Service context object.
     * @param bopList:  ArrayList containing bop objects.
     * @param contextData:  HashMap containing the context info
     * @return String[]: the url object.
     */
    public static String[] getImageURLS(Context ctx, ArrayList bopList, HashMap contextData) throws Exception {
        // Returns one URL per proxy, in list order.
        ImageRequestData[] list = getImageRequestList(ctx,bopList,contextData);
        String[] ret = new String[list.length];
        for(int i = 0;i < list.length;i++) {
            ret[i] = list[i].getExportString();
        }//end for
        return ret;
    }
	
	public static ImageRequestData[] getImageRequestList(Context ctx, ArrayList bopList, HashMap contextData)
			throws MatrixException, Exception {

        // An empty list gives an empty array without calling the back end.
        ImageRequestData[] ret = new ImageRequestData[bopList.size()];
        ImageRequestDataURL imageUrlData = null;
		for(int i = 0; i < ret.length; i++)
		{
            BusinessObjectProxy bop = (BusinessObjectProxy)bopList.get(i);
            // The URL data is fetched only for the first proxy and is reused for every later one.
            if(imageUrlData==null){
                //
                // Get the URL
                //
                HashMap reqData = new HashMap();
                reqData.put(BOP,bop);
                reqData.put(REQ_CONTEXT_DATA,contextData);
                imageUrlData = JPO.invoke(ctx, BackEndSupport.class.getName(), null, "getUrlForImage",
                                                    JPO.packArgs(reqData), ImageRequestDataURL.class);

            }
			try
			{
				ret[i] = new ImageRequestData(ctx,imageUrlData,bop,contextData);
			}
			catch(Exception ex)
			{
				// A failure for one proxy does not stop the loop; that position gets EMPTY_IMAGE.
				ret[i] = EMPTY_IMAGE;
			}

		}
		return ret;
	}
	
	public static HashMap getRequestMap(String mcsURL, String cookie)
	{
		HashMap ret = new HashMap();
		try
		{
			// These are the two keys the private constructor reads from contextData.
			ret.put("mcsURL", mcsURL);
			ret.put("cookies", cookie);
		}catch (Exception ex){
		}
		return ret;
	}
}
