/*
 * Declares role queries over a MatrixSession: open reads one role by name, list and listTopLevel
 * enumerate roles, and the remaining methods take a role name.
 */
package com.calnera.jdl;

public interface bosRole extends bosErrorObject {
   public com.calnera.jdl.bosRoleAttrbSt open(com.calnera.jdl.MatrixSession session, java.lang.String roleName, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosAdminObjSt[] list(com.calnera.jdl.MatrixSession session, boolean flag) throws java.lang.Exception;
   /**
    * listTopLevel returns bare names, while list returns bosAdminObjSt entries.
    */
   public java.lang.String[] listTopLevel(com.calnera.jdl.MatrixSession session, boolean flag) throws java.lang.Exception;
   /**
    * getAssignments and getPGSCAssignments take identical parameters and both return
    * bosAssignmentSt arrays.
    */
   public com.calnera.jdl.bosAssignmentSt[] getAssignments(com.calnera.jdl.MatrixSession session, java.lang.String roleName, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosAssignmentSt[] getPGSCAssignments(com.calnera.jdl.MatrixSession session, java.lang.String roleName, boolean flag) throws java.lang.Exception;
   public boolean hasChildren(com.calnera.jdl.MatrixSession session, java.lang.String roleName) throws java.lang.Exception;
}
