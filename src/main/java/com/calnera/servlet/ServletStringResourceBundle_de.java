/*
 * Supplies the German texts of the servlet messages and labels as a ListResourceBundle, so that
 * getString("SessionTimedOut") returns the string paired with that key in the contents table.
 * ResourceBundle.getBundle loads this class for a German locale when it is given the base name
 * com.calnera.servlet.ServletStringResourceBundle. On the first lookup the base class calls
 * getContents once and caches the pairs in a map, so later lookups do not walk the table. The keys
 * match those of the French, Italian and Japanese bundles beside it, so only the values differ
 * between languages.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////
//                                                                      //
//  Resources for the servlets.                                         //
//  German.                                                             //
//                                                                      //
//////////////////////////////////////////////////////////////////////////

public class ServletStringResourceBundle_de extends ListResourceBundle
{   
	/**
	 * ListResourceBundle calls this when the first key is looked up. It returns the shared static
	 * table itself on every call, not a copy, and the base class then copies each pair into its
	 * own map. Changing the array after that first lookup therefore does not reach a bundle that
	 * is already loaded.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is one {key, value} pair of Strings. The base class throws NullPointerException on
	 * a null key or value, and when a key appears twice the later row wins. Keys are case
	 * sensitive, so "Basics" and "basics" are separate entries. Markers such as <path>, <dir>,
	 * <color> and <colorParam> are part of the returned text, and so are leading or trailing
	 * spaces, as in " Zeitgeber laufen...". The bundle does not replace or trim any of them.
	 */
	static final Object[][] contents =
	{
		// COMMON SECTION - BEGIN
		{ "SessionTimedOut", "Zeitüberschreitung Sitzung" },
		// COMMON SECTION - END

		// WEBOBJECTMAKEUP TIPS - BEGIN
		{ "InvalidUserIdPassword", "Ungültige(s) Benutzerkennung / Passwort" }, 
		{ "InvalidFileParameter", "Ungültiger Parameter Datei; Dateiname erforderlich" }, 
		{ "InvalidLockParameter", "Ungültiger Parameter Reservierung; TRUE / FALSE erforderlich" }, 
		{ "InvalidAttachmentParameter", "Ungültiger Parameter Anhang; TRUE / FALSE erforderlich" },
		{ "InvalidFileSizeParameter", "Ungültiger Parameter Dateigröße; Zahlwert erforderlich" },
		{ "BusObjNotFormed", "Geschäftsobjekt nicht ordnungsgemäß definiert: <path>" }, 
		{ "ContextNotSet", "Kontext erforderlich" }, 
		{ "InvalidWorkspaceDirectory", "Ungültiges Arbeitsbereichverzeichnis" }, 
		{ "InvalidBusinessObject", "Ungültiges Geschäftsobjekt: <path>" }, 
		// WEBOBJECTMAKEUP TIPS - END

		// WEBOBJECTMAKEUP BUSOBJ PAGES - BEGIN
		{ "Basics", "Basisinformationen" },
		{ "Vault", "Bereich:" },
		{ "Policy", "Vorschrift:" },
		{ "Owner", "Besitzer:" },
		{ "Originated", "Erzeugt am:" },
		{ "Modified", "Geändert:" },
		{ "Grantee", "Inhaber:" },
		{ "LockedBy", "Reserviert durch:" },
		{ "Description", "Beschreibung:" },
		{ "Attributes", "Attribute" },
		{ "BusinessObject", "Geschäftsobjekt: " }, 
		{ "Formats", "Formate" }, 
		{ "Files", "Dateien" },
		{ "basics", "Basisinformationen" },
		{ "attributes", "Attribute" },
		{ "checkin", "Einchecken" },
		{ "formats", "Formate" },
		{ "files", "Dateien" },
		{ "image", "Bild" },
		{ "wizards", "Assistenten" },

		{ "TypeNotValid", "Typ ungültig" },
		{ "CheckinFiles", "Dateien einchecken: " }, 
		{ "FileToCheckin", "einzucheckende Datei" }, 
		{ "InvalidUnlockParameter", "Ungültiger Parameter Reservierung; TRUE / FALSE erforderlich" }, 
		{ "InvalidAppendParameter", "Ungültiger Parameter Anhang definieren; TRUE / FALSE erforderlich " }, 
		{ "ZeroLengthFile", "Dateilänge Null" }, 
		{ "UnableCreateDirectory", "Verzeichnis konnte nicht erzeugt werden: <dir>" }, 
		{ "FileToUpload", "zu sendende Datei " }, 
		{ "ColorBadParamValue", "<color>: Falscher Parameterwert <colorParam>" }, 
		{ "InputStreamUnderflow", "Unterlauf Eingabedaten " }, 
		{ "NeedInputParameter", "Parameter 'Eingabe' wird erwartet " }, 
		{ "UnknownContextLength", "Länge Inhalt unbekannt " }, 
		// WEBOBJECTMAKEUP BUSOBJ PAGES - END

		// FRAMESET SECTION - BEGIN
		{ "NoContextHasBeenSet", "Kein Kontext definiert " }, 
		{ "NoPagesFound", "Keine Seiten auf Server gefunden." }, 
		{ "NoPageNameGiven", "Kein Name definiert " }, 
		{ "Queries", "Abfragen" }, 
		{ "NoQueries", "Keine Abfragen für Sie ..." }, 
		{ "Query", "Abfrage: " }, 
		{ "Programs", "Programme" }, 
		{ "NoPrograms", "Keine Programme für Sie ..." }, 
		{ "NoResourceName", "Kein Ressourcename definiert" }, 
		{ "NoResources", "Keine Ressourcen für Sie ..." }, 
		{ "Resources", "Ressourcen" }, 
		// FRAMESET SECTION - END

		// FRAMESET ADM3D SECTION - BEGIN
		{ "Sets", "Sets" }, 
		{ "NoSets", "Keine Sets für Sie ..." },
		{ "NoObjects", "Keine Objekte für sie ..." },
		{ "Set", "Set: " }, 
		// FRAMESET ADM3D SECTION - END

		// TIMER SUPPORT BEGIN
		{ "Timers", "Zeitgeber" }, 
		{ "NoTimersRunning", "Keine Zeitgeber laufen ..." }, 
		{ "TimersRunning", " Zeitgeber laufen..." }, 
		{ "TimerNumber", "Zeitgeber #" }, 
		{ "Interval", "Intervall: " }, 
		{ "Command", "Befehl: " }, 
		{ "Count", "Anzahl: " }, 
		{ "LastRun", "letzte Ausführung: " }, 
		// TIMER SUPPORT END

		// WIZARD SUPPORT BEGIN
		{ "Wizards", "Assistenten" }, 
		{ "NoWizards", " Keine Assistenten für Sie ..." }, 
		// WIZARD SUPPORT END
	};

}  //END ServletStringResourceBundle_de
