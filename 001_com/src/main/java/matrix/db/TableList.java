package matrix.db;

import com.calnera.jdl.bosTableSt;

import matrix.util.List;

// ***************************************************************************
// Class TableList - A list of tables
// ***************************************************************************

/**
 * A class that holds a list of Tables
 * @see Table
 */
public class TableList extends List
{
    /**
    * Constructs a list with the specified initialCapacity and capacityIncrement.
    *
    * @param initialCapacity the initial capacity of the list.
    * @param capacityIncrement the amount the list should increase in size when it needs to grow to accomodate more elements.
    * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to zero.
    */
    public TableList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity,capacityIncrement);
    }

    /**
    * Constructs a list with the specified initialCapacity and increments by 1.
    *
    * @param initialCapacity the initial capacity of the list.
    * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to zero.
    */
    public TableList(int initialCapacity)
    {
      super(initialCapacity);
    }

    /**
    * Constructs a TableList with the specified bosTableSt[]
    *
    * @param bosTableSt[]
    */
    TableList(Role role, bosTableSt[] tables)
    {
        super(tables.length);
        // Every Table is built with the same role as its owner.
        for(int i = 0; i < tables.length; i++) addElement( new Table(role, tables[i]) );
    }

    /**
    * Constructs a TableList that is a copy of the given list.
    *
    * @param tables the list to copy.
    */
    public TableList(TableList tables)
    {
        super(tables.size());
        // Copies each table, so changes to the copy do not change the source list.
        for(TableItr itr = new TableItr(tables); itr.next();) addElement( new Table(itr.obj()) );
    }

    /**
    * Constructor
    *
    * @param  none
    * @return none
    */
    public TableList()
    {
        super();
    }

    /**
    * Adds the specified object to the end of the list.
    * <p>
    * @param    obj     The object to add to the list.
    * @exception OutOfMemoryError thrown if there is not enough memory to add an element to the list.
    * @exception NullPointerException thrown if object is null.
    */
    public void addElement(Table obj)
    {
        super.addElement(obj);
    }

    /**
   * Gets the active table from the table list.
   */
    public Table getActive()
    {
        Table table = null;
        for(TableItr itr = new TableItr(this); itr.next();){
          // Returns the first active table in list order. If several are active, the later ones
          // are never returned.
          if(itr.obj().isActive() == true){
            table = itr.obj();
            break;
        }
      }

        return table;
    }

    /**
    * Find a Table with the specified name.
    *
    * @param name name of the table to find.
    * @return table if found, otherwise null.
    */
    public Table find(String name)
    {
        Table table = null;
        for(TableItr itr = new TableItr(this); itr.next();){
          // Name matching is exact and case-sensitive. A null name throws NullPointerException.
          if(name.equals(itr.obj().getName()) == true){
            table = itr.obj();
            break;
        }
      }

      return table;
    }

    /**
    * Adds a TableList to this list by name. Name must be unique within the list, otherwise the table is
    * not added.
    *
    * @param    tables the list of tables to add.
    */
    public void addByName(TableList tables)
    {
      if(tables != null && tables.size() > 0){
        for(TableItr itr = new TableItr(tables); itr.next();){
          // Make sure the table name is not in the table list
	  Table table = find(itr.obj().getName());
          // Only names not already in this list are added. A duplicate name inside the given list
          // is added once, because find sees the earlier copy.
          if(table == null) 
          {
            // Clones the object; inactive
            table = new Table(itr.obj());
            // Added copies are always inactive, even when the source table was active.
            table.setActive(false);
            addElement( table );
          }
        }
      }
    }


    /**
    * Adds a TableList to this list.
    *
    * @param    tables the list of tables to add
    */
    public void add(TableList tables)
    {
      if(tables != null && tables.size() > 0){
        for(TableItr itr = new TableItr(tables); itr.next();){
	  Table table = find(itr.obj().getName());
          // Unlike addByName, this copy keeps the source table's active flag.
          if(table == null) addElement( new Table(itr.obj()) );
        }
      }
    }

    /**
    * Removes a TableList from this list by name.
    *
    * @param    tables the list of tables to remove
    */
    public void removeByName(TableList tables)
    {
      if(tables != null && tables.size() > 0){
        for(TableItr itr = new TableItr(tables); itr.next();){
	  Table table = find(itr.obj().getName());
          // Removes the element equal to the found table. A repeated name in this list removes
          // only the first match.
          if(table != null) removeElement(table);
        }
      }
    }

}
