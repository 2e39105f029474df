/*
 * Serves HTML pages and images for one Matrix business object named by the request path. doGet
 * first requires a login, then turns the decoded path info into a BusinessObject with
 * getBusinessObject. It then picks a page renderer, or the image sender, from the action
 * parameter. Each renderer gets a shared pattern: connect the session's Context, open and close
 * the object to load its data, write HTML with every object value passed through escapeHtml, and
 * disconnect in a finally block. The static getURL builds the links that lead back to this
 * servlet, and POST requests take the same path as GET.
 */
package com.calnera.servlet;

import java.awt.Image;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Attribute;
import matrix.db.AttributeItr;
import matrix.db.AttributeList;
import matrix.db.BusinessObject;
import matrix.db.BusinessObjectAttributes;
import matrix.db.BusinessObjectBasics;
import matrix.db.BusinessType;
import matrix.db.BusinessTypeList;
import matrix.db.Context;
import matrix.db.FileItr;
import matrix.db.FileList;
import matrix.db.FormatItr;
import matrix.db.FormatList;
import matrix.db.Program;
import matrix.db.ProgramItr;
import matrix.db.ProgramList;
import matrix.util.ImageCache;
import matrix.util.MatrixException;
import matrix.util.StringItr;
import matrix.util.StringList;

public class BusinessObjectServlet
    extends FrameworkServlet
{

  /**
   * Name of the URL property; getURLPropertyName returns it, and it equals this class's fully
   * qualified name.
   */
  public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.BusinessObjectServlet";

  /**
   * Parameters
   */
  protected static final String PARAM_OID = "oid";
  /**
   * Query parameter naming a file format. showBusinessObjectFiles reads it, and the format and
   * file links write it.
   */
  protected static final String PARAM_FORMAT = "format";
  /**
   * Query parameter naming a file; it is written only into the checkout links built by
   * showBusinessObjectFiles.
   */
  protected static final String PARAM_FILE = "file";

  /**
   * Actions
   */
  protected static final String PARAM_ACTION = "action";
  /**
   * Action values are matched case-insensitively in doGet. showBusinessObject also uses them as
   * resource keys for its link labels.
   */
  protected static final String ACTION_BASICS = "basics";
  protected static final String ACTION_ATTRIBUTES = "attributes";
  /**
   * doGet does not dispatch on checkin; it serves only as the label key for the link to
   * FileCheckinServlet.
   */
  protected static final String ACTION_CHECKIN = "checkin";
  protected static final String ACTION_FORMATS = "formats";
  protected static final String ACTION_FILES = "files";
  protected static final String ACTION_IMAGE = "image";
  protected static final String ACTION_WIZARDS = "wizards";

 //
  // POST
  //

   /**
    * Process POST requests
    */
  public void doPost(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException
    {
      // POST is handled exactly like GET, so a form submission with the same parameters reaches
      // the same dispatch.
      doGet(req, resp);
    }

  //
  // GET
  //

  /**
   * Process GET requests
   */
  public void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException
    {
      // The login check comes first; an unauthenticated request only gets doLogin and never
      // reaches the object lookup.
      if(!isLoggedIn(req)){
        doLogin(req,resp);
      }else{
        // getSession(false) returns the existing session without creating a new one.
        Context context = getContext(req.getSession(false));
        // HTML is the default type for the response. Error paths switch it to text/plain before
        // calling sendError.
        resp.setContentType("text/html");

        // Get inputs
        String action = getParameter(req, PARAM_ACTION);
        String oid = getParameter(req, PARAM_OID);
        if (getDebug())
        {
          debug("doGet:pathInfo<<" + req.getPathInfo() + ">>");
          debug("doGet:action<<" + action + ">>");
          debug("doGet:oid<<" + oid + ">>");
        }

        // The path info is URL-decoded before parsing. For example, "/Part/P-100/A/V1" yields type
        // Part, name P-100, revision A and vault V1.
        BusinessObject object = getBusinessObject(ServletUtil.decodeURL(req.getPathInfo()));
        // A missing or unparseable path becomes a ServletException with a localized message; a
        // null path is reported as the text "null".
        if (object == null)
        {
          String path = req.getPathInfo();
          if( path==null )
          {
            path="null";
          }
          throw new ServletException(Framework.format(context, "ServletStringResourceBundle","InvalidBusinessObject","path",path));
        }

        // With no action, or an empty one, the main page listing links to the other views is
        // shown.
        if (action == null || action.length() == 0)
        {
          showBusinessObject(context,req,resp,object);
        }
        else if (ACTION_BASICS.equalsIgnoreCase(action))
        {
          showBusinessObjectBasics(context,req,resp,object);
        }
        else if (ACTION_ATTRIBUTES.equalsIgnoreCase(action))
        {
          showBusinessObjectAttributes(context,req,resp,object);
        }
        else if (ACTION_FORMATS.equalsIgnoreCase(action))
        {
          showBusinessObjectFormats(context,req,resp,object);
        }
        else if (ACTION_FILES.equalsIgnoreCase(action))
        {
          showBusinessObjectFiles(context,req,resp,object);
        }
        else if (ACTION_IMAGE.equalsIgnoreCase(action))
        {
          // Get the image. If the object's image is available, use that, and don't bother
          // loading the icon for the business type.
          byte[] image = getImageBytes(context,object);
          // getImageBytes returns null when the object has no image of its own or a Matrix call
          // fails. In that case the type icon, or the default image, is sent instead.
          if(image!=null){
            sendImage(resp,image);
          }else{
            sendImage(resp,getImage(context,object));
          }
        }
        else if (ACTION_WIZARDS.equalsIgnoreCase(action))
        {
          showBusinessObjectWizards(context,req,resp,object);
        }
        else
        {
          // Any action value not listed above is rejected with a ServletException that names the
          // value.
          throw new ServletException("not supported action:"+action);
        }
      }
    }

  /**
   * Show the main page for a business object
   * @param context Context
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param object BusinessObject
   * @throws IOException if an error occurs
   */
  protected void showBusinessObject(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object) throws IOException
  {
    // getServletUI gates every HTML view in this class; when it is false the client gets
    // respondNotImplemented.
    if( getServletUI() )
    {
      try
      {
        // The object is opened only to load its data before its names are read; MatrixException is
        // swallowed, so the page is still written.
        context.connect();
        object.open(context);
        object.close(context);
        context.disconnect();
      }
      catch (MatrixException e)
      {
      }
      PrintWriter out = resp.getWriter();
      out.print("<HTML><HEAD><TITLE>Matrix Business Object: ");
      out.print(escapeHtml(object.getTypeName()));
      out.print(" ");
      out.print(escapeHtml(object.getName()));
      out.print(" ");
      out.print(escapeHtml(object.getRevision()));
      out.print(" ");
      out.print(escapeHtml(object.getVault()));
      out.println("</TITLE></HEAD>");
      out.println("<BODY>");
      header(out,Framework.format(context, "ServletStringResourceBundle","BusinessObject")+escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()));
      // getURL supplies the base for each view link, and each link appends "?action=<value>".
      // resp.encodeURL runs first, then createLink applies ServletUtil.encodeURL.
      String url = getURL(object);
      out.println(createLink(resp.encodeURL(url+"?" + PARAM_ACTION + "=" + ACTION_BASICS),Framework.format(context, "ServletStringResourceBundle",ACTION_BASICS)));
      out.println(createLink(resp.encodeURL(url+"?" + PARAM_ACTION + "=" + ACTION_ATTRIBUTES),Framework.format(context, "ServletStringResourceBundle",ACTION_ATTRIBUTES)));
      out.println(createLink(resp.encodeURL(url+"?" + PARAM_ACTION + "=" + ACTION_FORMATS), Framework.format(context, "ServletStringResourceBundle",ACTION_FORMATS)));
      // The checkin link points at FileCheckinServlet, not at an action of this servlet.
      out.println(createLink(resp.encodeURL(FileCheckinServlet.getURL(object)), Framework.format(context, "ServletStringResourceBundle",ACTION_CHECKIN)));
      out.println(createLink(resp.encodeURL(url+"?" + PARAM_ACTION + "=" + ACTION_IMAGE),Framework.format(context, "ServletStringResourceBundle",ACTION_IMAGE)));
      out.println(createLink(resp.encodeURL(url+"?" + PARAM_ACTION + "=" + ACTION_WIZARDS), Framework.format(context, "ServletStringResourceBundle",ACTION_WIZARDS)));
      out.println("</BODY></HTML>");
      out.close();
    }
    else
    {
      respondNotImplemented(resp);
    }
  }

  /**
   * Show the business object basics
   * @param context Context
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param object BusinessObject
   * @throws IOException if an error occurs
   */
  protected void showBusinessObjectBasics(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object) throws IOException
  {
    if( getServletUI() )
    {
      PrintWriter out = resp.getWriter();
      try
      {
        context.connect();
        object.open(context);
        // Basics are fetched while the object is open. After close, the type, name, revision and
        // vault read later come from the object already loaded.
        BusinessObjectBasics basics = object.getBasics(context);
        object.close(context);
        out.println("<HTML><HEAD><TITLE>eMatrix Business Object Basics: " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()) + " " + escapeHtml(object.getVault()) + "</TITLE></HEAD>");
        out.println("<BODY>");
        header(out,Framework.format(context, "ServletStringResourceBundle","Basics")+": " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()));
        out.println("<FORM>");
        out.println("<TABLE BORDER=0>");
        out.println("<TR><TD COLSPAN=2>");
        out.println("<P ALIGN=center>");
        out.println("</TD></TR>");
        // Vault
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Vault")+"</B>");
        out.println("</TD><TD>");
        // Values go inside double-quoted attribute values, which is why escapeHtml also covers the
        // double quote.
        out.println("<P><INPUT TYPE=text NAME=\"vault\" VALUE=\"" + escapeHtml(object.getVault()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Policy
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Policy")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"policy\" VALUE=\"" + escapeHtml(basics.getPolicy()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Owner
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Owner")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"owner\" VALUE=\"" + escapeHtml(basics.getOwner()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Originated
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Originated")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"originated\" VALUE=\"" + escapeHtml(basics.getCreated()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Modified
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Modified")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"modified\" VALUE=\"" + escapeHtml(basics.getModified()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Grantee
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Grantee")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"grantee\" VALUE=\"" + escapeHtml(basics.getGrantee()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Locker
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","LockedBy")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"locker\" VALUE=\"" + escapeHtml(basics.getLocker()) + "\" SIZE=40>");
        out.println("</TD></TR>");
        // Description
        out.println("<TR><TD>");
        out.println("<P ALIGN=right><B>"+Framework.format(context, "ServletStringResourceBundle","Description")+"</B>");
        out.println("</TD><TD>");
        out.println("<P><INPUT TYPE=text NAME=\"description\" VALUE=\"" + escapeHtml(basics.getDescription()) + "\" SIZE=40>");
        out.println("</TD></TR>");

        out.println("</TABLE>");
        out.println("</FORM>");
        out.println("</BODY></HTML>");
        out.close();
      }
      catch (MatrixException e)
      {
        // we are in trouble
        e.printStackTrace(System.err);

        // On a Matrix failure the stack trace goes to stderr, the content type becomes plain text,
        // and a 500 status is sent with the exception text.
        resp.setContentType("text/plain");
        resp.sendError(HttpURLConnection.HTTP_INTERNAL_ERROR, e.toString());
      }
      finally
      {
        // Disconnecting in finally releases the context on success and on failure; an error while
        // disconnecting is ignored.
        try
        {
          context.disconnect();
        }
        catch (MatrixException e)
        {
        }
      }
    }
    else
    {
      respondNotImplemented(resp);
    }
  }

  /**
   * Show the business object attributes
   * @param context Context
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param object BusinessObject
   * @throws IOException if an error occurs
   */
  protected void showBusinessObjectAttributes(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object) throws IOException
  {
    if( getServletUI() )
    {
      PrintWriter out = resp.getWriter();
      try
      {
        context.connect();
        object.open(context);
        BusinessObjectAttributes attributes = object.getAttributes(context);
        object.close(context);
        out.println("<HTML><HEAD><TITLE>eMatrix Business Object Attributes: " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()) + " " + escapeHtml(object.getVault()) + "</TITLE></HEAD>");
        out.println("<BODY>");
        header(out,Framework.format(context, "ServletStringResourceBundle","Attributes")+": " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()));
        out.println("<FORM>");
        out.println("<TABLE BORDER=0>");
        out.println("<TR><TD COLSPAN=2>");
        out.println("<P ALIGN=center>");
        out.println("</TD></TR>");

        // One table row is written per attribute. The control is chosen in this order: a SELECT
        // when the attribute has choices, a TEXTAREA when it is multiline, otherwise a single-line
        // text input.
        AttributeList list = attributes.getAttributes();
        Attribute attribute;
        AttributeItr itr = new AttributeItr(list);
        while(itr.next())
        {
          attribute = itr.obj();
          out.println("<TR><TD>");
          out.println("<P ALIGN=right><B>" + escapeHtml(attribute.getName()) + ":</B>");
          out.println("</TD><TD>");
          // If it is choices, then give the user the choices
          if (attribute.hasChoices())
          {
            out.println("<SELECT NAME=\"" + escapeHtml(attribute.getName()) + "\" SIZE=\"1\">");
            StringList slist = attribute.getChoices();
            // The choice list is sorted in place before rendering, so options appear in sorted
            // order and not in stored order.
            slist.sort();
            StringItr choiceItr = new StringItr(slist);
            while(choiceItr.next())
            {
              // The match is an exact, case-sensitive equals against the current value. If the
              // value is not among the choices, no option is marked SELECTED.
              if (choiceItr.obj().equals(attribute.getValue()))
                out.println("<OPTION SELECTED>");
              else
                out.println("<OPTION>");
              out.println(escapeHtml(choiceItr.obj()));
            }
            out.println("</SELECT>");
          }
          // It it is multiline, then give the user a bigger text box
          else if (attribute.isMultiLine())
          {
            out.println("<TEXTAREA NAME=\"" + escapeHtml(attribute.getName()) + "\">" + escapeHtml(attribute.getValue()) + "</TEXTAREA>");
          }
          // Otherwise it is just a regular attribute.
          else
          {
            out.println("<P><INPUT TYPE=text NAME=\"" + escapeHtml(attribute.getName()) + "\" VALUE=\"" + escapeHtml(attribute.getValue()) + "\" SIZE=40>");
          }
          out.println("</TD></TR>");
        }
        out.println("</TABLE>");
        out.println("</FORM>");
        out.println("</BODY></HTML>");
        out.close();
      }
      catch (MatrixException e)
      {
        // we are in trouble
        e.printStackTrace(System.err);

        resp.setContentType("text/plain");
        resp.sendError(HttpURLConnection.HTTP_INTERNAL_ERROR, e.toString());
      }
      finally
      {
        try
        {
          context.disconnect();
        }
        catch (MatrixException e)
        {
        }
      }
    }
    else
    {
      respondNotImplemented(resp);
    }
  }

  /**
   * Show the business object formats
   * @param context Context
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param object BusinessObject
   * @throws IOException if an error occurs
   */
  protected void showBusinessObjectFormats(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object) throws IOException
  {
    if( getServletUI() )
    {
      PrintWriter out = resp.getWriter();
      try
      {
        context.connect();
        object.open(context);

        // Formats are read before the object is closed; only the names and hasFiles flags are used
        // afterwards.
        FormatList formats = object.getFormats(context);
        FormatItr itr;
        object.close(context);
        out.println("<HTML><HEAD><TITLE>eMatrix Business Object Formats: " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()) + " " + escapeHtml(object.getVault()) + "</TITLE></HEAD>");
        out.println("<BODY>");
        header(out,Framework.format(context, "ServletStringResourceBundle","Formats")+": " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()));
        // Formats
        itr = new FormatItr(formats);
        while (itr.next())
        {
          // Only link to the format, if the format has files.
          if(itr.obj().hasFiles())
          {
            // For a format named generic, the link is "<object url>?action=files&format=generic"
            // and the label is the escaped format name.
            out.println(createLink(resp.encodeURL(getURL(object)+"?" + PARAM_ACTION + "=" + ACTION_FILES + "&" + PARAM_FORMAT + "=" + itr.obj().getName()),escapeHtml(itr.obj().getName())));
          }else{
            // Formats without files are listed as plain text, so no files page is offered for
            // them.
            out.println("<P><FONT SIZE=\"2\">" + escapeHtml(itr.obj().getName()) + "</FONT></P>");
          }
        }
        out.println("</BODY></HTML>");
        out.close();
      }
      catch (MatrixException e)
      {
        // we are in trouble
        e.printStackTrace(System.err);

        resp.setContentType("text/plain");
        resp.sendError(HttpURLConnection.HTTP_INTERNAL_ERROR, e.toString());
      }
      finally
      {
        try
        {
          context.disconnect();
        }
        catch (MatrixException e)
        {
        }
      }
    }
    else
    {
      respondNotImplemented(resp);
    }
  }

  /**
   * Show the business object files
   * @param context Context
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param object BusinessObject
   * @throws IOException if an error occurs
   */
  protected void showBusinessObjectFiles(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object) throws IOException
  {
    if( getServletUI() )
    {
      // Get inputs
      String format = getParameter(req, PARAM_FORMAT);
      // Debug output is written only when the debug flag is set; it shows the raw format
      // parameter, null included.
      if (getDebug())
        debug("showBusinessObjectFiles:" + PARAM_FORMAT + "<<" + format + ">>");

      PrintWriter out = resp.getWriter();
      try
      {
        context.connect();
        object.open(context);

        // With no format parameter, the object's default format is used, so a link without a
        // format still lists files.
        if (format == null)
          format = object.getDefaultFormat(context);

        // Only the files of the one chosen format are fetched.
        FileList files = object.getFiles(context, format);
        FileItr itr;
        object.close(context);
        out.print("<HTML><HEAD><TITLE>eMatrix Business Object Files: ");
        out.print(escapeHtml(object.getTypeName()));
        out.print(' ');
        out.print(escapeHtml(object.getName()));
        out.print(' ');
        out.print(escapeHtml(object.getRevision()));
        out.print(' ');
        out.print(escapeHtml(object.getVault()));
        out.println("</TITLE></HEAD>");
        out.println("<BODY>");
        header(out,Framework.format(context, "ServletStringResourceBundle","Files")+": " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()) + " in " + escapeHtml(format) + " format");
        // Files
        itr = new FileItr(files);
        // Each file links to FileCheckoutServlet, with the file name as an extra path segment and
        // as a parameter. For example, file a.pdf in format generic gives
        // ".../a.pdf?format=generic&file=a.pdf".
        while(itr.next())
          out.println(createLink(resp.encodeURL(FileCheckoutServlet.getURL(object) + "/" + itr.obj().getName() + "?" + PARAM_FORMAT + "=" + format + "&" + PARAM_FILE + "=" + itr.obj().getName()),escapeHtml(itr.obj().getName())));
        out.println("</BODY></HTML>");
        out.close();
      }
      catch (MatrixException e)
      {
        // we are in trouble
        e.printStackTrace(System.err);

        resp.setContentType("text/plain");
        resp.sendError(HttpURLConnection.HTTP_INTERNAL_ERROR, e.toString());
      }
      finally
      {
        try
        {
          context.disconnect();
        }
        catch (MatrixException e)
        {
        }
      }
    }
    else
    {
      respondNotImplemented(resp);
    }
  }

  /**
   * Show the business object wizards
   * @param context Context
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param object BusinessObject
   * @throws IOException if an error occurs
   */
  protected void showBusinessObjectWizards(Context context, HttpServletRequest req, HttpServletResponse resp, BusinessObject object) throws IOException
  {
    if( getServletUI() )
    {
      PrintWriter out = resp.getWriter();
      try
      {
        context.connect();
        // Opening and closing the object loads it before its business type is read. The type is
        // then opened so its methods can be listed.
        object.open(context);
        object.close(context);
        BusinessType type = object.getBusinessType(context);
        type.open(context);
        out.print("<HTML><HEAD><TITLE>eMatrix Business Object Files: ");
        out.print(escapeHtml(object.getTypeName()));
        out.print(' ');
        out.print(escapeHtml(object.getName()));
        out.print(' ');
        out.print(escapeHtml(object.getRevision()));
        out.print(' ');
        out.print(escapeHtml(object.getVault()));
        out.println("</TITLE></HEAD>");
        out.println("<BODY>");
        header(out,Framework.format(context, "ServletStringResourceBundle","Wizards")+": " + escapeHtml(object.getTypeName()) + " " + escapeHtml(object.getName()) + " " + escapeHtml(object.getRevision()));
        // Wizards
        // Get the business type's methods
        ProgramList programs = type.getMethods(context);
        // The new list is created with the full method count as its size argument, and only
        // qualifying programs are added to it.
        ProgramList availablePrograms = new ProgramList(programs.size());
        // Iterate through each method
        ProgramItr itr = new ProgramItr(programs);
        Program program;
        while(itr.next())
        {
          program = itr.obj();
          // The program must be a wizard and have execute access in order to be available
          if(program.isWizardProgram() && program.hasExecuteAccess())
          {
            availablePrograms.addElement(program);
          }
        }
        // If there are no available programs, then let the user know.
        if(availablePrograms.size()==0)
        {
          out.println(Framework.format(context, "ServletStringResourceBundle","NoWizardsForObject"));
        }else{
          // Otherwise we have available wizards, so show them.
          String name;
          // Sorting before iteration makes the wizard links appear in sorted order.
          availablePrograms.sort();
          itr = new ProgramItr(availablePrograms);
          while(itr.next())
          {
            name = itr.obj().getName();
            // Each link goes to WizardServlet with the program name and this object; the escaped
            // name is the label.
            out.println(createLink(resp.encodeURL(WizardServlet.getURL(name, object)),escapeHtml(name)));
          }
        }
        out.println("</BODY></HTML>");
        out.close();
      }
      catch (MatrixException e)
      {
        // we are in trouble
        e.printStackTrace(System.err);

        resp.setContentType("text/plain");
        resp.sendError(HttpURLConnection.HTTP_INTERNAL_ERROR, e.toString());
      }
      finally
      {
        try
        {
          context.disconnect();
        }
        catch (MatrixException e)
        {
        }
      }
    }
    else
    {
      respondNotImplemented(resp);
    }
  }

  
  /**
   * Get the image for the specified object
   * @param context Context
   * @param object BusinessObject
   * @return Image
   */
  protected Image getImage(Context context, BusinessObject object)
  {
    // This default image comes from the resource cache. It is the fallback passed to loadIcons and
    // the result whenever a Matrix call fails.
    Image defaultImage = (Image)ImageCache.getResourceImage("TypeGIFResource");
    BusinessType type;
    BusinessTypeList list;
    Image image = null;
    try
    {
      context.connect();
      try
      {
        // A failure to open the object, or to find its cached image, is ignored here so the type
        // icon can be tried next.
        object.open(context);
        image = (Image)ImageCache.getImage(object);
        object.close(context);
      }catch(MatrixException e){
      }
      if( image == null )
      {
        // The type is wrapped in a one-element list because loadIcons takes a list; after it fills
        // the cache, the icon is looked up by type.
        type = object.getBusinessType(context);
        list = new BusinessTypeList(1);
        list.addElement(type);
        BusinessType.loadIcons(context, list, defaultImage);
        image = (Image)ImageCache.getImage(type);
      }
    }
    catch (MatrixException e)
    {
      // A failure to connect or to fetch the type makes the default image the result.
      image = defaultImage;
    }
    finally
    {
      try
      {
        context.disconnect();
      }catch(MatrixException e1){}
    }
   return image;
  }
  
  
  /**
   * Get the image data for the specified object
   * @param context Context
   * @param object BusinessObject
   * @return byte[]
   */
  protected byte[] getImageBytes(Context context, BusinessObject object)
  {
    // null is returned when the object reports no image or any Matrix call fails, and doGet reads
    // null as the signal to fall back.
    byte[] image = null;
    try
    {
      context.connect();
      try{
        object.open(context);
        if(object.hasImage())
        {
          image = object.getImage(context);
        }
        object.close(context);
      }catch(MatrixException e){}
    }catch(MatrixException e){}
    finally{
      try{
        context.disconnect();
      }catch(MatrixException e1){}
    }
    
   return image;
  }
  
  
  /**
   * Get the business object
   * @param path path of the form "/TYPE/NAME/REVISION/VAULT"
   * @return BusinessObject
   */
  protected BusinessObject getBusinessObject(String path)
  {
    // Get the business object
    BusinessObject object = null;
    if( path != null )
    {
      String type = null;
      String name = null;
      String rev = null;
      String vault = null;
      // With the returned-delimiters flag set, tokens alternate between "/" and values.
      // "/Part/P-100/A/V1" gives "/", "Part", "/", "P-100", "/", "A", "/", "V1"; the bare
      // nextToken calls consume the slashes.
      StringTokenizer st = new StringTokenizer(path, "/", true);
      try
      {
        st.nextToken();
        type = st.nextToken();
        st.nextToken();
        name = st.nextToken();
        st.nextToken();
        rev = st.nextToken();
        // An empty revision shows up as two adjacent slashes. In "/Part/P-100//V1" the token read
        // as rev is "/", so rev becomes "" and no further slash is skipped before the vault.
        if( rev!=null && rev.equals("/") )
        {
          rev="";
        }else{
          // This skip sits in the outer try. "/Part/P-100/A" has no slash after the revision, so
          // it throws, and the catch below builds the object from the type alone.
          st.nextToken();
        }
        try
        {
          // The vault is optional only after a trailing slash. In "/Part/P-100/A/" the slash is
          // consumed above, this call throws, and the vault becomes "".
          vault = st.nextToken();
        }
        catch (NoSuchElementException e)
        {
          vault = "";
        }
        try
        {
          // If construction throws MatrixException, object stays null and doGet reports the path
          // as invalid.
          object = new BusinessObject(type, name, rev, vault);
        }
        catch (MatrixException e)
        {
        }
      }
      catch (NoSuchElementException e)
      {
        // Can not parse the path
        if(type!=null){
          try{
            object = new BusinessObject(type);
          }catch(MatrixException e1){}
        }else{
          // When no type was read, as with "" or "/", the result is null.
          object = null;
        }
      }
    }
    return object;
  }
  
  /**
   * Create a link tag
   */
  private String createLink(String url, String label)
  {
    // The URL is encoded by ServletUtil.encodeURL, but the label is inserted as given, so any
    // escaping of it is the caller's job.
    return "<P><A HREF=\""+ServletUtil.encodeURL(url)+"\"><FONT SIZE=\"2\">"+label+"</FONT></A></P>";
  }

  /**
   * Encode a value as HTML text
   */
  protected static String escapeHtml(Object value)
  {
    // String.valueOf turns null into the text "null", so a null value never throws and renders as
    // "null".
    String s = String.valueOf(value);
    // The capacity leaves 16 characters of room for the entity expansions below.
    StringBuffer sb = new StringBuffer(s.length() + 16);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        // All five HTML-special characters are replaced, so the output fits both element text and
        // quoted attributes. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Get the URL for a busines object
   * @param object BusinessObject
   * @return String
   */
  public static String getURL(BusinessObject object)
  {
    // A null object gives an empty base string.
    StringBuffer url = new StringBuffer(128);
    if( object != null )
    {
      String oid = object.getObjectId();
      // Without an object ID the base is type/name/revision/vault joined by "/", for example
      // "Part/P-100/A/V1". With an ID, the base is the ID alone.
      if(oid==null){
        url.append(object.getTypeName());
        url.append('/');
        url.append(object.getName());
        url.append('/');
        url.append(object.getRevision());
        url.append('/');
        url.append(object.getVault());
      }else{
        url.append(oid);
      }
    }
    // A new instance is created because getRealURL is an instance method and this method is
    // static.
    return new BusinessObjectServlet().getRealURL(url.toString());
  }

    /**
   * Gets the name of the URL property
   * It is the same as the fully qualified class name
   */
  protected String getURLPropertyName()
  {
    // Returns the constant, which equals this class's fully qualified name.
    return PROPERTY_SERVLET_URL;
  }
}
