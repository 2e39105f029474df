package com.lanvebex.platform.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class KNLDeprecated
{
	/**
	 * Ordered by severity; NOTHING is the fallback for any unknown or null name.
	 */
	public static enum DeprecationLevel {
		NOTHING,
		WARNING,
		ERROR;
		
		/**
		 * Case-insensitive match; null and unrecognized strings yield NOTHING instead of throwing.
		 */
		static DeprecationLevel lookup(String name) {
			for(DeprecationLevel value: Arrays.asList(DeprecationLevel.class.getEnumConstants())) {
				if(value.name().equalsIgnoreCase(name))
					return value;
			}
			return DeprecationLevel.NOTHING;
		}
	}
	
	public static enum Category {
		MX_DEPRECATE_HIDDEN,
		MX_OBSOLETE_METHOD,
		MX_ADMIN_VAULT,
	}

	/**
	 * Cache of levels per category; a missing key means configuration has not been read yet.
	 */
	private static final Map<Category, DeprecationLevel> s_deprecations = new HashMap<>();

	private final static HashSet<String> s_deprecations_names = 
			Arrays.stream(Category.values())
				.map(Category::name)
				.collect(Collectors.toCollection(HashSet::new));

	/**
	 * Checks if string matches a single Category
	 * @param category string to be checked in categories
	 * @return boolean true if category is defined
	 */
	public static boolean containsCategory(String category) {
		return s_deprecations_names.contains(category);
	}

	/**
	 * Changes the deprecation level for a given category. Only works if category exists
	 * @param category string to be checked in categories
	 * @param deprecationLevel deprecation level
	 */
	public static void updateCategory(String category, String deprecationLevel) {
		try {
			// Unknown categories, unknown level names and null arguments are silently ignored;
			// level names must match exactly in upper case here.
			s_deprecations.put(KNLDeprecated.Category.valueOf(category), deprecationLevel.isEmpty() ? DeprecationLevel.NOTHING : DeprecationLevel.valueOf(deprecationLevel));
		}
		catch (IllegalArgumentException | NullPointerException e) {}
	}

	/**
	 * Check if a category is deprecated.
	 * @param context can be null. It is used to verify if category is set in context custom data
	 * @param deprecation category 
	 * @return true is Category is deprecated
	 * @throws MatrixException
	 */
	public static boolean isDeprecated(Context context, Category deprecation) throws MatrixException {
		// WARNING and ERROR both count as deprecated.
		DeprecationLevel level = findSetLevel(context, deprecation);
		switch(level) {
			case WARNING:
			case ERROR:
				return true;
			default:
				return false;	
		}
	}

	/**
	 * Find set deprecation level for a category
	 * @param context can be null. It is used to verify if category is set in context custom data
	 * @param deprecation category 
	 * @return the set DeprecationLevel
	 * @throws MatrixException
	 */
	private static DeprecationLevel findSetLevel(Context context, Category deprecation) throws MatrixException {
	    // Look for context first
		DeprecationLevel level = context != null ? DeprecationLevel.lookup(context.getCustomData(deprecation.name())) :  DeprecationLevel.NOTHING;
		// A level set in the context's custom data overrides the configured one, but only when it
		// is not NOTHING.
		if(level != DeprecationLevel.NOTHING) return level;

		// Look for configuration next(only once per category)
	    if(!s_deprecations.containsKey(deprecation)) {
	    	// Read once per category through the anonymous context and cached, including a NOTHING
	    	// result; clear() forces a reread.
	    	s_deprecations.put(deprecation, DeprecationLevel.lookup(Environment.getValue(Context.getAnonymousContext(), deprecation.name())));
	    }
		return s_deprecations.get(deprecation);
	}

	/**
	 * Reset deprecation level for all categories
	 */
	public static void clear() {
		s_deprecations.clear();
	}

	/**
	 * Check if method referenced by category is deprecated. If so, warns or throws a
	 * RuntimeException depending on the set level.
	 * @param deprecation category 
	 * @throws MatrixException
	 */
	public static void check(Category deprecation) throws MatrixException {
		// These two categories never warn or throw from here.
		switch (deprecation) {
			// Exceptions
			case MX_OBSOLETE_METHOD:
			case MX_ADMIN_VAULT:
				break;
			default:
				// No context is passed, so only cached or environment configuration applies.
				DeprecationLevel level = findSetLevel(null, deprecation);
				if(level == DeprecationLevel.NOTHING) break;

				//check for recursion
		        final StringList methodNames = Arrays.asList(Thread.currentThread().getStackTrace()).stream().map(s -> s.getMethodName()).collect(Collectors.toCollection(StringList::new));
		        // Index 2 is the caller of check and 3 its caller; when they share a name the call
		        // is taken as recursive and reported only once.
		        if(methodNames.size() > 4 && methodNames.get(2).equals(methodNames.get(3))) return;
		        
				String method = Thread.currentThread().getStackTrace()[2].getMethodName() + " ( called from source " + Thread.currentThread().getStackTrace()[3].getFileName() + " --> Line " + Thread.currentThread().getStackTrace()[3].getLineNumber() + ")";
				switch(level) {
					case WARNING:
						// Re-puts the level just read, so the cache keeps it.
						s_deprecations.put(deprecation, DeprecationLevel.WARNING);
						warn("Warning : Method " + method + " will soon be deprecated. (" + deprecation + ")");
						break;
					case ERROR:
						s_deprecations.put(deprecation, DeprecationLevel.ERROR);
						throw new RuntimeException("ERROR : Method " + method + " is now deprecated. (" + deprecation + "). Please migrate to alternative method");
					default:
						break;
				}
				break;
		}
	}

	private static void warn(String string) {
		try {
			// Trace logging failures are swallowed; the message still goes to stderr.
			Context.getAnonymousContext().mxtraceLog(Context.ErrorLevel.WARNING, string);
		} catch(MatrixException ex) {
			//ignore
		}
		System.err.println(string);
	}
}
