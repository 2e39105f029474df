package matrix.db;

import java.io.Serializable;

/**
 * Defines sort orders, value types and object kinds used for sorting.
 *
 * @see matrix.db.BusinessInterface
 * @see matrix.db.BusinessObjectWithSelect
 */

public final class SortConstants implements Serializable {
	
	/**
	 * Sort order codes, to be passed where a short sort direction is expected.
	 */
	public static final short cAscending = 0;
	public static final short cDescending = 1;
	
	/**
	 * Value type codes; these reuse the numbers 0 and 1 of the order codes, so the meaning depends
	 * on which parameter receives them.
	 */
	public static final short cUnknown = 0;
	public static final short cString = 1;
	public static final short cInteger = 2;
	public static final short cReal = 3;
	public static final short cTimeStamp = 4;
	public static final short cBoolean = 5;
	
	/**
	 * Object kind codes, again starting from 0.
	 */
	public static final short cBusinessObject = 0;
	public static final short cRelationship = 1;
	
}//end SortConstants
