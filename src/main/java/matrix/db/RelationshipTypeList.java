package matrix.db;

import com.calnera.jdl.bosRelationshipTypeSt;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import matrix.util.List;

/**
 * A list of RelationshipType.
 * @see RelationshipType
 */
public final class RelationshipTypeList
    extends List<RelationshipType>
    implements Transferable
{
    /**
     * DataFlavor for RelationshipTypeList
     */
    static public final DataFlavor _dataFlavor =
        new DataFlavor(RelationshipTypeList.class,
                       "MatrixRelationshipTypeList");

    /**
     * Constructs an empty list; the arguments are ignored.
     * @param capacity the list capacity
     * @param incr the list increment
     */
    public RelationshipTypeList(int capacity, int incr)
    {
    }

    /**
     * Constructs an empty list; the argument is ignored.
     * @param capacity the list capacity
     */
    public RelationshipTypeList(int capacity)
    {
    }

    /**
     * Constructs an empty list of RelationshipType.
     */
    public RelationshipTypeList()
    {
    }

    /**
     * Wraps each struct, so every element comes out list-built with its side data copied. A null
     * array throws NullPointerException.
     */
    RelationshipTypeList(bosRelationshipTypeSt[] structs)
    {
        for (int i = 0; i < structs.length; i++)
            add(new matrix.db.RelationshipType(structs[i]));
    }

    /**
     * Retrieves the data flavor for this list.
     * @return custom DataFlavor for RelationshipTypeList
     */
    static public DataFlavor getDataFlavor()
    {
      return _dataFlavor;
    }

    /**
     * Retrieves the transfer data flavors.
     * @return custom DataFlavor (only one for RelationshipTypeList)
     */
    @Override
    public DataFlavor[] getTransferDataFlavors()
    {
      // A new array is made on each call, so callers cannot change the supported flavors.
      return new DataFlavor[] { _dataFlavor };
    }

    /**
     * Retrieves if a certain data flavor is supported.
     * @param flavor the DataFlavor
     * @return <code>true</code> for RelationshipTypeList <code>false</code>
     * for the rest.
     */
    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
      if (_dataFlavor.equals(flavor))
        return true;
      else
        return false;
    }

    /**
     * Retrieves data for a provided DataFlavor.
     * @param flavor the DataFlavor
     * @return data
     * @throws UnsupportedFlavorException if a non-supported flavor
     */
    @Override
    public Object getTransferData(DataFlavor flavor)
    throws UnsupportedFlavorException
    {
      // Returns this list itself, not a copy, so the receiver shares it with the sender.
      if (flavor.equals(_dataFlavor))
        return this;
      else
        throw new UnsupportedFlavorException(flavor);
    }

    /**
     * Finds a relationship type given the name.
     * @param name the relationship type name
     * @return RelationshipType
     */
    public RelationshipType find(String name)
    {
        // Matches on the type name. Not finding it is left to _find's behaviour.
        return _find(name);
    }


    /**
     * Creates a populated list of RelationshipType.
     * @param structs array of internal representation of RelationshipType
     * @return the newly created list
     */
    public static RelationshipTypeList create(bosRelationshipTypeSt [] structs)
    {
        RelationshipTypeList list = new RelationshipTypeList();
        
        for (bosRelationshipTypeSt struct : structs) {
            // Same result as the struct-array constructor, built through a public factory.
            list.add(new RelationshipType(struct));
        }

        return list;
    }


}
