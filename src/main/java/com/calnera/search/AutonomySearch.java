/*
 * Runs full-text, parametric and taxonomy searches against an ACI search server and turns the
 * replies into SearchResult, AttributeDimension and Taxonomy objects. Each request starts from
 * search refinements: initRequest first adds an access refinement built from the user's groups and
 * roles, then the text, field, reference and sort builders turn the refinements into ACI
 * parameters, while initRefinements builds a lighter Restriction for GetTagValues calls.
 * executeRequest sends these actions by POST over a connection from AutonomyUtils and logs them
 * when the Logger allows. Query hits are checked again against the object database by reading each
 * object's current state, and hits reported as denied are dropped. A taxonomy hierarchy cache and
 * a category-level table are static, shared by all instances under their own locks, and the cache
 * is rebuilt when the index id stored in a vault property changes.
 */
package com.calnera.search;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciConnection;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.ActionParameter;
import matrix.util.StringUtils;
import com.calnera.search.index.Config;
import com.calnera.search.index.Logger;
import com.calnera.search.index.impl.IndexingUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectWithSelectItr;
import matrix.db.BusinessObjectWithSelectList;
import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.SelectList;
import matrix.util.StringList;

/**
 * Search implementation whose four instance fields are server host, port, database name and an
 * optional language override; the caches it uses are static.
 */
public class AutonomySearch
  extends Search
{
  /**
   * Host, port and database come from a constructor; _database also feeds DatabaseMatch and the
   * name of the taxonomy loaded into the hierarchy cache.
   */
  private String _server = null;
  private int _port = 0;
  private String _database = null;
  /**
   * Language override from setLanguage; null until set, and only consulted when the configured
   * default language is englishUTF8.
   */
  private String _lang = null;
  
  /**
   * Names for the taxonomy root and the access fields; the request builders below write the same
   * strings inline.
   */
  public static final String TAXONOMY_ROOT = "EnoviaTaxonomies";
  public static final String ACCESS_FIELD = "ACCESS";
  public static final String FILTEREDACCESS_FIELD = "FILTEREDACCESS";
  public static final String ACCESSREFINEMENT_FIELD = "ACCESSREFINEMENT";
  
  /**
   * Reads host, port and database from the shared Config; any failure loading it propagates to the
   * caller.
   */
  public AutonomySearch(Context context)
    throws Exception
  {
    Config config = getConfig(context);
    
    _server = config.acihost;
    _port = config.aciport;
    _database = config.dbname;
  }
  
  /**
   * Builds a client for an explicit server without touching Config here, though most requests
   * still read Config through the context.
   */
  public AutonomySearch(String serveraddress, int port, String databasename)
  {
    _server = serveraddress;
    _port = port;
    _database = databasename;
  }
  
  public String getServer()
  {
    return _server;
  }
  
  public int getPort()
  {
    return _port;
  }
  
  public String getDatabase()
  {
    return _database;
  }
  
  /**
   * Chooses the LanguageType value: a configured default other than englishUTF8 (any case) wins
   * outright; otherwise the setLanguage override, then a mapping of the context locale, then the
   * default itself. Example: default englishUTF8, no override and locale ja give japaneseUTF8;
   * locale de falls through to englishUTF8.
   */
  public String getLanguage(Context context)
    throws Exception
  {
    String language = getConfig(context).defaultlang;
    if (!language.equalsIgnoreCase("englishUTF8")) {
      return language;
    }
    if (_lang != null) {
      return _lang;
    }
    String localeLanguage = parseLocale(context.getLocale());
    if (localeLanguage != null) {
      return localeLanguage;
    }
    return language;
  }
  
  public void setLanguage(Locale locale)
  {
    _lang = parseLocale(locale);
  }
  
  /**
   * Maps only the Japanese, Korean, Chinese and Thai language codes to their UTF-8 language types
   * and returns null for every other locale, which callers treat as no match.
   */
  private String parseLocale(Locale locale)
  {
    String language = locale.getLanguage();
    if ("ja".equals(language)) {
      return "japaneseUTF8";
    }
    if ("ko".equals(language)) {
      return "koreanUTF8";
    }
    if ("zh".equals(language)) {
      return "chineseUTF8";
    }
    if ("th".equals(language)) {
      return "thaiUTF8";
    }
    return null;
  }
  
  /**
   * Defaults includeSummary to false, so hits carry no context summary.
   */
  @Override
  public SearchResult search(Context context, SearchRefinement[] refinements, int pageoffset)
    throws Exception
  {
    return search(context, refinements, pageoffset, false);
  }
  
  /**
   * Sends one Query action for the page at pageoffset; the base parameters set here are cloned so
   * the paged call adds Start and MaxResults to its own list. A NoMoreRecordsException from a page
   * past the end is swallowed, leaving an empty SearchResult.
   */
  public SearchResult search(Context context, SearchRefinement[] refinements, int pageoffset, boolean includeSummary)
    throws Exception
  {
    SearchResult result = new SearchResult();
    
    ArrayList srList = new ArrayList();
    
    int index = 0;
    
    AciAction action = new AciAction("Query");
    // initRequest adds the access refinement and all query parameters before the extra Query
    // options below.
    initRequest(context, action, refinements);
    // TotalResults makes the server report autn:totalhits, which the paged call parses; SpellCheck
    // lets it return autn:spelling, used when a page comes back empty.
    action.setParameter(new ActionParameter("TotalResults", true));
    action.setParameter(new ActionParameter("SpellCheck", true));
    if (includeSummary) {
      action.setParameter(new ActionParameter("Summary", "Context"));
    }
    // Prediction is switched off only when Config disables it; otherwise the server default
    // applies.
    if (!getConfig(context).predict) {
      action.setParameter(new ActionParameter("Predict", false));
    }
    try
    {
      srList.add(search(context, (ArrayList)action.getParameters().clone(), pageoffset));
    }
    catch (NoMoreRecordsException e) {}
    if (srList.size() > 0)
    {
      result = (SearchResult)srList.get(0);
      if (srList.size() > 1)
      {
        int start = pageoffset * getPageSize();
        int pos = 0;
        ArrayList recsList = new ArrayList();
        for (int i = 0; i < srList.size(); i++)
        {
          SearchRecord[] srs = ((SearchResult)srList.get(i)).getRecords();
          if (pos + srs.length > start)
          {
            for (index = 0; index < srs.length; index++)
            {
              if ((pos >= start) && 
                (recsList.size() < getPageSize())) {
                recsList.add(srs[index]);
              }
              pos++;
            }
          }
          else
          {
            pos += srs.length;
          }
        }
        result.setRecords((SearchRecord[])recsList.toArray(new SearchRecord[recsList.size()]));
      }
    }
    return result;
  }
  
  /**
   * Requests result positions start to end inclusive for one page and turns each autn:hit into a
   * SearchRecord. Example: page size 10 and pageoffset 2 give Start 21 and MaxResults 30.
   */
  private SearchResult search(Context context, ArrayList parameters, int pageoffset)
    throws Exception
  {
    SearchResult result = new SearchResult();
    int start = pageoffset * getPageSize() + 1;
    int end = start + getPageSize() - 1;
    
    AciAction action = new AciAction("Query");
    action.setParameters(parameters);
    action.setParameter(new ActionParameter("Start", start));
    action.setParameter(new ActionParameter("MaxResults", end));
    
    ArrayList records = new ArrayList();
    AciResponse response = executeRequest(context, action);
    if (checkResponse(response))
    {
      for (AciResponse hit = response.findFirstOccurrence("autn:hit"); hit != null; hit = hit.next("autn:hit"))
      {
        // Weight is parsed as a double and truncated to an int, so 87.6 becomes 87.
        Double weight = Double.valueOf(hit.getTagValue("autn:weight"));
        records.add(new SearchRecord(hit.getTagValue("autn:reference"), weight.intValue(), hit.getTagValue("autn:summary")));
      }
      // Hits are re-checked against the object database, but the total stays the server's
      // unfiltered autn:totalhits, so a page can hold fewer records than the page size.
      if (records.size() > 0) {
        records = checkForMatrixAccess(context, records);
      } else if (pageoffset > 0) {
        throw new NoMoreRecordsException("no more records");
      }
      result = new SearchResult(Integer.parseInt(response.getTagValue("autn:totalhits")), (SearchRecord[])records.toArray(new SearchRecord[records.size()]));
      // Records can also be empty here when every hit on the page was dropped by the access check,
      // which likewise offers the suggestion.
      if (records.size() == 0)
      {
        String auSpell = response.getTagValue("autn:spelling");
        if ((auSpell != null) && (auSpell.length() > 0))
        {
          Suggestion[] suggestionSet = new Suggestion[1];
          suggestionSet[0] = new Suggestion(auSpell);
          result.setSuggestions(suggestionSet);
        }
      }
    }
    else
    {
      // Failed replies become MatrixException; a reply naming no available engines is reported as
      // a query timeout, anything else carries the full response text.
      String auResponseTxt = response.toString();
      if (auResponseTxt.indexOf("No engines available") != -1) {
        throw new MatrixException("Query Timeout");
      }
      throw new MatrixException("There was a problem with the search <<" + auResponseTxt + ">>");
    }
    return result;
  }
  
  /**
   * Shorthand that counts values for all parametric fields with zeroDefault true.
   */
  @Override
  public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements)
    throws Exception
  {
    return getAttributeDimensions(context, refinements, true);
  }
  
  /**
   * Passes null for the included fields.
   */
  @Override
  public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, boolean zeroDefault)
    throws Exception
  {
    String[] emptyFields = null;
    return getAttributeDimensions(context, refinements, emptyFields, zeroDefault);
  }
  
  /**
   * Passes null parametric fields, which selects every PARAMETRIC_ field.
   */
  @Override
  public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, String[] includeFields, boolean zeroDefault)
    throws Exception
  {
    String[] emptyFields = null;
    return getAttributeDimensions(context, refinements, includeFields, emptyFields, zeroDefault);
  }
  
  /**
   * maxValues of -1 means Config.maxparvalues is used on the GetTagValues path.
   */
  @Override
  public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, String[] includeFields, String[] parametricFields, boolean zeroDefault)
    throws Exception
  {
    int maxValues = -1;
    return getAttributeDimensions(context, refinements, includeFields, parametricFields, zeroDefault, maxValues);
  }
  
  /**
   * Builds a FieldName list, asks the server for value counts and returns one AttributeDimension
   * per configured field in no set order. Named parametric fields are each written with a leading
   * comma, so two named fields give ',A,B' where A and B are their indexed names, instead of the
   * PARAMETRIC_* wildcard.
   */
  public AttributeDimension[] getAttributeDimensions(Context context, SearchRefinement[] refinements, String[] includeFields, String[] parametricFields, boolean zeroDefault, int maxValues)
    throws Exception
  {
    StringBuffer fields = new StringBuffer(1024);
    Config config;
    if ((parametricFields == null) || (parametricFields.length == 0))
    {
      fields.append("PARAMETRIC_*");
    }
    else
    {
      config = Config.getInstance(context);
      // Each named field must exist in Config and be parametric; either failure throws before any
      // request is sent.
      for (int i = 0; i < parametricFields.length; i++)
      {
        String fname = parametricFields[i];
        
        Config.Field field = config.indexedBOField(fname);
        if (field == null) {
          throw new Exception("AutonomySearch.getAttributeDimensions field <<" + fname + ">> not found in config");
        }
        if (!field.parametric) {
          throw new Exception("AutonomySearch.getAttributeDimensions field <<" + fname + ">> is not parametric");
        }
        fields.append(",");
        fields.append(field.indexedAs());
      }
    }
    // Include fields are appended after the parametric list without the parametric check.
    if ((includeFields != null) && (includeFields.length > 0))
    {
      config = Config.getInstance(context);
      for (int i = 0; i < includeFields.length; i++)
      {
        String fname = includeFields[i];
        Config.Field field = config.indexedBOField(fname);
        fields.append(",");
        fields.append(field.indexedAs());
      }
    }
    AttributeDimension[] adList = new AttributeDimension[0];
    
    HashMap adMap = new HashMap();
    // With zeroDefault the full query (text, field, access and reference parameters) limits the
    // documents counted by GetQueryTagValues; otherwise GetTagValues runs with only the
    // Restriction built by initRefinements.
    if (zeroDefault)
    {
      AciAction action = new AciAction("GetQueryTagValues");
      initRequest(context, action, refinements);
      action.setParameter(new ActionParameter("FieldName", fields.toString()));
      action.setParameter(new ActionParameter("DocumentCount", true));
      action.setParameter(new ActionParameter("FieldType", "Parametric"));
      
      adMap = getAttributeDimensionsInternal(context, action, adMap, zeroDefault);
    }
    else
    {
      config = Config.getInstance(context);
      
      AciAction action = new AciAction("GetTagValues");
      initRefinements(context, action, refinements);
      action.setParameter(new ActionParameter("FieldName", fields.toString()));
      // MaxValues is only sent with the PARAMETRIC_* wildcard; explicitly named fields get the
      // server default.
      if ((parametricFields == null) || (parametricFields.length == 0))
      {
        int mv = maxValues == -1 ? config.maxparvalues : maxValues;
        action.setParameter(new ActionParameter("MaxValues", mv));
      }
      // Errors on this path are swallowed; since adMap is filled in place, dimensions added before
      // a failure are still returned.
      try
      {
        adMap = getAttributeDimensionsInternal(context, action, adMap, zeroDefault);
      }
      catch (Exception e) {}
    }
    adList = (AttributeDimension[])adMap.values().toArray(new AttributeDimension[0]);
    
    return adList;
  }
  
  /**
   * Walks each autn:field in the reply, maps its tag name back to a Config field and collects its
   * autn:value entries with counts into adMap, keyed by the Config field name. Fields reporting
   * zero values, names Config rejects and non-parametric fields are skipped; a failed reply
   * throws.
   */
  private HashMap getAttributeDimensionsInternal(Context context, AciAction action, HashMap adMap, boolean zeroDefault)
    throws Exception
  {
    AttributeDimension ad = null;
    // The same reply layout is read for both GetQueryTagValues and GetTagValues.
    AciResponse response = executeRequest(context, action);
    if (checkResponse(response))
    {
      Config config = getConfig(context);
      AciResponse fieldResp = response.findFirstOccurrence("autn:field");
      while (fieldResp != null)
      {
        if ("0".equals(fieldResp.getTagValue("autn:number_of_values")))
        {
          fieldResp = fieldResp.next("autn:field");
        }
        else
        {
          ArrayList values = new ArrayList();
          String taggedName = fieldResp.getTagValue("autn:name");
          // The tag name may carry a path; only the part after the last slash is the indexed field
          // name, e.g. 'DOC/F' gives 'F'.
          int jointLoc = taggedName.lastIndexOf("/");
          String fname = taggedName.substring(jointLoc + 1);
          try
          {
            fname = config.field(fname);
          }
          catch (MatrixException me)
          {
            fieldResp = fieldResp.next("autn:field");
            continue;
          }
          
          Config.Field field = config.indexedBOField(fname);
          if (!field.parametric)
          {
            fieldResp = fieldResp.next("autn:field");
          }
          else
          {
            String sname = field.selectable;
            
            // Numeric, boolean and date types, in plain or parametric form, pick the matching
            // dimension type; every other type is treated as a string.
            int dtype = -1;
            if ((field.type == Config.NUM) || (field.type == Config.PARAMETRIC_NUM))
            {
              dtype = AttributeDimension.TYPE_NUMBER;
            }
            else if ((field.type == Config.BOOLEAN) || (field.type == Config.PARAMETRIC_BOOLEAN))
            {
              dtype = AttributeDimension.TYPE_BOOLEAN;
            }
            else if ((field.type == Config.DATE) || (field.type == Config.PARAMETRIC_DATE))
            {
              dtype = AttributeDimension.TYPE_DATE;
            }
            else
            {
              dtype = AttributeDimension.TYPE_STRING;
            }
            AciResponse valueResp = fieldResp.findFirstEnclosedOccurrence("autn:value");
            while (valueResp != null)
            {
              int count = -1;
              try
              {
                // An absent or non-numeric count attribute becomes 0 with zeroDefault and -1
                // without it.
                count = Integer.parseInt(valueResp.getAttribute("count"));
              }
              catch (Exception e)
              {
                count = zeroDefault ? 0 : -1;
              }
              
              values.add(new RecordCount(valueResp.getValue(), count));
              valueResp = valueResp.next("autn:value");
            }
            if (values.size() > 0)
            {
              // When the same field appears again in the reply, its new values are appended after
              // the existing counts instead of replacing them; e.g. 3 existing and 2 new counts
              // give an array of 5.
              ad = (AttributeDimension)adMap.get(fname);
              if (ad == null)
              {
                ad = new AttributeDimension(fname, dtype, sname, (RecordCount[])values.toArray(new RecordCount[values.size()]));
              }
              else
              {
                RecordCount[] rc = ad.getRecordCount();
                RecordCount[] trc = new RecordCount[rc.length + values.size()];
                System.arraycopy(rc, 0, trc, 0, rc.length);
                System.arraycopy((RecordCount[])values.toArray(new RecordCount[0]), 0, trc, rc.length, values.size());
                ad.setRecordCount(trc);
              }
              adMap.put(fname, ad);
            }
            fieldResp = fieldResp.next("autn:field");
          }
        }
      }
    }
    else
    {
      throw new Exception("There was a problem with the search <<" + response.toString() + ">>");
    }
    return adMap;
  }
  
  /**
   * Builds the Restriction parameter for GetTagValues requests from equality attribute refinements
   * on parametric fields and from taxonomy refinements, joined with '+'. Other refinement kinds
   * are ignored, and no Restriction is set when refinements is null.
   */
  private int initRefinements(Context context, AciAction action, SearchRefinement[] refinements)
    throws Exception
  {
    int type = -1;
    String andop = "+";
    Config config = getConfig(context);
    if (refinements != null)
    {
      String restriction = "";
      for (int i = 0; i < refinements.length; i++)
      {
        if ((refinements[i] instanceof AttributeRefinement))
        {
          AttributeRefinement refinement = (AttributeRefinement)refinements[i];
          if (refinement.getOperator() == AttributeRefinement.OPERATOR_EQUAL)
          {
            Config.Field field = config.indexedBOField(refinement.getName());
            if ((field != null) && (field.parametric))
            {
              String indexedfield = field.indexedAs();
              // Values are escaped for field text before they are placed inside the braces.
              String value = convertSpecialFieldTextCharacters(refinement.getValue());
              
              boolean range = (field.type == Config.PARAMETRIC_DATE) || (field.type == Config.DATE);
              if (range)
              {
                value = context.getInterface().convertServerTime(context.getSession(), value);
              }
              // date fields are not restricted here
              if ((!range) && (value.length() > 0))
              {
                // A value containing * or ? becomes a WILD clause, anything else a MATCH clause.
                if ((value.indexOf('*') != -1) || (value.indexOf('?') != -1)) {
                  restriction = addQuery(restriction, "WILD{" + value + "}:" + indexedfield, andop);
                } else {
                  // Only the exact lowercase words are upper-cased, so 'true' is sent as TRUE
                  // while 'True' passes through unchanged.
                  if (("true".equals(value)) || ("false".equals(value))) {
                    value = value.toUpperCase();
                  }
                  restriction = addQuery(restriction, "MATCH{" + value + "}:" + indexedfield, andop);
                }
              }
            }
          }
        }
        else if ((refinements[i] instanceof TaxonomyRefinement))
        {
          TaxonomyRefinement refinement = (TaxonomyRefinement)refinements[i];
          Config.Field field = config.indexedTaxonomyField(refinement.getName());
          if (field == null) {
            continue;
          }
          String indexedfield = field.indexedAs();
          String value = convertSpecialFieldTextCharacters(refinement.getValue());
          
          // keep only categories known to the server
          StringBuffer catvalues = new StringBuffer();
          // Each comma-separated category name is looked up through getCategoryDetails; names
          // cached as -1 are dropped, while a null lookup result keeps the name. Example: 'A, B'
          // with B unknown to the server leaves 'A'.
          StringTokenizer st = new StringTokenizer(value, ",");
          while (st.hasMoreTokens())
          {
            String catname = st.nextToken().trim();
            if (!"-1".equals(getCategoryDetails(context, catname)))
            {
              if (catvalues.length() > 0) {
                catvalues.append(",");
              }
              catvalues.append(catname);
            }
          }
          if (catvalues.length() > 0)
          {
            // One wildcard anywhere in the kept names turns the whole list into a WILD clause.
            if ((catvalues.indexOf("*") != -1) || (catvalues.indexOf("?") != -1)) {
              restriction = addQuery(restriction, "WILD{" + catvalues.toString() + "}:" + indexedfield, andop);
            } else {
              restriction = addQuery(restriction, "MATCH{" + catvalues.toString() + "}:" + indexedfield, andop);
            }
          }
        }
      }
      // The parameter is set even when restriction stays empty.
      ActionParameter param = new ActionParameter("Restriction", restriction);
      action.setParameter(param);
    }
    return type;
  }
  
  /**
   * Lazily creates the shared category table under its lock; the lookup path calls this before
   * reading the table.
   */
  private static void initCategoryDetails()
  {
    synchronized (_categorylock)
    {
      if (_categoryTable == null) {
        _categoryTable = new Hashtable();
      }
    }
  }
  
  /**
   * Replaces the table, so every category is looked up on the server again.
   */
  public static void resetCategoryDetails()
  {
    synchronized (_categorylock)
    {
      _categoryTable = new Hashtable();
    }
  }
  
  /**
   * Returns the cached level string, the -1 marker, or null when the name was never cached.
   */
  private static String getCategoryDetails(String taxonomy)
  {
    String details = null;
    synchronized (_categorylock)
    {
      details = (String)_categoryTable.get(taxonomy);
    }
    return details;
  }
  
  private static void putCategoryDetails(String taxonomy, String details)
  {
    synchronized (_categorylock)
    {
      _categoryTable.put(taxonomy, details);
    }
  }
  
  /**
   * Resolves a category name to its level, caching results across all instances. On a miss it runs
   * CategoryFind by name; no autn:id caches -1, otherwise CategoryGetDetails reads the level user
   * field and caches it. A failed reply or absent user fields return null without caching, so the
   * next call asks the server again.
   */
  private String getCategoryDetails(Context context, String taxonomy)
    throws Exception
  {
    initCategoryDetails();
    String details = getCategoryDetails(taxonomy);
    if (details == null)
    {
      AciAction action = new AciAction("CategoryFind");
      ActionParameter param = new ActionParameter("Name", taxonomy);
      action.setParameter(param);
      AciResponse response = executeRequest(context, action);
      if (checkResponse(response))
      {
        getConfig(context);
        String taxonomyId = response.getTagValue("autn:id");
        if (taxonomyId == null)
        {
          // unknown category, cached as "-1"
          details = "-1";
          
          putCategoryDetails(taxonomy, details);
        }
        else
        {
          action = new AciAction("CategoryGetDetails");
          param = new ActionParameter("Category", taxonomyId);
          action.setParameter(param);
          param = new ActionParameter("Fields", "level");
          action.setParameter(param);
          
          response = executeRequest(context, action);
          if (checkResponse(response))
          {
            response = response.findFirstOccurrence("autn:userfields");
            if (response != null)
            {
              details = response.getTagValue("autn:level");
              putCategoryDetails(taxonomy, details);
            }
          }
        }
      }
    }
    return details;
  }
  
  private StringList getTagValues(Context context, String fields)
    throws Exception
  {
    AciAction action = new AciAction("GetTagValues");
    ActionParameter param = new ActionParameter("FieldName", fields);
    action.setParameter(param);
    
    AciResponse response = executeRequest(context, action);
    if (checkResponse(response))
    {
      Config config = getConfig(context);
      
      AciResponse fieldResp = response.findFirstOccurrence("autn:field");
      StringList validRefs = new StringList();
      while (fieldResp != null)
      {
        String taggedName = fieldResp.getTagValue("autn:name");
        int jointLoc = taggedName.lastIndexOf("/");
        String fname = taggedName.substring(jointLoc + 1);
        try
        {
          fname = config.field(fname);
        }
        catch (MatrixException me)
        {
          try
          {
            fname = fname.substring(0, fname.length() - 1);
            fname = config.taxonomyFieldName(fname);
          }
          catch (MatrixException mex)
          {
            fieldResp = fieldResp.next("autn:field");
            continue;
          }
        }
        AciResponse valueResp = fieldResp.findFirstEnclosedOccurrence("autn:value");
        while (valueResp != null)
        {
          validRefs.add(valueResp.getValue());
          
          valueResp = valueResp.next("autn:value");
        }
        fieldResp = fieldResp.next("autn:field");
      }
      return validRefs;
    }
    throw new Exception("There was a problem with the search <<" + response.toString() + ">>");
  }
  
  /**
   * Uses zeroDefault true, so counts are taken under the full query.
   */
  public Taxonomy[] getTaxonomies(Context context, SearchRefinement[] refinements)
    throws Exception
  {
    return getTaxonomies(context, refinements, true);
  }
  
  /**
   * Always asks for dimensions along with the taxonomies.
   */
  @Override
  public Taxonomy[] getTaxonomies(Context context, SearchRefinement[] refinements, boolean zeroDefault)
    throws Exception
  {
    return getTaxonomies(context, refinements, true, zeroDefault);
  }
  
  /**
   * Builds the shared AutonomyCache from one CategoryGetHierDetails call with full expansion, on
   * the taxonomy named by the database, an underscore and the root name; later calls reuse it
   * until resetCache clears it.
   */
  private void initCache(Context context)
    throws Exception
  {
    synchronized (_cachelock)
    {
      if (null == _cache)
      {
        AciAction action = new AciAction("CategoryGetHierDetails");
        ActionParameter param = new ActionParameter("TaxonomyName", _database + "_" + "EnoviaTaxonomies");
        action.setParameter(param);
        param = new ActionParameter("Expand", "All");
        action.setParameter(param);
        
        AciResponse response = executeRequest(context, action);
        
        _cache = new AutonomyCache(response);
      }
    }
  }
  
  /**
   * Holding the lock across the index-id check and initialisation means a reset caused by a new
   * index id is followed by a rebuild before any caller sees the cache; the nested synchronized
   * blocks re-enter the same monitor.
   */
  private AutonomyCache getCache(Context context)
    throws Exception
  {
    synchronized (_cachelock)
    {
      getInxIdDelta(context);
      
      initCache(context);
      
      return _cache;
    }
  }
  
  /**
   * Clears the shared cache for all instances; the context argument is not used.
   */
  public static void resetCache(Context context)
  {
    synchronized (_cachelock)
    {
      _cache = null;
    }
  }
  
  /**
   * Returns an empty array when no taxonomy counts come back, without building or consulting the
   * hierarchy cache.
   */
  protected Taxonomy[] getTaxonomies(Context context, SearchRefinement[] refinements, boolean includeDimensions, boolean zeroDefault)
    throws Exception
  {
    Taxonomy[] taxList = new Taxonomy[0];
    
    HashMap taxMap = getTaxonomyCounts(context, refinements, zeroDefault);
    if ((taxMap != null) && (taxMap.size() > 0))
    {
      taxList = getCache(context).getTaxonomies(taxMap, includeDimensions);
    }
    return taxList;
  }
  
  // Resets the taxonomy cache when the index id has changed or is unknown
  protected void getInxIdDelta(Context context)
    throws MatrixException
  {
    // Example: with stored id 5, reading 5 keeps the cache, reading 6 stores 6 and resets it, and
    // -1 resets it on every call while the property has no id.
    int id = getIndexId(context);
    try
    {
      if (id == -1)
      {
        resetCache(context);
      }
      else
      {
        synchronized (_cachelock)
        {
          // A changed id is always remembered, but only a positive id resets the cache, so a
          // change to 0 keeps the current hierarchy.
          if (id != _inxId)
          {
            _inxId = id;
            if (id > 0) {
              resetCache(context);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      throw new MatrixException(e);
    }
  }
  
  // Reads the <ID> value of the SearchIndexStats property, -1 if absent
  protected int getIndexId(Context context)
    throws MatrixException
  {
    String STARTID = "<ID>";
    String ENDID = "</ID>";
    String result = "";
    int id = -1;
    try
    {
      // Takes the text between the first <ID> and the first </ID> in the command output; e.g.
      // '...<ID>42</ID>...' yields 42. A non-numeric value or a command failure surfaces as
      // MatrixException.
      result = IndexingUtils.runCommand(context, "list vault ADMINISTRATION select name property[SearchIndexStats].value dump '|';");
      if ((result.indexOf(STARTID) >= 0) && (result.indexOf(ENDID) >= 0))
      {
        String tempval = result.substring(result.indexOf(STARTID) + STARTID.length(), result.indexOf(ENDID));
        id = Integer.parseInt(tempval);
      }
    }
    catch (Exception e)
    {
      throw new MatrixException(e);
    }
    return id;
  }
  
  /**
   * Collects value counts for all TAXONOMY_ fields as a map from taxonomy field name to a map of
   * value to RecordCount. With zeroDefault the full query limits counting; otherwise GetTagValues
   * uses only the Restriction, caps values at Config.maxtaxvalues and drops values the refinements
   * exclude.
   */
  private HashMap getTaxonomyCounts(Context context, SearchRefinement[] refinements, boolean zeroDefault)
    throws Exception
  {
    HashMap taxMap = new HashMap();
    if (zeroDefault)
    {
      AciAction action = new AciAction("GetQueryTagValues");
      initRequest(context, action, refinements);
      action.setParameter(new ActionParameter("FieldName", "TAXONOMY_*"));
      action.setParameter(new ActionParameter("DocumentCount", true));
      action.setParameter(new ActionParameter("FieldType", "Parametric"));
      
      taxMap = getTaxonomyCountsInternal(context, action, taxMap, null, zeroDefault);
    }
    else
    {
      Config config = Config.getInstance(context);
      String[] fieldExcludes = getExcludedTaxonomyRefinementValues(refinements);
      
      AciAction action = new AciAction("GetTagValues");
      initRefinements(context, action, refinements);
      action.setParameter(new ActionParameter("FieldName", "TAXONOMY_*"));
      action.setParameter(new ActionParameter("MaxValues", config.maxtaxvalues));
      // Errors here are swallowed and whatever taxMap already holds is returned.
      try
      {
        taxMap = getTaxonomyCountsInternal(context, action, taxMap, fieldExcludes, zeroDefault);
      }
      catch (Exception e) {}
    }
    return taxMap;
  }
  
  /**
   * Unlike the attribute variant, a failed reply is not an error here: taxMap comes back
   * unchanged.
   */
  private HashMap getTaxonomyCountsInternal(Context context, AciAction action, HashMap taxMap, String[] fieldExcludes, boolean zeroDefault)
    throws Exception
  {
    AciResponse response = executeRequest(context, action);
    if (checkResponse(response))
    {
      String fieldname = null;
      
      Config config = getConfig(context);
      
      AciResponse fieldResp = response.findFirstOccurrence("autn:field");
      HashMap recCountMap = null;
      while (fieldResp != null)
      {
        if ("0".equals(fieldResp.getTagValue("autn:number_of_values")))
        {
          fieldResp = fieldResp.next("autn:field");
        }
        else
        {
          String taggedName = fieldResp.getTagValue("autn:name");
          int jointLoc = taggedName.lastIndexOf("/");
          String fname = taggedName.substring(jointLoc + 1);
          // taxonomy fields carry a one or two digit level suffix
          if ((fname.length() >= 2) && 
            (fname.charAt(fname.length() - 1) >= '0') && (fname.charAt(fname.length() - 1) <= '9'))
          {
            // Strips one trailing digit, or two when the character before it is also a digit; e.g.
            // a tag ending in 12 loses both digits, one ending in 3 loses one.
            int sublen = 1;
            char previous = fname.charAt(fname.length() - 2);
            if ((previous >= '0') && (previous <= '9')) {
              sublen = 2;
            }
            try
            {
              fname = fname.substring(0, fname.length() - sublen);
              // Names that Config does not know as taxonomy fields throw and are skipped.
              fname = config.taxonomyFieldName(fname);
            }
            catch (MatrixException me)
            {
              fieldResp = fieldResp.next("autn:field");
              continue;
            }
            fieldname = config.taxonomyFieldName(fname);
            
            // Counts for the same taxonomy arriving under several tags are merged into one inner
            // map; a repeated value replaces its earlier count.
            recCountMap = (HashMap)taxMap.get(fieldname);
            if (recCountMap == null) {
              recCountMap = new HashMap();
            }
            AciResponse valueResp = fieldResp.findFirstEnclosedOccurrence("autn:value");
            while (valueResp != null)
            {
              int count = -1;
              try
              {
                count = Integer.parseInt(valueResp.getAttribute("count"));
              }
              catch (Exception e)
              {
                count = zeroDefault ? 0 : -1;
              }
              
              String refid = valueResp.getValue();
              // Values equal to an excluded refinement value are left out; the comparison is exact
              // and case-sensitive.
              if (fieldExcludes != null)
              {
                int i = 0;
                while ((i < fieldExcludes.length) && 
                  (!fieldExcludes[i].equals(refid))) {
                  i++;
                }
                if (i < fieldExcludes.length)
                {
                  valueResp = valueResp.next("autn:value");
                  continue;
                }
              }
              recCountMap.put(refid, new RecordCount(refid, count));
              valueResp = valueResp.next("autn:value");
            }
            taxMap.put(fieldname, recCountMap);
            fieldResp = fieldResp.next("autn:field");
          }
          else
          {
            fieldResp = fieldResp.next("autn:field");
          }
        }
      }
    }
    return taxMap;
  }
  
  /**
   * Always counts under the full query, and throws instead of returning an empty array when no
   * taxonomy counts come back.
   */
  @Override
  public TaxonomyDimension[] getTaxonomyDimensions(Context context, SearchRefinement[] refinements, String taxonomyName)
    throws Exception
  {
    String originName = taxonomyName;
    TaxonomyDimension[] tdList = new TaxonomyDimension[0];
    boolean zeroDefault = true;
    HashMap taxMap = getTaxonomyCounts(context, refinements, zeroDefault);
    if ((taxMap != null) && (taxMap.size() > 0)) {
      return getCache(context).getTaxonomyDimensions(taxMap, originName);
    }
    throw new Exception("Unable to gather taxonomy document counts");
  }
  
  /**
   * Sends GetVersion directly, without request logging or POST, and reports false for a bad reply
   * or any exception.
   */
  @Override
  public boolean getStatus(Context context)
  {
    boolean status = true;
    try
    {
      AciAction action = new AciAction("GetVersion");
      AciConnection con = getConnection();
      AciResponse response = con.aciActionExecute(action);
      status = checkResponse(response);
    }
    catch (Exception e)
    {
      status = false;
    }
    return status;
  }
  
  /**
   * When Config.checkAccess is on, appends a ContextRefinement listing the user's ancestor groups
   * and roles, 'public' and the user name, e.g. roles R1 and R2 give 'R1,R2,public,<user>'. A user
   * with no assignments gets 'public,<user>', unless the person reports TRUE for business system,
   * in which case the refinements return unchanged and no access limit is added.
   */
  protected SearchRefinement[] checkForContextRefinement(Context context, SearchRefinement[] oldSRs)
    throws Exception
  {
    SearchRefinement[] newSRs = oldSRs;
    Config cfg = Config.getInstance(context);
    if ((context != null) && (cfg.checkAccess))
    {
      // Names are separated by the BEL character so that commas inside names can be escaped before
      // splitting.
      String result = IndexingUtils.runCommand(context, "print person \"" + context.getUser() + "\" select assignment.ancestor dump " + "\007");
      
      result = escapeCommas(result);
      
      // A HashSet removes duplicate names, so their order in the list is not fixed.
      HashSet groupsAndRoles = new HashSet();
      StringTokenizer st = new StringTokenizer(result, "\007");
      while (st.hasMoreTokens()) {
        groupsAndRoles.add(st.nextToken().trim());
      }
      StringBuffer access = new StringBuffer();
      
      Iterator it = groupsAndRoles.iterator();
      while (it.hasNext())
      {
        if (access.length() > 0) {
          access.append(",");
        }
        access.append((String)it.next());
      }
      if (access.length() == 0)
      {
        result = IndexingUtils.runCommand(context, "print person \"" + context.getUser() + "\" select business system dump ");
        if (result.indexOf("TRUE") != -1) {
          return newSRs;
        }
      }
      else
      {
        access.append(",");
      }
      access.append("public,");
      access.append(context.getUser());
      if (newSRs == null)
      {
        newSRs = new SearchRefinement[1];
      }
      else
      {
        // Copies into an array one slot longer; the last slot is filled just below.
        newSRs = Arrays.asList(newSRs).toArray(new SearchRefinement[newSRs.length + 1]);
      }
      newSRs[(newSRs.length - 1)] = new ContextRefinement(access.toString());
    }
    return newSRs;
  }
  
  /**
   * The access refinement is added first, so every query built here, including the counting calls
   * made with zeroDefault, is limited to what the user may see.
   */
  protected void initRequest(Context context, AciAction action, SearchRefinement[] refinements)
    throws Exception
  {
    refinements = checkForContextRefinement(context, refinements);
    
    String searchQuery = buildTextQuery(context, "", refinements, "+AND+");
    
    String fieldQuery = buildFieldQuery(context, "", refinements, "+AND+");
    
    String exclude = buildExcludeReference(refinements);
    
    String include = buildIncludeReference(refinements);
    
    String sortField = buildSort(context, refinements);
    
    initRequest(context, action, searchQuery, fieldQuery, exclude, include, sortField);
  }
  
  /**
   * AnyLanguage is always true; LanguageType, FieldText, the reference lists, Sort and
   * DatabaseMatch are only sent when non-empty.
   */
  protected void initRequest(Context context, AciAction action, String searchQuery, String fieldQuery, String exclude, String include, String sort)
    throws Exception
  {
    // Text is sent even when the built query is empty.
    ActionParameter param = new ActionParameter("Text", searchQuery);
    action.setParameter(param);
    
    param = new ActionParameter("AnyLanguage", true);
    action.setParameter(param);
    String language = getLanguage(context);
    if (language != null)
    {
      param = new ActionParameter("LanguageType", language);
      action.setParameter(param);
    }
    if ((fieldQuery != null) && (fieldQuery.length() > 0))
    {
      param = new ActionParameter("FieldText", fieldQuery);
      action.setParameter(param);
    }
    if ((exclude != null) && (exclude.length() > 0))
    {
      param = new ActionParameter("DontMatchReference", exclude);
      action.setParameter(param);
    }
    if ((include != null) && (include.length() > 0))
    {
      param = new ActionParameter("MatchReference", include);
      action.setParameter(param);
    }
    if ((sort != null) && (sort.length() > 0))
    {
      param = new ActionParameter("Sort", sort);
      action.setParameter(param);
    }
    if ((_database != null) && (_database.length() > 0))
    {
      param = new ActionParameter("DatabaseMatch", _database);
      action.setParameter(param);
    }
  }
  
  /**
   * Joins text refinements with +OR+ and wraps each complex refinement's text part in parentheses,
   * joining those with operator; rfnms must be non-null. Blank text becomes '*', so a blank text
   * refinement matches everything.
   */
  protected String buildTextQuery(Context context, String query, SearchRefinement[] rfnms, String operator)
    throws Exception
  {
    getConfig(context);
    for (int i = 0; i < rfnms.length; i++) {
      if ((rfnms[i] instanceof TextRefinement))
      {
        TextRefinement current = (TextRefinement)rfnms[i];
        
        String txt = convertSpecialTextCharacters(current.getValue());
        if ((txt == null) || 
          (txt.trim().length() == 0)) {
          txt = "*";
        }
        query = addQuery(query, txt, "+OR+");
      }
      else if ((rfnms[i] instanceof ComplexRefinement))
      {
        ComplexRefinement current = (ComplexRefinement)rfnms[i];
        
        SearchRefinement[] complexTextRfnms = current.getRefinements();
        
        // Nested text is joined with +OR+, whatever the complex refinement's logical operator.
        String complexTxt = buildTextQuery(context, "", complexTextRfnms, "+OR+");
        if (complexTxt.trim().length() > 0) {
          query = addQuery(query, "(" + complexTxt + ")", operator);
        }
      }
    }
    return query;
  }
  
  /**
   * Turns attribute, taxonomy, access, context and complex refinements into FieldText clauses
   * joined with operator, then appends the access clause last. A null array returns query
   * unchanged.
   */
  protected String buildFieldQuery(Context context, String query, SearchRefinement[] rfnms, String operator)
    throws Exception
  {
    boolean special = false;
    
    Config cfg = getConfig(context);
    if (rfnms == null) {
      return query;
    }
    boolean check_access = false;
    ContextRefinement contxt = null;
    Config.Field field;
    String auto_field;
    // First pass records the last ContextRefinement and whether any AccessRefinement exists, since
    // both decide how the access clause is written in the second pass.
    for (int i = 0; i < rfnms.length; i++) {
      if ((rfnms[i] instanceof ContextRefinement)) {
        contxt = (ContextRefinement)rfnms[i];
      } else if ((rfnms[i] instanceof AccessRefinement)) {
        check_access = true;
      }
    }
    String fieldQuery = "";
    String contextQuery = "";
    for (int i = 0; i < rfnms.length; i++) {
      if ((rfnms[i] instanceof AttributeRefinement))
      {
        AttributeRefinement current = (AttributeRefinement)rfnms[i];
        
        field = cfg.indexedBOField(current.getName());
        if (field == null) {
          continue;
        }
        // NAME is queried by its plain name; other fields use their indexed name with a PARAMETRIC
        // or TAXONOMY prefix renamed to MATCH, e.g. PARAMETRIC_X becomes MATCH_X.
        auto_field = field.name.equalsIgnoreCase("NAME") ? field.name : field.indexedAs();
        
        String value = current.getValue();
        if (auto_field.startsWith("PARAMETRIC")) {
          auto_field = auto_field.replace("PARAMETRIC", "MATCH");
        } else if (auto_field.startsWith("TAXONOMY")) {
          auto_field = auto_field.replace("TAXONOMY", "MATCH");
        }
        value = value.trim();
        if ("".equals(value)) {
          continue;
        }
        // Numeric types use the comparison operators, date types use ranges on the converted
        // server time, and the rest use WILD or MATCH depending on wildcards.
        special = (field.type == Config.PARAMETRIC_NUM) || (field.type == Config.NUM);
        boolean range = (field.type == Config.PARAMETRIC_DATE) || (field.type == Config.DATE);
        if (range)
        {
          value = context.getInterface().convertServerTime(context.getSession(), value);
        }
        value = convertSpecialFieldTextCharacters(value);
        
        switch (current.getOperator())
        {
        case AttributeRefinement.OPERATOR_NOT_EQUAL: 
          if (special) {
            fieldQuery = addQuery(fieldQuery, "NOTEQUAL{" + value + "}:" + auto_field, operator);
          } else if (range) {
            // Dates are written with an e suffix on each bound; an exact date is a range whose two
            // bounds are equal.
            fieldQuery = addQuery(fieldQuery, "NOT+RANGE{" + value + "e," + value + "e}:" + auto_field, operator);
          } else {
            if ((value.indexOf('*') != -1) || (value.indexOf('?') != -1)) {
              fieldQuery = addQuery(fieldQuery, "NOT+WILD{" + value + "}:" + auto_field, operator);
            } else {
              fieldQuery = addQuery(fieldQuery, "NOT+MATCH{" + value + "}:" + auto_field, operator);
            }
          }
          break;
        case AttributeRefinement.OPERATOR_GREATER_THAN: 
          if (special) {
            fieldQuery = addQuery(fieldQuery, "GREATER{" + value + "}:" + auto_field, operator);
          } else if (range) {
            // Greater-than on a date is open-ended at Integer.MAX_VALUE and less-than starts at 0;
            // string fields accept neither comparison and throw.
            fieldQuery = addQuery(fieldQuery, "RANGE{" + value + "e," + Integer.MAX_VALUE + "e}" + ":" + auto_field, operator);
          } else {
            throw new Exception("Illegal field type for less than operator");
          }
          break;
        case AttributeRefinement.OPERATOR_LESS_THAN: 
          if (special) {
            fieldQuery = addQuery(fieldQuery, "LESS{" + value + "}:" + auto_field, operator);
          } else if (range) {
            fieldQuery = addQuery(fieldQuery, "RANGE{0e," + value + "e}:" + auto_field, operator);
          } else {
            throw new Exception("Illegal field type for less than operator");
          }
          break;
        case AttributeRefinement.OPERATOR_EQUAL: 
          if (special) {
            fieldQuery = addQuery(fieldQuery, "EQUAL{" + value + "}:" + auto_field, operator);
          } else if (range) {
            fieldQuery = addQuery(fieldQuery, "RANGE{" + value + "e," + value + "e}:" + auto_field, operator);
          } else {
            if ((value.indexOf('*') != -1) || (value.indexOf('?') != -1)) {
              fieldQuery = addQuery(fieldQuery, "WILD{" + value + "}:" + auto_field, operator);
            } else {
              fieldQuery = addQuery(fieldQuery, "MATCH{" + value + "}:" + auto_field, operator);
            }
          }
          break;
        default:
          break;
        }
      }
      else if ((rfnms[i] instanceof TaxonomyRefinement))
      {
        TaxonomyRefinement current = (TaxonomyRefinement)rfnms[i];
        
        field = cfg.indexedTaxonomyField(current.getName());
        if (field == null) {
          continue;
        }
        auto_field = field.indexedAs();
        String taxname = convertSpecialFieldTextCharacters(current.getValue());
        if (auto_field.startsWith("TAXONOMY")) {
          auto_field = auto_field.replace("TAXONOMY", "MATCH");
        }
        // Excluded taxonomy values are negated with NOT+.
        fieldQuery = addQuery(fieldQuery, (current.isIncluded() ? "" : "NOT+") + "MATCH{" + taxname + "}:" + auto_field, operator);
      }
      else if ((rfnms[i] instanceof AccessRefinement))
      {
        // The access clause needs the ContextRefinement; without it, or with an empty access list,
        // no access limit is written here.
        if (contxt != null)
        {
          String matchField = contxt.getAccess();
          if (matchField.length() > 0)
          {
            // User-defined access values are appended after the context list, each comma-escaped,
            // e.g. list 'R1,public,u' plus value V gives 'R1,public,u,V'.
            if ((cfg.checkUserDefinedAccess) && (check_access))
            {
              AccessRefinement access = (AccessRefinement)rfnms[i];
              String[] values = access.getAccess();
              if (values != null)
              {
                StringBuffer accessBuffer = new StringBuffer(values.length);
                for (int j = 0; j < values.length; j++)
                {
                  accessBuffer.append(",");
                  accessBuffer.append(escapeCommas(values[j]));
                }
                if (accessBuffer.length() > 0) {
                  matchField = matchField + accessBuffer.toString();
                }
              }
            }
            // The field list after the MATCH names ACCESS plus either the ACCESSREFINEMENT field's
            // indexed name or FILTEREDACCESS.
            contextQuery = contextQuery + "MATCH{" + matchField + "}:" + "ACCESS";
            if (cfg.checkUserDefinedAccess)
            {
              field = cfg.indexedBOField("ACCESSREFINEMENT");
              if (field != null) {
                contextQuery = contextQuery + ":" + field.indexedAs();
              }
            }
            else
            {
              contextQuery = contextQuery + ":" + "FILTEREDACCESS";
            }
          }
        }
      }
      else if ((rfnms[i] instanceof ContextRefinement))
      {
        // Used only when no AccessRefinement is present; the ContextRefinement alone then limits
        // matches on the ACCESS and FILTEREDACCESS fields.
        if (!check_access)
        {
          ContextRefinement current = (ContextRefinement)rfnms[i];
          String matchField = current.getAccess();
          if (matchField.length() > 0) {
            contextQuery = addQuery(fieldQuery, "MATCH{" + matchField + "}:" + "ACCESS" + ":" + "FILTEREDACCESS", operator);
          }
        }
      }
      else if ((rfnms[i] instanceof ComplexRefinement))
      {
        ComplexRefinement current = (ComplexRefinement)rfnms[i];
        
        SearchRefinement[] complexFieldRfnms = current.getRefinements();
        
        // Nested refinements are built recursively with AND or OR taken from the complex
        // refinement and wrapped in parentheses.
        String complexFieldQuery = buildFieldQuery(context, "", complexFieldRfnms, current.getLogicalOperator() == ComplexRefinement.LOGICAL_OPERATOR_AND ? "+AND+" : "+OR+");
        if (complexFieldQuery.length() > 0) {
          fieldQuery = addQuery(fieldQuery, "(" + complexFieldQuery + ")", operator);
        }
      }
    }
    // The access clause is added after all other clauses.
    if (contextQuery.length() > 0) {
      fieldQuery = addQuery(fieldQuery, contextQuery, operator);
    }
    query = addQuery(query, fieldQuery, operator);
    return query;
  }
  
  /**
   * Collects excluded references for DontMatchReference; commas inside a value become '+', so
   * 'a,b' is sent as 'a+b'.
   */
  protected String buildExcludeReference(SearchRefinement[] rfnms)
  {
    String exclude = "";
    for (int i = 0; i < rfnms.length; i++) {
      if ((rfnms[i] instanceof ReferenceRefinement))
      {
        ReferenceRefinement current = (ReferenceRefinement)rfnms[i];
        if (!current.isIncluded())
        {
          String value = current.getValue();
          exclude = addQuery(exclude, replaceWith(value, ",", "+"), "+");
        }
      }
    }
    return exclude;
  }
  
  /**
   * Mirrors the exclude builder for included references, sent as MatchReference.
   */
  protected String buildIncludeReference(SearchRefinement[] rfnms)
  {
    String include = "";
    for (int i = 0; i < rfnms.length; i++) {
      if ((rfnms[i] instanceof ReferenceRefinement))
      {
        ReferenceRefinement current = (ReferenceRefinement)rfnms[i];
        if (current.isIncluded())
        {
          String value = current.getValue();
          include = addQuery(include, replaceWith(value, ",", "+"), "+");
        }
      }
    }
    return include;
  }
  
  /**
   * Builds the Sort value, e.g. two sort refinements give 'F1:increasing+F2:decreasing'; fields
   * unknown to Config are skipped and an empty result sends no Sort.
   */
  protected String buildSort(Context context, SearchRefinement[] rfnms)
    throws Exception
  {
    String positionSort = "";
    Config cfg = getConfig(context);
    for (int i = 0; i < rfnms.length; i++) {
      if ((rfnms[i] instanceof SortRefinement))
      {
        SortRefinement current = (SortRefinement)rfnms[i];
        Config.Field field = cfg.indexedBOField(current.getName());
        if (field != null)
        {
          if (positionSort.length() > 0) {
            positionSort = positionSort + "+";
          }
          positionSort = positionSort + field.indexedAs() + ":" + (current.isAscending() ? "increasing" : "decreasing");
        }
      }
    }
    return positionSort;
  }
  
  /**
   * Writes each comma as an escaped comma (%5C,) so it is not read as a separator inside comma
   * lists such as the access list.
   */
  protected String escapeCommas(String input)
  {
    return replaceWith(input, ",", "%5C,");
  }
  
  /**
   * Calls the replace helper only when orig occurs; original must be non-null.
   */
  private String replaceWith(String original, String orig, String replacement)
  {
    String replaced = original;
    if (original.indexOf(orig) != -1) {
      replaced = IndexingUtils.replaceAll(original, orig, replacement);
    }
    return replaced;
  }
  
  /**
   * Reads the current state of all hit objects in one select call and keeps records whose state is
   * not '#DENIED!'. Output order follows the select results; a null context or empty input gives
   * an empty list.
   */
  protected ArrayList checkForMatrixAccess(Context context, ArrayList records)
    throws Exception
  {
    ArrayList validRecords = new ArrayList();
    if ((context != null) && (records != null) && (records.size() > 0))
    {
      ArrayList recordsRef = new ArrayList();
      for (Iterator iter = records.iterator(); iter.hasNext();) {
        recordsRef.add(((SearchRecord)iter.next()).getMXId());
      }
      String[] oids = (String[])recordsRef.toArray(new String[recordsRef.size()]);
      SelectList selectStmts = new SelectList(1);
      selectStmts.add("current");
      BusinessObjectWithSelectList accessStates = BusinessObject.getSelectBusinessObjectData(context, oids, selectStmts);
      for (BusinessObjectWithSelectItr objItr = new BusinessObjectWithSelectItr(accessStates); objItr.next();) {
        if (!objItr.obj().getSelectData("current").equals("#DENIED!"))
        {
          // Each permitted object is matched back to its record by id, stopping at the first
          // match.
          for (Iterator iter = records.iterator(); iter.hasNext();)
          {
            SearchRecord record = (SearchRecord)iter.next();
            if (record.getMXId().equals(objItr.obj().getObjectId()))
            {
              validRecords.add(record);
              break;
            }
          }
        }
      }
    }
    return validRecords;
  }
  
  protected boolean checkResponse(AciResponse response)
    throws Exception
  {
    return AutonomyUtils.checkResponse(response);
  }
  
  protected AciConnection getConnection()
  {
    return AutonomyUtils.getConnection(_server, _port);
  }
  
  /**
   * Logs the URL-decoded request and the raw response when the logger allows, and sends by HTTP
   * POST over a connection obtained for each call.
   */
  protected AciResponse executeRequest(Context context, AciAction action)
    throws Exception
  {
    Logger log = getLogger(context);
    if (log.canLogRequest()) {
      log.log(context, URLDecoder.decode(action.toString()));
    }
    action.usePostHTTPMethod();
    AciResponse response = getConnection().aciActionExecute(action);
    if (log.canLogResponse()) {
      log.log(context, response.toString());
    }
    return response;
  }
  
  /**
   * Gathers the values of excluded taxonomy refinements, splitting comma lists: 'A,B' and 'C' give
   * A, B and C. Null entries are skipped; no exclusions give an empty array.
   */
  protected String[] getExcludedTaxonomyRefinementValues(SearchRefinement[] refinements)
  {
    String values = "";
    for (int i = 0; i < refinements.length; i++) {
      if ((refinements[i] != null) && 
        ((refinements[i] instanceof TaxonomyRefinement)))
      {
        TaxonomyRefinement ref = (TaxonomyRefinement)refinements[i];
        if (!ref.isIncluded())
        {
          if (values.length() > 0) {
            values = values + ",";
          }
          values = values + ref.getValue();
        }
      }
    }
    return values.length() > 0 ? StringUtils.split(values, ",") : new String[0];
  }
  
  /**
   * Applies the index conversion first, then encodes backslashes as %5c.
   */
  protected String convertSpecialTextCharacters(String input)
  {
    input = IndexingUtils.convStrForIndex(input);
    
    return replaceWith(input, "\\", "%5c");
  }
  
  /**
   * Escapes text for FieldText and Restriction values, '%' first so the codes added later are not
   * encoded again. Example: a backslash-comma in 'a\,b&c' survives, giving 'a\,b%26c', and '5%+x'
   * becomes '5%25%2bx'.
   */
  protected String convertSpecialFieldTextCharacters(String input)
  {
    input = replaceWith(input, "%", "%25");
    
    // escaped commas are protected while backslashes get encoded
    boolean replaceBackslashComma = false;
    if (input.indexOf("\\,") != -1)
    {
      input = replaceWith(input, "\\,", "MX_TEMP_REPL");
      replaceBackslashComma = true;
    }
    input = replaceWith(input, "\\", "%5c");
    if (replaceBackslashComma) {
      input = replaceWith(input, "MX_TEMP_REPL", "\\,");
    }
    input = replaceWith(input, "&", "%26");
    
    input = replaceWith(input, "+", "%2b");
    
    // Braces are encoded because they delimit the value inside MATCH{...} and WILD{...}.
    input = replaceWith(input, "{", "%7b");
    
    input = replaceWith(input, "}", "%7d");
    
    return input;
  }
  
  /**
   * Hierarchy cache shared by all instances; guarded by _cachelock, and null until first use or
   * after resetCache.
   */
  private static AutonomyCache _cache = null;
  /**
   * Last index id seen by getInxIdDelta; starts at 0.
   */
  private static int _inxId = 0;
  /**
   * Category name to level string, or -1 for names the server does not know; guarded by
   * _categorylock.
   */
  private static Hashtable _categoryTable = null;
  private static Object _categorylock = new Object();
  private static Object _cachelock = new Object();
  
  /**
   * Carries the comma list of access names built by checkForContextRefinement to buildFieldQuery;
   * it is private and only created inside this class.
   */
  private final class ContextRefinement
    extends SearchRefinement
  {
    private String _access = null;
    
    public ContextRefinement(String access)
    {
      _access = access;
    }
    
    public String getAccess()
    {
      return _access;
    }
  }
}
