/*
 * Keeps business-object basics, type/name/revision lookups, file lists and oid groups in one
 * synchronized map, telling the kinds apart by a key prefix. Each entry gets an expiry stamp when
 * it is stored, but reads ignore the stamp. Only expire() removes stale entries, so callers must
 * call it to age the cache. A lifetime of zero makes expire() drop everything.
 */
package com.calnera.mxff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import matrix.db.Context;

import mxff.ffBasics;
import mxff.ffBusinessObject;
import mxff.ffFile;

public class ffSimpleCache implements ffCache
{
   private static final String BASICS = "B:";
   private static final String INDEX = "I:";
   private static final String GROUP = "G:";
   private static final String FILES = "F:";

   Map map = null;
   int nextGroup = 0;
   /**
    * Milliseconds each entry lives, read from the "lifetime" setting; clear() leaves it unchanged.
    */
   int lifetime = 0;

   class cacheEntry
   {
      Object obj;
      long stamp;

      cacheEntry(Object obj)
      {
         this.obj = obj;
         // Example: lifetime 5000, stored at time 1000, gives stamp 6000; isExpired(6000) is true
         // because the check uses >=.
         this.stamp = System.currentTimeMillis() + lifetime;
      }
      Object getObject()
      {
         return obj;
      }
      boolean isExpired(long time)
      {
         return time >= stamp;
      }
   }

   public ffSimpleCache() throws Exception
   {
      clear();
   }

   public void clear() throws Exception
   {
      map = Collections.synchronizedMap(new HashMap());
      nextGroup = 0;
   }

   public void init(Context cntx , Map settings) throws Exception
   {
      clear();
      // If the setting is unset, lifetime keeps its prior value; a non-numeric value throws
      // NumberFormatException.
      String s = (String) settings.get("lifetime");

      if (s != null)
         lifetime = Integer.parseInt(s);
   }

   public void expire() throws Exception
   {
      if (lifetime == 0)
         clear();
      else
      {
         ArrayList obsolete = new ArrayList();
         long time = System.currentTimeMillis();
         Iterator itr;
         Map m = map;

         // Iterating a synchronized map requires holding its lock; keys are only collected here
         // and removed afterwards, so the map is not modified mid-iteration.
         synchronized (m)
         {
            itr = m.entrySet().iterator();

            while (itr.hasNext())
            {
               Map.Entry me = (Map.Entry) itr.next();
               cacheEntry entry = (cacheEntry) me.getValue();
               if (entry.isExpired(time))
                  obsolete.add(me.getKey());
            }
         }

         itr = obsolete.iterator();
         while (itr.hasNext())
         {
            String key = (String) itr.next();
            map.remove(key);
         }
      }
   }

   /**
    * The counter restarts at 1 after each clear(), so group ids repeat across clears.
    */
   public String nextGroup()
   {
      return "" + (++nextGroup);
   }

   public ffFile[] getFiles(String oid) throws Exception
   {
      return (ffFile[]) getCacheEntry(FILES , oid);
   }

   public void setFiles(String oid , ffFile[] files) throws Exception
   {
      setCacheEntry(FILES , oid , files);
   }

   public void setEntry(ffBasics basics) throws Exception
   {
      ffBasics existing = getEntry(basics.getOid());

      // Merging keeps the existing cache entry, so its expiry stamp is not renewed.
      if (existing != null)
         existing.merge(basics);
      else
         setCacheEntry(BASICS , basics.getOid() , basics);

      if (basics instanceof ffBusinessObject)
      {
         ffBusinessObject bo = (ffBusinessObject) basics;
         String type = bo.getType();
         String name = bo.getName();
         String rev = bo.getRevision();

         // The index key is written only when type, name and revision are all non-null.
         if (type != null && name != null && rev != null)
            setCacheEntry(INDEX , getIndexKey(type , name , rev) , bo);
      }
   }

   public ffBasics getEntry(String oid) throws Exception
   {
      return (ffBasics) getCacheEntry(BASICS , oid);
   }

   public ffBusinessObject getIndex(String type , String name , String rev) throws Exception
   {
      return (ffBusinessObject) getCacheEntry(INDEX , getIndexKey(type , name , rev));
   }

   public void putGroup(Object group , HashSet set) throws Exception
   {
      // The array order follows the set's iterator, so for a HashSet it is not defined.
      String[] oids = new String[set.size()];
      Iterator itr = set.iterator();

      for (int i = 0 ; i < oids.length ; i++)
         oids[i] = (String) itr.next();

      setCacheEntry(GROUP , group , oids);
   }

   public String[] getGroup(Object group) throws Exception
   {
      return (String[]) getCacheEntry(GROUP , group);
   }

   private Object getCacheEntry(String prefix , Object key)
   {
      // Expired entries are still returned here until expire() removes them.
      cacheEntry entry = (cacheEntry) map.get(prefix + key);
      if (entry == null)
         return null;

      return entry.getObject();
   }

   private void setCacheEntry(String prefix , Object key , Object obj)
   {
      map.put(prefix + key , new cacheEntry(obj));
   }

   private static String getIndexKey(String type , String name , String rev)
   {
      return type + "\t" + name + "\t" + rev;
   }
}
