/*
 * Re-exposes the matrix.common.LongTaskClient interface in matrix.util, adding no methods.
 */
package matrix.util;

public interface LongTaskClient extends matrix.common.LongTaskClient 
{
}
