/*
 * Pages through relationship query results: start takes a bosQuerySt and two selectable arrays,
 * and next takes no arguments, so whatever it continues from is held by the implementing object.
 */
package com.calnera.jdl;

public interface bosRelationshipQueryIterator extends bosErrorObject {
   public short get_pageSize() throws java.lang.Exception;
   public com.calnera.jdl.bosSelectObjectsDataSt start(com.calnera.jdl.bosQuerySt query, java.lang.String[] firstSelectables, java.lang.String[] secondSelectables) throws java.lang.Exception;
   public com.calnera.jdl.bosSelectObjectsDataSt next() throws java.lang.Exception;
}
