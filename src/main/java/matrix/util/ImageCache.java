package matrix.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.Hashtable;

import javax.swing.ImageIcon;

import matrix.db.ErrorObject;
import matrix.vui.GifImage;

/**
 * Process-wide image cache keyed by image name, shared by all callers through a static Hashtable.
 */
public class ImageCache 
{
    static Hashtable _cache = new Hashtable();
    
    /**
     * Getting an image from the image cache. If the image is not
     * found in the cache, the image will then be retrieved from the ImageProvider and
     * placed in the image cache.
     * key is the name of the object representing the image.
     * If it is found in the cache hashtable, then this image is returned.
     * otherwise, call method in ImageProvider interface to get a real
     * image object and save this image into the image cache.
     * key -- Object to get Image for
     * <returns> -- If cache found, return the image from cache, otherwise 
     * retrieve the image from the provider, put into cache and return.
     */
    public static Object getImage(ImageProvider provider) 
    {
      try
      {
        // A null image name makes Hashtable.get throw NullPointerException, which the
        // MatrixException handler does not catch.
        Image imageObject = (Image) _cache.get(provider.getImageName());
    
        // if $imageObject is undefined, ie. not found in cache
        if(imageObject == null)
        {
            // call ImageProvider interface to get a real instance of lang.Image object
            imageObject = (provider.getImage());
    
            // store image in cache
            putImage(provider.getImageName(), imageObject);
        }
        // try using the object as an image if it exists
        else if (imageObject != null)
        {
            // flush discards the cached image's loaded pixel data so it is rebuilt from its source
            // when next drawn.
            imageObject.flush();
        }

        return(imageObject);
      }
      catch (MatrixException e)
      {
        return null;
      }
    }

    /**
     * Getting an image from the image cache. If the image is not
     * found in the cache, the image will then be created from the ErrorObject's icon and
     * placed in the image cache.
     * key is the ErrorObject whose name will represent the key in the hashtable.
     * If it is found in the cache hashtable, then this image is returned.
     * key -- Object to get Image for
     * <returns> -- the image, or null if there is none.
     */
    public static Object getImage(ErrorObject provider) 
    {
      try
      {
        Image imageObject = (Image) _cache.get(provider.getImageName());
    
        // if $imageObject is undefined, ie. not found in cache
        if(imageObject == null)
        {
            // the icon might still be null or empty
            byte[] icon = (provider.getIcon());
            // With no icon bytes, imageObject stays null and putImage skips storing it, so null is
            // returned and nothing is cached.
            if (icon != null && icon.length > 0)
            {
                imageObject = (Image) createImage(icon);
            }
    
            // store image in cache
            putImage(provider.getImageName(), imageObject);
        }
        // try using the object as an image if it exists
        else if (imageObject != null)
        {
            imageObject.flush();
        }

        return(imageObject);
      }
      catch (MatrixException e)
      {
        return null;
      }
    }

    /**
     * Getting an image from the image cache. If the image is not
     * found in the cache, then null is returned.
     * imageName is the name of the object whose name will represent the key in the hashtable.
     * If it is found in the cache hashtable, then this image is returned.
     * otherwise null is returned.
     * key ... Object to get Image for
     * <returns> If cache found, return the image from cache,
     * otherwise returns null.
     */
    public static Image getImage(String imageName) 
    {
        // Unlike the provider overloads, this never fills the cache; a missing name simply returns
        // null.
        Image imageObject = (Image) _cache.get(imageName);
        // try using the object as an image if it exists
        if (imageObject != null)
        {
            imageObject.flush();
        }
        return(imageObject);
    }

    /**
     * Getting an image icon from the image cache. If the image is not
     * found in the cache, the image will then be retrieved from the ImageProvider and
     * placed in the image cache.
     * By calling getImage(), get an java.awt.Image object
     * out of the hashtable or out of the ImageProvider (which then caches it).  If there 
     * was no Image for some reason then null is returned, else an 
     * ImageIcon object is created from the Image object and returned.
     * key - key of the image
     * returns: ImageIcon object for the key
     */
    public static ImageIcon getImageIcon(ImageProvider provider) 
    {
        // get an imageObject out of the hashtable (returns null if none)
        Image image = (Image) getImage(provider);
        if(image == null)
        {
            return(null);
        }
        else
        {
            // A new ImageIcon is built on every call; only the Image is cached.
            return new ImageIcon(image);
        }
    }
    
    /**
     * Getting an image icon from the image cache. If the image is not
     * found in the cache, the image will then be retrieved from the ErrorObject and
     * placed in the image cache.
     * By calling getImage(), get an java.awt.Image object
     * out of the hashtable or out of the ErrorObject (which then caches it).  If there 
     * was no Image for some reason then null is returned, else an 
     * ImageIcon object is created from the Image object and returned.
     * key - key of the image
     * returns: ImageIcon object for the key
     */
    public static ImageIcon getImageIcon(ErrorObject provider) 
    {
        // get an imageObject out of the hashtable (returns null if none)
        Image image = (Image) getImage(provider);
        if(image == null)
        {
            return(null);
        }
        else
        {
            return new ImageIcon(image);
        }
    }

    /**
     * Getting an image icon from the image cache. If the image is not
     * found in the cache, then null is returned.
     * imageName is the name of the object whose name will represent the key in the hashtable.
     * If it is found in the cache hashtable, then this image is returned.
     * otherwise null is returned.
     * key ... Object to get Image for
     * <returns> If cache found, return the image from cache,
     * otherwise returns null.
     */
    public static ImageIcon getImageIcon(String imageName) 
    {
        // get an imageObject out of the hashtable (returns null if none)
        Image image = getImage(imageName);
        if(image == null)
        {
            return(null);
        }
        else
        {
            return new ImageIcon(image);
        }
    }

    /**
     * putImage stores the imageObject under the given key in the 
     * hashtable.  If there is an object already stored under the
     * key then that object is replaced with this new one.
     * key ... key of object to be stored as imageObject
     * imageObject ... object to be stored in the hashtable
     */
    public static void putImage(String imageName, Object imageObject)
    {
        // Null names or null images are never stored, so imageExist is false for images that
        // failed to load.
        if ((imageName != null) && (imageObject != null))
            _cache.put(imageName, (Image) imageObject);
    }

    /**
     * Checks image hashtable for given key/imageName
     * @param   key key of the image
     * @returns  true if such a key exists in the hashtable.
     */
    public static boolean imageExist(ImageProvider provider)
    {
        return _cache.containsKey(provider.getImageName());
    }

    /**
     * Checks image hashtable for given key/imageName
     * @param   key key of the image
     * @returns  true if such a key exists in the hashtable.
     */
    public static boolean imageExist(ErrorObject provider)
    {
        return _cache.containsKey(provider.getImageName());
    }

   /**
    * Put an image icon under the given key.  An Image object
    * is created and then put in the image cache under the given key.
    * key - key of the image
    * img - icon to put in cache
    */
    public static void putImage( byte [] icon, String imageName ) throws MatrixException
    {
        Image img = (Image) createImage(icon);
        ImageCache.putImage(imageName, img);
    }
    
   /**
    * Create an image icon.
    */
    public static Object createImage(byte [] icon) throws MatrixException
    {
        // The bytes are passed to GifImage, and the Toolkit image is created from what get()
        // returns.
        GifImage gifImage = new GifImage( icon );
        return Toolkit.getDefaultToolkit().createImage( gifImage.get() );
    }

   /**
    * Get an image icon from resources
    */
    public static Object getResourceImage(String iconName)
    {
        try
        {
            // load class by name and cast the new instance to ImageProvider
            Class iObject = Class.forName("matrix.resource." + iconName );
            ImageProvider provider = (ImageProvider) iObject.newInstance();
            return ImageCache.getImage( provider );
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
