/*
 * Walks a ProgramList through the inherited ListItr cursor, and obj() casts the current value to
 * Program.
 */
package matrix.db;

import matrix.util.ListItr;

public class ProgramItr extends ListItr {
    static final String RCSID = "$Id: ProgramItr.java.rca 1.3.14.1 Mon Aug  6 22:47:24 2007 devuser Experimental devuser $";

    public ProgramItr(ProgramList list) {
        super(list);
    }

    public Program obj() {
        return (Program) value();
    }
}
