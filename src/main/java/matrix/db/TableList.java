package matrix.db;

import com.calnera.jdl.bosTableSt;

import matrix.util.List;

/**
 * A TableList is a List of Tables.
 */

public final class TableList extends List<Table>
{
    /**
     * Creates a new <code>TableList</code> object.
     *
     * @param chunkSize a <code>int</code> value
     * @param increment a <code>int</code> value
     */
    public TableList(int chunkSize, int increment)
    {
    }


    /**
     * Creates a new <code>TableList</code> object.
     *
     * @param chunkSize a <code>int</code> value
     */
    public TableList(int chunkSize)
    {
    }


    /**
     * Create a new <code>TableList</code> from the internal array struct.
     *
     * @param object the <code>Role</code> the tables belong to
     * @param array  a <code>bosTableSt[]</code> value
     */
    TableList(Role object, bosTableSt[] array)
    {
        // Each Table is tied to the owning role.
        for (int counter = 0; counter < array.length; counter++) {
            add(new Table(object, array[counter]));
        }
    }

    /**
     * Create a copy of a TableList.
     *
     * @param source a <code>TableList</code> value
     */
    public TableList(TableList source)
    {
        super(source);
    }

    /**
     * Create a new <code>TableList</code> object.
     */
    public TableList()
    {
    }

    /**
     * Get the active table entry for this table.
     *
     * @return a <code>Table</code> Returns null
     *                            if no active entry is found.
     */
    public Table getActive()
    {
        Table active = null;

        // Returns the first active table in list order; null when none is active or the list is
        // empty.
        for (Table table : this.getTypedList()) {

            if (table.isActive()) {
                active = table;
                break;
            }
        }

        return(active);
    }


    /**
     * Generate details for this list by adding, as inactive copies,
     * all elements of the <code>TableList</code> whose name is not
     * contained within.
     *
     * @param tables a <code>TableList</code> Table details
     */
    public void addByName(TableList tables)
    {
        // Matches by name only, so tables with an existing name are skipped even if their content
        // differs. Tables already in this list keep their active flag; only new copies are made
        // inactive.
        if ((tables != null) && (tables.size() > 0))
        {
            for (Table item : tables.getTypedList()) {

                Table value = this.find(item.getName());

                if (value == null)
                {
                    value = new Table(item);
                    value.setActive(false);
                    this.add(value);
                }
            }
        }
    }


    /**
     * Generate details for this table by adding copies of
     * the tables whose name is not contained within.
     *
     * @param table    a <code>TableList</code> table details.
     */
    public void add(TableList table)
    {
        // Unlike addByName, copies keep their source's active flag.
        if ((table != null) && (table.size() > 0))
        {
            TableItr iterator = null;

            for (iterator = new TableItr(table);  iterator.next();)
            {
                Table value = this.find(iterator.obj().getName());

                if (value == null) {
                    this.add(new Table(iterator.obj()));
                }
            }
        }
    }

    /**
     * Remove from this list all tables whose name appears
     * in the given <code>TableList</code>.
     *
     * @param tables a <code>TableList</code> Table details
     */
    public void removeByName(TableList tables)
    {
        // Only one entry per name is removed, since find returns a single match.
        if ((tables != null) && (tables.size() > 0))
        {
            TableItr iterator = null;

            for (iterator = new TableItr(tables);  iterator.next();)
            {
                Table value = find(iterator.obj().getName());

                if (value != null) {
                    this.remove(value);
                }
            }
        }
    }


    public Table find(String name)
    {
        return(_find(name));
    }
}
