package matrix.util;

/**
 * <p>Implements access to IE or netscape security facilities
 * as determined set by users using this class.<p>
 *
 */
public class MxSecurityManager
{
	MxSecurityProvider _provider;
	private static MxSecurityManager _handle = null;
	private static Object lock = new Object();

	private MxSecurityManager() {}

	/**
	 * Double-checked lazy creation; _handle is not volatile.
	 */
	private static MxSecurityManager getHandle()
	{
		if (_handle == null)
		synchronized (lock)
		{
			if (_handle == null)
				_handle = new MxSecurityManager();
		}

		return _handle;
	}

	/**
	 * provide a class that implements MxSecurityProvider
	 * interface so that IE or netscape security can be done using that class
	 *
	 * @param provider a class that should implement MxSecurityProvider
	 *
	 * @see matrix.util.MxSecurityProvider
	 */
	public static void setProvider(MxSecurityProvider provider)
	{
		// A null provider turns every query below into false or null.
		getHandle()._provider = provider;
	}

	private void doSecurity()
	{
		if (_provider != null)
			_provider.enable();
	}

	private static MxSecurityProvider getProvider()
	{
		return getHandle()._provider;
	}

	public static boolean isNetscape()
	{
		MxSecurityProvider provider = getProvider();
		if (provider != null)
			return provider.isNetscape();

		return false;
	}

	public static MxSecurityItem invokeForNetscape(String name)
	{
		MxSecurityProvider provider = getProvider();
		if (provider != null)
			return provider.invokeForNetscape(name);

		return null;
	}

	public static MxSecurityItem invokeForIE(String stringToIE)
	{
		MxSecurityProvider provider = getProvider();
		if (provider != null)
			return provider.invokeForIE(stringToIE);

		return null;
	}

	public static boolean isIE()
	{
		MxSecurityProvider provider = getProvider();
		if (provider != null)
			return provider.isIE();

		return false;
	}

}
