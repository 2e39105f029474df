package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosProgramStatusSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/** <code>bosProgram</code> allocates a handle in the MatrixOne Kernel on an
    MQL Program or a <code>Smart User Interface</code> Program.
    Every call is dispatched statefully to the kernel, which keeps the
    state of the program handle.

    @see bosProgram
 */

public class bosProgramImpl extends bosBaseObjectImpl
    implements
        bosProgram
{
	public bosProgramImpl(MatrixKernelRemote ke) throws RemoteException
	{
		super(ke);
	}

	/**
	 * Chooses the kernel allocation method from the number of stored constructor arguments: 1
	 * gives allocProgram, 4 gives allocProgramBO and 6 gives allocProgramBORel. The strings are
	 * encoded in array order.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception
	{
		// Any other length, or a null args array, leaves this null and encodes nothing, so only
		// the three constructor shapes produce an allocation method.
		String method = null;
		if (args != null) {
			switch (args.length) {
			case 1:
				method = "allocProgram.bosInterface";
				inter.encodeString(args[0]);
				break;
			case 4:
				method = "allocProgramBO.bosInterface";
				inter.encodeString(args[0]);
				inter.encodeString(args[1]);
				inter.encodeString(args[2]);
				inter.encodeString(args[3]);
				break;
			case 6:
				method = "allocProgramBORel.bosInterface";
				inter.encodeString(args[0]);
				inter.encodeString(args[1]);
				inter.encodeString(args[2]);
				inter.encodeString(args[3]);
				inter.encodeString(args[4]);
				inter.encodeString(args[5]);
				break;
			}
		}
		// The returned name is paired with the strings already written into inter, so the case
		// branches must encode exactly the elements their method expects.
		return method;
	}


  /**
	 * Name of the kernel method that frees the program handle
	 */
	protected String destructMethod() {


        // This is the kernel method used to free the handle, the counterpart of the alloc methods
        // chosen in encodeArgs.
        return("freeProgram.bosInterface");
    }




  /** Allocate a handle to a program

      @param ms current <code>MatrixSession</code>.
      @param ke current <code>MatrixKernel</code>.
	  @param name   the name of the program
  */
	public bosProgramImpl(
		MatrixSession ms,
		MatrixKernelRemote ke,
		String name
	) throws Exception,
		RemoteException
	{
		// The name is copied with string concatenation, so a null name becomes the text "null"
		// rather than a null entry; encodeArgs later sends this one-element array to the kernel's
		// allocProgram method.
		super(ke);
		this.ms = ms;
		String[] tmpArgs;

		tmpArgs = new String[1];

		// Concatenating with an empty string always yields a non-null String, so encodeArgs never
		// sees a null element from this constructor.
		tmpArgs[0] = "" + name;

		// Storing four elements selects the allocProgramBO method in encodeArgs; the array length
		// alone decides which kernel allocator is used.
		this.args = tmpArgs;

    }


  /** Allocate a handle to a program associated with a business object

      @param ms current <code>MatrixSession</code>.
      @param ke current <code>MatrixKernel</code>.
	  @param name   the name of the program
	  @param boType type of the business object
	  @param boName name of the business object
	  @param boRev  revision of the business object
  */
	public bosProgramImpl(
		MatrixSession ms,
		MatrixKernelRemote ke,
		String name,
		String boType,
		String boName,
		String boRev
	) throws Exception,
		RemoteException
	{
		super(ke);
		this.ms = ms;
		String[] tmpArgs;
		
		// The order here (program name, type, name, revision) is the order encodeArgs writes the
		// strings, so it must not be rearranged.
		tmpArgs = new String[4];

		tmpArgs[0] = "" + name;

		tmpArgs[1] = "" + boType;

		tmpArgs[2] = "" + boName;

		tmpArgs[3] = "" + boRev;


		// A four-element array selects allocProgramBO in encodeArgs.
		this.args = tmpArgs;

    }


  /** Allocate a handle to a program associated with a business object
      and a relationship

      @param ms current <code>MatrixSession</code>.
      @param ke current <code>MatrixKernel</code>.
	  @param name   the name of the program
	  @param boType type of the business object
	  @param boName name of the business object
	  @param boRev  revision of the business object
	  @param relId   id of the relationship to the BO
	  @param relDir  direction of the relationship to the BO
  */
	public bosProgramImpl(
		MatrixSession ms,
		MatrixKernelRemote ke,
		String name,
		String boType,
		String boName,
		String boRev,
		String relId,
		String relDir
	) throws Exception,
		RemoteException
	{
        super(ke);
        this.ms = ms;
        String[] tmpArgs;

        // Six elements select allocProgramBORel in encodeArgs; the first four keep the same
        // positions as in the business object constructor, and the relationship id and direction
        // follow.
        tmpArgs = new String[6];

        // Each argument is concatenated with an empty string, so a null becomes the text "null"
        // rather than a null element.
        tmpArgs[0] = "" + name;

        tmpArgs[1] = "" + boType;

        tmpArgs[2] = "" + boName;

        tmpArgs[3] = "" + boRev;

        tmpArgs[4] = "" + relId;

        tmpArgs[5] = "" + relDir;

        // A six-element array selects allocProgramBORel in encodeArgs.
        this.args = tmpArgs;

    }



    /** Set the stack trace
    */
    public void setStackTrace(String stackTrace) throws Exception
    {

        // With no session attached, the trace is dropped silently.
        if (ms != null) ms.setStackTrace(stackTrace);
    }


    /** Set the stack trace, taking the given session if none is set yet
   */
   public void setStackTrace(MatrixSession ms,String stackTrace) throws Exception,
                                            RemoteException
   {

        // The given session is adopted only when none is set yet; an existing session is never
        // replaced here.
        if (this.ms == null)  this.ms = ms;

        if (this.ms != null) this.ms.setStackTrace(stackTrace);
   }


    /** Get the stack trace
    */
    public String getStackTrace() throws Exception
    {
        // Without a session the trace is reported as an empty string rather than null.
        if (ms == null)
             return "";
        else
            return ms.getStackTrace();

    }

    /** Get the stack trace mode (On or Off)
    */
    public boolean getOriginTrace()  throws Exception
    {

        // Without a session, origin tracing counts as off, so the calls below skip the trace reset
        // after a dispatch.
        if (ms == null)
             return false;
        else

            return ms.getOriginTrace();
    }

    /** Gets the stack trace in XML format
    */
    public String getXMLStackTrace()   throws Exception,
                                        RemoteException
    {
        // This always returns an empty string here, and getXML always returns false, so the
        // dispatch methods always record StackTrace.get().
        return "";
    }


    /** Set the stack trace in XML format; does nothing here
    */
    public void setXMLStackTrace(String stackTrace)   throws Exception,
                                                    RemoteException
    {

    }

    /** Gets the return format ie XML or plain text
    */
    public boolean getXML()  throws Exception,
                                RemoteException
    {
        // Always false here, so the ternary in every dispatch method takes the StackTrace.get()
        // branch.
        return false;
    }

    /** Set the return format ie XML or plain text; does nothing here
    */
    public void setXML(boolean xml)    throws Exception,
                                    RemoteException
    {

    }

     /** Set the code of the program

        @throws Exception if operation fails
         */
        public void set_code(String value
        ) throws Exception,
            RemoteException
        {
            // Every dispatch method follows the same pattern. Before the call it records the
            // caller's stack when origin tracing is on and clears it otherwise. After the call, or
            // on any exception, it clears the trace again, so a stale stack never survives into
            // the next call.
            if ( getOriginTrace())
                setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
            else
                setStackTrace("");

            // Every dispatch method writes the same request layout. First come the context and ior
            // byte arrays, then the method's own arguments in parameter order. The reply is
            // decoded from the same inter object.
            try {
                MatrixSerializable inter = new MatrixSerializable();
                String method = null;

                /* encode the context information */
                inter.encodeByteArray(getCntx());
                inter.encodeByteArray(getIor());

                /* encode the arguments */
                inter.encodeString(value);
                // With a non-JNI session, the dispatch is made with true and its returned bytes
                // are loaded back into inter for decoding. With a null session or a JNI session,
                // it is made with false and inter is reset with no data, so a null ms always takes
                // this second branch.
                if(ms != null && !ms.getJNI())
                {
                	method = "set_code.bosProgram";
                	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
                }
                else
                {
                	method = "set_code.bosProgram";
              		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
              		inter.reset();
                }
            } catch (Exception except) {

                // The trace is cleared before rethrowing so that a failed call does not leave the
                // recorded stack in the session.
                if (getOriginTrace())
					setStackTrace("");

                // The original exception is rethrown unchanged, so callers see the kernel's
                // failure directly.
                throw except;
            }

            // The trace is cleared only when origin tracing is on; with tracing off it was already
            // set to an empty string before the call.
            if (getOriginTrace())
                setStackTrace("");

        }


        /** Get the code of the program

        @throws Exception if operation fails
         */
        public java.lang.String get_code(

        ) throws Exception,
            RemoteException
        {
            if ( getOriginTrace())
                setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
            else
                setStackTrace("");

            java.lang.String returnVal;
            try {
                MatrixSerializable inter = new MatrixSerializable();
                String method = null;

                /* encode the context information */
                inter.encodeByteArray(getCntx());
                inter.encodeByteArray(getIor());

                // This call sends no arguments after the two context arrays; the code string is
                // decoded from the reply.
                if(ms != null && !ms.getJNI())
                {
                	method = "get_code.bosProgram";
                	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
                }
                else
                {
                	method = "get_code.bosProgram";
              		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
              		inter.reset();
                }

                /* decode the return value */
                returnVal = inter.decodeString();
            } catch (Exception except) {

                if (getOriginTrace())
					setStackTrace("");

                throw except;
            }

            if (getOriginTrace())
                setStackTrace("");

            // returnVal is assigned only inside the try block, and every failure there rethrows,
            // so it is always set when this line is reached.
            return returnVal;
        }

    /** Open the program
    @throws Exception if operation fails
     */
    public  void open(
    ) throws Exception,
             RemoteException
    {
        if (getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            // The same branch on the session as in set_code: a null or JNI session dispatches with
            // false and resets inter.
            if(ms != null && !ms.getJNI())
            {
            	method = "open.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "open.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

    /** Update the program
        @throws Exception if operation fails
     */
    public  void update(
    ) throws Exception,
             RemoteException
    {
        if (getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "update.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "update.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

    /** Remove the program
        @throws Exception if operation fails
     */
        public  void Remove(
    ) throws Exception,
             RemoteException
    {
        if (getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            // The kernel method is named remove.bosProgram in lower case, although the Java method
            // is named Remove.
            if(ms != null && !ms.getJNI())
            {
            	method = "remove.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "remove.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

    /** Rename the program
      @param newName new name of the program
         @throws Exception if operation fails
     */
    public  void rename(
    java.lang.String newName
    ) throws Exception,
            RemoteException
    {
        if (getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            inter.encodeString(newName);
            // The new name is the only argument after the context arrays.
            if(ms != null && !ms.getJNI())
            {
            	method = "rename.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "rename.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

        /** List the programs.

     @param displayHidden used to set whether an unpublished (ie hidden) program should be returned.

        @returns an array of bosProgramSt
        @throws Exception if operation fails
     */
        public bosProgramSt[] list(
        boolean displayHidden
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosProgramSt[] returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            inter.encodeBoolean(displayHidden);
            // The hidden flag is encoded as a boolean right after the context arrays.
            if(ms != null && !ms.getJNI())
            {
            	method = "list.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "list.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = bosArrays.bosProgramStArray(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Returns the list of images associated with pages of the given programs
        @param programs list of program names
        @param vault name of vault

        @returns array of images associated with the programs
        @throws Exception if operation fails
     */
        public bosIconSt[] getIcons(
        bosStringSt[] programs,
        java.lang.String vault
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosIconSt[] returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosStringStArray(inter,programs);

            inter.encodeString(vault);
            if(ms != null && !ms.getJNI())
            {
            	method = "getIcons.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "getIcons.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = bosArrays.bosIconStArray(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Check to see if an existing program is a Java program

        @returns true if program is a Java program, else false
        @throws Exception if operation fails
     */
    public boolean isJavaProgram(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            // The boolean answer is read from inter after either branch.
            if(ms != null && !ms.getJNI())
            {
            	method = "isJavaProgram.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isJavaProgram.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Check to see if an existing program is a MQL program

        @returns true if program is a MQL program, else false
        @throws Exception if operation fails
     */
    public boolean isMqlProgram(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "isMqlProgram.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isMqlProgram.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** determines if context is needed to run the program

        @returns true if current program needs context else false.
        @throws Exception if operation fails
     */
        public boolean doesNeedContext(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "doesNeedContext.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "doesNeedContext.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }


    /** determines if program is executing
        @returns true if program is executing else false
        @throws Exception if operation fails
     */
        public boolean isExecuting(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "isExecuting.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isExecuting.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Check to see if an existing program is a frame program

        @returns true if program is a frame program else false.
        @throws Exception if operation fails
     */
        public boolean isFrameProgram(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "isFrameProgram.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isFrameProgram.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Check to see if an existing program is a Business Wizard

        @returns true if Business Wizard
        @throws Exception if operation fails
     */
        public boolean isBusinessWizard(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "isBusinessWizard.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isBusinessWizard.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** check to see if an existing program uses an external interface

        @returns true if it uses an external interface else false.
        @throws Exception if operation fails
     */
        public boolean doesUseExternalInterface(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "doesUseExternalInterface.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "doesUseExternalInterface.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }


    /** Check to see if an existing program is a method

      @returns true if current program is a method else false.
      @throws Exception if operation fails
     */
        public boolean isMethod(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "isMethod.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isMethod.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** check to see if an existing program is a function

        @returns true if current program is a function else false.
        @throws Exception if operation fails
     */
        public boolean isFunction(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "isFunction.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "isFunction.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** determines if current program has a master frame.

      @returns true if program has a master frame else false.
      @throws Exception if operation fails
     */
        public boolean hasMasterFrame(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "hasMasterFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "hasMasterFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Check to see if current program has a <code>statusFrame</code>

        @returns true if program has a <code>statusFrame</code> else false.
        @throws Exception if operation fails
     */
        public boolean hasStatusFrame(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "hasStatusFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "hasStatusFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = inter.decodeBoolean();
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Start a business wizard program

      @param params arguments passed to the wizard

        @returns the initial frame of the business wizard
        @throws Exception if operation fails
     */
        public bosFrameSt startWizard(
        bosStringSt[] params
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosStringStArray(inter,params);
            if(ms != null && !ms.getJNI())
            {
            	method = "startWizard.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "startWizard.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Get the next frame of the program

      @param data frame data

        @returns next frame in a business wizard
        @throws Exception if operation fails
     */
        public bosFrameSt getNextFrame(
        bosRPESt[] data
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosRPEStArray(inter,data);
            if(ms != null && !ms.getJNI())
            {
            	method = "getNextFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "getNextFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Get the previous frame of the program

      @param data frame data

        @returns previous frame in a business wizard
        @throws Exception if operation fails
     */
        public bosFrameSt getPreviousFrame(
        bosRPESt[] data
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosRPEStArray(inter,data);
            if(ms != null && !ms.getJNI())
            {
            	method = "getPreviousFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "getPreviousFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Reload the current frame of the program

      @returns the current frame
      @throws Exception if operation fails
     */
        public bosFrameSt reloadCurrentFrame(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "reloadCurrentFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "reloadCurrentFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }


  /** Get the master frame of the program

      @returns the master frame
      @throws Exception if operation fails
     */
        public bosFrameSt getMasterFrame(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "getMasterFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "getMasterFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

  /** Get the status frame of the program

      @returns the status frame
      @throws Exception if operation fails
     */
        public bosFrameSt getStatusFrame(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "getStatusFrame.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "getStatusFrame.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }


    /** execute a button action in the program

      @param action name of button to click
      @param data <code>bosRPESt</code> frame data

        @returns next frame in a business wizard
      @throws Exception if operation fails
     */
        public bosFrameSt executeButton(
        java.lang.String action,
        bosRPESt[] data
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            inter.encodeString(action);
            bosArrays.bosRPEStArray(inter,data);
            if(ms != null && !ms.getJNI())
            {
            	method = "executeButton.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "executeButton.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosFrameSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Set multiple values of fields in the program

      @param data <code>bosRPESt</code> frame data

        @throws Exception if operation fails
     */
        public void setRPEValue(
        bosRPESt[] data
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosRPEStArray(inter,data);
            if(ms != null && !ms.getJNI())
            {
            	method = "setRPEValue.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "setRPEValue.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

    /** Set multiple fields in the program

    @param data <code>bosRPESt</code> frame data

        @throws Exception if operation fails
     */
        public void setRPE(
        bosRPESt[] data
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosRPEStArray(inter,data);
            if(ms != null && !ms.getJNI())
            {
            	method = "setRPE.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "setRPE.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

    /** associate a BO with a program
     @param boType type of the BO
     @param boName name of the BO
     @param boRev revision of the BO

        @throws Exception if operation fails
     */
        public void associateBusinessObject(
        java.lang.String boType,
        java.lang.String boName,
        java.lang.String boRev
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            inter.encodeString(boType);
            inter.encodeString(boName);
            inter.encodeString(boRev);
            if(ms != null && !ms.getJNI())
            {
            	method = "associateBusinessObject.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "associateBusinessObject.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

  /** get image icon associated with frame

    @param frameName name of the frame for which the image is looked for
    @param fieldOrActionName name of the field or action for which the image is looked for

        @returns the icon of the frame field or action
        @throws Exception if operation fails
     */
        public bosIconSt getFrameImage(
        java.lang.String frameName,
        java.lang.String fieldOrActionName
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosIconSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            inter.encodeString(frameName);
            inter.encodeString(fieldOrActionName);
            if(ms != null && !ms.getJNI())
            {
            	method = "getFrameImage.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "getFrameImage.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosIconSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Execute the program
         @throws Exception if operation fails
     */
        public bosStatusSt execute(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosStatusSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            if(ms != null && !ms.getJNI())
            {
            	method = "execute.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "execute.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosStatusSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Execute the program with specific run-time args

    @returns <code>bosProgramStatusSt</code> status of the program run
     @throws Exception if operation fails
    */
    public bosProgramStatusSt executeWithArgs(
    bosStringSt[] args
    ) throws Exception,
             RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        bosProgramStatusSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            /* encode the arguments */
            bosArrays.bosStringStArray(inter,args);
            if(ms != null && !ms.getJNI())
            {
            	method = "executeWithArgs.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "executeWithArgs.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }

            /* decode the return value */
            returnVal = new bosProgramStatusSt(inter);
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

        return returnVal;
    }

    /** Closes the current program
       	@throws Exception if operation fails
     */
        public void close(
    ) throws Exception,
                 RemoteException
    {
        if ( getOriginTrace())
            setStackTrace(getXML()?this.getXMLStackTrace(): StackTrace.get());
        else
            setStackTrace("");

        try {
            MatrixSerializable inter = new MatrixSerializable();
            String method = null;

            /* encode the context information */
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());

            // Closing sends only the context arrays; freeing the handle itself is done through
            // destructMethod.
            if(ms != null && !ms.getJNI())
            {
            	method = "close.bosProgram";
            	inter.reset(kernel.doStatefulDispatch(ms,method,inter.scan(),true));
            }
            else
            {
             	method = "close.bosProgram";
		 		kernel.doStatefulDispatch(ms,method,inter.scan(),false);
		 		inter.reset();
            }
        } catch (Exception except) {

            if (getOriginTrace())
				setStackTrace("");

            throw except;
        }

        if (getOriginTrace())
            setStackTrace("");

    }

		/**
		 * The reply is read as a single boolean. A reply of any other shape makes decodeBoolean
		 * fail inside the try block, and the exception is rethrown after the trace rule runs.
		 */
		public boolean exists()
		throws Exception {
			String cntx_stack = "";
		    if (getXML()) {
		         cntx_stack = getXMLStackTrace();
		         setStackTrace( cntx_stack.length()>0 ? cntx_stack : (getOriginTrace() ? StackTrace.get() : "") );
		    } else
			if (getOriginTrace()) {
				setStackTrace(StackTrace.get()); 
			} else {
				setStackTrace("");
			}

			boolean __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "exists.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "exists.bosProgram", in.scan(), true));
				}
				__ret__ = in.decodeBoolean();
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}

		public boolean isEklProgram()
		throws Exception {
			String cntx_stack = "";
		    if (getXML()) {
		         cntx_stack = getXMLStackTrace();
		         setStackTrace( cntx_stack.length()>0 ? cntx_stack : (getOriginTrace() ? StackTrace.get() : "") );
		    } else
			if (getOriginTrace()) {
				setStackTrace(StackTrace.get()); 
			} else {
				setStackTrace("");
			}

			boolean __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "isEklProgram.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isEklProgram.bosProgram", in.scan(), true));
				}
				__ret__ = in.decodeBoolean();
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
}
