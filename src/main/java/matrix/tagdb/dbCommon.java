package matrix.tagdb;

/**
 * Common definitions used in Tagdb, dbStore and dbNode classes
 * This could be an interface referenced by superclasses rather than a base class
 */
public class dbCommon
{
    // Constant definitions for node ids and type tags 
    public static final int RootNode = 0;
    /**
     * Node arrays have MaxDegree+1 slots, so a degree above 512 would overflow them during a
     * split.
     */
    public static final int MaxDegree = 512;

    // Default sizes for cache buffer and tree degree 
    public static final int Small = 32;
    public static final int Medium = 128;
    public static final int Large = 512;

    // Constant definitions for locks
    public static final int Unlocked = 0;
    public static final int Locked = 1;
    public static final int NoLock = 2;
    
    // Constant definitions for tree node types
    public static final int PointerList = 0;
    public static final int ValueList = 1;

    // Default inteface to map a node id to the ptr type in the leaf node
    Object id2ptr(int id)
    {
        // The int id is autoboxed to Integer, and ptr2id below expects exactly that type.
        return id;
    }

    // Default inteface to map a ptr back to a node id
    int ptr2id(Object id)
    {
        return ((Integer) id).intValue();
    }
}
