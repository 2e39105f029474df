package com.calnera.search;

import com.calnera.search.index.Config;
import com.calnera.search.index.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import matrix.db.Context;
import matrix.util.StringList;

/**
 * The <code>Search</code> class represents an abstract interface for executing
 * a search of the index based on the provided criteria specified by 
 * <code>SearchRefinement</code> objects.
 */
public abstract class Search 
{	 
    /** Default number of maximum records to return per page. */
    private int _pageSize = 20; 
    
    /** Logger to use for logging facilities. */
    private Logger _logger = null;
    
    /** Index configuration. */
    private Config _config = null;
    
    /** Cache of field names by type. */
    private static HashMap _fieldsByTypeMap = new HashMap();
    
	/** Cache of Sort Field names */
    private static String[] _sortFieldNames = null;
    
    /**
     * Constructs a <code>SearchResult</code> object that contains the the total
     * number of unique records (total count) based on the provided refinement
     * criteria and a set of <code>SearchRecord</code> objects representing the
     * objects constrained by the refinements.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @param pageNumber The page number to retrieve the records for (zero based).
     * @return The search results containing the total count and records for
     * 			the requested page.
     * @exception Exception If unable to build search correctly.
     */
    public abstract SearchResult search(Context context, SearchRefinement[] refinements, int pageNumber) 
    	throws Exception;
    
    /**
     * Retrieves the distribution information for the attributes of all types in
     * the system after applying the refinements.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @return The distribution information for attributes for all types.
     * @exception Exception If unable to complete successfully.
     */
    public abstract AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements) throws Exception;
    
   	/**
     * Retrieves the distribution information for the attributes of all types in
     * the system after applying the refinements and returns record counts for that
     * dimension if specified.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @param includeRecordCounts Flag indicating if the record counts are
     * 			to be returned.
     * @return The distribution information for attributes for all types.
     * @exception Exception If unable to complete successfully.
     */
    public abstract AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, boolean includeRecordCounts) throws Exception;

    
    /**
     * Retrieves the distribution information for attributes based on the specified
     * types after applying the specified refinements and returns record counts 
     * for that dimension if specified.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @param typeNames String array of type names to be used.
     * @param includeRecordCounts Flag indicating if the record counts are
     * 			to be returned.
     * @return The distribution information for attributes of the specified type.
     * @exception Exception If unable to complete successfully.
     */
    public abstract AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, String[] typeNames, boolean includeRecordCounts) throws Exception;

    /**
     * Retrieves the distribution information for the attributes of specified
     * types and attributes contained therein after applying the refinements and 
     * returns record counts for that dimension if specified.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @param typeNames String array of type names to be used.
     * @param attributeNames String array of attribute names to be used.
     * @param includeRecordCounts Flag indicating if the record counts are
     * 			to be returned.
     * @return The distribution information for attributes for the specified types.
     * @exception Exception If unable to complete successfully.
     */
    public abstract AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, String[] typeNames, String[] attributeNames, boolean includeRecordCounts) throws Exception;

    /**
     * Retrieves the names of all taxonomies defined in the system.
     * 
     * @param context The logged in user's context.
     * @return Array of taxonomy names.
     * @exception Exception If unable to complete successfully.
     */
    public String[] getTaxonomyNames(Context context) throws Exception 
    {
    	// Starts as an empty array so callers get a zero-length result, never null, when no
    	// taxonomies are configured.
    	String[] names = new String[0];
        Config.Taxonomy[] taxonomies = Config.getInstance(context).taxonomies();
        if (taxonomies != null && taxonomies.length > 0) 
        {
        	names = new String[taxonomies.length];
            for (int ii=0; ii < taxonomies.length; ii++) 
            {
            	Config.Taxonomy t = taxonomies[ii];
                // Names keep the configuration's order; position ii here matches position ii in
                // the taxonomies array.
                names[ii] = t.name;
            }
        }
        return names;
    }
    
    /**
     * Retrieves the structural taxonomies defined in the index after applying
     * the refinements.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @param includeRecordCounts Flag indicating if the record counts are
     * 			to be returned.
     * @return Structural taxonomies defined in the index after applying
     * 			the refinements.
     * @exception Exception If unable to complete successfully.
     */
    public abstract Taxonomy[] getTaxonomies(Context context, SearchRefinement[] refinements, boolean includeRecordCounts) throws Exception;

    /**
     * Retrieves the distribution information for a structural taxonomy after 
     * applying the refinements.
     * 
     * @param context The logged in user's context.
     * @param refinements The refinements to use in the search.
     * @param taxonomyName String name of the structural taxonomy to use.
     * @return The distribution information for a structural taxonomy.
     * @exception Exception If unable to complete successfully.
     */
    public abstract TaxonomyDimension[] getTaxonomyDimensions(Context context, SearchRefinement[] refinements, String taxonomyName) throws Exception;
    
    /**
     * Returns current status of the the applicaton.
     * 
     * @param context The logged in user's context.
     * @return The status of the application.
     */
    public abstract boolean getStatus(Context context);

    /**
     * Sets the maximum number of record to display/get per page.
     * 
     * @param pageSize
     */
    public void setPageSize(int pageSize) 
    {
        // Stored without any check, so zero or negative values are kept as given.
        _pageSize = pageSize;
    }
    
    /**
     * Returns the maximum number of record to display/get per page.
     * 
     * @return The page size.
     */
    public int getPageSize() 
    {
        return _pageSize;
    }

    /**
     * Helper method to append delimited query expressions.
     * 
     * @param realQuery
     * @param subQuery
     * @param operator
     * @return The total query string.
     */
    protected String addQuery(String realQuery, String subQuery, String operator) 
    {
        String result;
        // A null, empty or "*" query is replaced by the subquery instead of being combined with
        // it. For example, addQuery("*", "a", " AND ") gives "a", while addQuery("x", "a", " AND
        // ") gives "x AND a". The operator is inserted verbatim, so the caller supplies any
        // spacing.
        if (realQuery == null || realQuery.length() == 0 || "*".equals(realQuery)) 
        {
            result = subQuery;
        } 
        else 
        {
            result = realQuery + operator + subQuery;
        }
        return result;
    }
        
    /**
     * Returns the set of distinct fields for a given type.  This information is
     * used to determine valid fields to query for specified types.
     * 
     * @param context The logged in user's context.
     * @param typeName Name of the type for which to retrieve the fields.
     * @return Array of field names.
     * @throws Exception If unable to complete successfully.
     */
    public static synchronized String[] getFieldNames(Context context, String typeName) 
    	throws Exception
    {
    	// The cache is static and shared by every instance and context. The first successful
    	// lookup for a type fixes its field names, and nothing here ever removes an entry.
    	String[] names = (String[]) _fieldsByTypeMap.get(typeName);
    	if (names == null)
    	{
	        names = new String[0];
	        Config config = Config.getInstance(context);
	        
	        // collect the type together with its parent and derived types
	        StringList types = new StringList();
	        // The list holds the type itself first, then its chain of parents, then the types
	        // stored as derived from it.
	        types.addElement(typeName);
	        
	        Map parentTypesMap = Config.getParentTypes(context);
	        if (parentTypesMap != null && parentTypesMap.containsKey(typeName))
	        {
		         String parent = (String) parentTypesMap.get(typeName);
		         // Follows parent links upward and stops only when a type has no parent entry in
		         // the map.
		         while (parent != null)
		         {
		         	types.addElement(parent);
			        parent = (String) parentTypesMap.get(parent);
		         }
	        }
	        
	        Map derivedTypesMap = Config.getDerivedTypes(context);
	        if (derivedTypesMap != null && derivedTypesMap.containsKey(typeName))
	        {
	        	// Only the set stored under typeName is added; the derived types of those entries
	        	// are not looked up here.
	        	Set children = (Set) derivedTypesMap.get(typeName);
	        	Iterator i = children.iterator();
	        	String text;
	        	while (i.hasNext())
	        	{
		         	text = (String) i.next();
		         	types.addElement(text);
	        	} 
	        }
	        
	        // get all the registered attributes for that type, excluding parametric fields
	        Config.IndexedVault[] iVaults = config.indexedVaults();
	        if (iVaults != null && iVaults.length > 0) 
	        {
	            HashSet fieldNames = new HashSet();
	            for (int ii = 0; ii < iVaults.length; ii++) 
	            {
	                Config.boIndexedType[] types1 = iVaults[ii].indexedBusinessObjectTypes();
	                if (types1 != null && types1.length > 0) 
	                {
	                    for (int ij = 0; ij < types1.length; ij++) 
	                    {
		                    // Several listed types can declare the same field; the HashSet keeps
		                    // each name once.
		                    for (int ik = 0; ik < types.size(); ik++) 
		                    {
		                        if (types1[ij].name.equals(types.elementAt(ik))) 
		                        {
		                            Config.Field[] fields = types1[ij].indexedFields();
		                            for (int ik2 = 0; ik2 < fields.length; ik2++) 
		                            {
		                                // Parametric fields are left out of the result.
		                                if (fields[ik2].parametric) 
		                                {
		                                    continue;
		                                }
	                                    fieldNames.add(fields[ik2].name);
		                            }
		                        }
		                    }
	                    }
	                }
	             }
	            // The names come out in HashSet iteration order, so the array is neither sorted
	            // nor guaranteed stable between runs.
	            if (fieldNames.size() > 0) 
	            {
	                Iterator it = fieldNames.iterator();
	                names = new String[fieldNames.size()];
	                int ik = 0;
	                while (it.hasNext()) 
	                {
	                    names[ik] = (String)it.next();
	                    ik++;
	                }
	            }
	        }
	        // An empty result is cached too, so a type with no indexed fields is not looked up
	        // again.
	        _fieldsByTypeMap.put(typeName, names);
    	}
        return names;
    }
    
    /**
     * Returns the set of distinct field which are sortable.  This information is
     * used to determine valid fields to sort on.
     * 
     * @param context The logged in user's context.
     * @return Array of sort field names.
     * @throws Exception If unable to complete successfully.
     */
    public static synchronized String[] getSortFieldNames(Context context) 
    	throws Exception
    {
    	// Computed once for all instances and contexts, then reused; the cached array is never
    	// reset here.
    	String[] names = _sortFieldNames;
    	if (names == null)
    	{
	        names = new String[0];
	        Config.IndexedVault[] iVaults = Config.getInstance(context).indexedVaults();
	        if (iVaults != null && iVaults.length > 0) 
	        {
	            HashSet fieldNames = new HashSet();
	            for (int ii = 0; ii < iVaults.length; ii++) 
	            {
	                // Unlike the indexed types above, the fields array is used without a null
	                // check.
	                Config.Field[] fields = iVaults[ii].indexedBOFields();
                    for (int ij = 0; ij < fields.length; ij++) 
                    {
                        // Names are collected across all vaults; a name marked sortable in any
                        // vault is included once.
                        if (fields[ij].sortable)
	            		{
	            			fieldNames.add(fields[ij].name);
	            		}
                    }
	            }
	            if (fieldNames.size() > 0) 
	            {
	                Iterator it = fieldNames.iterator();
	                names = new String[fieldNames.size()];
	                int ik = 0;
	                while (it.hasNext()) 
	                {
	                    names[ik] = (String)it.next();
	                    ik++;
	                }
	            }
	        }
	        _sortFieldNames = names;
    	}
        return names;
    }    
    /**
     * Returns the config object to use for this service.
     * 
     * @param context The logged in user's context.
     * @return The config object.
     * @throws Exception If unable to complete successfully.
     */
    protected Config getConfig(Context context) 
    	throws Exception 
    {
        // Loaded lazily per instance; the context matters only on the first call, and later calls
        // return the same object.
        if (_config == null) 
        {
            _config = Config.getInstance(context);
        }
        return _config;
    }
    
    /**
     * Returns the logger to use for logging facilities.
     * 
     * @param context The logged in user's context.
     * @return The Logger object.
     * @throws Exception If unable to complete successfully.
     */
    protected Logger getLogger(Context context) 
    	throws Exception 
    {
        if (_logger == null) 
        {
            // The logger is created from this instance's config, which is loaded first if needed.
            _logger = new Logger(context, getConfig(context));
        }
        return _logger;
    }
    
    /**
     * Checks if the specified string is part of the elements stored in
     * the array.
     * 
     * @param strings String array to search in.
     * @param element String to search for.
     * @return Flag indicating if the string is part of the array.
     */
    protected boolean contains(String[] strings, String element) 
    {
        boolean found = false;
        // A null array or a null element always yields false; a null entry in the array never
        // matches.
        if (strings != null && element != null)
        {
            for (int i=0 ; i<strings.length ; i++)
            {
                if (element.equals(strings[i]))
                {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }
    
    /**
     * Returns an expanded array of refinement objects from a given array of
     * possibly complex refinements.  Complex refinements are replaced by their
     * contained refinements.
     * 
     * @param refinements The refinement criteria to use for search.
     * @return All the leaf refinement objects in the refinement tree.
     */
    protected SearchRefinement[] flattenRefinements(SearchRefinement[] refinements) 
    {
        ArrayList flattened = new ArrayList();
        // The refinements array must not be null. Nested complex refinements are expanded depth
        // first and keep their order. For example, [A, Complex[B, Complex[C]], D] becomes [A, B,
        // C, D]. The complex refinements themselves are not included in the result.
        for (int i=0; i<refinements.length; i++) 
        {
        	if (refinements[i] instanceof ComplexRefinement)
        	{
	            SearchRefinement[] sublistRefinements = 
	            	flattenRefinements(((ComplexRefinement)refinements[i]).getRefinements());
	            for (int j=0; j<sublistRefinements.length; j++) 
	            {
                    flattened.add(sublistRefinements[j]);
	            }
        	}
        	else
        	{
                // Null entries are not complex refinements, so they are copied through as null.
                flattened.add(refinements[i]);
        	}
        }
        // Passing a typed array makes the result a SearchRefinement[] rather than an Object[].
        return ((SearchRefinement[])flattened.toArray(new SearchRefinement[flattened.size()]));
    }
}
