/*
 * Client-side proxy for a query iterator that a remote kernel runs. Each remote method writes the
 * context and IOR bytes, plus any arguments, into a MatrixSerializable buffer. It then dispatches
 * a named method through kernel.doStatefulDispatch and decodes the reply from that same buffer.
 * The page size passed to the session constructor is kept as a string in args, and encodeArgs
 * supplies the allocation call, while destructMethod names the matching free call. The error-trace
 * methods delegate to the MatrixSession when one is set, and each remote method records a stack
 * trace before dispatch and clears it afterwards, on success and on failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosQueryIteratorImpl extends bosErrorObjectImpl implements bosQueryIterator {


    public bosQueryIteratorImpl (MatrixKernelRemote kernel_arg) throws RemoteException {
        super(kernel_arg);
    }

    /**
     * With exactly one stored argument, encodes it as a short and returns the allocation method
     * name. For a null args array or any other length, it encodes nothing and returns null.
     */
    protected String encodeArgs(MatrixSerializable _inter) throws Exception {

        //*********** THIS MUST PRECEED THE DISPATCH ***********
        String method = null;
        if (args != null) {
            switch (args.length) {
                case 1: method = "allocQueryIterator.bosInterface";
                // The page size was stored as text, so it is parsed back. For example, a page size
                // of 50 is stored as "50" and encoded as the short 50.
                _inter.encodeShort(Short.valueOf(args[0]).shortValue());
                break;
                default: break;
            }
        }
        return method;
        //*********** END THIS MUST PRECEED THE DISPATCH ***********
    }

    protected String destructMethod() {
        return ("freeQueryIterator.bosInterface");
    }


	public bosQueryIteratorImpl(MatrixSession ms_arg, MatrixKernelRemote kernel_arg,
		short pagesize)
		throws Exception, RemoteException {

                super(kernel_arg);
                // ms must be set before the trace methods or a dispatch use it, because they all
                // test it for null.
                ms = ms_arg;

                //**** THIS MUST FOLLOW SUPER CONSTRUCTOR CALL **** 
                args = new String[1];
                // String concatenation keeps the sign, so a page size of -3 becomes "-3", which
                // Short.valueOf parses back unchanged.
                args[0] = ""+ pagesize;
                //**** END THIS MUST FOLLOW SUPER CONST **** 
	}

    //**************** begin error functions ******
    public void setStackTrace(String s_arg)
        throws Exception {
        if (ms != null) {
           ms.setStackTrace(s_arg);
        }
    }

    /**
     * Adopts ms_arg only when no session is set yet, so an existing session is never replaced.
     */
    public void setStackTrace(MatrixSession ms_arg, String s_arg)
        throws Exception, RemoteException {
        if (ms == null) {
           ms = ms_arg;
        }

        if (ms != null) {
           ms.setStackTrace(s_arg); 
        }
    }
       

    public String getStackTrace()
        throws Exception {
        // With no session, callers see an empty trace instead of an exception.
        if (ms == null) {
           return "";
        }
       return ms.getStackTrace();
    }


    public boolean getOriginTrace()
        throws Exception {
        // With no session, origin tracing counts as off, so remote methods clear rather than
        // record a trace.
        if (ms == null) {
           return false;
        }
       return ms.getOriginTrace();
    }

    
    public String getXMLStackTrace ()
        throws Exception, RemoteException {
        return "";  // TBD 
    }



    public void setXMLStackTrace (String s_arg)
        throws Exception, RemoteException {
        return;  // TBD
    }



    public boolean getXML()
        throws Exception, RemoteException {
        // Returning false means get_pageSize, start and next record StackTrace.get() rather than
        // getXMLStackTrace().
        return false;  // TBD
    }



    public void setXML(boolean i_arg)
        throws Exception, RemoteException {
        return;  // TBD
    }




    //**************** end error functions ******


    //********** METHOD ************
    public short get_pageSize()
        throws Exception, RemoteException {
        // When origin tracing is on, the caller's stack is stored in the session before the call
        // so the kernel side can see it. Otherwise any old trace is cleared.
        if (getOriginTrace()) {
           setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
        } else {
           setStackTrace("");
        }
        short _returnVal;
        try {
        MatrixSerializable _inter = new MatrixSerializable();
        _inter.encodeByteArray(getCntx());                          /* 1  */ 
        _inter.encodeByteArray(getIor());                            /* 2 */

        //***** STATEFUL ***** 
        if ((ms != null) && (!ms.getJNI())) {
           // For a session that does not use JNI, the dispatch returns the reply bytes and the
           // buffer is reset onto them.
           _inter.reset(
                kernel.doStatefulDispatch(
                    ms, "get_pageSize.bosQueryIterator",
                    _inter.scan(), true));
        } else {
           // When the session is null or uses JNI, the dispatch is passed false, and the buffer is
           // then reset with no argument before decoding.
           kernel.doStatefulDispatch(
                    ms, "get_pageSize.bosQueryIterator",
                    _inter.scan(), false);
           _inter.reset();
        }

        // The reply holds a single short, which is read from the start of the reset buffer.
        _returnVal = _inter.decodeShort();
        } catch (Exception e) {
            // Clears the recorded trace and rethrows the original exception unchanged, so a failed
            // call leaves no stale trace behind.
            if (getOriginTrace()) {
               setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
           setStackTrace("");
        }
        return _returnVal;
    }





    

    //********** METHOD ************
    public bosSelectObjectsDataSt       
        start(com.calnera.jdl.bosQuerySt query,
              com.calnera.jdl.bosStringSt[] selects,
              com.calnera.jdl.bosStringSt[] orderbys)
        throws Exception, RemoteException {
        if (getOriginTrace()) {
           setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
        } else {
           setStackTrace("");
        }
        bosSelectObjectsDataSt _returnVal;
        try {
        MatrixSerializable _inter = new MatrixSerializable();
        _inter.encodeByteArray(getCntx());            /* 1  */ 
        _inter.encodeByteArray(getIor());              /* 2 */ 
         // The order context, IOR, query, selects, then orderbys is the order in which the buffer
         // is written.
         query.encode (_inter);                                /* 3 */       
        bosArrays.bosStringStArray(_inter, selects);        /* 4 */
        bosArrays.bosStringStArray(_inter, orderbys);       /* 5 */


 
        //***** STATEFUL ***** 
        if ((ms != null) && (!ms.getJNI())) {
           _inter.reset(
                kernel.doStatefulDispatch(
                    ms, "start.bosQueryIterator",
                    _inter.scan(), true));
        } else {
           kernel.doStatefulDispatch(
                    ms, "start.bosQueryIterator",
                    _inter.scan(), false);
           _inter.reset();
        }

        // The result structure is built by reading the reply directly from the reset buffer.
        _returnVal = 
                       new bosSelectObjectsDataSt (_inter);
        } catch (Exception e) {
            if (getOriginTrace()) {
               setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
           setStackTrace("");
        }
        return _returnVal;
    }

    

    //********** METHOD ************
    public     bosSelectObjectsDataSt  next() 
        throws Exception, RemoteException {
        if (getOriginTrace()) {
           setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
        } else {
           setStackTrace("");
        }
        bosSelectObjectsDataSt _returnVal;
        try {
        MatrixSerializable _inter = new MatrixSerializable();
        _inter.encodeByteArray(getCntx());            /* 1  */ 
        // next sends only the context and IOR, so it relies on state the kernel holds for this
        // iterator.
        _inter.encodeByteArray(getIor());              /* 2 */ 

        //***** STATEFUL ***** 
        if ((ms != null) && (!ms.getJNI())) {
           _inter.reset(
                kernel.doStatefulDispatch(
                    ms, "next.bosQueryIterator",
                    _inter.scan(), true));
        } else {
           kernel.doStatefulDispatch(
                    ms, "next.bosQueryIterator",
                    _inter.scan(), false);
           _inter.reset();
        }

        _returnVal = 
                         new bosSelectObjectsDataSt(_inter);
        } catch (Exception e) {
            if (getOriginTrace()) {
               setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
           setStackTrace("");
        }
        return _returnVal;
    }

    

}
