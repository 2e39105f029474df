package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosRelInstanceSt;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosTableAttrbSt;
import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableColumnSt;
import com.calnera.jdl.bosTableDataSt;
import com.calnera.jdl.bosTableEditAttrSt;
import com.calnera.jdl.bosTableEditDescriptionSt;
import com.calnera.jdl.bosTableRelationSt;
import com.calnera.jdl.bosTableSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Thin java wrapper for a Business Object Table definition.
 *
 */
public final class Table extends WorkspaceObject
{
    private static final long serialVersionUID = 1L;
    private bosTableAttrbSt _attribs = null;
    private Role _role = null;
    private TableColumnList _columns = null;

    /**
     * Constructor
     *
     */
    public Table(Role role, String name)
    {
        super(name);
        setActive(false);
        setDerived("");
        _role = role;
    }

    /**
     * Builds the wrapper from a server structure, copying its column array into a new
     * TableColumnList.
     */
    Table(Role role, bosTableSt table)
    {
        super(table.tableName);
        setActive(table.isActive);
        setDerived(table.derived);
        _role = role;
        _columns = new TableColumnList(table.columns);
    }

    /**
     * Copy Constructor
     *
     */
    public Table(Table table)
    {
        super(table.getName());
        setActive(table.isActive());
        setDerived(table.getDerived());
        _role = table._role;
    }

    /**
     * Returns the columns of the table
     *
     */
    public TableColumnList getTableColumns()
    {
        return getTableColumns(false);
    }

    /**
     * If <code>all == true</code>, returns all of the columns of the table;
     *  otherwise returns non-hidden only.
     *
     */
    public TableColumnList getTableColumns(boolean all)
    {
        if (all)
            return _columns;

        TableColumnList acolumns = new TableColumnList(_columns.size());
        for (TableColumnItr iter = new TableColumnItr(_columns); iter.next(); ) {
            TableColumn column = iter.obj();
            // Inside the loop all is always false, so this reduces to skipping hidden columns.
            if ( ((all) || ((!all) && !column.isHidden()) ) )
                acolumns.add(column);
        }

        return acolumns;
    }

    /**
     * Set table's columns to the passed in value.
     *
     */
    public void setTableColumns(TableColumnList columns)
    {
        if (_columns != null) {
            _columns = null;
        }

        _columns = new TableColumnList(columns.size());
        for (TableColumnItr iter = new TableColumnItr(columns); iter.next(); ) {
            TableColumn column = iter.obj();
             _columns.add(column);
        }
    }

    /**
     * Creates a table in the database.
     *
     * @param context Context
     */
    @Override
    public void create(Context context)
        throws MatrixException
    {
        try {
            bosTableSt table = new bosTableSt();
            
            table.tableName = getName();
            table.isActive = isActive();
            table.derived = getDerived();
            // Array size matches the column count so the loop index j fills it exactly; _columns
            // must not be null here.
            table.columns = new bosTableColumnSt[_columns.size()];

            int j = 0;
            for (TableColumnItr iter = new TableColumnItr(_columns); iter.next(); ) {
                TableColumn column = iter.obj();
                table.columns[j] = new bosTableColumnSt();

                table.columns[j].label         = column.getLabel();
                table.columns[j].expression    = column.getExpression();
                table.columns[j].sortprogram   = column.getSortProgram();
                table.columns[j].sorttype      = column.getSortType();

                table.columns[j].isAttribute   = column.isAttribute();
                table.columns[j].usesBO        = column.usesBusinessObject();

                table.columns[j].autoheight    = column.hasAutoHeight();
                table.columns[j].autowidth     = column.hasAutoWidth();
                table.columns[j].width         = column.getWidth();
                table.columns[j].height        = column.getHeight();
                table.columns[j].minheight     = column.getMinimumHeight();
                table.columns[j].minwidth      = column.getMinimumWidth();
               
                table.columns[j].editable      = column.isEditable();
                table.columns[j].isHidden      = column.isHidden();
                table.columns[j].multiLine     = column.isMultiLine();

                table.columns[j].hasChoices    = column.hasChoices();
                // Choices are always sent empty; column choice lists are not written back.
                table.columns[j].choices       = new String[0];

                j++;
            }

            getTable(context).Create( context.getSession(),
                                      getName(),
                                      _role.getName(),
                                      table );


        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Creates a copy of this table under a new name.
     * @exception MatrixException if an error occurs.
     */
    @Override
    public WorkspaceObject clone(Context context, String newName) throws MatrixException {
        try {
            bosTableSt table = getTable(context).createCopy(context.getSession(), getName(), _role.getName(), newName);
            return new Table( _role, table );
        } catch ( Exception ex ) {
            throw new MatrixException( ex );
        }
    }

    /**
     * Opens a table definition.  the definition is not retrieved or locked
     * in the database, only a handle is obtained for subsequent operations.
     *
     * @param context Context.
     */
    @Override
    public void open(Context context) throws MatrixException {
        open(context, false);
    }

    /**
     * Opens a table definition, optionally retrieving it from the database.
     * the definition is not locked in the database, only a handle is obtained
     * for subsequent operations.
     *
     * @param context Context.
     */
    public void open(Context context, boolean loadTable) throws MatrixException {
        try {
            if (loadTable) {
                _attribs = getTable(context).open(context.getSession(), getName(), _role.getName());
                _columns = new TableColumnList(_attribs.columns);
            }
        } catch ( Exception ex ) {
            throw new MatrixException(ex);
        }
    }

     /**
     * Closes the table, frees the internal handle.
     *
     * @param context Context.
     */
    @Override
    public void close(Context context) throws MatrixException {

        setObject(null);
        _attribs = null;
    }

    /**
     * Remove Table.
     * @param context Context.
     */
    @Override
    public void remove(Context context)
        throws MatrixException
    {
        try {
            getTable(context).Remove( context.getSession(), getName(), _role.getName() );
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Rename Table.
     * @param context Context.
     */
    public void rename(Context context, String newTableName)
        throws MatrixException
    {
        try {
            getTable(context).rename(context.getSession(), getName(), _role.getName(),
                                     newTableName);
            setName(newTableName);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     *  Update Table.
     * @param context Context.
     */
    public void update(Context context)
        throws MatrixException
    {
        try {
            bosTableSt table = new bosTableSt();
            
            table.tableName = getName();
            table.isActive = isActive();
            table.derived = getDerived();
            table.columns = new bosTableColumnSt[_columns.size()];

            int j = 0;
            for (TableColumnItr iter = new TableColumnItr(_columns); iter.next(); ) {
                TableColumn column = iter.obj();
                table.columns[j] = new bosTableColumnSt();

                table.columns[j].label         = column.getLabel();
                table.columns[j].expression    = column.getExpression();
                table.columns[j].sortprogram   = column.getSortProgram();
                table.columns[j].sorttype      = column.getSortType();
                table.columns[j].isAttribute   = column.isAttribute();
                table.columns[j].usesBO        = column.usesBusinessObject();

                table.columns[j].autoheight    = column.hasAutoHeight();
                table.columns[j].autowidth     = column.hasAutoWidth();
                table.columns[j].width         = column.getWidth();
                table.columns[j].height        = column.getHeight();
                table.columns[j].minheight     = column.getMinimumHeight();
                table.columns[j].minwidth      = column.getMinimumWidth();
               
                table.columns[j].editable      = column.isEditable();
                table.columns[j].isHidden      = column.isHidden();
                table.columns[j].multiLine     = column.isMultiLine();

                table.columns[j].hasChoices    = column.hasChoices();
                table.columns[j].choices       = new String[0];

                j++;
            }

            // This runs after the column array is built, so the columns being saved are already
            // captured; open(true) replaces _columns, but the array sent is unaffected.
            if ( _attribs == null ) {
                open(context, true);
            }

            getTable(context).setTable( context.getSession(), table, _attribs );
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * determines if the table exists
     *
     * @param context Context
     * @returns true if table exists; else false
     * @exception MatrixException if an error occurs.
     */
    @Override
    public boolean exists(Context context) throws MatrixException {
        try {
            return (getTable(context).exists(context.getSession(), getName(), _role.getName()));
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    // type  BUSINESS OBJECT

    /**
     * Evaluates the table as applied to a list of BusinessObject
     * and returns the table content in a TableRowList
     *
     * @param context Context
     * @param objects Business Object list
     *
     * @returns TableRowList
    */
    public TableRowList evaluate(Context context,
                                 BusinessObjectList objects)
        throws MatrixException
    {
        // A null Visuals means the empty visual settings are used.
        return evaluate(context, (Visuals)null, objects);
    }

    /**
     * Evaluates the table as applied to a list of BusinessObject
     * and returns the table content in a TableRowList
     *
     * @param context Context
     * @param objects Business Object list
     *
     * @returns TableRowList
    */

    public TableRowList evaluate(Context context, 
                                 Visuals visuals,
                                 BusinessObjectList objects)
        throws MatrixException
    {
        try {
            String[] ids = objects.getObjectIds();
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }

            bosTableSt table = new bosTableSt();
            
            table.tableName = getName();
            table.isActive = isActive();
            table.derived = getDerived();
            // A null column list is sent as zero columns; the iterator below is still built on
            // _columns.
            if (_columns == null) {
                table.columns = new bosTableColumnSt[ 0 ];
            } else {
                table.columns = new bosTableColumnSt[_columns.size()];
            }

            int j = 0;
            for (TableColumnItr iter = new TableColumnItr(_columns); iter.next(); ) {
                TableColumn column = iter.obj();
                table.columns[j] = new bosTableColumnSt();

                table.columns[j].label         = column.getLabel();
                table.columns[j].expression    = column.getExpression();
                table.columns[j].sortprogram   = column.getSortProgram();
                table.columns[j].sorttype      = column.getSortType();
                table.columns[j].isAttribute   = column.isAttribute();
                table.columns[j].usesBO        = column.usesBusinessObject();

                table.columns[j].autoheight    = column.hasAutoHeight();
                table.columns[j].autowidth     = column.hasAutoWidth();
                table.columns[j].width         = column.getWidth();
                table.columns[j].height        = column.getHeight();
                table.columns[j].minheight     = column.getMinimumHeight();
                table.columns[j].minwidth      = column.getMinimumWidth();
               
                table.columns[j].editable      = column.isEditable();
                table.columns[j].isHidden      = column.isHidden();
                table.columns[j].multiLine     = column.isMultiLine();

                table.columns[j].hasChoices    = column.hasChoices();
                table.columns[j].choices       = new String[0];

                j++;
            }

            bosTableDataSt[] rows = getTable(context).populate(context.getSession(), table, _role.getName(), activeVisuals, ids);
                 
            return (new TableRowList(rows));
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    // typ RelationshipList
    /**
     * Evaluates the table as applied to a list of Relationship
     * and returns the table content in a IndentedTableRowList
     *
     * @param context Context
     * @param rels Relationship list
     *
     * @returns IndentedTableRowList
    */
    public IndentedTableRowList evaluate(Context context,
                                         RelationshipList rels)
        throws MatrixException
    {
        return evaluate(context, (Visuals) null, rels);
    }

    /**
     * Evaluates the table as applied to a list of Relationship
     * and returns the table content in a IndentedTableRowList
     *
     * @param context Context
     * @param rels Relationship list
     *
     * @returns IndentedTableRowList
    */
    public IndentedTableRowList evaluate(Context context, 
                                         Visuals visuals,
                                         RelationshipList rels)
        throws MatrixException
    {
        try {
            bosRelInstanceSt[] relIds = rels.getRelationshipIds();

            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }

            bosTableSt table = new bosTableSt();
            
            table.tableName = getName();
            table.isActive = isActive();
            table.derived = getDerived();
            if (_columns == null) {
                table.columns = new bosTableColumnSt[ 0 ];
            } else {
                table.columns = new bosTableColumnSt[_columns.size()];
            }

            int j = 0;
            for (TableColumnItr iter = new TableColumnItr(_columns); iter.next(); ) {
                TableColumn column = iter.obj();
                table.columns[j] = new bosTableColumnSt();

                table.columns[j].label         = column.getLabel();
                table.columns[j].expression    = column.getExpression();
                table.columns[j].sortprogram   = column.getSortProgram();
                table.columns[j].sorttype      = column.getSortType();
                table.columns[j].isAttribute   = column.isAttribute();
                table.columns[j].usesBO        = column.usesBusinessObject();

                table.columns[j].autoheight    = column.hasAutoHeight();
                table.columns[j].autowidth     = column.hasAutoWidth();
                table.columns[j].width         = column.getWidth();
                table.columns[j].height        = column.getHeight();
                table.columns[j].minheight     = column.getMinimumHeight();
                table.columns[j].minwidth      = column.getMinimumWidth();
               
                table.columns[j].editable      = column.isEditable();
                table.columns[j].isHidden      = column.isHidden();
                table.columns[j].multiLine     = column.isMultiLine();

                table.columns[j].hasChoices    = column.hasChoices();
                table.columns[j].choices       = new String[0];

                j++;
            }

            bosTableRelationSt[] bosRels = getTable(context).populateRel(context.getSession(), table, _role.getName(), activeVisuals, relIds);

            if (bosRels == null) {
                return null;
            } else {
                // Rows are paired with relationships by index, so the server result is expected to
                // have no more entries than rels; a longer result would overrun relArray.
                Relationship[] relArray = new Relationship[rels.size()];
                rels.toArray(relArray);

                IndentedTableRowList indentedRel = new IndentedTableRowList(bosRels.length);
                for (int i = 0; i < bosRels.length; i++) {
                    // The relationship's origin object is given as the row object, with the root
                    // flag off.
                    indentedRel.add(new IndentedTableRow (relArray[i].getOrigin(), bosRels[i], false) );
                }
                return indentedRel;
            }
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Executes the edit function on the Business Object for the
     * input value against the table cell definition for the specified
     * table column.
     *
     * @param context context instance
     * @param o existing business object
     * @param value new cell text value
     *
     * @returns the content of the table cell
     */
    public TableRow editDescription(Context context,
                                    BusinessObject o,
                                    String value)
        throws MatrixException
    {
        return editDescription( context, null, o, value );
    }
    

    /**
     * Executes the edit function on the Business Object for the
     * input value against the table cell definition for the specified
     * table column.
     *
     * @param context context instance
     * @param o existing business object
     * @param value new cell text value
     *
     * @returns the content of the table cell
     */

    public TableRow editDescription(Context context, 
                                    Visuals visuals,
                                    BusinessObject o,
                                    String value)
        throws MatrixException
    {
        try {
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
          
            bosTableEditDescriptionSt edit = new bosTableEditDescriptionSt(o.getObjectId(context), true, false, value);

            bosTableCellDataSt cell = getTable(context).editCellDescription(context.getSession(), getName(), _role.getName(),
                                                                            activeVisuals, edit);
            o.setFilter(cell.filterOut);
            o.setTip(cell.tip);

            return (new TableRow(o, cell));
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        } finally {
            // Client task updates are posted whether or not the edit succeeded.
            context.postClientTasksUpdate();
        }
    }

    /**
     * Executes the edit function on the Business Object for the
     * input value against the table cell definition for the specified
     * table column.
     *
     * @param context context instance
     * @param o existing business object
     * @param attributeName attribute name
     * @param value new cell text value
     *
     * @returns the content of the table cell
     */
    public TableRow editAttribute(Context context,
                                  BusinessObject o,
                                  String attributeName,
                                  String value)
        throws MatrixException
    {
        return editAttribute( context, null, o, attributeName, value );
    }

    /**
     * Executes the edit function on the Business Object for the
     * input value against the table cell definition for the specified
     * table column.
     *
     * @param context context instance
     * @param o existing business object
     * @param attributeName attribute name
     * @param value new cell text value
     *
     * @returns the content of the table cell
     */

    public TableRow editAttribute(Context context, 
                                  Visuals visuals,
                                  BusinessObject o,
                                  String attributeName,
                                  String value)
        throws MatrixException
    {
        try {
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            bosTableEditAttrSt edit = new bosTableEditAttrSt(o.getObjectId(context), true, false, attributeName, value);

            bosTableCellDataSt cell = getTable(context).editCellAttribute(context.getSession(), getName(), _role.getName(),
                                                                          activeVisuals, edit);
            o.setFilter(cell.filterOut);
            o.setTip(cell.tip);
     
            return(new TableRow(o, cell));
        } catch (Exception ex) {
            throw new MatrixException(ex);
        } finally {
            context.postClientTasksUpdate();
        }

    }

    /**
     * Executes the edit function on the relationship for the
     * input value against the table cell definition for the specified
     * table column.
     *
     * @param context context instance
     * @param r existing relationship
     * @param attributeName attribute name
     * @param value new cell text value
     *
     * @returns the content of the table cell
     */
    public IndentedTableRow editAttribute(Context context,
                                          Relationship r,
                                          String attributeName,
                                          String value)
        throws MatrixException
    {
        return (editAttribute(context, (Visuals)null, r, attributeName, value));
    }

    /**
     * Executes the edit function on the relationship for the
     * input value against the table cell definition for the specified
     * table column.
     *
     * @param context context instance
     * @param r existing relationship
     * @param attributeName attribute name
     * @param value new cell text value
     *
     * @returns the content of the table cell
     */

    public IndentedTableRow editAttribute(Context context, 
                                          Visuals visuals,
                                          Relationship r,
                                          String attributeName,
                                          String value)
        throws MatrixException
    {
        try {
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }

            boolean relOrigin;
            // relOrigin tells the server whether the row was reached from the relationship's from
            // end: true only when the origin object id equals the from object id.
            if (r.getOrigin().getObjectId(context).equals(r.getFrom().getObjectId(context))) {
                relOrigin = true;
            } else {
                relOrigin = false;
            }

            // The relationship is identified by its name, with the business-object flag false.
            bosTableEditAttrSt edit = new bosTableEditAttrSt(r.getName(), false, relOrigin, attributeName, value);

            bosTableCellDataSt cell = getTable(context).editCellAttribute(context.getSession(), getName(), _role.getName(),
                                                                          activeVisuals, edit);
            r.setFilter(cell.filterOut);
            r.setTip(cell.tip);
     
            return(new IndentedTableRow(r, cell));
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Expands the table for the input Business Object and returns
     * the table content in an IndentedTableRowList
     *
     * @param context Context
     * @param o Business object to be expanded
     * @param expandRels expansion flag passed to the server
     * @param arrowDirection direction flag passed to the server
     *
     * @returns IndentedTableRowList
     */

    public IndentedTableRowList expandAndEvaluate(Context context,
                                               BusinessObject o,
                                               boolean expandRels,
                                               boolean arrowDirection)
        throws MatrixException
    {
        return expandAndEvaluate(context, null, o, expandRels, arrowDirection,
                                 (short) 0, true);
    }

    /**
     * Expands the table for the input Business Object and returns
     * the table content in an IndentedTableRowList
     *
     * @param context Context
     * @param o Business object to be expanded
     * @param expandRels expansion flag passed to the server
     * @param arrowDirection direction flag passed to the server
     * @param levelsToExpand - number of levels to expand.
     * @param includeRoot - whether the root object is included.
     *
     * @returns IndentedTableRowList
     */
    public IndentedTableRowList expandAndEvaluate(Context context,
                                                  BusinessObject o,
                                                  boolean expandRels,
                                                  boolean arrowDirection,
                                                  short levelsToExpand,
                                                  boolean includeRoot)
        throws MatrixException
    {
        return expandAndEvaluate(context, null, o,
                                 expandRels, arrowDirection,
                                 levelsToExpand, includeRoot);
    }


    /**
     * Expands the table for the input Business Object and returns
     * the table content in an IndentedTableRowList
     *
     * @param context Context
     * @param o Business object to be expanded
     * @param expandRels expansion flag passed to the server
     * @param arrowDirection direction flag passed to the server
     *
     * @returns IndentedTableRowList
     */

    public IndentedTableRowList expandAndEvaluate(Context context, 
                                                  Visuals visuals,
                                                  BusinessObject o,
                                                  boolean expandRels,
                                                  boolean arrowDirection)
        throws MatrixException
    {
        return expandAndEvaluate(context, visuals, o,
                                 expandRels, arrowDirection,
                                 (short) 0, true);
    }

    /**
     * Expands the table for the input Business Object and returns
     * the table content in an IndentedTableRowList
     *
     * @param context Context
     * @param o Business object to be expanded
     * @param expandRels expansion flag passed to the server
     * @param arrowDirection direction flag passed to the server
     * @param levelsToExpand - number of levels to expand.
     * @param includeRoot - whether the root object is included.
     *
     * @returns IndentedTableRowList
     */

    public IndentedTableRowList expandAndEvaluate(Context context,
                                                  Visuals visuals,
                                                  BusinessObject o,
                                                  boolean expandRels,
                                                  boolean arrowDirection,
                                                  short levelsToExpand,
                                                  boolean includeRoot)
        throws MatrixException
    {
        try {
            String[] oIds = new String[1];
            oIds[0] = o.getObjectId(context);
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }

            bosTableSt table = new bosTableSt();
            
            table.tableName = getName();
            table.isActive = isActive();
            table.derived = getDerived();
            if (_columns == null) {
                table.columns = new bosTableColumnSt[ 0 ];
            } else {
                table.columns = new bosTableColumnSt[_columns.size()];
            }

            int j = 0;
            for (TableColumnItr iter = new TableColumnItr(_columns); iter.next(); ) {
                TableColumn column = iter.obj();
                table.columns[j] = new bosTableColumnSt();

                table.columns[j].label         = column.getLabel();
                table.columns[j].expression    = column.getExpression();
                table.columns[j].sortprogram   = column.getSortProgram();
                table.columns[j].sorttype      = column.getSortType();
                table.columns[j].isAttribute   = column.isAttribute();
                table.columns[j].usesBO        = column.usesBusinessObject();

                table.columns[j].autoheight    = column.hasAutoHeight();
                table.columns[j].autowidth     = column.hasAutoWidth();
                table.columns[j].width         = column.getWidth();
                table.columns[j].height        = column.getHeight();
                table.columns[j].minheight     = column.getMinimumHeight();
                table.columns[j].minwidth      = column.getMinimumWidth();
               
                table.columns[j].editable      = column.isEditable();
                table.columns[j].isHidden      = column.isHidden();
                table.columns[j].multiLine     = column.isMultiLine();

                table.columns[j].hasChoices    = column.hasChoices();
                table.columns[j].choices       = new String[0];

                j++;
            }

            bosTableRelationSt[] bosRels =
                getTable(context).expandAndPopulate(context.getSession(), table, _role.getName(), activeVisuals,
                                                    oIds, expandRels, arrowDirection,
                                                    levelsToExpand, includeRoot);


            IndentedTableRowList indentedRel = new IndentedTableRowList(bosRels.length);
            // Assumes the server returns at least one entry; an empty result throws
            // ArrayIndexOutOfBoundsException, wrapped in MatrixException.
            indentedRel.add(new IndentedTableRow(o, bosRels[0], true));
            for (int i = 1; i < bosRels.length; i++) {
                indentedRel.add(new IndentedTableRow (o, bosRels[i], false) );
            }
            
            // Client tasks are updated only on success here.
            context.updateClientTasks();

            return indentedRel;
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Returns the cached handle or allocates one once per wrapper; close clears it so the next
     * call allocates again.
     */
    private bosTable getTable(Context context) throws Exception {
        bosTable theTable = (bosTable)getObject();
        if (theTable == null) {
            theTable = context.getInterface().allocTable(context.getSession());
            setObject(theTable);
        }
        return theTable;
    }

    /**
     * Get the derivatives of this table.
     * 
     * @return a list of names
     */
    public StringList getDerivatives(Context context) throws MatrixException {
        try {
            return StringList.create(getTable(context).getDerivatives(context.getSession(), getName(), 
                                                                      _role.getName()));
        } catch (Exception e) {
            // Exceptions that are already MatrixException are passed on unwrapped.
            throw MatrixException.wrapIfNeeded(e);
        }
    }

    @Override
    protected String getClassName() {
        return "table";
    }

}
