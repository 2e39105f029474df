package com.calnera.search.index.impl;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciConnection;
import com.autonomy.aci.AciConnectionDetails;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.ActionParameter;
import com.autonomy.aci.exceptions.AciException;
import com.calnera.client.fcs.LocalFileSource;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.FcsService;
import com.calnera.threadpool.DefaultThreadPool;

import java.util.ArrayList;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.SizedBusinessObjectProxy;
import matrix.util.MatrixException;

public class IndexingFiles implements Runnable
{
	private static AciConnectionDetails _aciConnDetails = null;

	private static DefaultThreadPool _threadpool = null;

	private ArrayList _indexParameters = null;

	private String _database = null;

	FSFLocalFileSource _source = null;

	JobTicket _jobTicket = null;

	private FcsContext _fcsContext;

	private String _workspaceDir = null;

	public IndexingFiles()
	{
	}

	public static boolean isThreadpoolEmpty()
	{
		if(_threadpool == null)
		{
			return true;
		}

		return _threadpool.getRunnableCount() == 0;
	}

	public static int getThreadpoolCount()
	{
		if(_threadpool == null)
		{
			return 0;
		}

		return _threadpool.getRunnableCount();
	}

	
	/**
	 * This method runs the FCS  program
	 */
	public void run()
	{
		try
		{
			_workspaceDir = _fcsContext.getWorkspaceDir();

			FcsService.localCheckout(_jobTicket, _source, _workspaceDir);
			sendRequestToFSF(_source._sbXML);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// If the failure came before any file was made available, _index is 0 and the lookup
			// at index -1 throws, so the swallowed exception leaves piece empty in the log
			// message.
			String piece = "";
			try
			{
				// _index was already advanced past the file last appended, so the object being
				// worked on when the failure hit is the one at _index - 1.
				piece = ((SizedBusinessObjectProxy)(_source._bops.get(_source._index - 1))).getOID();
			}
			catch(Exception ex){}

			System.out.println("FILE INDEX: Unable to run file indexing for " + piece);
			Logger.log("FILE INDEX: Unable to run file indexing for " + piece);
		}
		finally
		{
			// The context is disposed whether checkout and submission succeed or fail, so each
			// IndexingFiles instance can run only once.
			if(_fcsContext != null)
			{
				_fcsContext.dispose();
			}
		}
	}

	/**
	 * The constructor that will be called by the JPO caller;
	 *  sets up the shared connection details and threadpool on first use.
	 */
	public IndexingFiles(Context context, String[] args)
	{
		// Connection details and the pool of 4 threads are static and built only by the first
		// instance, so every later instance shares them and sends requests through the same pool.
		if(_aciConnDetails == null)
		{
			_aciConnDetails = new AciConnectionDetails();
			_aciConnDetails.setHost("localhost");
			_aciConnDetails.setRetries(1);
			_aciConnDetails.setTimeout(0);

			_threadpool = new DefaultThreadPool(4);
		}

		_indexParameters = new ArrayList();

		try
		{
			String[] packedArgs = (String[])JPO.unpackArgs(args);
			// Exactly two unpacked args are expected: the port and then the database name. With
			// any other count, neither is set and _database stays null.
			if(packedArgs.length == 2)
			{
				// The port is set on the shared static details, so the most recent constructor
				// call decides the port for every queued job, including ones already queued.
				_aciConnDetails.setPort(Integer.valueOf(packedArgs[0]));
				_database = packedArgs[1];
				_indexParameters.add(new ActionParameter("DREDbName", _database));
			}
			else
			{
				System.out.println("FILE INDEX: Unable to run file index - number of remote execution args invalid");
				Logger.log("FILE INDEX: Unable to run file index - number of remote execution args invalid");
			}
		}
		catch(Exception e)
		{
			System.out.println("FILE INDEX: Unable to run file index - remote execution args invalid");
			Logger.log("FILE INDEX: Unable to run file index - remote execution args invalid");
		}
	}

	/**
	 * Submit Job to FSF: After connection registration with FSF is successful, the JPO indexer has to
	 * initiate indexing process by submitting a job ticket to FSF. 
	 * 
	 * @param args
	 * @throws MatrixException
	 */

	public void submitJobToFSF(Context context,String[] args) throws MatrixException
	{
		try
		{
			String piece = null;
			FSFWrapper fsfwrapper = (FSFWrapper)JPO.unpackArgs(args);

			_source = new FSFLocalFileSource(fsfwrapper.getBops(), _database);
			_fcsContext = new FcsContext();
			_jobTicket = new JobTicket(fsfwrapper.getTicketString(), _fcsContext);
			// The job runs later on a pool thread; the source, ticket and context are fields, so
			// calling this again on the same instance before run starts replaces what that run
			// will use.
			_threadpool.invokeLater(this);
		}
		catch(Exception e)
		{
			Logger.log(e);
		}

	}

	/**
	 * After the temp file is available for indexing, the JPO has to send 
	 * request to  FILE SYNC FACTORY To initiate indexing of document
	 * 
	 * @param xmlMessage
	 * @throws MatrixException
	 */
	public void sendRequestToFSF(StringBuffer xmlMessage) throws MatrixException
	{
		int index = -1;
		try
		{
			AciAction action = new AciAction("ImportEnvelope");
			action.setParameter(new ActionParameter("JobName", "Envelope"));
			action.setParameter(new ActionParameter("EnvelopeXML", xmlMessage.toString()));
			//		Additional Index Parameters which needs to be specified as part of request
			action.setParameters(_indexParameters);

			AciConnection dihandler = new AciConnection(_aciConnDetails);
			AciResponse responseData = dihandler.aciActionExecute(action);

			// A failed response is only logged, not thrown; only an AciException reaches the
			// caller as a MatrixException.
			if(responseData.checkForSuccess())
			{
				Logger.log("Successful index to FSF");
			}
			else
			{
				Logger.log("UNSuccessful index to FSF");
				System.out.println("UNSuccessful index to FSF : "+'\n'+xmlMessage.toString()+'\n');
			}

		}
		catch(AciException e)
		{
			throw new MatrixException(e.getMessage());
		}
	}


	// If all of the documents requested have been made available at a
	// particular moment, you can wrap the import element around all of the
	// envelopes to make it convenient for batch processing.
	/**
	 * Start of tag for XML Blob with multiple documents
	 * 
	 * @param xmlStatement
	 */
	private static void startImport(StringBuffer xmlStatement)
	{
		xmlStatement.append("<?xml version=\"1.0\"?>\n" + "<autn:import>");
	}

	/**
	 * End of tag for XML Blob with multiple documents
	 * 
	 * @param xmlStatement
	 */
	private static void endImport(StringBuffer xmlStatement)
	{
		xmlStatement.append("\n</autn:import>");
	}

	/**
	 * Method Converts the parameters in String format which is required for File Indexing.
	 * 
	 * @param xmlStatement
	 * @param tempFileName
	 * @param index
	 * @return
	 */
	private static String createEnvelope(
			StringBuffer xmlStatement,
			String tempFileName,
			String database,
			BusinessObjectProxy bop,
			int index)
	{
		// One envelope per file; the surrounding import element is
		// added by startImport and endImport.

		xmlStatement.append("\n<autn:envelope>");
		xmlStatement.append("\n<autn:stubidx><![CDATA[");
		xmlStatement.append("#DREREFERENCE B");
		xmlStatement.append(bop.getOID());
		xmlStatement.append("\n#DREFIELD DREDOCREF=\"B");
		xmlStatement.append(bop.getOID());
		xmlStatement.append("\"\n#DREFIELD DREDBNAME=\"");
		xmlStatement.append(database);
		xmlStatement.append("\"");
		xmlStatement.append("\n#DREFIELD MXFILEINFO=\"ENDINDEX\"");
		xmlStatement.append("\n#DREFIELD ISATTACHMENT=\"YES\"\n");
		// Because deleteoriginal is true, the fetched local file is removed once it has been read.
		xmlStatement.append("#DREENDDOC\n]]></autn:stubidx>\n"
				+ "<autn:document>\n<autn:fetch deleteoriginal=\"true\" url=\""
				+ tempFileName
				+ "\"/>");

		xmlStatement.append("\n</autn:document>\n</autn:envelope>");

		// The whole buffer is returned, not just the new envelope, and callers here ignore the
		// result.
		return xmlStatement.toString();
	}


	final static class FSFLocalFileSource implements LocalFileSource
	{
		final private ArrayList _bops;

		int _index;

		final private StringBuffer _sbXML;

		final private String _database;

		FSFLocalFileSource(ArrayList bops, String database) throws MatrixException
		{
			_bops = bops;
			_database = database;
			_index = 0;
			_sbXML = new StringBuffer(1024);
			startImport(_sbXML);
		}

		/**
		 * Called when a checked-out file is available locally; appends its envelope
		 * and closes the import after the last file.
		 */
		public void fileAvailable(String piece)
		{
			// Files are assumed to arrive in the same order as _bops; the nth file is paired with
			// the nth object.
			BusinessObjectProxy bop = (BusinessObjectProxy)_bops.get(_index);
			// create a document in this format:
			createEnvelope(_sbXML, piece.replace('\\', '/'), _database, (SizedBusinessObjectProxy)bop, _index);

			_index++;
			// The closing import tag is added only when the number of files made available equals
			// the number of objects, so a short checkout leaves the XML unclosed when run sends
			// it.
			if(_index == _bops.size())
			{
				endImport(_sbXML);
			}

		}

	}

}
