/*
 * Carries an error's reason text, short severity and int code; because it extends Exception it can
 * be thrown as well as sent through the binary and XML encodings in the order reason, severity,
 * errorCode.
 */
package com.calnera.jdl;

/** Error Structure */
public class bosError extends Exception implements java.io.Serializable {
    // Attributes
    // error message description
    public String reason;
    // error severity
    public short severity;
    // error code
    public int errorCode;
    // Contructor Methods

    public bosError() {
    }

    /**
     * The implicit super() leaves the inherited Exception message null, so getMessage() does not
     * return reason; read the field instead.
     */
    public bosError(String reason,
                    short severity,
                    int errorCode) {
        this.reason = reason;
        this.severity = severity;
        this.errorCode = errorCode;
    }

    /**
     * As with any Throwable, the stack trace is recorded when this constructor runs, so a decoded
     * error shows the decoding call site rather than where the error arose.
     */
    public bosError(com.calnera.jni.MatrixSerializable inter) throws Exception {
        this.reason = inter.decodeString();
        this.severity = inter.decodeShort();
        this.errorCode = inter.decodeInteger();
    }

    public void encode(com.calnera.jni.MatrixSerializable inter) throws Exception {
        inter.encodeString(this.reason);
        inter.encodeShort(this.severity);
        inter.encodeInteger(this.errorCode);
    }

    public bosError(MatrixXMLSerializable inter,
                    String _xlabel,
                    int _level) throws Exception {
        inter.decodeStart(_xlabel,_level++);
        this.reason = inter.decodeString("reason",_level);
        this.severity = inter.decodeShort("severity",_level);
        this.errorCode = inter.decodeInteger("errorCode",_level);
        _level--;
        inter.decodeEnd(_xlabel, _level);
    }


    public void encode(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        inter.encodeStart(_xlabel,null,_level++);
        inter.encodeString("reason",_level,this.reason);
        inter.encodeShort("severity",_level,this.severity);
        inter.encodeInteger("errorCode",_level,this.errorCode);
        _level--;
        inter.encodeEnd(_xlabel, _level);
    }
}
