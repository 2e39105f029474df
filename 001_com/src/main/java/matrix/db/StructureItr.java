/*
 * Iterates a StructureList, returning the current element cast to Structure.
 */
package matrix.db;

import matrix.util.ListItr;

public
class StructureItr extends ListItr
{
    public StructureItr( StructureList list ) {
        super( list );
    }

    public Structure obj() {
        return ( (Structure)value() );
    }
}
