/*
 * Growable list of Format entries; the typed addElement narrows what callers pass, and the
 * constructors set initial capacity and growth step.
 */
package matrix.db;

import matrix.util.List;

public class FormatList extends List {

  public FormatList(int initialCapacity, int capacityIncrement) {
    super(initialCapacity, capacityIncrement);
  }

  public FormatList(int initialCapacity) {
    super(initialCapacity);
  }

  public FormatList() {
    super();
  }

  public void addElement(Format obj) {
    super.addElement(obj);
  }
}
