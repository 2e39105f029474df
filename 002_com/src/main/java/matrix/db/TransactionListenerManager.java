package matrix.db;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import matrix.util.MatrixException;

/**
 * Keeps the Transaction Listeners registered for a context
 * and fires transaction events to them.
 */
public class TransactionListenerManager
{
    static enum TransactionListAction{ADD,REMOVE,CLEAR};

    /**
     * Clear the listed of Transaction Listener.
     * @param context the logged in context
     * @throws java.lang.Exception
     */
    static void clearList(Context context)
    throws Exception
    {
        // Looks up with create false before the key is emptied; the returned map is not used.
        getList(context,false);
        context.getContext().set_transactionListenerListKey("");
    }

    /**
     * Add or Remove a Transaction Listener
     * @param context logged in context
     * @param listener listener to add/remove
     * @param action operation to perform
     * @param key key for the listener. If null, the listener is used as the key.
     * @return key used to store
     * @throws MatrixException
     */
    static TransactionListener alterList(Context context, TransactionListener listener, TransactionListAction action, TransactionListener key)
    throws MatrixException
    {
      try
      {
          // Using the listener as its own key means registering the same listener twice keeps one
          // entry.
          key = key == null ? listener : key;
          String                             key_ref = "";
          Map<TransactionListener,TransactionListener> list    = getList(context,false);

          switch(action){
            case ADD:
                list.put(key, listener);
                break;
            case REMOVE:
                list.remove(key);
                break;
            case CLEAR:
                list.clear();
                break;
          }

          // An empty map stores an empty key so that later lookups skip the reference entirely;
          // otherwise the map is stored again and the new key replaces the old one.
          key_ref = list.isEmpty() ? "" : JPOSupport.setObject(JPOSupport.Bucket.INTERNAL, list);
          dumpTransactionListener(context,list);
          // Set last, so if storing fails the context keeps its previous key.
          context.getContext().set_transactionListenerListKey(key_ref);
      }
      catch (Exception e)
      {
        throw (MatrixException.wrapIfNeeded(e));
      }
      return key;
    }

    public static java.util.Set<TransactionListener> getList(Context context) throws MatrixException{
        return getList(context, true).keySet();
    }

    /**
     * Get the listeners registered for the context, or an empty map.
     *
     * @param context the logged in context
     * @param create flag passed on to the reference lookup
     * @return the listeners keyed by their registration key
     * @throws MatrixException
     */
    private static Map<TransactionListener,TransactionListener> getList(Context context,boolean create)
    throws MatrixException
    {
        try
        {
            Map<TransactionListener,TransactionListener> list    = null;
            String                      key_ref = context.getContext().get_transactionListenerListKey();
            // A null or empty key means no listeners; an empty new map is returned then.
            if (key_ref != null && !key_ref.isEmpty())
                list = (Map<TransactionListener,TransactionListener>)JPOSupport.getReference(JPOSupport.Bucket.INTERNAL, key_ref,create);
            // The fresh map is not stored; changes reach the context only through alterList.
            if (list==null ) list= new HashMap<>();
            return list;
        }
        catch (Exception e) {
            dumpStack(context);
            throw (MatrixException.wrapIfNeeded(e));
        }
    }
    /**
     * Fire a transaction event.
     *
     * @param context  the logged in context
     * @param event the event to fired.
     */
    public static void fireTransactionEvent(Context context, TransactionListener.TransactionEvents event)
    throws MatrixException
    {
    	// Listeners run in HashMap order, which is not registration order. An exception from one
    	// handler stops the rest.
    	Map<TransactionListener,TransactionListener> list = getList(context, true);
	    Collection<TransactionListener> values = list.values();

        for (TransactionListener tc : values){
            // A functional listener handles every event; the others get the hook of the event.
            if (tc instanceof TransactionListener.TransactionListenerFunctional) {
                TransactionListener.TransactionListenerFunctional tcFun = (TransactionListener.TransactionListenerFunctional) tc;
                tcFun.handle(context, event);
            } else if (event == TransactionListener.TransactionEvents.START) {
                tc.onStart(context);
            } else if (event == TransactionListener.TransactionEvents.COMMIT) {
                tc.onCommit(context);
            } else {
                tc.onAbort(context);
            }
        }
    }
    
    /*
     * Trace the registered transaction listeners.
     */
    public static void dumpTransactionListener(Context context, Map<TransactionListener,TransactionListener> list )
    {
        // Tracing only runs when the TC trace is on.
        if (!context.checkTrace("TC")) return;
        debug(context,"Count : " + Integer.toString(list.size()));
        list.entrySet().stream().forEach(p->{
        	TransactionListener value = p.getValue();
            debug(context,p.getKey() + " - " + value.getClass().getName());
        });
    }
    
    static void debug(Context context, String message) {
        // Trace failures are ignored so that logging never breaks the transaction.
        try { context.printTrace("TC", message);} catch (Exception e){}
    } 

    /*
     * Trace the current thread's stack.
     */
    public static void dumpStack(Context context)
    {
        try {
            context.printTrace("TC", "In dumpStack\n");
            StackTraceElement[] s = Thread.currentThread().getStackTrace();
            for(StackTraceElement e:s)
               context.printTrace("TC", e.toString());         
        } catch (Exception e){}
    }
}
