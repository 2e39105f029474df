package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client-side stub for bosBusinessObject: every method packs its string arguments in declaration
 * order, dispatches a named operation through kernel.doStatelessDispatch, and decodes the reply
 * from the same MatrixSerializable buffer.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject {

    @Override
    public bosClientTaskSt[] enable(MatrixSession ms, String id, String d) throws Exception {
        // The session is kept on the instance before any dispatch, so the inherited error handling
        // sees the session used by this call.
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            // A non-empty XML trace takes precedence; with an empty one, the captured call stack
            // is used only when origin tracing is on, otherwise an empty trace is sent.
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] s;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Field order is part of the wire contract with "enable.bosBusinessObject": id first,
            // then d.
            _in.encodeString(id);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                // Outside JNI mode the dispatch returns the reply bytes, and reset loads them into
                // _in so the decode below reads the reply, not the request just encoded.
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "enable.bosBusinessObject", _in.scan(), true));
            } else {
                // In JNI mode the reply is not taken from the return value; reset with no argument
                // rewinds _in so the decode below starts at its beginning.
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "enable.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            // Decoding must follow the reset in both branches; reading before it would consume the
            // request fields instead of the result array.
            s = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            // The trace is cleared on failure too, so a stack captured for this call does not
            // remain attached to later calls on the same object; the original exception is
            // rethrown unchanged.
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        // Mirrors the clearing in the catch block; the trace is cleared only when origin tracing
        // is on, so an XML trace set with origin tracing off stays in place after the call.
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return s;
    }


    @Override
    public bosClientTaskSt[] disable(MatrixSession ms, String id, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] s;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Same two-field layout as enable: id, then d.
            _in.encodeString(id);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "disable.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "disable.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            s = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return s;
    }


    @Override
    public bosClientTaskSt[] approve(MatrixSession ms, String id, String s, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Three fields for "approve.bosBusinessObject": id, s, d in that order; swapping s and
            // d changes what the receiver reads.
            _in.encodeString(id);
            _in.encodeString(s);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                // The operation name string selects the receiving handler; it must match the
                // method here, so copying this block for a new method means changing all three
                // occurrences of the name.
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "approve.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "approve.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] ignore(MatrixSession ms, String id, String s, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Same three-field layout as approve: id, s, d.
            _in.encodeString(id);
            _in.encodeString(s);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "ignore.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "ignore.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] reject(MatrixSession ms, String id, String s, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Same three-field layout as approve: id, s, d.
            _in.encodeString(id);
            _in.encodeString(s);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "reject.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "reject.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] schedule(MatrixSession ms, String id, String s, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Same three-field layout as approve: id, s, d.
            _in.encodeString(id);
            _in.encodeString(s);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "schedule.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "schedule.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] addInterface(MatrixSession ms, String id, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Two fields, id then d, as in enable.
            _in.encodeString(id);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "addInterface.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "addInterface.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] removeInterface(MatrixSession ms, String id, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Two fields, id then d, as in enable.
            _in.encodeString(id);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeInterface.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeInterface.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] lock(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Only the id is sent for lock.
            _in.encodeString(id);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "lock.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "lock.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] unlock(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Only the id is sent for unlock.
            _in.encodeString(id);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "unlock.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "unlock.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] reserve(MatrixSession ms, String id, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Two fields, id then d; unreserve sends only the id.
            _in.encodeString(id);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "reserve.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "reserve.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] unreserve(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Only the id is sent for unreserve.
            _in.encodeString(id);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "unreserve.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "unreserve.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] lockForUpdate(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Only the id is sent for lockForUpdate.
            _in.encodeString(id);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockForUpdate.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockForUpdate.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public String getDefaultFormat(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        String _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            _in.encodeString(id);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDefaultFormat.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDefaultFormat.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            // This operation returns a single encoded string rather than a bosClientTaskSt array,
            // so the reply is read with decodeString.
            _d = _in.decodeString();
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


    @Override
    public bosClientTaskSt[] current(MatrixSession ms, String id, String d) throws Exception {
        this.ms = ms;
        String _xml = "";
        if (this.getXML()) {
            _xml = this.getXMLStackTrace();
            this.setStackTrace(_xml.length() > 0 ? _xml : (this.getOriginTrace() ? StackTrace.get() : ""));
        } else {
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");
        }
        bosClientTaskSt[] _d;
        try {
            MatrixSerializable _in = new MatrixSerializable();
            // Two fields, id then d, as in enable.
            _in.encodeString(id);
            _in.encodeString(d);
            if(!ms.getJNI()) {
                _in.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "current.bosBusinessObject", _in.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "current.bosBusinessObject", _in.scan(), false);
                _in.reset();
            }
            _d = bosArrays.bosClientTaskStArray(_in);
        } catch(Exception _e) {
            if(this.getOriginTrace()) {
                this.setStackTrace("");
            }
            throw _e;
        }
        if(this.getOriginTrace()) {
            this.setStackTrace("");
        }
        return _d;
    }


}
