package matrix.db;

import matrix.util.MatrixException;

/**
 * Base interface for Transaction Listener. Any Transaction Listener must
 * implement this interface.
 */
public interface TransactionListener
{
    /**
     * Enumeration of valid event.
     */
    enum TransactionEvents {START,COMMIT,ABORT}

    /**
     * Functional interface definition to interface with Lambda
     */
    @FunctionalInterface
    public interface TransactionListenerFunctional extends TransactionListener
    {
        /**
         * fireTransactionEvent casts every registered listener to this type, so only listeners of
         * this type can be registered safely.
         */
        public void handle(Context context, TransactionEvents event);
    }

    /**
     * Handle for Transaction Start event.  Forwards to {@link #onStart(Context)}.
     *
     * @param context  the user context logged into Matrix
     * @param args     optional arguments
     * @throws matrix.util.MatrixException
     * @deprecated
     */
    @Deprecated
    public default void onStart(Context context, String... args)
    throws MatrixException
    {
        // Args are dropped; implementations override the one-argument form.
        onStart(context);
    }

    /**
     * Handle for Transaction Commit event.  Forwards to {@link #onCommit(Context)}.
     *
     * @param context  the user context logged into Matrix
     * @param args     optional arguments
     * @throws matrix.util.MatrixException
     * @deprecated
     */
    @Deprecated
    public default void onCommit(Context context, String... args)
    throws MatrixException
    {
        // Args are dropped; implementations override the one-argument form.
        onCommit(context);
    }

    /**
     * Handle for Transaction Abort event.  Forwards to {@link #onAbort(Context)}.
     *
     * @param context  the user context logged into Matrix
     * @param args     optional arguments
     * @throws matrix.util.MatrixException
     * @deprecated
     */
    @Deprecated
    public default void onAbort(Context context, String... args)
    throws MatrixException
    {
        // Args are dropped; implementations override the one-argument form.
        onAbort(context);
    }

    /**
     * Handle for Transaction Start event.  Does nothing by default.
     *
     * @param context  the user context logged into Matrix
     * @throws matrix.util.MatrixException
     */
    public default void onStart(Context context) throws MatrixException{};

    /**
     * Handle for Transaction Commit event.  Does nothing by default.
     *
     * @param context  the user context logged into Matrix
     * @throws matrix.util.MatrixException
     */
    public default void onCommit(Context context) throws MatrixException{};

    /**
     * Handle for Transaction Abort event.  Does nothing by default.
     *
     * @param context  the user context logged into Matrix
     * @throws matrix.util.MatrixException
     */
    public default void onAbort(Context context) throws MatrixException{};
}
