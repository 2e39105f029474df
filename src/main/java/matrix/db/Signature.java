/*
 * Holds one signature's state as a read-only record: the package-private constructor fills every
 * field from a bosSignatureSt, and the getters only return those stored values, since nothing here
 * reads the struct again.
 */
package matrix.db;

import com.calnera.jdl.bosSignatureSt;

import java.io.Serializable;

public class Signature
    implements Serializable {
    /**
     * Only code in matrix.db can build one; the struct's sigComment field is what getComment
     * returns.
     */
    Signature(bosSignatureSt sig) {
        _name = sig.name;
        _isSigned = sig.isSigned;
        _isApproved = sig.isApproved;
        _isRejected = sig.isRejected;
        _isIgnored = sig.isIgnored;
        _signer = sig.signer;
        _comment = sig.sigComment;
    }

    public String getName () { return _name; }
    public String getSigner () { return _signer; }
    public String getComment () { return _comment; }
    public boolean isSigned () { return _isSigned; }
    public boolean isApproved () { return _isApproved; }
    public boolean isRejected () { return _isRejected; }
    public boolean isIgnored () { return _isIgnored; }

    private String _name;
    private String _signer;
    private String _comment;
    private boolean _isSigned;
    private boolean _isApproved;
    private boolean _isRejected;
    private boolean _isIgnored;
}
