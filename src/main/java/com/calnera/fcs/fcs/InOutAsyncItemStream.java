/*
 * Turns an item's input into an InputStream fed by a background producer. run reads the item in
 * chunks of up to 8192 bytes into a deque, and read takes from it, waiting on this object's
 * monitor until data or the end flag arrives.
 */
package com.calnera.fcs.fcs;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentLinkedDeque;

public class InOutAsyncItemStream extends InputStream implements Runnable {

	private ConcurrentLinkedDeque<byte[]> listBufs = new ConcurrentLinkedDeque<byte[]>();
	private Item item;
	private IOException exception;
	private boolean endThread = false;
	
	public InOutAsyncItemStream(Item item) {
		this.item = item;
	}
	@Override
	public int read() throws IOException {
		byte[] buf = new byte[1];
		int size = read(buf);
		if (size<=0)
			return size;
		return buf[0] & 0xFF;
	}

	@Override
	public int read(byte[] buf, int off, int len) throws IOException {
		//try get bytes from listbufs
		byte[] aBuf = listBufs.pollFirst();
		
		//If nothing wait
		synchronized(this) {
			// Polling again under the lock the producer uses for add and notify avoids waiting
			// after the last notify has already fired.
			if (aBuf==null)
				aBuf = listBufs.pollFirst();
			while (aBuf==null && !endThread) {
				try {
					wait();
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
					
				aBuf = listBufs.pollFirst();
			}
		}

		//Check exception
		if (exception!=null)
			throw exception;
		
		//Check last
		if (aBuf==null && endThread)
			return -1;
		
		//Copy aBuf in buf. Manage the last aBuf not fit
		if (aBuf.length>len) {
			// Example: an 8192-byte chunk read with len 1000 copies 1000 bytes and pushes the
			// other 7192 back to the front.
			byte[] aBuf2 = new byte[aBuf.length-len];
			System.arraycopy(aBuf, len, aBuf2, 0, aBuf.length-len);
			listBufs.addFirst(aBuf2);
		} else
			len = aBuf.length;
		
		System.arraycopy(aBuf, 0, buf, off, len);

		return len;
	}

	
	public void run() {
		try {
			InputStream in = item._getInputStream();
			int size=8192;
			byte[] buf_ = new byte[size];
			
			while ((size = in.read(buf_))>0) {
				byte[] aLastBuf = new byte[size];
				System.arraycopy(buf_, 0, aLastBuf, 0, size);
				synchronized(this) {
					listBufs.addLast(aLastBuf);
					notify();
				}
			}
			in.close();
		} catch (Throwable throwable) {
			// A failure is kept and rethrown from read, and the end flag is still set so a waiting
			// reader wakes.
			exception = new IOException(throwable);
		}
		
		synchronized(this) {
			endThread = true;
			notify();
		}
	}

}
