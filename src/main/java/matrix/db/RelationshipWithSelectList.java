package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsSt;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * Describes a list of relationships, where all the data is fetched from the ENOVIA back end 
 * in a single expand command.
 * @see RelationshipWithSelect
 * 
 */
public final class RelationshipWithSelectList
    extends List<RelationshipWithSelect>
{
    /**
     * Constructs an empty list of relationships with selected data.
     */
    public RelationshipWithSelectList()
    {
    }

    /**
     * Constructs an empty list of relationships with selected data.
     *
     * @param capacity initial capacity of the list
     * @param incr capacity increment
     */
    @Deprecated
    public RelationshipWithSelectList(int capacity, int incr)
    {
    }

    /**
     * Constructs an empty list with the given capacity.  Use this
     * method when you know in advance how many objects you expect to
     * add to the list, which improves efficiency.
     *
     * @param capacity the initial capacity of this list
     */
    public RelationshipWithSelectList(int capacity)
    {
        super(capacity);
    }

    /**
     * Create list from struct
     * @param structs direct struct from jmc
     */
    RelationshipWithSelectList(bosSelectObjectsSt structs) throws MatrixException
    {
    	addAll(structs);
    }
    
    /**
     * populated list from struct
     * @param structs direct struct from jmc
     */
    void addAll(bosSelectObjectsSt structs) throws MatrixException
    {
        // Every row shares the header strings and is built as not hidden. The target sides stay
        // empty.
        for (bosSelectArraySt struct : structs.list) {
            add(new RelationshipWithSelect(structs.strings, struct, false));
        }
    }
}
