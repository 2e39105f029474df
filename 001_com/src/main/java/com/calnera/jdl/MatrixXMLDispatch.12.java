package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class MatrixXMLDispatch extends MatrixDispatch {

  /* ------- bosIconMail ------- */
  // Decodes the arguments of the selected mail operation, runs it on the object while
  // passing on any XML stack trace, and writes the result document.
  private static bosContext dispatch_bosIconMail(MatrixSession session,
                                          BufferedWriter bufStream, 
                                            ByteArrayOutputStream bos,
                                            Hashtable tl,
                                            MatrixXMLSerializable xmlobj,
                                            bosIconMail obj,
                                            int minor,
                                            String fnc,
                                            String cls,
                                            int tagLevel)
                                            throws Exception {
    // cntx_obj is never assigned, so every path through this method returns null. The reply is
    // written only through xmlobj, which each case resets onto bufStream and bos.
    bosContext cntx_obj = null;
    String xml_soap_stackTrace = "";
 // Each minor value selects one bosIconMail operation. Minors 0-13 (except 2) read a property and
 // reply under its own name, and minor 2 writes status. Minors 14-28 call methods and reply under
 // "returnVal" or with only the root element. Changing a case number changes which operation an
 // incoming minor value runs.
 switch(minor) {
          
              // Minor 0 reads the number property. Every case follows the same order: decode
              // arguments, decode the stack trace, switch trace mode on, run the call, switch
              // trace mode off, then write the reply.
              case 0:
                        {
                                // The trace is decoded at the request's own tagLevel, after any
                                // call arguments. The cases that take arguments keep this
                                // arguments-first order.
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                // Trace mode is switched on only when this test passes. The
                                // clean-up for obj further down repeats the same test, so obj's
                                // XML flag is changed only in requests that reached this branch.
                                if(xml_soap_stackTrace != "") {
                                  // session may be null, and then only obj carries the trace for
                                  // this call.
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  // obj gets the trace as well as the session, so it still
                                  // receives the trace when there is no session.
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                int outarg0 = obj.get_number();
                                // Session trace state is cleared whether or not it was set above,
                                // so every case that returns normally leaves the session with XML
                                // off and an empty trace. Nothing in this method catches, so a
                                // call that throws leaves before this step.
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                // obj's flag is cleared under the same test that set it, and its
                                // trace string is left as it was. When this request brought no
                                // trace, obj's flag is not touched, even if it was set to true
                                // before this call.
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                // The reply is started only after the operation has returned, so
                                // an exception from the call leaves before any result document
                                // begins. The root goes at level 0 under cls, and every value
                                // below it is written at level 1.
                                xmlobj.encodeStart(cls, null, 0);

                              // A property result is written under the property name rather than
                              // "returnVal", here as an int.
                              xmlobj.encodeInteger("number", 1, outarg0);
                              break; 
                        }  
              // Minor 1 reads the server property and writes it as a string under "server".
              case 1:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                java.lang.String outarg0 = obj.get_server();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeString("server", 1, outarg0);
                              break; 
                        }  
              case 2:
                        {

                                // Minor 2 sets status. The short argument is decoded before the
                                // trace and passed to set_status unchanged. The reply holds only
                                // its root element.
                                short status = xmlobj.decodeShort("status", tagLevel);
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                obj.set_status(status);
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                break; 
                        }
              // Minor 3 reads status back as a short under "status", the same element name minor 2
              // decodes from.
              case 3:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                short outarg0 = obj.get_status();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeShort("status", 1, outarg0);
                              break; 
                        }  
              // Minor 4 reads the type property, also a short, written under "type".
              case 4:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                short outarg0 = obj.get_type();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeShort("type", 1, outarg0);
                              break; 
                        }  
              // Minor 5 gets date as a String and writes it as a string, with no conversion here.
              case 5:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                java.lang.String outarg0 = obj.get_date();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeString("date", 1, outarg0);
                              break; 
                        }  
              // Minor 6 reads the from property as a string under "from".
              case 6:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                java.lang.String outarg0 = obj.get_from();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeString("from", 1, outarg0);
                              break; 
                        }  
              // Minor 7 reads the to list. bosArrays writes the array under "to" at level 1, and
              // minors 8 and 9 do the same for cc and bcc.
              case 7:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosStringSt[] outarg0 = obj.get_to();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosStringStArray(xmlobj, "to", 1, outarg0);
                              break; 
                        }  
              // Minor 8 reads the cc list, written as a string array under "cc".
              case 8:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosStringSt[] outarg0 = obj.get_cc();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosStringStArray(xmlobj, "cc", 1, outarg0);
                              break; 
                        }  
              // Minor 9 reads the bcc list, written as a string array under "bcc".
              case 9:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosStringSt[] outarg0 = obj.get_bcc();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosStringStArray(xmlobj, "bcc", 1, outarg0);
                              break; 
                        }  
              // Minor 10 reads the subject property as a string under "subject".
              case 10:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                java.lang.String outarg0 = obj.get_subject();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeString("subject", 1, outarg0);
                              break; 
                        }  
              // Minor 11 reads the message property as a string under "message".
              case 11:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                java.lang.String outarg0 = obj.get_message();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeString("message", 1, outarg0);
                              break; 
                        }  
              // Minor 12 reads hasObjects and writes it as a boolean under "hasObjects".
              case 12:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                boolean outarg0 = obj.get_hasObjects();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeBoolean("hasObjects", 1, outarg0);
                              break; 
                        }  
              // Minor 13 reads the attached objects. The array is written through
              // bosBusinessObjectStArray under "objects".
              case 13:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosBusinessObjectSt[] outarg0 = obj.get_objects();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosBusinessObjectStArray(xmlobj, "objects", 1, outarg0);
                              break; 
                        }  
              // Minor 14 is the first method call. From here on a result is named "returnVal"
              // instead of after a property.
              case 14:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                boolean outarg0 = obj.getMailboxFlag();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeBoolean("returnVal", 1, outarg0);
                              break; 
                        }  
              // Minor 15 fetches mail with no arguments and writes the bosIconMailSt array under
              // "returnVal".
              case 15:
                        {
                              xml_soap_stackTrace=xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosIconMailSt[] outarg0 = obj.getMail();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosIconMailStArray(xmlobj, "returnVal", 1, outarg0);
                              break; 
                        }  
              // Minor 16 decodes the server argument before the trace and passes it to
              // getMailOnServer unchanged. The reply uses the same array encoding as minor 15.
              case 16:
                        {
                                String server = xmlobj.decodeString("server", tagLevel);
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosIconMailSt[] outarg0 = obj.getMailOnServer(server);
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosIconMailStArray(xmlobj, "returnVal", 1, outarg0);
                              break; 
                        }  
              // Minor 17 calls getNewMail with no arguments and uses the same array encoding as
              // minor 15.
              case 17:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosIconMailSt[] outarg0 = obj.getNewMail();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosIconMailStArray(xmlobj, "returnVal", 1, outarg0);
                              break; 
                        }  
              // Minor 18 handles its server argument as minor 16 does, but calls
              // getNewMailOnServer.
              case 18:
                        {
                                String server = xmlobj.decodeString("server", tagLevel);
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosIconMailSt[] outarg0 = obj.getNewMailOnServer(server);
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosIconMailStArray(xmlobj, "returnVal", 1, outarg0);
                              break; 
                        }  
              // Minor 19 calls renumberMail. The reply holds only its root element.
              case 19:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                obj.renumberMail();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              break; 
                        }  
              // Minor 20 lists servers as a string array under "returnVal".
              case 20:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosStringSt[] outarg0 = obj.getServers();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                bosArrays.bosStringStArray(xmlobj, "returnVal", 1, outarg0);
                              break; 
                        }  
              case 21:
                  {

                    // Minor 21 builds a bosActiveVisualsSt from the "visuals" element before the
                    // trace is decoded and passes it to open. The reply holds only its root
                    // element.
                    bosActiveVisualsSt arg00 = new bosActiveVisualsSt(xmlobj, "visuals",tagLevel);

                    xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                    if(xml_soap_stackTrace != "") {
                      if(session != null) {
                        session.setXML(true);
                        session.setXMLStackTrace(xml_soap_stackTrace);
                      }
                      obj.setXML(true);
                      obj.setXMLStackTrace(xml_soap_stackTrace);
                    }
                    //Call operation
                    obj.open(arg00);
                    if(session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if(xml_soap_stackTrace != "")
                      obj.setXML(false);

                    //Create result document
                    xmlobj.reset(bufStream, bos);
                    xmlobj.encodeStart(cls, null, 0);

                    break; 
                  }  
              // Minor 22 calls exists and writes the boolean under "returnVal".
              case 22:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                boolean outarg0 = obj.exists();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              xmlobj.encodeBoolean("returnVal", 1, outarg0);
                              break; 
                        }  
              // Minor 23 calls update with no arguments. The reply holds only its root element.
              case 23:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                obj.update();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              break; 
                        }  
              // Minor 24 calls Remove with no arguments. The reply holds only its root element.
              case 24:
                        {
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                obj.Remove();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                              break; 
                        }  
              case 25:
                        {

                                // Minor 25 decodes subject and then the email flag, both before
                                // the trace, and passes them to send in that order. The reply
                                // holds only its root element.
                                String subject = xmlobj.decodeString("subject", tagLevel);
                                boolean email = xmlobj.decodeBoolean("email", tagLevel);
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                obj.send(subject, email);
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                break; 
                        }
              case 26:
                        {
                                // Minor 26 decodes subject before the trace and passes it to
                                // route. The reply holds only its root element.
                                String subject = xmlobj.decodeString("subject", tagLevel);
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                obj.route(subject);
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null, 0);

                                break; 
                        }
              case 27:
                        {
                                // Minor 27 reads the content structure, which takes no arguments.
                                xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                                if(xml_soap_stackTrace != "") {
                                  if(session != null) {
                                    session.setXML(true);
                                    session.setXMLStackTrace(xml_soap_stackTrace);
                                  }
                                  obj.setXML(true);
                                  obj.setXMLStackTrace(xml_soap_stackTrace);
                                }
                                //Call operation
                                bosIconMailContentSt outarg0 = obj.getContent();
                                if(session != null) {
                                  session.setXML(false);
                                  session.setXMLStackTrace("");
                                }
                                if(xml_soap_stackTrace != "")
                                  obj.setXML(false);
                                //Create result document
                                xmlobj.reset(bufStream, bos);
                                xmlobj.encodeStart(cls, null,0);

                                // The content structure encodes itself under "returnVal" at level
                                // 1, instead of going through bosArrays.
                                outarg0.encode(xmlobj, "returnVal", 1);
                                break;
                        }
              case 28:
                  {

                    // Minor 28 builds a bosIconMailContentSt from the "content" element before the
                    // trace is decoded and passes it to setContent. The reply holds only its root
                    // element.
                    bosIconMailContentSt arg00 = new bosIconMailContentSt(xmlobj, "content",tagLevel);

                    xml_soap_stackTrace = xmlobj.decodeString("stackTrace",tagLevel);
                    if(xml_soap_stackTrace != "") {
                      if(session != null) {
                        session.setXML(true);
                        session.setXMLStackTrace(xml_soap_stackTrace);
                      }
                      obj.setXML(true);
                      obj.setXMLStackTrace(xml_soap_stackTrace);
                    }
                    //Call operation
                    obj.setContent(arg00);
                    if(session != null) {
                      session.setXML(false);
                      session.setXMLStackTrace("");
                    }
                    if(xml_soap_stackTrace != "")
                      obj.setXML(false);
                    //Create result document
                    xmlobj.reset(bufStream, bos);
                    xmlobj.encodeStart(cls, null, 0);

                    break; 
                  }  
     // An unknown minor decodes nothing and leaves session and obj untouched. It never resets
     // xmlobj or starts a reply document, and it returns null like every other path.
     default:
           break;
     }
     return cntx_obj;
  }

}
