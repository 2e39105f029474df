/*
 * Keeps a per-context list of transaction listeners and sends start, commit and abort events to
 * them. The list lives outside the context and is found through a key string that the context
 * holds. alterList edits the list and writes a recomputed key back into the context.
 * fireTransactionEvent looks the list up read-only and calls each listener in turn. The tracing
 * helpers write to the "TC" trace channel and ignore their own failures.
 */
package matrix.db;

import java.util.ArrayList;
import java.util.List;

import matrix.util.MatrixException;

public class TransactionListenerManager {
	enum TransactionListAction {
		ADD, REMOVE, CLEAR
	};

	enum TransactionEvents {
		START, COMMIT, ABORT
	}

	// The listener list is stored by reference; its key is kept in the context.
	static void alterList(Context context, TransactionListener listener, TransactionListAction action) throws MatrixException {
		try {
			context.getContext().printTrace("TC", "In alterList.\n");
			// When no key is stored yet, getList returns a new empty list that is not saved
			// anywhere, so a first ADD takes effect only once the key is written below.
			List<TransactionListener> list = getList(context, false);

			dumpTransactionListener(context, list);

			String idx = "";
			switch (action) {
			case ADD:
				list.add(listener);
				break;

			case CLEAR:
				list.clear();
				break;

			case REMOVE:
				list.remove(listener);
				break;
			}

			// Once the list is empty, idx stays the empty string, which clears the stored key;
			// getList then treats the context as having no listeners.
			if (!list.isEmpty())
				idx = JPOSupport.getString(list);

			context.getContext().printTrace("TC", "alterList - Key : " + idx + "\n");
			context.getContext().set_transactionListenerListKey(idx);

		} catch (Exception e) {
			TransactionListenerManager.dumpStack(context);
			throw new MatrixException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static List<TransactionListener> getList(Context context, boolean readOnly) throws MatrixException {
		try {
			context.getContext().printTrace("TC", "In getList.\n");
			List<TransactionListener> list = null;

			String idx = context.getContext().get_transactionListenerListKey();
			context.getContext().printTrace("TC", "getList - Key : " + idx + "\n");

			if (idx != null && !idx.isEmpty()) {
				list = (List<TransactionListener>) JPOSupport.getReference(idx, readOnly);
				dumpTransactionListener(context, list);
			}

			// A missing key and a null reference both fall back to an unsaved empty list, so
			// callers never receive null.
			if (list == null)
				list = new ArrayList<TransactionListener>();

			dumpTransactionListener(context, list);

			return list;

		} catch (Exception e) {
			TransactionListenerManager.dumpStack(context);
			throw new MatrixException(e);
		}
	}

	private static void handleEvent(Context context, TransactionListener listener, TransactionEvents event) throws MatrixException {
		switch (event) {
		case ABORT:
			listener.onAbort(context, JPO.NULL_ARGS);
			break;

		case COMMIT:
			listener.onCommit(context, JPO.NULL_ARGS);
			break;

		case START:
			listener.onStart(context, JPO.NULL_ARGS);
			break;
		}
	}

	public void fireTransactionEvent(Context context, TransactionEvents event) throws MatrixException {
		// Listeners run in list order; an exception from one stops the loop, so the remaining
		// listeners are not called for that event.
		for (TransactionListener listener : getList(context, true))
			handleEvent(context, listener, event);
	}

	// Debug trace helpers
	public static void dumpTransactionListener(Context context, List<TransactionListener> listenerList) {

		String className;

		debug(context, "Count : " + Integer.toString(listenerList.size()));

		for (TransactionListener listener : listenerList) {
			className = listener.getClass().getName();
		    debug(context, className);
		}
		debug(context, "\n");
	}

	public static void debug(Context context, String message) {
		try {
			// Failures while tracing are swallowed so that debug output cannot interrupt the
			// caller.
			context.getContext().printTrace("TC", message);
		} catch (Exception e) {
		}
	}

	public static void dumpStack(Context context) {
		try {
			context.getContext().printTrace("TC", "In dumpStack\n");
			StackTraceElement[] stes = Thread.currentThread().getStackTrace();

			for (StackTraceElement ste : stes) {
				context.getContext().printTrace("TC", ste.toString());
			}
		} catch (Exception e) {

		}
	}

}
