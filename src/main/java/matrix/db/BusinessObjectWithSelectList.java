/*
 * Holds business objects paired with their select results and offers the list for drag-and-drop or
 * clipboard transfer under a single data flavor. Elements come either from a server select result
 * or from another list of the same kind. Copies from another list go element by element through
 * the copy constructor, so each new element gets a holder made by copy() rather than the source
 * element's own holder.
 */
package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsSt;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import matrix.util.List;
import matrix.util.MatrixException;

public final class BusinessObjectWithSelectList
    extends List<BusinessObjectWithSelect>
    implements Transferable
{
    public static final DataFlavor _dataFlavor =
        new DataFlavor(
            BusinessObjectWithSelectList.class, "MatrixBusinessObjectWithSelectList");

    /**
     * @deprecated the arguments are ignored.
     */
    @Deprecated
    public BusinessObjectWithSelectList(int size, int incrementSize)
    {
    }

    public BusinessObjectWithSelectList(int size)
    {
        super(size);
    }
    
    /**
     * Each entry of selectObjects.list becomes one element, and every element receives the same
     * selectObjects.strings array as its select names.
     */
    BusinessObjectWithSelectList( bosSelectObjectsSt selectObjects )
    throws MatrixException
    {
        for( bosSelectArraySt  selectArray : selectObjects.list )
        {
            add( new BusinessObjectWithSelect(selectObjects.strings, selectArray) );
        }
    }

    /**
     * Copy constructor
     */
    public BusinessObjectWithSelectList(BusinessObjectWithSelectList objWithSelList)
        throws MatrixException
    {
        addAll(objWithSelList);
    }

    public BusinessObjectWithSelectList()
    {
    }

    public static DataFlavor getDataFlavor()
    {
        return _dataFlavor;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { _dataFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        return _dataFlavor.equals(flavor);
    }

    /**
     * Returns this very list, not a snapshot, so a receiver sees any later change made to it.
     */
    public Object getTransferData(DataFlavor flavor)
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
     * Result index i holds the object ID of element i; an empty list gives an empty array.
     */
    String [] getObjectIds()
    {
        String [] oids = new String[size()];
        for( int myIdx = 0; myIdx < oids.length; myIdx ++)
        {
            oids[myIdx] = ((BusinessObject)get(myIdx)).getObjectId();
        }
        return oids;
    }
    /**
     * Adds all Business Objects from the specified list
     * to that of this one.
     */
    public void addAll(BusinessObjectWithSelectList objWithSelList)
        throws MatrixException
    {
        for( BusinessObjectWithSelect  objWithSelArray : objWithSelList.getTypedList() )
        {
            add( new BusinessObjectWithSelect(objWithSelArray) );
        }
    }
    /**
     * Works like the select-result constructor but appends after any elements already present.
     */
    void addAll( bosSelectObjectsSt selectObjects )
    throws MatrixException
    {
        for( bosSelectArraySt selectArray : selectObjects.list )
        {
            add( new BusinessObjectWithSelect(selectObjects.strings, selectArray) );
        }
    }
}
