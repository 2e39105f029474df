package com.calnera.search.index.impl;

import com.autonomy.aci.ActionParameter;
import com.autonomy.aci.exceptions.IndexingException;
import com.calnera.fcs.mcs.Checkout;
import com.calnera.fcs.mcs.Exec;
import org.jdom.Element;
import com.calnera.search.AutonomySearch;
import com.calnera.search.AutonomyUtils;
import com.calnera.search.index.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.MQLCommand;
import matrix.db.SizedBusinessObjectProxy;
import matrix.db.TicketWrapper;
import matrix.util.JPOInvocationParams;
import matrix.util.MatrixException;
import matrix.util.StringItr;
import matrix.util.StringList;

final class IndexingAction {

	private static final int IDX_CHUNK_SZ = 1000;

	private static final int RETRIES = 10;

	private static final String[] basics = { "type", "name", "revision", "description", "originated", "modified",
			"lattice", "owner", "current", "altowner1", "altowner2" };

	private static String[] fileselects = { "format[FORMATNAME].file.name", "format[FORMATNAME].file.size",
			"format[FORMATNAME].file.store" };

	private static final String[] grantselects = { "grantee", "granteeaccess" };

	private static final String FCStoFSFclazz = "com.calnera.search.index.impl.IndexingFiles";

	private static final String submitJobToFSFmethod = "submitJobToFSF";

	private static final String _filterPrefix = "FILTERED_";

	private final Context ctx;
	private final Config cfg;
	private final IndexingService indexingService;
	private final Map/* <String, StringList> */_policyAccessLookup;
	private final Map/* <String, String> */_locationPortLookup;
	private final ArrayList/* <ActionParameter> */indexParameters;

	// taxonomy paths collected by addDREfields() during indexing, consumed by
	// buildTaxonomies()
	private final HashMap _collectedPaths;

	IndexingAction(Context ctx, Config cfg) throws MatrixException {
		this.ctx = ctx;
		this.cfg = cfg;
		this._policyAccessLookup = buildPolicyAccessLookup(ctx);
		this._locationPortLookup = buildLocationPortLookup(ctx);
		this._collectedPaths = new HashMap();
		this.indexingService = IndexingService.makeIndexingService(cfg);
		this.indexParameters = new ArrayList();
		indexParameters.add(new ActionParameter("DREDbName", cfg.dbname));
	}


	private StringList getPolicyAccessLookup(Context context, String policy, String state, boolean filtered)
			throws MatrixException {
		String allstate = "allstate";
		if (filtered) {
			state = IndexingAction._filterPrefix + state;
			allstate = IndexingAction._filterPrefix + allstate;
		}
		StringList retval = (StringList) _policyAccessLookup.get(policy + state);
		if (retval == null) {
			retval = new StringList();
		}
		StringList blanketAllAccess = (StringList) _policyAccessLookup.get(policy + allstate);
		if (blanketAllAccess != null) {
			for (int i = 0; i < blanketAllAccess.size(); i++) {
				String s = blanketAllAccess.elementAt(i);
				if (s != null && !retval.contains(s)) {
					retval.addElement(s);
				}
			}
		}
		return retval;
	}

	/**
	 * Populates a HashMap with compound policy-state key values. This lookup is
	 * used for getting the access list of public, owner and/or named roles,
	 * given a policy and state.
	 * 
	 * @param context
	 *            a valid Context object
	 * @return a Map of policy-state keys and corresponding access lists in
	 *         StringList object
	 */
	private static final Map buildPolicyAccessLookup(Context context) throws MatrixException {
		HashMap lookup = new HashMap(1024);
		// the select statement must contain the "allstate.filter state.filter" selects after the access ones
		final String output = IndexingUtils.runCommand(
				context,
				"list policy * select allstate.publicaccess allstate.owneraccess state.publicaccess state.owneraccess allstate.access state.access allstate.filter state.filter");
		BufferedReader br = new BufferedReader(new StringReader(output));
		String line;
		String policy = null, previousStateWithPermission = null, stateWithPermission = null;
		String accessType = null;
		StringList accessTypes = new StringList();
		StringList associations = buildAssociationList(context);
		boolean filteredPermision = false;
		try {
			while ((line = br.readLine()) != null) {
				if (line.startsWith("policy")) {
					if (policy != null && policy.length() > 0 && stateWithPermission != null
							&& !accessTypes.isEmpty()) {
						updatePolicyAccessLookup(policy + stateWithPermission, accessTypes, lookup, associations);
					}
					// reset
					accessTypes = new StringList();
					previousStateWithPermission = null;
					policy = line.substring("policy".length() + 1).trim();
				} else if (line.startsWith("    state") || line.startsWith("    allstate")) {
					filteredPermision = (line.indexOf(".filter") != -1);
					final String strVal = line.substring(line.indexOf("=") + 1).trim();
					filteredPermision &= strVal.length()>0;
					if (filteredPermision || (strVal.indexOf("all") > -1 || (strVal.indexOf("show") > -1 && strVal.indexOf("read") > -1))) {
						final String selectKey = line.substring(0, line.indexOf("=")).trim();
						if (selectKey.startsWith("allstate")) {
							stateWithPermission = "allstate";
						} else {
							final int ixFrom = selectKey.indexOf("[");
							final int ixTo = selectKey.indexOf("]");
							if (ixFrom > -1 && ixTo > -1) {
								stateWithPermission = selectKey.substring(ixFrom + 1, ixTo);
							} else {
								stateWithPermission = "";
							}
						}
						if (filteredPermision) {
							stateWithPermission = _filterPrefix + stateWithPermission;
						} 
						if (previousStateWithPermission == null) {
							previousStateWithPermission = stateWithPermission;
						}

						if (!stateWithPermission.equals(previousStateWithPermission)) {
							updatePolicyAccessLookup(policy + previousStateWithPermission, accessTypes, lookup,
									associations);
							accessTypes = new StringList();
							previousStateWithPermission = stateWithPermission;
						}

						final int ixFrom = selectKey.lastIndexOf("[");
						final int ixTo = selectKey.lastIndexOf("]");
						if (selectKey.endsWith("owneraccess")) {
							accessType = "owner";
						} else if (selectKey.endsWith("publicaccess")) {
							accessType = "public";
						} else if (ixFrom > -1 && ixTo > -1) {
							accessType = selectKey.substring(ixFrom + 1, ixTo);
						}
						accessTypes.add(accessType);
					}
				}
			}
			if (policy != null && stateWithPermission != null && !accessTypes.isEmpty()) {
				updatePolicyAccessLookup(policy + stateWithPermission, accessTypes, lookup, associations);
			}
		} catch (IOException e) {
			throw new MatrixException(e.getMessage());
		}
		return Collections.unmodifiableMap(lookup);
	}

	private static StringList buildAssociationList(Context context) {
		StringList associations = new StringList();
		try {
			final String associationListOutput = IndexingUtils.runCommand(context, "list association");
			BufferedReader associationReader = new BufferedReader(new StringReader(associationListOutput));
			String associatedRole;
			while ((associatedRole = associationReader.readLine()) != null) {
				associations.add(associatedRole);
			}
		} catch (Exception e) {
			System.out.println("Unable to build list of associations");
		}

		return associations;
	}

	private static void updatePolicyAccessLookup(String stateKey, StringList accessTypes, HashMap lookup,
			StringList associations) {
		if (accessTypes.contains("public")) {
			lookup.put(stateKey, new StringList("public"));
		} else {
			for (int i = 0; i < accessTypes.size(); i++) {
				if (!associations.contains(accessTypes.elementAt(i))) {
					lookup.put(stateKey, new StringList("public"));
					return;
				}
			}
			StringList currentAccess = (StringList) lookup.get(stateKey);
			if (currentAccess == null) {
				lookup.put(stateKey, accessTypes);
			} else {
				if (!currentAccess.contains("public")) {
					for (int i = 0; i < accessTypes.size(); i++) {
						String s = accessTypes.elementAt(i);
						if (!currentAccess.contains(s)) {
							currentAccess.add(s);
						}
					}
					lookup.put(stateKey, currentAccess);
				}
			}
		}
	}

	private static final Map buildLocationPortLookup(Context context) throws MatrixException {
		HashMap locationPorts = new HashMap();
		String locations = IndexingUtils.runCommand(context, "list location * select name indexport dump |");
		if (locations.length() > 0) {
			locations += "\n";
		}
		String stores = IndexingUtils.runCommand(context, "list store * select name indexport dump |");
		locations = locations + stores;
		BufferedReader br = new BufferedReader(new StringReader(locations));
		String line;
		try {
			while ((line = br.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(line, "|");
				String name = st.nextToken();
				String port = null;
				if (st.hasMoreTokens()) {
					port = st.nextToken();
				}
				if (port == null || "".equals(port)) {
					port = "7000";
				}
				locationPorts.put(name, port);
			}
		} catch (IOException e) {
			throw new MatrixException(e.getMessage());
		}
		return Collections.unmodifiableMap(locationPorts);
	}


	private void addDREfields(Context ctx, BusinessObjectWithSelect bows, StringBuffer buf, Config.Taxonomy[] taxonomies,
			HashMap fieldMap, StringList selects, StringList nocontent_selects, SelectablesMatcher slm,
			final Map mapOfIndexedTypes) throws MatrixException {
		buf.append("#DRETITLE\n");
		buf.append(bows.getSelectData("name"));
		buf.append("\n");
		for (int i = 0; i < taxonomies.length; i++) {
			final Config.Taxonomy 	taxonomy = taxonomies[i];
			final String 	taxonomySelectValue     = bows.getSelectData(taxonomy.selectable);
			Set uniq = (Set) _collectedPaths.get(taxonomy.name);
			if (uniq == null) {
				uniq = new HashSet();
				_collectedPaths.put(taxonomy.name, uniq);
			}
			final String paths[] = taxonomySelectValue.split("\\|");
			for (int j = 0; j < paths.length; j++) {
				uniq.add(paths[j]);
				final String[] segments = paths[j].split("\u0007");
				for (int k = 0; k < segments.length; k++) {
					addDREField(buf, taxonomy.indexedAs() + k, segments[k]);
					addDREField(buf, taxonomy.indexedAs(), segments[k]);
				}
			}
		}
		Vector keys = bows.getSelectKeys();
		Vector vals = bows.getSelectValues();
		synchronized (keys) {
			synchronized (vals) {
				final int len = keys.size();
				StringBuffer contentText = new StringBuffer(1024);
				HashSet specialTextLocations = new HashSet(); // avoids adding the same text to the content twice
				for (int i = 0; i < len; i++) {
					String key = (String) keys.elementAt(i);
					String originalKey = key;
					if (originalKey.endsWith(".value")) {
						originalKey = originalKey.substring(0, originalKey.length() - 6);
					}
					boolean doFieldMapping = true;
					if (!key.startsWith("program[") && !key.startsWith("attribute[")
							&& !fieldMap.containsKey(originalKey)) {
						if (!selects.contains(originalKey)) {
							// map the key onto a configured selectable
							String match = slm.match(originalKey);
							if (match != null) {
								Object o = fieldMap.get(match);
								if (o != null) {
									fieldMap.put(originalKey, o);
								}
								originalKey = match;
							}
						} else {
							doFieldMapping = false;
						}
					}
					String val = (String) vals.elementAt(i);
					Config.Field f = (Config.Field) fieldMap.get(originalKey);
					if (f != null && !f.isTaxonomy()) {
						final String sType = bows.getSelectData("type");
						final Config.boIndexedType type2Fields = (Config.boIndexedType) mapOfIndexedTypes.get(sType);
						f = type2Fields.getFieldBySelectable(originalKey);
						if (f != null) {
							final String name = f.indexedAs();
							if (f.name.equalsIgnoreCase("NAME")) {
								String iVal = val.toUpperCase();
								addDREField(buf, f, f.name, iVal);
							}
							else if (val.indexOf("\u0007") >= 0) {
								final HashSet localdedupe = new HashSet();
								final String[] tmp = val.split("\u0007");
								for (int j = 0; j < tmp.length; j++) {
									if (!localdedupe.contains(tmp[j])) {
										addDREField(buf, f, name, tmp[j]);
										localdedupe.add(tmp[j]);
									}
								}
							} else {
								addDREField(buf, f, name, val);
							}
						}
					}
					if ((nocontent_selects == null
							|| nocontent_selects.size() == 0
							|| !nocontent_selects.contains(key))
							&& (f == null || !(	f.type == Config.CLASSIFICATION_DATE || 
												f.type == Config.DATE || 
												f.type == Config.PARAMETRIC_DATE ||
												f.type == Config.CLASSIFICATION_BOOLEAN || 
												f.type == Config.BOOLEAN ||
												f.type == Config.PARAMETRIC_BOOLEAN || 
												f.type == Config.CLASSIFICATION_NUM || 
												f.type == Config.NUM || 
												f.type == Config.PARAMETRIC_NUM))
							&& !key.toLowerCase().endsWith("id")
							&& key.toLowerCase().indexOf("format[") == -1
							&& val.length() > cfg.contentMinSize 
							&& (val.length() <= cfg.contentMaxSize || (val.trim().indexOf(' ') != -1)) 
							&& !cfg.isRemoveContent(val)) {
						/*
						 * exclude id, date, number, etc. types from the CONTENT
						 * section as the names make no sense to searches anyway
						 * - we don't want noise.
						 */
						
						final String lowerCasedValue = val.toLowerCase();
						if (!specialTextLocations.contains(lowerCasedValue)){
							append(contentText, val, true);
							contentText.append(' ');
							specialTextLocations.add(lowerCasedValue);
						}
					}
				}
				// add policy state access info for every access type
				final String bopolicy = bows.getSelectData("policy");
				final String bostate = bows.getSelectData("current");
				StringList array = getPolicyAccessLookup(ctx, bopolicy, bostate, false);
				final StringList filteredAccessList = getPolicyAccessLookup(ctx, bopolicy, bostate, true);
				boolean foundOwner = false;
				for (StringItr itr = new StringItr(array); itr.next();) {
					String access = (itr.obj() ).trim();
					if(filteredAccessList!=null && filteredAccessList.contains(access)){
						buf.append("#DREFIELD FilteredAccess=\"");
					} else {	
						buf.append("#DREFIELD Access=\"");
					}
					if (!foundOwner && "owner".equals(access)) {
						buf.append(bows.getSelectData("owner").trim());
						foundOwner = true;
					} else {
						buf.append(access);
					}
					buf.append("\"\n");
				}

				// add grantees with all or show+read access rights as Access fields
				final StringList granteeList = bows.getSelectDataList("grantee");
				final StringList granteeAccessList = bows.getSelectDataList("granteeaccess");
				for (StringItr gaitr = new StringItr(granteeAccessList), gitr = new StringItr(granteeList); gaitr
						.next();) {
					gitr.next();
					String ga = gaitr.obj();
					String gee = gitr.obj();

					if (ga.indexOf("all") > -1 || (ga.indexOf("show") > -1 && ga.indexOf("read") > -1)) {
						buf.append("#DREFIELD Access=\"");
						buf.append(gee.trim());
						buf.append("\"\n");
					}
				}
				buf.append("#DRECONTENT\n");
				if (contentText.length() > 0) {
					buf.append("\n");
					buf.append(contentText);
				}
				buf.append("\n");
			}
		}
	}

	private void addDREField(StringBuffer buf, Config.Field f, String key, String val) throws MatrixException {
		if (val == null || val.length() <= 0) {
			return;
		}
		if (f.type == Config.STRING) {
			val = val.toUpperCase();
		}
		addDREField(buf, key, val);
	}

	private void addDREField(StringBuffer buf, String key, String val) {
		if (val == null || val.length() <= 0) {
			return;
		}
		buf.append("#DREFIELD ");
		buf.append(key);
		buf.append("=\"");
		if (key.startsWith("MATCH")) {
			append(buf, val.toUpperCase(), false);
		} else {
			append(buf, val, false);
		}
		buf.append("\"\n");
		if (key.startsWith("TAXONOMY")) { 
			addDREField(buf, key.replace("TAXONOMY", "MATCH"), val);
		} else if (key.startsWith("PARAMETRIC")) {
			addDREField(buf, key.replace("PARAMETRIC", "MATCH"), val);
		} else if (key.startsWith("CLASSIFICATION")) {
			addDREField(buf, key.replace("CLASSIFICATION", "MATCH"), val);
		}
	}

	private void updateDREField(StringBuffer buf, Config.Field f, String key, String val) throws MatrixException {
		if (val == null || val.length() <= 0)
			return;
		if (f.type == Config.STRING)
			val = val.toUpperCase();
		updateDREField(buf, key, val);
	}

	private void updateDREField(StringBuffer buf, String key, String val) {
		if (val == null || val.length() <= 0)
			return;
		buf.append("#DREFIELDNAME ");
		buf.append(key);
		buf.append("\n");
		buf.append("#DREFIELDVALUE ");
		if (key.startsWith("MATCH")) {
			append(buf, val.toUpperCase(), false);
		} else {
			append(buf, val, false);
		}
		buf.append("\n");
        
		if (key.startsWith("TAXONOMY")) {
			updateDREField(buf, key.replace("TAXONOMY", "MATCH"), val);
		} else if (key.startsWith("PARAMETRIC")) {
			updateDREField(buf, key.replace("PARAMETRIC", "MATCH"), val);
		} else if (key.startsWith("CLASSIFICATION")) {
			updateDREField(buf, key.replace("CLASSIFICATION", "MATCH"), val);
		}
	}

	private void addFileData(Context context, String last_update, long maxfilesize, BusinessObjectWithSelect bows,
			StringBuffer buf, String[] formats, String[] stores, HashMap preferredLocations, String[] extensions,
			HashMap filesToIndex) throws MatrixException {
		if (formats.length == 0)
			return;

		StringList names_found = new StringList();
		StringList formats_found = new StringList();
		StringList filenames_found = new StringList();
		StringList filesizes_found = new StringList();
		StringList filestores_found = new StringList();
		boolean atleast_one = false;

		String name, size, store;

		for (int i = 0; i < formats.length; i++) {
			name = bows.getSelectData(fileselects[0].replace("FORMATNAME", formats[i]));

			if (name != null && name.length() > 0) {
				size = bows.getSelectData(fileselects[1].replace("FORMATNAME", formats[i]));
				store = bows.getSelectData(fileselects[2].replace("FORMATNAME", formats[i]));
				String[] names = name.split("\u0007");
				String[] sizes = size.split("\u0007");
				String[] stores1 = store.split("\u0007");
				for (int j = 0; j < names.length; j++) {
					// skip empty file names
					if ("".equals(names[j])) {
						continue;
					}
					if (!matchFileNameToExtension(names[j], extensions)) {
						continue;
					}
					if (!(Long.valueOf(sizes[j]).longValue() <= maxfilesize)) {
						continue;
					}
					// skip empty store names
					if ("".equals(stores1[j]))
						continue;
					if (!matchStoreName(stores1[j], stores))
						continue;
					atleast_one = true;

					// jdom.Element is used as a check for illegal XML characters in the name;
					// it throws an Exception on such a name.
					try {
						new Element("foo").setText(names[j]);
					} catch(Exception e) {
						continue;
					} 
				
					filenames_found.add(names[j]);
					filesizes_found.add(sizes[j]);
					formats_found.add(formats[i]);
					filestores_found.add(stores1[j]);
					names_found.add("format[" + formats[i] + "].file[" + names[j] + "].synchronized");
				}
			}
		}

		if (names_found.size() == 0) {
			return;
		}

		if (filenames_found.size() > 0) {
			buf.append("\n#DREFIELD MXFILEINFO=\"STARTINDEX\"\n");
		}

		if (last_update != null && !atleast_one) {
			try {
				AutonomySearch asearch = new AutonomySearch(cfg.acihost, cfg.aciport, cfg.dbname);
				buf.append("\n#DREFIELD FILECONTENT=\""
						+ AutonomyUtils.getContent(cfg, bows.getObjectId() + "\"", "FILECONTENT"));
				return;
			} catch (Exception ex) {
			}
		}

		BusinessObjectWithSelect file_bows = new BusinessObject(bows.getObjectId())
				.select(context, names_found);
		Vector keys = file_bows.getSelectKeys();
		final int len = keys.size();

		StringList locations_found;
		int location;
		String compoundStoreLocation;
		for (int i = 0; i < len; i++) {
			locations_found = file_bows.getSelectDataList((String) keys.elementAt(i));
			for (location = 0; location < locations_found.size() && !isPreferredLocation(preferredLocations, filestores_found.elementAt(i), locations_found
					.elementAt(location)); location++) {
			}
			compoundStoreLocation = filestores_found.elementAt(i) + ";";
			if (location == locations_found.size()) {
				compoundStoreLocation += locations_found.elementAt(0);
			} else {
				compoundStoreLocation += locations_found.elementAt(location);
			}
			String oid = bows.getObjectId();
			String format = formats_found.elementAt(i);
			SizedBusinessObjectProxy sws = new SizedBusinessObjectProxy(oid, format,
					filenames_found.elementAt(i), oid + "/" + format, false, false);
			sws.setSize(Long.valueOf(filesizes_found.elementAt(i)).longValue());
			ArrayList files = null;
			if (filesToIndex.containsKey(compoundStoreLocation)) {
				files = (ArrayList) filesToIndex.get(compoundStoreLocation);
			} else {
				filesToIndex.put(compoundStoreLocation, files = new ArrayList());
			}
			files.add(sws);
		}
	}

	private HashMap getPreferredLocationMap(Config.storeIndexedType[] types) {
		HashMap result = new HashMap();
		for (int i = 0; i < types.length; i++) {
			if ("*".equals(types[i].name)) {
				continue;
			}
			result.put(types[i].name, types[i].preferredlocation);
		}
		return result;
	}

	private boolean isPreferredLocation(HashMap preferredLocations, String storeName, String location) {
		String lookup = (String) preferredLocations.get(storeName);
		return lookup != null && lookup.equals(location);
	}

	private boolean matchFileNameToExtension(String fileName, String[] extensions) {
		if (extensions.length == 1 && "*".equals(extensions[0]))
			return true;
		for (int i = 0; i < extensions.length; i++) {
			if (fileName.toUpperCase().endsWith(extensions[i]))
				return true;
		}
		return false;
	}

	private boolean matchStoreName(String store, String[] stores) {
		for (int i = 0; i < stores.length; i++) {
			if (store.equalsIgnoreCase(stores[i]))
				return true;
		}
		return false;
	}

	private static final void appendFieldName(StringBuffer buf, String name) {
		IndexingUtils.appendFieldName(buf, name);
	}

	private static final void append(StringBuffer buf, String str, boolean encode) {
		for (int i = 0, len = str.length(); i < len; i++) {
			final char c = str.charAt(i);
			if (encode) {
				switch (c) {
				case '\n':
				case '\r':
					break;
				case '(':
					buf.append("_op_");
					break;
				case ')':
					buf.append("_cp_");
					break;
				case ':':
					buf.append("_co_");
					break;
				case '\'':
					buf.append("_sq_");
					break;
				case '"':
					buf.append("_dq_");
					break;
				default:
					buf.append(c);
					break;
				}
			} else {
				switch (c) {
				case '\n':
				case '\r':
					break;
				default:
					buf.append(c);
					break;
				}
			}
		}
	}

	private void submitBopsToFCS(Context ctx, String location, String store, ArrayList bopwrappers)
			throws MatrixException {
		try {
			TicketWrapper tw = Checkout.doIt(ctx, false, "", null, store, bopwrappers, true);
			String port = (String) (!"".equals(store) ? _locationPortLookup.get(store) : _locationPortLookup
					.get(location));
			final String[] portWrappers = JPO.packArgsRemote(new String[] { port, cfg.dbname });
			final String[] jobWrappers = JPO
					.packArgsRemote(new FSFWrapper(tw.getExportString(), bopwrappers));
			final JPOInvocationParams args = new JPOInvocationParams(FCStoFSFclazz, portWrappers,
					submitJobToFSFmethod, jobWrappers, null);
			Exec.doIt(ctx, null, location, store, args);
		} catch (Exception e) {
			java.util.Iterator iter = bopwrappers.iterator();
			BusinessObjectProxy wrapper = null;
			StringList errors = new StringList();
			while (iter.hasNext()) {
				wrapper = (BusinessObjectProxy) iter.next();
				errors.add("OID with file indexing failure: " + wrapper.getOID());
			}
			try {
				IndexingUtils.report_errors(this.ctx, new MatrixException(e), errors.toArray(new String[] {}));
			} catch (Exception ex) {
				System.out.println("Exception from trace writing: " + ex.toString());
			}
		} finally {
			if (!ctx.isTransactionActive()) {
				ctx.start(false);
			}
		}
	}

	private static final int DELETE_REF_CHUNK_SZ = 200;

	/**
	 * Deletes the given objects from the index, in chunks of
	 * DELETE_REF_CHUNK_SZ references.
	 * 
	 * @param ids:
	 *            the bobjectids to delete; they get prefixed with "B" or "R"
	 * @throws MatrixException
	 *             : an error from made DB calls
	 */
	void processDeletions(boolean baseDB, final String[] ids) throws MatrixException {
		if (ids.length == 0)
			return;
		final String prefix = (baseDB ? "B" : "R");
		if (ids.length < DELETE_REF_CHUNK_SZ) {
			for (int i = 0; i < ids.length; i++) {
				ids[i] = prefix + ids[i];
			}
			final String h = indexingService.deleteDoc(StringArrayUtils.join(ids, "+"));
			waitForCompletion(h);
		} else {
			final int quo = ids.length / DELETE_REF_CHUNK_SZ;
			final int max = (ids.length % DELETE_REF_CHUNK_SZ == 0 ? quo : quo + 1);
			for (int i = 0; i < max; i++) {
				final int offset = i * DELETE_REF_CHUNK_SZ;
				final int szlast = Math.min(DELETE_REF_CHUNK_SZ, ids.length - offset);
				final String[] subset = new String[szlast];
				System.arraycopy(ids, offset, subset, 0, szlast);
				for (int j = 0; j < subset.length; j++) {
					subset[j] = prefix + subset[j];
				}
				final String h = indexingService.deleteDoc(StringArrayUtils.join(subset, "+"));
				waitForCompletion(h);
			}
		}
	}

	private void waitForCompletion(String statusId) throws MatrixException {
		AutonomyAPI.waitForCompletion(ctx, cfg, statusId);
	}

	private static final boolean matchAdmin(Context context, String admintype, String admin, String pattern)
			throws MatrixException {
		if (pattern == null)
			return false;
		final String patts = IndexingUtils.runCommand(context, "list " + admintype + " '" + pattern + "' select name dump;");
		final String[] names = patts.split("\n");
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(admin)) {
				return true;
			}
		}
		return false;
	}

	private boolean checkForInterruption(String vault) throws MatrixException {
		ctx.commit();
		final String valueS = IndexingUtils.runCommand(ctx, "list vault '" + vault
				+ "' select property[SearchIndexStats].value dump;");
		boolean b = indexStats.cancelledP(valueS);
		ctx.start(false);
		return b;
	}

	public void resetDb(String dbName) throws MatrixException {
		try {
			String h = indexingService.resetDb(dbName);
			waitForCompletion(h);
		} catch (Exception e) {
			throw new MatrixException(e.getMessage());
		}
	}

	private static final class cLinkedList extends LinkedList {
		public cLinkedList(Object o) {
			add(o);
		}
	}

	private Iterator limit(final Iterator wrapped, final int limit) {
		if (limit < 0) { // a negative limit lets the iterator run to the end
			return wrapped;
		}
		return new LimitIterator(wrapped, limit);
	}

	private static final Config.IndexedVault findVault(Context ctx, Config cfg, String vaultName)
			throws MatrixException {
		final Config.IndexedVault[] vaults = cfg.indexedVaults();
		int i = 0;
		while (i < vaults.length) {
			if (!matchAdmin(ctx, "vault", vaultName, vaults[i].indexed_vaults_pattern)) {
				i++;
			} else if (matchAdmin(ctx, "vault", vaultName, vaults[i].excluded_vaults_pattern)) {
				i++;
			} else {
				break;
			}
		}
		return (i == vaults.length ? null : vaults[i]);
	}

	private final Config.IndexedVault findVault(String vaultName) throws MatrixException {
		return findVault(ctx, cfg, vaultName);
	}

	IndexingResult run(boolean overwrite, String now, String start_date, String vaultName, final int limit,
			final DataLoader.Factory factory) throws MatrixException {
		if (!cfg.orderedMode && overwrite) {
			if (limit != -1) {
				throw new MatrixException("you cannot use the 'limit' option in non-ordered mode");
			}
		}
		
		final String sortExpr = (cfg.orderedMode && overwrite ? "modified" : "");
		final boolean sorted = sortExpr.length() > 0;

		final Config.IndexedVault vault = findVault(vaultName);
		if (vault == null) {
			System.out.println("Warning: vault \"" + vaultName + "\" not found in searchindex XML configuration");
			return null;
		}
		Config.Field[] fields = vault.indexedBOFields();
		Config.Taxonomy[] taxonomies = vault.taxonomies();
		Config.boIndexedType[] types = vault.indexedBusinessObjectTypes();
		Map mapOfIndexedTypes = Config.computeMapOfIndexedTypes(ctx, types);
		String[] formats = getIncluded(ctx, vault.includedFormats());
		HashMap fieldMap = new HashMap();
		StringList selects = new StringList();
		StringList nocontent_selects = new StringList();
		try {
			selects.add("policy");
			selects.add("current");
			selects.add("description");
			selects.add("type");
			selects.add("attribute[].value");
			for (int i = 0; i < basics.length; i++) {
				selects.add(basics[i]);
			}
			for (int i = 0; i < grantselects.length; i++) {
				selects.add(grantselects[i]);
				nocontent_selects.add(grantselects[i]);
			}
			for (int i = 0; i < fields.length; i++) {
				if (!cfg.getMissingPrograms().contains(fields[i].selectable)) {
					fieldMap.put(fields[i].selectable, fields[i]);
				}
			}
			for (int i = 0; i < taxonomies.length; i++) {
				if (!cfg.getMissingPrograms().contains(taxonomies[i].selectable)) {
					fieldMap.put(taxonomies[i].selectable, taxonomies[i]);
				}
			}
			for (int i = 0; i < fileselects.length; i++) {
				for (int j = 0; j < formats.length; j++) {
					selects.add(fileselects[i].replace("FORMATNAME", formats[j]));
				}
			}
			final StringList hiddenAttributes = cfg.getHiddenAttributes();
			if (hiddenAttributes != null && hiddenAttributes.size() > 0) {
				for (int i=0; i< hiddenAttributes.size(); i++) {
					final String attrName = "attribute[" +hiddenAttributes.elementAt(i)+ "]";
					nocontent_selects.add(attrName);
					nocontent_selects.add(attrName+".value");
				}
			}
			nocontent_selects.add("modified");
			nocontent_selects.add("originated");
		} catch (Exception e) {
			throw new MatrixException(e.getMessage());
		}
		String qbody = (start_date == null || start_date.length() == 0 ? "" : "modified != \"\" && modified ");
		if (qbody.length() > 0) {
			qbody += " > '" + start_date + "' ";
		}
		final Iterator toSync = Iterator.makeIterator(cfg, ctx, vaultName, qbody, types, "", selects, sortExpr, mapOfIndexedTypes, factory);
		return new IndexingContext(ctx, vault, formats, fieldMap, selects, nocontent_selects, taxonomies,
				mapOfIndexedTypes,
				/*includeFiles*/ true, /*onlyFiles*/ false)
				.runIndexing(overwrite, sorted, now, start_date, vaultName, limit(toSync, limit),
						new baselineProgressMonitor());

	}

	static int runCount(final Context ctx, final Config cfg, boolean sync, String start_date,
			String vaultName) throws MatrixException {
		final Config.IndexedVault vault = findVault(ctx, cfg, vaultName);
		if (vault == null) {
			throw new RuntimeException("vault not found in searchindex XML configuration");
		}
		final Config.boIndexedType[] types = vault.indexedBusinessObjectTypes();
		final String qbody = (start_date == null || start_date.length() == 0 ? ""
				: "modified != '' && modified > '" + start_date + "' ");
		return Iterator.runCount(cfg, ctx, vaultName, qbody, types);
	}

	void createTaxonomies() throws MatrixException {
		try {
			if (TaxonomyUtils.findRootTaxonomy(cfg) == null) {
				TaxonomyUtils.createRootTaxonomy(cfg);
			}
		} catch (Exception e) {
			throw new MatrixException(e.getMessage());
		}
	}

	void buildTaxonomies(Context ctx, boolean overwrite) throws MatrixException {
		TaxonomyUtils.buildTaxonomies(ctx, cfg, _collectedPaths, overwrite);
	}

	void updateStatus(boolean overwrite, String vaultName, String start_date, String now, int num_objects)
			throws MatrixException {
		final String last_update = IndexingUtils.now(ctx);
		final String start = (start_date == null ? "" : "start=\"" + start_date + "\" ");
		final String value = "<STATISTICS>" + "<LAST_INDEXED last_modified=\"" + now + "\" />"
				+ "<NUMBER_OF_OBJECTS number=\"" + (new Integer(num_objects).toString()) + "\" />" + "<MODE type=\""
				+ indexStats.printMode(overwrite) + "\" />" + "<STATUS " + start + "last_update=\"" + last_update
				+ "\" >" + indexStats.printStatus(4) + "</STATUS>" + "</STATISTICS>";
		ctx.commit();
		ctx.start(true);
		IndexingUtils.runCommand(ctx, "modify vault '" + vaultName + "' property SearchIndexStats value '" + value
				+ "'");
		ctx.commit();
		ctx.start(false);
	}

	private String[] getIncluded(Context ctx, Config.IndexedType[] types) throws MatrixException {
		ArrayList included = new ArrayList();
		for (int i = 0; i < types.length; i++) {
			String[] inc = IndexingUtils
					.runCommand(ctx, "list " + types[i].admintype + " '" + types[i].name + "' select name dump;")
					.split("\n");
			String[] exc = IndexingUtils
					.runCommand(ctx, "list " + types[i].admintype + " '" + types[i].exclude + "' select name dump;")
					.split("\n");
			for (int j = 0; j < inc.length; j++) {
				boolean found = false;
				for (int k = 0; !found && k < exc.length; k++) {
					if (inc[j].equals(exc[k])) {
						found = true;
					}
				}
				if (!found) {
					included.add(inc[j]);
				}
			}
		}
		return (String[]) included.toArray(new String[] {});
	}

	public IndexingResult update(String vaultName, String types, String fields, boolean includeFiles,
			final boolean forceRedo, String lastRun, final DataLoader.Factory factory) throws MatrixException {
		try {
			if (forceRedo && !includeFiles) {
				throw new RuntimeException("inconsistency in args passed to IndexingAction.update!");
			}
		
			final Config.IndexedVault vault = findVault(vaultName);
			if (vault == null) {
				throw new RuntimeException("vault not found in searchindex XML configuration");
			}

			final int len = fields.length();
			final boolean allFields = (len == 0);

			Config.Field[] dreFields;
			Config.boIndexedType[] dreTypes;
			if (allFields) {
				dreFields = vault.indexedBOFields();
				dreTypes = Config.validateTypes(vault, types);
			} else {
				final Config.IndexedVault _vault = Config.validateTypesAndFields(vault, types, fields);
				dreFields = _vault.indexedBOFields();
				dreTypes = _vault.indexedBusinessObjectTypes();
			}
			String[] formats = getIncluded(ctx, vault.includedFormats());

			HashMap dreFieldMap = new HashMap();
			Map mapOfIndexedTypes = Config.computeMapOfIndexedTypes(ctx, dreTypes);
			StringList dreSelects = new StringList();
			StringList nocontent_selects = new StringList();
			Config.Taxonomy[] taxonomies  = vault.taxonomies();

			try {
				dreSelects.add("type");
				if (!forceRedo) {
					for (int i = 0; i < dreFields.length; i++) {
						if (!cfg.getMissingPrograms().contains(dreFields[i].selectable)) {
							dreFieldMap.put(dreFields[i].selectable, dreFields[i]);
							dreSelects.add(dreFields[i].selectable);
						}
					}
				}
				if (includeFiles) {
					for (int i = 0; i < fileselects.length; i++) {
						for (int j = 0; j < formats.length; j++) {
							dreSelects.add(fileselects[i].replace("FORMATNAME", formats[j]));
						}
					}
				}
			} catch (Exception e) {
				throw new MatrixException(e.getMessage());
			}

			final String qbody = (forceRedo ? "" : "modified == \"\" || modified <= '" + lastRun + "' ");

			final Iterator toSync = Iterator.makeIterator(cfg, ctx, vaultName, qbody, dreTypes, "", dreSelects, "", mapOfIndexedTypes, factory);

			final IndexingContext ictx;
			if (allFields && !forceRedo) {
				ictx = new IndexingContext(ctx, vault, formats, dreFieldMap, dreSelects, nocontent_selects, taxonomies,
						mapOfIndexedTypes, includeFiles,
						/* forceRedo */forceRedo);
			} else {
				ictx = new UpdatingContext(ctx, vault, formats, dreFieldMap, dreSelects, nocontent_selects, taxonomies,
						mapOfIndexedTypes,
						/*includeFiles*/ includeFiles,
						/* forceRedo */ forceRedo);
			}
			return ictx.runIndexing(/*fullIndex*/ false, /*ordered*/ false, /*now*/ "", /*last_update*/lastRun, vaultName, toSync, new nullProgressMonitor());
		} catch (MatrixException me) {
			throw new RuntimeException("update command failed: " + me.getMessage());
		}
	}

	private final class UpdatingContext extends IndexingContext {
		UpdatingContext(final Context context,
				        final Config.IndexedVault vault,
				        final String[] formats,
				        final HashMap dreFieldMap,
				        final StringList dreSelects,
				        final StringList nocontent_selects,
				        final Config.Taxonomy[] taxonomies,
				        final Map mapOfIndexedTypes,
				        final boolean includeFiles,
				        final boolean forceRedo)
		                throws MatrixException {
			super("#DREDOCREF B", context, vault, formats, dreFieldMap, dreSelects, nocontent_selects, taxonomies, mapOfIndexedTypes, includeFiles, forceRedo);
		}

		protected String addData(String dreData, ArrayList dreActionParams) throws IndexingException {
			return indexingService.replaceData(dreData, dreActionParams);
		}

		protected void addDREfields(final Context ctx,
				final BusinessObjectWithSelect bows, final StringBuffer buf,
				final Config.Taxonomy[] taxonomies, final HashMap fieldMap,
				final StringList selects, final StringList nocontent_selects, final SelectablesMatcher slm, final Map mapOfIndexedTypes)
				throws MatrixException {
			if (!onlyfiles) {
				updateDREfields(ctx, bows, buf, taxonomies, fieldMap, selects,
						nocontent_selects, slm, mapOfIndexedTypes);
			}
		}
	}

	/**
	 * Assumes contexts are opened and closed in the calling method!!!
	 */
	private class IndexingContext {
		final String[] formats;
		final String[] stores;
		final String[] extensions;
		final HashMap/*<String:"storename", String: "preferredlocation">*/ preferredLocations;
		final HashMap dreFieldMap;
		final StringList selects;
		final StringList nocontent_selects;
		final Config.Taxonomy[] taxonomies;
		final HashMap mapOfIndexedTypes;
		final boolean includefiles;
		private final String recordMarker;
		protected final boolean onlyfiles;

		IndexingContext(final Context context,
				final Config.IndexedVault vault,
				final String[] formats,
				final HashMap dreFieldMap,
				final StringList selects,
				final StringList nocontent_selects,
				final Config.Taxonomy[] taxonomies,
				final Map mapOfIndexedTypes,
				final boolean includefiles,
				final boolean onlyfiles)
				throws MatrixException {
			this(  "#DREREFERENCE B",
					context, 
					 vault, 
					 formats, 
					 dreFieldMap, 
					 selects, 
					 nocontent_selects, 
					 taxonomies, 
					 mapOfIndexedTypes, 
					 includefiles, 
					 onlyfiles);
		}
		protected IndexingContext(final String marker,
				                  final Context context,
				                  final Config.IndexedVault vault,
				                  final String[] formats,
				                  final HashMap dreFieldMap,
				                  final StringList selects,
				                  final StringList nocontent_selects,
				                  final Config.Taxonomy[] taxonomies,
				                  final Map mapOfIndexedTypes,
				                  final boolean includefiles,
				                  final boolean onlyfiles)
			throws MatrixException {
		  this.recordMarker = marker;
		  this.formats = formats;
		  this.stores = IndexingAction.this.getIncluded(context, vault.includedStores());
		  this.extensions = vault.includedExtensions();
		  this.preferredLocations = IndexingAction.this.getPreferredLocationMap(vault.includedStores());
		  this.dreFieldMap = dreFieldMap;
		  this.selects = selects;
		  this.nocontent_selects = nocontent_selects;
		  this.taxonomies = taxonomies;
		  this.includefiles = includefiles;
		  this.onlyfiles = onlyfiles;
		  this.mapOfIndexedTypes = new HashMap();
		  {
			  //need to reverse the map
			  final Object[] keys = (mapOfIndexedTypes.keySet().toArray());
			  for (int i=0; i<keys.length; i++) {
				  final Object[]elements = ((Set)mapOfIndexedTypes.get((Config.boIndexedType)keys[i])).toArray();
				  for (int j=0; j<elements.length; j++) {
					  this.mapOfIndexedTypes.put(elements[j], keys[i]);
				  }
			  }
		  }
	  }

		final IndexingResult runIndexing(final boolean overwrite, final boolean sorted, final String now,
				final String start_date, final String vault, final Iterator it,
				final ProgressMonitor pm)
		throws MatrixException {
			final IndexingOperation iop = new IndexingOperation(overwrite,
					sorted, now, start_date, vault);
			return runIndexing(iop, it, pm);
		}
		
		protected String addData(String dreData, ArrayList dreActionParams) throws IndexingException {
			return indexingService.addData(dreData, dreActionParams);
		}

		protected void addDREfields(final Context ctx,
				final BusinessObjectWithSelect bows, final StringBuffer buf,
				final Config.Taxonomy[] taxonomies, final HashMap fieldMap,
				final StringList selects, final StringList nocontent_selects, final SelectablesMatcher slm, final Map mapOfIndexedTypes)
				throws MatrixException {
			IndexingAction.this.addDREfields(ctx, bows, buf, taxonomies, fieldMap, selects,
					nocontent_selects, slm, mapOfIndexedTypes);
		}

		private final IndexingResult runIndexing(final IndexingOperation iop, final Iterator toSync,
				final ProgressMonitor pm)
				throws MatrixException {
			final SelectablesMatcher slm = SelectablesMatcher.newSelectablesMatcher(selects);
			boolean commit = true;
			boolean started = false;
			int num_bows = 0;
			boolean broken = false;
			boolean closed = false;
			String last_modified_str = "";
			try {
				String last_obj = "";

				if (checkForInterruption(iop.vault)) {
					broken = true;
				} else {
					while (toSync.hasNext()) {
						if (!started && num_bows > 0) {
							started = true;
							try {
								indexingService.enableDelayedSync();
							} catch (MatrixException e1) {
								if (cfg.checkEngines) {
									throw e1;
								}
							}
						}

						final HashMap filesToIndex = new HashMap();
						final StringBuffer dreData = new StringBuffer(4 * 1048576);
						
						synchronized (dreData) {
							for (int i=0; i<cfg.idxchunksz && toSync.hasNext(); i++) {
								final BusinessObjectWithSelect bows = toSync.next();
								dreData.append(recordMarker);
								dreData.append(bows.getObjectId());
								dreData.append("\n");
	
								addDREfields(ctx, bows, dreData, taxonomies, dreFieldMap, selects, nocontent_selects, slm,
										mapOfIndexedTypes);
								addFileData(ctx, iop.start_date, cfg.maxfilesize, bows, dreData, formats, stores,
										preferredLocations, extensions, filesToIndex);
								dreData.append("#DREENDDOC\n");
	
								last_obj = bows.getObjectId();
								final String lastModDate = bows.getSelectData("modified");
								if (iop.ordered) {
									last_modified_str = lastModDate;
								} else {
									last_modified_str = IndexingUtils.latestDate(ctx, last_modified_str, lastModDate);
								}
								num_bows++;
							}
	
							dreData.append("#DREENDDATANOOP\n\n");
							final String dreDataString = dreData.toString();
							boolean success = false;
							for (int i = 0; i < RETRIES && !success; i++) {
								final boolean lastTry = (i == (RETRIES - 1));
								try {
									final String handle = addData(
											dreDataString.replace("\u0007".charAt(0),' '),
											indexParameters);
									if (cfg.statusPollingMode) {
										waitForCompletion(handle);
									}
									success = true;
								} catch (IndexingException ie) {
									if (lastTry) {
										throw new MatrixException(ie.getMessage());
									}
									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
									}
								} catch (MatrixException me) {
									if (lastTry) {
										throw new MatrixException(me.getMessage());
									}
									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
									}
								}
							}
	
							if (includefiles) {
								for (java.util.Iterator keyiter = filesToIndex.keySet().iterator(); keyiter.hasNext();) {
									final String key = (String) keyiter.next();
									final int split = key.indexOf(';');
									final String storeName = key.substring(0, split);
									final String location = (key.length() > split + 1 ? key.substring(split + 1)
											: "");
	
									final ArrayList bows_to_issue = (ArrayList) filesToIndex.get(key);
									if (bows_to_issue.size() < cfg.maxfilechunk) {
										submitBopsToFCS(ctx, location, storeName, bows_to_issue);
									} else {
										int offset = 0;
										int i;
										for (i = 0; i < bows_to_issue.size(); i++) {
											if (i > 0 && (i % cfg.maxfilechunk) == 0) {
												List subList = bows_to_issue.subList(offset, i);
												submitBopsToFCS(ctx, location, storeName, new ArrayList(subList));
												offset = i;
											}
										}
										if (offset < i) {
											ArrayList subArrayList = new ArrayList(bows_to_issue.subList(offset, i));
											submitBopsToFCS(ctx, location, storeName, subArrayList);
										}
									}
									bows_to_issue.clear();
								}
	
								while (!IndexingFiles.isThreadpoolEmpty()) {
									try {
										Thread.sleep(1000);
									} catch (InterruptedException e) {
									}
								}
	
							}
	
							if (broken = pm.update(iop, last_obj, last_modified_str, num_bows)) {
								break;
							}
						}
					}
				}
			} finally {
				closed = toSync.close();
				try {
					if (started) {
						indexingService.disableDelayedSync();
						if (commit) {
							final String s = indexingService.syncData();
							AutonomyAPI.waitForCompletion(ctx, cfg, s);
						}
					}
				} catch (MatrixException e1) {
					if (cfg.checkEngines) {
						throw e1;
					}
				}
			}
			if (last_modified_str.length() > 0) {
				last_modified_str = IndexingUtils.convertLongtoStatsDate(ctx, last_modified_str);
			}
			return new IndexingResult(last_modified_str, num_bows, broken, closed);
		}
	}


	private void updateDREfields(Context ctx, BusinessObjectWithSelect bows, StringBuffer buf, Config.Field[] fields,
			HashMap fieldMap, StringList selects, StringList nocontent_selects, SelectablesMatcher slm, Map mapOfIndexedTypes)
			throws MatrixException {
		Vector keys = bows.getSelectKeys();
		Vector vals = bows.getSelectValues();
		synchronized (keys) {
			synchronized (vals) {
				final int len = keys.size();
				for (int i = 0; i < len; i++) {
					String key = (String) keys.elementAt(i);
					if (key.endsWith(".value")) {
						key = key.substring(0, key.length() - 6);
					}
					boolean found = true;
					if (!key.startsWith("program[") && !key.startsWith("attribute[") && !fieldMap.containsKey(key)) {
						if (!selects.contains(key)) {
							// map the key onto a configured selectable
							String match = slm.match(key);
							if (match != null) {
								Object o = fieldMap.get(match);
								if (o != null) {
									fieldMap.put(key, o);
								}
								key = match;
							} else {
								found = false;
							}
						} else {
							found = false;
						}
					}
					if (found) {
						Config.Field f = (Config.Field) fieldMap.get(key);
						if (f != null) {
							final String sType = bows.getSelectData("type");
							final Config.boIndexedType type2Fields = (Config.boIndexedType) mapOfIndexedTypes.get(sType);
							f = type2Fields.getFieldBySelectable(key);
							if (f != null) {
								final String name = f.indexedAs();
								final String val = (String) vals.elementAt(i);
								if (val.indexOf("\u0007") >= 0) {
									final String[] s = val.split("\u0007");
									for (int j = 0; j < s.length; j++) {
										updateDREField(buf, f, name, s[j]);
									}
								} else {
									updateDREField(buf, f, name, val);
								}
							}
						}
					}
				}
			}
		}
	}

	public void run(final String[] _bids, boolean fullIndex, final DataLoader.Factory factory) throws MatrixException {
		final HashMap map = new HashMap();
		for (int i = 0; i < _bids.length; i++) {
			final String[] spl = _bids[i].split("\\.");
			final String key = spl[0] + "." + spl[1];
			if (map.containsKey(key)) {
				((List) map.get(key)).add(_bids[i]);
			} else {
				map.put(key, new cLinkedList(_bids[i]));
			}
		}
		for (java.util.Iterator itr = map.keySet().iterator(); itr.hasNext();) {
			final String[] ids = (String[]) ((List) map.get(itr.next().toString())).toArray(new String[] {});
			final MQLCommand mqlCommand = new MQLCommand();
			mqlCommand.executeCommand(ctx, "print businessobject " + ids[0] + " select vault id dump |;");
			final String vaultName = mqlCommand.getResult().split("\\|")[0];
			run(vaultName, ids, fullIndex, factory);
		}
	}

	public void run(final String vaultName, final String[] _bids, boolean fullIndex, final DataLoader.Factory factory)
		throws MatrixException {
		cfg.indexedVaults();
		final Config.IndexedVault vault = findVault(vaultName);
		if (vault == null) {
			return;
		}
		final Config.Field[] fields = vault.indexedBOFields();
		final Config.Taxonomy[] taxonomies = vault.taxonomies();
		final Config.boIndexedType[] types = vault.indexedBusinessObjectTypes();
		final Map mapOfIndexedTypes = Config.computeMapOfIndexedTypes(ctx, types);
		final String[] formats = getIncluded(ctx, vault.includedFormats());

		final HashMap fieldMap = new HashMap();
		final StringList selects = new StringList();
		final StringList nocontent_selects = new StringList();
		try {
			selects.add("policy");
			selects.add("current");
			selects.add("description");
			selects.add("type");
			selects.add("attribute[].value");
			for (int i = 0; i < basics.length; i++) {
				selects.add(basics[i]);
			}
			for (int i = 0; i < grantselects.length; i++) {
				selects.add(grantselects[i]);
				nocontent_selects.add(grantselects[i]);
			}
			for (int i = 0; i < fields.length; i++) {
				if (!cfg.getMissingPrograms().contains(fields[i].selectable)) {
					fieldMap.put(fields[i].selectable, fields[i]);
				}
			}
			for (int i = 0; i < taxonomies.length; i++) {
				if (!cfg.getMissingPrograms().contains(taxonomies[i].selectable)) {
					fieldMap.put(taxonomies[i].selectable, taxonomies[i]);
				}
			}
			for (int i = 0; i < fileselects.length; i++) {
				for (int j = 0; j < formats.length; j++) {
					selects.add(fileselects[i].replace("FORMATNAME", formats[j]));
				}
			}
			final StringList hiddenAttributes = cfg.getHiddenAttributes();
			if (hiddenAttributes != null && hiddenAttributes.size() >0 ){			
				for (int i=0; i<hiddenAttributes.size(); i++){			
					final String attrName = "attribute["+hiddenAttributes.elementAt(i)+"]";			
					nocontent_selects.add(attrName);			
					nocontent_selects.add(attrName+".value");			
				}			
			}			
		} catch (Exception e) {
			throw new MatrixException(e.getMessage());
		}

		final boListIterator toSync = new boListIterator(cfg, ctx, _bids, types, selects, mapOfIndexedTypes, factory);

		final String now = IndexingUtils.now(ctx);
		final IndexingContext ictx = new IndexingContext(ctx, vault, formats, fieldMap, selects, nocontent_selects, taxonomies,
				mapOfIndexedTypes, /*includeFiles*/ false, /*onlyFiles*/ false);
		ictx.runIndexing(/*ovewrite*/ true, /*sorted*/ false, /*now*/ "", /*startdate*/ now, vaultName, toSync, new nullProgressMonitor());
	}

	public void updateFieldValues(Context ctx, String[] bids, String[] types, Config.Field f, String val)
			throws MatrixException {
		StringBuffer dreData = new StringBuffer();
		int i = 0;
		final String name = f.indexedAs();
		for (i = 0; i < bids.length; i++) {
			dreData.append("#DREDOCREF B");
			dreData.append(bids[i]);
			dreData.append("\n");
			if (val.indexOf("\u0007") >= 0) {
				final HashSet localdedupe = new HashSet();
				String[] s = val.split("\u0007");
				for (int j = 0; j < s.length; j++) {
					if (!localdedupe.contains(s[j])) {
						updateDREField(dreData, f, name, s[j]);
						localdedupe.add(s[j]);
					}
				}
			} else {
				updateDREField(dreData, f, name, val);
			}
			dreData.append("#DREENDDOC\n");
		}
		if (i > 0) {
			boolean success = false;
			dreData.append("#DREENDDATANOOP\n\n");
			final String dreDataString = dreData.toString();
			for (int j = 0; j < RETRIES && !success; j++) {
				final boolean lastTry = (j == (RETRIES - 1));
				try {
					final String handle = indexingService.replaceData(dreDataString.replace("\u0007"
							.charAt(0), ' '), indexParameters);
					if (cfg.statusPollingMode) {
						waitForCompletion(handle);
					}
					success = true;
				} catch (IndexingException ie) {
					if (lastTry) {
						throw new MatrixException(ie.getMessage());
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
				} catch (MatrixException me) {
					if (lastTry) {
						throw new MatrixException(me.getMessage());
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	private static final class StringHolder {
		public String val;

		public StringHolder(String val) {
			this.val = val;
		}
	}

	private final class baselineProgressMonitor extends ProgressMonitor {
		boolean update(final IndexingOperation iop, final String lastObjId, final String lastDate, final int totalDocs)
				throws MatrixException {
			boolean stop = false;
			checkpoint: {
				stop = checkForInterruption(iop.vault);
				if (stop) {
					break checkpoint;
				}
				updateStatus(iop.fullIndexP, iop.vault, iop.start_date,
						IndexingUtils.earliestDate(ctx,
								IndexingUtils.convertLongtoStatsDate(ctx, lastDate), 
								iop.now), totalDocs);
			}
			return stop;
		}
	}

	private final class nullProgressMonitor extends ProgressMonitor {
		boolean update(final IndexingOperation iop, final String lastObjId, final String lastDate, final int totalDocs) {
			return false;
		}
	}

	private abstract class ProgressMonitor {
		abstract boolean update(final IndexingOperation iop, final String lastObjId, final String lastDate,
				final int totalDocs) throws MatrixException;
	}

	private final class IndexingOperation {
		final boolean fullIndexP;
		final boolean ordered;
		final String now;
		final String start_date;
		final String vault;

		IndexingOperation(final boolean overwrite, boolean sorted, final String now, final String start_date,
				final String vault) {
			this.fullIndexP = overwrite;
			this.ordered = sorted;
			this.now = now;
			this.start_date = start_date;
			this.vault = vault;
		}
	}

	private static final class LimitIterator extends Iterator {

		private final Iterator it;
		private int limit; 
		LimitIterator(final Iterator it, final int limit) {
			this.it = it;
			this.limit = limit;
		}

		public boolean hasNext() throws MatrixException {
			return limit > 0 && it.hasNext();
		}

		public BusinessObjectWithSelect next() throws MatrixException	{
			if (limit <= 0) {
				throw new MatrixException("attempted to read more objects from the iterator than is allowed");
			}
			limit--;
			return it.next();
		}

		public boolean close() throws MatrixException {
			return it.close();
		}
	}
	
}
