/*
 * Checks out files from a server through FcsClient and saves them where the user chooses. init
 * builds the locale and the progress dialog, which also serves as the status monitor, and doWork
 * then runs the checkout as a privileged action on a new thread. For each file the client asks the
 * output-stream source for a stream. That source decodes the name, shows a save chooser on the
 * event thread and returns a FileOutputStream, or null if the user declines. Afterwards the runner
 * hides the progress dialog, then either offers to open the last file or deletes it and reports
 * the error.
 */
package com.calnera.fcs.applet;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.client.fcs.StatusMonitor;

import java.applet.AppletContext;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class is for downloading selected files.
 */

public class FileDownloadApplet extends JApplet 
{
	/**
	 * When set, replaces applet-tag parameters entirely, so a key missing from the map gives null
	 * with no fallback.
	 */
	private HashMap _applicationParams	= null;
	/**
	 * Static, so the directory chosen last is shared by instances from the same class loader and
	 * seeds each later chooser.
	 */
	private static File _directory			= null;
	private Exception _error				= null;
	protected String _LAF					= null;
	protected Locale _locale			= Locale.getDefault();
	private StatusMonitor _monitor			= null;
	/**
	 * Created in init; it must exist before a download, since the stream source writes each file
	 * name to it.
	 */
	private DownloadProgressDialog _progressDialog	= null;
	/**
	 * Set by stop and abort; in this class only wasAborted reads it.
	 */
	private boolean _abort					= false;
	private String _cookies					= null;
	/**
	 * Current target file: written by the stream source, the chooser and the runner, and read
	 * after the checkout to open or delete it.
	 */
	private File _file						= null;
	
	public static 	final String REFRESHER_URL_PARAM	= "refresherURL";
	public static	final String COOKIES_PARAM 			= "cookies";
	public static	final String FCS_URL_PARAM 			= "fcsURL";
    public static	final String TICKET_PARAM 			= "jobTicket";
    public static	final String OUT_DIR_PARAM 			= "outDir";

		// create a stream source to get the output stream
	private OutputStreamSource _appletOutputStream = new OutputStreamSource()
	{  
	  // A failed decode is swallowed and the raw name is used; the path built from _directory and
	  // the name only seeds the chooser, whose result replaces it; isReread is not read.
	  public OutputStream getNextOutputStream(String fileName,boolean isReread) throws IOException
	  {
		try
        {
            fileName = decode(fileName, "UTF-8");
        }
        catch (Exception e)
        {
        }
          
		if (_directory != null)
			_file = new File(_directory, fileName);
		else
			_file = new File(fileName);
			
		// The chooser is built on the event thread, and invokeAndWait blocks the download thread
		// until the user answers.
		Runnable chooseDirectory = new Runnable()
		{
			public void run()
			{
				setLookAndFeel();
				_file =  (File) AccessController.doPrivileged(new DirectoryChooserRunner());
			}
		};
    
		try
		{
			SwingUtilities.invokeAndWait(chooseDirectory);
		}
		catch (Exception e)
		{
			
			// If invokeAndWait throws or is interrupted, no file is opened and null is returned.
			_file = null;
			e.printStackTrace(System.out);			
		}
		
		if (_file != null)
		{		
			_progressDialog.setFileName(_file.getAbsolutePath());
			return new FileOutputStream(_file);
		}
		
		// Null is returned when the user cancels the chooser or declines to replace an existing
		// file.
		return null;
	  }
	};
  
	
// set the starting directory for the file chooser
	private void setDirectory(File directory)
	{
		_directory = directory;
	}
	
	public void setApplicationParams(HashMap map)
	{
		_applicationParams = map;
	}

	public void init()
	{
	    super.init();
     
		// get the locale for the user
		String locale = getParameter("locale");
		// A value such as fr_CA gives language fr, country CA and an empty variant; missing parts
		// become empty strings, and without the parameter the JVM default locale stays.
		if (locale != null)
		{
			StringTokenizer st = new StringTokenizer(locale,"_");
			String language = (st.hasMoreTokens()) ? st.nextToken() : "";
			String country = (st.hasMoreTokens()) ? st.nextToken() : "";
			String variant = (st.hasMoreTokens()) ? st.nextToken() : "";
			_locale = new Locale(language,country,variant);
		}
	
		_progressDialog = new DownloadProgressDialog(this,_locale);
		_monitor = _progressDialog;
	}
	
	/**
	 * Must follow init so the progress dialog exists; doPrivileged makes file and network checks
	 * use this code's permissions rather than those of its callers.
	 */
	public void doWork()
	{
		String outDir = getParameter(OUT_DIR_PARAM);
		if (outDir != null)
			setDirectory(new File(outDir));
		
		(new Thread()
		{
			public void run()
			{
				AccessController.doPrivileged(new FileDownloadRunner());
			}
		}).start();
	}
	
	public void stop()
	{
		_abort = true;
	}
	
	public void abort()
	{
		_abort = true;
	}
	
	public boolean wasAborted()
	{
		return _abort;
	}
	
	private String getRefresherURL()
	{
	    return getParameter(REFRESHER_URL_PARAM);
	}
	
	public void setCookies(String cookies)
	{
		_cookies = cookies;
	}
	
	private String getCookies()
	{
		return _cookies;
	}
	
	private String getFcsURL()
	{
	    return getParameter(FCS_URL_PARAM);
	}
	
	private String getTicket() 
    {
        return getParameter(TICKET_PARAM);
    }

	private void doDownload() throws Exception
	{
		// Any exception from the checkout propagates to FileDownloadRunner, which treats it as the
		// failure signal.
		FcsClient.checkout(getTicket(), getFcsURL(),getCookies(),null,_appletOutputStream,getRefresherURL(),_monitor);
	}
	
	/**
	 * All parameter reads in this class, including locale, go through here, so an injected map
	 * overrides the applet tag.
	 */
	public String getParameter(String name)
	{
		if (_applicationParams == null)
			return super.getParameter(name);
		else
			return (String) _applicationParams.get(name);
	}
	
// Set default LAF
	protected void setLookAndFeel()
	{
		// Display names are matched case-insensitively and a match replaces _LAF with its class
		// name; otherwise the value is passed on as given, which works when it is already a class
		// name.
		if ( _LAF != null && _LAF.length() != 0)
		{
			// User specified preference - do a lookup by name
			UIManager.LookAndFeelInfo[] supportedLAFs = UIManager.getInstalledLookAndFeels();
			for (int i = 0; i < supportedLAFs.length; i++)
			{
				if ( supportedLAFs[i].getName().equalsIgnoreCase (_LAF) )
				{
					// Match found, so get the full class name 
					_LAF = new String (supportedLAFs[i].getClassName());
					break;
				}
			}
		}
		else
		{
			// Use system as default
			_LAF = new String (UIManager.getSystemLookAndFeelClassName());
			
			// If don't have system LAF use cross platform
			if (_LAF.length() == 0)
				_LAF = new String (UIManager.getCrossPlatformLookAndFeelClassName());
		}
	
		// Set the LAF
		try{
			// A failure is only logged, and the current look and feel stays.
			UIManager.setLookAndFeel(_LAF);
		}catch(Exception e){
			System.err.println("Couldn't load look and feel");
		}
	}
	
	/**
	 * Decodes URL form encoding: '+' becomes a space, and each run of %XX escapes is gathered into
	 * bytes decoded together with enc, so multi-byte UTF-8 survives. For example, "a%C3%A9+b"
	 * gives "aé b"; s itself is returned when nothing changed.
	 */
	private static String decode(String s,  String enc) throws Exception
	{
		boolean needToChange = false;
		StringBuffer sb = new StringBuffer();
		int numChars = s.length();
		int i = 0;
    
		if (enc.length() == 0)
			throw new Exception("URLDecoder: empty string enc parameter");
    
		char c;
		byte[] bytes = null;
		while (i < numChars)
		{
			c = s.charAt(i);
			switch (c)
			{
				case '+':
				sb.append(' ');
				i++;
				needToChange = true;
				break;
				case '%':
				try
				{
					// Each escape takes three characters, so (numChars - i)/3 bounds the bytes
					// left; "%41%42" (length 6) leaves room for 2.
					bytes = new byte[(numChars-i)/3];
					int pos = 0;
					while (((i+2) < numChars) && (c=='%'))
					{
						bytes[pos++] = (byte) Integer.parseInt(s.substring(i+1,i+3),16);
						i += 3;
						if (i < numChars)
							c = s.charAt(i);
					}
					// A '%' followed by fewer than two characters, as in "%4", ends the loop still
					// on '%' and is rejected here.
					if ((i < numChars) && (c=='%'))
						throw new IllegalArgumentException("URLDecoder: Incomplete trailing escape (%) pattern");
					sb.append(new String(bytes, 0, pos, enc));
				}
				catch (NumberFormatException e)
				{
					// Non-hex pairs such as "%zz" fail parseInt and are rethrown as
					// IllegalArgumentException.
					throw new IllegalArgumentException("URLDecoder: Illegal hex characters in escape (%) pattern - " + e.getMessage());
				}
				 
				needToChange = true;
				break;
				default:
				sb.append(c);
				i++;
				break;
			}
		}
		return (needToChange? sb.toString() : s);
	}
	
	/**
	 * Shows a save dialog seeded with _file and _directory. On approval it stores the directory
	 * for later choosers and confirms before replacing an existing file. The result, a file or
	 * null, is also left in _file.
	 */
	class DirectoryChooserRunner implements PrivilegedAction
	{
		public Object run()
		{
			JFileChooser chooser = new JFileChooser();
			chooser.setSelectedFile(_file);
			chooser.setMultiSelectionEnabled(false);
			chooser.setDialogType(JFileChooser.SAVE_DIALOG);
        
			if (_directory != null)
				chooser.setCurrentDirectory(_directory);
        
			if (chooser.showSaveDialog(FileDownloadApplet.this) == JFileChooser.APPROVE_OPTION)
			{
				_directory = chooser.getCurrentDirectory();
			
				_file = chooser.getSelectedFile();
				if (_file.exists())
				{
					Object options[] = {DownloadDialogStringResource.getString("YesButton",_locale),DownloadDialogStringResource.getString("NoButton",_locale)};              
					String message = DownloadDialogStringResource.format(DownloadDialogStringResource.getString("ReplaceFileMessage",
                                                            _locale),
                                                            "file",
                                                            _file.getAbsolutePath());
					// Any answer other than Yes, including closing the dialog, discards the
					// choice.
					if ( JOptionPane.showOptionDialog(null,
														message,
														DownloadDialogStringResource.getString("FileExistsTitle",_locale),
														JOptionPane.DEFAULT_OPTION,
														JOptionPane.QUESTION_MESSAGE,
														null,
														options,
														options[0]) != JOptionPane.YES_OPTION)
					_file = null;
				}
			}
			else
				_file = null;
			
			return _file;
		}
	}
  
	/**
	 * Runs the checkout and then reports its outcome; it clears _error first so each run starts
	 * without a stale failure.
	 */
	class FileDownloadRunner implements PrivilegedAction
	{
		public Object run()
		{
			_error = null;
			try
			{
				doDownload();
			}
			catch (Exception e)
			{
				// A thrown exception is the only failure signal; _error is cleared at the start
				// of each download.
				_error = e;
			}
		
			// make sure the progress dialog is gone first
			if (_progressDialog != null)
			{
				// The hide is queued on the event thread before the result dialogs, which are
				// queued after it and so run in that order.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						_progressDialog.setVisible(false);
					}
				});
			}
			
			if (_error == null)
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						Object options[] = {DownloadDialogStringResource.getString("YesButton",_locale),DownloadDialogStringResource.getString("NoButton",_locale)};
						
						String message = DownloadDialogStringResource.format(DownloadDialogStringResource.getString("OpenFileMessage",
                                                             _locale),
                                                             "file",
                                                             _file.getAbsolutePath());
						if ( JOptionPane.showOptionDialog(null,
							  message,
							  DownloadDialogStringResource.getString("DownloadCompleteTitle",_locale),
							  JOptionPane.DEFAULT_OPTION,
							  JOptionPane.QUESTION_MESSAGE,
							  null,
							  options,
							  options[0]) == JOptionPane.YES_OPTION)
						{
                            URL url = null;
                            try
                            {
                                url =  new URL("file:////" + _file.getAbsolutePath());
                                AppletContext context = getAppletContext();
                                context.showDocument(url);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace(System.out);
                            }
						}
                   }
				});
			}
			else
			{
				// don't try to delete the file after a NullPointerException
				if (!(_error instanceof NullPointerException))
				{
					// On failure the last target file is deleted, so an interrupted download
					// leaves no partial file at that path.
					if (_file != null)
					{
						try
						{
							_file.delete();
						}
						catch (Exception e)
						{
							e.printStackTrace(System.out);
						}
					}
				}
      
                        SwingUtilities.invokeLater(new Runnable()
                        {
                                public void run()
                                {
                                  String anError = _error.getLocalizedMessage();
                                  // Null, empty or "Abort"-prefixed messages show no dialog, so
                                  // aborted downloads end silently.
                                  if(anError != null && anError.length() > 0 && !anError.startsWith("Abort")){

			                JOptionPane.showMessageDialog(null,
							  _error.getLocalizedMessage(),
							  DownloadDialogStringResource.getString("CancelTitle",_locale),
							  JOptionPane.ERROR_MESSAGE);
                                  }
                                }
                        });
			}

			return null;
		}
	}
}
