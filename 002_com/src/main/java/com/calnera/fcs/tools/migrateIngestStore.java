/*
 * Moves every file held in an ingested-type store into another store, or with simul only lists and
 * counts the files it would move. mxMain reads the options, rejects a source store of any other
 * type, then pages through all objects in any vault that have a file in that store. For each
 * object it opens a frame context, asks MQL for the store of each format2 file and skips the first
 * output line. Each file whose store matches goes to recheckin, which checks it out into a
 * workspace, checks it back in to the destination store and restores its modification time. Each
 * object's frame is committed before the next one, and the outer context is committed after the
 * loop.
 */
package com.calnera.fcs.tools;

import java.util.ArrayList;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.db.Store;
import matrix.util.MatrixException;
import matrix.util.StdArgs;
import matrix.util.StringList;

/**
 * migrateIngestStore
 */
public class migrateIngestStore
{

    /**
     * Number of query results the iterator fetches per page.
     */
    public static final short QUERY_PAGE_SIZE = 1000;

    /** Supported options indentifier */
    protected static StdArgs argProc;

    static
    {
        // Declares the three options mxMain reads: the two store names and the simul switch.
        argProc = new StdArgs("migrateIngestStore", false, false);

        // Add command line argument.
        argProc.addString("fromstore", "fromstore", true);
        argProc.addString("tostore", "tostore", true);
        argProc.addBoolean("simul", "simul", false);
    }

    /**
     * This is main entry point for migrateIngestStore. Invoke mxMain of the class migrateIngestStore.
     * 
     * @param ctx Context
     * @param argv command line arguments.
     */
    public static void mxMain(Context ctx, String[] argv) throws Exception
    {

        // Process command line arguments.
        argProc.process(argv);

        // Missing store names come back as an empty string.
        String sourceStore = argProc.getValue("fromstore", "");

        String destinationStore = argProc.getValue("tostore", "");

        // simul defaults to false, so without the switch files really are moved.
        boolean simul = ((Boolean) argProc.getValue("simul", Boolean.valueOf(false))).booleanValue();

        int treated = 0;

        // Outer transaction that the paged query runs in; it is committed only after every object
        // has been handled.
        ctx.start(false);

        Store store = new Store(sourceStore);
        store.open(ctx);
        // Only a store whose type equals "ingested", in any letter case, is accepted; otherwise
        // the run stops before any query.
        if (store.getType(ctx).compareToIgnoreCase("ingested") != 0)
        {
            throw new Exception(sourceStore + " is not ingest store");
        }

        Query query = new Query();
        query.setVaultPattern("*");
        // Matches objects with at least one file in the source store; the store name is placed
        // inside the quotes as given.
        query.setWhereExpression("format.file.store=='" + sourceStore + "'");
        StringList selects = new StringList();
        selects.add("physicalid");
        // Only physicalid is selected; each file's format and name are read later with a separate
        // print per object.
        QueryIterator iterator = query.getIterator(ctx, selects, QUERY_PAGE_SIZE);
        try
        {
            while (iterator.hasNext())
            {
                // Each object gets its own frame context, started with true, so its checkins are
                // committed at the end of the loop body independently of other objects.
                Context frameCtx = ctx.getFrameContext("migrateIngestStore");
                frameCtx.start(true);

                MQLCommand mqlCmd = new MQLCommand();
                String busId = iterator.next().getSelectData("physicalid");

                // Prints the store of every file of every format on the object, one output line
                // per file after the first line.
                if (!mqlCmd.executeCommand(frameCtx, "print bus $1 select $2;", new String[] { busId,
                        "format2.file.store" }))
                {
                    throw new Exception(mqlCmd.getError());
                }
                // Trimmed output split on newlines; empty lines yield no token.
                StringTokenizer result = new StringTokenizer(mqlCmd.getResult().trim(), "\n");
                if (result.hasMoreTokens())
                {
                    // first entry format original.file.store
                    result.nextToken();
                }
                while (result.hasMoreTokens())
                {
                    String line = result.nextToken();
                    // Keeps the text after the last ']' and strips a leading ".store" with '=' or
                    // ':'; for "format2[f].file[a.txt].store = ingest1" this yields ".store =
                    // ingest1", then "ingest1".
                    String lineStore = line.substring(line.lastIndexOf(']') + 1).replaceFirst("^\\.store\\s*[=:]", "").trim();
                    // Files of the same object that sit in other stores are left untouched.
                    if (!lineStore.equals(sourceStore))
                    {
                        continue;
                    }
                    // A fresh workspace is created for each file and deleted after its recheckin;
                    // its path is the checkout target.
                    String workspace = ctx.createWorkspace();
                    recheckin(frameCtx, busId, getFileInfo(line), destinationStore, workspace, simul);
                    ctx.deleteWorkspace();
                    // Counted in simul mode too, so the final total is the number of files that
                    // would be moved.
                    ++treated;
                }
                frameCtx.commit();
            }
        }
        finally
        {
            // Closing in finally releases the paged query even when a file fails.
            iterator.close();
            iterator = null;
        }
        ctx.commit();
        System.out.println(treated + " files treated." + (simul ? "(Simul)" : ""));
    }

    /**
     * fileInfo holds the format at index 0 and the file name at index 1, as getFileInfo builds it.
     * In simul mode only the message is printed.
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
            // The modification time is read before checkin, because checkin gives the file a new
            // one; it is written back with filemodified after the checkin.
            String modified = mqlCmd.getResult().trim();

            // Checkout and checkin go through execWithoutHistory, so "history off" is sent ahead
            // of each.
            execWithoutHistory(frameCtx, "checkout bus $1 server format $2 file $3 $4;", new String[] { busId, (String) fileInfo.get(0),
                    (String) fileInfo.get(1), targetWorkspace });
            // append keeps the format's other files; the file is taken from the workspace path
            // plus "/" plus the file name.
            execWithoutHistory(frameCtx, "checkin bus $1 server format $2 store $3 append $4;", new String[] { busId, (String) fileInfo.get(0),
                    destinationStore, targetWorkspace + "/" + (String) fileInfo.get(1) });
            
            // may reset modified attribute
            if (!mqlCmd.executeCommand(frameCtx, "mod bus $1 filemodified $2 $3 $4;", new String[] { busId, (String) fileInfo.get(0),
                    (String) fileInfo.get(1), modified }))
            {
                throw new Exception(mqlCmd.getError());
            }

        }
    }

    /**
     * Splits on '[' and ']' and needs exactly five non-empty tokens: for
     * "format2[f].file[a.txt].store = s" these are "format2", "f", ".file", "a.txt" and ".store =
     * s", giving [f, a.txt]. A file name containing brackets changes the count and throws.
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

    /**
     * sends the MQL command without logging.
     * @param ctx the ENOVIA <code>Context</code> object.
     * @param cmd the MQL command that to be sent without logging.
     * @return a <code>String</code> holding the MQL command's result
     * @exception MatrixException if the operation fails.
     */
    private static String execWithoutHistory(Context ctx, String cmd)
        throws MatrixException
    {
        MQLCommand mqlCmd = new MQLCommand();
        int    len;
        String err;
        String res;

        // "history off;" is prefixed to the command so that it runs with history switched off.
        if (!mqlCmd.executeCommand(ctx, "history off;" + cmd, true))
        {
            err = mqlCmd.getError();
            len = err.length();
            // Drops the final character of a non-empty error, so "abc\n" becomes "abc"; an empty
            // error is kept as is.
            if (len > 0)
                err = err.substring(0, len - 1);
            throw new MatrixException(err);
        }
        res = mqlCmd.getResult();
        len = res.length();
        // Drops the final character of a non-empty result in the same way.
        if (len > 0)
            res = res.substring(0, len - 1);
        return res;
    } // execWithoutHistory

    /**
     * sends the MQL command with $n arguments without logging.
     * @param ctx the ENOVIA <code>Context</code> object.
     * @param cmd the MQL command that to be sent without logging.
     * @param args the values for the $n placeholders of the command.
     * @return a <code>String</code> holding the MQL command's result
     * @exception MatrixException if the operation fails.
     */
    private static String execWithoutHistory(Context ctx, String cmd, String[] args)
        throws MatrixException
    {
        // Same as the overload above, but fills the command's $n placeholders from args in order.
        MQLCommand mqlCmd = new MQLCommand();
        if (!mqlCmd.executeCommand(ctx, "history off;" + cmd, args))
        {
            String err = mqlCmd.getError();
            // Drops the final character of a non-empty error, as the other overload does.
            throw new MatrixException(err.length() > 0 ? err.substring(0, err.length() - 1) : err);
        }
        String res = mqlCmd.getResult();
        return res.length() > 0 ? res.substring(0, res.length() - 1) : res;
    }
}
