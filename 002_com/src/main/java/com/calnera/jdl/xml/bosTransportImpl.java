/*
 * Moves files block by block with the same request pattern as the toolset class: each method
 * writes a cls and operation element pair holding its arguments and a stackTrace string, calls
 * reset(), then reads a cls element and, where there is a result, its returnVal child. An upload
 * goes startUpload, then putNextBlock per block, then endUpload; a download goes startDownload,
 * getNextBlock, then endDownload. The class keeps no transfer state, so the bosTransportInfoSt
 * returned by a start method is what the caller passes to every later call of that transfer.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;

public class bosTransportImpl extends bosErrorObjectImpl implements bosTransport {
    /**
     *  Constructor
     */
    public bosTransportImpl() throws Exception {
		super();
    }

    /**
     * Outer element name shared by every request and reply in this class.
     */
    private final String cls = "bosTransport";
    /**
     * Opens an upload for the given path and decodes the transfer descriptor from returnVal;
     * overWriteDestination is only forwarded as a boolean element.
     */
    public bosTransportInfoSt startUpload(MatrixSession session, String relativeFileNameAndPath, boolean overWriteDestination) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    // Depth goes 0→1→2 over the two encodeStart calls; arguments sit at 2, and the encodeEnd
	    // calls return it to 0 before decoding begins.
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("startUpload", null, d++);
	    ser.encodeString("relativeFileNameAndPath", d, relativeFileNameAndPath);
	    ser.encodeBoolean("overWriteDestination", d, overWriteDestination);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("startUpload", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosTransportInfoSt v = new bosTransportInfoSt(ser, "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    public void putNextBlock(MatrixSession session, bosTransportInfoSt info, bosFileTransportSt data) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("putNextBlock", null, d++);
	    // The descriptor goes under info and the block under data, each through its own encode at
	    // depth 2; the reply carries no value.
	    info.encode(ser, "info", d);
	    data.encode(ser, "data", d);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("putNextBlock", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    ser.decodeEnd(cls, --d);
    }

    /**
     * Closes an upload using the same descriptor and returns the client task array that bosArrays
     * reads from returnVal.
     */
    public bosClientTaskSt[] endUpload(MatrixSession session, bosTransportInfoSt info) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("endUpload", null, d++);
	    info.encode(ser, "info", d);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("endUpload", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosClientTaskSt[] v = bosArrays.bosClientTaskStArray( ser,  "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    public bosTransportInfoSt startDownload(MatrixSession session, String relativeFileNameAndPath) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("startDownload", null, d++);
	    ser.encodeString("relativeFileNameAndPath", d, relativeFileNameAndPath);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("startDownload", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosTransportInfoSt v = new bosTransportInfoSt(ser, "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    /**
     * Each call sends only the descriptor and returns one bosFileTransportSt decoded from
     * returnVal; no block position is tracked in this class.
     */
    public bosFileTransportSt getNextBlock(MatrixSession session, bosTransportInfoSt info) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("getNextBlock", null, d++);
	    info.encode(ser, "info", d);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("getNextBlock", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosFileTransportSt v = new bosFileTransportSt(ser, "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    public bosClientTaskSt[] endDownload(MatrixSession session, bosTransportInfoSt info, boolean deleteSource) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("endDownload", null, d++);
	    info.encode(ser, "info", d);
	    // deleteSource is written as a boolean after info, and the reply is read the same way as
	    // in endUpload.
	    ser.encodeBoolean("deleteSource", d, deleteSource);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("endDownload", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosClientTaskSt[] v = bosArrays.bosClientTaskStArray( ser,  "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

}
