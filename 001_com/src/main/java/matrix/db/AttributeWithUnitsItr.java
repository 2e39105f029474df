/*
 * Walks an AttributeWithUnitsList, with obj() casting the inherited cursor's current value to
 * AttributeWithUnits.
 */
package matrix.db;

import matrix.util.ListItr;

/**
 * @exclude
 */
public class AttributeWithUnitsItr extends ListItr {
    public AttributeWithUnitsItr(AttributeWithUnitsList list) {
        super(list);
    }

    public AttributeWithUnits obj() {
        // The cast fails on any other element type.
        return (AttributeWithUnits) value();
    }
    static final String RCSID =
        "$Id";
}

// AttributeWithUnitsItr.java ends here.
