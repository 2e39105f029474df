package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Dispatches XML requests. The business type dispatcher reads the arguments
 * of a business type request, applies the XML stack trace settings, calls the
 * matching business type operation, and writes the encoded result back to the
 * stream.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{
    /**
     * Runs one business type operation chosen by method (0 to 14) and writes its result as the
     * reply body; any other method value writes nothing. Always returns null, since context is
     * never assigned.
     */
    private static bosContext
    dispatch_bosBusinessType(MatrixSession as,BufferedWriter writer,
        ByteArrayOutputStream out, Map<String, Object> params,
        MatrixXMLSerializable helper,
        bosBusinessType target,int method,String serializeOp,String reply_name,
        int args_like)
        throws Exception {
        bosContext context = null;
        String reply_type=null;
        switch (method) {
	    case 0:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    // A null or empty stackTrace switches XML mode off for both the session and the
		    // target, so settings from an earlier request never carry over to this one.
		    if (stackTrace != null && !stackTrace.equals("")) {
			// Session and target are always set to the same XML flag and stack trace value, so
			// both report errors in the same form.
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Arguments are decoded and XML settings applied before the operation runs; if open
		    // throws, the exception reaches the caller before reset, so no partial reply is
		    // written.
		    bosBusinessTypeAttrbSt reply = target.open(as,name,vault);
		    // Reset comes only after the operation returns, so the writer and buffer are prepared
		    // for exactly one reply per successful call.
		    helper.reset(writer,out);
		    // The reply header goes at depth 0 and the return value at depth 1 beneath it;
		    // reply_type is always null here.
		    helper.encodeStart(reply_name,reply_type,0);
		    reply.encode(helper,"returnVal",1);
		    break;
		}
	    // Each case decodes its arguments by the names the caller sends, then applies the same
	    // stack trace rule before the call.
	    case 1:
		{
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Lists the business types in the vault; showHidden is passed on unchanged to decide
		    // whether hidden types are included.
		    bosBusinessTypeSt[] reply = target.list(as,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosBusinessTypeStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 2:
		{
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Like case 1, but the target is asked for top level types only.
		    bosBusinessTypeSt[] reply = target.listTopLevel(as,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosBusinessTypeStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 3:
		{
		    // The types array is decoded before the scalar arguments, in the same order the call
		    // passes them.
		    String [] types = 
		    bosArrays.bosStringArray(helper,"types",args_like);
		    String vault = helper.decodeString("vault", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Returns one icon entry per requested type as the target supplies them; the array is
		    // encoded without being changed.
		    bosIconSt[] reply = target.getIcons(as,types,vault);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosIconStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 4:
		{
		    String name = helper.decodeString("name", args_like);
		    // to, from and expand are passed straight to getRelationshipTypes in that order, so
		    // reordering these decodes does not matter, but reordering the call arguments would.
		    boolean to = helper.decodeBoolean("to", args_like);
		    boolean from = helper.decodeBoolean("from", args_like);
		    boolean expand = helper.decodeBoolean("expand", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Relationship types linked to the named type, filtered by the to, from, expand and
		    // showHidden flags.
		    bosRelationshipTypeSt[] reply = target.getRelationshipTypes(
																			          as,name,to,from,expand,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosRelationshipTypeStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 5:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Child types come back as full records, while getParents in case 6 returns names only
		    // and is encoded as a string array.
		    bosBusinessTypeSt[] reply = target.getChildren(as,name,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosBusinessTypeStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 6:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    String [] reply = target.getParents(as,name,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosStringArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 7:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Boolean results are written directly with encodeBoolean rather than through
		    // bosArrays.
		    boolean reply = target.hasChildren(as,name,vault);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    helper.encodeBoolean("returnVal",1,reply);
		    break;
		}
	    case 8:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Encoded the same way as case 7, as a single boolean named returnVal.
		    boolean reply = target.isAbstract(as,name,vault);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    helper.encodeBoolean("returnVal",1,reply);
		    break;
		}
	    case 9:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    // alsoInherited is passed as the last argument of getMethods, after showHidden.
		    boolean alsoInherited = helper.decodeBoolean("alsoInherited",
						 args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    bosProgramSt[] reply = target.getMethods(as,name,vault,showHidden,alsoInherited);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosProgramStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 10:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    String [] reply = target.getAttributes(as,name,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosStringArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 11:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    String [] reply = target.getPolicies(as,name,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosStringArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 12:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // Same arguments as case 11, but the target's getPoliciesForPerson is called instead
		    // of getPolicies.
		    String [] reply = target.getPoliciesForPerson(as,name,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosStringArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 13:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    // nonWeb and web are passed to getForms in that order, after showHidden.
		    boolean nonWeb = helper.decodeBoolean("nonWeb", args_like);
		    boolean web = helper.decodeBoolean("web", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    bosFormSt[] reply = target.getForms(as,name,vault,showHidden,nonWeb,web);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    bosArrays.bosFormStArray(helper,"returnVal",1,reply);
		    break;
		}
	    case 14:
		{
		    String name = helper.decodeString("name", args_like);
		    String vault = helper.decodeString("vault", args_like);
		    boolean showHidden = helper.decodeBoolean("showHidden", args_like);
		    String stackTrace = helper.decodeString("stackTrace",
							 args_like);
		    if (stackTrace != null && !stackTrace.equals("")) {
			as.setXML(true);
			as.setXMLStackTrace(stackTrace);
			target.setXML(true);
			target.setXMLStackTrace(stackTrace);
		    }
		    else {
			as.setXML(false);
			as.setXMLStackTrace("");
			target.setXML(false);
			target.setXMLStackTrace("");
		    }
		    // A single record like case 0, so it encodes itself instead of going through
		    // bosArrays.
		    bosFindLikeSt reply = target.getFindLikeInfo(as,name,vault,showHidden);
		    helper.reset(writer,out);
		    helper.encodeStart(reply_name,reply_type,0);
		    reply.encode(helper,"returnVal",1);
		    break;
		}
	}
	// The value returned here is always null.
	return context;
    }
}
