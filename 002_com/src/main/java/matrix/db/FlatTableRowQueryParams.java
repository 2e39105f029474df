package matrix.db;

import com.calnera.jdl.bosFlatTableQueryParamsSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Fluent query parameters for flattable rows. Every setter returns this so calls can be chained.
 * The two id lists start as StringList.EMPTY, so the getters never return null.
 */
public class FlatTableRowQueryParams
    extends QueryParamsBase<FlatTableRowQueryParams>
{

    /**
     * Holds flattable type name string.
     */
    protected String _flatTableTypeName = "";

    /**
     * Holds flattable rowuuid list.
     */
    protected StringList _rowuuids = StringList.EMPTY;

    /**
     * Holds flattable mrowuuid list.
     */
    protected StringList _mrowuuids = StringList.EMPTY;

    /**
     * Holds flattable scope type.
     */
    protected FlatTableRow.TableScope _tableScope = FlatTableRow.TableScope.SINGLESCOPE;


    /**
     * Creates a FlatTableRowQueryParams object.
     **/

    public static FlatTableRowQueryParams getParams()
    {
        return new FlatTableRowQueryParams();
    }

    /**
     * Returns the name of the Flattable to query.
     **/
    public String getFlatTableName()
    {
        return _flatTableTypeName;
    }

    /**
     * Sets the flattable type name.
     */
    public FlatTableRowQueryParams setFlatTableName(String aTypeName)
    {
        _flatTableTypeName = aTypeName;
        return this;
    }

    /**
     * Gets the current table scope setting of this object.
     */
    public FlatTableRow.TableScope getTableScope()
    {
        return _tableScope;
    }

    /**
     * Sets the table scope for query.
     */
    public FlatTableRowQueryParams setTableScope(FlatTableRow.TableScope aScope)
    {
        _tableScope = aScope;
        return this;
    }

    /**
     * Gets the current rowuuid list.
     */
    public StringList getRowuuids()
    {
        return _rowuuids;
    }

    /**
     * Sets a string list of row id constraints.
     */
    public FlatTableRowQueryParams setRowuuids(StringList aList)
    {
        // A null list is normalised through checkForNull, so the iterator can call size() without
        // a null check.
        _rowuuids = StringList.checkForNull(aList);
        return this;
    }


    /**
     * Gets the current mrowuuid list.
     */
    public StringList getMrowuuids()
    {
        return _mrowuuids;
    }

    /**
     * Sets a string list of mrow id constraints.
     */
    public FlatTableRowQueryParams setMrowuuids(StringList aList)
    {
        // Same null normalisation as setRowuuids. Setting this together with row ids makes exec
        // fail in validateParams.
        _mrowuuids = StringList.checkForNull(aList);
        return this;
    }


    /**
     * Executes the query according to the parameters set and returns an
     * iterator that can traverse through the results.
     *
     * @param ctx
     *            the current context
     * @return An iterator for the results set
     * @throws MatrixException
     *             if the initial server call fails
     **/

    public FlatTableRowQueryIterator exec(Context ctx)
            throws MatrixException
    {
        try {
            // The constructor runs init, so a parameter conflict or a first-page failure surfaces
            // here, rethrown as a MatrixException.
            return new FlatTableRowQueryIterator(ctx , this);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Maps the FlatTableRowQueryParams object to bosFlatTableQueryParams data
     * structure.
     */
    public bosFlatTableQueryParamsSt getBosFlatTableQueryParams() {
        // Copies only the query-mode settings. The id lists, select statements and orderbys are
        // passed to start separately.
        bosFlatTableQueryParamsSt bqp = new bosFlatTableQueryParamsSt();
        bqp.limit = _findLimit;
        bqp.flatTableTypeName = _flatTableTypeName;
        // The scope's int value is narrowed to short to fit the server structure field.
        bqp.kind = (short) _tableScope.getValue();
        bqp.where = getWhereExpression();
        bqp.whereValues = _whereParams.toStringArray();
        bqp.substituteIndxName = _substitute;
        bqp.caseSensitiveOverride = _caseSensitiveOverride;
        bqp.checkWhereParams = _checkWhereParams;
        return bqp;
    }


}
