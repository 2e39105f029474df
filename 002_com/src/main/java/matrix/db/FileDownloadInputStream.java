package matrix.db;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;

import java.io.IOException;
import java.io.InputStream;

import matrix.util.MatrixException;

/**
 * Streams a download block by block, decrypting each block and keeping unread bytes from the
 * previous block at the front of the buffer.
 */
public class FileDownloadInputStream extends InputStream
{
	private Context _context;
	bosFileTransportSt _transport;
	bosTransportInfoSt _info;
	bosTransport _bt;
	private boolean _deleteWhenDone;
	
	// The internal buffer where bytes are read from.
	protected byte[] _buf = null; //holds decrypted bytes from bt.

	// points to the current position in the buffer.
	protected int _count;

	public FileDownloadInputStream(Context context, String fileTarget,
	        boolean deleteAtEnd) throws MatrixException
	{
		try
		{
			if (context == null) throw new IllegalArgumentException("context cannot be null"); 

			// Any target containing ".." is refused before a transport is allocated.
			if (fileTarget.indexOf("..") >= 0) {
				throw new IllegalArgumentException("Unacceptable path: " + fileTarget); 
			}
			_context = context;
			_transport = new bosFileTransportSt();
			_bt = _context.getInterface().allocTransport(_context.getSession());
			_info = _bt.startDownload(_context.getSession(), fileTarget);
			_deleteWhenDone = deleteAtEnd;
			// Caps the block size at 64K.
			if (_info.blockSize > 65536) // 64K
			{
				_info.blockSize = 65536;
			}
		}
		catch (Exception e)
		{
			throw new MatrixException(e);
		}
	}

	/**
	 * This method is to fullfill the super class abstract method.
	 * 
	 * @return int next byte data, or -1 at EOF
	 * @throws IOException
	 */
	synchronized public int read() throws IOException
	{
		byte[] bb = new byte[1];
		if (read(bb, 0, 1) > 0)
		{
			return bb[0] & 0xff;
		}
		else
		{
			return -1; //EOF reached.
		}
	}

	/**
	 * This method will read the next block of data in to a byte array.
	 * 
	 * @param bytes
	 *            byte[]
	 * @param offset
	 *            int
	 * @param length
	 *            int
	 * @return int
	 * @throws IOException
	 */
	public int read(byte bytes[], int offset, int length) throws IOException
	{
		// Error traps
		if (bytes == null)
		{
			throw new NullPointerException();
		}
		else if (offset < 0 || offset > bytes.length || length < 0
		        || (offset + length) > bytes.length
		        || (offset + length) < 0)
		{
			throw new IndexOutOfBoundsException();
		}

		if (length <= 0) return 0;

		// Refills when the request is larger than the buffered bytes; the new buffer keeps the
		// bytes that have not been read yet.
		if (_buf == null || ((_count + length) > _buf.length))
		{
			fillBuffer();
		}

		// A short final block gives a partial read. Zero bytes left after a refill means EOF.
		if ((_count + length) > _buf.length)
		{
			length = _buf.length - _count;
		}

		if (length == 0)
		{
			return -1; //EOF
		}

		// Copy the memory into the array.
		System.arraycopy(_buf, _count, bytes, offset, length);

		_count = _count + length;
		return length;
	}

	/**
	 * This method will fill the buffer by reading data from the bt.
	 * 
	 * @throws IOException
	 */
	private void fillBuffer() throws IOException
	{
		try
		{
			byte[] eleftover = new byte[0];
			byte[] leftover = new byte[0];
			
			_transport = _bt.getNextBlock(_context.getSession(), _info);
			eleftover = Transformer.decrypt(_transport.fileData);
			if (_buf != null)
			{
				byte[] b = new byte[_buf.length - _count];
				System.arraycopy(_buf, _count, b, 0, b.length);
				leftover = b;
			}
			_buf = new byte[eleftover.length + leftover.length];
			if (leftover.length > 0) System.arraycopy(leftover, 0, _buf, 0, leftover.length);
			System.arraycopy(eleftover, 0, _buf, leftover.length, eleftover.length);
			_count = 0;
		}
		catch (Exception e)
		{
			throw new IOException(e.getMessage());
		}
		return;
	}

	/**
	 * This method is used to close the data stream.
	 * 
	 * @throws IOException
	 */
	public void close() throws IOException
	{
		try
		{
			bosClientTaskSt[] tasks = _bt.endDownload(_context.getSession(),
			        _info, _deleteWhenDone);
			_context.getInterface().freeTransport(_context.getSession(), _bt);
			_context.addClientTasks(new matrix.db.ClientTaskList(tasks));
		}
		catch (Exception e)
		{
			throw new IOException(e.toString());
		}
	}

	/**
	 * This method is used to stop the data stream.
	 * 
	 * @throws IOException
	 */
	public void abort() throws IOException
	{
		try
		{
			_context.getInterface().freeTransport(_context.getSession(), _bt);
		}
		catch (Exception e)
		{
			throw new IOException(e.toString());
		}
	}

	/**
	 * This method returns the block size returned.
	 * 
	 * @return blockSize.
	 */
	public int getBlockSize()
	{
		return _info.blockSize;
	}
}
