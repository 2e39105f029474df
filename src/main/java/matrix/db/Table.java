package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosRelInstanceSt;
import com.calnera.jdl.bosStringSt;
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
 *  The Table class allows viewing and update operations on data.
 *  
 * @exclude
 */
public class Table extends WorkspaceObject {

    private static final long      serialVersionUID = 1L;

    /**
     * Attributes loaded by open(context, true) or getIcon(context). It stays null until then, so
     * update() opens the table before sending them back, and close() resets it so the next update
     * reloads them.
     */
    private bosTableAttrbSt        _attribs         = null;
    /**
     * Owner role. Its name goes with the table name on every server call, so a Table built with a
     * null role fails in every server operation.
     */
    private Role                   _role            = null;
    /**
     * Column definitions in display order, hidden ones included. Null until set by the bosTableSt
     * constructor, setTableColumns or open(context, true).
     */
    private TableColumnList        _columns         = null;

    /**
     * @param role
     * @param name
     **/
    public Table(Role role, String name) {
        // A table made this way starts inactive and not derived from another, with no columns
        // until setTableColumns is called.
        super(name);
        setActive(false);
        setDerived("");
        _role = role;
    }

    /**
     * Builds a Table from the structure the server returns, as clone does. Unlike the public
     * constructors, this one also takes over the column list.
     */
    Table(Role role, bosTableSt table) {
        super(table.tableName);
        setActive(table.isActive);
        String derivedObj = table.derived;
        setDerived(derivedObj);
        _role = role;
        _columns = new TableColumnList(table.columns);
    }

    /**
     * The copy shares the role object but not the columns. _columns stays null, so
     * getTableColumns, create and update fail until columns are set or the copy is opened with
     * update true.
     */
    public Table(Table table) {
        super(new String(table.getName()));
        setActive(table.isActive());
        setDerived(table.getDerived());
        _role = table._role;
    }

    
    /**
     * Get list of column objects.
     * 
     * @return list of column objects
     **/
    public TableColumnList getTableColumns() {
        return getTableColumns(false);
    }

    /**
     * Get list of column objects.
     * 
     * @param isIncludeHidden If true, include hidden columns.
     * @return list of column objects.
     **/
    public TableColumnList getTableColumns(boolean isIncludeHidden) {
    	
    	// With hidden columns included, the stored list itself is returned, not a copy. Changes
    	// made by the caller change this table's columns.
    	if (isIncludeHidden) {
    		
    		return _columns;
    	}
    	
    	// Sized for the worst case of no hidden columns. With 5 columns, 2 of them hidden, the
    	// result holds 3 and keeps their order.
    	TableColumnList columns = new TableColumnList(_columns.size());
        TableColumnItr itr = new TableColumnItr(_columns);
        
        while (itr.next()) {
        	
        	TableColumn column = itr.obj();
        	
        	if (!isIncludeHidden && column.isHidden()) {
        		
        		continue;
        	}
        	
        	columns.addElement(column);
        }
        
        return columns;
    }
    
    /**
     * Set list of column objects.
     * 
     * @param columns list of column objects.
     **/
    public void setTableColumns(TableColumnList columns) {
        // Only the list is replaced. The TableColumn objects are shared with the caller's list, so
        // later changes to a column are seen here too.
        if (_columns != null) {
            _columns = null;
        }
        _columns = new TableColumnList(columns.size());
        TableColumnItr itr = new TableColumnItr(columns);
        while (itr.next()) {
            TableColumn column = itr.obj();
            _columns.addElement(column);
        }
    }

    /**
     * Create table.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @throws MatrixException if the table cannot be created.
     **/
    public void create(Context context) throws MatrixException {
        // Any failure, including a null column list, reaches the caller as a MatrixException
        // carrying only the text of the original exception.
        try {
            bosTableSt bt = new bosTableSt();
            bt.tableName = getName();
            bt.isActive = isActive();
            bt.derived = getDerived();
            // The array is filled in the iteration order of _columns, so column order on the
            // server matches the list. The same copy is made in update, both evaluate methods and
            // expandAndEvaluate.
            bt.columns = new bosTableColumnSt[_columns.size()];
            TableColumnItr itr = new TableColumnItr(_columns);
            int index = 0;
            while (itr.next()) {
                TableColumn column = itr.obj();
                bt.columns[index] = new bosTableColumnSt();
                bt.columns[index].label = column.getLabel();
                bt.columns[index].expression = column.getExpression();
                bt.columns[index].sortprogram = column.getSortProgram();
                bt.columns[index].sorttype = column.getSortType();
                bt.columns[index].isAttribute = column.isAttribute();
                bt.columns[index].usesBO = column.usesBusinessObject();
                bt.columns[index].autoheight = column.hasAutoHeight();
                bt.columns[index].autowidth = column.hasAutoWidth();
                bt.columns[index].width = column.getWidth();
                bt.columns[index].height = column.getHeight();
                bt.columns[index].minheight = column.getMinimumHeight();
                bt.columns[index].minwidth = column.getMinimumWidth();
                bt.columns[index].editable = column.isEditable();
                bt.columns[index].isHidden = column.isHidden();
                bt.columns[index].multiLine = column.isMultiLine();
                bt.columns[index].hasChoices = column.hasChoices();
                // Choices are always sent empty. Any choice values a column holds are not carried
                // over by this copy.
                bt.columns[index].choices = new bosStringSt[0];
                index++;
            }
            // The table is stored under the pair of table name and role name. All later calls find
            // it by that same pair.
            getTable(context).Create(context.getSession(), getName(),
                _role.getName(), bt);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Create table copy
     * 
     * @param ctx object containing information such as user, vault and
     *            effective date.
     * @param tableName name of the copy.
     * @return the copied Table.
     * @throws MatrixException if the table cannot be cloned.
     **/
    public WorkspaceObject clone(Context ctx, String tableName) throws MatrixException {
        try {
          // The source is found by this table's name and role. The copy keeps this table's role.
          bosTableSt bt = getTable(ctx).createCopy(ctx.getSession(), getName(), _role.getName(), tableName);
          return new Table(_role, bt);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Open the table without loading its data.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @throws MatrixException if the table cannot be found.
     **/
    public void open(Context context) throws MatrixException {
        // With update false nothing is fetched, so this overload does no server work. Attributes
        // and columns stay as they are.
        open(context, false);
    }

    /**
     * Get table information.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param update Specifies whether the table attributes and columns should
     *            be loaded (true) or not (false).
     * @throws MatrixException if the table cannot be found.
     **/
    public void open(Context context, boolean update) throws MatrixException {
        try {
            // Both _attribs and _columns are replaced, so column changes not yet sent with
            // update() are lost.
            if (update == true) {
                _attribs = getTable(context).open(context.getSession(),
                    getName(), _role.getName());
                _columns = new TableColumnList(_attribs.columns);
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Closes this table.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @throws MatrixException if an error occurs during the
     *             close.
     **/
    public void close(Context context) throws MatrixException {
        // Drops the cached server handle, so the next server call allocates a new one through
        // getTable.
        setObject(null);
        _attribs = null;
    }

    /**
     * Removes from the database the table info specified by the value of
     * getName().
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @throws MatrixException if the table cannot be removed.
     **/
    public void remove(Context context) throws MatrixException {
        try {
            // Only the server entry is removed. This object keeps its name and columns and could
            // be created again.
            getTable(context).Remove(context.getSession(), getName(),
                _role.getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Renames the table info specified by the value of getName().
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param name Name of the new table.
     * @throws MatrixException if the table cannot be renamed.
     **/
    public void rename(Context context, String name) throws MatrixException {
        try {
            getTable(context).rename(context.getSession(), getName(),
                _role.getName(), name);
            setName(name);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Update table with new information.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @throws MatrixException if the table cannot be
     *             updated.
     **/
    public void update(Context context) throws MatrixException {
        try {
            bosTableSt bt = new bosTableSt();
            bt.tableName = getName();
            bt.isActive = isActive();
            bt.derived = getDerived();
            bt.columns = new bosTableColumnSt[_columns.size()];
            TableColumnItr itr = new TableColumnItr(_columns);
            int index = 0;
            while (itr.next()) {
                TableColumn column = itr.obj();
                bt.columns[index] = new bosTableColumnSt();
                bt.columns[index].label = column.getLabel();
                bt.columns[index].expression = column.getExpression();
                bt.columns[index].sortprogram = column.getSortProgram();
                bt.columns[index].sorttype = column.getSortType();
                bt.columns[index].isAttribute = column.isAttribute();
                bt.columns[index].usesBO = column.usesBusinessObject();
                bt.columns[index].autoheight = column.hasAutoHeight();
                bt.columns[index].autowidth = column.hasAutoWidth();
                bt.columns[index].width = column.getWidth();
                bt.columns[index].height = column.getHeight();
                bt.columns[index].minheight = column.getMinimumHeight();
                bt.columns[index].minwidth = column.getMinimumWidth();
                bt.columns[index].editable = column.isEditable();
                bt.columns[index].isHidden = column.isHidden();
                bt.columns[index].multiLine = column.isMultiLine();
                bt.columns[index].hasChoices = column.hasChoices();
                bt.columns[index].choices = new bosStringSt[0];
                index++;
            }
            // The attributes are fetched only after bt has been built from the local columns.
            // Only the attributes are loaded here, so _columns keeps the columns as edited.
            if (_attribs == null) {
                _attribs = getTable(context).open(context.getSession(),
                    getName(), _role.getName());
            }
            // Sends the new definition together with the attributes last loaded, so update always
            // needs one open first.
            getTable(context).setTable(context.getSession(), bt, _attribs);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Does the table exist?
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @return true if table does exist.
     * @throws MatrixException if a failure occurs while
     *             checking for table.
     **/
    public boolean exists(Context context) throws MatrixException {
        boolean exists = false;
        try {
            // Any server error is rethrown rather than reported as false, so false means the
            // server answered that no such table exists.
            exists = getTable(context).exists(context.getSession(), getName(),
                _role.getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return exists;
    }

    /**
     * Gets a list of values for the table, the preferred visuals, and the given
     * list of business objects
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param objects list of business objects
     * @return TableRowList containing a list of column values
     * @throws MatrixException if an error occurs
     **/
    public TableRowList evaluate(Context context, BusinessObjectList objects)
    throws MatrixException {
        return evaluate(context, (Visuals) null, objects);
    }

    /**
     * Gets a list of values for the table, a given visuals, and a given list of
     * business objects.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param objects list of business objects
     * @return TableRowList containing a list of column values
     * @throws MatrixException if an error occurs
     **/
    public TableRowList evaluate(Context context, Visuals visuals,
    BusinessObjectList objects) throws MatrixException {
        try {
            // Rows come back from the server for these ids in one call. The row order is whatever
            // populate returns.
            String[] objectIds = objects.getObjectIds();
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                // A null visuals argument means the preferred visuals and is sent as the empty
                // visuals structure. Every overload that takes visuals does the same.
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            bosTableSt bt = new bosTableSt();
            bt.tableName = getName();
            bt.isActive = isActive();
            bt.derived = getDerived();
            // A table with no columns is sent as an empty array. The iterator below is still built
            // over _columns even when it is null.
            if (_columns == null) {
                bt.columns = new bosTableColumnSt[0];
            } else {
                bt.columns = new bosTableColumnSt[_columns.size()];
            }
            TableColumnItr itr = new TableColumnItr(_columns);
            int index = 0;
            while (itr.next()) {
                TableColumn column = itr.obj();
                bt.columns[index] = new bosTableColumnSt();
                bt.columns[index].label = column.getLabel();
                bt.columns[index].expression = column.getExpression();
                bt.columns[index].sortprogram = column.getSortProgram();
                bt.columns[index].sorttype = column.getSortType();
                bt.columns[index].isAttribute = column.isAttribute();
                bt.columns[index].usesBO = column.usesBusinessObject();
                bt.columns[index].autoheight = column.hasAutoHeight();
                bt.columns[index].autowidth = column.hasAutoWidth();
                bt.columns[index].width = column.getWidth();
                bt.columns[index].height = column.getHeight();
                bt.columns[index].minheight = column.getMinimumHeight();
                bt.columns[index].minwidth = column.getMinimumWidth();
                bt.columns[index].editable = column.isEditable();
                bt.columns[index].isHidden = column.isHidden();
                bt.columns[index].multiLine = column.isMultiLine();
                bt.columns[index].hasChoices = column.hasChoices();
                bt.columns[index].choices = new bosStringSt[0];
                index++;
            }
            bosTableDataSt[] data;
            data = getTable(context).populate(context.getSession(), bt,
                _role.getName(), activeVisuals, objectIds);
            return new TableRowList(data);
        } catch (Exception ex) {
            // Only this overload prints the stack trace before wrapping the exception.
            ex.printStackTrace();
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Gets a list of table rows for the table, the preferred visuals, and the
     * given list of relationships
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param relationships list of relationships
     * @return IndentedTableRowList containing a list of column values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRowList evaluate(Context context,
    RelationshipList relationships) throws MatrixException {
        return evaluate(context, (Visuals) null, relationships);
    }

    /**
     * Gets a list of column values for the table, a given visuals, and given
     * list of relationships.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param relationships list of relationships
     * @return IndentedTableRowList containing a list of column values, or null
     *         if no data was returned
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRowList evaluate(Context context, Visuals visuals,
    RelationshipList relationships) throws MatrixException {
        try {
            // Relationship ids are sent in list order. The origin of each row below is matched to
            // the results by position.
            bosRelInstanceSt[] relationshipIds = relationships
            .getRelationshipIds();
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            bosTableSt bt = new bosTableSt();
            bt.tableName = getName();
            bt.isActive = isActive();
            bt.derived = getDerived();
            if (_columns == null) {
                bt.columns = new bosTableColumnSt[0];
            } else {
                bt.columns = new bosTableColumnSt[_columns.size()];
            }
            TableColumnItr itr = new TableColumnItr(_columns);
            int index = 0;
            while (itr.next()) {
                TableColumn column = itr.obj();
                bt.columns[index] = new bosTableColumnSt();
                bt.columns[index].label = column.getLabel();
                bt.columns[index].expression = column.getExpression();
                bt.columns[index].sortprogram = column.getSortProgram();
                bt.columns[index].sorttype = column.getSortType();
                bt.columns[index].isAttribute = column.isAttribute();
                bt.columns[index].usesBO = column.usesBusinessObject();
                bt.columns[index].autoheight = column.hasAutoHeight();
                bt.columns[index].autowidth = column.hasAutoWidth();
                bt.columns[index].width = column.getWidth();
                bt.columns[index].height = column.getHeight();
                bt.columns[index].minheight = column.getMinimumHeight();
                bt.columns[index].minwidth = column.getMinimumWidth();
                bt.columns[index].editable = column.isEditable();
                bt.columns[index].isHidden = column.isHidden();
                bt.columns[index].multiLine = column.isMultiLine();
                bt.columns[index].hasChoices = column.hasChoices();
                bt.columns[index].choices = new bosStringSt[0];
                index++;
            }
            bosTableRelationSt[] data;
            data = getTable(context).populateRel(context.getSession(), bt,
                _role.getName(), activeVisuals, relationshipIds);

            // A null result gives null, not an empty list, as the doc comment says.
            if (data == null) {
                return null;
            }
            // Pairs data[i] with the i-th relationship. This assumes the server returns at most
            // one row for each relationship and in the same order; more rows than relationships
            // would overrun rels.
            Relationship[] rels = new Relationship[relationships.size()];
            relationships.copyInto(rels);
            IndentedTableRowList rows = new IndentedTableRowList(data.length);
            for (int i = 0; i < data.length; i++) {
                rows.addElement(new IndentedTableRow(rels[i].getOrigin(),
                    data[i], false));
            }
            return rows;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Set the 'description' column of the given business object to a given
     * value. The preferred visuals are used.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param object business object on which to perform edit
     * @param value the value to which to set the description
     * @return TableRow containing column values
     * @throws MatrixException if an error occurs
     **/
    public TableRow editDescription(Context context, BusinessObject object,
        String value) throws MatrixException {
        return editDescription(context, null, object, value);
    }

    /**
     * Set the 'description' column of the given business object to a given
     * value. A specific set of visuals is used.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param object business object on which to perform edit
     * @param value the value to which to set the description
     * @return TableRow containing column values
     * @throws MatrixException if an error occurs
     **/
    public TableRow editDescription(Context context, Visuals visuals,
    BusinessObject object, String value) throws MatrixException {
        try {
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            bosTableEditDescriptionSt editSt;
            // The true and false flags mark the target as a business object rather than a
            // relationship. The relationship editAttribute passes them the other way round.
            editSt = new bosTableEditDescriptionSt(
                object.getObjectId(context), true, false, value);
            bosTableCellDataSt data;
            data = getTable(context).editCellDescription(context.getSession(),
                getName(), _role.getName(), activeVisuals, editSt);
            // The display cue from the server is copied onto the caller's object, so the object
            // shows the result of the edit.
            object.setFont(data.cue.fontname);
            object.setForeground(data.cue.foreground);
            object.setHighlight(data.cue.hforeground);
            object.setFilter(data.filterOut);
            object.setTip(data.tip);
            return new TableRow(object, data);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        } finally {
            // Client tasks are posted even when the edit fails. The relationship editAttribute
            // does not do this.
            context.postClientTasksUpdate();
        }
    }

    /**
     * Set the named attribute of the given business object to a given value.
     * The preferred visuals are used.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param object business object on which to perform edit
     * @param attrName name of the attribute to modify
     * @param attrValue value to which to set the attribute
     * @return TableRow containing column values
     * @throws MatrixException if an error occurs
     **/
    public TableRow editAttribute(Context context, BusinessObject object,
    String attrName, String attrValue) throws MatrixException {
        return editAttribute(context, null, object, attrName, attrValue);
    }

    /**
     * Set the named attribute of the given business object to a given value. A
     * specific set of visuals is used
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param object business object on which to perform edit
     * @param attrName name of the attribute to modify
     * @param attrValue value to which to set the attribute
     * @return TableRow containing column values
     * @throws MatrixException if an error occurs
     **/
    public TableRow editAttribute(Context context, Visuals visuals,
    BusinessObject object, String attrName, String attrValue)
    throws MatrixException {
        try {
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            bosTableEditAttrSt editSt;
            // Same flag pattern as editDescription: business object, so not a relationship and no
            // direction.
            editSt = new bosTableEditAttrSt(object.getObjectId(context),
                true, false, attrName, attrValue);
            bosTableCellDataSt data;
            data = getTable(context).editCellAttribute(context.getSession(),
                getName(), _role.getName(), activeVisuals, editSt);
            object.setFont(data.cue.fontname);
            object.setForeground(data.cue.foreground);
            object.setHighlight(data.cue.hforeground);
            object.setFilter(data.filterOut);
            object.setTip(data.tip);
            return new TableRow(object, data);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        } finally {
            context.postClientTasksUpdate();
        }
    }

    /**
     * Set the named attribute of the given relationship to a given value. The
     * preferred visuals are used.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param relationship relationship whose attribute is to be modified
     * @param attrName name of attribute to modify
     * @param attrValue value to which to set the attribute
     * @return IndentedTableRow containing column values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRow editAttribute(Context context,
        Relationship relationship, String attrName, String attrValue)
    throws MatrixException {
        return editAttribute(context, null, relationship, attrName, attrValue);
    }

    /**
     * Set the named attribute of the given relationship to a given value. A
     * specific set of visuals is used.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param relationship relationship whose attribute is to be modified
     * @param attrName name of attribute to modify
     * @param attrValue value to which to set the attribute
     * @return IndentedTableRow containing column values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRow editAttribute(Context context, Visuals visuals,
        Relationship relationship, String attrName, String attrValue)
    throws MatrixException {
        try {
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            // from is true when the relationship's origin is its from end. That tells the server
            // which side of the relationship the edit is seen from.
            String objectId = relationship.getOrigin().getObjectId(context);
            boolean from;
            if (objectId.equals(relationship.getFrom().getObjectId(context))) {
                from = true;
            } else {
                from = false;
            }
            bosTableEditAttrSt editSt;
            // Relationships are named by getName() here, not by an object id.
            editSt = new bosTableEditAttrSt(relationship.getName(), false,
                from, attrName, attrValue);
            bosTableCellDataSt data;
            data = getTable(context).editCellAttribute(context.getSession(),
                getName(), _role.getName(), activeVisuals, editSt);
            relationship.setLineStyle(data.cue.lstyle);
            relationship.setForeground(data.cue.foreground);
            relationship.setHighlight(data.cue.hforeground);
            relationship.setFilter(data.filterOut);
            relationship.setTip(data.tip);
            return new IndentedTableRow(relationship, data);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Expands and populates the provided object, using the preferred visuals,
     * a limit of 0 and hidden checking enabled.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param rootObject root object to use as starting point.
     * @param expandTo boolean to indicate whether to use the To side of the
     *            object.
     * @param expandFrom boolean to indicate whether to use the From side of the
     *            object.
     * @return IndentedTableRowList containing a series of values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRowList expandAndEvaluate(Context context,
        BusinessObject rootObject, boolean expandTo, boolean expandFrom)
    throws MatrixException {
        // A limit of 0 and checkHidden true are passed on unchanged. What 0 means is decided by
        // the server.
        return expandAndEvaluate(context, null, rootObject, expandTo,
            expandFrom, (short) 0, true);
    }

    /**
     * Expands and populates the provided business object, using the preferred
     * visuals.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param rootObject The root object to use
     * @param expandTo boolean to indicate whether to use the To side of the
     *            object.
     * @param expandFrom boolean to indicate whether to use the From side of the
     *            object.
     * @param limit limit passed on to the expansion
     * @param checkHidden flag passed on to the expansion
     * @return IndentedTableRowList containing a series of values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRowList expandAndEvaluate(Context context,
    BusinessObject rootObject, boolean expandTo, boolean expandFrom,
    short limit, boolean checkHidden) throws MatrixException {
        return expandAndEvaluate(context, null, rootObject, expandTo,
            expandFrom, limit, checkHidden);
    }

    /**
     * Expands and populates the business object, using a limit of 0 and
     * hidden checking enabled. The row list that is returned contains the
     * root business object as the first element in the list and the relevant
     * rows as the remaining elements of the list.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param rootObject root business object to use
     * @param expandTo boolean to indicate whether to use the To side of the
     *            object.
     * @param expandFrom boolean to indicate whether to use the From side of the
     *            object.
     * @return IndentedTableRowList list of values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRowList expandAndEvaluate(Context context,
    Visuals visuals, BusinessObject rootObject, boolean expandTo,
    boolean expandFrom) throws MatrixException {
        return expandAndEvaluate(context, visuals, rootObject, expandTo,
            expandFrom, (short) 0, true);
    }

    /**
     * Expands and populates the business object. The row list that is
     * returned contains the root business object as the first element in the
     * list and the relevant rows as the remaining elements of the list.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @param visuals contains visual-related information for columns in table
     * @param rootObject root business object to use
     * @param expandTo boolean to indicate whether to use the To side of the
     *            object.
     * @param expandFrom boolean to indicate whether to use the From side of the
     *            object.
     * @param limit limit passed on to the expansion
     * @param checkHidden flag passed on to the expansion
     * @return IndentedTableRowList list of values
     * @throws MatrixException if an error occurs
     **/
    public IndentedTableRowList expandAndEvaluate(Context context,
    Visuals visuals, BusinessObject rootObject, boolean expandTo,
    boolean expandFrom, short limit, boolean checkHidden)
    throws MatrixException {
        try {
            String objectIds[] = new String[1];
            // The expansion starts from this single root object.
            objectIds[0] = rootObject.getObjectId(context);
            bosActiveVisualsSt activeVisuals;
            if (visuals == null) {
                activeVisuals = Visuals.getEmptyVisuals();
            } else {
                activeVisuals = visuals.getActiveVisuals();
            }
            bosTableSt bt = new bosTableSt();
            bt.tableName = getName();
            bt.isActive = isActive();
            bt.derived = getDerived();
            if (_columns == null) {
                bt.columns = new bosTableColumnSt[0];
            } else {
                bt.columns = new bosTableColumnSt[_columns.size()];
            }
            TableColumnItr itr = new TableColumnItr(_columns);
            int index = 0;
            while (itr.next()) {
                TableColumn column = itr.obj();
                bt.columns[index] = new bosTableColumnSt();
                bt.columns[index].label = column.getLabel();
                bt.columns[index].expression = column.getExpression();
                bt.columns[index].sortprogram = column.getSortProgram();
                bt.columns[index].sorttype = column.getSortType();
                bt.columns[index].isAttribute = column.isAttribute();
                bt.columns[index].usesBO = column.usesBusinessObject();
                bt.columns[index].autoheight = column.hasAutoHeight();
                bt.columns[index].autowidth = column.hasAutoWidth();
                bt.columns[index].width = column.getWidth();
                bt.columns[index].height = column.getHeight();
                bt.columns[index].minheight = column.getMinimumHeight();
                bt.columns[index].minwidth = column.getMinimumWidth();
                bt.columns[index].editable = column.isEditable();
                bt.columns[index].isHidden = column.isHidden();
                bt.columns[index].multiLine = column.isMultiLine();
                bt.columns[index].hasChoices = column.hasChoices();
                bt.columns[index].choices = new bosStringSt[0];
                index++;
            }
            bosTableRelationSt data[];
            data = getTable(context).expandAndPopulate(context.getSession(),
                bt, _role.getName(), activeVisuals, objectIds, expandTo,
                expandFrom, limit, checkHidden);
            // data[0] is taken to be the root row and marked as root. An empty result throws here
            // and reaches the caller as a MatrixException.
            IndentedTableRowList rows = new IndentedTableRowList(data.length);
            rows.addElement(new IndentedTableRow(rootObject, data[0], true));
            for (int i = 1; i < data.length; i++) {
                // Every row is given rootObject as its origin, whatever its depth in the
                // expansion.
                rows.addElement(new IndentedTableRow(rootObject, data[i],
                    false));
            }
            // Runs only on success. An exception skips it, unlike the finally blocks in the edit
            // methods.
            context.updateClientTasks();
            return rows;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Allocates the server table handle on first use and caches it on the object. close() clears
     * it, so it is allocated again after that.
     */
    private bosTable getTable(Context context) throws Exception {
        // get stored value
        bosTable obj = (bosTable) getObject();
        // if nothing is stored, allocate it...
        if (obj == null) {
            obj = context.getInterface().allocTable(context.getSession());
            setObject(obj);
        }
        return (obj);
    }

    /**
     * Get icon file name.
     * 
     * @return icon file name.
     **/
    public String getImageName() {
        // Derived from the name alone. A table named "Parts" gives "table.Parts", with no server
        // call.
        return new StringBuffer().append("table.").append(getName()).toString();
    }

    /**
     * Get icon image data.
     * 
     * @return icon image data, or null if the table has not been opened.
     * @throws MatrixException if the icon cannot be retrieved.
     **/
    public byte[] getIcon() throws MatrixException {
        // This overload never contacts the server. It is null until open(context, true) or
        // getIcon(context) has run.
        if (_attribs == null) {
            return null;
        }
        return _attribs.icon;
    }

    /**
     * Get icon image data.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @return icon image data.
     * @throws MatrixException if the icon cannot be retrieved.
     **/
    public byte[] getIcon(Context context) throws MatrixException {
        try {
            if (_attribs == null) {
                // Loads the attributes only once. Later calls return the cached icon until close()
                // resets it.
                _attribs = getTable(context).open(context.getSession(),
                    getName(), _role.getName());
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return _attribs.icon;
    }

    /**
     * Get list of derived names.
     * 
     * @param context object containing information such as user, vault and
     *            effective date.
     * @return list of derived args.
     * @throws MatrixException if the list cannot be retrieved.
     */
    public StringList getDerivatives(Context context)
    throws MatrixException {
        try {
            bosStringSt[] list;
            list = getTable(context).getDerivatives(context.getSession(),
                getName(), _role.getName());
            StringList derivatives = new StringList();
            // Keeps the order the server returns. An empty result gives an empty list, not null.
            for (int i = 0; i < list.length; i++) {
                derivatives.addElement(new String(list[i].str));
            }
            return derivatives;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }
}
