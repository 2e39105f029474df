/*
 * Carries one source/target composee pair plus an inheritFiles switch and converts it to and from
 * the binary and XML encodings.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosComposeeEntrySt implements Serializable 
{
	public String srcComposee;			
	public String trgComposee;			
	public boolean inheritFiles;			

	public bosComposeeEntrySt() {}

	public bosComposeeEntrySt(
		String srcComposee,
		String trgComposee,
		boolean inheritFiles)
	{
		this.srcComposee = srcComposee;
		this.trgComposee = trgComposee;
		this.inheritFiles = inheritFiles;
		}

/**
 * The binary layout is srcComposee, trgComposee, inheritFiles, with no names or tags, so this
 * order must stay identical to the order in encode(MatrixSerializable).
 */
public bosComposeeEntrySt (MatrixSerializable matrixCoder) throws Exception {
	srcComposee = matrixCoder.decodeString ();
	trgComposee = matrixCoder.decodeString ();
	inheritFiles = matrixCoder.decodeBoolean ();
	}

public void encode (MatrixSerializable matrixCoder) throws Exception {
	matrixCoder.encodeString (srcComposee);
	matrixCoder.encodeString (trgComposee);
	matrixCoder.encodeBoolean (inheritFiles);
	}

/**
 * Child elements are read one flags level deeper than the wrapper named by name; decodeEnd gets
 * the caller's flags back because flags is incremented after decodeStart and decremented before
 * decodeEnd.
 */
public bosComposeeEntrySt (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.decodeStart (name, flags++);
	srcComposee = xmlCoder.decodeString ("srcComposee", flags);
	trgComposee = xmlCoder.decodeString ("trgComposee", flags);
	inheritFiles = xmlCoder.decodeBoolean ("inheritFiles", flags);
	xmlCoder.decodeEnd (name, --flags);
	}

public void encode (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.encodeStart (name, null, flags++);
	xmlCoder.encodeString ("srcComposee", flags, srcComposee);
	xmlCoder.encodeString ("trgComposee", flags, trgComposee);
	xmlCoder.encodeBoolean ("inheritFiles", flags, inheritFiles);
	xmlCoder.encodeEnd (name, --flags);
	}

}
