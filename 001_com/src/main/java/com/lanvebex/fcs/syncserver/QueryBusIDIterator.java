/*
 * Turns one business-object query into a lazy stream of files that await synchronization for a
 * flow. The constructor builds the where clause and opens a paged query iterator at once; hasNext
 * and next then pull rows from it one at a time, copying each row's selects into an M1LogicalFile.
 * The query is released by hasNext when it reports no further rows.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.Iterator;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class QueryBusIDIterator implements Iterator<LogicalFile>{
  
  /**
   * Opened by the constructor and shared by hasNext and next.
   */
  private QueryIterator queryIter;


  /** queries the files of the given type and where clause that need synchronization
   *  for the flow and are in the flow's store */
  public QueryBusIDIterator(Context context,String whereBase,String type, short pageSize, FCSSyncFlow flow) throws MatrixException  {
    Query query = new Query();
    query.setVaultPattern("*");
    // Example: whereBase "name=='A'" with source L1, dest L2 and store S gives "name=='A' and
    // format2.file.needsynchronization[L1 L2]=='TRUE' and format2.file.store=='S'". whereBase is
    // appended as is, so it must already be a complete expression.
    StringBuffer whereClause = new StringBuffer();
    whereClause.append(whereBase);
    //add syncrequired for destination store:
    whereClause.append(" and format2.file.needsynchronization");
    whereClause.append("[" + flow.getSource() + " " + flow.getDest() + "]");
    whereClause.append("=='TRUE'");
    whereClause.append(" and format2.file.store==\'");
    whereClause.append(flow.getStore());
    whereClause.append('\'');
    query.setWhereExpression(whereClause.toString());
    query.setBusinessObjectType(type);
    
    String[] v = { "id", "format.file.format", "format.file.name",
        "format.file.store", "format.file.size", "format.file.fileid","format.file.checksum" };
    StringList select = new StringList(v);
    StringList obj = new StringList("+ID");
    this.queryIter = query.getIterator(context, select, pageSize, obj);
  }
  
  
  
  public boolean hasNext() {
    boolean ret =  this.queryIter.hasNext();
    // The query is closed only here, when it has no further rows.
    if(ret == false){
      this.queryIter.close();
    }
    return ret;
  }

  public LogicalFile next() {
    BusinessObjectWithSelect data;
    try {
      // MatrixException is wrapped because Iterator.next cannot declare a checked exception.
      data = this.queryIter.next();
    }
    catch (MatrixException e) {
      throw new RuntimeException(e);
    }
    // A size that is not a number makes Long.parseLong throw NumberFormatException.
    LogicalFile lf = new M1LogicalFile();
    ((M1LogicalFile) lf).boid = data.getSelectData("id"); // boid
    ((M1LogicalFile) lf).format = data.getSelectData("format.file.format"); // format
    ((M1LogicalFile) lf).name = data.getSelectData("format.file.name"); // name
    ((M1LogicalFile) lf).store = data.getSelectData("format.file.store"); // store
    ((M1LogicalFile) lf).size = Long.parseLong(data.getSelectData("format.file.size")); // size
    ((M1LogicalFile) lf).checksum = data.getSelectData("format.file.checksum"); // checksum
    ((M1LogicalFile) lf).fileID = data.getSelectData("format.file.fileid"); //fileID
    return lf;
  }
}
