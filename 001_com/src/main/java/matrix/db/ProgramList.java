/*
 * A List of Program entries with typed add and remove, a deep-copying constructor and a lookup by
 * name.
 */
package matrix.db;

import matrix.util.List;

public class ProgramList extends List {
    public ProgramList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    public ProgramList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * Sizes the new list to the source's count, then adds a Program copy-constructed from each
     * element, so changes to these copies do not touch the source list.
     */
    public ProgramList(ProgramList programs) {
        super(programs.size());
        for (ProgramItr itr = new ProgramItr(programs); itr.next();) {
            addElement(new Program(itr.obj()));
        }
    }

    public ProgramList() {
    }

    public void addElement(Program obj) {
        super.addElement(obj);
    }

    public void removeElement(Program obj) {
        super.removeElement(obj);
    }

    /**
     * Returns the first Program whose getName equals name, or null if none matches; a null name
     * throws NullPointerException on the first element.
     */
    public Program find(String name) {
        Program result = null;
        ProgramItr itr = new ProgramItr(this);
        while (itr.next()) {
            if(name.equals(itr.obj().getName())) {
                result = itr.obj();
                break;
            }
        }
        return result;
    }
}
