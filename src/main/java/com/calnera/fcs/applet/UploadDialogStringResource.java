/*
 * Looks up localized strings for the upload dialog and progress dialog by key, using the key
 * constants below. A single static bundle and locale are shared by all callers, and the bundle is
 * reloaded only when a different locale is requested. The inherited format methods fill the <tag>
 * placeholders in the returned text.
 */
package com.calnera.fcs.applet;

import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public final class UploadDialogStringResource extends StringResource {

	static String BUNDLE_NAME = "UploadDialogStringResource";
	static Locale _locale = null;
	static ResourceBundle _bundle = null;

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
	
	final static String BrowseMenuItem = "BrowseMenuItem";
	final static String RemoveSelectedMenuItem = "RemoveSelectedMenuItem";
	final static String ApplyComments = "ApplyComments";
	final static String ApplyDescription = "ApplyDescription";
	final static String ApplyTitle = "ApplyTitle";
	final static String ApplyToSelectedButton = "ApplyToSelectedButton";
	final static String FormatLabel = "FormatLabel";
	final static String BrowseButton = "BrowseButton";
	final static String RemoveSelectedButton = "RemoveSelectedButton";
	final static String DragLabel = "DragLabel";
	final static String FileHeader = "FileHeader";
	final static String FileTitleHeader = "FileTitleHeader";
	final static String FileFormatHeader = "FileFormatHeader";
	final static String FileTitleFormatHeader = "FileTitleFormatHeader";
	final static String CommentsTitle = "CommentsTitle";
	final static String DescriptionTitle = "DescriptionTitle";
	final static String FormatTitle = "FormatTitle";
	final static String SelectFormat = "SelectFormat";
	final static String EnterTitle = "EnterTitle";
	
	
	/**
	 * Get a localized string from the string bundle for the given locale.
	 *
	 * @param key for string in propertyResourceBundle
	 * @param locale locale of the bundle to use
	 * @return localized string, or "ResourceNotFound" if it cannot be loaded
	 */
	public static String getString(String key, Locale locale) {
		String result = "ResourceNotFound";

		try {
			// The bundle is loaded on the first call and whenever the locale differs from the last
			// one requested.
			if (_locale == null || !_locale.equals(locale)) {
				// The locale is recorded before loading, so a failed load is not retried on later
				// calls with the same locale.
				_locale = locale;
				try {
					// Attempt 1: via the default package
					_bundle = PropertyResourceBundle.getBundle(BUNDLE_NAME, locale);
				} catch (RuntimeException e) {
					// Ignored; the lookup below is tried instead
				}
				// _bundle is not cleared on a locale change. The package-qualified lookup
				// therefore runs only when no bundle has ever been loaded; otherwise, if the first
				// attempt throws, the previous locale's bundle is kept.
				if (_bundle == null) {
					// Attempt 2: look inside our own package for the bundle.
					String classLoaderPackageName = UploadDialogStringResource.class.getPackage().getName();
					String bundleClassName = new StringBuffer().append(classLoaderPackageName).append(".").append(BUNDLE_NAME).toString();
					// If the bundle is not found here, getBundle throws MissingResourceException;
					// the outer catch prints it and the method returns "ResourceNotFound".
					_bundle = PropertyResourceBundle.getBundle(bundleClassName, locale);
				}
			}
			if (_bundle != null) {
				// An unknown key also throws MissingResourceException, which likewise yields
				// "ResourceNotFound".
				result = _bundle.getString(key);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
