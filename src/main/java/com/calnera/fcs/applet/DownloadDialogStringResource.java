/*
 * Looks up the progress dialog's localized strings from a properties bundle and keeps one bundle
 * cached in static fields for the most recently requested locale. Callers pass a key, usually one
 * of the constants below, and get its text, or the fixed text "ResourceNotFound" when the bundle
 * or key cannot be found. The cache is shared by all callers, so asking for another locale
 * replaces it.
 */
package com.calnera.fcs.applet;

import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public final class DownloadDialogStringResource extends StringResource 
{
    
    /**
     * Base name tried first; if that lookup fails, the same name is tried again under this class's
     * package.
     */
    static String BUNDLE_NAME = "DownloadDialogStringResource";
    /**
     * Locale of the cached bundle; it is null until the first lookup.
     */
    static Locale _locale = null;
    static ResourceBundle _bundle = null;
    
      /**
       * Key names that match the entries in the bundle's properties files.
       */
      final static String CancelButton = "CancelButton";
  final static String ProgressDialogTitle = "ProgressDialogTitle";
  final static String YesButton = "YesButton";
  final static String NoButton = "NoButton";
  final static String TimeRemainingHours = "TimeRemainingHours";
  final static String TimeRemainingMinutes = "TimeRemainingMinutes";
  final static String TimeRemainingSeconds = "TimeRemainingSeconds";
  final static String FileNameAndCount = "FileNameAndCount";
  final static String CancelMessage = "CancelMessage";
  final static String CancelTitle = "CancelTitle";
  final static String DownloadCompleteTitle = "DownloadCompleteTitle";
  final static String OpenFileMessage = "OpenFileMessage";
  final static String ReplaceFileMessage = "ReplaceFileMessage";
  final static String FileExistsTitle = "FileExistsTitle";

    
    public static String getString(String key, Locale locale) 
    {
        String text = "ResourceNotFound";
        try
        {
            // The bundle is reloaded only when the locale differs from the cached one, so calls
            // with the same locale reuse the bundle.
            if (_locale == null || !_locale.equals(locale))
            {
                _locale = locale;
                try{
                    // A missing bundle throws a RuntimeException, which is swallowed here so the
                    // package-qualified lookup below can be tried.
                    _bundle = PropertyResourceBundle.getBundle(BUNDLE_NAME, locale);                
                }
                catch(RuntimeException e){
                    // bundle not found
                }
                // The fallback runs only while no bundle is cached; a failure there is caught by
                // the outer handler.
                if (_bundle == null)
                {                
                    // let's try the package containing this class
                    Class resourceClass = ownClass == null
                        ? (ownClass = loadClass("com.calnera.fcs.applet.DownloadDialogStringResource")) 
                        : ownClass;
                    String packageName	=	resourceClass.getPackage().getName();
                    packageName += "." + BUNDLE_NAME;
                    _bundle = PropertyResourceBundle.getBundle(packageName, locale);                
                }
            }
            if (_bundle != null)
            {
                // An unknown key throws here and leaves the default text in place.
                text = _bundle.getString(key);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // use default text
        }
        return text;
    }

    /**
     * Cached on the first fallback lookup so that Class.forName runs only once.
     */
    static Class ownClass;

    static Class loadClass(String className){
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnf){
            // Turns the checked exception into an Error so that callers need no throws clause.
            throw	new	NoClassDefFoundError(	cnf.getMessage()	);
        }
    }
}
