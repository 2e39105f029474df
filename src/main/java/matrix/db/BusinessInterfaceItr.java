/*
 * Iterates a BusinessInterfaceList or any generic list of BusinessInterface, and obj() returns
 * whatever the inherited value() yields, typed as BusinessInterface.
 */
package matrix.db;

import matrix.util.List;
import matrix.util.ListItr;

public final class BusinessInterfaceItr extends ListItr<BusinessInterface> {
    public BusinessInterfaceItr(BusinessInterfaceList list) {
        super(list);
    }

    public BusinessInterfaceItr(List<BusinessInterface> list) {
        super(list);
    }

    @Override
    public BusinessInterface obj() {
        return value();
    }
}
