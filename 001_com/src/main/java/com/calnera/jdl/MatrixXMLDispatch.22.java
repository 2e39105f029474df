package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Holds the static XML dispatch routines; each one decodes arguments from the serializer, calls
 * the operation and encodes the reply through the same writer and buffer.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{

    // Routes XML-encoded requests for bosExpression operations (open, update, create, remove,
    // rename, copy, list) to the matching call on the target object and writes the result back as XML.
    private static bosContext dispatch_bosExpression(MatrixSession pContext,BufferedWriter writer,ByteArrayOutputStream baos,Hashtable m,MatrixXMLSerializable xml,bosExpression obj,int minor,String fnc,String cls,int level) throws Exception{          
              // Nothing in this method assigns cntx_obj, so it always returns null whatever minor
              // is.
              bosContext cntx_obj = null;
                        String info="";

                        // minor selects the operation: 0 open, 1 update, 2 Create, 3 Remove, 4
                        // rename, 5 createCopy, 6 list. Any other value decodes nothing, writes no
                        // reply and returns null.
                        switch(minor){
                        case 0: 
                         {
                          String cntx_name;
                          bosExpressionSt obj_retval;

                          cntx_name = (xml.decodeString("name", level));
                         // In every case the stackTrace field is read after the operation's own
                         // arguments. When it is non-empty, the session (if one was given) and the
                         // target object both carry that trace in XML mode for the duration of the
                         // call.
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          // An exception from the call leaves this method before the reply is
                          // started, so nothing is encoded for a failed request.
                          obj_retval = obj.open(pContext, cntx_name);

                          // After a normal return the session is taken out of XML mode and its
                          // trace cleared, even when no trace was supplied. The object is switched
                          // back only if it was switched on above.
                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          // The reply is begun only once the call has returned. The result sits at
                          // level 1 under the class start element.
                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                          obj_retval.encode(xml,"returnVal",1);
                         }
                         break; 
                        case 1: 
                         {

                          String cntx_name;
                          String cntx_value;
                          String cntx_description;

                          cntx_name = (xml.decodeString("name", level));
                          cntx_value = (xml.decodeString("value", level));
                          cntx_description = (xml.decodeString("description", level));
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          obj.update(pContext, cntx_name, cntx_value, cntx_description);

                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          // update, Create, Remove, rename and createCopy return nothing, so their
                          // reply is the class start element alone.
                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                         }
                         break; 
                        case 2: 
                         {
                          String cntx_name;

                          cntx_name = (xml.decodeString("name", level));
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          obj.Create(pContext, cntx_name);

                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                         }
                         break; 
                        case 3: 
                         {
                          String cntx_name;

                          cntx_name = (xml.decodeString("name", level));
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          obj.Remove(pContext, cntx_name);

                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                         }
                         break; 
                        case 4: 
                         {
                          String cntx_name;
                          String cntx_newname;

                          cntx_name = (xml.decodeString("name", level));
                          cntx_newname = (xml.decodeString("newname", level));
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          obj.rename(pContext, cntx_name, cntx_newname);

                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                         }
                         break; 
                        case 5: 
                         {
                          String cntx_name;
                          String cntx_newname;

                          cntx_name = (xml.decodeString("name", level));
                          cntx_newname = (xml.decodeString("newname", level));
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          obj.createCopy(pContext, cntx_name, cntx_newname);

                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                         }
                         break; 
                        case 6: 
                         {
                          boolean cntx_showHidden;
                          bosStringSt[]  cntx_namePattern;
                          bosExpressionNameSt[] obj_retval;

                          cntx_showHidden = (xml.decodeBoolean("showHidden", level));
                          // namePattern is decoded as an array of bosStringSt at the same level as
                          // the scalar showHidden argument.
                          cntx_namePattern = bosArrays.bosStringStArray(xml,"namePattern", level);
                         if ((info = xml.decodeString("stackTrace", level))!="")
                          { 
                           if (pContext!=null){
                            pContext.setXML(true);
                            pContext.setXMLStackTrace(info);
                           }
                           obj.setXML(true);
                           obj.setXMLStackTrace(info);
                          }

                          obj_retval = obj.list(pContext, cntx_showHidden, cntx_namePattern);

                          if (pContext!=null){
                           pContext.setXML(false);
                           pContext.setXMLStackTrace("");
                          }
                         if(info!="")
                         {
                          obj.setXML(false);
                          } 


                          xml.reset(writer,baos);
                          xml.encodeStart(cls,null,0); 
                          // The name array goes under "returnVal" at level 1, the same slot that
                          // open uses for its single result.
                          bosArrays.bosExpressionNameStArray(xml,"returnVal",1,obj_retval);
                         }
                         break;
                        }
                        return cntx_obj;
                }  

}
