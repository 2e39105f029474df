/*
 * Runs searches and builds facet dimensions against the object database through Query objects and
 * MQL commands, driven by a search Config and a list of SearchRefinement objects. search turns the
 * refinements into a Query through buildQuery, which puts owner, type, name, revision and vault
 * values into the query's patterns and hands every other refinement to buildWhereClause as a where
 * expression; it then pages through the matching ids and skips excluded references.
 * getAttributeDimensions lists the range values of parametric attributes through MQL, then adds
 * policy and current-state dimensions worked out by getTypes and getPolicies. Those helpers read
 * static maps of allowed vaults, types with their policies, and excluded policies and states,
 * which initAllowed fills once under the class lock and all instances share; derived types are
 * cached the same way.
 */
package com.calnera.search;

import matrix.util.StringUtils;
import com.calnera.search.index.Config;
import com.calnera.search.index.impl.IndexingUtils;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.StringList;

public class MatrixSearch extends Search {
	/**
	 * Set by the constructor and setContext, but the methods shown take their own Context argument
	 * and do not read this field.
	 */
	private Context _context;
	/**
	 * Static cache shared by all instances: each type name maps to a comma-joined list of the
	 * names printed after it by the derivative dump. getDerivedTypes builds it on first use and
	 * nothing shown rebuilds it.
	 */
	private static HashMap _derivedTypes = null;
	/**
	 * Cast to short and passed to the query as its object limit; it stays 0 unless setFindLimit is
	 * called.
	 */
	private int _findLimit = 0;
	/**
	 * Names of vaults that match an indexed vault pattern but not that vault's excluded pattern;
	 * each key maps to itself.
	 */
	private static HashMap _allowedVaults = null;
	/**
	 * Every type name from "list type *", mapped to the comma-separated policy text from the
	 * type/policy dump, or to null when that type has no line with a comma.
	 */
	private static HashMap _allowedTypes = null;
	/**
	 * Policies reported hidden by MQL, together with the excludepolicies entries of every
	 * configured indexed type.
	 */
	private static HashMap _excludedPolicies = null;
	/**
	 * States named in the excludestates entries of the configured indexed types.
	 */
	private static HashMap _excludedStates = null;

	public MatrixSearch() {}
	public MatrixSearch(Context context) {setContext(context);}
	public void setContext(Context context) {_context = context;}
	public Context getContext() {return _context;}
	public void setFindLimit(int limit) {_findLimit = limit;}
	public int getFindLimit() {return _findLimit;}

	// ---------------------------------------------------------------------

	public SearchResult search(Context context, SearchRefinement[] searchRefinements, int page) throws Exception {
		SearchResult result = new SearchResult();
		ArrayList searchRecords = new ArrayList();
		StringList selectables = new StringList(1);
		selectables.add("id");

		Query query = buildQuery(context, searchRefinements);
		// Excluded references are filtered here while iterating, not in the where clause, so they
		// never add to found.
		HashMap excludedReferences = buildExcludeReferenceMap(searchRefinements);

		QueryIterator iter = query.getIterator(context, selectables, (short)getPageSize());

		try {
			int found = 0;
			// min and max are inclusive bounds on the running count of non-excluded matches, not
			// on the iterator position.
			int min = page * getPageSize();
			int max = min + getPageSize() - 1;

			while(iter.hasNext()) {
				String id = iter.next().getSelectData("id");
				if (!excludedReferences.containsKey(id)) {
					if ((found >= min) && (found <= max))
						searchRecords.add(new SearchRecord("B"+id, 0, null));
					found++;
				}
			}
			result = new SearchResult(found,
			                          (SearchRecord[])searchRecords.toArray(new SearchRecord[searchRecords.size()]));
		} finally {
			// Closing in finally releases the iterator even when reading select data throws
			// partway through.
			iter.close();
		}
        return result;
	}

	public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] appliedRefinements) throws Exception {
    	// Delegates with counts requested and no field filters.
    	return getAttributeDimensions(context, appliedRefinements, true);
	}

	public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] appliedRefinements, boolean showCount) throws Exception {
		return getAttributeDimensions(context, appliedRefinements, null, showCount);
	}

	/**
	 * Passes null for both the classification and the attribute filter lists, so the full method
	 * neither rejects classifications nor filters fields on this path.
	 */
	public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] appliedRefinements, String[] classficationFilterList,
	                                                   boolean showCount) throws Exception {
		return getAttributeDimensions(context, appliedRefinements, null, null, showCount);
	}

	/**
	 * Builds the facets. Each parametric, non-classification field whose selectable contains
	 * "attribute[...]" adds its attribute name once to a comma list. A single MQL command then
	 * dumps the ranges of those attributes, and each attribute with at least one "= value" range
	 * becomes a dimension whose values carry a count of -1. Policy and current-state dimensions
	 * follow when the config has fields named "policy" and "current".
	 */
	public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] appliedRefinements, String[] classficationFilterList,
	                                                   String[] attributeFilterList, boolean getCount) throws Exception {

		HashSet filteredFields = new HashSet();
		Config config = getConfig(context);
		// Each filter name must be a configured parametric BO field, or an exception is thrown
		// before any MQL runs. A null or empty list means no filtering.
		if (attributeFilterList != null && attributeFilterList.length > 0) {
			for (int i = 0; i < attributeFilterList.length; i++) {
				String fieldName = attributeFilterList[i];
				Config.Field field = config.indexedBOField(fieldName);
				if (field == null) {
					throw new Exception("MatrixSearch.getAttributeDimensions field <<"+fieldName+">> not found in config");
				}
				if (!field.parametric) {
					throw new Exception("MatrixSearch.getAttributeDimensions field <<"+fieldName+">> is not parametric");
				}
				filteredFields.add(fieldName);
			}
		}

		// Any non-null classification list is rejected, even an empty one.
		if (classficationFilterList != null)
			throw new Exception("classification fields unimplemented for MatrixSearch");

		Config.IndexedVault[] vaults = config.indexedVaults();
		StringBuffer buf = new StringBuffer();
		HashMap map = new HashMap();
		for (int i = 0; i < vaults.length; i++) {
			Config.Field[] fields = vaults[i].indexedBOFields();
			for (int j = 0; j < fields.length; j++) {
				Config.Field field = fields[j];
				// An empty filter set lets every field through.
				if ((filteredFields.size() == 0) || filteredFields.contains(field.name)) {
					String prefix = field.getIndexingPrefix();
					boolean isClass = prefix.toLowerCase().startsWith("classification");
					if (field.parametric && !isClass) {
						String selectable = field.selectable;
						// For selectable "attribute[Color].value", the substring from "attribute["
						// is "attribute[Color].value", and cutting at the first "]" leaves
						// "Color".
						int attrIndex = selectable.indexOf("attribute[");
						if (attrIndex != -1) {
							String attr = selectable.substring(attrIndex);
							attr = attr.substring("attribute[".length(),
							                      attr.indexOf("]"));
							// put returns null only the first time a name is stored, so each
							// attribute joins the MQL list once even when several vaults index it.
							// put still replaces the stored field, so the last field seen for a
							// name is the one used for its dimension.
							if (map.put(attr, field) == null) {
								if (buf.length() > 0){
									buf.append(',');
								}
								buf.append(attr);
							}
						}
					}
				}
			}
		}

		MQLCommand mqlCommand = new MQLCommand();
		// The output is dumped with "|" as the separator, so each useful line reads
		// name|range|range...; lines without a "|" are skipped below.
		mqlCommand.executeCommand(context, "list attribute '"+buf.toString()+"' select name range dump |");
		if (mqlCommand.getError().length() != 0)
			throw new Exception(mqlCommand.getError());
		BufferedReader r = new BufferedReader(new StringReader(mqlCommand.getResult()));
		ArrayList dims = new ArrayList();
		String line;
		while((line = r.readLine()) != null) {
			if (line.indexOf('|') == -1)
				continue;
			ArrayList values = new ArrayList();
			StringTokenizer st = new StringTokenizer(line, "|");
			// The first token is the attribute name and is used to look up the field collected
			// above.
			String attrName = st.nextToken();
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				int index = token.indexOf("= ");
				// Only range tokens containing "= " produce values, and the first two characters
				// are cut off, so "= Red" yields "Red". Tokens without "= " are dropped.
				if (index != -1) {
					token = token.substring("= ".length());
					values.add(new RecordCount(token, -1));
				}
			}
			if (values.size() > 0) {
				Config.Field field = (Config.Field)map.get(attrName);
				// map the field type to the dimension data type
				int dataType = AttributeDimension.TYPE_STRING;
				if ((field.type == Config.NUM) || (field.type == Config.PARAMETRIC_NUM)) {
					dataType = AttributeDimension.TYPE_NUMBER;
				} else if ((field.type == Config.BOOLEAN) || (field.type == Config.PARAMETRIC_BOOLEAN)) {
					dataType = AttributeDimension.TYPE_BOOLEAN;
				} else if ((field.type == Config.DATE) || (field.type == Config.PARAMETRIC_DATE)) {
					dataType = AttributeDimension.TYPE_DATE;
				}

				dims.add(new AttributeDimension(field.name,
				                                dataType,
				                                field.selectable,
				                                (RecordCount[])values.toArray(new RecordCount[values.size()])));
			}
		}

		// Refinements are flattened before the type and policy lists are worked out, so nested
		// refinements also narrow them.
		SearchRefinement []expandedRefinements = flattenRefinements(appliedRefinements);
		String types = getTypes(context, config, expandedRefinements);

		// Policies are computed at most once and shared by the policy and current-state
		// dimensions.
		String policies = null;
		Config.Field policyField = config.indexedBOField("policy");
		if (policyField != null) {
			policies = getPolicies(context, config, types, expandedRefinements);
			AttributeDimension policyDim = generateDimensionForPolicy(context, config, policies, expandedRefinements, policyField);
			if (policyDim != null)
				dims.add(policyDim);
		}

		Config.Field currentField = config.indexedBOField("current");
		if (currentField != null) {
			if (policies == null) {
				policies = getPolicies(context, config, types, expandedRefinements);
			}
			AttributeDimension currentDim = generateDimensionForCurrent(context, config, policies, expandedRefinements, currentField);
			if (currentDim != null)
				dims.add(currentDim);
		}

		return (AttributeDimension[])dims.toArray(new AttributeDimension[dims.size()]);
	}

	public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] appliedRefinements, String query) throws Exception {
		// This overload returns no dimensions whatever the query text.
		return new AttributeDimension[0];
	}

	// ---------------------------------------------------------------------

	protected Query buildQuery(Context context, SearchRefinement[] refinements) throws Exception {

		Config config = getConfig(context);

		StringBuffer types      = new StringBuffer();
		StringBuffer names      = new StringBuffer();
		StringBuffer revisions  = new StringBuffer();
		StringBuffer vaults     = new StringBuffer();
		StringBuffer owners     = new StringBuffer();

		String queryWhere = "";

    	// The where clause is built from the unflattened refinements; buildWhereClause handles
    	// nested ComplexRefinements by recursing.
    	String where = buildWhereClause(context, "", refinements, " AND ");
    	if ((where != null) && (where.length() > 0))
    		queryWhere = addQuery(queryWhere, where, " AND ");

  		SearchRefinement []expandedRefinements = flattenRefinements(refinements);
		if (expandedRefinements != null) {
  			for (int i = 0; i < expandedRefinements.length; i++) {
  				if (expandedRefinements[i] instanceof AttributeRefinement) {
  					AttributeRefinement r = (AttributeRefinement)expandedRefinements[i];
  					Config.Field field = config.indexedBOField(r.getName());
  					if (field != null) {
  						String value = r.getValue();
  						String selectable = field.selectable;
  						if (selectable.equalsIgnoreCase("owner")) {
  							owners.append(owners.length() > 0 ? "," : "").append(value);
  						} else if (selectable.equalsIgnoreCase("type")) {
  							types.append(types.length() > 0 ? "," : "").append(value);
  						} else if (selectable.equalsIgnoreCase("name")) {
  							names.append(names.length() > 0 ? "," : "").append(value);
  						} else if (selectable.equalsIgnoreCase("revision")) {
  							revisions.append(revisions.length() > 0 ? "," : "").append(value);
  						} else if (selectable.equalsIgnoreCase("vault")) {
  							vaults.append(vaults.length() > 0 ? "," : "").append(value);
  						}
  					}
  				} else if (expandedRefinements[i] instanceof TaxonomyRefinement) {
  					TaxonomyRefinement r = (TaxonomyRefinement)expandedRefinements[i];
  					if (r.isIncluded()) {
  						Config.Field field = config.indexedTaxonomyField(r.getName());
  						if (field != null) {
  							if (field.name.equalsIgnoreCase("TYPES")) {
  								types.append(types.length() > 0 ? "," : "").append(r.getValue());
  							}
  						}
  					}
  				}
  			}

  			// Only runs when refinements are given. A vault refinement "V1,X" where only V1 is
  			// allowed keeps "V1"; if no named vault is allowed, the list becomes every allowed
  			// vault, not "*".
  			vaults = validateVaults(context, config, vaults);
		}

		Query query = new Query();
      	query.setBusinessObjectType(types.length() > 0 ? types.toString() : "*");
      	query.setBusinessObjectName(names.length() > 0 ? names.toString() : "*");
      	query.setBusinessObjectRevision(revisions.length() > 0 ? revisions.toString() : "*");
      	query.setOwnerPattern(owners.length() > 0 ? owners.toString() : "*");
      	query.setVaultPattern(vaults.length() > 0 ? vaults.toString() : "*");
      	query.setWhereExpression(queryWhere);
      	// The find limit is set on every query, 0 included.
      	query.setObjectLimit((short)_findLimit);
      	query.setExpandType(true);

      	return query;
	}

	/**
	 * ANDs together the exclusion expressions of every indexed type in every configured vault,
	 * each vault's part going in front of what came before.
	 */
	protected String buildWhereClause(Context context, Config config) throws Exception {
		String where = "";
		Config.IndexedVault[]  indexed_vaults = config.indexedVaults();
		for (int i = 0; i < indexed_vaults.length; i++) {
			where = generateWhereExpression(where, indexed_vaults[i].indexedBusinessObjectTypes());
		}
		return where;
	}

	protected String buildWhereClause(Context context, String where, SearchRefinement[] searchRefinements, String separator) throws Exception {
		// Top-level form; the policy restriction is added only at this level.
		return buildWhereClause(context, where, searchRefinements, separator, false);
	}

	/**
	 * Returns where with the refinement conditions joined by separator. At the top level it first
	 * adds an OR of "policy EQ const" terms for the policies getPolicies yields, then included
	 * references, then one condition per attribute refinement, excluded TYPES taxonomy refinement
	 * or nested ComplexRefinement. Nested ones recurse with recursive true and their own AND or OR
	 * joiner, so the policy restriction appears only once. When searchRefinements is null the
	 * incoming where is returned unchanged.
	 */
	protected String buildWhereClause(Context context, String where, SearchRefinement[] searchRefinements, String separator, boolean recursive) throws Exception {
		ArrayList types = null;
		ArrayList propertyNames = null;
		int selectCount = 0;
		int level = 0;
		int indexPublication = 0;
		int maxSelectCount = 0;

		Config config = getConfig(context);

		String whereConditions = "";
		for (int i = 0; i < 1; i++) {
			// The policy restriction only applies when the config indexes a field named "policy".
			if (config.indexedBOField("policy") != null) {
				if ( ! recursive) {
					SearchRefinement []expandedRefinements = flattenRefinements(searchRefinements);
					String policiesList = getTypes(context, config, expandedRefinements);
					policiesList = getPolicies(context, config, policiesList, expandedRefinements);
					if ((policiesList != null) && (policiesList.length() > 0)) {
                    	String[] policies = StringUtils.split(policiesList, ",");
						String policiesWhereClause = "";
						String lastPolicy = "";
						for (int k = 0; k < policies.length; k++) {
            	        	// A name is skipped only when it equals the name just before it,
            	        	// ignoring case. This drops the repeats getPolicies produces when one
            	        	// policy has several requested states.
            	        	if ( ! lastPolicy.equalsIgnoreCase(policies[k])) {
								// escape turns each single quote in the name into "?" so the
								// quoted constant cannot end early.
								policiesWhereClause = addQuery(policiesWhereClause, "policy EQ const '"+escape(policies[k], "'")+"'", " OR ");
								lastPolicy = policies[k];
            	        	}
                    	}
						whereConditions = addQuery(whereConditions, "("+policiesWhereClause+")", separator);
					}
				}
			}
		}

		if (searchRefinements != null) {
			String includeWhere = buildIncludeReferenceWhere(searchRefinements);
			if ((includeWhere != null) && (includeWhere.length() > 0))
				whereConditions = addQuery(whereConditions, includeWhere, separator);
		}

		for (int i = 0; (searchRefinements != null) && (i < searchRefinements.length); i++) {

			if ((searchRefinements[i] instanceof AttributeRefinement)) {

				AttributeRefinement r = (AttributeRefinement)searchRefinements[i];
				Config.Field field = config.indexedBOField(r.getName());

				if (field != null) {
					String selectable = field.selectable;

					// These basic fields are handled by the query patterns in buildQuery or by the
					// policy list above, so they add nothing here.
					if ( ! selectable.equalsIgnoreCase("owner") &&
						! selectable.equalsIgnoreCase("type") &&
						! selectable.equalsIgnoreCase("name") &&
						! selectable.equalsIgnoreCase("revision") &&
						! selectable.equalsIgnoreCase("vault") &&
						! selectable.equalsIgnoreCase("policy")) {

						boolean isDescription = selectable.equalsIgnoreCase("description");
						String value = r.getValue();
						if ("*".equals(value)) {
							// a lone "*" is widened to "**"
							value = "**";
						}
						// quotedValue is used only by the numeric and date comparisons;
						// description and list matches call escape on value directly.
						String quotedValue = (value != null) ? escape(value, "'") : value;
						boolean isNumeric = ((field.type == Config.NUM) ||
										  (field.type == Config.PARAMETRIC_NUM));
						boolean isDate = ((field.type == Config.DATE) ||
											 (field.type == Config.PARAMETRIC_DATE));
						// A program or execute selectable has " MATRIXSEARCH" put before its first
						// "]", so "program[getColor]" becomes "program[getColor MATRIXSEARCH]".
						// Anything after that first "]" is dropped.
						boolean isProgram = (selectable.toLowerCase().startsWith("program[") ||
							selectable.toLowerCase().startsWith("execute["));
						if (isProgram) {
							int index = selectable.indexOf(']');
							if (index != -1) {
								selectable = selectable.substring(0, index) +
								" MATRIXSEARCH]";
							}
						}

						// Equality on text fields splits the value on commas and ORs one SMATCH
						// term per piece through addQuery, so "red,blue" matches either.
						// Descriptions use a single SMATCHLONG on the whole value. Numbers and
						// dates use EQ. Program selectables test each piece with SMATCHLIST
						// against the program's "|"-separated output.
						switch(r.getOperator()) {

							case AttributeRefinement.OPERATOR_EQUAL: // equals
								if (isDescription) {
									whereConditions = addQuery(whereConditions, selectable+" SMATCHLONG const '"+escape(value, "'")+"'", separator);
								} else if (isNumeric || isDate) {
									whereConditions = addQuery(whereConditions, selectable + " EQ '" + quotedValue + "'", separator);
								} else {
									if (isProgram) {
										String[] eachValues = StringUtils.split(value, ",");
										String multiValue = "";
										for (int k = 0; k < eachValues.length; k++) {
											multiValue =
												addQuery(multiValue,
													"const '"+
													escape(eachValues[k], "'")+
												    "' SMATCHLIST " + selectable + " '|'",
													" OR ");
										}
										whereConditions = addQuery(whereConditions, "("+multiValue+")", separator);
									} else {
										String[] eachValues = StringUtils.split(value, ",");
										String multiValue = "";
										for (int k = 0; k < eachValues.length; k++) {
											multiValue =
												addQuery(multiValue,
												selectable + " SMATCH const '" + escape(eachValues[k], "'") + "'",
												" OR ");
										}
										whereConditions = addQuery(whereConditions, "("+multiValue+")", separator);
									}
								}
								break;
							// Negation ANDs one NSMATCH, or one NOT ... SMATCHLIST term, per
							// comma-separated value, so an object must match none of them.
							case AttributeRefinement.OPERATOR_NOT_EQUAL: // not equals
								if (isDescription) {
									whereConditions = addQuery(whereConditions, selectable+" NSMATCHLONG const '"+escape(value, "'")+"'", separator);
								} else if (isNumeric || isDate)
									whereConditions = addQuery(whereConditions, selectable + " NEQ '" + quotedValue + "'", separator);
								else {
									if (isProgram) {
										String[] eachValues = StringUtils.split(value, ",");
										String multiValue = "";
										for (int k = 0; k < eachValues.length; k++) {
											multiValue =
												addQuery(multiValue,
													"NOT const '"+
													escape(eachValues[k], "'")+
												    "' SMATCHLIST " + selectable + " '|'",
													" AND ");
										}
										whereConditions = addQuery(whereConditions, "("+multiValue+")", separator);
									} else {
										String[] eachValues = StringUtils.split(value, ",");
										String multiValue = "";
										for (int k = 0; k < eachValues.length; k++) {
											multiValue =
												addQuery(multiValue,
												selectable + " NSMATCH const '" + escape(eachValues[k], "'") + "'",
												" AND ");
										}
										whereConditions = addQuery(whereConditions, "("+multiValue+")", separator);
									}
								}
								break;
							// Greater-than and less-than are allowed only on number and date
							// fields; any other field type throws, which aborts the whole search.
							case AttributeRefinement.OPERATOR_GREATER_THAN: // greater than
								if (isNumeric || isDate)
									whereConditions = addQuery(whereConditions, selectable + " GT '" + quotedValue + "'", separator);
								else
									throw new Exception("Illegal field type for less than operator");
								break;
							case AttributeRefinement.OPERATOR_LESS_THAN: // less than
								if (isNumeric || isDate)
									whereConditions = addQuery(whereConditions, selectable + " LT '" + quotedValue + "'", separator);
								else
									throw new Exception("Illegal field type for less than operator");
								break;
						}
					}
				}
			} else if ((searchRefinements[i] instanceof TaxonomyRefinement)) {
				TaxonomyRefinement r = (TaxonomyRefinement)searchRefinements[i];
				// Included TYPES taxonomy values go into the query's type pattern in buildQuery,
				// so only excluded ones are handled here.
				if ( ! r.isIncluded()) {
					Config.Field field = config.indexedTaxonomyField(r.getName());
					if (field != null) {
						if (field.name.equalsIgnoreCase("TYPES")) {
							// The value is escaped twice, first for quotes and then for "]", so a
							// name containing either character cannot close the kindof bracket.
							whereConditions = addQuery(whereConditions, "type.kindof["+escape(escape(r.getValue(), "'"), "]")+"]==FALSE", separator);
						}
					}
				}
			} else if ((searchRefinements[i] instanceof ComplexRefinement)) {
				ComplexRefinement r = (ComplexRefinement)searchRefinements[i];
				// The nested refinements are joined with AND or OR according to their logical
				// operator, and the result is parenthesised before it joins this level with
				// separator.
				String recurseWhere = buildWhereClause(context, "", r.getRefinements(),
					r.getLogicalOperator() == ComplexRefinement.LOGICAL_OPERATOR_AND ? " AND " : " OR ", true);
				if ((recurseWhere != null) && ( recurseWhere.length() > 0))
					whereConditions = addQuery(whereConditions, "("+recurseWhere+")", separator);
			}

		}

		if (searchRefinements != null)
			where = addQuery(where, whereConditions, separator);

		return where;
	}

	public boolean getStatus(Context context) {
		// Reports true only when the config can be loaded without throwing.
		boolean status = true;
		try {
			getConfig(context);
		} catch(Exception ex) {
			status = false;
		}
		return status;
	}

	public Taxonomy[] getTaxonomies(Context context, SearchRefinement[] searchRefinements) throws Exception {
		return null;
	}

	public Taxonomy[] getTaxonomies(Context context, SearchRefinement[] searchRefinements, boolean includeCounts) throws Exception {
		return null;
	}

	public TaxonomyDimension[] getTaxonomyDimensions(Context context, SearchRefinement[] appliedRefinements, String id) throws Exception {
		return null;
	}

	//
	// utility routines.
	//

	private String generateSingleWhereExpression(String policies, String field) {
		if ((policies != null) && (policies.length() > 0))
		{
			// deal with one value
			String []policyArr = StringUtils.split(policies, ",");
			if (policyArr.length==1) {
				return " ( " + field + " !~~ '" + policies + "' ) ";
			} else {
				// deal with many
				StringBuffer sb = new StringBuffer("(");
				for (int i=0; i< policyArr.length;i++) {
					sb.append(" ( ( " + field + " !~~ '");
					sb.append(policyArr[i]);
					sb.append("') ) ");
					if (i<policyArr.length-1) {
						sb.append("AND");
					}
				}
				sb.append(")");
				return sb.toString();
			}
		} else {
			return "";
		}
	}

	/**
	 * ORs the non-empty clauses, wrapping each one and the whole in parentheses, so ["a", "", "b"]
	 * gives "(( a ) OR ( b ))". It returns "" when no clause has text.
	 */
	private static final String generateWhereExpression(String[] whereClauses) {
		StringBuffer sb = new StringBuffer("(");
		int sz = whereClauses.length;
		boolean foundWhere = false;
		for (int i = 0; i < sz; i++) {
			if ((whereClauses[i] != null) && (whereClauses[i].length() != 0)) {
				if (foundWhere) {
					sb.append(" OR ");
				}
				sb.append("( ");
				sb.append(whereClauses[i]);
				sb.append(" )");
				foundWhere = true;
			}
		}
		sb.append(")");
		if (foundWhere){
			return sb.toString();
		}else {
			return "";
		}
	}

	/**
	 * Builds the expression for one vault's indexed types and places it before the existing where
	 * with AND. An empty type list, or types that produce no text, leave where unchanged.
	 */
	private String generateWhereExpression(String where, Config.boIndexedType[] indexedTypes) {
		int sz = indexedTypes.length;
		if (sz==0) {
			return where;
		} else if (sz == 1) {
			String temp = generateWhereExpression(indexedTypes[0]);
			if (temp.length() == 0) {
				return where;
			} else {
				if (where.length() == 0) {
					return temp;
				} else {
					return temp + " AND " + where;
				}
			}
		} else {
			String[] tempArr = new String[sz];
			for (int temp = 0; temp < sz; temp++) {
				tempArr[temp] = generateWhereExpression(indexedTypes[temp]);
			}
			String tempWhere = generateWhereExpression(tempArr);
			if (where.length() != 0) {
				if (tempWhere.length() == 0) {
					return where;
				} else {
					return "(" + tempWhere + ") AND " + where;
				}
			} else {
				return tempWhere;
			}
		}
	}

	private String generateWhereExpression(String where, Config.boIndexedType rec) {
		// Same joining as the array form, for one type: the new expression goes first and empty
		// sides are dropped.
		String tempWhere = generateWhereExpression(rec);
		if (where.length() == 0) {
			return tempWhere;
		} else {
			if (tempWhere.length() == 0) {
				return where;
			} else {
				return tempWhere + " AND " + where;
			}
		}
	}

	/**
	 * isDerived is true when exclude is empty. With no excluded policies or states, the result is
	 * "" or "(type.kindof[exclude]==FALSE)". Otherwise objects not of kind name pass, and objects
	 * of that kind must avoid the listed policies and states. For name "Part" with excludepolicies
	 * "Obsolete", the result is "(type.kindof[Part]==FALSE) OR ((type.kindof[Part]==TRUE) AND  (
	 * policy !~~ 'Obsolete' ) )".
	 */
	private String generateWhereExpression(Config.boIndexedType rec) {
		boolean isDerived = (rec.exclude == null) || (rec.exclude.length() == 0);
		if (((rec.excludepolicies == null) || (rec.excludepolicies.length() == 0)) && ((rec.excludestates == null) || (rec.excludestates.length() == 0))) {
			if (isDerived) {
				return "";
			} else {
				return "(type.kindof[" + rec.exclude + "]==FALSE)";
			}
		} else {
			String polSub = generateSingleWhereExpression(rec.excludepolicies, "policy");
			String currSub = generateSingleWhereExpression(rec.excludestates, "current");
			String whereStr = "(type.kindof[" + rec.name + "]==FALSE) OR ";
			String allSub;
			if (isDerived) {
				// For the name "*" the kind-of test is left out, because every type would pass it.
				String subClassesExclude = rec.name.equals("*") ? "" : "(type.kindof[" + rec.name + "]==TRUE)";
				allSub = combine(subClassesExclude, polSub, currSub);
				return whereStr + allSub;
			} else {
				String subClassesExclude = "(type.kindof[" + rec.name + "]==TRUE) AND (type.kindof[" + rec.exclude + "]==FALSE)";
				allSub = combine(subClassesExclude, polSub, currSub);
				return whereStr + allSub;
			}
		}
	}

	/**
	 * ANDs two parts inside parentheses; an empty part is dropped, and "" is returned when both
	 * are empty.
	 */
	private String combine(String first, String second) {
		if (first.length() == 0) {
			if (second.length() == 0) {
				return "";
			} else {
				return second;
			}
		} else {
			if (second.length() == 0) {
				return first;
			} else {
				return "(" + first + " AND " + second + ")";
			}
		}
	}

	/**
	 * The second and third parts are ANDed first, so three non-empty parts give "(first AND
	 * (second AND third))".
	 */
	private String combine(String first, String second, String third) {
		if (second.length() == 0) {
			if (third.length() == 0) {
				second = "";
			} else {
				second = third;
			}
		} else {
			if (third.length() == 0) {
				// second is kept as is
			} else {
				second = "(" + second + " AND " + third + ")";
			}
		}
		return combine(first, second);
	}

	/**
	 * Joins the type names with delim, putting no delimiter before the first.
	 */
	private String joinNames(Config.boIndexedType[] recs, String delim) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < recs.length; i++) {
			sb.append(sb.length() > 0 ? delim : "").append(recs[i].name);
		}
		return sb.toString();
	}

	/**
	 * Key order follows HashMap iteration, so the order of the joined names is unspecified.
	 */
	private String join(HashMap map, String sep) {
		StringBuffer sb = new StringBuffer();
		for (Iterator it = map.keySet().iterator(); it.hasNext();) {
			sb.append(sb.length() > 0 ? sep : "").append((String)it.next());
		}
		return sb.toString();
	}

	//
	// policy attribute dimension.
	//

	private AttributeDimension generateDimensionForPolicy(Context context, Config config, String policies, SearchRefinement[] appliedRefinements, Config.Field field) throws Exception {
		AttributeDimension dim = null;

		String []polNames = StringUtils.split(policies, ",");
		Arrays.sort(polNames, String.CASE_INSENSITIVE_ORDER);
		RecordCount[] records = new RecordCount[polNames.length];
		for (int i = 0; i < polNames.length; i++)
			records[i] = new RecordCount(polNames[i], -1);
		if (records.length > 0) {
			int dataType = AttributeDimension.TYPE_STRING;
			if ((field.type == Config.NUM) || (field.type == Config.PARAMETRIC_NUM)) {
				dataType = AttributeDimension.TYPE_NUMBER;
			} else if ((field.type == Config.BOOLEAN) || (field.type == Config.PARAMETRIC_BOOLEAN)) {
				dataType = AttributeDimension.TYPE_BOOLEAN;
			} else if ((field.type == Config.DATE) || (field.type == Config.PARAMETRIC_DATE)) {
				dataType = AttributeDimension.TYPE_DATE;
			}
			dim = new AttributeDimension(field.name, dataType, field.selectable, records);
		}

		return dim;
	}

	//
	// current attribute dimension.
	//

	/**
	    Generate the dimension for the current state.

	      If there are state inclusion refinements, the included states are
	        listed, except those excluded by the configuration or by a state
	        exclusion refinement.

	      Otherwise the states of all non-hidden given policies are listed,
	        except those excluded by the configuration or by a state
	        exclusion refinement.
	*/
	private AttributeDimension generateDimensionForCurrent(Context context, Config config, String policies, SearchRefinement[] appliedRefinements, Config.Field field) throws Exception {
		AttributeDimension dim = null;

		StringBuffer includeStates = new StringBuffer();
		StringBuffer excludeStates = new StringBuffer();
		StringBuffer finalStates = new StringBuffer();

		// Both branches below sit inside this null check, so with null refinements no MQL runs and
		// the state list stays empty.
		if (appliedRefinements != null) {
  			for (int i = 0; i < appliedRefinements.length; i++) {
  				if (appliedRefinements[i] instanceof AttributeRefinement) {
  					AttributeRefinement r = (AttributeRefinement)appliedRefinements[i];
  					Config.Field attributeField = config.indexedBOField(r.getName());
  					if (attributeField != null) {
						String value = r.getValue();
  						if (attributeField.selectable.equalsIgnoreCase("current")) {
  							if (r.getOperator() == AttributeRefinement.OPERATOR_EQUAL) {
								includeStates.append(includeStates.length() > 0 ? "," : "").append(value);
  							} else if (r.getOperator() == AttributeRefinement.OPERATOR_NOT_EQUAL) {
								excludeStates.append(excludeStates.length() > 0 ? "," : "").append(value);
  							}
  						}
  					}
  				}
  			}

  			if (includeStates.length() > 0) {
				String[] inStates = StringUtils.split(includeStates.toString(), ",");
				String[] exStates = StringUtils.split(excludeStates.toString(), ",");

				for (int i = 0; i < inStates.length; i++) {
					// This relies on initAllowed having filled _excludedStates;
					// getAttributeDimensions calls getTypes, which runs initAllowed, before it
					// reaches this method.
					if (!_excludedStates.containsKey(inStates[i])) {
						if (!contains(exStates, inStates[i])) {
							finalStates.append(finalStates.length() > 0 ? "," : "").append(inStates[i]);
						}
					}
				}
  			} else {
  				String[] exStates = StringUtils.split(excludeStates.toString(), ",");

  				MQLCommand mqlCommand = new MQLCommand();
  				// getUniqueResults skips each policy's name, keeps the states of policies whose
  				// hidden flag is FALSE, leaves out states the config excludes, and removes
  				// duplicates across policies.
  				mqlCommand.executeCommand(context, "list policy '"+escape(policies, "'")+"' select name hidden state dump |");
  				if (mqlCommand.getError().length() != 0)
  					throw new Exception(mqlCommand.getError());
  				HashMap map = getUniqueResults(mqlCommand.getResult(), _excludedStates);

  				for (int i = 0; i < exStates.length; i++) {
  					// Removal is by exact key, so an exclusion refinement must match the state
  					// name's case.
  					map.remove(exStates[i]);
  				}

  				finalStates.append(join(map, ","));
  			}
		}

		String[] finalStatesArray = StringUtils.split(finalStates.toString(), ",");
		// Sorting gives the dimension a stable order even though join returns the map keys in no
		// set order.
		Arrays.sort(finalStatesArray, String.CASE_INSENSITIVE_ORDER);
		RecordCount[] records = new RecordCount[finalStatesArray.length];
		for (int i = 0; i < finalStatesArray.length; i++)
			records[i] = new RecordCount(finalStatesArray[i], -1);
		if (records.length > 0) {
			int dataType = AttributeDimension.TYPE_STRING;
			if ((field.type == Config.NUM) || (field.type == Config.PARAMETRIC_NUM)) {
				dataType = AttributeDimension.TYPE_NUMBER;
			} else if ((field.type == Config.BOOLEAN) || (field.type == Config.PARAMETRIC_BOOLEAN)) {
				dataType = AttributeDimension.TYPE_BOOLEAN;
			} else if ((field.type == Config.DATE) || (field.type == Config.PARAMETRIC_DATE)) {
				dataType = AttributeDimension.TYPE_DATE;
			}
			dim = new AttributeDimension(field.name, dataType, field.selectable, records);
		}

		return dim;

	}

	//
	// inclusion and exclusion list code
	//

	private void initAllowed(Context context, Config config) throws Exception {
		Config.IndexedVault[] vaults = getIndexedVaults(context, config);
		synchronized (MatrixSearch.class) {
			if ((_allowedVaults == null) && (_allowedTypes == null)) {
				_allowedVaults = new HashMap();
				_allowedTypes = new HashMap();
				_excludedPolicies = new HashMap();
				_excludedStates = new HashMap();
				for (int i = 0; i < vaults.length; i++) {
					// Dump output is split on newlines, giving one vault or type name per element.
					String[] allowedVaults = StringUtils.split(IndexingUtils.runCommand(context, "list vault '"+vaults[i].indexed_vaults_pattern+"' select name dump;"), "\n");
					String[] excludedVaults = StringUtils.split(IndexingUtils.runCommand(context, "list vault '"+vaults[i].excluded_vaults_pattern+"' select name dump;"), "\n");
					String[] allowedTypes = StringUtils.split(IndexingUtils.runCommand(context, "list type * select name dump;"), "\n");
					for (int j = 0; j < allowedVaults.length; j++) {
						if (!contains(excludedVaults, allowedVaults[j]))
							_allowedVaults.put(allowedVaults[j], allowedVaults[j]);
					}
					for (int j = 0; j < allowedTypes.length; j++)
						_allowedTypes.put(allowedTypes[j], null);

					String response = IndexingUtils.runCommand(context, "list type * select name policy dump");
					BufferedReader r = new BufferedReader(new StringReader(response));
					String line;
					while((line = r.readLine()) != null) {
						// A line "Part,Production,Development" gives type "Part" and policy text
						// "Production,Development". Lines without a comma, and types missing from
						// the name list, are skipped.
						if (line.indexOf(',') == -1)
							continue;
						String type = line.substring(0, line.indexOf(','));
						if (!_allowedTypes.containsKey(type))
							continue;
						String policy = line.substring(line.indexOf(',') + 1);
						_allowedTypes.put(type, policy);
					}

					response = IndexingUtils.runCommand(context, "list policy * select name hidden dump |");
					r = new BufferedReader(new StringReader(response));
					while((line = r.readLine()) != null) {
						if (line.indexOf('|') == -1)
							continue;
						StringTokenizer st = new StringTokenizer(line, "|");
						String name = st.nextToken();
						String hidden = st.nextToken();
						// Hidden policies are excluded for all searches, not just for one vault.
						if (hidden.equalsIgnoreCase("TRUE")) {
							_excludedPolicies.put(name, name);
						}
					}

					// Configured exclusions from every indexed type go into global sets, so a
					// policy or state excluded for one type is removed from every facet.
					Config.boIndexedType[] types = vaults[i].indexedBusinessObjectTypes();
					for (int j = 0; j < types.length; j++) {
						if (types[j].excludepolicies != null && types[j].excludepolicies.length() > 0) {
							String[] pols = StringUtils.split(types[j].excludepolicies, ",");
							for (int k = 0; k < pols.length; k++) {
								_excludedPolicies.put(pols[k], pols[k]);
							}
						}
						if (types[j].excludestates != null && types[j].excludestates.length() > 0) {
							String[] states = StringUtils.split(types[j].excludestates, ",");
							for (int k = 0; k < states.length; k++) {
								_excludedStates.put(states[k], states[k]);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * Returns a comma list of type names. When type attribute refinements or included TYPES
	 * taxonomies exist, their names and derivatives are kept if known and not excluded: including
	 * "Part" with derivatives "Bolt,Nut" and excluding "Nut" gives "Part,Bolt". Without
	 * inclusions, all known types minus exclusions are returned. Null refinements give "".
	 */
	protected String getTypes(Context context, Config config, SearchRefinement[] appliedRefinements) throws Exception {
		StringBuffer types = new StringBuffer();
		StringBuffer includeTypes = new StringBuffer();
		StringBuffer excludeTypes = new StringBuffer();

		initAllowed(context, config);

		if (appliedRefinements != null) {
  			for (int i = 0; i < appliedRefinements.length; i++) {
  				if (appliedRefinements[i] instanceof AttributeRefinement) {
  					AttributeRefinement r = (AttributeRefinement)appliedRefinements[i];
  					Config.Field field = config.indexedBOField(r.getName());
  					if (field != null) {
  						String value = r.getValue();
  						if (field.selectable.equalsIgnoreCase("type")) {
  							// The attribute value may hold several comma-separated types;
  							// expandTypes appends each one's derivatives.
  							includeTypes.append(includeTypes.length() > 0 ? "," : "").append(expandTypes(context, value));
  						}
  					}
  				} else if (appliedRefinements[i] instanceof TaxonomyRefinement) {
  					TaxonomyRefinement r = (TaxonomyRefinement)appliedRefinements[i];
  					Config.Field field = config.indexedTaxonomyField(r.getName());
  					if (field != null) {
  						if (field.name.equalsIgnoreCase("TYPES")) {
  							if (r.isIncluded())
  								includeTypes.append(includeTypes.length() > 0 ? "," : "").append(expandTypes(context, r.getValue()));
  							else
  								excludeTypes.append(excludeTypes.length() > 0 ? "," : "").append(expandTypes(context, r.getValue()));
  						}
  					}
  				}
  			}

  			if (includeTypes.length() > 0) {
				String[] incTypes = StringUtils.split(includeTypes.toString(), ",");
				String[] exTypes = StringUtils.split(excludeTypes.toString(), ",");
				for (int i = 0; i < incTypes.length; i++) {
					// Names missing from _allowedTypes are dropped, and repeated includes are not
					// collapsed.
					if (_allowedTypes.containsKey(incTypes[i])) {
						if (!contains(exTypes, incTypes[i])) {
							types.append(types.length() > 0 ? "," : "").append(incTypes[i]);
						}
					}
				}
  			} else {
  				String[] exTypes = StringUtils.split(excludeTypes.toString(), ",");
				for (Iterator it = _allowedTypes.keySet().iterator(); it.hasNext();) {
					String name = (String)it.next();
					if (!contains(exTypes, name))
						types.append(types.length() > 0 ? "," : "").append(name);
				}
  			}
  		}

		return types.toString();
	}

	/**
	 * Returns a comma list of policies. Policy EQ refinements give those names minus excluded and
	 * NOT_EQUAL ones; otherwise the policies of the given types are pooled, minus excluded and
	 * NOT_EQUAL ones. If state EQ refinements exist, the list is narrowed to non-hidden policies
	 * having such a state. A policy is appended once per matching state, so P1 having both
	 * requested states "Review,Approved" gives "P1,P1". Null refinements give "".
	 */
	protected String getPolicies(Context context, Config config, String types, SearchRefinement[] appliedRefinements) throws Exception {
		StringBuffer policies = new StringBuffer();
		StringBuffer includePolicies = new StringBuffer();
		StringBuffer includeStates = new StringBuffer();
		StringBuffer excludePolicies = new StringBuffer();

		initAllowed(context, config);

  		if (appliedRefinements != null) {
  			for (int i = 0; i < appliedRefinements.length; i++) {
  				if (appliedRefinements[i] instanceof AttributeRefinement) {
  					AttributeRefinement r = (AttributeRefinement)appliedRefinements[i];
  					Config.Field field = config.indexedBOField(r.getName());
  					if (field != null) {
  						String value = r.getValue();
  						String selectable = field.selectable;
  						if (selectable.equalsIgnoreCase("policy")) {
  							if (r.getOperator() == AttributeRefinement.OPERATOR_EQUAL) {
								includePolicies.append(includePolicies.length() > 0 ? "," : "").append(value);
  							} else if (r.getOperator() == AttributeRefinement.OPERATOR_NOT_EQUAL) {
								excludePolicies.append(excludePolicies.length() > 0 ? "," : "").append(value);
  							}
  						} else if (selectable.equalsIgnoreCase("current")) {
  							if (r.getOperator() == AttributeRefinement.OPERATOR_EQUAL) {
								includeStates.append(includeStates.length() > 0 ? "," : "").append(value);
  							}
  						}
  					}
  				}
  			}

  			if (includePolicies.length() > 0) {
				String[] incPolicies = StringUtils.split(includePolicies.toString(), ",");
				String[] exPolicies = StringUtils.split(excludePolicies.toString(), ",");
				for (int i = 0; i < incPolicies.length; i++) {
					if (!_excludedPolicies.containsKey(incPolicies[i])) {
						if (!contains(exPolicies, incPolicies[i])) {
							policies.append(policies.length() > 0 ? "," : "").append(incPolicies[i]);
						}
					}
				}
  			} else {
				HashMap map = new HashMap();
				String[] typeList = StringUtils.split(types, ",");
				for (int i = 0; i < typeList.length; i++) {
					// The value is null for types that had no policy line, and those types add
					// nothing.
					String string = (String)_allowedTypes.get(typeList[i]);
					if ((string != null) && (string.length() > 0)) {
						StringTokenizer st = new StringTokenizer(string, ",");
						while (st.hasMoreTokens()) {
							String policyName = st.nextToken();
							// The null check is a guard; initAllowed above has already created the
							// map.
							if (_excludedPolicies != null && _excludedPolicies.containsKey(policyName))
								continue;
							map.put(policyName, policyName);
						}
					}
				}

				String[] exPolicies = StringUtils.split(excludePolicies.toString(), ",");
				for (int i = 0; i < exPolicies.length; i++) {
					map.remove(exPolicies[i]);
				}
				// The pooled names come from HashMap keys, so their order is unspecified.
				policies = new StringBuffer(join(map, ","));
  			}

			if (includeStates.length() > 0) {
				String[] incStates = StringUtils.split(includeStates.toString(), ",");
				MQLCommand mqlCommand = new MQLCommand();
				// The whole comma list is passed as one quoted pattern; escape replaces single
				// quotes with "?".
				mqlCommand.executeCommand(context, "list policy '"+escape(policies.toString(), "'")+"' select name hidden state dump |");
				if (mqlCommand.getError().length() != 0)
					throw new Exception(mqlCommand.getError());

				policies = new StringBuffer();
				BufferedReader r = new BufferedReader(new StringReader(mqlCommand.getResult()));
				String line;
				HashMap map2 = new HashMap();
				while((line = r.readLine()) != null) {
					if (line.indexOf('|') == -1)
						continue;
					StringTokenizer st = new StringTokenizer(line, "|");
					String name = st.nextToken();
					String hidden = st.nextToken();
					if (hidden.equalsIgnoreCase("FALSE")) {
						while (st.hasMoreTokens()) {
							String state = st.nextToken();
							// Each matching state appends the policy name again, so repeats sit
							// next to each other in the result.
							if (contains(incStates, state)) {
								policies.append(policies.length() > 0 ? "," : "").append(name);
							}
						}
					}
				}
			}
  		}

		return policies.toString();
	}

	//
	// well known type utils.
	//

	private String getDerivedTypes(Context context, String type) throws Exception {
		String derivedTypes = null;
		synchronized (MatrixSearch.class) {
		if (_derivedTypes == null) {
			HashMap derivedMap = new HashMap();
			MQLCommand mqlCommand = new MQLCommand();
			mqlCommand.executeCommand(context, "list type * select name derivative dump |");
			if (mqlCommand.getError().length() != 0)
				throw new Exception(mqlCommand.getError());
			BufferedReader r = new BufferedReader(new StringReader(mqlCommand.getResult()));
			String line;
			while((line = r.readLine()) != null) {
				if (line.indexOf('|') == -1)
					continue;
				StringBuffer derived = new StringBuffer();
				StringTokenizer st = new StringTokenizer(line, "|");
				String baseType = st.nextToken();
				while (st.hasMoreTokens()) {
					if (derived.length() > 0)
						derived.append(",");
					derived.append(st.nextToken());
				}
				derivedMap.put(baseType, derived.toString());
			}
			_derivedTypes = derivedMap;
		}
		// The lookup runs inside the lock so it cannot overlap the one-time build.
		derivedTypes = (String)_derivedTypes.get(type);
		}
		if (derivedTypes == null)
			derivedTypes = "";
		return derivedTypes;
	}

	/**
	 * Returns the input unchanged, followed by each listed type's derivatives: "Part" with
	 * derivatives "Bolt,Nut" gives "Part,Bolt,Nut". Overlapping lists can repeat names.
	 */
	private String expandTypes(Context context, String types) throws Exception {
		String[] typeList = StringUtils.split(types, ",");
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < typeList.length; i++) {
			String string = getDerivedTypes(context, typeList[i]);
			if (string.length() > 0) {
				buf.append(',').append(string);
			}
		}
		return types+buf.toString();
	}

	//
	// utility routines.
	//

	private HashMap getUniqueResults(String responses) throws Exception {
		return getUniqueResults(responses, null);
	}

	/**
	 * Reads name|hidden|value... lines and keeps the values of lines whose hidden field is FALSE,
	 * minus keys of excludeList. Using map keys removes duplicates. Lines without "|" are skipped.
	 */
	private HashMap getUniqueResults(String responses, HashMap excludeList) throws Exception {
		BufferedReader r = new BufferedReader(new StringReader(responses));
		HashMap map = new HashMap();
		String line;
		while((line = r.readLine()) != null) {
			if (line.indexOf('|') == -1)
				continue;
			StringTokenizer st = new StringTokenizer(line, "|");
			st.nextToken();
			String isHidden = st.nextToken();
			if (isHidden.equalsIgnoreCase("FALSE")) {
				while (st.hasMoreTokens()) {
					String string = st.nextToken();
					if ((excludeList != null) && excludeList.containsKey(string))
						continue;
					map.put(string, string);
				}
			}
		}

		return map;
	}

	/**
	 * Replaces every occurrence of expr with "?", so "O'Neil" with a quote becomes "O?Neil". value
	 * must not be null, since indexOf is called on it.
	 */
	protected String escape(String value, String expr) {
		String ret = value;
		if (value.indexOf(expr) != -1)
			ret = matrix.util.StringUtils.replaceAll(value, expr, "?");
		return ret;
	}

	private Config.IndexedVault[] getIndexedVaults(Context context, Config config){
		return config.indexedVaults();
	}

	/**
	 * Builds an OR of "id MATCHLIST" terms from included reference refinements, stripping a
	 * leading "B" from each id. Each term holds at most 100 ids, so 250 ids become terms of 100,
	 * 100 and 50. The whole is parenthesised, or "" when there is none.
	 */
	protected String buildIncludeReferenceWhere(SearchRefinement[] searchRefinements) {
		String where = "";
  		if (searchRefinements != null) {
  			int count = 0;
  			for (int q = 0; q < searchRefinements.length; q++) {
				if (searchRefinements[q] instanceof ReferenceRefinement) {
					ReferenceRefinement r = (ReferenceRefinement)searchRefinements[q];
					if (r.isIncluded()) {
						String values = "";
						StringTokenizer st = new StringTokenizer(r.getValue(), ",");
						int valueCount = 0;
						while(st.hasMoreTokens()){
							String id = st.nextToken();
							if (id.startsWith("B"))
								id = id.substring(1);
							if (values.length() > 0)
								values += "|";
							values += escape(id, "'");
							// When a chunk fills, it is flushed and the buffer reset; the check
							// after the loop flushes a final partial chunk.
							if( ++valueCount >= 100 ){
								where = addQuery(where, "id MATCHLIST '"+values+"' '|'", " OR ");
								valueCount = 0;
								values = "";
							}
						}

						if (valueCount > 0) {
							where = addQuery(where, "id MATCHLIST '"+values+"' '|'", " OR ");
						}
					}
				}
			}
  		}

  		return where.length() > 0 ? "("+where+")" : where;
	}

	/**
	 * Maps each id from excluded reference refinements, with a leading "B" stripped, to null;
	 * search only checks for the keys.
	 */
	protected HashMap buildExcludeReferenceMap(SearchRefinement[] searchRefinements) {
		HashMap map = new HashMap();
  		if (searchRefinements != null) {
  			for (int q = 0; q < searchRefinements.length; q++) {
				if (searchRefinements[q] instanceof ReferenceRefinement) {
					ReferenceRefinement r = (ReferenceRefinement)searchRefinements[q];
					if (r.isIncluded() == false) {
						StringTokenizer st = new StringTokenizer(r.getValue(), ",");
						while(st.hasMoreTokens()){
							String id = st.nextToken();
							if (id.startsWith("B"))
								id = id.substring(1);
							map.put(id, null);
						}
					}
				}
			}
  		}

  		return map;
	}

	/**
	 * Keeps the requested vault names that are allowed. When none survive, including when none
	 * were requested, it returns every allowed vault so the search stays inside them.
	 */
	protected StringBuffer validateVaults(Context context, Config config, StringBuffer vaults) throws Exception {
		initAllowed(context, config);
		String[] vaultNames = StringUtils.split(vaults.toString(), ",");
		StringBuffer allowed = new StringBuffer();
		for (int j = 0; j < vaultNames.length; j++) {
			if (_allowedVaults.containsKey(vaultNames[j])) {
				allowed.append(allowed.length() > 0 ? "," : "").append(vaultNames[j]);
			}
		}
		if (allowed.length() == 0)
			allowed.append(join(_allowedVaults, ","));
		return allowed;
	}

	/**
	 * Type counterpart of validateVaults: it keeps the known names and falls back to every known
	 * type when none remain.
	 */
	protected StringBuffer validateTypes(Context context, Config config, StringBuffer types) throws Exception {
		initAllowed(context, config);
		String[] typeNames = StringUtils.split(types.toString(), ",");
		StringBuffer allowed = new StringBuffer();
		for (int j = 0; j < typeNames.length; j++) {
			if (_allowedTypes.containsKey(typeNames[j])) {
				allowed.append(allowed.length() > 0 ? "," : "").append(typeNames[j]);
			}
		}
		if (allowed.length() == 0)
			allowed.append(join(_allowedTypes, ","));
		return allowed;
	}

}
