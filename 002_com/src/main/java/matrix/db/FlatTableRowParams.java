package matrix.db;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Class for holding parameters for creating, modifying or deleting a FlatTableRow.
 *
 */
public class FlatTableRowParams {
    protected String _flatTableTypeName;
    protected FlatTableRow.TableKind _tableKind;
    protected String _rowuuid;
    protected String _masterRowuuid;
    protected Map<String, String> _columns;
    protected String _assert;

    protected FlatTableRowParams() {
        _flatTableTypeName = "";
        _tableKind = FlatTableRow.TableKind.SINGLEKIND;
        _rowuuid = "";
        _masterRowuuid = "";
        // A HashMap, so the order of columns in the generated commands is not fixed.
        _columns = new HashMap<String, String>();
        _assert = "";
    }

    /**
     * Returns an instance of FlatTableRowParams.
     *
     * @return a new FlatTableRowParams
     */
    public static FlatTableRowParams getParams() {
        return new FlatTableRowParams();
    }

    /**
     * set FlatTableType
     *
     * @param flatTableTypeName
     * @return this FlatTableRowParams
     */
    public FlatTableRowParams setFlatTableTypeName(String flatTableTypeName) {
        _flatTableTypeName = flatTableTypeName;
        return (this);
    }

    /**
     * Get the FlatTableType associated with this FlatTableRowParams
     * @return the flat table type name
     */
    public String getFlatTableTypeName() {
        return _flatTableTypeName;
    }

    public FlatTableRow.TableKind getTableKind() {
        return _tableKind;
    }

    /**
     * set FlatTableKind
     *
     * @param kind
     * @return this FlatTableRowParams
     */

    public FlatTableRowParams setTableKind(FlatTableRow.TableKind kind) {
        _tableKind = kind;
        return (this);
    }

    public String getRowuuid() {
        return _rowuuid;
    }

    public FlatTableRowParams setRowuuid(String rowuuid) {
        _rowuuid = rowuuid;
        return (this);
    }

    public String getMasterRowuuid() {
        return _masterRowuuid;
    }

    public FlatTableRowParams setMasterRowuuid(String masterRowuuid) {
        _masterRowuuid = masterRowuuid;
        return (this);
    }

    public String getAssert() {
        return _assert;
    }

    public FlatTableRowParams setAssert(String assr) {
        _assert = assr;
        return (this);
    }

    /**
     * Replaces the map by reference. Later addColumn calls write into the caller's map.
     */
    public void setColumns(Map<String, String> columns) {
        _columns = columns;
    }

    /**
     * sets Column
     *
     * @param colName
     * @param colValue
     * @return this FlatTableRowParams
     */
    public FlatTableRowParams addColumn(String colName, String colValue) {
        _columns.put(colName, colValue);
        return (this);
    }

    /**
     * Returns the MQL add command for this set of parameters.
     *
     * @return the MQL add command
     */
    public String getMqlAddString() {
        // The rowuuid column is skipped because the UUID is given separately from _rowuuid. Modify
        // keeps every column.
        StringList sl = (StringList) _columns.entrySet().stream()
                .filter(column -> !"rowuuid".equals(column.getKey()))
                .map(e -> String.format("%s %s", e.getKey(), quoteValue(e.getValue())))
                .collect(Collectors.toCollection(StringList::new));
        String attributes = sl.join(" ");
        String rowuuidStr = _rowuuid.isEmpty() ? ""
                : String.format("%s %s", "rowuuid", _rowuuid);

        // For example, type T, MASTERKIND, no UUIDs and column a=x give "add flattablerow T
        // master  a 'x'". Empty parts leave extra spaces.
        return String.format("add flattablerow %s %s %s %s %s", _flatTableTypeName, rowuuidStr, getTableKindStr(),
                _masterRowuuid, attributes);
    }

    /**
     * Returns the MQL modify command for this set of parameters.
     *
     * @return the MQL modify command
     */
    public String getMqlModifyString() {
        StringList sl = (StringList) _columns.entrySet().stream()
                .map(e -> String.format("%s %s", e.getKey(), quoteValue(e.getValue())))
                .collect(Collectors.toCollection(StringList::new));
        String attributes = sl.join(" ");
        // The assert clause is added only when the text is non-empty.
        String assertStr = _assert.length() > 0 ? "assert \"" + _assert + "\"" : "";

        return String.format("mod flattablerow %s %s %s %s %s %s ", _flatTableTypeName, _rowuuid, getTableKindStr(),
                _masterRowuuid, attributes, assertStr);
    }

    /**
     * Returns the MQL Delete command
     *
     * @return the MQL delete command
     */
    public String getMqlDeleteString() {

        return String.format("delete flattablerow %s %s %s ", _flatTableTypeName, _rowuuid, getTableKindStr());
    }

    /**
     * get the table kind keyword used in the MQL commands
     *
     * @return "master", "detail" or an empty string
     */
    private String getTableKindStr() {
        String tableKindStr = "";

        // A null kind throws here. SINGLEKIND and any other kind add no keyword.
        switch (_tableKind) {
            case MASTERKIND:
                tableKindStr = "master";
                break;

            case DETAILKIND:
                tableKindStr = "detail";
                break;

            default:
                tableKindStr = "";
        }
        return (tableKindStr);
    }

    /**
     * Quotes a column value for the MQL commands, using double quotes when it contains an apostrophe.
     *
     * @param value
     * @return the quoted value
     */
    private static String quoteValue(String value) {
        // A null value becomes the text null. A value with an apostrophe goes in double quotes:
        // O'Neil gives "O'Neil", while abc gives 'abc'.
        String v = String.valueOf(value);
        return v.indexOf('\'') >= 0 ? "\"" + v + "\"" : "'" + v + "'";
    }

    /**
     * Creates the row.
     *
     * @param ctx
     * @return the created FlatTableRow
     * @throws MatrixException
     */
    public FlatTableRow create(Context ctx) throws MatrixException {
        String cmd = getMqlAddString();
        // Asks the server to print the new row's UUID so exec returns it.
        cmd += " select rowuuid dump";
        String rowuuidStr = MQLCommand.exec(ctx, cmd);
        return new FlatTableRow(_flatTableTypeName, rowuuidStr, _tableKind);
    }

    public FlatTableRowWithSelect create(Context ctx, StringList selectable) throws MatrixException {
        String cmd = getMqlAddString();
        cmd += " select rowuuid dump";
        String rowuuidStr = MQLCommand.exec(ctx, cmd);
        // Unlike the other create, this one stores the new UUID, so later modify, delete or lock
        // calls on these params target the new row.
        _rowuuid = rowuuidStr;

        // The select scope follows the table kind: master to MASTERSCOPE, detail to DETAILSCOPE,
        // otherwise SINGLESCOPE.
        FlatTableRow.TableScope tableScope = FlatTableRow.TableScope.SINGLESCOPE;
        if(_tableKind == FlatTableRow.TableKind.MASTERKIND){
            tableScope = FlatTableRow.TableScope.MASTERSCOPE;
        } else if(_tableKind == FlatTableRow.TableKind.DETAILKIND){
            tableScope = FlatTableRow.TableScope.DETAILSCOPE;
        }

        return new FlatTableRow(_flatTableTypeName, rowuuidStr, _tableKind).select(ctx, tableScope, selectable, false);
    }

    /**
     * Modifies the row and selects the given selectables from it.
     * @param ctx
     * @param selectable
     * @return the selected row
     * @throws MatrixException
     */
    public FlatTableRowWithSelect modify(Context ctx, StringList selectable) throws MatrixException {
        // The row is reselected by the UUID held before the command runs.
        String oldRowUuid =  _rowuuid;
        String cmd = getMqlModifyString();
        MQLCommand.exec(ctx, cmd);

        FlatTableRow.TableScope tableScope = FlatTableRow.TableScope.SINGLESCOPE;
        if(_tableKind == FlatTableRow.TableKind.MASTERKIND){
            tableScope = FlatTableRow.TableScope.MASTERSCOPE;
        } else if(_tableKind == FlatTableRow.TableKind.DETAILKIND){
            tableScope = FlatTableRow.TableScope.DETAILSCOPE;
        }

        return new FlatTableRow(_flatTableTypeName, oldRowUuid, _tableKind).select(ctx, tableScope, selectable, false);
    }

    /**
     * Deletes a Row
     *
     * @param ctx
     * @throws MatrixException
     */
    public void delete(Context ctx) throws MatrixException {
        String cmd = getMqlDeleteString();
        MQLCommand.exec(ctx, cmd);
    }

    /**
     * Locks the Row
     *
     * @param ctx
     * @throws MatrixException
     */
    public void lockForUpdate(Context ctx) throws MatrixException {
      new FlatTableRow(_flatTableTypeName,_rowuuid,_tableKind).lockForUpdate(ctx);
    }
}
