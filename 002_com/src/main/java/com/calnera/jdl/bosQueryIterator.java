/*
 * Declares a query iterator whose start and next calls both return bosSelectObjectsDataSt,
 * alongside a short page-size getter.
 */
package com.calnera.jdl;

public interface bosQueryIterator extends bosErrorObject {

  public short get_pageSize() throws Exception;

  public bosSelectObjectsDataSt start(bosQuerySt _settings, String[] _selects
      , String[] _names)
      throws Exception;

  public bosSelectObjectsDataSt next() throws Exception;

}
