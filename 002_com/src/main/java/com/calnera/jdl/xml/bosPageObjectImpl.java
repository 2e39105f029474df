package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;

/**
 * Client-side proxy for page objects: each call writes a request element named after the
 * operation, nested in a "bosPageObject" element, then reads the reply from the same serializer.
 */
public class bosPageObjectImpl extends bosErrorObjectImpl implements bosPageObject 
{
	public bosPageObjectImpl() throws Exception
    {
    }

    /**
     * Root element name for every request and reply. It must match the name the other side expects
     * for this class.
     */
    private final String cls = "bosPageObject" ;

    /**
     * Tells you if this web object exists.
     *
     * @param ms             MatrixSession
     * @param name           the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public boolean exists(MatrixSession ms, String name)
        throws Exception
    {
        // A new serializer per call, so no encode or decode state is carried from one request to
        // the next.
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        // The indent counter tracks nesting depth. Each encodeStart is paired with a decrement
        // before its encodeEnd, so it is back to 0 when the reply is read.
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("exists", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                // The caller's stack trace is sent only when the session asks for origin tracing.
                // Otherwise an empty string is sent, so the element is always present.
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("exists", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        // reset() ends the encode phase. The decode calls that follow read the reply, so encoding
        // after this point is out of order.
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The reply field names must match the ones the other side writes. Every method here
            // reads its result under "returnVal".
            boolean returnVal = serializer.decodeBoolean("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * Opens this web object.
     *
     * @param ms             MatrixSession
     * @param name           the name of the desired web object
     * @param lang           the language of the desired attributes
     * @param content        the content value sent with the request
     * @exception Exception   if the operation fails
     **/
    public bosPageObjectAttrbSt open(MatrixSession ms, String name, String lang, String content)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("open", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                serializer.encodeString("lang", indent, lang);
                serializer.encodeString("content", indent, content);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("open", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The attribute structure decodes itself from the reply at the current depth, under
            // "returnVal".
            bosPageObjectAttrbSt returnVal = new bosPageObjectAttrbSt(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * modifies the object definition in the database.
     *
     * @param ms             MatrixSession
     * @param pageattr       the structure containing the desired attribute values
     * @exception Exception   if the operation fails
     **/
    public void update(MatrixSession ms, bosPageObjectAttrbSt pageattr)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("update", null, indent ++) ;
                // The structure writes its own fields under a "pageattr" element, nested one level
                // inside "update".
                pageattr.encode(serializer, "pageattr", indent);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("update", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        // There is no return value, but the empty reply envelope is still read. This keeps the
        // request and its reply paired, and any error reported in the reply is surfaced there.
        serializer.decodeStart(cls, indent ++) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
    }
    /**
     * Lists all web objects in the database.
     *
     * @param ms             MatrixSession
     * @exception Exception   if the operation fails
     **/
    public String[] list(MatrixSession ms)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("list", null, indent ++) ;
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("list", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            String[] returnVal = bosArrays.bosStringArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * removes this web object
     *
     * @param ms             MatrixSession
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public void Remove(MatrixSession ms, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            // The element is "remove" in lower case, while the Java method is Remove. Renaming
            // either side does not change the wire name.
            serializer.encodeStart("remove", null, indent ++) ;
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("remove", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
    }
    /**
     * gets a web objects last modification time
     *
     * @param ms             MatrixSession
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public int getModificationTime(MatrixSession ms, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getModificationTime", null, indent ++) ;
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getModificationTime", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The time comes back as an int decoded from the reply. Its unit and epoch are
            // whatever the other side sends.
            int returnVal = serializer.decodeInteger("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * gets a web objects creation time
     *
     * @param ms             MatrixSession
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public int getCreationTime(MatrixSession ms, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getCreationTime", null, indent ++) ;
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getCreationTime", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            int returnVal = serializer.decodeInteger("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * gets a web objects MIME type
     *
     * @param ms             MatrixSession
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public String getMimeType(MatrixSession ms, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getMimeType", null, indent ++) ;
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getMimeType", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            String returnVal = serializer.decodeString("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * sets a web objects MIME type
     *
     * @param ms             MatrixSession
     * @param mimeType       the desired MIME type
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public void setMimeType(MatrixSession ms, String mimeType, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("setMimeType", null, indent ++) ;
                // Argument order on the wire is mimeType, then dbName, matching the parameter
                // order.
                serializer.encodeString("mimeType", indent, mimeType);
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("setMimeType", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
    }
    /**
     * gets a web objects data
     *
     * @param ms             MatrixSession
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public String getPageObjectData(MatrixSession ms, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getPageObjectData", null, indent ++) ;
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getPageObjectData", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            String returnVal = serializer.decodeString("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * sets a web objects data.
     *
     * @param ms             MatrixSession
     * @param data           the data
     * @param dbName         the name of the desired web object
     * @exception Exception   if the operation fails
     **/
    public void setPageObjectData(MatrixSession ms, String data, String dbName)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("setPageObjectData", null, indent ++) ;
                // The whole data string goes inline as one encoded element in the request.
                serializer.encodeString("data", indent, data);
                serializer.encodeString("dbName", indent, dbName);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("setPageObjectData", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
    }
}
