/*
 * Iterates a BusinessObjectList, relying entirely on behavior inherited from ListItr.
 */
package matrix.db;

import matrix.util.ListItr;

public final class BusinessObjectItr extends ListItr<BusinessObject> {
    public BusinessObjectItr(BusinessObjectList bol) {
        super(bol);
    }
}
