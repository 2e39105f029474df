package matrix.db;

import matrix.util.ListItr;

///////////////////////////////////////////////////////////////////
/**
 * <code>AccessItr</code> provides an iterator for Business
 * Object Access.
 *
 */
public class AccessItr extends ListItr
{
   //####################################################################
   //  Constructors
   //####################################################################

     /**
      * Construct an iterator for the access list.
      * @param    access - <code>AccessList</code> that the iterator is
      *           to be associated with.
      */
     public AccessItr (AccessList access)
     {
          // Iterates over the given list itself.
          super(access);
     }

   //####################################################################
   //  Public Methods
   //####################################################################
     /**
      * @return the current Access that the iterator is at <code>matrix.db.Access</code>
      */
     public Access obj()
     {
          // Casts the current element. An element that is not an Access throws ClassCastException.
          return   (Access)value();
     }
}
