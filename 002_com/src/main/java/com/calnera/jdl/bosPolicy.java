/*
 * Declares policy lookups on a MatrixSession: open by name, list, fetch icons, and build a
 * revision string from a sequence plus major and minor integers.
 */
package com.calnera.jdl;

public interface bosPolicy extends bosErrorObject {

  public bosPolicyAttrbSt open(MatrixSession _session, String _name)
      throws Exception;

  public bosAdminObjSt[] list(MatrixSession _session
      , boolean _isHidden)
      throws Exception;

  public bosIconSt[] getIcons(MatrixSession _session)
      throws Exception;

  public String getRevisionString(MatrixSession _session, String _revisionSeq
      , int _major, int _minor)
      throws Exception;

}
