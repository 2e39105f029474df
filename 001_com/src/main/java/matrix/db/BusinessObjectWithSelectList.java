package matrix.db;

import com.calnera.jdl.bosSelectObjectsSt;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Enumeration;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * The BusinessObjectWithSelectList is a Vector of Business Objects With
 * Select data.
 */
public class BusinessObjectWithSelectList extends List implements Transferable
{
  /**
   * Holds the class object once loaded, so the flavor initializer below calls loadClass only while
   * this is still null.
   */
  static Class businessObjectWithSelectListClass;

  /**
   * Transferable data flavor for BusinessObjectWithSelectList transfers.
   */
  static public final DataFlavor _dataFlavor =
      new DataFlavor(businessObjectWithSelectListClass != null ? businessObjectWithSelectListClass :
               (businessObjectWithSelectListClass = loadClass("matrix.db.BusinessObjectWithSelectList")),
               "MatrixBusinessObjectWithSelectList");

  /**
   * BusinessObjectWithSelectList constructor.
   *
   * Creates a list with the given initial capacity and capacity increment.
   */
  public BusinessObjectWithSelectList(int initialCapacity, int capacityIncrement)
  {
    super(initialCapacity, capacityIncrement);
  }

  /**
   * Constructor for BusinessObjectWithSelectList.
   *
   * The list contains room for initialCapacity items before growing.
   */
  public BusinessObjectWithSelectList(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
   * Constructor for BusinessObjectWithSelectList.
   */
  BusinessObjectWithSelectList(bosSelectObjectsSt objects)
                        throws MatrixException
  {
    // Sized to the incoming structure count, so adding the objects does not make the list grow.
    super(objects.list.length);

    for (int i = 0; i < objects.list.length; i++) {
      // Every object gets the shared string table, since its select keys and values are indexes
      // into that table.
      addElement(new BusinessObjectWithSelect(objects.strings, objects.list[i]));
    }
  }

  /**
   * Constructor
   */
  public BusinessObjectWithSelectList(BusinessObjectWithSelectList objects)
                        throws MatrixException
  {
    // Sized to the source list so copying the elements does not make the list grow.
    super(objects.size());

    // add objects from the array into this list.
    for (Enumeration e = objects.elements(); e.hasMoreElements(); ) {
      BusinessObjectWithSelect object = (BusinessObjectWithSelect)(e.nextElement());
      // The copy gets a new object, but that object shares its select keys, values and types with
      // the source element, so changes to those collections show in both.
      addElement(new BusinessObjectWithSelect(object));
    }
  }

  /**
   * Constructor
   */
  public BusinessObjectWithSelectList()
  {
    super();
  }

  /**
   * Adds a business object with select to the list.
   */
  public void addElement(BusinessObjectWithSelect obj)
  {
    super.addElement(obj);
  }

  /**
   * Gets the BusinessObjectWithSelect element at a specified index.
   * @param index the index to get the BusinessObjectWithSelect element at.
   * @return the BusinessObjectWithSelect element at the requested index.
   */
  public BusinessObjectWithSelect getElement(int index)
  {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1.
    return (BusinessObjectWithSelect) elementAt(index);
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
   * Returns the transfer data flavors.
   * @return the data flavors which can be transfered.
   */
  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { _dataFlavor };
  }

  /**
   * Checks if a data flavor is supported.
   * @param f the dataflavor to check.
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
    // A null flavor throws NullPointerException here.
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

    BusinessObjectWithSelectItr boi = new BusinessObjectWithSelectItr(this);
    for (int i = 0; i < size(); i++) {
      BusinessObjectWithSelect b = getElement(i);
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
