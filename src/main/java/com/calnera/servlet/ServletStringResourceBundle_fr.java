/*
 * Supplies the French texts of the servlet messages and labels as a ListResourceBundle, keyed by
 * the same names as the German, Italian and Japanese bundles beside it. ResourceBundle.getBundle
 * chooses this class for a French locale from the base name
 * com.calnera.servlet.ServletStringResourceBundle. The base class then reads the contents table
 * once through getContents and answers later getString calls from its cached map. If a key is
 * missing here and in every parent bundle, getString throws MissingResourceException instead of
 * returning null.
 */
package com.calnera.servlet;

import java.util.ListResourceBundle;

//////////////////////////////////////////////////////////////////////////
//                                                                      //
//  Resources for the servlets.                                         //
//  French.                                                             //
//                                                                      //
//////////////////////////////////////////////////////////////////////////

public class ServletStringResourceBundle_fr extends ListResourceBundle
{   
	/**
	 * The base class calls this once, lazily, when the bundle is first queried, and copies the
	 * pairs into its lookup map at that point.
	 */
	public Object[][] getContents()
	{
		// Hands back the static array itself, so every call sees the same rows; nothing here
		// builds or filters the pairs.
		return contents;
	}

	/**
	 * One {key, value} row per message. A null in either slot makes the base class throw
	 * NullPointerException while loading, and a repeated key keeps only its last value. Lookup is
	 * case sensitive, so "Files" and "files" are two entries. Values are returned exactly as
	 * written: placeholders like <path> or <dir> stay literal for the reading code to replace, and
	 * spacing is kept, as in the leading space of " horloges tournent..." or the one in "
	 * Requêtes".
	 */
	static final Object[][] contents =
	{
		// COMMON SECTION - BEGIN
		{ "SessionTimedOut", "Délai d'attente de session expiré" },
		// COMMON SECTION - END

		// WEBOBJECTMAKEUP TIPS - BEGIN
		{ "InvalidUserIdPassword", "Identifiant d'utilisateur/Mot de passe non valide" }, 
		{ "InvalidFileParameter", "paramètre de fichier non valide, un nom de fichier est requis" }, 
		{ "InvalidLockParameter", "paramètre de verrouillage non valide, il faut spécifier vrai/faux (true/false)" }, 
		{ "InvalidAttachmentParameter", "paramètre de pièce jointe non valide, il faut spécifier vrai/faux (true/false)" }, 
		{ "InvalidFileSizeParameter", "paramètre de taille de fichier non valide, une valeur numérique est requise" }, 
		{ "BusObjNotFormed", "formation incorrecte d'objet business : <path>" }, 
		{ "ContextNotSet", "Le contexte n'est pas défini" }, 
		{ "InvalidWorkspaceDirectory", "Répertoire d'espace de travail non valide" }, 
		{ "InvalidBusinessObject", "objet business invalide : <path>" }, 
		// WEBOBJECTMAKEUP TIPS - END

		// WEBOBJECTMAKEUP BUSOBJ PAGES - BEGIN
		{ "Basics", "Base" },
		{ "Vault", "Compartiment :" },
		{ "Policy", "Règle :" },
		{ "Owner", "Propriétaire :" },
		{ "Originated", "Créé le :" },
		{ "Modified", "Modifié :" },
		{ "Grantee", "Personne affectée :" },
		{ "LockedBy", "Verrouillé par :" },
		{ "Description", "Description :" },
		{ "Attributes", "Attributs" },
		{ "BusinessObject", "Objet Business : " }, 
		{ "Formats", "Formats" }, 
		{ "Files", "Fichiers" }, 
		{ "basics", "base" },
		{ "attributes", "attributs" },
		{ "checkin", "ingestion" },
		{ "formats", "formats" },
		{ "files", "fichiers" },
		{ "image", "image" }, 
		{ "wizards", "assistants" },

		{ "TypeNotValid", "type non valide" },
		{ "CheckinFiles", "Ingérer les fichiers :" }, 
		{ "FileToCheckin", "fichier à ingérer" }, 
		{ "InvalidUnlockParameter", "paramètre de déverrouillage non valide, il faut spécifier vrai/faux (true/false)" }, 
		{ "InvalidAppendParameter", "paramètre d'ajout non valide, il faut spécifier vrai/faux (true/false)" }, 
		{ "ZeroLengthFile", "fichier de longueur zéro" }, 
		{ "UnableCreateDirectory", "impossible de créer le répertoire: <dir>" }, 
		{ "FileToUpload", "fichier à télécharger" }, 
		{ "ColorBadParamValue", "<color>:valeur de param incorrecte <colorParam>" }, 
		{ "InputStreamUnderflow", "soupassement de flux d'entrée" }, 
		{ "NeedInputParameter", "le paramètre 'input' était attendu" }, 
		{ "UnknownContextLength", "longueur de contenu inconnue" }, 
		// WEBOBJECTMAKEUP BUSOBJ PAGES - END

		// FRAMESET SECTION - BEGIN
		{ "NoContextHasBeenSet", "Aucun contexte n'a été défini." }, 
		{ "NoPagesFound", "Aucune page détectée sur le serveur." }, 
		{ "NoPageNameGiven", "Nom de page absent " }, 
		{ "Queries", " Requêtes" }, 
		{ "NoQueries", "Aucune requête pour vous ..." }, 
		{ "Query", "Requête: " }, 
		{ "Programs", "Programmes" }, 
		{ "NoPrograms", "Aucun programme pour vous..." }, 
		{ "NoResourceName", "Nom de ressource absent" }, 
		{ "NoResources", "Aucune ressource pour vous ..." }, 
		{ "Resources", "Ressources" }, 
		// FRAMESET SECTION - END

		// FRAMESET ADM3D SECTION - BEGIN
		{ "Sets", "Ensembles" }, 
		{ "NoSets", "Aucun ensemble pour vous ..." },
		{ "NoObjects", "Aucun objet pour vous..." },
		{ "Set", "Ensembles: " }, 
		// FRAMESET ADM3D SECTION - END

		// TIMER SUPPORT BEGIN
		{ "Timers", "Horloges" }, 
		{ "NoTimersRunning", "horloges ne tournent pas ..." }, 
		{ "TimersRunning", " horloges tournent..." }, 
		{ "TimerNumber", "horloge No." }, 
		{ "Interval", "intervalle: " }, 
		{ "Command", "commande: " }, 
		{ "Count", "total: " }, 
		{ "LastRun", "dernière exécution: " }, 
		// TIMER SUPPORT END

		// WIZARD SUPPORT BEGIN
		{ "Wizards", "Assistants" }, 
		{ "NoWizards", " Aucun assistant pour vous ..." }, 
		// WIZARD SUPPORT END
	};

}  //END ServletStringResourceBundle_fr
