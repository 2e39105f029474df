/*
 * Ordered, Vector-backed list of FrameField objects built from a frame's field records. It can
 * also turn its fields back into bosRPESt records for Form.applyChanges.
 */
package matrix.db;

import com.calnera.jdl.bosFrameFieldSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jdl.bosStringSt;

import java.util.Vector;

import matrix.util.StringItr;
import matrix.util.StringList;

public class FrameFieldList extends Vector {

  public FrameFieldList(int initialCapacity, int capacityIncrement) {
    super(initialCapacity, capacityIncrement);
  }

  public FrameFieldList(int initialCapacity) {
    super(initialCapacity);
  }

  public FrameFieldList() {
    super();
  }

  FrameFieldList(bosFrameFieldSt[] fields) {
    this(fields.length);
    for(int i = 0; i < fields.length; i++) {
      addElement(new FrameField(fields[i]));
    }
  }

  public void addElement(FrameField obj) {
    super.addElement(obj);
  }

  /**
   * Builds one record per field in list order, each with the name and value strings; list boxes
   * take multi-select from isMultiLine, and toggle groups always set it. Items hold a single
   * empty-string placeholder, and a field with values ["a", "b"] yields value entries "a" then
   * "b".
   */
  bosRPESt[] buildRPE() {
    bosRPESt[] list = new bosRPESt[size()];
    FrameFieldItr itr = new FrameFieldItr(this);
    int i = 0;
    while(itr.next()) {
      bosRPESt rpe = new bosRPESt();
      rpe.name = itr.obj().getName();

      if(itr.obj().isListBoxField()) {
         rpe.isMultiSelect = itr.obj().isMultiLine(); //multiLine means multiselect flag
      }
      if(itr.obj().isToggleButtonGroup()) {
         rpe.isMultiSelect = true;
      }

      rpe.items = new bosStringSt[1];
      rpe.items[0] = new bosStringSt("");
      StringList tmp = itr.obj().getValues();
      rpe.value = new bosStringSt[tmp.size()];
      StringItr tmpItr = new StringItr(tmp);
      int j = 0;
      while(tmpItr.next()) {
        rpe.value[j] = new bosStringSt(tmpItr.obj());
        j++;
      }
      list[i] = rpe;
      i++;
    }
    return list;
  }
}
