/*
 * Implements the sync-server backend over one database Context. It runs the queries and MQL
 * commands the sync server needs: iterators over files awaiting synchronization (from a where
 * clause, a store validation or a given object list), the total size of a pending sync, the stored
 * sync rules and their run dates, rule import, tenant listing and predictive fetchers. All these
 * use the same Context, which close shuts down. getSizeOfSync starts a transaction only when none
 * is active, while getDBRules always starts and ends its own.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.FcsAbstraction;
import com.lanvebex.fcs.backend.Tenant;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.FcsAbstractionM1Impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.MQLCommand;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class FcsSyncServerAbstractionM1Impl implements FcsSyncServerAbstraction , Tags{
  /**
   * Used only in the error message of getPredictiveFetcher.
   */
  private static final String RevisionBased = "revisionbased";
  
  /**
   * The only query language getLogicalFileIterator accepts.
   */
  private static final String mqlStr="mql";   
  private Context ctx;
  
  public FcsSyncServerAbstractionM1Impl(Context ctx) {
    this.ctx = ctx;
  }

  /**
   * Shuts down the context that the iterators created by this instance also use.
   */
  public void close() throws Exception {
    this.ctx.shutdown();
  }

  
  public IFCSPredictiveFetcher getPredictiveFetcher(
      PredictiveFetcherType strategy, HashMap<String, String> initialParameters)
      throws Exception {
    // revisionbased gets a fetcher on this context; cloud first makes sure the event monitor for
    // business object checkin exists, adding it when the "list eventmonitor" output does not
    // contain its name; any other strategy is rejected.
    switch(strategy){
      case revisionbased:
        return new FCSRevisionBasedPredictiveFetcher(this.ctx,initialParameters);
      case cloud:
      //on vérifie si un eventMonitor existe, sinon on l'ajoute
        String result = MQLCommand.exec(this.ctx, "list eventmonitor $1",
                "FCSCloudSyncMonitor");
        if (result.indexOf("FCSCloudSyncMonitor") < 0) {
          // add eventmonitor FCSCloudSyncMonitor event businessobject
          // checkin;
          MQLCommand.exec(this.ctx, "add eventmonitor $1 event $2 $3",
                  new String[] { "FCSCloudSyncMonitor", "businessobject",
                      "checkin" });
        }
        return new FCSCloudPredictiveFetcher();
      default:
        throw new IllegalArgumentException("Invalid name for the PredictiveFetcher:"
        +strategy
        + ". The currently only supported PredictiveFetcher is the "
        +RevisionBased);
    }
  }

  public Iterator<LogicalFile> getLogicalFileIterator(PredicateNode whereComponent,
      String busType, String language, short pageSize,FCSSyncFlow flow) throws Exception {
    if (!mqlStr.equals(language))
      throw new IllegalArgumentException("Unknown query Language value: " + language);
    else {
      // The predicate's text is the base where clause, to which QueryBusIDIterator adds the flow's
      // sync and store conditions.
      String WhereExpression = whereComponent.toString();
      return new QueryBusIDIterator(this.ctx, WhereExpression, busType,
          pageSize,flow);
    }
  }
  public Iterator<LogicalFile> getLogicalFileIterator(List<String> formats,
      FCSSyncFlow flow) throws Exception {
    // Files come from a store validation rather than a where clause; null formats keeps every
    // format.
    return new ValidateIterator(this.ctx,formats,flow);
  }

  public long getSizeOfSync(FCSSyncFlow flow) throws Exception {
    boolean startedTx=false;
    if (this.ctx.isTransactionActive() == false) {
      startedTx = true;
      this.ctx.start(true);
    }
    // store must be non-null because equals is called on it.
    String store = flow._store;
    String source = flow._source;// doit etre non null
    String dest = flow._dest;// doit etre non null
    // Example: store S, source S, dest L2 give "sync store $1 from store to location $2 validate
    // size" with params [S, L2].
    StringBuffer cmd = new StringBuffer(50);
    ArrayList<String> params = new ArrayList<String>(6);
    params.add(store);
    cmd.append("sync store $1 from");
    if (store.equals(source)) {
      cmd.append(" store");
    }
    else {
      params.add(source);
      cmd.append(" location $"+ params.size());
    }
    cmd.append(" to");
    if (store.equals(dest)) {
      cmd.append(" store");
    }
    else {
      params.add(dest);
      cmd.append(" location $" + params.size());
    }
    cmd.append(" validate size");
    String out;
    try {
      out = MQLCommand.exec(this.ctx, cmd.toString(),params);
    }
    catch (Exception e) {
      if (startedTx) {
        this.ctx.abort();
      }
      throw e;
    }
    String lines[] = out.split("\\n");
    long ret = 0;
    String prefix = "Total bytes:";
    // Only the last output line is read, and it must start with "Total bytes:". Otherwise a
    // MatrixException is thrown and a transaction started here is aborted.
    String line = lines[lines.length-1];
    if (line.startsWith( prefix) ) {
      // Example: a last line "Total bytes: 2048" yields 2048 after the prefix is cut and the rest
      // trimmed.
      ret = Long.parseLong(line.substring(prefix.length()).trim());
      if (startedTx) {
        this.ctx.commit();
      }
      return ret;
    }
    else{
      if (startedTx) {
        this.ctx.abort();
      }
      throw new MatrixException("sync store validate size misses "+prefix);
    }
  }

  /**
   * Reads the FCSSyncServerRule objects matching owner pattern "creator" into one map each, keyed
   * by attribute name without the "attribute[...]" wrapper or ".generic" suffix; e.g.
   * "attribute[FCSSyncServerRule.lastStart].generic" becomes "FCSSyncServerRule.lastStart".
   */
  public List<HashMap<String,String>> getDBRules() {
    List<HashMap<String,String>> s = new ArrayList<HashMap<String,String>>();
    try {
      // A transaction is always started here; on any failure the error is logged, the transaction
      // aborted and the rules read so far are returned instead of an exception.
      this.ctx.start(false);
      Query query = new Query();
      query.open(this.ctx);
      query.setVaultPattern("*");
      query.setWhereExpression("");
      query.setBusinessObjectType("FCSSyncServerRule");
      query.setOwnerPattern("creator");
      String[] v = { 
          "id", 
          "name", 
          "type", 
          "modified",
          "attribute[FCSSyncServerRule.triggerType]", 
          "attribute[FCSSyncServerRule.triggerValue]",
          "attribute[FCSSyncServerSyncRule.store]",
          "attribute[FCSSyncServerSyncRule.locationSource]",
          "attribute[FCSSyncServerSyncRule.locationDestination]",
          "attribute[FCSSyncServerRule.concurrency]",
          "attribute[FCSSyncServerRule.lastStart].generic",
          "attribute[FCSSyncServerRule.lastEnd].generic" };
      StringList arr = new StringList(v);
      StringList obj = new StringList("id");
      QueryIterator it = null;
      short recordsPerQuery = 100;
      try {
        it = query.getIterator(this.ctx, arr, recordsPerQuery, obj);
        while (it.hasNext()) {
          BusinessObjectWithSelect rev = it.next();
          HashMap<String,String> robj = new HashMap<String,String>();
          // Select keys not listed in the switch are ignored.
          for (String key : (Iterable<String>) rev.getSelectKeys()) {
            switch(key){
              case "id":
                robj.put("id" ,rev.getSelectData(key));
                break;
              case "name":
                robj.put("name" ,rev.getSelectData(key));
                break;
              case "type":
                robj.put("type" ,rev.getSelectData(key));
                break;
              case "modified":
                robj.put("modified" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerRule.triggerType]":
                robj.put("FCSSyncServerRule.triggerType" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerRule.triggerValue]":
                robj.put("FCSSyncServerRule.triggerValue" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerSyncRule.store]":
                robj.put("FCSSyncServerSyncRule.store" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerSyncRule.locationSource]":
                robj.put("FCSSyncServerSyncRule.locationSource" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerSyncRule.locationDestination]":
                robj.put("FCSSyncServerSyncRule.locationDestination" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerRule.concurrency]":
                robj.put("FCSSyncServerRule.concurrency" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerRule.lastStart].generic":
                robj.put("FCSSyncServerRule.lastStart" ,rev.getSelectData(key));
                break;
              case "attribute[FCSSyncServerRule.lastEnd].generic":
                robj.put("FCSSyncServerRule.lastEnd" ,rev.getSelectData(key));
                break;
            }
          }
          s.add(robj);
        }
      }
      finally {
        if (it != null) {
          it.close();
        }
      }
      this.ctx.commit();
    }
    catch (Exception e) {
      FCSSyncLogger.log(e);
      try {
        this.ctx.abort();
      }
      catch (MatrixException e1) {
        FCSSyncLogger.log(e1);
      }
    }
    return s;
  }

  public Context getContext() {
    return this.ctx;
  }

  public FcsAbstraction getFCSAbstraction() {
    return new FcsAbstractionM1Impl(this.ctx);
  }

  /**
   * The date is written in the generic date format, the form parseDate reads; a failure is only
   * logged, so the caller is not told.
   */
  public void setLastFinishedRunDate( String ruleBoid, Calendar date){
    String d = DateFormatUtil.getGenericDateFormat().format(date.getTime());
    try {
      MQLCommand.exec(this.ctx, "mod bus $1 $2 $3", new String[]{ruleBoid,"FCSSyncServerRule.lastEnd",d});
    }
    catch (MatrixException e) {
      FCSSyncLogger.log(e);
    }
  }
  /**
   * Same as setLastFinishedRunDate but for the lastStart attribute.
   */
  public void setLastRunDate( String ruleBoid, Calendar date){
    String d = DateFormatUtil.getGenericDateFormat().format(date.getTime());
    try {
      MQLCommand.exec(this.ctx, "mod bus $1 $2 $3", new String[]{ruleBoid,"FCSSyncServerRule.lastStart",d});
    }
    catch (MatrixException e) {
      FCSSyncLogger.log(e);
    }
  }

  /**
   * Creates a rule object: "type" and "name" are removed from the caller's map and used with
   * revision 0, policy FCSSyncServerRulePolicy and vault vplm; each remaining entry becomes an
   * attribute name and value pair.
   */
  public void execImport(Map<String, String> map) throws MatrixException {
    StringBuffer mql = new StringBuffer();
    ArrayList<String> lst = new ArrayList<String>();
    // Placeholder so that lst.size() equals the next $ index: after the five fixed values size is
    // 6, so the first key gets $6 and its value $7. Removing it before exec makes index 0 hold the
    // type, matching $1.
    lst.add("dummy");
    mql.append("add bus $1 $2 $3 policy $4 vault $5 ");
    lst.add(map.remove("type"));
    lst.add(map.remove("name"));
    lst.add("0");
    lst.add("FCSSyncServerRulePolicy");
    lst.add("vplm");
    for (Map.Entry<String, String> e : map.entrySet()) {
      mql.append("$" + lst.size() + " ");
      lst.add(e.getKey());
      mql.append("$" + lst.size() + " ");
      lst.add(e.getValue());
    }
    lst.remove(0);
    MQLCommand.exec(this.ctx, mql.toString() , lst);
  }

  public FcsSyncServerAbstraction getFrameContext(String frameName) throws Exception {
    // The frame's context is wrapped in a new instance with the same operations.
    return new FcsSyncServerAbstractionM1Impl(this.ctx.getFrameContext(frameName));
  }

  public String getTracePath() throws Exception {
    return Environment.getValue(this.ctx, "MX_TRACE_FILE_PATH");
  }
  

  public List<Tenant> listTenant() throws Exception {
    List<Tenant> tenants = new ArrayList<Tenant>();
    // Each line is read as name|id|active; an empty result gives one empty line, which is logged
    // and skipped.
    String mqlResults = MQLCommand.exec(this.ctx, "list tenant $1 select $2 $3 $4 dump $5", new String[]{"*","name","id","active","|"}).trim();
    if(mqlResults != null){
      String[] lines = mqlResults.split("\n");
      for(int i=0;i<lines.length;i++){
        String[] props = lines[i].trim().split("\\|");
        // Lines without exactly three fields are logged at level 4 and skipped; active is true
        // only for "TRUE" in any letter case.
        if(props.length != 3){
          FCSSyncLogger.log(4,"Unexpected return from print tenant : "+lines[i].trim());
        }
        else {
          Tenant tenant = new Tenant();
          tenant.name = props[0];
          tenant.id = props[1];
          tenant.active = props[2].equalsIgnoreCase("TRUE");
          tenants.add(tenant);
        }
      }
    }
    
    return tenants;
  }
  
  
  /**
   * Return an iterator on the files of the given business objects that
   * need synchronization for the given flow.
   */
  public Iterator<LogicalFile> getListIterator(Iterator<BusTNR> it,FCSSyncFlow flow) {
    // The object list is read lazily, in batches of up to 1000, as the returned iterator is
    // consumed.
    return new ListValidateIterator(this.ctx, it,flow);
  }

  public Date parseDate(String value) throws Exception {
    // Reads the generic date format that setLastRunDate and setLastFinishedRunDate write.
    return DateFormatUtil.parseGeneric(value);
  }
}
