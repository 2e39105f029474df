package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Properties;

public class MatrixXMLDispatch extends MatrixDispatch
{
    public static bosContext dispatch(MatrixSession session,
                                      MatrixBufferedInputStream bis,
                                      BufferedWriter bw,
                                      ByteArrayOutputStream bos,
                                      Hashtable clientHandleTable)
        throws Exception
    {
            MatrixXMLSerializable xmlIn=new MatrixXMLSerializable(bis);
            int tagLevel=0;
            String cls=xmlIn.parseTag(tagLevel++);
            String fnc,remoteRef=null;
            String[] vals=new String[0];

            if((fnc=xmlIn.parseTag(tagLevel++)).equals(cls)) {
                Properties props=xmlIn.getProperties();
                if(props!=null) {
					int argc=Integer.valueOf(props.getProperty("argc")).intValue();
                    vals=new String[argc];
                    for(int j=0;j<argc;j++) {
                        String tag=xmlIn.parseTag(tagLevel);
                        vals[j]=xmlIn.parseString(true);
                        xmlIn.decodeEnd(tag,tagLevel);
                    }
                }
                xmlIn.decodeEnd(fnc,--tagLevel);
                fnc=xmlIn.parseTag(tagLevel++);
            }

            if(fnc.equals("remoteRef")) {
                remoteRef=xmlIn.parseString(true);
                xmlIn.decodeEnd(fnc,--tagLevel);
                fnc=xmlIn.parseTag(tagLevel++);
            }

			int index=lookup(fnc+"."+cls);
            bosContext cntx_obj = null;
            // major number selects the target class, minor number the function
			switch(major[index]) {
                case 195 : {
                bosBaseObject obj = null;
                if(remoteRef!=null)
                    obj=(bosBaseObject)clientHandleTable.get(remoteRef);
                else {
                    bosInterface inter=session.getInterface();
                		switch(vals.length) { }
                }
                cntx_obj = dispatch_bosBaseObject(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
			case 196 : {
                bosContext obj = null;
                if(remoteRef!=null)
                    obj=(bosContext)clientHandleTable.get(remoteRef);
                else {
						bosInterface inter=session.getInterface();
                		switch(vals.length) {
                        case 2: obj = inter.allocExternalContext(session,session.getSessionId(),session.getOriginTrace()?StackTrace.get():""); break;
                        case 6: obj = inter.allocContext(session,vals[0],vals[1],vals[2],vals[3],vals[4],vals[5]); break;
                		}
                }
                cntx_obj = dispatch_bosContext(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 197 : {
                bosMQLCommand obj = session.getInterface().allocMQLCommand(session);
                cntx_obj = dispatch_bosMQLCommand(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 198 : {
                bosLocation obj = session.getInterface().allocLocation(session);
                cntx_obj = dispatch_bosLocation(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 199 : {
                bosVersion obj = session.getInterface().allocVersion(session);
                cntx_obj = dispatch_bosVersion(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 200 : {
                bosActivity obj = null;
                if(remoteRef!=null) obj=(bosActivity)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					obj = inter.allocActivity(session,vals[0],vals[1],vals[2],vals[3],vals[4]);
                }
                cntx_obj = dispatch_bosActivity(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 202 : {
                bosAssociation obj = session.getInterface().allocAssociation(session);
                cntx_obj = dispatch_bosAssociation(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 204 : {
                bosAttributeType obj = session.getInterface().allocAttributeType(session);
                cntx_obj = dispatch_bosAttributeType(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 208 : {
                bosDimension obj = session.getInterface().allocDimension(session);
                cntx_obj = dispatch_bosDimension(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 209 : {
                bosBusinessObject obj = session.getInterface().allocBusinessObject(session);
                cntx_obj = dispatch_bosBusinessObject(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 210 : {
                bosBusinessObjectFile obj = null;
                if(remoteRef!=null) obj=(bosBusinessObjectFile)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					obj = inter.allocBusinessObjectFile(session,vals[0]);
                }
                cntx_obj = dispatch_bosBusinessObjectFile(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 212 : {
                bosBusinessType obj = session.getInterface().allocBusinessType(session);
                cntx_obj = dispatch_bosBusinessType(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 213 : {
                bosBusinessInterface obj = session.getInterface().allocBusinessInterface(session);
                cntx_obj = dispatch_bosBusinessInterface(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 215 : {
                bosCue obj = session.getInterface().allocCue(session);
                cntx_obj = dispatch_bosCue(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 217 : {
                bosFilter obj = session.getInterface().allocFilter(session);
                cntx_obj = dispatch_bosFilter(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 218 : {
                bosForm obj = null;
                if(remoteRef!=null) obj=(bosForm)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					obj = inter.allocForm(session,vals[0]);
                }
                cntx_obj = dispatch_bosForm(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 220 : {
                bosFormat obj = session.getInterface().allocFormat(session);
                cntx_obj = dispatch_bosFormat(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 222 : {
                bosGroup obj = session.getInterface().allocGroup(session);
                cntx_obj = dispatch_bosGroup(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 223 : {
                bosIconMail obj = null;
                if(remoteRef!=null) obj=(bosIconMail)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
 					switch(vals.length) {
                    case 0: obj = inter.allocIconMail(session); break;
					case 2: obj = inter.allocIconMailWithNumber(session,Integer.valueOf(vals[0]).intValue(),vals[1]); break;
                    }
                }
                cntx_obj = dispatch_bosIconMail(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
              case 225 : {
                bosLattice obj = session.getInterface().allocLattice(session);
                cntx_obj = dispatch_bosLattice(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 227 : {
                bosLicense obj = session.getInterface().allocLicense(session);
                cntx_obj = dispatch_bosLicense(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 229 : {
                bosLicenseMonitor obj = session.getInterface().allocLicenseMonitor(session);
                cntx_obj = dispatch_bosLicenseMonitor(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 231 : {
                bosPerson obj = session.getInterface().allocPerson(session);
                cntx_obj = dispatch_bosPerson(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 233 : {
                bosPolicy obj = session.getInterface().allocPolicy(session);
                cntx_obj = dispatch_bosPolicy(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 234 : {
                bosProgram obj = null;
                if(remoteRef!=null) obj=(bosProgram)clientHandleTable.get(remoteRef);
                else {
                    bosInterface inter=session.getInterface();
                    switch(vals.length) {
                    case 1: obj = inter.allocProgram(session,vals[0]); break;
					case 4: obj = inter.allocProgramBO(session,vals[0], vals[1],vals[2], vals[3]); break;
					case 6: obj = inter.allocProgramBORel(session,vals[0], vals[1],vals[2],vals[3], vals[4],vals[5]); break;
                    }
                }
                cntx_obj = dispatch_bosProgram(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 239 : {
                bosQuery obj = session.getInterface().allocQuery(session);
                cntx_obj = dispatch_bosQuery(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 240 : {
                bosQueryIterator obj = null;
                if(remoteRef!=null) obj=(bosQueryIterator)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					obj = inter.allocQueryIterator(session,Short.valueOf(vals[0]).shortValue());
                }
                cntx_obj = dispatch_bosQueryIterator(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 241 : {
                bosRelationshipQueryIterator obj = null;
                if(remoteRef!=null) obj=(bosRelationshipQueryIterator)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					obj = inter.allocRelationshipQueryIterator(session,Short.valueOf(vals[0]).shortValue());
                }
                cntx_obj = dispatch_bosRelationshipQueryIterator(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
              case 243 : {
                bosExpandIterator obj = null;
                if(remoteRef!=null) obj=(bosExpandIterator)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					obj = inter.allocExpandIterator(session,Short.valueOf(vals[0]).shortValue());
                }
                cntx_obj = dispatch_bosExpandIterator(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 247 : {
                bosRelationship obj = session.getInterface().allocRelationship(session);
                cntx_obj = dispatch_bosRelationship(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 249 : {
                bosRelationshipType obj = session.getInterface().allocRelationshipType(session);
                cntx_obj = dispatch_bosRelationshipType(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 251 : {
                bosReport obj = session.getInterface().allocReport(session);
                cntx_obj = dispatch_bosReport(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 253 : {
                bosRole obj = session.getInterface().allocRole(session);
                cntx_obj = dispatch_bosRole(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 254 : {
                bosSet obj = session.getInterface().allocSet(session);
                cntx_obj = dispatch_bosSet(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 256 : {
                bosStore obj = session.getInterface().allocStore(session);
                cntx_obj = dispatch_bosStore(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 257 : {
                bosStructure obj = session.getInterface().allocStructure(session);
                cntx_obj = dispatch_bosStructure(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 259 : {
                bosTable obj = session.getInterface().allocTable(session);
                cntx_obj = dispatch_bosTable(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 261 : {
                bosTip obj = session.getInterface().allocTip(session);
                cntx_obj = dispatch_bosTip(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 263 : {
                bosToolSet obj = session.getInterface().allocToolSet(session);
                cntx_obj = dispatch_bosToolSet(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
              case 264 : {
                bosView obj = null;
                if(remoteRef!=null) obj=(bosView)clientHandleTable.get(remoteRef);
                else {
					bosInterface inter=session.getInterface();
					switch(vals.length) {
					case 0: obj = inter.allocDefaultView(session); break;
                    case 2: obj = inter.allocView(session,vals[0],vals[1]); break;
                    }
                }
                cntx_obj = dispatch_bosView(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
                if(remoteRef==null)
                    xmlIn.encodeString("remoteRef",1,getRefFromObject(clientHandleTable,obj));
              } break;
            case 269 : {
                bosExpression obj = session.getInterface().allocExpression(session);
                cntx_obj = dispatch_bosExpression(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 284 : {
                bosWebReport obj = session.getInterface().allocWebReport(session);
                cntx_obj = dispatch_bosWebReport(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 286 : {
                bosResourceObject obj = session.getInterface().allocResourceObject(session);
                cntx_obj = dispatch_bosResourceObject(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 288 : {
                bosPageObject obj = session.getInterface().allocPageObject(session);
                cntx_obj = dispatch_bosPageObject(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 290 : {
                bosTransport obj = session.getInterface().allocTransport(session);
                cntx_obj = dispatch_bosTransport(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
            case 291 : {
                bosInterface obj = session.getInterface();
                cntx_obj = dispatch_bosInterface(session,bw,bos,clientHandleTable,xmlIn,obj,minor[index],fnc,cls,tagLevel);
              } break;
}
            xmlIn.encodeEnd(cls,0);
            return cntx_obj;
        }

        private static bosContext dispatch_bosBaseObject(MatrixSession session,
                                                      BufferedWriter bw,
                                                      ByteArrayOutputStream bos,
                                                      Hashtable clientHandleTable,
                                                      MatrixXMLSerializable xmlIn,
                                                      bosBaseObject obj,  // owning instance
                                                      int minor,          // function's minor number
                                                      String fnc,         // function name
                                                      String cls,         // class name
                                                      int tagLevel)       // nesting level
             throws Exception
        {
            bosContext cntx_obj = null;
            String stackTrace = "";
			switch(minor) {
			case 0: { // set_name
   				String name=xmlIn.decodeString("name",tagLevel);
			stackTrace = xmlIn.decodeString("stackTrace",tagLevel);
           if(stackTrace!="") {
                if(session!=null) {session.setXML(true); session.setXMLStackTrace(stackTrace);}
                obj.setXML(true);
                obj.setXMLStackTrace(stackTrace);
            }
 				obj.set_name(name);
            if(session!=null) {session.setXML(false); session.setXMLStackTrace("");}
            if(stackTrace!="") obj.setXML(false);

				xmlIn.reset(bw,bos);
				xmlIn.encodeStart(cls,null,0);
			} break;
			case 1: { // get_name
			stackTrace = xmlIn.decodeString("stackTrace",tagLevel);
           if(stackTrace!="") {
                if(session!=null) {session.setXML(true); session.setXMLStackTrace(stackTrace);}
                obj.setXML(true);
                obj.setXMLStackTrace(stackTrace);
            }
				String name=obj.get_name();
	        if(session!=null) {session.setXML(false); session.setXMLStackTrace("");}
            if(stackTrace!="") obj.setXML(false);

				xmlIn.reset(bw,bos);
				xmlIn.encodeStart(cls,null,0);
            	xmlIn.encodeString("name",1,name);
			} break;
			case 2: { // set_description
   				String description=xmlIn.decodeString("description",tagLevel);
			stackTrace = xmlIn.decodeString("stackTrace",tagLevel);
           if(stackTrace!="") {
                if(session!=null) {session.setXML(true); session.setXMLStackTrace(stackTrace);}
                obj.setXML(true);
                obj.setXMLStackTrace(stackTrace);
            }
 				obj.set_description(description);
            if(session!=null) {session.setXML(false); session.setXMLStackTrace("");}
            if(stackTrace!="") obj.setXML(false);

				xmlIn.reset(bw,bos);
				xmlIn.encodeStart(cls,null,0);
			} break;
			case 3: { // get_description
			stackTrace = xmlIn.decodeString("stackTrace",tagLevel);
           if(stackTrace!="") {
                if(session!=null) {session.setXML(true); session.setXMLStackTrace(stackTrace);}
                obj.setXML(true);
                obj.setXMLStackTrace(stackTrace);
            }
				String description=obj.get_description();
	        if(session!=null) {session.setXML(false); session.setXMLStackTrace("");}
            if(stackTrace!="") obj.setXML(false);

				xmlIn.reset(bw,bos);
				xmlIn.encodeStart(cls,null,0);
            	xmlIn.encodeString("description",1,description);
			} break;
			case 4: { // set_icon
   				byte[] icon=xmlIn.decodeByteArray("icon",tagLevel);
			stackTrace = xmlIn.decodeString("stackTrace",tagLevel);
           if(stackTrace!="") {
                if(session!=null) {session.setXML(true); session.setXMLStackTrace(stackTrace);}
                obj.setXML(true);
                obj.setXMLStackTrace(stackTrace);
            }
 				obj.set_icon(icon);
            if(session!=null) {session.setXML(false); session.setXMLStackTrace("");}
            if(stackTrace!="") obj.setXML(false);

				xmlIn.reset(bw,bos);
				xmlIn.encodeStart(cls,null,0);
			} break;
			case 5: { // get_icon
			stackTrace = xmlIn.decodeString("stackTrace",tagLevel);
           if(stackTrace!="") {
                if(session!=null) {session.setXML(true); session.setXMLStackTrace(stackTrace);}
                obj.setXML(true);
                obj.setXMLStackTrace(stackTrace);
            }
				byte[] icon=obj.get_icon();
	        if(session!=null) {session.setXML(false); session.setXMLStackTrace("");}
            if(stackTrace!="") obj.setXML(false);

				xmlIn.reset(bw,bos);
				xmlIn.encodeStart(cls,null,0);
            	xmlIn.encodeByteArray("icon",1,icon);
			} break;
			}
            return cntx_obj;
        }
}
