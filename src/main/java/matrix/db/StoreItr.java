package matrix.db;

import matrix.util.ListItr;

/**
 * Defines an iterator on store objects.  The application will access the
 * stores via an iterator making all stores accessible from the server.
 * There is one store for each distributed and local storage area defined
 * in the enterprise configuration.  The {@link Store#open(Context)} method
 * needs to be called to get the contents of this object.
 * The StoreItr coverts each store into a Store object, as well
 * as opening each store to retrieve its description,
 * type, host, port, protocol, path.
 * <blockquote><pre>
 * public void getStores(Context context)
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
 * @see StoreList
 * @see Store
 */
public final class StoreItr extends ListItr<Store>
{
    /**
     * Wraps the list from Store.getStores; each store still needs open before its attributes are
     * read.
     */
    public StoreItr(StoreList list)
    {
        super(list);
    }
}
