/*
 * Turns each operation on a business-object file into an XML request and reads the reply back
 * through the same MatrixXMLSerializable. Every interface method works the same way. It opens a
 * bosBusinessObjectFile element, writes the object reference through encodeReference, and nests an
 * element named after the method that holds the arguments and a stackTrace string. After closing
 * both and calling reset, it decodes a bosBusinessObjectFile element that holds the result under
 * returnVal and, only while remoteRef is still null, a remoteRef string. remoteRef is filled from
 * the first reply read while it is null, and finalize uses it to build a free request.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCopyOnWriteCheckSt;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosFileInfoSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosReplicationCheckSt;
import com.calnera.jdl.bosStringReturnSt;

/**
 * Declares no mutable state of its own beyond the cls tag. The session ms, the names/values pair
 * and remoteRef are fields not declared in this class, and every call below reads or fills them.
 */
public class bosBusinessObjectFileImpl extends bosErrorObjectImpl implements bosBusinessObjectFile
{



/**
 * Builds no request, only storing the session and one name/value pair: names[0] is "id" and
 * values[0] is the id as text. The concatenation with "" means a null id is stored as the
 * four-character string "null" rather than as null.
 */
public bosBusinessObjectFileImpl(MatrixSession mssession, int size, String id) throws Exception
{
    super();
    ms = mssession;
    names = new String[1];
    values = new String[1];
    names[0] = "id";
    values[0] = id+"";
}

/** Frees the object on the agent once it is garbage-collected.
*/
public void finalize()
{
    // A null remoteRef means no reply has filled it yet, so no free request is built and nothing
    // is exchanged.
    if(remoteRef != null){
        try{
            MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
            int depth = 0;
            // Unlike the interface methods, this request is wrapped in bosInterface with
            // freeBusinessObjectFile inside. Depth runs 0 for bosInterface, 1 for
            // freeBusinessObjectFile, and 2 for the reference and the stack trace.
            ser.encodeStart("bosInterface", null, depth++);
            ser.encodeStart("freeBusinessObjectFile", null, depth++);
            encodeReference(ser, depth, "bosBusinessObjectFile");

            // The stack trace is always sent here, whereas the other methods send an empty string
            // when ms is null or its origin-trace flag is off.
            ser.encodeString("stackTrace", depth, StackTrace.get());
            ser.encodeEnd("freeBusinessObjectFile", --depth);
            ser.encodeEnd("bosInterface", --depth);
            
            // The reply is only opened and closed as a bosInterface element; nothing is read from
            // inside it.
            ser.reset();
            ser.decodeStart("bosInterface", depth++);
            ser.decodeEnd("bosInterface", --depth);
                
            // Clearing remoteRef after a completed exchange stops a later run of this method from
            // building a second free request. If any step above throws, the catch drops the
            // exception and remoteRef stays set.
            remoteRef = null;
        }catch(Exception e){
        }
    }
}

/**
 * Tag passed to encodeReference by every interface method; finalize passes the same text as a
 * literal instead.
 */
private final String cls = "bosBusinessObjectFile";

/**
 * Sends a check-in request for the listed files and returns the client tasks decoded from
 * returnVal. The lock argument is written under the tag unlock and maGroup under store, so the
 * receiver sees those tag names rather than the Java parameter names.
 */
public bosClientTaskSt[] checkinFromServer(boolean lock, boolean append, String format, String maGroup, String[] list) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    // depth tracks nesting. The outer element is written at 0, the reference and method element at
    // 1, and each argument at 2. Each encodeEnd decrements first, so the closing tags land at 1
    // and then 0, leaving depth at 0 for decoding.
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkinFromServer", null, depth++);
    ser.encodeBoolean("unlock", depth, lock);
    ser.encodeBoolean("append", depth, append);
    ser.encodeString("format", depth, format);
    ser.encodeString("store", depth, maGroup);
    bosArrays.bosStringArray(ser, "files", depth, list);


    // The caller's stack trace is included only when a session exists and its origin-trace flag is
    // set. Otherwise an empty string is written, so the stackTrace element is still present in
    // every request.
    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkinFromServer", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    // reset comes after the request is complete and before any decode call. All reads below use
    // the same serializer, opening the reply at depth 0 and reading its children at depth 1.
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    // The returnVal array is read through the bosArrays helper, which takes the tag and depth just
    // as the single-value constructors in other methods do.
    bosClientTaskSt[] locRet = bosArrays.bosClientTaskStArray(ser, "returnVal",depth);

    // remoteRef is read after returnVal and only while it is still null. The first such reply
    // therefore fixes it, and later replies are never asked for it.
    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Requests a checkout of the listed files in the given format into the directory path, and returns
 * client tasks. Here lock is sent under its own name, unlike in checkinFromServer.
 */
public bosClientTaskSt[] checkoutToServer(boolean lock, String format, String[] list, String path) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkoutToServer", null, depth++);
    ser.encodeBoolean("lock", depth, lock);
    ser.encodeString("format", depth, format);
    bosArrays.bosStringArray(ser, "files", depth, list);


    // The directory element is written after the files array, so it follows the file list inside
    // the checkoutToServer element.
    ser.encodeString("directory", depth, path);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkoutToServer", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosClientTaskSt[] locRet = bosArrays.bosClientTaskStArray(ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Has the same request shape as checkoutToServer but without a directory. The returnVal is read
 * into a single bosStringReturnSt through its serializer-reading constructor rather than through
 * an array helper.
 */
public bosStringReturnSt checkoutForView(boolean lock, String format, String[] list) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkoutForView", null, depth++);
    ser.encodeBoolean("lock", depth, lock);
    ser.encodeString("format", depth, format);
    bosArrays.bosStringArray(ser, "files", depth, list);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkoutForView", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosStringReturnSt locRet = new bosStringReturnSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Opens a checkout of one file and returns a bosFileInfoSt. maGroup is sent as file and mustExist
 * as lock, so a true mustExist reaches the receiver as lock=true.
 */
public bosFileInfoSt startCheckout(String format, String maGroup, boolean mustExist) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("startCheckout", null, depth++);
    ser.encodeString("format", depth, format);
    ser.encodeString("file", depth, maGroup);
    ser.encodeBoolean("lock", depth, mustExist);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("startCheckout", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFileInfoSt locRet = new bosFileInfoSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes the file name under the tag file and decodes the reply as a bosFileTransportSt, the same
 * type that getNextBlock returns.
 */
public bosFileTransportSt startFileCheckout(String maGroup) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("startFileCheckout", null, depth++);
    ser.encodeString("file", depth, maGroup);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("startFileCheckout", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFileTransportSt locRet = new bosFileTransportSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Sends no arguments beyond the reference and stack trace. The block that comes back can therefore
 * depend only on that reference and on state the receiver keeps for it.
 */
public bosFileTransportSt getNextBlock() throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("getNextBlock", null, depth++);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("getNextBlock", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFileTransportSt locRet = new bosFileTransportSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * useZipDownload is written under the tag lock, and maGroup under file. The reply is an array of
 * client tasks read through bosArrays.
 */
public bosClientTaskSt[] endCheckout(String maGroup, boolean useZipDownload) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("endCheckout", null, depth++);
    ser.encodeString("file", depth, maGroup);
    ser.encodeBoolean("lock", depth, useZipDownload);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("endCheckout", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosClientTaskSt[] locRet = bosArrays.bosClientTaskStArray(ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Unlike every other method here, it reads returnVal as a plain integer with decodeInteger at
 * depth 1, before the optional remoteRef.
 */
public int startCheckin(String maGroup) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("startCheckin", null, depth++);
    ser.encodeString("file", depth, maGroup);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("startCheckin", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    int locRet = ser.decodeInteger("returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes the file name, then has data encode itself under the tag data at depth 2. The reply
 * carries no returnVal, so only the optional remoteRef is read; a null data throws
 * NullPointerException before the request is finished.
 */
public void startFileCheckin(String maGroup, bosFileTransportSt data) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("startFileCheckin", null, depth++);
    ser.encodeString("file", depth, maGroup);
    // data writes its own element, so the shape of the transported block is set by
    // bosFileTransportSt.encode, not here.
    data.encode(ser, "data", depth);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("startFileCheckin", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * Sends one bosFileTransportSt block and reads back only the optional remoteRef. A null data
 * throws NullPointerException at the encode call.
 */
public void putNextBlock(bosFileTransportSt data) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("putNextBlock", null, depth++);
    data.encode(ser, "data", depth);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("putNextBlock", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * Finishes a check-in and returns client tasks. The arguments are written under format, store,
 * file, host, append and unlock, in that order, so maGroup arrives as store, maFile as file and
 * location as host.
 */
public bosClientTaskSt[] endCheckin(String format, String maGroup, String maFile, String location, boolean append, boolean unlock) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("endCheckin", null, depth++);
    ser.encodeString("format", depth, format);
    ser.encodeString("store", depth, maGroup);
    ser.encodeString("file", depth, maFile);
    ser.encodeString("host", depth, location);
    ser.encodeBoolean("append", depth, append);
    ser.encodeBoolean("unlock", depth, unlock);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("endCheckin", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosClientTaskSt[] locRet = bosArrays.bosClientTaskStArray(ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Takes no arguments and, like checkoutForView, reads a single bosStringReturnSt from returnVal.
 */
public bosStringReturnSt openForView() throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("openForView", null, depth++);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("openForView", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosStringReturnSt locRet = new bosStringReturnSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes the proxy array under bop through bosArrays and locationOnly under lightWeight. It reads
 * back an array of bosFCSReturnSt, also through bosArrays.
 */
public bosFCSReturnSt[] checkoutFCSList(bosBusinessObjectProxySt[] bop, boolean locationOnly) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkoutFCSList", null, depth++);
    bosArrays.bosBusinessObjectProxyStArray(ser, "bop", depth, bop);

    ser.encodeBoolean("lightWeight", depth, locationOnly);
    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkoutFCSList", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFCSReturnSt[] locRet = bosArrays.bosFCSReturnStArray(ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes vault as append, maGroup as store, fileName as file and isWrappered as isFlattable. The
 * reply is one bosFCSReturnSt.
 */
public bosFCSReturnSt checkinFCSBegin(boolean vault, String format, String maGroup, String fileName, boolean isWrappered) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkinFCSBegin", null, depth++);
    ser.encodeBoolean("append", depth, vault);
    ser.encodeString("format", depth, format);
    ser.encodeString("store", depth, maGroup);
    ser.encodeString("file", depth, fileName);
    ser.encodeBoolean("isFlattable", depth, isWrappered);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkinFCSBegin", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFCSReturnSt locRet = new bosFCSReturnSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * bop encodes itself under the tag bop, and tmp is written as fromprecheckin. A null bop throws
 * NullPointerException at the encode call.
 */
public bosFCSReturnSt checkinFCSEnd(bosBusinessObjectProxySt bop, boolean tmp) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkinFCSEnd", null, depth++);
    bop.encode( ser, "bop", depth);

    ser.encodeBoolean("fromprecheckin", depth, tmp);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkinFCSEnd", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFCSReturnSt locRet = new bosFCSReturnSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes the proxies under inList and setReplicate under lockFiles, then reads returnVal into a
 * bosReplicationCheckSt.
 */
public bosReplicationCheckSt checkReplicationStatus(bosBusinessObjectProxySt[] bop, boolean setReplicate) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkReplicationStatus", null, depth++);
    bosArrays.bosBusinessObjectProxyStArray(ser, "inList", depth, bop);

    ser.encodeBoolean("lockFiles", depth, setReplicate);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkReplicationStatus", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosReplicationCheckSt locRet = new bosReplicationCheckSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Sends two proxy arrays, files under inList and then copies under copyList, and reads a
 * bosCopyOnWriteCheckSt back.
 */
public bosCopyOnWriteCheckSt copyOnWrite(bosBusinessObjectProxySt[] files, bosBusinessObjectProxySt[] copies) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("copyOnWrite", null, depth++);
    bosArrays.bosBusinessObjectProxyStArray(ser, "inList", depth, files);

    bosArrays.bosBusinessObjectProxyStArray(ser, "copyList", depth, copies);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("copyOnWrite", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosCopyOnWriteCheckSt locRet = new bosCopyOnWriteCheckSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Sends one proxy under bop and reads no return value; only remoteRef may be read back.
 */
public void syncMetadata(bosBusinessObjectProxySt bosbo) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("syncMetadata", null, depth++);
    bosbo.encode( ser, "bop", depth);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("syncMetadata", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * Writes catalog under file and isVaulted as the integer element vcfile. The reply is read as one
 * bosFCSReturnSt, the same type checkinFCSBegin returns.
 */
public bosFCSReturnSt checkinVcFCSBegin(String catalog, int isVaulted) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("checkinVcFCSBegin", null, depth++);
    ser.encodeString("file", depth, catalog);

    ser.encodeInteger("vcfile", depth, isVaulted);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("checkinVcFCSBegin", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosFCSReturnSt locRet = new bosFCSReturnSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Sends format as format, catalog as file and maGroup as locationStoreOverride. The reply is one
 * bosLocationSt.
 */
public bosLocationSt getCheckoutFCSLocation(String format, String catalog, String maGroup) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("getCheckoutFCSLocation", null, depth++);
    ser.encodeString("format", depth, format);
    ser.encodeString("file", depth, catalog);

    ser.encodeString("locationStoreOverride", depth, maGroup);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("getCheckoutFCSLocation", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosLocationSt locRet = new bosLocationSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes fileNumber as the integer vcindex and maGroup as locationStoreOverride, then reads one
 * bosLocationSt.
 */
public bosLocationSt getVcFCSLocation(int fileNumber, String maGroup) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("getVcFCSLocation", null, depth++);
    ser.encodeInteger("vcindex", depth, fileNumber);

    ser.encodeString("locationStoreOverride", depth, maGroup);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("getVcFCSLocation", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosLocationSt locRet = new bosLocationSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * The parameters map to other tag names: maGroup is written under locationOverride and filename
 * under store. The receiver therefore gets the file name as a store value.
 */
public bosLocationSt getCheckinFCSLocation(String maGroup, String filename) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("getCheckinFCSLocation", null, depth++);
    ser.encodeString("locationOverride", depth, maGroup);
    ser.encodeString("store", depth, filename);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("getCheckinFCSLocation", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosLocationSt locRet = new bosLocationSt( ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Writes oids as hashnames, path as store, maGroup as location and stream as sorted. The reply is
 * an array of proxies read through bosArrays.
 */
public bosBusinessObjectProxySt[] doubleCheckDelete(String[] oids, String path, String maGroup, boolean stream) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("doubleCheckDelete", null, depth++);
    bosArrays.bosStringArray(ser, "hashnames", depth, oids);

    ser.encodeString("store", depth, path);
    ser.encodeString("location", depth, maGroup);
    ser.encodeBoolean("sorted", depth, stream);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("doubleCheckDelete", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosBusinessObjectProxySt[] locRet = bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Sends msg under the tag msg and reads no return value.
 */
public void printmessage(String msg) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("printmessage", null, depth++);
    ser.encodeString("msg", depth, msg);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("printmessage", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * Writes repFileId as fileid and reads the reply as an array of proxies.
 */
public bosBusinessObjectProxySt[] retrievePhysicals(String repFileId) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("retrievePhysicals", null, depth++);
    ser.encodeString("fileid", depth, repFileId);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("retrievePhysicals", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);
    bosBusinessObjectProxySt[] locRet = bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal",depth);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
    return locRet;
}


/**
 * Sends one proxy under bop and reads no return value. A null bop throws NullPointerException
 * before the request is finished.
 */
public void invalidate(bosBusinessObjectProxySt bop) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("invalidate", null, depth++);
    bop.encode( ser, "bop", depth);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("invalidate", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * Sends the new id in the request only. The names/values pair filled by the constructor is left
 * alone, so values[0] keeps the id given at construction.
 */
public void setId(String id) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("setId", null, depth++);
    ser.encodeString("id", depth, id);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("setId", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * Carries nothing beyond the reference and stack trace, and reads no return value.
 */
public void registerPostCommitHandler() throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("registerPostCommitHandler", null, depth++);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("registerPostCommitHandler", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


/**
 * The tag names differ from the parameter names: group is sent as format, rev as filename, name as
 * location, store as store and update as isFlatTable. No return value is read.
 */
public void updateAccessDate(String group, String rev, String name, String store, boolean update) throws Exception
{

    MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
    int depth = 0;
    ser.encodeStart("bosBusinessObjectFile", null, depth++);
    encodeReference(ser, depth, cls);
    ser.encodeStart("updateAccessDate", null, depth++);
    ser.encodeString("format", depth, group);
    ser.encodeString("filename", depth, rev);
    ser.encodeString("location", depth, name);
    ser.encodeString("store", depth, store);
    ser.encodeBoolean("isFlatTable", depth, update);

    ser.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
    ser.encodeEnd("updateAccessDate", --depth);
    ser.encodeEnd("bosBusinessObjectFile", --depth);
    
    ser.reset();
    ser.decodeStart("bosBusinessObjectFile", depth++);

    if (remoteRef == null)
        remoteRef = ser.decodeString("remoteRef",depth);
    ser.decodeEnd("bosBusinessObjectFile", --depth);
}


}
