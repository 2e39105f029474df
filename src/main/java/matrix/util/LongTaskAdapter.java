/*
 * Re-exposes matrix.common.LongTaskAdapter in matrix.util without adding any members.
 */
package matrix.util;

public class LongTaskAdapter extends matrix.common.LongTaskAdapter 
{
}
