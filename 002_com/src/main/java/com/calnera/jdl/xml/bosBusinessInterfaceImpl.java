package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;

/**
 * Implementation of the bosBusinessInterface class. This is the class-side interface
 * to a business type. Each method encodes its request as XML and decodes the
 * server's reply.
 */
public class bosBusinessInterfaceImpl extends bosErrorObjectImpl implements bosBusinessInterface
{
    /**
     * Holds no state of its own; each call builds a fresh serializer from the session it is given,
     * so one instance can be shared across sessions.
     */
    public bosBusinessInterfaceImpl () throws Exception {
    }

    /**
     * Name of the outer element wrapping every request and reply; the decode side expects the same
     * name, so changing it means the server must agree.
     */
    private final String cls = "bosBusinessInterface";

    /**
     * Returns the business type type attribute settings object.
     * @param session the MatrixSession.
     * @param type the specified business type name.
     * @param vault the current active vault.
     * @return the type attributes.
     */
    @Override
    public bosBusinessTypeAttrbSt open (
        MatrixSession  session,
        String         type,
        String         vault
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        // Delta is the nesting depth passed to the serializer: 0 for the class element, 1 for the
        // method element, 2 for its parameters. The post-increment opens a level, and each
        // encodeEnd pre-decrements, so delta returns to 0 before decoding starts.
        serializable.encodeStart (cls,  null, delta++);
        serializable.encodeStart ("open",    null, delta++);
        // Parameter order and element names make up the request layout; they must match what the
        // server reads for "open".
        serializable.encodeString(    "name",         delta,  type);
        serializable.encodeString(    "vault",        delta,  vault);
        // Sends the caller's stack trace only when the session asks for origin tracing; otherwise
        // an empty string is sent, so the stackTrace element is always present.
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("open",    --delta);
        serializable.encodeEnd   (cls, --delta);

        // decode:
        serializable.reset();
        // The reply is wrapped only in the class element, not the method element, so it nests one
        // level less than the request and returnVal sits at depth 1.
        serializable.decodeStart(cls, delta++);
        // The struct reads its own fields from the returnVal element at the current depth.
        bosBusinessTypeAttrbSt result = new bosBusinessTypeAttrbSt(serializable, "returnVal", delta);
        // Closes the class element at depth 0 again, mirroring decodeStart; skipping it would
        // leave the reply only partly consumed.
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns list of business types.
     * @param session the MatrixSession.
     * @param vault the current active vault.
     * @param showHidden: hidden types are included as well if this is true.
     * @return the list of business types.
     */
    @Override
    public bosBusinessTypeSt[] list (
        MatrixSession  session,
        String         vault,
        boolean        showHidden
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,       null, delta++);
        serializable.encodeStart ("list",    null, delta++);
        serializable.encodeString(    "vault",         delta,  vault);
        // Booleans use encodeBoolean, not encodeString, so the server gets a typed value rather
        // than text.
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("list",    --delta);
        serializable.encodeEnd   (cls, --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // An array reply is read through bosArrays under the single element name returnVal.
        bosBusinessTypeSt[] result = bosArrays.bosBusinessTypeStArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns list of top-level business types.
     * @param session the MatrixSession.
     * @param vault the current active vault.
     * @param showHidden: hidden types are included as well if this is true.
     * @return the list of business types.
     */
    @Override
    public bosBusinessTypeSt[] listTopLevel (
        MatrixSession  session,
        String         vault,
        boolean        showHidden
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,            null, delta++);
        // Same wire layout as list; only the method element name tells the server to return
        // top-level types only.
        serializable.encodeStart ("listTopLevel", null, delta++);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("listTopLevel", --delta);
        serializable.encodeEnd   (cls,            --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        bosBusinessTypeSt[] result = bosArrays.bosBusinessTypeStArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns the icons of a number of business types.
     * @param session the MatrixSession.
     * @param type list of requested business type names.
     * @param vault the current active vault.
     */
    @Override
    public bosIconSt[] getIcons (
        MatrixSession  session,
        String[]       type,
        String         vault
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,        null, delta++);
        serializable.encodeStart ("getIcons", null, delta++);
        // The names go out under the plural "types" element, unlike the single "name" element used
        // by the other methods.
        bosArrays.bosStringArray(serializable, "types",       delta, type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getIcons", --delta);
        serializable.encodeEnd   (cls,        --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // The reply is read as an icon array under returnVal.
        bosIconSt[] result = bosArrays.bosIconStArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns the child business types of the given business type.
     *
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @param showHidden: hidden types are included as well if this is true.
     * @return the list of children.
     */
    @Override
    public bosBusinessTypeSt[] getChildren (
        MatrixSession  session,
        String         type,
        String         vault,
        boolean        showHidden
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,           null, delta++);
        serializable.encodeStart ("getChildren", null, delta++);
        // The type name is sent under "name", the same element name open uses.
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getChildren", --delta);
        serializable.encodeEnd   (cls,           --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        bosBusinessTypeSt[] result = bosArrays.bosBusinessTypeStArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns the parent business types of the given business type.
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @param showHidden: hidden types are included as well if this is true.
     * @return the list of parents by name.
     */
    @Override
    public String[] getParents (
        MatrixSession  session,
        String         type,
        String         vault,
        boolean        showHidden
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,           null, delta++);
        serializable.encodeStart ("getParents",  null, delta++);
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getParents",  --delta);
        serializable.encodeEnd   (cls,           --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // The reply is read as plain names, not type structs as in getChildren.
        String[] result = bosArrays.bosStringArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @return true if the business type has got children, false otherwise.
     */
    @Override
    public boolean hasChildren (
        MatrixSession  session,
        String         type,
        String         vault
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart  (cls,            null, delta++);
        serializable.encodeStart  ("hasChildren",  null, delta++);
        serializable.encodeString(     "name",         delta,  type);
        serializable.encodeString(     "vault",          delta,  vault);
        serializable.encodeString(     "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd    ("hasChildren",  --delta);
        serializable.encodeEnd    (cls,            --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // The single boolean reply is read directly from returnVal instead of through a struct or
        // array helper.
        boolean result = serializable.decodeBoolean("returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @return true if the business type is abstract, false otherwise.
     */
    @Override
    public boolean isAbstract (
        MatrixSession  session,
        String         type,
        String         vault
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart  (cls,          null, delta++);
        serializable.encodeStart  ("isAbstract", null, delta++);
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd    ("isAbstract", --delta);
        serializable.encodeEnd    (cls,          --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // Same layout as hasChildren; only the method element name differs.
        boolean result = serializable.decodeBoolean("returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns a list of all methods related to a given business type.
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @param showHidden: hidden methods are included as well if this is true.
     * @param alsoInherited: inherited methods are included as well if this is true.
     * @return the methods.
     */
    @Override
    public bosProgramSt[] getMethods (
        MatrixSession  session,
        String         type,
        String         vault,
        boolean        showHidden,
        boolean        alsoInherited
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,           null, delta++);
        serializable.encodeStart ("getMethods",  null, delta++);
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        // The two flags go out in this order, showHidden then alsoInherited, and the request
        // layout must keep that order.
        serializable.encodeBoolean(    "alsoInherited", delta,  alsoInherited);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getMethods",  --delta);
        serializable.encodeEnd   (cls,           --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        bosProgramSt[] result = bosArrays.bosProgramStArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns the names of the attributes related to this business type.
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @param showHidden: hidden attributes are included as well if this is true.
     * @return the list by name.
     */
    @Override
    public String[] getAttributes (
        MatrixSession  session,
        String         type,
        String         vault,
        boolean        showHidden
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,           null, delta++);
        serializable.encodeStart ("getAttributes",  null, delta++);
        // Request layout matches getParents except for the method element name; the reply is
        // likewise read as a plain string array.
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getAttributes",  --delta);
        serializable.encodeEnd   (cls,           --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        String[] result = bosArrays.bosStringArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * Returns a list of all forms related to a given business type.
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @param showHidden: hidden forms are included as well if this is true.
     * @param nonWeb: non web forms are included if this is true.
     * @param web: web forms are included if this is true.
     * @return the forms.
     */
    @Override
    public bosFormSt[] getForms (
        MatrixSession  session,
        String         type,
        String         vault,
        boolean        showHidden,
        boolean        nonWeb,
        boolean        web
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,        null, delta++);
        serializable.encodeStart ("getForms", null, delta++);
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        // nonWeb and web are sent as independent flags, so both true asks for both kinds of form
        // and both false asks for neither kind.
        serializable.encodeBoolean(    "nonWeb",        delta,  nonWeb);
        serializable.encodeBoolean(    "web",           delta,  web);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getForms", --delta);
        serializable.encodeEnd   (cls,        --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // The reply is read as a form array under returnVal.
        bosFormSt[] result = bosArrays.bosFormStArray(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }

    /**
     * @param session the MatrixSession.
     * @param type identifies the business type in question.
     * @param vault the current active vault.
     * @param showHidden: hidden find-like elements are included as well if this is true.
     * @return the find-like information of the given business type.
     */
    @Override
    public bosFindLikeSt getFindLikeInfo (
        MatrixSession  session,
        String         type,
        String         vault,
        boolean        showHidden
    ) throws Exception {
        // invoke, encode:
        MatrixXMLSerializable serializable = new MatrixXMLSerializable(session);
        int delta = 0;
        serializable.encodeStart (cls,               null, delta++);
        serializable.encodeStart ("getFindLikeInfo", null, delta++);
        serializable.encodeString(    "name",        delta,  type);
        serializable.encodeString(    "vault",         delta,  vault);
        serializable.encodeBoolean(    "showHidden",    delta,  showHidden);
        serializable.encodeString(    "stackTrace",   delta,  session.getOriginTrace() ? StackTrace.get() : "");
        serializable.encodeEnd   ("getFindLikeInfo", --delta);
        serializable.encodeEnd   (cls,               --delta);

        // decode:
        serializable.reset();
        serializable.decodeStart(cls, delta++);
        // Unlike the list methods, this reply is one struct built straight from returnVal, not an
        // array.
        bosFindLikeSt result = new bosFindLikeSt(serializable, "returnVal", delta);
        serializable.decodeEnd(cls, --delta);
        return result;
    }
}
