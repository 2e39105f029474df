/*
 * Holds Form objects in a growable list. It can start empty, start with a given capacity, or be
 * built from an array of bosFormSt records, and find does a linear, case-sensitive search by name.
 */
package matrix.db;

import com.calnera.jdl.bosFormSt;

import matrix.util.List;

public class FormList extends List {

  public FormList(int initialCapacity, int capacityIncrement) {
    super(initialCapacity, capacityIncrement);
  }

  public FormList(int initialCapacity) {
    super(initialCapacity);
  }

  public FormList() {
    super();
  }

  FormList(bosFormSt[] forms) {
    this(forms.length);
    for(int i = 0; i < forms.length; i++) {
      addElement(new Form(forms[i]));
    }
  }

  public void addElement(Form obj) {
    super.addElement(obj);
  }

  /**
   * Returns the first form whose name equals name exactly, or null when none matches; name must be
   * non-null, since equals is called on it.
   */
  public Form find(String name) {
    Form form = null;
    FormItr itr = new FormItr(this);
    while(itr.next()) {
      if(name.equals(itr.obj().getName())) {
        form = itr.obj();
        break;
      }
    }
    return form;
  }
}
