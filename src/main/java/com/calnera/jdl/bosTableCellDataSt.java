/*
 * Carries the refreshed data for one object after a cell edit: an object id, a bosCueSt cue, a tip
 * text, a filterOut flag and its cells. It round-trips through a binary MatrixSerializable stream
 * or an XML MatrixXMLSerializable stream, delegating the cue to bosCueSt's own codec and the cells
 * to bosArrays.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableCellDataSt implements Serializable
{
  public String objectid;
  public bosCueSt cue;
  public String tip;
  public boolean filterOut;
  public bosTableCellSt[] cells;
  public bosTableCellDataSt() {
  }
  public bosTableCellDataSt(String objectid,bosCueSt cue,String tip,boolean filterOut,bosTableCellSt[] cells) {
                this.objectid = objectid;
		this.cue = cue;
		this.tip = tip;
		this.filterOut = filterOut;
		this.cells = cells;
  }

  // constructor: reading from serialized stream
  public bosTableCellDataSt(MatrixSerializable inter) throws Exception {
                objectid = inter.decodeString();
                // The cue is decoded inline between objectid and tip, so bosCueSt must consume
                // exactly what its encode wrote or tip and every later field misreads.
                cue = new bosCueSt(inter);
                tip = inter.decodeString();
                filterOut = inter.decodeBoolean();
                cells = bosArrays.bosTableCellStArray(inter);
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
                inter.encodeString(objectid);
                // The cue must be set before encoding: the no-argument constructor leaves it null,
                // and calling encode on it would throw NullPointerException.
                cue.encode(inter);
                inter.encodeString(tip);
                inter.encodeBoolean(filterOut);
                bosArrays.bosTableCellStArray(inter, cells);
  }

  // constructor: reading from xml stream
  public bosTableCellDataSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          inter.decodeStart( tag,level++);
          objectid = inter.decodeString("objectid",level);
          // The nested cue element is read at the child depth, one below this record's own tag.
          cue = new bosCueSt(inter, "cue",level);
          tip = inter.decodeString("tip",level);
          filterOut = inter.decodeBoolean("filterOut",level);
          cells = bosArrays.bosTableCellStArray(inter,"cells",level);
          level--;
          inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          inter.encodeStart(tag, null,level++);
          inter.encodeString("objectid",level, objectid);
          // The same non-null rule for cue holds for the XML path.
          cue.encode(inter,"cue",level);
          inter.encodeString("tip",level, tip);
          inter.encodeBoolean("filterOut",level, filterOut);
          bosArrays.bosTableCellStArray(inter,"cells", level, cells);
          level--;
          inter.encodeEnd(tag,level);
  }

}
