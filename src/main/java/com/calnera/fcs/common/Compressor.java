package com.calnera.fcs.common;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class Compressor 
{

	/**
	 * Squeezes a String with zip compression.
	 * 
	 * @param str
	 * @throws UnsupportedEncodingException
	 */
	public static byte[] deflate(String str) throws UnsupportedEncodingException
	{
		return deflate(str.getBytes("UTF-8"));
	}
	/**
	 * Squeezes byte array with zip compression.
	 * 
	 * @param input
	 */
	public static byte[] deflate(byte[] input)

	{
		byte[] output = new byte[input.length + 64];
		Deflater compresser = new Deflater();
		compresser.setInput(input);
		compresser.finish();
		//
		// Compressed data may be larger than the input, so drain until finished
		//
		ByteArrayOutputStream ret = new ByteArrayOutputStream();
		while (!compresser.finished())
		{
			int size = compresser.deflate(output);
			ret.write(output, 0, size);
		}
		return ret.toByteArray();
	}

    public static byte[] inflate(byte[] input) throws Exception
    {
        int bufSize = input.length * 5;
        Inflater decompresser = new Inflater();
        decompresser.setInput(input, 0, input.length);
        byte[] result = new byte[bufSize];
        int count;
        var ret = new ArrayList<byte[]>();
        while ((count = decompresser.inflate(result)) > 0)
        {
            byte[] part = new byte[count];
            System.arraycopy(result, 0, part, 0, count);
            ret.add(part);
        }
        decompresser.end();
        //
        // Need to copy the results to the final buffer.
        //
        int partCount = ret.size();
        if (partCount == 0)
        {
            return new byte[0];
        }
        //
        // The second-to-last buffer should have been filled with the dest buffer size
        // and the last one has only a partial amount
        //
        int size = (partCount - 1) * bufSize + ret.get(partCount - 1).length;
        result = new byte[size];
        var iter = ret.iterator();
        int currPos = 0;
        while (iter.hasNext())
        {
            byte[] part = iter.next();
            System.arraycopy(part, 0, result, currPos, part.length);
            currPos += part.length;
        }
        return result;
    }


    public static String inflateToString(byte[] input) throws Exception {
        byte[] result = inflate(input);
        return new String(result, 0, result.length, "UTF-8");
	}
	
	
}
