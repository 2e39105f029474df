/*
 * Declares the remote table operations, each of which may fail with a general Exception or an RMI
 * RemoteException. The first group reads and sets the error trace text and whether it is XML. From
 * open onward every method takes a MatrixSession first and mostly addresses a table by name and
 * contextUser. The data records tie the methods together: open returns the bosTableAttrbSt that
 * update and setTable accept, getTableDefinition returns column definitions, populate returns
 * rows, and the two edit methods take an edit record and return a bosTableCellDataSt.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosTable extends bosErrorObject
{
  void setStackTrace(String stackTrace) throws Exception, RemoteException;
  /**
   * Same as the one-argument form but also receives the session.
   */
  void setStackTrace(MatrixSession session, String stackTrace) throws Exception, RemoteException;

  String getStackTrace() throws Exception, RemoteException;
  boolean getOriginTrace() throws Exception, RemoteException;

  String getXMLStackTrace() throws Exception, RemoteException;
  void setXMLStackTrace(String XMLStackTrace) throws Exception, RemoteException;
  boolean getXML() throws Exception, RemoteException;
  void setXML(boolean xml) throws Exception, RemoteException;

  /**
   * The attribute record returned here has the same type update takes back, so a caller can open,
   * change fields and update.
   */
  bosTableAttrbSt open(MatrixSession session, String name, String contextUser) throws Exception, RemoteException;
  void update(MatrixSession session, String name, String contextUser, bosTableAttrbSt attributes) throws Exception, RemoteException;
  void Remove(MatrixSession session, String name, String contextUser) throws Exception, RemoteException;
  bosStringSt[] getDerivatives(MatrixSession session, String name, String contextUser) throws Exception, RemoteException;
  void rename(MatrixSession session, String name, String contextUser, String newName) throws Exception, RemoteException;
  /**
   * Lists table names as bosStringSt entries; global is the only filter this signature offers.
   */
  bosStringSt[] list(MatrixSession session, boolean global) throws Exception, RemoteException;
  void Create(MatrixSession session, String name, String contextUser, bosTableSt table) throws Exception, RemoteException;
  bosTableSt createCopy(MatrixSession session, String sourceTable, String sourceUser, String targetTable) throws Exception, RemoteException;
  boolean exists(MatrixSession session, String name, String contextUser) throws Exception, RemoteException;
  bosTableColumnSt[] getTableDefinition(MatrixSession session, String name, String contextUser, boolean includeExpressions) throws Exception, RemoteException;
  /**
   * Returns one bosTableDataSt per row, each pairing a business object with its cells.
   */
  bosTableDataSt[] populate(MatrixSession session, bosTableSt tableInfo, String contextUser, bosActiveVisualsSt columns, String[] filters) throws Exception, RemoteException;
  /**
   * Takes explicit relationship instances rather than the string filters that populate uses.
   */
  bosTableRelationSt[] populateRel(MatrixSession session, bosTableSt tableInfo, String contextUser, bosActiveVisualsSt columns, bosRelInstanceSt[] relationship) throws Exception, RemoteException;
  /**
   * Combines expansion and population; the depth is a short nLevel, and the path and node
   * behaviour are chosen by the three extra flags.
   */
  bosTableRelationSt[] expandAndPopulate(MatrixSession session, bosTableSt tableInfo, String contextUser, bosActiveVisualsSt columns, String[] filters, boolean keepPathHeld, boolean top, short nLevel, boolean forceMultiNode) throws Exception, RemoteException;
  /**
   * editCellAttribute and editCellDescription share a shape: both take the columns and an edit
   * record and return one bosTableCellDataSt.
   */
  bosTableCellDataSt editCellAttribute(MatrixSession session, String userNameString, String contextUser, bosActiveVisualsSt columns, bosTableEditAttrSt table) throws Exception, RemoteException;
  bosTableCellDataSt editCellDescription(MatrixSession session, String userNameString, String contextUser, bosActiveVisualsSt columns, bosTableEditDescriptionSt table) throws Exception, RemoteException;
  bosTableSt getTable(MatrixSession session, String sourcePath, String contextUser) throws Exception, RemoteException;
  void setTable(MatrixSession session, bosTableSt targetTable, bosTableAttrbSt attributes) throws Exception, RemoteException;
}
