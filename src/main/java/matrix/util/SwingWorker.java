/*
 * Re-exposes matrix.common.SwingWorker in matrix.util without adding any members.
 */
package matrix.util;

public abstract class SwingWorker extends matrix.common.SwingWorker 
{
}
