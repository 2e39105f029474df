/*
 * Contract for looking up a named entry and its units through a MatrixSession. open returns a
 * bosDimensionSt, the three unit getters return bosUnitSt values, and list and getAttributeTypes
 * take an includeHidden flag that decides whether hidden entries are returned.
 */
package com.calnera.jdl;

public interface bosDimension extends bosErrorObject
{
   String[] getAttributeTypes(MatrixSession session, String name,
                               String unitName, boolean includeHidden)
         throws Exception;
   bosDimensionSt open (MatrixSession session, String name, String unitName)
         throws Exception;
   bosUnitSt[] getUnits (MatrixSession session, String name, String symbolicUnit,
                               boolean getDeltaUnits)
         throws Exception;
   bosUnitSt getDefaultUnit (MatrixSession session, String name,
                               String symbolicUnit)
         throws Exception;
   bosUnitSt getSystemUnit (MatrixSession session, String name,
                               String unitName, String fromSystem, String unitSymb)
         throws Exception;
   bosAdminObjSt[] list(MatrixSession session, String name,
                                  boolean includeHidden)
         throws Exception;
}
