package com.calnera.jni;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MatrixSerializable implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected transient ByteArrayOutputStream _bytesout = null;
    protected transient DataOutputStream _out = null;
    protected transient DataInputStream _in = null;
    protected transient byte[] _bytes = null;
    protected transient char[] _chars = null;

    /**
     * Constructor
     */
    public MatrixSerializable()
    {
        clear();
    }
    
    /**
     * prepare for encoding
     */
    public void clear()
    {
        _bytesout = new ByteArrayOutputStream();
        _out = new DataOutputStream(_bytesout);
        _in = null;
    }

    /**
     * An RMI argument (the context of doFreeContext) carries the encoded bytes only.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        try
        {
            out.writeObject(scan());
        }
        catch (Exception e)
        {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        clear();
        _bytesout.write((byte[])in.readObject());
    }

    /**
     * get the result of this area
     *
     * @return byte array containing serialized data
     * @throws Exception if encoding could not be completed
     */
    public byte[] scan() throws Exception
    {
        if (_out != null)
        {
            _out.flush();
        }
        if (_bytesout != null)
        {
            return _bytesout.toByteArray();
        }
        else
        {
            return new byte[0];
        }
    }

    /**
     * prepare to become decoder
     *
     * @throws Exception if stream cannot be prepared
     */
    public void reset() throws Exception
    {
        _in = new DataInputStream(new SerializableInputStream());
        _bytesout = null;
        _out = null;
    }
    
    /**
     * prepare to become decoder
     *
     * @param data provides input for decoding
     * @throws Exception if stream cannot be prepared
     */
    public void reset(byte[] data) throws Exception
    {
        _in = new DataInputStream(new ByteArrayInputStream(data));
        _bytesout = null;
        _out = null;
    }

    /**
     * encode a boolean
     *
     * @param value boolean value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeBoolean(boolean value) throws Exception
    {
        _out.writeBoolean(value);
    }

    /**
     * encode a short
     *
     * @param value short value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeShort(short value) throws Exception
    {
        _out.writeShort(value);
    }

    /**
     * encode an integer
     *
     * @param value integer value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeInteger(int value) throws Exception
    {
        _out.writeInt(value);
    }

    /**
     * encode a float
     *
     * @param value float value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeFloat(float value) throws Exception
    {
        _out.writeFloat(value);
    }
    /**
     * encode a double
     *
     * @param value double value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeDouble(double value) throws Exception
    {
        _out.writeDouble(value);
    }

    /**
     * encode a String
     *
     * @param value String value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeString(String value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            int c;
            int strlen = value.length();
            int maxlen = strlen * 3;
            if (_bytes == null || _bytes.length < maxlen)
            {
                _bytes = new byte[maxlen];
            }
            int pos = 0;
            for (int i = 0; i < strlen; ++i)
            {
                c = value.charAt(i);
                if (c < 128)
                {
                    _bytes[pos++] = (byte)c;
                }
                else if (c < 2048)
                {
                    _bytes[pos++] = (byte)(192 + ((c >> 6) & 31));
                    _bytes[pos++] = (byte)(128 + (c & 63));
                }
                else
                {
                    _bytes[pos++] = (byte)(224 + ((c >> 12) & 31));
                    _bytes[pos++] = (byte)(128 + ((c >> 6) & 63));
                    _bytes[pos++] = (byte)(128 + (c & 63));
                }
            }
            _out.writeInt(pos);
            _out.write(_bytes, 0, pos);
        }
    }

    /**
     * encode a Byte array
     *
     * @param value Byte array value to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeByteArray(byte[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            _out.writeInt(value.length);
            _out.write(value, 0, value.length);
        }
    }

    /**
     * encode an array of Boolean
     *
     * @param value array to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeBooleanArray(boolean[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            encodeInteger(value.length);
            for (int i = 0; i < value.length; ++i)
            {
                encodeBoolean(value[i]);
            }
        }
    }

    /**
     * encode an array of Short
     *
     * @param value array to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeShortArray(short[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            encodeInteger(value.length);
            for (int i = 0; i < value.length; ++i)
            {
                encodeShort(value[i]);
            }
        }
    }

    /**
     * encode an array of Integer
     *
     * @param value array to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeIntegerArray(int[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            encodeInteger(value.length);
            for (int i = 0; i < value.length; ++i)
            {
                encodeInteger(value[i]);
            }
        }
    }

    /**
     * encode an array of Float
     *
     * @param value array to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeFloatArray(float[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            encodeInteger(value.length);
            for (int i = 0; i < value.length; ++i)
            {
                encodeFloat(value[i]);
            }
        }
    }

    /**
     * encode an array of Double
     *
     * @param value array to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeDoubleArray(double[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            encodeInteger(value.length);
            for (int i = 0; i < value.length; ++i)
            {
                encodeDouble(value[i]);
            }
        }
    }

    /**
     * encode an array of String
     *
     * @param value array to be encoded
     * @exception Exception if encoding could not be completed
     */
    public void encodeStringArray(String[] value) throws Exception
    {
        if (value == null)
        {
            encodeInteger(0);
        }
        else
        {
            encodeInteger(value.length);
            for (int i = 0; i < value.length; ++i)
            {
                encodeString(value[i]);
            }
        }
    }
    
    public boolean decodeBoolean() throws Exception
    {
        return (_in.readByte() != 0);
    }
    
    public short decodeShort() throws Exception
    {
        return _in.readShort();
    }
    
    public int decodeInteger() throws Exception
    {
        return _in.readInt();
    }
    
    public float decodeFloat() throws Exception
    {
        return _in.readFloat();
    }
    
    public double decodeDouble() throws Exception
    {
        return _in.readDouble();
    }
    
    public String decodeString() throws Exception
    {
        int c;
        int count = _in.readInt();
        if (_bytes == null || _bytes.length < count)
        {
            _bytes = new byte[count];
        }
        if (_chars == null || _chars.length < count)
        {
            _chars = new char[count];
        }
        _in.read(_bytes, 0, count);
        int len = 0;
        for (int i = 0; i < count; )
        {
            c = _bytes[i++];
            if ((c & 128) == 0)
            {
                c = (char)(c);
            }
            else if ((c&32) == 0)
            {
                c = (char)((c & 31) << 6);
                c += (char)(_bytes[i++] & 63);
            }
            else
            {
                c = (char)((c & 15) << 12);
                c += (char)((_bytes[i++] & 63) << 6);
                c += (char)(_bytes[i++] & 63);
            }
            _chars[len++] = (char)c;
        }
        return new String(_chars, 0, len);
    }
    
    public byte[] decodeByteArray() throws Exception
    {
        byte[] val = new byte[_in.readInt()];
        _in.read(val);
        return val;
    }
    
    public boolean[] decodeBooleanArray() throws Exception
    {
        int count = decodeInteger();
        boolean[] vals = new boolean[count];
        for (int i = 0; i < count; ++i)
        {
            vals[i] = decodeBoolean();
        }
        return vals;
    }
    
    public short[] decodeShortArray() throws Exception
    {
        int count = decodeInteger();
        short[] vals = new short[count];
        for (int i = 0; i < count; ++i)
        {
            vals[i] = decodeShort();
        }
        return vals;
    }
    
    
    public int[] decodeIntegerArray() throws Exception
    {
        int count = decodeInteger();
        int[] vals = new int[count];
        for (int i = 0; i < count; ++i)
        {
            vals[i] = decodeInteger();
        }
        return vals;
    }
    
    public float[] decodeFloatArray() throws Exception
    {
        int count = decodeInteger();
        float[] vals = new float[count];
        for (int i = 0; i < count; ++i)
        {
            vals[i] = decodeFloat();
        }
        return vals;
    }
    
    public double[] decodeDoubleArray() throws Exception
    {
        int count = decodeInteger();
        double[] vals = new double[count];
        for (int i = 0; i < count; ++i)
        {
            vals[i] = decodeDouble();
        }
        return vals;
    }
    
    public String[] decodeStringArray() throws Exception
    {
        int count = decodeInteger();
        String[] vals = new String[count];
        for (int i = 0; i < count; ++i)
        {
            vals[i] = decodeString();
        }
        return vals;
    }
}
