/*
 * Base for the remote-call classes: it holds an optional session, a name/value argument list and a
 * remote reference, and writes whichever identifies the remote object into a request. The
 * stack-trace accessors use the session when set and return empty or false otherwise.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosErrorObject;

public class bosErrorObjectImpl implements bosErrorObject {

	protected MatrixSession ms = null;
	protected String [] names = null;
	protected String [] values = null;
	protected String remoteRef = null;
	/**
	 * Sends remoteRef once known; otherwise sends the stored arguments under clst with an argc
	 * attribute, e.g. one pageSize pair of 20 gives argc="1" and a pageSize child of 20. values
	 * must then be non-null and names at least as long.
	 */
	public void encodeReference (MatrixXMLSerializable tmp_, int level, String clst) throws Exception {
		if (this.remoteRef != null)
			tmp_.encodeString ("remoteRef", level, this.remoteRef);
		else {
			// With no arguments, clst is written as an empty string element.
			if (this.values.length == 0) {
				tmp_.encodeString(clst,level,"");
				return;
			}
			tmp_.encodeStart(clst, "argc=\""+this.values.length+"\"", level++);
			for(int i_=0; i_<this.values.length; i_++)
				tmp_.encodeString (this.names[i_], level, this.values[i_]);
			level--;
			tmp_.encodeEnd(clst, level);
		}
	}

	public bosErrorObjectImpl ( ) throws Exception { }
	
	public void setStackTrace (String str) throws Exception {
		if (this.ms != null)
			this.ms.setStackTrace(str);
	}
	
	public void setStackTrace (MatrixSession session, String str) throws Exception {
		// A stored session is kept; the one passed in is adopted only when none is set.
		if (this.ms == null)
			this.ms = session;
		if (this.ms != null)
			this.ms.setStackTrace(str);
	}
		
	public String getStackTrace () throws Exception { 
		if (this.ms == null)
			return "";
		return this.ms.getStackTrace (); 
	}

	public boolean getOriginTrace () throws Exception { 
		if (this.ms == null)
			return false;
		return this.ms.getOriginTrace (); 
	}

	public String getXMLStackTrace () throws Exception { 
        return ""; 
    }

    public void setXMLStackTrace (String str) throws Exception {
    }
    
    public boolean getXML () throws Exception { 
    	return false; 
    }

    public void setXML (boolean enabled) throws Exception {
    }
}
