/*
 * Converts data to and from the zlib format with java.util.zip. Strings become UTF-8 bytes before
 * compressing and are rebuilt from UTF-8 after expanding. Both directions run the codec against a
 * fixed scratch buffer in a loop and join the pieces, so each call returns the whole result in one
 * array.
 */
package com.calnera.fcs.common;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Simplified interface to JAVA System ZIP class Deflator
 */
public class Compressor
{
	public static byte[] deflate(String data) throws UnsupportedEncodingException
	{
		byte rc[] = data.getBytes("UTF-8");
		return deflate(rc);
	}

	public static byte[] deflate(byte[] data)
	{		
		// The scratch buffer is at least 64 bytes, so even a tiny input gets a usable chunk on
		// each deflate call. Its size sets only the chunk size, not the size of the result.
		byte []intermediateResult = new byte[Math.max(data.length, 64)];
    	Deflater deflater  = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        // compressed output can be larger than the input, so drain until finished
        ByteArrayOutputStream result = new ByteArrayOutputStream(intermediateResult.length);
        while (!deflater.finished()) {
            int resultSize = deflater.deflate(intermediateResult);
            result.write(intermediateResult, 0, resultSize);
        }
        // end releases the native zlib memory as soon as the stream is done.
        deflater.end();
        return result.toByteArray();
	}	

	public static byte[] inflate(byte[] input) throws Exception 
	{
		// The scratch size is five times the compressed length, so a 200-byte input yields at most
		// 1000 bytes per inflate call.
		int size = input.length * 5;
		
		Inflater inflater = new Inflater();
	    inflater.setInput(input,0,input.length);
	    
        byte[] intermediateResult = new byte[size];
        int resultSize = 0;
        
        ArrayList<byte[]> bufferList = new ArrayList<byte[]>();

	    while((resultSize = inflater.inflate(intermediateResult)) >0){
	    	byte[] resultArray = new byte[resultSize];
	    	System.arraycopy(intermediateResult,0,resultArray,0,resultSize);
	    	bufferList.add(resultArray);
	    }
	    inflater.end();
	    int list_size = bufferList.size();
	    // The length is counted as full scratch buffers for every chunk but the last, plus the
	    // last chunk's own length. With three chunks and size 1000, where the last holds 40 bytes,
	    // that gives 2040; with no chunks it is 0.
	    int total_size = list_size == 0 ? 0 : (list_size-1) * size + (bufferList.get(list_size-1)).length;
	    byte[] result = new byte[total_size];
	    int cnt=0;
	    for (byte[] pool: bufferList ) {

	    	System.arraycopy(pool,0,result,cnt,pool.length);
	    	cnt = cnt + pool.length;
	    }
	    return result;
	}

    public static String inflateToString(byte[] bytes) throws Exception
	{
    	byte rc[] = inflate(bytes);
		return new String(rc,0,rc.length, "UTF-8");
	}
}
