/*
 * Typed iterator over a BusinessTypeList. obj() casts the current ListItr value to BusinessType.
 */
package matrix.db;

import matrix.util.ListItr;

public class BusinessTypeItr extends ListItr {
    static final String RCSID = "$Id: BusinessTypeItr.java.rca 1.3.14.1 Mon Aug  6 22:47:51 2007 devuser Experimental devuser $";
    public BusinessTypeItr(BusinessTypeList list) { super(list); }
    public BusinessType obj() { return (BusinessType)value(); }
}
