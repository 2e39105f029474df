package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * XML-side dispatcher built on MatrixDispatch. dispatch_bosWebReport below decodes web report
 * requests, runs them on the given object and encodes the reply.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Decodes an XML request for a web report object, calls the operation selected by the
     * case number, and writes the reply. Always returns null.
     */
    private static bosContext dispatch_bosWebReport(MatrixSession	cntx_session, 
 							  BufferedWriter 	localOutputStream, 
 							  ByteArrayOutputStream baos, 
 							  Hashtable 		localMethodParameters, 
 							  MatrixXMLSerializable xml,
 							  bosWebReport	cntx_obj,
 							  int 			minor,
 							  String 		fnc,
 							  String 		cls,
			    				int tagLevel) throws Exception	
{
	// These locals are shared by every case. Each case assigns only the ones its operation takes,
	// right before passing them on, so no value carries over from another case or another request.
	String 			name;
	String 			owner;
	String 			newname;
	String 			newowner;
	int 			index;
	boolean 		allVisible;
	bosStringSt[] 	namePattern;
	bosStringSt[] 	objectSelect;
	int 			whichArchive;
	int 			cellNumber;
	int 			start;
	int 			end;
	String 			whereClause;
	String 			label;
	String 		    description;
	
	   // returnVal is typed Object and shared by all cases. Each case casts it back to the type
	   // its own operation returns, so the encode call at the end of a case must change together
	   // with the operation it follows.
	   Object returnVal;
	   String stackTrace = "";
        // There is no default branch. An unrecognised minor decodes nothing, leaves the reply
        // buffer untouched, writes no reply and still returns null to the caller.
        switch (minor) {
        case 0:
            // These locals are declared under case 0 but stay in scope for every later case of the
            // switch. A case reached by jumping past case 0 sees them as unassigned, so each case
            // that uses webreport or a flag must assign it before reading it.
            bosWebReportSt webreport;
            boolean	save;
            boolean	saveObjects;
            boolean	unlockOld;
            boolean	lock;
            boolean	saveAsArchive;
            boolean	hidden;
		
	        // Case 0 reads name and owner and replies with the opened report as a bosWebReportSt
	        // structure.
	        name = xml.decodeString("name",tagLevel);
	        owner = xml.decodeString("owner",tagLevel);
	        
            // In every case the trace entry is decoded last, after all of the operation's own
            // arguments.
            stackTrace = xml.decodeString("stackTrace",tagLevel);
            if (stackTrace != "") {
                // The session may be null, so its trace calls are guarded. The report object
                // receives the trace in either case.
                if (cntx_session != null) {
                    cntx_session.setXML(true);
                    cntx_session.setXMLStackTrace(stackTrace);
                }
                cntx_obj.setXML(true);
                cntx_obj.setXMLStackTrace(stackTrace);
            }
            
	       
	        // The session is passed on even when it is null. The null checks above only guard the
	        // session's own trace calls.
	        returnVal = (Object) cntx_obj.open( cntx_session,  name,  owner);	       

            // The session's XML mode is switched off and its trace cleared after every call,
            // whether or not they were switched on above. This leaves the session with XML mode
            // off once the operation returns.
            if (cntx_session != null) {
                cntx_session.setXML(false);
                cntx_session.setXMLStackTrace("");
            }
            if (stackTrace != "")
                cntx_obj.setXML(false);
            
            // The reply is reset only after the operation has returned. If the operation throws,
            // nothing is written for this request and the exception goes to the caller through the
            // declared throws clause.
            xml.reset(localOutputStream, baos);

            // The reply opens with the class name at level 0, and the result is nested at level 1.
            // These levels are fixed and do not follow the tagLevel the request was read at. If
            // open returns something other than a bosWebReportSt, the cast that follows throws
            // ClassCastException. A null return throws NullPointerException. Either one happens
            // after the reply buffer has already been reset.
            xml.encodeStart(cls,null,0);

            ((bosWebReportSt) returnVal).encode(xml,"returnVal",1);
            
	        break;
            // Case 1 creates a report from name and owner. The reply carries no value, only the
            // opening element written by encodeStart.
            case 1:

		name = xml.decodeString("name",tagLevel);
		owner = xml.decodeString("owner",tagLevel);
		
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.Create( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Case 2 reads a whole bosWebReportSt after the name and passes both to update. No
            // owner is read for this case, and the reply carries no value.
            case 2:

                name = xml.decodeString("name",tagLevel);
                webreport = new bosWebReportSt(xml,"webreport",tagLevel);
        		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.update( cntx_session,  name,  webreport);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Case 3 removes the report named by name and owner. The reply carries no value.
            case 3:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.Remove( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Case 4 reads newname after name and owner. No new owner is read, unlike case 5, and
            // the reply carries no value.
            case 4:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                newname = xml.decodeString("newname",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.rename( cntx_session,  name,  owner,  newname);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Case 5 reads the source name and owner, then newname and newowner in that order,
            // matching the argument order of createCopy. The reply carries no value.
            case 5:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                newname = xml.decodeString("newname",tagLevel);
                newowner = xml.decodeString("newowner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.createCopy( cntx_session,  name,  owner,  newname,  newowner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Cases 6 to 11 share one shape: name and owner in, one result field out. All are
            // encoded as strings except the duration in case 9.
            case 6:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getResult( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            case 7:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getResultLabel( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            case 8:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getResultDescription( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            // Duration is the one result field encoded with encodeInteger. The cast to Integer
            // throws if the operation returns another type.
            case 9:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getResultDuration( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeInteger("returnVal",1,(Integer)returnVal);

                break;
            case 10:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getResultCreated( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            case 11:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getResultCreator( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            // Case 12 reads index first, before name and owner. The index reaches
            // copyArchiveToResult as decoded, with no range check here, and the reply carries no
            // value.
            case 12:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.copyArchiveToResult( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Case 13 removes the current result of the named report. The reply carries no value.
            case 13:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.removeResult( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Case 14 removes the archive at the decoded index, passed on with no range check
            // here. The reply carries no value.
            case 14:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                cntx_obj.removeArchive( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                break;
            // Cases 15 to 20 mirror cases 6 to 11 for one archive. The index is read first and
            // passed on unchecked. All are encoded as strings except the duration in case 18.
            case 15:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchiveResult( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            case 16:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchiveLabel( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            case 17:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchiveDescription( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            // As with case 9, the archive duration is encoded as an Integer, so the operation must
            // return one for the cast to succeed.
            case 18:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchiveDuration( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeInteger("returnVal",1,(Integer)returnVal);

                break;
            case 19:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchiveCreated( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            case 20:

                index = xml.decodeInteger("index",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchiveCreator( cntx_session,  index,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeString("returnVal",1,(String)returnVal);

                break;
            // Case 21 reads a hidden flag after name and owner. The reply is an array of
            // bosIntegerSt written through the bosArrays helper at level 1.
            case 21:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                hidden = xml.decodeBoolean("hidden",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchives( cntx_session,  name,  owner,  hidden);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                bosArrays.bosIntegerStArray(xml,"returnVal",1,(bosIntegerSt[])returnVal);

                break;
            // Case 22 reads label before name and owner, unlike case 24, where it follows them. It
            // is otherwise the same as case 21 and returns the same array type.
            case 22:

                label = xml.decodeString("label",tagLevel);
                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                hidden = xml.decodeBoolean("hidden",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchivesByLabel( cntx_session,  label,  name,  owner,  hidden);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                bosArrays.bosIntegerStArray(xml,"returnVal",1,(bosIntegerSt[])returnVal);

                break;
            // Case 23 copies the current result into an archive, and the reply is the Integer the
            // operation returns.
            case 23:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.copyResultToArchive( cntx_session,  name,  owner);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeInteger("returnVal",1,(Integer)returnVal);

                break;
            // Case 24 is case 23 with a label and a description, read in that order after name and
            // owner. It also replies with an Integer.
            case 24:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                label = xml.decodeString("label",tagLevel);
		        description = xml.decodeString("description",tagLevel);

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.copyResultToArchiveWithLabel( cntx_session,  name,  owner,  label , description);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                xml.encodeInteger("returnVal",1,(Integer)returnVal);

                break;
            // Case 25 takes no name or owner. It reads allVisible, then the namePattern array
            // through bosArrays, then hidden. The reply is an array of bosWebReportNameSt.
            case 25:

                allVisible = xml.decodeBoolean("allVisible",tagLevel);
                namePattern = bosArrays.bosStringStArray(xml,"namePattern",tagLevel);
                hidden = xml.decodeBoolean("hidden",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.list( cntx_session,  allVisible,  namePattern,  hidden);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                bosArrays.bosWebReportNameStArray(xml,"returnVal",1,(bosWebReportNameSt[])returnVal);

                break;
            // Case 26 reads name, owner, five flags, label and description in the same order
            // evaluate takes them. The reply is a bosWebReportEvalReturnSt.
            case 26:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                save = xml.decodeBoolean("save",tagLevel);
                saveObjects = xml.decodeBoolean("saveObjects",tagLevel);
                unlockOld = xml.decodeBoolean("unlockOld",tagLevel);
                lock = xml.decodeBoolean("lock",tagLevel);
                saveAsArchive = xml.decodeBoolean("saveAsArchive",tagLevel);
                label = xml.decodeString("label",tagLevel);
		      description = xml.decodeString("description",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.evaluate( cntx_session,  name,  owner,  save,  saveObjects,  unlockOld,  lock,  saveAsArchive,  label, description);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosWebReportEvalReturnSt) returnVal).encode(xml,"returnVal",1);
                
		   	  
		  
                break;
            // Case 27 evaluates a report definition decoded from the request instead of a stored
            // one, so no name, owner or save flags are read. It replies with the same type as case
            // 26.
            case 27:

                webreport = new bosWebReportSt(xml,"webreport",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.tempEvaluate( cntx_session,  webreport);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosWebReportEvalReturnSt) returnVal).encode(xml,"returnVal",1);

                break;

            // Case 28 takes the same arguments as case 26 but calls evaluateObjects. The reply is
            // a bosWebReportBusinessObjectReturnSt.
            case 28:
            	  
	       	  name = xml.decodeString("name",tagLevel);
	          owner = xml.decodeString("owner",tagLevel);
	          save = xml.decodeBoolean("save",tagLevel);
	    	saveObjects = xml.decodeBoolean("saveObjects",tagLevel);
	    	unlockOld = xml.decodeBoolean("unlockOld",tagLevel);
	    	lock = xml.decodeBoolean("lock",tagLevel);
	    	saveAsArchive = xml.decodeBoolean("saveAsArchive",tagLevel);
	    	label = xml.decodeString("label",tagLevel);
	    	description = xml.decodeString("description",tagLevel);
	    	stackTrace = xml.decodeString("stackTrace",tagLevel);
	    	 if (stackTrace != ""){
             	 if (cntx_session !=null) {					 
             		 cntx_session.setXML(true);
             		 cntx_session.setXMLStackTrace(stackTrace);
             	 }
	         cntx_obj.setXML(true);
	   	  cntx_obj.setXMLStackTrace(stackTrace);
             }
	  	 
	  	  returnVal = (Object)cntx_obj.evaluateObjects(cntx_session,name,owner,save,saveObjects,unlockOld,lock,saveAsArchive,label,description);

           if (cntx_session != null) {					 
        	   		cntx_session.setXML(false);
        	   		cntx_session.setXMLStackTrace("");
    	   }
           if (stackTrace != "")
       	 cntx_obj.setXML(false);
	    
	    xml.reset(localOutputStream,baos);
	    
	    xml.encodeStart(cls,null,0);


	    ((bosWebReportBusinessObjectReturnSt)returnVal).encode(xml,"returnVal",1);

	    break;

            // Case 29 is the decoded-definition form of case 28. It replies with a
            // bosBusinessObjectReturnSt, a different type from case 28, so the two replies are not
            // interchangeable.
            case 29:

                webreport = new bosWebReportSt(xml,"webreport",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                     if (cntx_session !=null) {					 
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                     }
                    cntx_obj.setXML(true);
          	  cntx_obj.setXMLStackTrace(stackTrace);
                }
	  	 
	  	  returnVal = (Object)cntx_obj.tempEvaluateObjects(cntx_session,webreport);

           if (cntx_session != null) {					 
        	   		cntx_session.setXML(false);
        	   		cntx_session.setXMLStackTrace("");
    	   }
           if (stackTrace != "")
       	 cntx_obj.setXML(false);
	    
	    xml.reset(localOutputStream,baos);
	    
	    xml.encodeStart(cls,null,0);

	    ((bosBusinessObjectReturnSt)returnVal).encode(xml,"returnVal",1);

	    break;

            // Case 30 reads the objectSelect array right after owner and before the flags. The
            // reply is a bosWebReportSelectObjectsDataSt.
            case 30:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                objectSelect = bosArrays.bosStringStArray(xml,"objectSelect",tagLevel);
                save = xml.decodeBoolean("save",tagLevel);
                saveObjects = xml.decodeBoolean("saveObjects",tagLevel);
                unlockOld = xml.decodeBoolean("unlockOld",tagLevel);
                lock = xml.decodeBoolean("lock",tagLevel);
                saveAsArchive = xml.decodeBoolean("saveAsArchive",tagLevel);
                label = xml.decodeString("label",tagLevel);
		      description = xml.decodeString("description",tagLevel);

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.evaluateObjectsWithSelect( cntx_session,  name,  owner,  objectSelect,  save,  saveObjects,  unlockOld,  lock,  saveAsArchive,  label, description);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosWebReportSelectObjectsDataSt) returnVal).encode(xml,"returnVal",1);
                
                break;
            // Case 31 reads a decoded definition and then objectSelect. It replies with a
            // bosSelectObjectsDataSt, not the type used by case 30.
            case 31:

                webreport = new bosWebReportSt(xml,"webreport",tagLevel);
                objectSelect = bosArrays.bosStringStArray(xml,"objectSelect",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.tempEvaluateObjectsWithSelect( cntx_session,  webreport,  objectSelect);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosSelectObjectsDataSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 32 reads whichArchive, cellNumber, start, end and whereClause after name and
            // owner. All are passed on as decoded, with no range check and no check that start
            // precedes end. The reply is a bosBusinessObjectReturnSt.
            case 32:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                whichArchive = xml.decodeInteger("whichArchive",tagLevel);
                cellNumber = xml.decodeInteger("cellNumber",tagLevel);
                start = xml.decodeInteger("start",tagLevel);
                end = xml.decodeInteger("end",tagLevel);
                whereClause = xml.decodeString("whereClause",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchivedResultBusinessObjects( cntx_session,  name,  owner,  whichArchive,  cellNumber,  start,  end,  whereClause);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosBusinessObjectReturnSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 33 places objectSelect between owner and whichArchive. It otherwise reads the
            // same fields as case 32 and replies with a bosSelectObjectsDataSt.
            case 33:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                objectSelect = bosArrays.bosStringStArray(xml,"objectSelect",tagLevel);
                whichArchive = xml.decodeInteger("whichArchive",tagLevel);
                cellNumber = xml.decodeInteger("cellNumber",tagLevel);
                start = xml.decodeInteger("start",tagLevel);
                end = xml.decodeInteger("end",tagLevel);
                whereClause = xml.decodeString("whereClause",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchivedResultBusinessObjectsWithSelect( cntx_session,  name,  owner,  objectSelect,  whichArchive,  cellNumber,  start,  end,  whereClause);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosSelectObjectsDataSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 34 takes the same arguments as case 26 but evaluates relationships. The reply
            // is a bosWebReportLatticeObjectsSt.
            case 34:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                save = xml.decodeBoolean("save",tagLevel);
                saveObjects = xml.decodeBoolean("saveObjects",tagLevel);
                unlockOld = xml.decodeBoolean("unlockOld",tagLevel);
                lock = xml.decodeBoolean("lock",tagLevel);
                saveAsArchive = xml.decodeBoolean("saveAsArchive",tagLevel);
                label = xml.decodeString("label",tagLevel);
		      description = xml.decodeString("description",tagLevel);

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.evaluateRelationships( cntx_session,  name,  owner,  save,  saveObjects,  unlockOld,  lock,  saveAsArchive,  label , description);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosWebReportLatticeObjectsSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 35 is the decoded-definition form of case 34. It replies with a
            // bosLatticeObjectsSt instead.
            case 35:

                webreport = new bosWebReportSt(xml,"webreport",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.tempEvaluateRelationships( cntx_session,  webreport);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosLatticeObjectsSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 36 reads objectSelect after owner and before the flags, as case 30 does. The
            // reply is a bosWebReportSelectObjectsDataSt.
            case 36:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                objectSelect = bosArrays.bosStringStArray(xml,"objectSelect",tagLevel);
                save = xml.decodeBoolean("save",tagLevel);
                saveObjects = xml.decodeBoolean("saveObjects",tagLevel);
                unlockOld = xml.decodeBoolean("unlockOld",tagLevel);
                lock = xml.decodeBoolean("lock",tagLevel);
                saveAsArchive = xml.decodeBoolean("saveAsArchive",tagLevel);
                label = xml.decodeString("label",tagLevel);
		      description = xml.decodeString("description",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.evaluateRelationshipsWithSelect( cntx_session,  name,  owner,  objectSelect,  save,  saveObjects,  unlockOld,  lock,  saveAsArchive,  label, description);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosWebReportSelectObjectsDataSt) returnVal).encode(xml,"returnVal",1);
                
                break;
            // Case 37 reads a decoded definition and then objectSelect. The reply is a
            // bosSelectObjectsDataSt.
            case 37:

                webreport = new bosWebReportSt(xml,"webreport",tagLevel);
                objectSelect = bosArrays.bosStringStArray(xml,"objectSelect",tagLevel);
                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.tempEvaluateRelationshipsWithSelect( cntx_session,  webreport,  objectSelect);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosSelectObjectsDataSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 38 reads the same archive fields as case 32, passed on unchecked, but fetches
            // relationships. The reply is a bosLatticeObjectsSt.
            case 38:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                whichArchive = xml.decodeInteger("whichArchive",tagLevel);
                cellNumber = xml.decodeInteger("cellNumber",tagLevel);
                start = xml.decodeInteger("start",tagLevel);
                end = xml.decodeInteger("end",tagLevel);
                whereClause = xml.decodeString("whereClause",tagLevel);
		

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchivedResultRelationships( cntx_session,  name,  owner,  whichArchive,  cellNumber,  start,  end,  whereClause);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosLatticeObjectsSt) returnVal).encode(xml,"returnVal",1);

                break;
            // Case 39 reads objectSelect between owner and whichArchive, as case 33 does. The
            // reply is a bosSelectObjectsDataSt.
            case 39:

                name = xml.decodeString("name",tagLevel);
                owner = xml.decodeString("owner",tagLevel);
                objectSelect = bosArrays.bosStringStArray(xml,"objectSelect",tagLevel);
                whichArchive = xml.decodeInteger("whichArchive",tagLevel);
                cellNumber = xml.decodeInteger("cellNumber",tagLevel);
                start = xml.decodeInteger("start",tagLevel);
                end = xml.decodeInteger("end",tagLevel);
                whereClause = xml.decodeString("whereClause",tagLevel);
		   

                stackTrace = xml.decodeString("stackTrace",tagLevel);
                if (stackTrace != "") {
                    if (cntx_session != null) {
                        cntx_session.setXML(true);
                        cntx_session.setXMLStackTrace(stackTrace);
                    }
                    cntx_obj.setXML(true);
                    cntx_obj.setXMLStackTrace(stackTrace);
                }
                
                returnVal = (Object) cntx_obj.getArchivedResultRelationshipsWithSelect( cntx_session,  name,  owner,  objectSelect,  whichArchive,  cellNumber,  start,  end,  whereClause);

                if (cntx_session != null) {
                    cntx_session.setXML(false);
                    cntx_session.setXMLStackTrace("");
                }
                if (stackTrace != "")
                    cntx_obj.setXML(false);
                
                xml.reset(localOutputStream, baos);

                xml.encodeStart(cls,null,0);

                ((bosSelectObjectsDataSt) returnVal).encode(xml,"returnVal",1);

                break;
        }
	return(null);
   }
}
