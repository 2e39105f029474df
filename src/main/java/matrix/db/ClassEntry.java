package matrix.db;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base for a class-path entry backed by a file; subclasses supply class bytes and resources by
 * name.
 */
abstract class ClassEntry
{
	public java.io.File m_item;

	/**
	 * Constructs an instance of a ClassEntry object.
	 */
	public ClassEntry(java.io.File item)
	{
		m_item = item;
	}

	/**
	 * Reads a specified number of bytes from a stream and returns them in a byte array. This is basically a wrapper for
     * the java.io.InputStream.read method, but it does not require a temporary buffer, and it allocates
	 * the byte buffer.
	 *
	 * @throws IOException if an I/O error occurs.
	 */
	protected byte[] loadBytesFromStream(InputStream in, int numBytes) throws IOException
	{
		byte[] b = new byte[numBytes];

		int bytesRead=0, count, bytesLeft = numBytes;

		// read may return fewer bytes than asked, so the loop keeps reading at the running offset
		// until the count is met or the stream ends.
		while(bytesLeft > 0 && (count = in.read(b, bytesRead, bytesLeft)) != -1) {
			bytesLeft -= count;
			bytesRead += count;
		}

		return b;
	}

	public abstract byte[] findClass ( String name ) throws Exception;
	public abstract InputStream findResource ( String resourceName );
}
