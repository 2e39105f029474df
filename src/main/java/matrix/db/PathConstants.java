/*
 * Integer codes for a path element's kind, where zero means undefined.
 */
package matrix.db;

import java.io.Serializable;

public final class PathConstants implements Serializable {

	public static final int cUndefined = 0;
	public static final int cBusinessObject = 1;
	public static final int cConnection = 2;
	
}
