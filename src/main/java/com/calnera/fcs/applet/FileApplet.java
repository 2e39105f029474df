/*
 * A Swing applet that lets a user collect local files in a FileTable, set a title, description,
 * comments and format on the selected ones, and upload the list. init reads applet parameters, or
 * an injected map, then builds an optional north editing panel, the table, an optional south
 * action bar and a right-click menu. Edits go from the north controls through applyChanges into
 * the selected FileInfo objects and back to the table through changeFile. submit runs doUpload
 * inside AccessController.doPrivileged, which passes form parameters, server URL, cookies and a
 * FileInputStreamSrc over the table's files to FcsClient.checkin. The outcome returns through the
 * shared _result, _error, _abort and _errorText fields.
 */
package com.calnera.fcs.applet;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.InputStreamSource_2;
import com.calnera.client.fcs.StatusMonitor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Hands itself to the table through _fileTable.init(this) and registers as the table model
 * listener, so the table can read the format list, default format, locale and show flags exposed
 * below.
 */
public class FileApplet extends JApplet
        implements ConfigInfo, TableModelListener {

    protected JPanel _panelAll;    // Internal panel
    protected JPanel _panelNorth;    // Top panel with the controls for editing the selected files
    // Table that displays the files.
    protected FileTable _fileTable;
    /**
     * Created only when showActions is on; otherwise it stays null, which setBottomPanelVisible
     * checks before use.
     */
    protected JPanel _panelSouth;
    /**
     * Holds the localized labels for whichever of comments, description and title are shown, in
     * that order; applyChanges compares the selected label text to decide which FileInfo setter to
     * call.
     */
    private JComboBox _changeCombobox;
    private JTextArea _changeTextArea;
    /**
     * Null unless showFormat is on and at least one format was supplied, so applyChanges checks
     * for null before reading it.
     */
    private JComboBox _formatCombobox;
    private JButton _applyButton;
    /**
     * Exists only when both showActions and doubleClickToAddFiles are set; init checks it for null
     * before adding it to the bottom bar.
     */
    private JButton _browseButton;
    private JButton _removeButton;
    private boolean _showAdvanced = false;
    private boolean _showActions = false;
    private StatusMonitor _monitor = null;

    /**
     * Shared by the popup menu item and the browse button, so both open the same chooser.
     */
    ActionListener _browseListener = new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            doFileChooser();
        }
    };

    ActionListener _removeSelectedListener = new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            removeSelectedFiles();
        }
    };

    /**
     * Cleared at the start of submit and set by abort; submit checks it before the result, so an
     * aborted upload returns -1 even if a receipt came back.
     */
    public boolean _abort;

    /**
     * Cleared by start and submit and set by stop and abort.
     */
    public boolean _stop;
    /**
     * Return value of FcsClient.checkin, stored by FileUploadRunner; submit treats an empty string
     * as a failed receipt.
     */
    String _result;
    public static final String FCS_URL_PARAM = "fcsURL";
    public static final String TICKET_PARAM = "jobTicket";
    /**
     * Extra form fields from addFormParameter; doUpload copies this map before adding noOfFiles,
     * so that entry never lands here.
     */
    private HashMap _formParams = new HashMap();
    private String _cookies = null;
    private String _ticket = null;
    private String _fcsURL = null;
    private String _errorText = null;
    private String _refresherURL = null;
    // In milliseconds. Default 30 sec
    private long _sleepInterval = 30000L;
    private String _errorFunction;
    /**
     * Carries an exception out of FileUploadRunner, whose run method cannot throw checked
     * exceptions; submit rethrows it.
     */
    private Exception _error;
    /**
     * Holds either a look-and-feel display name or a class name; setLookAndFeel replaces a
     * matching display name with its class name, so later calls see the class name.
     */
    protected String _LAF;
    protected Locale _locale = Locale.getDefault();
    /**
     * Null until a formats parameter reaches init or setFormats is called with a non-null string.
     */
    private String[] _formats = null;
    private String _defaultFormat = "";
    private Color _tableBackground = Color.white;
    private Color _tableGrid = Color.lightGray;
    /**
     * setLookAndFeel uses this color for the table background, the selection background and the
     * viewport background.
     */
    private Color _tableRowBackground = new Color(236, 232, 224);
    /**
     * Raw text of the show parameters, defaulted to "true" in init; the show methods accept "true"
     * or "required" in any case, so any other value, such as "false", hides that field.
     */
    private String _showFormat = null;
    private String _showDescription = null;
    private String _showComments = null;
    private String _showTitle = null;
    private InputStreamSource inputStreamSrc;
    /**
     * When set, getParameter reads from this map instead of the applet context, so
     * setApplicationParams must be called before init to affect it.
     */
    private HashMap _applicationParams = null;


    /**
     * With an injected map, a missing key yields null and does not fall back to the applet's own
     * parameters.
     */
    public String getParameter(String paramName) {
        if (_applicationParams == null) {
            return super.getParameter(paramName);
        } else {
            return (String) _applicationParams.get(paramName);
        }
    }


    /**
     * Initialize the applet, and setup main display
     */
    public void init(FileTable fileTableToDisplay, boolean doubleClickToAddFiles) {
        super.init();

        // get locale

        String localeString = getParameter("locale");
        // Splits on underscores into language, country and variant; missing parts stay empty, so
        // "fr" becomes new Locale("fr", "", "") and "en_US" keeps an empty variant.
        if (localeString != null) {
            StringTokenizer localeTokens = new StringTokenizer(localeString, "_");
            String language = "";
            String country = "";
            String variant = "";
            if (localeTokens.hasMoreTokens()) {
                language = localeTokens.nextToken();
            }
            if (localeTokens.hasMoreTokens()) {
                country = localeTokens.nextToken();
            }
            if (localeTokens.hasMoreTokens()) {
                variant = localeTokens.nextToken();
            }
            _locale = new Locale(language, country, variant);
        }

        // get status monitor
        _monitor = new com.calnera.fcs.applet.ProgressDialog(this, _locale);

        // get formats
        String formatTokens = getParameter("formats");
        // StringTokenizer skips empty tokens and keeps spaces, so "pdf,,doc" gives two entries and
        // "pdf, doc" gives "pdf" and " doc".
        if (formatTokens != null) {
            StringTokenizer formatsList = new StringTokenizer(formatTokens, ",");
            // countTokens sizes the array exactly, so the loop below fills every slot.
            _formats = new String[formatsList.countTokens()];
            int i = 0;
            while (formatsList.hasMoreTokens()) {
                _formats[i] = formatsList.nextToken();
                i++;
            }
        }

        String dFormat = getParameter("defaultFormat");
        if (dFormat != null) {
            _defaultFormat = dFormat;
        }

        // Only the text "true", in any case, turns these on; a missing or other value leaves them
        // false.
        _showActions = "true".equalsIgnoreCase(getParameter("showActions"));
        _showAdvanced = "true".equalsIgnoreCase(getParameter("showAdvanced"));

        // A missing parameter or the literal text "null" counts as "true", so each field is shown
        // unless explicitly set otherwise.
        String mayShow = getParameter("showFormat");
        if ((mayShow == null) || mayShow.equalsIgnoreCase("null")) {
            mayShow = "true";
        }
        _showFormat = mayShow;

        mayShow = getParameter("showDescription");
        if ((mayShow == null) || mayShow.equalsIgnoreCase("null")) {
            mayShow = "true";
        }
        _showDescription = mayShow;

        mayShow = getParameter("showComments");
        if ((mayShow == null) || mayShow.equalsIgnoreCase("null")) {
            mayShow = "true";
        }
        _showComments = mayShow;

        mayShow = getParameter("showTitle");
        if ((mayShow == null) || mayShow.equalsIgnoreCase("null")) {
            mayShow = "true";
        }
        _showTitle = mayShow;

        // The table gets this applet as its configuration before the listener and popup are
        // attached.
        _fileTable = fileTableToDisplay;
        _fileTable.init(this);

        // add the listener for changes in the table model
        _fileTable.addTableModelListener(this);

        // create the pop-up menu for the table
        final JPopupMenu popup = new JPopupMenu();
        // The Browse item is offered only when files may be added by the user; Remove Selected is
        // always added below.
        if (doubleClickToAddFiles) {
            JMenuItem menuItem = new JMenuItem(UploadDialogStringResource.getString("BrowseMenuItem", _locale));
            menuItem.addActionListener(_browseListener);
            popup.add(menuItem);
        }
        JMenuItem menuItem = new JMenuItem(UploadDialogStringResource.getString("RemoveSelectedMenuItem", _locale));
        menuItem.addActionListener(_removeSelectedListener);
        popup.add(menuItem);

        // Create main panel, and main pane with file chooser
        _panelAll = new JPanel(new BorderLayout());
        _panelNorth = new JPanel(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();

        // Create the change combo box and set contstraints
        gc.gridx = 1;
        gc.gridy = 0;
        gc.weightx = 0;
        gc.insets = new Insets(4, 4, 4, 4);
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.fill = GridBagConstraints.NONE;
        _changeCombobox = new JComboBox();
        if (showComments()) {
            _changeCombobox.addItem(UploadDialogStringResource.getString("ApplyComments", _locale));
        }
        if (showDescription()) {
            _changeCombobox.addItem(UploadDialogStringResource.getString("ApplyDescription", _locale));
        }
        if (showTitle()) {
            _changeCombobox.addItem(UploadDialogStringResource.getString("ApplyTitle", _locale));
        }
        _panelNorth.add(_changeCombobox, gc);

        // Create the change text area and set constraints
        _changeTextArea = new JTextArea();
        _changeTextArea.setLineWrap(true);
        _changeTextArea.setWrapStyleWord(true);
        _changeTextArea.setOpaque(true);
        _changeTextArea.setRows(3);
        _changeTextArea.setColumns(35);


        // if no options to set, disable the text area and combobox
        if (!showTitle() && !showDescription() && !showComments()) {
            _changeCombobox.setEnabled(false);
            _changeTextArea.setEnabled(false);
        }

        JScrollPane scrollPane = new JScrollPane(_changeTextArea,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        gc.gridx = GridBagConstraints.RELATIVE;
        _panelNorth.add(scrollPane, gc);

        // Create the format combobox and set constraints
        JPanel cPanel = new JPanel();
        // The format picker appears only when showFormat is on and the format list is non-empty;
        // otherwise an empty label keeps the cell in the layout.
        if (showFormat() && (_formats != null) && (_formats.length > 0)) {
            cPanel.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(0, 2, 2, 2);
            gbc.anchor = GridBagConstraints.NORTHWEST;
            cPanel.add(new JLabel(UploadDialogStringResource.getString("FormatLabel", _locale)), gbc);
            _formatCombobox = new JComboBox();
            gbc.gridx = 1;
            cPanel.add(_formatCombobox, gbc);
            // The empty first item means "no change", because applyChanges ignores a zero-length
            // format; if _defaultFormat is not in the list, the combo keeps the empty item
            // selected.
            _formatCombobox.addItem("");
            for (int i = 0; i < _formats.length; i++) {
                _formatCombobox.addItem(_formats[i]);
            }
            _formatCombobox.setSelectedItem(_defaultFormat);
        } else {
            cPanel.add(new JLabel());
        }

        // Create a new panel to hold the apply button and format panel
        JPanel buttonPanel = new JPanel(new GridBagLayout());
        GridBagConstraints bgc = new GridBagConstraints();
        bgc.gridx = 0;
        bgc.gridy = 0;
        bgc.insets = new Insets(0, 10, 4, 4);
        bgc.anchor = GridBagConstraints.NORTHWEST;
        buttonPanel.add(cPanel, bgc);
        _applyButton = new JButton(UploadDialogStringResource.getString("ApplyToSelectedButton", _locale));
        _applyButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        applyChanges();
                    }
                }
        );
        // Row 1 of buttonPanel puts the apply button under the format panel in row 0.
        bgc.gridy = 1;
        buttonPanel.add(_applyButton, bgc);
        _panelNorth.add(buttonPanel, gc);

        // if no options to set, disable the apply button
        if (!showTitle() && !showComments() && !showDescription() && !showFormat()) {
            _applyButton.setEnabled(false);
        }

        // add in a label to take up extra space
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.weightx = 1;
        _panelNorth.add(new JLabel(), gc);

        // add the top panel to the window and display
        _panelAll.add(_panelNorth, BorderLayout.NORTH);
        // The editing panel is built regardless but hidden unless showAdvanced; setTopPanelVisible
        // can reveal it later.
        _panelNorth.setVisible(_showAdvanced);


        _panelAll.add(_fileTable, BorderLayout.CENTER);

        if (_showActions) {
            // Create bottom panel
            _panelSouth = new JPanel(new BorderLayout());
            JPanel stPanel = new JPanel();

            // Create buttons
            if (doubleClickToAddFiles) {
                _browseButton = new JButton(UploadDialogStringResource.getString("BrowseButton", _locale));

                // Add listener for browse button
                _browseButton.addActionListener(_browseListener);
            }

            _removeButton = new JButton(UploadDialogStringResource.getString("RemoveSelectedButton", _locale));

            // Add listener for remove button
            _removeButton.addActionListener(_removeSelectedListener);

            // Add label on the left side and buttons on the right
            _panelSouth.add(new JLabel(UploadDialogStringResource.getString("DragLabel", _locale)), BorderLayout.CENTER);
            if (_browseButton != null) {
                stPanel.add(_browseButton);
            }
            stPanel.add(_removeButton);
            _panelSouth.add(stPanel, BorderLayout.EAST);
            _panelAll.add(_panelSouth, BorderLayout.SOUTH);
        }
        _panelAll.validate();
        getContentPane().add(_panelAll);
        getContentPane().validate();

        // Add mouse listener to table and display popup menu on the popup trigger
        _fileTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }

            private void showPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popup.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }


    /**
     * Registered in init as the table model listener; it takes no action on the event.
     */
    public void tableChanged(TableModelEvent evt) {
    }

    /**
     * Applies user changes to the selected files.
     */
    protected void applyChanges() {
        // Does nothing when the table reports no selection as null.
        FileInfo[] files = _fileTable.getSelectedFiles();
        if (files != null) {
            // The option is recognized by comparing the combo label with a fresh lookup of the
            // same resource keys and locale init used, so the labels must stay in step with those
            // keys.
            String option = (String) _changeCombobox.getSelectedItem();
            String text = _changeTextArea.getText();
            String format = (_formatCombobox == null ? null : (String) _formatCombobox.getSelectedItem());
            for (int i = 0; i < files.length; ++i) {
                // Empty text leaves the text fields untouched, but a chosen format is still
                // applied to each file.
                if ((text != null) && (text.length() > 0)) {
                    if (UploadDialogStringResource.getString("ApplyComments", _locale).equals(option)) {
                        files[i].setComments(text);
                    } else if (UploadDialogStringResource.getString("ApplyDescription", _locale).equals(option)) {
                        files[i].setDescription(text);
                    } else if (UploadDialogStringResource.getString("ApplyTitle", _locale).equals(option)) {
                        files[i].setFileTitle(text);
                    }
                }
                if ((format != null) && (format.length() > 0)) {
                    files[i].setFormat(format);
                    _formatCombobox.setSelectedItem("");
                }
                // Every selected file is pushed back to the table, even when neither text nor
                // format changed it.
                _fileTable.changeFile(files[i]);
            }
            // Both controls are cleared after the loop, so the next apply starts blank.
            if (_formatCombobox != null) {
                _formatCombobox.setSelectedItem("");
            }
            _changeTextArea.setText("");
        }
    }


    public String[] getFormats() {
        return _formats;
    }

    public String getDefaultFormat() {
        return _defaultFormat;
    }

    public Locale getLocale() {
        return _locale;
    }

    /**
     * Relies on init having set _showDescription; the same holds for the three methods below.
     */
    public boolean showDescription() {
        return _showDescription.equalsIgnoreCase("true") || _showDescription.equalsIgnoreCase("required");
    }

    public boolean showComments() {
        return _showComments.equalsIgnoreCase("true") || _showComments.equalsIgnoreCase("required");
    }

    public boolean showTitle() {
        return _showTitle.equalsIgnoreCase("true") || _showTitle.equalsIgnoreCase("required");
    }

    public boolean showFormat() {
        return _showFormat.equalsIgnoreCase("true") || _showFormat.equalsIgnoreCase("required");
    }

    /**
     * Resets the _stop flag
     */
    public void start() {
        _stop = false;
    }

    /**
     * Calls stop and sets the _abort flag to true
     */
    public void abort() {
        stop();
        _abort = true;
    }

    /**
     * Stops the file upload process
     */
    public void stop() {
        _stop = true;
    }

    /**
     * Sets the function to call in the event of an error.
     *
     * @param functionName
     */
    public void setErrorFunction(String functionName) {
        _errorFunction = functionName;
    }

    /**
     * Returns result of upload.
     */
    public String getResult() {
        return _result;
    }

    /**
     * Returns the error message if applet is in an error state.
     */
    public String getErrorText() {
        return _errorText;
    }

    /**
     * Falls back to a JVM system property when getParameter throws, such as when no applet context
     * is available.
     */
    private String getParam(String key) {
        String p;
        try {
            p = getParameter(key);
        } catch (Exception e) {
            p = System.getProperty(key);
        }
        return p;
    }

    /**
     * Sets the ticket to send to FcsServlet
     *
     * @param value
     */
    public void setTicket(String value) {
        _ticket = value;
    }

    /**
     * Returns the ticket to send to FcsServlet
     */
    public String getTicket() {
        // Resolved lazily: the parameter name goes through FcsClient.resolveFcsParam before
        // lookup, and a null result leaves the field null, so the lookup repeats on the next call.
        if (_ticket == null) {
            setTicket(getParam(FcsClient.resolveFcsParam(TICKET_PARAM)));
        }
        return _ticket;
    }

    /**
     * Sets the URL of the FcsServlet.
     *
     * @param fcsURL
     */
    public void setFCSURL(String fcsURL) {
        _fcsURL = fcsURL;
    }

    /**
     * Returns the URL of the FcsServlet.
     */
    public String getFcsURL() {
        // Same lazy lookup as getTicket, but the parameter name is used directly without
        // resolveFcsParam.
        if (_fcsURL == null) {
            setFCSURL(getParam(FCS_URL_PARAM));
        }
        return _fcsURL;
    }

    /**
     * Clears the entire file list.
     */
    public void clearFileList() {
        _fileTable.clearFiles();
    }

    /**
     * Returns the number of files in the file list.
     */
    public int getFileCount() {
        return _fileTable.getFileCount();
    }

    /**
     * Returns the name of the file at the given row in the table.
     *
     * @param row
     */
    public String getFileName(int row) {
        // Returns null for an empty list or an out-of-range row instead of throwing; for a
        // three-file list, row 3 or -1 gives null. The getters below follow the same rule.
        String ret = null;
        FileInfo[] files = _fileTable.getFiles();
        if (files != null && files.length > 0) {
            if (row >= 0 && row < files.length) {
                ret = files[row].getFile().getName();
            }
        }
        return ret;
    }

    /**
     * Returns the title of the file at the given row in the table.
     *
     * @param row
     */
    public String getFileTitle(int row) {
        String ret = null;
        FileInfo[] files = _fileTable.getFiles();
        if (files != null && files.length > 0) {
            if (row >= 0 && row < files.length) {
                ret = files[row].getFileTitle();
            }
        }
        return ret;
    }

    /**
     * Returns the comments of the file at the given row in the table.
     *
     * @param row
     */
    public String getFileComments(int row) {
        String ret = null;
        FileInfo[] files = _fileTable.getFiles();
        if (files != null && files.length > 0) {
            if (row >= 0 && row < files.length) {
                ret = files[row].getComments();
            }
        }
        return ret;
    }

    /**
     * Returns the format of the file at the given row in the table.
     *
     * @param row
     */
    public String getFileFormat(int row) {
        String ret = null;
        FileInfo[] files = _fileTable.getFiles();
        if (files != null && files.length > 0) {
            if (row >= 0 && row < files.length) {
                ret = files[row].getFormat();
            }
        }
        return ret;
    }

    /**
     * Returns the description of the file at the given row in the table.
     *
     * @param row
     */
    public String getFileDescription(int row) {
        String ret = null;
        FileInfo[] files = _fileTable.getFiles();
        if (files != null && files.length > 0) {
            if (row >= 0 && row < files.length) {
                ret = files[row].getDescription();
            }
        }
        return ret;
    }

    public void scrollTable(final int row) {

        // Deferred to the event dispatch thread, so callers on other threads never touch the table
        // directly.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _fileTable.scroll(row);
            }
        });
    }

    /**
     * Adds a file to the file list.
     *
     * @param file
     */
    public void addFile(FileInfo file) {
        _fileTable.addFile(file);
    }

    /**
     * Removes all files from the table.
     */
    public void removeAllFiles() {
        _fileTable.removeAllFiles();
    }

    /**
     * Removes a file from the table.
     *
     * @param file
     */
    public void removeFile(FileInfo file) {
        _fileTable.removeFile(file);
    }

    /**
     * Stores a form parameter.
     *
     * @param name  Parameter name
     * @param value Parameter value
     */
    public void addFormParameter(String name, String value) {
        // A repeated name replaces the earlier value.
        _formParams.put(name, value);
    }

    /**
     * Sets cookie that is passed in HTTP header. The format of the string is
     * "name=value".
     *
     * @param cookie
     */
    public void setCookies(String cookie) {
        _cookies = cookie;
    }


    /**
     * Appends name=value and prefixes "&" unless the buffer is empty; adding a=1 then b="x y"
     * gives a=1&b=x+y, since URLEncoder encodes the space as "+". Only the value is encoded.
     */
    private void addURLArgs(StringBuffer sb, String name, String value) {
        if (sb.length() > 0) {
            sb.append("&");
        }
        sb.append(name);
        sb.append("=");
        sb.append(URLEncoder.encode(value));
    }

    public void setRefresherURL(String url) {
        _refresherURL = url;
    }

    /**
     * Runs the upload as a privileged action so file reads and network access use this code's
     * permissions; any exception is stored in _error, and the progress dialog is hidden whether or
     * not the upload succeeded.
     */
    class FileUploadRunner implements PrivilegedAction {

        public Object run() {
            try {
                // Commits any cell still being edited, so the files sent carry the user's latest
                // typed values.
                _fileTable.stopCellEditing();
                _result = doUpload();
            } catch (Exception ex) {
                _error = ex;
            }
            if (_monitor != null) {
                ((ProgressDialog) _monitor).setVisible(false);
            }
            return null;
        }
    }

    /**
     * Submits the list of files to the FCS (upload).
     */
    public synchronized int submit() {
        try {
            // Flags from a previous run are reset first, otherwise an earlier abort or error would
            // decide this run's result.
            _stop = false;
            _abort = false;
            _error = null;
            AccessController.doPrivileged(new FileUploadRunner());

            // Rethrowing sends a stored upload exception through the same catch as any other
            // failure, so both yield -2.
            if (_error != null) throw _error;

            if (_abort) return -1;
            // Example: a checkin returning "" with no abort falls through to -2 with the text
            // "Blank Receipt".
            if (_result.length() != 0) return 0;
            _errorText = "Blank Receipt";
            return -2;
        } catch (Exception e) {
            e.printStackTrace();
            _errorText = e.getMessage();
            return -2;
        }
    }

    protected String doUpload() throws Exception {
        // The copy keeps noOfFiles out of _formParams, so repeated uploads do not accumulate it
        // there.
        HashMap args = new HashMap(_formParams);

        args.put("noOfFiles", Integer.toString(getFileCount()));

        long shutdownInterval = 0;

        // getTicket and getFcsURL resolve their values here if nothing set them earlier, and
        // _monitor receives progress during the transfer.
        return FcsClient.checkin(getTicket(), getFcsURL(), _cookies,
                args, new FileInputStreamSrc(_fileTable.getFiles()), _refresherURL, _monitor);

    }


    /**
     * Sets the look and feel for this applet, if it's not already set
     */
    protected void setLookAndFeel() {
        // A display name such as "Metal" is matched case-insensitively against the installed looks
        // and replaced by its class name; an unmatched value is passed on unchanged as a class
        // name.
        if ((_LAF != null) && (_LAF.length() != 0)) {
            // translate a known look and feel name to its class name
            UIManager.LookAndFeelInfo[] laf = UIManager.getInstalledLookAndFeels();
            for (int i = 0; i < laf.length; ++i) {
                if (laf[i].getName().equalsIgnoreCase(_LAF)) {
                    _LAF = new String(laf[i].getClassName());
                    break;
                }
            }
        } else {
            // With no name given, the system look is used, falling back to the cross-platform look
            // if the system class name is empty.
            _LAF = new String(UIManager.getSystemLookAndFeelClassName());
            if (_LAF.length() == 0) {
                _LAF = new String(UIManager.getCrossPlatformLookAndFeelClassName());
            }
        }

        // If setLookAndFeel fails, the UIManager color and margin overrides are skipped too,
        // because they follow it in the same try.
        try {
            UIManager.setLookAndFeel(_LAF);
            UIManager.put("Button.margin", new Insets(1, 1, 1, 1));
            UIManager.put("Table.gridColor", _tableGrid);
            UIManager.put("Table.background", _tableRowBackground);
            UIManager.put("ScrollPane.background", _tableBackground);
            UIManager.put("Table.selectionBackground", _tableRowBackground);
            UIManager.put("Viewport.background", _tableRowBackground);
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
            System.err.println("Couldn't load look and feel");
        }
    }

    /**
     * Show the top panel
     *
     * @param vis
     */
    public void setTopPanelVisible(final boolean vis) {
        // Does nothing before init creates the panel; otherwise it reapplies the look and feel and
        // toggles visibility on the event thread.
        if (_panelNorth != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setLookAndFeel();
                    _panelNorth.setVisible(vis);
                }
            });
        }
    }

    /**
     * Requires init to have run, since _panelNorth is only created there.
     */
    public boolean isTopPanelVisible() {
        return _panelNorth.isVisible();
    }

    /**
     * Show the bottom panel
     *
     * @param visible
     */
    protected void setBottomPanelVisible(boolean visible) {
        if (_panelSouth != null)
            _panelSouth.setVisible(visible);
    }

    /**
     * Removes the selected files from the table.
     */
    public void removeSelectedFiles() {
        // Files are removed one at a time through removeFile; a null selection removes nothing.
        FileInfo[] files = _fileTable.getSelectedFiles();
        if (files != null) {
            for (int i = 0; i < files.length; ++i) {
                removeFile(files[i]);
            }
        }
    }

    /**
     * Sets the formats
     *
     * @param formatString Comma separated formats
     */
    protected String[] setFormats(String formatString) {
        // Replaces _formats only for non-null input and returns the current array either way; it
        // rebuilds neither the format combo built in init nor the formats of files already added,
        // only those added later through the chooser.
        if (formatString != null) {

            StringTokenizer formatsList = new StringTokenizer(formatString, ",");
            _formats = new String[formatsList.countTokens()];
            int i = 0;
            while (formatsList.hasMoreTokens()) {
                _formats[i] = formatsList.nextToken();
                i++;
            }
        }
        return _formats;
    }

    /**
     * Open the file chooser and add the selected files to the list.
     */
    public void doFileChooser() {
        // Runs on the event thread and applies the look and feel before the chooser is built, so
        // the dialog uses it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                setLookAndFeel();
                AccessController.doPrivileged(new FileChooserRunner());
            }
        });
    }

    class FileChooserRunner implements PrivilegedAction {

        /**
         * Directories among the selected entries are skipped; each file gets the current format
         * list and, if one is set, the default format, then the selection is cleared and the table
         * scrolled.
         */
        public Object run() {

            JFileChooser chooser = new JFileChooser();
            chooser.setMultiSelectionEnabled(true);
            if (chooser.showOpenDialog(FileApplet.this) == JFileChooser.APPROVE_OPTION) {
                // add the files to the table
                File[] files = chooser.getSelectedFiles();
                for (int i = 0; i < files.length; ++i) {
                    if (!files[i].isDirectory()) {
                        FileInfo info = new FileInfo(files[i]);
                        info.setFormats(_formats);
                        if ((_defaultFormat != null) && (_defaultFormat.length() > 0)) {
                            info.setFormat(_defaultFormat);
                        }
                        addFile(info);
                    }
                }
                _fileTable.clearSelectedItems();
                _fileTable.scroll();
            }
            return null;
        }
    }

    /**
     * Lets submit run on its own thread; because submit is synchronized, overlapping runners wait
     * for one another.
     */
    class SwingRunner extends Thread {
        public void run() {
            submit();
        }
    }

    /**
     * Shares the lock with submit, so this waits until any upload in progress has finished.
     */
    public synchronized void stopCellEditing() {
        _fileTable.stopCellEditing();
    }

    /**
     * A cursor over the file array: the consumer checks hasNext, reads the name, size, format and
     * stream of the current file, then calls next; reset rewinds to the first file.
     */
    static class FileInputStreamSrc implements InputStreamSource_2 {

        private final FileInfo[] _files;
        /**
         * Every accessor indexes _files[_current], so they may only be called while hasNext is
         * true.
         */
        private int _current=0;

        public FileInputStreamSrc(FileInfo[] files) {
            _files = files;
        }

        public InputStream getInputStream() throws IOException {
            // Each call opens a new buffered stream on the current file, which the caller must
            // close.
            return new BufferedInputStream(new FileInputStream(_files[_current].getFile()));
        }

        public String getFileName() {
            return _files[_current].getFile().getName();
        }

        public boolean hasNext()
        {
            return _current < _files.length;
        }

        public long getFileSize() {
            // File.length returns 0 for a file that no longer exists, so a file deleted after it
            // was added is reported as empty rather than failing here.
            return _files[_current].getFile().length();
        }

        public void next() {
            _current++;
        }

        public void reset() {
            _current=0;
        }

        public String getFormat() {
            return _files[_current].getFormat();
        }
    }

    /**
     * Takes effect only for later getParameter calls, so it must come before init to change the
     * values init reads.
     */
    public void setApplicationParams(HashMap applicationParams) {
        this._applicationParams = applicationParams;
    }

}
