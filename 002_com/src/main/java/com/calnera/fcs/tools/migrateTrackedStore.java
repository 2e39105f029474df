/*
 * Moves every file held in a tracked-type store into another store, or with simul only lists and
 * counts the files it would move. mxMain checks the source store type, pages through all objects
 * with a file in that store and opens a frame context for each. Per object it prints the store of
 * each format2 file, skipping the first output line. Each matching file goes to recheckin, which
 * saves the modification time, checks the file out to a workspace, checks it in with append to the
 * destination store and writes the time back. Unlike the ingested-store variant, these commands
 * run with history on, and the store is found by a different split of the line.
 */
package com.calnera.fcs.tools;

import java.util.ArrayList;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.db.Store;
import matrix.util.StdArgs;
import matrix.util.StringList;

/**
 * migrateTrackedStore
 */
public class migrateTrackedStore
{

    /**
     * Number of query results fetched per page by the iterator.
     */
    public static final short QUERY_PAGE_SIZE = 1000;

    /** Supported options indentifier */
    protected static StdArgs argProc;

    static
    {
        // Declares the two store-name options and the simul switch.
        argProc = new StdArgs("migrateTrackedStore", false, false);

        // Add command line argument.
        argProc.addString("fromstore", "fromstore", true);
        argProc.addString("tostore", "tostore", true);
        argProc.addBoolean("simul", "simul", false);
    }

    /**
     * This is main entry point for migrateTrackedStore. Invoke mxMain of the class migrateTrackedStore.
     * 
     * @param ctx Context
     * @param argv command line arguments.
     */
    public static void mxMain(Context ctx, String[] argv) throws Exception
    {

        // Process command line arguments.
        argProc.process(argv);

        String sourceStore = argProc.getValue("fromstore", "");

        String destinationStore = argProc.getValue("tostore", "");

        // simul defaults to false when the switch is absent.
        boolean simul = ((Boolean) argProc.getValue("simul", Boolean.valueOf(false))).booleanValue();

        int treated = 0;

        ctx.start(false);

        Store store = new Store(sourceStore);
        store.open(ctx);
        // Only a store of type "tracked", in any letter case, is accepted.
        if (store.getType(ctx).compareToIgnoreCase("tracked") != 0)
        {
            throw new Exception(sourceStore + " is not tracked store");
        }

        Query query = new Query();
        query.setVaultPattern("*");
        // Selects objects in any vault with at least one file in the source store.
        query.setWhereExpression("format.file.store=='" + sourceStore + "'");
        StringList selects = new StringList();
        selects.add("physicalid");
        QueryIterator iterator = query.getIterator(ctx, selects, QUERY_PAGE_SIZE);
        try
        {
            while (iterator.hasNext())
            {
                Context frameCtx = ctx.getFrameContext("migrateTrackedStore");
                // Per-object frame context, started with three true flags; it is committed at the
                // end of each loop pass.
                frameCtx.start(true, true, true);

                MQLCommand mqlCmd = new MQLCommand();
                String busId = iterator.next().getSelectData("physicalid");

                // One output line per file of every format, after the first line.
                if (!mqlCmd.executeCommand(frameCtx, "print bus $1 select $2;", new String[] { busId,
                        "format2.file.store" }))
                {
                    throw new Exception(mqlCmd.getError());
                }
                StringTokenizer result = new StringTokenizer(mqlCmd.getResult().trim(), "\n");
                if (result.hasMoreTokens())
                {
                    // first entry format original.file.store
                    result.nextToken();
                }
                while (result.hasMoreTokens())
                {
                    String line = result.nextToken();
                    // The store is the trimmed text after the last '=':
                    // "format2[f].file[a.txt].store = t1" gives "t1". Only files in the source
                    // store are moved.
                    if (!line.substring(line.lastIndexOf('=') + 1).trim().equals(sourceStore))
                    {
                        continue;
                    }
                    // New workspace per file, removed once the file has been checked in again.
                    String workspace = ctx.createWorkspace();
                    recheckin(frameCtx, busId, getFileInfo(line), destinationStore, workspace, simul);
                    ctx.deleteWorkspace();
                    // Counted in simul mode as well.
                    ++treated;
                }
                frameCtx.commit();
            }
        }
        finally
        {
            // The iterator is closed even if a file fails.
            iterator.close();
            iterator = null;
        }
        ctx.commit();
        System.out.println(treated + " files treated." + (simul ? "(Simul)" : ""));
    }

    /**
     * fileInfo index 0 is the format and index 1 the file name. Outside simul mode the four MQL
     * steps run in order, and any failure throws with the MQL error.
     */
    private static void recheckin(Context frameCtx, String busId, ArrayList<String> fileInfo, String destinationStore, String targetWorkspace, boolean simul) throws Exception
    {
        MQLCommand mqlCmd = new MQLCommand();
        System.out.println("Migrating bus " + busId + " format " + (String) fileInfo.get(0) + " file " + (String) fileInfo.get(1) + " to store " + destinationStore);
        if (!simul)
        {
            // get the modification time
            if (!mqlCmd.executeCommand(frameCtx, "print bus $1 select $2 dump;", new String[] { busId,
                    "format2[" + (String) fileInfo.get(0) + "].file[" + (String) fileInfo.get(1) + "].modified" }))
            {
                throw new Exception(mqlCmd.getError());
            }
            // Saved before checkin, which changes the file's modification time, so it can be
            // restored afterwards.
            String modified = mqlCmd.getResult().trim();

            if (!mqlCmd.executeCommand(frameCtx, "checkout bus $1 server format $2 file $3 $4;", new String[] { busId, (String) fileInfo.get(0),
                    (String) fileInfo.get(1), targetWorkspace }))
            {
                throw new Exception(mqlCmd.getError());
            }
            // append keeps the format's other files; the source is the workspace path joined to
            // the file name with "/".
            if (!mqlCmd.executeCommand(frameCtx, "checkin bus $1 server format $2 store $3 append $4;", new String[] { busId, (String) fileInfo.get(0),
                    destinationStore, targetWorkspace + "/" + (String) fileInfo.get(1) }))
            {
                throw new Exception(mqlCmd.getError());
            }
            // may reset modified attribute
            if (!mqlCmd.executeCommand(frameCtx, "mod bus $1 filemodified $2 $3 $4;", new String[] { busId, (String) fileInfo.get(0),
                    (String) fileInfo.get(1), modified }))
            {
                throw new Exception(mqlCmd.getError());
            }

        }
    }

    /**
     * Expects five non-empty tokens between brackets: "format2[f].file[a.txt].store = t1" gives
     * [f, a.txt]. Any other count throws with the line text.
     */
    private static ArrayList<String> getFileInfo(String fileInfo) throws Exception
    {
        StringTokenizer fileTokenizer = new StringTokenizer(fileInfo, "[]");

        if (fileTokenizer.countTokens() != 5)
        {
            throw new Exception("Invalid lines " + fileInfo);
        }

        ArrayList<String> result = new ArrayList<String>(2);
        fileTokenizer.nextToken();
        result.add(fileTokenizer.nextToken());
        fileTokenizer.nextToken();
        result.add(fileTokenizer.nextToken());
        return result;
    }
}
