/*
 * Carries one chunk of a file transfer as a short sequence number, a done flag and the chunk
 * bytes, with binary and XML codecs that read fields back in the order they are written.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** Message structure for a file transfer sequence.
*/

// END STRIP
public class bosFileTransportSt
implements java.io.Serializable
{
	// Data members
	public short seqNumber;
	public boolean done;
	public byte[] fileData;

	// Default constructor
	public bosFileTransportSt()
	{
	}

	// Dense constructor
	public bosFileTransportSt(
	short seqNumber,
	boolean done,
	byte[] fileData)
	{
		// seqNumber is a short, so it spans -32768 to 32767; a counter cast to short past 32767
		// wraps to -32768.
		this.seqNumber = seqNumber;
		this.done = done;
		this.fileData = fileData;
	}

	// Marshalling callback
	public bosFileTransportSt(
		MatrixSerializable inter)
	throws Exception
	{
		this.seqNumber =
			inter.decodeShort();
		this.done =
			inter.decodeBoolean();
		// fileData comes last in the binary stream, after the short and the boolean, and encode
		// writes it at the same position.
		this.fileData =
			inter.decodeByteArray();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeShort(this.seqNumber);
		inter.encodeBoolean(this.done);
		inter.encodeByteArray(this.fileData);
	}

	// Marshalling callback
	public bosFileTransportSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.decodeStart(tagName, level++);
		this.seqNumber =
			inter.decodeShort(
			"seqNumber",
			level);
		this.done =
			inter.decodeBoolean(
			"done",
			level);
		// The byte array is read under the child name fileData, one level below the wrapper, as
		// the XML encode writes it.
		this.fileData =
			inter.decodeByteArray(
			"fileData",
			level);
		level--;
		inter.decodeEnd(tagName, level);
	}

	//	Marshalling callback
	public void encode(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.encodeStart(tagName, null, level++);
		inter.encodeShort("seqNumber", level, this.seqNumber);
		inter.encodeBoolean("done", level, this.done);
		inter.encodeByteArray("fileData", level, this.fileData);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
