package matrix.db;

import matrix.util.ListItr;

/**
 * The ReportItr class is used to iterate forward and reverse over 
 * ReportList containers.  The container is traversed by repeatedly
 * calling the <code>next</code> method. 
 * This class also maintains a position cursor that can be accessed 
 * by calling <code>position</code>.
 *
 */
public class ReportItr extends ListItr
{
	static final String RCSID = "$Id: ReportItr.java.rca 1.3.14.1 Mon Aug  6 22:47:23 2007 builder Experimental builder $";
/**
 * Construct an iterator for the given list.
 *
 * @param list The Report list
 */
 public ReportItr(ReportList list)  {
  super(list);
 }

/**
 * Get the Report object at the current location.
 *
 * @return The Report object
 */
 public Report obj() {
  // Unchecked cast. A ReportList can hold other types through Vector.addElement(Object), and such
  // an element fails here with ClassCastException.
  return (Report)value();
 }
}
