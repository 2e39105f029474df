package com.calnera.jdl;

/**
 * <p>This interface provides a way of searching through the Events
 * of objects.  Besides next(), a bosObjectEventsIterator has init(),
 * used to set up the search, and purge(), used to destroy the search.
 */
public interface bosObjectEventsIterator extends bosErrorObject
{
    /** The default page size of this iterator. */
    short get_pageSize() throws Exception;

    /**
     * Initializes this iterator.
     *
     * @param i_objecttype
     *        A string specifying the type of object to search through.
     * @param i_name
     *        The name of an object.
     * @param i_revision
     *        The revision of an object.
     * @param i_startterdt
     *        A range of start date/times.
     * @param i_endterdt
     *        A range of end date/times.
     * @param i_eventtypes
     *        The event types to search for.
     * @param i_events
     *        The events to search for.
     * @param i_startdtascending
     *        Indicates whether to sort the result ascending or descending.
     * @param i_linkedtoobject
     *        Determines if a matching event needs to be linked to an object
     *        that matches the type, name or revision.
     * @param  i_includesubtypes
     *        Indicates whether to include subtypes in the search.
     * @param i_maxCount
     *        The maximum number of Events to be retrieved per iteration.
     * @param i_useenovia10backwardscompatibleobjectEventsbehavior
     *        Backward compatibility switch.
     */
    public void init(String i_objecttype,
                     String i_name,
                     String i_revision,
                     bosIntegerSt i_startterdt[],
                     bosIntegerSt i_endterdt[],
                     String i_eventtypes[],
                     String i_events[],
                     boolean i_startdtascending,
                     boolean i_linkedtoobject,
                     boolean i_includesubtypes,
                     int i_maxCount,
                     boolean i_useenovia10backwardscompatibleobjectEventsbehavior)
                            throws Exception;

    /**
     * Used to retrieve objects.
     * @return
     *        An array full of bosObjectEventSt objects.
     */
    public bosObjectEventSt[] next() throws Exception;

    /** Destroy the iterator. */
    public void purge() throws Exception;
}
