/*
 * Each public method forwards one operation on a program object to the kernel, using a fixed
 * sequence. It picks a stack trace, writes the context bytes and this object's IOR into a fresh
 * MatrixSerializable, and appends the method's own arguments. It then dispatches under an
 * operation string ending in ".bosProgram" and decodes any reply from the same buffer. The
 * session-taking constructors fill the inherited args array with one, four or six strings.
 * encodeArgs later turns that count into an allocation operation name, and destructMethod names
 * the matching free operation. The fields ms, kernel and args are not declared here, so they come
 * from bosBaseObjectImpl.
 */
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
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Every remote method below repeats the same prologue, dispatch and epilogue, and differs only in
 * its operation name, the arguments it encodes and how it decodes the reply. A change to that
 * pattern must be made in each method.
 */
public class bosProgramImpl
extends bosBaseObjectImpl
implements bosProgram
{

	/**
	 * Sets only the kernel. It leaves ms and args as the superclass gives them, so encodeArgs here
	 * relies on whatever args value the superclass set.
	 */
	public bosProgramImpl(MatrixKernel kernel) throws Exception{ super(kernel);}
	/**
	 * Writes each element of args into the buffer in index order and returns the operation name
	 * for that argument count. For example, a four-element args encodes four strings and yields
	 * "allocProgramBO.bosInterface".
	 */
	protected String encodeArgs(MatrixSerializable in) throws Exception{
		String method_name = null;
		// When args is null, or its length is anything other than 1, 4 or 6 (say 2 or 5), nothing
		// is encoded and the method returns null. Callers must therefore handle a null operation
		// name.
		if (args != null) switch (args.length) {
			case	1	:
					 {
						// The one-argument form comes from the constructor that takes a single ior
						// string.
						method_name = "allocProgram.bosInterface";
						in.encodeString(args[0]);
					 }
					break;
			case	4	:
					 {
						// The four strings are written in the order the constructor stored them:
						// name, revision, type, policy.
						method_name = "allocProgramBO.bosInterface";
						in.encodeString(args[0]);
						in.encodeString(args[1]);
						in.encodeString(args[2]);
						in.encodeString(args[3]);
					 }
					break;
			case	6	:
					 {
						// The six strings run name, revision, type, policy, server, vault. Their
						// positions in args decide their order on the wire.
						method_name = "allocProgramBORel.bosInterface";
						in.encodeString(args[0]);
						in.encodeString(args[1]);
						in.encodeString(args[2]);
						in.encodeString(args[3]);
						in.encodeString(args[4]);
						in.encodeString(args[5]);
					 }
					break;
		}
		return method_name;
	}
	/**
	 * Names the operation used to free the object, paired with the alloc names chosen in
	 * encodeArgs.
	 */
	protected String destructMethod(){ return "freeProgram.bosInterface"; }
		/**
		 * Create a new bosProgram allocated from a single argument
		 */
		public bosProgramImpl(MatrixSession ms, MatrixKernel kernel, String ior)
		throws Exception {
			// The session is stored after the superclass constructor runs, because every remote
			// method reads ms to choose its dispatch path.
			super(kernel);
			this.ms = ms;
			args = new String[1];
			// Concatenating with "" turns a null ior into the four-character text "null" rather
			// than null. encodeArgs therefore never receives a null element from this constructor.
			args[0] = ""+ior;
		}
		/**
		 * Create a new bosProgram bound to a business object
		 */
		public bosProgramImpl(MatrixSession ms, MatrixKernel kernel, String name, String revision, String type, String policy)
		throws Exception {
			super(kernel);
			this.ms = ms;
			// The array size of 4 is what later makes encodeArgs choose the "allocProgramBO"
			// operation.
			args = new String[4];
			// As in the single-argument constructor, each null parameter becomes the string
			// "null". For example, a null revision is stored and sent as "null".
			args[0] = ""+name;
			args[1] = ""+revision;
			args[2] = ""+type;
			args[3] = ""+policy;
		}
		/**
		 * Create a new bosProgram bound to a business object relationship
		 */
		public bosProgramImpl(MatrixSession ms, MatrixKernel kernel, String name, String revision, String type, String policy, String server, String vault)
		throws Exception {
			super(kernel);
			this.ms = ms;
			// The array size of 6 selects the "allocProgramBORel" operation in encodeArgs. The
			// extra server and vault strings occupy indices 4 and 5.
			args = new String[6];
			args[0] = ""+name;
			args[1] = ""+revision;
			args[2] = ""+type;
			args[3] = ""+policy;
			args[4] = ""+server;
			args[5] = ""+vault;
		}
		
		/**
		 * Sends codes to the kernel under "set_code.bosProgram". Nothing is decoded from the
		 * reply, so a failure can only show up as an exception.
		 */
		public void set_code(String codes)
		throws Exception {
			// Choosing the trace: with XML on, a non-empty XML stack trace wins. An empty one
			// falls back to StackTrace.get() when origin tracing is on, and to "" otherwise. With
			// XML off, origin tracing alone decides between StackTrace.get() and "". For example,
			// XML on, getXMLStackTrace() returning "", and origin tracing off gives
			// setStackTrace("").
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

			// The buffer is built inside the try so that a failure while encoding also reaches the
			// trace-clearing catch.
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				// Every call in this class writes the context bytes first and the IOR bytes
				// second, before its own arguments. New methods should keep that order.
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				in.encodeString(codes);
				
				// A null session, or one reporting JNI, takes the first path: the dispatch result
				// is discarded and the buffer is only reset. Any other session takes the second
				// path, where the bytes returned by the dispatch become the buffer's contents.
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "set_code.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					// Passing true as the last argument goes with using the returned bytes. The
					// false path never reads what the dispatch returns.
					in.reset(kernel.doStatefulDispatch(ms, "set_code.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			// When origin tracing is off, a trace set from the XML stack in the prologue is left
			// in place after the call returns.
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Fetches the code text. The reply string is decoded from the buffer after the dispatch,
		 * on both session paths.
		 */
		public String get_code()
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

			// The local is assigned only inside the try. If the dispatch or the decode throws, the
			// exception propagates and no value is returned.
			String __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "get_code.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "get_code.bosProgram", in.scan(), true));
				}
				// decodeString reads the first field of the buffer, which on the non-JNI path
				// holds the bytes returned by the kernel.
				__ret__ = in.decodeString();
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Sends only the context and IOR under "open.bosProgram". Like close, it returns nothing
		 * and decodes no reply.
		 */
		public void open()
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "open.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "open.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Dispatches "update.bosProgram" with no arguments beyond the context and IOR, and reads
		 * nothing back.
		 */
		public void update()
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "update.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "update.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * The Java method name is capitalised, but the operation string sent is the lower-case
		 * "remove.bosProgram".
		 */
		public void Remove()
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "remove.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "remove.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Sends newName as a single string after the context and IOR. Nothing is decoded
		 * afterwards.
		 */
		public void rename(String newName)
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				in.encodeString(newName);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "rename.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "rename.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Answers with one boolean decoded from the reply. Any dispatch failure surfaces as an
		 * exception rather than false.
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
				// The boolean is the only field decoded, so the reply is expected to start with
				// it.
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
		
		/**
		 * Encodes for_server as a boolean after the IOR. The reply is turned into an array by
		 * bosArrays.bosProgramStArray, which reads from the buffer's current position.
		 */
		public bosProgramSt[] list(boolean for_server)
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

			bosProgramSt[] __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				in.encodeBoolean(for_server);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "list.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "list.bosProgram", in.scan(), true));
				}
				// The array length and contents come entirely from the decoded reply, and this
				// method applies no further checks to them.
				__ret__ = bosArrays.bosProgramStArray(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Argument order on the wire is the names array, written by bosArrays.bosStringArray,
		 * followed by the prefix string. The reply is decoded as an array of icon structures.
		 */
		public bosIconSt[] getIcons(String[] names, String fileName_prefix)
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

			bosIconSt[] __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				// The string array is written through a helper rather than element by element, and
				// it goes before fileName_prefix.
				bosArrays.bosStringArray(in, names);
				in.encodeString(fileName_prefix);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "getIcons.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "getIcons.bosProgram", in.scan(), true));
				}
				__ret__ = bosArrays.bosIconStArray(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * The next eight methods share one shape: no arguments after the IOR, and a single boolean
		 * reply. Only the operation name differs, and this one uses "isJavaProgram.bosProgram".
		 */
		public boolean isJavaProgram()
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
					kernel.doStatefulDispatch(ms, "isJavaProgram.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isJavaProgram.bosProgram", in.scan(), true));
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
		
		/**
		 * Same shape as isJavaProgram, sent under "isEklProgram.bosProgram".
		 */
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
		
		/**
		 * Same shape again, under "isMqlProgram.bosProgram". It returns the first boolean of the
		 * reply.
		 */
		public boolean isMqlProgram()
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
					kernel.doStatefulDispatch(ms, "isMqlProgram.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isMqlProgram.bosProgram", in.scan(), true));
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
		
		/**
		 * Dispatches "doesNeedContext.bosProgram" and decodes one boolean. The context bytes are
		 * still sent first, as in every other call.
		 */
		public boolean doesNeedContext()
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
					kernel.doStatefulDispatch(ms, "doesNeedContext.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "doesNeedContext.bosProgram", in.scan(), true));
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
		
		/**
		 * Dispatches "isExecuting.bosProgram". Each call queries the kernel afresh, because
		 * nothing is cached on this object.
		 */
		public boolean isExecuting()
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
					kernel.doStatefulDispatch(ms, "isExecuting.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isExecuting.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "isFrameProgram.bosProgram". The same prologue and epilogue apply.
		 */
		public boolean isFrameProgram()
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
					kernel.doStatefulDispatch(ms, "isFrameProgram.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isFrameProgram.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "isBusinessWizard.bosProgram", with nothing encoded beyond the
		 * context and IOR.
		 */
		public boolean isBusinessWizard()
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
					kernel.doStatefulDispatch(ms, "isBusinessWizard.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isBusinessWizard.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "doesUseExternalInterface.bosProgram". Its decode step matches that
		 * of the other boolean queries.
		 */
		public boolean doesUseExternalInterface()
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
					kernel.doStatefulDispatch(ms, "doesUseExternalInterface.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "doesUseExternalInterface.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "isMethod.bosProgram".
		 */
		public boolean isMethod()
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
					kernel.doStatefulDispatch(ms, "isMethod.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isMethod.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "isFunction.bosProgram", decoded with decodeBoolean.
		 */
		public boolean isFunction()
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
					kernel.doStatefulDispatch(ms, "isFunction.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "isFunction.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "hasMasterFrame.bosProgram". Pairs with getMasterFrame below, which
		 * fetches the frame itself.
		 */
		public boolean hasMasterFrame()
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
					kernel.doStatefulDispatch(ms, "hasMasterFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "hasMasterFrame.bosProgram", in.scan(), true));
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
		
		/**
		 * Boolean query under "hasStatusFrame.bosProgram". Pairs with getStatusFrame, which
		 * returns the frame.
		 */
		public boolean hasStatusFrame()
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
					kernel.doStatefulDispatch(ms, "hasStatusFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "hasStatusFrame.bosProgram", in.scan(), true));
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
		
		/**
		 * The parameter args shadows the inherited args field, so this method sends the caller's
		 * array, not the constructor arguments. The reply is read into a bosFrameSt through its
		 * buffer-reading constructor.
		 */
		public bosFrameSt startWizard(String[] args)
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				// Because of the shadowing, bosStringArray here receives the method parameter, not
				// the array that encodeArgs uses.
				bosArrays.bosStringArray(in, args);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "startWizard.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "startWizard.bosProgram", in.scan(), true));
				}
				// The frame is built directly from the buffer, so its constructor reads the reply
				// fields in order.
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Sends field values as a bosRPESt array through bosArrays.bosRPEStArray and returns the
		 * frame decoded from the reply under "getNextFrame.bosProgram".
		 */
		public bosFrameSt getNextFrame(bosRPESt[] fvalues)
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				bosArrays.bosRPEStArray(in, fvalues);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "getNextFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "getNextFrame.bosProgram", in.scan(), true));
				}
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Identical in encoding and decoding to getNextFrame; only the operation string
		 * "getPreviousFrame.bosProgram" differs.
		 */
		public bosFrameSt getPreviousFrame(bosRPESt[] fvalues)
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				bosArrays.bosRPEStArray(in, fvalues);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "getPreviousFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "getPreviousFrame.bosProgram", in.scan(), true));
				}
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Sends no field values, only the context and IOR. It returns the frame built from the
		 * reply under "reloadCurrentFrame.bosProgram".
		 */
		public bosFrameSt reloadCurrentFrame()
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "reloadCurrentFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "reloadCurrentFrame.bosProgram", in.scan(), true));
				}
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Returns a frame decoded from the reply. Because no presence check is made here, callers
		 * can ask hasMasterFrame first.
		 */
		public bosFrameSt getMasterFrame()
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "getMasterFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "getMasterFrame.bosProgram", in.scan(), true));
				}
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Like getMasterFrame, but under "getStatusFrame.bosProgram". The related presence query
		 * is hasStatusFrame.
		 */
		public bosFrameSt getStatusFrame()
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "getStatusFrame.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "getStatusFrame.bosProgram", in.scan(), true));
				}
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * The button name is encoded before the field values, and that order is part of the
		 * request layout. The reply is read as a frame.
		 */
		public bosFrameSt executeButton(String btn_name, bosRPESt[] fvalues)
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

			bosFrameSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				// The string goes first, then the bosRPESt array written by the helper.
				in.encodeString(btn_name);
				bosArrays.bosRPEStArray(in, fvalues);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "executeButton.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "executeButton.bosProgram", in.scan(), true));
				}
				__ret__ = new bosFrameSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Sends a bosRPESt array under "setRPE.bosProgram" and decodes nothing. Exceptions are the
		 * only failure signal.
		 */
		public void setRPE(bosRPESt[] fvalues)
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				bosArrays.bosRPEStArray(in, fvalues);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "setRPE.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "setRPE.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Same encoding as setRPE, but dispatched under "setRPEValue.bosProgram".
		 */
		public void setRPEValue(bosRPESt[] fvalues)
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				bosArrays.bosRPEStArray(in, fvalues);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "setRPEValue.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "setRPEValue.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Three strings follow the IOR in this order: username, objId, mode. Swapping two of them
		 * would send each value in the other's position, with no error raised here.
		 */
		public void associateBusinessObject(String username, String objId, String mode)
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				in.encodeString(username);
				in.encodeString(objId);
				in.encodeString(mode);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "associateBusinessObject.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "associateBusinessObject.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
		/**
		 * Encodes frameName and then fileName_prefix. The reply is read as a single icon
		 * structure, in contrast to getIcons, which reads an array.
		 */
		public bosIconSt getFrameImage(String frameName, String fileName_prefix)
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

			bosIconSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				in.encodeString(frameName);
				in.encodeString(fileName_prefix);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "getFrameImage.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "getFrameImage.bosProgram", in.scan(), true));
				}
				// A bosIconSt is built directly from the reply buffer through its buffer-reading
				// constructor.
				__ret__ = new bosIconSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Runs with no arguments beyond the context and IOR, and decodes the reply into a
		 * bosStatusSt.
		 */
		public bosStatusSt execute()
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

			bosStatusSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "execute.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "execute.bosProgram", in.scan(), true));
				}
				__ret__ = new bosStatusSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Unlike execute, this sends a string array and decodes a bosProgramStatusSt, a different
		 * result type from execute's.
		 */
		public bosProgramStatusSt executeWithArgs(String[] arguments)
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

			bosProgramStatusSt __ret__;
			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				// The arguments array is written by the same helper that getIcons and startWizard
				// use for their string arrays.
				bosArrays.bosStringArray(in, arguments);
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "executeWithArgs.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "executeWithArgs.bosProgram", in.scan(), true));
				}
				__ret__ = new bosProgramStatusSt(in);
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
			return __ret__;
		}
		
		/**
		 * Dispatches "close.bosProgram" with only the context and IOR. As with every method here,
		 * the trace is cleared afterwards only when origin tracing is on.
		 */
		public void close()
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

			try {
				MatrixSerializable in = new MatrixSerializable();
				
				in.encodeByteArray(getCntx());
				in.encodeByteArray(getIor());
				
				if (ms == null || ms.getJNI() == true) {
					kernel.doStatefulDispatch(ms, "close.bosProgram", in.scan(), false);
					in.reset();
				}
				else {
					in.reset(kernel.doStatefulDispatch(ms, "close.bosProgram", in.scan(), true));
				}
			} catch (Exception e) {
				if (getOriginTrace())
					setStackTrace("");
				throw e;
			}
			if (getOriginTrace()) 
				setStackTrace("");
		}
		
}
