package matrix.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import matrix.db.Context;
import matrix.db.JPOSupport;

/**
 * <b>Note:</b> This is an internal class, neither supported nor documented.
 * <p>
 * Holds data for each thread. Additionally allows for sessions
 * to store info between successive JPO calls.
 */
public final class ThreadMap
{
    /**
     * Shared by every thread; written only under the s_storage lock in cleanupBySessionId, but
     * also assigned directly by dump(). Holds epoch seconds and is the reference time for every
     * holder age check.
     */
    private static long lastOrphanCheckTime = 0;
    /**
     * In seconds. Not final because clean() sets it to 0 for one sweep so the orphan check always
     * runs, then restores it.
     */
    private static int ORPHAN_CHECK_INTERVAL = 300;
    /**
     * Computed once at class load from the starting interval, so it stays 600 seconds even while
     * clean() has the interval at 0.
     */
    private static final int ORPHAN_HOLDER_MAX_AGE = ORPHAN_CHECK_INTERVAL*2;

    /**
     * Wraps one stored value with the bookkeeping used for orphan detection and for dumps:
     * creation time in seconds, the last session that pulled it, and how many times it was pulled.
     */
    public static class Holder<T>
    {
        T _data;
        Class<?> _type;
        transient Exception _stack;
        private String _sessionId = "";
        private transient StackTraceElement _contextStack[];

        public long _birthDate;
        private int _pullCnt = 0;

        /**
         * The value must not be null, because getClass() is called on it here.
         */
        public Holder(T data)
        {
            _data = data;
            _type = data.getClass();

            _birthDate = System.currentTimeMillis()/1000;
        }

        private String getOwner()
        {
            StringList sl = StringList.create();

            if ( null == _stack )
                return "";

            sl.add("Stack: ");
            List<StackTraceElement> elist = Arrays.asList(_stack.getStackTrace());

            for(int i=0; i<elist.size(); i++ )
            {
                StackTraceElement se = elist.get(i);

                if ( checkClassForAdkMarker(se) )
                {
                    sl.add("\t"+se.toString());

                    // Bounds check so the frame after a marked frame is read only when it exists.
                    if ( elist.size() > (i+1) )
                    {
                        StackTraceElement se2 = elist.get(i+1);

                        if ( !checkClassForAdkMarker(se2) )
                        {
                            sl.add("\t\t" + se2.toString());
                            break;
                        }
                    }
                }
            }

            return sl.join("\n");
        }

        /**
         * Pretty print of holder info
         * @return an new line delimited string of holder's fields
         */
        public String getDesc()
        {
            // The context stack may be null; an empty array stands in so the stream still produces
            // an empty listing.
            String rc = "Class:"+_type +
                    " SessionId:"+_sessionId +
                    " PullCnt: "+_pullCnt +
                    " BirthDate: "+_birthDate+
                    "\n\tContext Stack:\n" + Arrays.asList(_contextStack!=null?_contextStack:new StackTraceElement[]{}).stream().map(s -> "\t"+s.toString()).collect(Collectors.joining("\n"))+
                    getOwner()  +
                    "\n" ;
            rc +=  "Data Contents:\n" + _data.toString();
            return rc;
        }
    }

    /**
     * Checks that the package of the element's class has the @AdkTopMethod annotation.
     * @param se stack trace element to check.
     * @return true if the package of the element's class has @AdkTopMethod annotation.
     */
    private static boolean checkClassForAdkMarker(StackTraceElement se)
    {
        // Any lookup failure leaves pkg null, so a class that cannot be loaded counts as unmarked
        // and does not throw.
        Class clazz = null;
        Package pkg = null;

        try{
            clazz = Class.forName(se.getClassName());
            pkg = clazz.getPackage();
        }
        catch(Exception e )
        { }

        return pkg != null ? pkg.isAnnotationPresent(AdkTopMethod.class) : false;
    }

    /**
     * Keys are random ints that double as the public retrieval handles, in decimal string form.
     */
    private Map<Integer, Holder<?>> _map = new ConcurrentHashMap<Integer, Holder<?>>();
    // Map of storage buckets and their various ThreadMap objects
    private static Map<Thread, Map<JPOSupport.Bucket, ThreadMap>> s_storage = new ConcurrentHashMap<>();
    private static int max_age_override = 0;

    public JPOSupport.Bucket _bucketType;
    /**
     * Map containing collections of objects - each collection mirrors the
     * objects that were in use by particular session.
     * key: session  id
     * value: collection of references to objects associated with that session.
     */
    private Map<String,HashSet<Integer>> _sessionObjectList = new ConcurrentHashMap<>();

    /**
     * Collection of objects which weren't claimed by any session.
     */
    private Collection<Integer> _unclaimedList = Collections.synchronizedList(new ArrayList());


    /**
     * Create new ThreadMap object associated with certain user thread and data bucket. This
     * object will server as data store for all the data associated with that thread/bucket combination.
     * @param owner thread that data served by this ThreadMap belongs to.
     * @param bucketType bucket to which user data stored in created ThreadMap object belongs to.
     */
    public ThreadMap(Thread owner, JPOSupport.Bucket bucketType)
    {
        _bucketType = bucketType;
    }

    ThreadMap()
    {
    }

    SecureRandom _random = new SecureRandom();

    /**
     * Stores object in the map; returns retrieval key.
     *
     * @param value object to be stored.
     * @return retrieval key to obtain stored object back.
     */
    private <T> String setObject(T value)
    {
        // The key is random, not sequential, so a colliding key silently replaces the earlier
        // holder in _map.
        Integer key = _random.nextInt();
        Holder<T> holder = new Holder<T>(value);
        _map.put(key, holder);

        String rc = Integer.toString(key);
        // Each new object starts unclaimed until a JPO get() ties it to a session.
        _unclaimedList.add(key);
        return rc;
    }

    /**
     * Parses data key from the string.
     *
     * @param key data key in string form.
     * @return data key in Integer form.
     */
    private static Integer parseKey(String key)
    {
        // Throws NumberFormatException for a null or non-numeric key. Callers pass this through
        // unchanged.
        return Integer.parseInt(key);
    }

    /**
     * Retrieves appropriate ThreadMap object from the on-heap storage for particular thread/bucket combination.
     * @param bucketType bucket to which user data stored in created ThreadMap object belongs to.
     * @return corresponding ThreadMap object assigned to current user thread and specified bucket.
     */
    public static ThreadMap getCurrentThreadMap(JPOSupport.Bucket bucketType)
    {
        Map<JPOSupport.Bucket, ThreadMap> tmap;
        ThreadMap rc = null;

        Thread ct = Thread.currentThread();

        // note that there is very low chance for collision in this *.get() so thread contention will be minimal
        if ( !s_storage.containsKey(ct) )
        {
            s_storage.put(ct, new HashMap<JPOSupport.Bucket, ThreadMap>());
        }

        tmap = s_storage.get(ct);

        if ( !tmap.containsKey(bucketType) )
        {
            tmap.put(bucketType, new ThreadMap(ct, bucketType));
        }

        return tmap.get(bucketType);
    }

    /**
     * Removes object associated with passed key from the ThreadMap for current thread,
     * and returns that object.
     * @param bucketType bucket to which user data stored in created ThreadMap object belongs to.
     * @param key hash associated with the object being returned.
     * @return object associated with passed key.
     */
    public static <T> T remove(JPOSupport.Bucket bucketType, String key)
    {
        return (T) getCurrentThreadMap(bucketType).remove(key);
    }

    /**
     * Removes object associated with passed key from the ThreadMap for current thread,
     * and returns that object.
     * @param key hash associated with the object being returned.
     * @return object associated with passed key.
     */
    private <T> T remove(String key)
    {
        Integer k = parseKey(key);
        Holder<T> holder = null;

        // A missing key returns null instead of throwing, so removing twice is harmless.
        if ( !_map.containsKey(k) )
        {
            return null;
        }

        holder = (Holder<T>) _map.remove(k);
        _unclaimedList.remove(k);

        // A holder that was never pulled keeps its initial empty session id. The lookup then finds
        // no list, or an unrelated one, and removes nothing.
        Set<Integer> slist = _sessionObjectList.get(holder._sessionId);
        if ( slist != null )
        {
            slist.remove(k);
        }

        return holder._data;
    }

    /**
     * Get object associated with passed key from the ThreadMap for current thread.
     * @param key hash associated with the object being returned.
     * @return object associated with passed key.
     */
    private <T> T get(String key)
    {
        Integer k = parseKey(key);
        Holder<T> holder = null;

        if ( !_map.containsKey(k) )
        {
            return null;
        }

        holder = (Holder<T>) _map.get(k);

        if ( null == holder )
            return null;

        // Only JPO threads claim the object. Pulls from other threads leave it unclaimed and still
        // subject to the age sweep.
        if ( JPOSupport.isJPOThread() )
        {
            // add the object to the session context only if this is jpo
            holder._pullCnt++;

            // get current session
            String sessionId = JPOSupport.getContext().getSession().getSessionId();
            // A later pull from another session overwrites the owner. The key stays in the older
            // session's set as well, so cleanup of either session drops it.
            holder._sessionId = sessionId;

            if ( !_sessionObjectList.containsKey(sessionId) )
            {
                _sessionObjectList.put(sessionId, new HashSet());
            }

            _sessionObjectList.get(sessionId).add(parseKey(key));
            _unclaimedList.remove(k);
        }

        return holder._data;
    }

    /**
     * Stores object in the ThreadMap for the current thread and specified bucket and returns hash associated
     * with the stored data.
     *
     * @param value object to be stored.
     * @param bucketType bucket to which user data stored in created ThreadMap object belongs to.
     * @return retrieval key associated with the object.
     */
    public static <T> String setObject(JPOSupport.Bucket bucketType, T value)
    {
        return getCurrentThreadMap(bucketType).setObject(value);
    }

    /**
     * Returns the object associated with the passed key.
     * @param bucketType bucket to which user data stored in hte ThreadMap object being retrieved belongs to.
     * @param key hash associated with the object.
     * @param keepObject if <b>true</b>, object is kept in current thread-bucket's ThreadMap and will
     *                   be kept or cleared based on the values of the 'keep' parameters associated with session.
     *                   If set to <b>false</b>, object is interpreted as non-sticky and the point of storage and
     *                   the point of retrieval are within same session and context.
     * @return storage object referred by passed key.
     */
    public static <T> T getReference(JPOSupport.Bucket bucketType, String key, boolean keepObject)
    {
        ThreadMap threadMap = getCurrentThreadMap(bucketType);
        // With keepObject false the value is handed over once and removed from the map.
        return keepObject?threadMap.get(key):threadMap.remove(key);
    }

    /**
     * Removes object associated with the passed key from the ThreadMap associated with
     * current thread and specified bucket .
     * @param bucketType bucket to which user data stored in the ThreadMap object being retrieved belongs to.
     * @param key hash associated with the object being removed.
     */
    public static void clearReference(JPOSupport.Bucket bucketType, String key)
    {
        remove(bucketType, key);
    }

    /**
     * Clears all stored items for the current Context.
     * @param c current context object.
     */
    public static void clearStoredItems(Context c)
    {
        cleanupBySessionId(c.getSession().getSessionId());
    }

    public static void cleanupBySessionId(String sessionId)
    {
        cleanupBySessionId(sessionId, false);
    }

    /**
     * Clears all stored items associated with specified session.
     *
     * @param sessionId session whose content should be cleared.
     * @param forceAll whether expired holders are removed regardless of the unclaimed list.
     */
    public static void cleanupBySessionId(String sessionId, boolean forceAll)
    {
        // Throttles the orphan sweep to at most one per ORPHAN_CHECK_INTERVAL across all threads.
        // Only the claim of the time slot is synchronized; the traversal is not.
        boolean needToCheckOrphans = false;
        long now = System.currentTimeMillis()/1000;
        synchronized( s_storage )
        {
            if ( now - lastOrphanCheckTime > ORPHAN_CHECK_INTERVAL )
            {
                lastOrphanCheckTime = now;
                needToCheckOrphans = true;
            }
        }

        // get the list of ThreadMap objects for all threads and all buckets
        Iterator<Map<JPOSupport.Bucket, ThreadMap>> itr = s_storage.values().iterator();

        // loop thtough all threads
        while( itr.hasNext() )
        {
            // loop through all buckets - for particular thread
            Iterator<ThreadMap> jtr = itr.next().values().iterator();

            while( jtr.hasNext() )
            {
                Set<Integer> slist = null;

                ThreadMap threadMap = jtr.next();

                // A null session id removes no session entries. It only triggers the orphan sweep
                // for every map.
                if ( sessionId != null )
                {
                    // The session entry is removed from each map, so its keys are dropped even
                    // when their holders are gone.
                    slist = threadMap._sessionObjectList.remove(sessionId);
                }
                else
                {
                    slist = new HashSet<Integer>();
                }

                cleanupList(threadMap, slist, needToCheckOrphans, forceAll);
            }
        }
    }

    /**
     * Assist method of instance level cleanup - given the list of object handles being removed,
     * it removes them from the map and the unclaimed list.
     *
     * @param threadMap threadMap object from which the list gets cleaned.
     * @param slist list of keys to remove from passed thread map
     * @param runOrphanCheck boolean flag indicating whether or not orphan check should be run.
     * @param forceAll boolean flag indicationg whether to perfoem forced orphan check - ignoring unclaimedList
     */
    private static void cleanupList(ThreadMap threadMap, Set<Integer> slist, boolean runOrphanCheck, boolean forceAll)
    {
        // An empty map returns early, so its unclaimed list and session sets are left as they are.
        if ( threadMap._map.size() == 0 )
            return;

        int maxAge = getMaxHolderAge();

        Holder holder = null;

        // The set is copied so that adding orphan keys never modifies the caller's set or a live
        // session set.
        if ( slist == null )
        {
            slist = new HashSet();
        }
        else
        {
            slist = new HashSet(slist);
        }

        if ( runOrphanCheck )
        {
            synchronized( threadMap._unclaimedList )
            {
            for(Integer key : threadMap._unclaimedList )
            {
                holder = threadMap._map.get(key);

                if ( holder == null )
                    continue;

                // Age is measured against the last sweep time rather than the current time. With
                // the 600 second default, a holder born at 1000 is swept only when the check time
                // is past 1600.
                long age = (lastOrphanCheckTime-holder._birthDate);

                if ( age > maxAge )
                    slist.add(key);
            }
            }

            // forceAll also sweeps old holders already claimed by a session, but only when the
            // orphan check runs in this call.
            if (forceAll)
            {
                slist.addAll(threadMap.getExpiredHolders());
            }
        }

        for(Integer key : slist )
        {
            threadMap._map.remove(key);
            threadMap._unclaimedList.remove(key);
        }
    }

    /**
     * Retrieves the max age - if max age is set by the ADK command, it is taken from
     * there. otherwise read ORPHAN_HOLDER_MAX_AGE val.
     * @return allowable holder age in seconds.
     */
    private static int getMaxHolderAge()
    {
        // A value of 0 or below means no override is set.
        return max_age_override>0?max_age_override:ORPHAN_HOLDER_MAX_AGE;
    }

    /**
     * Dumps all ThreadMap objects
     * @param verbose whether to include the details of every object being dumped.
     * @return String representation of all ThreadMap objects.
     */
    public static String dumpAll(boolean verbose)
    {
        StringBuilder rc = new StringBuilder();

        rc.append("Number of ThreadMaps: " + s_storage.size()+"\n");
        for ( Map.Entry<Thread, Map<JPOSupport.Bucket,ThreadMap>> tme: s_storage.entrySet() )
        {
            rc.append("Thread: "+tme.getKey().toString()+"\n");
            for ( JPOSupport.Bucket bucket: tme.getValue().keySet() )
            {
                rc.append("Bucket: "+bucket+"\n");
                rc.append(tme.getValue().get(bucket).dump(verbose)+"\n");
            }
        }
        return rc.toString();
    }

    public String dump(boolean verbose)
    {
        StringBuilder rc = new StringBuilder();
        rc.append(String.format("Map size: %d \n", _map.size()));
        rc.append(String.format("Unclaimed list size: %d \n", _unclaimedList.size()));
        rc.append(String.format("Holders older then %d seconds: %d\n ", getMaxHolderAge(), getExpiredHolders().size()));

        // More unclaimed keys than map entries points to keys whose holders were removed without
        // clearing the list.
        if ( _unclaimedList.size() > _map.size() )
        {
            rc.append(String.format("Warning: unclaimed list %d is greater then map size %d\n", _unclaimedList.size(), _map.size()));
        }

        if ( verbose )
        {
            for (Map.Entry<Integer, Holder<?>> me : _map.entrySet() )
            {
                Holder value = me.getValue();
                rc.append("\t\tMap-Entry: " +me.getKey() + "\t Map-Value: "+value.getDesc()+"\n" );
            }

            StringBuilder ul = new StringBuilder("\t\tUnclaimed-List: ");
            _unclaimedList.forEach((l)->{ul.append(l+",");});
            rc.append(ul.toString());
        }

        rc.append("\n");
        return rc.toString();
    }

    private  Collection<Integer> getExpiredHolders( )
    {
        ArrayList<Integer> rc = new ArrayList<>();

        int maxAge = getMaxHolderAge();

        // select all the data holders whose age exceeds maxAge
        _map.entrySet().stream()
                .filter( e -> {
                    Holder h = e.getValue();
                    // Uses lastOrphanCheckTime, so the result depends on when the last sweep or
                    // dump set it.
                    return (lastOrphanCheckTime-h._birthDate) > maxAge;
                })
                .map( e -> e.getKey() )
                .forEach( rc::add );

        return rc;
    }

    /**
     * Dumps all ThreadMap data.
     * @param c context object to use for method invocation.
     * @param args strin arguments to the command.
     */
    public static void dump(Context c, String ...args)
    {
        StdArgs stdArgs = new StdArgs();

        stdArgs.addBoolean("verbose", "Be verbose", false);
        stdArgs.addInteger("maxAge", "holder age - in seconds", false);

        if ( !stdArgs.process(args) )
        {
            return;
        }

        // note we manualy set the holder age for orphan search. this is done because it may be desired to
        // see all the holders for certain age that may be forever left as orphans. knowing the origin and
        // the extend of the aop problem is useful for debugging it and solving it.
        max_age_override = stdArgs.getValue("maxAge", 0);

        System.out.println("PRIOR lastOrphanCheckTime         : "+lastOrphanCheckTime);
        // we also set the lastOrphanCheckTime to current time - so that the "age" computed for
        // holder is correctly computed for maxAge call
        lastOrphanCheckTime = System.currentTimeMillis()/1000;
        System.out.println("Current time / lastOrphanCheckTime: "+lastOrphanCheckTime);
        System.out.println("max age: "+max_age_override );
        System.out.println(dumpAll(stdArgs.getValue("verbose", false)));

        // reset the override so the default holder age applies again
        max_age_override = 0;
    }

    public static void clean(Context context,  String ...args)
    {
        StdArgs stdArgs = new StdArgs();

        stdArgs.addBoolean("forceAll", "Ignore unclaimList", false);
        stdArgs.addInteger("maxAge", "holder age - in seconds", false);

        if ( !stdArgs.process(args) )
        {
            return;
        }

        max_age_override = stdArgs.getValue("maxAge", 0);

        // Setting the interval to 0 forces the orphan check on this call. This relies on the clock
        // having advanced at least one second since the last check, because the comparison is
        // strictly greater-than.
        int checkInterval = ORPHAN_CHECK_INTERVAL;
        ORPHAN_CHECK_INTERVAL = 0;
        cleanupBySessionId(null, stdArgs.getValue("forceAll",false));
        ORPHAN_CHECK_INTERVAL = checkInterval;

        max_age_override = 0;
    }

    public static void gc(Context c, String ...args)
    {
        System.gc();
    }
}
