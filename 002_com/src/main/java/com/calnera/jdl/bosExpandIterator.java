/*
 * start takes the expand request and select lists; next takes no arguments, so it depends on state
 * the implementation keeps from start.
 */
package com.calnera.jdl;

public interface bosExpandIterator extends bosErrorObject
{
   short get_pageSize() throws Exception;

   bosSelectExpandSt start(bosExpandSt expand,
                              String[] objectSelects,
                              String[] relSelect,
                              String[] preciseExpandArgs,
                              String[] name) throws Exception;

   bosSelectExpandSt next( ) throws Exception;
}
