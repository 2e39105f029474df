package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.FcsAbstraction;
import com.lanvebex.fcs.backend.Tenant;
import com.lanvebex.fcs.backend.model.LogicalFile;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * What the FCS synchronization server needs from the database it serves: the files each flow
 * (store, source location, destination location) has to copy, the rules, the tenants, and the
 * record of its runs. FcsSyncServerAbstractionM1Impl is the one over the kernel.
 */
public interface FcsSyncServerAbstraction
{
    /** The ways of guessing which files will be asked for next. */
    public enum PredictiveFetcherType { revisionbased, cloud }

    public void close() throws Exception;

    public IFCSPredictiveFetcher getPredictiveFetcher(PredictiveFetcherType type, HashMap<String, String> input) throws Exception;

    /**
     * pageSize is a short, so a page holds at most 32767 files.
     */
    public Iterator<LogicalFile> getLogicalFileIterator(PredicateNode expression, String type, String queryLanguage, short pageSize, FCSSyncFlow flow) throws Exception;

    public Iterator<LogicalFile> getLogicalFileIterator(List<String> names, FCSSyncFlow flow) throws Exception;

    /**
     * Unlike the other iterators, this one declares no checked exception.
     */
    public Iterator<LogicalFile> getListIterator(Iterator<BusTNR> list, FCSSyncFlow flow);

    public long getSizeOfSync(FCSSyncFlow flow) throws Exception;

    public List<HashMap<String, String>> getDBRules();

    public FcsAbstraction getFCSAbstraction();

    /**
     * Both run dates are set through separate calls, each keyed by the same run id.
     */
    public void setLastFinishedRunDate(String id, Calendar date);

    public void setLastRunDate(String id, Calendar date);

    public void execImport(Map<String, String> busobj) throws Exception;

    /**
     * Returns another abstraction, for the given account.
     */
    public FcsSyncServerAbstraction getFrameContext(String account) throws Exception;

    public String getTracePath() throws Exception;

    public List<Tenant> listTenant() throws Exception;

    public Date parseDate(String strdate) throws Exception;
}
