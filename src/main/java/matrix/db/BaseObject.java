package matrix.db;

import com.calnera.jdl.bosBaseObject;

import matrix.util.MatrixException;

/**
 * This class is the base class for business objects, relationships and vaults.
 */
public abstract class BaseObject extends ErrorObject 
{
  /** 
   * Create an empty BaseObject instance.
   */
  public BaseObject() {}

  /** 
   * Creates a BaseObject instance for the specified name.
   * @param name The name of the object to create.
   */
  public BaseObject(String name) { super(name); }
  
  /** 
   * Gets the image/icon for the bus object.
   * @return The icon for the business object.
   */
  public byte[] getIcon() 
    throws MatrixException {
    // Any failure, including the cast or a null handle, surfaces as a MatrixException with the
    // original message.
    try {
      bosBaseObject obj = (bosBaseObject)getObject();
      return obj.get_icon();
    } catch(Exception e) {
      // Uses getMessage(), unlike the toString() used elsewhere in this package, so the exception
      // class name is not included.
      throw new MatrixException(e.getMessage());
    }
  }
}

// BaseObject.java ends here.
