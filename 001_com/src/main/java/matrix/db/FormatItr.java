/*
 * Iterates a FormatList; obj() casts the value at the current position to Format, valid after
 * next() returns true.
 */
package matrix.db;

import matrix.util.ListItr;

public class FormatItr extends ListItr {

  static final String RCSID = "$Id: FormatItr.java.rca 1.3.14.1 Mon Aug  6 22:47:23 2007 devuser Experimental devuser $";

  public FormatItr(FormatList list) {
    super(list);
  }

  public Format obj() {
    return (Format)value();
  }
}
