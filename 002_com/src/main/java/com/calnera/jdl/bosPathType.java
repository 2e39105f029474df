/*
 * Declares name-keyed lookups on path types, each taking the caller's MatrixSession and able to
 * throw any Exception. Results come back as bosPathTypeSt, bosPathTypeAttrbSt, bosProgramSt,
 * bosFormSt and bosIconSt structs or plain string arrays, and boolean flags choose whether hidden
 * or adaplet entries are included.
 */
package com.calnera.jdl;

public interface bosPathType extends bosErrorObject {

  public bosPathTypeAttrbSt open(MatrixSession _session, String _name
      , boolean _includeHidden)
      throws Exception;

  public bosPathTypeSt[] list(MatrixSession _session
      , boolean _includeAdaplet)
      throws Exception;

  public bosIconSt[] getIcons(MatrixSession _session, String[] _names)
      throws Exception;

  public bosPathTypeSt[] getChildren(MatrixSession _session, String _name
      , boolean _includeHidden)
      throws Exception;

  public String[] getParents(MatrixSession _session, String _name
      , boolean _includeHidden)
      throws Exception;

  /**
   * hasChildren and isAbstract answer with a single boolean and take no inclusion flags, unlike
   * the list-style lookups around them.
   */
  public boolean hasChildren(MatrixSession _session, String _name)
      throws Exception;

  public boolean isAbstract(MatrixSession _session, String _name)
      throws Exception;

  public bosProgramSt[] getMethods(MatrixSession _session, String _name
      , boolean _includeHidden, boolean _allowAdaplet)
      throws Exception;

  public String[] getAttributes(MatrixSession _session, String _name
      , boolean _allowAdaplet)
      throws Exception;

  public bosFormSt[] getForms(MatrixSession _session, String _name
      , boolean _includeAdaplet, boolean _includeAll, boolean _includeAdminProperties)
      throws Exception;

}
