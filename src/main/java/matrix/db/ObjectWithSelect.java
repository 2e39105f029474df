package matrix.db;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;
import matrix.util.ObjectWithSelectHelper;
import matrix.util.StringList;
import matrix.util.Variant;

public interface ObjectWithSelect extends ObjectWithSelectHelper {
  /**
   * Names the kinds of select source; nothing in this interface reads it.
   */
  static enum Kind { BUSINESS_OBJECT, CONNECTION, FLATTABLE_ROW, PATH, GENERIC, OBJECT_EVENT, MQL}

  //provided by sub interfaces; all select accessors below delegate to it.
  default ObjectWithSelectDataHolder getSelectHolder() {
    // Every accessor below goes through this method, so an implementation that does not override
    // it fails on the first select call.
    throw new RuntimeException("Not implemented usage");
  }
  
  default short[] getSelectTypes() {
    return getSelectHolder().getSelectTypes();
  }
  
  default Vector<String> getSelectValues() {
    return getSelectHolder().getSelectValues();
  }

  default StringList getSelectDataList(final String iStr) {
    return getSelectHolder().getSelectDataList(iStr);
  }

  /**
   * Get all select data.
   * 
   * @return Hashtable containing all data obtained from select.
   * @deprecated
   */
  @Deprecated
  default Hashtable<String, Object> getHashtable() {
    return getSelectHolder().getHashtable();
  }
  
  default short getSelectDataType(final String iStr) {
    return getSelectHolder().getSelectDataType(iStr);
  }
  
  default Vector<String> getSelectKeys() {
    return getSelectHolder().getSelectKeys();
  }
  
  default String getSelectData(final String iStr) {
    return getSelectHolder().getSelectData(iStr);
  }
  
  default Map<String, String> getSelectData() {
    return getSelectHolder().getSelectData();
  }
  
  //for debugging
  default String dump() {
    // One "key = value" line per select entry, joined by newlines; an empty map gives an empty
    // string.
    return getSelectHolder().getSelectData().entrySet().stream()
    .map(me -> me.getKey() + " = " + me.getValue())
    .collect(Collectors.joining("\n"));
  }

  /**
   * Get the data obtained from select as Variant.
   * 
   * @param iStr
   *            Select string/type to get data for.
   * @return Variant containing data obtained from select.
   */
  
  default Variant getSelectDataVariant(final String iStr) {
    // Wraps the string from getSelectData(iStr), so the Variant holds whatever that returns, null
    // included.
    return new Variant(getSelectData(iStr));
  }

  /**
   * Create list of ObjectWithSelect grouped by the given selectables.
   * 
   * @param selectables selectables to group the select data by
   * @return List of ObjectWithSelect
   */
  default List<ObjectWithSelect> getGroupedSelectData(final String... selectables) throws MatrixException {
    // The varargs form goes through the StringList overload, so overriding that overload changes
    // both.
    return getGroupedSelectData(StringList.create(selectables));
  }

  default List<ObjectWithSelect> getGroupedSelectData(final StringList slSelectables) throws MatrixException {
    return getSelectHolder().getGroupedSelectData(slSelectables);
  }
}
