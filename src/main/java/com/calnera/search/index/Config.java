/*
 * Holds the search-index configuration and answers lookups against it: which vaults,
 * business-object types, relationship types, fields and taxonomies are indexed, and how a field's
 * external index name maps back to its selectable. One instance is shared through a class-level
 * singleton that getInstance loads lazily and reload replaces, both under the Config.class lock.
 * Each IndexedVault builds case-insensitive name and selectable maps from its types' Field lists,
 * and the Config-level lookups walk the vaults in order and take the first hit. A Field's indexed
 * name is a type-specific prefix plus its selectable, and removeIndexingPrefix strips that prefix
 * again so external names resolve back to fields. Static helpers check pipe- and comma-separated
 * type and field lists against a vault and work out which derived types each indexed type should
 * cover.
 */
package com.calnera.search.index;

import matrix.util.StringUtils;
import com.calnera.search.index.impl.IndexingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.StringList;

public final class Config {
	/**
	 * Field type codes: each parametric code is its plain code plus one, and each classification
	 * code is 1000 plus the parametric code, e.g. CLASSIFICATION_NUM 1002 = 1000 + PARAMETRIC_NUM
	 * 2.
	 */
	public final static int NUM = 1;
	public final static int PARAMETRIC_NUM = 2;
	public final static int CLASSIFICATION_NUM = 1002;

	public final static int DATE = 3;
	public final static int PARAMETRIC_DATE = 4;
	public final static int CLASSIFICATION_DATE = 1004;

	public final static int CONTENT = 5;

	public final static int BOOLEAN = 6;
	public final static int PARAMETRIC_BOOLEAN = 7;
	public final static int CLASSIFICATION_BOOLEAN = 1007;

	public final static int STRING = 8;
	public final static int PARAMETRIC_STRING = 9;
	public final static int CLASSIFICATION_STRING = 1009;

	public final static int TAXONOMY = 10;

	public final static int MATCHSTRING = 11;
	public final static int INDEXSTRING = 12;

	/**
	 * Prefixes that getIndexingPrefix puts in front of a selectable to form the indexed field
	 * name, and that removeIndexingPrefix strips off again.
	 */
	public final static String PREFIX_TAXONOMY = "TAXONOMY_";
	public final static String PREFIX_NUM = "NUM_";
	public final static String PREFIX_BOOLEAN = "BOOLEAN_";
	public final static String PREFIX_DATE = "DATE_";
	public final static String PREFIX_PARAMETRIC = "PARAMETRIC_";
	
	public final static String PREFIX_PARAMETRIC_NUM = "PARAMETRIC_NUM_";
	public final static String PREFIX_PARAMETRIC_DATE = "PARAMETRIC_DATE_";
	public final static String PREFIX_PARAMETRIC_BOOLEAN = "PARAMETRIC_BOOLEAN_";

	public final static String PREFIX_CLASSIFICATION = "CLASSIFICATION_";
	public final static String PREFIX_CLASSIFICATION_NUM = "CLASSIFICATION_NUM_";
	public final static String PREFIX_CLASSIFICATION_DATE = "CLASSIFICATION_DATE_";
	public final static String PREFIX_CLASSIFICATION_BOOLEAN = "CLASSIFICATION_BOOLEAN_";
	
	/**
	 * Both match and index string fields use the same prefix, so their indexed names cannot be
	 * told apart by prefix alone.
	 */
	public final static String PREFIX_INDEX_STRING = "MATCH_";
	public final static String PREFIX_MATCH_STRING = "MATCH_";

	public final String xmlConfig;
	public final String acihost;
	public final int aciport;
	public final int idxport;
	public final int cfgport;
	public final int threadpoolsz;
	public final int chunksz;
	public final int idxchunksz;
	public final short pagesz;
	public final int maxparvalues;
	public final int maxtaxvalues;
	public final String dbname;
	public final long maxfilesize;
	public final int maxfilechunk;
	public final boolean orderedMode;
	public final boolean statusPollingMode;
	public final boolean checkEngines;
	public final boolean logRequest;
	public final boolean logResponse;
	public final boolean logMessage;
	public final boolean logException;
	public final boolean checkAccess;
	public final boolean checkUserDefinedAccess;
	public final boolean predict;
	public final String defaultlang;
	public final int contentMinSize;
	public final int contentMaxSize;
	
	/**
	 * Searched in array order by every lookup, so when two vaults define the same field name or
	 * selectable, the earlier vault wins.
	 */
	private Config.IndexedVault[] indexed_vaults;

	/**
	 * Both lists are handed out and stored by reference, so changes a caller makes to the returned
	 * list show up here.
	 */
	private StringList hiddenAttributes = new StringList();
	private StringList missingPrograms = new StringList();
	
	/**
	 * Only the keys are consulted; isRemoveContent lowercases the type name before the lookup, so
	 * keys must be stored lowercase to match.
	 */
	private Map contentRemoveMap;

	/**
	 * Package-private, so only code in this package can build a Config; every value is stored as
	 * given with no range checks.
	 */
	Config(String xmlConfig, String acihost, int aciport, int idxport,
			int cfgport, int chunksz, int idxchunksz, short pagesz,
			int maxparvalues, int maxtaxvalues, int threadpoolsz, String dbname,
			long maxfilesize, int maxfilechunk, boolean logRequest, boolean logResponse,
			boolean logMessage, boolean logException, boolean checkAccess, boolean checkUserDefinedAccess, boolean predict, String defaultlang, Map contentRemoveMap,
			int contentMinSize, int contentMaxSize,
			Config.IndexedVault[] indexed_vaults, boolean orderedMode, boolean statusPollingMode, boolean checkEngines) {
		this.xmlConfig = xmlConfig;
		this.acihost = acihost;
		this.aciport = aciport;
		this.idxport = idxport;
		this.cfgport = cfgport;
		this.chunksz = chunksz;
		this.pagesz = pagesz;
		this.idxchunksz = idxchunksz;
		this.maxparvalues = maxparvalues;
		this.maxtaxvalues = maxtaxvalues;
		this.threadpoolsz = threadpoolsz;
		this.dbname = dbname;
		this.maxfilesize = maxfilesize;
		this.maxfilechunk = maxfilechunk;
		this.logRequest = logRequest;
		this.logResponse = logResponse;
		this.logMessage = logMessage;
		this.logException = logException;
		this.checkAccess = checkAccess;
		this.checkUserDefinedAccess = checkUserDefinedAccess;
		this.predict = predict;
		this.defaultlang = defaultlang;
		this.indexed_vaults = indexed_vaults;
		this.orderedMode = orderedMode;
		this.statusPollingMode = statusPollingMode;
		this.checkEngines = checkEngines;
		this.contentRemoveMap = contentRemoveMap;
		this.contentMinSize = contentMinSize;
		this.contentMaxSize = contentMaxSize;
	}

	/**
	 * The clone is shallow: callers get a new array but share the IndexedVault objects.
	 */
	public final IndexedVault[] indexedVaults() {
		return indexed_vaults.clone();
	}

	/**
	 * Gathers each vault's taxonomies first to size the result, then copies them end to end;
	 * duplicates across vaults are kept. With vaults holding 2 and 3 taxonomies, the result has 5
	 * entries and the second vault's start at index 2.
	 */
	public final Taxonomy[] taxonomies() {
		Taxonomy[][] res = new Taxonomy[indexed_vaults.length][];

		int totalLen = 0;
		for (int i = 0; i < indexed_vaults.length; i++) {
			res[i] = indexed_vaults[i].taxonomies();
			totalLen += res[i].length;
		}
		Taxonomy[] ret_res = new Taxonomy[totalLen];
		int static_len = 0;
		for (int i = 0; i < indexed_vaults.length; i++) {
			System.arraycopy(res[i], 0, ret_res, static_len, res[i].length);
			static_len += res[i].length;
		}

		return ret_res;
	}

	/**
	 * Returns the first vault's field whose lowercased name matches, or null when no vault has it;
	 * name must not be null.
	 */
	public final Field indexedBOField(String name) {
		for (int i = 0; i < indexed_vaults.length; i++) {
			Field field = indexed_vaults[i].indexedBOField(name);
			if (field != null) {
				return field;
			}
		}

		return null;
	}

	/**
	 * Compares taxonomy names case-insensitively in each vault and returns the first match, or
	 * null.
	 */
	public final Field indexedTaxonomyField(String name) {
		for (int i = 0; i < indexed_vaults.length; i++) {
			Field field = indexed_vaults[i].indexedTaxonomyField(name);
			if (field != null) {
				return field;
			}
		}

		return null;
	}

	/**
	 * Shared singleton; every read and write of it inside this class happens under the
	 * Config.class lock.
	 */
	private static Config instance = null;

	/**
	 * Loads the configuration from the database on the first call only; later calls return the
	 * same object whatever context is passed.
	 */
	public static Config getInstance(matrix.db.Context context)
			throws MatrixException {
		synchronized (Config.class) {
			if (instance == null) {
				instance = ConfigParser.readConfig(context);
			}
		}

		return instance;
	}

	/**
	 * Unlike getInstance this always rereads the configuration, then rebuilds the type maps and
	 * resets the search caches, all under the Config.class lock so no caller sees a new Config
	 * with stale type maps.
	 */
	public static Config reload(matrix.db.Context context)
			throws MatrixException {
		synchronized (Config.class) {
			instance = ConfigParser.readConfig(context);
			// initTypes only computes the maps when they are null, so they are cleared first to
			// make this call rebuild them.
			_typemaps = null;
			initTypes(context);
			com.calnera.search.AutonomySearch.resetCategoryDetails();
            com.calnera.search.AutonomySearch.resetCache(context);
		}

		return instance;
	}

	/**
	 * Reads from a file only when no instance exists yet; if the context-based loader ran first,
	 * the file is ignored and that instance is returned.
	 */
	public static Config getInstance(File config) throws Exception {
		synchronized (Config.class) {
			if (instance == null) {
				instance = ConfigParser.readConfig(config);
			}
		}

		return instance;
	}
	
	/**
	 * Turns an external name back into a taxonomy's configured name: for example "taxonomy_Color"
	 * has its prefix stripped to "Color", which then matches a taxonomy named "color"
	 * case-insensitively. Throws when no vault has a match.
	 */
	public String taxonomyFieldName(String fieldName) throws MatrixException {
		String name = removeIndexingPrefix(IndexingUtils.unescapeFieldName(fieldName));
		for (int i = 0; i < indexed_vaults.length; i++) {
			Field field = indexed_vaults[i].indexedTaxonomyField(name);
			if (field != null) {
				return field.name;
			}
		}
		throw new MatrixException("cannot find taxonomy field named '" + name + "'");
	}
	
	/**
	 * Strips the first matching known prefix, tested case-insensitively on an uppercased copy but
	 * cut from the original string, so the remainder keeps its case. Null or empty input is
	 * returned as is.
	 */
	private String removeIndexingPrefix(String ext_name) {
		int skip = 0;
		if (ext_name == null || ext_name.length() <= 0) {
			return ext_name;
		}
		String iname = ext_name.toUpperCase();
		// The bare "NUM_", "DATE_" and "BOOLEAN_" tests cannot wrongly catch the parametric or
		// classification forms, since those begin with other letters.
		if (iname.startsWith(Config.PREFIX_NUM)) {
			skip = PREFIX_NUM.length();
		} else if (iname.startsWith(Config.PREFIX_PARAMETRIC_NUM)) {
			skip = Config.PREFIX_PARAMETRIC_NUM.length();
		} else if (iname.startsWith(Config.PREFIX_CLASSIFICATION_NUM)) {
			skip = Config.PREFIX_CLASSIFICATION_NUM.length();
		} else if (iname.startsWith(Config.PREFIX_DATE)) {
			skip = PREFIX_DATE.length();
		} else if (iname.startsWith(Config.PREFIX_PARAMETRIC_DATE)) {
			skip = Config.PREFIX_PARAMETRIC_DATE.length();
		} else if (iname.startsWith(Config.PREFIX_CLASSIFICATION_DATE)) {
			skip = Config.PREFIX_CLASSIFICATION_DATE.length();
		} else if (iname.startsWith(Config.PREFIX_BOOLEAN)) {
			skip = Config.PREFIX_BOOLEAN.length();
		} else if (iname.startsWith(Config.PREFIX_PARAMETRIC_BOOLEAN)) {
			skip = Config.PREFIX_PARAMETRIC_BOOLEAN.length();
		} else if (iname.startsWith(Config.PREFIX_CLASSIFICATION_BOOLEAN)) {
			skip = Config.PREFIX_CLASSIFICATION_BOOLEAN.length();
		} else if (iname.startsWith(Config.PREFIX_PARAMETRIC)) {
			skip = Config.PREFIX_PARAMETRIC.length();
		} else if (iname.startsWith(Config.PREFIX_CLASSIFICATION)) {
			skip = Config.PREFIX_CLASSIFICATION.length();
		} else if (iname.startsWith(Config.PREFIX_TAXONOMY)) {
			skip = Config.PREFIX_TAXONOMY.length();
		}
		
		// skip stays 0 when no prefix matched, so the input is returned untouched.
		if (skip > 0) {
			ext_name = ext_name.substring(skip);
		}
		return ext_name;
	}
	
	public void setHiddenAttributes(StringList list) {
		hiddenAttributes = list;
	}
	
	public StringList getHiddenAttributes() {
		return hiddenAttributes;
	}
	
	/**
	 * Appends without checking for duplicates, so the same program name can appear more than once.
	 */
	public void appendMissingPrograms(String programName) {
		missingPrograms.addElement(programName);
	}
	
	public StringList getMissingPrograms() {
		return missingPrograms;
	}
	
	/**
	 * Returns false for a null or empty map without touching typeName; otherwise typeName must be
	 * non-null.
	 */
	public boolean isRemoveContent(String typeName) {
		if (contentRemoveMap != null && contentRemoveMap.size() > 0) {
			return contentRemoveMap.containsKey(typeName.toLowerCase());
		} else {
			return false;
		}
	}

	/**
	 * Parses a list whose groups are split by "|" and whose type names inside a group are split by
	 * ","; every name must equal, case-sensitively, a business-object type in the vault. For
	 * "Part,Document|ECO" the result holds three types in that order; repeated names appear
	 * repeatedly, and an empty list yields an empty array.
	 */
	public static boIndexedType[] validateTypes(IndexedVault vlt,
			String typedList) throws MatrixException {

		final StringTokenizer st = new StringTokenizer(typedList, "|");
		final List combined_list = new ArrayList();
		while (st.hasMoreTokens()) {
			final String combined_types = st.nextToken();
			final String[] type_arr = StringUtils.split(combined_types, ",");
			for (int i = 0; i < type_arr.length; i++) {
				int k;
				// Linear search; k reaching the array length means the name was not found, which
				// the check below turns into an exception.
				for (k = 0; k < vlt.indexed_bo_types.length; k++) {
					if (vlt.indexed_bo_types[k].name.equals(type_arr[i])) {
						break;
					}
				}
				if (k < vlt.indexed_bo_types.length) {
					combined_list.add(vlt.indexed_bo_types[k]);
				} else {
					throw new MatrixException("type " + type_arr[i]
							+ " not found in system searchindex");
				}
			}
		}

		return (boIndexedType[]) combined_list.toArray(new boIndexedType[0]);
	}

	/**
	 * Builds a narrowed vault: the i-th "|" group of fieldList applies to every type in the i-th
	 * group of typedList. For types "Part,Document|ECO" and fields "name,owner|current", Part and
	 * Document each get name and owner, and ECO gets only current.
	 */
	public static IndexedVault validateTypesAndFields(IndexedVault vlt,
			String typedList, String fieldList) throws MatrixException {

		final StringTokenizer type_st = new StringTokenizer(typedList, "|");
		final StringTokenizer field_st = new StringTokenizer(fieldList, "|");
		final List boIndexedtype_list = new ArrayList();
		final List field_list = new ArrayList();

		// A different group count would leave types with no field group, so the lists are rejected
		// before any lookup.
		if (type_st.countTokens() != field_st.countTokens()) {
			throw new MatrixException("mismatched number of types and fields");
		}

		while (type_st.hasMoreTokens()) {
			String combined_types = type_st.nextToken();
			String combined_fields = field_st.nextToken();
			String[] type_arr = StringUtils.split(combined_types, ",");
			for (int i = 0; i < type_arr.length; i++) {
				int k;
				boIndexedType chained_type = null;
				for (k = 0; k < vlt.indexed_bo_types.length; k++) {
					chained_type = vlt.indexed_bo_types[k];
					// Field names are matched case-sensitively through getField, and the first
					// unknown field aborts the whole call.
					if (chained_type.name.equals(type_arr[i])) {
						String[] field_arr = StringUtils.split(combined_fields,
								",");
						for (int j = 0; j < field_arr.length; j++) {
							final Field field = chained_type
									.getField(field_arr[j]);
							if (field != null) {
								field_list.add(field);
							} else {
								throw new MatrixException("field "
										+ field_arr[j] + " not found on type "
										+ chained_type.name);
							}
						}
						break;
					}
				}
				// The copy keeps the type's name and exclusion settings but drops its taxonomies
				// and keeps only the requested fields; field_list is cleared so the next type
				// starts empty.
				if (k < vlt.indexed_bo_types.length) {
					final boIndexedType new_bo_type = new boIndexedType(
							new Taxonomy[] {}, (Field[]) field_list
									.toArray(new Field[0]), chained_type.name,
							chained_type.exclude, chained_type.excludepolicies, chained_type.excludestates);
					field_list.clear();
					boIndexedtype_list.add(new_bo_type);
				} else {
					throw new MatrixException("type " + type_arr[i]
							+ " not found in system searchindex");
				}
			}
		}

		// Patterns, formats, stores, extensions and relationship types are carried over unchanged;
		// the constructor rebuilds the name and selectable maps from the narrowed types.
		return new IndexedVault(vlt.indexed_vaults_pattern,
				vlt.excluded_vaults_pattern, vlt.includedFormats(),
				vlt.includedStores, vlt.includedExtensions, (boIndexedType[]) boIndexedtype_list
						.toArray(new boIndexedType[0]), vlt.indexed_rel_types);
	}

	private static Map[] _typemaps = null;

	/**
	 * Both getters are static synchronized and so share the Config.class lock with reload.
	 */
	public static synchronized Map getDerivedTypes(Context ctx)
			throws MatrixException {
		initTypes(ctx);
		return _typemaps[0];
	}

	public static synchronized Map getParentTypes(Context ctx)
			throws MatrixException {
		initTypes(ctx);
		return _typemaps[1];
	}

	/**
	 * The derived-type map and the parent-type map are computed once and cached until reload
	 * clears them. Index 0 holds the derived types and index 1 holds the parent types.
	 */
	private static synchronized void initTypes(Context ctx)
			throws MatrixException {
		if (_typemaps == null)
			_typemaps = IndexingUtils.computeMapOfDerivativeTypes(ctx);
	}

	/**
	 * Maps each indexed type found in the derived-type map to a set of type names it covers: its
	 * own name plus derived types that no other indexed type claims. Types missing from the
	 * derived-type map get no entry; the map is keyed by boIndexedType, whose hash is its name.
	 */
	public static Map computeMapOfIndexedTypes(Context ctx,
			boIndexedType[] types) throws MatrixException {
		final Map alltypes = getDerivedTypes(ctx);
		final int len = types.length;
		final Map map = new HashMap();
		final Set indexed_types = new HashSet();
		for (int i = 0; i < len; i++) {
			indexed_types.add(types[i].name);
		}

		// Read-only view of all indexed type names, used by add_subtypes to decide which derived
		// types belong to another indexed type.
		final Set ix = Collections.unmodifiableSet(indexed_types);
		for (int i = 0; i < len; i++) {
			final Set subtypes = new HashSet();
			boIndexedType bi = types[i];
			// The subtype set is put into the map before it is filled; the map holds the same set
			// object, so the later additions are visible through it.
			if (alltypes.containsKey(bi.name)) {
				map.put(bi, subtypes);
				subtypes.add(bi.name);
				add_subtypes(bi, subtypes, alltypes, ix);
			}
		}
		return map;
	}

	private static final void add_subtypes(boIndexedType type, Set subtypes,
			Map alltypes, Set ix) {
		add_subtypes(type.name, subtypes, alltypes, ix);
	}

	/**
	 * For example, if indexed type A has derived types {B, C, D}, B is also indexed and B's entry
	 * holds {D}, then relatives becomes {D} and only C is added, leaving D to be covered under B.
	 */
	private static final void add_subtypes(String btype, Set subtypes,
			Map alltypes, Set ix) {
		// if type has both children that are also in ix and those that
		// aren't,
		// just include ones that are visible.
		if (!alltypes.containsKey(btype)) {
			return;
		}
		// relatives collects everything listed under those derived types that are themselves
		// indexed.
		final Set relatives = new HashSet();
		final Set others = (Set) alltypes.get(btype);
		// exclude all superset types from immediate list
		for (Iterator it = others.iterator(); it.hasNext();) {
			final String o = it.next().toString();

			if (ix.contains(o)) {
				Set t = (Set) alltypes.get(o);
				if (t != null)
					relatives.addAll(t);
			}
		}
		// A derived type is added only if it is neither indexed itself nor listed under an indexed
		// derived type.
		for (Iterator it = others.iterator(); it.hasNext();) {
			final String o = it.next().toString();
			if (!ix.contains(o) && !relatives.contains(o)) {
				subtypes.add(o);
			}
		}
	}

	/**
	 * The prefix stripped here is the one the Field constructors put in front of the selectable,
	 * so what remains is looked up as a selectable and the field's configured name is returned.
	 */
	public String field(String name) throws MatrixException {
		return fieldBySelectable(removeIndexingPrefix(IndexingUtils.unescapeFieldName(name)));
	}

	/**
	 * The selectable is lowercased by the vault lookup, so matching ignores case; throws when no
	 * vault has the selectable.
	 */
	public String fieldBySelectable(String name) throws MatrixException {
		for (int i = 0; i < indexed_vaults.length; i++) {
			Field field = indexed_vaults[i].indexedBOFieldBySelectable(name);
			if (field != null) {
				return field.name;
			}
		}
		throw new MatrixException("cannot find field named '" + name + "'");
	}
	
	/**
	 * One vault's indexing rules: name patterns, content formats, stores, file extensions and the
	 * indexed business-object and relationship types with their fields.
	 */
	public static final class IndexedVault {
		public final String indexed_vaults_pattern;
		public final String excluded_vaults_pattern;
		private final formatIndexedType[] includedFormats;
		private final storeIndexedType[] includedStores;
		private final String[] includedExtensions;
		private final boIndexedType[] indexed_bo_types;
		private final relIndexedType[] indexed_rel_types;

		/**
		 * Both maps hold fields from business-object and relationship types alike, keyed by
		 * lowercased name and lowercased selectable respectively.
		 */
		private final Map fields_indexed_by_name;
		private final Map fields_indexed_by_selectable;

		public IndexedVault(String indexed_vaults_pattern,
				String excluded_vaults_pattern,
				formatIndexedType[] includedFormats,
				storeIndexedType[] includedStores,
				String[] includedExtensions,
				boIndexedType[] indexed_bo_types,
				relIndexedType[] indexed_rel_types) {
			this.indexed_vaults_pattern = indexed_vaults_pattern;
			this.excluded_vaults_pattern = excluded_vaults_pattern;
			this.includedFormats = includedFormats;
			this.includedStores = includedStores;
			this.includedExtensions = includedExtensions;
			this.indexed_bo_types = indexed_bo_types;
			this.indexed_rel_types = indexed_rel_types;

			// addFields throws a RuntimeException when two different fields share a name ignoring
			// case, so a conflicting configuration fails while the vault is built.
			Map byName = new HashMap();
			Map bySelectable = new HashMap();
			if (this.indexed_bo_types != null) {
				for (int i = 0; i < this.indexed_bo_types.length; i++) {
					this.indexed_bo_types[i].addFields(byName, bySelectable);
				}
			}
			if (this.indexed_rel_types != null) {
				for (int i = 0; i < this.indexed_rel_types.length; i++) {
					this.indexed_rel_types[i].addFields(byName, bySelectable);
				}
			}
			// Wrapped read-only so the lookup tables cannot change after construction.
			fields_indexed_by_name = Collections.unmodifiableMap(byName);
			fields_indexed_by_selectable = Collections
					.unmodifiableMap(bySelectable);

		}

		/**
		 * Business-object taxonomies come first, then relationship ones; addTaxonomies skips
		 * taxonomies already in the list by equals.
		 */
		public final Taxonomy[] taxonomies() {
			List lst = new LinkedList();
			for (int i = 0; i < indexed_bo_types.length; i++) {
				indexed_bo_types[i].addTaxonomies(lst);
			}

			for (int i = 0; i < indexed_rel_types.length; i++) {
				indexed_rel_types[i].addTaxonomies(lst);
			}
			return (Taxonomy[]) lst.toArray(new Taxonomy[0]);
		}

		@SuppressWarnings("unused")
		private final Field[] fields() {
			Set s = new HashSet();
			List lst = new LinkedList();
			for (int i = 0; i < indexed_bo_types.length; i++) {
				indexed_bo_types[i].addFields(lst, s);
			}

			for (int i = 0; i < indexed_rel_types.length; i++) {
				indexed_rel_types[i].addFields(lst, s);
			}
			return (Field[]) lst.toArray(new Field[0]);
		}

		/**
		 * Rebuilds the taxonomy list on every call rather than using a cached table.
		 */
		public final Field indexedTaxonomyField(String name) {
			return indexedField(taxonomies(), name);
		}

		/**
		 * Looks the name up lowercased, matching the keys addFields stores, so any case works;
		 * name must not be null.
		 */
		public final Field indexedBOField(String name) {
			return (Field) fields_indexed_by_name.get(name
					.toLowerCase());

		}

		/**
		 * Returns the first field whose name matches ignoring case, or null when the array, the
		 * name or a match is missing.
		 */
		private final Field indexedField(Field[] flds, String name) {
			if (flds == null || name == null) {
				return null;
			}
			for (int i = 0; i < flds.length; i++) {
				if (flds[i].name.equalsIgnoreCase(name)) {
					return flds[i];
				}
			}
			return null;
		}
		
		/**
		 * Only the first field registered for a given lowercased selectable is kept, so that is
		 * the one returned.
		 */
		public final Field indexedBOFieldBySelectable(String selectable) {
			return (Field) fields_indexed_by_selectable.get(selectable.toLowerCase());
		}

		/**
		 * Fields are listed in type order with later duplicates dropped by equals and hashCode.
		 */
		public final Field[] indexedBOFields() {
			Set s = new HashSet();
			List lst = new LinkedList();
			for (int i = 0; i < indexed_bo_types.length; i++) {
				indexed_bo_types[i].addFields(lst, s);
			}
			return (Field[]) lst.toArray(new Field[0]);
		}

		public final Field[] indexedRelFields() {
			Set s = new HashSet();
			List lst = new LinkedList();
			for (int i = 0; i < indexed_rel_types.length; i++) {
				indexed_rel_types[i].addFields(lst, s);
			}
			return (Field[]) lst.toArray(new Field[0]);
		}

		public final formatIndexedType[] indexedFormats() {
			return includedFormats.clone();
		}

		public final boIndexedType[] indexedBusinessObjectTypes() {
			return indexed_bo_types.clone();
		}

		public final boIndexedType[] indexedBusinessObjectTypesWithField(
				String name) {
			List str = new LinkedList();
			for (int i = 0; i < indexed_bo_types.length; i++) {
				if (indexed_bo_types[i].getField(name) != null) {
					str.add(indexed_bo_types[i]);
				}
			}
			return (boIndexedType[]) str.toArray(new boIndexedType[0]);
		}

		public final relIndexedType[] indexedRelationshipTypes() {
			return indexed_rel_types.clone();
		}
		
		public final formatIndexedType[] includedFormats() {
            return includedFormats.clone();
        }
		
		public final storeIndexedType[] includedStores() {
            return includedStores.clone();
        }
		
		/**
		 * Returns the stored array itself, not a copy, so callers share it with this vault.
		 */
		public final String[] includedExtensions() {
			return includedExtensions;
		}
		
	}

	/**
	 * Stores and formats carry only a name, an exclusion setting and an admin-type tag; they have
	 * no fields or taxonomies.
	 */
	public static final class storeIndexedType extends IndexedType {		
		public final String preferredlocation;
		storeIndexedType(String name, String exclude, String preferredlocation) {
			this.name = name;
			this.exclude = exclude;
			this.preferredlocation = preferredlocation;
			this.admintype = "store";
		}
	}
	
	public static final class formatIndexedType extends IndexedType {
		formatIndexedType(String name, String exclude) {
			this.name = name;
			this.exclude = exclude;
			this.admintype = "format";
		}
	}

	/**
	 * Relationship and business-object types differ only in the admin-type tag and the extra
	 * policy and state exclusions that business-object types hold.
	 */
	public static final class relIndexedType extends
			Config.latticeObjectIndexedType {
		relIndexedType(Taxonomy[] taxonomys, Field[] fields, String name,
				String exclude) {
			super(taxonomys, fields);
			this.name = name;
			this.exclude = exclude;
			this.admintype = "relationship";
		}
	}

	public static final class boIndexedType extends
			Config.latticeObjectIndexedType {

		public final String excludepolicies;
		public final String excludestates;
		
		public boIndexedType(Taxonomy[] taxonomys, Field[] fields, String name,
				String exclude, String excludePols, String excludeStates) {
			super(taxonomys, fields);
			this.name = name;
			this.exclude = exclude;
			this.excludepolicies = excludePols;
			this.excludestates = excludeStates;
			this.admintype = "type";
		}
	}

	/**
	 * Holds the taxonomies and fields shared by business-object and relationship types and feeds
	 * them into the vault's lists and maps.
	 */
	public static abstract class latticeObjectIndexedType extends
			Config.IndexedType {
		private final Taxonomy[] taxonomies;
		private final Field[] fields;

		public latticeObjectIndexedType(Taxonomy[] taxonomys, Field[] flds) {
			taxonomies = taxonomys;
			fields = flds;
		}

		/**
		 * Skips taxonomies already present by equals, so each taxonomy appears once across all
		 * types added to the same list.
		 */
		public void addTaxonomies(List lst) {
			for (int i = 0; i < taxonomies.length; i++) {
				if (!lst.contains(taxonomies[i])) {
					lst.add(taxonomies[i]);
				}
			}
		}

		/**
		 * The set gives a quick duplicate test while the list keeps first-seen order; both must be
		 * passed in together for every type so duplicates are caught across types.
		 */
		public void addFields(List lst, Set s) {
			for (int i = 0; i < fields.length; i++) {
				if (!s.contains(fields[i])) {
					lst.add(fields[i]);
					s.add(fields[i]);
				}
			}
		}
		
		/**
		 * Registers each field under its lowercased name and, if still free, its lowercased
		 * selectable. A second field with the same name is skipped when it is the same object or
		 * equal, and raises an exception otherwise.
		 */
		public void addFields(Map fields_by_name, Map fields_by_selectable) {
			for (int i = 0; i < fields.length; i++) {
				
				final String lowercased_name = fields[i].name.toLowerCase();
				
				Field f = (Field) fields_by_name.get(lowercased_name);
				
							
				if (f != null) {
					// Equal fields from different types may share a name without conflict;
					// equality ignores case in names but not in selectables.
					if (f == fields[i] || f.equals(fields[i])) {
						continue;
					} else {
						throw new RuntimeException("duplicate field name'"
								+ fields[i].name + "'");
					}
				} else {
					fields_by_name.put(lowercased_name, fields[i]);
										
					// A selectable key is only added alongside a new name, so a skipped duplicate
					// never overrides the first field's selectable entry.
					final String lowercased_selectable = fields[i].selectable.toLowerCase();
					
					Field field_by_sel = (Field) fields_by_selectable.get(lowercased_selectable);
					if (field_by_sel == null) {
					    fields_by_selectable.put(lowercased_selectable, fields[i]);
					}
				}
			}
		}

		/**
		 * Exact, case-sensitive name match, unlike the vault's map lookups.
		 */
		public Field getField(String name) {
			for (int i = 0; i < fields.length; i++) {
				if (name.equals(fields[i].name)) {
					return fields[i];
				}
			}
			return null;
		}
		
		public Field getFieldBySelectable(String selectable) {
			for (int i = 0; i < fields.length; i++) {
				if (selectable.equals(fields[i].selectable)) {
					return fields[i];
				}
			}
			return null;
		}

		public Taxonomy[] taxonomies() {
			return taxonomies.clone();
		}

		public Field[] indexedFields() {
			return fields.clone();
		}
	}

	/**
	 * Shared base for every indexed admin object; hashing uses only name, so name must be set
	 * before the object is put in a hash-based collection.
	 */
	public static abstract class IndexedType {
		public String admintype;
		public String name;
		public String exclude;
		
		public int hashCode() {
            return name.hashCode();
        }
	}

	/**
	 * A taxonomy is stored as a parametric string field with its own indexed name built from the
	 * taxonomy name rather than from the selectable.
	 */
	public static final class Taxonomy extends Field {
		Taxonomy(String name, String selectable) {
			// For a taxonomy named "Color" the indexed name is the escaped form of
			// "TAXONOMY_Color", uppercased.
			super(name, selectable, PARAMETRIC_STRING, true, IndexingUtils
					.escapeFieldName(PREFIX_TAXONOMY + name).toUpperCase(), new HashMap());
		}

		public final boolean isTaxonomy() {
			return true;
		}

		public final String indexedAs() {
			return indexedas;
		}

		/**
		 * Only another Taxonomy can be equal, and then by the same field comparison, so a taxonomy
		 * never equals a plain field here.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof Config.Taxonomy) {
				return super.equals(obj);
			} else {
				return false;
			}
		}

	}
	
	/**
	 * One indexed attribute: configured name, selectable used to read it, type code, flags and the
	 * uppercased external name under which it is indexed.
	 */
	public static class Field {
		public final String name;
		public final String selectable;
		public final int type;
		public final boolean parametric;
		public final boolean sortable;
		protected final String indexedas;
		public final Map attributes;
		
		Field(String name, String selectable, int type, boolean parametric, Map attributes) {
			this.name = name;
			this.selectable = selectable;
			this.type = type;
			this.parametric = parametric;
			this.sortable = false;
			// getIndexingPrefix reads type, so type must be assigned before this line; a NUM field
			// with selectable "weight" becomes the escaped "NUM_weight", uppercased.
			indexedas = IndexingUtils.escapeFieldName(
					getIndexingPrefix() + this.selectable).toUpperCase();
			this.attributes = attributes;
		}
		
		Field(String name, String selectable, int type, boolean parametric, boolean sortable, Map attributes) {
			this.name = name;
			this.selectable = selectable;
			this.type = type;
			this.parametric = parametric;
			this.sortable = sortable;
			indexedas = IndexingUtils.escapeFieldName(
					getIndexingPrefix() + this.selectable).toUpperCase();
			this.attributes = attributes;
		}
		
		/**
		 * These constructors take the indexed name as given, with no prefix and no uppercasing.
		 */
		protected Field(String name, String selectable, int type, boolean parametric, String indexedas, Map attributes) {
			this.name = name;
			this.selectable = selectable;
			this.type = type;
			this.parametric = parametric;
			this.sortable = false;
			this.indexedas = indexedas;
			this.attributes = attributes;
		}

		protected Field(String name, String selectable, int type, boolean parametric, boolean sortable, String indexedas, Map attributes) {
			this.name = name;
			this.selectable = selectable;
			this.type = type;
			this.parametric = parametric;
			this.sortable = sortable;
			this.indexedas = indexedas;
			this.attributes = attributes;
		}
		
		public boolean isTaxonomy() {
			return false;
		}

		public String indexedAs() {
			return indexedas;
		}
		
		/**
		 * STRING, CONTENT, TAXONOMY and unknown codes get an empty prefix, so their indexed name
		 * is just the escaped, uppercased selectable.
		 */
		public String getIndexingPrefix() {
			switch (type) {
			case (PARAMETRIC_STRING):
				return PREFIX_PARAMETRIC;
			case (NUM):
				return PREFIX_NUM;
			case (PARAMETRIC_NUM):
				return PREFIX_PARAMETRIC_NUM;
			case (CLASSIFICATION_NUM):
				return PREFIX_CLASSIFICATION_NUM;
			case (BOOLEAN):
				return PREFIX_BOOLEAN;
			case (PARAMETRIC_BOOLEAN):
				return PREFIX_PARAMETRIC_BOOLEAN;
			case (CLASSIFICATION_BOOLEAN):
				return PREFIX_CLASSIFICATION_BOOLEAN;
			case (DATE):
				return PREFIX_DATE;
			case (PARAMETRIC_DATE):
				return PREFIX_PARAMETRIC_DATE;
			case (CLASSIFICATION_DATE):
				return PREFIX_CLASSIFICATION_DATE;
			case (CLASSIFICATION_STRING):
				return PREFIX_CLASSIFICATION;
			case (MATCHSTRING):
				return PREFIX_MATCH_STRING;
			case (INDEXSTRING):
				return PREFIX_INDEX_STRING;				
			default:
				return "";
			}
		}
	
		/**
		 * Compares name ignoring case but selectable and indexed name exactly; sortable and
		 * attributes are not compared.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof Config.Field) {
				Field field = (Field) obj;
				return (this.name.equalsIgnoreCase(field.name) && this.selectable.equals(field.selectable) && this.type == field.type && this.parametric == field.parametric && this.indexedas.equals(field.indexedas));
			} else {
				return false;
			}
		}

		/**
		 * Built only from selectable and type, both of which equals compares, so equal fields
		 * always hash alike.
		 */
		public int hashCode() {
			return (selectable == null ? 0 : selectable.hashCode()) * 31 + type;
		}

		
	}

	

}
