/*
 * Static helpers for an IDOL server, reached through the ACI library on config.aciport or through
 * plain HTTP on config.cfgport or a topology port. waitForCompletion polls IndexerGetStatus until
 * an index job leaves its pending states; getVersion and the database lookups read status replies;
 * getTopology follows the child engines named in each server's GetConfig and collects them as Host
 * values; mergeConfig sends one setting to a host. The only shared state is the serialno job
 * counter used in completion logs.
 */
package com.calnera.search.index.impl;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciConnection;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.ActionParameter;
import com.autonomy.aci.exceptions.AciException;
import com.calnera.search.index.Config;
import com.calnera.search.index.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.util.MatrixException;

abstract class AutonomyAPI
{
	// used when waiting for indexing to complete
	private static int serialno = 1;

	/**
	 * Wait for the indexNumber - queueId to complete.
	 * @param context
	 * @param config
	 * @param indexNumber
	 * @param queueId
	 * @throws MatrixException
	 */
	static void waitForCompletion(Context context, Config config, int indexNumber, int queueId)
	throws MatrixException
	{
		// Joins the two numbers as "indexNumber-queueId", e.g. 3 and 17 become "3-17", and waits
		// on that string as the Index value.
		waitForCompletion(context, config, (new Integer(indexNumber).toString()) + "-" + (new Integer(queueId).toString()));
	}

	/**
	 * Wait for the id to complete.
	 * @param context
	 * @param config
	 * @param id
	 * @throws MatrixException
	 */
	static void waitForCompletion(Context context, Config config, String id)
	throws MatrixException
	{
		try
		{
			// format of dreadd id is queueId=queueId
			int pos = id.indexOf('=');
			// An id such as "queueId=42" is cut to "42"; an id without '=' is used unchanged.
			if (pos != -1)
				id = id.substring(pos + 1).trim();
			Logger logger = new Logger(context, config);
			AciConnection aci = new AciConnection(config.acihost, config.aciport);
			aci.setRetries(1);
			
			// get current status of the indexing work
			AciAction action1 = new AciAction("IndexerGetStatus");
			action1.setParameter(new ActionParameter("Index", id));
			AciResponse response = aci.aciActionExecute(action1);
			// Absent tags read as "", so a missing status is not -1, enters the waiting branch,
			// skips the loop and is logged as complete at once.
			String status = response.getTagValue("status", "");
			String per = response.getTagValue("percentage_processed", "");
			String desc = response.getTagValue("description", "");
			logger.logMessage(context, "Current Status of the Indexing work:\n");
			logger.logMessage(context, "	Index ID:\t" + id);
			logger.logMessage(context, "	Current Status:\t" + status);
			logger.logMessage(context, "	Percentage Processed:\t" + per);
			logger.logMessage(context, "	Description:\t" + desc +"\n");
			
			// if the status is -1 (finished) there is nothing to wait for
			if (!status.equalsIgnoreCase("-1"))
			{
				// wait for completion
				int loops = 1;
				long sleepTime = 30;// 30 ms per loop is approximate
				logger.logMessage(context, "\n	----------  Waiting for processing to complete  ----------");
				// Only statuses -7 and 0 keep polling; any other value ends the wait and is
				// reported as a completed job.
				while (status.equalsIgnoreCase("-7") || status.equalsIgnoreCase("0"))
				{
					response = aci.aciActionExecute(action1);
					status = response.getTagValue("status", "");
					++loops;
					try
					{
						Thread.sleep(sleepTime);
						// The sleep doubles after each poll, 30, 60, 120 ms up to 983040 ms (about
						// 16 minutes); the next doubling gives 1966080, which reaches the 1000000
						// limit, so the cycle restarts at 30 ms.
						if ((sleepTime *= 2) >= 1000000)
							sleepTime = 30;
					}
					catch (InterruptedException e) { }
					// From the 50th pass on, each pass logs a newline before its progress dot.
					if (loops > 50)
					{
						logger.logMessage(context, "\n");
					}
					// loops starts at 1 and is raised before this check, so the timeout is thrown
					// on the 1000th pass, after 1000 polls inside the loop.
					if (loops > 1000)
					{
						logger.logMessage(context, "Index not finished: " + id);
						throw new MatrixException("Index not finished: queueID=" + id + ", status=" + status);
					}
					logger.logMessage(context, ".");
				}
				logger.logMessage(context, "\n\n	----------  Job " + new Integer(serialno).toString()+" Complete  ----------");
				logger.logMessage(context, "	Current Status:\t" + status);
				logger.logMessage(context, "	Percentage Processed:\t" + response.getTagValue("percentage_processed", ""));
				logger.logMessage(context, "	Description:\t" + response.getTagValue("description", "") + "\n");
				logger.logMessage(context, "	Received Time:\t" + response.getTagValue("received_time", ""));
				logger.logMessage(context, "	Start Time:\t" + response.getTagValue("start_time", ""));
				logger.logMessage(context, "	End Time:\t" + response.getTagValue("end_time", ""));
				logger.logMessage(context, "	Duration (in seconds):\t" + response.getTagValue("duration_secs", ""));
				
			}
			// already finished: print out the timings
			else
			{
				logger.logMessage(context, "	Received Time:\t" + response.getTagValue("received_time", ""));
				logger.logMessage(context, "	Start Time:\t" + response.getTagValue("start_time", ""));
				logger.logMessage(context, "	End Time:\t" + response.getTagValue("end_time", ""));
				logger.logMessage(context, "	Duration (in seconds):\t" + response.getTagValue("duration_secs", ""));
			}
			// Reached only when the wait ends without an exception, so a timed-out job does not
			// use up a number.
			serialno++;
		}
		catch (AciException e)
		{
			throw new MatrixException(e.getMessage());
		}
	}

	public static final class AutonomyVersion
	{
		public final int major;
		public final int minor;
		public final int spmajor;
		public final int spminor;

		AutonomyVersion(int major, int minor, int spmajor, int spminor)
		{
			this.major = major;
			this.minor = minor;
			this.spmajor = spmajor;
			this.spminor = spminor;
		}

		@Override
		public String toString()
		{
			StringBuffer buffer = new StringBuffer();
			buffer.append((new Integer(major)).toString());
			buffer.append(".");
			buffer.append((new Integer(minor)).toString());
			buffer.append(".");
			buffer.append((new Integer(spmajor)).toString());
			buffer.append(".");
			buffer.append((new Integer(spminor)).toString());
			return buffer.toString();
		}
	}

	private static final AutonomyVersion buildVersion(String version)
	throws MatrixException
	{
		String[] tokens = version.split("\\.");
		if (tokens.length != 4)
		{
			return null;
		}

		int[] data = new int[4];
		try
		{
			for (int i = 0; i < 4; i++)
			{
				data[i] = Integer.parseInt(tokens[i]);
			}
		}
		catch (NumberFormatException e)
		{
			throw new MatrixException(e.getMessage());
		}

		return new AutonomyVersion(data[0], data[1], data[2], data[3]);
	}

	/**
	 * Asks the configuration port, not the ACI port, for GetStatusInfo and parses the first reply
	 * line starting with ProductVersion=. Returns null when no such line exists, reading fails or
	 * buildVersion returns null.
	 */
	public static final AutonomyVersion getVersion(Config config)
	throws MatrixException
	{
		try
		{
			StringBuffer url = new StringBuffer();
			url.append("http://");
			url.append(config.acihost);
			url.append(":");
			url.append((new Integer(config.cfgport)).toString());
			url.append("/");
			url.append("action=GetStatusInfo");

			URL urlc = new URL(url.toString());
			URLConnection conn = urlc.openConnection();
			// Enabling output and writing an empty body makes the HTTP request go out as a POST
			// with no content.
			conn.setDoOutput(true);

			OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
			out.write("");
			out.flush();

			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			try
			{
				String key = "ProductVersion=";
				
				while (true)
				{
					String line = in.readLine();
					// no version line in the response
					if (line == null)
						return null;
					line = line.trim();
					if (line.startsWith(key))
					{
						return buildVersion(line.replace(key, ""));
					}
				}
			}
			catch (IOException e)
			{
				return null;
			}
			finally
			{
				out.close();
				in.close();
			}
		}
		catch (NumberFormatException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (MalformedURLException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (IOException e)
		{
			throw new MatrixException(e.getMessage());
		}
	}

	/**
	 * Collects the name of each consecutive database element under the first databases element of
	 * a GetStatus reply, stopping at the first sibling not named database; none found gives a
	 * zero-length array.
	 */
	public static final String[] listDatabases(Config config)
	throws MatrixException
	{
		ArrayList list = new ArrayList();

		try
		{
			AciConnection conn = new AciConnection(config.acihost, config.aciport);
			conn.setRetries(1);

			AciAction action = new AciAction("GetStatus");
			AciResponse response = conn.aciActionExecute(action);

			AciResponse db = response.findFirstOccurrence("databases");
			AciResponse dbd = db.child().findFirstOccurrence("database");
			while (dbd != null && dbd.getName().equals("database"))
			{
				list.add(dbd.getTagValue("name"));
				dbd = dbd.next();
			}
		}
		catch (AciException e)
		{
			throw new MatrixException(e.getMessage());
		}

		return (String[])list.toArray(new String[0]);
	}

	/**
	 * Walks the same GetStatus list as listDatabases but stops at the first exact, case-sensitive
	 * name match, returning false when none matches.
	 */
	public static final boolean isDatabasePresent(Config config, String database)
	throws MatrixException
	{
		try
		{
			AciConnection conn = new AciConnection(config.acihost, config.aciport);
			conn.setRetries(1);

			AciAction action = new AciAction("GetStatus");
			AciResponse response = conn.aciActionExecute(action);

			AciResponse db = response.findFirstOccurrence("databases");
			AciResponse dbd = db.child().findFirstOccurrence("database");
			while (dbd != null && dbd.getName().equals("database"))
			{
				if (dbd.getTagValue("name").equals(database))
				{
					return true;
				}
				dbd = dbd.next();
			}
		}
		catch (AciException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (NullPointerException e)
		{
			throw new MatrixException("GetStatus call failed - unable to validate Advanced Search settings");
		}

		return false;
	}

	/**
	 * Equality needs both name and port while hashCode uses the name alone; equal hosts always
	 * share a name, so the two agree in the HashSets of the topology walk.
	 */
	public static final class Host
	{
		public final String name;
		public final int port;

		Host(String name, int port)
		{
			this.name = name;
			this.port = port;
		}

		@Override
		public int hashCode()
		{
			return name.hashCode();
		}

		@Override
		public boolean equals(Object o)
		{
			if (o instanceof Host)
			{
				Host h = (Host)o;
				return name.equals(h.name) && port == h.port;
			}
			return false;
		}
	}

	/**
	 * Seeds the set with the configured host on its configuration port, then adds every engine
	 * reachable from it. A failed walk is rethrown only when checkEngines is set; otherwise the
	 * hosts found so far are returned, always including the configured host.
	 */
	public static Host[] getTopology(Config config)
	throws MatrixException
	{
		Set servers = new HashSet();
		servers.add(new Host(config.acihost, config.cfgport));
		
		try
		{
			getTopology(config.acihost, config.cfgport, servers);
		}
		catch(MatrixException e)
		{
			if (config.checkEngines)
			{
				throw e;
			}
		}

		return (Host[])servers.toArray(new Host[0]);
	}

	private static void getTopology(String host, int port, Set servers)
	throws MatrixException
	{
		Set path = new HashSet();
		// path starts with just the first host, so a child pointing back to it is caught as a
		// loop.
		path.add(new Host(host, port));
		getTopology(host, port, servers, path);
	}

	/**
	 * Reads GetConfig from host:port and, for every line starting with [IDOLServer, treats the
	 * next two lines as comma-separated Host= and Port= lists; a section whose lists differ in
	 * length is skipped, otherwise each pair is visited depth-first.
	 */
	private static void getTopology(String host, int port, Set servers, Set path)
	throws MatrixException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(host).append(":").append((new Integer(port)).toString());
			url.append("/action=").append("GetConfig");

			URL urlc = new URL(url.toString());
			URLConnection conn = urlc.openConnection();
			conn.setDoOutput(true);

			OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
			out.write("");
			out.flush();

			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			try
			{
				while (true)
				{
					String line = in.readLine();
					if (line == null) break;
					if (line.startsWith("[IDOLServer"))
					{
						String shost = in.readLine().replace("Host=", "").trim();
						String sport = in.readLine().replace("Port=", "").trim();

						StringTokenizer hostTokenizer = new StringTokenizer(shost, ",");
						StringTokenizer portTokenizer = new StringTokenizer(sport, ",");
						if (hostTokenizer.countTokens() == portTokenizer.countTokens())
						{
							while (hostTokenizer.hasMoreTokens())
							{
								String h = hostTokenizer.nextToken().trim();
								int p = Integer.parseInt(portTokenizer.nextToken().trim());
								// Children are stored and queried at their listed port plus 2,
								// e.g. an engine listed on 9000 is walked on 9002;
								// IndexingDistribute later subtracts 1 and indexes on 9001.
								Host h2 = new Host(h, p + 2);
								// A host already on the current path is a loop and fails the walk;
								// a shared engine already walked under another parent is skipped.
								if (path.contains(h2))
								{
									throw new MatrixException(h + ":" + new Integer(p).toString() + " causes a loop in topology. Fix your IDOL slave configuration, it must be a Directed Acyclic Graph.");
								}
								if (servers.contains(h2))
								{
									continue;
								}
								servers.add(h2);
								path.add(h2);
								getTopology(h, p + 2, servers, path);
								// Removing the host after its subtree keeps path to the current
								// chain only, so an engine reached by two branches is skipped
								// rather than reported as a loop.
								path.remove(h2);
							}
						}
					}
				}
			}
			finally
			{
				out.close();
				in.close();
			}
		}
		catch (NumberFormatException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (MalformedURLException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (IOException e)
		{
			throw new MatrixException(e.getMessage());
		}
	}

	/**
	 * Sends one Key0/Value0 pair with MergeConfig to host.port and reads only the first reply
	 * line, which is discarded; opening the reply stream is what completes the request.
	 */
	public static void mergeConfig(Host host, String key, String value)
	throws MatrixException
	{
		try
		{
			StringBuilder url = new StringBuilder();
			url.append("http://").append(host.name).append(":").append((new Integer(host.port)).toString());
			url.append("/action=").append("MergeConfig");
			url.append("&Key0=").append(key);
			url.append("&Value0=").append(value);

			URL urlc = new URL(url.toString());
			URLConnection conn = urlc.openConnection();
			conn.setDoOutput(true);

			OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());
			out.write("");
			out.flush();

			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			try
			{
				in.readLine();
			}
			finally
			{
				out.close();
				in.close();
			}
		}
		catch (NumberFormatException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (MalformedURLException e)
		{
			throw new MatrixException(e.getMessage());
		}
		catch (IOException e)
		{
			throw new MatrixException(e.getMessage());
		}
	}
}
