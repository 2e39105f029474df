/*
 * Holds RelationshipType elements in the inherited List and lets the whole list be passed through
 * AWT data transfer under one flavor built from this class. getTransferData returns this same
 * instance.
 */
package matrix.db;

import com.calnera.jdl.bosRelationshipTypeSt;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import matrix.util.List;

public class RelationshipTypeList extends List implements Transferable
{
  public static final DataFlavor _dataFlavor = 
    new DataFlavor (RelationshipTypeList.class,
                    "MatrixRelationshipTypeList");

  public RelationshipTypeList(int size, int growBy)
  {
    super (size, growBy);
  }

  public RelationshipTypeList(int size)
  {
    super (size);
  }

  public RelationshipTypeList()
  {
    super ();
  }

  /**
   * Wraps each listing struct in a list-built RelationshipType, in array order.
   */
  RelationshipTypeList(bosRelationshipTypeSt[] types)
  {
    super(types.length);

    for (int i = 0; i < types.length; i++)
      this.addElement(new RelationshipType(types[i]));
  }

  public void addElement(RelationshipType e)
  {
    super.addElement(e);
  }

  public static DataFlavor getDataFlavor()
  {
    return _dataFlavor;
  }

  public DataFlavor[] getTransferDataFlavors ()
  {
    return new DataFlavor[] { _dataFlavor };
  }

  public boolean isDataFlavorSupported (DataFlavor flavor)
  {
    return _dataFlavor.equals(flavor);
  }

  /**
   * Hands out the list itself, so the receiver shares the same elements and can change them.
   */
  public Object getTransferData (DataFlavor flavor)
    throws UnsupportedFlavorException
  {
    if (flavor.equals(_dataFlavor))
    {
      return this;
    }
    else
    {
      throw new UnsupportedFlavorException(flavor);
    }
  }


  /**
   * Scans the list in order and returns the first element whose name equals the argument, or null
   * when none matches.
   */
  public RelationshipType find(String name)
  {
    RelationshipType found = null;
    RelationshipTypeItr itr = new RelationshipTypeItr(this);

    while(itr.next())
    {

      if (name.equals(itr.obj().getName()))
      {
        found = itr.obj();
        break;
      }
    }

    return found;
  }

}
