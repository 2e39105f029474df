/*
 * Client-side stub for a remote workflow activity: each public operation writes the object's
 * context and IOR bytes, plus any arguments, into a fresh MatrixSerializable, sends it through the
 * kernel under an operation name ending in ".bosActivity", and decodes the reply from the same
 * buffer. Every remote call follows the same order: set or clear the session's stack trace,
 * encode, dispatch, decode, then clear the trace again when origin tracing is on. The session held
 * in ms is shared by all calls; when it is null, tracing is skipped and dispatch goes through the
 * non-stateful-reply branch. encodeArgs and destructMethod supply the allocate and free operation
 * names and arguments used by the inherited base object.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActivity;
import com.calnera.jdl.bosActivitySt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosInteractiveActivitySt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Implements bosActivity by forwarding each operation to the kernel; ms, args and kernel come from
 * bosBaseObjectImpl, and the constructor that takes five strings is the one that fills args for
 * allocation.
 */
public class bosActivityImpl extends bosBaseObjectImpl implements bosActivity
{


    /**
     * Writes the allocation arguments into inter and returns the kernel operation that should
     * consume them. Only a five-element args array yields an operation; any other length, or a
     * null args, writes nothing and returns null.
     */
    protected String encodeArgs (MatrixSerializable inter) throws Exception
    {
        // Stays null unless the five-argument case matches, so callers can tell that no allocation
        // call is possible.
        String method = null ;
        if (args != null) {
            switch ( args.length ) {
                // The strings are written in array order (node type, name, process, vault, object
                // id as set by the constructor), and the receiving side reads them in that same
                // order.
                case 5: method = "allocActivity.bosInterface" ;
                        inter.encodeString(args[0]);
                        inter.encodeString(args[1]);
                        inter.encodeString(args[2]);
                        inter.encodeString(args[3]);
                        inter.encodeString(args[4]);
                // Reached by fall-through after the five encodes as well as for any other length;
                // in both cases it only leaves the switch.
                default:break ;
            }
        }
        return method ;
    }
    /**
     * Names the kernel operation that releases the remote activity; the base class decides when to
     * call it.
     */
    protected String destructMethod ()
    {
        return "freeActivity.bosInterface";
    }
    /**
     * Builds a stub with no session and no allocation arguments, so encodeArgs returns null and
     * every trace helper takes its no-session path until a session is supplied through
     * setStackTrace(session, ...).
     */
    public bosActivityImpl (MatrixKernelRemote kernel) throws RemoteException
    {
        super(kernel) ;
    }
    /**
     * Stores the session and five allocation strings that encodeArgs later sends with
     * "allocActivity.bosInterface"; nothing is sent to the kernel here.
     */
    public bosActivityImpl(MatrixSession session,MatrixKernelRemote kernel, String nodetype, String name, String process, String vault, String objectid) throws Exception, RemoteException
    {
        super(kernel);
        this.ms = session ;
        this.args = new String[5] ;
        // Appending through StringBuffer turns a null argument into the four-character text "null"
        // rather than a null element, so for example a null vault is later encoded as "null" and
        // encodeArgs never sees a null entry.
        this.args[0]= new StringBuffer().append("").append(nodetype).toString();
        this.args[1]= new StringBuffer().append("").append(name).toString();
        this.args[2]= new StringBuffer().append("").append(process).toString();
        this.args[3]= new StringBuffer().append("").append(vault).toString();
        this.args[4]= new StringBuffer().append("").append(objectid).toString();
    }
    /**
     * Forwards the trace to the session; with no session the value is silently dropped.
     */
    public void setStackTrace (String stacktrace) throws Exception
    {
        if (ms != null) ms.setStackTrace(stacktrace);
    }
    /**
     * Lets a caller attach a session lazily: the first non-null session is kept and later ones are
     * ignored, so passing a different session does not replace the stored one.
     */
    public void setStackTrace (MatrixSession session, String stacktrace) throws Exception, RemoteException
    {
        if (ms == null) ms = session ;
        if (ms != null) ms.setStackTrace(stacktrace);
    }
    /**
     * Returns the empty string instead of null when no session is attached.
     */
    public String getStackTrace () throws Exception
    {
        if (ms == null) return "";
        return ms.getStackTrace();
    }
    /**
     * Origin tracing is off whenever there is no session, which makes every remote method below
     * clear the trace rather than record one.
     */
    public boolean getOriginTrace () throws Exception
    {
        if (ms == null) return false;
        return ms.getOriginTrace();
    }
    /**
     * Always empty in this class; it is only consulted when getXML returns true, which it never
     * does here.
     */
    public String getXMLStackTrace () throws Exception, RemoteException
    {
        return "" ;
    }
    /**
     * Accepts and discards the value, so an XML trace cannot be stored through this class.
     */
    public void setXMLStackTrace (String stacktrace) throws Exception, RemoteException {}
    /**
     * Fixed at false, so the trace selection in each remote method always picks StackTrace.get()
     * unless a subclass overrides this.
     */
    public boolean getXML() throws Exception, RemoteException {
        return false ;
    }
    /**
     * Has no effect; getXML keeps returning false afterwards.
     */
    public void setXML(boolean XML) throws Exception, RemoteException {
    }

    /**
     * Fetches the activity's process name as a string; this method shows the sequence every remote
     * method below repeats, differing only in operation name, extra arguments and how the reply is
     * decoded.
     */
    public String 	get_processName() throws Exception, RemoteException
    {
        // Before the call, the session records the caller's current stack when origin tracing is
        // on; otherwise any previous trace is cleared so a stale one is not sent with this
        // request.
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        // Stays null if the try block throws, but in that case the exception is rethrown, so null
        // is only returned if the decoded reply itself is null.
        String returnVal = null;
        try {
            // A new buffer is built for each call, so no state is carried between requests on this
            // object.
            MatrixSerializable inter = new MatrixSerializable() ;
            // Context bytes must precede the IOR bytes; the receiving side reads the two in this
            // order before any operation arguments.
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            // A non-null session with JNI off takes the stateful branch, where the dispatch
            // returns the reply bytes and reset loads them into inter for decoding; a null session
            // always takes the else branch.
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_processName.bosActivity", inter.scan(), true)) ;
            } else {
                // Here the dispatch result is not used; inter.reset() is called so the following
                // decode reads from inter itself.
                kernel.doStatefulDispatch (ms, "get_processName.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // Exactly one string is read, so the reply for this operation must contain that string
            // first.
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            // The trace is cleared on failure before rethrowing, so the exception leaves no
            // recorded stack behind in the session.
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        // getOriginTrace is asked again here, so if tracing was turned off during the call the
        // recorded trace is not cleared by this line.
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the activity type as a short read from the reply; the numeric codes are defined by
     * the kernel, not here.
     */
    public short 	get_activityType() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        // Zero is only a placeholder; an exception skips the return, so a returned 0 came from the
        // reply.
        short returnVal = 0;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_activityType.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_activityType.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // Reads a short, so the reply must encode this field as a short for the decode to line
            // up.
            returnVal = inter.decodeShort();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Same flow as get_activityType but reads the current state code; values are kernel-defined
     * and not checked here.
     */
    public short 	get_activityState() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        short returnVal = 0;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_activityState.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_activityState.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // The decoded short is returned unchanged, with no range validation on the client
            // side.
            returnVal = inter.decodeShort();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Asks the kernel whether the activity is resolved and returns the decoded boolean.
     */
    public boolean 	get_isResolved() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        // The false default is never returned on error, because exceptions are rethrown.
        boolean returnVal = false;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_isResolved.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_isResolved.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // One boolean is read from the reply after the reset in either dispatch branch.
            returnVal = inter.decodeBoolean();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the assignee name decoded from the reply; reassign below is the operation that
     * changes it.
     */
    public String 	get_assignee() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        String returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_assignee.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_assignee.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // A single string read; the value is passed back exactly as decoded.
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Sends a new attribute list for the activity; nothing is decoded from the reply.
     */
    public void 	set_attributes(bosAttributeSt[] attrs) throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            // The attribute array is written after context and IOR, using bosArrays so the layout
            // matches what get_attributes decodes with the matching overload.
            bosArrays.bosAttributeStArray(inter, attrs);
            if (ms != null && ms.getJNI() == false) {
                // The reply still replaces the buffer contents in the stateful branch even though
                // no field is read from it.
                inter.reset(kernel.doStatefulDispatch (ms, "set_attributes.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "set_attributes.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        // With tracing on, a successful call ends with the trace cleared, just as the failure path
        // does.
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Returns the attribute list read from the reply via bosArrays, the counterpart of the
     * encoding used by set_attributes.
     */
    public bosAttributeSt[] 	get_attributes() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        bosAttributeSt[] returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_attributes.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_attributes.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // The one-argument bosArrays overload decodes, while the two-argument form used in
            // set_attributes encodes.
            returnVal = bosArrays.bosAttributeStArray(inter);
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Sends a list of business objects as the activity's attachments; no result is decoded.
     */
    public void 	set_attachments(bosBusinessObjectSt[] attachments) throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            // Attachments are encoded by bosArrays after context and IOR, in the same array layout
            // that get_attachments reads back.
            bosArrays.bosBusinessObjectStArray(inter, attachments);
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "set_attachments.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "set_attachments.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Returns the attachments decoded from the reply as bosBusinessObjectSt entries.
     */
    public bosBusinessObjectSt[] 	get_attachments() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        bosBusinessObjectSt[] returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_attachments.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_attachments.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // Decoding uses the same bosArrays helper family as set_attachments, keeping both
            // directions on one layout.
            returnVal = bosArrays.bosBusinessObjectStArray(inter);
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the activity's tools, read as an array of bosProgramSt structures.
     */
    public bosProgramSt[] 	get_tools() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        bosProgramSt[] returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_tools.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_tools.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // The array layout is defined by bosArrays, not by this method, so changes to it
            // affect every caller of that helper.
            returnVal = bosArrays.bosProgramStArray(inter);
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the instruction text attached to the activity.
     */
    public String 	get_instructions() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        String returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_instructions.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_instructions.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // The decoded string is returned as is, including null if the decoder yields null.
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the priority as a short; like the other short fields, no bounds are checked here.
     */
    public short 	get_priority() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        short returnVal = 0;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_priority.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_priority.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // A short is read, so the reply must carry a short for this field.
            returnVal = inter.decodeShort();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the duration as text, so any parsing into a time value is left to the caller.
     */
    public String 	get_duration() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        String returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_duration.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_duration.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // The duration arrives already formatted as a string and is not converted here.
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the rate as text decoded from the reply.
     */
    public String 	get_rate() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        String returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_rate.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_rate.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the program associated with the activity as a string, distinct from the structured
     * list returned by get_tools.
     */
    public String 	get_program() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        String returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_program.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_program.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns the input string for the activity's program.
     */
    public String 	get_programInput() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        String returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "get_programInput.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "get_programInput.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // Decoded as one string, so several inputs would have to be packed into it by the
            // kernel.
            returnVal = inter.decodeString();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Asks the kernel to open the activity; only context and IOR are sent and nothing is decoded.
     */
    public void 	open() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "open.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "open.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Returns whether the remote activity exists, decoded as a boolean from the reply.
     */
    public boolean 	exists() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        boolean returnVal = false;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "exists.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "exists.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // A kernel-side failure is still reported by exception rather than by a false result,
            // since exceptions are rethrown.
            returnVal = inter.decodeBoolean();
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Sends an update request with only context and IOR, so no changed values travel with it; any
     * pending changes must already be on the kernel side.
     */
    public void 	update() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "update.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "update.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Returns a bosActivitySt built directly from the reply buffer.
     */
    public bosActivitySt 	getBasicContent() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        bosActivitySt returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "getBasicContent.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "getBasicContent.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // The structure's constructor reads its own fields from inter, so their order is set
            // by bosActivitySt rather than by this method.
            returnVal = new bosActivitySt(inter);
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Returns a bosInteractiveActivitySt decoded from the reply in the same way as
     * getBasicContent.
     */
    public bosInteractiveActivitySt 	getInteractiveContent() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;

        bosInteractiveActivitySt returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "getInteractiveContent.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "getInteractiveContent.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
            // As with getBasicContent, the constructor consumes the reply fields in its own order.
            returnVal = new bosInteractiveActivitySt(inter);
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
        return returnVal;
    }

    /**
     * Sends the activate request; the kernel decides whether the current state allows it, and a
     * refusal comes back as an exception.
     */
    public void 	activate() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "activate.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "activate.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the complete request with only context and IOR and decodes nothing.
     */
    public void 	complete() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "complete.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "complete.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the suspend request; resume below is the matching call.
     */
    public void 	suspend() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "suspend.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "suspend.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the resume request with no arguments beyond context and IOR.
     */
    public void 	resume() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "resume.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "resume.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the person name so the kernel can change the assignee reported by get_assignee.
     */
    public void 	reassign(String person) throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            // The name is written after context and IOR; a null person is handed to encodeString
            // unchanged.
            inter.encodeString(person);
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "reassign.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "reassign.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the override request with no arguments and reads nothing back.
     */
    public void 	override() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "override.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "override.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the rescind request; the stub does not check state beforehand.
     */
    public void 	rescind() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "rescind.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "rescind.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

    /**
     * Sends the accept request, the last operation in the stub, using the same trace, encode and
     * dispatch sequence as the rest.
     */
    public void 	accept() throws Exception, RemoteException
    {
        if ( getOriginTrace() ) {
            setStackTrace( getXML() ? getXMLStackTrace() : StackTrace.get()) ;
        } else
            setStackTrace("") ;


        try {
            MatrixSerializable inter = new MatrixSerializable() ;
            inter.encodeByteArray(getCntx()) ;
            inter.encodeByteArray(getIor()) ;
            if (ms != null && ms.getJNI() == false) {
                inter.reset(kernel.doStatefulDispatch (ms, "accept.bosActivity", inter.scan(), true)) ;
            } else {
                kernel.doStatefulDispatch (ms, "accept.bosActivity", inter.scan(), false) ;
                inter.reset() ;
            }
        }
        catch (Exception e) {
            if ( getOriginTrace() )
                setStackTrace("") ;
            throw e;
        }
        if ( getOriginTrace() ) setStackTrace("") ;
    }

}
