/*
 * Walks a PolicyList through the inherited ListItr cursor, and obj() casts the current value to
 * Policy.
 */
package matrix.db;

import matrix.util.ListItr;

public class PolicyItr extends ListItr {
    static final String RCSID = "$Id: PolicyItr.java.rca 1.3.14.1 Mon Aug  6 22:47:44 2007 devuser Experimental devuser $";

    public PolicyItr(PolicyList list) {
        super(list);
    }

    public Policy obj() {
        return (Policy) value();
    }
}
