package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Struct definition for global clone information.
 */
public class bosGlobalCloneInfoSt implements Serializable {
	
	/** behaveAsRevision -> Behave as revision flag (default: false). */
	public boolean behaveAsRevision;
	/** -> Use fixed point flag (default: false). */
	public boolean useFixedPoint;
	/** -> clone/ResetClone (default: false).*/
	public boolean useWysiwygClone;
	/** String array, which will be substituted in filter lists.*/
	public String[] args;
	
	/**
	 * No-argument constructor leaves all three flags false, matching their documented defaults,
	 * and args null.
	 */
	public bosGlobalCloneInfoSt() {}

	/**
	 * Constructor.
	 * @param behaveAsRevision behaveAsRevision -> Behave as revision flag (default: false).
	 * @param useFixedPoint -> Use fixed point flag (default: false).
	 * @param useWysiwygClone -> clone/ResetClone (default: false).
	 * @param args String array, which will be substituted in filter lists.
	 */
	public bosGlobalCloneInfoSt(boolean behaveAsRevision,
			boolean useFixedPoint, boolean useWysiwygClone, String[] args) {
		super();
		this.behaveAsRevision = behaveAsRevision;
		this.useFixedPoint = useFixedPoint;
		this.useWysiwygClone = useWysiwygClone;
		this.args = args;
	}
	
	/**
	 * Reads the three flags and then args in the order encode(MatrixSerializable) writes them;
	 * both must change together.
	 */
	public bosGlobalCloneInfoSt(MatrixSerializable stream) 
			throws Exception {
		super();
		behaveAsRevision = stream.decodeBoolean();
		useFixedPoint = stream.decodeBoolean();
		useWysiwygClone = stream.decodeBoolean();
		args = bosArrays.bosStringArray(stream);
	}
	
    /**
     * Field order here defines the binary layout the stream constructor expects.
     */
    public void encode(MatrixSerializable stream) throws Exception {													
		stream.encodeBoolean(behaveAsRevision);
		stream.encodeBoolean(useFixedPoint);
		stream.encodeBoolean(useWysiwygClone);
		bosArrays.bosStringArray(stream, args);
    }

	/**
	 * Depth rises for the child elements and is restored before decodeEnd so closing matches
	 * opening.
	 */
	public bosGlobalCloneInfoSt(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {
        super();
        stream.decodeStart(structureElementName, depth++);
		behaveAsRevision = stream.decodeBoolean("behaveAsRevision", depth);
		useFixedPoint = stream.decodeBoolean("useFixedPoint",depth);
		useWysiwygClone = stream.decodeBoolean("useWysiwygClone", depth);
		args = bosArrays.bosStringArray(stream, "args", depth);
        depth--;
        stream.decodeEnd(structureElementName, depth);
    }

    /**
     * Mirrors the XML constructor's element names and order.
     */
    public void encode(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {													
        stream.encodeStart(structureElementName, null, depth++);
		stream.encodeBoolean("behaveAsRevision", depth, behaveAsRevision);
		stream.encodeBoolean("useFixedPoint", depth, useFixedPoint);
		stream.encodeBoolean("useWysiwygClone", depth, useWysiwygClone);
		bosArrays.bosStringArray(stream, "args", depth, args);
        depth--;
        stream.encodeEnd(structureElementName, depth);
    }
	
}
