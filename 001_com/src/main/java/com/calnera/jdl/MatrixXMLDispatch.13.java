package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Decodes XML-encoded calls on server-side objects, runs them, and writes the reply through the
 * supplied writer and buffer. Each dispatch method switches on func, a code numbered separately
 * for each target type: 5 is listInPartition on a lattice, getAccessMask on a person and getIcons
 * on a policy.
 */
public class MatrixXMLDispatch extends MatrixDispatch {
    // Decodes the arguments of a bosLattice call, runs it with the optional XML stack trace set, and encodes the reply.
    private static bosContext dispatch_bosLattice( MatrixSession session, BufferedWriter xmlWriter, ByteArrayOutputStream xmlOutput, Hashtable encodedContexts, MatrixXMLSerializable obj, bosLattice target, int func, String objectName, String topElem, int options) throws Exception {
        // No case here assigns a context, so this method always returns null.
        bosContext cntx_obj = null;
        String stackTrace = "";
        // Codes for a lattice are 0 open, 1 update, 2 Remove, 3 rename, 4 list, 5 listInPartition,
        // 6 listAll and 7 getIcons. Any other code decodes nothing and never resets obj, so no
        // reply is written and null is returned.
        switch( func) {
        case 0: {
                 // The name selects the lattice. In every case the stack trace is decoded after
                 // the call's own arguments.
                 String name = obj.decodeString( "name", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 // When a stack trace comes with the request, XML mode and the trace are switched
                 // on before the call runs. The session gets them if there is one, and the target
                 // always does.
                 if (stackTrace != "") {
                     // A null session is allowed. Then only the target carries the trace.
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 bosLatticeAttrbSt returnVal = target.open( session,  name);
                 // The session is cleared whether or not it was switched on above. Every completed
                 // call therefore leaves it with XML off and an empty trace.
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 // The target is switched off under the same test that switched it on. Its trace
                 // string is left as it was set.
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 // Every argument, including the stack trace, has been decoded by this point. From
                 // here obj writes the reply into xmlWriter and xmlOutput.
                 obj.reset( xmlWriter, xmlOutput);
                 // The top element is opened for every handled func, so a call with no result
                 // still gets a reply.
                 obj.encodeStart( topElem, null, 0);
                 // The result goes in at level 1, below the top element opened at level 0.
                 returnVal.encode( obj, "returnVal", 1);
                 break; }
        case 1: {
                 String name = obj.decodeString( "name", options); 
                 // The attribute structure is built straight from obj under the "att" element. It
                 // is read after the name and before the stack trace.
                 bosLatticeAttrbSt att = new bosLatticeAttrbSt( obj, "att", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.update( session,  name,  att);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 // update has no result, so the reply holds only the top element.
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 2: {
                 String name = obj.decodeString( "name", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // Remove returns nothing. As with update and rename, only the top element is
                 // written.
                 target.Remove( session,  name);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 3: {
                 String name = obj.decodeString( "name", options); 
                 String newname = obj.decodeString( "newname", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.rename( session,  name,  newname);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 4: {
                 boolean showHidden = obj.decodeBoolean( "showHidden", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // The listing comes back as vault structures rather than plain strings.
                 bosVaultSt[] returnVal = target.list( session,  showHidden);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 // The array goes out through bosArrays under the returnVal name at level 1, the
                 // same as a single result would.
                 bosArrays.bosVaultStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        case 5: {
                 // listInPartition takes a vault name as well as the hidden flag. The name is
                 // decoded first.
                 String vault = obj.decodeString( "vault", options); 
                 boolean showHidden = obj.decodeBoolean( "showHidden", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 bosVaultSt[] returnVal = target.listInPartition( session,  vault,  showHidden);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 bosArrays.bosVaultStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        case 6: {
                 boolean showHidden = obj.decodeBoolean( "showHidden", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // listAll takes only the hidden flag, the same as list.
                 bosVaultSt[] returnVal = target.listAll( session,  showHidden);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 bosArrays.bosVaultStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        case 7: {
                 // The vault list arrives as an array of string structures. It is read through
                 // bosArrays, not decodeString.
                 bosStringSt[] vaults = bosArrays.bosStringStArray( obj, "vaults", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // The icons come back as an array and are written through bosArrays in the same
                 // way as the vault listings.
                 bosIconSt[] returnVal = target.getIcons( session,  vaults);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 bosArrays.bosIconStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        default:
                 break;
       }
       return cntx_obj;
     }

    /**
     * Dispatches calls on a bosLicense: 0 open, 1 update and 2 Remove. None of them takes a name,
     * so each acts on the target itself. Any other code writes no reply and returns null.
     */
    private static bosContext dispatch_bosLicense( MatrixSession session, BufferedWriter xmlWriter, ByteArrayOutputStream xmlOutput, Hashtable encodedContexts, MatrixXMLSerializable obj, bosLicense target, int func, String objectName, String topElem, int options) throws Exception {
        bosContext cntx_obj = null;
        String stackTrace = "";
        switch( func) {
        case 0: {
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // open takes only the session. Its attribute structure is the whole reply.
                 bosLicenseAttrbSt returnVal = target.open( session);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 returnVal.encode( obj, "returnVal", 1);
                 break; }
        case 1: {
                 // The attribute structure is the only argument decoded before the stack trace.
                 bosLicenseAttrbSt att = new bosLicenseAttrbSt( obj, "att", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.update( session,  att);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 2: {
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.Remove( session);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        default:
                 break;
       }
       return cntx_obj;
     }

    /**
     * Dispatches calls on a bosLicenseMonitor. init, code 0, is the only call, and every other
     * code writes no reply and returns null.
     */
    private static bosContext dispatch_bosLicenseMonitor( MatrixSession session, BufferedWriter xmlWriter, ByteArrayOutputStream xmlOutput, Hashtable encodedContexts, MatrixXMLSerializable obj, bosLicenseMonitor target, int func, String objectName, String topElem, int options) throws Exception {
        bosContext cntx_obj = null;
        String stackTrace = "";
        switch( func) {
        case 0: {
                 // init takes an attribute structure and returns nothing. The reply is only the
                 // top element.
                 bosLicenseMonitorAttrbSt att = new bosLicenseMonitorAttrbSt( obj, "att", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.init( session,  att);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        default:
                 break;
       }
       return cntx_obj;
     }

    /**
     * Dispatches calls on a bosPerson: 0 open, 1 update, 2 Remove, 3 rename, 4 list, 5
     * getAccessMask and 6 isAssigned. Any other code writes no reply and returns null.
     */
    private static bosContext dispatch_bosPerson( MatrixSession session, BufferedWriter xmlWriter, ByteArrayOutputStream xmlOutput, Hashtable encodedContexts, MatrixXMLSerializable obj, bosPerson target, int func, String objectName, String topElem, int options) throws Exception {
        bosContext cntx_obj = null;
        String stackTrace = "";
        switch( func) {
        case 0: {
                 String name = obj.decodeString( "name", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 bosPersonAttrbSt returnVal = target.open( session,  name);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 returnVal.encode( obj, "returnVal", 1);
                 break; }
        case 1: {
                 String name = obj.decodeString( "name", options); 
                 // The attribute structure follows the name in the request and precedes the stack
                 // trace.
                 bosPersonAttrbSt att = new bosPersonAttrbSt( obj, "att", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.update( session,  name,  att);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 2: {
                 String name = obj.decodeString( "name", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.Remove( session,  name);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 3: {
                 String name = obj.decodeString( "name", options); 
                 // The current name is decoded before the new one, and both before the stack
                 // trace.
                 String newname = obj.decodeString( "newname", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.rename( session,  name,  newname);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 4: {
                 boolean showHidden = obj.decodeBoolean( "showHidden", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // Persons are listed as string structures, unlike the lattice listing, which
                 // returns vault structures.
                 bosStringSt[] returnVal = target.list( session,  showHidden);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 // The string array is written through bosArrays under returnVal at level 1.
                 bosArrays.bosStringStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        case 5: {
                 // The user name is the only argument for the access mask.
                 String userName = obj.decodeString( "userName", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // The access mask is an int and goes back through encodeInteger.
                 int returnVal = target.getAccessMask( session,  userName);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 obj.encodeInteger( "returnVal", 1, returnVal);
                 break; }
        case 6: {
                 // Both names are decoded before the stack trace, with the person name first.
                 String personName = obj.decodeString( "personName", options); 
                 String groupRoleName = obj.decodeString( "groupRoleName", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // The answer is a boolean and goes back through encodeBoolean.
                 boolean returnVal = target.isAssigned( session,  personName,  groupRoleName);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 obj.encodeBoolean( "returnVal", 1, returnVal);
                 break; }
        default:
                 break;
       }
       return cntx_obj;
     }

    /**
     * Dispatches calls on a bosPolicy: 0 open, 1 update, 2 Remove, 3 rename, 4 list and 5
     * getIcons. Any other code writes no reply and returns null.
     */
    private static bosContext dispatch_bosPolicy( MatrixSession session, BufferedWriter xmlWriter, ByteArrayOutputStream xmlOutput, Hashtable encodedContexts, MatrixXMLSerializable obj, bosPolicy target, int func, String objectName, String topElem, int options) throws Exception {
        bosContext cntx_obj = null;
        String stackTrace = "";
        switch( func) {
        case 0: {
                 String name = obj.decodeString( "name", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 bosPolicyAttrbSt returnVal = target.open( session,  name);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 returnVal.encode( obj, "returnVal", 1);
                 break; }
        case 1: {
                 String name = obj.decodeString( "name", options); 
                 bosPolicyAttrbSt att = new bosPolicyAttrbSt( obj, "att", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.update( session,  name,  att);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 2: {
                 String name = obj.decodeString( "name", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.Remove( session,  name);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 3: {
                 String name = obj.decodeString( "name", options); 
                 String newname = obj.decodeString( "newname", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 target.rename( session,  name,  newname);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 break; }
        case 4: {
                 boolean showHidden = obj.decodeBoolean( "showHidden", options); 
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // Policies are listed as string structures, as persons are.
                 bosStringSt[] returnVal = target.list( session,  showHidden);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 bosArrays.bosStringStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        case 5: {
                 // getIcons on a policy decodes no argument of its own, only the stack trace.
                 stackTrace = obj.decodeString( "stackTrace", options); 
                 if (stackTrace != "") {
                     if( session != null) {
                         session.setXML( true);
                         session.setXMLStackTrace( stackTrace);
                     }
                     target.setXML( true);
                     target.setXMLStackTrace( stackTrace);
                 }
                 // Unlike the lattice call of the same name, this getIcons takes no vault list.
                 bosIconSt[] returnVal = target.getIcons( session);
                 if( session != null) {
                    session.setXML( false);
                    session.setXMLStackTrace( "");
                 }
                 if( stackTrace != "") {
                    target.setXML( false);
                 }
                 obj.reset( xmlWriter, xmlOutput);
                 obj.encodeStart( topElem, null, 0);
                 bosArrays.bosIconStArray( obj, "returnVal", 1,  returnVal);
                 break; }
        default:
                 break;
       }
       return cntx_obj;
     }

 }
