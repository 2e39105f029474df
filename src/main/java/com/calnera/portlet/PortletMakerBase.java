package com.calnera.portlet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.MenuObject;
import matrix.util.MatrixException;
import matrix.util.StdArgs;

/** Base Class to help write the various pages describing the portlet
*/

public abstract class PortletMakerBase{

  /**
   * Username to log in with
   */
  protected String user;

  /**
   * Password to log in with
   */
  protected String password;

  /**
   * Connection string to host
   */
  protected String host;

  /**
   * Path of the destination directory
   */
  protected String destPath;

  /**
   * Name of the menu object to use to build the XML file
   */
  protected String menu = "";

  /**
   * The Matrix URL
   */
  protected String mxHost;

  /** The base of the webapplication templates
   */
  protected String templatePath = null;

  /** Place to conditionally set debug information */
  protected boolean debug = false;

  /** MATRIXINSTALL cache */
  protected String matrixInstall;

  /** The context that will be used in the application */
  protected Context _context = null;

    /** Language String used for looking up labels */
    protected String language;

  /** Portlet Support WebPage
   */
  protected String portletSupportPage = "/common/emxPublicPortletSupport.jsp";

  /** File and Path builder to get the target directory */
  protected String PORTLET_DEST_DIR_FILE = "distrib/MxPublicPortlets";

  /** This is the name of the class that will be used to represent this function */
  protected static final String PORTLET_SUPPORT_CLASS = "com.calnera.portlet.MxJspPortlet";

  /** Static Argument processor */
  protected static StdArgs argProc = new StdArgs(PortletMakerBase.class.toString(), false, false);
  
  /**
   * Matrix required method.
   */

  public void run(Context context, String[] args)
    throws MatrixException
  {
    // Set before init, because init reads MATRIXINSTALL through this context.
    _context = context;

    try {
      init(args);
      run();
    } catch (Exception e) {
      if (e instanceof MatrixException) {
        throw (MatrixException)e;
      } else {
        throw new MatrixException(e.getMessage());
      }
    }
  }

  /**
   * main method
   */
  public abstract void run() throws Exception;

  /**
   * Create an emxPortlet with the specified context
   * @param context matrix context.
   */
  public PortletMakerBase(Context context, String[] args) throws MatrixException
  {
    // Arguments are registered on a static processor shared by every instance and subclass, so
    // each constructor adds its options again.
    argProc.addString("user", "User Name",false);
    _context = context;
  }

  /**
   * Create an emxPortlet Properties Stuf
   */
  public PortletMakerBase() throws MatrixException
  {
    // With no context, the user argument is required.
    argProc.addString("user", "User Name",true);
  }

  /**
   *	Initialize the argument processor.
   *
   *	@param args The input arguments.
   *	@exception MatrixException Standard Exception
   */
  public void init(String args[]) throws MatrixException
  {
    argProc.addString("password", "Password",false);
    argProc.addString("host", "Connection string to host",false );
    argProc.addString("destPath", "Path to the destination directory, default is ${MATRIXINSTALL}/" + PORTLET_DEST_DIR_FILE,false );
    argProc.addString("menu", "Name of the menu to use to get the list of portlets",true);
    argProc.addString("debug", "Turn on debugging",false);
    argProc.addString("mxHost", "Matrix URL",true);
    argProc.addString("templatePath","Path to directory containing templates for the xml files (default is ${MATRIXINSTALL}/etc/portlet", false);
    argProc.addString("language","Language String for looking up labels", false);
    argProc.addString("portletSupportPage", "Partial url to the receiver of the IFRAME contents", false);
   // All options, including those a subclass adds before calling this method, must be registered
   // before processing.
   if (!argProc.process(args)) throw new IllegalArgumentException("bad argument value");

   // Defaults are the current field values, so values set earlier survive when an argument is
   // absent.
   user = argProc.getValue("user",user);
   password = argProc.getValue("password",null);
   host = argProc.getValue("host",host);
   destPath = argProc.getValue("destPath",null);
   menu = argProc.getValue("menu",menu);
   debug = argProc.getValue("debug", false);
   mxHost = argProc.getValue("mxHost", mxHost);
   language = argProc.getValue("language","en");
   templatePath = argProc.getValue("templatePath",null);
   portletSupportPage = argProc.getValue("portletSupportPage", portletSupportPage);

   // Resolve some quick fixes
   matrixInstall = Environment.getValue(_context,"MATRIXINSTALL");
   // Paths are normalised to forward slashes so that the string concatenations and endsWith checks
   // below work on Windows.
   if (File.separatorChar == '\\'){
    matrixInstall = matrixInstall.replace('\\','/');
   }
   if ( templatePath == null){
	// Adds a slash only when one is missing: both /opt/mx and /opt/mx/ give /opt/mx/etc/portlet.
	templatePath = matrixInstall +  (matrixInstall.endsWith("/") ? "" : "/") + "etc/portlet";
   }

   if (destPath == null){
	destPath = matrixInstall + (matrixInstall.endsWith("/") ? "" : "/") + PORTLET_DEST_DIR_FILE;
   }
   if (File.separatorChar == '\\'){
    	destPath = destPath.replace('\\','/');
    	templatePath = templatePath.replace('\\','/');
   }
   // Resolve most trailing slashies
   if (destPath.endsWith("/")){
       	destPath = destPath.substring(0,destPath.length() - 1);
   }
   if (templatePath.endsWith("/")){
	templatePath = templatePath.substring(0,templatePath.length() - 1);
   }

  }

  /**
   * Write the File to disk
   * @param path of the file to write.
   * @param doc the document to write.
   * @throws Exception upon any error
   */
  protected void writeDescriptor(String path,Document doc) throws Exception{

    File it = new File(path);
    // The stream is not closed if output throws.
    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(it));
    Format format = Format.getPrettyFormat();
    XMLOutputter outputter = new XMLOutputter(format);
    outputter.output(doc,out);
    out.close();
  }

  /**
   * Writes the file
   */
  protected void writeFile(String path, StringBuffer file) throws Exception{
    File it = new File(path);
    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(it));
    // Uses the platform default charset.
    out.write( file.toString().getBytes() );
    out.close();
  }

  /**
   * Add some stuff to a StringBuffer
   * @param buffer a StringBuffer to write to
   * @param line the line to write to buffer
   */
  protected void addLine(StringBuffer buffer, String line){
	buffer.append(line + "\n");
  }

    /** Get a portlet.xml edit object */
    protected Document getPortletDD(String path) throws JDOMException, IOException{
	SAXBuilder builder = new SAXBuilder();
	return builder.build(new File(path));
    }


	/** Inserts or resets an empty directory to the destination dir
	    @param location the directory location
	    @param filter the filter of the files to remove, null for all
    */
	 public void insureEmptyDir(String location,FilenameFilter filter)
	{
    	   // With a filter, only matching entries are removed and the directory itself stays.
    	   removeDir(new File(location),filter);
    	   insureDir(location);

	}

  	/**
    * Remove the directory specified.
    * @param removeDir the directory to remove.
    * @param filter the filter of the files to remove, null for all
    */

  public void removeDir(File removeDir,FilenameFilter filter){
    log("Deleting Directory: " + removeDir);
    File[] list = null;

    if (filter != null){
    	list = removeDir.listFiles(filter);
    } else {
        list = removeDir.listFiles();
    }


    // listFiles gives null when the path is missing or not a directory, so removing a missing
    // directory does nothing.
    if (list != null){
      int length = list.length;
      for (int i = 0; i < length; i++) {
        // Contents are removed before the entry itself, because a non-empty directory cannot be
        // deleted.
        if (list[i].isDirectory()) {
          removeDir(list[i],filter);
        }
        log("Deleting file: " +  list[i]);
        list[i].delete();
      }
    }

    if (filter == null){
    	log("Removing directory:" + removeDir);
    	removeDir.delete();
    }
  }

  /**
   * Creates the directory if it does not exist
   */
  protected void insureDir(String insureDir){

    log("Insuring dir: " + insureDir + " exists");
    File dir = new File(insureDir);
    // mkdirs creates any missing parents, and its failure is not reported.
    if (!dir.isDirectory()){
      dir.mkdirs();
    }
  }

  /**
   * Writes a message to the trace and, when debugging, to the console
   */
  protected void log(String string){
      if (debug){
        System.out.println("\n" + string);
      }
      // Trace failures are ignored so that logging can never stop the build.
      try {
        _context.printTrace("PORTLET",string);
      } catch (Exception ee){}
    }

  /**
   * Copies a file from the template
   * @param isOverride if true replaces an existing destination, keeping the
   *        first original as a .orig file, else leaves it untouched
   */
  protected void copyFile(String srcFile,String desFile, boolean isOverride)
        throws IOException{

    log("Copying file: " + srcFile + " to: " + desFile + " with override: " +
        isOverride);

    File srcFileObj = new File(srcFile);
    File desFileObj = new File(desFile);

    if ( desFileObj.exists()){
	if ( isOverride == false) return;  // easy case

	// Copy Orig to orig file for later no touching reasons
        File copyBackup = new File(desFile + ".orig");
        // Only the first original is kept as .orig, and later overrides simply delete the previous
        // copy.
        if ( ! copyBackup.exists()){
		desFileObj.renameTo(copyBackup);
	} else {
        	desFileObj.delete();
	}
    }

    FileInputStream inFile = new FileInputStream(srcFileObj);
    FileOutputStream outFile;
    try{
    	outFile = new FileOutputStream(desFileObj);
    } catch (IOException e){
        throw new IOException("Cannot open file " + desFileObj + " for writing");
    }
    // The buffer size only sets the chunk size, so any positive value copies the same bytes.
    int bSize = 8092;
    byte[] buffer = new byte[bSize];
    int len;
    while ((len = inFile.read(buffer,0,bSize))  > 0){
      outFile.write(buffer,0,len);
    }
    inFile.close();
    outFile.close();
  }

  /**
   * Gets all commands of the menu and of all its sub menus
   * @param menuName the menu to get the names from
   * @exception Exception uopn failure
   * @return an ArrayList containing the command names
   */
  protected ArrayList<String> getPortlets(String menuName) throws Exception{
    
    // Sub menus are handled first, so their commands come before this menu's own commands. A menu
    // that contains itself would recurse without end.
    MenuObject menu = new MenuObject(_context,menuName);
    Iterator list = menu.getMenus().iterator();
    ArrayList<String> commands = new ArrayList<String>(); // Result vector

    // Add the commands of the sub menus
    while (list.hasNext()){
	// Get the set of sub commands and add them to the commands list
	Iterator sub = getPortlets((String) list.next()).iterator();
	while (sub.hasNext()){
		addItem(commands,(String) sub.next());
	}
    }

    // Add all the commands to the list
    list = menu.getCommands().iterator();
    while( list.hasNext()){
    	addItem(commands,(String) list.next());
    }

   return commands;
  }
  /**
   * Add an object to the list of commands ,but insure the object is not
   * already in the list
   * @param commands ArrayList of commands
   * @param command to verify and add
   */
  protected  void addItem(ArrayList<String> commands, String command){
    // Insure item is not in the array
    if (!commands.contains(command)){
       commands.add(command);
    }
  }

  /** Return an Element with the correct namespace
  */
  protected Element getElement(String name){

    // Every portlet.xml element must share this namespace, or it would not match the template's
    // elements.
    return new Element(name,"http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd");
  }

  /**
   * Adds the preference attribute to the portlet node
   */
  protected Element addPortletPreferences(Element prefs, Command command){
	prefs.addContent(addPreference("emxURL",mxHost));
	prefs.addContent(addPreference("cmdName",command.getName()));
	prefs.addContent(addPreference("portletSupportPage",portletSupportPage));
	// Height and width are taken from the command as given.
	prefs.addContent(addPreference("portletHeight",command.getPortletHeight()));
	prefs.addContent(addPreference("portletWidth",command.getPortletWidth()));
	return prefs;
  }

  /**
   * Adds a single preference
   */
  protected Element addPreference(String name, String value){
	Element e = getElement("preference");
	e.addContent(getElement("name").setText(name));
	e.addContent(getElement("value").setText(value));
	return e;
  }


};	// End PortletMakerBase
