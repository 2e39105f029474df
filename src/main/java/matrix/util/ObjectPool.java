package matrix.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Objects checked out are kept in _locked until they are checked in. Idle objects that fail
 * validation are removed and expired.
 */
public abstract class ObjectPool
{
   private Vector _locked = new Vector();
   private Vector _unlocked = new Vector();

   protected abstract Object create();

   protected abstract boolean validate(Object o);

   /** The expire call is passed an element that has failed validation and been taken out of the pool */
   protected abstract void expire(Object o);

   protected synchronized Object checkOut()
   {
      if (_unlocked.size() > 0)
      {
         // Removing an element while enumerating a Vector can skip the next element, so a few
         // invalid objects may survive one pass.
         Enumeration e = _unlocked.elements();
         while (e.hasMoreElements())
         {
            Object obj = e.nextElement();
            if (validate(obj))
            {
               _unlocked.removeElement(obj);
               _locked.addElement(obj);
               return obj;
            }
            else
            {
               _unlocked.removeElement(obj);
               expire(obj);
               obj = null;
            }
         }
      }
      // no objects found, so create a new one
      Object obj = create();

      _locked.addElement(obj);
      return obj;
   }

   protected synchronized void checkIn(Object obj)
   {
      _locked.removeElement(obj);
      _unlocked.addElement(obj);
   }
}
