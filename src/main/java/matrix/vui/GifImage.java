/*
 * Decodes the first image of a GIF held in a byte array into a MemoryImageSource of 8-bit palette
 * indices. The constructor reads the header and the global color table, then walks the blocks that
 * follow. A graphics control extension sets the transparent index, other extensions are skipped,
 * and the first image descriptor is LZW-decoded into raster before the color model and the pixel
 * source are built. All readBuff overloads share the cursor bPtr over buff, and every failure
 * surfaces as MatrixException. get returns null when the data ends or terminates before any image.
 */
package matrix.vui;

import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

import matrix.util.MatrixException;

public class GifImage {

    private static final int IMAGESEP          = 0x2C; // ',' 
    private static final int EXBLOCK           = 0x21; // '!'
    private static final int EX_GRAPHICS_CONTROL = 0xf9;
    private static final int EX_COMMENT          = 0xfe;
    private static final int EX_APPLICATION      = 0xff;
    private static final int TERMINATOR        = 0x3b; // ';'

    private static final int INTERLACEMASK = 0x40;

    private static final int COLORMAPMASK      = 0x80;

    private int width;
    private int height;
    private byte[] raster;
    private IndexColorModel icm;
    private MemoryImageSource mis;

    private int bPtr;
    private int num_colors;
    private int trans_index = -1;
    private byte[] red;
    private byte[] green;
    private byte[] blue;
    private byte[] buff;

    public GifImage(byte[] src)
	throws MatrixException
    {
	try {
	    buff = src;
	    bPtr = 0;
	    readHeader();

	    PARSE :
	    for (;;) {
		int code;
		switch (code = readBuff()) {
		case -1:
		    break PARSE;
		case EXBLOCK:
		    switch (code = readBuff()) {
		    case EX_GRAPHICS_CONTROL:
			byte[] buf = new byte[6];
			if (readBuff(buf, 6) == -1) 
			    throw new MatrixException("corrupt GIF file");

			// The extension body is a size byte that must be 4, a packed byte whose bit 0 flags
			// transparency, two delay bytes, the transparent index and a zero terminator.
			if (buf[0] == 4 && buf[5] == 0) {
			    if ((buf[1] & 0x01) != 0)
				trans_index = ((int)buf[4]) & 0xff;
			} else {
			    throw new MatrixException("corrupt GIF file (GCE size)");
			}
			break;

		    default:
			// Other extensions are skipped as a chain of sub-blocks, each a length byte followed
			// by that many bytes, ending at a zero length.
			for (;;) {
			    int n = readBuff();
			    if (n == 0) break;
			    byte[] buf1 = new byte[n];
			    if (readBuff(buf1, n) == -1) 
				throw new MatrixException("corrupt GIF file");
			}
			break;
		    }
		    break;
		case IMAGESEP:
		    try {
			readImage();
			icm = new IndexColorModel(8, num_colors, red, green, blue, trans_index);
			mis = new MemoryImageSource(width, height, icm, raster, 0, width);
		    } catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
			throw new MatrixException("corrupt gif file");
		    }
		    break PARSE;
		case TERMINATOR:
		    break PARSE;
		    
		default:
		    throw new MatrixException("corrupt GIF file (parse) ["+code+"].");
		}
	    }
	} catch (Exception e) {
	    if (e instanceof MatrixException)
		throw (MatrixException) e;
	    else
		throw new MatrixException(e.toString());
	}
    }

    public MemoryImageSource get() {
	return mis;
    }

    private void readHeader()
	throws MatrixException
    {
	try {
	    byte[] buf = new byte[768];
	    if (readBuff(buf, 13) == -1) 
		throw new MatrixException("corrupt GIF file (header)");
	    if (buf[0] != (byte) 'G' ||
		buf[1] != (byte) 'I' ||
		buf[2] != (byte) 'F')  
		throw new MatrixException("not a GIF file.");
	    
	    int ch = ((int)buf[10] & 0xff);
	    if ((ch & COLORMAPMASK) == 0) 
		throw new MatrixException("no global colormap.");
	    // The low three bits of the packed byte set the table size: 7 yields 1 << 8 = 256 colors,
	    // and 1 yields 4.
	    num_colors = 1 << ((ch & 7) + 1);
	    
	    if (buf[12] != 0) throw new MatrixException("corrupt GIF file (nonull).");
	    if (readBuff(buf, num_colors*3) == -1) throw new MatrixException("corrupt Gif file (no color)");
	    red = new byte[num_colors];
	    green = new byte[num_colors];
	    blue = new byte[num_colors];
	    for (int i = 0; i < num_colors; i++) {
		red[i] = buf[i*3];
		green[i] = buf[i*3+1];
		blue[i] = buf[i*3+2];
	    }
	    
	} catch (Exception e) {
	    if (e instanceof MatrixException)
		throw (MatrixException) e;
	    else
		throw new MatrixException(e.toString());
	}
    }

    private void readImage()
	throws MatrixException
    {
	try {
	    byte[] block = new byte[259];
	    // The ten bytes after the separator hold the image position, width, height, packed flags
	    // and the LZW minimum code size; the position is not used.
	    if (readBuff(block, 10) == -1) throw new MatrixException("corrupt GIF image.(no image descriptor)");

	    width  = ((int)block[4] & 0xff) | ((int)block[5] << 8);
	    height = ((int)block[6] & 0xff) | ((int)block[7] << 8);

	    boolean interlace = ((block[8] & INTERLACEMASK) != 0);
	    int initCodeSize = (block[9] & 0xff);

	    byte[] ras = raster = new byte[width*height];

	    // With a minimum code size of 8, the clear code is 256, the end code is 257, the first
	    // free entry is 258, and codes start at 9 bits with maxCode 512.
	    int clearCode = (1 << initCodeSize);
	    int eofCode = clearCode+1;
	    // Codes up to bitMask are palette indices themselves; larger codes are looked up in the
	    // prefix and suffix tables.
	    int bitMask = num_colors-1;
	    boolean blockEnd = false;	// end of block?
	    int remain = 0;
	    int byteoff = 0;
	    int accumbits = 0;
	    int accumdata = 0;
	    int codeSize = initCodeSize+1;
	    int maxCode = (1 << codeSize);
	    int codeMask = maxCode - 1;
	    int freeCode = clearCode+2;
	    int code = 0, oldCode = 0;
	    byte prevChar = 0;
	    short[] prefix = new short[4096];
	    byte[] suffix = new byte[4096];
	    byte[] outCode = new byte[1025];


	    // initialize for interlace
	    int x = width;
	    int y = 0;
	    int off = 0;
	    int pass = 0;

	    NEXTCODE :
	    for (;;) {
		if (accumbits < codeSize) {
		    // remain counts the unread bytes in block, and two are taken per refill. When one byte
		    // is left, remain drops to -1: that byte moves to block[0] and the next sub-block is
		    // read from index 1, so two bytes are available again.
		    remain -= 2;
		    for (;;) {
			if (remain >= 0 || blockEnd) break;
			block[0] = block[byteoff];
			byteoff = 0;

			int blockLength = readBuff();
			if (blockLength < 0) break NEXTCODE;
			if (blockLength == 0) blockEnd = true;
			// New data lands after the carried-over bytes.
			if (readBuff(block, remain+2, blockLength) == -1) 
			    break NEXTCODE;
			remain+=blockLength;
		    }
		    // Bytes join accumdata above the bits already held, so codes are read least
		    // significant bit first.
		    accumdata += ((int)block[byteoff++]&0xff)<<accumbits;
		    accumbits += 8;
		    accumdata += ((int)block[byteoff++]&0xff)<<accumbits;
		    accumbits += 8;
		}
	    
		code = accumdata & codeMask;
		accumdata >>= codeSize;
		accumbits -= codeSize;
	    
		if (code == clearCode) {
		    // freeCode restarts at clearCode+1, so the first code after a clear fills the unused
		    // end-code slot and the next real entry lands at clearCode+2.
		    freeCode = clearCode+1;
		    codeSize = initCodeSize+1;
		    maxCode = (1 << codeSize);
		    codeMask = maxCode - 1;

		    // preserve when corrupted data
		    if (off < raster.length) continue;
		    code = eofCode;
		}

		if (code == eofCode) {
		    if (!blockEnd) 
			readBuff();
		    break;
		}

		int curCode = code;
		int outCount = outCode.length;

		// A code not yet in the table stands for the previous string plus that string's own first
		// character, so the character is emitted last and decoding continues from oldCode.
		if (curCode >= freeCode) {
		    curCode = oldCode;
		    outCode[--outCount] = prevChar;
		}

		// The string is built backwards from the end of outCode by following prefix links down to
		// a palette index, which becomes its first character.
		while (curCode > bitMask) {
		    outCode[--outCount] = suffix[curCode];
		    curCode = (int)prefix[curCode];
		}
		prevChar = (byte) curCode;
		outCode[--outCount] = prevChar;

		int len = outCode.length-outCount;

		// Strings of at most two pixels, or ones that reach the end of the current row, are copied
		// one pixel at a time so row ends and interlace jumps are handled; the rest fit inside the
		// row and are copied in one block.
		if (len <= 2 || len >= x) {
		    while (--len >= 0) {
			ras[off++] = outCode[outCount++];

			if (--x == 0) {
			    x = width;

			    if (interlace) {
				// Interlaced rows run in four passes starting at rows 0, 4, 2 and 1 with steps 8,
				// 8, 4 and 2; for height 10 the order is 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
				switch(pass) {
				case 0:
				    y += 8;
				    if (y >= height) {
					pass++;
					y = 4;
				    }
				    break;
				case 1:
				    y += 8;
				    if (y >= height) {
					pass++;
					y = 2;
				    }
				    break;
				case 2:
				    y += 4;
				    if (y >= height) {
					pass++;
					y = 1;
				    }
				    break;
				case 3:
				    y += 2;
				    break;
				}
				off = y * width;
			    }
			    if (off >= ras.length) break;
			}
		    }
		} else {
		    x -= len;
		    System.arraycopy(outCode, outCount, ras, off, len);
		    off += len;
		}

		// The new entry is the previous code's string extended by the first character of the
		// current one.
		prefix[freeCode] = (short) oldCode;
		suffix[freeCode] = prevChar;
		oldCode = code;
            
		// The code width grows by one bit each time the table fills, capped at 12 bits to match
		// the 4096-entry tables.
		if (++freeCode >= maxCode) {
                    if (codeSize < 12) {
                        codeSize++;
                        maxCode <<= 1;
                        codeMask = maxCode - 1;
                    }
                }
	    }
	} catch (Exception e) {
	    if (e instanceof MatrixException)
		throw (MatrixException) e;
	    else
		throw new MatrixException(e.toString());
	}
    }

    private int readBuff() {
	if (buff.length < bPtr+1)
	    return -1;
	return ((int)buff[bPtr++]) & 0xff;
    }

    /**
     * If fewer than len bytes remain, nothing is copied, bPtr stays put and -1 is returned.
     */
    private int readBuff(byte[] dst, int off, int len) {
	// The bytes are copied to dst starting at index off.
	if (buff.length < bPtr+len)
	    return -1;
	System.arraycopy(buff, bPtr, dst, off, len);
	bPtr += len;
	return len;
    }

    private int readBuff(byte[] dst, int len) {
	if (buff.length < bPtr+len)
	    return -1;
	System.arraycopy(buff, bPtr, dst, 0, len);
	bPtr += len;
	return len;
    }
}
