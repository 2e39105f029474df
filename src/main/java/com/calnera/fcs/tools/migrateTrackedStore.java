/*
 * Moves every file held in a tracked store into another store, or with simul only prints what it
 * would move. mxMain checks the source store's type and pages through all business objects with a
 * file in that store. For each object it lists the files of every format, keeps those still in the
 * source store, and passes each to recheckin, which checks the file out to a workspace and back in
 * to the target store. getFileInfo takes the format and file name from each listed line. Each
 * object's work runs and commits in its own frame context, and the outer context commits at the
 * end.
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

public class migrateTrackedStore
{

	/**
	 * Number of objects fetched per query page.
	 */
	public static final short		QUERY_PAGE_SIZE	= 1000;
	/**
	 * Takes three arguments: fromstore and tostore are required strings, and simul is an optional
	 * flag.
	 */
	protected static StdArgs		argProc			= new StdArgs("migrateTrackedStore", false, false);

	static
	{
		argProc.addString("fromstore", "fromstore", true);
		argProc.addString("tostore", "tostore", true);
		argProc.addBoolean("simul", "simul", false);
	}

	public static void mxMain(Context context, String[] immutableargs) throws Exception
	{

		// process returns false when an argument value is bad.
		if (!argProc.process(immutableargs)) throw new IllegalArgumentException("bad argument value");
		String fromStore = argProc.getValue("fromstore", "");
		String toStore = argProc.getValue("tostore", "");
		boolean simul = argProc.getValue("simul", false);
		int count = 0;
		String command = "";

		context.start(false);
		Store _store = new Store(fromStore);
		_store.open(context);

		// A store is migrated only if its type is tracked, ignoring case; any other type stops the
		// run before the query.
		if (_store.getType(context).compareToIgnoreCase("tracked") != 0)
		{
			throw new Exception(fromStore + " is not tracked store");
		}
		else
		{
			Query query = new Query();
			query.setVaultPattern("*");
			// Matches objects in any vault that have at least one file in the source store.
			query.setWhereExpression("format.file.store=='" + fromStore + "'");

			StringList selects = new StringList();
			selects.add("physicalid");

			// Page size
			short pageSize = QUERY_PAGE_SIZE;

			QueryIterator qIterator = query.getIterator(context, selects, pageSize);

			try
			{
				while (qIterator.hasNext())
				{
					// Each object gets its own frame context and transaction, committed once its
					// files are done, so objects already handled keep their changes if a later one
					// fails.
					Context busContext = context.getFrameContext("migrateTrackedStore");
					busContext.start(true, true, true);
					MQLCommand mql = new MQLCommand();
					String busId = qIterator.next().getSelectData("physicalid");

					// Lists the store of each file in each format of the object, one per line
					// after a header line.
					command = "print bus $1 select $2;";
					if (mql.executeCommand(busContext, command, new String[] {busId, "format2.file.store"}))
					{
						StringTokenizer st = new StringTokenizer(mql.getResult().trim(), "\n");
						// The first line is the business object header
						if (st.hasMoreTokens())
						{
							st.nextToken();
						}
						while (st.hasMoreTokens())
						{
							String line = st.nextToken();
							// Keeps only lines whose text after the last '=' is the source store,
							// so files already in another store are skipped.
							if (!line.substring(line.lastIndexOf('=') + 1).trim().equals(fromStore))
							{
								continue;
							}
							// A new workspace is created for each file and deleted once that file
							// has been re-checked-in.
							String workspace = context.createWorkspace();
							ArrayList<String> fileInfo = getFileInfo(line);
							// Re-check in the file into the target store.
							recheckin(busContext, busId, fileInfo, toStore, workspace, simul);
							context.deleteWorkspace();
							// Also counts in simulate mode, so the total there is the number of
							// files that would move.
							count++;
						}
						busContext.commit();
					}
					else
					{
						// A failed listing stops the whole run with the MQL error text.
						throw new Exception(mql.getError());
					}
				}
			}
			finally
			{
				// Runs even when a file fails, so the query iterator is always closed.
				qIterator.close();
				qIterator = null;
			}
		}
		context.commit();

		// For example, a simulated run over 12 files prints "12 files treated.(Simul)".
		System.out.println(count + " files treated." + (simul ? "(Simul)" : ""));
	}

	/**
	 * Moves one file by a round trip through the workspace. In simulate mode it only prints the
	 * line naming the file.
	 */
	private static void recheckin(Context context, String busId, ArrayList<String> fileInfo, String toStore, String workspace, boolean simul)
			throws Exception
	{
		String command = "";
		MQLCommand mql = new MQLCommand();
		System.out.println("Migrating bus " + busId + " format " + fileInfo.get(0) + " file " + fileInfo.get(1) + " to store " + toStore);
		if (!simul)
		{
			// The modified date is read before checkout and checkin so that the original value can
			// be written back afterwards.
			command = "print bus $1 select $2 dump;";
			if (!mql.executeCommand(context, command, new String[] {busId, "format2[" + fileInfo.get(0) + "].file[" + fileInfo.get(1) + "].modified"}))
			{
				throw new Exception(mql.getError());
			}

			String modified = mql.getResult().trim();
			command = "checkout bus $1 server format $2 file $3 $4;";
			if (!mql.executeCommand(context, command, new String[] {busId, fileInfo.get(0), fileInfo.get(1), workspace}))
			{
				throw new Exception(mql.getError());
			}
			// append adds the file to the format rather than replacing the format's other files.
			command = "checkin bus $1 server format $2 store $3 append $4;";
			if (!mql.executeCommand(context, command, new String[] {busId, fileInfo.get(0), toStore, workspace + "/" + fileInfo.get(1)}))
			{
				throw new Exception(mql.getError());
			}
			// Writes the saved modification date back onto the re-checked-in file.
			command = "mod bus $1 filemodified $2 $3 $4;";
			if (!mql.executeCommand(context, command, new String[] {busId, fileInfo.get(0), fileInfo.get(1), modified}))
			{
				throw new Exception(mql.getError());
			}
		}
	}

	/**
	 * Splits on '[' and ']'. A line such as "format2[generic].file[a.txt].store = S1" gives the
	 * five tokens "format2", "generic", ".file", "a.txt" and ".store = S1", and the second and
	 * fourth are returned.
	 */
	private static ArrayList<String> getFileInfo(String fileLine) throws Exception
	{
		StringTokenizer st = new StringTokenizer(fileLine, "[]");
		// Any other token count throws, for example when a file name contains a bracket.
		if (st.countTokens() != 5)
		{
			throw new Exception("Invalid lines " + fileLine);
		}
		ArrayList<String> file = new ArrayList<>(2);
		st.nextToken(); // Skip format
		file.add(st.nextToken()); // format name

		st.nextToken(); // Skip file
		file.add(st.nextToken()); // file name
		return file;
	}
}
