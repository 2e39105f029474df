package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Static dispatch helpers that decode XML requests for business objects,
 * invoke the matching operation, and write the XML reply.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{
    /**
     * Decodes the arguments of one bosStructure operation chosen by minor, runs it on obj, and
     * writes the reply through writer and output. All inputs are read at tagLevel, because
     * apiIndex stays 0 until the reply is started. The reply start tag goes at level 0 and any
     * return value at level 1. A minor with no matching case reads nothing, writes nothing and
     * returns null. The method returns null for every minor.
     */
    private static bosContext dispatch_bosStructure
    (
        MatrixSession session,
        BufferedWriter writer,
        ByteArrayOutputStream output,
        Hashtable hashtable,
        MatrixXMLSerializable xml,
        bosStructure obj,
        int minor,
        String fnc,
        String cls,
        int tagLevel
    ) throws Exception
    {
        // Stays 0 through decoding, so every argument is read at tagLevel. It becomes 1 only after
        // the reply tag is opened, which puts returnVal one level under that tag. For example,
        // with tagLevel 3 the arguments are read at level 3 and returnVal is written at level 1.
        int apiIndex = 0;
        bosContext cntx_obj = null;
        String stackTrace = "";
        switch(minor) 
        {
            case 0:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                // In every case stackTrace is decoded last, after the operation's own arguments.
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								// When the request carries a trace, the session and obj are both
								// put in XML mode with it for the length of the call. session may
								// be null, while obj is used without a check.
								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                // If this call throws, the exception leaves the method before the flags below are
                // cleared and before any reply is started.
                obj.Remove
                (
                    session,
                    name
                );
								// The session leaves XML mode after every call, whether or not it
								// was switched on above.
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								// obj's XML flag is turned off only when it was turned on above,
								// and its stored stack trace is left as set.
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                // Every decode has finished before the serializer is pointed at writer and output
                // for the reply. Raising apiIndex here places any return value one level below the
                // start tag.
                apiIndex++;




                // Remove returns nothing, so the reply is only the start tag for cls.
                break;
            }
            case 1:
            {
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                // Takes no arguments besides the session, so stackTrace is the only value read
                // from the request.
                bosStringSt[] returnVal = obj.list
                (
                    session
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // This four-argument bosStringStArray writes returnVal into the reply; the
                // three-argument form decodes an array from the request.
                bosArrays.bosStringStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 2:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                // visuals is built directly from the request at the same level as name.
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosExpansionSt returnVal = obj.getStructure
                (
                    session,
                    name,
                    visuals
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // The structure result encodes itself under the name returnVal at level 1.
                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 3:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String topNodeId = xml.decodeString("topNodeId", tagLevel + apiIndex);
                // The structure array is decoded at tagLevel, like the scalar arguments around it.
                bosStructureSt[] structure = bosArrays.bosStructureStArray(xml, "structure", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                obj.setStructure
                (
                    session,
                    name,
                    topNodeId,
                    structure
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // setStructure returns nothing, so the reply holds only the start tag.
                break;
            }
            case 4:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                // Two separate select lists are read, one for objects and one for relationships,
                // in that order.
                bosStringSt[] objectSelect = bosArrays.bosStringStArray(xml, "objectSelect", tagLevel + apiIndex);
                bosStringSt[] relSelect = bosArrays.bosStringStArray(xml, "relSelect", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosSelectExpandSt returnVal = obj.select
                (
                    session,
                    name,
                    objectSelect,
                    relSelect
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 5:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                // index and count are passed to subset as decoded, with no range check here.
                int index = xml.decodeInteger("index", tagLevel + apiIndex);
                int count = xml.decodeInteger("count", tagLevel + apiIndex);
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosExpansionSt returnVal = obj.subset
                (
                    session,
                    name,
                    index,
                    count,
                    visuals
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
        } // end switch
        return(cntx_obj);    
    }/*  end dispatch_bosStructure  */

    /**
     * Same request/reply pattern as dispatch_bosStructure, for bosTable operations with minor 0 to
     * 16. Inputs are read at tagLevel, the reply tag goes at level 0 and any returnVal at level 1.
     * An unmatched minor does nothing and returns null, and null is returned for every minor.
     */
    private static bosContext dispatch_bosTable
    (
        MatrixSession session,
        BufferedWriter writer,
        ByteArrayOutputStream output,
        Hashtable hashtable,
        MatrixXMLSerializable xml,
        bosTable obj,
        int minor,
        String fnc,
        String cls,
        int tagLevel
    ) throws Exception
    {
        // Kept at 0 while decoding and raised to 1 after the reply tag, as in
        // dispatch_bosStructure.
        int apiIndex = 0;
        bosContext cntx_obj = null;
        String stackTrace = "";
        switch(minor) 
        {
            case 0:
            {
                // Most bosTable operations name a table by name plus workspaceUser, both read at
                // tagLevel.
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                // Session and obj are in XML mode during this call only when a stack trace was
                // sent.
                bosTableAttrbSt returnVal = obj.open
                (
                    session,
                    name,
                    workspaceUser
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // The attribute result is written as returnVal at level 1.
                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 1:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                // The new attributes arrive as one bosTableAttrbSt decoded after name and
                // workspaceUser.
                bosTableAttrbSt att = new bosTableAttrbSt(xml, "att", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                obj.update
                (
                    session,
                    name,
                    workspaceUser,
                    att
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // update returns nothing, so the reply holds only the start tag.
                break;
            }
            case 2:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                obj.Remove
                (
                    session,
                    name,
                    workspaceUser
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // Remove returns nothing, so the reply holds only the start tag.
                break;
            }
            case 3:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosStringSt[] returnVal = obj.getDerivatives
                (
                    session,
                    name,
                    workspaceUser
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                bosArrays.bosStringStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 4:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                // The current name and workspaceUser identify the table, and newname is the name
                // it is given.
                String newname = xml.decodeString("newname", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                obj.rename
                (
                    session,
                    name,
                    workspaceUser,
                    newname
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // rename returns nothing, so the reply holds only the start tag.
                break;
            }
            case 5:
            {
                // This list takes no name or workspaceUser; showHidden is its only argument
                // besides the trace.
                boolean showHidden = xml.decodeBoolean("showHidden", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosStringSt[] returnVal = obj.list
                (
                    session,
                    showHidden
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                bosArrays.bosStringStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 6:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                // The full table definition to create is decoded from the request after name and
                // workspaceUser.
                bosTableSt table = new bosTableSt(xml, "table", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                obj.Create
                (
                    session,
                    name,
                    workspaceUser,
                    table
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // Create returns nothing, so the reply holds only the start tag.
                break;
            }
            case 7:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                // newname is the name for the copy; name and workspaceUser select the source
                // table.
                String newname = xml.decodeString("newname", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableSt returnVal = obj.createCopy
                (
                    session,
                    name,
                    workspaceUser,
                    newname
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 8:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                boolean returnVal = obj.exists
                (
                    session,
                    name,
                    workspaceUser
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // A boolean result is written with encodeBoolean rather than an encode method,
                // still at level 1.
                xml.encodeBoolean("returnVal", apiIndex, returnVal);
                break;
            }
            case 9:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                // showHidden is read after the table's name and workspaceUser.
                boolean showHidden = xml.decodeBoolean("showHidden", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableColumnSt[] returnVal = obj.getTableDefinition
                (
                    session,
                    name,
                    workspaceUser,
                    showHidden
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // The column array is written through bosArrays, like the other array results.
                bosArrays.bosTableColumnStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 10:
            {
                // Cases 10, 11, 12 and 16 take a whole bosTableSt decoded from the request instead
                // of a table name.
                bosTableSt table = new bosTableSt(xml, "table", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                // boList is read as a plain String array, unlike the bosStringSt arrays used for
                // other lists.
                String[] boList = xml.decodeStringArray("boList", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableDataSt[] returnVal = obj.populate
                (
                    session,
                    table,
                    workspaceUser,
                    visuals,
                    boList
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                bosArrays.bosTableDataStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 11:
            {
                bosTableSt table = new bosTableSt(xml, "table", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                // The relationships to populate come as a bosRelInstanceSt array rather than as
                // strings.
                bosRelInstanceSt[] relIdList = bosArrays.bosRelInstanceStArray(xml, "relIdList", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableRelationSt[] returnVal = obj.populateRel
                (
                    session,
                    table,
                    workspaceUser,
                    visuals,
                    relIdList
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                bosArrays.bosTableRelationStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 12:
            {
                bosTableSt table = new bosTableSt(xml, "table", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                // bo is read as a plain String array, like boList in case 10.
                String[] bo = xml.decodeStringArray("bo", tagLevel + apiIndex);
                boolean expandTo = xml.decodeBoolean("expandTo", tagLevel + apiIndex);
                boolean expandFrom = xml.decodeBoolean("expandFrom", tagLevel + apiIndex);
                // limit is decoded as a short and passed to expandAndPopulate unchanged.
                short limit = xml.decodeShort("limit", tagLevel + apiIndex);
                // checkHidden is the last operation argument; only stackTrace follows it.
                boolean checkHidden = xml.decodeBoolean("checkHidden", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableRelationSt[] returnVal = obj.expandAndPopulate
                (
                    session,
                    table,
                    workspaceUser,
                    visuals,
                    bo,
                    expandTo,
                    expandFrom,
                    limit,
                    checkHidden
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // Uses the same relation-array encoder as case 11, since both return
                // bosTableRelationSt arrays.
                bosArrays.bosTableRelationStArray(xml, "returnVal", apiIndex, returnVal);
                break;
            }
            case 13:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                // The edit request is a bosTableEditAttrSt here; case 14 reads a
                // bosTableEditDescriptionSt under the same name, instance.
                bosTableEditAttrSt instance = new bosTableEditAttrSt(xml, "instance", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableCellDataSt returnVal = obj.editCellAttribute
                (
                    session,
                    name,
                    workspaceUser,
                    visuals,
                    instance
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // The single edited cell is returned and written as returnVal at level 1.
                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 14:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                bosActiveVisualsSt visuals = new bosActiveVisualsSt(xml, "visuals", tagLevel + apiIndex);
                bosTableEditDescriptionSt instance = new bosTableEditDescriptionSt(xml, "instance", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableCellDataSt returnVal = obj.editCellDescription
                (
                    session,
                    name,
                    workspaceUser,
                    visuals,
                    instance
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 15:
            {
                String name = xml.decodeString("name", tagLevel + apiIndex);
                String workspaceUser = xml.decodeString("workspaceUser", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                bosTableSt returnVal = obj.getTable
                (
                    session,
                    name,
                    workspaceUser
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                returnVal.encode(xml, "returnVal", apiIndex);
                break;
            }
            case 16:
            {
                bosTableSt table = new bosTableSt(xml, "table", tagLevel + apiIndex);
                // setTable takes only the decoded table and its attributes, with no name or
                // workspaceUser.
                bosTableAttrbSt att = new bosTableAttrbSt(xml, "att", tagLevel + apiIndex);
                stackTrace = xml.decodeString("stackTrace", tagLevel + apiIndex);

								if (stackTrace != "")
								{
									if (session != null)
									{
										session.setXML(true);
										session.setXMLStackTrace(stackTrace);
									}

									obj.setXML(true);
									obj.setXMLStackTrace(stackTrace);
								}
                obj.setTable
                (
                    session,
                    table,
                    att
                );
								if (session != null)
								{
									session.setXML(false);
									session.setXMLStackTrace("");
								}
								if (stackTrace != "")
									obj.setXML(false);
                // Prepare for return value
                xml.reset(writer, output);
                // Tag for method invocation return
                xml.encodeStart(cls, null, 0);
                apiIndex++;




                // setTable returns nothing, so the reply holds only the start tag.
                break;
            }
        } // end switch
        return(cntx_obj);    
    }/*  end dispatch_bosTable  */

}
