/*
 * Declares named-query operations on a MatrixSession: open, update, create, remove, rename and
 * list, plus four evaluation calls that differ in what they return: a business-object result,
 * selected data, a query set or a named set.
 */
package com.calnera.jdl;

public interface bosQuery extends bosErrorObject {

  public bosQuerySt open(MatrixSession _session, String _name) throws Exception;

  public void update(MatrixSession _session, String _name, bosQuerySt _query)
   throws Exception;

  public void Create(MatrixSession _session, String _name) throws Exception;

  public void Remove(MatrixSession _session, String _name) throws Exception;

  public void rename(MatrixSession _session, String _name, String _newName)
   throws Exception;

  public String[] list(MatrixSession _session) throws Exception;

  public bosBusinessObjectReturnSt evaluate(MatrixSession _session
      , String _name, bosActiveVisualsSt _originalSt, bosQuerySt _newSettings)
      throws Exception;

  public bosSelectObjectsDataSt evaluateSelect(MatrixSession _session
      , String _name, bosQuerySt _settings, String[] _selects)
      throws Exception;

  public bosQuerySetSt evaluateIntoSet(MatrixSession _session, String _name
      , bosQuerySt _settings)
      throws Exception;

  /**
   * The item count, starting index and selection depth are shorts, so values above 32767 cannot be
   * passed without a narrowing cast.
   */
  public bosBusinessObjectReturnSt evaluateIntoNamedSet(MatrixSession _session
      , String _name, bosQuerySt _settings, boolean _retval, String _setName
      , short _numItems, short _initialItemIndex, short _selectionDepth
      , bosActiveVisualsSt _inputOutput)
      throws Exception;

}
