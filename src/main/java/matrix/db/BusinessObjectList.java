package matrix.db;

import com.calnera.jdl.bosBusinessObjectSt;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Enumeration;

import matrix.util.List;

/**
 * The BusinessObjectList is a Vector of Business Objects.
 */
public class BusinessObjectList extends List implements Transferable
{
  /**
   * Holds the class object once loaded, so the flavor initializer below calls loadClass only while
   * this is still null.
   */
  static Class businessObjectListClass;

  /**
   * Transferable data flavor for BusinessObjectList transfers.
   */
  static public final DataFlavor _dataFlavor =
      new DataFlavor(businessObjectListClass != null ? businessObjectListClass : (businessObjectListClass = loadClass("matrix.db.BusinessObjectList")),
          "MatrixBusinessObjectList");

  /**
   * Creates a list with the given initial capacity and capacity increment.
   */
  public BusinessObjectList(int initialCapacity, int capacityIncrement)
  {
    super(initialCapacity, capacityIncrement);
  }

  /**
   * Creates a list with the given initial capacity.
   */
  public BusinessObjectList(int initialCapacity)
  {
    // the list has room for initialCapacity items before it grows.
    super(initialCapacity);
  }

  /**
   * Creates a list from an array of business object structures.
   */
  BusinessObjectList(bosBusinessObjectSt[] objects)
  {
    // the list has room for all items of the array before it grows.
    super(objects.length);

    // add objects from the array into this list.
    for (int i = 0; i < objects.length; i++) {
      // Each structure is wrapped in a new BusinessObject, so the list holds BusinessObject
      // elements, never the raw structures.
      addElement(new BusinessObject(objects[i]));
    }
  }

  /**
   * Creates a list holding copies of the business objects of another list.
   * @param objects BusinessObjectList
   */
  public BusinessObjectList(BusinessObjectList objects)
  {
    // Sized to the source list so copying the elements does not make the list grow.
    super(objects.size());

    // add objects from the array into this list.
    for (Enumeration e = objects.elements(); e.hasMoreElements(); ) {
      // The cast throws ClassCastException if the source list holds anything other than a
      // BusinessObject.
      BusinessObject object = (BusinessObject)(e.nextElement());
      // Adds a new BusinessObject built from each element, so this list holds its own objects
      // rather than those of the source list.
      addElement(new BusinessObject(object));
    }
  }

  /**
   * Basic constructor.
   */
  public BusinessObjectList()
  {
    super();
  }

  /**
   * Adds a business object to the list.
   */
  public void addElement(BusinessObject obj)
  {
    super.addElement(obj);
  }

  /**
   * Gets the Business Object at index.
   * @param index
   */
  public BusinessObject getElement(int index)
  {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1, and
    // ClassCastException if the element is not a BusinessObject.
    return (BusinessObject) elementAt(index);
  }

  /**
   * Returns the data flavor.
   * @return the data flavor.
   */
  static public DataFlavor getDataFlavor()
  {
    return _dataFlavor;
  }

  /**
   * Gets the transfer data flavors.
   * @return the transfer data flavors.
   */
  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { _dataFlavor };
  }

  /**
   * Tests if a data flavor is supported
   * @return boolean
   */
  public boolean isDataFlavorSupported(DataFlavor f)
  {
    // Only the one flavor is accepted; a null flavor yields false here.
    return(_dataFlavor.equals(f));
  }

  /**
   * Gets the transfer data.
   * @return this list.
   * @exception UnsupportedFlavorException
   */
  public Object getTransferData(DataFlavor f)
               throws UnsupportedFlavorException
  {
    // Unlike isDataFlavorSupported, a null flavor here throws NullPointerException.
    if (! f.equals(_dataFlavor)) {
      throw new UnsupportedFlavorException(f);
    }
    // The list itself is returned, so the receiver shares it and sees any later changes.
    return this;
  }

  /**
   * Returns the object ids of the business objects in the list.
   */
  String[] getObjectIds()
  {
    // An empty list gives an empty array, not null.
    String objectIds[] = new String[size()];

    BusinessObjectItr boi = new BusinessObjectItr(this);
    for (int i = 0; i < size(); i++) {
      BusinessObject b = getElement(i);
      objectIds[i] = b.getObjectId();
    }
    return objectIds;
  }

  static Class loadClass(String className)
  {
    try {
      // Any ClassNotFoundException becomes a NoClassDefFoundError, so a failure surfaces while the
      // class is being initialized.
      return Class.forName(className);
    } catch ( ClassNotFoundException e ) {
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}
