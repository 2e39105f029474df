/*
 * Supplies the Italian texts of the servlet messages and labels as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for an Italian locale under the base name
 * com.calnera.servlet.ServletStringResourceBundle. The first lookup makes the base class read the
 * contents table through getContents and keep the pairs in a map, and every later getString is
 * answered from that map. The key set is the same as in the German, French and Japanese bundles
 * beside it, so a caller asks for one key and gets the text for whichever language was loaded.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////
//                                                                      //
//  Resources for the servlets.                                         //
//  Italy.                                                              //
//                                                                      //
//////////////////////////////////////////////////////////////////////////

public class ServletStringResourceBundle_it extends ListResourceBundle
{   
	/**
	 * Invoked by ListResourceBundle on first use rather than at construction. The rows it returns
	 * are copied into the bundle's own map, so they are read only once per loaded bundle.
	 */
	public Object[][] getContents()
	{
		// Returns the same static table on each call, without copying it.
		return contents;
	}

	/**
	 * Rows are {key, value} String pairs. Loading throws NullPointerException if either slot is
	 * null, and a key listed twice resolves to its last row. Because keys are case sensitive,
	 * "Attributes" and "attributes" are looked up separately even where their texts agree. Text
	 * such as "<color>:valore param errato <colorParam>" comes back with its angle-bracket markers
	 * untouched, and leading spaces like the one in " timer in funzione ..." are kept as well.
	 */
	static final Object[][] contents =
	{
		// COMMON SECTION - BEGIN
		{ "SessionTimedOut", "Time-out sessione" },
		// COMMON SECTION - END

		// WEBOBJECTMAKEUP TIPS - BEGIN
		{ "InvalidUserIdPassword", "UserId/Password non valida" }, 
		{ "InvalidFileParameter", "parametro file non valido, deve avere il nome file" }, 
		{ "InvalidLockParameter", "parametro di blocco non valido, deve essere vero/falso" }, 
		{ "InvalidAttachmentParameter", "parametro allegato no valido, deve essere vero/falso" }, 
		{ "InvalidFileSizeParameter", "parametro dimensione file non valido, deve contenere un valore numerico" }, 
		{ "BusObjNotFormed", "business object di forma non adeguata: <path>" }, 
		{ "ContextNotSet", "Contesto non impostato" }, 
		{ "InvalidWorkspaceDirectory", "Directory area di lavoro non valida" }, 
		{ "InvalidBusinessObject", "business object non valido: <path>" }, 
		// WEBOBJECTMAKEUP TIPS - END

		// WEBOBJECTMAKEUP BUSOBJ PAGES - BEGIN
		{ "Basics", "Inform. fondamentali" },
		{ "Vault", "Vault:" },
		{ "Policy", "Policy:" },
		{ "Owner", "Proprietario:" },
		{ "Originated", "Originato:" },
		{ "Modified", "Modificato:" },
		{ "Grantee", "Assegnatario:" },
		{ "LockedBy", "Bloccato da:" },
		{ "Description", "Descrizione:" },
		{ "Attributes", "Attributi" },
		{ "BusinessObject", "Business Object:" }, 
		{ "Formats", "Formati" }, 
		{ "Files", "File" }, 
		{ "basics", "Inform. fondamentali" },
		{ "attributes", "attributi" },
		{ "checkin", "check-in" },
		{ "formats", "formati" },
		{ "files", "file" }, 
		{ "image", "immagine" }, 
		{ "wizards", "wizard" },

		{ "TypeNotValid", "tipo non valido" },
		{ "CheckinFiles", "Check-in dei file: " }, 
		{ "FileToCheckin", "file per check-in" }, 
		{ "InvalidUnlockParameter", "parametro di sblocco non valido, deve essere vero/falso" }, 
		{ "InvalidAppendParameter", "parametro di aggiunta non valido, deve essere vero/falso" }, 
		{ "ZeroLengthFile", "file lunghezza zero" }, 
		{ "UnableCreateDirectory", "impossibile creare directory: <dir>" }, 
		{ "FileToUpload", "file da caricare" }, 
		{ "ColorBadParamValue", "<color>:valore param errato <colorParam>" }, 
		{ "InputStreamUnderflow", "underflow di flusso input" }, 
		{ "NeedInputParameter", "parametro 'input' previsto" }, 
		{ "UnknownContextLength", "lunghezza contenuto sconosciuta" }, 
		// WEBOBJECTMAKEUP BUSOBJ PAGES - END

		// FRAMESET SECTION - BEGIN
		{ "NoContextHasBeenSet", "Non è stato impostato alcun contesto" }, 
		{ "NoPagesFound", "Nessuna pagina presente sul server." }, 
		{ "NoPageNameGiven", "Nessun nome pagina assegnato" }, 
		{ "Queries", "Query" }, 
		{ "NoQueries", "Nessuna query disponibile ..." }, 
		{ "Query", "Query: " }, 
		{ "Programs", "Programmi" }, 
		{ "NoPrograms", "Nessun programma disponibile ..." }, 
		{ "NoResourceName", "Nessun nome risorsa assegnato " }, 
		{ "NoResources", "Nessuna risorsa disponibile ..." }, 
		{ "Resources", "Risorse" }, 
		// FRAMESET SECTION - END

		// FRAMESET ADM3D SECTION - BEGIN
		{ "Sets", "Set" }, 
		{ "NoSets", "Nessun set disponibile ..." }, 
		{ "NoObjects", "Nessun oggetto disponibile ..." },
		{ "Set", "Set: " }, 
		// FRAMESET ADM3D SECTION - END

		// TIMER SUPPORT BEGIN
		{ "Timers", "Timer" }, 
		{ "NoTimersRunning", "Nessun timer in funzione ..." }, 
		{ "TimersRunning", " timer in funzione ..." }, 
		{ "TimerNumber", "timer n." }, 
		{ "Interval", "intervallo: " }, 
		{ "Command", "comando: " }, 
		{ "Count", "conteggio: " }, 
		{ "LastRun", "ultima esecuzione: " }, 
		// TIMER SUPPORT END

		// WIZARD SUPPORT BEGIN
		{ "Wizards", "Wizard" }, 
		{ "NoWizards", "Nessun wizard disponibile ..." }, 
		// WIZARD SUPPORT END
	};

}  //END ServletStringResourceBundle_it
