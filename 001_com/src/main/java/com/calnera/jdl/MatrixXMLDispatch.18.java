package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * XML dispatch helpers that decode a request for a set or a store,
 * invoke the matching operation, and encode the reply.
 */
public class MatrixXMLDispatch extends MatrixDispatch {
	/**
	 * Runs one set operation chosen by minor. Each branch decodes its request fields by name at
	 * opLevel_ and turns XML tracing on when a stack trace was sent. It then calls the operation,
	 * turns tracing off, and encodes the reply, whose result always goes under "returnVal" at
	 * level 1. An unmatched minor decodes nothing, writes nothing and returns null. The ht and fnc
	 * arguments are not read here.
	 */
	private static bosContext dispatch_bosSet(MatrixSession 
		mxsession,BufferedWriter out,ByteArrayOutputStream log,
        Hashtable ht, MatrixXMLSerializable stream, bosSet in_obj,
        int minor, String fnc, String cls, int opLevel_) 
		throws Exception
	{
	    // No set operation yields a context, so this stays null and is returned from every branch.
	    bosContext cntx_obj = null;
		String stackTraceNode_ = "";
		// The minor codes are positional and differ from the store table: rename is 0 here but 3
		// for stores, and Remove is 4 here but 2 there. Senders must use this table's numbering.
		switch (minor)
		{
			case 0:
			{
				String name = stream.decodeString( "name", opLevel_);
				String newname = stream.decodeString( "newname", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				// Tracing is switched on only for requests that carried a stack trace. The session
				// may be null, and then only in_obj is traced.
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				in_obj.rename(mxsession, name, newname);
				// The session is cleared whether or not this request turned tracing on, so trace
				// state left on it by an earlier call is dropped as well.
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				// Only the XML flag on in_obj is cleared. Its stored stack trace stays until a
				// later traced request overwrites it.
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				// Reset comes after every request field has been decoded and before any reply is
				// encoded. Operations without a result reply with only the start element for cls.
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				break;
			}
			case 1:
			{
				bosActiveVisualsSt visuals = new bosActiveVisualsSt( stream, "visuals", opLevel_);
				String relpattern = stream.decodeString( "relation", opLevel_);
				String typepattern = stream.decodeString( "type", opLevel_);
				// The recursion level is passed to expand as decoded, with no range check here.
				int recurseToLevel = stream.decodeInteger( "level", opLevel_);
				String objectWhere = stream.decodeString( "select", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosBusinessObjectSt[] returnVal = in_obj.expand(mxsession, visuals, relpattern, typepattern, recurseToLevel, objectWhere);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				// Arrays are written through the bosArrays helpers, at the same level 1 used for
				// scalar results.
				bosArrays.bosBusinessObjectStArray( stream, "returnVal", 1, returnVal);
				break;
			}
			case 2:
			{
				String name = stream.decodeString( "name", opLevel_);
				bosActiveVisualsSt visuals = new bosActiveVisualsSt( stream, "visuals", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosBusinessObjectSt[] returnVal = in_obj.getMembers(mxsession, name, visuals);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				bosArrays.bosBusinessObjectStArray( stream, "returnVal", 1, returnVal);
				break;
			}
			case 3:
			{
				String name = stream.decodeString( "name", opLevel_);
				String[] objects = stream.decodeStringArray( "objects", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				in_obj.setMembers(mxsession, name, objects);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				break;
			}
			case 4:
			{
				String name = stream.decodeString( "name", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				in_obj.Remove(mxsession, name);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				break;
			}
			case 5:
			{
				boolean showHidden = stream.decodeBoolean( "showHidden", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosStringSt[] returnVal = in_obj.list(mxsession, showHidden);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				bosArrays.bosStringStArray( stream, "returnVal", 1, returnVal);
				break;
			}
			case 6:
			{
				String name = stream.decodeString( "name", opLevel_);
				bosStringSt[] objectSelect = bosArrays.bosStringStArray( stream, "objectSelect", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosSelectObjectsDataSt returnVal = in_obj.select(mxsession, name, objectSelect);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				// select must return a non-null result, because it is encoded through its own
				// method.
				returnVal.encode( stream, "returnVal", 1);
				break;
			}
			case 7:
			{
				String name = stream.decodeString( "name", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				int returnVal = in_obj.count(mxsession, name);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				stream.encodeInteger( "returnVal", 1, returnVal);
				break;
			}
			case 8:
			{
				String name = stream.decodeString( "name", opLevel_);
				// The wire field "index" supplies the offset argument. Offset and count reach
				// subsetSelect unchecked.
				int offset = stream.decodeInteger( "index", opLevel_);
				int count = stream.decodeInteger( "count", opLevel_);
				bosStringSt[] objectSelect = bosArrays.bosStringStArray( stream, "objectSelect", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosSelectObjectsDataSt returnVal = in_obj.subsetSelect(mxsession, name, offset, count, objectSelect);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				returnVal.encode( stream, "returnVal", 1);
				break;
			}
			case 9:
			{
				String name = stream.decodeString( "name", opLevel_);
				// As in minor 8, "index" supplies the offset and both numbers pass through
				// unchecked.
				int offset = stream.decodeInteger( "index", opLevel_);
				int count = stream.decodeInteger( "count", opLevel_);
				bosActiveVisualsSt visuals = new bosActiveVisualsSt( stream, "visuals", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosBusinessObjectSt[] returnVal = in_obj.subset(mxsession, name, offset, count, visuals);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				bosArrays.bosBusinessObjectStArray( stream, "returnVal", 1, returnVal);
				break;
			}
			case 10:
			{
				String name = stream.decodeString( "name", opLevel_);
				String sortKey = stream.decodeString( "sortKey", opLevel_);
				short direction = stream.decodeShort( "direction", opLevel_);
				short sortDataType = stream.decodeShort( "sortDataType", opLevel_);
				// The wire field "persistent" lands in forPursistence.
				boolean forPursistence = stream.decodeBoolean( "persistent", opLevel_);
				bosActiveVisualsSt visuals = new bosActiveVisualsSt( stream, "visuals", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosBusinessObjectSt[] returnVal = in_obj.sort(mxsession, name, sortKey, direction, sortDataType, forPursistence, visuals);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				bosArrays.bosBusinessObjectStArray( stream, "returnVal", 1, returnVal);
				break;
			}
		} 
	   return cntx_obj;
	}
	/**
	 * Runs one store operation chosen by minor, with the same decode, trace, call, untrace and
	 * encode sequence as the set dispatcher. An unmatched minor decodes nothing, writes nothing
	 * and returns null. The ht and fnc arguments are not read here.
	 */
	private static bosContext dispatch_bosStore(MatrixSession 
		mxsession,BufferedWriter out,ByteArrayOutputStream log,
        Hashtable ht, MatrixXMLSerializable stream, bosStore in_obj,
        int minor, String fnc, String cls, int opLevel_) 
		throws Exception
	{
	    // No store operation yields a context, so null is returned from every branch.
	    bosContext cntx_obj = null;
		String stackTraceNode_ = "";
		// The store numbering is separate from the set table: Remove is 2 and rename is 3 here.
		switch (minor)
		{
			case 0:
			{
				String name = stream.decodeString( "name", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				// Tracing is switched on only when a stack trace was sent, and only on a session
				// that is present.
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosStoreAttrbSt returnVal = in_obj.open(mxsession, name);
				// The session is cleared unconditionally, while in_obj keeps its stored stack
				// trace and only loses the XML flag.
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				// open must return a non-null result, because it is encoded through its own
				// method.
				returnVal.encode( stream, "returnVal", 1);
				break;
			}
			case 1:
			{
				// The store name arrives under the wire field "name".
				String storeName = stream.decodeString( "name", opLevel_);
				// The attributes are decoded from the nested "att" element by the constructor,
				// before the stack trace field is read.
				bosStoreAttrbSt att = new bosStoreAttrbSt( stream, "att", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				in_obj.update(mxsession, storeName, att);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				break;
			}
			case 2:
			{
				String name = stream.decodeString( "name", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				in_obj.Remove(mxsession, name);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				break;
			}
			case 3:
			{
				String name = stream.decodeString( "name", opLevel_);
				String newname = stream.decodeString( "newname", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				in_obj.rename(mxsession, name, newname);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				break;
			}
			case 4:
			{
				boolean showHidden = stream.decodeBoolean( "showHidden", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				bosStringSt[] returnVal = in_obj.list(mxsession, showHidden);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				bosArrays.bosStringStArray( stream, "returnVal", 1, returnVal);
				break;
			}
			case 5:
			{
				String name = stream.decodeString( "name", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				// getStore must return non-null, because its result is encoded through its own
				// method.
				bosLocationSt returnVal = in_obj.getStore(mxsession, name);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				returnVal.encode( stream, "returnVal", 1);
				break;
			}
			case 6:
			{
				// Minors 6 and 7 read the same two fields, "storeName" and "locationOverride", and
				// differ only in the operation called.
				String store = stream.decodeString( "storeName", opLevel_);
				String location = stream.decodeString( "locationOverride", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				String returnVal = in_obj.preCheckin(mxsession, store, location);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				// preCheckin returns a plain string, so the reply uses encodeString rather than a
				// structure's own encoder.
				stream.encodeString( "returnVal", 1, returnVal);
				break;
			}
			case 7:
			{
				String store = stream.decodeString( "storeName", opLevel_);
				String location = stream.decodeString( "locationOverride", opLevel_);
				stackTraceNode_ = stream.decodeString( "stackTrace", opLevel_);
				if (stackTraceNode_ != "")
				{
					if (mxsession != null)
					{
						mxsession.setXML(true);
						mxsession.setXMLStackTrace(stackTraceNode_);
					}
					in_obj.setXML(true);
					in_obj.setXMLStackTrace(stackTraceNode_);
				}
				// getFcsInfo must return non-null, because its result is encoded through its own
				// method.
				bosLocationSt returnVal = in_obj.getFcsInfo(mxsession, store, location);
				if (mxsession != null)
				{
					mxsession.setXML(false);
					mxsession.setXMLStackTrace("");
				}
				if (stackTraceNode_ != "")
				{
					in_obj.setXML(false);
				}
				stream.reset( out, log);
				stream.encodeStart( cls, null, 0);
				returnVal.encode( stream, "returnVal", 1);
				break;
			}
		} 
	   return cntx_obj;
	}
}
