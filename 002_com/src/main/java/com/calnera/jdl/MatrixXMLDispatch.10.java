package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Dispatches XML-encoded requests to session objects; each operation reads its arguments from the
 * serializer, runs the call, then rewrites the serializer's output buffer with the reply.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    // Handles the mail operations: it reads the stack trace from the request, runs the
    // chosen mail call and writes the result back out as XML.
    private static bosContext dispatch_bosIconMail(MatrixSession mses,
                                                          BufferedWriter bw,
                                                          ByteArrayOutputStream os,
                                                          Map<String, Object> m,
                                                          MatrixXMLSerializable ms,
                                                          bosIconMail _bosIconMail,
                                                          int op, String name,
                                                          String returnClassName,
                                                          int version) throws java.lang.Exception {
        // Never assigned in this method, so every path, including an unknown op, returns null.
        bosContext ctx = null;
        short ret_s = 0;
        int ret_i = 0;
        String ret_str = "";
        boolean ret_bool = false;
        String stackTrace;

        String searchString;
        boolean emailFlag;
        bosIconMailContentSt iconMailContentSt;
        // Each case decodes its arguments in a fixed order (named arguments first, "stackTrace"
        // last) and only afterwards resets the serializer for output. Decoding after ms.reset
        // would read from the reply buffer instead of the request, so the order must stay.
        switch (op) {
        case 0: /* get_number */
            stackTrace = ms.decodeString("stackTrace", version);
            // A null or empty stack trace turns XML tracing off for both the session and the mail
            // object and stores "" rather than null, so later readers of the stored trace see an
            // empty string, never null.
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                // The session and the mail object are set together so both carry the same tracing
                // state for this call; setting only one would leave the other with whatever the
                // previous request left behind.
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // The mail call runs before ms.reset, so if it throws, no partial reply has been
            // started and the exception propagates to the caller of dispatch.
            ret_i = _bosIconMail.get_number();
            // Reset points the serializer at the response writer and byte stream; every case that
            // writes a reply must call it before encodeStart.
            ms.reset(bw, os);
            // Every reply, even for void operations, starts with an element named by
            // returnClassName, so the caller always gets a well-formed envelope.
            ms.encodeStart(returnClassName, null, 0);
            // The middle argument 1 appears in every value written under the start element in this
            // method, for scalars and arrays alike.
            ms.encodeInteger("number", 1, ret_i);
            break;
        case 1: /* get_server */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_str = _bosIconMail.get_server();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeString("server", 1, ret_str);
            break;
        case 2: /* set_status */
            // "status" is decoded before "stackTrace", matching the order in which the request
            // supplies the arguments for this operation.
            ret_s = ms.decodeShort("status", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // Void operation: the reply contains only the start element.
            _bosIconMail.set_status(ret_s);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 3: /* get_status */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_s = _bosIconMail.get_status();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeShort("status", 1, ret_s);
            break;
        case 4: /* get_type */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_s = _bosIconMail.get_type();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeShort("type", 1, ret_s);
            break;
        case 5: /* get_date */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_str = _bosIconMail.get_date();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeString("date", 1, ret_str);
            break;
        case 6: /* get_from */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_str = _bosIconMail.get_from();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeString("from", 1, ret_str);
            break;
        case 7: /* get_to */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // String arrays go through bosArrays so the element name ("to", "cc", "bcc" or
            // "returnVal") wraps the whole array.
            String[] ret_to = _bosIconMail.get_to();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosStringArray(ms, "to", 1, ret_to);
            break;
        case 8: /* get_cc */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            String[] ret_cc = _bosIconMail.get_cc();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosStringArray(ms, "cc", 1, ret_cc);
            break;
        case 9: /* get_bcc */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            String[] ret_bcc = _bosIconMail.get_bcc();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosStringArray(ms, "bcc", 1, ret_bcc);
            break;
        case 10: /* get_subject */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_str = _bosIconMail.get_subject();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeString("subject", 1, ret_str);
            break;
        case 11: /* get_message */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_str = _bosIconMail.get_message();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeString("message", 1, ret_str);
            break;
        case 12: /* get_hasObjects */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_bool = _bosIconMail.get_hasObjects();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeBoolean("hasObjects", 1, ret_bool);
            break;
        case 13: /* get_objects */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // Business object results are written with the array helper that matches their element
            // type; using the wrong helper would produce a reply the caller cannot decode.
            bosBusinessObjectSt[] ret_objects = _bosIconMail.get_objects();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosBusinessObjectStArray(ms, "objects", 1, ret_objects);
            break;
        case 14: /* getMailboxFlag */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_bool = _bosIconMail.getMailboxFlag();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            // Methods that are not plain getters report their result under "returnVal" instead of
            // a property name, here and in the later cases.
            ms.encodeBoolean("returnVal", 1, ret_bool);
            break;
        case 15: /* getMail */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // Declared inside this case but still in the switch's scope, so cases 16 to 18 reuse
            // ret_mail without redeclaring it. Moving this declaration into a block would break
            // those cases.
            bosIconMailSt[] ret_mail = _bosIconMail.getMail();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosIconMailStArray(ms, "returnVal", 1, ret_mail);
            break;
        case 16: /* getMailOnServer */
            // Same scoping as ret_mail: server is declared here and reassigned in case 18.
            String server = ms.decodeString("server", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // The server name goes to the mail call exactly as decoded, with no check for null or
            // empty.
            ret_mail = _bosIconMail.getMailOnServer(server);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosIconMailStArray(ms, "returnVal", 1, ret_mail);
            break;
        case 17: /* getNewMail */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_mail = _bosIconMail.getNewMail();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosIconMailStArray(ms, "returnVal", 1, ret_mail);
            break;
        case 18: /* getNewMailOnServer */
            server = ms.decodeString("server", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_mail = _bosIconMail.getNewMailOnServer(server);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosIconMailStArray(ms, "returnVal", 1, ret_mail);
            break;
        case 19: /* renumberMail */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            _bosIconMail.renumberMail();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 20: /* getServers */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            String[] ret_servers = _bosIconMail.getServers();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            bosArrays.bosStringArray(ms, "returnVal", 1, ret_servers);
            break;
        case 21: /* open */
            // The visuals argument is decoded by the struct's constructor straight from the
            // request, and this happens before the stack trace is read, in keeping with the
            // argument order.
            bosActiveVisualsSt ret_visuals = new
                bosActiveVisualsSt(ms, "visuals", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // The decoded visuals are handed to open; no reply value is encoded.
            _bosIconMail.open(ret_visuals);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 22: /* exists */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            ret_bool = _bosIconMail.exists();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            ms.encodeBoolean("returnVal", 1, ret_bool);
            break;
        case 23: /* update */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            _bosIconMail.update();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 24: /* Remove */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            _bosIconMail.Remove();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 25: /* send */
            // searchString holds the decoded "subject" argument, not a search term; it is passed
            // as the subject to send and to route.
            searchString = ms.decodeString("subject", version);
            // The email flag follows the subject in the request and must be decoded in that order.
            emailFlag = ms.decodeBoolean("email", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // Void call; only the empty reply envelope is written.
            _bosIconMail.send(searchString, emailFlag);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 26: /* route */
            searchString = ms.decodeString("subject", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            _bosIconMail.route(searchString);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        case 27: /* getContent */
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            // The result is dereferenced below with no null check, so a null content result would
            // throw a NullPointerException after ms.reset and encodeStart have run, leaving a
            // partly written reply.
            bosIconMailContentSt ret_iconMailContent =
                _bosIconMail.getContent();
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            // The content struct writes itself under "returnVal" using the same serializer.
            ret_iconMailContent.encode(ms, "returnVal", 1);
            break;
        case 28: /* setContent */
            // The content struct reads its own fields from the request under "content" before the
            // stack trace is decoded.
            iconMailContentSt = new
                bosIconMailContentSt(ms, "content", version);
            stackTrace = ms.decodeString("stackTrace", version);
            if ((stackTrace != null) && (!stackTrace.equals(""))) {
                mses.setXML(true);
                mses.setXMLStackTrace(stackTrace);
                _bosIconMail.setXML(true);
                _bosIconMail.setXMLStackTrace(stackTrace);
            } else {
                mses.setXML(false);
                mses.setXMLStackTrace("");
                _bosIconMail.setXML(false);
                _bosIconMail.setXMLStackTrace("");
            }
            _bosIconMail.setContent(iconMailContentSt);
            ms.reset(bw, os);
            ms.encodeStart(returnClassName, null, 0);
            break;
        // An unrecognised op decodes nothing, writes nothing and does not reset the serializer, so
        // the output buffer keeps whatever it held before the call, and the method returns null.
        default:
        }
        return ctx;
    }
}
