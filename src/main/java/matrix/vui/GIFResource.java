/*
 * Supplies a named image stored as one or two hex strings of GIF bytes. getImage turns each pair
 * of hex digits into one byte and, when a second string is present, appends its bytes after the
 * first. It parses the bytes with GifImage and hands the resulting pixel source to the AWT
 * toolkit.
 */
package matrix.vui;

import java.awt.Image;
import java.awt.Toolkit;

import matrix.util.ImageProvider;
import matrix.util.MatrixException;

public class GIFResource implements ImageProvider
{
    static final String RCSID = "$Id: GIFResource.java.rca 1.6.1.2 Mon Aug  6 22:48:40 2007 jdoe Experimental jdoe $";

    private String _name;
    private String _image1;
    private String _image2;

    public GIFResource(String name, String image1)
    {
	_name = name; 
	_image1 = image1;
	_image2 = null;
    }

    public GIFResource(String name, String image1, String image2)
    {
	_name = name;
	_image1 = image1;
	_image2 = image2;
    }

    public String getImageName()
    {
	return _name;
    }

    public Image getImage()
	throws MatrixException
    {
	if (_image2 == null)
	    return load(_image1);
	else
	    return load(_image1, _image2);
    }

    private Image load(String source)
	throws MatrixException
    {
        // Two hex digits make one byte, high nibble first, so "0aff" gives the bytes 0x0a and
        // 0xff; an odd length cannot be split into pairs and is rejected.
        int packed = source.length();
        if (packed%2 != 0)
            throw new MatrixException("corrupt GIF resource");
	int length = packed/2;

        byte[] buff = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Character.digit(source.charAt(i*2), 16);
            int low = Character.digit(source.charAt(i*2+1), 16);
            buff[i] = (byte) ((high << 4) | low);
        }

	GifImage gifImage = null;

	gifImage = new GifImage(buff);

	// GifImage throws MatrixException for data it cannot parse, and that exception reaches the
	// caller of getImage.
	return Toolkit.getDefaultToolkit().createImage(gifImage.get());
    }

    private Image load(String source1, String source2)
	throws MatrixException
    {
	int packed1 = source1.length();
	int packed2 = source2.length();
        // The parity check covers the combined length; the bytes from source2 are placed right
        // after the length1 bytes from source1.
        if ((packed1+packed2)%2 != 0)
            throw new MatrixException("corrupt GIF resource");
	int length1 = packed1/2;
	int length2 = packed2/2;

	byte[] buff = new byte[length1+length2];
        for (int i = 0; i < length1; i++) {
            int high = Character.digit(source1.charAt(i*2), 16);
            int low = Character.digit(source1.charAt(i*2+1), 16);
            buff[i] = (byte) ((high << 4) | low);
        }
	for (int i = 0; i < length2; i++) {
            int high = Character.digit(source2.charAt(i*2), 16);
            int low = Character.digit(source2.charAt(i*2+1), 16);
            buff[length1+i] = (byte) ((high << 4) | low);
        }

	GifImage gifImage = null;

	gifImage = new GifImage(buff);

	return Toolkit.getDefaultToolkit().createImage(gifImage.get());
    }
}
