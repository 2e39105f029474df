package matrix.db;

import matrix.util.MatrixException;

/**
 * This interface can be implemented to listen for Matrix transaction events:
 * start, commit, abort
 * 
 */
public interface TransactionListener {
	/**
	 * The transaction has started.
	 * 
	 * @param context
	 *            the application context
	 * @param arguments
	 *            unused
	 * @throws MatrixException
	 *             if an error occurs
	 */
	default void onStart(Context context, String... arguments) throws MatrixException {
	}

	/**
	 * The transaction has committed.
	 * 
	 * @param context
	 *            the application context
	 * @param arguments
	 *            unused
	 * @throws MatrixException
	 *             if an error occurs
	 */
	default void onCommit(Context context, String... arguments) throws MatrixException {
	}

	/**
	 * The transaction has aborted.
	 * 
	 * @param context
	 *            the application context
	 * @param arguments
	 *            unused
	 * @throws MatrixException
	 *             if an error occurs
	 */
	default void onAbort(Context context, String... arguments) throws MatrixException {
	}

}
