/*
 * Checks staged large files into store locations in two steps driven by "__lffcs__" context
 * parameters. The "preCheckin" step probes whether the staged files and their test files can be
 * reached and read. The "checkin" step hard-links or copies each staged file into its location
 * under a generated hash name. The servlet entry doIt and the static checkinLFInternal both read
 * the step and build a JobTicketXLife only for "checkin". The other doIt path and both
 * checkinLFInternal paths call checkinLF, which gathers the parameters, validates them and runs
 * the step. Staged files and ticket check-in requests are paired by position, so their order must
 * match.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcslargefile.client.FcsLFFileInfo;
import com.calnera.client.fcslargefile.common.FcsClientUniqueFile;
import com.calnera.client.fcslargefile.common.FcsFSTk;
import com.calnera.client.fcslargefile.common.FcsUnixFSTk;
import com.calnera.client.fcslargefile.common.FcsWinFSTk;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.InternalDispatche;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.JobTicketXLife;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.util.StringUtils;

/**
 * Serves both as a servlet dispatcher through doIt and as the internal dispatcher handed to
 * JobTicketXLife, whose internalDoIt forwards to checkinLF.
 */
public class CheckinLargeFile 
    implements Dispatche, InternalDispatche {

    /**
     * Copies every request parameter except those prefixed "__fcs__" into the context, one
     * addUserParam call per value, then picks the route from the "__lffcs__step" extra parameter.
     * A missing extra parameter list or an empty "jobTicket" parameter throws FcsException before
     * any step runs, even for steps that never use the ticket.
     */
    @Override
    @SuppressWarnings("unchecked")
	public JobReceipt doIt(FcsServlet servlet, String taskCommand, FcsContext context, HttpServletRequest request, HttpServletResponse response) 
        throws FcsException { 

        JobReceipt receipt            = null;
        FcsContext.UserParam        userParam       = null;
        String                      ticketStr       = null;
        String                      step            = null;

        // Get arguments submitted in the form
        for(String paramName : (List<String>) Collections.list(request.getParameterNames())) {
            // skip FCS internal parameters
            if (paramName.startsWith("__fcs__")) {
                continue;
            }
            String[]    paramValues     = request.getParameterValues(paramName);
            // A multi-valued parameter such as name=a&name=b yields two user params with the same
            // name, in request order.
            for (int j = 0; j < paramValues.length; j++) {
                context.addUserParam(paramName, paramValues[j]);
            }
        }

        // Get the extra user parameters
        ArrayList userParamList = context.getExtraUserParams();
        // The "__lffcs__" values read here and in checkinLF come from this extra parameter list,
        // not directly from the request.
        if (null == userParamList) {
            throw new FcsException("checkinLargeFile.doIt: empty userParamList.");
        }

        // retrieve the ticket string
        ticketStr  = FcsServlet.getParam(request, "jobTicket", null);
        if ((null == ticketStr) || (ticketStr.length() <= 0)) {
            throw new FcsException("checkinLargeFile.doIt: empty ticketStr.");
        }

        // retrieve the step parameter
        for (int i = 0; i < userParamList.size(); i++) {
            userParam = (FcsContext.UserParam)userParamList.get(i);
            if (("__lffcs__step").equals(userParam.getName())) {
                // The pattern strips every CR and LF anywhere in the value, so "checkin\r\n"
                // compares equal to "checkin".
                step = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
        }
        // Step 'checkin' : process through the job ticket.
        // Any other step : perform directly without a ticket (checkinLargeFile.internalDoIt)
        if ("checkin".equals(step)) {
            // Only the "checkin" step goes through the ticket: this dispatcher and the raw ticket
            // string are handed to JobTicketXLife, which produces the receipt.
            receipt = new JobTicketXLife(ticketStr, context).doIt(this, servlet, taskCommand, context, request, response);
        }
        else {
            // Other steps, including "preCheckin" and a missing step, run without a ticket;
            // checkinLF then rejects a missing step and returns null for preCheckin.
            receipt = this.internalDoIt(null, servlet, taskCommand, context, request, response);
        }
      
        return receipt;
    }

    @Override
    public JobReceipt internalDoIt(JobTicket ticket, FcsServlet servlet, String taskCommand, FcsContext context, HttpServletRequest request, HttpServletResponse response) throws FcsException {     
        // Ignores servlet and taskCommand; the ticket may be null, which checkinLF only tolerates
        // for steps other than "checkin", since that step reads requests from the ticket.
        return checkinLF(ticket, context, request, response);
    }
    
    // Tells whether path resolves to a location inside baseDir
    static boolean isUnderDir(String baseDir, String path) {
        // Canonical paths resolve ".." segments before comparing, so "/stage/../etc/x" is judged
        // as "/etc/x" and fails for base "/stage".
        try {
            String base = new File(baseDir).getCanonicalPath();
            String p = new File(path).getCanonicalPath();
            // The separator is appended so a sibling sharing the prefix fails: base "/data/stage"
            // and path "/data/stage2/f" give "/data/stage2/f", which does not start with
            // "/data/stage/". The base directory itself also fails this test.
            return p.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as lying outside the base.
            return false;
        }
    }

    /**
     * Entry for callers without an HTTP exchange: derives the step the same way as doIt, builds a
     * JobTicketXLife from ticketStr only for "checkin", and passes null request and response, so
     * preCheckin answers reach the caller only through the context parameter.
     */
    public static JobReceipt checkinLFInternal(FcsContext context, String ticketStr) throws FcsException {
        JobReceipt                  receipt         = null;
        FcsContext.UserParam        userParam       = null;
        String                      step            = null;
       
        // retrieve the step parameter
        ArrayList userParamList = context.getExtraUserParams();
        for (int i = 0; i < userParamList.size(); i++) {
            userParam = (FcsContext.UserParam)userParamList.get(i);
            if (("__lffcs__step").equals(userParam.getName())) {
                step = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
        }
        // Step 'checkin' : perform the check in with the job ticket.
        // Any other step : perform the check in without a ticket.
        if ("checkin".equals(step)) {
            // The ticket is built from ticketStr and the context alone, with no dispatcher or
            // request involved.
            receipt = checkinLF(new JobTicketXLife(ticketStr, context), context, null, null);
        }
        else {
            receipt = checkinLF(null, context, null, null);
        }        

        return receipt;
    }
    
    // Performs the large file check in step ("preCheckin" or "checkin") described by the extra user parameters
    @SuppressWarnings("unchecked")
	public static JobReceipt checkinLF(JobTicket ticket, FcsContext context, HttpServletRequest request, HttpServletResponse response) throws FcsException {          
       
        // Stays null for the preCheckin step and after any failed file in the checkin step; only a
        // checkin in which every file succeeds returns a receipt.
        JobReceipt                       rcpt = null;
        
        // retrieve the list of extra user parameters
        ArrayList                        userParamList       = null;
        FcsContext.UserParam             userParam           = null;

        String                           step                = null;
        String                           ciType              = null;
        String                           stageBaseDir        = null;
        String                           stageDir            = null;
        String                           stageFilename       = null;
        String                           stageOriginalFilename = null;
        String                           stageFileFormat       = null;
        String                           logicalFilename=null;
        String                           enoUser             = null;
        String                           tstFilePrefix       = null;
        // Defaults to 0, so without "__lffcs__stageFileNumber" no staged file is collected and
        // both steps see an empty list.
        int                              stageFileNumber     = 0;
        
        // check in main parameters:
        // -- file name
        // -- format 
        // -- location name
        // -- comment 
        String                          fileName;
        String                          format;
        String                          locationName;
        String                          comment;
        Location                        location;

        // the list of files to check in
        Vector<FcsLFFileInfo>            stageFiles          = new Vector<FcsLFFileInfo>();
        FcsLFFileInfo                    fileInfo            = null;

        // Response vars
        // (--) hashName
        String                          hashName;
        // (--) size
        long                            size;
       
        // other variables
        String                                      testFilePath        = null;
        File                                        testFile            = null;
        String                                      filePath2Read       = null;
        File                                        fileToRead          = null;
        
        // Starts true and is only ever cleared, so a single unreadable staged file turns the whole
        // preCheckin answer into PCK_OK_LNR.
        boolean                                     canRead2Read        = true;
        // Once set it stays set for the rest of the checkin loop, so later files are still moved
        // but no more responses are added and the method returns null.
        boolean				    errorOccured            = false;
        // Collects the preCheckin answer code that is written to the response and stored in the
        // context.
        StringBuffer                                answerBuffer        = new StringBuffer("");

        Logger.log(context , "CheckinLargeFile::checkinLF: entering");
    
        FcsFSTk fsTk = null;
        // Initialize the file system Toolkit
        if (fsTk == null) {
            // The toolkit is chosen from the file separator: "/" selects the Unix toolkit,
            // anything else the Windows one. Its takeOwnership, changeMod, createLink and copyFile
            // calls do all the file work below.
            if (File.separator.equals("/")) {
                // Unix based operating systems
                fsTk = new FcsUnixFSTk();
            } else {
                // Windows based operating systems
                fsTk = new FcsWinFSTk();
            }
        }
        // The chown script is optional at this point: a missing value is only logged, and the null
        // or empty path is still passed to takeOwnership later.
        String  chownScriptPath = Resources.get("ematrix.fcs.chown_script", null);
        if (chownScriptPath == null || chownScriptPath.length() == 0) {
            Logger.log(context , "CheckinLargeFile::checkinLF: chown script not set");
        }
        else {
            Logger.log(context , "CheckinLargeFile::checkinLF: chown script: " + chownScriptPath);
        }

        // Retrieve the user parameters
        if (null == context) {
            throw new FcsException("checkinLF: invalid arg fcsContext: " + context);
        }

        // retrieve the list of extra user parameters
        userParamList = context.getExtraUserParams();
        if (null == userParamList) {
            throw new FcsException("checkinLF: empty userParamList.");
        }

        // retrieve all the parameters 
        for (int i = 0; i < userParamList.size(); i++) {
            // One pass reads the global parameters by exact name, so the prefix must arrive as
            // "__lffcs__tstFileprefix" with a lower-case "p".
            userParam = (FcsContext.UserParam)userParamList.get(i);
            // step
            if (("__lffcs__step").equals(userParam.getName())) {
                step = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
            // stageBaseDir
            else if (("__lffcs__stageBaseDir").equals(userParam.getName())) {
                stageBaseDir = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
            // enoUser
            else if (("__lffcs__enoUser").equals(userParam.getName())) {
                enoUser = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
            // ciType
            else if (("__lffcs__ciType").equals(userParam.getName())) {
                ciType = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
            // tstFilePrefix
            else if (("__lffcs__tstFileprefix").equals(userParam.getName())) {
                tstFilePrefix = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
            }
            // stageFileNumber
            else if (("__lffcs__stageFileNumber").equals(userParam.getName())) {
                // A non-numeric count throws NumberFormatException, which is not wrapped in
                // FcsException and leaves the method.
                stageFileNumber = Integer.parseInt(StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", ""));
            }
        }

        // retrieve the files info
        for (int nb = 0; nb < stageFileNumber; nb++) {
            
            // Per-file values are reset for each index, so a value missing for file nb is not
            // inherited from file nb-1.
            stageDir = null;
            stageFilename = null;
            stageOriginalFilename = null;
            stageFileFormat = null;
            logicalFilename = null;
            fileInfo = null;

            // retrieve the list of extra user parameters
            for (int j = 0; j < userParamList.size(); j++) {
                userParam = (FcsContext.UserParam)userParamList.get(j);
                // stage directory
                if (("__lffcs__stageDir_" + nb).equals(userParam.getName())) {
                    stageDir = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
                }
                // stage file name
                else if (("__lffcs__stageFilename_" + nb).equals(userParam.getName())) {
                    stageFilename = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
                }
                // stage original file name
                else if (("__lffcs__stageOriginalFilename_" + nb).equals(userParam.getName())) {
                    stageOriginalFilename = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
                }
                // stage file format
                else if (("__lffcs__stageFileFormat_" + nb).equals(userParam.getName())) {
                    stageFileFormat = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
                }
                // logical file name
                else if (("__lffcs__logicalFilename_" + nb).equals(userParam.getName())) {
                    logicalFilename = StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
                }
                // logical file format
                else if (("__lffcs__logicalFileFormat_" + nb).equals(userParam.getName())) {
                    StringUtils.replaceAll(userParam.getValue(), "\r\n|\r|\n", "");
                }
            }

            // create the fileInfo if stageDir & stageFilename are set
            if ((!Resources.isNull(stageDir)) && (!Resources.isNull(stageFilename))) {
                // An index lacking a stage directory or file name is skipped, so stageFiles can
                // hold fewer entries than stageFileNumber and later files shift down. With only
                // files 0 and 2 valid, file 2 becomes element 1.
                fileInfo = new FcsLFFileInfo(stageOriginalFilename, stageFileFormat, logicalFilename);
                FcsClientUniqueFile ucf = new FcsClientUniqueFile(stageBaseDir);
                try {
                    // The unique file is rooted at stageBaseDir and given the joined stage path; a
                    // failure here is only printed, and the entry is still added.
                    ucf.setAll(stageDir + File.separator + stageFilename);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileInfo.setUniqueFile(ucf);
                stageFiles.addElement(fileInfo);
            }
        }
        
        // validate arguments
        if (null == step || 0 == step.length()) {
            // Validation runs only after the file parameters are collected; step, test file
            // prefix, an existing stage base directory and user must all be present before either
            // step touches files.
            throw new FcsException("checkinLF: invalid user param ciStep: " + step);
        }
        // tstFilePrefix validation
        if (null == tstFilePrefix || 0 == tstFilePrefix.length()) {
            throw new FcsException("checkinLF: invalid user param tstFilePrefix: " + tstFilePrefix);
        }
        // stageBaseDir validation
        if (null == stageBaseDir || 0 == stageBaseDir.length()) {
            throw new FcsException("checkinLF: invalid user param stageBaseDir: " + stageBaseDir);
        }
        // Verify that stageBaseDir directory exist
        if (null != stageBaseDir) {
            File  baseDir = new File(stageBaseDir);

            if (!baseDir.exists()) {
                throw new FcsException("checkinLF: invalid user param stageBaseDir, directory " + stageBaseDir + " doesn't exist.");
            }
        }
        // enoUser validation
        if (null == enoUser || 0 == enoUser.length()) {
            throw new FcsException("checkinLF: invalid user param enoUser: " + enoUser);
        }

        // STEP == preCheckin
        if (("preCheckin").equals(step)) {
            try {   
                // Iterates stageFileNumber entries rather than stageFiles.size(). If indexes were
                // skipped while collecting, elementAt throws and the catch below turns that into
                // PCK_KO.
                for (int i = 0; i < stageFileNumber; i++) {
                    fileInfo = stageFiles.elementAt(i);
                    // verifying that the test file prefixed with tstFilePrefix is accessible
                    String testFileName = tstFilePrefix + (fileInfo.getUniqueFile()).getFileName();
                    testFilePath = (fileInfo.getUniqueFile()).getFullPath() + File.separator + testFileName;

                    testFile = new File(testFilePath);
                    if (!testFile.exists()) {
                        // A missing or unreadable test file throws inside the try, so the caller
                        // never sees the exception; the answer becomes PCK_KO instead.
                        throw new FcsException("checkinLF: precheckin: fail to find test file: " + testFilePath);
                    }
                    if (!testFile.canRead()) {
                        throw new FcsException("checkinLF: precheckin: fail to read test file: " + testFilePath);
                    }

                    // verifying that the file can be read
                    String filePath = (fileInfo.getUniqueFile()).getFullPathWithFile();
                   
                    fileToRead = new File(filePath);
                    if (!fileToRead.exists()) {
                        canRead2Read = false;
                    }
                    if (!fileToRead.canRead()) {
                        canRead2Read = false;
                    }
                    // Opening a stream is a third readability probe beyond exists and canRead; the
                    // stream is closed at once, and an open failure only clears the flag.
                    FileInputStream testedFis = null;
                    
                    try {
                        testedFis = new FileInputStream(filePath);
                    } catch (Throwable e) {
                    	canRead2Read = false;
                    } finally {
                        if (null != testedFis) {
                            testedFis.close();
                        }
                    }
                }
                // The staged files themselves only choose between the two OK codes; test file
                // problems and other exceptions inside the try give PCK_KO.
                if (canRead2Read) {
                    answerBuffer.append("PCK_OK_LR");
                }
                else {
                    answerBuffer.append("PCK_OK_LNR");
                }
            }
            catch (Exception e) {
                answerBuffer.append("PCK_KO");
                errorOccured = true;
            }
            finally {
                try {
                    // rcpt is never set in this step, so the answer is always published: it is
                    // printed on the response when there is one and stored as
                    // "__lffcs__SENDTICKET_RESPONSE" in the context for callers without a
                    // response.
                    if (null == rcpt) {
                        if (null != response) {
                            response.getWriter().println(answerBuffer.toString());
                        }
                        context.addUserParam("__lffcs__SENDTICKET_RESPONSE", answerBuffer.toString());
                    }
                }
                catch (Exception e) {
                    // Apart from the validation above, a failure while publishing the answer is
                    // the only way the preCheckin step raises an exception to its caller.
                    throw new FcsException("checkinLF: Exception when writting response: " + e.getMessage());
                }
            }
        }
        
        // STEP == CHECKIN
        if (("checkin").equals(step)) {

			// This step needs a non-null ticket. Its CheckinData requests are processed in ticket
			// order and paired by position with the collected stage files, and the receipt is
			// created before any file is moved.
			Logger.log(context , "CheckinLargeFile::checkinLF: entering checkin step");

            // retrieve the checkin objects
            List<com.calnera.fcs.common.CheckinData> checkins = null;

            // retrieve the objects from the ticket
            checkins = ticket.getRequests(com.calnera.fcs.common.CheckinData.class);
            // initialize the receipt to return
            rcpt = new JobReceipt(ticket, context);

            // Prepare the checkin list
            Map<String, CheckinData> fileNamesToElements = new HashMap<String, CheckinData>();
            int i = 0;
            File sourceFile = null;
            File targetFile = null;
            String ddDataDir = null;
            // Each request produces one target file, named by a freshly generated hash under the
            // path of the request's location.
            for (final CheckinData data : checkins) {
                fileName     = data.getFileName();
                format       = data.getFormat();
                locationName = data.getLocationName();
               
                // resolve the store location
                location = new Location(context, locationName);
                // Use the actual path
                ddDataDir = location.getPath();
                comment      = data.getComment();
                // Filtered locations are refused outright, before any file is touched for this
                // request.
                if (null != location.getFilter()) {
                    throw new FcsException("CheckinLargeFile::checkinLF: invalid usage: filter in use on store/location: " + locationName);
                }
                // put the files in the appropriate directory
                hashName = Protocol.getProtocol(context, location).generateHashName();
                // On Windows the "/" separators in the generated hash name are replaced with
                // backslashes before it is joined to the location path.
                if (File.separator.equals("\\")) {
                    hashName = StringUtils.replaceAll(hashName, "/", "\\\\");
                }
                
                // the stage directory and the store directory must not contain each other
                if (ddDataDir.startsWith(stageBaseDir) || stageBaseDir.startsWith(ddDataDir)) {
                    throw new FcsException("CheckinLargeFile::checkinLF: invalid user param stageBaseDir, directory " + stageBaseDir + " is invalid");
                }
            
                // prepare output file
                fileInfo = stageFiles.elementAt(i);
                filePath2Read = (fileInfo.getUniqueFile()).getFullPathWithFile();
                // A stage path whose canonical form leaves stageBaseDir, for example through "..",
                // is refused before any ownership change or copy.
                if (!isUnderDir(stageBaseDir, filePath2Read)) {
                    throw new FcsException("CheckinLargeFile::checkinLF: invalid stage file " + filePath2Read + ", not under " + stageBaseDir);
                }
                String targetPath = ddDataDir + File.separator + hashName;
                targetFile = new File(targetPath);
                File targetDir = targetFile.getParentFile();
                // Creates the hash name's parent directories so the link or copy can write the
                // target; if this fails, the later link or copy reports the error.
                targetDir.mkdirs();
                // get fileName
                if (Resources.isNull(fileName)) {
                    // use the logical file name
                    fileName = fileInfo.getLogicalFileName();
                }
                else {
                    // Only requests that name a file are recorded, keyed by the ticket's own
                    // format and name, such as "generic::a.txt"; a request without a name takes
                    // the stage file's logical name instead.
                    fileNamesToElements.put(format + "::" + fileName, data);
                }
                // get formatName
                if (Resources.isNull(format)) {
                    // use the logical file format
                    format = fileInfo.getFileFormat();
                }
                
                try {
            		Logger.log(context, "CheckinLargeFile::checkinLF: CHECKINTYPE: " + ciType);
            		
            		// Copying is the default; only a successful hard link clears this flag.
            		boolean doCopy = true;
            		try {
            			// ownership on to original file
            			if (! "link".equals(ciType)) {
            				
            				sourceFile = new File(filePath2Read);
            				if (sourceFile.exists() && ! sourceFile.canRead()) {
            					fsTk.takeOwnership(filePath2Read, chownScriptPath);
            					Logger.log(context , "CheckinLargeFile::checkinLF: takeOwnership done on file: " + filePath2Read);
            					// On Unix one mode change is applied; on Windows three permission
            					// changes run in the listed order.
            					if (File.separator.equals("/")) {
            						// PERM_RWX_USER_R_ALL
            						fsTk.changeMod(FcsFSTk.PERM_RWX_USER_R_ALL, filePath2Read);
            						Logger.log(context , "CheckinLargeFile::checkinLF: changeMod PERM_RWX_USER_R_ALL done on file: " + filePath2Read);
            					}
            					else {
            						fsTk.changeMod(FcsFSTk.PERM_GRANT_R_D_WA_ALL, filePath2Read);
            						fsTk.changeMod(FcsFSTk.PERM_RWX_USER, filePath2Read);
            						fsTk.changeMod(FcsFSTk.PERM_GRANT_R_D_WA_ALL, filePath2Read);
            						Logger.log(context , "CheckinLargeFile::checkinLF: changeMod PERM_GRANT_R_D_WA_ALL done on file: " + filePath2Read);
            					}

            				}
            				else {
            					Logger.log(context , "CheckinLargeFile::checkinLF: canRead: " + filePath2Read);
            				}
            			}
            		}
            		catch (Throwable t) {
            			Logger.log(context , "CheckinLargeFile::checkinLF: Throwable: " + t.getMessage());
            			t.printStackTrace();
            			// Any failure while fixing ownership becomes an FcsException, which the
            			// outer catch handles by marking the error rather than leaving the loop.
            			throw new FcsException("CheckinLargeFile::checkinLF: " + t.getMessage());
            		}

            		// Link mode takes ownership and sets the modes whether or not the staged file
            		// is readable.
            		if ("link".equals(ciType)) {
            			// Case link: take ownership of the staged file and hard link it; on failure fall back to a copy
            			try {
            				
            				// ownership on to original file
            				
            				fsTk.takeOwnership(filePath2Read, chownScriptPath);
            				Logger.log(context , "CheckinLargeFile::checkinLF: takeOwnership done on file: " + filePath2Read);
            				if (File.separator.equals("/")) {
            					// PERM_RWX_USER_R_ALL
            					fsTk.changeMod(FcsFSTk.PERM_RWX_USER_R_ALL, filePath2Read);
            					Logger.log(context , "CheckinLargeFile::checkinLF: changeMod PERM_RWX_USER_R_ALL done on file: " + filePath2Read);
            				}
            				else {
            					fsTk.changeMod(FcsFSTk.PERM_GRANT_R_D_WA_ALL, filePath2Read);
            					fsTk.changeMod(FcsFSTk.PERM_RWX_USER, filePath2Read);
            					fsTk.changeMod(FcsFSTk.PERM_GRANT_R_D_WA_ALL, filePath2Read);
            					Logger.log(context , "CheckinLargeFile::checkinLF: changeMod PERM_GRANT_R_D_WA_ALL done on file: " + filePath2Read);
            				}

            				
            				// An existing target is removed first so the link can be created under
            				// the same hash path.
            				if (targetFile.exists()) {
            					targetFile.delete();
            				}
            				fsTk.createLink(filePath2Read, targetPath);
            				Logger.log(context , "CheckinLargeFile::checkinLF: createLink done: source: " + filePath2Read + " -- hardlink: " + targetPath);
            				doCopy = false;
            			}
            			catch (Exception e) {
            				// Any failure in link mode, ownership errors included, is only logged
            				// and falls through to a copy, because doCopy is still true.
            				Logger.log(context , "CheckinLargeFile::checkinLF: Exception: " + e.getMessage());
            			}
            		}
            		
            		if (doCopy) {
            			
            			// Reached for every non-link type and for failed links; it copies from the
            			// staged path to the hashed target.
            			fsTk.copyFile(filePath2Read, targetPath, false);
            			Logger.log(context , "CheckinLargeFile::checkinLF: copyFile done: source: " + filePath2Read + " -- target: " + targetPath);
            		}
            	} catch (Exception e) {
        			Logger.log(context , "CheckinLargeFile::checkinLF: Exception: " + e.getMessage());
        			e.printStackTrace();
        			if (!errorOccured) {
                        new StringBuffer("").append("CK_KO");
                    }
            		// Marks the failure; the loop still continues with the next request.
            		errorOccured = true;
            	}
                // everything ok
               
                if (!errorOccured) {
                    // get the file size
                    size = new File(targetPath).length();
                    // The recorded size is the target's length after linking or copying. The
                    // response carries the file name and format, possibly replaced by the stage
                    // file's logical values.
                    rcpt.addResponse(new CheckinResponse(data, hashName, fileName, size, comment, format));
                    Logger.log(context, "CheckedinLF: " + fileName + ", " + format);
                }
                else {
                    // prepare to return an error
                    rcpt = null;
                }
                // Advances the stage file index in step with the request list.
                i++;
            }
            
            // File names are all-or-nothing across the ticket: with three requests and two named,
            // the map holds 2 entries and the check throws. Duplicate format::name keys also
            // shrink the map and throw. All files are already in place when this runs.
            int mapSize = fileNamesToElements.size();
            if (0 != mapSize) {
                if (mapSize != checkins.size()) {
                    throw new FcsException("The ticket contains some CheckinElement with filename set, but the list is not complete");
                }
            }
        }
        // Null for preCheckin, for any step other than "checkin", and for a checkin in which any
        // file failed.
        return rcpt;
    }   
}
