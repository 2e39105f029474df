/*
 * Declares an enable hook, two boolean environment checks and two name-based lookups that return
 * MxSecurityItem.
 */
package matrix.util;

public interface MxSecurityProvider 
{
	public void enable();
	public boolean isNetscape();
	public boolean isIE();
	public MxSecurityItem invokeForNetscape(String name) ;
	public MxSecurityItem invokeForIE(String name) ;
}
