/*
 * Serves the sync server's database needs through queries and MQL commands: it hands out file
 * iterators and predictive fetchers, measures how many bytes a flow would copy, and reads and
 * writes the FCSSyncServerRule objects that describe scheduled rules. The file iterators, the
 * revision-based fetcher and the FcsAbstraction it builds all share this object's Context, so
 * closing it shuts down the session they use. Rule run dates are written in the generic date
 * format by setLastRunDate and setLastFinishedRunDate, read back through the .generic selects in
 * getDBRules, and turned into Date values by parseDate.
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
import matrix.db.QueryIterator;
import matrix.db.QueryParams;
import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
* M1 specific implementation of the FcsSyncServerAbstraction
*/
public class FcsSyncServerAbstractionM1Impl implements FcsSyncServerAbstraction, Tags
{
    /**
     * Single database session used by every query and MQL command here; it is assigned only in the
     * constructor.
     */
    private Context ctx;
    private static final String RevisionBased = "revisionbased";
    /**
     * Query language keys accepted by getLogicalFileIterator: "mql" selects the paged where-clause
     * iterator and "expand_mql" the expand-based one.
     */
    private static final String mqlStr = "mql";
    private static final String expandmqlStr = "expand_mql";
 
    public FcsSyncServerAbstractionM1Impl(Context ctx)
    {
        this.ctx = ctx;
    }

    public void close() throws Exception
    {
        // Shuts down the Context that the iterators and abstractions built from this object also
        // hold.
        ctx.shutdown();
    }

    @Override  
    public IFCSPredictiveFetcher getPredictiveFetcher(FcsSyncServerAbstraction.PredictiveFetcherType type, HashMap<String, String> input) throws Exception
    {
        switch(type)
        {
            // The revision-based fetcher works from the caller's input map and this Context.
            case revisionbased:
                return new FCSRevisionBasedPredictiveFetcher(ctx, input);
               
            case cloud:
                // The Cloud predictive fetcher relies on an Event monitor
               
                // Does not add it multiple time 
                String res = MQLCommand.exec(ctx,"list eventmonitor $1","FCSCloudSyncMonitor");
                // Presence is tested by a substring search of the list output, so any listed text
                // containing FCSSyncServerCloudMonitor's name counts as existing; the cloud
                // fetcher itself is built without a Context.
                if(res.indexOf("FCSCloudSyncMonitor") < 0)
                {
                    MQLCommand.exec(ctx, "add eventmonitor $1 event $2 $3", 
                            new String[]{"FCSCloudSyncMonitor", "businessobject", "checkin"});
                }
 
                return new FCSCloudPredictiveFetcher();
 
            // Any other fetcher type ends in IllegalArgumentException.
            default:
                throw new IllegalArgumentException(
                    "Invalid name for the PredictiveFetcher:"+type+
                    ". The currently only supported PredictiveFetcher is the revisionbased");
        }      
    }
 
    public Iterator<LogicalFile> getLogicalFileIterator(PredicateNode expression, String type, String queryLanguage, short pageSize, FCSSyncFlow flow) throws Exception
    {
        // The predicate tree is rendered to text once and passed unchanged to whichever iterator
        // the language selects.
        String queryString = expression.toString();
 
        switch(queryLanguage)
        {
            case mqlStr:
                return new QueryBusIDIterator(ctx, queryString, type, pageSize, flow);
 
            // The expand variant ignores both type and pageSize.
            case expandmqlStr:
                return new ExpandBusIDIterator(ctx, queryString, flow);
 
            default:
                throw new IllegalArgumentException("Unknown query Language value: "+ queryLanguage);
        }
    }

    /**
     * Build an iterator over the files of the store that need synchronization for the flow.
     * 
     * @param names
     *            Formats to keep (flattable files are always kept); null keeps every format.
     * @param flow
     * @return An iterator of the files to synchronize.
     */
    public Iterator<LogicalFile> getLogicalFileIterator(List<String> names, FCSSyncFlow flow) throws Exception
    {
        // The iterator copies the format list, so later changes to names do not alter its
        // filtering.
        return new ValidateIterator(ctx, names, flow);
    }

    public long getSizeOfSync(FCSSyncFlow flow) throws Exception
    {
        // A transaction is opened only when none is active, and only that one is committed,
        // leaving a caller's transaction to the caller.
        boolean needscommit = false;
        if (!ctx.isTransactionActive())
        {
            ctx.start(true);
            needscommit = true;
        }

        String _store = flow._store;
        String _source = flow._source;
        String _dest = flow._dest;

        StringBuffer mql = new StringBuffer(50);
        List<String> params = new ArrayList<String>(6);

        // sync clause
        params.add(_store);
        // sync store $1 from location $2 to location $3 validate size
        mql.append("sync store $1 from");
        // Each endpoint equal to the store is written as the keyword store; otherwise it is added
        // as a parameter numbered by the list size after adding it. Example: store S, source S,
        // dest L2 gives "sync store $1 from store to location $2 validate size" with params [S,
        // L2].
        if (_store.equals(_source))
        {
            mql.append(" store");
        }
        else
        {
            params.add(_source);
            mql.append(" location $" + params.size());
        }
        mql.append(" to");
        if (_store.equals(_dest))
        {
            mql.append(" store");
        }
        else
        {
            params.add(_dest);
            mql.append(" location $" + params.size());
        }
        mql.append(" validate size");

        // Exec the query
        String a = MQLCommand.exec(ctx, mql.toString(), params);

        // Only the last output line is read; it must begin with "Total bytes:" and the trimmed
        // rest is parsed, so "Total bytes: 52428800" returns 52428800, while any other last line
        // raises MatrixException.
        String[] res = a.split("\\n");
        String totalText = "Total bytes:";
        String endLine = res[res.length - 1];

        if (endLine.startsWith(totalText))
        {
            long val = Long.parseLong(endLine.substring(totalText.length()).trim());
            if (needscommit)
            {
                ctx.commit();
            }
            return val;
        }

        throw new MatrixException("sync store validate size misses Total bytes:");
    }

    public List<HashMap<String, String>> getDBRules()
    {
        List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
        try
        {
            // Finds at most 100 FCSSyncServerRule objects whose owner matches creator, ordered by
            // id; each becomes a map keyed by the bare attribute name, e.g.
            // attribute[FCSSyncServerRule.lastStart].generic is stored under
            // FCSSyncServerRule.lastStart.
            QueryParams queryParams = QueryParams.getParams();
            queryParams.setTypePattern("FCSSyncServerRule");
            queryParams.setOwnerPattern("creator");
                        
            String[] sselects = new String[] { "id", "name", "type", "modified", "attribute[FCSSyncServerRule.triggerType]", "attribute[FCSSyncServerRule.triggerValue]", "attribute[FCSSyncServerSyncRule.store]", "attribute[FCSSyncServerSyncRule.locationSource]", "attribute[FCSSyncServerSyncRule.locationDestination]", "attribute[FCSSyncServerRule.concurrency]", "attribute[FCSSyncServerRule.lastStart].generic", "attribute[FCSSyncServerRule.lastEnd].generic" };
            
            StringList sortBy = new StringList("id");
            queryParams.setSelectStatements(sselects).setFindLimit((short) 100).setOrderbys(sortBy);

            try (QueryIterator iterator = queryParams.exec(ctx))
            {
                for (BusinessObjectWithSelect busObjSelect : iterator)
                {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Only select keys actually returned for the object are copied, so an absent
                    // attribute leaves no entry in the map.
                    for (String selInfo : busObjSelect.getSelectData().keySet())
                    {
                        switch (selInfo)
                        {
                            case "id":
                                map.put("id", busObjSelect.getSelectData(selInfo));
                                break;
                            case "name":
                                map.put("name", busObjSelect.getSelectData(selInfo));
                                break;
                            case "type":
                                map.put("type", busObjSelect.getSelectData(selInfo));
                                break;
                            case "modified":
                                map.put("modified", busObjSelect.getSelectData(selInfo));
                                break;

                            case "attribute[FCSSyncServerRule.triggerType]":
                                map.put("FCSSyncServerRule.triggerType", busObjSelect.getSelectData(selInfo));
                                break;
                            case "attribute[FCSSyncServerRule.triggerValue]":
                                map.put("FCSSyncServerRule.triggerValue", busObjSelect.getSelectData(selInfo));
                                break;

                            case "attribute[FCSSyncServerSyncRule.store]":
                                map.put("FCSSyncServerSyncRule.store", busObjSelect.getSelectData(selInfo));
                                break;
                            case "attribute[FCSSyncServerSyncRule.locationSource]":
                                map.put("FCSSyncServerSyncRule.locationSource", busObjSelect.getSelectData(selInfo));
                                break;
                            case "attribute[FCSSyncServerSyncRule.locationDestination]":
                                map.put("FCSSyncServerSyncRule.locationDestination", busObjSelect.getSelectData(selInfo));
                                break;
                            case "attribute[FCSSyncServerRule.concurrency]":
                                map.put("FCSSyncServerRule.concurrency", busObjSelect.getSelectData(selInfo));
                                break;
                            case "attribute[FCSSyncServerRule.lastStart].generic":
                                map.put("FCSSyncServerRule.lastStart", busObjSelect.getSelectData(selInfo));
                                break;
                            case "attribute[FCSSyncServerRule.lastEnd].generic":
                                map.put("FCSSyncServerRule.lastEnd", busObjSelect.getSelectData(selInfo));
                                break;
                        }
                    }
                    result.add(map);
                }
            }
        }
        catch (Exception e)
        {
            // Errors are logged and the transaction aborted; the maps collected before the failure
            // are still returned, so callers can get a partial or empty list instead of an
            // exception.
            FCSSyncLogger.log(e);
            try
            {
                ctx.abort();
            }
            catch (MatrixException me)
            {
                FCSSyncLogger.log(me);
            }
        }
        
        return result;
    }

    public Context getContext()
    {
        return ctx;
    }

    public FcsAbstraction getFCSAbstraction()
    {
        // A fresh FcsAbstractionM1Impl is built on each call over the same Context.
        return new FcsAbstractionM1Impl(ctx);
    }

    public void setLastFinishedRunDate(String id, Calendar date)
    {
        // Stored in the generic date format that getDBRules reads back through the lastEnd
        // .generic select and parseDate converts; a failed update is only logged, never thrown.
        String strdate = DateFormatUtil.getGenericDateFormat().format(date.getTime());
        try
        {
            MQLCommand.exec(ctx, "mod bus $1 $2 $3", new String[] { id, "FCSSyncServerRule.lastEnd", strdate });
        }
        catch (MatrixException e)
        {
            FCSSyncLogger.log(e);
        }
    }

    public void setLastRunDate(String id, Calendar date)
    {
        // Same scheme as setLastFinishedRunDate, but writes FCSSyncServerRule.lastStart.
        String strdate = DateFormatUtil.getGenericDateFormat().format(date.getTime());
        try
        {
            MQLCommand.exec(ctx, "mod bus $1 $2 $3", new String[] { id, "FCSSyncServerRule.lastStart", strdate });
        }
        catch (MatrixException e)
        {
            FCSSyncLogger.log(e);
        }
    }

    @Override
    public void execImport(Map<String, String> busobj) throws MatrixException
    {
        StringBuffer mql = new StringBuffer();
        ArrayList<String> params = new ArrayList<String>();

        // The placeholder at index 0 makes params.size() equal the next $ number while building
        // and is removed before execution. Example: dummy plus type, name, 0, policy and vault
        // give size 6, so the first attribute name becomes $6 and its value $7, matching their
        // positions once the placeholder is dropped.
        params.add("dummy");

        mql.append("add bus $1 $2 $3 policy $4 vault $5 ");

        // type and name are removed from the caller's map, which is therefore modified, so the
        // loop below writes only the remaining entries as attribute name/value pairs; the revision
        // is fixed at 0.
        params.add(busobj.remove("type"));
        params.add(busobj.remove("name"));
        params.add("0");
        params.add("FCSSyncServerRulePolicy");
        params.add("vplm");

        for (Map.Entry<String, String> e : busobj.entrySet())
        {
            mql.append("$" + params.size() + " ");
            params.add(e.getKey());
            mql.append("$" + params.size() + " ");
            params.add(e.getValue());
        }

        params.remove(0);
        MQLCommand.exec(ctx, mql.toString(), params);
    }

    public FcsSyncServerAbstraction getFrameContext(String account) throws Exception
    {
        // Wraps a frame context for the account in a new abstraction; this instance keeps its own
        // Context.
        return new FcsSyncServerAbstractionM1Impl(ctx.getFrameContext(account));
    }
    
    @Override
    public String getTracePath() throws Exception
    {
        return Environment.getValue(ctx, "MX_TRACE_FILE_PATH");
    }
    
    @Override
    public List<Tenant> listTenant() throws Exception
    {
        ArrayList<Tenant> list = new ArrayList<Tenant>();
        // Each tenant comes back as one line of the form name|id|active.
        String ret = MQLCommand.exec(ctx,"list tenant $1 select $2 $3 $4 dump $5", new String [] {"*","name","id","active","|"}).trim();
        if(ret != null)
        {
            String [] tenant = ret.split("\n");
            
            for(int i =0;i< tenant.length;i++)
            {
               String [] parsedtenant = tenant[i].trim().split("\\|");
               
               // Lines without exactly three fields are logged at level 4 and skipped; active is
               // true only when the third field is TRUE in any letter case.
               if(parsedtenant.length != 3)
               {
                   FCSSyncLogger.log(4, "Unexpected return from print tenant : "+tenant[i].trim());
                   continue;
               }
               else
               {
                   Tenant t =new Tenant();
                   t.name=parsedtenant[0];
                   t.id= parsedtenant[1];
                   t.active=parsedtenant[2].equalsIgnoreCase("TRUE");
                   
                   list.add(t);
               }
            }
        }
        return list;
        
    }
   
    public Iterator<LogicalFile> getListIterator(Iterator<BusTNR> list,FCSSyncFlow flow)
    {
        // Resolves the given type/name/revision entries in batches to the files of those objects
        // that need synchronization for the flow.
        return new ListValidateIterator(ctx, list, flow);
    }
 
    @Override
    public Date parseDate(String strdate) throws Exception
    {
        // Inverse of the generic date format used by setLastRunDate and setLastFinishedRunDate.
        return DateFormatUtil.parseGeneric(strdate);
    }
}
