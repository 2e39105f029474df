/*
 * Re-exposes matrix.common.LongTask in the matrix.util package, adding nothing.
 */
package matrix.util;

public abstract class LongTask extends matrix.common.LongTask 
{
}
