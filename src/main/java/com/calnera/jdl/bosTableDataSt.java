/*
 * Pairs a business object with its cells, the element type of the array that populate in bosTable
 * returns. It encodes both over binary or XML streams by delegating bo to bosBusinessObjectSt and
 * cells to bosArrays.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableDataSt implements Serializable
{
  public bosBusinessObjectSt bo;
  public bosTableCellSt[] cells;
  public bosTableDataSt() {
  }
  public bosTableDataSt(bosBusinessObjectSt bo,bosTableCellSt[] cells) {
                this.bo = bo;
		this.cells = cells;
  }

  // constructor: reading from serialized stream
  public bosTableDataSt(MatrixSerializable inter) throws Exception {
                // The business object is decoded first and the cells right after it, so
                // bosBusinessObjectSt must read exactly what it wrote.
                bo = new bosBusinessObjectSt(inter);
                cells = bosArrays.bosTableCellStArray(inter);
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
                // bo must be non-null before encoding; the no-argument constructor leaves it null.
                bo.encode(inter);
                bosArrays.bosTableCellStArray(inter, cells);
  }

  // constructor: reading from xml stream
  public bosTableDataSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          inter.decodeStart( tag,level++);
          // The nested bo element and the cells are both read at the child depth, one below this
          // record's tag.
          bo = new bosBusinessObjectSt(inter, "bo",level);
          cells = bosArrays.bosTableCellStArray(inter,"cells",level);
          level--;
          inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          inter.encodeStart(tag, null,level++);
          bo.encode(inter,"bo",level);
          bosArrays.bosTableCellStArray(inter,"cells", level, cells);
          level--;
          inter.encodeEnd(tag,level);
  }

}
