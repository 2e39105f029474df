/*
 * Drives search indexing of Matrix vaults. It validates each request, picks the vaults that are
 * both requested and configured, and reads each vault's SearchIndexStats property. It then hands
 * the work to IndexingAction and records progress back into that property. Each public entry
 * reloads Config and passes it down, and preIndexingCheck adds missing programs and hidden
 * attributes to that Config before IndexingAction is built from it. SearchIndexStats is the state
 * shared between commands: startIndexing and updateIndexing refuse a vault at status 4,
 * stopIndexing rewrites status 4 to a cancellation, and runIndexing writes the final or
 * interrupted record. startIndexing, updateIndexing and runIndexingCount refuse to start inside an
 * active transaction because they open and commit their own.
 */
package com.calnera.search.index.impl;

import com.calnera.search.AutonomyUtils;
import com.calnera.search.index.Config;
import com.calnera.search.index.Indexer;
import com.calnera.search.index.Logger;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.Environment;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The only instance state is the lazily created logger; configuration is reloaded by the public
 * entries rather than kept in a field.
 */
public final class IndexerImpl implements Indexer {

	// a logger
	private Logger _logger = null;

	public IndexerImpl() {}

	/**
	 * Runs a full or incremental pass as a series of short transactions: first a database reset or
	 * deletion replay, then a committed status 4 for every vault, then for each vault one indexing
	 * transaction followed by its own status write. vaultStats is aligned with vaultNames and
	 * holds null for a vault with no stored stats. Errors reported by vaults are collected and
	 * raised as one MatrixException only after history has been restored.
	 */
	private void runIndexing(final Context context, final Config config,
			final String timestamp, final boolean fullIndexingMode,
			final String vaultNames[], final indexStats[] vaultStats,
			int sendToFilesystem, final DataLoader.Factory dataLoaderFact)
		throws MatrixException {

		// Turns true once any vault reports errors_found and stays true, so the remaining vaults
		// are still processed before the exception is raised.
		boolean errorsFound = false;
		// Starts true so that a failure before or during the first vault makes the finally block
		// mark every vault as interrupted; each vault clears it only after its status has been
		// written.
		boolean abort = true;
		try {
			context.start(false); // TX

			// The finally block turns history back on whatever happens in between.
			IndexingUtils.runCommand(context, "history off");

			// Read before the pause and before any work; it is passed to every IndexingAction.run
			// call and later becomes the stored resume point when a vault indexed nothing, or the
			// bound given to earliestDate.
			String queryStartTS = IndexingUtils.nowAsIndexerTS(context);
			// The pause puts at least a second between queryStartTS and the work that follows; an
			// interrupt only ends the pause early.
			try {
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
			}

            IndexingAction action = new IndexingAction(context, config);
			if (fullIndexingMode) {
                // Full mode resets the whole configured database instead of replaying deletions
                // vault by vault.
                action.resetDb(config.dbname);

				//
				// make sure all necessary taxonomies are up to date
				//
                action.createTaxonomies();
			} else {
				//
				// process deletions
				//
				for (int i = 0; i < vaultNames.length; i++) {
					// A vault with no stats or an empty last_indexed is skipped, since there is no
					// date from which to ask for deleted objects.
					indexStats indexStats_ = vaultStats[i];
					if( indexStats_ != null ) {
						String last_indexed = indexStats_.last_indexed;
						if( last_indexed != null && last_indexed.length() != 0 ) {
							// Fetches objects deleted from this vault since its stored
							// last_indexed, converted from the indexer's timestamp format into a
							// query date.
							action.processDeletions(
								true,
								BusinessObject.
									getDeletedBusinessObjects(
										context,
										vaultNames[i],
										IndexingUtils.
											convertIndexTStoQueryDate(context, last_indexed)
									)
							);
						}
					}
				}
			}

			// Makes the reset or the deletions durable before any vault status is published.
			context.commit(); // /TX

			// The start time is re-encoded by reading its UTF-8 bytes as ISO-8859-1 characters,
			// one character per byte; a plain ASCII timestamp comes out unchanged.
			context.start(true); // TX

			// add indexing status for all vaults (mode 2: full, 1: incremental)
			int status = fullIndexingMode ? 2 : 1;

			// status 4: indexing
			String statusXML =
				"<STATISTICS><MODE type=\""+indexStats.printMode(status)+"\" />" +
				"<STATUS start=\""+ new String(timestamp.getBytes("UTF8"), "ISO-8859-1") + "\">" +
				indexStats.printStatus(4) +
				"</STATUS></STATISTICS>";

			// Every vault gets the same status 4 record, committed right after this loop, so
			// stopIndexing and a second startIndexing see the run as in progress from then on.
			for (int i = 0; i < vaultNames.length; i++) {
				String vaultName = vaultNames[i];
				IndexingUtils.runCommand(
					context,
					"modify vault '" + vaultName + "' property SearchIndexStats value '"+statusXML+"'"
				);
			}

			context.commit(); // /TX

			context.start(false); // TX

			// go through all the vaults to be indexed
			String last_modified = "";
			// Each vault's indexing runs in its own transaction, opened before this loop and again
			// after each status write.
			for (int i = 0; i < vaultNames.length; i++) {
				abort = true;

				// Incremental mode resumes from the vault's stored last_indexed; full mode, or a
				// vault without stats, passes null to the date conversion.
				last_modified = null;

				if(!fullIndexingMode) {
					if( vaultStats[i] != null ) {
						last_modified = vaultStats[i].last_indexed;
					}
				} // if

				// The result describes this vault alone: errors_found, cancelled,
				// number_of_objects and the indexer's own last_indexed.
				IndexingResult result = action.run(
					fullIndexingMode,
					queryStartTS,
					IndexingUtils.convertIndexTStoQueryDate(context, last_modified),
					vaultNames[i],
					sendToFilesystem,
					dataLoaderFact
				);

				if (result.errors_found) {
					_logger.logException(context, ERRORS_FOUND_MSG);
				}

				// Same as errorsFound || result.errors_found.
				errorsFound = ( (!errorsFound) && (!result.errors_found) ) ? false : true;

				// The indexing work is committed before the status record describing it is
				// written.
				context.commit(); // /TX

				try {
					context.start(true); // TX

					// End time of this vault's pass, stored next to the shared start time.
					String timestamp2 = IndexingUtils.now(context);
					// A vault that had no stats and indexed nothing has its property removed
					// instead of receiving a record with zero objects.
					if (vaultStats[i] == null && result.number_of_objects == 0) {
						// nothing has been indexed and last modified date for vault is null
						// remove indexing status for the current vault, if it is present
						String vaultName = vaultNames[i];
						IndexingUtils.runCommand(
							context,
							"modify vault '" + vaultName + "' remove property SearchIndexStats"
						);
					} else {
						// check earliest IDOL ts
						if (result.number_of_objects == 0) {
							// When nothing was indexed, the next incremental run resumes from
							// queryStartTS.
							last_modified = queryStartTS;
						} else if ("".equals(result.last_indexed) && null == last_modified) {
							// The indexer returned no date and there was no earlier value, so the
							// record keeps an empty last_modified.
							last_modified = "";
						} else if (!"".equals(result.last_indexed) || null == last_modified) {
							// Taken when the indexer returned a non-empty or null last_indexed;
							// the earlier of it and queryStartTS is stored. If the indexer
							// returned an empty value while a previous last_modified exists, no
							// branch runs and that value is kept: a vault stored with T0 that
							// returns an empty date keeps T0.
							last_modified = IndexingUtils.earliestDate(context, result.last_indexed, queryStartTS);
						}

						// Keeps the literal text null out of the XML attribute.
						if (last_modified == null) last_modified = "";

						// add indexing status for current vault (status 5: interrupted, 3: done)
						statusXML =
							"<STATISTICS><LAST_INDEXED last_modified=\"" + last_modified
							+ "\" /><NUMBER_OF_OBJECTS number=\""+(new Integer(result.number_of_objects)).toString()+"\" />"
							+ "<MODE type=\""+indexStats.printMode(fullIndexingMode)+"\""
							+ " /><STATUS start=\"" + new String(timestamp.getBytes("UTF8"), "ISO-8859-1")
							+ "\" end=\"" + new String(timestamp2.getBytes("UTF8"), "ISO-8859-1")
							+ "\" >" + (result.cancelled==true?indexStats.printStatus(5):indexStats.printStatus(3))
							+ "</STATUS></STATISTICS>";

						// The finished record carries the resume point, object count, mode and
						// both timestamps, with status 5 if the action reported cancellation and 3
						// otherwise.
						String vaultName = vaultNames[i];
						IndexingUtils.runCommand(
							context,
							"modify vault '" + vaultName + "' property SearchIndexStats value '"+statusXML+"'"
						);
					}
				} catch (UnsupportedEncodingException encodingException) {
					// Turns the encoding failure from getBytes or the String constructor into
					// MatrixException, the only checked exception this method declares.
					throw new MatrixException(encodingException.getMessage());
				} finally {
					// The status transaction is committed even if the write fails, so no
					// transaction is left open before the next start.
					context.commit(); // /TX
				}

				// If anything between here and the reset below throws, the finally block fixes up
				// every vault using this value.
				abort = result.cancelled;
				context.start(false); // TX

				if (abort && !fullIndexingMode) {
					// A cancelled incremental pass overwrites the record just written with the
					// vault's pre-run last_indexed and status 5, or removes the property if there
					// was none, so the next incremental run starts from the old point; the loop
					// then continues with the next vault.
					fixupInterrupted(context, vaultNames[i], vaultStats[i], fullIndexingMode);
				}

				abort = false;
			}

			//
			// generates formal Taxonomies
			//
			action.buildTaxonomies(context, fullIndexingMode);
		}
		catch (UnsupportedEncodingException encodingException)
		{
			// Encoding failures from the initial status text are converted the same way.
			throw new MatrixException(encodingException.getMessage());
		}
		finally
		{
			// An exception can arrive right after a commit with no transaction open; one is
			// started because fixupInterrupted commits and reopens, and the history command needs
			// one too.
			if( !context.isTransactionActive() ) context.start(false); // TX
			// abort is true here when an exception left the run before a vault reset it, or when
			// vaultNames is empty and the loop has nothing to do. Every vault, including ones
			// finished earlier, is then rewritten to its pre-run state.
			if( abort ) {
				for (int i = 0; i < vaultNames.length; i++) {
					fixupInterrupted(context, vaultNames[i], vaultStats[i], fullIndexingMode);
				}
			}
			IndexingUtils.runCommand(context, "history on");
			context.commit(); // /TX
		}

		// Raised only after history is back on and the last transaction is committed.
		if( errorsFound ) {
			// one of the statement failed!
			throw new MatrixException(ERRORS_FOUND_MSG);
		}

	}

	/**
	 * Rewrites one vault's SearchIndexStats to show an interrupted run, keeping the last_indexed
	 * the vault had before the run, or removes the property when there is none to keep. A
	 * transaction must be active on entry: the method commits it, writes in a transaction of its
	 * own, and leaves a new start(false) transaction open for the caller.
	 */
	private void fixupInterrupted(final Context context,
			final String vaultId, final indexStats inStats,
			final boolean fullIndexingMode) throws MatrixException {

		// mode 2: full, 1: incremental
		int mode = fullIndexingMode?
						2 :
						1;
		// In full mode this stays empty, so a full run always gets an interrupted record with an
		// empty last_modified rather than a removal; in incremental mode it is the stored value,
		// or null when the vault had no stats.
		String originalLastIndexed = "";
		if( mode == 1 ) {
			if( inStats != null )
				originalLastIndexed = inStats.last_indexed;
			else
				originalLastIndexed = null;
		}
		String vaultName = null;
		String statsXML  = null;

		String originalMode = indexStats.printMode(mode);

		String last_indexed = originalLastIndexed;

		// Keeps the text before the first '|', so a bare name and a name|stats line give the same
		// vault name.
		vaultName = vaultId.split("\\|")[0];

		if( last_indexed != null ) {
			// make the vault property reflect it was aborted (status 5: interrupted)
			statsXML =
				"<STATISTICS><LAST_INDEXED last_modified=\"" + last_indexed
				+ "\" /><MODE type=\""+originalMode+"\""
				+ " /><STATUS>" + indexStats.printStatus(5)
				+ "</STATUS></STATISTICS>";

			// The caller's transaction is committed first so that the status write commits
			// separately from it.
			context.commit(); // /TX
			context.start(true); // TX

			IndexingUtils.runCommand(
				context,
				"modify vault '" + vaultName + "' property SearchIndexStats value '"+statsXML+"'"
			);

			context.commit(); // /TX
			context.start(false);
		}
		else {
			// remove indexing status for current vault
			context.commit(); // /TX
			context.start(true); // TX

			IndexingUtils.runCommand(
				context,
				"modify vault '" + vaultName + "' remove property SearchIndexStats"
			);

			context.commit(); // /TX
			context.start(false);
		}
	}

	/* (non-Javadoc)
	 * @see com.calnera.search.index.Indexer#startIndexing(matrix.db.Context, java.lang.String[])
	 */
	public String startIndexing(final Context context, final String[] userArgList)
		throws MatrixException {

		String result = "";
		int sendToFilesystem = -1;

		// Takes exactly two or three arguments: mode, vault pattern and an optional
		// sendToFilesystem integer that otherwise stays -1. For example FULL, v* and 1 runs a full
		// index of v* with 1; any mode word other than full, in any letter case, means
		// incremental.
		switch (userArgList.length) {
		case 2:
			break;

		case 3:
			try {
				sendToFilesystem = Integer.parseInt(userArgList[2]);
			} catch (NumberFormatException ex) {
				// A non-numeric third argument becomes a MatrixException carrying the parse
				// message.
				throw new MatrixException(ex.getMessage());
			}
			break;
		default:
			throw new MatrixException("Invalid number of arguments");
		}

		// do it!
		result = this.startIndexing(context,
			     userArgList[0].equalsIgnoreCase("full"),
			     userArgList[1],
				 sendToFilesystem);

		return result;
	}

	/* (non-Javadoc)
	 * @see com.calnera.search.index.Indexer#startIndexing(matrix.db.Context, boolean, java.lang.String, int)
	 */
	public String startIndexing(final Context context, final boolean fullOrIncremental,
			String userPattern, final int sendToFilesystem)
		throws MatrixException {
		// Uses the jdlFactory data loader; callers that need another loader use the five-argument
		// overload.
		return startIndexing(
			context,
			fullOrIncremental,
			userPattern,
			sendToFilesystem,
			new DataLoader.jdlFactory()
		);
	}

	/* (non-Javadoc)
	 * @see com.calnera.search.index.Indexer#startIndexing(matrix.db.Context, boolean, java.lang.String, int, com.calnera.search.index.impl.DataLoader.Factory)
	 */
	public String startIndexing(final Context context, final boolean fullOrIncremental,
			String userPattern, final int sendToFilesystem,
			final DataLoader.Factory dataLoaderFact)
		throws MatrixException {
		// Because Config is reloaded on every call, configuration edits apply from the next run,
		// and the changes preIndexingCheck makes to it last only for this run.
		Config config = Config.reload(context);

		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Start "+(fullOrIncremental?"full":"incremental")+" indexing on vault <<"+userPattern+">>");
		try {
			String result = "";

			// runIndexing opens and commits its own series of transactions and has to start with
			// none active.
			if( context.isTransactionActive() ) {
				throw new MatrixException("Cannot start indexing if a transaction is already running");
			}

			// A null or empty pattern targets every vault.
			if (userPattern == null || userPattern.length() == 0)
				userPattern = "*";

			// Fails before any transaction or status write if the database name, the vault
			// configuration or the engines are unusable.
			preIndexingCheck(context, config);

			// get vaults configured for indexing intersected with <<vault>> argument
			String[] matchedVaults = IndexingUtils.matchVaults(context, userPattern);
			String matchPattern = IndexingUtils.computePatternOfIndexedVaults(config);
			String[] configuredVaults = IndexingUtils.matchVaults(context, matchPattern);
			// The request is refused as a whole when StringArrayUtils.contains rejects the user's
			// matches against the configured vaults; otherwise only the intersection is indexed,
			// joined with commas into one pattern for the list command.
			if( !StringArrayUtils.contains(configuredVaults, matchedVaults) )
				throw new MatrixException("you specified a vault that is not configured for indexing");
			String vaultPattern = StringArrayUtils.join(StringArrayUtils.intersection(matchedVaults, configuredVaults), ",");
			// warn vaults configured but not targeted
			String[] diff = StringArrayUtils.complement(matchedVaults, configuredVaults);
			for (int i = 0; i < diff.length; i++) {
				logger.logMessage(context, "Warning: skipping vault '"+diff[i]+"' as it is not configured for indexing");
				System.out.println("Warning: skipping vault '"+diff[i]+"' as it is not configured for indexing");
			}

			// Each output line is the vault name, a '|', then the stored stats.
			result = IndexingUtils.runCommand(
						context,
						"list vault '" + vaultPattern
							+ "' select name property[SearchIndexStats].value dump '|';"
					 );

			indexStats[] vaultStats = null;
			String[] vaultNames = result.split("\n");
			vaultStats = new indexStats[vaultNames.length];
			for (int i = 0; i < vaultNames.length; i++) {
				String[] tuple = vaultNames[i].split("\\|");
				// A line whose property is empty splits into one field, because String.split drops
				// trailing empty strings, so that vault keeps null stats. If any targeted vault is
				// at status 4, the whole run is refused before anything changes.
				if (tuple.length == 2) {
					indexStats stats = indexStats.parseIndexStats(tuple[1]);
					vaultStats[i] = stats;
					// status 4: indexing
					if( stats.status == 4 )
						throw new MatrixException("an indexing operation is already running on vault '"+tuple[0]+"'"
							+ ", cannot start another one. "
							+ "Please wait for that other operation to finish or abort it before attempting"
							+ " to start a new one.");
				}
			}
			// Drops the stats so that vaultNames holds bare names, still aligned with vaultStats.
			for (int i = 0; i < vaultNames.length; i++) {
				vaultNames[i] = vaultNames[i].split("\\|")[0];
			}

			// The start timestamp is taken after all checks and is shared by every vault's status
			// record.
			runIndexing(
			   context,
			   config,
			   IndexingUtils.now(context),
			   fullOrIncremental,
			   vaultNames,
			   vaultStats,
			   sendToFilesystem,
			   dataLoaderFact
			);
			// Success returns an empty string; a failure is logged below and rethrown.
			return "";
		}
		catch(MatrixException mx) {
			// Every MatrixException from the run, including the errors-found one, is logged before
			// being rethrown.
			logger.logException(context, mx.toString());
			throw mx;
		}
	}

	public String updateIndexing(final Context context, final String[] userArgList)
		throws MatrixException {

		String result = "";
		// [vault] [SELECT| SELECT] [update-taxonomy] [population-query] [update-fields]
		if (userArgList.length != 5) {
			throw new MatrixException("Update searchindex: invalid number of arguments");
		}

		// do it!
		result = this.updateIndexing(context,
			     userArgList[0],
			     userArgList[1],
			     userArgList[2],
				 "true".equals(userArgList[3]),
				 "true".equals(userArgList[4])
			   );

		return result;
	}

	/**
	 * Raised after all vaults are processed, and logged for each vault that failed; the
	 * ${MX_TRACE_FILE_PATH} text is part of the message and is not expanded here.
	 */
	private static final String ERRORS_FOUND_MSG =
		"errors found during data loading step, please look at the ${MX_TRACE_FILE_PATH}/indexing.errors file";

	public String updateIndexing(final Context context,
			String userPattern, final String selectPatternList, final String updateTaxonomy,
			final boolean populationQuery, final boolean updateFields)
		throws MatrixException {

		String result = "";
		boolean errorsFound = false;
		Config config = Config.reload(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Update indexing on vault <<"+userPattern+">>");

		// Records whether this method opened the transaction, so the finally block commits only
		// its own.
		boolean txStarted = false;
		try {
			if( context.isTransactionActive() ) {
				throw new MatrixException("Cannot start indexing if a transaction is already running");
			}

			// One transaction covers the checks and the first vault; it is committed and reopened
			// after each vault.
			context.start(false);
			txStarted = true;

			if (userPattern == null || userPattern.length() == 0)
				userPattern = "*";

			preIndexingCheck(context, config);

			// get vaults configured for indexing intersected with <<vault>> argument
			String[] matchedVaults = IndexingUtils.matchVaults(context, userPattern);
			String matchPattern = IndexingUtils.computePatternOfIndexedVaults(config);
			String[] configuredVaults = IndexingUtils.matchVaults(context, matchPattern);
			if( !StringArrayUtils.contains(configuredVaults, matchedVaults) )
				throw new MatrixException("you specified a vault that is not configured for indexing");
			String vaultPattern = StringArrayUtils.join(StringArrayUtils.intersection(matchedVaults, configuredVaults), ",");
			// warn vaults configured but not targeted
			String[] diff = StringArrayUtils.complement(matchedVaults, configuredVaults);
			for (int i = 0; i < diff.length; i++) {
				logger.logMessage(context, "Warning: skipping vault '"+diff[i]+"' as it is not configured for indexing");
				System.out.println("Warning: skipping vault '"+diff[i]+"' as it is not configured for indexing");
			}

			result = IndexingUtils.runCommand(
						context,
						"list vault '" + vaultPattern
							+ "' select name property[SearchIndexStats].value dump '|';"
					 );

			indexStats[] vaultStats = null;
			String[] vaultNames = result.split("\n");
			vaultStats = new indexStats[vaultNames.length];
			for (int i = 0; i < vaultNames.length; i++) {
				String[] tuple = vaultNames[i].split("\\|");
				// The status 4 check runs vault by vault inside the update loop, so a running
				// vault later in the list stops the command after earlier vaults were already
				// updated and committed.
				if (tuple.length == 2) {
					indexStats stats = indexStats.parseIndexStats(tuple[1]);
					vaultStats[i] = stats;
					// status 4: indexing
					if( stats.status == 4 )
						throw new MatrixException("an indexing operation is already running on vault '"+tuple[0]+"'"
							+ ", cannot start another one. "
							+ "Please wait for that other operation to finish or abort it before attempting"
							+ " to start a new one.");
				}

				// Vaults with no stats, or with last_indexed null, empty or the text null, are
				// skipped because there is no date to pass to update.
				String last_modified = null;
				if (vaultStats[i] != null)
					last_modified = vaultStats[i].last_indexed;
				if (last_modified == null || "".equals(last_modified) || "null".equals(last_modified)) {
					continue;
				}

				// Each vault gets a fresh IndexingAction and is updated from its stored
				// last_indexed, converted to a query date.
				IndexingAction action = new IndexingAction(context, config);
				IndexingResult result2 =
							action.update(
									tuple[0],
									selectPatternList,
									updateTaxonomy,
									populationQuery,
									updateFields,
									IndexingUtils.convertIndexTStoQueryDate(context, last_modified),
									new DataLoader.jdlFactory()
							);
				// Taxonomies are rebuilt, in incremental mode, only when no update-taxonomy string
				// was given.
				if (updateTaxonomy.length() == 0)
					action.buildTaxonomies(context, false);
				// Committing per vault makes each vault's update durable even if a later vault
				// fails.
				context.commit(); // /TX
				context.start(false);

				if (result2.errors_found) {
					_logger.logException(context, ERRORS_FOUND_MSG);
				}
				// Accumulates errors as an OR over all vaults.
				errorsFound = ( (!errorsFound) && (!result2.errors_found) ) ? false : true;
			}

			if( errorsFound ) {
				// one of the statement failed!
				throw new MatrixException(ERRORS_FOUND_MSG);
			}

			return "";
		}
		catch(MatrixException mx) {
			logger.logException(context, mx.toString());
			throw mx;
		}
		finally {
			// Commits the transaction this method opened, on every path, including errors.
			if( txStarted )
				context.commit(); // /TX
		}
	}

	/**
	 * userArgList[0] is the vault pattern; countFull counts in full mode, while countPartial
	 * counts from each vault's stored last_indexed.
	 */
	public String countFull(final Context context, final String[] userArgList)
		throws MatrixException {
		return runIndexingCount(context, true, userArgList[0]);
	}

	public String countPartial(final Context context, final String[] userArgList)
		throws MatrixException {
		return runIndexingCount(context, false, userArgList[0]);
	}

	/**
	 * Resolves vaults like startIndexing but skips preIndexingCheck and the status 4 check, and
	 * writes no vault status.
	 */
	public String runIndexingCount(final Context context, final boolean full, String userPattern)
		throws MatrixException {

		String result = "";
		Config config = Config.reload(context);

		if( context.isTransactionActive() ) {
			throw new MatrixException("Cannot start indexing if a transaction is already running");
		}

		if (userPattern == null || userPattern.length() == 0)
			userPattern = "*";

		// get vaults configured for indexing intersected with <<vault>> argument
		String[] matchedVaults = IndexingUtils.matchVaults(context, userPattern);
		String matchPattern = IndexingUtils.computePatternOfIndexedVaults(config);
		String[] configuredVaults = IndexingUtils.matchVaults(context, matchPattern);
		if( !StringArrayUtils.contains(configuredVaults, matchedVaults) )
			throw new MatrixException("you specified a vault that is not configured for indexing");
		String vaultPattern = StringArrayUtils.join(StringArrayUtils.intersection(matchedVaults, configuredVaults), ",");
		// warn vaults configured but not targeted
		String[] diff = StringArrayUtils.complement(matchedVaults, configuredVaults);
		for (int i = 0; i < diff.length; i++) {
			System.out.println("Warning: skipping vault '"+diff[i]+"' as it is not configured for indexing");
		}

		result = IndexingUtils.runCommand(
					context,
					"list vault '" + vaultPattern
						+ "' select name property[SearchIndexStats].value dump '|';"
				 );

		indexStats[] vaultStats = null;
		String[] vaultNames = result.split("\n");
		vaultStats = new indexStats[vaultNames.length];
		for (int i = 0; i < vaultNames.length; i++) {
			String[] tuple = vaultNames[i].split("\\|");
			if (tuple.length == 2) {
				indexStats stats = indexStats.parseIndexStats(tuple[1]);
				vaultStats[i] = stats;
			}
		}
		for (int i = 0; i < vaultNames.length; i++) {
			vaultNames[i] = vaultNames[i].split("\\|")[0];
		}

		result = runIndexCount(
				   context,
				   config,
				   IndexingUtils.now(context),
				   full,
				   vaultNames,
				   vaultStats
				 );
		return result;
	}

	/**
	 * Counts candidates per vault inside one transaction that is committed even on failure. For
	 * each vault it appends vault 'name', a tab, a colon, a tab, the count and a newline. The
	 * parameter named indexStats is the array aligned with vaultNames.
	 */
	private String runIndexCount(
			final Context context, final Config config, final String timestamp,
			final boolean fullIndexingMode, final String[] vaultNames, final indexStats[] indexStats)
		throws MatrixException {

		context.start(false); // TX

		StringBuffer buf = new StringBuffer();

		try {
			//
			// go through all the vaults to be indexed
			//
			String last_modified = "";
			for (int i = 0; i < vaultNames.length; i++) {
				last_modified = null;

				// Only incremental counts use the stored last_indexed; full counts pass null to
				// the date conversion.
				if(!fullIndexingMode) {
					if( indexStats[i] != null ) {
						last_modified = indexStats[i].last_indexed;
					}
				} // if

				int count = IndexingAction.runCount(
						context,
						config,
						fullIndexingMode,
						IndexingUtils.convertIndexTStoQueryDate(context, last_modified),
						vaultNames[i]
				);
				buf.append("vault '").append(vaultNames[i]).
					append("'\t:\t").append(new Integer(count)).
						append("\n");
			}
		}
		finally {
			context.commit(); // /TX
		}

		return buf.toString();
	}

	/**
	 * Accepts no arguments, meaning all vaults, or one pattern. It rewrites SearchIndexStats of
	 * vaults at status 4 with indexStats.cancellation of their stored mode and leaves status 6
	 * untouched. A vault without stats is ignored, and any other status fails the command at the
	 * first such vault.
	 */
	public String stopIndexing(final Context context, final String[] argList)
		throws MatrixException {

		Config config = Config.reload(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Stop indexing "+argList.toString());
		try {
			String userPattern = null;
			if( argList.length > 1 ) {
				throw new MatrixException("Invalid number of arguments: "+argList.length+". "
					+" Usage: stop searchindex [vault PATTERN]");
			}
			else if( argList.length == 0 )
				userPattern = "*";
			else
				userPattern = argList[0];

			// get vaults configured for indexing intersected with <<vault>> argument
			String[] matchedVaults = IndexingUtils.matchVaults(context, userPattern);
			String matchPattern = IndexingUtils.computePatternOfIndexedVaults(config);
			String[] configuredVaults = IndexingUtils.matchVaults(context, matchPattern);
			if( !StringArrayUtils.contains(configuredVaults, matchedVaults) )
				throw new MatrixException("you specified a vault that is not configured for indexing");

			// This list uses the user's own pattern, checked by checkVaultPattern, rather than its
			// intersection with the configured vaults.
			String result = IndexingUtils.runCommand(
						context,
						"list vault '" + checkVaultPattern(userPattern)
							+ "' select name property[SearchIndexStats].value dump '|';"
					 );

			indexStats[] vaultStats = null;
			String[] vaultNames = result.split("\n");
			vaultStats = new indexStats[vaultNames.length];
			for (int i = 0; i < vaultNames.length; i++) {
				String[] tuple = vaultNames[i].split("\\|");
				if (tuple.length == 2) {
					indexStats stats = indexStats.parseIndexStats(tuple[1]);
					vaultStats[i] = stats;
					switch( stats.status ) {
					case 4: // indexing
						String statusXML = indexStats.cancellation(stats.mode);
						String vaultName = tuple[0];
						IndexingUtils.runCommand(
							context,
							"modify vault '" + vaultName
								+ "' property SearchIndexStats value '"+statusXML+"'"
						);
						break;
					case 6:
						break;
					default:
						throw new MatrixException("no indexing operation is running on vault '"+tuple[0]+"'.");
					}
				}
			}
		}
		catch(MatrixException mx) {
			logger.logException(context, mx.toString());
			throw mx;
		}

		return "";
	}

	public String status(final Context context, final String[] argList)
		throws MatrixException {

		String result = "";
		Config config = Config.reload(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Indexing status "+argList.toString());
		try {
			// Exactly one pattern. The output has one line per vault that has stats: the name
			// followed by whatever indexStats.print appends; vaults without stats are left out.
			if( argList.length != 1 ) {
				throw new MatrixException("Invalid number of arguments");
			}
			String userPattern = argList[0];

			result = IndexingUtils.runCommand(
						context,
						"list vault '" + checkVaultPattern(userPattern)
							+ "' select name property[SearchIndexStats].value dump '|';"
					 );

			String[] vaultNames = result.split("\n");
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < vaultNames.length; i++) {
				String[] tuple = vaultNames[i].split("\\|");
				if (tuple.length == 2) {
					indexStats stats = indexStats.parseIndexStats(tuple[1]);
					buffer.append(tuple[0]);
					stats.print(buffer);
					buffer.append("\n");
				}
			}

			return buffer.toString();
		}
		catch(MatrixException mx) {
			logger.logException(context, mx.toString());
			throw mx;
		}
	}

	public String validateIndexing(final Context context, final String[] argList)
		throws MatrixException
	{
		Config config = Config.reload(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Indexing validate "+argList.toString());

		String host = config.acihost;
		String port = String.valueOf(config.aciport);
		String database = config.dbname;
		String taxonomy = "TAXONOMY_95_TYPES*";


		OutputStreamWriter os = null, o = null;
		// Both reports go to fixed file names under the MX_TRACE_FILE_PATH environment value;
		// opening them with FileOutputStream replaces earlier content.
		String tracePath = Environment.getValue(context, "MX_TRACE_FILE_PATH");
		try
		{
			os = new OutputStreamWriter(new FileOutputStream(tracePath + "/validate_searchindex_counts.log"));
			o = new OutputStreamWriter(new FileOutputStream(tracePath + "/validate_searchindex_objects.log"));

			try
			{
				o.write("");
				o.flush();
				os.write("");
				// Taxonomy checks write to both files; getStatus writes to the counts file and
				// getFileStatus to the objects file.
				ValidateIndex.getTaxonomies(context, config, host, port, database, taxonomy, os, o);
				ValidateIndex.getStatus(host, port, database, os);
				ValidateIndex.getFileStatus(host, port, database, o);
			}
			catch (Exception e)
			{
				logger.logException(context, e.toString());
				throw new MatrixException(e);
			}
			finally
			{
				// The writers are flushed and closed whether validation succeeds or fails.
				if (o != null)
				{
					o.flush();
					o.close();
				}
				if (os != null)
				{
					os.flush();
					os.close();
				}
			}
		}
		catch (Exception e)
		{
			logger.logException(context, e.toString());
			throw new MatrixException(e);

		}

		return "";
	}

	/**
	 * argList is only logged; distribution is done by IndexingDistribute with the reloaded config.
	 */
	public String distributeIndexing(final Context context, final String[] argList)
		throws MatrixException
	{
		Config config = Config.reload(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Indexing distribute "+argList.toString());

		// launch indexing distribution
		IndexingDistribute.distribute(context, config);
		return "";
	}

	public String clearIndex(final Context context, final String[] argList)
		throws MatrixException
	{
		Config config = Config.reload(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "Clear searchindex "+argList.toString());

		try {
			if( argList.length != 1 ) {
				throw new MatrixException("Invalid number of arguments: "+argList.length+". "
					+" Usage: clear searchindex");
			}

			// The pattern must pass the configured-vault check, but resetDb receives only
			// config.dbname, so the whole database is reset; the pattern limits only which vault
			// properties are then removed.
			String[] matchedVaults = IndexingUtils.matchVaults(context, argList[0]);
			String[] configuredVaults = IndexingUtils.matchVaults(context, IndexingUtils.computePatternOfIndexedVaults(config));
			if( !StringArrayUtils.contains(configuredVaults, matchedVaults) )
				throw new MatrixException("you specified a vault that is not configured for indexing");

			// reset the index database
            IndexingAction action = new IndexingAction(context, config);
			action.resetDb(config.dbname);

			return clearIndexStats(context, config, argList);
		}
		catch(MatrixException mx) {
			logger.logException(context, mx.toString());
			throw mx;
		}
	}

	public String clearIndexStats(final Context context, final String[] args)
		throws MatrixException
	{
		// Uses Config.getInstance, where clearIndex uses Config.reload.
		Config config = Config.getInstance(context);
		Logger logger = getLogger(context, config);
		logger.logMessage(context, "clear index stats "+args.toString());

		try {
			if( args.length != 1 ) {
				throw new MatrixException("Invalid number of arguments");
			}

			return clearIndexStats(context, config, args);
		}
		catch(MatrixException mx) {
			logger.logException(context, mx.toString());
			throw mx;
		}
	}

	private String clearIndexStats(
			final Context context,
			final Config config,
			final String[] argList
	)
		throws MatrixException
	{
		// The vault checks run before the transaction starts, so a failed check leaves no
		// transaction open.

		// get vaults configured for indexing intersected with <<vault>> argument
		String[] matchedVaults = IndexingUtils.matchVaults(context, argList[0]);
		String matchPattern = IndexingUtils.computePatternOfIndexedVaults(config);
		String[] configuredVaults = IndexingUtils.matchVaults(context, matchPattern);
		if( !StringArrayUtils.contains(configuredVaults, matchedVaults) )
			throw new MatrixException("you specified a vault that is not configured for indexing");
		String vaultPattern =
			StringArrayUtils.join(StringArrayUtils.intersection(matchedVaults, configuredVaults), ",");
		// The comma-joined intersection is matched again to get the vault names to clear.
		matchedVaults = IndexingUtils.matchVaults(context, vaultPattern);

		// All removals share one transaction, committed in the finally block even when a removal
		// fails.
		context.start(true);

		try
		{
			//
			// deletes index status attribute on all vaults to be indexed
			//
			for (int i = 0; i < matchedVaults.length; i++) {

				IndexingUtils.runCommand(
					context,
					"modify vault '" + matchedVaults[i] + "' remove property SearchIndexStats ;"
				);
			}

		}
		finally
		{
			context.commit();
		}
		return "";
	}

	/**
	 * Fails on a bad database name, on no configured vault, and, when checkEngines is set, on a
	 * missing database, an unresponsive server or a missing EPOCHSECONDS date format. A missing
	 * taxonomy or field program produces only a warning and is recorded with
	 * appendMissingPrograms. It also stores the hidden attributes on config.
	 */
	private void preIndexingCheck(final Context context, final Config config)
		throws MatrixException
	{
		Logger logger = getLogger(context, config);

		// check db validity
		int len = config.dbname.length();
		// Only letters, digits, '-' and '_' pass: my_db-1 is accepted, my.db fails on '.'.
		for( int i = 0; i < len; i++ ) {
			char c = config.dbname.charAt(i);
			if( ! Character.isLetterOrDigit(c) && ( c != '-' ) && ( c != '_' ) ) {
				throw new MatrixException(
					"IDOL database name '"+config.dbname+"'"
					+"contains the character '"+(new Character(c)).toString()
					+"', which is not supported by the ADK");
			}
		}

		// check programs used by taxonomies
		Config.Taxonomy[] taxonomies = config.taxonomies();
		for (int i = 0; i < taxonomies.length; i++) {
			try {
				IndexingUtils.checkPresenceOfProgram(context, taxonomies[i].selectable);
			} catch (MatrixException e) {
				String msg = "WARNING: Skipping TAXONOMY: "+taxonomies[i].name+" using program: "+
					taxonomies[i].selectable+" not found in database.\n";
				e.addMessage(msg);
				System.out.println(msg);
				logger.logException(context, e.toString());
				config.appendMissingPrograms(taxonomies[i].selectable);
			}
		}
		Config.IndexedVault[] vaults = config.indexedVaults();
		if (vaults.length == 0) {
			throw new MatrixException("No vault is configured for indexing.");
		}
		for (int i = 0; i < vaults.length; i++) {
			Config.Field[] fields = vaults[i].indexedBOFields();
			for (int j = 0; j < fields.length; j++) {
				try {
					IndexingUtils.checkPresenceOfProgram(context, fields[j].selectable);
				} catch (MatrixException e) {
					String msg = "WARNING: Skipping FIELD: "+fields[j].name+" using program: "+
						fields[j].selectable+" not found in database.\n";
					e.addMessage(msg);
					System.out.println(msg);
					logger.logException(context, e.toString());
					config.appendMissingPrograms(fields[j].selectable);
				}
			}
		}

		if( config.checkEngines ) {
			// check database already created
			if( ! AutonomyAPI.isDatabasePresent(config, config.dbname) )
				throw new MatrixException("No such database as '" + config.dbname + "' in IDOL!");
	
			// check engine server availability
			if( ! AutonomyUtils.getServerStatus(config.acihost, config.aciport) ) {
				throw new MatrixException("Advanced Search server <<"+config.acihost
					+">> on port <<"+config.aciport+">> is not responsive.");
			}
			if( ! AutonomyUtils.getIndexServerStatus(config.acihost, config.idxport) ) {
				throw new MatrixException("Advanced Search Index server <<"+config.acihost
					+">> on port <<"+config.idxport+">> is not responsive.");
			}
			if( ! AutonomyUtils.getConfigServerStatus(config.acihost, config.cfgport) ) {
				throw new MatrixException("Advanced Search Config server <<"+config.acihost
					+">> on port <<"+config.cfgport+">> is not responsive.");
			}
			//
			// check that we have Date Format in EPOCH SECONDS in configuration
			//
			String dateFormats = IndexingService.makeIndexingService(config)
									.getConfig("DateFormatCSVs");
			// For a reply of DateFormatCSVs=YYYY/MM/DD,EPOCHSECONDS this leaves two formats and
			// the second matches; the comparison is exact, so a space before EPOCHSECONDS would
			// not match.
			dateFormats = dateFormats.replaceAll("DateFormatCSVs=",""); // strip the key name from the returned value
			String[] formats = dateFormats.split(",");
			boolean hasEpochSeconds = false;
			for (int i = 0; i < formats.length && !hasEpochSeconds; i++) {
				if( formats[i].equals("EPOCHSECONDS" ))
					hasEpochSeconds = true;
			}
			if( ! hasEpochSeconds )
				throw new MatrixException(
					"IDOL server configuration is missing DateFormatCSVs entry expected by indexer"
				);
		}

		// gather hidden attributes
		String result = IndexingUtils.runCommand(
							context,
							"list attribute * select hidden name dump |"
						   );
		// Each dump line is a flag, a '|' and a name; a line starting with TRUE contributes the
		// text after its first '|', so TRUE|Notes adds Notes.
		BufferedReader bufReader = new BufferedReader(new StringReader(result));
		try {
			StringList hiddenAttributes = new StringList();
			String line;
			while( (line = bufReader.readLine()) != null ) {
				if( line.startsWith("TRUE") ) {
					hiddenAttributes.add(line.substring(line.indexOf('|') + 1));
				}
			}
			config.setHiddenAttributes(hiddenAttributes);
		}
		catch(Exception oops) {
			// Any failure while reading is reported with the raw command output in the message.
			throw new MatrixException("Error retrieving hidden attributes from Matrix <<"+result+">>");
		}
	}

	/**
	 * Rejects a pattern containing a single quote, because callers place the pattern inside single
	 * quotes in an MQL command; null passes through unchanged.
	 */
	private static String checkVaultPattern(final String pattern)
		throws MatrixException
	{
		if (pattern != null && pattern.indexOf('\'') >= 0) {
			throw new MatrixException("Invalid vault pattern <<" + pattern + ">>");
		}
		return pattern;
	}

	/**
	 * Builds the logger once per instance from the first context and config it receives; later
	 * calls return that same logger whatever they pass.
	 */
	protected Logger getLogger(final Context context, final Config config)
	{
		if (this._logger == null) {
			this._logger = new Logger(context, config);
		}

		return this._logger;
	}

	/**
	 * Indexes the given objects through IndexingAction.run in one transaction. Unlike
	 * startIndexing, it does not check for an active transaction, does not run preIndexingCheck
	 * and writes no vault status.
	 */
	public void index(
			final Context context,
			final String[] toBeIndexed,
			final String[] toBeDeleted,
			final boolean doFullReindex
	) throws MatrixException {

		Config config = Config.reload(context);

		context.start(false); // TX
		try {
			// History is turned off for the indexing work and on again, both inside the same
			// transaction. If action.run throws, history is still turned back on before the
			// commit.
			IndexingUtils.runCommand(context, "history off");

			//
			// delegates action
			//
            IndexingAction action = new IndexingAction(context, config);
			action.run(toBeIndexed, doFullReindex, new DataLoader.jdlFactory());
		}
		finally {
			IndexingUtils.runCommand(context, "history on");
			context.commit(); // /TX
		}
	}

	/**
	 * populate given field with given value
	 *
	 * @param context MQL context
	 * @param busObjIds BusinessObject Ids
	 * @param busIds BusinessObject ids list
	 * @param field custom field to set value for
	 * @param value set the field to given value
	 */
	public static void updateFieldValues(
			final Context context,
			final String[] busObjIds,
			final String[] busIds,
			final String field,
			final String value
	) throws MatrixException {
		// Fails unless field names an indexed business-object field in the current configuration;
		// this method opens no transaction of its own.
		Config config = Config.getInstance(context);
		Config.Field configField = config.indexedBOField(field);
		if( configField  == null ) {
			throw new MatrixException("Invalid field name or field not active in index xml definition.");
		}

		// update field values
		IndexingAction action = new IndexingAction(context, config);
		action.updateFieldValues(context, busObjIds, busIds, configField, value);
	}

}
