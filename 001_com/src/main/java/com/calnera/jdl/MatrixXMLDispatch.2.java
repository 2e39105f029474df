package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Extends MatrixDispatch. This part holds the dispatcher that maps an XML request onto a method of
 * a bosContext and encodes the result as the XML reply.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    // Dispatch XML protocol requests for bosContext objects: reads the call's
    // arguments from the XML input, runs the call selected by its index on the
    // bosContext object and writes the XML reply.
    private static bosContext dispatch_bosContext(MatrixSession session, 
             BufferedWriter out, ByteArrayOutputStream xmlOut, Hashtable tagsHashtable, MatrixXMLSerializable xml, bosContext cntx,
             int mi, String fnc, String tag, int inLevel)
    throws Exception
    {
        // Stays null for every call except reset (case 19), which hands cntx back. Callers must
        // treat null as "no new context", not as a failure.
        bosContext cntx_res = null;

        // Only mi picks the call; the name in each case comment is what that index runs. An mi
        // outside 0..58 matches no case: nothing is decoded, no reply is started, and null is
        // returned.
        switch (mi) {
        case 0:    // set_user
        {
            String param_user;
            String traceString;

            // Parameters
            param_user = xml.decodeString("user", inLevel);
            // Every case reads the optional stackTrace element last, after its own parameters, at
            // the same inLevel as they are.
            traceString = xml.decodeString("stackTrace",inLevel);
            // This compares references against the literal "", not string contents. Trace mode is
            // switched on only when the test passes, on session (if present) and always on cntx. A
            // null cntx throws NullPointerException here or at the call below.
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The call runs while trace mode and the caller's stack trace are set on both objects,
            // so anything they report during it can carry that trace.
            cntx.set_user(param_user);
            // The session is always restored after the call, whether or not trace mode was turned
            // on: flag off and stack trace emptied.
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            // cntx has its flag turned off only under the same test that turned it on. Its stored
            // stack trace is not cleared here, unlike the session's.
            if (traceString != ""){
                cntx.setXML(false);
            }


            // The reply is started only after the call has returned, so an exception from the call
            // propagates before anything of this reply is written. The same reset-then-start order
            // is used in every case.
            xml.reset(out, xmlOut);
            // The reply element is named by tag at level 0. Setters send it empty; return values
            // are encoded beneath it at level 1.
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 1:    // get_user
        {
            String user;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // Getter pattern: only stackTrace is decoded. The value read here is encoded under the
            // element name user, matching the setter's parameter name.
            user = cntx.get_user();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("user", 1, user);
        }
        break;

        case 2:    // set_role
        {
            String param_role;
            String traceString;

            // Parameters
            param_role = xml.decodeString("role", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The role travels under the element name role, the same name get_role uses for its
            // return value.
            cntx.set_role(param_role);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 3:    // get_role
        {
            String role;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            role = cntx.get_role();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("role", 1, role);
        }
        break;

        case 4:    // set_password
        {
            String param_password;
            String traceString;

            // Parameters
            param_password = xml.decodeString("password", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The password is passed through as decoded, with no check in this method.
            cntx.set_password(param_password);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 5:    // get_password
        {
            String password;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // The stored password is read back and sent in the reply under the element name
            // password.
            password = cntx.get_password();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("password", 1, password);
        }
        break;

        case 6:    // set_lattice
        {
            String param_lattice;
            String traceString;

            // Parameters
            param_lattice = xml.decodeString("lattice", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // lattice is the element name both for this parameter and for get_lattice's return
            // value.
            cntx.set_lattice(param_lattice);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 7:    // get_lattice
        {
            String lattice;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // Encoded under lattice, the same name set_lattice decodes.
            lattice = cntx.get_lattice();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("lattice", 1, lattice);
        }
        break;

        case 8:    // set_lang
        {
            String param_lang;
            String traceString;

            // Parameters
            param_lang = xml.decodeString("lang", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The lang string is passed through as decoded.
            cntx.set_lang(param_lang);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 9:    // get_lang
        {
            String lang;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            lang = cntx.get_lang();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("lang", 1, lang);
        }
        break;

        case 10:    // set_os
        {
            String param_os;
            String traceString;

            // Parameters
            param_os = xml.decodeString("os", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The os string is passed through as decoded.
            cntx.set_os(param_os);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 11:    // get_os
        {
            String os;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            os = cntx.get_os();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("os", 1, os);
        }
        break;

        case 12:    // set_tz
        {
            String param_tz;
            String traceString;

            // Parameters
            param_tz = xml.decodeString("tz", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The tz string is passed through as decoded; no parsing is done here.
            cntx.set_tz(param_tz);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 13:    // get_tz
        {
            String tz;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            tz = cntx.get_tz();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("tz", 1, tz);
        }
        break;

        case 14:    // set_rpe
        {
            bosRPESt[] param_rpe;
            String traceString;

            // Parameters
            param_rpe = bosArrays.bosRPEStArray(xml, "rpe", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The whole decoded array is handed over in a single call.
            cntx.set_rpe(param_rpe);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 15:    // get_rpe
        {
            bosRPESt[] rpe;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // get_rpe returns the array, and bosArrays encodes it under rpe, the name set_rpe
            // reads.
            rpe = cntx.get_rpe();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosRPEStArray(xml, "rpe", 1, rpe);
        }
        break;

        case 16:    // set_application
        {
            String param_application;
            String traceString;

            // Parameters
            param_application = xml.decodeString("application", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The application string is passed through as decoded.
            cntx.set_application(param_application);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 17:    // get_application
        {
            String application;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            application = cntx.get_application();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("application", 1, application);
        }
        break;

        case 18:    // set
        {
            String returnVal;
            String traceString;

            // Parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // set takes no parameters but returns a string, sent back as returnVal.
            returnVal = cntx.set();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }
            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("returnVal", 1, returnVal);
        }
        break;

        case 19:    // reset
        {
            String returnVal;
            String param_user;
            String param_passwd;
            String param_lattice;
            String param_application;
            String traceString;

            // Parameters
            param_user = xml.decodeString("user", inLevel);
            param_passwd = xml.decodeString("passwd", inLevel);
            param_lattice = xml.decodeString("lattice", inLevel);
            param_application = xml.decodeString("application", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // The arguments go to reset in the same order they were decoded. Its string result is
            // sent as returnVal.
            returnVal = cntx.reset(param_user, param_passwd, param_lattice, param_application);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }
            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("returnVal", 1, returnVal);
            // Hand the reset context back to the caller
            cntx_res = cntx;
        }
        break;

        case 20:    // resetRole
        {
            String param_role;
            String traceString;

            // Parameters
            param_role = xml.decodeString("role", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            
            // Unlike set_role, this goes through resetRole; the reply is still empty.
            cntx.resetRole(param_role);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 21:    // get
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // get returns nothing to encode, so the reply is the bare element.
            cntx.get();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }
            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 22:    // get_threadId
        {
            String traceString;
            int threadId;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The thread id is an int and is sent with encodeInteger under threadId.
            threadId = cntx.get_threadId();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeInteger("threadId", 1, threadId);
        }
        break;

        case 23:    // branch
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // branch, commit, abort and resume (cases 23, 25, 26, 27) take no parameters and reply
            // with an empty element.
            cntx.branch();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 24:    // start
        {
            boolean param_update;
            String traceString;

            // Parameters
            param_update = xml.decodeBoolean("update", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            

            // The flag is passed straight through to start.
            cntx.start(param_update);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 25:    // commit
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.commit();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 26:    // abort
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.abort();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 27:    // resume
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.resume();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 28:    // createWorkspace
        {
            String returnVal;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // createWorkspace and getWorkspace both return a string, sent as returnVal.
            returnVal = cntx.createWorkspace();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("returnVal", 1, returnVal);
        }
        break;

        case 29:    // getWorkspace
        {
            String returnVal;
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            returnVal = cntx.getWorkspace();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeString("returnVal", 1, returnVal);
        }
        break;

        case 30:    // purgeWorkspace
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // purgeWorkspace and deleteWorkspace take no parameters and send no value back.
            cntx.purgeWorkspace();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 31:    // deleteWorkspace
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.deleteWorkspace();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 32:    // deleteWorkspaceFile
        {
            String param_fileName;
            String traceString;

            // Parameters
            param_fileName = xml.decodeString("fileName", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // The fileName string is passed through as decoded.
            cntx.deleteWorkspaceFile(param_fileName);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }


            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 33:    // getFrameNumber
        {
            String traceString;
            short returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The frame number is a short and is sent with encodeShort, so its range is that of a
            // Java short (-32768..32767).
            returnVal = cntx.getFrameNumber();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeShort("returnVal", 1, returnVal);
        }
        break;

        case 34:    // setFrameNumber
        {
            String traceString;
            // newFrame is decoded as a short, matching getFrameNumber's return type.
            short newFrame;

            // Parameters
            newFrame = xml.decodeShort("newFrame", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.setFrameNumber(newFrame);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 35:    // addRPEValue
        {
            String traceString;
            bosRPESt[] value;

            // Parameters
            value = bosArrays.bosRPEStArray(xml, "value", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.addRPEValue(value);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 36:    // setPassword
        {
            String traceString;
            bosStatusSt returnVal;

            // Parameters
            String param_currentPassword;
            String param_newPassword;
            String param_verifyPassword;
            // The three passwords are decoded in the order current, new, verify. They are passed
            // on unchanged, and any comparison is left to setPassword.
            param_currentPassword = xml.decodeString("currentPassword", inLevel);
            param_newPassword = xml.decodeString("newPassword", inLevel);
            param_verifyPassword = xml.decodeString("verifyPassword", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The result is a bosStatusSt that writes itself under returnVal at level 1.
            returnVal = cntx.setPassword(param_currentPassword, param_newPassword, param_verifyPassword);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 37:    // getPasswordStatus
        {
            String traceString;
            int returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The password status is an int sent with encodeInteger.
            returnVal = cntx.getPasswordStatus();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeInteger("returnVal", 1, returnVal);
        }
        break;

        case 38:    // getDefaultVisuals
        {
            String traceString;
            bosAllVisualsSt returnVal;

            // Parameters
            boolean param_showHidden;
            // showHidden is a boolean that selects whether hidden entries are included in the
            // result.
            param_showHidden = xml.decodeBoolean("showHidden", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The bosAllVisualsSt result encodes itself; its field layout is defined by that type,
            // not here.
            returnVal = cntx.getDefaultVisuals(param_showHidden);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 39:    // applyTipChange
        {
            String traceString;
            bosInstancesWithTipsSt returnVal;

            // Parameters
            bosActiveVisualsSt param_activeTips;
            // The structured parameters are built by their constructors directly from xml. They
            // are decoded in the order activeTips, then instances, then stackTrace.
            param_activeTips = new bosActiveVisualsSt(xml, "activeTips", inLevel);
            bosInstancesSt param_instances;
            param_instances = new bosInstancesSt(xml, "instances", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The result type differs per apply* call (tips, cues, filters, visuals), but each
            // encodes itself under returnVal.
            returnVal = cntx.applyTipChange(param_activeTips, param_instances);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 40:    // applyCueChange
        {
            String traceString;
            bosInstancesWithCuesSt returnVal;

            // Parameters
            bosActiveVisualsSt param_activeCues;
            // Same shape as applyTipChange, with activeCues in place of activeTips.
            param_activeCues = new bosActiveVisualsSt(xml, "activeCues", inLevel);
            bosInstancesSt param_instances;
            param_instances = new bosInstancesSt(xml, "instances", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            returnVal = cntx.applyCueChange(param_activeCues, param_instances);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 41:    // applyFilterChange
        {
            String traceString;
            bosInstancesWithFiltersSt returnVal;

            // Parameters
            bosActiveVisualsSt param_activeFilters;
            // Same shape again, with activeFilters decoded before instances.
            param_activeFilters = new bosActiveVisualsSt(xml, "activeFilters", inLevel);
            bosInstancesSt param_instances;
            param_instances = new bosInstancesSt(xml, "instances", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            returnVal = cntx.applyFilterChange(param_activeFilters, param_instances);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 42:    // applyViewChange
        {
            String traceString;
            bosInstancesWithVisualsSt returnVal;

            // Parameters
            bosActiveVisualsSt param_visuals;
            // The visuals parameter here is a bosActiveVisualsSt. This differs from
            // applyVisualsChange, where visuals is a bosAllVisualsSt.
            param_visuals = new bosActiveVisualsSt(xml, "visuals", inLevel);
            bosInstancesSt param_instances;
            param_instances = new bosInstancesSt(xml, "instances", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            returnVal = cntx.applyViewChange(param_visuals, param_instances);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 43:    // applyVisualsChange
        {
            String traceString;

            // Parameters
            bosAllVisualsSt param_visuals;
            // The visuals parameter is decoded as a bosAllVisualsSt, the type getDefaultVisuals
            // returns.
            param_visuals = new bosAllVisualsSt(xml, "visuals", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // No value comes back, so the reply is empty.
            cntx.applyVisualsChange(param_visuals);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 44:    // getPersonRoles
        {
            String traceString;
            bosStringSt[] returnVal;

            // Parameters
            boolean param_showHidden;
            param_showHidden = xml.decodeBoolean("showHidden", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The roles come back as a bosStringSt array, and bosArrays encodes it.
            returnVal = cntx.getPersonRoles(param_showHidden);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
        }
        break;

        case 45:    // isAssigned
        {
            String traceString;
            boolean returnVal;

            // Parameters
            String param_name;
            param_name = xml.decodeString("name", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The boolean result is sent with encodeBoolean under returnVal.
            returnVal = cntx.isAssigned(param_name);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeBoolean("returnVal", 1, returnVal);
        }
        break;

        case 46:    // getCertificate
        {
            String traceString;
            bosCertificateSt returnVal;

            // Parameters
            String param_certificateName;
            param_certificateName = xml.decodeString("certificateName", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The certificate is looked up by name, and the bosCertificateSt result encodes
            // itself.
            returnVal = cntx.getCertificate(param_certificateName);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            returnVal.encode(xml, "returnVal", 1);
        }
        break;

        case 47:    // getValidCertificateNames
        {
            String traceString;
            bosStringSt[] returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // The valid and revoked name lists (cases 47 and 48) share one shape: a bosStringSt
            // array under returnVal.
            returnVal = cntx.getValidCertificateNames();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
        }
        break;

        case 48:    // getRevokedCertificateNames
        {
            String traceString;
            bosStringSt[] returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            returnVal = cntx.getRevokedCertificateNames();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosStringStArray(xml, "returnVal", 1, returnVal);
        }
        break;

        case 49:    // getValidCertificates
        {
            String traceString;
            bosCertificateSt[] returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // The valid and revoked certificate lists (cases 49 and 50) are bosCertificateSt
            // arrays, encoded through bosArrays.
            returnVal = cntx.getValidCertificates();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosCertificateStArray(xml, "returnVal", 1, returnVal);
        }
        break;

        case 50:    // getRevokedCertificates
        {
            String traceString;
            bosCertificateSt[] returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            returnVal = cntx.getRevokedCertificates();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosCertificateStArray(xml, "returnVal", 1, returnVal);
        }
        break;

        case 51:    // getClientTask
        {
            String traceString;
            bosClientTaskSt[] returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            // The client tasks come back as a bosClientTaskSt array.
            returnVal = cntx.getClientTask();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            bosArrays.bosClientTaskStArray(xml, "returnVal", 1, returnVal);
        }
        break;

        case 52:    // saveEnv
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // saveEnv and restoreEnv take no parameters and reply with an empty element.
            cntx.saveEnv();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 53:    // restoreEnv
        {
            String traceString;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            cntx.restoreEnv();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 54:    // setTrace
        {
            String traceString;

            // Parameters
            String param_filename;
            String param_type;
            boolean param_onFlag;
            boolean param_allFlag;
            // The trace settings are decoded in the order filename, type, onFlag, allFlag. These
            // are separate from the stackTrace element, which only drives the XML trace mode
            // around the call.
            param_filename = xml.decodeString("filename", inLevel);
            param_type = xml.decodeString("type", inLevel);
            param_onFlag = xml.decodeBoolean("onFlag", inLevel);
            param_allFlag = xml.decodeBoolean("allFlag", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The four values go to setTrace in their decoded order.
            cntx.setTrace(param_filename, param_type, param_onFlag, param_allFlag);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 55:    // printTrace
        {
            String traceString;
            // Parameters
            String param_type;
            String param_msg;
            // type is decoded before msg, and they are passed to printTrace in that order.
            param_type = xml.decodeString("type", inLevel);
            param_msg = xml.decodeString("msg", inLevel);
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }

            cntx.printTrace(param_type, param_msg);
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 56:    // logout
        {
            String traceString;
            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The session is still restored after logout, in the same way as for every other call.
            cntx.logout();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

        }
        break;

        case 57:    // isLoggedOut
        {
            String traceString;
            boolean returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // This reports whether the context is logged out, as a boolean under returnVal.
            returnVal = cntx.isLoggedOut();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeBoolean("returnVal", 1, returnVal);
        }
        break;

        case 58:    // getServerTime
        {
            String traceString;
            int returnVal;

            // No parameters
            traceString = xml.decodeString("stackTrace",inLevel);
            if (traceString != "")
            {
                if (session != null){
                    session.setXML(true);
                    session.setXMLStackTrace(traceString);
                }
                cntx.setXML(true);
                cntx.setXMLStackTrace(traceString);
            }
            // The server time is an int, sent with encodeInteger.
            returnVal = cntx.getServerTime();
            if (session != null){
                session.setXML(false);
                session.setXMLStackTrace("");
            }
            if (traceString != ""){
                cntx.setXML(false);
            }

            xml.reset(out, xmlOut);
            xml.encodeStart(tag, null, 0);

            // Return value
            xml.encodeInteger("returnVal", 1, returnVal);
        }
        break;

        }

        // This is null for every case except reset, and also for an unmatched mi.
        return(cntx_res);
    }

}
