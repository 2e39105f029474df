package com.calnera.jni;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * This is a binary buffer for the Java Data streams. It is written first, then switched to reading
 * by reset(). Encode order must mirror decode order exactly.
 */
public final class MatrixSerializable {
	protected ByteArrayOutputStream _bytesout = null;
	protected DataOutputStream _out = null;
	protected DataInputStream _in = null;
	protected byte[] _bytes = null;
							
	public MatrixSerializable() 
	{
		clear();
	}

	public void clear() {
		_bytesout = new ByteArrayOutputStream();
		_out = new DataOutputStream(_bytesout);
		_in = null;
	}

	/**
	 * Returns a byte array that represents the current contents of the serializable buffer
	 * which is controlled by the output stream.
	 *
	 * @return byte array representing serializable data
	 * @throws Exception on any error
	 */
	public byte[] scan() throws Exception {
		// Flushing first ensures bytes held in the DataOutputStream appear in the returned array.
		if( _out != null ) {
			_out.flush();
		}
		if( _bytesout != null ) {
			return _bytesout.toByteArray();
		}
		// After reset(), the output side is gone, so scan() returns an empty array.
		return new byte[0];
	}

	/**
	 * Sets the buffer to be handled by the input stream.  This must be called prior
	 * to any attempts to deserialize the buffer or the input stream will be null.
	 *
	 * @return void
	 * @throws Exception on any error
	 */
	public void reset() throws Exception {
		_in			= new DataInputStream( new SerializableInputStream() );
		// Dropping the output stream means any encode call after reset() throws a
		// NullPointerException until clear() is called.
		_bytesout	= null;
		_out		= null;
	}

	/**
	 * Sets the buffer to be handled by the input stream.  This must be called prior
	 * to any attempts to deserialize the buffer or the input stream will be null.
	 *
	 * @param buffSize size of the buffer
	 * @return void
	 * @throws Exception on any error
	 */
	public void reset(int buffSize) throws Exception {
		_in			= new DataInputStream( new SerializableInputStream( buffSize ) );
		_bytesout	= null;
		_out		= null;
	}

	/**
	 * Sets the buffer to be handled by the input stream.  This must be called prior
	 * to any attempts to deserialize the buffer or the input stream will be null.
	 *
	 * @param inBytes byte array representing data for a serializable buffer
	 * @return void
	 * @throws Exception on any error
	 */
	public void reset(byte[] inBytes) throws Exception {
		ByteArrayInputStream in = new ByteArrayInputStream(inBytes);
		_in			= new DataInputStream(in);
		_bytesout	= null;
		_out		= null;
	}

	public void encodeBoolean(boolean value) throws Exception {
		_out.writeBoolean(value);
	}
	public void encodeShort(short value) throws Exception {
		_out.writeShort(value);
	}
	public void encodeInteger(int value) throws Exception {
		_out.writeInt(value);
	}
	public void encodeFloat(float value) throws Exception {
		_out.writeFloat(value);
	}
	public void encodeDouble(double value) throws Exception {
		_out.writeDouble(value);
	}
	public void encodeString(String value) throws Exception {
		// A null string is written as length 0, so it decodes as "" and the distinction from an
		// empty string is lost.
		if(value == null) {
			encodeInteger(0);
			return;
		}
		// The length prefix counts UTF-8 bytes, not characters. For example, "é" is written as
		// length 2.
		_bytes = value.getBytes(StandardCharsets.UTF_8);
		_out.writeInt(_bytes.length);
		_out.write(_bytes, 0, _bytes.length);
	}
	public void encodeByteArray(byte[] values) throws Exception {
		if(values == null)
			encodeInteger(0);
		else {
			_out.writeInt(values.length);
			_out.write(values, 0, values.length);
		}
	}
	public void encodeBooleanArray(boolean[] values) throws Exception {
		if(values == null) {
			encodeInteger(0);
		}
		else {
			encodeInteger(values.length);
			for(int i = 0; i < values.length; i++)
				encodeBoolean(values[i]);
		}
	}
	public void encodeShortArray(short[] values) throws Exception {
		if(values == null) {
			encodeInteger(0);
		}
		else {
			encodeInteger(values.length);
			for(int i = 0; i < values.length; i++)
				encodeShort(values[i]);
		}
	}
	public void encodeIntegerArray(int[] values) throws Exception {
		if(values == null) {
			encodeInteger(0);
		}
		else {
			encodeInteger(values.length);
			for(int i = 0; i < values.length; i++)
				encodeInteger(values[i]);
		}
	}
	public void encodeFloatArray(float[] values) throws Exception {
		if(values == null) {
			encodeInteger(0);
		}
		else {
			encodeInteger(values.length);
			for(int i = 0; i < values.length; i++)
				encodeFloat(values[i]);
		}
	}
	public void encodeDoubleArray(double[] values) throws Exception {
		if(values == null) {
			encodeInteger(0);
		}
		else {
			encodeInteger(values.length);
			for(int i = 0; i < values.length; i++)
				encodeDouble(values[i]);
		}
	}
	public void encodeStringArray(String[] values) throws Exception {
		if(values == null) {
			encodeInteger(0);
		}
		else {
			encodeInteger(values.length);
			for(int i = 0; i < values.length; i++)
				encodeString(values[i]);
		}
	}

	public boolean decodeBoolean() throws Exception {
		return (_in.readByte() != 0);
	}
	public short decodeShort() throws Exception {
		return _in.readShort();
	}
	public int decodeInteger() throws Exception {
		return _in.readInt();
	}
	public float decodeFloat() throws Exception {
		return _in.readFloat();
	}
	public double decodeDouble() throws Exception {
		return _in.readDouble();
	}
	public String decodeString() throws Exception {
		int len = _in.readInt();
		// The _bytes scratch buffer is reused and only grows. It is shared with encodeString, so
		// this object is not safe for concurrent use.
		if(_bytes == null || (_bytes != null && _bytes.length < len)) {
			_bytes = new byte[len];
		}
		// A single read() call may return fewer than len bytes. The string is then built from
		// stale buffer contents.
		_in.read(_bytes, 0, len);
		return new String(_bytes, 0, len, StandardCharsets.UTF_8);
	}
	public byte[] decodeByteArray() throws Exception {
		byte[] values = new byte[_in.readInt()];
		// The same single read() applies here. A negative length throws
		// NegativeArraySizeException.
		_in.read(values);
		return values;
	}
	public boolean[] decodeBooleanArray() throws Exception {
		int len = decodeInteger();
		boolean[] values = new boolean[len];

		for(int i = 0; i < len; i++)
			values[i] = decodeBoolean();

		return values;
	}
	public short[] decodeShortArray() throws Exception {
		int len = decodeInteger();
		short[] values = new short[len];

		for(int i = 0; i < len; i++)
			values[i] = decodeShort();

		return values;
	}
	public int[] decodeIntegerArray() throws Exception {
		int len = decodeInteger();
		int[] values = new int[len];

		for(int i = 0; i < len; i++)
			values[i] = decodeInteger();

		return values;
	}
	public float[] decodeFloatArray() throws Exception {
		int len = decodeInteger();
		float[] values = new float[len];

		for(int i = 0; i < len; i++)
			values[i] = decodeFloat();

		return values;
	}
	public double[] decodeDoubleArray() throws Exception {
		int len = decodeInteger();
		double[] values = new double[len];

		for(int i = 0; i < len; i++)
			values[i] = decodeDouble();

		return values;
	}
	public String[] decodeStringArray() throws Exception {
		int len = decodeInteger();
		String[] values = new String[len];

		for(int i = 0; i < len; i++)
			values[i] = decodeString();

		return values;
	}
};
