package matrix.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * List class a simple container for objects, sortable either through
 * the Sortable interface or by their string form.
 *
 * This is a minor twist on list
 */
public class List extends Vector
{
    public List(int size, int inc)
    {
        super(size, inc);
    }

    public List(int size)
    {
        super(size);
    }

    public List()
    {
        super();
    }

    public List(ArrayList a)
    {
      super();
      if (a != null && a.size() > 0) {
        for(int ii = 0; ii < a.size(); ii++) {
          addElement(a.get(ii));
        }
      }
    }

    /**
     * Sorts by each element's Sortable sort string, or otherwise by its lower-cased string form.
     */
    public void sort()
    {
      Hashtable  lookup = null;
      String []  values = null;
      // iterate through the list and create a lookup 
      // table for items in the list
      if (size() > 1)
      {
        lookup  = new Hashtable(size());
        values  = new String[size()];
        Enumeration enm = elements();
        int ai = 0;
        while(enm.hasMoreElements())
        {
          Object obj = enm.nextElement();
          // all object that support sortable interface
          // should be treated equally
          String strValue;
          if(obj instanceof Sortable)
            strValue = ((Sortable)obj).getSortString();
          else
            strValue = obj.toString().toLowerCase() + "\0" + obj.toString();
          values[ai++]   = strValue;
          // enable easy lookup
          Vector same = (Vector) lookup.get(strValue);
          if (same == null)
          {
            same = new Vector();
            lookup.put(strValue, same);
          }
          same.addElement(obj);
        }

        // sort the list
        sort(values, 0, size() - 1);

        // update the list iterate from 0 to end
        removeAllElements();
        for (int ii = 0; ii < values.length; ii++)
        {
          // lookup object from hashtable and add
          // to list
          Object obj = ((Vector) lookup.get(values[ii])).remove(0);
          addElement(obj);
          values[ii] = null;
        }
        // cleanup.
        values  = null;
        lookup.clear();
        lookup  = null;
      }
    }

    /**
     * raw in-place sorting method for the sort strings
     */
    private void sort(String [] values, int lo, int up)
    {
      int    i    = 0;
      int    j    = 0;
      int    idx  = 0;
      String temp = null;

      //
      // use a shell sort with shrinking gaps
      //
      for (idx = up - lo + 1; idx > 1; )
      {
        if (idx < 5)
        {
          idx = 1;
        }
        else
        {
          // The gap shrinks to about 5/11 of itself, e.g. 20 -> 9 -> 4 -> 1, and always ends with
          // a plain insertion pass at gap 1.
          idx = (5 * idx - 1) / 11;
        }
        for (i = up - idx; i >= lo; i--)
        {
          temp = values[i];
          j    = i + idx;
          // A null sort string in values throws NullPointerException here.
          while (j <= up && temp.compareTo(values[j]) > 0)
          {
            values[j - idx] = values[j];
            j += idx;
          }
          values[j - idx] = temp;
        }
      }
    }

    /**
     * Compares two items by their sort string or string form.
     */
    protected boolean greaterThan(Object aIterValue, Object aIterValueToBeCompared)
    {
      /* compare the two items and if the return value is positive return true */
      /* if it is less than zero or tie the return is false   */

      String aIdentifier =
      (aIterValue instanceof Sortable)
                 ? ((Sortable) aIterValue).getSortString()
                 : aIterValue.toString();
      // A null identifier counts as never greater, so nulls sort toward the front.
      if ( aIdentifier == null )
        return false;

      String bIdentifier =
      (aIterValueToBeCompared instanceof Sortable)
                 ? ((Sortable) aIterValueToBeCompared).getSortString()
                 : aIterValueToBeCompared.toString();
      if ( bIdentifier == null )
        return true;

      return aIdentifier.compareTo( bIdentifier ) > 0;
    }

    /**
     * single passthru in-place sort appropriate for vector order update
     * based on unsorted collection
     *
     * @param aMap maps new index to old.
     */
    public void sortMap(int [] aMap)
    {
      int i    = 0;
      int j    = 0;
      int lo   = 0;
      int up   = size() - 1;
      int idx  = 0;
      Object temp = null;
      int tempIndex = 0;

      // pre process map
      for ( i = lo; i <= up; i++ )
      {
        aMap[i] = i;
      }
    	
      for (idx = up - lo + 1; idx > 1; )
      {
        if (idx < 5)
        {
          idx = 1;
        }
        else
        {
          idx = (5 * idx - 1) / 11;
        }
        for (i = up - idx; i >= lo; i--)
        {
          tempIndex = aMap[i];
          temp = elementAt(tempIndex);
          j    = i + idx;
          // Compares elements through greaterThan, which uses the raw string form without
          // lower-casing, unlike sort().
          while (j <= up && greaterThan(temp, elementAt(aMap[j])))
          {
            aMap[j - idx] = aMap[j];
            j += idx;
          }
          aMap[j - idx] = tempIndex;
        }
      }
    }

} // List Class.
