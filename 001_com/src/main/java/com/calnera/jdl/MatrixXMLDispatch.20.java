package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/*
 * XML dispatch routines for the tip and tool-set objects: each one decodes the request arguments,
 * runs the matching operation on the target object, and writes the result back as XML.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{
	
	/**
	 * Dispatches one request for a tip object, where minor picks the operation: 0 (open) through 9
	 * (setTip). A minor outside that range matches no case, so nothing is decoded or written and
	 * null comes back. cntx_par may be null and is checked before each use, but cntx_obj is used
	 * without a check. The result is always null, since no case sets cntx_obj_ret.
	 */
	private static bosContext dispatch_bosTip(MatrixSession cntx_par, BufferedWriter bw, ByteArrayOutputStream os, Hashtable cntxs, MatrixXMLSerializable cntx_ret_data, bosTip cntx_obj , int minor, String msgid, String class_name, int depth) throws Exception
	{
		bosContext cntx_obj_ret = null;
			String name;
			String workspaceUser;
			String stackTrace;
			String newname;
			bosTipAttrbSt att;
			bosTipAttrbSt returnVal_bosTipAttrbSt;
			bosTipSt tip;
			bosTipSt returnVal_bosTipSt;
			bosStringSt[] returnVal_bosStringStA;
			boolean returnVal_bool;
		// Every case runs the same steps in order. It decodes the operation's own arguments, then
		// stackTrace, always last. It switches XML mode and the trace on for the call, runs the
		// operation and switches them off. Only then does it reset the serializer and encode the
		// reply. Because the reset follows the call, an exception from the operation leaves this
		// method before it starts any reply.
		switch (minor)
		{
			case 0: // open
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					// The session is optional, so only the target object is switched in every
					// case.
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosTipAttrbSt = cntx_obj.open(cntx_par, name, workspaceUser);
                // The session is switched off and its trace set to "" after every call, even when
                // it was never switched on. The target object only has its XML flag turned off,
                // and this method does not clear its trace.
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                // The same serializer read the request above, and it is bound to bw and os only
                // after every argument has been decoded.
                cntx_ret_data.reset(bw, os);
                // The reply's root element is named by class_name at level 0, and any return value
                // is written one level below it, at 1.
                cntx_ret_data.encodeStart(class_name, null, 0);
				// open returns the tip attributes, which go back as returnVal.
				returnVal_bosTipAttrbSt.encode(cntx_ret_data, "returnVal", 1);
				break;
			// att is decoded as a whole structure between workspaceUser and stackTrace. update
			// returns nothing, so the reply holds only the root element.
			case 1: // update
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				att = new bosTipAttrbSt(cntx_ret_data, "att", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.update(cntx_par, name, workspaceUser, att);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			case 2: // Remove
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.Remove(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			// The new name is read under the key "newname". The tool-set rename reads "newName"
			// instead, so a request must use the key that matches its target.
			case 3: // rename
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				newname = cntx_ret_data.decodeString("newname", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.rename(cntx_par, name, workspaceUser, newname);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			case 4: // list
				// Here returnVal_bool holds the incoming showHidden flag, not a result.
				returnVal_bool = cntx_ret_data.decodeBoolean("showHidden", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosStringStA = cntx_obj.list(cntx_par, returnVal_bool);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				// The name array goes back through bosArrays as returnVal at level 1.
				bosArrays.bosStringStArray(cntx_ret_data, "returnVal", 1, returnVal_bosStringStA);
				break;
			// Create decodes the tip structure after workspaceUser and replies with only the root
			// element.
			case 5: // Create
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				tip = new bosTipSt(cntx_ret_data, "tip", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.Create(cntx_par, name, workspaceUser, tip);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			// createCopy reads its target name under "newname" and returns the copied tip
			// structure.
			case 6: // createCopy
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				newname = cntx_ret_data.decodeString("newname", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosTipSt = cntx_obj.createCopy(cntx_par, name, workspaceUser, newname);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				returnVal_bosTipSt.encode(cntx_ret_data, "returnVal", 1);
				break;
			// exists replies with a single boolean, returnVal.
			case 7: // exists
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bool = cntx_obj.exists(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				cntx_ret_data.encodeBoolean("returnVal", 1, returnVal_bool);
				break;
			case 8: // getTip
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosTipSt = cntx_obj.getTip(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				returnVal_bosTipSt.encode(cntx_ret_data, "returnVal", 1);
				break;
			// setTip takes only the tip structure, with no name or workspaceUser argument.
			case 9: // setTip
				tip = new bosTipSt(cntx_ret_data, "tip", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.setTip(cntx_par, tip);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
		}
		return cntx_obj_ret;
	}
	
	/**
	 * Dispatches one request for a tool-set object, where minor picks the operation: 0 (open)
	 * through 11 (setToolSet). The numbering differs from the tip dispatch: list is 10 here but 4
	 * for tips, and Create is 4 here but 5 for tips. The same rules apply as for tips: an
	 * unmatched minor writes nothing, cntx_par may be null, and the result is always null.
	 */
	private static bosContext dispatch_bosToolSet(MatrixSession cntx_par, BufferedWriter bw, ByteArrayOutputStream os, Hashtable cntxs, MatrixXMLSerializable cntx_ret_data, bosToolSet cntx_obj , int minor, String msgid, String class_name, int depth) throws Exception
	{
		bosContext cntx_obj_ret = null;
			String name;
			String workspaceUser;
			String stackTrace;
			String newname;
			String newName;
			bosToolSetAttrbSt att;
			bosToolSetAttrbSt returnVal_bosToolSetAttrbSt;
			bosToolSetSt toolset;
			bosToolSetSt returnVal_bosToolSetSt;
			bosStringSt[] returnVal_bosStringStA;
			bosProgramSt[] members;
			bosProgramSt[] returnVal_bosProgramStA;
			boolean returnVal_bool;
		switch (minor)
		{
			// This case uses the same order as every tool-set case: arguments, then stackTrace,
			// XML mode on, the call, XML mode off, then the reply.
			case 0: // open
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosToolSetAttrbSt = cntx_obj.open(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				returnVal_bosToolSetAttrbSt.encode(cntx_ret_data, "returnVal", 1);
				break;
			case 1: // update
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				att = new bosToolSetAttrbSt(cntx_ret_data, "att", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.update(cntx_par, name, workspaceUser, att);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			case 2: // Remove
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.Remove(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			case 3: // rename
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				// This rename reads "newName" with a capital N, while createCopy below reads
				// "newname".
				newName = cntx_ret_data.decodeString("newName", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.rename(cntx_par, name, workspaceUser, newName);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			// Create decodes the toolset structure after workspaceUser and replies with only the
			// root element.
			case 4: // Create
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				toolset = new bosToolSetSt(cntx_ret_data, "toolset", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.Create(cntx_par, name, workspaceUser, toolset);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			case 5: // createCopy
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				newname = cntx_ret_data.decodeString("newname", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosToolSetSt = cntx_obj.createCopy(cntx_par, name, workspaceUser, newname);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				returnVal_bosToolSetSt.encode(cntx_ret_data, "returnVal", 1);
				break;
			case 6: // exists
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bool = cntx_obj.exists(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				cntx_ret_data.encodeBoolean("returnVal", 1, returnVal_bool);
				break;
			case 7: // setMembers
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				// members is decoded as a whole program array before stackTrace, and setMembers
				// returns nothing.
				members = bosArrays.bosProgramStArray(cntx_ret_data, "members", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.setMembers(cntx_par, name, workspaceUser, members);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
			case 8: // getMembers
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				// Here returnVal_bool holds the incoming showHidden flag, which is passed as the
				// last argument to getMembers.
				returnVal_bool = cntx_ret_data.decodeBoolean("showHidden", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosProgramStA = cntx_obj.getMembers(cntx_par, name, workspaceUser, returnVal_bool);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				// The member programs go back through bosArrays as returnVal at level 1.
				bosArrays.bosProgramStArray(cntx_ret_data, "returnVal", 1, returnVal_bosProgramStA);
				break;
			case 9: // getToolSet
				name = cntx_ret_data.decodeString("name", depth);
				workspaceUser = cntx_ret_data.decodeString("workspaceUser", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				// getToolSet returns the whole tool-set structure, encoded like the createCopy
				// result.
				returnVal_bosToolSetSt = cntx_obj.getToolSet(cntx_par, name, workspaceUser);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				returnVal_bosToolSetSt.encode(cntx_ret_data, "returnVal", 1);
				break;
			case 10: // list
				// As in getMembers, returnVal_bool carries the showHidden flag into the call.
				returnVal_bool = cntx_ret_data.decodeBoolean("showHidden", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				returnVal_bosStringStA = cntx_obj.list(cntx_par, returnVal_bool);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				bosArrays.bosStringStArray(cntx_ret_data, "returnVal", 1, returnVal_bosStringStA);
				break;
			// setToolSet takes only the tool-set structure, with no name or workspaceUser
			// argument.
			case 11: // setToolSet
				toolset = new bosToolSetSt(cntx_ret_data, "toolset", depth);
				stackTrace = cntx_ret_data.decodeString("stackTrace",depth);
				if (stackTrace != "") {
					if (cntx_par != null) {
						cntx_par.setXML(true);
						cntx_par.setXMLStackTrace(stackTrace);
					}
					cntx_obj.setXML(true);
					cntx_obj.setXMLStackTrace(stackTrace);
				}
				cntx_obj.setToolSet(cntx_par, toolset);
                if (cntx_par != null) {
                    cntx_par.setXML(false);
                    cntx_par.setXMLStackTrace("");
                }
                if (stackTrace != "") {
                    cntx_obj.setXML(false);
                }
                cntx_ret_data.reset(bw, os);
                cntx_ret_data.encodeStart(class_name, null, 0);
				break;
		}
		return cntx_obj_ret;
	}
	
}
