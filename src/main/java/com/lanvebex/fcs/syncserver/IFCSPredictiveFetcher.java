package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;

import java.util.ArrayList;
import java.util.Map;

/**
 * Guesses, from what happened in the database, which files should be copied ahead to which
 * locations.
 */
public interface IFCSPredictiveFetcher
{
    /** One file to copy and the flow to copy it through. */
    public static class ElementToSync
    {
        /**
         * store, source and dest together name the flow that lf goes through. Nothing here
         * requires them to be set.
         */
        public LogicalFile lf;
        public String store;
        public String source;
        public String dest;
    }

    /** The files to copy, grouped by flow. */
    public Map<FCSSyncFlow, ArrayList<LogicalFile>> getPredictions(FcsSyncServerAbstraction serverAbstraction);

    public Map<String, String> getImportProperties();

    public String getBusType();

    /** How the fetcher names itself in the log. */
    public String toLogString();
}
