package matrix.db;

import com.calnera.fcs.common.Resources;

/**
 * Wrapper for lfroot directory values
 */
public class LFRootDirWrapper
{
	/**
	 * Fields hold base directories only; the prefix is appended on read, so changing the prefix
	 * never requires re-setting the bases.
	 */
	private String _unixLFRootWorkingDir;
	private String _unixLFRootStagingDir;
	private String _windowsLFRootWorkingDir;
	private String _windowsLFRootStagingDir;
	private String _prefix;
	
	/**
	 * Create a new <code>LFRootDirWrapper</code> instance with all
	 * directories and prefix null
	 */
	public LFRootDirWrapper()
	{
	}
	
	/**
	 * Create a new <code>LFRootDirWrapper</code> instance
	 */
	public LFRootDirWrapper(String unixLFRootWorkingDir,
			String unixLFRootStagingDir, String windowsLFRootWorkingDir,
			String windowsLFRootStagingDir)
	{
		_unixLFRootWorkingDir = unixLFRootWorkingDir;
		_unixLFRootStagingDir = unixLFRootStagingDir;
		_windowsLFRootWorkingDir = windowsLFRootWorkingDir;
		_windowsLFRootStagingDir = windowsLFRootStagingDir;
	}
	
	/**
	 * Get full lfroot working directory name (base + prefix)
	 */
	public String getUnixLFRootWorkingDir()
	{
		// When the prefix is null by Resources.isNull the base comes back unchanged; otherwise
		// e.g. base "/lf/work" with prefix "p1" yields "/lf/work/p1".
		if (Resources.isNull(_prefix))
			return _unixLFRootWorkingDir;
		else
		    return _unixLFRootWorkingDir + "/" + _prefix;
	}
	
	/**
	 * Get full lfroot staging directory name (base + prefix)
	 */
	public String getUnixLFRootStagingDir()
	{
		if (Resources.isNull(_prefix))
			return _unixLFRootStagingDir;
		else
		    return _unixLFRootStagingDir + "/" + _prefix;
	}
	
	/**
	 * Get full lfroot working directory name (base + prefix)
	 */
	public String getWindowsLFRootWorkingDir()
	{
		// Windows paths join with a backslash, so base "C:\lf\work" with prefix "p1" yields
		// "C:\lf\work\p1".
		if (Resources.isNull(_prefix))
			return _windowsLFRootWorkingDir;
		else
		    return _windowsLFRootWorkingDir + "\\" + _prefix;
	}
	
	/**
	 * Get full lfroot staging directory name (base + prefix)
	 */
	public String getWindowsLFRootStagingDir()
	{
		if (Resources.isNull(_prefix))
			return _windowsLFRootStagingDir;
		else
		    return _windowsLFRootStagingDir + "\\" + _prefix;
	}
	
	/**
	 * Get directory prefix (if any)
	 */
	public String getPrefix()
	{
		// Returns the raw prefix, which may be null.
		return _prefix;
	}
	
	/**
	 * Set base lfroot working directory
	 */
	public void setUnixLFRootWorkingDir(String unixLFRootWorkingDir)
	{
		this._unixLFRootWorkingDir = unixLFRootWorkingDir;
	}
	
	/**
	 * Set base lfroot staging directory
	 */
	public void setUnixLFRootStagingDir(String unixLFRootStagingDir)
	{
		this._unixLFRootStagingDir = unixLFRootStagingDir;
	}
	
	/**
	 * Set base lfroot working directory
	 */
	public void setWindowsLFRootWorkingDir(String windowsLFRootWorkingDir)
	{
		this._windowsLFRootWorkingDir = windowsLFRootWorkingDir;
	}
	
	/**
	 * Set base lfroot staging directory
	 */
	public void setWindowsLFRootStagingDir(String windowsLFRootStagingDir)
	{
		this._windowsLFRootStagingDir = windowsLFRootStagingDir;
	}
	
	/**
	 * Set directory prefix
	 */
	public void setPrefix(String prefix)
	{
		// Takes effect on every later getter call, including calls for directories set before
		// this.
		this._prefix = prefix;
	}
	
	/**
	 * Create a new <code>LFRootDirWrapper</code> instance with base lfroot
	 * directories and prefix null from this instance
	 */
	public LFRootDirWrapper cloneWithoutPrefix()
	{
		// Copies only the four base directories; the copy's prefix is null, so its getters return
		// the bare bases whatever this instance's prefix is.
		return new LFRootDirWrapper(_unixLFRootWorkingDir, _unixLFRootStagingDir,
				_windowsLFRootWorkingDir, _windowsLFRootStagingDir);
	}
}
