package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosStringSt;

import java.util.Hashtable;
import java.util.Vector;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;
import matrix.util.StringList;

/**
 * This is a Business object with select data.
 */
public class BusinessObjectWithSelect extends BusinessObject implements ObjectWithSelect
{
  private Vector _selectKeys;
  private Vector _selectData;
  private short[] _selectTypes;
  private Hashtable _table;
  private boolean _list;

  /**
   * BusinessObjectWithSelect constructor.
   */
  BusinessObjectWithSelect(bosStringSt strings[], bosSelectArraySt objData)
                   throws MatrixException
  {
    this(strings, objData, true);
  }

  /**
   * BusinessObjectWithSelect constructor.
   */
  BusinessObjectWithSelect(bosStringSt strings[], bosSelectArraySt objData, boolean returnList)
                   throws MatrixException
  {
    super(objData.id);
    _selectKeys = new Vector(objData.array.length);
    _selectData = new Vector(objData.array.length);
    _selectTypes = new short[objData.array.length];
    _list = returnList;

    for (int i = 0; i < objData.array.length; i++) {
      _selectKeys.addElement(strings[ objData.array[i].nameIndex ].str);
      _selectData.addElement(strings[ objData.array[i].valueIndex ].str);
      _selectTypes[i] = objData.array[i].type;
    }
  }

  /**
   * BusinessObjectWithSelect copy constructor.
   * @param object BusinessObjectWithSelect
   */
  public BusinessObjectWithSelect(BusinessObjectWithSelect object)
                   throws MatrixException
  {
    super(object.getObjectId());

    _selectKeys = object._selectKeys;
    _selectData = object._selectData;
    _selectTypes = object._selectTypes;
    _table = object._table;
    _list = object._list;
  }

  /**
   * This method returns the lists of values contained in the string.
   */
  private StringList getDataList(String data)
  {
    StringList dataList = new StringList();

    int prev, curr;
    for (prev = 0; (curr = data.indexOf("\u0007", prev)) >= 0; prev = curr + 1) {
      dataList.addElement(data.substring(prev, curr));
    }
    // prev is 0 if no delimiters are found...
    dataList.addElement( prev > 0 ? data.substring(prev): data);

    return dataList;
  }

  /**
   * Gets the select data for the given key.
   * @param key the select key.
   * @return the select data as a string.
   */
  public String getSelectData(String key)
  {
    int index = _selectKeys.indexOf(key);
    if (index < 0)
      return "";
    String data = (String) _selectData.elementAt(index);
    if (data == null)
      return "";
    return data;
  }

  /**
   * Gets the select data for the given key.
   * @param key the select key.
   * @return the select data as a StringList or null if the key is not found
   */
  public StringList getSelectDataList(String key)
  {
    int index = _selectKeys.indexOf(key);
    if (index < 0)
      return null;

    String data = (String) _selectData.elementAt(index);
    return(getDataList(data));
  }

  /**
   * Returns select data contained in a hashtable.
   * The keys are the select items, the data is the values.
   */
  public Hashtable getHashtable()
  {
    // Build the hashtable only once
    if (_table == null) {
      _table = new Hashtable(_selectKeys.size());
      for (int i=0; i < _selectKeys.size(); i++) {
        String data = (String) _selectData.elementAt(i);
        if (_list || data.indexOf("\u0007") != -1) {
          _table.put(_selectKeys.elementAt(i), getDataList(data));
        } else {
          _table.put(_selectKeys.elementAt(i), data);
        }
      }
    }
    return _table;
  }

  /**
   * Returns the type of the select data, or 0 if the key is not found.
   */
  public short getSelectDataType(String key)
  {
    int index = _selectKeys.indexOf(key);
    if (index >= 0)
      return _selectTypes[index];
    return 0;
  }

  public Vector getSelectKeys()
  {
    return _selectKeys;
  }

  public Vector getSelectValues()
  {
    return _selectData;
  }

  /* The types of the select data, in the order of the keys. */
  public short[] getSelectTypes()
  {
    return _selectTypes;
  }

  /**
   * Returns the select data of this object as a data holder.
   */
  public ObjectWithSelectDataHolder getSelectHolder()
  {
    ObjectWithSelectDataHolder holder = new ObjectWithSelectDataHolder(ObjectWithSelect.Kind.BUSINESS_OBJECT);
    for (int i = 0; i < _selectKeys.size(); i++)
      holder.add((String) _selectKeys.elementAt(i), (String) _selectData.elementAt(i));
    return holder;
  }
}
