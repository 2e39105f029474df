/*
 * Moves every file held in an ingested-type store into another store by checking each file out and
 * back in. A query finds business objects with a file in the source store. For each object, a
 * fresh frame context prints the store of each of its files, re-checks in those in the source
 * store, and commits. The outer context is started before the run and committed at the end. In
 * simulation mode the files are only listed and counted.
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
 * Moves the files of an ingested store into another store.
 */


 public class migrateIngestStore {

	public static final short QUERY_PAGE_SIZE = 1000;
	
	/**
	 * Shared parser whose options are registered once in the static block; fromstore and tostore
	 * are required and simul is an optional flag.
	 */
	protected static StdArgs argProc = new StdArgs("migrateIngestStore", false, false);

	static {
		argProc.addString("fromstore", "fromstore", true);
		argProc.addString("tostore", "tostore", true);
		argProc.addBoolean("simul", "simul", false);
	}

	/**
	 * Rechecks every file of the ingested store into the target store.
	 * 
	 * @param context   the eMatrix <code>Context</code> object.
	 * @param args      the arguments fromstore, tostore and simul.
	 * @throws Exception if the operation fails.
	 */
	public static void mxMain(Context context, String[] args) throws Exception {

		if (!argProc.process(args)) throw new IllegalArgumentException("bad argument value");

		String fromstore = argProc.getValue("fromstore", "");
		String tostore = argProc.getValue("tostore", "");
		boolean bSimul = argProc.getValue("simul", false);

		int processedFileNumber = 0;
		context.start(false);

		// get store type
		Store store = new Store(fromstore);
		store.open(context);
		String type = store.getType(context);
		// Any store type other than ingested, in any letter case, aborts before the query runs.
		if (type.compareToIgnoreCase("ingested") != 0) {
			throw new Exception(fromstore + " is not ingest store");
		}

		Query query = new Query();
		query.setVaultPattern("*");
		query.setWhereExpression("format.file.store=='" + fromstore + "'");
		StringList list = new StringList();
		list.add("physicalid");
		// Only physicalid is selected, and results are fetched in pages of QUERY_PAGE_SIZE.
		QueryIterator queryForBus = query.getIterator(context, list, QUERY_PAGE_SIZE);

		try {

			while (queryForBus.hasNext()) {

				// Each object gets its own frame context, so objects committed before a later
				// failure stay committed.
				Context frameContext = context.getFrameContext("migrateIngestStore");
				frameContext.start(true);
				MQLCommand mqlCommand = new MQLCommand();
				String id = queryForBus.next().getSelectData("physicalid");

				if (!mqlCommand.executeCommand(frameContext, "print bus $1 select $2;", new String[] { id, "format2.file.store" })) {
					throw new Exception(mqlCommand.getError());
				}

				// The first output line is skipped, and each following line is read as one file's
				// store entry.
				StringTokenizer lines = new StringTokenizer(mqlCommand.getResult().trim(), "\n");

				// skip the first line
				if (lines.hasMoreTokens()) {
					lines.nextToken();
				}

				while (lines.hasMoreTokens()) {
					String line = lines.nextToken();
					// The text after the last '=' is the store name:
					// "format2[generic].file[a.txt].store = S1" yields "S1". Files of the same
					// object in other stores are left alone.
					if (!line.substring(line.lastIndexOf('=') + 1).trim().equals(fromstore)) {
						continue;
					}
					// A workspace is created and deleted around each single file, on the outer
					// context.
					String workspace = context.createWorkspace();

					recheckin(frameContext, id, getFileInfo(line), tostore, workspace, bSimul);
					context.deleteWorkspace();
					// Counted in simulation mode too, so the total reports what would be moved.
					processedFileNumber++;					
				}

				frameContext.commit();

			}
		} finally {
			// The iterator is closed even when a file fails.
			queryForBus.close();
			queryForBus = null;
		}


		context.commit();
		System.out.println(processedFileNumber + " files treated." + (bSimul ? "(Simul)" : ""));

	}

	private static void recheckin(Context context, String id, ArrayList<String> fileInfo, String tostore, String workspace,
			boolean Simul) throws Exception {

		MQLCommand mqlCommand = new MQLCommand();

		System.out.println("Migrating bus " + id + " format " + fileInfo.get(0) + " file " + fileInfo.get(1) + " to store " + tostore);

		if (!Simul) {
			// preserve file modification date if any
			if (!mqlCommand.executeCommand(context, "print bus $1 select $2 dump;",
					new String[] { id, "format2[" + fileInfo.get(0) + "].file[" + fileInfo.get(1) + "].modified" })) {
				throw new Exception(mqlCommand.getError());
			}

			// Read before the checkin so the same value can be written back afterwards.
			String modified = mqlCommand.getResult().trim();

			// recheck file in host store
			execWithoutHistory(context, "checkout bus $1 server format $2 file $3 $4;",
					new String[] { id, fileInfo.get(0), fileInfo.get(1), workspace });

			// Checks in the copy just checked out to the workspace, with append so it is added to
			// the format's existing files.
			execWithoutHistory(context, "checkin bus $1 server format $2 store $3 append $4;",
					new String[] { id, fileInfo.get(0), tostore, workspace + "/" + fileInfo.get(1) });

			// restore file modification date if any
			if (!mqlCommand.executeCommand(context, "mod bus $1 filemodified $2 $3 $4;",
					new String[] { id, fileInfo.get(0), fileInfo.get(1), modified })) {
				throw new Exception(mqlCommand.getError());
			}

		}
	}


	/**
	 * Splits on brackets: "format2[generic].file[a.txt].store = S1" gives five tokens and returns
	 * [generic, a.txt]. Any other token count, such as a name containing a bracket, throws.
	 */
	private static ArrayList<String> getFileInfo(String filesResult) throws Exception {

		StringTokenizer tokens = new StringTokenizer(filesResult, "[]");
		int count = tokens.countTokens();
		if (count != 5) {
			throw new Exception("Invalid lines " + filesResult);
		}

		ArrayList<String> info = new ArrayList<String>(2);

		tokens.nextToken();
		info.add(tokens.nextToken());
		tokens.nextToken();
		info.add(tokens.nextToken());

		return info;
	}

	private static void execWithoutHistory(Context context, String query, String[] args) throws MatrixException {
		MQLCommand cmd = new MQLCommand();
		// History is turned off in the same command call, so the query that follows runs without
		// history.
		if (!cmd.executeCommand(context, "history off;" + query, args)) {
			throw new MatrixException(cmd.getError().trim());
		}
	}

	private static String execWithoutHistory(Context context, String query) throws MatrixException {
		MQLCommand cmd = new MQLCommand();
		// Unlike the overload above, this version drops the last character of both the error and
		// the result text.
		if (!cmd.executeCommand(context, "history off;" + query, true)) {
			String errMessage = cmd.getError();
			int msgchars = errMessage.length();
			if (msgchars > 0) {
				errMessage = errMessage.substring(0, --msgchars);
			}
			throw new MatrixException(errMessage);
		}
		String result = cmd.getResult();
		int resChars = result.length();
		if (resChars > 0) {
			result = result.substring(0, --resChars);
		}
		return result;
	}
}
