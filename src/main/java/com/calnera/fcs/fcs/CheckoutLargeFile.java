/*
 * Runs a two-step large-file checkout: a "preCheckout" step that checks the staged files, then a
 * "checkout" step that links or copies store files into stage paths. doIt copies the HTTP request
 * parameters into the context as user params, reads "__lffcs__step", and either hands this
 * dispatcher to a JobTicketXLife built from the "jobTicket" parameter or runs preCheckout at once
 * with no ticket. checkoutLFInternal makes the same choice without a servlet request. Every path
 * ends in checkoutLF, which reads the stage settings from the context's user params, validates
 * them and runs the chosen step. Its text result goes to the HTTP response when one is given,
 * otherwise into the user param "__lffcs__SENDTICKET_RESPONSE".
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcslargefile.client.FcsLFFileInfo;
import com.calnera.client.fcslargefile.common.FcsClientUniqueFile;
import com.calnera.client.fcslargefile.common.FcsFSTk;
import com.calnera.client.fcslargefile.common.FcsUnixFSTk;
import com.calnera.client.fcslargefile.common.FcsWinFSTk;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.InternalDispatche;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.JobTicketXLife;
import com.calnera.fcs.common.Logger;
import com.calnera.servlet.ServletUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.util.StringUtils;

/**
 * Large file checkout (CHECKOUTLF).<br>
 * The "preCheckout" step checks that the staged files can be read,
 * the "checkout" step links or copies the store files into the stage directories.
 */
public class CheckoutLargeFile implements Dispatche, InternalDispatche {

    /**
     * Call by dispatcher
     * @param servlet 		servlet
     * @param action 		FCSaction
     * @param ctx 		FCScontext
     * @param request	HttpServletRequest
     * @param response	HttpServletResponse
     * @return JobReceipt
     * @exception FcsException if invalid request
     */
    public JobReceipt doIt(FcsServlet servlet, String action,
            FcsContext ctx, HttpServletRequest request, HttpServletResponse response)
    throws FcsException {
	// Stays null unless a "__lffcs__step" user param is found; a null step is handled below as
	// preCheckout.
	String coStep = null;
	
	// Each value of a multi-valued parameter becomes its own user param, so the context can hold
	// repeated names; names starting with "__fcs__" are not copied.
	Enumeration enumer = request.getParameterNames();
	while (enumer.hasMoreElements()) {
	    String name = (String)enumer.nextElement();
	    if (name.startsWith("__fcs__")) {
		continue;
	    }
	    String[] values = request.getParameterValues(name);
	    for (int i = 0; i < values.length; i++) {
		ctx.addUserParam(name,values[i]);
	    }
	}
        ArrayList userParamList = ctx.getExtraUserParams();
        if (null == userParamList) {
            throw new FcsException("checkoutLargeFile.doIt: empty userParamList.");
        }
	// A non-empty jobTicket parameter is required even for preCheckout, which never uses it.
	String jobticket = FcsServlet.getParam(request,"jobTicket",null);
	if( (null == jobticket) || jobticket.length() <= 0 ) {
            throw new FcsException("checkoutLargeFile.doIt: empty ticketStr.");		
        } else {
            // step: preCheckout or checkout
            for (int i = 0; i < userParamList.size(); ++i) {
                FcsContext.UserParam userParam = (FcsContext.UserParam)userParamList.get(i);
                // The loop does not break, so if the step param appears more than once the last
                // one wins; line breaks are stripped, e.g. "checkout\r\n" becomes "checkout".
                if ("__lffcs__step".equals(userParam.getName())) {
                    coStep = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                }
            }
            JobReceipt rc = null;
            // Any value other than exactly "checkout", including a missing step, takes the
            // preCheckout branch with a null ticket.
            if ("checkout".equals(coStep)) {
                // Doing the checkout
                JobTicketXLife jobt4Adm = new com.calnera.fcs.common.JobTicketXLife(jobticket,ctx);
                rc = jobt4Adm.doIt(this , servlet, action, ctx, request, response);
            } else {
              // "preCheckout"
                rc = internalDoIt(null, servlet, action, ctx, request, response);
            }
            return rc;
        }
    }
    /**
     * Call by Internal dispatcher
     * @param thisTicket 		jobticket
     * @param servlet 		servlet
     * @param action 		FCSaction
     * @param ctx 		FCScontext
     * @param request	HttpServletRequest
     * @param response	HttpServletResponse
     * @return JobReceipt
     * @exception FcsException if invalid request
     */
    public JobReceipt internalDoIt(JobTicket thisTicket, FcsServlet servlet, String action,
	FcsContext ctx, HttpServletRequest request, HttpServletResponse response)
    throws FcsException  {
	// thisTicket is null on the preCheckout path; checkoutLF only reads the ticket in its checkout
	// step.
	return checkoutLF(thisTicket, ctx, request, response);
    }
    
    /**
     * Chooses the step the same way as doIt but passes null request and response, so checkoutLF
     * stores its result text in the context rather than writing it out.
     */
    public static JobReceipt checkoutLFInternal(FcsContext ctx, String ticket) throws FcsException {
        String coStep = null;
        ArrayList userParamList = ctx.getExtraUserParams();
        for (int i = 0; i < userParamList.size(); ++i) {
            FcsContext.UserParam userParam = (FcsContext.UserParam)userParamList.get(i);
            if ("__lffcs__step".equals(userParam.getName())) {
                coStep = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
            }
        }
        JobReceipt rc = null;
        if ("checkout".equals(coStep)) {
            // Doing the checkout
            JobTicketXLife jobt4Adm = new JobTicketXLife(ticket, ctx);
            // The checkout step needs a ticket because checkoutLF iterates the ticket's
            // CheckoutData requests.
            rc = checkoutLF(jobt4Adm, ctx, null, null);
        } else {
          // "preCheckout"
            rc = checkoutLF(null, ctx, null, null);
        }
        return rc;
    } 
    /**
     * Internal checkout method that handle preCheckout capacity
     * @param thisTicket 		jobticket
     * @param ctx 			FCScontext with user
     * @param passedRequest	HttpServletRequest, may be null
     * @param passedResponse	HttpServletResponse, may be null
     * @return JobReceipt
     * @exception FcsException if invalid request
     */
	
    public static JobReceipt checkoutLF(JobTicket thisTicket, FcsContext ctx,
    HttpServletRequest passedRequest, HttpServletResponse passedResponse)	throws FcsException {
	/* Important note
	 * request and response may be null (internal calls); the response text is then
	 * stored in the user param __lffcs__SENDTICKET_RESPONSE
	 */
	boolean errorOccured = false;

	String coStep = null;
	String coStageDir = null;
	String coType = null;
	String coStageBaseDir = null;
	String coStageFileName = null;
	String coEnoUser = null;
	String coStageFileNumber = null;
	// Holds one FcsLFFileInfo for each stage file index that has both a directory and a file name.
	Vector vtFileInfo = new Vector(); // can have multiple elements for multiple-checkout
	String iFile = null;
	String iUnixPath = null;
	 	
        ArrayList userParamList = null;

	int ii = 0;
	int NBFILE = 0;
		
	FcsFSTk localFSTK = null;

	StringBuffer buffLFCheckoutTicketResponse = new StringBuffer("");

	// The toolkit is chosen by the platform separator: "/" selects the Unix toolkit, anything else
	// the Windows one.
	if( null == localFSTK ) {
		if( File.separator.equals("/") ) {
			localFSTK = new FcsUnixFSTk();
		} else {
			localFSTK = new FcsWinFSTk();
		}
	}
	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: entering");
  	if( null == ctx ) {
	  throw new FcsException("checkoutLF: invalid arg fcsContext: " + ctx);
    }
	userParamList = ctx.getExtraUserParams();
            if (null == userParamList) {
                throw new FcsException("checkoutLF: empty userParamList.");
            }

	// A single pass over the user params; for a repeated name, the last value wins.
	for (int i = 0; i < userParamList.size(); ++i) {
                FcsContext.UserParam userParam = (FcsContext.UserParam)userParamList.get(i);
                if ("__lffcs__step".equals(userParam.getName())) {
                    coStep = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                } else if ("__lffcs__stageBaseDir".equals(userParam.getName())) {
                    coStageBaseDir = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                } else if ("__lffcs__enoUser".equals(userParam.getName())) {
                    coEnoUser = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                } else if ("__lffcs__coType".equals(userParam.getName())) {
                    coType = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                } else if ("__lffcs__stageFileNumber".equals(userParam.getName())) {
                    coStageFileNumber = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                    // A non-numeric value makes Integer.parseInt throw NumberFormatException; a
                    // missing param leaves NBFILE at 0, so no stage files are collected.
                    NBFILE = Integer.parseInt(coStageFileNumber);
                }
            }
 
	// parsing the incoming stream userParam				
	for (int i = 0; i < NBFILE; ++i) {
		// Reset per index so one index's values never carry into the next; after the loop these
		// hold the last index's values, which are what the checks below test.
		coStageDir = null;
                coStageFileName = null;
		for (int j = 0; j < userParamList.size(); ++j) {	     
                  FcsContext.UserParam userParam = (FcsContext.UserParam)userParamList.get(j);
		  if ((("__lffcs__stageDir_") + i).equals(userParam.getName())) {
                      coStageDir = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
		  } else if ((("__lffcs__stageFilename_") + i).equals(userParam.getName())) {
                      coStageFileName = StringUtils.replaceAll(userParam.getValue(),"\r\n|\r|\n","");
                  }
                }
		if ((null != coStageDir) && (null != coStageFileName) ) {
			FcsLFFileInfo fileInfo =  new FcsLFFileInfo(coStageFileName, null);
		       	// An exception from setAll is printed and ignored, and the file info is still
		       	// added to the vector.
		       	FcsClientUniqueFile aUniqueFile = new FcsClientUniqueFile(coStageBaseDir);					
			try{
					// compute the unique name
			aUniqueFile.setAll(coStageDir + File.separator  + coStageFileName);
			} catch(Exception e) {
  			 e.printStackTrace();
  			}
			// add unique paths ( in & out ) to the LF info
			fileInfo.setUniqueFile(aUniqueFile);
			vtFileInfo.addElement(fileInfo);
                } //if ((null != coStageDir) && (null != coStageFileName) 
	} //for (int i = 0; i < NBFILE; ++i)

	// These checks reject a missing step, a stage directory that is absent, nonexistent or not
	// writable, an empty file name or an empty user; only the last index's directory and name are
	// tested.
	if( (null == coStep) || (0 == coStep.length()) ) {
		throw new FcsException("checkoutLF: invalid user param coStep: " + coStep);
	}
	if( (null == coStageDir) || (0 == coStageDir.length()) ) {
		throw new FcsException("checkoutLF: invalid user param stageDir: " + coStageDir);
	}	
	File aDir = new File(coStageDir);
	if( !aDir.exists() ) {
			throw new FcsException("checkoutLF: invalid user param stageDir, directory " + coStageDir + " doesn't exist.");
	}	
	if( !aDir.canWrite() ) {
			throw new FcsException("checkoutLF: invalid user param stageDir, directory " + coStageDir + " is not writable.");
	}		
	if( (null == coStageFileName) || (0 == coStageFileName.length()) ) {
		throw new FcsException("checkoutLF: invalid user param stageFileName: " + coStageFileName);
	}
	if( (null == coEnoUser) || (0 == coEnoUser.length()) ) {
		throw new FcsException("checkoutLF: invalid user param enoUser: " + coEnoUser);
	}
	
	// Precheckout
	if( "preCheckout".equals(coStep) ) {
		// Each of the first NBFILE entries must exist and be readable. The first failure throws
		// inside the try and is caught, so the caller gets "PCO_KO" rather than an exception; a
		// vector shorter than NBFILE fails the same way through elementAt.
		int iFile2Check = 0;
		try {
			for(iFile2Check = 0; iFile2Check < NBFILE; iFile2Check++) {
			 	 File iTestFile = new File( ((FcsLFFileInfo)vtFileInfo.elementAt(iFile2Check)).getUniqueFile().getFullPathWithFile() );
				 if (!iTestFile.exists()) {
					throw new FcsException("checkoutLF: precheckout: fail to find test file: " + ( ((FcsLFFileInfo)vtFileInfo.elementAt(iFile2Check)).getUniqueFile().getFullPathWithFile() ) );
				 } else if (!iTestFile.canRead()) {
                    throw new FcsException("checkoutLF: precheckout: fail to read test file: " + ( ((FcsLFFileInfo)vtFileInfo.elementAt(iFile2Check)).getUniqueFile().getFullPathWithFile() ) );
                } //if (!iTestFile.exists())
			 }   //for(iFile2Check = 0; 

			buffLFCheckoutTicketResponse.append("PCO_OK");
        } catch (Exception e) {
			buffLFCheckoutTicketResponse.append("PCO_KO");
			errorOccured = true;      					
		} finally {
		// Both branches deliver the buffer the same way; only its content, "PCO_OK" or "PCO_KO",
		// differs. A failure while writing is rethrown as FcsException.
		if(errorOccured) {
		       try {
			   if( null == passedResponse ) {
				   ctx.addUserParam("__lffcs__SENDTICKET_RESPONSE", buffLFCheckoutTicketResponse.toString());
		  	   } else {
			       passedResponse.getWriter().println(buffLFCheckoutTicketResponse);
		       }
		       } catch(Exception e) {
			        throw new FcsException("checkoutLF: precheckout: Exception when writting response: " + e.getMessage() );
		       }
		} else {
		       try {
			   if( null == passedResponse ) {
				   ctx.addUserParam("__lffcs__SENDTICKET_RESPONSE", buffLFCheckoutTicketResponse.toString());
		  	   } else {
			       passedResponse.getWriter().println(buffLFCheckoutTicketResponse);
		       }
		       } catch(Exception e) {
			        throw new FcsException("checkoutLF: precheckout: Exception when writting response: " + e.getMessage() );
		       }     
		}
		}
	}

	// Checkout
	// coType: "link", otherwise copy
	
	if( "checkout".equals(coStep) ) {
		Logger.log(ctx, "CheckoutLargeFile::checkoutLF: entering checkout step");
		// thisTicket must be non-null here. ii pairs the n-th CheckoutData request with the n-th
		// stage file entry, so request order and stage index order must agree.
		Iterator iter = thisTicket.getRequests(CheckoutData.class).iterator();
		ii = 0;
		buffLFCheckoutTicketResponse = new StringBuffer("");
		// The response starts with two header lines, e.g. totalfilecount="2" and
		// totaltransferbytes="4096", each ended by CRLF.
		buffLFCheckoutTicketResponse.append("totalfilecount=\"" + thisTicket.getFileCount() + "\"\r\n");
                buffLFCheckoutTicketResponse.append("totaltransferbytes=\"" + thisTicket.getTotalTransferBytes() + "\"\r\n");
		
		while (iter.hasNext()) {
                    CheckoutData data = (CheckoutData)iter.next();
	
                    String filename = data.getFileName();
                    long fileFize = data.getFileSize();
                    String location_name = data.getLocationName();
                    Location location = new Location(ctx, location_name);
                    String location_path = location.getPath();
                    String hashname = data.getHashName();

                    // invalid usage => filter was in used in store mode
                    if (null != location.getFilter()) {
                    	throw new FcsException("CheckoutLargeFile::checkoutLF: invalid usage: filter in use on store/location: " + location_name);
                    }

                    // the stage base directory must not overlap the store location
                    if( (location_path.startsWith(coStageBaseDir)) || (coStageBaseDir.startsWith(location_path)) ) {
	  		  throw new FcsException("CheckoutLargeFile::checkoutLF: invalid user param stageBaseDir, directory " + coStageBaseDir + " is invalid");
		    }

             		// The stage path of this entry must lie under the stage base directory, as
             		// decided by CheckinLargeFile.isUnderDir.
             		iFile = ( (FcsLFFileInfo)vtFileInfo.elementAt(ii) ).getUniqueFile().getFullPathWithFile();
             		if( !CheckinLargeFile.isUnderDir(coStageBaseDir, iFile) ) {
             			throw new FcsException("CheckoutLargeFile::checkoutLF: invalid stage file " + iFile + ", not under " + coStageBaseDir);
             		}
             		// The source is the store file named by its hash inside the location path; on
             		// a non-"/" platform its forward slashes are converted to backslashes.
             		iUnixPath = location_path + File.separator + hashname;
            		if( !File.separator.equals("/") ) {
         			    iUnixPath = StringUtils.replaceAll(iUnixPath, "/", "\\\\");
        		}
        		
			        File iTestFile = null;

                    try {
                    	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: CHECKOUTTYPE: " + coType);
	                	// Link mode removes any existing stage file first so the link can be
	                	// created, then changes the mode of the store path. Any exception in this
	                	// block falls back to a plain copy.
	                	if ( "link".equals(coType) ) {

                    		try {
                    	   		// delete the old link if exists
		                		iTestFile = new File(iFile);
		                		if( iTestFile.exists() ) {
				            		iTestFile.delete();
				            	}
				            	localFSTK.createLink(iUnixPath, iFile); //hard link
				            	
					        	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: createLink done: source: " + iUnixPath + " -- hardlink: " + iFile);
                	        	if (File.separator.equals("/")) {
						        	localFSTK.changeMod(FcsFSTk.PERM_RWX_USER_R_ALL , iUnixPath) ; // chmod 744
						        	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: changeMod PERM_RWX_USER_R_ALL done: " + iUnixPath);
	                			} else {
                    		   		// Windows
		                   			localFSTK.changeMod(FcsFSTk.PERM_GRANT_R_D_WA_ALL , iUnixPath) ;
				                	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: changeMod PERM_GRANT_R_D_WA_ALL done: " + iUnixPath);
                    		    }
                    		} catch (Exception e) {
								// link failed
								Logger.log(ctx, "CheckoutLargeFile::checkoutLF: Exception: " + e.getMessage() );
				        	    e.printStackTrace();
				        	    // in case of create link failure

								localFSTK.copyFile(iUnixPath, iFile, /* isUnix2Win */ false);
				        	    Logger.log(ctx, "CheckoutLargeFile::checkoutLF: copyFile done: source: " + iUnixPath + " -- target: " + iFile);

		                	    if (File.separator.equals("/")) {
                    	       		localFSTK.changeMod(FcsFSTk.PERM_RWX_USER_R_ALL, iFile);  // chmod 744
						        	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: changeMod PERM_RWX_USER_R_ALL done: " + iFile);
							    }				        	    
				        	}
	                	} else { 
				                // COPY  -- throws FcsException 
							localFSTK.copyFile(iUnixPath, iFile, /* isUnix2Win */ false);
					        Logger.log(ctx, "CheckoutLargeFile::checkoutLF: copyFile done: source: " + iUnixPath + " -- target: " + iFile);

                	        if (File.separator.equals("/")) {
                    	       localFSTK.changeMod(FcsFSTk.PERM_RWX_USER_R_ALL, iFile);  // chmod 744
					        	Logger.log(ctx, "CheckoutLargeFile::checkoutLF: changeMod PERM_RWX_USER_R_ALL done: " + iFile);
						    }				        	    
				        }

				    	// The file name is encoded for the response only when a servlet request
				    	// exists; internal calls report the raw name.
				    	if (null != passedRequest) {
				    		filename = ServletUtil.encodeFileName(passedRequest, filename);
                    	}
                    	// Adds one pair of lines per file, e.g. filename_0="a.bin" and
                    	// filesize_0="1024".
                    	buffLFCheckoutTicketResponse.append("filename_" + ii + "=\"" + filename + "\"\r\n");
                    	buffLFCheckoutTicketResponse.append("filesize_" + ii + "=\"" + fileFize + "\"\r\n");
                    	
                        Logger.log(ctx, "CheckedoutLF: " + data.getFileName() + ", " + data.getHashName() );
                        
                	} catch (Exception e) {
				        // A per-file failure is logged and flagged, and the loop goes on with the
				        // next request.
				        errorOccured=true;
						Logger.log(ctx, "CheckoutLargeFile::checkoutLF: Exception: " + e.getMessage() );
				        e.printStackTrace();
				   	}
                    // Incremented after success and after failure alike, so later requests still
                    // line up with their stage entries.
                    ii++;
                  }
				
		// Any failure discards all per-file lines and sends just "CO_KO". On success with a
		// response, the "__file_count__" header is set to the raw stage file number param.
		if(errorOccured) {
			buffLFCheckoutTicketResponse = new StringBuffer("");
			buffLFCheckoutTicketResponse.append("CO_KO");
		} else {
			if( null != passedResponse ) {
				passedResponse.setHeader("__file_count__", coStageFileNumber);
			}
		}
		try {		
		    // As in preCheckout, a response takes precedence; without one the text is stored in
		    // the context for an internal caller to read.
		    if( null != passedResponse ) {
		        passedResponse.getWriter().println(buffLFCheckoutTicketResponse);
		    } else {
		        ctx.addUserParam("__lffcs__SENDTICKET_RESPONSE", buffLFCheckoutTicketResponse.toString());		    	
		    }
		} catch (Exception e) {
            Logger.log(ctx, "CheckoutLargeFile::checkoutLF: Exception: " + e.getMessage() );
	        e.printStackTrace();
            throw new FcsException("checkoutLF: checkout: Exception when writting response: " + e.getMessage() );
		}					

	} //if( "checkout".equals(coStep) )
	
    Logger.log(ctx, "CheckoutLargeFile::checkoutLF: exiting checkout step");
		
    Logger.log(ctx, "CheckoutLargeFile::checkoutLF: exiting");

    // Returns null on both steps; the outcome reaches the caller only through the response or the
    // "__lffcs__SENDTICKET_RESPONSE" user param.
    return(null);   

}   //public JobReceipt checkoutLF(
	
}  //public class CheckoutLargeFile implements Dispatche, InternalDispatche
