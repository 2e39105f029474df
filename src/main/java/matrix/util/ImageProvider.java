package matrix.util;

import java.awt.Image;

/**
 * This interface is used by the <b>ImageCache<b> class and should be
 * implemented by all objects that will retrieve image resources.
 * @see ImageCache
 */
public interface ImageProvider
{
	/**
	 * This method returns the image name, which is used as the key of the
	 * image in the cache.
	 * @return the name of the image
	 */
	public String getImageName();	
	
	/**
	 * This method returns the image associated with this object.
	 * @return the image (gif) associated with this object.
     * @exception MatrixException if the operation fails.
	 */
	public Image getImage() throws MatrixException;
}
