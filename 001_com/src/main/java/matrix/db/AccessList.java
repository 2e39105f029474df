package matrix.db;

import com.calnera.jdl.bosAccessDelegationSt;

import java.util.Vector;

///////////////////////////////////////////////////////////////////
/**
 * <code>AccessList</code> is a <code> java.util.Vector</code> of
 * <code>matrix.db.Access</code> objects. Access is to an internal
 * <code>Vector</code>.
 *
 */
public class AccessList extends Vector
{
   /**
    * Construct an AccessList with the specified number of elements
    * and number of elements incremented between data members.
    * @param    size - the number of elements in the list.
    * @param    incr - the number of elements incremented each time.
    */
    public AccessList(int size, int incr)
    {
         super(size, incr);
    }

   /**
    * Construct an AccessList with the specified number of elements.
    * @param    size - the number of elements in the list.
    */
    public AccessList(int size)
    {
         super(size);
    }

   /**
    * Construct an AccessList with number of elements unspecified.
    */
    public AccessList()
    {
         super();
    }

     /**
      * Construct an AccessList with a single access object.
      * @param a - the access object.
      */
      public AccessList(Access a)
      {
           // A null argument leaves the list empty, because addAccess drops it.
           addAccess(a);
      }

     /**
      * Add an access object to the access list.
      * @param a - the access object.
      */
      public void addAccess(Access a)
      {
           // instanceof is false for null, so null is silently not added.
           if (a instanceof Access)
                super.addElement(a);
      }

     /**
      * returns an array of bosAccessDelegationSt corresponding to
      * this access list
      */
    public bosAccessDelegationSt[] toAccessDelegationSt() {
        // The array is sized to the current size, so an empty list gives an empty array.
        bosAccessDelegationSt[] list = new bosAccessDelegationSt[size()];
        for(int i=0 ; i < size() ; i++) {
            // Every element must be an Access or the cast throws.
            list[i] = ((matrix.db.Access)elementAt(i)).getAccess();
        }
	return list;
    }
}
