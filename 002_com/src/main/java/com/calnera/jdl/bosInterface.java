/*
 * Declares the main service contract a client uses, always through a MatrixSession, to reach the
 * server side of the system. It covers interface setup and quiescing, bulk select reads, locking
 * and change stamps on lattice objects, path editing, and a long run of alloc/free pairs that hand
 * out handles for admin and data objects. It also covers class loading and invocation, tracing and
 * time helpers, purging, unique keys, type hierarchy lookups, and batch clone and revise. Every
 * method may throw Exception, so a failure in any step surfaces as an exception to the caller.
 */
package com.calnera.jdl;

/**
 * Every method here takes the MatrixSession as its first argument, so no call can be made without
 * a session in hand. The interface extends bosErrorObject, as do the sibling interfaces, so error
 * handling is shared across them.
 */
public abstract interface bosInterface
  extends bosErrorObject
{
  public abstract String initInterface(MatrixSession session)
    throws Exception;
  
  /**
   * One call both switches quiescing on and off; the value of enable picks the direction.
   */
  public abstract void quiesce(MatrixSession session, boolean enable)
    throws Exception;
  
  public abstract short getIDL(MatrixSession session)
    throws Exception;
  
  public abstract short getSSL(MatrixSession session)
    throws Exception;
  
  /**
   * Takes a batch of type names and a single option string for the whole batch, and returns an
   * array of bosTypeInfoSt.
   */
  public abstract bosTypeInfoSt[] getTypeInfo(MatrixSession session, String[] typeNames, String option)
    throws Exception;
  
  /**
   * This method and the three after it all return bosSelectObjectsDataSt, so one reader can handle
   * business object, relationship, path and flat table row results. Each pairs an id array with an
   * array of select expressions.
   */
  public abstract bosSelectObjectsDataSt getSelectBusinessObjectData(MatrixSession session, String[] objectIds, String[] selects, boolean flag)
    throws Exception;
  
  public abstract bosSelectObjectsDataSt getSelectRelationshipData(MatrixSession session, String[] relationshipIds, String[] selects, boolean flag)
    throws Exception;
  
  public abstract bosSelectObjectsDataSt getSelectPathData(MatrixSession session, String[] pathIds, String[] selects, boolean flag)
    throws Exception;
  
  /**
   * Picks relationships by type and vault patterns plus a where clause rather than by ids. The
   * limit is a short, so the largest limit a caller can pass is 32767.
   */
  public abstract bosSelectObjectsDataSt queryRelationshipData(MatrixSession session, String typePattern, String vaultPattern, String whereClause, String[] selects, short limit, String[] sortKeys)
    throws Exception;
  
  /**
   * A flat table row is named by the table name together with the int option, not by the table
   * name alone; the same pair appears in lockFlatTableRowForUpdate.
   */
  public abstract bosSelectObjectsDataSt getSelectFlatTableRowData(MatrixSession session, String tableName, int option, boolean firstFlag, String[] rowIds, String[] selects, boolean secondFlag)
    throws Exception;
  
  /**
   * The three lock methods return bosClientTaskSt arrays instead of void. addInterface,
   * removeInterface, setAttributeValues and updateAccessList return the same type.
   */
  public abstract bosClientTaskSt[] lockBusinessObjectForUpdate(MatrixSession session, String[] objectIds)
    throws Exception;
  
  public abstract bosClientTaskSt[] lockRelationshipForUpdate(MatrixSession session, String[] relationshipIds)
    throws Exception;
  
  public abstract bosClientTaskSt[] lockFlatTableRowForUpdate(MatrixSession session, String tableName, int option, String[] rowIds)
    throws Exception;
  
  /**
   * Deleted business objects and relationships are asked for per vault and after a time stamp that
   * is passed as a String, not as a date type.
   */
  public abstract bosLatticeObjectsSt getDeletedBusinessObjects(MatrixSession session, String vaultName, String timeStamp)
    throws Exception;
  
  public abstract bosLatticeObjectsSt getDeletedRelationships(MatrixSession session, String vaultName, String timeStamp)
    throws Exception;
  
  /**
   * The single-object check returns a plain boolean. The batch form that follows pairs objectIds
   * with a stamps array and returns a bosLatticeObjectsSt.
   */
  public abstract boolean checkCEStampOnLatticeObject(MatrixSession session, String objectId, String stamp, boolean flag)
    throws Exception;
  
  public abstract bosLatticeObjectsSt checkCEStampOnLatticeObjects(MatrixSession session, String[] objectIds, String[] stamps, boolean flag)
    throws Exception;
  
  /**
   * updateCEStampOnLatticeObject takes no stamp value at all. setUpdateStampOnLatticeObject, by
   * contrast, writes the stamp the caller supplies.
   */
  public abstract void updateCEStampOnLatticeObject(MatrixSession session, String objectId, boolean flag)
    throws Exception;
  
  public abstract void setUpdateStampOnLatticeObject(MatrixSession session, String objectId, String stamp, boolean flag)
    throws Exception;
  
  /**
   * Returns a String, the same type that deletePath and modifyPath take as pathId.
   */
  public abstract String addPath(MatrixSession session, bosAddPathParamsSt params)
    throws Exception;
  
  public abstract void deletePath(MatrixSession session, String pathId, boolean flag)
    throws Exception;
  
  /**
   * modifyPath replaces path content through two arrays, one of bosPathElementSt elements and one
   * of bosAttrLiteSt attributes.
   */
  public abstract void modifyPath(MatrixSession session, String pathId, bosPathElementSt[] elements, bosAttrLiteSt[] attributes)
    throws Exception;
  
  public abstract void deleteAllPaths(MatrixSession session, String objectId, String pathType, boolean flag)
    throws Exception;
  
  /**
   * Unlike allocContext, the external variant takes a user and a vault but no password, role, site
   * or application. Both return a bosContext, which freeContext accepts.
   */
  public abstract bosContext allocExternalContext(MatrixSession session, String user, String vault)
    throws Exception;
  
  public abstract bosContext allocContext(MatrixSession session, String user, String password, String vault, String role, String site, String application)
    throws Exception;
  
  public abstract void freeContext(MatrixSession session, bosContext context)
    throws Exception;
  
  /**
   * From here on, most allocX methods return a handle whose type matches the parameter of the
   * freeX method that follows it. Code that calls allocX should pass the same handle to that
   * freeX.
   */
  public abstract bosAssociation allocAssociation(MatrixSession session)
    throws Exception;
  
  public abstract void freeAssociation(MatrixSession session, bosAssociation association)
    throws Exception;
  
  public abstract bosAttributeType allocAttributeType(MatrixSession session)
    throws Exception;
  
  public abstract void freeAttributeType(MatrixSession session, bosAttributeType attributeType)
    throws Exception;
  
  public abstract bosBusinessObject allocBusinessObject(MatrixSession session)
    throws Exception;
  
  public abstract void freeBusinessObject(MatrixSession session, bosBusinessObject businessObject)
    throws Exception;
  
  public abstract bosFlatTableRow allocFlatTableRow(MatrixSession session)
    throws Exception;
  
  public abstract void freeFlatTableRow(MatrixSession session, bosFlatTableRow flatTableRow)
    throws Exception;
  
  /**
   * This allocator needs a name argument at creation time, as do allocForm and allocProgram.
   */
  public abstract bosBusinessObjectFile allocBusinessObjectFile(MatrixSession session, String name)
    throws Exception;
  
  public abstract void freeBusinessObjectFile(MatrixSession session, bosBusinessObjectFile businessObjectFile)
    throws Exception;
  
  public abstract bosBusinessInterface allocBusinessInterface(MatrixSession session)
    throws Exception;
  
  public abstract void freeBusinessInterface(MatrixSession session, bosBusinessInterface businessInterface)
    throws Exception;
  
  public abstract bosBusinessType allocBusinessType(MatrixSession session)
    throws Exception;
  
  public abstract void freeBusinessType(MatrixSession session, bosBusinessType businessType)
    throws Exception;
  
  public abstract bosCue allocCue(MatrixSession session)
    throws Exception;
  
  public abstract void freeCue(MatrixSession session, bosCue cue)
    throws Exception;
  
  public abstract bosFilter allocFilter(MatrixSession session)
    throws Exception;
  
  public abstract void freeFilter(MatrixSession session, bosFilter filter)
    throws Exception;
  
  public abstract bosForm allocForm(MatrixSession session, String name)
    throws Exception;
  
  public abstract void freeForm(MatrixSession session, bosForm form)
    throws Exception;
  
  public abstract bosFormat allocFormat(MatrixSession session)
    throws Exception;
  
  public abstract void freeFormat(MatrixSession session, bosFormat format)
    throws Exception;
  
  public abstract bosGroup allocGroup(MatrixSession session)
    throws Exception;
  
  public abstract void freeGroup(MatrixSession session, bosGroup group)
    throws Exception;
  
  public abstract bosIconMail allocIconMail(MatrixSession session)
    throws Exception;
  
  /**
   * This is a second way to get a bosIconMail, built from a number and a name. It is released
   * through the same freeIconMail as the plain allocator.
   */
  public abstract bosIconMail allocIconMailWithNumber(MatrixSession session, int number, String name)
    throws Exception;
  
  public abstract void freeIconMail(MatrixSession session, bosIconMail iconMail)
    throws Exception;
  
  public abstract bosLattice allocLattice(MatrixSession session)
    throws Exception;
  
  public abstract void freeLattice(MatrixSession session, bosLattice lattice)
    throws Exception;
  
  public abstract bosMQLCommand allocMQLCommand(MatrixSession session)
    throws Exception;
  
  public abstract void freeMQLCommand(MatrixSession session, bosMQLCommand mqlCommand)
    throws Exception;
  
  public abstract bosMonitor allocMonitor(MatrixSession session)
    throws Exception;
  
  public abstract void freeMonitor(MatrixSession session, bosMonitor monitor)
    throws Exception;
  
  public abstract bosLocation allocLocation(MatrixSession session)
    throws Exception;
  
  public abstract void freeLocation(MatrixSession session, bosLocation location)
    throws Exception;
  
  public abstract bosPageObject allocPageObject(MatrixSession session)
    throws Exception;
  
  public abstract void freePageObject(MatrixSession session, bosPageObject pageObject)
    throws Exception;
  
  public abstract bosPerson allocPerson(MatrixSession session)
    throws Exception;
  
  public abstract void freePerson(MatrixSession session, bosPerson person)
    throws Exception;
  
  public abstract bosPolicy allocPolicy(MatrixSession session)
    throws Exception;
  
  public abstract void freePolicy(MatrixSession session, bosPolicy policy)
    throws Exception;
  
  /**
   * Three allocators build a bosProgram with growing context. The first takes a program name only;
   * the second adds a business object type, name and revision; the third also adds a relationship
   * type and id. All three are released by freeProgram.
   */
  public abstract bosProgram allocProgram(MatrixSession session, String name)
    throws Exception;
  
  public abstract bosProgram allocProgramBO(MatrixSession session, String programName, String type, String name, String revision)
    throws Exception;
  
  public abstract bosProgram allocProgramBORel(MatrixSession session, String programName, String type, String name, String revision, String relationshipType, String relationshipId)
    throws Exception;
  
  public abstract void freeProgram(MatrixSession session, bosProgram program)
    throws Exception;
  
  public abstract bosQuery allocQuery(MatrixSession session)
    throws Exception;
  
  public abstract void freeQuery(MatrixSession session, bosQuery query)
    throws Exception;
  
  /**
   * The iterator allocators take a short mode. Their free methods, unlike the other free methods,
   * also take a bosContext next to the iterator.
   */
  public abstract bosQueryIterator allocQueryIterator(MatrixSession session, short mode)
    throws Exception;
  
  public abstract void freeQueryIterator(MatrixSession session, bosContext context, bosQueryIterator iterator)
    throws Exception;
  
  public abstract bosRelationshipQueryIterator allocRelationshipQueryIterator(MatrixSession session, short mode)
    throws Exception;
  
  public abstract void freeRelationshipQueryIterator(MatrixSession session, bosContext context, bosRelationshipQueryIterator iterator)
    throws Exception;
  
  public abstract bosPathQueryIterator allocPathQueryIterator(MatrixSession session, short mode)
    throws Exception;
  
  public abstract void freePathQueryIterator(MatrixSession session, bosContext context, bosPathQueryIterator iterator)
    throws Exception;
  
  public abstract bosFlatTableQueryIterator allocFlatTableQueryIterator(MatrixSession session, short mode)
    throws Exception;
  
  public abstract void freeFlatTableQueryIterator(MatrixSession session, bosContext context, bosFlatTableQueryIterator iterator)
    throws Exception;
  
  public abstract bosExpandIterator allocExpandIterator(MatrixSession session, short mode)
    throws Exception;
  
  public abstract void freeExpandIterator(MatrixSession session, bosContext context, bosExpandIterator iterator)
    throws Exception;
  
  /**
   * There are two setters for index configuration, a plain one and a custom one. Each takes a
   * single config string.
   */
  public abstract void setIndexConfig(MatrixSession session, String config)
    throws Exception;
  
  public abstract void setIndexConfigCustom(MatrixSession session, String config)
    throws Exception;
  
  public abstract bosRelationship allocRelationship(MatrixSession session)
    throws Exception;
  
  public abstract void freeRelationship(MatrixSession session, bosRelationship relationship)
    throws Exception;
  
  public abstract bosRelationshipType allocRelationshipType(MatrixSession session)
    throws Exception;
  
  public abstract void freeRelationshipType(MatrixSession session, bosRelationshipType relationshipType)
    throws Exception;
  
  public abstract bosPathType allocPathType(MatrixSession session)
    throws Exception;
  
  public abstract void freePathType(MatrixSession session, bosPathType pathType)
    throws Exception;
  
  public abstract bosNamedUserLicense allocNamedUserLicense(MatrixSession session)
    throws Exception;
  
  public abstract void freeNamedUserLicense(MatrixSession session, bosNamedUserLicense namedUserLicense)
    throws Exception;
  
  public abstract bosResourceObject allocResourceObject(MatrixSession session)
    throws Exception;
  
  public abstract void freeResourceObject(MatrixSession session, bosResourceObject resourceObject)
    throws Exception;
  
  public abstract bosRole allocRole(MatrixSession session)
    throws Exception;
  
  public abstract void freeRole(MatrixSession session, bosRole role)
    throws Exception;
  
  public abstract bosSet allocSet(MatrixSession session)
    throws Exception;
  
  public abstract void freeSet(MatrixSession session, bosSet set)
    throws Exception;
  
  public abstract bosStore allocStore(MatrixSession session)
    throws Exception;
  
  public abstract void freeStore(MatrixSession session, bosStore store)
    throws Exception;
  
  public abstract bosStructure allocStructure(MatrixSession session)
    throws Exception;
  
  public abstract void freeStructure(MatrixSession session, bosStructure structure)
    throws Exception;
  
  public abstract bosTable allocTable(MatrixSession session)
    throws Exception;
  
  public abstract void freeTable(MatrixSession session, bosTable table)
    throws Exception;
  
  public abstract bosToolSet allocToolSet(MatrixSession session)
    throws Exception;
  
  public abstract void freeToolSet(MatrixSession session, bosToolSet toolSet)
    throws Exception;
  
  public abstract bosVersion allocVersion(MatrixSession session)
    throws Exception;
  
  public abstract void freeVersion(MatrixSession session, bosVersion version)
    throws Exception;
  
  public abstract bosTransport allocTransport(MatrixSession session)
    throws Exception;
  
  public abstract void freeTransport(MatrixSession session, bosTransport transport)
    throws Exception;
  
  public abstract bosExpression allocExpression(MatrixSession session)
    throws Exception;
  
  public abstract void freeExpression(MatrixSession session, bosExpression expression)
    throws Exception;
  
  public abstract bosWebReport allocWebReport(MatrixSession session)
    throws Exception;
  
  public abstract void freeWebReport(MatrixSession session, bosWebReport webReport)
    throws Exception;
  
  public abstract bosDimension allocDimension(MatrixSession session)
    throws Exception;
  
  public abstract void freeDimension(MatrixSession session, bosDimension dimension)
    throws Exception;
  
  public abstract void writeString(MatrixSession session, String text)
    throws Exception;
  
  /**
   * Returns the class as raw bytes for the given className. invokeClass passes constructor and
   * method arguments as strings and returns a bosMQLResultSt, the same result type bosMQLCommand
   * uses.
   */
  public abstract byte[] classLoader(MatrixSession session, String className)
    throws Exception;
  
  public abstract bosMQLResultSt invokeClass(MatrixSession session, String className, String[] constructorArgs, String methodName, String[] methodArgs, boolean flag)
    throws Exception;
  
  public abstract String getEnvValue(MatrixSession session, String name)
    throws Exception;
  
  public abstract void logString(MatrixSession session, String text)
    throws Exception;
  
  public abstract String getComputedClassPath(MatrixSession session)
    throws Exception;
  
  public abstract boolean isJPOTrace(MatrixSession session)
    throws Exception;
  
  /**
   * The five address-list arrays line up with the from, to, cc, bcc and reply-to fields of the
   * returned bosJavaMailSt.
   */
  public abstract bosJavaMailSt getJavaMailInfo(MatrixSession session, String[] fromList, String[] toList, String[] ccList, String[] bccList, String[] replyToList)
    throws Exception;
  
  public abstract boolean getMxTraceFlag(MatrixSession session, String traceType)
    throws Exception;
  
  public abstract String getTraceTypes(MatrixSession session)
    throws Exception;
  
  public abstract String getCurrentTime(MatrixSession session)
    throws Exception;
  
  /**
   * Builds a time string from six separate ints. convertServerTime below works on a time that is
   * already a String, and both return String.
   */
  public abstract String convertTime(MatrixSession session, int year, int month, int day, int hour, int minute, int second)
    throws Exception;
  
  public abstract String convertServerTime(MatrixSession session, String time)
    throws Exception;
  
  public abstract bosSelectDataLoader allocSelectDataLoader(MatrixSession session)
    throws Exception;
  
  public abstract void freeSelectDataLoader(MatrixSession session, bosSelectDataLoader selectDataLoader)
    throws Exception;
  
  /**
   * Returns bosLatticeObjectsSt, the same type returned by the deleted-object queries and the
   * batch stamp check.
   */
  public abstract bosLatticeObjectsSt removeLatticeObjects(MatrixSession session, String[] objectIds, boolean firstFlag, boolean secondFlag)
    throws Exception;
  
  /**
   * Unlike the other iterator allocators, this one takes no mode. Its free method still needs a
   * bosContext.
   */
  public abstract bosObjectEventsIterator allocObjectEventsIterator(MatrixSession session)
    throws Exception;
  
  public abstract void freeObjectEventsIterator(MatrixSession session, bosContext context, bosObjectEventsIterator iterator)
    throws Exception;
  
  /**
   * Each of the two bosIntegerSt count arrays comes paired with a String value array. The purge
   * target is given by a name together with objectIds.
   */
  public abstract void purge(MatrixSession session, String name, String[] objectIds, bosIntegerSt[] firstCounts, bosIntegerSt[] secondCounts, String[] firstValues, String[] secondValues)
    throws Exception;
  
  /**
   * purgeCEStamp works on one object and one stamp. purgeCEStamps works per vault over many object
   * ids and takes no stamp values.
   */
  public abstract void purgeCEStamp(MatrixSession session, String objectId, String stamp)
    throws Exception;
  
  public abstract void purgeCEStamps(MatrixSession session, String vaultName, String[] objectIds)
    throws Exception;
  
  public abstract boolean validateItemInSequence(MatrixSession session, String sequence, String item)
    throws Exception;
  
  public abstract bosUniqueKeySt openUniqueKey(MatrixSession session, String name)
    throws Exception;
  
  public abstract String[] listAllUniqueKeys(MatrixSession session)
    throws Exception;
  
  public abstract String[] listUniqueKeys(MatrixSession session, String typeName, boolean firstFlag, boolean secondFlag)
    throws Exception;
  
  /**
   * The hierarchy lookups name an admin item by an adminType and a name. The exception is
   * getPathChildren, which takes only a name and returns bosPathTypeSt records instead of strings.
   */
  public abstract String[] getAttributes(MatrixSession session, String adminType, String name, boolean flag)
    throws Exception;
  
  public abstract boolean hasChildren(MatrixSession session, String adminType, String name)
    throws Exception;
  
  public abstract bosPathTypeSt[] getPathChildren(MatrixSession session, String name, boolean flag)
    throws Exception;
  
  public abstract String[] getParents(MatrixSession session, String adminType, String name, boolean flag)
    throws Exception;
  
  public abstract bosClientTaskSt[] addInterface(MatrixSession session, String objectId, String interfaceName)
    throws Exception;
  
  public abstract bosClientTaskSt[] removeInterface(MatrixSession session, String objectId, String interfaceName)
    throws Exception;
  
  public abstract bosClientTaskSt[] setAttributeValues(MatrixSession session, String objectId, bosAttrLiteSt[] attributes)
    throws Exception;
  
  /**
   * Declared void, so nothing it gathers comes back to the caller through this call.
   */
  public abstract void getJdbcInfo(MatrixSession session)
    throws Exception;
  
  /**
   * The arguments form two groups of the same shape: one for objects and one for relationships.
   * Each group has info records, composee properties with bosIntegerSt counts, attributes, int
   * options and selects, and a single bosGlobalCloneInfoSt applies to the whole call.
   */
  public abstract bosNameValueSt[] batchClone(MatrixSession session, String[] objectIds, bosObjectCloneInfoSt[] cloneInfos, bosComposeePropertySt[] properties, bosIntegerSt[] propertyCounts, bosAttrLiteSt[] attributes, int objectOptions, String[] objectSelects, bosCloneRelInfoSt[] relationshipInfos, String[] relationshipIds, int relationshipOptions, String[] relationshipKeys, String[] relationshipSelects, bosComposeePropertySt[] relationshipProperties, bosIntegerSt[] relationshipPropertyCounts, bosAttrLiteSt[] relationshipAttributes, bosGlobalCloneInfoSt globalCloneInfo)
    throws Exception;
  
  /**
   * Has the same argument layout as batchClone, but uses revise info types for objects and
   * relationships. It still takes a bosGlobalCloneInfoSt.
   */
  public abstract bosNameValueSt[] batchRevise(MatrixSession session, String[] objectIds, bosObjectReviseInfoSt[] reviseInfos, bosComposeePropertySt[] properties, bosIntegerSt[] propertyCounts, bosAttrLiteSt[] attributes, int objectOptions, String[] objectSelects, bosReviseRelInfoSt[] relationshipInfos, String[] relationshipIds, int relationshipOptions, String[] relationshipKeys, String[] relationshipSelects, bosComposeePropertySt[] relationshipProperties, bosIntegerSt[] relationshipPropertyCounts, bosAttrLiteSt[] relationshipAttributes, bosGlobalCloneInfoSt globalCloneInfo)
    throws Exception;
  
  /**
   * Adds parentIds and one vaultName compared with batchClone. It drops the relationship options,
   * keys and selects, and it takes no global clone info.
   */
  public abstract bosNameValueSt[] batchCloneUnder(MatrixSession session, String[] objectIds, String[] parentIds, bosObjectCloneInfoSt[] cloneInfos, bosComposeePropertySt[] properties, bosIntegerSt[] propertyCounts, bosAttrLiteSt[] attributes, String vaultName, int options, String[] selects, bosCloneRelInfoSt[] relationshipInfos, String[] relationshipIds, bosComposeePropertySt[] relationshipProperties, bosIntegerSt[] relationshipPropertyCounts, bosAttrLiteSt[] relationshipAttributes)
    throws Exception;
  
  public abstract String[] generateUUIDList(MatrixSession session, int count)
    throws Exception;
  
  /**
   * The target can come from a bosQuerySt or from objectIds. operation and scope are shorts, and
   * user, key and access say what to change.
   */
  public abstract bosClientTaskSt[] updateAccessList(MatrixSession session, bosQuerySt query, String[] objectIds, short operation, short scope, String user, String key, String access, boolean flag)
    throws Exception;
}
