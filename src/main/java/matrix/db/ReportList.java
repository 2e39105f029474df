package matrix.db;

import java.util.Vector;

/**
 * The ReportList class is a container used to store Report objects.
 *
 */
public class ReportList extends Vector {
 static final String RCSID = "$Id: ReportList.java.rca 1.3.14.1 Mon Aug  6 22:47:44 2007 builder Experimental builder $";

/**
 * Construct a ReportList list with a specified capacity and increment value.
 *
 * @param initialCapacity The initial capacity in elements
 * @param capacityIncrement The increment of capacity
 */
 public ReportList(int initialCapacity, int capacityIncrement) {
  super(initialCapacity, capacityIncrement);
 }

/**
 * Construct a ReportList list with a specified capacity.
 *
 * @param initialCapacity The initial capacity in elements
 */
 public ReportList(int initialCapacity) {
  // Report.getReports uses this to size the list to the number of names returned.
  super(initialCapacity);
 }

/**
 * Default constructor.
 */
 public ReportList() {
  super();
 }


/**
*  Add a Report object.
*
* @param object The Report to add
*/
 public void addElement(Report object) {
  // Overloads Vector.addElement(Object) rather than overriding it, so this typed method does not
  // stop non-Report elements being added.
  super.addElement(object);
 }
}
