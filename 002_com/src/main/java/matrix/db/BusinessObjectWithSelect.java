package matrix.db;

import com.calnera.jdl.bosSelectArraySt;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;

/**
 * <code>BusinessObjectWithSelect</code> associates the results of a Select statement with
 * a particular object in the Matrix Database.
 */

public final class BusinessObjectWithSelect
    extends BusinessObject
    implements ObjectWithSelect
{
   ObjectWithSelectDataHolder _objWithSelect;
   
   BusinessObjectWithSelect(String []    selectNames,
                            bosSelectArraySt selectArray)
   throws MatrixException
   {
       // By default the select values are kept along with the names.
       this(selectNames, selectArray, true);
   }

    BusinessObjectWithSelect(String []    selectNames,
            bosSelectArraySt selectArray, boolean includeData)
    throws MatrixException
    {
        // The object ID comes from the select result itself.
        super(selectArray.id);

        _objWithSelect = new ObjectWithSelectDataHolder(ObjectWithSelect.Kind.BUSINESS_OBJECT,
                                                        selectNames,
                                                        selectArray, includeData);

    }

    /**
     * Copy constructor
     */
    public BusinessObjectWithSelect(BusinessObjectWithSelect objWithSel)
        throws MatrixException
    {
        super(objWithSel.getObjectId());
        // The data holder is copied rather than shared, so changing the copy's select data leaves
        // the source unchanged.
        _objWithSelect = objWithSel._objWithSelect.copy();
    }

    /**
     * Provides the underlying data holder for this object.
      */
    public ObjectWithSelectDataHolder getSelectHolder()
    {
        return _objWithSelect;
    }

    /**
     * Retrieves the value of the specified Select Expression which
     * is associated with this Business Object.
     * @param expr the Select expression (name or definition) whose
     * value is to be returned.
     * @return the value of the Select Expression.
     */
    public String getSelectData(String expr)
    {
        return getSelectHolder().getSelectData(expr);
    }
}
