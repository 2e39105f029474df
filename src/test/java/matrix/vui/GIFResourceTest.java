/*
 * Checks that GIFResource, given a GIF as a hex string, yields the same pixels that ImageIO
 * decodes from the same bytes. A 60×50 image with a grey palette is filled with random greys and
 * written as GIF by ImageIO. The bytes are hex-encoded for the resource, its image is read back
 * with PixelGrabber, and both pixel arrays are compared with alpha masked off.
 */
package matrix.vui;

import static org.junit.Assert.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;

public class GIFResourceTest {

    /** An image whose data spans several GIF sub-blocks decodes to the pixels it was written with. */
    @Test
    public void decodesImageAcrossSubBlocks() throws Exception {
        System.setProperty("java.awt.headless", "true");
        int w = 60, h = 50;
        byte[] grey = new byte[256];
        for (int i = 0; i < 256; i++) grey[i] = (byte) i;
        BufferedImage src = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED,
            new IndexColorModel(8, 256, grey, grey, grey));
        // The fixed seed gives the same GIF on every run, and 3000 random pixels compress too
        // poorly to fit one 255-byte GIF sub-block.
        Random r = new Random(3);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int v = r.nextInt(256);
                // Palette entry v is (v,v,v), so each grey maps exactly to index v.
                src.setRGB(x, y, (v << 16) | (v << 8) | v);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(src, "gif", out);
        byte[] gif = out.toByteArray();

        StringBuilder hex = new StringBuilder();
        // Two lowercase hex digits per byte, for example byte -1 gives "ff".
        for (byte b : gif) hex.append(String.format("%02x", b));
        int[] got = new int[w * h];
        // grabPixels blocks until got holds the image as ARGB ints, row after row of w.
        new PixelGrabber(new GIFResource("test", hex.toString()).getImage(), 0, 0, w, h, got, 0, w).grabPixels();

        BufferedImage expected = ImageIO.read(new ByteArrayInputStream(gif));
        int[] want = expected.getRGB(0, 0, w, h, null, 0, w);
        // Only the low 24 colour bits are compared.
        for (int i = 0; i < got.length; i++) {
            got[i] &= 0xffffff;
            want[i] &= 0xffffff;
        }
        assertArrayEquals(want, got);
    }
}
