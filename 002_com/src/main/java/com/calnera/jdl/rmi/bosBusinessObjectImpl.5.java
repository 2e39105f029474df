package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client-side stub for business-object calls: each method encodes its arguments into a
 * MatrixSerializable, sends them through kernel.doStatelessDispatch under a
 * "<method>.bosBusinessObject" name, and decodes the reply from the same buffer. Argument order
 * and types must match what the receiving side decodes for that name.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject {

    /**
     * Sends type, name and revision, in that order, and decodes an array of client tasks.
     */
    @Override
    public bosClientTaskSt[] actual(MatrixSession ms, String type, String name, String revision) throws Exception {
        // Keep the session on the object; later calls on this object use whichever session was
        // passed last.
        this.ms = ms;
        String t$;

        // Choose the stack trace sent with this call. In XML mode a non-empty XML trace wins over
        // a freshly captured one; with origin tracing on, the current stack is captured; otherwise
        // an empty string clears any trace left by an earlier call.
        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            // Outside JNI the reply comes back as the return value and is loaded into ms2 with
            // reset(reply). Under JNI the return value is ignored (last argument false) and
            // reset() with no argument rewinds ms2 to read the reply. Either path leaves ms2
            // positioned at the start of the reply.
            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "actual.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "actual.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Decoding reads from the current position of ms2, so it relies on the reset above
            // having rewound the buffer.
            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same protocol as actual, but dispatched as "start.bosBusinessObject".
     */
    @Override
    public bosClientTaskSt[] start(MatrixSession ms, String type, String name, String revision) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "start.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "start.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same protocol as actual, but dispatched as "end.bosBusinessObject".
     */
    @Override
    public bosClientTaskSt[] end(MatrixSession ms, String type, String name, String revision) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "end.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "end.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same protocol as actual, but dispatched as "duration.bosBusinessObject".
     */
    @Override
    public bosClientTaskSt[] duration(MatrixSession ms, String type, String name, String revision) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "duration.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "duration.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends only the object id and decodes a string array.
     */
    @Override
    public String[] access(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        String[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "access.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "access.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosStringArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends id and then state, and decodes a string array.
     */
    @Override
    public String[] stateAccess(MatrixSession ms, String id, String state) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        String[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            ms2.encodeString(state);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "stateAccess.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "stateAccess.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosStringArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id and decodes an array of states.
     */
    @Override
    public bosStateSt[] states(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosStateSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "states.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "states.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosStateStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends id, state and signature, in that order, and decodes an array of signatures.
     */
    @Override
    public bosSignatureSt[] signatures(MatrixSession ms, String id, String state, String signature) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosSignatureSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            ms2.encodeString(state);
            ms2.encodeString(signature);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "signatures.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "signatures.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosSignatureStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id and decodes an array of file entries.
     */
    @Override
    public bosFileSt[] files(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosFileSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "files.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "files.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosFileStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Request layout is id, then the encoded active-visuals struct, then direction as a short,
     * then the expand flag. relationsTo and relationsAll use the same layout and differ only in
     * the dispatch name.
     */
    @Override
    public bosRelationshipSt[] relationsFrom(MatrixSession ms, String id, bosActiveVisualsSt av, short direction, boolean expand)
            throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosRelationshipSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            // The struct writes itself into the same buffer, so its fields sit between id and
            // direction; a null av fails here, before anything is sent.
            av.encode(ms2);
            // Direction is sent as a raw short with no range check on this side.
            ms2.encodeShort(direction);
            ms2.encodeBoolean(expand);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsFrom.bosBusinessObject",
                        ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsFrom.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosRelationshipStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same layout as relationsFrom, dispatched as "relationsTo.bosBusinessObject".
     */
    @Override
    public bosRelationshipSt[] relationsTo(MatrixSession ms, String id, bosActiveVisualsSt av, short direction, boolean expand)
            throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosRelationshipSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            av.encode(ms2);
            ms2.encodeShort(direction);
            ms2.encodeBoolean(expand);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsTo.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsTo.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosRelationshipStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same layout as relationsFrom, dispatched as "relationsAll.bosBusinessObject".
     */
    @Override
    public bosRelationshipSt[] relationsAll(MatrixSession ms, String id, bosActiveVisualsSt av, short direction, boolean expand)
            throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosRelationshipSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            av.encode(ms2);
            ms2.encodeShort(direction);
            ms2.encodeBoolean(expand);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsAll.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsAll.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosRelationshipStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id and decodes the complete history list; filteredHistory returns the same entry
     * type with filters applied.
     */
    @Override
    public bosHistorySt[] history(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosHistorySt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "history.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "history.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosHistoryStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * The eleven parameters are encoded strictly in signature order. Dates travel as strings, each
     * followed by its own relative flag, so swapping two adjacent string fields would still encode
     * and dispatch but would be read on the other side as the wrong fields.
     */
    @Override
    public bosHistorySt[] filteredHistory(MatrixSession ms, String id, String[] actions, boolean include, String userrole,
            String userType, String beginningDate, boolean beginningDateRelative, String endingDate,
            boolean endingDateRelative, int countBack) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosHistorySt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            // The actions array is written with the bosArrays helper rather than encodeString. It
            // is the same helper family the other methods use to decode string arrays, so the
            // layout matches on both sides.
            bosArrays.bosStringArray(ms2, actions);
            ms2.encodeBoolean(include);
            ms2.encodeString(userrole);
            ms2.encodeString(userType);
            ms2.encodeString(beginningDate);
            ms2.encodeBoolean(beginningDateRelative);
            ms2.encodeString(endingDate);
            ms2.encodeBoolean(endingDateRelative);
            // countBack goes last as an int; it is passed through unchecked, so zero or negative
            // values reach the receiving side as given.
            ms2.encodeInteger(countBack);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "filteredHistory.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "filteredHistory.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            result = bosArrays.bosHistoryStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id and reads a single boolean from the reply instead of an array.
     */
    @Override
    public boolean promotable(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        boolean result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "promotable.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "promotable.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Only one value is decoded; any extra data in the reply is left unread.
            result = ms2.decodeBoolean();
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }
}
