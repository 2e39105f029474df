package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosRoleAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 * Client-side proxy for roles. Each call writes a request under a bosRole tag holding one tag
 * named for the operation, then reads the reply under a bosRole tag after reset.
 */
public class bosRoleImpl extends bosErrorObjectImpl implements bosRole {
 /**
  * Ignored while no session is stored in ms.
  */
 public void setStackTrace(String stack) throws Exception {
  if (ms != null)
   ms.setStackTrace(stack);
 }
 /**
  * Only the first non-null session is kept. After that, the session argument has no effect.
  */
 public void setStackTrace(MatrixSession session, String stack) throws Exception {
  if (ms == null)
    ms = session;
  if (ms != null)
    ms.setStackTrace(stack);
 }
 /**
  * Returns an empty string, not null, when no session is stored.
  */
 public String getStackTrace() throws Exception {
  if (ms == null) return "";
  return ms.getStackTrace();
 }
 /**
  * False when no session is stored.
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
 public bosRoleImpl() throws Exception {}
 
//Constant for our class and interface
private final String cls="bosRole";
 
//---------------------------------------------------------------------------- 
//open 
//---------------------------------------------------------------------------- 

public bosRoleAttrbSt open(MatrixSession ms, final String n, final boolean showHidden) throws Exception {
 // One serializer serves as the request writer and then, after reset, as the reply reader.
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 bosRoleAttrbSt retval = null;
 // Level 0 is the class tag, level 1 the method tag and level 2 the parameters. Each increment on
 // open is matched by a decrement on close.
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("open",null,indentLevel++);
 inter.encodeString("name",indentLevel,n);
 // showHidden is sent as a boolean element after the name.
 inter.encodeBoolean("showHidden",indentLevel,showHidden);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("open",indentLevel);
 // Both tags are closed, so the level is back to 0 before the reply is read.
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 // Must come before any decode, because it switches the serializer from writing to reading.
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = new bosRoleAttrbSt(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//update 
//---------------------------------------------------------------------------- 

public void update(MatrixSession ms, final String name, bosRoleAttrbSt att) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("update",null,indentLevel++);
 inter.encodeString("name",indentLevel,name);
 // The attribute structure writes itself under "att" at level 2, after the role name. It must not
 // be null.
 att.encode(inter,"att",indentLevel);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("update",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 // Even with no return value, reading the bosRole tags raises an exception if the reply is
 // malformed.
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return ;
 
} 
//---------------------------------------------------------------------------- 
//remove 
//---------------------------------------------------------------------------- 

public void Remove(MatrixSession ms, final String name) throws Exception {
 // The public method is Remove, but the operation tag sent is lowercase "remove".
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("remove",null,indentLevel++);
 inter.encodeString("name",indentLevel,name);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("remove",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return ;
 
} 
//---------------------------------------------------------------------------- 
//rename 
//---------------------------------------------------------------------------- 

public void rename(MatrixSession ms, final String name, final String newname) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("rename",null,indentLevel++);
 // The current name is sent first and newname second. Swapping these would rename in the opposite
 // direction.
 inter.encodeString("name",indentLevel,name);
 inter.encodeString("newname",indentLevel,newname);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("rename",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //nothing returned

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return ;
 
} 
//---------------------------------------------------------------------------- 
//list 
//---------------------------------------------------------------------------- 

public bosStringSt[] list(MatrixSession ms, final boolean showHidden) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 bosStringSt[] retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("list",null,indentLevel++);
 // The same request shape as listTopLevel except for the operation tag name.
 inter.encodeBoolean("showHidden",indentLevel,showHidden);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("list",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = bosArrays.bosStringStArray(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//listTopLevel 
//---------------------------------------------------------------------------- 

public bosStringSt[] listTopLevel(MatrixSession ms, final boolean showHidden) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 bosStringSt[] retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("listTopLevel",null,indentLevel++);
 // Only the operation tag differs from list. The reply is decoded as the same string array.
 inter.encodeBoolean("showHidden",indentLevel,showHidden);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("listTopLevel",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = bosArrays.bosStringStArray(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//getRoleViews 
//---------------------------------------------------------------------------- 

public bosStringSt[] getRoleViews(MatrixSession ms, final String name) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 bosStringSt[] retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getRoleViews",null,indentLevel++);
 // Sends only the role name. The reply is a string array.
 inter.encodeString("name",indentLevel,name);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getRoleViews",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = bosArrays.bosStringStArray(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//getAssignments 
//---------------------------------------------------------------------------- 

public bosAssignmentSt[] getAssignments(MatrixSession ms, final String name, final boolean showHidden) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // The elements of this array are decoded by bosArrays.bosAssignmentStArray from "returnVal".
 bosAssignmentSt[] retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getAssignments",null,indentLevel++);
 inter.encodeString("name",indentLevel,name);
 inter.encodeBoolean("showHidden",indentLevel,showHidden);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getAssignments",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = bosArrays.bosAssignmentStArray(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//getDefaultVisuals 
//---------------------------------------------------------------------------- 

public bosAllVisualsSt getDefaultVisuals(MatrixSession ms, final String name, final boolean showHidden) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // The visuals structure is built directly from the "returnVal" element at level 1.
 bosAllVisualsSt retval = null;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("getDefaultVisuals",null,indentLevel++);
 inter.encodeString("name",indentLevel,name);
 inter.encodeBoolean("showHidden",indentLevel,showHidden);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("getDefaultVisuals",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = new bosAllVisualsSt(inter,"returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 
//---------------------------------------------------------------------------- 
//hasChildren 
//---------------------------------------------------------------------------- 

public boolean hasChildren(MatrixSession ms, final String name) throws Exception {
 MatrixXMLSerializable  inter = new MatrixXMLSerializable(ms);
 // The default false is replaced by the decoded "returnVal". A decode failure throws instead of
 // returning false.
 boolean retval = false;
 int indentLevel=0;
 //overall class tag
 inter.encodeStart("bosRole",null,indentLevel++);
 
 //tag for the input parameters
 inter.encodeStart("hasChildren",null,indentLevel++);
 inter.encodeString("name",indentLevel,name);
 //reporting properties
 inter.encodeString("stackTrace",indentLevel,ms.getOriginTrace()?StackTrace.get():"");
 
 //ending of the parameters and method
 indentLevel--;inter.encodeEnd("hasChildren",indentLevel);
 indentLevel--;inter.encodeEnd("bosRole",indentLevel);
 
 inter.reset();

 //decode starting tags
 inter.decodeStart("bosRole",indentLevel++);
 
 //get return value
 retval = inter.decodeBoolean("returnVal",indentLevel);

 //decode final tag
 indentLevel--;inter.decodeEnd("bosRole",indentLevel);
 return retval;
 
} 

    /**
     * Uses the same request shape as getAssignments but calls the server method
     * "getPGSCAssignments".
     */
    public bosAssignmentSt[] getPGSCAssignments(MatrixSession ms, String name, boolean showHidden)
                                                throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("getPGSCAssignments", null, i++);
                         ds.encodeString  ("name",       i, name);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("getPGSCAssignments", i);
        i--;
        ds.encodeEnd("bosRole", i);
        ds.reset();
        ds.decodeStart("bosRole", i++);
               bosAssignmentSt[] returnValObj = bosArrays.bosAssignmentStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }
}
