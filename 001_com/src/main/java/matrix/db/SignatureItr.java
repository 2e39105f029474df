package matrix.db;

import matrix.util.ListItr;

/**
 * The SignatureItr class is the SignatureList iterator that can be used to
 * step through a list of signatures.
 *
 */
public class SignatureItr extends ListItr {
    /**
     * Iterates a SignatureList; obj casts the current entry to Signature.
     */
    public SignatureItr( SignatureList signatureList ) {
        super( signatureList );
    }
    public Signature obj() {
        return (Signature)value();
    }

    static final String RCSID = "$Id: SignatureItr.java.rca 1.3.14.1 Mon Aug  6 22:47:23 2007 devuser Experimental devuser $";
}
