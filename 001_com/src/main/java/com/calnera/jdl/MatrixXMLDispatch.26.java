package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Hashtable;

public class MatrixXMLDispatch extends MatrixDispatch
{
    // decodes the arguments of the bosInterface call numbered by minor,
    // makes that call and writes the reply as xml
    static private bosContext dispatch_bosInterface(
        MatrixSession session,
        BufferedWriter w,
        ByteArrayOutputStream bo,
        Hashtable extra,
        MatrixXMLSerializable xml,
        bosInterface obj,
        int minor,
        String fnc,
        String cls,
        int tag0) throws Exception {


        // return object, never set here
        bosContext cntx_obj = null;

        // used later for comparisions
        String stackTrace = "";

            // used for session context calls
            String remoteRef;

            switch (minor) {

                case 0: {


                        String returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.initInterface(session);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeString("returnVal",1,returnVal);


                        break;
                    }



                case 1: {


                        boolean flag=xml.decodeBoolean("flag",tag0);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        obj.quiesce(session,flag);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // which returns void as there is no returnVal field
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 2: {


                        short returnVal = 0;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getIDL(session);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeShort("returnVal",1,returnVal);


                        break;
                    }


                case 3: {


                        short returnVal = 0;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getSSL(session);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeShort("returnVal",1,returnVal);


                        break;
                    }




                case 4: {


                        bosTypeInfoSt[] returnVal = null;

                        bosStringSt[] typeNames=bosArrays.bosStringStArray(xml,"typeNames",tag0);

                        String vault=xml.decodeString("vault",tag0);
  
                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getTypeInfo(session,typeNames,vault);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        bosArrays.bosTypeInfoStArray(xml,"returnVal",1,returnVal);


                        break;
                    }



                case 5: {


                        bosSelectObjectsDataSt returnVal = null;

                        String[] objects=xml.decodeStringArray("objects",tag0);

                        bosStringSt[] selectStmts=bosArrays.bosStringStArray(xml,"selectStmts",tag0);
  
                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getSelectBusinessObjectData(session,objects,selectStmts);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        returnVal.encode(xml,"returnVal",1);

 
                        break;
                    }



                case 6: {


                        bosSelectObjectsDataSt returnVal = null;

                        String[] objects=xml.decodeStringArray("objects",tag0);

                        bosStringSt[] selectStmts=bosArrays.bosStringStArray(xml,"selectStmts",tag0);
  
                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getSelectRelationshipData(session,objects,selectStmts);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        returnVal.encode(xml,"returnVal",1);

 
                        break;
                    }



                case 7: {

                        String relPattern=xml.decodeString("relPattern",tag0);
 
                        String vaultPattern=xml.decodeString("vaultPattern",tag0);
 
                        String relExpr=xml.decodeString("relExpr",tag0);

                        bosStringSt[] selectStmts=bosArrays.bosStringStArray(xml,"selectStmts",tag0);
  
                        short nlimit=xml.decodeShort("nlimit",tag0);

                        bosStringSt[] orderbys=bosArrays.bosStringStArray(xml,"orderbys",tag0);
  

                        bosSelectObjectsDataSt returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.queryRelationshipData(session,relPattern,vaultPattern,relExpr,selectStmts,nlimit,orderbys);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        returnVal.encode(xml,"returnVal",1);

 
                        break;
                    }



                case 8: {


                        bosClientTaskSt[] returnVal = null;

                        String[] objects=xml.decodeStringArray("objects",tag0);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.lockBusinessObjectForUpdate(session,objects);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        bosArrays.bosClientTaskStArray(xml,"returnVal",1,returnVal);


                        break;
                    }



                case 9: {


                        bosClientTaskSt[] returnVal = null;

                        String[] objects=xml.decodeStringArray("objects",tag0);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.lockRelationshipForUpdate(session,objects);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        bosArrays.bosClientTaskStArray(xml,"returnVal",1,returnVal);


                        break;
                    }



                case 12: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosContext cntx=(bosContext) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeContext(session,cntx);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 14: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosActivity activity=(bosActivity) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeActivity(session,activity);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 16: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosAssociation association=(bosAssociation) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeAssociation(session,association);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 18: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosAttributeType attrtype=(bosAttributeType) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeAttributeType(session,attrtype);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 20: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosBusinessObject busobj=(bosBusinessObject) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeBusinessObject(session,busobj);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 22: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosBusinessObjectFile file=(bosBusinessObjectFile) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeBusinessObjectFile(session,file);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 24: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosBusinessInterface type=(bosBusinessInterface) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeBusinessInterface(session,type);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 26: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosBusinessType type=(bosBusinessType) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeBusinessType(session,type);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 28: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosCue cue=(bosCue) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeCue(session,cue);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 30: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosFilter filter=(bosFilter) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeFilter(session,filter);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 32: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosForm form=(bosForm) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeForm(session,form);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 34: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosFormat format=(bosFormat) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeFormat(session,format);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 36: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosGroup group=(bosGroup) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeGroup(session,group);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 39: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosIconMail iconMail=(bosIconMail) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeIconMail(session,iconMail);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 41: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosLattice lattice=(bosLattice) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeLattice(session,lattice);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 43: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosLicense license=(bosLicense) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeLicense(session,license);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 45: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosLicenseMonitor licenseMonitor=(bosLicenseMonitor) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeLicenseMonitor(session,licenseMonitor);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 47: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosMQLCommand cmd=(bosMQLCommand) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeMQLCommand(session,cmd);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 49: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosLocation loc=(bosLocation) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeLocation(session,loc);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 51: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosPageObject page=(bosPageObject) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freePageObject(session,page);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 53: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosPerson person=(bosPerson) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freePerson(session,person);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 55: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosPolicy policy=(bosPolicy) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freePolicy(session,policy);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 59: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosProgram program=(bosProgram) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeProgram(session,program);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 61: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosQuery query=(bosQuery) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeQuery(session,query);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 63: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosQueryIterator query=(bosQueryIterator) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeQueryIterator(session,query);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 65: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosRelationshipQueryIterator query=(bosRelationshipQueryIterator) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeRelationshipQueryIterator(session,query);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 67: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosExpandIterator expand=(bosExpandIterator) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeExpandIterator(session,expand);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 69: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosRelationship relationship=(bosRelationship) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeRelationship(session,relationship);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 71: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosRelationshipType reltype=(bosRelationshipType) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeRelationshipType(session,reltype);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 73: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosReport report=(bosReport) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeReport(session,report);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 75: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosResourceObject resource=(bosResourceObject) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeResourceObject(session,resource);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 77: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosRole role=(bosRole) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeRole(session,role);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 79: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosSet set=(bosSet) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeSet(session,set);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 81: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosStore store=(bosStore) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeStore(session,store);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 83: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosStructure structure=(bosStructure) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeStructure(session,structure);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 85: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosTable table=(bosTable) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeTable(session,table);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 87: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosTip tip=(bosTip) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeTip(session,tip);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 89: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosToolSet toolSet=(bosToolSet) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeToolSet(session,toolSet);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 91: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosVersion version=(bosVersion) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeVersion(session,version);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 94: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosView view=(bosView) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeView(session,view);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 95: {


                        String xmldoc=xml.decodeString("xmldoc",tag0);
  
                        bosMQLResultSt returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.XMLExchange(session,xmldoc);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        returnVal.encode(xml,"returnVal",1);

 
                        break;
                    }



                case 97: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosTransport transport=(bosTransport) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeTransport(session,transport);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 99: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosExpression expression=(bosExpression) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeExpression(session,expression);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 101: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosWebReport webreport=(bosWebReport) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeWebReport(session,webreport);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 103: {


                        remoteRef=xml.decodeString("remoteRef",tag0);
                        bosDimension dimension=(bosDimension) extra.get(remoteRef);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // and set so if we connect...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }

                        obj.freeDimension(session,dimension);

                        // then remove
                        extra.remove(remoteRef);

                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // this is my new void  to return nothing
                        xml.encodeStart(cls,null,0);


                        break;
                    }



                case 104: {


                        String str=xml.decodeString("str",tag0);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call

                        obj.writeString(session,str);
                                

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // which returns void as there is no returnVal field
                        xml.encodeStart(cls,null,0);

 
                        break;
                    }



                case 105: {


                        String className=xml.decodeString("className",tag0);
  
                        byte[]returnVal=null;


                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.classLoader(session,className);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeByteArray("returnVal",1,returnVal);

 
                        break;
                    }



                case 106: {


                        String className=xml.decodeString("className",tag0);
  
                        bosStringSt[] construct=bosArrays.bosStringStArray(xml,"construct",tag0);
  
                        String methodName=xml.decodeString("methodName",tag0);
  
                        bosStringSt[] params=bosArrays.bosStringStArray(xml,"params",tag0);
  
                        boolean local=xml.decodeBoolean("local",tag0);
  
                  
                        bosMQLResultSt returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.invokeClass(session,className,construct,methodName,params,local);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        returnVal.encode(xml,"returnVal",1);

 
                        break;
                    }



                case 107: {


                        String key=xml.decodeString("key",tag0);
  
                        String returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getEnvValue(session,key);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeString("returnVal",1,returnVal);

 
                        break;
                    }



                case 108: {


                        String str=xml.decodeString("str",tag0);

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call

                        obj.logString(session,str);
                                

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        // which returns void as there is no returnVal field
                        xml.encodeStart(cls,null,0);

 
                        break;
                    }



                case 109: {


                        String returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getComputedClassPath(session);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeString("returnVal",1,returnVal);

 
                        break;
                    }



                case 110: {


                        boolean returnVal = false;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.isJPOTrace(session);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        xml.encodeBoolean("returnVal",1,returnVal);

 
                        break;
                    }



                case 111: {


                        bosStringSt[] fromList=bosArrays.bosStringStArray(xml,"fromList",tag0);
  
                        bosStringSt[] toList=bosArrays.bosStringStArray(xml,"toList",tag0);
  
                        bosStringSt[] ccList=bosArrays.bosStringStArray(xml,"ccList",tag0);
  
                        bosStringSt[] bccList=bosArrays.bosStringStArray(xml,"bccList",tag0);
  
                        bosStringSt[] replyToList=bosArrays.bosStringStArray(xml,"replyToList",tag0);
  
  
                        bosJavaMailSt returnVal = null;

                        stackTrace = xml.decodeString("stackTrace", tag0);

                        // if we have xml details setup ...
                        if (stackTrace != "") {
                            if (session != null) {
                                session.setXML(true);
                                session.setXMLStackTrace(stackTrace);
                            }

                            // set so when we connect ...
                            obj.setXML(true);
                            obj.setXMLStackTrace(stackTrace);
                        }
                        
                        // we do this call
                        returnVal=obj.getJavaMailInfo(session,fromList,toList,ccList,bccList,replyToList);
                            

                        // did we set xml , if so unset
                        if (session != null) {
                            session.setXML(false);
                            session.setXMLStackTrace("");
                        }

                        // and not worry anymore
                        if (stackTrace != "") obj.setXML(false);


                        // flush input stream and start output
                        xml.reset(w,bo);

                        // now generate the new return stuff
                        xml.encodeStart(cls,null,0);

                        returnVal.encode(xml,"returnVal",1);

 
                        break;
                    }


                default: {


                    }

           }

        // now feedback object for later use @ caller
        return cntx_obj;
    }

    static private String getRefFromObject(Hashtable extra,Object obj) throws Exception {

        // grab date
        Date date = new Date();

        // reference is the object's string and the time
        String remoteRef = new StringBuffer().append(obj.toString()).append(":").append(date.getTime()).toString();

        // remember object in extra for free
        extra.put(remoteRef,obj);

        return(remoteRef);
    }
}
