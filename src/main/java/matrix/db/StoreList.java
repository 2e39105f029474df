package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * Defines a list container for store objects.  The application will access the
 * stores via an list making all stores accessible from the server.
 * There is one store for each distributed and local storage area defined
 * in the enterprise configuration.  The {@link Store#open(Context)} method
 * needs to be called to get the contents of this object.
 * The StoreItr coverts each Store into a Store object, as well
 * as opening each store to retrieve its description,
 * type, host, port, protocol, path.
 *
 * <blockquote><pre>
 * public void printStores(Context context)
 *   throws Exception
 * {
 *   StoreList list = Store.getStores(context);
 *   StoreItr itr = new StoreItr(list);
 *   while(itr.next())
 *   {
 *     Store store = itr.obj();
 *     store.open(context);
 *     System.out.println(store.getName() + ": " + store.getDescription(context));
 *     store.close(context);
 *   }
 * }</pre></blockquote>
 * @see Store
 */
public final class StoreList extends List<Store>
{
    /**
     * @deprecated
     */
    @Deprecated
    public StoreList(int capacity, int incr)
    {
    }

    /**
     * Capacity is only an initial size hint passed to the base list.
     */
    public StoreList(int capacity)
    {
        super(capacity);
    }

    /**
     * Starts empty with the base list's default capacity.
     */
    public StoreList()
    {
    }

    /**
     * sts must not be null; its length sets the capacity and set fills the list from the array.
     */
    public static StoreList create(bosAdminObjSt[] sts)
        throws Exception
    {
        StoreList list = new StoreList(sts.length);
        list.set(sts);
        return list;
    }
}
