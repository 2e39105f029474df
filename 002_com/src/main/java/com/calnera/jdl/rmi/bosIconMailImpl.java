/*
 * Client-side proxy that forwards every bosIconMail operation to a MatrixKernel by name and
 * rebuilds the result from the reply bytes. Each public method follows the same path. It first
 * picks a trace string and hands it to setStackTrace. It then packs this object's context and IOR
 * bytes, followed by any arguments, into a MatrixSerializable and dispatches
 * "<operation>.bosIconMail" through the inherited kernel and session. Finally it decodes the reply
 * as a primitive, a string, an array or a structure. Allocation depends on the inherited args
 * strings set by the constructors: encodeArgs picks one of two allocation interfaces from them,
 * and destructMethod names the interface used to free the object.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosIconMailSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Keeps no fields of its own. Every getter makes a new kernel round trip on each call, and nothing
 * is cached between calls, so repeated reads can return different values if the other side
 * changes.
 */
public class bosIconMailImpl extends bosErrorObjectImpl implements bosIconMail   {

	/**
	 * Sets neither ms nor args here, so what encodeArgs sees depends only on what the superclass
	 * constructor leaves. If args is still null, encodeArgs returns null.
	 */
	public bosIconMailImpl(MatrixKernel kernel) throws Exception {
		super(kernel);
	}

	/* virtual override */
	protected String encodeArgs(MatrixSerializable args) throws Exception {
		// Stays null unless the switch matches, which happens only when the args field is non-null
		// with length 0 or 2. A length of 1 or 3, for example, falls through and returns null.
		String allocationInterface = null;

		// The switch reads the field this.args, the strings stored by the constructors, not the
		// parameter. The parameter named args is only the packet that receives the encoded
		// allocation arguments.
		if (this.args != null ) {
			switch (this.args.length) {
				// Zero-length args, as set by the session-only constructor, selects the plain
				// allocation interface and encodes nothing into the packet.
				case 0:  
					allocationInterface = "allocIconMail.bosInterface";
					break;
				case 2:  
                    // args[0] was produced by number + "", so for example 42 becomes "42" and
                    // parses back to 42. A non-numeric string here would throw
                    // NumberFormatException out of encodeArgs.
                    int number = Integer.valueOf(this.args[0]).intValue();
                    String name = this.args[1];										
					allocationInterface = "allocIconMailWithNumber.bosInterface";
					
                    // The integer is encoded before the name, so the packet carries the number
                    // first and the name second.
                    args.encodeInteger(Integer.valueOf(number));
                    args.encodeString(name);
					break;
			}
		}

		// Besides choosing the interface name, the length-2 case has already written its two
		// values into the caller's packet by this point.
		return allocationInterface;
	}

	/* virtual override */
    protected  String  destructMethod() { return "freeIconMail.bosInterface"; }


	/**
	 * Session constructor for the plain allocation path: the empty args array makes encodeArgs
	 * choose allocIconMail.bosInterface.
	 */
	public bosIconMailImpl(MatrixSession ms, MatrixKernel kernel) 
    throws Exception  {
		
        super(kernel);

        this.ms    = ms;
		// A zero-length array, not null, so the switch in encodeArgs matches case 0.
		this.args  = new String[0];

	}


	/**
	 * Allocation with a number and a name. Both are kept as strings in args and only converted and
	 * encoded later, when encodeArgs runs.
	 */
	public bosIconMailImpl(MatrixSession ms, MatrixKernel kernel , int number , String name ) throws Exception {
		
		super(kernel);

        this.ms    = ms;
		this.args  = new String[2];
		// String concatenation stores the decimal form, e.g. -7 becomes "-7", which
		// Integer.valueOf in encodeArgs parses back to -7.
		this.args[0] =   number + "";
		// Concatenating with "" turns a null name into the four-character text "null", so
		// encodeArgs never receives a null element here.
		this.args[1] =   name + "";
	}


	/* methods */

	public int  get_number ()
	    throws Exception {

            // Trace text for this call. It stays empty unless XML mode or origin tracing supplies
            // one.
            String  ct = ""; // class.method

            // Trace selection, case by case: XML on with a non-empty XML stack uses that stack.
            // XML on with an empty XML stack uses StackTrace.get() only if origin tracing is on,
            // and stays empty otherwise. XML off uses StackTrace.get() if origin tracing is on,
            // and stays empty otherwise.
            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			// Called before the try and on every call, even when ct is empty, so a trace left by
			// an earlier call is replaced before this dispatch. An exception thrown before the try
			// skips the finally.
			setStackTrace(ct);


	    // The finally below runs whether the dispatch or the decode succeeds or throws.
	    try {

            // A new packet for each call, so request and reply bytes never mix with those of
            // another call on this object.
            MatrixSerializable args = new MatrixSerializable();

            // Every request begins with the context bytes and then this object's IOR bytes. Any
            // method arguments are encoded after these two.
            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            // Two dispatch paths. With no session or a JNI session, the kernel's return value is
            // ignored and the reply is read back from this same args object after reset. Otherwise
            // the bytes the kernel returns are loaded into args. The final boolean passed to the
            // kernel is false on the first path and true on the second.
            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_number.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_number.bosIconMail", args.scan(), true));

            
		// Reads one integer from the reply as the result; nothing else in the reply is consumed.
		return args.decodeInteger();


		}
		finally  {
			// Clears the trace only when origin tracing is on. With it off, a trace taken from a
			// non-empty XML stack remains set after the call returns, until the next call
			// overwrites it.
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Same trace, packet and dispatch steps as get_number, named get_server.bosIconMail, with
	 * nothing encoded after context and IOR.
	 */
	public String  get_server ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_server.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_server.bosIconMail", args.scan(), true));

            
		// The reply is decoded as a single string rather than an integer.
		return args.decodeString();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends one short after context and IOR under set_status.bosIconMail and decodes nothing from
	 * the reply.
	 */
	public void  set_status ( short status )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // The status is the only argument and must follow the IOR, since context and IOR always
        // lead the packet.
        args.encodeShort(status);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "set_status.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "set_status.bosIconMail", args.scan(), true));

            
		// Returns without reading the reply, although on the non-JNI path the reply bytes have
		// still been loaded into args.
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Read counterpart of set_status: no arguments are sent, and the reply is decoded as one
	 * short.
	 */
	public short  get_status ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_status.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_status.bosIconMail", args.scan(), true));

            
		// decodeShort matches the short type set_status sends, so a value written by set_status
		// can be read back with the same width.
		return args.decodeShort();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Same pattern as get_status, dispatched as get_type.bosIconMail, with the result decoded as a
	 * short.
	 */
	public short  get_type ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_type.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_type.bosIconMail", args.scan(), true));

            
		return args.decodeShort();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Returns the date exactly as the reply string carries it; no parsing or conversion happens
	 * here.
	 */
	public String  get_date ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_date.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_date.bosIconMail", args.scan(), true));

            
		// The string is returned as decoded, so its format is whatever the reply holds.
		return args.decodeString();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends only context and IOR under get_from.bosIconMail and returns one decoded string.
	 */
	public String  get_from ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_from.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_from.bosIconMail", args.scan(), true));

            
		return args.decodeString();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Recipient list read: no arguments are sent, and the whole reply is handed to an array
	 * decoder instead of a single-value read.
	 */
	public String[]  get_to ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_to.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_to.bosIconMail", args.scan(), true));

            
		// bosArrays.bosStringArray reads the full string array from args, so the length and
		// element layout are decided by that helper.
		return bosArrays.bosStringArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Same as get_to except for the dispatched name get_cc.bosIconMail.
	 */
	public String[]  get_cc ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_cc.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_cc.bosIconMail", args.scan(), true));

            
		// Decoded with the same string-array helper as get_to and get_bcc.
		return bosArrays.bosStringArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Same as get_to except for the dispatched name get_bcc.bosIconMail.
	 */
	public String[]  get_bcc ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_bcc.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_bcc.bosIconMail", args.scan(), true));

            
		return bosArrays.bosStringArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends only context and IOR and returns one decoded string from get_subject.bosIconMail.
	 */
	public String  get_subject ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_subject.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_subject.bosIconMail", args.scan(), true));

            
		return args.decodeString();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Same pattern as get_subject, dispatched as get_message.bosIconMail, returning the decoded
	 * string as is.
	 */
	public String  get_message ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_message.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_message.bosIconMail", args.scan(), true));

            
		return args.decodeString();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Returns one decoded boolean. It is a separate dispatch from get_objects, so the flag and the
	 * array are not read atomically together.
	 */
	public boolean  get_hasObjects ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_hasObjects.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_hasObjects.bosIconMail", args.scan(), true));

            
		return args.decodeBoolean();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Returns the attached objects as an array decoded from the reply, with no arguments sent
	 * beyond context and IOR.
	 */
	public bosBusinessObjectSt[]  get_objects ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "get_objects.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "get_objects.bosIconMail", args.scan(), true));

            
		// bosArrays.bosBusinessObjectStArray builds every element from args, so the element
		// decoding lives in that helper.
		return bosArrays.bosBusinessObjectStArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends no arguments and decodes a single boolean from getMailboxFlag.bosIconMail.
	 */
	public boolean  getMailboxFlag ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getMailboxFlag.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getMailboxFlag.bosIconMail", args.scan(), true));

            
		return args.decodeBoolean();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends no arguments and returns an array of mail structures. getMailOnServer, getNewMail and
	 * getNewMailOnServer decode their replies the same way.
	 */
	public bosIconMailSt[]  getMail ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getMail.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getMail.bosIconMail", args.scan(), true));

            
		// The array and each bosIconMailSt element are built from args by
		// bosArrays.bosIconMailStArray.
		return bosArrays.bosIconMailStArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Like getMail, but with one string argument naming the target, placed after context and IOR.
	 */
	public bosIconMailSt[]  getMailOnServer ( String target )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // The target is the only argument encoded; a different order or an extra value would shift
        // everything the receiver reads after the IOR.
        args.encodeString(target);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getMailOnServer.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getMailOnServer.bosIconMail", args.scan(), true));

            
		return bosArrays.bosIconMailStArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Like getMail, but dispatched as getNewMail.bosIconMail; the result is decoded with the same
	 * mail-array helper.
	 */
	public bosIconMailSt[]  getNewMail ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getNewMail.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getNewMail.bosIconMail", args.scan(), true));

            
		return bosArrays.bosIconMailStArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Combines getNewMail with a target string, encoded after context and IOR exactly as in
	 * getMailOnServer.
	 */
	public bosIconMailSt[]  getNewMailOnServer ( String target )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // The single string argument follows the IOR; nothing else is appended.
        args.encodeString(target);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getNewMailOnServer.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getNewMailOnServer.bosIconMail", args.scan(), true));

            
		return bosArrays.bosIconMailStArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends only context and IOR under renumberMail.bosIconMail and returns without decoding any
	 * reply.
	 */
	public void  renumberMail ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "renumberMail.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "renumberMail.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends no arguments and returns the reply decoded as a string array, using the same helper as
	 * get_to.
	 */
	public String[]  getServers ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getServers.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getServers.bosIconMail", args.scan(), true));

            
		return bosArrays.bosStringArray(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Encodes the given structure after context and IOR and dispatches open.bosIconMail; nothing
	 * is decoded from the reply.
	 */
	public void  open ( bosActiveVisualsSt obj )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // The structure writes its own fields into args. A null obj throws NullPointerException
        // here, before any dispatch, and the finally still runs.
        obj.encode(args);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "open.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "open.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends only context and IOR and returns one decoded boolean from exists.bosIconMail.
	 */
	public boolean  exists ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "exists.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "exists.bosIconMail", args.scan(), true));

            
		return args.decodeBoolean();


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends only context and IOR under update.bosIconMail and decodes nothing.
	 */
	public void  update ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "update.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "update.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends only context and IOR and decodes nothing. The Java name is capitalised, but the
	 * dispatched name is the lower-case remove.bosIconMail.
	 */
	public void  Remove ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                // The operation string is lower-case remove, unlike the method name, so renaming
                // either one does not change the other.
                kernel.doStatefulDispatch(ms, "remove.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "remove.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends a name string and a boolean after context and IOR under send.bosIconMail, and decodes
	 * nothing from the reply.
	 */
	public void  send ( String msgName , boolean replyFlag )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // The name is encoded before the flag, so the packet reads context, IOR, msgName, then
        // replyFlag.
        args.encodeString(msgName);
        args.encodeBoolean(replyFlag);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "send.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "send.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends one string after context and IOR under route.bosIconMail and returns without decoding.
	 */
	public void  route ( String route )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // The route string is the only argument and follows the IOR.
        args.encodeString(route);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "route.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "route.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Sends no arguments and builds a content structure from the reply.
	 */
	public bosIconMailContentSt  getContent ()
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "getContent.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "getContent.bosIconMail", args.scan(), true));

            
		// The bosIconMailContentSt constructor reads its own fields from args, so that class
		// decides the decoding order.
		return new bosIconMailContentSt(args);


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}



	/**
	 * Write counterpart of getContent: the structure encodes itself after context and IOR, and
	 * nothing is decoded back.
	 */
	public void  setContent ( bosIconMailContentSt content )
	    throws Exception {

            String  ct = ""; // class.method

            if(getXML()) {
                String  stack = getXMLStackTrace();
				if(stack.length() > 0) ct = stack;
				else ct = getOriginTrace() ? StackTrace.get() : "";
            }
			else if(getOriginTrace()) ct = StackTrace.get();

			setStackTrace(ct);


	    try {

            MatrixSerializable args = new MatrixSerializable();

            args.encodeByteArray(getCntx());
            args.encodeByteArray(getIor());
            
        // content writes its fields into the packet. A null content throws NullPointerException
        // here, before the dispatch, and the finally still runs.
        content.encode(args);

            if (ms == null || ms.getJNI())
               {
                kernel.doStatefulDispatch(ms, "setContent.bosIconMail", args.scan(), false);
                args.reset(); // remove old packet, focus on new bytes
               }
            else
               args.reset(kernel.doStatefulDispatch(ms, "setContent.bosIconMail", args.scan(), true));

            
		return;


		}
		finally  {
			if(getOriginTrace()) setStackTrace("");
		}
	}


}
