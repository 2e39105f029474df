package matrix.common;

///////////////////////////////////////////////////////////////////
/**
 * <code>LongTaskClient</code> is notified by a <code>LongTask</code>
 * when the task starts, progresses and finishes. The calls are made
 * on the event dispatch thread.
 *
 * @see LongTask
 * @see LongTaskAdapter
 */
public interface LongTaskClient
{
    /**
     * Used to signal that the task is starting.
     * @param task      the selected task.
     * @param min       the min progress notification value.
     * @param max       the max progress notification value.
     */
    public void taskStarting(LongTask task, int min, int max);

    /**
     * Used to signal that the task is in progress.
     * @param task      the selected task.
     * @param taskState the task results state.
     * @param val       the current progress value.
     */
    public void taskProgress(LongTask task, Object taskState, int val);

    /**
     * Used to signal that the task has finished running.
     * @param task      the selected task.
     * @param state     the task results state.
     */
    public void taskFinished(LongTask task, Object state);
}
