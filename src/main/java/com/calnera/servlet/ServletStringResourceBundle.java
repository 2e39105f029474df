/*
 * Holds the default English text for the messages and labels of the servlet pages as a
 * ListResourceBundle keyed by short identifiers, looked up through the standard ResourceBundle
 * machinery. A key missing from a locale bundle falls back to this table. A key missing here as
 * well makes getString throw MissingResourceException. Placeholders such as <path>, <dir>, <color>
 * and <colorParam> are returned as written, since nothing here substitutes them.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////
//                                                                      //
//  Resources for the servlets.                                         //
//  Default (English); the parent of every locale bundle.               //
//                                                                      //
//////////////////////////////////////////////////////////////////////////

public class ServletStringResourceBundle extends ListResourceBundle
{   
	/**
	 * ListResourceBundle calls this to fill its lookup map. A null key or value makes that fail
	 * with NullPointerException, and a repeated key keeps its later row.
	 */
	public Object[][] getContents()
	{
		// Every instance returns this one static array, so the table is shared, not copied for
		// each bundle.
		return contents;
	}

	/**
	 * Each row is a key and its text, grouped by the page area named in the surrounding markers,
	 * which do not affect lookup. Spaces and colons are part of the values, as in "Query: " and "
	 * Queries", so trimming a value changes what a page shows.
	 */
	static final Object[][] contents =
	{
		// COMMON SECTION - BEGIN
		{ "SessionTimedOut", "Session timed out" },
		{ "LogoutSuccessful", "You have been logged out." },
		// COMMON SECTION - END

		// WEBOBJECTMAKEUP TIPS - BEGIN
		{ "InvalidUserIdPassword", "Invalid user id/password" }, 
		{ "InvalidFileParameter", "invalid file parameter, a file name is required" }, 
		{ "InvalidLockParameter", "invalid lock parameter, true/false must be specified" }, 
		{ "InvalidAttachmentParameter", "invalid attachment parameter, true/false must be specified" }, 
		{ "InvalidFileSizeParameter", "invalid file size parameter, a numeric value is required" }, 
		{ "BusObjNotFormed", "business object not formed correctly: <path>" }, 
		{ "ContextNotSet", "The context is not set" }, 
		{ "InvalidWorkspaceDirectory", "Invalid workspace directory" }, 
		{ "InvalidBusinessObject", "invalid business object: <path>" }, 
		// WEBOBJECTMAKEUP TIPS - END

		// WEBOBJECTMAKEUP BUSOBJ PAGES - BEGIN
		{ "Basics", "Basics" },
		{ "Vault", "Vault:" },
		{ "Policy", "Policy:" },
		{ "Owner", "Owner:" },
		{ "Originated", "Originated:" },
		{ "Modified", "Modified:" },
		{ "Grantee", "Grantee:" },
		{ "LockedBy", "Locked by:" },
		{ "Description", "Description:" },
		{ "Attributes", "Attributes" },
		{ "BusinessObject", "Business Object: " }, 
		{ "Formats", "Formats" }, 
		{ "Files", "Files" }, 
		{ "basics", "basics" },
		{ "attributes", "attributes" },
		{ "checkin", "checkin" },
		{ "formats", "formats" },
		{ "files", "files" },
		{ "image", "image" }, 
		{ "wizards", "wizards" },
		{ "TypeNotValid", "type not valid" },
		{ "CheckinFiles", "Checkin files:" }, 
		{ "FileToCheckin", "file to checkin" }, 
		{ "InvalidUnlockParameter", "invalid unlock parameter, true/false must be specified" }, 
		{ "InvalidAppendParameter", "invalid append parameter, true/false must be specified" }, 
		{ "ZeroLengthFile", "zero length file" }, 
		{ "UnableCreateDirectory", "unable to create directory: <dir>" }, 
		{ "FileToUpload", "file to upload" }, 
		// WEBOBJECTMAKEUP BUSOBJ PAGES - END

		// FRAMESET SECTION - BEGIN
		{ "ColorBadParamValue", "<color>:bad param value <colorParam>" }, 
		{ "InputStreamUnderflow", "input stream underflow" }, 
		{ "NeedInputParameter", "expected the 'input' parameter" }, 
		{ "UnknownContextLength", "unknown content length" }, 
		{ "NoContextHasBeenSet", "No context has been set." }, 
		{ "NoPagesFound", "No pages found on the server." }, 
		{ "NoPageNameGiven", "No page name given " }, 
		{ "Queries", " Queries" }, 
		{ "NoQueries", "No queries for you ..." }, 
		{ "Query", "Query: " }, 
		{ "Programs", "Programs" }, 
		{ "NoPrograms", "No programs for you..." }, 
		// FRAMESET SECTION - END

		// FRAMESET ADM3D SECTION - BEGIN
		{ "NoResourceName", "No resource name given" }, 
		{ "NoResources", "No resources for you ..." }, 
		{ "Resources", "Resources" }, 
		{ "Sets", "Sets" }, 
		{ "NoSets", "No sets for you ..." },
		{ "NoObjects", "No objects for you..." },
		{ "Set", "Set: " }, 
		// FRAMESET ADM3D SECTION - END

		// TIMER SUPPORT BEGIN
		{ "Timers", "Timers" }, 
		{ "NoTimersRunning", "no timers running ..." }, 
		{ "TimersRunning", " timers running..." }, 
		{ "TimerNumber", "timer No." }, 
		{ "Interval", "interval: " }, 
		{ "Command", "command: " }, 
		{ "Count", "count: " }, 
		{ "LastRun", "last run: " }, 
		// TIMER SUPPORT END

		// WIZARD SUPPORT BEGIN
		{ "Wizards", "Wizards" }, 
		{ "NoWizards", " No wizards for you ..." }, 
		{ "NoWizardsForObject", " No wizards for this object ..." }, 
		// WIZARD SUPPORT END
	};

}  //END ServletStringResourceBundle
