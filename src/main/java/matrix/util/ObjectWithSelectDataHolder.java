package matrix.util;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectValueSt;
import com.calnera.jdl.bosStringSt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.IntSummaryStatistics;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

import matrix.db.ObjectWithSelect;
import matrix.db.SelectConstants;
import matrix.db.WideString;

/**
 * ObjectWithSelect data holder
 */
public final class ObjectWithSelectDataHolder implements ObjectWithSelect {
    private Map<String, String> _data = new LinkedHashMap<>();
    private Map<String, Integer> _selectTypes = new LinkedHashMap<>();
    private Hashtable<String, Object> _table;
    private boolean _list;
    private Kind _kind;

    /**
     * Constructor
     *
     * @param kind The owning data object type such as RELATIONSHIP or OBJECT
     * @param strings The select indexed array of data strings
     * @param selectArray The select array with pairing value select value
     */
    public ObjectWithSelectDataHolder(Kind kind, String[] strings, bosSelectArraySt selectArray) {
        this(kind, strings, selectArray, true);
    }

    /**
     * Constructor
     *
     * @param kind The owning data object type such as RELATIONSHIP or OBJECT
     */
    public ObjectWithSelectDataHolder(Kind kind, bosStringSt[] strings, bosSelectArraySt selectArray) {
        this(kind, WideString.wideToString(strings).toStringArray(), selectArray, true);
    }

    public ObjectWithSelectDataHolder(Kind kind) {
        _kind = kind;
    }

    /**
     * Constructor
     *
     * @param kind The owning data object type such as RELATIONSHIP or OBJECT
     * @param strings The select indexed array of data strings
     * @param selectArray The select array with pairing value select value
     * @param list A flag for converting the select string data to string list always
     */
    public ObjectWithSelectDataHolder(Kind kind, String[] strings, bosSelectArraySt selectArray, boolean list) {
        this(kind);
        _list = list;

        for (bosSelectValueSt valueSt : selectArray.array) {
            _data.put(strings[valueSt.nameIndex], strings[valueSt.valueIndex]);
            _selectTypes.put(strings[valueSt.nameIndex], (int) valueSt.type);
        }
    }

    /**
     * Constructor
     *
     * @param kind       The owning data object type such as RELATIONSHIP or OBJECT
     * @param dataElement The value to copy
     */
    public ObjectWithSelectDataHolder(Kind kind, Map<String, String> dataElement) {
        this(kind);
        _data = dataElement;
    }

    @Override
    public String getSelectData(String selectable) {
        if (!_data.containsKey(selectable)) return "";

        return _data.get(selectable);
    }

    @Override
    public StringList getSelectDataList(String selectable) {
        if (!_data.containsKey(selectable)) return null;
        return SelectConstants.parseToStringList(getSelectData(selectable));
    }

    @Override
    @Deprecated(forRemoval = true, since = "R427")
    public Hashtable<String, Object> getHashtable() {
        if (_table == null) {
            //noinspection deprecation
            Map<String, Object> collect = _data.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, (e) -> {
                    final String data = e.getValue();
                    if (_list || data.indexOf("\u0007") >= 0) {
                        return SelectConstants.parseToStringList(data);
                    } else {
                        // Auto convert to string instead of string list
                        return data;
                    }
                }));
            _table = new Hashtable<>();
            collect.entrySet().stream()
                .forEach((s) -> _table.put(s.getKey(), s.getValue()));
        }

        return _table;
    }

    @Override
    public short getSelectDataType(String selectable) {
        if (!_selectTypes.containsKey(selectable)) return 0;

        return _selectTypes.get(selectable).shortValue();
    }

    @Override
    public Vector<String> getSelectKeys() {
        return new Vector<>(_data.keySet());
    }

    @Override
    public Vector<String> getSelectValues() {
        return new Vector<>(_data.values());
    }

    @Override
    public short[] getSelectTypes() {
        short[] data = new short[_selectTypes.values().size()];

        int index = 0;
        for (Integer val : _selectTypes.values()) {
            data[index++] = val.shortValue();
        }

        return data;
    }

    /**
     * Add the select data
     * @param key The select name
     * @param value The select data value
     */
    public void add(String key, String value) {
        _data.put(key, value);
    }

    /**
     * Make a copy of the data holder
     * @return The copy
     */
    public ObjectWithSelectDataHolder copy() {
        ObjectWithSelectDataHolder holder = new ObjectWithSelectDataHolder(_kind);
        holder._list = _list;
        holder._data = new LinkedHashMap<>(_data);
        holder._selectTypes = new LinkedHashMap<>(_selectTypes);

        return holder;
    }

    @Override
    public Map<String, String> getSelectData() {
        return _data;
    }

    @Override
    public ObjectWithSelectDataHolder getSelectHolder() {
        return this;
    }

    /**
     * Helper method for creating a list of select data objects
     * @param kind The select object kind
     * @param selectObjects The pembuffer bSdt object
     * @return List of {@link ObjectWithSelect} elements
     */
    public static java.util.List<ObjectWithSelect> create(Kind kind, bosSelectObjectsDataSt selectObjects) {
        return Arrays.asList(selectObjects.objects.list).stream()
            .map((t) -> new ObjectWithSelectDataHolder(kind, selectObjects.objects.strings, t))
            .collect(Collectors.toList());
    }

    @Override
    public java.util.List<ObjectWithSelect> getGroupedSelectData(StringList selectables) {
        if (Collections.indexOfSubList(new ArrayList<>(_data.keySet()), selectables) < 0)
            throw new RuntimeException("The select group list is not in the original selectable list");

        // Collect the data items into a linear list of data items
        java.util.List<StringList> originalShape = selectables.stream()
            .map((s) -> getSelectDataList(s)).collect(Collectors.toList());

        IntSummaryStatistics summaryStatistics = originalShape.stream().mapToInt((ss) -> ss.size())
            .summaryStatistics();

        // Stop if the size of the conversion do not match
        if (summaryStatistics.getMin() != summaryStatistics.getMax())
            throw new RuntimeException("The grouped data items size do not match");

        // Fully squared matrix
        java.util.List<ObjectWithSelect> newShape = new ArrayList<>();

        // For each of the items in the max size list
        // Fill addTo with the values for each of the same elements in each parent row
        // entry
        for (int i = 0; i < summaryStatistics.getMax(); i++) {
            Map<String, String> addTo = new HashMap<>();

            for (int sub = 0; sub < originalShape.size(); sub++) {
                addTo.put(selectables.get(sub), originalShape.get(sub).get(i));
            }

            newShape.add(new ObjectWithSelectDataHolder(_kind, addTo));

        }

        return newShape;
    }

    @Override
    public String toString() {
        return dump();
    }
}
