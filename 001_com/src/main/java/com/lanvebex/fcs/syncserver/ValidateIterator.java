/*
 * Pages through the files that a store validation reports for a sync flow, keeping only the
 * requested formats. Each fill builds and runs one "sync store ... validate count" MQL command for
 * up to 1000 entries, resuming after the last object id seen, then parses the pipe-separated
 * output into M1LogicalFile entries and queues them. hasNext and next call fill until the queue
 * holds an entry or a short page marks the end; next then removes the head of the queue.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class ValidateIterator implements Iterator<LogicalFile> {
  /** The number of entries requested per "sync store ... validate" call */
  private static final short querysize = 1000;
  
  private Context ctx;
  /** the list of LogicalFile to return next */
  private List<LogicalFile> list;
  /** the formats to keep; null keeps all formats */
  private List<String> formats;
  private FCSSyncFlow flow;
  /**
   * Object id of the last parsed line, passed as "from" so the next page starts after it.
   */
  private String previousOID;
  /**
   * Set once a page returns fewer than querysize lines; fill then returns at once.
   */
  private boolean end;
  
  public ValidateIterator(Context ctx,List<String> formats,FCSSyncFlow flow) throws MatrixException{
    this.ctx = ctx;
    this.flow = flow;
    // The formats are copied, so later changes to the caller's list do not change filtering.
    if(formats != null){
      this.formats = new ArrayList<String>();
      this.formats.addAll(formats);
    }
    this.list = new LinkedList<LogicalFile>();
  }

  
  private void fill() {
    if(this.end){
      return;
    }
    LogicalFile lf;
    boolean startedTx=false;
    try {
      // A transaction is started only when none is active, and only that one is committed in
      // finally, even when the command fails.
      if(this.ctx.isTransactionActive()==false){
        this.ctx.start(false);
        startedTx = true;
      }
      String store = this.flow.getStore();
      String source = this.flow.getSource();
      String dest = this.flow.getDest();
      boolean sourceStore = store.equals(source);
      boolean destStore = store.equals(dest);
      StringBuffer cmd = new StringBuffer(40);
      ArrayList<String> params = new ArrayList<String>(6);
      // Example: store S, source L1, dest S and previous id P give "sync store $1 from location $2
      // to store validate count $3 from $4 size" with params [S, L1, 1000, P]; each $ number is
      // params.size() taken right after the matching add.
      cmd.append("sync store $1 from");
      params.add(store);
      if(sourceStore){
        cmd.append(" store");
      }
      else{
        params.add(source);
        cmd.append(" location $"+ params.size());
      }
      cmd.append(" to");
      if(destStore){
        cmd.append(" store");
      }
      else{
        params.add(dest);
        cmd.append(" location $" + params.size());
      }
      params.add(Short.toString(querysize));
      cmd.append(" validate count $" + params.size());

      if(this.previousOID != null && this.previousOID.length() > 0){
        params.add(this.previousOID);
        cmd.append(" from $" + params.size());
      }
      cmd.append(" size");
      String[] out = MQLCommand.exec(this.ctx, cmd.toString(), params).split("\\n");
      int linescount=0;
      for (int i = 0; i < out.length; i++) {
        String line = out[i];
        if ((null != line) && (line.isEmpty() == false)) {
          String[] lineSplit = line.split("\\|");
          // Lines with fewer than four fields are skipped and not counted; the fields are read as
          // id, format, name, size.
          if(lineSplit != null && lineSplit.length >= 4){
            lf = new M1LogicalFile();
            ((M1LogicalFile) lf).boid = lineSplit[0];
            ((M1LogicalFile) lf).format = lineSplit[1];
            ((M1LogicalFile) lf).name = lineSplit[2];
            ((M1LogicalFile) lf).store = store;
            ((M1LogicalFile) lf).size = Long.parseLong(lineSplit[3].trim());
            // final filter on the formats (not only the one specified by the
            // rules)
            if ((this.formats == null) || this.formats.contains(((M1LogicalFile) lf).format)) {
              this.list.add(lf);
            }
            // The position advances even for entries the format filter drops, so those rows are
            // not fetched again.
            this.previousOID = ((M1LogicalFile) lf).boid;
            linescount++;
          }
        }
      }
      // Only parsed lines decide the end, so a full page whose entries were all filtered out still
      // leads to another fill.
      if(linescount < querysize){
        this.end = true;//last page was not full
      }
    }
    catch (MatrixException e) {
      throw new RuntimeException(e);
    }
    finally{
      if(startedTx){
        try {
          this.ctx.commit();
        }
        catch (MatrixException e) {
          throw new RuntimeException(e);
        }
      }
    }
  }
  public boolean hasNext() {
    // Reads further pages until an entry is available or the last page has been read.
    while(this.list.isEmpty() && this.end == false){
      this.fill();
    }
    return this.list.isEmpty() == false;
  }
  public LogicalFile next() {
    // Same loop as hasNext, so next works without a prior hasNext call.
    while(this.list.isEmpty() && this.end == false){
      this.fill();
    }
    if(this.list.isEmpty()){
      throw new NoSuchElementException();
    }
    return this.list.remove(0);
  }
}
