package matrix.db;

import matrix.util.ListItr;

/**
 * An ExpandRelationshipItr is an iterator object for a list of ExpandRelationship objects.
 */
public final class ExpandRelationshipItr extends ListItr<ExpandRelationship>
{
    /**
     * Constructs an ExpandRelationshipItr object for the specified list.
     *
     * @param list an ExpandRelationshipList object
     */
    public ExpandRelationshipItr(ExpandRelationshipList list) {
        super(list);
    }


    /**
     * Returns the ExpandRelationship object that the iterator is positioned on.
     */
    @Override
    public ExpandRelationship obj() {
        // Narrows the untyped value from ListItr to ExpandRelationship; the result is whatever
        // element the iterator currently sits on, so call it only while positioned on one.
        return super.value();
    }


} /* ExpandRelationshipItr Class */
