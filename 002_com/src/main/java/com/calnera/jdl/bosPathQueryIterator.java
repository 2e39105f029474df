package com.calnera.jdl;

/**
 * Iterates over the results of a path query.
 */
public interface bosPathQueryIterator extends bosErrorObject
{
    /** The default page size of this iterator. */
    short get_pageSize() throws Exception;

    /**
     * Starts the path query.
     *
     * @param i_pathquery
     *        The bosPathQuerySt to use to find Paths of objects and relationships.
     * @param i_objectselects
     *        An array of selectables for the objects in each Path.
     * @param i_relationshipselects
     *        An array of selectables for the relationships in each Path.
     * @return
     *        The selected data.
     */
    public bosSelectObjectsDataSt start(
        bosPathQuerySt i_pathquery,
        String[] i_objectselects,
        String[] i_relationshipselects)
        throws Exception;

    /**
     * Used to retrieve objects.
     * @return
     *        The next selected data.
     */
    public bosSelectObjectsDataSt next() throws Exception;
}
