package matrix.db;

import matrix.util.ListItr;

/**
   UnitItr is an iterator for a UnitList
 */
public class UnitItr extends ListItr {
    /** RCS Identifier */
    static final String RCSID="$Id: UnitItr.java.rca 1.1.1.1.3.2.1.2 Mon Aug  6 22:47:40 2007 jdoe Experimental jdoe $";

    /** Contructor */
    public UnitItr(UnitList list) {
        super(list);
    }

    /** Iterator's object */
    public Unit obj() {
        return ((Unit)value());
    }
}
