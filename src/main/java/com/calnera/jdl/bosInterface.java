/*
 * Declares the operations an implementation must provide: allocators and matching releasers for
 * many bos handle types, select-data fetches, and calls that return bosClientTaskSt arrays. It
 * also covers path and lattice-object edits and batch clone and revise calls. Many inputs and
 * results are bos…St value structs, such as the bosJavaMailSt returned by getJavaMailInfo and the
 * bosIntegerSt arrays taken by purge and the batch members. Every declaration from initInterface
 * onward takes a MatrixSession as its first argument.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

/**
 * An interface can extend only interfaces, so an implementation must also supply every member that
 * bosErrorObject declares.
 */
public interface bosInterface extends bosErrorObject
{
  /**
   * setStackTrace has two overloads: this one takes only the string, and the next also takes the
   * session. The getter and the XML accessors below take no session at all.
   */
  public void setStackTrace(java.lang.String jdo0) throws Exception, RemoteException;
  public void setStackTrace(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public java.lang.String getStackTrace() throws Exception, RemoteException;
  public boolean getOriginTrace() throws Exception, RemoteException;
  public java.lang.String getXMLStackTrace() throws Exception, RemoteException;
  public void setXMLStackTrace(java.lang.String jdo0) throws Exception, RemoteException;
  /**
   * getXML and setXML are a boolean get/set pair, in the same way that getXMLStackTrace and
   * setXMLStackTrace are a String pair.
   */
  public boolean getXML() throws Exception, RemoteException;
  public void setXML(boolean jdo0) throws Exception, RemoteException;
  public java.lang.String initInterface(MatrixSession session) throws Exception, RemoteException;
  public void quiesce(MatrixSession session,boolean jdo0) throws Exception, RemoteException;
  /**
   * Both getIDL and getSSL return a short rather than an int, so implementations must fit the
   * value into -32768 through 32767.
   */
  public short getIDL(MatrixSession session) throws Exception, RemoteException;
  public short getSSL(MatrixSession session) throws Exception, RemoteException;
  /**
   * The names are passed as bosStringSt wrappers rather than a plain String[], together with one
   * extra String, and the result is an array of bosTypeInfoSt.
   */
  public bosTypeInfoSt[] getTypeInfo(MatrixSession session,bosStringSt[] jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  /**
   * Both getSelect calls take a String[] and a bosStringSt[] and return one
   * bosSelectObjectsDataSt. getSelectPathData and getSelectFlatTableRowData below return the same
   * type but take their select list as a plain String[].
   */
  public bosSelectObjectsDataSt getSelectBusinessObjectData(MatrixSession session,java.lang.String[] jdo0,bosStringSt[] jdo1) throws Exception, RemoteException;
  public bosSelectObjectsDataSt getSelectRelationshipData(MatrixSession session,java.lang.String[] jdo0,bosStringSt[] jdo1) throws Exception, RemoteException;
  /**
   * The two bosStringSt[] arguments share a type and are separated only by the short. Swapping
   * jdo3 and jdo5 still compiles.
   */
  public bosSelectObjectsDataSt queryRelationshipData(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1,java.lang.String jdo2,bosStringSt[] jdo3,short jdo4,bosStringSt[] jdo5) throws Exception, RemoteException;
  /**
   * Both lock calls return bosClientTaskSt[]. lockFlatTableRowForUpdate, addInterface,
   * removeInterface, setAttributeValues and updateAccessList return the same type.
   */
  public bosClientTaskSt[] lockBusinessObjectForUpdate(MatrixSession session,java.lang.String[] jdo0) throws Exception, RemoteException;
  public bosClientTaskSt[] lockRelationshipForUpdate(MatrixSession session,java.lang.String[] jdo0) throws Exception, RemoteException;
  /**
   * allocExternalContext takes two strings and allocContext takes six. Both return bosContext, and
   * freeContext takes that same type back.
   */
  public bosContext allocExternalContext(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  public bosContext allocContext(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1,java.lang.String jdo2,java.lang.String jdo3,java.lang.String jdo4,java.lang.String jdo5) throws Exception, RemoteException;
  public void freeContext(MatrixSession session,bosContext jdo0) throws Exception, RemoteException;
  public bosActivity allocActivity(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1,java.lang.String jdo2,java.lang.String jdo3,java.lang.String jdo4) throws Exception, RemoteException;
  public void freeActivity(MatrixSession session,bosActivity jdo0) throws Exception, RemoteException;
  /**
   * Each type allocated from here through allocDimension has exactly one free member, and that
   * member takes that type. Some types have several allocators that all feed the same free member.
   * A few allocators, such as allocForm and allocBusinessObjectFile, also take a String.
   */
  public bosAssociation allocAssociation(MatrixSession session) throws Exception, RemoteException;
  public void freeAssociation(MatrixSession session,bosAssociation jdo0) throws Exception, RemoteException;
  public bosAttributeType allocAttributeType(MatrixSession session) throws Exception, RemoteException;
  public void freeAttributeType(MatrixSession session,bosAttributeType jdo0) throws Exception, RemoteException;
  public bosBusinessObject allocBusinessObject(MatrixSession session) throws Exception, RemoteException;
  public void freeBusinessObject(MatrixSession session,bosBusinessObject jdo0) throws Exception, RemoteException;
  public bosBusinessObjectFile allocBusinessObjectFile(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public void freeBusinessObjectFile(MatrixSession session,bosBusinessObjectFile jdo0) throws Exception, RemoteException;
  public bosBusinessInterface allocBusinessInterface(MatrixSession session) throws Exception, RemoteException;
  public void freeBusinessInterface(MatrixSession session,bosBusinessInterface jdo0) throws Exception, RemoteException;
  public bosBusinessType allocBusinessType(MatrixSession session) throws Exception, RemoteException;
  public void freeBusinessType(MatrixSession session,bosBusinessType jdo0) throws Exception, RemoteException;
  public bosCue allocCue(MatrixSession session) throws Exception, RemoteException;
  public void freeCue(MatrixSession session,bosCue jdo0) throws Exception, RemoteException;
  public bosFilter allocFilter(MatrixSession session) throws Exception, RemoteException;
  public void freeFilter(MatrixSession session,bosFilter jdo0) throws Exception, RemoteException;
  public bosForm allocForm(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public void freeForm(MatrixSession session,bosForm jdo0) throws Exception, RemoteException;
  public bosFormat allocFormat(MatrixSession session) throws Exception, RemoteException;
  public void freeFormat(MatrixSession session,bosFormat jdo0) throws Exception, RemoteException;
  public bosGroup allocGroup(MatrixSession session) throws Exception, RemoteException;
  public void freeGroup(MatrixSession session,bosGroup jdo0) throws Exception, RemoteException;
  public bosIconMail allocIconMail(MatrixSession session) throws Exception, RemoteException;
  /**
   * A second way to obtain a bosIconMail, taking an int and a String. Results from either
   * allocator go to the single freeIconMail.
   */
  public bosIconMail allocIconMailWithNumber(MatrixSession session,int jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  public void freeIconMail(MatrixSession session,bosIconMail jdo0) throws Exception, RemoteException;
  public bosLattice allocLattice(MatrixSession session) throws Exception, RemoteException;
  public void freeLattice(MatrixSession session,bosLattice jdo0) throws Exception, RemoteException;
  public bosLicense allocLicense(MatrixSession session) throws Exception, RemoteException;
  public void freeLicense(MatrixSession session,bosLicense jdo0) throws Exception, RemoteException;
  public bosLicenseMonitor allocLicenseMonitor(MatrixSession session) throws Exception, RemoteException;
  public void freeLicenseMonitor(MatrixSession session,bosLicenseMonitor jdo0) throws Exception, RemoteException;
  public bosMQLCommand allocMQLCommand(MatrixSession session) throws Exception, RemoteException;
  public void freeMQLCommand(MatrixSession session,bosMQLCommand jdo0) throws Exception, RemoteException;
  public bosLocation allocLocation(MatrixSession session) throws Exception, RemoteException;
  public void freeLocation(MatrixSession session,bosLocation jdo0) throws Exception, RemoteException;
  public bosPageObject allocPageObject(MatrixSession session) throws Exception, RemoteException;
  public void freePageObject(MatrixSession session,bosPageObject jdo0) throws Exception, RemoteException;
  public bosPerson allocPerson(MatrixSession session) throws Exception, RemoteException;
  public void freePerson(MatrixSession session,bosPerson jdo0) throws Exception, RemoteException;
  public bosPolicy allocPolicy(MatrixSession session) throws Exception, RemoteException;
  public void freePolicy(MatrixSession session,bosPolicy jdo0) throws Exception, RemoteException;
  /**
   * Three allocators return bosProgram, taking one, four and six strings respectively. freeProgram
   * accepts the result of any of them.
   */
  public bosProgram allocProgram(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public bosProgram allocProgramBO(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1,java.lang.String jdo2,java.lang.String jdo3) throws Exception, RemoteException;
  public bosProgram allocProgramBORel(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1,java.lang.String jdo2,java.lang.String jdo3,java.lang.String jdo4,java.lang.String jdo5) throws Exception, RemoteException;
  public void freeProgram(MatrixSession session,bosProgram jdo0) throws Exception, RemoteException;
  public bosQuery allocQuery(MatrixSession session) throws Exception, RemoteException;
  public void freeQuery(MatrixSession session,bosQuery jdo0) throws Exception, RemoteException;
  /**
   * Iterator allocators take a short argument. allocExpandIterator, allocPathQueryIterator and
   * allocFlatTableQueryIterator follow the same shape, and the last of these names the argument
   * mode.
   */
  public bosQueryIterator allocQueryIterator(MatrixSession session,short jdo0) throws Exception, RemoteException;
  public void freeQueryIterator(MatrixSession session,bosQueryIterator jdo0) throws Exception, RemoteException;
  public bosRelationshipQueryIterator allocRelationshipQueryIterator(MatrixSession session,short jdo0) throws Exception, RemoteException;
  public void freeRelationshipQueryIterator(MatrixSession session,bosRelationshipQueryIterator jdo0) throws Exception, RemoteException;
  public bosExpandIterator allocExpandIterator(MatrixSession session,short jdo0) throws Exception, RemoteException;
  public void freeExpandIterator(MatrixSession session,bosExpandIterator jdo0) throws Exception, RemoteException;
  public bosRelationship allocRelationship(MatrixSession session) throws Exception, RemoteException;
  public void freeRelationship(MatrixSession session,bosRelationship jdo0) throws Exception, RemoteException;
  public bosRelationshipType allocRelationshipType(MatrixSession session) throws Exception, RemoteException;
  public void freeRelationshipType(MatrixSession session,bosRelationshipType jdo0) throws Exception, RemoteException;
  public bosReport allocReport(MatrixSession session) throws Exception, RemoteException;
  public void freeReport(MatrixSession session,bosReport jdo0) throws Exception, RemoteException;
  public bosResourceObject allocResourceObject(MatrixSession session) throws Exception, RemoteException;
  public void freeResourceObject(MatrixSession session,bosResourceObject jdo0) throws Exception, RemoteException;
  public bosRole allocRole(MatrixSession session) throws Exception, RemoteException;
  public void freeRole(MatrixSession session,bosRole jdo0) throws Exception, RemoteException;
  public bosSet allocSet(MatrixSession session) throws Exception, RemoteException;
  public void freeSet(MatrixSession session,bosSet jdo0) throws Exception, RemoteException;
  public bosStore allocStore(MatrixSession session) throws Exception, RemoteException;
  public void freeStore(MatrixSession session,bosStore jdo0) throws Exception, RemoteException;
  public bosStructure allocStructure(MatrixSession session) throws Exception, RemoteException;
  public void freeStructure(MatrixSession session,bosStructure jdo0) throws Exception, RemoteException;
  public bosTable allocTable(MatrixSession session) throws Exception, RemoteException;
  public void freeTable(MatrixSession session,bosTable jdo0) throws Exception, RemoteException;
  public bosTip allocTip(MatrixSession session) throws Exception, RemoteException;
  public void freeTip(MatrixSession session,bosTip jdo0) throws Exception, RemoteException;
  public bosToolSet allocToolSet(MatrixSession session) throws Exception, RemoteException;
  public void freeToolSet(MatrixSession session,bosToolSet jdo0) throws Exception, RemoteException;
  public bosVersion allocVersion(MatrixSession session) throws Exception, RemoteException;
  public void freeVersion(MatrixSession session,bosVersion jdo0) throws Exception, RemoteException;
  /**
   * allocDefaultView takes nothing beyond the session, while allocView takes two strings. Both
   * return a bosView that freeView accepts.
   */
  public bosView allocDefaultView(MatrixSession session) throws Exception, RemoteException;
  public bosView allocView(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  public void freeView(MatrixSession session,bosView jdo0) throws Exception, RemoteException;
  /**
   * Sits among the allocators but returns a bosMQLResultSt struct rather than a handle, the same
   * result type as invokeClass.
   */
  public bosMQLResultSt XMLExchange(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public bosTransport allocTransport(MatrixSession session) throws Exception, RemoteException;
  public void freeTransport(MatrixSession session,bosTransport jdo0) throws Exception, RemoteException;
  public bosExpression allocExpression(MatrixSession session) throws Exception, RemoteException;
  public void freeExpression(MatrixSession session,bosExpression jdo0) throws Exception, RemoteException;
  public bosWebReport allocWebReport(MatrixSession session) throws Exception, RemoteException;
  public void freeWebReport(MatrixSession session,bosWebReport jdo0) throws Exception, RemoteException;
  public bosDimension allocDimension(MatrixSession session) throws Exception, RemoteException;
  public void freeDimension(MatrixSession session,bosDimension jdo0) throws Exception, RemoteException;
  public void writeString(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public byte[] classLoader(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  /**
   * The two bosStringSt[] arguments share a type, and so do the two Strings. Passing either pair
   * in the wrong position still compiles.
   */
  public bosMQLResultSt invokeClass(MatrixSession session,java.lang.String jdo0,bosStringSt[] jdo1,java.lang.String jdo2,bosStringSt[] jdo3,boolean jdo4) throws Exception, RemoteException;
  public java.lang.String getEnvValue(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public void logString(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public java.lang.String getComputedClassPath(MatrixSession session) throws Exception, RemoteException;
  public boolean isJPOTrace(MatrixSession session) throws Exception, RemoteException;
  /**
   * Takes five bosStringSt[] lists of one type, so only their position tells them apart. Returns
   * one bosJavaMailSt carrying six String fields.
   */
  public bosJavaMailSt getJavaMailInfo(MatrixSession session,bosStringSt[] jdo0,bosStringSt[] jdo1,bosStringSt[] jdo2,bosStringSt[] jdo3,bosStringSt[] jdo4) throws Exception, RemoteException;
  public bosMonitor allocMonitor(MatrixSession session) throws Exception, RemoteException;
  public bosObjectEventsIterator allocObjectEventsIterator(MatrixSession session) throws Exception, RemoteException;
  public bosPathQueryIterator allocPathQueryIterator(MatrixSession session,short jdo0) throws Exception, RemoteException;
  public bosPathType allocPathType(MatrixSession session) throws Exception, RemoteException;
  public bosNamedUserLicense allocNamedUserLicense(MatrixSession session) throws Exception, RemoteException;
  public java.lang.String[] listAllUniqueKeys(MatrixSession session) throws Exception, RemoteException;
  public java.lang.String[] listUniqueKeys(MatrixSession session,java.lang.String jdo0,boolean jdo1,boolean jdo2) throws Exception, RemoteException;
  /**
   * The integer lists arrive as bosIntegerSt[] rather than int[]. Each element is an object
   * reference that can be null, which an int[] entry cannot be.
   */
  public void purge(MatrixSession session,java.lang.String jdo0,java.lang.String[] jdo1,bosIntegerSt[] jdo2,bosIntegerSt[] jdo3,java.lang.String[] jdo4,java.lang.String[] jdo5) throws Exception, RemoteException;
  /**
   * purgeCEStamp takes a single second String, while purgeCEStamps takes a String[] in that
   * position.
   */
  public void purgeCEStamp(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  public void purgeCEStamps(MatrixSession session,java.lang.String jdo0,java.lang.String[] jdo1) throws Exception, RemoteException;
  public bosClientTaskSt[] addInterface(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  public bosClientTaskSt[] removeInterface(MatrixSession session,java.lang.String jdo0,java.lang.String jdo1) throws Exception, RemoteException;
  public java.lang.String convertServerTime(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public boolean getMxTraceFlag(MatrixSession session,java.lang.String jdo0) throws Exception, RemoteException;
  public java.lang.String getCurrentTime(MatrixSession session) throws Exception, RemoteException;
  public bosFlatTableQueryIterator allocFlatTableQueryIterator(MatrixSession session, short mode) throws Exception, RemoteException;
  public bosFlatTableRow allocFlatTableRow(MatrixSession session) throws Exception, RemoteException;
  public bosSelectDataLoader allocSelectDataLoader(MatrixSession session) throws Exception, RemoteException;
  /**
   * The six date and time parts are separate ints in year, month, day, hour, minute, second order.
   * A swapped pair still compiles.
   */
  public String convertTime(MatrixSession session, int year, int month, int day, int hour, int minute, int second) throws Exception, RemoteException;
  public bosClientTaskSt[] lockFlatTableRowForUpdate(MatrixSession session, String tableName, int option, String[] rowIds) throws Exception, RemoteException;
  public bosSelectObjectsDataSt getSelectPathData(MatrixSession session, String[] pathIds, String[] selects, boolean flag) throws Exception, RemoteException;
  public bosLatticeObjectsSt removeLatticeObjects(MatrixSession session, String[] objectIds, boolean firstFlag, boolean secondFlag) throws Exception, RemoteException;
  public void deletePath(MatrixSession session, String pathId, boolean flag) throws Exception, RemoteException;
  /**
   * The signature places no bound on count, so zero or negative values reach the implementation
   * unchanged.
   */
  public String[] generateUUIDList(MatrixSession session, int count) throws Exception, RemoteException;
  public String[] getAttributes(MatrixSession session, String adminType, String name, boolean flag) throws Exception, RemoteException;
  public String[] getParents(MatrixSession session, String adminType, String name, boolean flag) throws Exception, RemoteException;
  public bosPathTypeSt[] getPathChildren(MatrixSession session, String name, boolean flag) throws Exception, RemoteException;
  public boolean hasChildren(MatrixSession session, String adminType, String name) throws Exception, RemoteException;
  public void modifyPath(MatrixSession session, String pathId, bosPathElementSt[] elements, bosAttrLiteSt[] attributes) throws Exception, RemoteException;
  public bosUniqueKeySt openUniqueKey(MatrixSession session, String name) throws Exception, RemoteException;
  public bosClientTaskSt[] setAttributeValues(MatrixSession session, String objectId, bosAttrLiteSt[] attributes) throws Exception, RemoteException;
  /**
   * operation and scope are both short, and user, key and access are all String. Only position
   * distinguishes them.
   */
  public bosClientTaskSt[] updateAccessList(MatrixSession session, bosQuerySt query, String[] objectIds, short operation, short scope, String user, String key, String access, boolean flag) throws Exception, RemoteException;
  public bosSelectObjectsDataSt getSelectFlatTableRowData(MatrixSession session, String tableName, int option, boolean firstFlag, String[] rowIds, String[] selects, boolean secondFlag) throws Exception, RemoteException;
  public bosLatticeObjectsSt getDeletedBusinessObjects(MatrixSession session, String vaultName, String timeStamp) throws Exception, RemoteException;

  /**
   * From here the declarations repeat public abstract, which interface methods carry implicitly,
   * and declare only Exception. RemoteException is a subclass of Exception, so an implementation
   * may still throw it, and callers that catch Exception receive it.
   */
  public abstract bosLatticeObjectsSt getDeletedRelationships(MatrixSession session, String vaultName, String timeStamp)
    throws Exception;

  public abstract boolean checkCEStampOnLatticeObject(MatrixSession session, String objectId, String stamp, boolean flag)
    throws Exception;

  /**
   * The plural form takes objectIds and stamps as two separate String[] arrays, and nothing in the
   * signature ties their lengths together. It returns bosLatticeObjectsSt, the same type as
   * removeLatticeObjects and the two getDeleted members.
   */
  public abstract bosLatticeObjectsSt checkCEStampOnLatticeObjects(MatrixSession session, String[] objectIds, String[] stamps, boolean flag)
    throws Exception;

  public abstract void updateCEStampOnLatticeObject(MatrixSession session, String objectId, boolean flag)
    throws Exception;

  public abstract void setUpdateStampOnLatticeObject(MatrixSession session, String objectId, String stamp, boolean flag)
    throws Exception;

  /**
   * addPath takes its inputs bundled in one bosAddPathParamsSt and returns a String. modifyPath
   * and deletePath take loose arguments instead.
   */
  public abstract String addPath(MatrixSession session, bosAddPathParamsSt params)
    throws Exception;

  public abstract void deleteAllPaths(MatrixSession session, String objectId, String pathType, boolean flag)
    throws Exception;

  public abstract void setIndexConfig(MatrixSession session, String config)
    throws Exception;

  public abstract void setIndexConfigCustom(MatrixSession session, String config)
    throws Exception;

  public abstract String getTraceTypes(MatrixSession session)
    throws Exception;

  public abstract boolean validateItemInSequence(MatrixSession session, String sequence, String item)
    throws Exception;

  public abstract void getJdbcInfo(MatrixSession session)
    throws Exception;

  /**
   * Takes sixteen arguments after the session, in an object half followed by a relationship half,
   * ending with one bosGlobalCloneInfoSt. properties and relationshipProperties are both
   * bosComposeePropertySt[], propertyCounts and relationshipPropertyCounts are both
   * bosIntegerSt[], and attributes and relationshipAttributes are both bosAttrLiteSt[]. A swap
   * between the halves therefore still compiles. Returns bosNameValueSt[].
   */
  public abstract bosNameValueSt[] batchClone(MatrixSession session, String[] objectIds, bosObjectCloneInfoSt[] cloneInfos, bosComposeePropertySt[] properties, bosIntegerSt[] propertyCounts, bosAttrLiteSt[] attributes, int objectOptions, String[] objectSelects, bosCloneRelInfoSt[] relationshipInfos, String[] relationshipIds, int relationshipOptions, String[] relationshipKeys, String[] relationshipSelects, bosComposeePropertySt[] relationshipProperties, bosIntegerSt[] relationshipPropertyCounts, bosAttrLiteSt[] relationshipAttributes, bosGlobalCloneInfoSt globalCloneInfo)
    throws Exception;

  /**
   * Has the same sixteen-argument layout as batchClone and still takes a bosGlobalCloneInfoSt. The
   * only differences are bosObjectReviseInfoSt[] and bosReviseRelInfoSt[] in place of the clone
   * info arrays.
   */
  public abstract bosNameValueSt[] batchRevise(MatrixSession session, String[] objectIds, bosObjectReviseInfoSt[] reviseInfos, bosComposeePropertySt[] properties, bosIntegerSt[] propertyCounts, bosAttrLiteSt[] attributes, int objectOptions, String[] objectSelects, bosReviseRelInfoSt[] relationshipInfos, String[] relationshipIds, int relationshipOptions, String[] relationshipKeys, String[] relationshipSelects, bosComposeePropertySt[] relationshipProperties, bosIntegerSt[] relationshipPropertyCounts, bosAttrLiteSt[] relationshipAttributes, bosGlobalCloneInfoSt globalCloneInfo)
    throws Exception;

  /**
   * Compared with batchClone, this adds parentIds and vaultName and uses one options int and one
   * selects list. It has no relationshipOptions, relationshipKeys, relationshipSelects or global
   * clone info.
   */
  public abstract bosNameValueSt[] batchCloneUnder(MatrixSession session, String[] objectIds, String[] parentIds, bosObjectCloneInfoSt[] cloneInfos, bosComposeePropertySt[] properties, bosIntegerSt[] propertyCounts, bosAttrLiteSt[] attributes, String vaultName, int options, String[] selects, bosCloneRelInfoSt[] relationshipInfos, String[] relationshipIds, bosComposeePropertySt[] relationshipProperties, bosIntegerSt[] relationshipPropertyCounts, bosAttrLiteSt[] relationshipAttributes)
    throws Exception;
}
