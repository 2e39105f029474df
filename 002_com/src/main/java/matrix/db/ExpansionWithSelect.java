package matrix.db;

import com.calnera.jdl.bosSelectExpandSt;

import java.io.Serializable;
import java.util.Hashtable;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * An ExpansionWithSelect object represents the root, relationships and
 * tasks reported for an ExpandParams query.  The root, and each
 * relationship are BusinessObjectWithSelect objects.
 */
public final class ExpansionWithSelect
    implements Serializable
{
    private BusinessObjectWithSelect _root;
    private RelationshipWithSelectList _relations;
    private ClientTaskList _tasks;


    /**
     * Used internally by ExpansionIterator
     * @param st the expansion data returned by the server
     * @param list whether select data is kept as lists
     */
    ExpansionWithSelect(bosSelectExpandSt st, boolean list)
        throws MatrixException
    {
        addAll(st, list);
    }


    /**
     * Row layout is shared by root and relationships: rows 0 to n-1 belong to the relationships
     * and row n to the root, so targetData.list must hold at least n+1 entries.
     */
    private void addAll(bosSelectExpandSt st, boolean list)
        throws MatrixException
    {
        // With 3 relationships rowLength is 3, and the root's values are read from
        // targetData.list[3].
        int rowLength = st.relations.length;
        // the root's data follows the relationship rows
        _root =
            new BusinessObjectWithSelect(
                st.targetData.strings,
                st.targetData.list[rowLength],
                list);

        // A fresh list is built on each call, so the object never mixes rows from two server
        // results.
        _relations = new RelationshipWithSelectList();
        for (int r = 0; r < rowLength; r++) {
            // Each relationship takes row r of the same structure, so its index must match its
            // position in st.relations.
            _relations.add(new RelationshipWithSelect(st, r, list));
        }

        _tasks = new ClientTaskList(st.tasks);
    }


    /**
     * Retrieves the base object of the expansion.
     *
     * @return a BusinessObject object representing the base (root)
     * object of the expansion
     */
    public BusinessObject getRoot() {
        return _root;
    }


    /**
     * Retrieves the root of the expansion as BusinessObjectWithSelect.
     *
     * @return a BusinessObjectWithSelect object representing the base (root)
     * object of the expansion
     */
    public BusinessObjectWithSelect getRootWithSelect() {
        // Returns the same object as getRoot, only with the wider declared type.
        return _root;
    }


    /**
     * Retrieves the expansion root select data as a "flat" map.
     *
     * @return a Hashtable object containing the base (root) object data.
     * The Hashtable keys are strings matching the select expressions.
     * This method does NOT handle the value types returned by some
     * expression result types.  Use getRootSelectDataList/Type instead.
     *
     *@deprecated use the getSelectData() methods on the
     * BusinessObjectWithSelect root object.
     *
     * @see BusinessObjectWithSelect
     */
    @Deprecated
    public Hashtable getRootData() {
        // Flat map only; values of multivalue selects are not represented faithfully here.
        return _root.getHashtable();
    }


    /**
     * Retrieves the list of relationships for the expansion.
     *
     * @return a RelationshipWithSelectList object representing the
     * list of relationships
     */
    public RelationshipWithSelectList getRelationships() {
        return _relations;
    }


    /**
     * Retrieves the list of client tasks returned by the expansion.
     *
     * @return a ClientTaskList object representing the list of client tasks
     */
    public ClientTaskList getTasks() {
        return _tasks;
    }


    /**
     * Retrieves a selectable from the expansion root business object as String.
     *
     * @param key the name of the select expression whose value is retrieved
     *
     * @return the value as a String object
     * This method does NOT return values of multivalue field types.
     */
    public String getRootSelectData(String key) {
        return _root.getSelectData(key);
    }


    /**
     * Retrieves a multivalue selectable from the
     * expansion root business object as a StringList.
     *
     * @param key the name of the select expression whose value is retrieved
     *
     * @return a StringList object
     * @see #getRootSelectData
     * @see #getRootSelectDataType
     */
    public StringList getRootSelectDataList(String key) {
        return _root.getSelectDataList(key);
    }


    /**
     * Retrieves the Types of a selectable such as "int, real or string"
     * on the root business object;
     *
     * @param key the name of the select expression whose value is retrieved
     *
     * @return the type as short defined in DatabaseConstants
     * @see #getRootSelectDataList
     * @see matrix.db.DatabaseConstants
     */
    public short getRootSelectDataType(String key) {
        return _root.getSelectDataType(key);
    }

} /* ExpansionWithSelect Class */
