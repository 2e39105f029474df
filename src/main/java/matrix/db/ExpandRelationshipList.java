/*
 * Holds ExpandRelationship objects, such as those an Expansion builds, and each constructor passes
 * at most a starting capacity on to the superclass.
 */
package matrix.db;

import matrix.util.List;

public final
class        ExpandRelationshipList
    extends  List<ExpandRelationship>
{
    /**
     * @deprecated use ExpandRelationshipList(int) instead
     */
    @Deprecated
    public
    ExpandRelationshipList(int capacity, int capacityIncrement)
    {
        super();
    }

    public
    ExpandRelationshipList(int capacity)
    {
        super(capacity);
    }

    public
    ExpandRelationshipList()
    {
        super();
    }

}
