package matrix.db;

import java.util.Vector;

/**
 * The SignatureList class is the MATRIX signature list object that is used
 * to contain Signature items.
 *
 */
public class SignatureList extends Vector {
    public SignatureList( int initialSize, int increment ) {
        super( initialSize, increment );
    }
    public SignatureList( int initialSize ) {
        super( initialSize );
    }
    public SignatureList() {
    }

    /**
     * Typed overload; Vector's own addElement still accepts any object.
     */
    public void addElement( Signature signature ) {
        super.addElement( signature );
    }

    static final String RCSID = "$Id: SignatureList.java.rca 1.3.14.1 Mon Aug  6 22:47:35 2007 devuser Experimental devuser $";
}
