/*
 * Turns search refinements into a matrix Query. Type, name, revision, owner and vault values go
 * into comma-separated query patterns, and every other condition goes into an MQL where
 * expression. buildQuery collects the patterns from the flattened refinement tree. The
 * five-argument buildWhereClause writes the where expression and calls itself for each
 * ComplexRefinement. The two methods split the special fields by the same test: a refinement that
 * counts as case sensitive becomes a pattern in buildQuery and is skipped in the where clause. A
 * case-insensitive one is left out of the patterns and written as an SMATCH or NSMATCH term. An
 * attribute refinement counts as case sensitive unless it is a CaseSensitiveAttributeRefinement
 * reporting false.
 */
package com.calnera.search;

import matrix.util.StringUtils;
import com.calnera.search.index.Config;

import matrix.db.Context;
import matrix.db.Query;

/**
 * The <code>CaseSensitiveMatrixSearch</code> class extends MatrixSearch to
 * provide a mechanism for conducting case sensitive index searches.
 */
public class CaseSensitiveMatrixSearch extends MatrixSearch
{
	/**
	 * Builds a Query object representing the provided refinements that is to be
	 * passed into MQL in order to search the index.
	 * 
	 * @param context
	 *            The logged in user's context.
	 * @param refinements
	 *            The refinements to use in the search.
	 * @return A Query object that can be used by MQL for the actual index
	 *         search.
	 * @exception Exception
	 *                If unable to build query correctly.
	 */
	@Override
    protected Query buildQuery(Context context, SearchRefinement[]refinements)
    	throws Exception
    {
        // getConfig caches the Config on the instance, so later calls in the same search reuse the
        // same object.
        Config config = getConfig(context);
        
        // Each buffer collects comma-separated values for one query pattern; a buffer still empty
        // at the end becomes the "*" pattern.
        StringBuffer types = new StringBuffer();
        StringBuffer names = new StringBuffer();
        StringBuffer revisions = new StringBuffer();
        StringBuffer vaults = new StringBuffer();
        StringBuffer owners = new StringBuffer();
        
        // build where clause from incl refinements
        String where = "";
        // The where clause is built with the top-level refinements joined by AND; nested groups
        // keep their own operator inside that call.
        String whereClause = buildWhereClause(context, "", refinements, " AND ");
        // addQuery on an empty where simply returns the new clause, so no leading " AND " appears.
        if (whereClause != null && whereClause.length() > 0) 
        {
            where = addQuery(where, whereClause, " AND ");
        }

        // add aux refinements
        SearchRefinement[] flattenedRefinements = flattenRefinements(refinements);
        // flattenRefinements replaces every ComplexRefinement by its leaves, so pattern values are
        // gathered from nested groups whatever their AND/OR operator.
        if (flattenedRefinements != null) 
        {
            int idx = 0;
            for (int ii=0; ii < flattenedRefinements.length; ii++) 
            {
                if (flattenedRefinements[ii] instanceof AttributeRefinement) 
                {
                    AttributeRefinement refinement = 
                        (AttributeRefinement)flattenedRefinements[ii];
                    // Refinements whose name is not an indexed business object field contribute
                    // nothing to the patterns.
                    Config.Field field = config.indexedBOField(refinement.getName());
                    if (field == null) 
                    {
                        continue;
                    }
                    String fieldValue = refinement.getValue();
                    // The field's selectable, not the refinement name, decides which pattern a
                    // value goes to, compared without regard to case.
                    String fieldName = field.selectable;   

                    // Plain AttributeRefinements count as case sensitive here, so their
                    // special-field values always become patterns.
                    boolean caseSensitive = true;
                    if (refinement instanceof CaseSensitiveAttributeRefinement)
                    {
                    	caseSensitive = ((CaseSensitiveAttributeRefinement) refinement)
                    			.isCaseSensitive();
                    }
                    
                    // Case-insensitive values are skipped here because buildWhereClause writes
                    // them as SMATCH or NSMATCH terms instead.
                    if (caseSensitive)
                    {
                    	// collect comma separated patterns for the query
	                    if (fieldName.equalsIgnoreCase("owner")) 
	                    {
	                        // Values accumulate with a comma only between entries, for example
	                        // owner refinements "A" then "B" give "A,B".
	                        owners
	                            .append(owners.length() > 0 ? ",": "")
	                            .append(fieldValue);
	                    } 
	                    else if (fieldName.equalsIgnoreCase("type")) 
	                    {
	                        types
	                            .append(types.length() > 0 ? ",": "")
	                            .append(fieldValue);
	                    } 
	                    else if (fieldName.equalsIgnoreCase("name")) 
	                    {
	                        names
	                            .append(names.length() > 0 ? ",": "")
	                            .append(fieldValue);
	                    } 
	                    else if (fieldName.equalsIgnoreCase("revision")) 
	                    {
	                        revisions
	                            .append(revisions.length() > 0 ? ",": "")
	                            .append(fieldValue);
	                    } 
	                    else if (fieldName.equalsIgnoreCase("vault")) 
	                    {
	                        vaults
	                            .append(vaults.length() > 0 ? ",": "")
	                            .append(fieldValue);
	                    }
                    }
                } 
                else if (flattenedRefinements[ii] instanceof TaxonomyRefinement) 
                {
                    // Only included taxonomy refinements on the TYPES taxonomy add type patterns;
                    // excluded ones become type.kindof terms in the where clause.
                    TaxonomyRefinement refinement = (TaxonomyRefinement) flattenedRefinements[ii];
                    if (refinement.isIncluded()) 
                    {
                        Config.Field field = config.indexedTaxonomyField(refinement.getName());
                        if (field == null
                            || (!field.name.equalsIgnoreCase("TYPES")))
                        {
                            continue;
                        }
                        // Taxonomy values share the types buffer with type attribute refinements,
                        // so both end up in one comma-separated type pattern.
                        types.append(types.length() > 0 ? ",": "").append(refinement.getValue());
                    }
                }
            }
            
            // now check if any vaults were specified that are not valid and
            // eliminate them
            vaults = validateVaults(context, config, vaults);
        }
        // build the query
        Query bosQuery = new Query();
        // An empty buffer yields "*", which leaves that part of the query unrestricted.
        bosQuery.setBusinessObjectType(types.length() > 0 ? types.toString() : "*");
        bosQuery.setBusinessObjectName(names.length() > 0 ? names.toString() : "*");
        bosQuery.setBusinessObjectRevision(revisions.length() > 0 ? revisions.toString() : "*");
        bosQuery.setOwnerPattern(owners.length() > 0 ? owners.toString() : "*");
        bosQuery.setVaultPattern(vaults.length() > 0 ? vaults.toString() : "*");
        bosQuery.setWhereExpression(where);
        bosQuery.setObjectLimit((short) getFindLimit());
        bosQuery.setExpandType(true);
        
        return bosQuery;
    }

	/**
	 * Appends to whereClause the clauses for refinements joined by logicalOp and returns the
	 * result; with null refinements whereClause comes back unchanged. Clauses gather in a local
	 * buffer in order: policy restriction, include-reference clause, then one clause per
	 * refinement. The policy restriction is added only when isComplexRefinement is false, so
	 * nested groups do not repeat it. Operators outside the four codes match no switch case and
	 * add nothing.
	 */
	@Override
	protected String buildWhereClause(Context context, String whereClause,
			SearchRefinement[] refinements, String logicalOp, boolean isComplexRefinement) 
	throws Exception 
	{
		// Operator codes as compared against AttributeRefinement.getOperator().
		final int OPERATOR_EQUAL = 0;
		final int OPERATOR_NOT_EQUAL = 1;
		final int OPERATOR_GREATER_THAN = 2;
		final int OPERATOR_LESS_THAN = 3;
        
        SearchRefinement refinement = null;
        String matchName = null;
        String matchValue = null;
        boolean caseSensitiveField = false;
        boolean indexedExpression = false;
        boolean descriptionField = false;
        Config config = getConfig(context);
        // Collects this call's clauses; it is joined to whereClause only at the very end.
        String buffer = "";
        
        // restrict the search to the policies of the searched types
        if (config.indexedBOField("policy") != null && !isComplexRefinement) 
        { 
            // Policies are derived from the types in the whole flattened tree, not only this
            // level.
            SearchRefinement[] flattenedRefinements = flattenRefinements(refinements);
            String types = getTypes(context, config, flattenedRefinements);
            String policies = getPolicies(context, config, types, flattenedRefinements);
            if (policies != null && policies.length() > 0) 
            {
                // build sublist of distinct policies
                String[] elements = StringUtils.split(policies, ",");
                String policyBuffer = "";
                String lastPolicy = "";
                // Only adjacent duplicates are dropped, compared without case, so "A,a,B,A" yields
                // three terms: A, B and A.
                for (int ii = 0; ii < elements.length ; ii++) 
                {
                    if (lastPolicy.equalsIgnoreCase(elements[ii])) 
                    { // skip dups
                        continue;
                    }
                    // Single quotes in the policy name are escaped so the value cannot end the
                    // const literal early; policies are ORed together.
                    policyBuffer = addQuery(policyBuffer, "policy EQ const '" + escape(elements[ii], "\'") + "'", " OR ");
                    lastPolicy = elements[ii];
                }
                // Parentheses keep the OR list intact when buffer is joined with AND.
                buffer = addQuery(buffer, "(" + policyBuffer + ")", logicalOp);
            }
        }
        if (refinements != null) 
        {
            // A non-empty include-reference clause is added before any per-refinement clause.
            String includeReferenceWhereClause = buildIncludeReferenceWhere(refinements);
            if (includeReferenceWhereClause != null && includeReferenceWhereClause.length() > 0) 
            {
                buffer = addQuery(buffer, includeReferenceWhereClause, logicalOp);
            }
            for (int ii = 0; ii < refinements.length; ii++) 
            {
                refinement = refinements[ii];
                if (refinement instanceof AttributeRefinement) 
                {
                    AttributeRefinement attrRefinement = (AttributeRefinement) refinement;
                    Config.Field field = config.indexedBOField(attrRefinement.getName());
                    String fieldValue = attrRefinement.getValue();
                    if (field == null || field.selectable.equalsIgnoreCase("policy")) 
                    { // skip policy refinements since
                      // they are handled above
                        continue;
                    }
                    String fieldName = field.selectable;
                    boolean caseSensitive = true;
                    if (attrRefinement instanceof CaseSensitiveAttributeRefinement)
                    {
                    	caseSensitive = ((CaseSensitiveAttributeRefinement)attrRefinement)
                    		.isCaseSensitive();
                    }
                    
                    if (fieldName.equalsIgnoreCase("owner")
                        || fieldName.equalsIgnoreCase("type")
                        || fieldName.equalsIgnoreCase("name")
                        || fieldName.equalsIgnoreCase("revision")
                        || fieldName.equalsIgnoreCase("vault"))
                    {
                    	// special fields: case sensitive values are set as query
                    	// patterns in buildQuery, the others go into the where clause
                    	if (caseSensitive)
                    	{
                    		continue;
                    	}
                    	else if (fieldName.equalsIgnoreCase("vault")) 
                    	{ // see if vaults are valid
                            // Only this refinement's own vault list is validated; if none survive,
                            // fieldValue is empty and no clause is added.
                            StringBuffer vaults = validateVaults(context, config, new StringBuffer(fieldValue));
                    		fieldValue = vaults.toString();
                    	}
                    	if (fieldValue.length() > 0)
                    	{
                    		// if vaults were specified, put what is left over
                    		// into a query
		                    switch ( attrRefinement.getOperator() )
		                    {
		                    	// most of the operations are not supported for
		                    	// these fields, except for exact matching
		                    	case OPERATOR_EQUAL:
		                		// EQUAL ORs SMATCH terms and NOT_EQUAL ANDs NSMATCH terms, for
		                		// example name "a,b" with EQUAL gives (name SMATCH const 'a' OR
		                		// name SMATCH const 'b').
		                		case OPERATOR_NOT_EQUAL:
		                			{
			                    		String splitElements = "";
			                    		String[] splitValues = StringUtils.split(fieldValue, ",");
				                		boolean exactMatch = 
				                			(attrRefinement.getOperator() == OPERATOR_EQUAL);
					                	for (int jj = 0; jj < splitValues.length; jj++)
					                	{
					                		splitElements = addQuery(splitElements, 
					                				fieldName + ((exactMatch)?" SMATCH const '":" NSMATCH const '") + 
					                				escape(splitValues[jj], "\'") + "'",
											(exactMatch)?" OR ":" AND ");
					                	}
						                buffer = addQuery(buffer, "(" + splitElements + ")", logicalOp);
		                			}
		                			break;
		                		// Range comparisons on these fields abort the whole where clause
		                		// build with an exception.
		                		case OPERATOR_GREATER_THAN:
		                			throw new Exception("Illegal field type for greater than operator " + attrRefinement);
		                		case OPERATOR_LESS_THAN:
		                			throw new Exception("Illegal field type for less than operator " + attrRefinement);
		                		}
	                		}
                        // Special fields never reach the general path below, whether or not a
                        // clause was added.
                        continue;
                    }
                    
                    // only refinements explicitly marked case sensitive use the MATCH operators here
                    caseSensitiveField = (attrRefinement instanceof CaseSensitiveAttributeRefinement) && caseSensitive;
                    
                    // Description fields use the LONG match operators and are never split on
                    // commas.
                    descriptionField = field.selectable.equalsIgnoreCase("description");
                    matchValue = fieldValue;

                    // support wildcard patterns
                    if ("*".equals(matchValue)) 
                    {
                        matchValue = "**";
                    }

                    // determine the type category of the field
                    boolean isNumeric = ((field.type == Config.PARAMETRIC_NUM) || (field.type == Config.NUM));
                    boolean isDate = ((field.type == Config.PARAMETRIC_DATE) || (field.type == Config.DATE));
                    
                    // program[] and execute[] expressions are searched through MATRIXSEARCH
                    indexedExpression = fieldName.toLowerCase().startsWith("program[") || 
                        				fieldName.toLowerCase().startsWith("execute[");

                    if (indexedExpression) 
                    {
                        int idx = fieldName.indexOf(']');
                        if (idx != -1) 
                        {
                            // The first ']' is replaced, for example program[foo] becomes
                            // program[foo MATRIXSEARCH].
                            fieldName = fieldName.substring(0, idx) + " MATRIXSEARCH]";
                        }
                    }

                    switch (attrRefinement.getOperator()) 
                    {
                        case OPERATOR_EQUAL : 
                        {
                            if (descriptionField)
                            {
                            	// Only an explicit CaseSensitiveAttributeRefinement marked
                            	// sensitive gets MATCHLONG; a plain AttributeRefinement falls
                            	// through to SMATCHLONG.
                            	buffer = addQuery(buffer, fieldName + 
                            		((caseSensitiveField)?" MATCHLONG const '":" SMATCHLONG const '") + escape(matchValue, "\'") + "'", logicalOp);
                            }
                            else if (!isNumeric && !isDate) 
                            {
                            	// match each of the comma separated values; indexed expressions
                            	// are matched against a '|' separated list
                                if (indexedExpression) 
                                {
                                	String splitElements = "";
                                	String[] splitValues = StringUtils.split(matchValue, ",");
                                	for (int jj = 0; jj < splitValues.length; jj++)
                                	{
                                		// Each comma-separated value is tested against the '|'
                                		// separated list the expression returns. For example "x,y"
                                		// on program[p] gives (const 'x' SMATCHLIST program[p
                                		// MATRIXSEARCH] '|' OR const 'y' SMATCHLIST program[p
                                		// MATRIXSEARCH] '|').
                                		splitElements = addQuery(splitElements, 
                                				"const '" + escape(splitValues[jj], "\'") + (caseSensitiveField?"' MATCHLIST ":"' SMATCHLIST ") + 
                                				fieldName + " '|'",
									" OR ");
                                	}
	                            	buffer = addQuery(buffer, "(" + splitElements + ")", logicalOp);
                                }
                                else 
                                {
                                	String splitElements = "";
	                                String[] splitValues = StringUtils.split(matchValue, ",");
                                	for (int jj = 0; jj < splitValues.length; jj++)
                                	{
                                		// Any one of the comma-separated values may match, so the
                                		// terms are ORed.
                                		splitElements = addQuery(splitElements, 
                                				fieldName + ((caseSensitiveField)?" MATCH const '":" SMATCH const '") + escape(splitValues[jj], "\'") + "'",
									" OR ");
                                	}
	                            	buffer = addQuery(buffer, "(" + splitElements + ")", logicalOp);
                                }
                            } 
                            else 
                            { // quote value
                                // The value is quoted without const, so the comparison follows the
                                // field's numeric or date type.
                                buffer = addQuery(buffer, fieldName + " EQ '" + escape(matchValue, "\'") + "'", logicalOp);
                            }
                        }
                            break;
                        case OPERATOR_NOT_EQUAL : 
                        {
                            if (descriptionField) 
                            {
                                buffer = addQuery(buffer, fieldName + ((caseSensitiveField)?" NMATCHLONG const '" 
                                		: " NSMATCHLONG const '") + escape(matchValue, "\'") + "'", logicalOp);
                            } 
                            else if (!isNumeric && !isDate) 
                            {
                                if (indexedExpression) 
                                {
                                	// The whole value is negated as one list term; commas are not
                                	// split here, unlike the EQUAL case.
                                	buffer = addQuery(buffer, 
                                			"NOT const '" + escape(matchValue, "\'") + (caseSensitiveField?"' MATCHLIST ":"' SMATCHLIST ") + 
                                			fieldName + " '|'",
                                    logicalOp);
                                }
                                else 
                                {
                                	// Terms are ANDed so that none of the comma-separated values
                                	// may match.
                                	String splitElements = "";
	                                String[] splitValues = StringUtils.split(matchValue, ",");
	                                for (int jj = 0; jj < splitValues.length; jj++)
	                                {
	                                	splitElements = addQuery(splitElements, 
	                                			fieldName + ((caseSensitiveField)?" NMATCH const '":" NSMATCH const '") + escape(splitValues[jj], "\'") + "'",
										" AND ");
	                                }
                            	buffer = addQuery(buffer, "(" + splitElements + ")", logicalOp);
                                }
                            } 
                            else 
                            { // quote value
                                buffer = addQuery(buffer, fieldName + " NEQ '" + escape(matchValue, "\'") + "'", logicalOp);
                            }
                        }
                            break;
                        case OPERATOR_GREATER_THAN :
                            if (isNumeric || isDate) 
                            {
                                // Only numeric and date fields accept ordering comparisons; any
                                // other type throws.
                                buffer = addQuery(buffer, fieldName + " GT '" + escape(matchValue, "\'") + "'", logicalOp);
                            } 
                            else 
                            {
                                throw new Exception("Illegal field type for less than operator");
                            }
                            break;
                        case OPERATOR_LESS_THAN :
                            if (isNumeric || isDate)
                            {
                                buffer = addQuery(buffer, fieldName + " LT '" + escape(matchValue, "\'") + "'", logicalOp);
                            } 
                            else 
                            {
                                throw new Exception("Illegal field type for less than operator");
                            }
                            break;
                    }
                } 
                else if (refinements[ii] instanceof TaxonomyRefinement) 
                {
                    TaxonomyRefinement taxonomyRefinement = (TaxonomyRefinement) refinements[ii];
                    if (!taxonomyRefinement.isIncluded()) 
                    {
                        Config.Field field = config.indexedTaxonomyField(taxonomyRefinement.getName());
                        if (field == null || (!field.name.equalsIgnoreCase("TYPES")))
                        {
                            continue;
                        }
                        // The value is escaped for single quotes and then for ']', so it cannot
                        // close the kindof bracket early.
                        buffer = addQuery(buffer, "type.kindof[" + escape(escape(taxonomyRefinement.getValue(), "\'"), "]") + "]==FALSE", logicalOp);
                    }
                } 
                else if (refinements[ii] instanceof ComplexRefinement) 
                {
                    ComplexRefinement complexRefinement = (ComplexRefinement)refinements[ii];
                	// The group is built from an empty prefix with its own operator, and
                	// isComplexRefinement is true so policies are not added again.
                	String complexBuf = buildWhereClause(
							context,
							"",
							complexRefinement.getRefinements(),
							(complexRefinement.getLogicalOperator() == ComplexRefinement.LOGICAL_OPERATOR_AND)?" AND ":" OR ",
							true);
									
					if (complexBuf != null && complexBuf.length() > 0) 
					{
						// Parentheses keep a nested OR group from mixing with the outer operator.
						buffer = addQuery(buffer, "(" + complexBuf + ")", logicalOp);
					}
                }
            }
            // The collected clauses are appended to the caller's whereClause with the same
            // logicalOp.
            whereClause = addQuery(whereClause, buffer, logicalOp);
        }
        return whereClause;
	}
}
