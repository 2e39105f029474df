package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectValueSt;
import com.calnera.jdl.bosStringSt;

import java.util.Hashtable;
import java.util.Vector;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;
import matrix.util.StringList;

public class RelationshipWithSelect extends Relationship
{
  private Vector _selectKeys;
  private Vector _selectData;

  private short[] _selectTypes;
  private BusinessObjectWithSelect _target;
  private Hashtable _table = null;
  private boolean   _list;

  RelationshipWithSelect(bosStringSt[] strings, bosSelectArraySt relData) 
    throws MatrixException
  {
    this(strings, relData, false);
  }

  RelationshipWithSelect(bosStringSt[] strings, bosSelectArraySt relData, boolean list) 
    throws MatrixException
  {
    super(relData.id);

    _selectKeys = new Vector(relData.array.length);
    _selectData = new Vector(relData.array.length);
    _selectTypes = new short[relData.array.length];
    _list = list;

    for (int i = 0; i < relData.array.length; i++)
    {
      _selectKeys.addElement(strings[relData.array[i].nameIndex].str);
      _selectData.addElement(strings[relData.array[i].valueIndex].str);
      _selectTypes[i] = relData.array[i].type;
    }

    bosSelectArraySt objData = new bosSelectArraySt("", new bosSelectValueSt[0]);
    _target = new BusinessObjectWithSelect(null, objData, list);
  }

  RelationshipWithSelect(bosSelectExpandSt data, int pos, boolean list) 
    throws MatrixException
  {
    super(data.relData.list[pos].id, data.targetData.list[pos].id,
          data.relations[pos]);

    bosStringSt[] strings = data.relData.strings;
    bosSelectArraySt relData = data.relData.list[pos];

    _selectKeys = new Vector(relData.array.length);
    _selectData = new Vector(relData.array.length);
    _selectTypes = new short[relData.array.length];
    _list = list;

    for (int i = 0; i < relData.array.length; i++)
    {
      _selectKeys.addElement(strings[relData.array[i].nameIndex].str);
      _selectData.addElement(strings[relData.array[i].valueIndex].str);
      _selectTypes[i] = relData.array[i].type;
    }

    _target = new BusinessObjectWithSelect(data.targetData.strings, 
                                           data.targetData.list[pos], 
                                           list);
  }

  private StringList getDataList(String data)
  {
    StringList list = new StringList();
    int start = 0;
    int end = 0;

    while ((end = data.indexOf("\u0007", start)) >= 0)
    {
      list.addElement(data.substring(start, end));
      start = end + 1;
    }

    list.addElement(start > 0 ? data.substring(start) : data);
    return list;
  }

  public Hashtable getRelationshipData()
  {
    if (_table == null)
    {
      _table = new Hashtable(_selectKeys.size());

      for (int i = 0; i < _selectKeys.size(); i++)
      {
        String data = (String)_selectData.elementAt(i);

        if (_list || data.indexOf("\u0007") >= 0)
          _table.put(_selectKeys.elementAt(i), getDataList(data));
        else
          _table.put(_selectKeys.elementAt(i), data);
      }
    }

    return _table;
  }

  public Hashtable getTargetData()
  {
    return _target.getHashtable();
  }

  public BusinessObjectWithSelect getTarget()
  {
    return _target;
  }

  public String getTargetSelectData(String key)
  {
    return _target.getSelectData(key);
  }

  public StringList getTargetSelectDataList(String key)
  {
    return _target.getSelectDataList(key);
  }

  public short getTargetSelectDataType(String key)
  {
    return _target.getSelectDataType(key);
  }

  public String getSelectData(String key)
  {
    int pos = _selectKeys.indexOf(key);

    if (pos < 0)
    {
      return "";
    }

    String data = (String)_selectData.elementAt(pos);
    return (data != null) ? data : "";
  }

  public StringList getSelectDataList(String key)
  {
    int pos = _selectKeys.indexOf(key);

    if (pos < 0)
    {
      return null;
    }

    return getDataList((String)_selectData.elementAt(pos));
  }

  public short getSelectDataType(String key)
  {
    int pos = _selectKeys.indexOf(key);

    if (pos >= 0)
    {
      return _selectTypes[pos];
    }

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

  public short[] getSelectTypes()
  {
    return _selectTypes;
  }

  /**
   * Returns the select data of this connection as a data holder.
   */
  public ObjectWithSelectDataHolder getSelectHolder()
  {
    ObjectWithSelectDataHolder holder = new ObjectWithSelectDataHolder(ObjectWithSelect.Kind.CONNECTION);
    for (int i = 0; i < _selectKeys.size(); i++)
      holder.add((String) _selectKeys.elementAt(i), (String) _selectData.elementAt(i));
    return holder;
  }
}
