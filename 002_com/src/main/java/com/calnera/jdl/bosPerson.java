/*
 * Declares person lookups against a MatrixSession: opening one by name, listing admin objects,
 * reading an access mask for a type, testing a role assignment and listing indirect security
 * contexts for a role.
 */
package com.calnera.jdl;

public interface bosPerson extends bosErrorObject {

  public bosPersonAttrbSt open(MatrixSession _session, String _name
      , boolean _allowAdaplet)
      throws Exception;

  public bosAdminObjSt[] list(MatrixSession _session
      , boolean _isHidden)
      throws Exception;

  public bosAccessMaskSt getAccessMask(MatrixSession _session, String _type)
      throws Exception;

  public boolean isAssigned(MatrixSession _session, String _name, String _role)
      throws Exception;

  public String[] getIndirectSecurityContexts(MatrixSession _session, String _role
      , boolean _includeInactive)
      throws Exception;

}
