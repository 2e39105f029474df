package matrix.db;

import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableDataSt;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * A row of cells defining a Matrix Table.
 * @see Table
 */
public class TableRow implements Serializable
{
  private BusinessObject _object;
  private TableCellList _cells;

  /**
   * Takes the business object and one cell per record entry from the same row record, keeping cell
   * order.
   */
  TableRow(bosTableDataSt row)
  {
    super();
    _object = new BusinessObject(row.bo);
    _cells = new TableCellList(row.cells.length);
    for(int c = 0; c < row.cells.length; c++) _cells.addElement( new TableCell(row.cells[c]) );
  }

  /**
   * Uses the given business object as it is and takes only the cells from the record.
   */
  TableRow(BusinessObject object, bosTableCellDataSt rowData)
  {
    super();
    _object = object;
    _cells = new TableCellList(rowData.cells.length);
    for(int c = 0; c < rowData.cells.length; c++) _cells.addElement( new TableCell(rowData.cells[c]) );
  }

  /**
  * Get the internal BusinessObject object.
  *
  * @return BusinessObject object.
  */
  public BusinessObject getBusinessObject()
  {
    return _object;
  }

  /**
  * Gets the internal data. This method is used by the database framework.
  *
  * @return row data.
  */
  public TableCellList getData()
  {
    return _cells;
  }

  /**
  * Get the size of this row.
  *
  * @return Size of this row.
  */
  public int size()
  {
    return _cells.size();
  }

  /**
  * Get the string representation of the specified index.
  *
  * @param index cell index.
  * @return string object.
  */
  public String getCellString(int index)
  {
    // Throws ArrayIndexOutOfBoundsException when the index is outside 0 to size()-1.
    return _cells.elementAt(index).getValue();
  }

  /**
  * Get the time representation of the specified index.
  *
  * @param index cell index.
  * @return time object.
  */
  public int getCellDateTime(int index)
  {
    return _cells.elementAt(index).getTimeValue();
  }

  /**
  * Get the string list representation of the specified index.
  * The list is parsed into the list at every newline character.
  *
  * @param index cell index.
  * @return StringList object.
  */
  public StringList getCellStringList(int index)
  {
    StringList dataList = new StringList();
    String data = getCellString(index);
    int prev = 0;
    int curr;
    // Splits on each newline. Example: "a\nb" gives ["a","b"], and "a\n" gives ["a"] with no empty
    // tail. An empty cell gives [""].
    while( ( curr = data.indexOf('\n', prev)) >= prev )
    {
      dataList.addElement(data.substring(prev, curr));
      prev = curr+1;
    }
    // prev is 0 only when there was no newline, so the whole string becomes the single entry.
    if(prev == 0) dataList.addElement(data);
    else if(prev < data.length()) dataList.addElement(data.substring(prev));
    return dataList;
  }

  /**
  * Get the string list representation of the specified index with each newline character
  * replaced by the specified delimiter.
  *
  * @param index cell index.
  * @param delim delimiter.
  * @return string.
  */
  public String getCellStringReplace(int index, String delim)
  {
    String data = getCellString(index);
    String out = "";
    int prev = 0;
    int curr;
    // Every piece gets a trailing delimiter. Example: "a\nb" with "," gives "a,b,", and "a\n"
    // gives "a,".
    while( ( curr = data.indexOf('\n', prev)) >= prev )
    {
      out += data.substring(prev, curr) + delim;
      prev = curr+1;
    }
    // A cell without a newline still ends with the delimiter. An empty cell gives just the
    // delimiter.
    if(prev == 0) out += data + delim;
    else if(prev < data.length()) out += data.substring(prev) + delim;
    return out;
  }
}
