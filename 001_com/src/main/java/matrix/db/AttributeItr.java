package matrix.db;

import matrix.util.ListItr;

///////////////////////////////////////////////////////////////////
/**
 * <code>AttributeItr</code> provides an iterator for Attributes
 * of an AttributeType List.
 *
 */
public class AttributeItr extends ListItr
{
    // ####################################################################
    //  RCS ID
    // ####################################################################
    static final String RCSID = "$Id: AttributeItr.java.rca 1.3.14.1 Mon Aug  6 22:47:31 2007 devuser Experimental devuser $";
    
    //####################################################################
    //  Constructors
    //####################################################################
    
    /**
     * Construct an AttributeItr iterator.
     * @param list - the AttributeList to associate the iterator with.
     */
    public AttributeItr(AttributeList list)
    {
      // Iterates over the given list itself.
      super(list);
    }
    
    //####################################################################
    //  Public Methods
    //####################################################################
    /*
     * Return the current Attribute
     * @return an <code>Attribute</code> that the iterator
     * is currently at.
     */
    public Attribute obj()
    {
      // Casts the current element. Anything that is not an Attribute throws ClassCastException.
      return (Attribute) value();
    }
}
