package matrix.util;

/**
 * Marks the listener that a <code>Context</code> holds for client task updates.
 *
 * @see matrix.db.Context#setCallbackListener
 */
public interface CallbackListener
{
}
