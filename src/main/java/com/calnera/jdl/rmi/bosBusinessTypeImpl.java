/*
 * Acts as the client-side proxy for business type administration. Each public operation encodes
 * its arguments into a MatrixSerializable buffer, sends them through the inherited kernel's
 * doStatelessDispatch under an operation name of the form verb.bosBusinessType, and decodes the
 * reply into its return type. Every operation first stores the caller's session in the inherited
 * ms field, which the stack-trace helpers read, so those helpers act on the session of the most
 * recent call. When that session reports origin tracing, a trace string is recorded on it before
 * dispatch and cleared afterwards, on success and on failure alike. The session's getJNI flag
 * decides how the reply is handed back, and every operation has the same two branches for it.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Class used to describe Businesstypes.
 */

public class bosBusinessTypeImpl
   extends bosErrorObjectImpl implements bosBusinessType{
   
   /**
    * Hands the kernel to the superclass. The operations below call doStatelessDispatch on an
    * inherited kernel field, so that field must be non-null before any of them run.
    */
   public bosBusinessTypeImpl(MatrixKernelRemote k)
      throws RemoteException {
      super(k);
   }
   
   /**
    * Ignores the buffer it is given and returns the literal four-character text "null", not a null
    * reference.
    */
   protected String encodeArgs(MatrixSerializable inter)
      throws Exception {
      return "null";
   }

   /**
    * Also returns the literal text "null" rather than a null reference.
    */
   protected String destructMethod() {
      return "null";
   }

   /**
    * Builds the object without passing any kernel to the superclass.
    */
   public bosBusinessTypeImpl(){
   }
   /**
    * Forwards the trace to the stored session. With no session stored yet it does nothing, so a
    * trace set before the first operation is dropped.
    */
   public void setStackTrace(String trace)
	   throws Exception {
	   if(ms!=null)
	   	   ms.setStackTrace(trace);
   }

   /**
    * Adopts the given session only when none is stored yet, so an existing ms is never replaced
    * here. The trace then goes to whichever session ms holds, which may not be the argument.
    */
   public void setStackTrace(MatrixSession session, String trace)
	   throws Exception, RemoteException {
	   if(ms==null)
		   ms = session;
	   if(ms!=null)
	   	   ms.setStackTrace(trace);
   }

   /**
    * Returns an empty string rather than null when no session is stored.
    */
   public String getStackTrace()
	   throws Exception {
	   if(ms==null)
		   return "";
	   return ms.getStackTrace();
   }

   /**
    * Reads the origin-trace flag from the stored session on every call and defaults to false with
    * no session. The operations call it both before and after dispatch, so if the flag changes
    * during a call, that change decides whether the trace is cleared.
    */
   public boolean getOriginTrace()
	   throws Exception {
	   if(ms==null)
		   return false;
	   return ms.getOriginTrace();
   }

   /* method for getting the stacktrace in xml format */
   public String getXMLStackTrace()
	   throws Exception,RemoteException {
	   // Returns an empty string in this class. The operations only use it when getXML is true.
	   return "";         
   }
   /** method for setting the stacktrace in xml format */
   public void setXMLStackTrace(String trace)
	   throws Exception,RemoteException {
   }

   /* method for getting whether display stacktrace in xml format or not */
   public boolean getXML()
	   throws Exception,RemoteException {
	   // Constant false in this class, and setXML below stores nothing, so the ternary in each
	   // operation picks StackTrace.get().
	   return false;         
   }
   /** method for setting the display type of stacktrace */
   public void setXML(boolean set)
	   throws Exception,RemoteException {
   }
   /** This method opens a businesstype */
   public bosBusinessTypeAttrbSt open(MatrixSession session,String name, String vault)
      throws Exception, RemoteException {
	   // Store the session first, because getOriginTrace and setStackTrace read ms. Without this
	   // step they would act on the session from a previous call, or on none.
	   ms = session;
	   // With origin tracing on, record where the call came from; since getXML is false here this
	   // is StackTrace.get(). Otherwise clear any trace left on the session by an earlier call.
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   // Declared outside the try so it can be returned after it. The catch rethrows
	   // unconditionally, so the compiler treats it as assigned at the return.
	   bosBusinessTypeAttrbSt returnVal;
	   
	   try{
		   // Each call gets a fresh buffer. Name is written first, then vault, and that order is
		   // the argument layout the open operation receives.
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       // Non-JNI sessions pass true and load the dispatch's return value back into the buffer
	       // for decoding. JNI sessions pass false, ignore the return value, and call the
	       // no-argument reset before decoding from the same buffer.
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       // Builds a single attribute structure from the reply. A decoding failure is an
	       // Exception too, so it takes the same catch path as a dispatch failure.
	       returnVal = new bosBusinessTypeAttrbSt(inter);
	   }catch(Exception e){
		   // Clears the trace before rethrowing so a failed call does not leave its origin on the
		   // shared session. The original exception is rethrown unchanged.
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   // The success path clears the trace as well, so a trace is present only for the span of the
	   // dispatch.
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method updates a businesstype */
   public void update(MatrixSession session,String name, bosBusinessTypeAttrbSt att)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       // The attribute structure encodes itself after the name, so the request is the name
	       // followed by whatever att.encode writes. A null att raises a NullPointerException here
	       // before any dispatch, and the catch still clears the trace.
	       att.encode(inter);  
	       // Update decodes no reply. In the non-JNI branch the returned data is loaded into the
	       // buffer and then discarded along with it.
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
   }
   /** This method removes a businesstype */
   public void Remove(MatrixSession session,String name, String vault)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   
	   try{
		   // Encodes name then vault, the same layout as open, but sends it to
		   // remove.bosBusinessType and decodes nothing. Success is signalled only by the absence
		   // of an exception.
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
   }
   /** This method renames a businesstype */
   public void rename(MatrixSession session,String name, String newname, String vault)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   
	   try{
		   // Three strings go out in the order name, newname, vault. For example, arguments A, B,
		   // V send "A","B","V" to rename.bosBusinessType; swapping name and newname here would
		   // change which value lands in each slot.
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(newname); 
	       inter.encodeString(vault); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
   }
   /** This method lists all businesstypes */
   public bosBusinessTypeSt[] list(MatrixSession session,String vault,boolean showHidden )
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosBusinessTypeSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // The request is the vault string followed by the showHidden flag. The reply is read as
		   // an array of business type structures through bosArrays.
		   inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosBusinessTypeStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method lists the top level businesstypes */
   public bosBusinessTypeSt[] listTopLevel(MatrixSession session,String vault,boolean showHidden)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosBusinessTypeSt[] returnVal;
	   try{
		   // Same request layout and array reader as list; only the operation name differs.
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"listTopLevel.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"listTopLevel.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosBusinessTypeStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns the icons of businesstypes */
   public bosIconSt[] getIcons(MatrixSession session,bosStringSt[] types, String vault)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosIconSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // The type names are written first, as an array via bosArrays, followed by the vault
		   // string. This is the only operation here whose request does not begin with a single
		   // string.
		   bosArrays.bosStringStArray(inter ,types); 
	       inter.encodeString(vault); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getIcons.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getIcons.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosIconStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns the possible relationships the businesstypes can have. */
   public bosRelationshipTypeSt[] getRelationshipTypes(MatrixSession session,String name, boolean to,  boolean from, boolean expand, String vault, boolean showHidden)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosRelationshipTypeSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // Six fields are sent in fixed order: name, then the to, from and expand flags, then
		   // vault, then showHidden. Vault sits between flags here, unlike list where it comes
		   // first, so a new argument must be placed to match this layout.
		   inter.encodeString(name); 
	       inter.encodeBoolean(to); 
	       inter.encodeBoolean(from); 
	       inter.encodeBoolean(expand); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getRelationshipTypes.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getRelationshipTypes.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosRelationshipTypeStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns the children */
   public bosBusinessTypeSt[] getChildren(MatrixSession session,String name, String vault, boolean showHidden)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosBusinessTypeSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // Sends name, vault, showHidden. The reply is read as full business type structures,
		   // whereas getParents below returns only strings.
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getChildren.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getChildren.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosBusinessTypeStArray(inter);

	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }

   /** This method returns the parents */
   public bosStringSt[] getParents(MatrixSession session,String name, String vault, boolean showHidden)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosStringSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getParents.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getParents.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       // Uses the string-array reader, so callers get names rather than full business type
	       // structures.
	       returnVal = bosArrays.bosStringStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns true if the businesstype has children */
   public boolean hasChildren(MatrixSession session,String name, String vault)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   boolean returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"hasChildren.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"hasChildren.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       // The reply is a single boolean read straight from the buffer, with no array framing.
	       returnVal = inter.decodeBoolean();
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns true if the businesstype is abstract */ 
   public boolean isAbstract(MatrixSession session,String name, String vault)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   boolean returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault);
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"isAbstract.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"isAbstract.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       // Same request and reply shape as hasChildren; only the operation name differs.
	       returnVal = inter.decodeBoolean();
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns an array of programs belonging to the businesstype */
   public bosProgramSt[] getMethods(MatrixSession session,String name,String vault,boolean showHidden,boolean alsoInherited)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosProgramSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // Four fields are sent: name, vault, showHidden, then alsoInherited. That last flag is
		   // the only layout difference from getAttributes.
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       inter.encodeBoolean(alsoInherited); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getMethods.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getMethods.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosProgramStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns an array of attribute names belonging to the businesstype */
   public bosStringSt[] getAttributes(MatrixSession session,String name, String vault, boolean showHidden)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   
	   bosStringSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getAttributes.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getAttributes.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       // Attribute names come back as strings, read with the same array reader as getParents.
	       returnVal = bosArrays.bosStringStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns an array of policies belonging to the businesstype */
   public bosStringSt[] getPolicies(MatrixSession session,String name, String vault, boolean showHidden)
	      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosStringSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // Same three-field request as getAttributes, sent to a different operation name.
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getPolicies.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getPolicies.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosStringStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }

   /** This method returns an array of policies belonging to the business type
    * applicable for the person associated with the context. */
public bosStringSt[] getPoliciesForPerson(MatrixSession session,String name,String vault,boolean showHidden)
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   
	   bosStringSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // The request layout matches getPolicies exactly and carries no person argument. The
		   // only values here that could identify a person are the session and its id passed to
		   // dispatch.
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getPoliciesForPerson.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getPoliciesForPerson.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosStringStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns an array of forms belonging to the businesstype. */
   public bosFormSt[] getForms(MatrixSession session,String name, String vault, boolean showHidden, boolean nonWeb, boolean web )
      throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosFormSt[] returnVal;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   // Five fields are sent: name, vault, showHidden, nonWeb, web. The two form-kind flags
		   // are encoded independently, so both may be true or both false.
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       inter.encodeBoolean(nonWeb); 
	       inter.encodeBoolean(web); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getForms.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getForms.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
	       returnVal = bosArrays.bosFormStArray(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
   /** This method returns information about the query fields for a business type. */
   public bosFindLikeSt getFindLikeInfo(MatrixSession session,String name, String vault, boolean showHidden)
   throws Exception, RemoteException {
	   ms = session;
	   if(getOriginTrace()){
		   setStackTrace((getXML()==true)?getXMLStackTrace():StackTrace.get());
	   }
	   else
		setStackTrace("");
	   bosFindLikeSt returnVal ;
	   try{
		   MatrixSerializable inter = new MatrixSerializable();
		   inter.encodeString(name); 
	       inter.encodeString(vault); 
	       inter.encodeBoolean(showHidden); 
	       if(!session.getJNI())
	       	inter.reset(
	       		kernel.doStatelessDispatch(session,session.getSessionId(),"getFindLikeInfo.bosBusinessType",inter.scan(),true));
	       else
	       {
	       	kernel.doStatelessDispatch(session,session.getSessionId(),"getFindLikeInfo.bosBusinessType",inter.scan(),false);
	       	inter.reset();
	       }
           // Like open, this builds a single structure from the reply rather than an array.
           returnVal = new bosFindLikeSt(inter);
	   }catch(Exception e){
		   if(getOriginTrace())
			   setStackTrace("");
		   throw e;
	   } 
	   if(getOriginTrace())
		   setStackTrace("");
	   return returnVal;
   }
}
