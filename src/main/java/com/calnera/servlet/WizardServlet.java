package com.calnera.servlet;

import java.awt.Font;
import java.awt.Image;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.BusinessObject;
import matrix.db.ClientTask;
import matrix.db.ClientTaskList;
import matrix.db.Context;
import matrix.db.Frame;
import matrix.db.FrameField;
import matrix.db.FrameFieldItr;
import matrix.db.FrameFieldList;
import matrix.db.Program;
import matrix.db.ProgramItr;
import matrix.db.ProgramList;
import matrix.util.MatrixException;
import matrix.util.StringItr;
import matrix.util.StringList;

/**
 * Servlet to run Matrix Wizards/Frames. This servlet
 * handles the HTML required to display Matrix Wizards/Frames. This servlet
 * remembers state between HTTP requests to allow multiple pages to be displayed
 * for a multi-frame wizards.
 * 
 * <p>
 * This servlet generates JavaScript to conditionally execute logic on the
 * client. The following JavaScript functions are supported.
 * 
 * <pre>
 * function alert(String msg)
 * </pre>
 * 
 * Displays a dialog box containing the message.
 * <P>
 * Parameters passed to a Wizard/Frame running under the <code>WizardServlet</code>
 * are string based.
 */
public class WizardServlet extends ProgramServlet {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * This property specifies the URL for the <code>WizardServlet</code>.
     */

    public static final String PROPERTY_SERVLET_URL = "com.calnera.servlet.WizardServlet";

    /**
     * This property indicate the width in pixels of the font being used for
     * Frame fields. Experimentation is required to determine the correct value
     * for a given font.
     */
    public static final String PROPERTY_FRAME_FONT_WIDTH = "ematrix.frame.font.width";

    /**
     * This property indicate the height in pixels of the font being used for
     * Frame fields. Experimentation is required to determine the correct value
     * for a given font.
     */
    public static final String PROPERTY_FRAME_FONT_HEIGHT = "ematrix.frame.font.height";

    /** The Constant PROPERTY_FRAME_WARN_UNSUPPORTED. */
    public static final String PROPERTY_FRAME_WARN_UNSUPPORTED = "ematrix.frame.warn.unsupported";

    /**
     * This parameter indicates that the format of the returned page is for an
     * image.
     */
    public static final String PARAM_IMAGE = "image";

    /**
     * This parameter selects the action to perform.
     */
    public static final String PARAM_ACTION = "action";

    /**
     * This parameter indicates the business object If not passed, the action
     * might get the value from the attribute with same name.
     */
    public static final String PARAM_OID = "oid";

    /**
     * The name of the business id parameter.
     */
    public static final String PARAM_BUSID = "busId";

    /**
     * This action value is used to get the icon of the Wizard/Frame.
     */
    public static final String ACTION_ICON = "icon";

    /**
     * This attribute value specifies the x offset to be applied to all field
     * positions. The default off-set is 0. A negative value moves the Wizard to
     * the left; a positive value moves the Wizard to the right.
     */
    public static final String ATTRIBUTE_XOFFSET = "wizard_xOffset";

    /**
     * This attribute value specifies the y offset to be applied to all field
     * positions. The default off-set is 0. A negative value moves the Wizard up
     * the screen; a positive value moves the Wizard down the screen.
     */
    public static final String ATTRIBUTE_YOFFSET = "wizard_yOffset";

    /**
     * This attribute value allows the HTML header to not be generated; for use
     * when the output of multiple frames must be glued together. Setting the
     * attribute to <code>false</code> will cause the HTML header content to
     * not be generated. The default behavior is to generate the header.
     */
    public static final String ATTRIBUTE_GENERATE_HEADER = "wizard_generateHeader";

    /**
     * This attribute value returns the URL of the output page. This is used
     * when a single servlet is used to process action from the wizard. The
     * servlet would check for and dispatch action that belong to the wizard.
     * The default is to return to this <code>WizardServlet</code>.
     */
    public static final String ATTRIBUTE_POST_URL = "wizard_postURL";

    /**
     * This attribute value specifies the name of the wizard to execute or
     * redisplay. May be stored in the request attribute or parameter. When the
     * wizard is first invoked, only the request parameter is set. THe value is
     * saved across requests to the same HTTP session. For a list of the
     * wizards, omit this value.
     *
     */
    public static final String ATTRIBUTE_NAME = "wizard_name";

    /**
     * This attribute value specifies the object id of the object that the
     * wizard is working on. This attribute might be set by another servlet that
     * is launching the <code>WizardServlet</code> whereas the
     * <code>ATTRIBUTE_NAME</code> would be passed as a request parameter.
     */
    public static final String ATTRIBUTE_OID = "wizard_oid";

    /**
     * This attribute value is passed to the wizard when it is first invoked.
     * Similar to <code>ATTRIBUTE_OID</code>, this value might be set by a
     * launching servlet. If not set, servlet tries the 'Referer' header. The
     * value must be the full URL to the launched page and everything after the
     * '?'.
     */
    public static final String ATTRIBUTE_REFERER = "wizard_referer";

    /**
     * This attribute value allows for the fulfillment of the {@code taskApplicationScript} and that it be
     * invoked.
     * 
     */
    public static final String ATTRIBUTE_APP_SCRIPTING = "wizard_appScripting";

    /** Initial capacity of the generated HTML buffers. */
    private static final int BUFFER_SIZE = 512;

    /**
     * Cache used by <code>WizardServlet</code> to avoid having to fetch images
     * each time a Frame is presented to the users. Images are keyed by
     * Program.Frame.Field.
     */
    private Hashtable _imageCache = new Hashtable();

    /**
     * This constant is prepended to values that are coming from text fields.
     */
    private static final String TEXT_PREFIX = "text_";

    /**
     * This constant is prepended to values that are coming from combobox
     * fields.
     */
    private static final String COMBOBOX_PREFIX = "combobox_";

    /**
     * This constant is prepended to values that are coming from listbox fields.
     */
    private static final String LISTBOX_PREFIX = "listbox_";

    /**
     * This constant is prepended to values that are coming from toggle fields.
     */
    private static final String TOGGLE_PREFIX = "toggle_";

    /**
     * This constant is prepended to values that are coming from radio fields.
     */
    private static final String RADIO_PREFIX = "radio_";

    /**
     * This constant is prepended to values that are coming from button fields.
     */
    private static final String BUTTON_PREFIX = "button_";

    /**
     * This constant is prepended to values that are coming from wizard buttons.
     */
    private static final String WIZARD_BUTTON_PREFIX = "wizbutton_";

    /**
     * This constant is the close button name of a static frame.
     */
    private static final String WIZARD_BUTTON_CLOSE = "close";

    /**
     * This constant is the next button name of a frame.
     */
    private static final String WIZARD_BUTTON_NEXT = "next";

    /**
     * This constant is the back button name of a frame.
     */
    private static final String WIZARD_BUTTON_BACK = "back";

    /**
     * This constant is the finish button name of a frame.
     */
    private static final String WIZARD_BUTTON_FINISH = "finish";

    /**
     * This constant is the cancel button name of a frame.
     */
    private static final String WIZARD_BUTTON_CANCEL = "cancel";

    /**
     * This constant is the name of the hidden field that indicates which Frame
     * is currently being displayed.
     */
    private static final String HIDDEN_CURRENT_FRAME = "currentFrame";

    /**
     * This constant is the name of the hidden field that indicates which button
     * was pressed in the Frame currently being displayed.
     */
    private static final String HIDDEN_PRESSED_BUTTON = "pressedButton";

    /**
     * The default Frame background color if not defined for the Frame.
     *
     */
    private static final String COLOR_LIGHT_GRAY = "c0c0c0";

    /**
     * This error message is shown when the user tries to start another Wizard
     * while a Wizard is already running.
     */
    private static final String MESSAGE_WIZARD_OPEN = "Please finish this wizard by clicking on Cancel or Finish before running another.";

    /**
     * This is the width in pixels of the font being used for Frame fields.
     * Experimentation is required to determine the correct value for a given
     * font.
     */
    private int _fontWidth = 9;

    /**
     * This is the height in pixels of the font being used for Frame fields.
     * Experimentation is required to determine the correct value for a given
     * font.
     */
    private int _fontHeight = 16;

    /**
     * Whether an alert is issued when a client task that this servlet does
     * not support is triggered.
     */
    private boolean _warnUnsupported = false;

    /**
     * Calls the superclass to init the servlet and extract out the Wizard
     * specific attributes.
     * 
     * @param config the config
     * @throws ServletException the servlet exception
     *
     * 
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        String value;
        // Both font properties are optional; if one is absent its default stays (9 and 16). A
        // value that is not a number fails init with the property name in the message.
        if ((value = getPropertyValue(PROPERTY_FRAME_FONT_WIDTH)) != null) {
            try {
                _fontWidth = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ServletException(PROPERTY_FRAME_FONT_WIDTH
                        + ":bad init value<<" + value + ">>");
            }
        }
        if ((value = getPropertyValue(PROPERTY_FRAME_FONT_HEIGHT)) != null) {
            try {
                _fontHeight = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new ServletException(PROPERTY_FRAME_FONT_HEIGHT
                        + ":bad init value<<" + value + ">>");
            }
        }
        _warnUnsupported = getPropertyBoolean(PROPERTY_FRAME_WARN_UNSUPPORTED);
    }

    /**
     * Redirects all requests to <code>doGet</code>.
     * 
     * @param request the request
     * @param response the response
     * @throws IOException Signals that an I/O exception has occurred.
     * @throws ServletException the servlet exception
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // The hidden wizard form posts, so POST requests take the same path as GET.
        doGet(request, response);
    }

    /**
     * <p>
     * This method executes the wizard and handles the passing of parameters to
     * the Wizard. This method handles passing parameters from the Wizard to the
     * client.
     * </p>
     *
     * <p>
     * The servlet's parameters are:
     * </p>
     * 
     * <ul>
     * <li>pathInfo - provides the name of the Wizard. If not specified an
     * HTML page that has links to all Wizards defined in the Matrix is
     * generated.</li>
     * 
     * <li>image - provides the name of the image to load. Image names are
     * unique within a single wizard.</li>
     * 
     * <li>wizard name - specifies the name of the Matrix Wizard/Frame to run.</li>
     * </ul>
     *
     * <p>
     * The servlet's attributes are:
     * </p>
     * 
     * <ul>
     * <li>{@code ATTRIBUTE_XOFFSET} - specifies the x offset to position
     * the Wizard/Frame on the user's screen. Defaults to 0.</li>
     * 
     * <li>{@code ATTRIBUTE_YOFFSET} - specifies the y offset to position
     * the Wizard/Frame on the user's screen. Defaults to 0.</li>
     * 
     * <li>{@code ATTRIBUTE_GENERATE_HEADER} - specifies where the HTML
     * header elements are to be generated. Defaults to <code>true</code>.</li>
     * 
     * <li>{@code ATTRIBUTE_POST_URL} - specifies the URL to come back to.
     * This is the URL to which to action results are again posted.</li>
     * 
     * <li>{@code ATTRIBUTE_OID} - specifies the business object the wizard
     * is working on.</li>
     * 
     * <li>{@code ATTRIBUTE_NAME} - the name of the wizard program.</li>
     * 
     * <li>{@code ATTRIBUTE_REFERER} - where to return when done.</li>
     * </ul>
     * 
     *
     * @param request the request
     * @param response the response
     * @throws ServletException the servlet exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {

        // In debug mode every value of every parameter is logged, indexed by position.
        if (getDebug()) {
            Enumeration params = getParameterNames(request);
            while (params.hasMoreElements()) {
                String name = (String) params.nextElement();
                String[] values = getParameterValues(request, name);
                if (values != null) {
                    for (int i = 0; i < values.length; i++) {
                        String value = values[i];
                        debug(name + "[" + i + "]=<<" + value + ">>");
                    }
                }
            }
        }

        // Nothing else runs until the user is logged in.
        if (!isLoggedIn(request)) {
            doLogin(request, response);
        } else {
            String characterEncoding = Framework.getCharacterEncoding(request);
            String contentType = "text/html; charset=" + characterEncoding;
            response.setContentType(contentType);

            // getSession(false) never creates a session.
            HttpSession session = request.getSession(false);
            Context context = getContext(session);
            String action = getParameter(request, PARAM_ACTION);

            String imageRequest = getParameter(request, PARAM_IMAGE);

            if (getDebug()) {
                debug("doGet:pathInfo<<" + request.getPathInfo() + ">>");
                debug("doGet:action<<" + action + ">>");
                debug("doGet:image<<" + imageRequest + ">>");
            }
            // The name is looked up in the path info first, then in the request attribute, then in
            // the parameter. "/MyWizard" gives "MyWizard".
            String name = ServletUtil.decodeURL(request.getPathInfo());
            name = getWizard(name);
            if (name == null) {
                name = (String) request.getAttribute(ATTRIBUTE_NAME);
            }
            if (name == null) {
                name = getParameter(request, ATTRIBUTE_NAME);
            }

            // The icon action is checked before an image request, and both are checked before
            // running the wizard.
            if (name == null) {
                showWizards(context, request, response);
            } else if (ACTION_ICON.equalsIgnoreCase(action)) {
                Program wizard = new Program(name, true, true, true, true);
                Image icon = getIcon(context, wizard);
                sendImage(response, icon);
            } else if (imageRequest != null) {
                Image image = getImage(ServletUtil.decodeURL(imageRequest));
                sendImage(response, image);
            } else {
                Program wizard = new Program(name, true, true, true, true);
                executeWizard(context, request, response, wizard);
            }
        }
    }

    /**
     * Generates an HTML page that has links to all Wizards defined in the
     * Matrix.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @throws IOException Signals that an I/O exception has occurred.
     *
     * 
     */
    protected void showWizards(Context context, HttpServletRequest request,
            HttpServletResponse response) throws IOException {

        // When the servlet UI is turned off, nothing is written.
        if (getServletUI()) {
            String name;

            PrintWriter out = response.getWriter();

            try {
                context.connect();
                ProgramList list = Program.getPrograms(context);

                out.println("<HTML><HEAD><TITLE>Matrix Wizards</TITLE></HEAD>");
                out.println("<BODY>");
                header(out, Framework.format(context,
                        "ServletStringResourceBundle", "Wizards"));

                ProgramList wizards = new ProgramList(list.size());
                ProgramItr itr = new ProgramItr(list);
                while (itr.next()) {
                    Program program = itr.obj();
                    // Only wizard programs are listed that are not methods and that the user can
                    // execute.
                    if (!program.isMethod() && program.isWizardProgram()
                            && program.hasExecuteAccess()) {
                        wizards.addElement(program);
                    }
                }
                if (wizards.size() == 0) {
                    out.println(Framework.format(context,
                            "ServletStringResourceBundle", "NoWizards"));
                } else {
                    wizards.sort();
                    itr = new ProgramItr(wizards);
                    while (itr.next()) {
                        name = itr.obj().getName();
                        out.println("<P><A HREF=\""
                                + ServletUtil
                                        .encodeURL(response, getURL(name))
                                + "\"><FONT SIZE=\"2\">" + name + "</FONT></A>"
                                + "</P>");
                    }
                }

                out.println("</BODY></HTML>");
                out.close();
            } catch (MatrixException e) {
                e.printStackTrace(System.err);
                response.setContentType("text/plain");
                // The exception text is sent with status 202 as plain text.
                response.sendError(HttpServletResponse.SC_ACCEPTED, e
                        .toString());
            } finally {
                try {
                    // A failed disconnect is ignored, so it does not hide the outcome above.
                    context.disconnect();
                } catch (MatrixException e) {
                }
            }
        }
    }

    /**
     * Event is used to execute the wizard.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizard the wizard
     * @throws IOException Signals that an I/O exception has occurred.
     */
    protected void executeWizard(Context context, HttpServletRequest request,
            HttpServletResponse response, Program wizard) throws IOException {
        // Unlike in doGet, this call creates the session when none exists.
        HttpSession session = request.getSession();
        try {
            // Only one wizard state is kept per session, under this key, so one session runs at
            // most one wizard at a time.
            WizardInfo wizardInfo = (WizardInfo) session
                    .getAttribute("wizard.wizards");
            // On the first request the new state is stored and the same request goes on to the
            // button checks. Usually no button is named, so the first frame is rendered.
            if (wizardInfo == null) {
                wizardInfo = initWizardInfo(context, request, wizard);
                session.setAttribute("wizard.wizards", wizardInfo);
            } else {
                Frame current = wizardInfo.getCurrentFrame();
                String frameStr = getParameter(request, HIDDEN_CURRENT_FRAME);
                // The session already holds a running wizard. If the posted currentFrame is
                // missing or differs from the stored frame's toString, the request came from some
                // other page, and the running wizard is shown again with a warning instead of
                // acting on the request.
                if (current == null || frameStr == null) {
                    runWizard(context, request, response, wizardInfo,
                            MESSAGE_WIZARD_OPEN);
                    return;
                } else if (!current.toString().equals(frameStr)) {
                    runWizard(context, request, response, wizardInfo,
                            MESSAGE_WIZARD_OPEN);
                    return;
                }
            }

            if (getDebug()) {
                debug("executeWizard:wizard<<" + wizardInfo.getWizard() + ">>");
            }
            // Wizard navigation buttons are checked before buttons placed on the frame.
            String buttonPressed = getPressedButton(request,
                    WIZARD_BUTTON_PREFIX);
            if (buttonPressed != null) {
                if (getDebug()) {
                    debug("executeWizard:buttonPressed<<" + buttonPressed
                            + ">>");
                }

                // Close and Cancel both end the wizard without asking the program for another
                // frame.
                if (buttonPressed.equals(WIZARD_BUTTON_CLOSE)) {
                    dismiss(context, request, response, wizardInfo);
                } else if (buttonPressed.equals(WIZARD_BUTTON_NEXT)) {
                    nextFrame(context, request, response, wizardInfo);
                } else if (buttonPressed.equals(WIZARD_BUTTON_BACK)) {
                    previousFrame(context, request, response, wizardInfo);
                } else if (buttonPressed.equals(WIZARD_BUTTON_FINISH)) {
                    finishWizard(context, request, response, wizardInfo);
                } else if (buttonPressed.equals(WIZARD_BUTTON_CANCEL)) {
                    dismiss(context, request, response, wizardInfo);
                }
            } else {
                buttonPressed = getPressedButton(request, BUTTON_PREFIX);
                if (buttonPressed != null) {
                    FrameField field;
                    // The posted hashed name is looked up first in the current frame, then in the
                    // master frame. A name matching neither is ignored.
                    if ((field = findField(wizardInfo.getCurrentFrame(),
                            buttonPressed)) == null) {
                        field = findField(wizardInfo.getMasterFrame(),
                                buttonPressed);
                    }
                    if (field != null) {
                        if (getDebug()) {
                            debug("executeWizard:buttonPressed<<"
                                    + buttonPressed + ">>");
                        }
                        // The program is given the field's real name, not the hashed HTML name.
                        buttonPressed(context, field.getName(), request,
                                response, wizardInfo);
                    }
                } else if (wizardInfo.getCurrentFrame().isEmptyFrame()) {
                    dismiss(context, request, response, wizardInfo);
                } else {
                    runWizard(context, request, response, wizardInfo);
                }
            }
        } catch (MatrixException e) {
            // Dropping the stored state means the next request starts the wizard afresh instead of
            // reusing a wizard whose program call failed.
            session.removeAttribute("wizard.wizards");
            e.printStackTrace(System.err);
            response.setContentType("text/plain");
            response.sendError(HttpServletResponse.SC_ACCEPTED, e.toString());
        }
    }

    /**
     * Handles the Wizard processing when the Next button has been pressed.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizardInfo the wizard info
     * @throws MatrixException the matrix exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    protected void nextFrame(Context context, HttpServletRequest request,
            HttpServletResponse response, WizardInfo wizardInfo)
            throws MatrixException, IOException {
        try {
            context.connect();
            Program wizard = wizardInfo.getWizard();
            // The program chooses the next frame from the submitted field values.
            Frame current = wizard.getNextFrame(context,
                    getFieldValues(request, wizardInfo));
            // keep the current frame if the program asks to stay on it
            if (!current.isSameFrame()) {
                wizardInfo.setCurrentFrame(current);
            }
            // The frame returned by the program is tested here, not the stored one, so "stay on
            // this frame" and "wizard ended" are checked separately.
            if (current.isEmptyFrame()) {
                dismiss(context, request, response, wizardInfo);
            } else {
                runWizard(context, request, response, wizardInfo);
            }
        } finally {
            try {
                context.disconnect();
            } catch (MatrixException e) {
            }
        }

    }

    /**
     * Handles the Wizard processing when the Back button has been pressed.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizardInfo the wizard info
     * @throws MatrixException the matrix exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    protected void previousFrame(Context context, HttpServletRequest request,
            HttpServletResponse response, WizardInfo wizardInfo)
            throws MatrixException, IOException {
        try {
            context.connect();
            Program wizard = wizardInfo.getWizard();
            // The program chooses the previous frame from the submitted field values.
            Frame current = wizard.getPreviousFrame(context,
                    getFieldValues(request, wizardInfo));
            // keep the current frame if the program asks to stay on it
            if (!current.isSameFrame()) {
                wizardInfo.setCurrentFrame(current);
            }
            if (current.isEmptyFrame()) {
                dismiss(context, request, response, wizardInfo);
            } else {
                runWizard(context, request, response, wizardInfo);
            }
        } finally {
            try {
                context.disconnect();
            } catch (MatrixException e) {
            }
        }
    }

    /**
     * Handles the Wizard processing when a button on the Frame has been
     * pressed.
     * 
     * @param context the context
     * @param buttonName the button name
     * @param request the request
     * @param response the response
     * @param wizardInfo the wizard info
     * @throws MatrixException the matrix exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    protected void buttonPressed(Context context, String buttonName,
            HttpServletRequest request, HttpServletResponse response,
            WizardInfo wizardInfo) throws MatrixException, IOException {
        try {
            context.connect();
            Program wizard = wizardInfo.getWizard();
            Frame current = wizard.actionPerformed(context, buttonName,
                    getFieldValues(request, wizardInfo));
            // An empty frame from the button action leaves the current frame in place. The page is
            // always rendered again, never dismissed, unlike Next and Back.
            if (!current.isEmptyFrame()) {
                wizardInfo.setCurrentFrame(current);
            }

            runWizard(context, request, response, wizardInfo);
        } finally {
            try {
                context.disconnect();
            } catch (MatrixException e) {
            }
        }
    }

    /**
     * Handles the Wizard processing when the Finish button has been pressed.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizardInfo the wizard info
     * @throws MatrixException the matrix exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    protected void finishWizard(Context context, HttpServletRequest request,
            HttpServletResponse response, WizardInfo wizardInfo)
            throws MatrixException, IOException {
        try {
            context.connect();
            Program wizard = wizardInfo.getWizard();
            Frame current = wizard.getNextFrame(context,
                    getFieldValues(request, wizardInfo));
            // keep the current frame if the program asks to stay on it
            if (!current.isSameFrame()) {
                wizardInfo.setCurrentFrame(current);
            }
            // Finish asks the program for the next frame, just as Next does. A last or status
            // frame in reply is shown, for example with a Close button; any other frame ends the
            // wizard.
            if (current.isLastFrame() || current.isStatusFrame()) {
                runWizard(context, request, response, wizardInfo);
            } else {
                dismiss(context, request, response, wizardInfo);
            }
        } finally {
            try {
                context.disconnect();
            } catch (MatrixException e) {
            }
        }
    }

    /**
     * Run the Wizard. Renders the current Frame of the Wizard.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizardInfo the wizard info
     * 
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * 
     */
    protected void runWizard(Context context, HttpServletRequest request,
            HttpServletResponse response, WizardInfo wizardInfo)
            throws IOException, MatrixException {
        // A null message adds no extra alert.
        runWizard(context, request, response, wizardInfo, null);
    }

    /**
     * Run the Wizard. Renders the current Frame of the Wizard, showing the
     * given message as an alert.
     * 
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizardInfo the wizard info
     * @param wizardMessage the wizard message
     * @throws IOException Signals that an I/O exception has occurred.
     */
    protected void runWizard(Context context, HttpServletRequest request,
            HttpServletResponse response, WizardInfo wizardInfo,
            String wizardMessage) throws IOException, MatrixException {
        try {
            Program wizard = wizardInfo.getWizard();
            Frame masterFrame = wizardInfo.getMasterFrame();
            Frame currentFrame = wizardInfo.getCurrentFrame();

            StringBuffer html = new StringBuffer(BUFFER_SIZE);

            // The header is left out only when the attribute is "false", in any case. An absent
            // attribute gives equalsIgnoreCase(null), which is false, so the header is generated.
            boolean generateHeader = !"false"
                    .equalsIgnoreCase((String) request
                            .getAttribute(ATTRIBUTE_GENERATE_HEADER));
            if (generateHeader) {
                html.append("<HTML><HEAD><TITLE>");
                html.append("Matrix Wizard: ");
                html.append(wizard.getName());
                html.append("</TITLE>");
                html.append("</HEAD>\r");

                // Set the color:
                html.append("<BODY BGCOLOR=#");
                // The background color comes from the current frame, then the master frame, then
                // light gray.
                if (currentFrame.getBackground() != null) {
                    html.append(convertColor(currentFrame.getBackground()));
                } else if (masterFrame.getBackground() != null) {
                    html.append(convertColor(masterFrame.getBackground()));
                } else {
                    html.append(COLOR_LIGHT_GRAY);
                }
                html.append(">\r");
            }
            int x = 0;
            int y = 0;
            try {
                // Integer.parseInt(null) also throws NumberFormatException, so an absent offset
                // attribute gives 0, the same as a non-numeric one.
                x = Integer.parseInt((String) request
                        .getAttribute(ATTRIBUTE_XOFFSET));
            } catch (NumberFormatException e) {
                // we'll just default to no offset
            }
            try {
                y = Integer.parseInt((String) request
                        .getAttribute(ATTRIBUTE_YOFFSET));
            } catch (NumberFormatException e) {
                // we'll just default to no offset
            }

            String postURL = (String) request
                    .getAttribute(ATTRIBUTE_POST_URL);
            // A missing or empty post URL falls back to this servlet's URL for the wizard, so the
            // hidden form posts back here.
            if (postURL == null || postURL.length() == 0) {
                postURL = getURL(wizard.getName());
            }

            // Each step handles the master frame before the current frame. The hidden form and
            // every field DIV exist in the page before sendForm can run.
            buildStyles(html, masterFrame, currentFrame, x, y);
            buildHiddenForm(html, postURL, wizard.getName(), masterFrame,
                    currentFrame);

            // Static content (labels, images, plain text) and input fields are rendered in
            // separate passes for each frame.
            loadStaticFields(html, context, request, response, wizard,
                    masterFrame);
            loadStaticFields(html, context, request, response, wizard,
                    currentFrame);
            loadFields(html, context, request, response, wizard, masterFrame);
            loadFields(html, context, request, response, wizard, currentFrame);

            addButtonFooter(html, currentFrame, x, y);
            buildJavascript(html, context, request, response, masterFrame,
                    currentFrame, wizardMessage);

            if (generateHeader) {
                html.append("</BODY>\r");
                html.append("</HTML>\r");
            }
            PrintWriter out = response.getWriter();
            out.println(html.toString());
            out.println("");
            out.close();
        } catch (MatrixException e) {
            // the error is only passed on when there is a wizard to close
            if (wizardInfo != null & wizardInfo.getWizard() != null) {
                // The wizard program is closed before the exception goes on. Every caller's path
                // ends in executeWizard, which then drops the session state.
                wizardInfo.getWizard().close(context);
                throw e;
            }
        } finally {
            try {
                // runWizard disconnects the context in every case even though it does not connect
                // it. Callers that connected depend on this, and they also disconnect in their own
                // finally blocks.
                context.disconnect();
            } catch (MatrixException e) {
            }
        }
    }

    /**
     * Renders the Frame's static fields (labels and images) in HTML.
     * 
     * @param html the html
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizard the wizard
     * @param frame the frame
     * @throws MatrixException the matrix exception
     */
    protected void loadStaticFields(StringBuffer html, Context context,
            HttpServletRequest request, HttpServletResponse response,
            Program wizard, Frame frame) throws MatrixException {
        FrameFieldList fields = frame.getFields();
        FrameFieldItr itr = new FrameFieldItr(fields);
        FrameField field;
        String fieldName;
        String layerName;
        String formName;
        int width;
        int height;

        // go through every field and render it to HTML
        while (itr.next()) {
            field = itr.obj();
            // Element names use the hashed field name. A field named "a" gets the layer "Layer61"
            // and the form "Form61", and these must match the "#Layer" rules from buildStyles.
            fieldName = toHTML(field.getName());
            layerName = "Layer" + fieldName;
            formName = "Form" + fieldName;
            String style = "";
            width = (int) field.getWidth();
            height = (int) field.getHeight();

            if (field.isImageField()) {
                // The cache key is "wizardName.frameName.fieldName". The same key goes into the
                // image URL so that doGet can serve the image from the cache.
                StringBuffer imageName;
                startForm(html, layerName, formName);
                imageName = new StringBuffer();
                imageName.append(wizard.getName());
                imageName.append(".");
                imageName.append(frame.getName());
                imageName.append(".");
                imageName.append(field.getName());

                try {
                    // The cache is shared by all sessions and requests. This class only ever adds
                    // entries, so an image is fetched from the program the first time it is
                    // rendered and reused after that.
                    Image image = (Image) _imageCache
                            .get(imageName.toString());
                    if (image == null) {
                        image = (Image) (wizard.getImage(context, frame, field));
                        _imageCache.put(imageName.toString(), image);
                        if (getDebug()) {
                            debug("putting image into cache:" + imageName);
                        }
                    }
                } catch (MatrixException e) {
                    // the image is simply left uncached
                } finally {
                    try {
                        // The context is disconnected after each image lookup, whether or not the
                        // lookup succeeded.
                        context.disconnect();
                    } catch (MatrixException e) {
                    }
                }
                // The image URL is getURL(wizard)?image=<encoded key>. doGet decodes the key and
                // looks it up only in the cache.
                html.append("<IMG WIDTH='" + width + "' HEIGHT='" + height
                        + "'" + style + " SRC='" + getURL(wizard.getName())
                        + "?" + PARAM_IMAGE + "="
                        + ServletUtil.encodeURL(response, imageName.toString())
                        + "'>\r");
                endForm(html);
            } else if (field.isLabelField()) {
                // Only the first label value is shown.
                StringList labels = field.getValues();
                if (labels != null) {
                    startForm(html, layerName, formName);
                    StringItr labelStrs = new StringItr(labels);
                    labelStrs.next();
                    html.append("<P>");
                    html.append(labelStrs.obj());
                    html.append("</P>\r");
                    endForm(html);
                }
            } else if (field.isTextField()) {
                String text = "";
                StringList values;
                if ((values = field.getValues()) != null) {
                    StringItr itr2 = new StringItr(values);
                    itr2.next();
                    text = itr2.obj();
                }

                // Only protected text fields without a border are rendered here, as plain text.
                // loadFields renders exactly the opposite case, so each text field appears once.
                if (field.isProtected() && !field.hasBorder()) {
                    startForm(html, layerName, formName);
                    html.append("<P " + style + ">");
                    html.append(text);
                    html.append("</P>\r");
                    endForm(html);
                }
            }
        }
    }

    /**
     * Loads the fields.
     * 
     * @param html the html
     * @param context the context
     * @param request the request
     * @param response the response
     * @param wizard the wizard
     * @param frame the frame
     */
    public void loadFields(StringBuffer html, Context context,
            HttpServletRequest request, HttpServletResponse response,
            Program wizard, Frame frame) throws MatrixException {

        FrameFieldList fields = frame.getFields();
        FrameFieldItr itr = new FrameFieldItr(fields);
        FrameField field;
        String fieldName;
        String layerName;
        String formName;
        int width;
        int height;

        while (itr.next()) {
            field = itr.obj();
            fieldName = toHTML(field.getName());
            layerName = "Layer" + fieldName;
            formName = "Form" + fieldName;
            String style = "";
            width = (int) field.getWidth();
            height = (int) field.getHeight();

            if (field.isComboBoxField()) {
                startForm(html, layerName, formName);
                html.append("<SELECT NAME='" + COMBOBOX_PREFIX + fieldName
                        + "' " + style + " SIZE='1'>\r");
                // The maximum shown item length in characters is width / font width. For example,
                // 90 px at the default 9 px gives 10 characters. A width of 0 means no truncation.
                int maxLength = (width != 0) ? (width / _fontWidth) : Integer.MAX_VALUE;
                StringList items = field.getItems();
                if (items != null && items.size() > 0) {
                    StringList selected = field.getValues();
                    StringItr itemsItr = new StringItr(items);
                    boolean isSelected = false;

                    while (itemsItr.next()) {
                        html.append("<OPTION");
                        // A truncated item keeps its full text in VALUE, while the visible text is
                        // cut and ends in "...". A 14-character item at maxLength 10 shows 10
                        // characters plus "...". Short items get no VALUE, and the generated
                        // script then falls back to the option text.
                        if (itemsItr.obj().length() > maxLength) {
                            html.append(" VALUE=\"");
                            html.append(itemsItr.obj());
                            html.append("\"");
                        }
                        if (findString(itemsItr.obj(), selected)) {
                            html.append(" SELECTED");
                            isSelected = true;
                        }
                        html.append(">");
                        if (itemsItr.obj().length() > maxLength) {
                            html.append(itemsItr.obj().substring(0, maxLength));
                            html.append("...");
                        } else {
                            html.append(itemsItr.obj());
                        }
                        html.append("\r");
                    }
                    // An extra blank option is appended. It is the selected one when no item
                    // matched the field's values, so a combo box with no value shows empty.
                    if (isSelected) {
                        html.append("<OPTION>");
                    } else {
                        html.append("<OPTION SELECTED>");
                    }
                }
                html.append("</SELECT>\r");
                endForm(html);
            } else if (field.isTextField()) {
                String text = "";
                StringList values;
                if ((values = field.getValues()) != null) {
                    StringItr itr2 = new StringItr(values);
                    itr2.next();
                    text = itr2.obj();
                }

                // This is the exact complement of the condition in loadStaticFields.
                // buildHiddenFields and buildJavascript use the same test, so the three stay in
                // step.
                if (!field.isProtected() || field.hasBorder()) {
                    startForm(html, layerName, formName);
                    if (field.isMultiLine()) {
                        html.append("<TEXTAREA NAME='" + TEXT_PREFIX
                                + fieldName + "' " + style);
                        // Sizes are given in characters. For example, a height of 64 px at 16 px
                        // per row gives ROWS 4, and a width of 180 px at 9 px gives COLS 20. A
                        // dimension of 0 leaves the attribute out, so the browser default applies.
                        if (height != 0) {
                            html.append(" ROWS='" + (height / _fontHeight)
                                    + "'");
                        }
                        if (width != 0) {
                            html.append(" COLS='" + (width / _fontWidth) + "'");
                        }
                        if (field.isProtected()) {
                            html.append(" READONLY");
                        }
                        html.append(">");
                        // The value is escaped because it sits inside the element or the
                        // single-quoted VALUE attribute.
                        html.append(escapeHTML(text));
                        html.append("</TEXTAREA>\r");
                    } else if (field.isPassword()) {
                        html.append("<INPUT TYPE='PASSWORD' NAME='"
                                + TEXT_PREFIX + fieldName + "' VALUE='" + escapeHTML(text)
                                + "' " + style);
                        if (width != 0) {
                            html.append(" SIZE='" + (width / _fontWidth) + "'");
                        }
                        if (field.isProtected()) {
                            html.append(" readonly");
                        }
                        html.append(">\r");
                    } else {
                        html.append("<INPUT TYPE='TEXT' NAME='" + TEXT_PREFIX
                                + fieldName + "' VALUE='" + escapeHTML(text) + "' " + style);
                        if (width != 0) {
                            html.append(" SIZE='" + (width / _fontWidth) + "'");
                        }
                        if (field.isProtected()) {
                            html.append(" readonly");
                        }
                        html.append(">\r");
                    }
                    endForm(html);
                }
            } else if (field.isListBoxField()) {
                startForm(html, layerName, formName);

                html.append("<SELECT NAME='" + LISTBOX_PREFIX + fieldName
                        + "' " + style);

                if (field.isMultiLine()) {
                    html.append(" MULTIPLE");
                }
                if (height != 0) {
                    // SIZE is the number of visible rows, height / font height. A height of 0
                    // leaves the browser default.
                    html.append(" SIZE='" + (height / _fontHeight) + "'");
                }
                html.append(">\r");
                int maxLength = (width != 0) ? (width / _fontWidth) : Integer.MAX_VALUE;
                StringList items = field.getItems();
                StringList selected = field.getValues();
                // Unlike the combo box, the listbox gets no trailing blank option.
                if (items != null && items.size() > 0) {
                    StringItr itemsItr = new StringItr(items);

                    while (itemsItr.next()) {
                        html.append("<OPTION");
                        if (itemsItr.obj().length() > maxLength) {
                            html.append(" VALUE=\"");
                            html.append(itemsItr.obj());
                            html.append("\"");
                        }
                        if (findString(itemsItr.obj(), selected)) {
                            html.append(" SELECTED");
                        }
                        html.append(">");
                        if (itemsItr.obj().length() > maxLength) {
                            html.append(itemsItr.obj().substring(0, maxLength));
                            html.append("...");
                        } else {
                            html.append(itemsItr.obj());
                        }
                        html.append("\r");
                    }
                }
                html.append("</SELECT>\r");
                endForm(html);
            } else if (field.isRadioButtonGroup()) {
                StringList items = field.getItems();
                StringList selected = field.getValues();
                if (items != null) {
                    StringItr itemsItr = new StringItr(items);
                    int cnt = 0;
                    startForm(html, layerName, formName);

                    int numCols;
                    // Column count: auto width gives 2 columns, a field wider than it is tall puts
                    // every item in one row, and otherwise there is one item per row. For example,
                    // 5 items in 2 columns give rows of 2, 2 and 1.
                    if (field.hasAutoWidth()) {
                        numCols = 2;
                    } else {
                        numCols = (width > height) ? items.size() : 1;
                    }

                    html.append("<TABLE FRAME='BORDER' RULES='none' " + style);

                    if (width != 0) {
                        html.append(" WIDTH='");
                        html.append(width);
                        html.append("px'");
                    }
                    html.append(">\r");

                    while (itemsItr.next()) {
                        // A row opens when the count is 0 and closes when the count reaches
                        // numCols.
                        if (cnt == 0) {
                            html.append("<TR>");
                        }
                        html.append("<TD>\r");
                        html.append("<INPUT type='radio' name='" + RADIO_PREFIX
                                + fieldName + "' value='" + itemsItr.obj());
                        html.append("'");
                        html.append(findString(itemsItr.obj(), selected) ? " checked"
                                : "");
                        html.append(">" + itemsItr.obj() + "\r");
                        html.append("</TD>");

                        cnt++;
                        if (cnt == numCols) {
                            html.append("</TR>\r");
                            cnt = 0;
                        }
                    }
                    // This closes a last row that is only partly filled, such as the single item
                    // in the 5-in-2 case.
                    if (cnt != 0) {
                        html.append("</TR>\r");
                    }
                    html.append("</TABLE>\r");
                    endForm(html);
                }
            } else if (field.isToggleButtonGroup()) {
                StringList items = field.getItems();
                StringList selected = field.getValues();
                if (items != null) {
                    StringItr itemsItr = new StringItr(items);
                    int cnt = 0;
                    startForm(html, layerName, formName);

                    int numCols;
                    // The same column rule applies as for radio groups.
                    if (field.hasAutoWidth()) {
                        numCols = 2;
                    } else {
                        numCols = (width > height) ? items.size() : 1;
                    }

                    html.append("<TABLE FRAME='BORDER' RULES='none' " + style);

                    if (width != 0) {
                        html.append(" WIDTH='");
                        html.append(width);
                        html.append("px'");
                    }
                    html.append(">\r");

                    while (itemsItr.next()) {
                        if (cnt == 0) {
                            html.append("<TR>");
                        }
                        html.append("<TD>\r");
                        html
                                .append("<INPUT type='checkbox' name='"
                                        + TOGGLE_PREFIX + fieldName
                                        + "' value='" + itemsItr.obj() + "'");
                        html.append(findString(itemsItr.obj(), selected) ? " checked"
                                : "");
                        html.append(">" + itemsItr.obj() + "\r");
                        html.append("</TD>");

                        cnt++;
                        if (cnt == numCols) {
                            html.append("</TR>\r");
                            cnt = 0;
                        }
                    }
                    // This closes a last row that is only partly filled.
                    if (cnt != 0) {
                        html.append("</TR>\r");
                    }
                    html.append("</TABLE>\r");
                    endForm(html);
                }
            } else if (field.isButtonField()) {
                startForm(html, layerName, formName);
                // The button's HTML name is the prefix plus the hashed name, and its label is the
                // real name. executeWizard maps the name back through findField.
                addButton(html, BUTTON_PREFIX, fieldName, field.getName(),
                        style);
                endForm(html);
            }
        }
    }

    /**
     * Starts an DHTML form.
     * 
     * @param html the html
     * @param layerName the layer name
     * @param formName the form name
     */
    private void startForm(StringBuffer html, String layerName, String formName) {
        // Each field has its own positioned DIV and its own FORM. These forms are never submitted;
        // sendForm copies their values into the hidden form named wizard.
        html.append("<DIV ID='" + layerName + "'>\r");
        html.append("<FORM NAME='" + formName + "'>");
    }

    /**
     * Ends an DHTML form.
     * 
     * @param html the html
     */
    private void endForm(StringBuffer html) {
        html.append("</FORM></DIV>\r");
    }

    /**
     * Builds some JavaScript for the frame.
     * 
     * @param html the html
     * @param context the context
     * @param request the request
     * @param response the response
     * @param masterFrame the master frame
     * @param currentFrame the current frame
     * @param message the message
     */
    protected void buildJavascript(StringBuffer html, Context context,
            HttpServletRequest request, HttpServletResponse response,
            Frame masterFrame, Frame currentFrame, String message) {
        html.append("<SCRIPT LANGUAGE='javascript'>\r");

        // The alerts run in this order: the caller's message, then the frame's own message, then
        // any client task output.
        if (message != null && message.length() > 0) {
            alert(html, message);
        }

        if (currentFrame.getMessage() != null
                && currentFrame.getMessage().length() != 0) {
            alert(html, currentFrame.getMessage());
        }

        // This call removes the context's pending tasks from its list, so their output appears
        // only on this page.
        checkClientTasks(html, context, request, response);

        // Browsers with document.layers reach a form inside a positioned DIV through
        // document.<layer>.document.<form>. Other browsers use document.<form> directly.
        html.append("ns4 = (document.layers) ? true : false\r");
        html.append("ie4 = (document.all) ? true : false\r");

        // Every button's onclick calls sendForm. It copies the visible field values into the
        // hidden form, records the button's name (for example "wizbutton_next"), and submits.
        html.append("function sendForm(pressedButton)\r{\r");

        html
                .append("\twizardForm = (ns4) ? document.LayerHidden.document.wizard : document.wizard\r");
        // The master frame's fields are copied before the current frame's.
        buildJavascript(html, masterFrame);
        buildJavascript(html, currentFrame);
        html.append("\twizardForm." + HIDDEN_PRESSED_BUTTON
                + ".value = pressedButton.name\r");
        html.append("\twizardForm.submit()\r}\r");

        html.append("</SCRIPT>\r");
    }

    /**
     * Build javascript to copy the field values to the hidden field that is
     * used to store values across HTTP requests.
     * 
     * @param html the html
     * @param frame the frame
     */
    protected void buildJavascript(StringBuffer html, Frame frame) {
        FrameField field;
        FrameFieldList fields = frame.getFields();
        FrameFieldItr itr = new FrameFieldItr(fields);
        String fieldName;
        String layerName;
        String formVar;
        String formName;

        while (itr.next()) {
            field = itr.obj();
            fieldName = toHTML(field.getName());
            formVar = "FormVar" + fieldName;
            formName = "Form" + fieldName;
            layerName = "Layer" + fieldName;

            // Long items carry their full text in VALUE. Items without a VALUE post their visible
            // text instead.
            if (field.isComboBoxField()) {
                StringList items = field.getItems();
                if (items != null && items.size() > 0) {
                    html.append("\t" + formVar + " = (ns4) ? "
                            + "document." + layerName + ".document." + formName
                            + " : document." + formName + "\r");
                    // selected value
                    html.append("\tif (" + formVar + "." + COMBOBOX_PREFIX
                            + fieldName + ".options[" + formVar + "."
                            + COMBOBOX_PREFIX + fieldName
                            + ".selectedIndex].value != \"\")\r\t{\r");
                    html.append("\t\twizardForm." + COMBOBOX_PREFIX + fieldName
                            + ".value = " + formVar + "." + COMBOBOX_PREFIX
                            + fieldName + ".options[" + formVar + "."
                            + COMBOBOX_PREFIX + fieldName
                            + ".selectedIndex].value\r");
                    html.append("\t}\r\telse\r\t{\r");
                    html.append("\t\twizardForm." + COMBOBOX_PREFIX + fieldName
                            + ".value = " + formVar + "." + COMBOBOX_PREFIX
                            + fieldName + ".options[" + formVar + "."
                            + COMBOBOX_PREFIX + fieldName
                            + ".selectedIndex].text\r");
                    html.append("\t}\r");
                }
            } else if (field.isTextField()) {
                if (!field.isProtected() || field.hasBorder()) {
                    html.append("\t" + formVar + " = (ns4) ? "
                            + "document." + layerName + ".document." + formName
                            + " : document." + formName + "\r");
                    html.append("\twizardForm." + TEXT_PREFIX + fieldName
                            + ".value = " + formVar + "." + TEXT_PREFIX
                            + fieldName + ".value\r");
                }
            } else if (field.isListBoxField()) {
                StringList items = field.getItems();
                if (items != null && items.size() > 0) {
                    html.append("\t" + formVar + " = (ns4) ? "
                            + "document." + layerName + ".document." + formName
                            + " : document." + formName + "\r");
                    // Each selected visible option is copied into the hidden SELECT as a new
                    // selected Option, so several values can be posted. j counts the copies, and
                    // the option value is used when present, otherwise the option text.
                    html.append("\t{\r\t\tvar j = 0\r");
                    html.append("\t\tfor (var i = 0; i < " + formVar + "."
                            + LISTBOX_PREFIX + fieldName + ".length; i++)\r");
                    html.append("\t\t{\r\t\t\tif (" + formVar + "."
                            + LISTBOX_PREFIX + fieldName + ".options[i].selected)\r");

                    html.append("\t\t\t{\r\t\t\t\tif (" + formVar + "."
                            + LISTBOX_PREFIX + fieldName
                            + ".options[i].value != \"\")\r");
                    html.append("\t\t\t\t{\r\t\t\t\t\twizardForm."
                            + LISTBOX_PREFIX + fieldName
                            + ".options[j] = new Option(" + formVar + "."
                            + LISTBOX_PREFIX + fieldName + ".options[i].value)\r");
                    html.append("\t\t\t\t}\r");
                    html.append("\t\t\t\telse\r");
                    html.append("\t\t\t\t{\r\t\t\t\t\twizardForm."
                            + LISTBOX_PREFIX + fieldName
                            + ".options[j] = new Option(" + formVar + "."
                            + LISTBOX_PREFIX + fieldName + ".options[i].text)\r");
                    html.append("\t\t\t\t}\r");
                    html.append("\t\t\t\twizardForm." + LISTBOX_PREFIX
                            + fieldName + ".options[j].selected = true\r");
                    html.append("\t\t\t\tj++\r");
                    html.append("\t\t\t}\r\t\t}\r\t}\r");
                }
            } else if (field.isRadioButtonGroup()) {
                StringList items = field.getItems();
                if (items != null) {
                    html.append("\t" + formVar + " = (ns4) ? "
                            + "document." + layerName + ".document." + formName
                            + " : document." + formName + "\r");

                    // With more than one radio button the named form element is a collection and
                    // must be looped over. A single radio button is a lone element and is read
                    // directly.
                    if (items.size() > 1) {
                        html.append("\tfor (var i = 0; i < " + formVar + "."
                                + RADIO_PREFIX + fieldName + ".length; i++)\r");
                        html.append("\t{\r\t\tif (" + formVar + "." + RADIO_PREFIX
                                + fieldName + "[i].checked)\r");
                        html.append("\t\t{\r\t\t\twizardForm." + RADIO_PREFIX
                                + fieldName + ".value = " + formVar + "."
                                + RADIO_PREFIX + fieldName + "[i].value\r");
                        html.append("\t\t\tbreak\r\t\t}\r\t}\r");
                    } else {
                        html.append("\tif (" + formVar + "." + RADIO_PREFIX
                                + fieldName + ".checked)\r");
                        html.append("\t\twizardForm." + RADIO_PREFIX + fieldName
                                + ".value = " + formVar + "." + RADIO_PREFIX
                                + fieldName + ".value\r");
                    }
                }
            } else if (field.isToggleButtonGroup()) {
                StringList items = field.getItems();
                if (items != null) {
                    html.append("\t" + formVar + " = (ns4) ? "
                            + "document." + layerName + ".document." + formName
                            + " : document." + formName + "\r");

                    // The hidden form holds one text input per toggle item (see
                    // buildHiddenFields), and each is set to "true" or "false" by index. A single
                    // toggle is assigned its checked state, which posts as "true" or "false".
                    if (items.size() > 1) {
                        html.append("\tfor (var i = 0; i < " + formVar + "."
                                + TOGGLE_PREFIX + fieldName + ".length; i++)\r");
                        html.append("\t{\r");
                        html.append("\t\tif (" + formVar + "." + TOGGLE_PREFIX
                                + fieldName + "[i].checked == true)\r");
                        html.append("\t\t{\r");
                        html.append("\t\t\twizardForm." + TOGGLE_PREFIX
                                + fieldName + "[i].value = " + "\"true\";" + "\r");
                        html.append("\t\t} else\r\t\t{\r");
                        html.append("\t\t\twizardForm." + TOGGLE_PREFIX
                                + fieldName + "[i].value = " + "\"false\";"
                                + "\r");
                        html.append("\t\t}\r");
                        html.append("\t}\r");
                    } else {
                        html.append("\twizardForm." + TOGGLE_PREFIX + fieldName
                                + ".value = " + formVar + "." + TOGGLE_PREFIX
                                + fieldName + ".checked\r");
                    }
                }
            }
        }
    }

    /**
     * Build the Style sheet for a Program Frame.
     * 
     * @param html the html
     * @param masterFrame the master frame
     * @param currentFrame the current frame
     * @param x the x
     * @param y the y
     */
    protected void buildStyles(StringBuffer html, Frame masterFrame,
            Frame currentFrame, int x, int y) {
        // Add some style to the HTML page that defines the Frame field layers
        html.append("<STYLE TYPE='text/css'>\r");
        // The hidden form's layer is invisible but stays in the document, so its fields still
        // post.
        html.append("#LayerHidden {position:absolute; visibility:hidden;}\r");
        buildStyles(html, masterFrame, x, y);
        buildStyles(html, currentFrame, x, y);
        html.append("</STYLE>\r");
    }

    /**
     * Build the Style sheet to define the locations of the field within a
     * Frame.
     * 
     * @param html the html
     * @param frame the frame
     * @param x the x
     * @param y the y
     */
    protected void buildStyles(StringBuffer html, Frame frame, int x, int y) {
        FrameField field;
        FrameFieldList fields = frame.getFields();
        FrameFieldItr itr = new FrameFieldItr(fields);

        while (itr.next()) {
            field = itr.obj();
            // There is one rule per field, keyed by the same "#Layer<hash>" ID that startForm
            // gives the field's DIV.
            html.append("#Layer" + toHTML(field.getName()) + " {");
            html.append(fieldStyle(field, x, y));
            html.append("}\r");
        }
    }

    /**
     * Build the hidden form. The Form contains the parameters that are
     * required to restore the wizard on the next HTTP request.
     * 
     * @param html the html
     * @param postURL the post URL
     * @param wizardName the wizard name
     * @param masterFrame the master frame
     * @param currentFrame the current frame
     */
    protected void buildHiddenForm(StringBuffer html, String postURL,
            String wizardName, Frame masterFrame, Frame currentFrame) {
        html.append("<DIV ID='LayerHidden'>\r");
        // This is the only form with a method and an action. All submitted values reach the
        // servlet through it.
        html
                .append("<FORM NAME='wizard' METHOD='POST' ACTION='"
                        + postURL + "'>\r");
        buildHiddenFields(html, masterFrame);
        buildHiddenFields(html, currentFrame);

        // keep track of the pressed button, the current frame and the wizard
        html.append("<INPUT TYPE='Hidden' NAME='" + HIDDEN_PRESSED_BUTTON
                + "'>\r");
        // The frame's toString is sent back here and compared in executeWizard to detect pages
        // that are not current.
        html.append("<INPUT TYPE='Hidden' NAME='" + HIDDEN_CURRENT_FRAME
                + "' VALUE='" + currentFrame.toString() + "'>\r");
        // The wizard name travels as the wizard_name parameter, so doGet finds it when the path
        // info carries no name.
        html.append("<INPUT TYPE='Hidden' NAME='" + ATTRIBUTE_NAME
                + "' VALUE='" + wizardName + "'>\r");
        html.append("</FORM>\r");
        html.append("</DIV>\r");
    }

    /**
     * Generate hidden HTML form fields for the Frame.
     * 
     * @param html the html
     * @param frame the frame
     */
    protected void buildHiddenFields(StringBuffer html, Frame frame) {
        FrameField field;
        FrameFieldList fields = frame.getFields();
        FrameFieldItr itr = new FrameFieldItr(fields);
        String fieldName;

        while (itr.next()) {
            field = itr.obj();
            fieldName = toHTML(field.getName());

            if (field.isComboBoxField()) {
                html.append("<INPUT TYPE='Hidden' NAME='" + COMBOBOX_PREFIX
                        + fieldName + "'>\r");
            } else if (field.isTextField()) {
                if (!field.isProtected() || field.hasBorder()) {
                    html.append("<INPUT TYPE='Hidden' NAME='" + TEXT_PREFIX
                            + fieldName + "'>\r");
                }
            } else if (field.isListBoxField()) {
                html.append("<SELECT NAME='" + LISTBOX_PREFIX + fieldName + "'");
                if (field.isMultiLine()) {
                    html.append(" MULTIPLE");
                }
                // The listbox is mirrored by a SELECT rather than a hidden input so that it can
                // post several values. MULTIPLE is copied from the field.
                html.append(" SIZE='4'></SELECT>\r");
            } else if (field.isRadioButtonGroup()) {
                html.append("<INPUT TYPE='Hidden' NAME='" + RADIO_PREFIX
                        + fieldName + "'>\r");
            } else if (field.isToggleButtonGroup()) {
                StringList items = field.getItems();
                if (items != null) {
                    StringItr itemsItr = new StringItr(items);
                    while (itemsItr.next()) {
                        // There is one input per item, in item order, each starting at "false".
                        // getFieldValues maps the posted list back to items by index.
                        html.append("<INPUT type='text' NAME='" + TOGGLE_PREFIX
                                + fieldName + "' value='" + "false" + "'");
                        html.append(">\r");
                    }
                }
            }
        }
    }

    /**
     * Defines the style that positions the field within a Frame.
     * 
     * @param field the field
     * @param x the x
     * @param y the y
     */
    protected String fieldStyle(FrameField field, int x, int y) {
        // The page offset is added to the field's own position. For example, an x offset of -20
        // and a field x of 100 give left:80px.
        x += (int) field.getX();
        y += (int) field.getY();
        StringBuffer style = new StringBuffer();

        style.append("position:absolute; top:" + y + "px;" + " left:" + x
                + "px;");

        if (field.getFont() != null) {
            Font font = field.getFont();
            style.append(" font-size:" + font.getSize() + "pt;");
            // Only a plain BOLD or a plain ITALIC style is mapped. The combined bold-italic value
            // equals neither constant.
            style.append((font.getStyle() == Font.BOLD) ? " font-weight:bold;"
                    : "");
            style.append((font.getStyle() == Font.ITALIC) ? " font-style:italic;"
                    : "");
        }

        return style.toString();
    }

    /**
     * @param find the string to find
     * @param list the StringList
     * @return true, if the string has been found in the list.
     *
     */
    protected boolean findString(String find, StringList list) {
        boolean found = false;

        // A null string or a null list never matches.
        if (find != null && list != null) {
            StringItr itr = new StringItr(list);
            while (itr.next()) {
                if (find.equals(itr.obj())) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Adds the buttons to the bottom of the Frame.
     * 
     * @param html the html
     * @param frame the frame
     * @param x the x
     * @param y the y
     */
    protected void addButtonFooter(StringBuffer html, Frame frame, int x, int y) {
        // The footer sits 10 px from the left and 5 px below the frame's height, both shifted by
        // the offsets. For example, a height of 300 with y 0 gives top:305px.
        html.append("<DIV STYLE='position:absolute; left:" + (10 + x)
                + "px; top:" + (((int) frame.getHeight()) + y + 5) + "px;'>\r");
        html.append("<HR>\r");
        // This form is never submitted itself; its buttons go through sendForm.
        html.append("<FORM>\r");
        html.append("<TABLE BORDER= '0' RULES='none' WIDTH="
                + (int) frame.getWidth() + "px'>");
        html.append("<TD ALIGN=RIGHT>");
        // A status frame shows only Close. Otherwise Back appears unless this is the first frame,
        // Finish on the last frame and Next elsewhere, and Cancel always.
        if (frame.isStatusFrame()) {
            addButton(html, WIZARD_BUTTON_PREFIX, WIZARD_BUTTON_CLOSE,
                    "Close");
        } else {
            if (!frame.isFirstFrame()) {
                addButton(html, WIZARD_BUTTON_PREFIX, WIZARD_BUTTON_BACK,
                        "<Back");
            }

            if (frame.isLastFrame()) {
                addButton(html, WIZARD_BUTTON_PREFIX, WIZARD_BUTTON_FINISH,
                        "Finish");
            } else {
                addButton(html, WIZARD_BUTTON_PREFIX, WIZARD_BUTTON_NEXT,
                        "Next>");
            }
            addButton(html, WIZARD_BUTTON_PREFIX, WIZARD_BUTTON_CANCEL,
                    "Cancel");
        }
        html.append("</TD></TABLE>");
        html.append("</FORM>\r");
        html.append("</DIV>\r");
    }

    /**
     * Gets the values of the fields from the request.
     * 
     * @param request the request
     * @param wizardInfo the wizard info
     * @return FrameFieldList containing the field's values
     */
    private FrameFieldList getFieldValues(HttpServletRequest request,
            WizardInfo wizardInfo) {
        FrameFieldList fields = new FrameFieldList();
        Enumeration eParamNames = getParameterNames(request);
        while (eParamNames.hasMoreElements()) {
            String componentName = (String) eParamNames.nextElement();
            // The parameter name is split at its first underscore into a field type and a hashed
            // field name, so "text_61" gives type "text" and name "61". Parameters without an
            // underscore, such as currentFrame and pressedButton, are skipped. wizard_name splits
            // into "wizard" and "name", but no field can match it, because hashed names contain
            // only hex digits.
            int pos = componentName.indexOf("_");
            if (pos != -1) {
                String fieldType = componentName.substring(0, pos);
                String fieldName = componentName.substring(pos + 1);
                String[] valueList = getParameterValues(request, componentName);
                FrameField field;

                if (!fieldType.startsWith(BUTTON_PREFIX)
                        && !fieldType.startsWith(WIZARD_BUTTON_PREFIX)) {
                    // The current frame is searched before the master frame.
                    if ((field = findField(wizardInfo.getCurrentFrame(),
                            fieldName)) == null) {
                        field = findField(wizardInfo.getMasterFrame(),
                                fieldName);
                    }
                    if (getDebug()) {
                        debug("getFieldValues:fieldName<<" + fieldName + ">>");
                        debug("getFieldValues:field<<" + field + ">>");
                        debug("getFieldValues:values<<" + valueList + ">>");
                    }
                    if (field != null) {

                        StringList items = field.getItems();
                        StringList values = new StringList(valueList.length);
                        for (int i = 0; i < valueList.length; i++) {

                            // Toggle inputs post "true" or "false" by position, and each "true" is
                            // turned back into the item at the same index. With items [A, B, C]
                            // and posted [false, true, true], the field gets [B, C]. This depends
                            // on buildHiddenFields writing one input per item, in item order.
                            if (fieldType.equalsIgnoreCase("toggle")) {
                                if (valueList[i].equalsIgnoreCase("true")) {
                                    // remove carriage returns from value
                                    values
                                            .addElement(removeCarriageReturns(items
                                                    .elementAt(i)));
                                }
                            } else {
                                // remove carriage returns from value
                                values
                                        .addElement(removeCarriageReturns(valueList[i]));
                            }
                        }
                        // The FrameField taken from the stored frame gets its values set in place.
                        // The same object is also handed to the program in the returned list, so
                        // the stored frame keeps the submitted values.
                        field.setValues(values);
                        fields.addElement(field);
                    }
                }
            }
        }
        return fields;
    }

    /**
     * Find field.
     * 
     * @param frame the frame
     * @param name the name
     * @return FrameField matching the given name.
     */
    private FrameField findField(Frame frame, String name) {
        FrameField field = null;
        if (frame != null) {
            FrameFieldItr itr = new FrameFieldItr(frame.getFields());
            while (itr.next()) {
                // Names are compared in hashed form because the request carries hashed names.
                if (name.equals(toHTML(itr.obj().getName()))) {
                    field = itr.obj();
                    break;
                }
            }
        }
        return field;
    }

    /**
     * Gets the pressed button.
     * 
     * @param request the request
     * @param prefix the prefix
     * @return String representation of the button that was pressed or null if
     *         no button was pressed.
     */
    private String getPressedButton(HttpServletRequest request, String prefix) {
        String buttonPressed = getParameter(request, HIDDEN_PRESSED_BUTTON);
        // The prefix must match before the part up to the first underscore is stripped.
        // "wizbutton_next" gives "next" and "button_61" gives "61". "wizbutton_next" does not
        // start with "button_", so the two lookups never mix.
        if (buttonPressed != null && buttonPressed.startsWith(prefix)) {
            int pos = buttonPressed.indexOf("_");
            buttonPressed = buttonPressed.substring(pos + 1);
        } else {
            buttonPressed = null;
        }
        return buttonPressed;
    }

    /**
     * Creates the WizardInfo object for a newly started Wizard.
     * 
     * @param context the context
     * @param request the request
     * @param wizard the wizard
     * @return wizardInfo contains information on the state of the Wizard
     * @throws MatrixException the matrix exception
     */
    protected WizardInfo initWizardInfo(Context context,
            HttpServletRequest request, Program wizard) throws MatrixException {
        WizardInfo wizardInfo = null;

        try {
            context.connect();
            // The object id comes from the request attribute first, then from the "oid" parameter.
            String oidString = (String) request
                    .getAttribute(ATTRIBUTE_OID);
            if (oidString == null || oidString.length() == 0) {
                oidString = getParameter(request, PARAM_OID);
            }
            if (getDebug()) {
                debug("initWizardInfo:oid<<" + oidString + ">>");
            }
            // The referer comes from the request attribute first, then from the HTTP Referer
            // header. dismiss returns the user there.
            String referer = (String) request
                    .getAttribute(ATTRIBUTE_REFERER);
            if (referer == null || referer.length() == 0) {
                referer = request.getHeader("Referer");
            }

            if (getDebug()) {
                debug("initWizardInfo:wizard_referer<<" + referer + ">>");
            }

            BusinessObject bo = null;
            if (oidString != null) {
                bo = new BusinessObject(oidString);
                // An exception from opening the object reaches the catch below before the wizard
                // is opened.
                bo.open(context);
                bo.close(context);
            }

            // The wizard is opened on the object before the master frame is read and the first
            // frame is started.
            wizard.open(context, bo);
            Frame masterFrame = wizard.getMasterFrame(context);
            Frame currentFrame = wizard.startWizard(context);

            wizardInfo = new WizardInfo(context, wizard);
            wizardInfo.setMasterFrame(masterFrame);
            wizardInfo.setCurrentFrame(currentFrame);
            wizardInfo.setReferer(referer);

            if (getDebug()) {
                debug("initWizardInfo:wizard<<" + wizard + ">>");
            }
        } catch (MatrixException e) {
            if (wizard != null) {
                try {
                    wizard.close(context);
                } catch (MatrixException e2) {
                }
                throw e;
            }
        } finally {
            try {
                context.disconnect();
            } catch (MatrixException e) {
            }
        }

        return wizardInfo;
    }

    /**
     * Gets the image.
     * 
     * @param imageName the image name
     * @return Image (cached) with a given name.
     */
    protected Image getImage(String imageName) {

        // This only reads the cache. It returns null for an image whose frame has not been
        // rendered yet.
        Image image = (Image) _imageCache.get(imageName);
        if (getDebug()) {
            debug("getting image<<" + imageName + ">><<" + image + ">>");
        }

        return image;
    }

    /**
     * Utility method to determine the wizard name from the original URL.
     * 
     * @param path the path of the original URL
     * @return name of the wizard or null if none specified in the original URL
     */
    protected String getWizard(String path) {
        String name = null;

        if (path != null) {
            // Delimiters are returned as tokens, so "/MyWizard/x" yields "/", then "MyWizard". "/"
            // alone, or a path without a leading slash, has no second token and gives null.
            StringTokenizer st = new StringTokenizer(path, "/", true);
            try {
                st.nextToken();
                name = st.nextToken();
            } catch (NoSuchElementException e) {
                name = null;
            }
        }

        return name;
    }

    /**
     * The dismiss method exits the wizard and handles coming back to the referer.
     * 
     * @param context
     *            User's context
     * @param request
     *            contains the request information
     * @param response
     *            contains the response information
     * @param wizardInfo
     *            contains the state of the wizard being dismissed
     * 
     * @throws MatrixException
     *             if the operation fails
     * @throws IOException
     */
    protected void dismiss(Context context, HttpServletRequest request,
            HttpServletResponse response, WizardInfo wizardInfo)
            throws MatrixException, IOException {
        HttpSession session = request.getSession();
        // The session state is removed first, so the next request starts a new wizard even if
        // writing the page fails.
        session.removeAttribute("wizard.wizards");

        boolean redirected = false;

        // a JavaScript replace avoids the dismiss from placing the WizardServlet
        // onto the History chain
        StringBuffer html = new StringBuffer(BUFFER_SIZE);
        html.append("<SCRIPT LANGUAGE='javascript'>\r");

        // When one of the pending client tasks redirects, the usual return to the referer is
        // skipped.
        if (context.getClientTasks().size() > 0) {
            redirected = checkClientTasks(html, context, request, response);
        }

        if (!redirected) {
            if (getDebug()) {
                debug("dismiss:redirectingTo<<" + wizardInfo.getReferer()
                        + ">>");
            }

            html.append("location.replace(\""
                    + escapeJavaScript(wizardInfo.getReferer()) + "\");\r");
        }
        html.append("</SCRIPT>\r");

        PrintWriter out = response.getWriter();
        out.println(html.toString());
        out.close();
    }

    /**
     * Escapes a value for use inside a double-quoted JavaScript string that is
     * embedded in an HTML script block.
     * 
     * @param value the value
     * @return the escaped value, or null if the value is null
     */
    private static String escapeJavaScript(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '\\' || ch == '"' || ch == '\'' || ch == '<'
                    || ch == '>' || ch == '&' || ch < 0x20 || ch == 0x2028
                    || ch == 0x2029) {
                String hex = Integer.toHexString(ch);
                buf.append("\\u");
                // The hex is padded to four digits, so 0x0a becomes "000a".
                for (int j = hex.length(); j < 4; j++) {
                    buf.append('0');
                }
                buf.append(hex);
            } else {
                buf.append(ch);
            }
        }
        return buf.toString();
    }

    /**
     * Escapes a value for use inside a quoted HTML attribute.
     * 
     * @param value the value
     * @return the escaped value, or null if the value is null
     */
    private static String escapeHTML(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            // '&' and '<' become "&amp;" and "&lt;". Single quotes are escaped too because the
            // attributes here are single-quoted.
            if (ch == '&') {
                buf.append("&amp;");
            } else if (ch == '<') {
                buf.append("&lt;");
            } else if (ch == '>') {
                buf.append("&gt;");
            } else if (ch == '"') {
                buf.append("&quot;");
            } else if (ch == '\'') {
                buf.append("&#39;");
            } else {
                buf.append(ch);
            }
        }
        return buf.toString();
    }

    /**
     * Writes HTML for a button on the Wizard Frame.
     * 
     * @param buffer the buffer
     * @param buttonPrefix the button prefix
     * @param buttonName the button name
     * @param buttonText the button text
     */
    protected void addButton(StringBuffer buffer, String buttonPrefix,
            String buttonName, String buttonText) {
        // No style is added to the tag.
        addButton(buffer, buttonPrefix, buttonName, buttonText, null);
    }

    /**
     * Writes HTML for a button on the Wizard Frame.
     * 
     * @param buffer the buffer
     * @param buttonPrefix the button prefix
     * @param buttonName the button name
     * @param buttonText the button text
     * @param style the style
     */
    protected void addButton(StringBuffer buffer, String buttonPrefix,
            String buttonName, String buttonText, String style) {
        buffer.append("<INPUT TYPE=button NAME='" + buttonPrefix + buttonName
                + "' VALUE='" + buttonText + "'");
        if (style != null) {
            buffer.append(" " + style);
        }
        // The button passes itself, so its NAME, prefix included, becomes the posted pressedButton
        // value.
        buffer.append(" onclick='javascript:sendForm(this)'>\r");
    }

    /**
     * Converts an string to HTML safe form. A hex code of the strings hash code
     * is used as the HTML name.
     * 
     * @param convert the convert
     * @return the hexadecimal string version of the string's hashcode
     */
    private String toHTML(String convert) {
        // Every field is named in HTML and JavaScript by the hex form of its name's hash code, for
        // example "a" (hash 97) becomes "61". A negative hash gives eight hex digits with no minus
        // sign, so -1 becomes "ffffffff". Prefixed with text such as "Layer" or "FormVar", the
        // result is always a valid ID and script identifier. findField relies on the same mapping
        // to go back from a posted name to the field.
        return Integer.toHexString(convert.hashCode());
    }

    /**
     * Returns the URL for the given Wizard.
     * 
     * @param wizardName the name of the Wizard for which the URL is being
     *            requested
     * @param object the business object on which the Wizard will run
     * @return the URL for the given business object and wizard
     */
    public static String getURL(String wizardName, BusinessObject object) {
        // The object's id goes into the "oid" parameter, which initWizardInfo reads when the
        // wizard starts.
        return getURL(wizardName) + "?" + PARAM_OID + "="
                + object.getObjectId();
    }

    /* (non-Javadoc)
     * @see com.calnera.servlet.Framework#getURLPropertyName()
     */
    protected String getURLPropertyName() {
        return PROPERTY_SERVLET_URL;
    }

    /**
     * Returns the URL to that can be used to run a given Wizard.
     * 
     * @param name the name of the Wizard for which the URL is being requested
     * @return the URL for the given Wizard
     */
    public static String getURL(String name) {
        // getRealURL is an instance method, so a new, uninitialized instance is created only to
        // call it.
        WizardServlet wizard = new WizardServlet();
        return wizard.getRealURL(name);
    }

    /**
     * Check the client tasks.
     * 
     * @param html the html
     * @param context the context
     * @param request the request
     * @param response the response
     * @return true, if processing the client tasks caused a redirect to some
     *         other URL.
     */
    protected boolean checkClientTasks(StringBuffer html, Context context,
            HttpServletRequest request, HttpServletResponse response) {
        String taskData;
        int reason;
        boolean redirected = false;
        ClientTaskList tasks = context.getClientTasks();

        // Tasks are taken from the front of the context's list and removed, so each is handled
        // once and in order.
        while (tasks.size() > 0) {
            ClientTask task = tasks.elementAt(0);
            tasks.removeElementAt(0);

            taskData = task.getTaskData();
            reason = task.getReason();

            if (reason == ClientTask.reasonAppl) {
                // Once any task redirects, the result stays true. Tasks with other reasons are
                // removed without output.
                redirected = taskApplicationScript(request, response, html,
                        taskData) ? true : redirected;
            } else if (reason == ClientTask.reasonWarningMsg) {
                redirected = taskWarningMessage(request, response, html,
                        taskData) ? true : redirected;
            } else if (reason == ClientTask.reasonErrorMsg) {
                redirected = taskErrorMessage(request, response, html, taskData) ? true
                        : redirected;
            } else if (reason == ClientTask.reasonNoticeMsg) {
                redirected = taskNoticeMessage(request, response, html,
                        taskData) ? true : redirected;
            } else if (reason == ClientTask.reasonCheckin) {
                redirected = taskCheckin(request, response, html, taskData) ? true
                        : redirected;
            } else if (reason == ClientTask.reasonCheckout) {
                redirected = taskCheckout(request, response, html, taskData) ? true
                        : redirected;
            } else if (reason == ClientTask.reasonEditView) {
                redirected = taskOpenEdit(request, response, html, taskData) ? true
                        : redirected;
            } else if (reason == ClientTask.reasonOpenView) {
                redirected = taskOpenView(request, response, html, taskData) ? true
                        : redirected;
            } else if (reason == ClientTask.reasonExternal) {
                redirected = taskExternalProgram(request, response, html,
                        taskData) ? true : redirected;
            } else if (reason == ClientTask.reasonUpdateClientTask) {
                // The result of the update is not used.
                taskUpdateClientTasks(context);
            }
        }

        return redirected;
    }

    /**
     * Processes the {@code taskApplicationScript} client task. If the
     * {@code ATTRIBUTE_APP_SCRIPTING} request attribute names a page, the
     * client is redirected to it with the script data; otherwise an alert is
     * issued when unsupported tasks are to be warned about.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return true, if a redirect was generated.
     */
    protected boolean taskApplicationScript(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (getDebug()) {
            debug("taskApplicationScript<<" + taskData + ">>");
        }

        String page = (String) request.getAttribute(ATTRIBUTE_APP_SCRIPTING);
        boolean redirected = false;
        // The redirect happens only when the attribute names a page. The task data is appended
        // after "?mxAppScripting=".
        if (page != null && page.length() != 0) {
            redirected = true;

            html.append("location.replace(\"");
            html.append(page);
            html.append("?" + "mxAppScripting" + "=");
            html.append(taskData);
            html.append("\");\r");
        } else if (_warnUnsupported) {
            alert(html, "application scripting unsupported: " + taskData);
        }

        return redirected;
    }

    /**
     * Processes the {@code taskExternalProgram} client task. This client
     * task consists of a single string (returned by
     * {@code ClientTask.getTaskData}). The string indicates the
     * extended information of the parked {@code ClientTask}, whose
     * reason is {@code ClientTask.reasonExternal}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskExternalProgram(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        // Only an alert is written here, and only when warnings for unsupported tasks are on.
        if (_warnUnsupported) {
            if (getDebug()) {
                debug("taskExternalProgram<<" + taskData + ">>");
            }
            alert(html, "external programs unsupported: " + taskData);
        }
        return false;
    }

    /**
     * Processes the {@code taskNoticeMsg} client task. This client task
     * consists of a single string (returned by
     * {@code ClientTask.getTaskData}). The string indicates the message
     * text of the parked {@code ClientTask}, whose reason is
     * {@code ClientTask.reasonNoticeMsg}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskNoticeMessage(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (getDebug()) {
            debug("taskNoticeMessage<<" + taskData + ">>");
        }
        // Notices are always shown, whatever the unsupported-warning setting.
        alert(html, taskData);

        return false;
    }

    /**
     * Processes the {@code taskErrorMessage} client task. This client task
     * consists of a single string (returned by
     * {@code ClientTask.getTaskData}). The string indicates the message
     * text of the parked {@code ClientTask}, whose reason is
     * {@code ClientTask.reasonErrorMsg}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskErrorMessage(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (getDebug()) {
            debug("taskErrorMessage<<" + taskData + ">>");
        }

        alert(html, taskData);

        return false;
    }

    /**
     * Processes the {@code taskWarningMessage} client task. This client
     * task consists of a single string (returned by
     * {@code ClientTask.getTaskData}). The string indicates the message
     * text of the parked {@code ClientTask}, whose reason is
     * {@code ClientTask.reasonWarningMsg}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskWarningMessage(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (getDebug()) {
            debug("callbackWarningMessage<<" + taskData + ">>");
        }

        alert(html, taskData);

        return false;
    }

    /**
     * Processes the {@code taskOpenView} client task. This client task
     * consists of a string (returned by
     * {@code ClientTask.getTaskData}) naming the files of
     * the parked {@code ClientTask}, whose reason is
     * {@code ClientTask.reasonOpenView}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskOpenView(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (_warnUnsupported) {
            if (getDebug()) {
                debug("taskOpenView<<" + taskData + ">>");
            }
            alert(html, "open for view unsupported: " + taskData);
        }
        return false;
    }

    /**
     * Processes the {@code taskOpenEdit} client task. This client task
     * consists of a string (returned by
     * {@code ClientTask.getTaskData}) naming the files of
     * the parked {@code ClientTask}; whose reason is
     * {@code ClientTask.reasonEditView}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    public boolean taskOpenEdit(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (_warnUnsupported) {
            if (getDebug()) {
                debug("taskOpenEdit<<" + taskData + ">>");
            }
            alert(html, "open for edit unsupported: " + taskData);
        }
        return false;
    }

    /**
     * Processes the {@code taskCheckin} client task. This client task
     * consists of a string (returned by {@code ClientTask.getTaskData}).
     * The string indicates the name of the file to be checked in. The parked
     * {@code ClientTask} has a reason of
     * {@code ClientTask.reasonCheckin}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskCheckin(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (_warnUnsupported) {
            if (getDebug()) {
                debug("taskCheckin<<" + taskData + ">>");
            }
            alert(html, "checkin unsupported: " + taskData);
        }
        return false;
    }

    /**
     * Processes the {@code taskCheckout} client task. This client task
     * consists of a string (returned by {@code ClientTask.getTaskData}).
     * The string indicates the name of the file to be checked out. The parked
     * {@code ClientTask} has a reason of
     * {@code ClientTask.reasonCheckout}.
     *
     * @param request the request
     * @param response the response
     * @param html the html
     * @param taskData the values
     * @return false, we denotes not redirected to referer.
     */
    protected boolean taskCheckout(HttpServletRequest request,
            HttpServletResponse response, StringBuffer html, String taskData) {
        if (_warnUnsupported) {
            if (getDebug()) {
                debug("taskCheckout<<" + taskData + ">>");
            }
            alert(html, "checkout unsupported: " + taskData);
        }
        return false;
    }

    /**
     * Processes the {@code taskUpdateClientTasks} client task by updating
     * the client tasks of the context. The parked {@code ClientTask} has a
     * reason of {@code ClientTask.reasonUpdateClientTask}.
     *
     * @param context the values
     * @return false, we denotes not redirected to referer.
     * 
     */
    protected boolean taskUpdateClientTasks(Context context) {
        // A failed update is ignored.
        try {
            context.updateClientTasks();
        } catch (MatrixException e) {
        }

        return false;
    }

    /**
     * Displays the given message in a Javascript alert box.
     * 
     * @param html the html
     * @param message the message
     */
    protected void alert(StringBuffer html, String message) {
        // The first pass escapes double quotes because each piece is emitted as a double-quoted
        // literal. For example, say "hi" becomes say \"hi\".
        StringTokenizer st = new StringTokenizer(message, "\"", true);
        StringBuffer msg = new StringBuffer(message.length());
        String token;

        // since we are using double quotes around our message, we need to
        // escape any double quotes are in the text
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            if (token.equals("\"")) {
                msg.append("\\\"");
            } else {
                msg.append(token);
            }
        }

        // need to break up string so we can add the newline character to the
        // end of each line
        st = new StringTokenizer(msg.toString(), "\n\r", true);
        html.append("alert(");
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            if (token.equals("\n") || token.equals("\r")) {
                html.append("\"\\r\"");
            } else {
                html.append("\"");
                html.append(token);
                html.append("\"");
            }
            if (st.hasMoreTokens()) {
                html.append(" +\r");
            }
        }
        html.append(")\r");
    }

    /**
     * Removes the carriage returns in the text string.
     * 
     * @param text the text
     * @return text with carriage returns removed.
     */
    protected String removeCarriageReturns(String text) {
        String textFinal = text;
        // null comes back as null, and text without '\r' comes back as the same instance.
        if ((text != null) && (text.indexOf('\r') != -1)) {
            StringBuffer buf = new StringBuffer(text.length());
            char ch;
            for (int i = 0; i < text.length(); i++) {
                if ((ch = text.charAt(i)) != '\r') {
                    buf.append(ch);
                }
            }
            textFinal = buf.toString();
        }
        return textFinal;
    }
}
