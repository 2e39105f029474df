/*
 * A location proxy that comes in two styles. The first style passes a MatrixSession into each call
 * and sends no object reference. The second style uses the session stored by the two-argument
 * constructor and tags each request with encodeReference, so the server can address one remote
 * object. Every call of the second style reads remoteRef from its first reply and keeps it;
 * finalize later uses that handle to send a freeLocation request. Requests are nested tags whose
 * level counter rises with each start and falls with each end, and reset() divides the encode
 * phase from the decode phase.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;

public class bosLocationImpl extends bosErrorObjectImpl
	implements
	bosLocation {
	public
	bosLocationImpl()
	throws Exception	{}

	public void	setStackTrace(String stackTrace) throws Exception
	{
		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * The first non-null session bound here stays in ms and is also what the reference-style
	 * methods below use.
	 */
	public void	setStackTrace(MatrixSession matrixSession, String stackTrace) throws Exception
	{
		if ( ms == null )
			ms = matrixSession;

		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	public String	getStackTrace() throws Exception
	{
		if ( ms == null )
			return "";
		return ms.getStackTrace();
	}

	public boolean	getOriginTrace() throws Exception
	{
		if ( ms == null )
			return false;
		return ms.getOriginTrace();
	}

	public String	getXMLStackTrace() throws Exception	{ return ""; }
	public void	setXMLStackTrace(String stackTrace) throws Exception	{}

	public boolean	getXML() throws Exception	{ return false; }
	public void	setXML(boolean isXML) throws Exception	{}

	private final String cls = "bosLocation";
	/**
	 * This variant sends no encodeReference, so it does not fill in remoteRef and cannot trigger
	 * the release in finalize.
	 */
	public bosLocationSt
	getLocation(
		MatrixSession	matrixSession,
		String	name,
		String	storeName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getLocation", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("storeName", tagLevel, storeName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("getLocation", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		bosLocationSt returnVal
			= new bosLocationSt(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}


   /**
    * Stores ms for the reference-style calls and starts names and values as empty arrays; connType
    * is not read.
    */
   public bosLocationImpl(MatrixSession ms, int connType) throws Exception
   {
      this.ms = ms;
      names = new String[0];
      values = new String[0];
   }

   /**
    * Runs only when a handle was captured. It sends "freeLocation" under the root "bosInterface"
    * rather than the class tag, and any exception is swallowed so collection continues.
    */
   public void finalize()
   {
      if (remoteRef != null)
      {
         try
         {
            MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
            int idx = 0;
            xs.encodeStart("bosInterface", null, idx++);
            xs.encodeStart("freeLocation", null, idx++);
            encodeReference(xs, idx, "bosLocation");
            // Unlike the other calls, the full stack trace is always sent here, without checking
            // getOriginTrace.
            xs.encodeString("stackTrace", idx, StackTrace.get());
            xs.encodeEnd("freeLocation", --idx);
            xs.encodeEnd("bosInterface", --idx);
            xs.reset();
            xs.decodeStart("bosInterface", idx++);
            xs.decodeEnd("bosInterface", --idx);
            // Cleared after a successful release so a second finalize does not free twice; if the
            // exchange throws, remoteRef stays set.
            remoteRef = null;
         }
         catch (Exception e)
         {
         }
      }
   }

   /**
    * Worked nesting: cls at level 0, the reference at level 1, "getLocation" at 1, and name,
    * storeName and stackTrace at 2. The reply is read with returnVal and then remoteRef at level
    * 1.
    */
   public bosLocationSt getLocation(String name, String store)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      // The reference goes inside the class tag but before the operation tag; every
      // reference-style call keeps this order.
      encodeReference(xs, idx, cls);
      xs.encodeStart("getLocation", null, idx++);
      // input parameter name
      xs.encodeString("name", idx, name);
      // input parameter store
      xs.encodeString("storeName", idx, store);
      // The null check on ms avoids a NullPointerException when this object was built by the
      // no-argument constructor; in that case an empty trace is sent.
      xs.encodeString("stackTrace", idx, ms != null && ms.getOriginTrace() ? StackTrace.get()
            : "");
      xs.encodeEnd("getLocation", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosLocationSt
      bosLocationSt retval = new bosLocationSt(xs, "returnVal", idx);
      // The reply's remoteRef is read only while no handle is held, so the first handle is kept
      // for the life of this object. It is read after returnVal, matching the reply's field order.
      if (remoteRef == null)
         remoteRef = xs.decodeString("remoteRef", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Sends location and id; the reply has no return value, only the possible remoteRef.
    */
   public void purge(String location, String id)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      encodeReference(xs, idx, cls);
      xs.encodeStart("purge", null, idx++);
      // input parameter location
      xs.encodeString("location", idx, location);
      // input parameter id
      xs.encodeString("id", idx, id);
      xs.encodeString("stackTrace", idx, ms != null && ms.getOriginTrace() ? StackTrace.get()
            : "");
      xs.encodeEnd("purge", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      if (remoteRef == null)
         remoteRef = xs.decodeString("remoteRef", idx);
      xs.decodeEnd(cls, --idx);
   }

   /**
    * Returns an array decoded by bosArrays from the returnVal tag; the store argument travels
    * under the tag "store", not "storeName".
    */
   public bosBusinessObjectProxySt[] nextElemsInListFiles(String location, String store, String prefix)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      encodeReference(xs, idx, cls);
      xs.encodeStart("nextElemsInListFiles", null, idx++);
      // input parameter location
      xs.encodeString("location", idx, location);
      // input parameter store
      xs.encodeString("store", idx, store);
      // input parameter prefix
      xs.encodeString("prefix", idx, prefix);
      xs.encodeString("stackTrace", idx, ms != null && ms.getOriginTrace() ? StackTrace.get()
            : "");
      xs.encodeEnd("nextElemsInListFiles", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosBusinessObjectProxySt[]
      bosBusinessObjectProxySt[] retval = bosArrays.bosBusinessObjectProxyStArray(xs, "returnVal", idx);
      if (remoteRef == null)
         remoteRef = xs.decodeString("remoteRef", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Seven arguments go out in a fixed tag order, two of them as booleans. destLocation travels
    * under the tag "destinationLocation", so the wire name differs from the parameter name.
    */
   public bosBusinessObjectProxySt[] syncValidate(String store, String sourcelocation, String destLocation, String beforeCTime, boolean synchronizedFiles, String beforeATime, boolean allTenants)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      encodeReference(xs, idx, cls);
      xs.encodeStart("syncValidate", null, idx++);
      // input parameter store
      xs.encodeString("store", idx, store);
      // input parameter sourcelocation
      xs.encodeString("sourcelocation", idx, sourcelocation);
      // input parameter destLocation
      xs.encodeString("destinationLocation", idx, destLocation);
      // input parameter beforeCTime
      xs.encodeString("beforeCTime", idx, beforeCTime);
      // input parameter synchronizedFiles
      xs.encodeBoolean("synchronizedFiles", idx, synchronizedFiles);
      // input parameter beforeATime
      xs.encodeString("beforeATime", idx, beforeATime);
      // input parameter allTenants
      xs.encodeBoolean("allTenants", idx, allTenants);
      xs.encodeString("stackTrace", idx, ms != null && ms.getOriginTrace() ? StackTrace.get()
            : "");
      xs.encodeEnd("syncValidate", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosBusinessObjectProxySt[]
      bosBusinessObjectProxySt[] retval = bosArrays.bosBusinessObjectProxyStArray(xs, "returnVal", idx);
      if (remoteRef == null)
         remoteRef = xs.decodeString("remoteRef", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * storeName travels under the lowercase tag "storename". The list array is written by bosArrays
    * under "list" at the same level as the strings.
    */
   public void updateFileAux(String storeName, String location, String[] list)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      encodeReference(xs, idx, cls);
      xs.encodeStart("updateFileAux", null, idx++);
      // input parameter storeName
      xs.encodeString("storename", idx, storeName);
      // input parameter location
      xs.encodeString("location", idx, location);
      // input parameter list
      bosArrays.bosStringArray(xs, "list", idx, list);
      xs.encodeString("stackTrace", idx, ms != null && ms.getOriginTrace() ? StackTrace.get()
            : "");
      xs.encodeEnd("updateFileAux", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      if (remoteRef == null)
         remoteRef = xs.decodeString("remoteRef", idx);
      xs.decodeEnd(cls, --idx);
   }
}
