/*
 * Declares the business object operations a client can call. Every method takes the caller's
 * MatrixSession first and declares throws Exception. Most methods address the object by an
 * objectId string; some identify it by type, name, revision and vault instead, and getObjectId
 * converts that key into the id. Many calls that change an object return an array of
 * bosClientTaskSt. Creating, copying and revising calls return a bosBusinessObjectReturnSt, and
 * connecting calls return a bosRelationshipReturnSt. The interface also inherits whatever
 * bosErrorObject declares.
 */
package com.calnera.jdl;

/**
 * The Business object interface contains
 * APIs which peform operations on business objects like create, createwith, open, 
 * disconnect, connect, revise etc.
 * 
 */
public interface bosBusinessObject extends bosErrorObject
{

	/**
	 * Opens an object by id and returns its summary. The bosActiveVisualsSt argument is passed
	 * alongside the id, as it is in every other call that returns object or relationship views.
	 */
	public bosBusinessObjectSt open(MatrixSession session, String objectId, bosActiveVisualsSt activeVisuals) throws Exception;
        
        /**
         * Looks up by type, name and revision without a vault. openTNRV below differs only by also
         * taking the vault.
         */
        public bosBusinessObjectSt openTNR(MatrixSession session,String type, String name,String revision,bosActiveVisualsSt activeVisuals)throws Exception;
        
        public bosBusinessObjectSt openTNRV(MatrixSession session, String type, String name, String revision, String vault, bosActiveVisualsSt activeVisuals) throws Exception;

	/**
	 * Maps the four-part key to the id string that most other methods expect. Its key matches the
	 * one exists takes, so a caller can check first and then resolve.
	 */
	public String getObjectId(MatrixSession session, String type, String name, String revision, String vault) throws Exception;
        
        /**
         * getIcon and getImage take the same arguments and both return a bosIconSt. Their id
         * parameter is spelled Objectid.
         */
        public bosIconSt getIcon(MatrixSession session,String Objectid)throws Exception;

        public bosIconSt getImage(MatrixSession session,String Objectid)throws Exception;

	/**
	 * getOwner, getOrganization and getProject all return the same bosBusObjOwnerSt type from just
	 * the object id.
	 */
	public bosBusObjOwnerSt getOwner(MatrixSession session, String objectId) throws Exception;
         
	public bosBusObjOwnerSt getOrganization(MatrixSession session, String objectId) throws Exception;

	public bosBusObjOwnerSt getProject(MatrixSession session, String objectId) throws Exception;

	/**
	 * getBasics returns the same bosBusObjBasicsSt type that update accepts, so a caller can read
	 * it, edit it and pass it back.
	 */
	public bosBusObjBasicsSt getBasics(MatrixSession session, String objectId) throws Exception;
	
	public bosClientTaskSt[] update(MatrixSession session, String objectId, bosBusObjBasicsSt basics) throws Exception;

	/**
	 * includeSystem chooses whether system attributes are returned as well. The FromList variant
	 * restricts the result to the given attribute names.
	 */
	public bosBusObjAttributeSt getAttributes(MatrixSession session, String objectId, boolean includeSystem) throws Exception;
	
	public bosBusObjAttributeSt getAttributesFromList(MatrixSession session, String objectId, 
                String [] Attributes,boolean includeSystem) throws Exception;

	/**
	 * The WithUnits variants take a targetUnits string in addition to the attribute selection.
	 */
	public bosBusObjAttributeWithUnitsSt getAttributesWithUnits(MatrixSession session, String objectId, boolean includeSystem,String targetUnits) throws Exception;

	public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session, 
                String objectId, 
                String [] Attributes,
                boolean includeSystem,
                String targetUnits 
                )throws Exception;
                
        /**
         * Takes full bosAttributeSt entries, whereas setAttributeValues takes the lighter
         * bosAttrLiteSt form that getAttributeValues returns.
         */
        public bosClientTaskSt[] setAttributes(MatrixSession session, 
                String objectId, 
                bosAttributeSt[] atributes   
                )throws Exception;

	/**
	 * defaultValues is a flag passed with the name list; the method returns one bosAttrLiteSt per
	 * entry in an array.
	 */
	public bosAttrLiteSt[] getAttributeValues(MatrixSession session, String objectId, String Attributes[],boolean defaultValues) throws Exception;

	public bosClientTaskSt[] setAttributeValues(MatrixSession session, String objectId, bosAttrLiteSt [] attributes) throws Exception;

	public bosProgramSt[] getMethods(MatrixSession session, String objectId,boolean access) throws Exception;

	public bosFormSt[] getForms(MatrixSession session, String objectId,boolean includeBusinessForms, boolean access, boolean fullAccess) throws Exception;

	public boolean exists(MatrixSession session, String type, String name, String revision, String vault) throws Exception;

	/**
	 * All creation inputs travel in one bosCreateBusinessObjectSt rather than as separate
	 * arguments.
	 */
	public bosBusinessObjectReturnSt createWith(MatrixSession session, bosCreateBusinessObjectSt createInformation) throws Exception;
	
	public bosBusinessObjectReturnSt createComposeeWith(MatrixSession session, bosCreateComposeeSt createComposees) throws Exception;

	/**
	 * Remove is capitalised, unlike the other methods. force is passed through.
	 * removeGetAllObjects takes the same arguments but returns a bosLatticeObjectsSt instead of
	 * tasks.
	 */
	public bosClientTaskSt[] Remove(MatrixSession session, String objectId, boolean force) throws Exception;

	public bosLatticeObjectsSt removeGetAllObjects(MatrixSession session, String objectId,boolean force) throws Exception;

	/**
	 * Unlike most methods, rename takes no objectId and no vault; the object is named by type,
	 * name and revision only.
	 */
	public bosClientTaskSt[] rename(MatrixSession session, String type, String name, String revision, String newName) throws Exception;

	/**
	 * Sends name, type, revision, vault, policy and image bytes in one call, and returns a
	 * bosBusinessObjectReturnSt rather than a task list.
	 */
	public bosBusinessObjectReturnSt change(MatrixSession session, String objectId, bosActiveVisualsSt activevisuals, String name, String type, String revision, String vault, String policy, byte[] image) throws Exception;

	public bosBusinessObjectReturnSt createCopy(MatrixSession session, String objectId, bosActiveVisualsSt activeVisuals, String toObjectType, String toObjectName, String toObjectRevision, String toObjectVault, String  toObjectPolicy, String targetLocation, String relationshipType, boolean copyFiles, boolean append) throws Exception;

        public bosBusinessObjectReturnSt createLogicalCopy(MatrixSession session, 
                String objectId, bosActiveVisualsSt activeVisuals,
                bosObjectCloneInfoSt objectCloneInfo,
                bosGlobalCloneInfoSt globalCloneInfo)throws Exception;

	/**
	 * getLattice returns a plain string, and setLattice takes its new value through a parameter
	 * named policy.
	 */
	public String getLattice(MatrixSession session, String objectId) throws Exception;

	public bosClientTaskSt[] setLattice(MatrixSession session, String objectId, String policy) throws Exception;

	public bosRelationshipReturnSt connectWith(MatrixSession session, String objectId,bosCreateConnectionSt createConnection) throws Exception;
	
	/**
	 * Direction here is a String, whereas expand and expandIntoStructuredSetOneLevelSort take
	 * their direction as a short.
	 */
	public bosClientTaskSt[] disconnect(MatrixSession session, 
                String objectId, 
                String relationshipId, 
                boolean recurse,
                String Direction)throws Exception;

	public bosClientTaskSt[] disconnectRelID(MatrixSession session, 
                String objectId, 
                String relationshipID)throws Exception;

	public bosRelationshipReturnSt dropConnect(MatrixSession session, 
                String objectId, 
                bosActiveVisualsSt activeVisuals, 
                String relType, 
                boolean force, 
                String connectedObjectId, 
                String targetDirection) throws Exception;
        
	/**
	 * The revise family works from a parentObjectId. reviseToObject also takes the id of the new
	 * revision and the flags that control what carries over.
	 */
	public bosBusinessObjectReturnSt revise(MatrixSession session, String parentObjectId,bosActiveVisualsSt activeVisuals,bosObjectReviseInfoSt reviseInformation) throws Exception;

	public bosBusinessObjectReturnSt reviseToObject(MatrixSession session, String parentObjectId, bosActiveVisualsSt activeVisuals, String 	newRevisionId, boolean replace, bosComposeeEntrySt subComposees[], boolean preserveAttributes, boolean preserveTasksAndRoutes) throws Exception;

	public bosBusinessObjectReturnSt insertRevisionBeforeObject(MatrixSession session, String parentObjectId, String newRevisionId, boolean preserveTasksAndRoutes) throws Exception;

	/**
	 * promote, demote and override take only the object id. The calls after them add a state name
	 * and, for approve, ignore and reject, a context string.
	 */
	public bosClientTaskSt[] promote(MatrixSession session, String objectId) throws Exception;

	public bosClientTaskSt[] demote(MatrixSession session, String objectId) throws Exception;

	public bosClientTaskSt[] override(MatrixSession session, String objectId) throws Exception;

	public bosClientTaskSt[] enable(MatrixSession session, String objectId, String state) throws Exception;

	public bosClientTaskSt[] disable(MatrixSession session, String objectId, String states) throws Exception;

	public bosClientTaskSt[] approve(MatrixSession session, String objectId, String state, String context) throws Exception;

	public bosClientTaskSt[] ignore(MatrixSession session, String objectId, String state, String context) throws Exception;

	public bosClientTaskSt[] reject(MatrixSession session, String objectId, String state, String context) throws Exception;

	/**
	 * dueDate is a String, as are the actual, start, end and duration values below, so no date
	 * parsing happens at this interface.
	 */
	public bosClientTaskSt[] schedule(MatrixSession session, String objectId, String dueDate, String context) throws Exception;

	public bosClientTaskSt[] addInterface(MatrixSession session, String objectId, String interfaceType) 		throws Exception;

	public bosClientTaskSt[] removeInterface(MatrixSession session, String objectId, String interfaceType) throws Exception;

	public bosClientTaskSt[] lock(MatrixSession session, String objectId) throws Exception;

	public bosClientTaskSt[] unlock(MatrixSession session, String objectId) throws Exception;

	/**
	 * reserve names the new owner. unreserve and lockForUpdate spell their id parameter ObjectID.
	 */
	public bosClientTaskSt[] reserve(MatrixSession session, String objectId, String newOwner) throws Exception;

	public bosClientTaskSt[] unreserve(MatrixSession session, String ObjectID) throws Exception;

	public bosClientTaskSt[] lockForUpdate(MatrixSession session, String ObjectID) throws Exception;

	public String getDefaultFormat(MatrixSession session, String objectId) throws Exception;
	
	public bosClientTaskSt[] current(MatrixSession session, String objectId, String state) throws Exception;

	public bosClientTaskSt[] actual(MatrixSession session, String objectId, String state, String actual) throws Exception;

	public bosClientTaskSt[] start(MatrixSession session, String objectId, String state, String start) throws Exception;

	public bosClientTaskSt[] end(MatrixSession session, String objectId, String state, String end) throws Exception;

	public bosClientTaskSt[] duration(MatrixSession session, String objectId, String state, String duration) throws Exception;

	public String[] access(MatrixSession session,String objectId) throws Exception;

	public String[] stateAccess(MatrixSession session,String objectId,String state) throws Exception;

	public bosStateSt[] states(MatrixSession session,String objectId) throws Exception;

	public bosSignatureSt[] signatures(MatrixSession session,String objectId,String userName,String action) throws Exception;

	public bosFileSt[] files(MatrixSession session,String objectId) throws Exception;

	/**
	 * relationsFrom, relationsTo and relationsAll share one signature: levels is a short and
	 * acceptable is a boolean flag.
	 */
	public bosRelationshipSt[] relationsFrom(MatrixSession session,String objectId,bosActiveVisualsSt activeVisuals,short levels,boolean acceptable) throws Exception;

	public bosRelationshipSt[] relationsTo(MatrixSession session,String objectId,bosActiveVisualsSt activeVisuals,short levels,boolean acceptable) throws Exception;

	public bosRelationshipSt[] relationsAll(MatrixSession session,String objectId,bosActiveVisualsSt activeVisuals,short levels,boolean acceptable) throws Exception;

	public bosHistorySt[] history(MatrixSession session,String objectId) throws Exception;

	/**
	 * Filters history by actions, user, a from and to date given as strings, unique, Position and
	 * log, and maxRecords caps the count as an int.
	 */
	public bosHistorySt[] filteredHistory(MatrixSession session,String objectId,String actions[],boolean allActions,String user,String fromDate,String toDate,boolean unique,String Position,boolean log,int maxRecords) throws Exception;
	
	public boolean promotable(MatrixSession session,String objectId) throws Exception;

	public bosBusinessObjectSt previousRevision(MatrixSession session,String objectId,bosActiveVisualsSt activeVisuals) throws Exception;

	public bosBusinessObjectSt nextRevision(MatrixSession session,String objectId,bosActiveVisualsSt activeVisuals) throws Exception;

	public bosBusinessObjectSt[] revisions(MatrixSession session,String objectId,bosActiveVisualsSt activeVisuals) throws Exception;

	public String nextMinorSequence(MatrixSession session,String objectId)throws Exception;

	public String nextMajorSequence(MatrixSession session,String objectId)throws Exception;

	/**
	 * addAsMajorRevision and addAsMinorRevision attach childId under parentObjectId, with an int
	 * levels.
	 */
	public bosBusinessObjectReturnSt addAsMajorRevision(MatrixSession session,String parentObjectId, String childId ,int levels)throws Exception ;

	public bosBusinessObjectReturnSt addAsMinorRevision(MatrixSession session,String parentObjectId, String childId ,int levels)throws Exception ;

	public bosBusinessObjectReturnSt removeRevisionFromChain(MatrixSession session,String objectId)throws Exception;

	/**
	 * The grant and revoke calls take arrays of object ids, so one call can act on several
	 * objects.
	 */
	public bosClientTaskSt[] revokeAll(MatrixSession session,String objectId[])throws Exception;

	public bosClientTaskSt[] grant(MatrixSession session,String objectId[],bosAccessDelegationSt grant[])throws Exception;

	public bosClientTaskSt[] revoke(MatrixSession session,String objectId[],String grantees[])throws Exception;

	public bosClientTaskSt[] revokeAccesses(MatrixSession session,String objectId[],bosAccessDelegationSt delegations[])throws Exception;

	public bosAccessDelegationSt[] getAccessAll(MatrixSession session,String objectId)throws Exception;

	public bosAccessDelegationSt[] getAccessForGrantor(MatrixSession session,String objectId,String grantor)throws Exception;

	public bosAccessDelegationSt[] getAccessForGrantee(MatrixSession session,String objectId,String grantee)throws Exception;

	public bosAccessDelegationSt[] getAccessForGrantKey(MatrixSession session,String objectId,String grantKey)throws Exception;

	/**
	 * The singular form returns one delegation and the plural form below returns an array. In
	 * both, grantor comes before grantee even though the method names list them the other way
	 * round.
	 */
	public bosAccessDelegationSt getAccessForGranteeGrantor(MatrixSession session,String objectId,String grantor,String grantee)throws Exception;

	public bosAccessDelegationSt[] getAccessesForGranteeGrantor(MatrixSession session,String objectId,String grantor,String grantee)throws Exception;

	public String[] getGrantees(MatrixSession session,String objectId)throws Exception;

	public String[] getGrantors(MatrixSession session,String objectId)throws Exception;

	/**
	 * Each entry in selectExprs is a select expression. forceConvert is passed through with them.
	 */
	public bosSelectObjectsSt select(MatrixSession session,String objectId,String selectExprs[],boolean forceConvert)throws Exception;

	public bosExpansionSt expand(MatrixSession session,String objectId,short levels,String relationshipPattern,String objectPattern,short direction,boolean getTo,bosActiveVisualsSt activeVisuals)throws Exception;

	public bosExpansionSt expandTable(MatrixSession session, String objectId, short levels, String relationshipPattern, String businessObjectPattern, String relationshipWhere, String businessObjectWhere, short sortDirection, boolean getOverrideInfo, bosActiveVisualsSt activeVisuals)throws Exception;

	/**
	 * Takes separate select lists for objects and relationships, where clauses for each, and a
	 * recursionLevel and a level as shorts.
	 */
	public bosSelectExpandSt expandSelect(MatrixSession session, String objectId, String relationshipPattern, String objectPattern, String businessObjectSelects[], String relationshipSelects[], boolean getTo, boolean needsAccess, short recursionLevel, String businessObjectWhere, String relationshipWhere, short level, boolean limitToLevel)throws Exception;

	public bosExpansionSt expandIntoStructuredSet(MatrixSession session, String objectId, String relationshipPattern, short levels, String businessObjectPattern, String structureFileName, bosActiveVisualsSt activeVisuals)throws Exception;

    public bosExpansionSt expandIntoStructuredSetOneLevelSort(MatrixSession session,String relid,String name,String name1,String what,short level,short direction,short range,String str,bosActiveVisualsSt active)throws Exception;
        
        public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession session,
                String objectId,
                boolean getInheritedInterfaces
               )throws Exception;


	/**
	 * The desired access is encoded as a short, and the call returns only a boolean.
	 */
	public boolean checkAccess(MatrixSession session, String objectId, short desiredAccess) throws Exception;

	public bosAccessMaskSt getAccessMask(MatrixSession session, String objectId, String userType, String userName) throws Exception;

	/**
	 * The version-control file calls identify the repository by a short fileRepositoryId. Several
	 * also take an int start index and file name patterns.
	 */
	public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(MatrixSession session,  String objectId, short fileRepositoryId) throws Exception;

	public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(MatrixSession session,  String objectId, short fileRepositoryId) throws Exception;

	public bosVcFileVersionInfoSt[] getVcFolderFileInfo(MatrixSession session,  String objectId, short fileRepositoryId, int vcStartIndex, String startFolderName, String folderNameLevelCount) throws Exception;

	public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(MatrixSession session,  String objectId, short fileRepositoryId, int dbBrhIndex, String startFile) throws Exception;

	public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(MatrixSession session,  String objectId, short fileRepositoryId, int VcStartIndex, String sourceFolder, String exceptFileNamePattern, String onlyFileNamePattern) throws Exception;

	public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(MatrixSession session,  String objectId, short fileRepositoryId, int VcStartIndex, String exceptFileNamePattern) throws Exception;

	public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(MatrixSession session,  String objectId, short fileRepositoryId, int VcStartIndex, String sourceFolder, String exceptFileNamePattern, String onlyFileNamePattern) throws Exception;

	/**
	 * The module calls take no objectId. They use an int moduleRepositoryId and a moduleId string
	 * instead.
	 */
	public bosVcModuleInfoSt[] getModuleInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, boolean getModuleOptions, String moduleOptionList) throws Exception;

	public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, boolean getModuleOptions, String moduleOptionList) throws Exception;

	public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, boolean getModuleOptions, String moduleOptionList) throws Exception;

	public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession session, int moduleRepositoryId, String moduleId, String exceptAttrListString, String hrefListString, boolean setHrefTemplateExternalRef) throws Exception;
        
	/**
	 * Unlike the other methods, this one takes an errorMessage string and an int timeout along
	 * with the session.
	 */
	public String[] getAsynchronousStatus(MatrixSession session, String errorMessage, int timeout)throws Exception;
}
