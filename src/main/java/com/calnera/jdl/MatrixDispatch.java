/*
 * Maps each call name "method.class" to a major and a minor number, kept in two parallel arrays.
 * The static initializer flattens the call table once, when the class is loaded. Each method
 * position in a row takes one slot; its major comes from the row's second field and its minor from
 * its position. lookup turns a name into that slot index, which subclasses use to read major and
 * minor. Null positions take a slot and a minor number but get no name, so the methods after them
 * keep their numbers.
 */
package com.calnera.jdl;

import java.util.HashMap;

/**
 * Call table of the XML protocol, base of MatrixXMLDispatch. A call is named "method.class"; its
 * major number selects the dispatch routine of the class, its minor number the case of the method
 * in that routine. Each row below is a class, its major number and its methods by minor number
 * (null where a number is served elsewhere, as the alloc calls are).
 */
public class MatrixDispatch
{
    /**
     * Row layout: [0] class name, [1] major number as decimal text, [2..] method names. The name
     * at position j gets minor j-2; for example "set_user" in the bosContext row is minor 0 and
     * "get_user" is minor 1. Order inside a row is the numbering itself. Inserting a name mid-row
     * shifts the minor of every later method of that class, while appending at the end keeps the
     * existing numbers. Rows need not be sorted by major, since 348 comes before 294 here.
     */
    private static final String[][] calls = {
        { "bosBaseObject", "195", "set_name", "get_name", "set_description", "get_description",
          "set_icon", "get_icon" },
        { "bosContext", "196", "set_user", "get_user", "set_role", "get_role", "set_password",
          "get_password", "set_lattice", "get_lattice", "set_lang", "get_lang", "set_os", "get_os",
          "set_tz", "get_tz", "set_rpe", "get_rpe", "set_application", "get_application", "set",
          "reset", "resetRole", "get", "get_threadId", "branch", "start", "commit", "abort",
          "resume", "createWorkspace", "getWorkspace", "purgeWorkspace", "deleteWorkspace",
          "deleteWorkspaceFile", "getFrameNumber", "setFrameNumber", "addRPEValue", "setPassword",
          "getPasswordStatus", "getDefaultVisuals", "applyTipChange", "applyCueChange",
          "applyFilterChange", "applyViewChange", "applyVisualsChange", "getPersonRoles",
          "isAssigned", "getCertificate", "getValidCertificateNames", "getRevokedCertificateNames",
          "getValidCertificates", "getRevokedCertificates", "getClientTask", "saveEnv", "restoreEnv",
          "setTrace", "printTrace", "logout", "isLoggedOut", "getServerTime", "alterImmutability", "get_transactionListenerListKey", "set_transactionListenerListKey", "setTransactionParameters", "get_tenant", "get_tenantUid", "get_clienthost", "get_ipaddress", "get_macaddress", "set_customData", "get_customData", "set_onlineInstance", "get_onlineInstance", "checkCommit", "getCEStamp", "printTraceStart", "printTraceEnd", "mxtraceLog", "getConnectLicWarning", "invalidate", "getTransactionParameters", "clearAllTransactionParameters" },
        { "bosMQLCommand", "197", "executeCmd", "executeStreamCmd", "executeStreamCmdWithFormat", "executeCmdWithFormat", "stringToMyCaller" },
        { "bosLocation", "198", "getLocation", "purge", "nextElemsInListFiles", "syncValidate", "updateFileAux" },
        { "bosVersion", "199", "getVersion", "getServerName", "getServerVersion", "getDriverName",
          "getDriverVersion", "getHost", "getUser", "getServerType", "getDriverFlavor",
          "getServerBits", "getLicenseApplication" },
        { "bosActivity", "200", "get_processName", "get_activityType", "get_activityState",
          "get_isResolved", "get_assignee", "set_attributes", "get_attributes", "set_attachments",
          "get_attachments", "get_tools", "get_instructions", "get_priority", "get_duration",
          "get_rate", "get_program", "get_programInput", "open", "exists", "update",
          "getBasicContent", "getInteractiveContent", "activate", "complete", "suspend", "resume",
          "reassign", "override", "rescind", "accept" },
        { "bosAssociation", "202", "open", "update", "remove", "rename", "list",
          "getPeopleInAssociation" },
        { "bosAttributeType", "204", "open", "update", "remove", "rename", "getDimension", "list" },
        { "bosDimension", "208", "getAttributeTypes", "open", "getUnits", "getDefaultUnit",
          "getSystemUnit", "list" },
        { "bosBusinessObject", "209", "open", "openTNR", "openTNRV", "getObjectId", "getIcon",
          "getImage", "getOwner", "getAltOwner1", "getAltOwner2", "getBasics", "update",
          "getAttributes", "getAttributesFromList", "getAttributesWithUnits",
          "getAttributesWithUnitsFromList", "setAttributes", "getAttributeValues",
          "setAttributeValues", "getMethods", "getForms", "exists", "create", "remove", "rename",
          "change", "createCopy", "getLattice", "setLattice", "connect", "disconnect",
          "disconnectRelID", "dropConnect", "revise", "reviseToObject", "promote", "demote",
          "override", "enable", "disable", "approve", "ignore", "reject", "schedule", "addInterface",
          "removeInterface", "lock", "unlock", "reserve", "unreserve", "lockForUpdate", "execute",
          "getDefaultFormat", "current", "actual", "start", "end", "duration", "access",
          "stateAccess", "states", "signatures", "files", "relationsFrom", "relationsTo",
          "relationsAll", "history", "promotable", "previousRevision", "nextRevision", "revisions",
          "nextSequence", "revokeAll", "grant", "revoke", "revokeAccesses", "getAccessAll",
          "getAccessForGrantor", "getAccessForGrantee", "getAccessForGrantKey",
          "getAccessForGranteeGrantor", "getAccessesForGranteeGrantor", "getGrantees", "getGrantors",
          "select", "expand", "expandTable", "expandSelect", "expandIntoStructuredSet",
          "expandIntoStructuredSetOneLevelSort", "getBusinessInterfaces", "checkAccess",
          "getAccessMask", "getAllVcFileBranchVersionInfo", "getAllVcFileVersionInfo",
          "getVcFolderFileInfo", "getVcFileBranchVersionInfo", "getVcFolderBranchVersionInfo",
          "getVcFileSubBranchInfo", "getVcFolderSubBranchInfo", "getAsynchronousStatus", "getOrganization", "getProject", "createWith", "createComposeeWith", "removeGetAllObjects", "createLogicalCopy", "connectWith", "insertRevisionBeforeObject", "filteredHistory", "nextMinorSequence", "nextMajorSequence", "addAsMajorRevision", "addAsMinorRevision", "removeRevisionFromChain", "getModuleInfo", "getModuleBranchInfo", "getModuleVersionInfo", "getModuleHrefInfo" },
        { "bosBusinessObjectFile", "210", "checkinFromServer", "checkoutToServer", "checkoutForView",
          "startCheckout", "startFileCheckout", "getNextBlock", "endCheckout", "startCheckin",
          "startFileCheckin", "putNextBlock", "endCheckin", "checkoutFCS", "checkoutVcFCS",
          "checkinFCSBegin", "checkinFCSEnd", "checkinFCS", "checkinVcFCSBegin",
          "getCheckoutFCSLocation", "getVcFCSLocation", "getCheckinFCSLocation", "openForView",
          "openForEdit", "copyOnWrite", "doubleCheckDelete", "printmessage", "retrievePhysicals", "checkReplicationStatus", "checkoutFCSList", "invalidate", "syncMetadata", "registerPostCommitHandler", "updateAccessDate", "checkoutFCSNew", "setId" },
        { "bosBusinessType", "212", "open", "update", "remove", "rename", "list", "listTopLevel",
          "getIcons", "getRelationshipTypes", "getChildren", "getParents", "hasChildren",
          "isAbstract", "getMethods", "getAttributes", "getPolicies", "getPoliciesForPerson",
          "getForms", "getFindLikeInfo" },
        { "bosBusinessInterface", "213", "open", "list", "listTopLevel", "getIcons", "getChildren",
          "getParents", "hasChildren", "isAbstract", "getMethods", "getAttributes", "getForms",
          "getFindLikeInfo" },
        { "bosCue", "215", "open", "update", "remove", "rename", "list", "create", "createCopy",
          "exists", "getVisualCue", "setVisualCue" },
        { "bosFilter", "217", "open", "update", "remove", "rename", "list", "create", "createCopy",
          "exists", "getFilter", "setFilter" },
        { "bosForm", "218", "set_types", "get_types", "open", "update", "remove", "rename",
          "getForms", "getIcons", "generate", "applyChanges" },
        { "bosFormat", "220", "open", "update", "remove", "rename", "list" },
        { "bosGroup", "222", "open", "update", "remove", "rename", "list", "listTopLevel",
          "hasChildren", "getAssignments" },
        { "bosIconMail", "223", "get_number", "get_server", "set_status", "get_status", "get_type",
          "get_date", "get_from", "get_to", "get_cc", "get_bcc", "get_subject", "get_message",
          "get_hasObjects", "get_objects", "getMailboxFlag", "getMail", "getMailOnServer",
          "getNewMail", "getNewMailOnServer", "renumberMail", "getServers", "open", "exists",
          "update", "remove", "send", "route", "getContent", "setContent" },
        { "bosLattice", "225", "open", "update", "remove", "rename", "list", "listInPartition",
          "listAll", "getIcons" },
        { "bosLicense", "227", "open", "update", "remove" },
        { "bosLicenseMonitor", "229", "init" },
        { "bosPerson", "231", "open", "update", "remove", "rename", "list", "getAccessMask",
          "isAssigned", "getIndirectSecurityContexts" },
        { "bosPolicy", "233", "open", "update", "remove", "rename", "list", "getIcons", "getRevisionString" },
        { "bosProgram", "234", "set_code", "get_code", "open", "update", "remove", "rename", "list",
          "getIcons", "isJavaProgram", "isMqlProgram", "doesNeedContext", "isExecuting",
          "isFrameProgram", "isBusinessWizard", "doesUseExternalInterface", "isMethod", "isFunction",
          "hasMasterFrame", "hasStatusFrame", "startWizard", "getNextFrame", "getPreviousFrame",
          "reloadCurrentFrame", "getMasterFrame", "getStatusFrame", "executeButton", "setRPE",
          "setRPEValue", "associateBusinessObject", "getFrameImage", "execute", "executeWithArgs",
          "close", "exists", "isEklProgram" },
        { "bosQuery", "239", "open", "update", "create", "remove", "rename", "list", "evaluate",
          "evaluateSelect", "evaluateIntoSet", "evaluateIntoNamedSet" },
        { "bosQueryIterator", "240", "get_pageSize", "start", "next" },
        { "bosRelationshipQueryIterator", "241", "get_pageSize", "start", "next" },
        { "bosExpandIterator", "243", "get_pageSize", "start", "next" },
        { "bosRelationship", "247", "open", "update", "remove", "setRelationshipType", "freeze",
          "isFrozen", "thaw", "reserve", "unreserve", "addInterface", "removeInterface",
          "lockForUpdate", "history", "getRelationshipInfo", "getRelationshipRoot",
          "getRelationshipChangeSt", "getAttributeValues", "getAttributesWithUnits",
          "getAttributesWithUnitsFromList", "setAttributeValues", "removeGetAllDelObjects", "filteredHistory", "checkAccess", "setOwnership", "getOwnership", "getBusinessInterfaces", "select" },
        { "bosRelationshipType", "249", "open", "update", "remove", "rename", "list", "listFiltered",
          "getIcons", "getChildren", "getParents", "hasChildren", "isAbstract", "getMethods", "getAttributes", "getForms" },
        { "bosReport", "251", "open", "update", "remove", "rename", "list" },
        { "bosRole", "253", "open", "update", "remove", "rename", "list", "listTopLevel",
          "getRoleViews", "getAssignments", "getDefaultVisuals", "hasChildren", "getPGSCAssignments" },
        { "bosSet", "254", "rename", "expand", "getMembers", "setMembers", "remove", "list",
          "select", "count", "subsetSelect", "subset", "sort" },
        { "bosStore", "256", "open", "update", "remove", "rename", "list", "getStore", "preCheckin",
          "getFcsInfo", "cloudmove", "synchronize", "sync" },
        { "bosStructure", "257", "remove", "list", "getStructure", "setStructure", "select",
          "subset" },
        { "bosTable", "259", "open", "update", "remove", "getDerivatives", "rename", "list",
          "create", "createCopy", "exists", "getTableDefinition", "populate", "populateRel",
          "expandAndPopulate", "editCellAttribute", "editCellDescription", "getTable", "setTable" },
        { "bosTip", "261", "open", "update", "remove", "rename", "list", "create", "createCopy",
          "exists", "getTip", "setTip" },
        { "bosToolSet", "263", "open", "update", "remove", "rename", "create", "createCopy",
          "exists", "setMembers", "getMembers", "getToolSet", "list", "setToolSet" },
        { "bosView", "264", "exists", "create", "remove", "rename", "createCopy", "addToolSet",
          "subToolSet", "activateToolSet", "getToolSets", "addTable", "subTable", "activateTable",
          "getTables", "addObjectTip", "subObjectTip", "activateObjectTip", "getObjectTips",
          "addFilter", "subFilter", "activateFilter", "getFilters", "addVisualCue", "subVisualCue",
          "activateVisualCue", "getVisualCues", "getDefaultVisuals", "setVisuals", "list" },
        { "bosExpression", "269", "open", "update", "create", "remove", "rename", "createCopy",
          "list" },
        { "bosWebReport", "284", "open", "create", "update", "remove", "rename", "createCopy",
          "getResult", "getResultLabel", "getResultDescription", "getResultDuration",
          "getResultCreated", "getResultCreator", "copyArchiveToResult", "removeResult",
          "removeArchive", "getArchiveResult", "getArchiveLabel", "getArchiveDescription",
          "getArchiveDuration", "getArchiveCreated", "getArchiveCreator", "getArchives",
          "getArchivesByLabel", "copyResultToArchive", "copyResultToArchiveWithLabel", "list",
          "evaluate", "tempEvaluate", "evaluateObjects", "tempEvaluateObjects",
          "evaluateObjectsWithSelect", "tempEvaluateObjectsWithSelect",
          "getArchivedResultBusinessObjects", "getArchivedResultBusinessObjectsWithSelect",
          "evaluateRelationships", "tempEvaluateRelationships", "evaluateRelationshipsWithSelect",
          "tempEvaluateRelationshipsWithSelect", "getArchivedResultRelationships",
          "getArchivedResultRelationshipsWithSelect" },
        { "bosResourceObject", "286", "open", "update", "list", "remove", "getModificationTime",
          "getCreationTime", "getMimeType", "setMimeType", "getResourceObjectData",
          "setResourceObjectData" },
        { "bosPageObject", "288", "exists", "open", "update", "list", "remove",
          "getModificationTime", "getCreationTime", "getMimeType", "setMimeType",
          "getPageObjectData", "setPageObjectData" },
        { "bosTransport", "290", "startUpload", "putNextBlock", "endUpload", "startDownload",
          "getNextBlock", "endDownload" },
        { "bosInterface", "291", "initInterface", "quiesce", "getIDL", "getSSL", "getTypeInfo",
          "getSelectBusinessObjectData", "getSelectRelationshipData", "queryRelationshipData",
          "lockBusinessObjectForUpdate", "lockRelationshipForUpdate", null, null, "freeContext",
          null, "freeActivity", null, "freeAssociation", null, "freeAttributeType", null,
          "freeBusinessObject", null, "freeBusinessObjectFile", null, "freeBusinessInterface", null,
          "freeBusinessType", null, "freeCue", null, "freeFilter", null, "freeForm", null,
          "freeFormat", null, "freeGroup", null, null, "freeIconMail", null, "freeLattice", null,
          "freeLicense", null, "freeLicenseMonitor", null, "freeMQLCommand", null, "freeLocation",
          null, "freePageObject", null, "freePerson", null, "freePolicy", null, null, null,
          "freeProgram", null, "freeQuery", null, "freeQueryIterator", null,
          "freeRelationshipQueryIterator", null, "freeExpandIterator", null, "freeRelationship",
          null, "freeRelationshipType", null, "freeReport", null, "freeResourceObject", null,
          "freeRole", null, "freeSet", null, "freeStore", null, "freeStructure", null, "freeTable",
          null, "freeTip", null, "freeToolSet", null, "freeVersion", null, null, "freeView",
          "xMLExchange", null, "freeTransport", null, "freeExpression", null, "freeWebReport", null,
          "freeDimension", "writeString", "classLoader", "invokeClass", "getEnvValue", "logString",
          "getComputedClassPath", "isJPOTrace", "getJavaMailInfo", "listAllUniqueKeys", "listUniqueKeys", "purge", "purgeCEStamp", "purgeCEStamps", "addInterface", "removeInterface", "convertServerTime", "getMxTraceFlag", "getCurrentTime", "convertTime", "lockFlatTableRowForUpdate", "getSelectPathData", "removeLatticeObjects", "deletePath", "generateUUIDList", "getAttributes", "getParents", "getPathChildren", "hasChildren", "modifyPath", "openUniqueKey", "setAttributeValues", "updateAccessList", "getSelectFlatTableRowData", "getDeletedBusinessObjects", "getDeletedRelationships", "checkCEStampOnLatticeObject", "checkCEStampOnLatticeObjects", "updateCEStampOnLatticeObject", "setUpdateStampOnLatticeObject", "addPath", "deleteAllPaths", "setIndexConfig", "setIndexConfigCustom", "getTraceTypes", "validateItemInSequence", "getJdbcInfo", "batchClone", "batchRevise", "batchCloneUnder" },
        { "bosObjectEventsIterator", "292", "get_pageSize", "init", "next", "purge" },
        { "bosMonitor", "293", "monitorServer", "monitorContext" },
        { "bosPathQueryIterator", "299", "get_pageSize", "start", "next" },
        { "bosPathType", "312", "open", "list", "getIcons", "getChildren", "getParents", "hasChildren",
          "isAbstract", "getMethods", "getAttributes", "getForms" },
        { "bosNamedUserLicense", "348", "getLicenseInfo", "getAssignedProducts", "getAssignedApps",
          "getAuthorizedProducts", "refreshAuthorizedProducts", "getLicenseUsage", "getUserLicenseUsage",
          "releaseLicenses", "reserveLicenses", "validateAuthorization", "getIncludedInProducts" },
        { "bosSelectDataLoader", "294", "init", "load", "initWithLinkTarget", "loadWithLinkTarget" },
        { "bosFlatTableRow", "300", "select", "lockForUpdate" },
        { "bosFlatTableQueryIterator", "302", "get_pageSize", "start", "next" },
    };

    /**
     * major and minor share one index per table position, nulls included. Their length is the sum
     * over all rows of (row length − 2), fixed by the first pass below.
     */
    protected static int[] major;
    protected static int[] minor;
    /**
     * Raw map from "method.class" to its Integer slot. It is written only during class
     * initialization, which the JVM completes before any other thread can use the class, so later
     * lookups only read it.
     */
    private static HashMap index = new HashMap();

    static {
        // First pass only sizes the arrays. For example, the bosBaseObject row has 8 fields,
        // giving 6 slots, and bosLicenseMonitor has 3, giving 1.
        int n = 0;
        for (int i = 0; i < calls.length; i++)
            n += calls[i].length - 2;
        major = new int[n];
        minor = new int[n];
        // n is reused as the running slot number. Slots follow table order, so bosBaseObject fills
        // slots 0–5 and bosContext starts at slot 6.
        n = 0;
        for (int i = 0; i < calls.length; i++) {
            for (int j = 2; j < calls[i].length; j++) {
                // A null position gets no name in index but still takes a slot and a minor below.
                // In bosInterface, the two nulls after lockRelationshipForUpdate (minor 9) push
                // freeContext to minor 12.
                if (calls[i][j] != null)
                    index.put(calls[i][j] + "." + calls[i][0], new Integer(n));
                // Every slot in a row repeats the row's parsed major. A field that is not a
                // decimal integer throws NumberFormatException here; that fails class
                // initialization, and every later use of the class fails with it.
                major[n] = Integer.parseInt(calls[i][1]);
                // The minor is the position less the two header fields. The post-increment
                // advances to the next slot only after both arrays are written for the current
                // one.
                minor[n++] = j - 2;
            }
        }
    }

    /**
     * index into major and minor of the call named "method.class"
     */
    protected static int lookup(String call) throws Exception
    {
        // The match is exact and case-sensitive, with the method first: "get_name.bosBaseObject"
        // is found, but "bosBaseObject.get_name" or "Get_name.bosBaseObject" is not.
        Integer i = (Integer)index.get(call);
        // Names missing from the table throw, and so do positions left null, which have no name. A
        // null call also lands here, since HashMap.get(null) returns null when no null key was
        // stored.
        if (i == null)
            throw new Exception("unknown call " + call);
        // The caller reads major[i] and minor[i] at the returned slot. For example,
        // "freeContext.bosInterface" gives major 291 and minor 12.
        return i.intValue();
    }
}
