package com.calnera.mxff;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import matrix.db.Context;
import matrix.db.JPOSupport;
import matrix.db.MQLCommand;
import matrix.util.Mime64;

import mxff.ffBasics;
import mxff.ffBusinessObject;
import mxff.ffFile;
import mxff.ffRelationship;

public class mxFF
{
	static Map vaultSettings = Collections.synchronizedMap(new HashMap());
	static Map vaultCache = Collections.synchronizedMap(new HashMap());
	
	String _vault;
	String _params;
	Map _settings;
	ffCache cache;
	
	boolean anyUpdate;
	ffProvider provider;

	private boolean _deletingVault;
	
	ffBasics current;
	ffBasics updates;

  static Class simpleCacheClass;
	static Class webServiceProviderClass;

	static Class contextClass;

	public mxFF(Context cntx, String[] args) throws Exception
	{
		_vault = args[0];
		_params = args[1];
	}

	/**
	 * Runs an MQL command and returns its trimmed result. Any non-empty error text is thrown as an
	 * exception.
	 */
	public static String mql(Context context, String cmd)
		throws Exception
	{
		MQLCommand mql = new MQLCommand();
		mql.executeCommand(context, cmd);
		String error = mql.getError();
		if(error.length() > 0)
			throw new Exception(error);
		
		return mql.getResult().trim();
	}

	//init
	//args[0] - boolean, "false" requests a schema update
	//args[1] - boolean deletingVault
	//
	//returns
	//(line1)
	//(line2)
	//(line3)
	//line1 - boolean remoteUpdates
	//line2 - boolean localUpdates
	//line3 - boolean normalizeDates
	public String init(Context cntx, String[] args) throws Exception
	{
		try
		{
			// The flag is set before checkInit so that a vault being deleted skips initialisation,
			// and its errors end with an empty reply.
			_deletingVault = "true".equals(args[1]);
			checkInit(cntx, "false".equals(args[0]), false);
			// The three values are returned in the fixed order remoteUpdates, localUpdates,
			// normalizeDates, one per line.
			StringBuffer buf = new StringBuffer();
			buf.append(_settings.get("remoteUpdates"));
			buf.append("\n");
			buf.append(_settings.get("localUpdates"));
			buf.append("\n");
			buf.append(_settings.get("normalizeDates"));
			return buf.toString();
		}
		catch(Exception ex)
		{
			if(_deletingVault == false)
				throw new mxffException(ex);
		}
		//ignored
		return "";
	}

	//start
	//args[0] - boolean updateEnabled
	//args[1] - boolean deletingVault
	//
	//return
	//-
	public void start(Context cntx, String[] args) throws Exception
	{
		_deletingVault = "true".equals(args[1]);
		// While deleting, no cache or provider is set up, and prepare and commit return at once.
		if(_deletingVault)
		{
			cache = null;
			return;
		}

		checkInit(cntx, false, true);
		Boolean update = new Boolean(args[0]);
		provider.start(cntx, update, _deletingVault);
		// Expiry is applied to the shared cache at the start of every transaction.
		cache.expire();
		anyUpdate = false;
	}

	//prepare
	//args - not used
	//
	//return
	//-
	public void prepare(Context cntx, String[] args) throws Exception
	{		
		if(_deletingVault)
			return;

		// Pending updates are written before the provider prepares, so they are part of the
		// transaction.
		flush(cntx);
		provider.prepare(cntx);
	}

	//commit
	//args - not used
	//
	//return
	//-
	public void commit(Context cntx, String[] args) throws Exception
	{
		if(_deletingVault)
			return;

		provider.commit(cntx);
		// Changes made through this instance went to a private cache, so the shared vault cache is
		// cleared to drop data that may now be stale.
		if(anyUpdate)
		{
			cache = (ffCache)vaultCache.get(_vault);
			if(cache != null)
				cache.clear();
		}
	}

	//abort
	//args - not used
	//
	//return
	//-
	public void abort(Context cntx, String[] args) throws Exception
	{
		if(_deletingVault)
			return;

		provider.abort(cntx);
	}

	//recover
	//args - not used
	//
	//return
	//-
	public void recover(Context cntx, String[] args) throws Exception
	{
		throw new Exception("not implemented");
	}

	//lookup
	//args[0] - string type
	//args[1] - string name
	//args[2] - string revision
	//
	//return
	//oid
	//empty otherwise
	public String lookup(Context cntx, String[] args) throws Exception
	{
		String type = args[0];
		String name = args[1];
		String rev = args[2];
		
		// A hit here returns without calling the provider. A miss whose lookup finds nothing
		// returns "" and caches nothing.
		ffBusinessObject bo = cache.getIndex(type, name, rev);
		if(bo == null)
		{
			bo = provider.lookupTNR(cntx, type, name, rev);
			if(bo == null)
				return "";
			
			cache.setEntry(bo);
		}
		
		return bo.getOid();
	}

	//queryNext
	//args - not used
	//
	//returns
	//(true\nline1\n...\nlineN)
	//(false\nline1\n...\nlineN)
	//true - quick query
	//false - complex query
	//line1-lineN - each result oid
	public String queryNext(Context cntx, String[] args) throws Exception
	{
		return processQueryResults(provider.queryNext(cntx));
	}

	/**
	 * Builds the reply "true" or "false", followed by one oid per line. With no results it is just
	 * "true". The prefix becomes "false" if any object carries "$$NQ" = "true".
	 */
	private String processQueryResults(ffBusinessObject[] bos)
		throws Exception
	{
		StringBuffer buf = new StringBuffer();
		String ok = "true";
		if(bos != null)
		{
			String groupKey = null;
			HashSet groupOids = null;
			for(int i = 0; i < bos.length; i++)
			{
				ffBusinessObject bo = bos[i];
				String nq = bo.attribute("$$NQ");
				if("true".equals(nq))
					ok = "false";

				String oid = bo.getOid();
				// Only result sets with more than one object form a group. This lets later reads
				// on any member fetch data for all of them at once.
				if(bos.length > 1)
				{
					if(groupKey == null)
					{
						groupKey = cache.nextGroup();
						groupOids = new HashSet(); 
					}
						
					bo.attribute("$$GROUP", groupKey);
					groupOids.add(oid);
				}

				cache.setEntry(bo);

				buf.append("\n");
				buf.append(oid);
			}
			if(groupKey != null)
				cache.putGroup(groupKey, groupOids);
		}
		// The prefix is inserted last because the "$$NQ" check can change it on any element.
		buf.insert(0, ok);
		return buf.toString();
	}

	//query
	//args[0] - string type
	//args[1] - string name
	//args[2] - string revision
	//args[3] - string owner
	//args[4] - string where
	//args[5] - boolean expand
	//args[6] - integer limit
	//
	//returns
	//(true\nline1\n...\nlineN)
	//(false\nline1\n...\nlineN)
	//true - quick query
	//false - complex query
	//line1-lineN - each result oid
	public String query(Context cntx, String[] args) throws Exception
	{
		String typePattern = args[0];
		String namePattern = args[1];
		String revPattern = args[2];
		String ownerPattern = args[3];
		String where = args[4];
		boolean expand = new Boolean(args[5]).booleanValue();
		int limit = new Integer(args[6]).intValue();

		ffBusinessObject[] bos = provider.query(cntx, typePattern, namePattern, revPattern, ownerPattern, where, expand, limit);
		// A full first page means more results may exist, so further pages are appended. This
		// continues while a page is non-empty and the total is still at most limit. For example,
		// with limit 10, a first page of 10 followed by a page of 5 gives 15 and stops.
		if(limit > 0 && bos != null && bos.length >= limit)
		{
			//continue fetching results
			ffBusinessObject[] temp;
			do
			{
				ffBusinessObject[] oldBos = bos;
				temp = provider.queryNext(cntx);

				bos = new ffBusinessObject[oldBos.length+temp.length];
				System.arraycopy(oldBos, 0, bos, 0, oldBos.length);
				System.arraycopy(temp, 0, bos, oldBos.length, temp.length);
			}while(temp.length > 0 && bos.length <= limit);
		}


		return processQueryResults(bos);
	}

	//getFromRelationships
	//args[0] - string oid
	//args[1] - string relationship
	//
	//return
	//relationship oids, one per line
	public String getFromRelationships(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String relType = args[1];

		// An empty type means any relationship. The cache key includes the type, so "*" and each
		// named type are cached separately.
		if(relType.length() == 0)
			relType = "*";

		return getRelationships(cntx, oid, relType, "$$FROMRELS:"+relType);
	}

	//getToRelationships
	//args[0] - string oid
	//args[1] - string relationship
	//
	//return
	//relationship oids, one per line
	public String getToRelationships(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String relType = args[1];

		if(relType.length() == 0)
			relType = "*";

		return getRelationships(cntx, oid, relType, "$$TORELS:"+relType);
	}

	/**
	 * Returns the relationship oids of oid, one per line, caching the result under attrKey. When
	 * oid is in a group, the relationships of every member are fetched together and stored on each
	 * member.
	 */
	private String getRelationships(Context cntx, String oid, String relType, String attrKey) throws Exception
	{
		try
		{
			String value = getCurrent(cntx, oid).attribute(attrKey);
			if(value != null)
				return value;

			String groupKey = getCurrent(cntx, oid).attribute("$$GROUP");
			String[] oids = null;
			if(groupKey != null)
				oids = cache.getGroup(groupKey);
			
			if(oids == null)
			{
				oids = new String[1];
				oids[0] = oid;
			}
			
			boolean fromTo = attrKey.startsWith("$$FROMRELS");
			ffRelationship[] rels = provider.getRelationships(cntx, oids, relType, fromTo);

			HashMap relMap = new HashMap();
			// Every requested oid gets an entry, so an oid with no relationships caches "" and is
			// not fetched again.
			for(int i = 0; i < oids.length; i++)
				relMap.put(oids[i], new HashSet());

			if(rels != null)
			{
				String relGroupKey = null;
				String dstGroupKey = null;
				HashSet relGroupOids = null;
				HashSet dstGroupOids = null;
				
				for(int i = 0; i < rels.length; i++)
				{
					ffRelationship rel = rels[i];
					String src = fromTo ? rel.getFrom() : rel.getTo();
					String dst = fromTo ? rel.getTo() : rel.getFrom();
					
					cache.setEntry(rel);
					
					ffBusinessObject bo = new ffBusinessObject();
					bo.setOid(dst);
					cache.setEntry(bo);
					// The relationships and their far ends form two separate groups, so later
					// reads on either kind can be batched.
					if(rels.length > 1)
					{
						if(relGroupKey == null)
						{
							relGroupOids = new HashSet();
							relGroupKey = cache.nextGroup();
						}

						rel.attribute("$$GROUP", relGroupKey);
						relGroupOids.add(rel.getOid());
						
						if(dstGroupKey == null)
						{
							dstGroupKey = cache.nextGroup();
							dstGroupOids = new HashSet();
						}
						
						bo.attribute("$$GROUP", dstGroupKey);
						dstGroupOids.add(dst);
					}
	
					// A relationship whose source is not among the requested oids is cached but
					// not listed.
					HashSet list = (HashSet)relMap.get(src);
					if(list != null)
						list.add(rel.getOid());
				}
				if(relGroupKey != null)
					cache.putGroup(relGroupKey, relGroupOids);

				if(dstGroupKey != null)
					cache.putGroup(dstGroupKey, dstGroupOids);
			}
			
			Iterator relMapItr = relMap.entrySet().iterator();
			while(relMapItr.hasNext())
			{
				StringBuffer buf = new StringBuffer();
				Map.Entry entry = (Map.Entry)relMapItr.next();
				String src = (String)entry.getKey();
				HashSet list = (HashSet)entry.getValue();
				Iterator listItr = list.iterator();
				while(listItr.hasNext())
				{
					if(buf.length() > 0)
						buf.append("\n");
					buf.append(listItr.next());
				}
				String s = buf.toString();
	
				getCurrent(cntx, src).attribute(attrKey, s);
				
				if(oid.equals(src))
					value = s;
			}
			
			return value;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	//getString
	//args[0] - string oid
	//args[1] - string attribute
	//
	//return
	//(true\nvalue) or (false) if not available
	public String getString(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String attr = args[1];

		String value = getAttribute(cntx, oid, attr);
		if(value == null)
			return "false";
		
		return "true\n"+value;
	}

	//getInteger
	//args[0] - string oid
	//args[1] - string attribute
	//
	//return
	//same as getString
	public String getInteger(Context cntx, String[] args) throws Exception
	{
		return getString(cntx, args);
	}

	//getReal
	//args[0] - string oid
	//args[1] - string attribute
	//
	//return
	//same as getString
	public String getReal(Context cntx, String[] args) throws Exception
	{
		return getString(cntx, args);
	}

	//getDate
	//args[0] - string oid
	//args[1] - string attribute
	//
	//return
	//same as getString
	public String getDate(Context cntx, String[] args) throws Exception
	{
		return getString(cntx, args);
	}

	//getBoolean
	//args[0] - string oid
	//args[1] - string attribute
	//
	//return
	//same as getString
	public String getBoolean(Context cntx, String[] args) throws Exception
	{
		return getString(cntx, args);
	}

	//getImage
	//args[0] - string oid
	//
	//return
	//value, empty if not available
	public String getImage(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		return getAttributeNotNull(cntx, oid, "$$IMAGE");
	}

	//getDescription
	//args[0] - string oid
	//
	//return
	//value, empty if not available
	public String getDescription(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		return getAttributeNotNull(cntx, oid, "$$DESCRIPTION");
	}

	//getNextRevision
	//args[0] - string oid
	//
	//return
	//value, empty if not available
	public String getNextRevision(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		return getAttributeNotNull(cntx, oid, "$$NEXT");
	}

	//getPrevRevision
	//args[0] - string oid
	//
	//return
	//value, empty if not available
	public String getPrevRevision(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		return getAttributeNotNull(cntx, oid, "$$PREV");
	}

	//getBusinessObjectBasics
	//args[0] - string oid
	//
	//return
	//basics of the business object; missing or unknown type, owner
	//and policy are replaced by the configured defaults
	public String getBusinessObjectBasics(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];

		ffBusinessObject bo = (ffBusinessObject)getCurrent(cntx, oid);
		
		// These defaults are written into the cached object, so later reads of the same object see
		// them as well.
		if("".equals(bo.getType())
			|| checkExists(cntx, "type", bo.getType()) == false)
		{
			bo.setType((String)_settings.get("defaultType"));
		}
		if("".equals(bo.getOwner())
			|| checkExists(cntx, "person", bo.getOwner()) == false)
		{
			bo.setOwner((String)_settings.get("defaultOwner"));
		}
		if("".equals(bo.getPolicy())
			|| checkExists(cntx, "policy", bo.getPolicy()) == false)
		{
			bo.setPolicy((String)_settings.get("defaultPolicy"));
		}
		
		return bo.toString();
	}

	/**
	 * A name containing a double quote or backslash is reported as not existing without running
	 * MQL, because it cannot be placed inside the quoted command.
	 */
	private boolean checkExists(Context cntx, String type, String name) throws Exception
	{
		if(name != null && (name.indexOf('"') >= 0 || name.indexOf('\\') >= 0))
			return false;

		String cmd = "list "+type+" \""+name+"\"";
		return mql(cntx, cmd).length() > 0;
	}
	
	//getRelationshipBasics
	//args[0] - string oid
	//
	//return
	//basics of the relationship; a missing type is replaced by the
	//configured default relationship
	public String getRelationshipBasics(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		
		ffRelationship ro = (ffRelationship)getCurrent(cntx, oid);
		
		if(ro.getType().equals(""))
			ro.setType((String)_settings.get("defaultRelationship"));

		return ro.toString();
	}

	//setString
	//args[0] - string oid
	//args[1] - string attribute
	//args[2] - string value
	//
	//return
	//boolean
	public boolean setString(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String attr = args[1];
		String value = args[2];
		
		return setAttribute(cntx, oid, attr, value);
	}

	//setReal
	//args[0] - string oid
	//args[1] - string attribute
	//args[2] - string value
	//
	//return
	//boolean
	public boolean setReal(Context cntx, String[] args) throws Exception
	{
		return setString(cntx, args);
	}

	//setInteger
	//args[0] - string oid
	//args[1] - string attribute
	//args[2] - string value
	//
	//return
	//boolean
	public boolean setInteger(Context cntx, String[] args) throws Exception
	{
		return setString(cntx, args);
	}

	//setDate
	//args[0] - string oid
	//args[1] - string attribute
	//args[2] - string value
	//
	//return
	//boolean
	public boolean setDate(Context cntx, String[] args) throws Exception
	{
		return setString(cntx, args);
	}

	//setBoolean
	//args[0] - string oid
	//args[1] - string attribute
	//args[2] - string value
	//
	//return
	//boolean
	public boolean setBoolean(Context cntx, String[] args) throws Exception
	{
		return setString(cntx, args);
	}

	//setImage
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setImage(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		return setAttribute(cntx, oid, "$$IMAGE", value);
	}

	//setDescription
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setDescription(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		return setAttribute(cntx, oid, "$$DESCRIPTION", value);
	}

	//setNextRevision
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setNextRevision(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		return setAttribute(cntx, oid, "$$NEXT", value);
	}

	//setPrevRevision
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setPrevRevision(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		return setAttribute(cntx, oid, "$$PREV", value);
	}

	//setType
	//args[0] - string oid
	//args[1] - string type
	//
	//return
	//boolean
	public boolean setType(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String type = args[1];
		
		getUpdates(cntx, oid);
		current.setType(type);
		updates.setType(type);

		return true;
	}

	//setName
	//args[0] - string oid
	//args[1] - string name
	//args[2] - string rev
	//
	//return
	//boolean
	public boolean setName(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String name = args[1];
		String rev = args[2];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setName(name);
		((ffBusinessObject)current).setRevision(rev);
		((ffBusinessObject)updates).setName(name);
		((ffBusinessObject)updates).setRevision(rev);

		return true;
	}

	//setOwner
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setOwner(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setOwner(value);
		((ffBusinessObject)updates).setOwner(value);

		return true;
	}

	//setPolicy
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setPolicy(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setPolicy(value);
		((ffBusinessObject)updates).setPolicy(value);

		return true;
	}

	//setLocker
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setLocker(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setLocker(value);
		((ffBusinessObject)updates).setLocker(value);

		return true;
	}

	//setState
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setState(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setState(value);
		((ffBusinessObject)updates).setState(value);

		return true;
	}

	//setCreated
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setCreated(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setCreated(value);
		((ffBusinessObject)updates).setCreated(value);

		return true;
	}

	//setModified
	//args[0] - string oid
	//args[1] - string value
	//
	//return
	//boolean
	public boolean setModified(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String value = args[1];
		
		getUpdates(cntx, oid);
		((ffBusinessObject)current).setModified(value);
		((ffBusinessObject)updates).setModified(value);

		return true;
	}

	//create
	//args[0] - string type
	//args[1] - string name
	//args[2] - string rev
	//args[3] - string policy
	//
	//return
	//oid
	public String create(Context cntx, String[] args) throws Exception
	{
		String type = args[0];
		String name = args[1];
		String rev = args[2];
		String policy = args[3];
		
		ffBusinessObject bo = provider.create(cntx, type, name, rev, policy);
		if(bo == null)
			return "";

		// Clearing the cache here keeps earlier query and relationship results from hiding the new
		// object.
		resetCache();
		cache.setEntry(bo);
		
		return bo.getOid();
	}

	//createCopy
	//args[0] - string oid
	//args[1] - string new name
	//args[2] - string new revision
	//
	//return
	//oid
	public String createCopy(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String name = args[1];
		String rev = args[2];
		
		ffBusinessObject bo = provider.createCopy(cntx, oid, name, rev);
		if(bo == null)
			return "";

		resetCache();
		cache.setEntry(bo);
		
		return bo.getOid();
	}
	
	//connect
	//args[0] - string relationship
	//args[1] - string from
	//args[2] - string to
	//
	//return
	//oid
	public String connect(Context cntx, String[] args) throws Exception
	{
		String type = args[0];
		String from = args[1];
		String to = args[2];
		
		ffRelationship ro = provider.connect(cntx, type, from, to);
		if(ro == null)
			return "";

		resetCache();
		cache.setEntry(ro);
		
		return ro.getOid();
	}

	//remove
	//args[0] - string oid
	//
	//return
	//-
	public void remove(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		provider.remove(cntx, oid);
		resetCache();
	}

	//getFiles
	//args[0] - string oid
	//
	//return
	//fileList
	public String getFiles(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		ffFile[] files = cache.getFiles(oid);
		
		// A null file list is stored too, so the provider is asked again on the next call.
		if(files == null)
		{
			files = provider.getFiles(cntx, oid);
			cache.setFiles(oid, files);
		}
		
		StringBuffer buf = new StringBuffer();
		if(files != null)
		{
			for(int i = 0; i < files.length; i++)
			{
				if(i > 0)
					buf.append("\n");
				buf.append(files[i].toString());
			}
		}

		return buf.toString();
	}

	//checkin
	//args[0] - string oid
	//args[1] - string format
	//args[2] - string path
	//args[3] - string store
	//args[4] - string fileName
	//args[5] - string response
  //
  //return
  //-
	public void checkin(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String format = args[1];
		String path = args[2];
		String store = args[3];
		String fileName = args[4];
		String response = args[5];
    
		boolean append = new Boolean(args[3]).booleanValue();
		provider.checkin(cntx, oid, store, format, fileName, path, append, response);
	}

	//removeFile
	//args[0] - string oid
  //args[1] - string path
	//
	//return
	//boolean
	public boolean removeFile(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
    String path = args[1];
		return provider.removeFile(cntx, oid, path);
	}

  /**
   * Java-serializes the map and encodes it with Mime64 for a string reply.
   */
  private String serialize(HashMap value) throws IOException {
    ByteArrayOutputStream bs = new ByteArrayOutputStream();
    ObjectOutputStream os = new ObjectOutputStream(bs);
    os.writeObject(value);
    os.flush();

    return Mime64.encode(bs.toByteArray());
  }
  
	//checkout
	//args[0] - string oid
	//args[1] - string format
	//args[2] - string path
	//args[3] - string locationOverride
	//
	//return
	//Mime64 encoded serialized HashMap
	public String checkout(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String format = args[1];
		String path = args[2];
    // Checkout from here never locks.
    boolean lock = false;
		String locationOverride = args[3];
		return serialize((HashMap)provider.checkout(cntx, oid, format, path, lock, locationOverride));
	}

	//checkinStart
	//args[0] - string oid
	//args[1] - string format
  //args[2] - string file
	//args[3] - string store
  //args[4] - string locationOverride
  //args[5] - boolean append
  //
  //return
  //Mime64 encoded serialized HashMap
	public String checkinStart(Context cntx, String[] args) throws Exception
	{
		String oid = args[0];
		String format = args[1];
		String file = args[2];
		String store = args[3];
		String locationOverride = args[4];
		boolean append = new Boolean(args[5]).booleanValue();
    
		return serialize((HashMap)provider.checkinStart(cntx, oid, format, file, store, locationOverride, append));
	}

	//checkinEnd
	//args[0] - string store
	//args[1] - string oid
	//args[2] - string format
	//args[3] - string file
	//args[4] - string response
  //args[5] - long size
  //args[6] - boolean append
  //
  //return
  //-
	public void checkinEnd(Context cntx, String[] args) throws Exception
	{
    String store = args[0];
		String oid = args[1];
		String format = args[2];
		String fileName = args[3];
		String response = args[4];
    // For example, "1024.0" becomes 1024, and "1.9" becomes 1.
    long size = (long)Double.parseDouble(args[5]); //parsed as a double, then truncated
		boolean append = new Boolean(args[6]).booleanValue();
    
		provider.checkinEnd(cntx, store, oid, format, fileName, size, append, response);
	}
  
  //preCheckin
	//args[0] - string store
	//args[1] - string locationOverride
  //
  //return
  //Mime64 encoded serialized HashMap
	public String preCheckin(Context cntx, String[] args) throws Exception
	{
		String store = args[0];
		String locationOverride = args[1];
		return serialize((HashMap)provider.preCheckin(cntx, store, locationOverride));
  }

  //sqlldr
  //not implemented
	public void sqlldr(Context cntx, String[] args)	throws Exception
	{
		throw new Exception("not implemented");
  }

	/**
	 * Returns the cached basics for oid, making it the single "current" object. Switching to
	 * another oid first flushes any pending updates, so edits to one object are written before
	 * another is loaded. An entry with a null or empty type counts as not yet loaded.
	 */
	private ffBasics getCurrent(Context cntx, String oid) throws Exception
	{
		if(current == null
			|| current.getType() == null
			|| current.getType().length() == 0
			|| oid.equals(current.getOid()) == false)
		{
			flush(cntx);
			
			// The cache may already hold an entry for oid with only its oid set, such as a
			// relationship end or a query hit, which still needs its basics fetched.
			current = cache.getEntry(oid);
			if(current == null
				|| current.getType() == null
				|| current.getType().length() == 0)
			{
				//try to fetch the basics of the whole group at once
				if(current != null)
				{
					// When the entry belongs to a group, the basics of every oid in that group are
					// fetched in one provider call. Later calls for the other members are then
					// served from the cache.
					String groupKey = current.attribute("$$GROUP");
					if(groupKey != null)
					{
						String[] oids = cache.getGroup(groupKey);
						ffBasics[] basics = provider.getBasicsList(cntx, oids);
						for(int i = 0; i < basics.length; i++)
						{
							cache.setEntry(basics[i]);
							if(basics[i].getOid().equals(oid))
								current = basics[i];
						}
					}
				}
	
				//otherwise fetch the basics of this object alone
				if(current == null
					|| current.getType() == null
					|| current.getType().length() == 0)
				{
					// This is the fallback for ungrouped entries and for a group fetch that
					// returned nothing for oid.
					current = provider.getBasics(cntx, oid);
					cache.setEntry(current);
				}
			}
		}
		return current;
	}

	/**
	 * Pending changes are held in a second object of the same class as current, seeded from it by
	 * merge. Each setter writes to both objects, so reads see the change and the next flush sends
	 * it. These changes apply only to the oid that is current. Loading another oid flushes them
	 * first.
	 */
	private ffBasics getUpdates(Context cntx, String oid) throws Exception
	{
		getCurrent(cntx, oid);
		if(updates == null)
		{
			updates = (ffBasics)current.getClass().newInstance();
			updates.merge(current);
		}
		return updates;
	}

	/**
	 * Sends pending updates to the provider and drops them. It also clears current, so the next
	 * read reloads from the cache or the provider.
	 */
	private void flush(Context cntx) throws Exception
	{
		if(updates != null)
		{
			provider.setAttributes(cntx, updates);
			updates = null;
			resetCache();
		}
		current = null;
	}

	private void resetCache() throws Exception
	{
		// Replaces this instance's cache with a fresh, empty object of the same class. The shared
		// per-vault cache is left untouched until commit.
		cache = (ffCache)cache.getClass().newInstance();
		cache.clear();
		// This makes commit clear the shared vault cache as well.
		anyUpdate = true;
	}

	private String getAttributeNotNull(Context cntx, String oid, String key) throws Exception
	{
		String value = getAttribute(cntx, oid, key);
		return value == null ? "" : value;
	}
	
	/**
	 * Attributes are looked up in three ways. Keys starting with "$$" are fetched one at a time.
	 * Other keys load every attribute of the object at once, marked by "$$ALL" so that a missing
	 * attribute is not fetched again. Grouped objects fetch the key for all members in one call.
	 */
	private String getAttribute(Context cntx, String oid, String key) throws Exception
	{
		String value = getCurrent(cntx, oid).attribute(key);
		if(value == null)
		{
			String groupKey = current.attribute("$$GROUP");
			if(groupKey == null)
			{
				if(key.startsWith("$$"))
				{
					value = provider.getSingleAttribute(cntx, oid, key);
					current.attribute(key, value);
				}
				else
				{
					String haveAll = current.attribute("$$ALL");
					if(haveAll == null)
					{
						Map values = provider.getAllAttributes(cntx, oid);
						if(values != null)
						{
							current.attributes().putAll(values);
							
							Object attr = values.get(key);
							value = attr == null ? null : attr.toString();
						}
						// This is set even when the provider returns null, so an object without
						// attributes is asked only once.
						current.attribute("$$ALL", "true");
					}
				}
			}
			else
			{
				String[] oids = cache.getGroup(groupKey);
				String[] values = provider.getSingleAttributeList(cntx, oids, key);
				if(values != null)
				{
					for(int i = 0; i < values.length; i++)
					{
						// Each getCurrent call here switches current to oids[i], so after the loop
						// current is the last group member, not oid.
						getCurrent(cntx, oids[i]).attribute(key, values[i]);
						if(oid.equals(oids[i]))
							value = values[i];
					}
				}
			}
		}
		return value;
	}

	private boolean setAttribute(Context cntx, String oid, String key, String value) throws Exception
	{
		// Keys starting with "$$" are always accepted. Other keys are accepted only if the
		// provider reports the attribute for this object. A rejected key returns false and records
		// nothing.
		if(key.startsWith("$$")
			|| provider.hasAttribute(cntx, getCurrent(cntx, oid), key))
		{
			getUpdates(cntx, oid);
			current.attribute(key, value);
			updates.attribute(key, value);
			return true;
		}
		return false;
	}

	/**
	 * Loads the settings, cache and provider. The settings and cache are shared per vault. The
	 * provider belongs to this instance. With start false, the settings are always re-parsed from
	 * _params and replace the shared entry. Nothing is done while the vault is being deleted.
	 */
	private void checkInit(Context cntx, boolean updateMxSchema, boolean start) throws Exception
	{
		if(_deletingVault)
			return;

		synchronized(vaultSettings)
		{
			_settings = !start ? null : (Map)vaultSettings.get(_vault);
			if(_settings == null)
			{
				{
					// For example, "<x/>\n#eof\n" becomes "<x/>" before parsing.
					String trailer = "\n#eof\n";
					if(_params.endsWith(trailer))
						_params = _params.substring(0, _params.length()-trailer.length());
				}
		
				SAXBuilder sax = new SAXBuilder();
				Document doc = sax.build(new StringReader(_params));
				_settings = makeMap(doc.getRootElement());

				// Missing defaults are only traced. Initialisation still goes ahead.
				if(checkExists(cntx, "type", (String)_settings.get("defaultType")) == false)
					cntx.printTrace("VERBOSE", "Default Type: '"+(String)_settings.get("defaultType")+"' doesn't exists");

				if(checkExists(cntx, "person", (String)_settings.get("defaultOwner")) == false)
					cntx.printTrace("VERBOSE", "Default Owner: '"+(String)_settings.get("defaultOwner")+"' doesn't exists");

				if(checkExists(cntx, "policy", (String)_settings.get("defaultPolicy")) == false)
					cntx.printTrace("VERBOSE", "Default Policy: '"+(String)_settings.get("defaultPolicy")+"' doesn't exists");

				vaultSettings.put(_vault, _settings);
			}
		}
		
		synchronized(vaultCache)
		{
			cache = (ffCache)vaultCache.get(_vault);
			if(cache == null)
			{
				Map map = null;
				String cls = null;
				// A missing "cache" section or class entry leaves cls null, which selects the
				// built-in default.
				try { map = (Map)_settings.get("cache"); cls = (String)map.get("class"); } catch(Exception ex) { }
				if(cls == null)
          cls = (simpleCacheClass == null ?  (simpleCacheClass = classForName("com.calnera.mxff.ffSimpleCache")) : simpleCacheClass).getName();
				if(map == null)
					map = new HashMap();
				
				// The cache class is looked up through loadClass, so it can be a Java class or a
				// JPO.
				cache = (ffCache)loadClass(cntx, cls).newInstance();
				cache.init(cntx, map);
				vaultCache.put(_vault, cache);
			}
		}
		
		if(provider == null)
		{
			Map map = null;
			String cls = null;
			try { map = (Map)_settings.get("provider"); cls = (String)map.get("class"); } catch(Exception ex) { }
			if(cls == null)
				cls = (webServiceProviderClass == null ? (webServiceProviderClass = classForName("com.calnera.mxff.ffWebServiceProvider")) : webServiceProviderClass).getName();
			if(map == null)
				map = new HashMap();
	
			provider = (ffProvider)loadClass(cntx, cls).newInstance();
			if(_deletingVault == false)
				provider.init(cntx, updateMxSchema, map, _deletingVault);
		}
	}

	/**
	 * Converts child elements into a map. A child with a "value" attribute maps its name to that
	 * string. Any other child maps to a nested map of its own children. A repeated name keeps the
	 * last child.
	 */
	private static Map makeMap(Element element) throws Exception
	{
		Map map = new HashMap();
		Iterator nodes = element.getChildren().iterator();
		while(nodes.hasNext())
		{
			Element e = (Element)nodes.next();
			String name = e.getName();
			String value = e.getAttributeValue("value");
			if(value == null)
			{
				map.put(name, makeMap(e));
			}
			else
			{
				map.put(name, value);
			}
		}
		return map;
	}

	/**
	 * Tries the Java class path first. If that fails, the name is loaded as a JPO.
	 */
	private static Class loadClass(Context cntx, String name) throws Exception
	{
		try
		{
			return Class.forName(name);
		}
		catch(Exception e)
		{
			/* fall back to loading it as a JPO */
			return JPOSupport.newClass(cntx, name, 0);
		}
	}
  

  public static void popContext(Context context) throws Exception
	{
    execContextUtilMethod("popContext", context);
  }
  
  public static void pushContext(Context context) throws Exception
  {
    execContextUtilMethod("pushContext", context);
  }
	
  /**
   * Calls the named static method on ContextUtil by reflection. Any failure, including the class
   * being absent, is ignored.
   */
  private static void execContextUtilMethod(String methodName,
                                            Context context)
  {
    try {
  		Class cls = Class.forName("com.calnera.apps.domain.util.ContextUtil");
    	Method meth = cls.getMethod(methodName, new Class[] {contextClass == null ?  (contextClass =  classForName("matrix.db.Context")) : contextClass });
  	  meth.invoke(null, new Object[] {context});
    } catch (Exception ex) {
      //noop
    }
  }

	//getSymbolicName
	//args[0] - string type
	//args[1] - string realname
	//
	//returns string
	public String getSymbolicName(Context cntx, String[] args) throws Exception
	{
		String type = args[0];
		String realname = args[1];
		return provider.getSymbolicName(cntx, type, realname);
	}

	public String getUser(Context cntx, String[] args) throws Exception
	{
		return provider.getUser(cntx);
	}
  
  public String getPassword(Context cntx, String[] args) throws Exception
	{
    return provider.getPassword(cntx);
  }

  /**
   * Turns a checked lookup failure into an error for the static field initialisers that use it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
