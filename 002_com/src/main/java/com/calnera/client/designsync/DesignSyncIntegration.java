package com.calnera.client.designsync;

import com.calnera.client.fcs.http.MxHttpConnection;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.fcs.ExternalFileSource;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.FcsServlet;
import com.calnera.fcs.fcs.Item;
import com.calnera.fcs.fcs.Location;
import com.calnera.util.MxJAXPUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import matrix.db.Context;
import matrix.db.VcsIntegration;
import matrix.util.MatrixException;
import matrix.util.Mime64;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DesignSyncIntegration implements VcsIntegration, ExternalFileSource {

    private final static short keyMultiplier = (short) 1024;

    /* DSFA Download Constants
     * 
     * Used to determine what DesignSync should be asked to checkout.
     */
    private final static short DSFA_Download_Folder = 1;

    private final static short DSFA_Download_File = 2;

    private final static short DSFA_Download_Module = 3;

    private final static String BELL_DELIMITER = "\u0007";

    private final static String RECORD_DELIMITER = "\u001e";

    protected String _path = null;

    protected String _host = null;

    protected String _port = null;

    protected String _user = null;

    protected String _pass = null;

    protected String _proto = null;
    
    protected Map _cache;

    private String _boundary;

    private String _downloadUrl;

    private String _selector = null;

    private MxHttpConnection _conn;

    private OutputStream _out;
    
    public void setInfo(String path, String host, String port, String user,
            String pass, String proto) throws MatrixException {

        _path = path;
        _host = host;
        _port = port;
        _user = user;
        _pass = pass;
        _proto = proto;
        _cache = new HashMap();
    }

    public void init(Location location) {
    }

    public DesignSyncIntegration(matrix.db.Context context, String[] valueArray) throws MatrixException {
        this(valueArray);
    }
    
    public DesignSyncIntegration() throws MatrixException {
    }

    public DesignSyncIntegration(String[] valueArray) throws MatrixException {
        try {
            setInfo(valueArray[0], valueArray[1], valueArray[2], valueArray[3], valueArray[4], valueArray[5]);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /** analyzes fname to find out what type of checkout we need to do
     * 
     * fname can be a filename or a modulename
     * 
     * @param fname
     *            name of an X-Link
     * @param vcPath
     *            the location of the file in DesignSync
     * 
     * @return the type of checkout top do
     * @throws Exception
     */
    private short analyzeFnameForDownload(String fname, String vcPath)
            throws Exception {
        String vFname = null;
        short dsfaDownloadType = 0;
        if (null == fname) {
            throw new Exception("File name is null");
        }
        int aLoc = fname.indexOf("@");
        vFname = fname.substring(aLoc + 1);
        fname = fname.substring(0, aLoc);
        String specType = null;
        aLoc = vFname.indexOf("@");
        if (aLoc >= 0) {
            specType = vFname.substring(0, aLoc);
        } else {
            throw new Exception(
                    "Internal error in specification of version to checkout.");
        }

        String theURL = null;
        if (specType.equals("folder")) {
            dsfaDownloadType = DSFA_Download_Folder;
            theURL = vcPath + "/" + fname;
        } else if (specType.equals("module")) {
            dsfaDownloadType = DSFA_Download_Module;
            if (fname.equals(".") || fname.equals("/")) {
                theURL = vcPath;
            } else {
                theURL = vcPath + "/" + fname;
            }
        } else {
            dsfaDownloadType = DSFA_Download_File;
            theURL = vcPath + "/" + fname + ";";
        }
        vFname = vFname.substring(aLoc + 1);
        aLoc = vFname.indexOf("@");
        if (aLoc > -1) {
            _selector = vFname.substring(0, aLoc);
        } else {
            _selector = vFname;
        }

        // Handle when the selector would contain a quailifed branch.
        //
        // If the selector is qualified, tack on the ':' and then the
        // qualifier
        if (specType.equals("branchtag") || specType.equals("branchid")
                || specType.equals("mbranchtag") || specType.equals("mbranchid")) {
            _selector += ':';
        }

        // Handle case of module checkout - if no version is given
        // we must not tack on version=@versionid
        //
        if (_selector.equals("versionid") && specType.equals("module"))
            _selector = "";

        if (aLoc > -1) {
            _selector += vFname.substring(aLoc + 1);
        }

        _downloadUrl = "sync:///" + theURL;
        return dsfaDownloadType;
    }

    public InputStream getCheckoutStream(FcsContext context, Location loc) throws FcsException {

        try {
            Item item = context.getCurrentItem();
            String tURL = null;
            short dsfaDownloadType = analyzeFnameForDownload(item.getHashName(), loc.getPath());

            if ((dsfaDownloadType == DSFA_Download_Folder)
                    || (dsfaDownloadType == DSFA_Download_Module)) {
                tURL = loc.getProtocol() + "://" + loc.getHostName() + ":"
                        + loc.getPort()
                        + "/scripts/isynch.dll?"
                        + "panel=DS_Download&command=Stream&format=tar-gzip&"
                        + "tag=";
            } else {
                tURL = loc.getProtocol() + "://" + loc.getHostName() + ":"
                        + loc.getPort() + "/scripts/isynch.dll?"
                        + "panel=DS_Download&command=CheckoutFile&"
                        + "version=";
            }
            tURL += URLEncoder.encode(_selector, "UTF-8");
            tURL += "&url=";

            tURL += URLEncoder.encode(_downloadUrl, "UTF-8");

            if (context.getCurrentItem().getVcLock()) {
                tURL += "&lock=1";
            }
            if ((dsfaDownloadType == DSFA_Download_Folder) || (dsfaDownloadType == DSFA_Download_Module)) {
                tURL += "&omitStatusFile=1";
            }
            tURL += "&user="
                    + URLEncoder.encode(URLEncoder.encode(context.getCurrentItem().getUserName(), "UTF-8"), "UTF-8");

            URL url = new URL(tURL); 
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("Authorization", "Basic " + Mime64.encode(
                    (loc.getUserName() + ":" + loc.getPassword()).getBytes()));
            con.setDoOutput(false);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setRequestMethod("GET");
            con.connect();
            
            return con.getInputStream();
        } catch (Exception e) {
            throw new FcsException(e);
        }
    }

    //---------------------------------------------------------------------------
    // HTTP POST method support infrastructure.
    // 
    // Used to upload files to Sync servers for the checkin method.
    //--------------------------------------------------------------------------- 
    private static List<String[]> parseFormParams(Map<String, String> map) throws Exception {
        List<String[]> data = new ArrayList<String[]>();
        for (Object o1 : map.keySet()) {
            String key = (String)o1;
            Object value = map.get(key);
           
            if (value instanceof String)
            {
                data.add(new String [] {key, (String)value});
            }
            else if (value instanceof java.util.ArrayList)
            {
                for (Object o2 : (ArrayList)value) {
                    String entry = (String)o2;
                    data.add(new String [] {key, entry});
                }
            }
        }
        return data;
    }
    
    private static void writeln(OutputStream out, String value) throws Exception {
        out.write((value + "\r\n").getBytes("UTF8"));
    }
    
    /**
    * returns an OutputStream where the content of a new version of the current item
    * can be written.
    *
    * @return The OutputStream.
    */
    public OutputStream getCheckinStream(FcsContext context, Location loc,
            String comment) throws FcsException {
        Item item = context.getCurrentItem();
        String checkinMode = item.getSpecifierType();
        String checkinVersion = item.getQualifier();
        String checkinSpec = item.getSpecifier();
        String checkinUser = item.getUserName();
        String checkinComment = item.getComment();
        String checkinFile = item.getFileName();
        String checkinPath = loc.getPath();
        String checkinUrl = item.getVcPath();

        if (!(checkinMode.startsWith("branch") || checkinMode.equals("selector")
            || checkinMode.startsWith("mbranch") || checkinMode.equals("mselector")
            || checkinMode.equals(""))) {
            throw new FcsException("Can only checkin a branch to DesignSync. "
                    + checkinMode);
        }

        if ((checkinMode.startsWith("branch") || checkinMode.startsWith("mbranch"))
                && (!checkinVersion.equals("Latest") && !checkinVersion.equals("")))
            throw new FcsException("Cannot checkin to branch " + checkinSpec
                    + " with qualifier " + checkinVersion + " to DesignSync.");

        try {
            String URLin = loc.getProtocol() + "://" + loc.getHostName() + ":"
                    + loc.getPort() + "/scripts/isynch.dll";

            _conn = new MxHttpConnection(new URL(URLin));
            _conn.setRequestProperty("x-MxEncoding", "UTF8");
            _conn.setRequestProperty("Authorization", "Basic " + Mime64.encode(
                            (loc.getUserName() + ":" + loc.getPassword()).getBytes()));

            _boundary = "mx" + System.currentTimeMillis();
            _conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="
                    + _boundary);
            _conn.setContentLength(-1);
            _out = _conn.getOutputStream();

            Map params = new HashMap();
            params.put("panel", "Checkin");
            params.put("command", "Process");
            params.put("Method", "upload");

            params.put("user", URLEncoder.encode(checkinUser, "UTF-8"));
            params.put("AllowNew", "1");

            params.put("Version", checkinSpec);

            params.put("Comment", checkinComment);

            if (checkinMode.equals("")) {
                params.put("Type", "folder");
            } else if (checkinMode.startsWith("m")) {
                params.put("Type", "module");
                checkinMode.substring(1);
            } else {
                params.put("Type", "file");
            }

            // Strip the file name from the vc path to get the folder url.
            if (checkinUrl.endsWith(checkinFile))
                checkinUrl = checkinUrl.substring(0,
                        (checkinUrl.length() - checkinFile.length()));

            params.put("FolderUrl", makeFolderUrlNoConfigFromStore(checkinUrl,
                    checkinPath, loc.getHostName(), loc.getPort(),
                    loc.getProtocol()));

            List plist = parseFormParams(params);
            for (Iterator iterator = plist.iterator(); iterator.hasNext();) {
                String[] param = (String[]) iterator.next();
                writeln(_out, "--" + _boundary);
                writeln(_out, "Content-Disposition: form-data; name=\""
                        + param[0] + "\"");
                writeln(_out, "");
                writeln(_out, param[1]);
            }
            writeln(_out, "--" + _boundary);
            writeln(_out, "Content-Disposition: form-data; name=\"File\"; " +
                          "filename=\"" + checkinFile + "\"");
            writeln(_out, "Content-Type: text/plain");
            writeln(_out, "");
            
            return _out;
        } catch (Exception e) {
            FcsServlet.handleException(e);
        }
        return null;
    }

    public String checkinEnd() throws FcsException {
        String xmlResult = null;
        try {
            if (_conn == null)
                throw new Exception("Connection is null");
            
            writeln(_out, "");
            String last = "--" + _boundary + "--";
            writeln(_out, last);
            
            _out.close();
            int rc = _conn.getResponseCode();
            if (rc != 200)
                throw new Exception(_conn.getURL() + "  SYNC Server Failure\n"
                        + _conn.getErrorString());

            xmlResult = _conn.getResultString();
            if (xmlResult == null || "".equals(xmlResult))
                throw new Exception("Designsync server failed to respond to checkin request.");
        } catch (Exception e) {
                FcsServlet.handleException(e);
                return null;
            }
        return xmlResult;
    }

    public String decodeCheckinResponse(Context context, String args[]) throws MatrixException {

        String checkinUrl;
        String checkinTag;

        try {

            String responseString = "";
            checkinTag = "";

            String type = args[1];
            String codeString = null;
            if (type.equals("vcfile") || type.equals("vcmodule")) 
                codeString = args[6];
            else
                codeString = args[4];

            ByteArrayInputStream is = new ByteArrayInputStream(codeString.getBytes());
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            doc.getDocumentElement().normalize();

            Element root = doc.getDocumentElement();
            String checkinTag2 = checkinTag = MxJAXPUtils.getElementValue(root, "tag");
            checkinTag2 += RECORD_DELIMITER;
            checkinUrl = MxJAXPUtils.getElementValue(root, "url");
            responseString = checkinTag2 + checkinUrl;
            return responseString;

        } catch (Exception e) {
            throw new MatrixException(e);
        }

    }

    public String getName(Context context, String[] args)
            throws MatrixException {
        String modName = args[0];
        String newModName = modName.substring(modName.lastIndexOf('/') + 1);
        return newModName;
    }

    public String getPath(Context context, String[] args)
            throws MatrixException {
        String modName = args[0];
        return modName;
    }

    public String lock(Context context, String[] args) throws MatrixException {
        String fileName;
        String checkoutSpecType;
        String checkoutSpec;
        String checkoutQualifier;
        String returnString = "";

        try {
            fileName = args[0];
            checkoutSpecType = args[2];
            checkoutSpec = args[3];
            checkoutQualifier = args[5];
            String fileUrl = makeVaultUrl(fileName);
            String branchIdToLock;
            
            // if a explicit qualifier exists or the choosen spec metadata is not a branch
            // only the current branch is relevant (and should be branch locked)
            if (checkoutQualifier.length() > 0
                || !(checkoutSpecType.equals("branchid")
                || checkoutSpecType.equals("branchtag")
                || checkoutSpecType.equals("mbranchid")
                || checkoutSpecType.equals("mbranchtag"))) {
                // determine the branch id of the branch to lock
                branchIdToLock = getBranchId(context, args);
            } else {
                // the branch id itself is the branch to lock, so take the id provided in the specification
                branchIdToLock = checkoutSpec;
            }
            branchIdToLock += ':';
              
            String command[] = { "dsfa",
                                 "lock",
                                 "-branch",
                                 branchIdToLock,
                                 fileUrl};
            callDesignSync(context, command);
        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return returnString;
    }

    public String addBranchTag(Context context, String[] args)
            throws MatrixException {
        String fileName;
        String checkoutSpecType;
        String checkoutSpec;
        String checkoutQualifier;
        String checkoutversionId;
        String tagName;
        String returnString = "";

        try {
            fileName = args[0];
            checkoutSpecType = args[2];
            checkoutSpec = args[3];
            checkoutQualifier = args[4];
            checkoutversionId = args[5];
            tagName = args[6];

            String moduleUrl = makeUrl(fileName, checkoutSpecType,
                    checkoutSpec, checkoutQualifier, checkoutversionId);

            String command[] = { "vtag", "-branch", tagName, moduleUrl };
            callDesignSync(context, command);

        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return returnString;
    }

    public String addVersionTag(Context context, String[] args)
            throws MatrixException {
        String fileName;
        String checkoutSpecType;
        String checkoutSpec;
        String checkoutQualifier;
        String checkoutversionId;
        String tagName;
        String returnString = "";

        try {
            fileName = args[0];
            checkoutSpecType = args[2];
            checkoutSpec = args[3];
            checkoutQualifier = args[4];
            checkoutversionId = args[5];
            tagName = args[6];

            String moduleUrl = makeUrl(fileName, checkoutSpecType,
                    checkoutSpec, checkoutQualifier, checkoutversionId);

            String command[] = { "vtag", tagName, moduleUrl };
            callDesignSync(context, command);

        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return returnString;
    }

    public String removeBranchTag(Context context, String[] args)
            throws MatrixException {
        String fileName;
        String checkoutSpecType;
        String checkoutSpec;
        String checkoutQualifier;
        String checkoutversionId;
        String tagName;
        String returnString = "";

        try {
            fileName = args[0];
            checkoutSpecType = args[2];
            checkoutSpec = args[3];
            checkoutQualifier = args[4];
            checkoutversionId = args[5];
            tagName = args[6];

            String moduleUrl = makeUrl(fileName, checkoutSpecType,
                    checkoutSpec, checkoutQualifier, checkoutversionId);

            String command[] = { "vtag", "-branch", "-delete", tagName,
                    moduleUrl };
            callDesignSync(context, command);

        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return returnString;
    }

    public String removeVersionTag(Context context, String[] args)
            throws MatrixException {
        String fileName;
        String checkoutSpecType;
        String checkoutSpec;
        String checkoutQualifier;
        String checkoutversionId;
        String tagName;
        String returnString = "";

        try {
            fileName = args[0];
            checkoutSpecType = args[2];
            checkoutSpec = args[3];
            checkoutQualifier = args[4];
            checkoutversionId = args[5];
            tagName = args[6];

            String moduleUrl = makeUrl(fileName, checkoutSpecType,
                    checkoutSpec, checkoutQualifier, checkoutversionId);

            String command[] = { "vtag", "-delete", tagName, moduleUrl };
            callDesignSync(context, command);

        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return returnString;
    }

    public String addBranch(Context context, String[] args)
            throws MatrixException {
        String referenceName;
        String referenceType;
        String branchName;
        String returnString = "";

        try {
            referenceName = args[0];
            referenceType = args[1];
            branchName = args[6];

            String referenceUrl = makeVaultUrl(referenceName);
            String referenceVersion = getVersionId(context, args);           
            String command[] = { "mkbranch", "-version", referenceVersion,
                    "--", branchName, referenceUrl };
            callDesignSync(context, command);

        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return returnString;
    }
    
    public String unlock(Context context, String[] args) throws MatrixException {
        String results = "";
        try {
            String fullFileName = makeUrl(args[0], args[2], args[3], args[4], args[5]);
            String command[] = { "unlock", fullFileName };
            callDesignSync(context, command);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String copyFromStore (Context context, String[] args)
        throws MatrixException {

        String result = "";

        try {
            String fullFileName = args[0];
            String kind = args[1];
            String checkoutSelector = null;
            String checkoutVersion = null;
            String checkoutFolderUrl = null;
            String checkoutUrl = null;
            String vaultPath = null;
            String vaultHostName = null;
            String vaultPort = null;

            if (kind.equals("vcfile")) {

                vaultPath = args[6];
                vaultHostName = args[7];
                vaultPort = args[8];
                checkoutUrl = makeVaultUrlFromStore(args[11], vaultPath,
                        vaultHostName, vaultPort);
                String checkoutSelectorType = args[2];
                String checkoutSpec = args[3];
                String checkoutQualifier = args[4];
                String explicitQualifier = "";
                checkoutSelector = makeSelector(args[12], args[13], args[14], explicitQualifier);
                checkoutVersion = makeSelector(checkoutSelectorType, checkoutSpec, checkoutQualifier, explicitQualifier); 
            } else if (kind.equals("vcmodule")) {

                vaultPath = args[6];
                vaultHostName = args[7];
                vaultPort = args[8];
                String vaultSubFolderPath = args[11];
                if (vaultSubFolderPath.equals(".")) {
                    vaultSubFolderPath = "";
                }
                checkoutUrl = makeFolderUrlNoConfigFromStore(vaultSubFolderPath,
                        vaultPath, vaultHostName, vaultPort, _proto);               

                String checkoutSpec = args[3];
                checkoutSelector = args[13];
                checkoutVersion = checkoutSpec;           
            } else {
                vaultPath = args[4];
                vaultHostName = args[5];
                vaultPort = args[6];
                checkoutUrl = makeFolderUrlNoConfigFromStore(args[9],
                        vaultPath, vaultHostName, vaultPort, _proto);
                String checkoutSelectorType = args[2];
                checkoutSelector = args[10];
                checkoutVersion = checkoutSelectorType;
            }

            String newfullName = "";
            
            if (kind.equals("vcfile")){
                int pos = fullFileName.lastIndexOf('/');

                if (pos > -1) {
                    newfullName = fullFileName.substring(0, pos);
                } else
                    newfullName = "";
                checkoutFolderUrl = makeFolderUrlNoConfig(newfullName);
            } else
            checkoutFolderUrl = makeFolderUrlNoConfig(fullFileName);
            
            String command[] = { "dsfa", "copyin", "-type",
                                 kind.equals("vcfile") ? "file" : kind.equals("vcmodule") ? "module" : "folder",
                                 "-fromurl", checkoutUrl, "-fromversion", checkoutSelector,
                                 "-tourl", checkoutFolderUrl, "-toversion", checkoutVersion};
            Map[] results = callDesignSync(context, command);
            result = (String) results[0].get("tag");
            result += RECORD_DELIMITER;
            result += (String) results[0].get("url");
            
        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return result;
    }

    public String deleteFile(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            String fullFileName = args[0];
            String removeLastVersion = args[6];
        
            String fileUrl = makeVaultUrl(fullFileName);          
            String command[] = new String[3];
            command[0] = "rmvault";
            if (removeLastVersion.equalsIgnoreCase("true")) {
                command = new String[] { "rmvault", fileUrl };
            } else {
                command[1] = "-nokeepvid";
                command[2] = fileUrl;
            }
            
            callDesignSync(context, command);
            
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String deleteFileVersion(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            String fullName = args[0];
            String fullFileName = makeUrl(fullName, "versionid",
                    getVersionId(context, args), "", "");
            String command[] = { "rmversion", fullFileName };
            callDesignSync(context, command);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String storeId(Context context, String[] args)
            throws MatrixException {
        return storeOrRemoveIdInt(context, args, "addmxref");
    }

    public String removeId(Context context, String[] args)
            throws MatrixException {
        return storeOrRemoveIdInt(context, args, "rmmxref");
    }

    public String storeOrRemoveIdInt(Context context, String[] args,
            String operation) throws MatrixException {
        String results = "";
        try {
            String fullName = args[0];
            String kind = args[1];
            String specType = null;
            String selVersion = null;
            String newTnr = null;
            String explicitQualifier = null;
            String fullFileName;
            if (kind.equals("vcfile")) {

                fullFileName = makeVaultUrl(fullName);
                String path = args[2];
                String path2 = args[3];
                String path3 = args[4];
                String path4 = args[5];
                selVersion = makeSelector(path, path2, path3, path4);
                newTnr = args[6];
            } else if (kind.equals("vcfolder")) {
                if (args[3].length() > 0) {
                    selVersion = args[3];
                } else
                    selVersion = args[2];
                fullFileName = makeFolderUrlNoConfig(fullName);
                newTnr = args[4];

            } else {
                newTnr = args[6];
                fullFileName = makeModuleUrl(fullName);
                specType = args[2];
                String specVersion = args[3];
                String qualifier = args[4];
                explicitQualifier = args[5];
                selVersion = makeSelector(specType, specVersion, qualifier,
                        explicitQualifier);
            }

            String command[] = { "dsfa", operation, "-version", selVersion,
                    fullFileName, newTnr };
            callDesignSync(context, command);

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getIds(Context context, String[] args) throws MatrixException
    {
        String results = "";
        try { 
            results = getIdsInternal(context, args, false);
        } catch (Exception e) { 
            e.printStackTrace(); 
            throw new MatrixException(e);
        }
        return results;
    }

    public String getIdsInternal(Context context, String[] args, boolean justnames) 
            throws MatrixException {

        String results = "";
        try {
            String fullName = args[0];
            String kind = args[1];
            String selVersion = null; 
            String versionId = null;
            String fullFileName;
            String getVersion = null;

            if (kind.equals("vcfile")) {
                String path = args[2];
                String path2 = args[3];
                String path3 = args[4];
                String path4 = args[5];
                versionId = getVersionId(context, args);
                fullFileName = makeVaultUrl(fullName);
                selVersion = makeSelector(path, path2, path3, path4);
                getVersion = args[6];
            } else {
                if (args[3].length() > 0)
                    selVersion = args[3];
                else
                    selVersion = args[2];
                fullFileName = makeFolderUrlNoConfig(fullName);
            }

            String command[] = null; 
            if (kind.equals("vcfile") &&  getVersion.equals("FALSE")) { 
                command = new String [] {"dsfa", "getmxrefinfo", "-versionid", versionId, fullFileName} ;
            }
            else
                command = new String [] {"dsfa", "getmxrefinfo", fullFileName} ;

            Map[] dsobjects = callDesignSync(context, command);

            if (dsobjects.length > 0) {
                String refName = null;
                String refVersion = null;
                for (int j = 0; j < dsobjects.length; j++) {
                    refName = (String) dsobjects[j].get("name");
                    refVersion = (String) dsobjects[j].get("version");
                    results += refName;
                    if (justnames) {
                        if (j < dsobjects.length-1) {
                            results += "|";
                        }
                    } else {
                        results += RECORD_DELIMITER;
                        results += refVersion;
                        results += RECORD_DELIMITER;

                        if (selVersion.equals(refVersion)) {
                            results += "EXACT";
                        } else
                            results += "NOTEXACT";
                        if (j < dsobjects.length-1){
                            results += RECORD_DELIMITER;
                        }
                    }
                }
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String exists(Context context, String[] args) throws MatrixException { 
        String results = "";
        try {
            String fullName = args[0];
            String kind = args[1];
            String fullFileName;
            if (kind.equals("vcfile")) {
                fullFileName = makeUrl(fullName, args[2], args[3], args[4],
                        args[5]);

            } else
                fullFileName = makeFolderUrlNoConfig(fullName);

            String command[] = { "url", "exists", fullFileName };

            Map[] dsobjects = getFromDesignSync(context, command);
            Boolean exists = (Boolean) dsobjects[0].get("exists");
            results = exists.toString();       
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String isRetired(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchMap(context, args);
            Boolean retired = false;
            if (dsobject != null)
                retired = (Boolean) dsobject.get("retired");
            results = String.valueOf(retired);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String isLatest(Context context, String[] args)
            throws MatrixException {

        String results = "false";
        try {
            Map dsobject = getBranchVersionMap(context, args);
            boolean latest = false;
            if (dsobject != null) {
                String[] dstags = (String[]) dsobject.get("tags");
                if (dstags != null)
                    for (int j = 0; j < dstags.length; j++) {
                        if (dstags[j].equals("Latest")) {
                            latest = true;
                            break;
                        }
                    }
            }
            if (latest)
                results = "true";
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;

    }

    public String getRoot(Context context, String[] args) throws MatrixException {
        String results = "1.1";
        return results;
    }

    public String getBranchId(Context context, String[] args)
            throws MatrixException {

        String results = "";
        try {
            String versionId = getVersionId(context, args);
            int i = versionId.lastIndexOf('.');

            if (i >= 1) {
                results = versionId.substring(0, i);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;

    }

    public String getBranchVersionInfo(Context context, String[] args)
            throws MatrixException {
        Map[] dsobjects = null;
        String results = "";
        try {

            String fullName = args[0];
            String explicitQualifier = "";
            String specType = args[2];
            String specVersion = args[3];
            String qualifier = args[4];
            explicitQualifier = args[5];

            String fullFileName = makeVaultUrl(fullName);

            if ((explicitQualifier.length() > 0) || (!specType.equals("versionid")))
                    specVersion = getVersionId(context, args);
            int p = specVersion.lastIndexOf('.');
            String branch = specVersion.substring(0, p);

            results += specVersion;
            results += RECORD_DELIMITER;
            results += branch;

            String command[] = { "vhistory", "-branch", branch, fullFileName };

            dsobjects = getFromDesignSync(context, command);

            int nreturns = dsobjects.length;

            if (nreturns > 0) {
                Boolean retired = (Boolean) dsobjects[0].get("retired");
                results += RECORD_DELIMITER;
                results += retired.toString();
                results += RECORD_DELIMITER;
                String[] dstags = (String[]) dsobjects[0].get("tags");
                if (dstags != null)
                    for (int j = 0; j < dstags.length; j++) {
                        results += dstags[j];
                        if (j < dstags.length-1) {
                            results += ",";
                        }
                    }

                String locker = (String) dsobjects[0].get("locker");
                results += RECORD_DELIMITER;
                results += URLDecoder.decode(locker,"UTF-8");

                String args2[] = new String[] { fullName, args[1], "versionid",
                        "", "", "", "FALSE" };

                String derivedFrom = "";
                String dsVersion = "";
                String comment = "";
                String user = "";
                GregorianCalendar created = null;
                boolean isLatest = false;

                for (int i = 1; i < nreturns; i++) {
                    dsVersion = (String) dsobjects[i].get("version");
                    results += RECORD_DELIMITER;
                    results += dsVersion;
                    derivedFrom = (String) dsobjects[i].get("derived_from");
                    results += RECORD_DELIMITER;
                    results += derivedFrom;
                    comment = (String) dsobjects[i].get("comment");
                    results += RECORD_DELIMITER;
                    results += comment;
                    user = (String) dsobjects[i].get("author");
                    results += RECORD_DELIMITER;
                    results += URLDecoder.decode(user,  "UTF-8");
                    created = (GregorianCalendar) dsobjects[i].get("date");
                    results += RECORD_DELIMITER;
                    results += getDateForMatrix(created);

                    results += RECORD_DELIMITER;
                    boolean addnewline = true;
                    String[] dstags_version = (String[]) dsobjects[i]
                            .get("tags");
                    isLatest = false;
                    if (dstags_version != null)
                        for (int j = 0; j < dstags_version.length; j++) {
                            if (!dstags_version[j].equals("Latest")) {
                                if (!addnewline)
                                    results += "\n";
                                results += dstags_version[j];
                                addnewline = false;
                            } else
                                isLatest = true;

                        }
                    results += RECORD_DELIMITER;
                    if (isLatest)
                        results += "true";
                    else
                        results += "false";
                    results += RECORD_DELIMITER;
                    args2[3] = dsVersion;
                    results += getIdsInternal(context, args2, true);

                }

            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }
    
    // errors are returned as the exception text
    public String serverExists(Context context, String[] args) throws MatrixException
    {
        String results = "";
        try {
            String saveUrl = _path;
            _path = "";
            String dsUrl = makeStartOfUrl();
            _path = saveUrl;
            String command[] = {"url", "exists", dsUrl};
            Map[] dsobjects = getFromDesignSync(context, command);

            Boolean exists = (Boolean) dsobjects[0].get("exists");
            results = exists.toString();
        } catch (Exception e) {
            results = e.toString();
        }
        return results;
    }

    public String getInfo(Context context, String[] args) throws MatrixException {
        String results = "";
        try {

            String fullName = args[0];
            String specType = args[2];
            String specVersion = args[3];
            String qualifier = args[4];
            String explicitQualifier = args[5];

            String fullFileName = makeUrl(fullName, specType, specVersion,
                    qualifier, explicitQualifier);

            String command[] = { "vhistory", fullFileName };

            Map[] dsobjects = getFromDesignSync(context, command);
            String versionId = specVersion;

            if ((explicitQualifier.length() > 0) || (!specType.equals("versionid")))
                    versionId = getVersionId(context, args);


            int i = findVersionmap(dsobjects, versionId);
            if (i >= 0) {
                String derivedFrom = "";
                String dsVersion = "";
                String comment = "";
                String user = "";
                GregorianCalendar created = null;
                String lockedBy = "";
                dsVersion = (String) dsobjects[i].get("version");
                results += dsVersion;
                derivedFrom = (String) dsobjects[i].get("derived_from");
                results += RECORD_DELIMITER;
                results += derivedFrom;
                comment = (String) dsobjects[i].get("comment");
                results += RECORD_DELIMITER;
                results += comment;
                user = (String) dsobjects[i].get("author");
                results += RECORD_DELIMITER;
                results += URLDecoder.decode(user,  "UTF-8");
                created = (GregorianCalendar) dsobjects[i].get("date");
                results += RECORD_DELIMITER;
                results += getDateForMatrix(created);
                results += RECORD_DELIMITER;
                lockedBy = getLocker(context, args);
                results += lockedBy;

                results += RECORD_DELIMITER;
                boolean addnewline = true;
                String[] dstags_version = (String[]) dsobjects[i].get("tags");
                boolean isLatest = false;
                if (dstags_version != null)
                    for (int j = 0; j < dstags_version.length; j++) {
                        if (!dstags_version[j].equals("Latest")) {
                            if (!addnewline)
                                results += "\n";
                            results += dstags_version[j];
                            addnewline = false;
                        } else
                            isLatest = true;

                    }

                results += RECORD_DELIMITER;
                if (isLatest)
                    results += "true";
                else
                    results += "false";
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getAuthor(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchVersionMap(context, args);
            if (dsobject != null)
                results = URLDecoder.decode((String) dsobject.get("author"),  "UTF-8");
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getLocker(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchMap(context, args);
            if (dsobject != null)
                results = URLDecoder.decode((String) dsobject.get("locker"),  "UTF-8");
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getComment(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchVersionMap(context, args);
            if (dsobject != null)
                results = (String) dsobject.get("comment");
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getCreated(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchVersionMap(context, args);
            if (dsobject != null) {
                GregorianCalendar dscal = (GregorianCalendar) dsobject
                        .get("date");
                results = getDateForMatrix(dscal);
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getVersionId(Context context, String[] args)
            throws MatrixException {

        String explicitQualifier = args[5];
        String specVersion = args[3];
        String specType = args[2];

        if ((explicitQualifier.length() == 0) && (specType.equals("versionid")))
                return specVersion;

        String results = "";
        try {

            String fullFileName = args[0];
            String qualifier = args[4];
            fullFileName = makeVaultUrl(fullFileName);
           
            String command[] = new String [] {"url", "resolvetag", "-version", "", fullFileName}; 
            if (explicitQualifier.length() > 0)
                command[3] = explicitQualifier;
            else {
                command[3] = specVersion;
                if ((qualifier.equals("")) || (qualifier.equalsIgnoreCase("Latest"))) {
                    if ((specType.equals("branchtag")) || 
                        (specType.equals("branchid")) ||
                        (specType.equals("mbranchtag")) || 
                        (specType.equals("mbranchid"))) {
                        command[3] += ':'; 
                        command[3] += "Latest"; 
                    }
                } else {
                    command[3] += ':'; 
                    command[3] += qualifier; 
                }
            }

            Map[] dsobjects = getFromDesignSync(context, command);
            if (dsobjects.length > 0) {
                results = (String) dsobjects[0].get("version");
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getVersionTags(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchVersionMap(context, args);
            if (dsobject != null) {
                boolean addnewline = true;
                String[] dstags = (String[]) dsobject.get("tags");
                if (dstags != null)
                    for (int j = 0; j < dstags.length; j++) {
                        if (!dstags[j].equals("Latest")) {
                            if (!addnewline)
                                results += "\n";
                            results += dstags[j];
                            addnewline = false;

                        }
                    }
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getBranchTags(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchMap(context, args);
            if (dsobject != null) {
                String[] dstags = (String[]) dsobject.get("tags");
                if (dstags != null)
                    for (int j = 0; j < dstags.length; j++) {
                        results += dstags[j];
                        if (j < dstags.length-1) {
                            results += "\n";
                        }
                    }
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    // get sub branch ids
    public String getSubBranchIds(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            String fullName = args[0];
            String specType = args[2];
            String specVersion = args[3];
            String explicitQualifier = args[5];
            if ((explicitQualifier.length() > 0) || (!specType.equals("versionid"))) {
                specType = "versionid";
                specVersion = getVersionId(context, args);
            }
            String fullFileName = makeUrl(fullName, specType, specVersion, "",
                    "");

            String command[] = { "url", "contents", fullFileName };
            Map[] dsobjects = getFromDesignSync(context, command);
            if (dsobjects.length > 0) {
                String name2 = null;
                String name3 = null;

                int i = -1;
                for (int j = 0; j < dsobjects.length; j++) {
                    name2 = (String) dsobjects[j].get("name");
                    if (name2 != null) {
                        i = name2.lastIndexOf(';');
                        if (i > -1) {
                            name3 = name2.substring(i + 1);
                            if (results.length() > 0)
                                results += "\n";
                            results += name3;
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    // get branch version ids
    public String getBranchVersionIds(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {

            String fullName = args[0];
            String specType = args[2];
            String branch = args[3];
            String explicitQualifier = args[5];
            String fullFileName = makeVaultUrl(fullName);

            if ((explicitQualifier.length() > 0) || 
                (!(specType.equals("branchid")) &&
                   !(specType.equals("branchtag")) &&
                   !(specType.equals("mbranchid")) &&
                   !(specType.equals("mbranchtag"))))
                branch = getBranchId(context, args);
            String version = null;

            String command[] = { "vhistory", "-branch", branch, fullFileName };

            Map[] dsobjects = getFromDesignSync(context, command);
            if (dsobjects.length > 0) {
                for (int j = 1; j < dsobjects.length; j++) {
                    version = (String) dsobjects[j].get("version");
                    if (results.length() > 0)
                        results += RECORD_DELIMITER;
                    results += version;
                }
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    // get all sub-folders and files at once
    public String getSubFoldersAndFiles(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            results = getSubFolders(context, args) + "^@^";
            results += getFiles(context, args);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    // get files
    public String getFiles(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            String fullName = args[0];
            String path = args[2];
            String path2 = args[3];
            String path3 = null;
            if (args.length > 4)
                path3 = args[4];
            String path4 = null;
            if (args.length > 5)
                path4 = args[5];
            String name2 = fullName;

            if ((path3 != null) && (path3.length() > 0)) {
                if (name2.length() > 0)
                    name2 = name2 + "/" + path3;
                else
                    name2 = path3;
            }
            if ((path4 != null) && (path4.length() > 0))
                path = path4;
            else if (path2.length() > 0)
                path = path2;

            String fullFileName = makeFolderUrlNoConfig(name2);

            String command[] = { "dsfa", "contents", "-config", path,
                    fullFileName };
            Map[] dsobjects = getFromDesignSync(context, command);

            int i = -1;
            for (int j = 0; j < dsobjects.length; j++) {
                if (results.length() > 0)
                    results += RECORD_DELIMITER;
                name2 = (String) dsobjects[j].get("name");
                i = name2.lastIndexOf('/');
                results += name2.substring(i + 1);
                
                results += "@";
                if (path2.length() > 0 && path.equals(path2)){
                    results += "versiontag";
                    results += "@";
                    results += path;
                }
                else {
                    results += "versionid";
                    results += "@";
                    results += (String) dsobjects[j].get("version");
                }
                String mxRefs[] = (String[]) dsobjects[j].get("mxrefs");
                if (mxRefs != null) {
                    results += ";";
                    for (int k = 0; k < mxRefs.length; k++) {
                        results += mxRefs[k];
                        if (k < mxRefs.length - 1)
                            results += "|";
                    }
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    // get sub-folders
    public String getSubFolders(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            String fullName = args[0];
            String path = args[2];
            String path2 = args[3];
            String path3 = null;
            if (args.length > 4)
                path3 = args[4];
            String path4 = null;
            if (args.length > 5)
                path4 = args[5];

            String name2 = null;

            if ((path4 != null) && (path4.length() > 0))
                path = path4;
            else if (path2.length() > 0)
                path = path2;

            String fullFileName = makeFolderUrlNoConfig(fullName);

            String command[] = { "url", "contents", fullFileName };
            Map[] dsobjects = getFromDesignSync(context, command);

            String pattern = makeStartOfUrl();
            if (!pattern.endsWith("/"))
                pattern += "/";

            String name = "";
            for (int j = 0; j < dsobjects.length; j++) {
                name = (String) dsobjects[j].get("name");
                if (!name.endsWith(";")) {
                    if (results.length() > 0)
                        results += RECORD_DELIMITER;
                    name2 = name.replaceAll(pattern, "");
                    results += name2;
                   
                    results += "@";
                    results += path;
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getParent(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {
            Map dsobject = getBranchVersionMap(context, args);
            if (dsobject != null)
                results = (String) dsobject.get("derived_from");

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getBranchParent(Context context, String[] args)
            throws MatrixException {
        String results = "";
        try {

            String fullName = args[0];
            String specType = args[2];
            String specVersion = args[3];
            String explicitQualifier = args[5];
            String fullFileName = makeVaultUrl(fullName);
            Map[] dsobjects = null;

            String command[] = { "vhistory", "-all", fullFileName };
            String branch = specVersion;
            String version = specVersion;
            if ((explicitQualifier.length() > 0) || ((!specType.equals("branchid"))))
                branch = getBranchId(context, args);
            if ((explicitQualifier.length() > 0) || ((!specType.equals("versionid"))))
                     version = getVersionId(context, args);

            dsobjects = getFromDesignSync(context, command);
            int parentIndex = findVersionmap(dsobjects, version);
            String parentVersion = "";
            if (parentIndex >= 0)
                for (int i = parentIndex; i >= 0; i--) {
                    parentVersion = (String) dsobjects[i].get("derived_from");
                    if (!parentVersion.startsWith(branch)) {
                        results = parentVersion;
                        break;
                    }
                }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public String getParentFolder(Context context, String[] args)
            throws MatrixException {
        String fullNname = args[0];
        int pos = fullNname.lastIndexOf('/');
        String result = "";
        result = fullNname.substring(0, pos);
        return result;
    }

    public String getOtherConfigs(Context context, String[] args)
            throws MatrixException {

        Map[] dsobjects = null;
        try {
            String fileName = args[0];
            String specType = args[1];
            String fullFileName = makeFolderUrlNoConfig(fileName);
            String command[] = { "url", "configs", "--", fullFileName };
            dsobjects = getFromDesignSync(context, command);
            String results = "";
            String name2 = "";
            int i = -1;
            if (dsobjects.length > 0) {
                for (int j = 0; j < dsobjects.length; j++) {
                    name2 = (String) dsobjects[j].get("name");
                    i = name2.indexOf("@");
                    results += name2.substring(i + 1, name2.length());
                    results += "\n";
                }
            } else
                results = "";
            return results;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    public String getCheckinStatus(Context context, String[] args)
            throws MatrixException {
        Map[] dsobjects  = null;
        try {

            String checkoutPath = args[0];
            String checkoutType = args[1];
            String checkoutVersionUrl = null;

            if (checkoutType.equals("vcfile") || checkoutType.equals("vcmodule")) 
                checkoutVersionUrl = args[6];
            else
                checkoutVersionUrl = args[4];

            String[] command  = { "url", "getprop", "--", checkoutVersionUrl, "Status"};

            dsobjects = getFromDesignSync(context, command);            
            String results = "";
            if (dsobjects.length > 0) {
                results = (String)dsobjects[0].get("strvalue");
            } 
            if (results != null && results.equals("FAILED")) {               
                command[4] = "Body";
                dsobjects = getFromDesignSync(context, command);
                results += RECORD_DELIMITER;                
                if (dsobjects.length > 0) {
                    results += (String)dsobjects[0].get("strvalue");
                } else {
                    results = "FAILED" + RECORD_DELIMITER;
                }
            }
            return results;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        
    }

    // Internal methods
    private int findVersionmap(Map[] versionmap, String version) {
        int match = -1;
        for (int i = 1; i < versionmap.length; i++) { 
            if (((String) versionmap[i].get("version")).equals(version)){ 
                match = i;
                break;
            }
        }
        return match;
    }

    private Map[] getFromDesignSync(Context context, String[] args)
            throws MatrixException {

        try {
            String map = String.valueOf(args.length);
            for (int j = 0; j < args.length; j++) {
                map += "|";
                map += args[j];
            }
            Map[] results = (Map[])_cache.get(map);
            if (results == null)
            {
                results =  callDesignSync(context, args);
                if (results != null)
                {
                    if (_cache.size() == 100)
                        _cache.clear();
                
                    map = String.valueOf(args.length);
                    for (int j = 0; j < args.length; j++) {
                        map += "|";
                        map += args[j];
                    }
                    _cache.put(map, results);
                }

            }
            return results;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    private Map[] callDesignSync(Context context, String[] args)
            throws MatrixException {
        try {
            String serverUrl = makeServerURL();
            context.printTrace("DS","serverURL = "+ serverUrl);
            context.printTrace("DS","  _user = " + _user);
            for (int j = 0; j < args.length; j++) { 
                context.printTrace("DS","  args["+String.valueOf(j)+"] = " + args[j]);
            }
            String mxUser = URLEncoder.encode(context.getUser(), "UTF-8");
            DesignSyncStub dsStub = new DesignSyncStub(serverUrl, _user, _pass, mxUser);
            return  dsStub.executeCommand(args);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    private String makeServerURL() {
        String result;
        if (_proto.equals("https"))
            result = "https://" + _host;
        else
            result = "http://" + _host;
        if (_port.length() > 0)
            result += ':' + _port;
        result += "/scripts/isynch.dll";
        return result;
    }

    private String makeUrl(String fullName, String specType, String name2, String qualifier, String explicitQualifier) {
        String returnString = "sync";
        if (_proto.equals("https"))
            returnString += 's';
        returnString += "://" + _host;
        if (_port.length() > 0)
            returnString += ":" + _port;
        returnString += "/";
        if (_path.length() > 0)
            returnString += _path;
        if (fullName.length() > 0)
            returnString += "/" + fullName + ";";

        returnString += makeSelector(specType, name2, qualifier, explicitQualifier);
        return returnString;
    }

    private String makeModuleUrl(String fullName) {
        StringBuffer result = new StringBuffer(512);
        result.append("sync");
        if (_proto.equals("https"))
            result.append('s');
        result.append("://");
        result.append(_host);
        if (_port.length() > 0){
            result.append(":");
            result.append(_port);
        }
        result.append("/");
        if (_path.length() > 0)
            result.append(_path);
        if (fullName.length() > 0)
        {
            fullName.replace('\\','/');
            while (fullName.indexOf("/") == 0)
            { 
                fullName = fullName.substring(1);
            }
            result.append("/");
            result.append(fullName);
        }

        return result.toString().replace('\\','/');
    }

    private String makeSelector(String specType, String specVersion, String qualifier, String explicitQualifier) {
        String selector = null;
        if (explicitQualifier.length() > 0)
            selector = explicitQualifier;
        else {
            selector = specVersion;

            if ((qualifier.equals("")) || (qualifier
                    .equalsIgnoreCase("Latest"))) {
                if ((specType.equals("branchtag"))
                        || (specType.equals("branchid"))
                        || (specType.equals("mbranchid"))
                        || (specType.equals("mbranchtag")))
                    selector += ":Latest";
            } else {
                selector += ':';
                selector += qualifier;
            }
        }
        return selector;

    }

    private String makeStartOfUrl() {
        String returnString = "sync";
        if (_proto.equals("https"))
            returnString += 's';
        returnString += "://" + _host;
        if (_port.length() > 0)
            returnString += ":" + _port;
        returnString += "/";
        if (_path.length() > 0)
            returnString += _path;
        return returnString;
    }

    

    private String makeFolderUrl(String fullName, String specVersion, String explicitQualifier) {
        String returnString = makeFolderUrlNoConfig(fullName) + "@";

        if (explicitQualifier.length() > 0)
            returnString += explicitQualifier;
        else
            returnString += specVersion;
        return returnString;
    }

    private String makeFolderUrlNoConfig(String fullName) {
        return makeFolderUrlNoConfigFromStore (fullName, _path, _host, _port, _proto);
    }
    private String makeFolderUrlNoConfigFromStore(String fullName, String path, String host, String port, String proto) {
        String returnString = "sync";
        if (proto.equals("https"))
            returnString += 's';
        returnString += "://" + host;
        if (port != null && port.length() > 0)
            returnString += ":" + port;
        returnString += "/";
        if (path != null && path.length() > 0)
            returnString += path;
        if (fullName != null && fullName.length() > 0) {
            returnString += "/" + fullName;
        }
        return returnString.replace('\\', '/');
    }

    private String makeVaultUrl (String fullName)
    {
        String returnString = makeFolderUrlNoConfig (fullName) + ";";
        return returnString;
    }

    private String makeVaultUrlFromStore (String fullName, String path, String host, String port)
    {
        String returnString = makeFolderUrlNoConfigFromStore (fullName, path, host, port, _proto) + ";";
        return returnString;
    }

    private String getDateForMatrix(GregorianCalendar dscal) throws MatrixException {
        String results = "";
        try {
            results += String.valueOf(dscal.get(Calendar.YEAR));
            results += ",";
            results += String.valueOf(dscal.get(Calendar.MONTH) + 1); // zero base
            results += ",";
            results += String.valueOf(dscal.get(Calendar.DAY_OF_MONTH));
            results += ",";

            int hour = dscal.get(Calendar.HOUR);

            if (dscal.get(Calendar.AM_PM) == Calendar.PM) {
                hour += 12;
            }
            results += String.valueOf(hour);
            results += ",";
            results += String.valueOf(dscal.get(Calendar.MINUTE));
            results += "," + String.valueOf(dscal.get(Calendar.SECOND));
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results;
    }

    public Map getBranchMap(Context context, String[] args) throws MatrixException { 
        try

        {

            String fullName = args[0];
            String specType = args[2];
            String branch = args[3];
            String explicitQualifier = args[5];

            String fullFileName = makeVaultUrl(fullName);

            if ((explicitQualifier.length() > 0) || 
                ((!specType.equals("branchid")) &&
                 (!specType.equals("branchtag")) &&
                 (!specType.equals("mbranchid")) &&
                 (!specType.equals("mbranchtag"))))
                branch = getBranchId(context, args);

            String command[] = { "vhistory", "-branch", branch, fullFileName };

            Map[] dsobjects = getFromDesignSync(context, command);
            return dsobjects[0];
        } catch (Exception e) {
            throw new MatrixException(e);
        } 
    }

    public Map getBranchVersionMap(Context context, String[] args)
            throws MatrixException {
        try {

            String fullName = args[0];
            String specType = args[2];
            String branch = args[3];
            String explicitQualifier = args[5];

            String fullFileName = makeVaultUrl(fullName);
            Map[] dsobjects = null;
            String version = branch;

            if ((explicitQualifier.length() > 0) || (!specType.equals("versionid")))
                     version = getVersionId(context, args);
            if ((explicitQualifier.length() > 0) || 
                (!specType.equals("branchid")) &&
                (!specType.equals("branchtag")) &&
                (!specType.equals("mbranchid")) &&
                (!specType.equals("mbranchtag")))
            {
                int p = version.lastIndexOf('.');
                if (p < 1)
                    return null;
                branch = version.substring(0, p);
            }

            String command[] = { "vhistory", "-branch", branch, fullFileName };

            dsobjects = getFromDesignSync(context, command);

            int i = findVersionmap(dsobjects, version);

            if (i < 0)
                return null;
            else
                return dsobjects[i];
        } catch (Exception e) {
            throw new MatrixException(e);
        } 
    }

    public String getModulesInfo(Context context, String[] args)    
            throws MatrixException{
        StringBuffer results = null;
        Map[] dsobjects = null;
        try {
            String recursionSpec = args[8]; 
            String filePath = args[7];
            String configName = "";
            String recSpec = "-rec";

            if (recursionSpec.equalsIgnoreCase("nonrecursive"))
            {
                recSpec = "-all";
            }
            if ((args[9] != null) && (!args[9].equalsIgnoreCase("")))
            {
                configName = args[9];
            }
            String command[] = { "dsfa", "contents", recSpec, "-config", configName, makeModuleUrl(filePath)};    

            dsobjects = getFromDesignSync(context, command);
            results = new StringBuffer(dsobjects.length * 1024);
            if (dsobjects.length > 0)
            {
                for(int j = 0; j < dsobjects.length; j++)
                {   
                    results.append((String) dsobjects[j].get("name"));
                    results.append(RECORD_DELIMITER);                    
                    results.append((String) dsobjects[j].get("type"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("author"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("comment"));
                    results.append(BELL_DELIMITER);
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results.toString();

    }

    public String getModuleBranchInfo(Context context, String[] args)
            throws MatrixException{    
        StringBuffer results = null;
        Map[] dsobjects = null;
        try {
            String recursionSpec = args[8]; 
            String filePath = args[7];
            String configName = "";
            String recSpec = "-rec";

            if (recursionSpec.equalsIgnoreCase("nonrecursive"))
            {
                recSpec = "-all";
            }
            if ((args[9] != null) && (!args[9].equalsIgnoreCase("")))
            {
                configName = args[9];
            }
            String command[] = { "dsfa", "contents", recSpec, "-config", configName, makeModuleUrl(filePath)};    

            dsobjects = getFromDesignSync(context, command);
            results = new StringBuffer(dsobjects.length * 1024);
            if (dsobjects.length > 0)
            {
                for(int j = 0; j < dsobjects.length; j++)
                {   
                    results.append((String) dsobjects[j].get("name"));
                    results.append(RECORD_DELIMITER);                    
                    results.append((String) dsobjects[j].get("type"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("author"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("comment"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("version"));
                    results.append(RECORD_DELIMITER);

                    String[] vstag = (String[]) dsobjects[j].get("tags");
                    if (vstag != null) {
                        for(int k = 0; k < vstag.length; k++)
                        {   
                           results.append(vstag[k]);
                           results.append(";");
                        }
                    }
                    results.append(BELL_DELIMITER);
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }
        context.printTrace("DS","output = " + results.toString());
        return results.toString();
    }

    public String getModuleVersionInfo(Context context, String[] args)
            throws MatrixException{
        StringBuffer results = null;
        Map[] dsobjects = null;
        try {
            String recursionSpec = args[8]; 
            String filePath = args[7];
            String configName = "";
            String recSpec = "-rec";

            if (recursionSpec.equalsIgnoreCase("nonrecursive"))
            {
                recSpec = "-all";
            }
            if ((args[9] != null) && (!args[9].equalsIgnoreCase("")))
            {
                configName = args[9];
            }
            String command[] = { "dsfa", "contents", recSpec, "-config", configName, makeModuleUrl(filePath)};    

            dsobjects = getFromDesignSync(context, command);
            results = new StringBuffer(dsobjects.length * 1024);
            if (dsobjects.length > 0)
            {
                for(int j = 0; j < dsobjects.length; j++)
                {   
                    results.append((String) dsobjects[j].get("name"));
                    results.append(RECORD_DELIMITER);                    
                    results.append((String) dsobjects[j].get("type"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("author"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("comment"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("version"));
                    results.append(RECORD_DELIMITER);

                    String[] vstag = (String[]) dsobjects[j].get("tags");
                    if (vstag != null) {
                        for(int k = 0; k < vstag.length; k++)
                        {   
                           results.append(vstag[k]);
                           results.append(";");
                        }
                    }
                    results.append(BELL_DELIMITER);
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return results.toString();

    }

    public String getModuleHrefInfo(Context context, String[] args)
        throws MatrixException {
        StringBuffer results = null;
        Map[] dsobjects = null;
        try {
            String filePath = args[7];
            String recursionSpec = args[9]; 
            String configName = "";
            String recSpec = "-rec";

            if (recursionSpec.equalsIgnoreCase("nonrecursive"))
            {
                recSpec = "-all";
            }
            if ((args[8] != null) && (!args[8].equalsIgnoreCase("")))
            {
                configName = args[8];
            }
            String command[] = { "dsfa", "contents", recSpec, "-config", configName, makeModuleUrl(filePath)};    

            dsobjects = getFromDesignSync(context, command);
            results = new StringBuffer(dsobjects.length * 1024);
            if (dsobjects.length > 0)
            {
                for(int j = 0; j < dsobjects.length; j++)
                {   
                    results.append((String) dsobjects[j].get("name"));
                    results.append(RECORD_DELIMITER);                    
                    results.append((String) dsobjects[j].get("type"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("hrefname"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("relpath"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("version"));
                    results.append(RECORD_DELIMITER);
                    results.append((String) dsobjects[j].get("tag"));
                    results.append(BELL_DELIMITER);
                }
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        }

        return results.toString();
    }
    
    public String isModule(Context context, String[] args)
            throws MatrixException {
        StringBuffer results = null;
        Map[] dsobjects = null;
        try {
            String fileName = "";
            String moduleName = "";
            String command[] = new String[1];
            String command2[] = new String[5];

            if (args[1].equalsIgnoreCase("vcfolder")) {
                command[0] = makeModuleUrl(args[4]);
            } else {
                command[0] = makeModuleUrl(args[6]);
            }

            command2[0] = "dsfa";
            command2[1] = "contents";
            command2[2] = "-config";
            command2[3] = "";
            command2[4] = this.getParentFolder(context, command);

            dsobjects = getFromDesignSync(context, command2);

            int dsobjectslength = dsobjects.length;
            int position = command[0].lastIndexOf('/');
            moduleName = command[0].substring(++position);

            results = new StringBuffer(dsobjects.length * 1024);
            if (dsobjectslength > 0) {
                for (int j = 0; j < dsobjectslength; j++) {
                    fileName = (String) dsobjects[j].get("name");
                    position = fileName.lastIndexOf('/');
                    fileName = fileName.substring(++position);
                    if (fileName.equalsIgnoreCase(moduleName)) {
                        results.append((String) dsobjects[j].get("type"));
                    }
                }
            }

        } catch (Exception e) {
            throw new MatrixException(e);
        }
        return results.toString();
    }

    public void transportDone() throws FcsException {
        return;
    }

    public long getContentSize() {
        return -1;
    }

}
