package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosResourceObjectAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 * Client-side proxy for resource objects. Each call writes a request under a bosResourceObject tag
 * holding one tag named for the operation, then reads the reply from the same serializer under a
 * bosResourceObject tag.
 */
public class bosResourceObjectImpl extends bosErrorObjectImpl implements bosResourceObject {
 /**
  * Does nothing until a session has been stored in ms, so a trace set before then is dropped
  * without error.
  */
 public void setStackTrace(String stack) throws Exception {
  if (ms != null)
   ms.setStackTrace(stack);
 }
 /**
  * The first non-null session passed in is kept in ms. Later calls reuse that stored session and
  * ignore the argument.
  */
 public void setStackTrace(MatrixSession session, String stack) throws Exception {
  if (ms == null)
    ms = session;
  if (ms != null)
    ms.setStackTrace(stack);
 }
 /**
  * With no stored session this returns an empty string rather than null, so callers can append the
  * result without a null check.
  */
 public String getStackTrace() throws Exception {
  if (ms == null) return "";
  return ms.getStackTrace();
 }
 /**
  * False when no session is stored, so no trace is gathered before a session exists.
  */
 public boolean getOriginTrace() throws Exception {
  if (ms == null) return false;
  return ms.getOriginTrace();
 }
 /**
  * The XML trace accessors are fixed: get returns an empty string or false, and set ignores its
  * argument.
  */
 public String getXMLStackTrace() throws Exception { return ""; }
 public void setXMLStackTrace(String xmlStack) throws Exception { }
 public boolean getXML() throws Exception { return false; }
 public void setXML(boolean set) throws Exception { }
 public bosResourceObjectImpl() throws Exception {}
 
//Constant for our class and interface
private final String cls="bosResourceObject";
 
//---------------------------------------------------------------------------- 
//open 
//---------------------------------------------------------------------------- 

public bosResourceObjectAttrbSt open(MatrixSession ms, final String n, final String lang, final String content) throws Exception {
 // A new serializer per call keeps requests from sharing buffered state. Passing a null ms fails
 // later, at the getOriginTrace call.
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 bosResourceObjectAttrbSt retval = null;
 // The indent level counts open tags: 0 is the class tag and 1 is the method tag. Parameters go at
 // 2, so open/encode and end/decode must stay paired or the level never returns to 0.
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("open",null,indentLevel++);
 // Parameter tag names and their order form the request contract, so renaming "name" or reordering
 // these three changes what is sent.
 inter.encodeString("name",indentLevel,n);
 inter.encodeString("lang",indentLevel,lang);
 inter.encodeString("content",indentLevel,content);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("open",indentLevel);
 // After both end tags the level is back to 0, and the decode below starts again from the class
 // tag at that level.
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 // reset switches the serializer from writing the request to reading the reply. Every decode must
 // come after it.
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //get return value
 retval = new bosResourceObjectAttrbSt(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 // The attribute structure is built straight from the "returnVal" element at level 1. A reply
 // without it fails in that constructor.
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//update 
//---------------------------------------------------------------------------- 

public void update(MatrixSession ms, bosResourceObjectAttrbSt resattr) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("update",null,indentLevel++);
 // The structure writes its own nested tags under "resattr" at the parameter level. It must not be
 // null here.
 resattr.encode(inter,"resattr",indentLevel);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("update",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 // The reply has no return value, but it is still read. Reading the class tags surfaces a
 // malformed reply as an exception before the method returns.
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 // Returning normally means the reply's enclosing tags were read without error.
 return ;
 
} 
//---------------------------------------------------------------------------- 
//list 
//---------------------------------------------------------------------------- 

public bosStringSt[] list(MatrixSession ms) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // Stays null only if the array decode throws. Otherwise it holds whatever bosArrays decodes for
 // "returnVal".
 bosStringSt[] retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("list",null,indentLevel++);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("list",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 // The list request has only the stackTrace parameter, and the reply is read the same way as for
 // the other methods.
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //get return value
 retval = bosArrays.bosStringStArray(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//remove 
//---------------------------------------------------------------------------- 

public void Remove(MatrixSession ms, final String dbName) throws Exception {
 // The public name is capitalised Remove, but the tag sent is "remove". Callers and the wire
 // format use different spellings.
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("remove",null,indentLevel++);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("remove",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return ;
 
} 
//---------------------------------------------------------------------------- 
//getModificationTime 
//---------------------------------------------------------------------------- 

public int getModificationTime(MatrixSession ms, final String dbName) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // The default 0 is replaced by the decoded "returnVal". If decoding throws, the exception
 // propagates and 0 is never returned.
 int retval = 0;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getModificationTime",null,indentLevel++);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getModificationTime",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //get return value
 retval = inter.decodeInteger("returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//getCreationTime 
//---------------------------------------------------------------------------- 

public int getCreationTime(MatrixSession ms, final String dbName) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // Like getModificationTime, but with the operation tag "getCreationTime". The reply is read as an
 // int.
 int retval = 0;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getCreationTime",null,indentLevel++);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getCreationTime",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //get return value
 retval = inter.decodeInteger("returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//getMimeType 
//---------------------------------------------------------------------------- 

public String getMimeType(MatrixSession ms, final String dbName) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // The result comes from decodeString on "returnVal". Null is only the initial value.
 String retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getMimeType",null,indentLevel++);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getMimeType",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //get return value
 retval = inter.decodeString("returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//setMimeType 
//---------------------------------------------------------------------------- 

public void setMimeType(MatrixSession ms, final String mimeType, final String dbName) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("setMimeType",null,indentLevel++);
 // mimeType is encoded before dbName, which is the reverse of the parameter order a reader might
 // expect. This order is what gets sent.
 inter.encodeString("mimeType",indentLevel,mimeType);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("setMimeType",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return ;
 
} 
//---------------------------------------------------------------------------- 
//getResourceObjectData 
//---------------------------------------------------------------------------- 

public byte[] getResourceObjectData(MatrixSession ms, final String dbName) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // Binary content is returned through decodeByteArray from the same XML reply.
 byte[] retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getResourceObjectData",null,indentLevel++);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getResourceObjectData",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //get return value
 retval = inter.decodeByteArray("returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//setResourceObjectData 
//---------------------------------------------------------------------------- 

public void setResourceObjectData(MatrixSession ms, byte[] data, final String dbName) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosResourceObject",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("setResourceObjectData",null,indentLevel++);
 // The raw bytes are handed to encodeByteArray, which turns them into text inside the "data" tag
 // before dbName.
 inter.encodeByteArray("data",indentLevel,data);
 inter.encodeString("dbName",indentLevel,dbName);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("setResourceObjectData",indentLevel);
 indentLevel--;inter.encodeEnd("bosResourceObject",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosResourceObject",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosResourceObject",indentLevel);
 return ;
 
} 
}
