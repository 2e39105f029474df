package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Server-side XML dispatcher. Each dispatch_ method decodes one request's arguments from the
 * incoming stream, calls the target object and encodes the reply into the same serializable.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

	/**
	 * Decodes the arguments of the method chosen by methodIndex in the fixed order the request
	 * carries them, runs it on the bosStructure object and writes the reply. This method always
	 * returns null.
	 */
	private static bosContext dispatch_bosStructure(MatrixSession session, BufferedWriter socketWriter, ByteArrayOutputStream socketOutputStream, Map<String, Object> params, MatrixXMLSerializable inputStream, bosStructure object, int methodIndex, String methodName, String rootTag, int clientRevision)
			throws Exception {
		bosContext resultContext = null;
	    String emptyString = "";
		// An unknown methodIndex reads nothing and writes nothing, so the caller gets no reply
		// body and a null context.
		switch(methodIndex) {
		case 0:
			{
				// Decode calls must stay in the same order as the request fields. Every case reads
				// its arguments first and stackTrace last. Reordering or skipping a decode would
				// misread every later field.
				String name = inputStream.decodeString("name", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				// A null or empty stackTrace switches XML mode off and clears the stored trace on
				// both the session and the object. This stops a trace left by an earlier request
				// from carrying over into this call.
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				// The target runs before the stream is reset. If it throws, no reply is started
				// and the exception reaches the caller with nothing encoded.
				object.Remove(session, name);
				// Reset points the serializable at the socket writer and buffer, so it is only
				// safe once every request field has been decoded.
				inputStream.reset(socketWriter, socketOutputStream);
				// A void call's reply is just the root element with no returnVal child.
				inputStream.encodeStart(rootTag, null, 0);
			}
			break;
		case 1:
			{
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosAdminObjSt[] returnVal = object.list(session);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				// Reply values are always encoded with revision 1, whatever clientRevision the
				// request was decoded with.
				bosArrays.bosAdminObjStArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 2:
			{
				String rootName = inputStream.decodeString("name", clientRevision);
				// The visuals structure is read in the middle of the field sequence, between name
				// and stackTrace, so it has to be constructed at this point.
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosExpansionSt returnVal = object.getStructure(session, rootName, visSt);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 3:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String topNodeId = inputStream.decodeString("topNodeId", clientRevision);
				// The array decoder reads every structure entry before stackTrace. An empty array
				// still reaches setStructure.
				bosStructureSt[] structure = bosArrays.bosStructureStArray(inputStream, "structure", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				object.setStructure(session, name, topNodeId, structure);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
			}
			break;
		case 4:
			{
				String name = inputStream.decodeString("name", clientRevision);
				// The object selects come before the relationship selects on the wire, and select
				// receives them in that same order.
				String[] objectSelect = bosArrays.bosStringArray(inputStream, "objectSelect", clientRevision);
				String[] relSelect = bosArrays.bosStringArray(inputStream, "relSelect", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosSelectExpandSt returnVal = object.select(session, name, objectSelect, relSelect);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 5:
			{
				String name = inputStream.decodeString("name", clientRevision);
				// The request tags "index" and "count" carry the subset index and the number of
				// levels, in that order.
				int subsetIndex = inputStream.decodeInteger("index", clientRevision);
				int levels = inputStream.decodeInteger("count", clientRevision);
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				// The argument order follows the subset call, not the tag names: index first, then
				// levels.
				bosExpansionSt returnVal = object.subset(session, name, subsetIndex, levels, visSt);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		default:
			break;
		}
		return resultContext;
	}

	/**
	 * Decodes the arguments of the method chosen by methodIndex for the bosTable object, runs it
	 * and writes the reply. This method always returns null, and an unknown index writes nothing.
	 */
	private static bosContext dispatch_bosTable(MatrixSession session, BufferedWriter socketWriter, ByteArrayOutputStream socketOutputStream, Map<String, Object> params, MatrixXMLSerializable inputStream, bosTable object, int methodIndex, String methodName, String rootTag, int clientRevision)
			throws Exception {
		bosContext resultContext = null;
	    String emptyString = "";
		switch(methodIndex) {
		case 0:
			{
				String name = inputStream.decodeString("name", clientRevision);
				// The project argument travels under the "workspaceUser" tag. The same mapping is
				// used in every case that takes a project.
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableAttrbSt returnVal = object.open(session, name, project);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 1:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				object.Remove(session, name, project);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
			}
			break;
		case 2:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				String[] returnVal = object.getDerivatives(session, name, project);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				bosArrays.bosStringArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 3:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				// The new name is read after the project, so the tag order is name, workspaceUser,
				// newname.
				String newName = inputStream.decodeString("newname", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				object.rename(session, name, project, newName);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
			}
			break;
		case 4:
			{
				// This list call takes only the hidden flag. No name or project fields come before
				// it.
				boolean includeHidden = inputStream.decodeBoolean("showHidden", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosAdminObjSt[] returnVal = object.list(session, includeHidden);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				bosArrays.bosAdminObjStArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 5:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				// The table record is decoded after name and project, and before stackTrace.
				bosTableSt record = new bosTableSt(inputStream, "table", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				object.Create(session, name, project, record);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
			}
			break;
		case 6:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				String newName = inputStream.decodeString("newname", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				// The copy made under newName is returned and encoded as the reply.
				bosTableSt returnVal = object.createCopy(session, name, project, newName);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 7:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				boolean returnVal = object.exists(session, name, project);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				// The boolean result is written directly, without a structure wrapper.
				inputStream.encodeBoolean("returnVal", 1, returnVal);
			}
			break;
		case 8:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				// Here the hidden flag comes after name and project, unlike the list case, where
				// it is the only argument.
				boolean includeHidden = inputStream.decodeBoolean("showHidden", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableColumnSt[] returnVal = object.getTableDefinition(session, name, project, includeHidden);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				bosArrays.bosTableColumnStArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 9:
			{
				// The populate cases start with the table structure rather than a name. Its
				// decoder consumes every field of that structure before workspaceUser is read.
				bosTableSt tSt = new bosTableSt(inputStream, "table", clientRevision);
				String workspaceUser = inputStream.decodeString("workspaceUser", clientRevision);
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				// The object ids are read as a plain string array under "boList". Case 11 reads
				// the same kind of list under the "bo" tag.
				String[] boIdList = inputStream.decodeStringArray("boList", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableDataSt[] returnVal = object.populate(session, tSt, workspaceUser, visSt, boIdList);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				bosArrays.bosTableDataStArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 10:
			{
				bosTableSt tSt = new bosTableSt(inputStream, "table", clientRevision);
				String workspaceUser = inputStream.decodeString("workspaceUser", clientRevision);
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				// The relationships arrive as structured instances under "relIdList", not as plain
				// id strings.
				bosRelInstanceSt[] relIdList = bosArrays.bosRelInstanceStArray(inputStream, "relIdList", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableRelationSt[] returnVal = object.populateRel(session, tSt, workspaceUser, visSt, relIdList);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				bosArrays.bosTableRelationStArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 11:
			{
				bosTableSt tSt = new bosTableSt(inputStream, "table", clientRevision);
				String workspaceUser = inputStream.decodeString("workspaceUser", clientRevision);
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				// Eight fields are read in a fixed sequence: table, workspaceUser, visuals, bo,
				// expandTo, expandFrom, limit and checkHidden. The expand call takes them in that
				// same order.
				String[] boIdList = inputStream.decodeStringArray("bo", clientRevision);
				boolean expandTo = inputStream.decodeBoolean("expandTo", clientRevision);
				boolean expandFrom = inputStream.decodeBoolean("expandFrom", clientRevision);
				// The limit is decoded as a short, so a value from the request is bounded to the
				// short range here.
				short limit = inputStream.decodeShort("limit", clientRevision);
				boolean checkHidden = inputStream.decodeBoolean("checkHidden", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableRelationSt[] returnVal = object.expandAndPopulate(session, tSt, workspaceUser, visSt, boIdList, expandTo, expandFrom, limit, checkHidden);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				bosArrays.bosTableRelationStArray(inputStream, "returnVal", 1, returnVal);
			}
			break;
		case 12:
			{
				String attrName = inputStream.decodeString("name", clientRevision);
				// The value under the "workspaceUser" tag is passed to the call as boId.
				String boId = inputStream.decodeString("workspaceUser", clientRevision);
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				// The edit instance is read under the "instance" tag. Case 13 uses the same tag
				// with a different structure type, so what this field holds depends on
				// methodIndex.
				bosTableEditAttrSt editAttrSt = new bosTableEditAttrSt(inputStream, "instance", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				// The returned cell data is encoded as the reply, so the call's result must not be
				// null when it reaches the encode step.
				bosTableCellDataSt returnVal = object.editCellAttribute(session, attrName, boId, visSt, editAttrSt);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 13:
			{
				String name = inputStream.decodeString("name", clientRevision);
				// As in case 12, the value under "workspaceUser" is passed as boId.
				String boId = inputStream.decodeString("workspaceUser", clientRevision);
				bosActiveVisualsSt visSt = new bosActiveVisualsSt(inputStream, "visuals", clientRevision);
				bosTableEditDescriptionSt editDescSt = new bosTableEditDescriptionSt(inputStream, "instance", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableCellDataSt returnVal = object.editCellDescription(session, name, boId, visSt, editDescSt);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 14:
			{
				String name = inputStream.decodeString("name", clientRevision);
				String project = inputStream.decodeString("workspaceUser", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				bosTableSt returnVal = object.getTable(session, name, project);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
				returnVal.encode(inputStream, "returnVal", 1);
			}
			break;
		case 15:
			{
				// The table structure is read first and the attribute structure under "att"
				// second. setTable receives them in that order.
				bosTableSt tSt = new bosTableSt(inputStream, "table", clientRevision);
				bosTableAttrbSt attrSt = new bosTableAttrbSt(inputStream, "att", clientRevision);
				String stackTrace = inputStream.decodeString("stackTrace", clientRevision);
				if(stackTrace != null && !stackTrace.equals(emptyString)) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
					object.setXML(true);
					object.setXMLStackTrace(stackTrace);
				} else {
					session.setXML(false);
					session.setXMLStackTrace(emptyString);
					object.setXML(false);
					object.setXMLStackTrace(emptyString);
				}
				// A void update, so the reply carries only the root element.
				object.setTable(session, tSt, attrSt);
				inputStream.reset(socketWriter, socketOutputStream);
				inputStream.encodeStart(rootTag, null, 0);
			}
			break;
		default:
			break;
		}
		return resultContext;
	}
}
