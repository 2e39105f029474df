/*
 * Builds or refreshes a portlet web application directory from Matrix menu data. init registers
 * options on the shared static StdArgs, reads them, and derives template and destination paths
 * from MATRIXINSTALL. It must run before run(), which uses those paths and the menu name. run()
 * copies the skeleton files, loads WEB-INF/portlet.xml, drops portlets whose id starts with
 * "ematrix_", and appends one portlet per command found by walking the menu. It then rewrites the
 * descriptor, optionally writing BEA .portlet files and a war. run(Context, String[]) does all of
 * this and reports every failure as a MatrixException.
 */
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
import java.util.List;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.MenuObject;
import matrix.util.MatrixException;
import matrix.util.StdArgs;

/**
 * Creates a portlet.xml file for deploying a portlet in a j2ee container
 */
public class PortletMaker {
  protected String user;
  protected String password;
  protected String host;
  protected String destPath;
  protected String warFile;
  protected String menu = "";
  protected String mxHost;
  protected String templatePath = null;
  protected boolean debug = false;
  protected String matrixInstall;
  protected boolean bea = false;
  protected Context _context = null;
  protected String language;
  protected String portletSupportPage = "/common/emxPublicPortletSupport.jsp";
  protected String PORTLET_DEST_DIR_FILE = "distrib/MxPublicPortlets";
  protected static final String PORTLET_SUPPORT_CLASS = "com.calnera.portlet.MxJspPortlet";

  /**
   * Accepts names ending in "portlet", such as the "<command>.portlet" files addBEADescriptor
   * writes, and logs each name it checks.
   */
  private FilenameFilter PORTLET_FILE_FILTER = new FilenameFilter() {
    public boolean accept(File dir, String name) {
      log("Filter on:  " + name);
      return name.endsWith("portlet");
    }
  };
  /**
   * Static, so every instance, constructor and init call registers its options on this one StdArgs
   * object.
   */
  protected static StdArgs argProc = new StdArgs(PortletMaker.class.toString(),
    false, false);

  public void run(Context context, String[] args) throws MatrixException {
    // Set before init because init reads MATRIXINSTALL through _context.
    this._context = context;

    try {
      init(args);
      run();
    } catch (Exception e) {
      // A MatrixException passes through unchanged; any other exception is rewrapped with only its
      // message, so its type and stack trace are lost.
      if (e instanceof MatrixException) {
        throw (MatrixException)e;
      }
      throw new MatrixException(e.getMessage());
    }
  }

  /**
   * Constructor for calling from a J2EE app.  The user argument is optional.
   * @param    context  a Matrix context
   * @param    args     array of command line args
   * @exception matrix.util.MatrixException
   *
   */
  public PortletMaker(Context context, String[] args) throws MatrixException {
    argProc.addString("user", "User Name", false);
    _context = context;
  }

  /**
   * Leaves _context null, so a context has to be supplied through run(Context, String[]) before
   * init reads MATRIXINSTALL.
   */
  public PortletMaker() throws MatrixException {
    argProc.addString("user", "User Name", true);
  }

  public void init(String[] args) throws MatrixException {
    argProc.addString("password", "Password", false);
    argProc.addString("host", "Connection string to host", false);
    argProc.addString("destPath",
      "Path to the destination directory, default is ${MATRIXINSTALL}/" +
      PORTLET_DEST_DIR_FILE, false);
    argProc.addString("warFile", "War File name", false);
    argProc.addString("menu", "Name of the menu to use to get the list of portlets",
      true);
    argProc.addBoolean("debug", "Turn on debugging", false);
    argProc.addString("mxHost", "Matrix URL", true);
    argProc.addBoolean("bea", "Generate the BEA description files", false);
    argProc.addString("templatePath",
      "Path to directory containing templates for the xml files (default is ${MATRIXINSTALL}/etc/portlet", false);
    argProc.addString("language", "Language String for looking up labels", false);
    argProc.addString("portletSupportPage", "Partial url to the receiver of the IFRAME contents", false);
    // A false result from process becomes an IllegalArgumentException, which run(Context,
    // String[]) converts to a MatrixException.
    if (!argProc.process(args)) throw new IllegalArgumentException("bad argument value");

    // Passing the current field as the default keeps the field's value when the option is absent;
    // for example, menu stays "" and portletSupportPage keeps its built-in page.
    user = argProc.getValue("user", user);
    password = (String) argProc.getValue("password", null);
    host = argProc.getValue("host", host);
    destPath = (String) argProc.getValue("destPath", null);
    menu = argProc.getValue("menu", menu);
    debug = argProc.getValue("debug", false);
    mxHost = argProc.getValue("mxHost", mxHost);
    bea = argProc.getValue("bea", false);
    language = argProc.getValue("language", "en");
    templatePath = (String) argProc.getValue("templatePath", null);
    warFile = (String) argProc.getValue("warFile", null);
    portletSupportPage = argProc.getValue("portletSupportPage", portletSupportPage);

    matrixInstall = Environment.getValue(_context, "MATRIXINSTALL");

    // On Windows the backslashes become forward slashes so the later "/" joins and endsWith("/")
    // checks work; "C:\matrix\" becomes "C:/matrix/", giving the template path
    // "C:/matrix/etc/portlet".
    if (File.separatorChar == '\\') {
      matrixInstall = matrixInstall.replace('\\', '/');
    }

    if (templatePath == null) {
      // default path for the template files
      templatePath = matrixInstall + ((matrixInstall.endsWith("/")) ? "" : "/") +
        "etc/portlet";
    }

    if (destPath == null) {
      destPath = matrixInstall + ((matrixInstall.endsWith("/")) ? "" : "/") +
        PORTLET_DEST_DIR_FILE;
    }

    // User-supplied paths get the same normalisation as the defaults.
    if (File.separatorChar == '\\') {
      destPath = destPath.replace('\\', '/');
      templatePath = templatePath.replace('\\', '/');
    }

    // Trailing slashes are stripped because callers append "/WEB-INF/...", so "out/" becomes "out"
    // and yields "out/WEB-INF/portlet.xml".
    if (destPath.endsWith("/")) {
      destPath = destPath.substring(0, destPath.length() - 1);
    }

    if (templatePath.endsWith("/")) {
      templatePath = templatePath.substring(0, templatePath.length() - 1);
    }
  }

  public void run() throws Exception {
    // Runs before the parse so that portlet.xml is copied from the template when it does not exist
    // yet.
    insureWebApp(destPath);
    Document doc = getPortletDD(destPath + "/WEB-INF/portlet.xml");
    Element root = doc.getRootElement();
    List portletList = root.getChildren("portlet");
    ArrayList deletedPortlets = new ArrayList();
    Element child;
    int size = portletList.size();

    // remove any previously defined ematrix portlets from the descriptor
    for (int t = 0; t < size; t++) {
      child = (Element) portletList.get(t);
      String id = child.getAttributeValue("id");
      if (id != null && id.startsWith("ematrix_")) {
        log("Detaching portlet: " + id);
        // The list from getChildren is live, so detach also removes the element from portletList
        // and shifts later indexes; that is why the scan restarts.
        child.detach();
        child = null;
        // restart the scan from the first element
        t = -1;
        size = portletList.size();
      }
    }

    // Command names arrive de-duplicated; each one becomes a Command in the chosen language, and
    // its element is appended after the surviving portlets.
    for (Iterator iter = getPortlets(
      menu).iterator(); iter.hasNext(); ) {
      String commandName = (String) iter.next();
      Command cmd = new Command(_context, commandName);
      cmd.setLanguage(language);
      child = addPortlet(cmd);
      root.addContent(child);
      if (bea) {
        addBEADescriptor(cmd);
      }
    }

    File oldFile = new File(destPath + "/WEB-INF/portlet.old");

    if (oldFile.exists()) {
      oldFile.delete();
    }

    // Overwrites the file that was parsed above, so the whole edit is applied in a single write.
    writeDescriptor(destPath + "/WEB-INF/portlet.xml", doc);
    if (warFile != null) {
      makeWar();
    }
  }

  /**
   * Writes the document to the given path
   */
  protected void writeDescriptor(String path, Document doc) throws Exception {
    // JDOM pretty-printing; any existing file at path is replaced.
    File ddFile = new File(path);
    BufferedOutputStream out = new BufferedOutputStream(
      new FileOutputStream(ddFile));
    Format frmt = Format.getPrettyFormat();
    XMLOutputter outputter = new XMLOutputter(frmt);
    outputter.output(doc, out);
    out.close();
  }

  protected void writeFile(String path, StringBuffer sb) throws Exception {
    File ddFile = new File(path);
    BufferedOutputStream out = new BufferedOutputStream(
      new FileOutputStream(ddFile));
    // getBytes() encodes with the platform default charset.
    out.write(sb.toString().getBytes());
    out.close();
  }

  protected void addLine(StringBuffer sb, String line) {
    sb.append(line + "\n");
  }


  /**
   * Parses whatever file it is given; it serves both the live portlet.xml and the templates.
   */
  protected Document getPortletDD(String templateName)
    throws JDOMException, IOException {
    SAXBuilder builder = new SAXBuilder();
    return builder.build(new File(templateName));
  }


  /**
   * The directories are made first because FileOutputStream in copyFile does not create missing
   * parent directories.
   */
  protected void insureWebApp(String path) throws IOException {
    insureDir(path + "/matrix");
    insureDir(path + "/WEB-INF/lib");
    // override is false, so an existing web.xml and portlet.xml are kept, but the jar and
    // content.jsp are replaced.
    copyFile(templatePath + "/portletWeb.xml", path + "/WEB-INF/web.xml", false);
    copyFile(templatePath + "/MxPortletSupport.jar",
      path + "/WEB-INF/lib/MxPortletSupport.jar", true);
    copyFile(templatePath + "/MxPortlet.xml", path + "/WEB-INF/portlet.xml", false);
    copyFile(templatePath + "/content.jsp", path + "/matrix/content.jsp", true);
  }


  /**
   * With a filter, only the matching entries are removed and the directory itself survives;
   * insureDir then recreates it if needed.
   */
  public void insureEmptyDir(String path, FilenameFilter filter) {
    removeDir(new File(path), filter);
    insureDir(path);
  }

  /**
   * With a filter, recursion enters only subdirectories whose names match, and dir is kept;
   * without one, everything below dir and then dir itself are deleted.
   */
  public void removeDir(File dir, FilenameFilter filter) {
    log("Deleting Directory: " + dir);
    File[] files;
    if (filter != null) {
      files = dir.listFiles(filter);
    } else {
      files = dir.listFiles();
    }

    for (int t = 0; files != null && t < files.length; t++) {
      if (files[t].isDirectory()) {
        // Contents go first because File.delete fails on a non-empty directory.
        removeDir(files[t], filter);
      }
      log("Deleting file: " + files[t]);
      files[t].delete();
    }

    if (filter == null) {
      log("Removing directory:" + dir);
      dir.delete();
    }
  }

  protected void insureDir(String path) {
    log("Insuring dir: " + path + " exists");
    File dir = new File(path);
    if (!dir.isDirectory()) {
      // mkdirs also creates missing parents; its boolean result is not checked.
      dir.mkdirs();
    }
  }

  /**
   * Console output depends on debug, but the context trace is always attempted; any exception from
   * it, including a null _context, is swallowed so logging never stops the work.
   */
  protected void log(String msg) {
    if (debug) {
      System.out.println("\n" + msg);
    }

    try {
      _context.printTrace("PORTLET", msg);
    } catch (Exception e) {}
  }


  /**
   * Copies src to dest.  An existing dest is kept unless override is set, in
   * which case it is moved to dest.orig, or deleted if that already exists.
   */
  protected void copyFile(String src, String dest, boolean override)
    throws IOException {
    log("Copying file: " + src + " to: " + dest + " with override: " + override);
    File srcFile = new File(src);
    File destFile = new File(dest);
    File oldFile;

    // check to see if the destination file already exists
    if (destFile.exists()) {
      if (!override) {
        return;
      }
      // if the file already exists rename it before we replace it
      oldFile = new File(dest + ".orig");
      // If a .orig already exists, it is kept as the first saved copy and the current dest is
      // deleted instead; for example, a second run with override keeps content.jsp.orig from the
      // first run.
      if (!oldFile.exists()) {
        destFile.renameTo(oldFile);
      } else {
        destFile.delete();
      }
    }

    // A missing source throws FileNotFoundException before anything is written.
    FileInputStream in = new FileInputStream(srcFile);
    FileOutputStream out;
    try {
      out = new FileOutputStream(destFile);
    } catch (IOException e) {
      throw new IOException("Cannot open file " + destFile + " for writing");
    }
    int buffSize = 8092;
    byte[] buf = new byte[buffSize];
    int count;

    // Copies in chunks of up to 8092 bytes until read returns -1 at end of stream.
    while ((count = in.read(buf, 0, buffSize)) > 0) {
      out.write(buf, 0, count);
    }

    in.close();
    out.close();
  }

  /**
   * Recursively processes menus and returns a list of the command names
   */
  protected ArrayList getPortlets(String menuName) throws Exception {
    // Depth-first: sub-menu commands come before this menu's own commands, and the first
    // occurrence wins; menu A with sub-menu B {c1, c2} and commands {c2, c3} gives [c1, c2, c3].
    MenuObject menu = new MenuObject(_context, menuName);
    Iterator iter = menu.getMenus().iterator();
    String key;
    ArrayList ret = new ArrayList();
    while (iter.hasNext()) {
      key = (String) iter.next();
      for (Iterator iterSub = getPortlets(key).iterator(); iterSub.hasNext(); ) {
        addItem(ret, (String) iterSub.next());
      }
    }
    for (iter = menu.getCommands().iterator(); iter.hasNext(); ) {
      addItem(ret, (String) iter.next());
    }
    return ret;
  }

  /**
   * Linear contains check, which keeps the insertion order while dropping repeats.
   */
  protected void addItem(ArrayList list, String name) {
    if (list.contains(name)) {
      return;
    }
    list.add(name);
  }

  protected void addBEADescriptor(Command command) throws Exception {
    log("Creating a BEA portlet descriptor file: " + command.getName());
    // One file per command in destPath/matrix, built from the beaPortlet.xml template with a
    // netuix javaPortlet element labelled by the command name and titled by its label.
    String xmlFile = destPath + "/matrix/" + command.getName() +
      ".portlet";
    Document doc = getPortletDD(templatePath + "/beaPortlet.xml");
    Element root = doc.getRootElement();
    Element item = new Element("javaPortlet", "netuix",
      "http://www.bea.com/servers/netuix/xsd/controls/netuix/1.0.0");
    item.setAttribute("definitionLabel", command.getName());
    String desc = command.getDescription();
    if (desc != null && desc.startsWith("Command Object for")) {
      desc = desc.substring("Command Object for".length());
    }
    if (desc == null || desc.equals("")) {
      desc = command.getName();
    }
    item.setAttribute("title", command.getLabel());

    root.addContent(item);

    writeDescriptor(xmlFile, doc);
  }



  /**
   * The portlet element and all its children use the portlet-app namespace from getElement. The
   * children go in this order: description, portlet-name, portlet-class, supports (text/html,
   * view), portlet-info title, then portlet-preferences. The preferences start with contentPage,
   * followed by the five from addPortletPreferences.
   */
  protected Element addPortlet(Command command) {
    log("Adding portlet: " + command.getName());
    Element root = getElement("portlet").addContent(
      getElement("description").setText(command.getDescription()));
    root.addContent(getElement("portlet-name").setText(command.getName()));
    root.addContent(getElement("portlet-class").setText(PORTLET_SUPPORT_CLASS));
    root.
      addContent(getElement("supports").addContent(getElement("mime-type").
      setText("text/html")).addContent(getElement("portlet-mode").setText("view")));
    root.addContent(getElement("portlet-info").addContent(getElement("title").
      setText(command.getLabel())));
    Element pref = getElement("portlet-preferences");

    // contentPage is the mapped src of an IFRAME used to emit the content
    // of the command
    pref.addContent(addPreference("contentPage", portletSupportPage));
    root.addContent(addPortletPreferences(pref, command));

    return root;
  }


  private void makeWar() {
    log("Creating a war file: " + warFile);
    File file = new File(warFile);
    // getParent is null for a bare file name, which then lands in the working directory, so no
    // directory is created.
    String parent = file.getParent();
    if (parent != null) {
      insureDir(parent);
    }
    // Warrer is an Ant War task with its own Project, so no Ant build is needed; it packs destPath
    // using its WEB-INF/web.xml.
    Warrer warrer = new Warrer(this);
    warrer.setWarfile(file);
    warrer.setBasedir(new File(destPath));
    warrer.setWebxml(new File(destPath + "/WEB-INF/web.xml"));
    warrer.setCompress(true);
    warrer.execute();
  }

  /**
   * Every element made here shares the same namespace URI, so the generated portlet entries are
   * consistent.
   */
  private Element getElement(String name) {
    return new Element(name,
      "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd");
  }


  /**
   * addContent returns the element itself, which lets the calls chain; the preferences emxURL,
   * cmdName, portletSupportPage, portletHeight and portletWidth are appended in that order.
   */
  protected Element addPortletPreferences(Element root, Command command) {
    return root.addContent(addPreference("emxURL", mxHost))
      .addContent(addPreference("cmdName", command.getName()))
      .addContent(addPreference("portletSupportPage", portletSupportPage))
      .addContent(addPreference("portletHeight", command.getPortletHeight()))
      .addContent(addPreference("portletWidth", command.getPortletWidth()));
  }

  /**
   * Uses the fixed page path rather than the portletSupportPage field.
   */
  public String getEmatrixPortletPage() {
    return mxHost + "/common/emxPublicPortletSupport.jsp";
  }


  /**
   * Produces a preference element containing a name child and a value child.
   */
  protected Element addPreference(String name, String value) {
    return getElement("preference").addContent(getElement("name").setText(name)).
      addContent(getElement("value").setText(value));

  }
}
