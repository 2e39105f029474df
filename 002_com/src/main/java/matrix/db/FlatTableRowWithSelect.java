/*
 * Wraps one flat table row from a select query: the superclass keeps the row's id, and a holder
 * built from the field names and the row's data keeps its selected values, which getSelectData
 * looks up through getSelectHolder.
 */
package matrix.db;

import com.calnera.jdl.bosSelectArraySt;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;

public final class FlatTableRowWithSelect
    extends FlatTableRow
    implements ObjectWithSelect
{
    ObjectWithSelectDataHolder _objWithSelect;

    FlatTableRowWithSelect(String[] fields, bosSelectArraySt flatTableRowData)
        throws MatrixException
    {
        super(flatTableRowData.id);
        // The same fields array, the result page's select strings, is passed for every row built
        // from that page.
        _objWithSelect = new ObjectWithSelectDataHolder(ObjectWithSelect.Kind.FLATTABLE_ROW,
                                                         fields, flatTableRowData, false);
    }

    public FlatTableRowWithSelect(FlatTableRowWithSelect source) throws MatrixException
    {
        super(source.getRowUUID());
        _objWithSelect = source._objWithSelect.copy();
    }


    @Override
    public ObjectWithSelectDataHolder getSelectHolder()
    {
        return _objWithSelect;
    }

    @Override
    public String getSelectData(String aQuery) {
        return getSelectHolder().getSelectData(aQuery);
    }


}
