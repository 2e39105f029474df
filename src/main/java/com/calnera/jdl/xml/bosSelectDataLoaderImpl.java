/*
 * Client-side proxy for a loader object that is addressed through a remote reference. Unlike the
 * role and set proxies, it holds state: the session ms and remoteRef, which each request writes
 * through encodeReference before the operation element. The init and load methods each adopt
 * remoteRef from the decoded result while it is still null, so the first successful call fixes it
 * and later calls keep it. finalize releases the remote loader with a freeSelectDataLoader request
 * under a bosInterface wrapper, but only when a reference is held.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsDataWithLinkTargetSt;
import com.calnera.jdl.bosSelectableMapSt;

public class bosSelectDataLoaderImpl
    extends bosErrorObjectImpl implements bosSelectDataLoader
{

    /**
     * Runs when the object is finalized. Without a remote reference there is nothing to free, so
     * it returns at once and sends no request.
     */
    public void finalize()
    {
        if(remoteRef == null)
            return;
        try
        {
            MatrixXMLSerializable ds = new MatrixXMLSerializable(ms);
            int i = 0;
            ds.encodeStart("bosInterface", null, i++);
            ds.encodeStart("freeSelectDataLoader", null, i++);
                    // The reference goes inside freeSelectDataLoader at level 2, unlike the other
                    // methods, where it sits at level 1 beside the operation element.
                    encodeReference(ds, i, "bosSelectDataLoader");
                    // Unlike the other requests, the stack trace is always captured here,
                    // regardless of the session's origin-trace setting.
                    ds.encodeString("stackTrace", i, StackTrace.get());
                    i--;
                    ds.encodeEnd("freeSelectDataLoader", i);
            i--;
            ds.encodeEnd("bosInterface", i);
            ds.reset();
            ds.decodeStart("bosInterface", i++);
            i--;
            ds.decodeEnd("bosInterface", i);
            // Cleared only after encoding and decoding both complete, so an exception leaves
            // remoteRef set and the catch below ignores it.
            remoteRef = null;
    
        }
        catch(Exception _ex)
        {
            // Releasing the remote loader is best effort.
        }
    
    }

    /**
     * Stores the session and starts names and values as empty arrays. No request is sent, so
     * remoteRef stays as inherited until an init or load call supplies one.
     */
    public bosSelectDataLoaderImpl(MatrixSession ms2, int dbIndex)
                                       throws Exception
    {

        ms = ms2;
        names = new String[0];
        values = new String[0];
    }

    final private String cls = "bosSelectDataLoader";

    /**
     * Sends the selectable configuration for the loader: the isBusObj and substitute flags on
     * either side of the selectablesPerType array, all at level 2.
     */
    public void init(boolean isBusObj, bosSelectableMapSt selectablesPerType[], boolean 
    substitute)
                     throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSelectDataLoader", null, i++);
                // The reference is written at level 1, as a sibling placed before the init
                // element, which then also starts at level 1 so that its arguments sit at level 2.
                encodeReference(ds, i, "bosSelectDataLoader");
                ds.encodeStart("init", null, i++);
                         ds.encodeBoolean ("isBusObj",            i, isBusObj);
                         bosArrays.bosSelectableMapStArray(ds, "selectablesPerType", i, selectablesPerType);
                         ds.encodeBoolean ("substitute",          i, substitute);
                         // ms is null-checked before getOriginTrace, so a null session gives an
                         // empty stackTrace instead of failing on this line.
                         ds.encodeString  ("stackTrace",          i, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : 
                         "");
                i--;
                ds.encodeEnd("init", i);
        i--;
        ds.encodeEnd("bosSelectDataLoader", i);
        ds.reset();
        ds.decodeStart("bosSelectDataLoader", i++);
        // Only the first value is kept: once remoteRef is set, later results are not read for it,
        // so a second init does not replace the reference.
        if(remoteRef ==  null)
               remoteRef = ds.decodeString("remoteRef", i);
        i--;
        ds.decodeEnd("bosSelectDataLoader", i);
    }

    /**
     * Loads selected data for the given object ids. returnVal is decoded first, and the remoteRef
     * check follows at the same level 1.
     */
    public bosSelectObjectsDataSt load(String oids[])
                                       throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSelectDataLoader", null, i++);
                encodeReference(ds, i, "bosSelectDataLoader");
                ds.encodeStart("load", null, i++);
                         bosArrays.bosStringArray(ds, "oids", i, oids);
                         ds.encodeString  ("stackTrace",          i, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : 
                         "");
                i--;
                ds.encodeEnd("load", i);
        i--;
        ds.encodeEnd("bosSelectDataLoader", i);
        ds.reset();
        ds.decodeStart("bosSelectDataLoader", i++);
               bosSelectObjectsDataSt returnValObj = new bosSelectObjectsDataSt(ds, "returnVal", i);
        if(remoteRef ==  null)
               remoteRef = ds.decodeString("remoteRef", i);
        i--;
        ds.decodeEnd("bosSelectDataLoader", i);
        return returnValObj;
    }

    /**
     * Same arguments and reference handling as init, sent under the initWithLinkTarget element.
     */
    public void initWithLinkTarget(boolean isBusObj, bosSelectableMapSt selectablesPerType[], 
    boolean substitute)
                                   throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSelectDataLoader", null, i++);
                encodeReference(ds, i, "bosSelectDataLoader");
                ds.encodeStart("initWithLinkTarget", null, i++);
                         ds.encodeBoolean ("isBusObj",            i, isBusObj);
                         bosArrays.bosSelectableMapStArray(ds, "selectablesPerType", i, selectablesPerType);
                         ds.encodeBoolean ("substitute",          i, substitute);
                         ds.encodeString  ("stackTrace",          i, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : 
                         "");
                i--;
                ds.encodeEnd("initWithLinkTarget", i);
        i--;
        ds.encodeEnd("bosSelectDataLoader", i);
        ds.reset();
        ds.decodeStart("bosSelectDataLoader", i++);
        if(remoteRef ==  null)
               remoteRef = ds.decodeString("remoteRef", i);
        i--;
        ds.decodeEnd("bosSelectDataLoader", i);
    }

    /**
     * Counterpart of load that decodes the result as bosSelectObjectsDataWithLinkTargetSt; it
     * likewise adopts remoteRef only if none is held yet.
     */
    public bosSelectObjectsDataWithLinkTargetSt loadWithLinkTarget(String oids[])
                                                                   throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosSelectDataLoader", null, i++);
                encodeReference(ds, i, "bosSelectDataLoader");
                ds.encodeStart("loadWithLinkTarget", null, i++);
                         bosArrays.bosStringArray(ds, "oids", i, oids);
                         ds.encodeString  ("stackTrace",          i, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : 
                         "");
                i--;
                ds.encodeEnd("loadWithLinkTarget", i);
        i--;
        ds.encodeEnd("bosSelectDataLoader", i);
        ds.reset();
        ds.decodeStart("bosSelectDataLoader", i++);
               bosSelectObjectsDataWithLinkTargetSt returnValObj = new bosSelectObjectsDataWithLinkTargetSt(ds, "returnVal", i);
        if(remoteRef ==  null)
               remoteRef = ds.decodeString("remoteRef", i);
        i--;
        ds.decodeEnd("bosSelectDataLoader", i);
        return returnValObj;
    }

}
