/*
 * Client handle for one flat table row, identified by table type, row uuid and table kind. It
 * selects values from the row and locks rows for update. A server-side row object is allocated on
 * first use and cached through the inherited object slot, so select and the instance lockForUpdate
 * share it. The static lockForUpdate instead locks several rows of one type in a single call on
 * the context's interface. Lock results come back as client task lists added to the context, and
 * failures are rethrown as MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosSelectObjectsSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class FlatTableRow extends ErrorObject<FlatTableRow> {

    /**
     * Type and kind stay null here; set them before lockForUpdate, which reads the kind's numeric
     * value.
     */
    public FlatTableRow(String rowuuid) {
        super();
	_rowUUID = rowuuid;
    }

    public FlatTableRow(String tableType, String rowuuid, TableKind tableKind) {
        super();
	_rowUUID = rowuuid;
	_tableType = tableType;
	_tableKind = tableKind;
    }

    public String getTableType() {
        return _tableType;
    }

    public void setTableType(String pType) {
       _tableType = pType;
    }

    public String getRowUUID() {
        return _rowUUID;
    }

    public void setRowUUID(String pRowUUID) {
       _rowUUID = pRowUUID;
    }

    public TableKind getTableKind() {
        return _tableKind;
    }

    public void setTableKind(TableKind pTableKind) {
       _tableKind = pTableKind;
    }

    /**
     * Allocates the server row object only when none is cached, then stores it with setObject so
     * later calls reuse the same instance.
     */
    private bosFlatTableRow getFlatTableRow(Context context) throws Exception {
        bosFlatTableRow flattableRow = (bosFlatTableRow)getObject();
        if (flattableRow == null) {
            flattableRow = context.getInterface().allocFlatTableRow(context.getSession());
            setObject(flattableRow);
        }
        return flattableRow;
    }

    public FlatTableRowWithSelect select(Context context, TableScope tableScope, StringList selectList, boolean fetchRows) throws MatrixException {
      try {
            bosFlatTableRow flattableRow = getFlatTableRow(context);
            // Sends the scope's numeric value, so DETAILSCOPE sends 4; fetchRows is passed through
            // unchanged.
            bosSelectObjectsSt selectObjectsSt = flattableRow.select(context.getSession(), _tableType, _rowUUID, tableScope.getValue(), selectList.toStringArray(), fetchRows);

            // Only the first entry of the returned list is wrapped, together with the returned
            // strings; type and kind are then copied from this row.
            FlatTableRowWithSelect flattableRowWithSelect = new FlatTableRowWithSelect(selectObjectsSt.strings,selectObjectsSt.list[0]);
            flattableRowWithSelect.setTableType(getTableType());
	    flattableRowWithSelect.setTableKind(getTableKind());
	    return flattableRowWithSelect;
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    public void open(Context context) throws MatrixException
    {
         // Always fails; a flat table row cannot be opened through this handle.
         throw new MatrixException("not implemented");
    }

    protected String getClassName()
    {
        return "flattablerow";
    }
    /**
     * Lock a FlatTableRow for updating.
     * @param context the context to use.
     */
    public void lockForUpdate(Context context) throws MatrixException {
        try {
            bosFlatTableRow  flattableRow= getFlatTableRow(context);
            bosClientTaskSt[] st= flattableRow.lockForUpdate(context.getSession(),getTableType(),getTableKind().getValue(),getRowUUID());
            context.addClientTasks(new ClientTaskList(st));
        }
        catch (Exception ex) {
            // On failure the context's client task update is posted before the error is rethrown,
            // as in the static variant.
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    /**
     * Locks every given row of one table type and kind in one call, without allocating a per-row
     * server object.
     */
    public static void lockForUpdate(Context context, String pFlatTableTypeName, TableKind pTableKind, String[] ppFlatTableRowUUIDs) throws MatrixException {
        try {
            bosClientTaskSt[] st= context.getInterface().lockFlatTableRowForUpdate(context.getSession(),pFlatTableTypeName,pTableKind.getValue(),ppFlatTableRowUUIDs);
            context.addClientTasks(new ClientTaskList(st));
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }


    private String _tableType;
    private String _rowUUID;
    private TableKind _tableKind;

    /*
     * Table kind constants
     */
    public enum TableKind
    {
        /**
         * The server gets these numbers, not the ordinals: 1, 3 and 4, with no 2.
         */
        SINGLEKIND  ( 1 ),   //!< plain table with no column references
        MASTERKIND  ( 3 ),  //!< master "header" table for a set of details
        DETAILKIND  ( 4 );  //!< details "row" linked to a known master kind

        private int _value;

        TableKind(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    };

    /**
     * TableScopes.
     */
    public enum TableScope
    {
        /**
         * select sends these numbers, 1 to 4, to the server through getValue.
         */
        SINGLESCOPE  ( 1 ),  //!< plain single tableRow
        VIEWSCOPE    ( 2 ),  //!< viewable tableRow
        MASTERSCOPE  ( 3 ),  //!< master linked to detail tables
        DETAILSCOPE  ( 4 );  //!< detail linked to master table

        private int _value;

        TableScope(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    };

}
