/*
 * Holds a reflected method together with the arguments to invoke it with.
 */
package matrix.util;

import java.lang.reflect.Method;

public class MxSecurityItem
{
	public Method method;
	public Object[] args;

	public MxSecurityItem(Method method, Object[] args)
	{
		this.method = method;
		this.args = args;
	}
}
