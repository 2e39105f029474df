package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

// XML request handlers that decode arguments, run the business interface or cue operation,
// and write the XML response.
public class MatrixXMLDispatch extends MatrixDispatch 
{
	
	/**
	 * Decodes one request for the business interface, calls the method chosen by cmdNo and writes
	 * its result. Arguments are decoded in a fixed order per command, and that order must match
	 * the order in which the caller encoded them. An unknown cmdNo falls through the switch, so
	 * nothing is decoded and nothing is written. The method always returns null, because ctx is
	 * never assigned.
	 */
	private static bosContext dispatch_bosBusinessInterface(MatrixSession mfw,BufferedWriter out, ByteArrayOutputStream baos, Map<String,Object>hmPrm, MatrixXMLSerializable s, bosBusinessInterface target,
			int cmdNo, String cmd, String nsp, int flags)throws Exception {
		bosContext ctx = null;
		String errStr = "";
		switch(cmdNo)
		{
		case 0:
		{
			String name = null;
			String vault = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			// A null or empty stackTrace turns XML mode off for both the session and the target
			// and clears their stored trace. A non-empty one turns it on for both. Both objects
			// are updated on every request, so a setting from an earlier call never carries over.
			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// The target is called only after every argument has been decoded. If the call throws,
			// reset is never reached and no response header is written.
			bosBusinessTypeAttrbSt returnVal = target.open(mfw,name,vault);

			// Reset must come after decoding, because the same serializer s both reads the request
			// and writes the reply. Resetting earlier would lose the arguments not yet decoded.
			s.reset(out,baos);
			// Every reply starts with the namespace header. The return value, if there is one,
			// follows at level 1.
			s.encodeStart(nsp,null,0);
			// A null result from open would make this line throw a NullPointerException, because
			// encode is called directly on returnVal.
			returnVal.encode(s,"returnVal",1);
		}
		break;
		case 1:
		{
			String vault = null;
			boolean showHidden = false;
			String stackTrace = null;

			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosBusinessTypeSt[] returnVal = target.list(mfw,vault,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			// The array helper writes the whole result under the single name returnVal.
			bosArrays.bosBusinessTypeStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 2:
		{
			String vault = null;
			boolean showHidden = false;
			String stackTrace = null;

			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosBusinessTypeSt[] returnVal = target.listTopLevel(mfw,vault,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosBusinessTypeStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 3:
		{
			String[] types = null;
			String vault = null;
			String stackTrace = null;

			// The string array is decoded through the same helper that encodes arrays, so the wire
			// format is the same in both directions.
			types = bosArrays.bosStringArray(s,"types",flags);
			vault = s.decodeString("vault",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosIconSt[] returnVal = target.getIcons(mfw,types,vault);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosIconStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 4:
		{
			String name = null;
			String vault = null;
			boolean showHidden = false;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosBusinessTypeSt[] returnVal = target.getChildren(mfw,name,vault,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosBusinessTypeStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 5:
		{
			String name = null;
			String vault = null;
			boolean showHidden = false;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			String[] returnVal = target.getParents(mfw,name,vault,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosStringArray(s,"returnVal",1,returnVal);
		}
		break;
		case 6:
		{
			String name = null;
			String vault = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			boolean returnVal = target.hasChildren(mfw,name,vault);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			// Boolean results are written directly with encodeBoolean rather than through a struct
			// encoder.
			s.encodeBoolean("returnVal",1,returnVal);
		}
		break;
		case 7:
		{
			String name = null;
			String vault = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			boolean returnVal = target.isAbstract(mfw,name,vault);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			s.encodeBoolean("returnVal",1,returnVal);
		}
		break;
		case 8:
		{
			String name = null;
			String vault = null;
			boolean showHidden = false;
			boolean alsoInherited = false;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			// The flags are decoded in the order showHidden, then alsoInherited. Swapping them
			// would silently switch the meaning of each flag.
			alsoInherited = s.decodeBoolean("alsoInherited",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosProgramSt[] returnVal = target.getMethods(mfw,name,vault,showHidden,alsoInherited);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosProgramStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 9:
		{
			String name = null;
			String vault = null;
			boolean showHidden = false;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			String[] returnVal = target.getAttributes(mfw,name,vault,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosStringArray(s,"returnVal",1,returnVal);
		}
		break;
		case 10:
		{
			String name = null;
			String vault = null;
			boolean showHidden = false;
			boolean nonWeb = false;
			boolean web = false;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			// nonWeb is decoded before web, and both are passed to getForms in that same order.
			nonWeb = s.decodeBoolean("nonWeb",flags);
			web = s.decodeBoolean("web",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosFormSt[] returnVal = target.getForms(mfw,name,vault,showHidden,nonWeb,web);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosFormStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 11:
		{
			String name = null;
			String vault = null;
			boolean showHidden = false;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			vault = s.decodeString("vault",flags);
			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosFindLikeSt returnVal = target.getFindLikeInfo(mfw,name,vault,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			// As with open, a null lookup result makes encode throw.
			returnVal.encode(s,"returnVal",1);
		}
		break;
		}

		return ctx;
	}

	/**
	 * Decodes one cue request, calls the operation chosen by cmdNo and writes the reply. Cases
	 * that return nothing still write the namespace header, so an empty reply tells the caller the
	 * call succeeded. An unknown cmdNo writes nothing, and the method always returns null.
	 */
	private static bosContext dispatch_bosCue(MatrixSession mfw,BufferedWriter out, ByteArrayOutputStream baos, Map<String,Object>hmPrm, MatrixXMLSerializable s, bosCue target,
			int cmdNo, String cmd, String nsp, int flags)throws Exception {
		bosContext ctx = null;
		String errStr = "";
		switch(cmdNo)
		{
		case 0:
		{
			String name = null;
			String workspaceUser = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			// The same XML and stack-trace toggling as in the business-interface handler. A null
			// or empty stackTrace clears the setting on both the session and the target.
			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			bosCueAttrbSt returnVal = target.open(mfw,name,workspaceUser);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			returnVal.encode(s,"returnVal",1);
		}
		break;
		case 1:
		{
			String name = null;
			String workspaceUser = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// Remove returns nothing. An empty reply with only the header means it finished
			// without throwing.
			target.Remove(mfw,name,workspaceUser);

			s.reset(out,baos);
			// No return value is encoded here. The header alone closes the reply.
			s.encodeStart(nsp,null,0);
		}
		break;
		case 2:
		{
			String name = null;
			String workspaceUser = null;
			String newname = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			newname = s.decodeString("newname",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// rename takes the current name first and the new name last, matching the order in
			// which they were decoded.
			target.rename(mfw,name,workspaceUser,newname);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
		}
		break;
		case 3:
		{
			boolean showHidden = false;
			String stackTrace = null;

			showHidden = s.decodeBoolean("showHidden",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// This command takes no name or workspaceUser. Only showHidden and stackTrace are
			// read.
			bosAdminObjSt[] returnVal = target.list(mfw,showHidden);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			bosArrays.bosAdminObjStArray(s,"returnVal",1,returnVal);
		}
		break;
		case 4:
		{
			String name = null;
			String workspaceUser = null;
			bosVisualCueSt cue = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			// The cue struct is decoded in place, between workspaceUser and stackTrace. It must
			// take up exactly the fields the caller wrote there, or stackTrace will be read from
			// the wrong position.
			cue = new bosVisualCueSt(s,"cue",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// Create receives the cue exactly as it was decoded. This handler does not check it
			// first.
			target.Create(mfw,name,workspaceUser,cue);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
		}
		break;
		case 5:
		{
			String name = null;
			String workspaceUser = null;
			String newname = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			newname = s.decodeString("newname",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// createCopy returns the new cue, and it is encoded directly. A null result would
			// throw before anything is written.
			bosVisualCueSt returnVal = target.createCopy(mfw,name,workspaceUser,newname);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			returnVal.encode(s,"returnVal",1);
		}
		break;
		case 6:
		{
			String name = null;
			String workspaceUser = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			boolean returnVal = target.exists(mfw,name,workspaceUser);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			s.encodeBoolean("returnVal",1,returnVal);
		}
		break;
		case 7:
		{
			String name = null;
			String workspaceUser = null;
			String stackTrace = null;

			name = s.decodeString("name",flags);
			workspaceUser = s.decodeString("workspaceUser",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			// As with createCopy, a null visual cue makes the encode call below throw.
			bosVisualCueSt returnVal = target.getVisualCue(mfw,name,workspaceUser);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
			returnVal.encode(s,"returnVal",1);
		}
		break;
		case 8:
		{
			bosVisualCueSt cue = null;
			String stackTrace = null;

			// Here the cue is the only argument besides stackTrace. It is read first, so it
			// carries its own identity rather than taking a separate name.
			cue = new bosVisualCueSt(s,"cue",flags);
			stackTrace = s.decodeString("stackTrace",flags);

			if ( stackTrace != null && !stackTrace.equals("") )
			{
				mfw.setXML(true);
				mfw.setXMLStackTrace( stackTrace );
				target.setXML(true);
				target.setXMLStackTrace(stackTrace);
			}
			else
			{
				mfw.setXML(false);
				mfw.setXMLStackTrace("");
				target.setXML(false);
				target.setXMLStackTrace("");
			}

			target.setVisualCue(mfw,cue);

			s.reset(out,baos);
			s.encodeStart(nsp,null,0);
		}
		break;
		}

		return ctx;
	}

}
