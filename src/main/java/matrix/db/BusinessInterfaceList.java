package matrix.db;

import matrix.util.List;

public final class BusinessInterfaceList extends List<BusinessInterface> {
    @Deprecated
    public BusinessInterfaceList(int initialCapacity, int arg) {}

    public BusinessInterfaceList(int initialCapacity) {
        super(initialCapacity);
    }

    public BusinessInterfaceList() {}

    /**
     * Finds a business interface in this list that matches the specified name.
     * @param name
     * @return the matched business interface
     */
    public BusinessInterface find(String name) {
        // The name match and the result when nothing matches both come from the base list's _find.
        return _find(name);
    }
}
