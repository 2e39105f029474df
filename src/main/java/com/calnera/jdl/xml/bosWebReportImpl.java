package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosWebReport;
import com.calnera.jdl.bosWebReportBusinessObjectReturnSt;
import com.calnera.jdl.bosWebReportEvalReturnSt;
import com.calnera.jdl.bosWebReportLatticeObjectsSt;
import com.calnera.jdl.bosWebReportNameSt;
import com.calnera.jdl.bosWebReportSelectObjectsDataSt;
import com.calnera.jdl.bosWebReportSt;

/**
  * Web Report object.<P>
  * Each method encodes its arguments with MatrixXMLSerializable and decodes
  * the returned value from the reply.
  */
public class bosWebReportImpl extends bosErrorObjectImpl implements bosWebReport
{
   /**
    * The session is not set here; it is only filled in by setStackTrace(MatrixSession, String).
    */
   public bosWebReportImpl() throws Exception {}
   
	/**
	 * Does nothing while no session is held.
	 */
	public void setStackTrace(String stackTrace) throws Exception 
	{
   	if(ms != null)
      	ms.setStackTrace(stackTrace);
	}
	/**
	 * Takes on the given session only when none is held yet, so a later call never replaces the
	 * first session. When both the held and the given session are null, the call does nothing.
	 */
	public void setStackTrace(MatrixSession ms, String stackTrace) throws Exception 
	{
   	if(this.ms == null)
      	this.ms = ms;      	
   	if(this.ms != null)
      	this.ms.setStackTrace(stackTrace);
	}
	/**
	 * Returns an empty string rather than null when no session is held.
	 */
	public String getStackTrace() throws Exception 
	{
   	if(ms == null)
      	return "";
   	return ms.getStackTrace();
	}
	/**
	 * Returns false when no session is held, so no origin trace is requested.
	 */
	public boolean getOriginTrace() throws Exception 
	{
   	if(ms == null)
      	return false;
   	return ms.getOriginTrace();
	}
   /**
    * Always returns an empty string; setXMLStackTrace keeps nothing, so a value set there is never
    * read back here.
    */
   public String getXMLStackTrace() throws Exception 
   {
   	return "";
   }
   public void setXMLStackTrace(String xmlStackTrace) throws Exception 
   {
   }
   /**
    * Always returns false; setXML stores nothing.
    */
   public boolean getXML() throws Exception 
   {
   	return false;
   }
   public void setXML(boolean xml) throws Exception 
   {
   }
	/**
	 * Name of the outermost element of every request and of every reply this class reads.
	 */
	private final String cls = "bosWebReport";

   /**   
    * Opens the Web Report. <P>.
    *
    *
    * @param  name        The name of the Web Report to open.
    *
    * @param  owner        The owner of the Web Report to open.
    *
    *
    * @return  The Web Report object. 
    */
   public bosWebReportSt open(MatrixSession ms, String name, 
                             String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		// The request nests one element per level: the class element at level 0, the operation
		// element at level 1 and its arguments at level 2. Each tagLevel++ here is undone by a
		// --tagLevel in the matching encodeEnd, so tagLevel is back at 0 once the request is
		// closed.
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("open", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		// The caller's stack trace is sent only when the session asks for origin traces; otherwise
		// an empty string goes in its place. Because ms is dereferenced here, a null session
		// throws before anything is sent, and the same holds in every method below.
		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("open", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		// reset() comes after the whole request has been encoded and before anything is decoded.
		// Decoding starts at the same level 0 the request started at, so the reply is read as
		// class element, then returnVal, then close.
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The reply's returnVal element is read into a bosWebReportSt at level 1, inside the class
		// element.
		bosWebReportSt returnVal = new bosWebReportSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**   
    * Creates a new Web Report. <P>.
    *
    *
    * @param  name        The name of the new Web Report.
    *
    * @param  owner        The owner of the new Web Report.
    */
   public void Create(MatrixSession ms, String name, 
                             String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("create", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("create", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		// No value is read, but the reply's class element is still opened and closed at level 0.
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**   
    * Updates the Web Report. <P>.
    *
    *
    * @param  name        The name of the Web Report to update.
    *
    * @param  webreport        The Web Report object values to assign to the Web Report.
    */
   public void update(MatrixSession ms, String name, 
                         bosWebReportSt webreport) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("update", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		// The report structure is written as a nested "webreport" element at the same level as
		// "name", before the stack trace.
		webreport.encode(inter,"webreport",tagLevel);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("update", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		// The reply carries no value; only its class element is opened and closed.
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**   
    * Removes the Web Report. <P>.
    *
    *
    * @param  name        The name of the Web Report to remove.
    *
    * @param  owner        The owner of the Web Report to remove.
    */
   public void Remove(MatrixSession ms, String name, 
                             String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("remove", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("remove", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		// The reply carries no value; only its class element is opened and closed.
		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**   
    * Renames the Web Report. <P>.
    *
    *
    * @param  name        The current name of the Web Report.
    *
    * @param  owner        The owner of the Web Report.
    *
    * @param  newName        The new name of the Web Report.
    */
   public void rename(MatrixSession ms, String name, 
                        String owner, String newName) throws Exception 
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("rename", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The new name goes after name and owner, under the element "newname".
		inter.encodeString("newname", tagLevel, newName);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("rename", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**   
    * Creates a copy of the Web Report. <P>.
    *
    *
    * @param  name        The current name of the Web Report.
    *
    * @param  owner        The current owner of the Web Report.
    *
    * @param  newName        The name of the copy of the Web Report that you want to create.
    *
    * @param  newOwner        The owner of the copy of the Web Report that you want to create.
    */
   public void createCopy(MatrixSession ms, String name, 
                              String owner, String newName, String newOwner) throws Exception 
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("createCopy", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		inter.encodeString("newname", tagLevel, newName);
		// The copy's name and owner follow the source's name and owner, as "newname" and
		// "newowner".
		inter.encodeString("newowner", tagLevel, newOwner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("createCopy", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**
    * Get the result of the given Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the Web Report result
    */
   public String getResult(MatrixSession ms, String name, 
                              String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getResult", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getResult", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The reply value is decoded as a string from the element "returnVal".
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the label of result of the given Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  The label of result of Web Report
    */
   public String getResultLabel(MatrixSession ms, String name, 
                                   String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getResultLabel", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getResultLabel", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the description of result of the given Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  The description of result of the Web Report
    */
   public String getResultDescription(MatrixSession ms, String name, 
                                         String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getResultDescription", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getResultDescription", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the duration of the evaluation of the given Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  The duration of the evaluation of the given Web Report
    */
   public int getResultDuration(MatrixSession ms, String name, 
                                   String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getResultDuration", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getResultDuration", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The duration is decoded as an integer; its unit is whatever the reply carries.
		int returnVal = inter.decodeInteger("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the creation date of the result of the given Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  The creation date of the result
    */
   public String getResultCreated(MatrixSession ms, String name, 
                                     String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getResultCreated", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getResultCreated", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * For a given Web Report result, get the name of the user who created it. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  The name of the user who created the given Web Report result
    */
   public String getResultCreator(MatrixSession ms, String name, 
                                     String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getResultCreator", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getResultCreator", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Replaces the result of the Web Report with the specified archive. <P>.
    *
    *
    * @param  archiveNumber number of the archive
    *
    * @param  name name of the Web Report
    *
    * @param  owner owner of the Web Report
    */
   public void copyArchiveToResult(MatrixSession ms, int archiveNumber, 
                                      String name, String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("copyArchiveToResult", null, tagLevel++);
		// The archive number is sent under the element "index", ahead of name and owner.
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("copyArchiveToResult", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The reply carries no value; only its class element is opened and closed.
		inter.decodeEnd(cls, --tagLevel);

   }



   /**
    * Remove the result of the Web Report. <P>.
    *
    *
    * @param  name name of the Web Report
    *
    * @param  owner owner of the Web Report
    */
   public void removeResult(MatrixSession ms, String name, 
                                String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("removeResult", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("removeResult", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**
    * Remove the archive of the Web Report. <P>.
    *
    *
    * @param  archiveNumber number of the archive
    *
    * @param  name name of the Web Report
    *
    * @param  owner owner of the Web Report
    */
   public void removeArchive(MatrixSession ms, int archiveNumber, 
                                String name, String owner) throws Exception 
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("removeArchive", null, tagLevel++);
		// The archive number is sent under the element "index", ahead of name and owner.
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("removeArchive", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);

   }



   /**
    * Get the result of the given archive of Web Report. <P>.
    *
    *
    * @param  archiveNumber archive number
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the Web Report result
    */
   public String getArchiveResult(MatrixSession ms, int archiveNumber, 
                                     String name, String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchiveResult", null, tagLevel++);
		// The archive number is sent under "index", as in the other archive requests.
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchiveResult", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the label of the specified archive of a Web Report. <P>.
    *
    *
    * @param  archiveNumber archive number for which you want to return the label.
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the label of the specified archive
    */
   public String getArchiveLabel(MatrixSession ms, int archiveNumber, 
                                    String name, String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchiveLabel", null, tagLevel++);
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchiveLabel", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the description of the specified archive of a Web Report. <P>.
    *
    *
    * @param  archiveNumber archive number for which you want to return the description.
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the description of the specified archive
    */
   public String getArchiveDescription(MatrixSession ms, int archiveNumber,
                                          String name, String owner) throws Exception 
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchiveDescription", null, tagLevel++);
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchiveDescription", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Obtains the duration of the evaluation that created the specified archive. <P>.
    *
    *
    * @param  archiveNumber archive number
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the duration of the evaluation that created the specified archive
    */
   public int getArchiveDuration(MatrixSession ms, int archiveNumber, 
                                    String name, String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchiveDuration", null, tagLevel++);
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchiveDuration", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The duration is decoded as an integer from "returnVal".
		int returnVal = inter.decodeInteger("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * For a given Web Report archive, get the date that it was created. <P>.
    *
    *
    * @param  archiveNumber archive number for which you want to return the creation date.
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the date that the archive was created 
    */
   public String getArchiveCreated(MatrixSession ms, int archiveNumber, 
                                      String name, String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchiveCreated", null, tagLevel++);
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchiveCreated", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * For a given Web Report archive, get the name of the user who created it. <P>.
    *
    *
    * @param  archiveNumber archive number
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    *
    * @return  the name of the user who created the archive
    */
   public String getArchiveCreator(MatrixSession ms, int archiveNumber, 
                                      String name, String owner) throws Exception 
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchiveCreator", null, tagLevel++);
		inter.encodeInteger("index", tagLevel, archiveNumber);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchiveCreator", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		String returnVal = inter.decodeString("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Get the archive index numbers of a Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    * @param  hidden Sent as the hidden flag of the request.
    *
    *
    * @return  the archive index numbers
    */
   public bosIntegerSt[] getArchives(MatrixSession ms, String name, 
                                     String owner, boolean hidden) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchives", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// hidden is written as the element "hidden"; its value is passed through unchanged.
		inter.encodeBoolean("hidden", tagLevel, hidden);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchives", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 // The reply is decoded as an array of bosIntegerSt from the element "returnVal".
	 bosIntegerSt[]returnVal= bosArrays.bosIntegerStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Obtains list of archives with the specified label of a Web Report. <p>
    *
    * @return  the list of archives with the specified label of a Web Report 
    *
    *
    * @param  label Label of the archive.
    *
    * @param  name name of the Web Report
    *
    * @param  owner owner of Web Report 
    *
    * @param  hidden Sent as the hidden flag of the request.
    */
   public bosIntegerSt[] getArchivesByLabel(MatrixSession ms, String label, 
                                               String name, String owner, boolean hidden) throws Exception 
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchivesByLabel", null, tagLevel++);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// hidden is written as the element "hidden"; its value is passed through unchanged.
		inter.encodeBoolean("hidden", tagLevel, hidden);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchivesByLabel", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosIntegerSt[]returnVal= bosArrays.bosIntegerStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Archives the result of Web Report evaluation. <P>.
    *
    *
    * @param  name name of the Web Report to archive
    *
    * @param  owner owner of Web Report to archive
    *
    *
    * @return  the integer value returned for the request
    */
   public int copyResultToArchive(MatrixSession ms, String name, 
                                     String owner) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("copyResultToArchive", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("copyResultToArchive", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		// The integer from "returnVal" is returned as it is, without any check here.
		int returnVal = inter.decodeInteger("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Archives the result of Web Report evaluation with a label and description. <P>.
    *
    *
    * @param  name name of the Web Report to archive
    *
    * @param  owner owner of Web Report to archive
    *
    * @param  label label of new archive
    *
    * @param  description description of new archive
    *
    * @return  the integer value returned for the request
    */
   public int copyResultToArchiveWithLabel(MatrixSession ms, String name, 
                                              String owner, String label, String description) throws Exception
   {

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("copyResultToArchiveWithLabel", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("description", tagLevel, description);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("copyResultToArchiveWithLabel", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
		int returnVal = inter.decodeInteger("returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



   /**
    * Lists Web Reports. <P>.
    *
    *
    * @param  onlyVisibleToUser Sent as the allVisible flag of the request.
    *
    * @param  pattern Name patterns to match.
    *
    * @param  hidden Sent as the hidden flag of the request.
    *
    *
    * @return  An array of Web Report name objects. 
    */
	 public bosWebReportNameSt[] list(MatrixSession ms, boolean onlyVisibleToUser, 
                                   bosStringSt[] pattern, boolean hidden) throws Exception
	{

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("list", null, tagLevel++);
		// onlyVisibleToUser is written as "allVisible" and passed through unchanged.
		inter.encodeBoolean("allVisible", tagLevel, onlyVisibleToUser);
	 // The patterns are written as the element "namePattern", between the two booleans; this order
	 // is kept exactly as written.
	 bosArrays.bosStringStArray(inter,"namePattern",tagLevel,pattern);
		inter.encodeBoolean("hidden", tagLevel, hidden);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("list", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 // The reply is decoded as an array of bosWebReportNameSt from "returnVal".
	 bosWebReportNameSt[]returnVal= bosArrays.bosWebReportNameStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



   /**
    * Evaluates the Web Report. <P>.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    * @param  storeResults Sent as the save flag.
    *
    * @param  storeObjects Sent as the saveObjects flag.
    *
    * @param  replaceOld Sent as the unlockOld flag.
    *
    * @param  open Sent as the lock flag.
    *
    * @param  archive If true, archives the results of the evaluation.
    *
    * @param  label The label of the archive.
    *
    * @param  description The description of the archive.
    *
    *
    * @return  The evaluation result 
    */
	 public bosWebReportEvalReturnSt evaluate(MatrixSession ms, String name, 
                                           String owner, boolean storeResults, 
                                           boolean storeObjects, boolean replaceOld, 
                                           boolean open, boolean archive, 
                                           String label, String description) throws Exception 
	{

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("evaluate", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The flags are sent in this order: save, saveObjects, unlockOld, lock, saveAsArchive.
		// label and description follow them and are sent even when archive is false.
		inter.encodeBoolean("save", tagLevel, storeResults);
		inter.encodeBoolean("saveObjects", tagLevel, storeObjects);
		inter.encodeBoolean("unlockOld", tagLevel, replaceOld);
		inter.encodeBoolean("lock", tagLevel, open);
		inter.encodeBoolean("saveAsArchive", tagLevel, archive);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("description", tagLevel, description);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("evaluate", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 // The reply's returnVal element is read into a bosWebReportEvalReturnSt.
	 bosWebReportEvalReturnSt returnVal = new bosWebReportEvalReturnSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	 /**
	  * Evaluates the given report structure as sent, with no name, owner or storage flags. The
	  * reply is a bosWebReportEvalReturnSt.
	  */
	 public bosWebReportEvalReturnSt tempEvaluate(MatrixSession ms, bosWebReportSt webreport) throws Exception 

	{

		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("tempEvaluate", null, tagLevel++);
		webreport.encode(inter,"webreport",tagLevel);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("tempEvaluate", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosWebReportEvalReturnSt returnVal = new bosWebReportEvalReturnSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}




	
	
	
   /**
    * Evaluates the Web Report and returns the resulting Business Objects by value.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    * @param  store Sent as the save flag.
    *
    * @param  storeObjects Sent as the saveObjects flag.
    *
    * @param  replaceOpen Sent as the unlockOld flag.
    *
    * @param  open Sent as the lock flag.
    *
    * @param  archive If true, the results are archived when evaluated.
    *
    * @param  label Label of the Web Report archive.
    *
    * @param  description Description of the Web Report archive.
    *
    *
    * @return  The resulting Business Objects. 
    */

	 public bosWebReportBusinessObjectReturnSt evaluateObjects(MatrixSession ms, String name, 
                                                            String owner, boolean store, 
                                                            boolean storeObjects, boolean replaceOpen, 
                                                            boolean open, boolean archive, 
                                                            String label, String description) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("evaluateObjects", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The flags use the same element names and order as in evaluate; label and description are
		// always sent.
		inter.encodeBoolean("save", tagLevel, store);
		inter.encodeBoolean("saveObjects", tagLevel, storeObjects);
		inter.encodeBoolean("unlockOld", tagLevel, replaceOpen);
		inter.encodeBoolean("lock", tagLevel, open);
		inter.encodeBoolean("saveAsArchive", tagLevel, archive);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("description", tagLevel, description);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("evaluateObjects", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosWebReportBusinessObjectReturnSt returnVal = new bosWebReportBusinessObjectReturnSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



	 /**
	  * Evaluates the given report structure as sent. The reply is read as a plain
	  * bosBusinessObjectReturnSt rather than the web report variant.
	  */
	 public bosBusinessObjectReturnSt tempEvaluateObjects(MatrixSession ms, bosWebReportSt webreport) throws Exception 
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("tempEvaluateObjects", null, tagLevel++);
		webreport.encode(inter,"webreport",tagLevel);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("tempEvaluateObjects", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	
	



   /**
    * Evaluates the Web Report and returns the selected data of the resulting Business Objects by value.
    *
    *
    * @param  name Name of the Web Report.
    *
    * @param  owner Owner of the Web Report.
    *
    * @param  objectSelect The data to select for each Business Object.
    *
    * @param  store Sent as the save flag.
    *
    * @param  storeObjects Sent as the saveObjects flag.
    *
    * @param  replaceOpen Sent as the unlockOld flag.
    *
    * @param  open Sent as the lock flag.
    *
    * @param  archive If true, the results are archived when evaluated.
    *
    * @param  label Label of the Web Report archive.
    *
    * @param  description Description of the Web Report archive.
    *
    *
    * @return  The selected data of the resulting Business Objects. 
    */

	 public bosWebReportSelectObjectsDataSt evaluateObjectsWithSelect(MatrixSession ms, 
                                                                     String name, String owner, 
                                                                     bosStringSt[] objectSelect, 
                                                                     boolean store, boolean storeObjects, 
                                                                     boolean replaceOpen, boolean open, 
                                                                     boolean archive, String label, 
                                                                     String description) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("evaluateObjectsWithSelect", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The select list goes right after owner and before the flags.
		bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);
		inter.encodeBoolean("save", tagLevel, store);
		inter.encodeBoolean("saveObjects", tagLevel, storeObjects);
		inter.encodeBoolean("unlockOld", tagLevel, replaceOpen);
		inter.encodeBoolean("lock", tagLevel, open);
		inter.encodeBoolean("saveAsArchive", tagLevel, archive);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("description", tagLevel, description);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("evaluateObjectsWithSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosWebReportSelectObjectsDataSt returnVal = new bosWebReportSelectObjectsDataSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



	 /**
	  * Evaluates the given report structure and selects data per object; the select list follows
	  * the report element. The reply is a bosSelectObjectsDataSt.
	  */
	 public bosSelectObjectsDataSt tempEvaluateObjectsWithSelect(MatrixSession ms, bosWebReportSt webreport, 
                                                         bosStringSt[] objectSelect) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("tempEvaluateObjectsWithSelect", null, tagLevel++);
		webreport.encode(inter,"webreport",tagLevel);
		bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("tempEvaluateObjectsWithSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	
	



   /**
    * Obtains the Business Objects contained in the specified archive or cell of the Web Report
    * and returns them by value.<p>
    *
    * @param  name Name of Web Report.
    *
    * @param  owner Owner of Web Report.
    *
    * @param  index Index of the archive.
    *
    * @param  cell Cell number in the archive.
    *
    * @param  start First row to return.
    *
    * @param  count Sent as the end row.
    *
    * @param  filter Where clause to filter the objects.
    *
    *
    * @return  the business objects contained in the archive
    */
	 public bosBusinessObjectReturnSt getArchivedResultBusinessObjects(MatrixSession ms, String name, 
                                                                     String owner, int index, 
                                                                     int cell, int start, 
                                                                     int count, String filter) throws Exception

	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchivedResultBusinessObjects", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// index, cell, start and count are sent as "whichArchive", "cellNumber", "start" and
		// "end". The filter follows them as "whereClause".
		inter.encodeInteger("whichArchive", tagLevel, index);
		inter.encodeInteger("cellNumber", tagLevel, cell);
		inter.encodeInteger("start", tagLevel, start);
		inter.encodeInteger("end", tagLevel, count);
		inter.encodeString("whereClause", tagLevel, filter);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchivedResultBusinessObjects", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



	 /**
	  * Like getArchivedResultBusinessObjects, but with a select list between owner and the archive
	  * index. The reply is a bosSelectObjectsDataSt.
	  */
	 public bosSelectObjectsDataSt getArchivedResultBusinessObjectsWithSelect(MatrixSession ms, 
                                                                            String name, String owner, 
                                                                            bosStringSt[] objectSelect, 
                                                                            int index, int cell, int start, 
                                                                            int count, String filter) throws Exception
	
   {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchivedResultBusinessObjectsWithSelect", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The select list comes before "whichArchive" in the request.
		bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);
		inter.encodeInteger("whichArchive", tagLevel, index);
		inter.encodeInteger("cellNumber", tagLevel, cell);
		inter.encodeInteger("start", tagLevel, start);
		inter.encodeInteger("end", tagLevel, count);
		inter.encodeString("whereClause", tagLevel, filter);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchivedResultBusinessObjectsWithSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



	
	
	




   /**
    * Evaluates the Web Report and returns the expanded relationships. <P>.
    * 
    * @param  name        The name of the Web Report to evaluate.
    *
    * @param  owner        The owner of the Web Report.
    *
    * @param  store        Sent as the save flag.
    *
    * @param  storeObjects        Sent as the saveObjects flag.
    *
    * @param  replaceOpen        Sent as the unlockOld flag.
    *
    * @param  open        Sent as the lock flag.
    *
    * @param  archive        If true, archives the results of the evaluation.
    *
    * @param  label        The text to identify this archive.
    *
    * @param  description        A text description of this archive.
    *
    *
    * @return  the expanded relationships
    */
	 public bosWebReportLatticeObjectsSt evaluateRelationships(MatrixSession ms, String name, 
                                                             String owner, boolean store, 
                                                             boolean storeObjects, boolean replaceOpen, 
                                                             boolean open, boolean archive, 
                                                             String label, String description) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("evaluateRelationships", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The flags use the same element names and order as in evaluate; label and description are
		// always sent.
		inter.encodeBoolean("save", tagLevel, store);
		inter.encodeBoolean("saveObjects", tagLevel, storeObjects);
		inter.encodeBoolean("unlockOld", tagLevel, replaceOpen);
		inter.encodeBoolean("lock", tagLevel, open);
		inter.encodeBoolean("saveAsArchive", tagLevel, archive);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("description", tagLevel, description);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("evaluateRelationships", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 // The reply's returnVal element is read into a bosWebReportLatticeObjectsSt.
	 bosWebReportLatticeObjectsSt returnVal = new bosWebReportLatticeObjectsSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	 /**
	  * Evaluates the given report structure and reads the reply as a bosLatticeObjectsSt.
	  */
	 public bosLatticeObjectsSt tempEvaluateRelationships(MatrixSession ms, bosWebReportSt webreport) throws Exception
	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("tempEvaluateRelationships", null, tagLevel++);
		webreport.encode(inter,"webreport",tagLevel);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("tempEvaluateRelationships", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosLatticeObjectsSt returnVal = new bosLatticeObjectsSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	
	
	




   /**
    * Evaluates the Web Report and returns the selected data of the expanded relationships. <P>.
    *
    *
    * @param  name        The name of the Web Report to evaluate.
    *
    * @param  owner        The owner of the Web Report.
    *
    * @param  objectSelect        The data to return in the list.
    *
    * @param  store        Sent as the save flag.
    *
    * @param  storeObjects        Sent as the saveObjects flag.
    *
    * @param  replaceOpen        Sent as the unlockOld flag.
    *
    * @param  open        Sent as the lock flag.
    *
    * @param  archive        If true, archives the results of the evaluation.
    *
    * @param  label        The text to identify this archive.
    *
    * @param  description        A text description of this archive.
    *
    *
    * @return  the selected data 
    */
	 public bosWebReportSelectObjectsDataSt evaluateRelationshipsWithSelect(MatrixSession ms, 
                                                                           String name, String owner, 
                                                                           bosStringSt[] objectSelect, 
                                                                           boolean store, boolean storeObjects, 
                                                                           boolean replaceOpen, boolean open, 
                                                                           boolean archive, String label, 
                                                                           String description) throws Exception

	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("evaluateRelationshipsWithSelect", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The select list goes right after owner and before the flags.
		bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);
		inter.encodeBoolean("save", tagLevel, store);
		inter.encodeBoolean("saveObjects", tagLevel, storeObjects);
		inter.encodeBoolean("unlockOld", tagLevel, replaceOpen);
		inter.encodeBoolean("lock", tagLevel, open);
		inter.encodeBoolean("saveAsArchive", tagLevel, archive);
		inter.encodeString("label", tagLevel, label);
		inter.encodeString("description", tagLevel, description);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("evaluateRelationshipsWithSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosWebReportSelectObjectsDataSt returnVal = new bosWebReportSelectObjectsDataSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



	 /**
	  * Evaluates the given report structure with a select list that follows the report element.
	  * The reply is a bosSelectObjectsDataSt.
	  */
	 public bosSelectObjectsDataSt tempEvaluateRelationshipsWithSelect(MatrixSession ms, bosWebReportSt webreport, 
                                                                   bosStringSt[] objectSelect) throws Exception

	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("tempEvaluateRelationshipsWithSelect", null, tagLevel++);
		webreport.encode(inter,"webreport",tagLevel);
		bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("tempEvaluateRelationshipsWithSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	
	
	
	
	
   /**
    * Obtains the relationships contained in the specified archive or cell of the Web Report. <P>.
    *
    * @param  name Name of Web Report.
    *
    * @param  owner Owner of Web Report.
    *
    * @param  index Index of the archive.
    *
    * @param  cell Cell number in the archive.
    *
    * @param  start First row to return.
    *
    * @param  count Sent as the end row.
    *
    * @param  filter Where clause to filter the objects.
    *
    *
    * @return  the relationships contained in the archive
    */
	 public bosLatticeObjectsSt getArchivedResultRelationships(MatrixSession ms, String name, String owner, 
                                                         int index, int cell, int start, 
                                                         int count, String filter) throws Exception

	{
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchivedResultRelationships", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The archive, cell, row range and filter are sent under the same element names as in
		// getArchivedResultBusinessObjects.
		inter.encodeInteger("whichArchive", tagLevel, index);
		inter.encodeInteger("cellNumber", tagLevel, cell);
		inter.encodeInteger("start", tagLevel, start);
		inter.encodeInteger("end", tagLevel, count);
		inter.encodeString("whereClause", tagLevel, filter);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchivedResultRelationships", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosLatticeObjectsSt returnVal = new bosLatticeObjectsSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

	}



	 /**
	  * Like getArchivedResultRelationships, but with a select list between owner and the archive
	  * index. The reply is a bosSelectObjectsDataSt.
	  */
	 public bosSelectObjectsDataSt getArchivedResultRelationshipsWithSelect(MatrixSession ms, 
                                                                     String name, String owner, 
                                                                     bosStringSt[] objectSelect, 
                                                                     int index, int cell, int start, 
                                                                     int count, String filter) throws Exception
	
   {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

		int tagLevel = 0;

		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getArchivedResultRelationshipsWithSelect", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("owner", tagLevel, owner);
		// The select list comes before "whichArchive" in the request.
		bosArrays.bosStringStArray(inter,"objectSelect",tagLevel,objectSelect);
		inter.encodeInteger("whichArchive", tagLevel, index);
		inter.encodeInteger("cellNumber", tagLevel, cell);
		inter.encodeInteger("start", tagLevel, start);
		inter.encodeInteger("end", tagLevel, count);
		inter.encodeString("whereClause", tagLevel, filter);

		inter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");
		inter.encodeEnd("getArchivedResultRelationshipsWithSelect", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);

		inter.reset();
		inter.decodeStart(cls, tagLevel++);
	 bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls, --tagLevel);

		return returnVal;

   }



	
}
