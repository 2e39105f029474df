/*
 * Declares association calls that each take a MatrixSession: open one by name, list entries with
 * or without hidden ones, and fetch a name array with a children flag.
 */
package com.calnera.jdl;

public interface bosAssociation extends bosErrorObject
{

  public bosAssociationAttrbSt open(MatrixSession ctx, String association_in)
                              throws Exception;
  public bosAdminObjSt[] list(MatrixSession ctx, boolean isGetHiddenObjects)
                              throws Exception;
  public String[] getPeopleInAssociation(MatrixSession ctx, String bos_in, boolean getChildren)
    throws Exception;
}
