/*
 * Iterates a FormList, with obj() casting the current value to Form after each true next().
 */
package matrix.db;

import matrix.util.ListItr;

public class FormItr extends ListItr {

  static final String RCSID = "$Id: FormItr.java.rca 1.3.14.1 Mon Aug  6 22:47:24 2007 devuser Experimental devuser $";

  public FormItr(FormList list) {
    super(list);
  }

  public Form obj() {
    return (Form)value();
  }
}
