/*
 * Declares attribute-type calls that each take a MatrixSession: open one by name, fetch its
 * dimension as an admin entry, and list entries with hidden ones optionally included.
 */
package com.calnera.jdl;

public interface bosAttributeType extends bosErrorObject
{
  public bosAttributeTypeAttrbSt open(MatrixSession ctx, String bos_in)
                              throws Exception;
  public bosAdminObjSt getDimension(MatrixSession ctx, String bos_in)
                              throws Exception;
  public bosAdminObjSt[] list(MatrixSession ctx, boolean isGetHiddenObjects)
                              throws Exception;
}
