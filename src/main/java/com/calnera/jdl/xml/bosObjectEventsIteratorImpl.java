/*
 * Client-side proxy for an object-events iterator held by the server. Each remote method builds an
 * XML request with MatrixXMLSerializable: an outer cls element holds the object reference and an
 * operation element carrying the arguments and a stack trace. After reset, the same serializer
 * reads the reply. The session ms is used both for serialization and for stack-trace settings.
 * remoteRef is read from a reply only while it is still null and is sent with later requests
 * through encodeReference. finalize uses it to free the server object.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosObjectEventSt;
import com.calnera.jdl.bosObjectEventsIterator;

public class bosObjectEventsIteratorImpl extends bosErrorObjectImpl implements bosObjectEventsIterator
{

   public
     bosObjectEventsIteratorImpl(MatrixSession ms, int iPageSize)
                     throws Exception
   {
      // names and values start as empty arrays rather than null.
      super();
      this.ms = ms;
   	  names = new String[0];
      values = new String[0];
   }

    public void setStackTrace(String stackTrace)
       throws Exception
    {
	   if(ms != null) ms.setStackTrace(stackTrace);
    }

	/**
	 * The given session is adopted only when none is set yet, so an existing session is never
	 * replaced.
	 */
	public void setStackTrace(MatrixSession session, String stackTrace)
		throws Exception
	{
		if(this.ms == null)
			this.ms = session;
		if(this.ms != null)
			this.ms.setStackTrace(stackTrace);
	}


    public String getStackTrace()
       throws Exception
    {
	   // With no session there is no trace to return, so an empty string is returned instead of
	   // failing.
	   if(ms == null)
		  return "";
       return ms.getStackTrace();
    }

  	public boolean getOriginTrace() 
    	throws Exception
  	{
  		if (ms == null) {
        return false;
      }
      else
      {
  		  return ms.getOriginTrace();   
  		}
	}


    /**
     * XML stack traces and the XML flag are fixed here: the getters always return "" and false,
     * and the setters ignore their argument.
     */
    public String getXMLStackTrace()
       throws Exception
    {
       return "";
    }

    public void setXMLStackTrace(String xmlStackTrace)
       throws Exception
    {
    }


    public boolean getXML()
       throws Exception
    {
       return false;
    }


    public void setXML(boolean bValue)
       throws Exception
    {
    }


   /**
    * A free request is sent only when a reference is held. Indentation climbs 0, 1, 2 while
    * encoding and drops back to 0 before the reply is read. Any exception is swallowed, which
    * leaves remoteRef unchanged.
    */
   public void finalize() 
   {
     if(remoteRef != null)
     {
       try
       {
         MatrixXMLSerializable sr = new MatrixXMLSerializable(ms);
         int iIndent = 0;

         sr.encodeStart("bosInterface", null, iIndent++);
         sr.encodeStart("freeObjectEventsIterator", null, iIndent++);

         encodeReference(sr, iIndent, "bosObjectEventsIterator");

         // The full current trace is sent here, regardless of the session's origin-trace setting.
         sr.encodeString("stackTrace", iIndent, StackTrace.get());
         iIndent--;
         sr.encodeEnd("freeObjectEventsIterator", iIndent);

         iIndent--;
         sr.encodeEnd("bosInterface", iIndent);

         sr.reset();
         sr.decodeStart("bosInterface", iIndent++);

         iIndent--;
         sr.decodeEnd("bosInterface", iIndent);

         // Clearing the reference only after a successful round trip means a failed free keeps it
         // set.
         remoteRef = null;
       }
       catch(Exception ignore) {}
     }

   }

   /**
    * Used both as the outer element name and as the reference type passed to encodeReference.
    */
   private final String cls = "bosObjectEventsIterator";





    public short get_pageSize()
       throws Exception
    {
       //  return the page size


       MatrixXMLSerializable sr = new MatrixXMLSerializable(ms);
       int iIndent = 0;

       sr.encodeStart(cls, null, iIndent++);
       encodeReference(sr, iIndent, cls);
       sr.encodeStart("get_pageSize", null, iIndent++);
       // "NOTHING" is sent when there is no session or origin tracing is off, so StackTrace.get()
       // is only called when tracing is on.
       sr.encodeString("stackTrace", iIndent, 
			( ms == null ||  ms.getOriginTrace() == false ) ? "NOTHING" : StackTrace.get());

       iIndent--;
       sr.encodeEnd("get_pageSize", iIndent);

       iIndent--;
       sr.encodeEnd(cls, iIndent);

       sr.reset();

       sr.decodeStart(cls, iIndent++);

        // pageSize is decoded before remoteRef, inside the same cls element.
        short return_value_get_pageSize = sr.decodeShort("pageSize", iIndent);

	 if( remoteRef == null ) 
       		remoteRef = sr.decodeString("remoteRef", iIndent);

       iIndent--;
       sr.decodeEnd(cls, iIndent);

       return return_value_get_pageSize;

    }








    /**
     * Several arguments go out under different element names: eventMonitorModel as eventMonitor,
     * busSelects as busObjSelects, relationSelects as relSelects, ignoreMissing as bSubstitute,
     * and eliminateDuplicates as bDistinct.
     */
    public void init(java.lang.String eventMonitorModel, java.lang.String vaultPattern, java.lang.String flatTableName, bosIntegerSt[] objectTypes, bosIntegerSt[] eventTypes, java.lang.String[] busSelects, java.lang.String[] relationSelects, boolean ignoreMissing, boolean eliminateDuplicates, boolean purgeAll, int pageSize, boolean scopedPurge)
       throws Exception
    {

       //  initialize the remote iterator with the given selection


      MatrixXMLSerializable sr = new MatrixXMLSerializable(ms);
      int iIndent = 0;

      sr.encodeStart(cls, null, iIndent++);
      encodeReference(sr, iIndent, cls);
      sr.encodeStart("init", null, iIndent++);

sr.encodeString("eventMonitor", iIndent, eventMonitorModel);
                sr.encodeString("vaultPattern", iIndent, vaultPattern);
                sr.encodeString("flatTableName", iIndent, flatTableName);
// The bosArrays helpers write each array as a named element at the current indentation.
bosArrays.bosIntegerStArray(sr, "objectTypes", iIndent, objectTypes);
bosArrays.bosIntegerStArray(sr, "eventTypes", iIndent, eventTypes);
bosArrays.bosStringArray(sr, "busObjSelects", iIndent, busSelects);
bosArrays.bosStringArray(sr, "relSelects", iIndent, relationSelects);
sr.encodeBoolean("bSubstitute", iIndent, ignoreMissing);
sr.encodeBoolean("bDistinct", iIndent, eliminateDuplicates);
sr.encodeBoolean("bPurgeAll", iIndent, purgeAll);
sr.encodeInteger("pageSize", iIndent, pageSize);
sr.encodeBoolean("bScopedPurge", iIndent, scopedPurge);

      sr.encodeString("stackTrace", iIndent, 
			( ms == null ||  ms.getOriginTrace() == false ) ? "NOTHING" : StackTrace.get());

      iIndent--;
      sr.encodeEnd("init", iIndent);

      iIndent--;
      sr.encodeEnd(cls, iIndent);

      sr.reset();

      sr.decodeStart(cls, iIndent++);

	// Because remoteRef is only filled while it is null, a later reply never overwrites an
	// established reference.
	if( remoteRef == null ) 
		remoteRef = sr.decodeString("remoteRef", iIndent);

      iIndent--;
      sr.decodeEnd(cls, iIndent);

    }

    /**
     * Sends only the reference and the trace, then decodes the batch from the returnVal element.
     */
    public bosObjectEventSt[] next()
       throws Exception
    {

       //  fetch the next batch of events


      MatrixXMLSerializable sr = new MatrixXMLSerializable(ms);
      int iIndent = 0;

      sr.encodeStart(cls, null, iIndent++);
      encodeReference(sr, iIndent, cls);
      sr.encodeStart("next", null, iIndent++);

      sr.encodeString("stackTrace", iIndent, 
			( ms == null ||  ms.getOriginTrace() == false ) ? "NOTHING" : StackTrace.get());

      iIndent--;
      sr.encodeEnd("next", iIndent);

      iIndent--;
      sr.encodeEnd(cls, iIndent);

      sr.reset();

      sr.decodeStart(cls, iIndent++);

        bosObjectEventSt[] return_value_next = bosArrays.bosObjectEventStArray(sr, "returnVal", iIndent);

	 if( remoteRef == null ) 
       		remoteRef = sr.decodeString("remoteRef", iIndent);

      iIndent--;
      sr.decodeEnd(cls, iIndent);


      return return_value_next;

    }

    /**
     * Sends no arguments besides the reference and the trace. The reply is read only for a
     * possible first remoteRef.
     */
    public void purge()
       throws Exception
    {

       //  ask the server to purge the iterator's events


      MatrixXMLSerializable sr = new MatrixXMLSerializable(ms);
      int iIndent = 0;

      sr.encodeStart(cls, null, iIndent++);
      encodeReference(sr, iIndent, cls);
      sr.encodeStart("purge", null, iIndent++);

      sr.encodeString("stackTrace", iIndent, 
			( ms == null ||  ms.getOriginTrace() == false ) ? "NOTHING" : StackTrace.get());

      iIndent--;
      sr.encodeEnd("purge", iIndent);

      iIndent--;
      sr.encodeEnd(cls, iIndent);

      sr.reset();

      sr.decodeStart(cls, iIndent++);

	if( remoteRef == null ) 
		remoteRef = sr.decodeString("remoteRef", iIndent);

      iIndent--;
      sr.decodeEnd(cls, iIndent);

    }
}
