/*
 * Contract for an administration object that works through a MatrixSession. It opens, lists,
 * creates, copies, renames and removes entries, tests whether one exists, and reads or writes a
 * bosVisualCueSt. Every method may throw any Exception, and the error-trace switches come from
 * bosErrorObject.
 */
package com.calnera.jdl;

public interface bosCue extends bosErrorObject
{
   bosCueAttrbSt open(MatrixSession session, String name, String attrbName)
      throws Exception;
   void Remove(MatrixSession session, String name, String nameTo)
      throws Exception;
   void rename(MatrixSession session, String nameFrom, String nameTo,
                  String owner)
      throws Exception;
   bosAdminObjSt[] list(MatrixSession session, boolean resultSet)
      throws Exception;
   void Create(
      MatrixSession session,
      String workFrom,
      String workTo,
      bosVisualCueSt visualCue)
      throws Exception;
   bosVisualCueSt createCopy(
      MatrixSession session,
      String workFrom,
      String workTo,
      String extType)
      throws Exception;
   boolean exists(MatrixSession session, String workFrom, String workTo)
      throws Exception;
   bosVisualCueSt getVisualCue(MatrixSession session, String workFrom, String workTo)
      throws Exception;
   /**
    * Unlike Create, exists and getVisualCue, this takes no workFrom/workTo pair, only the session
    * and the struct.
    */
   void setVisualCue(
      MatrixSession session,
      bosVisualCueSt visualCue)
      throws Exception;
}
