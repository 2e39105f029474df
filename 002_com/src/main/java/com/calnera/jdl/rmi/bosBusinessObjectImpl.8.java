package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessMaskSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;
import com.calnera.jdl.bosVcModuleBranchInfoSt;
import com.calnera.jdl.bosVcModuleHrefInfoSt;
import com.calnera.jdl.bosVcModuleInfoSt;
import com.calnera.jdl.bosVcModuleVersionInfoSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client-side stub for bosBusinessObject. Each method packs its arguments into a
 * MatrixSerializable, sends it through kernel.doStatelessDispatch under the name
 * "<method>.bosBusinessObject", and decodes the reply into the declared return type. All methods
 * follow the same pattern, so a change to one usually belongs in all of them.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{
    public bosAccessMaskSt getAccessMask(MatrixSession ms, java.lang.String name, java.lang.String relPath, java.lang.String actionData) throws Exception
        {
        // The session is stored on the object before anything else, so any later call that relies
        // on this.ms sees the session of the most recent call. Calls on one instance from
        // different sessions overwrite each other.
        this.ms=ms;
bosAccessMaskSt obj = null;
String mXMLStackTrace = "";
// The stack trace sent with the call is chosen once, before the request is built. An XML trace
// wins when XML is enabled and the trace is non-empty. Otherwise the current Java stack is
// captured only when origin tracing is on, and an empty string is used when it is off.
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
// An empty XML trace counts as having none, so the code falls back to the same origin-trace rule
// as the non-XML branch.
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // The encode order and types must match what the server reads for
    // "getAccessMask.bosBusinessObject": name, relPath, then actionData as strings. Reordering
    // them or adding a field here without the same change on the server shifts every later value.
    request.encodeString(name);
        request.encodeString(relPath);
        request.encodeString(actionData);
        // Two transports share one request object. Without JNI, the dispatch returns the reply and
        // reset(reply) loads it into the request so it can be decoded. With JNI, the call is made
        // with false and reset() with no argument rewinds the same object. In both cases the
        // decode must come after the reset, or it would read the encoded arguments instead of the
        // reply.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessMask.bosBusinessObject",request.scan(),true));obj=new bosAccessMaskSt(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessMask.bosBusinessObject",request.scan(),false);request.reset();obj=new bosAccessMaskSt(request);}
    }
catch (Exception e) {
// The trace is cleared before rethrowing, so a failed call does not leave its trace attached to
// the next call on this object. It is cleared only when origin tracing is on, which matches the
// case where a Java stack may have been set. An XML trace set while origin tracing is off stays in
// place.
if (getOriginTrace()) {
    setStackTrace("");
    }
    // The original exception is rethrown unchanged, and obj is never returned on failure.
    throw e;
    }
// Same clearing on the success path, so the trace covers exactly one dispatch.
if (getOriginTrace()) {
    setStackTrace("");
    }
    // What the reply decodes to on an empty result depends on bosAccessMaskSt, not on this method.
    return obj;
    }
    public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(MatrixSession ms, java.lang.String fileName, short branchId) throws Exception
        {
        this.ms=ms;
bosVcFileBranchVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(fileName);
        // branchId is encoded as a short and must stay a short, because the server reads a
        // fixed-width value at this position.
        request.encodeShort(branchId);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileBranchVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileBranchVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileBranchVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileBranchVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(MatrixSession ms, java.lang.String fileName, short versionId) throws Exception
        {
        this.ms=ms;
bosVcFileVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(fileName);
        // Arguments are encoded as fileName then versionId, in that order.
        request.encodeShort(versionId);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcFileVersionInfoSt[] getVcFolderFileInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String selectStr, java.lang.String fieldStr) throws Exception
        {
        this.ms=ms;
bosVcFileVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(relPath);
        // The mixed types must keep their exact widths: relPath, fileType as a short, fileFlags as
        // an int, selectStr, then fieldStr. Passing an int where the server expects a short
        // misaligns everything after it.
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(selectStr);
        request.encodeString(fieldStr);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderFileInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderFileInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileBranchVersionInfoSt obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // This is the same layout as getVcFolderFileInfo but without fieldStr. The reply is a single
    // record rather than an array.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(selectStr);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileBranchVersionInfo.bosBusinessObject",request.scan(),true));obj=new bosVcFileBranchVersionInfoSt(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileBranchVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=new bosVcFileBranchVersionInfoSt(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String relativePathStr, java.lang.String action, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileBranchVersionInfoSt obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // This is the folder form of getVcFileBranchVersionInfo. relativePathStr and action are placed
    // between fileFlags and selectStr, not appended at the end.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(relativePathStr);
        request.encodeString(action);
        request.encodeString(selectStr);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderBranchVersionInfo.bosBusinessObject",request.scan(),true));obj=new bosVcFileBranchVersionInfoSt(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderBranchVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=new bosVcFileBranchVersionInfoSt(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileSubBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // This has the same argument layout as getVcFileBranchVersionInfo, but the reply is decoded as
    // an array of sub-branch records.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(selectStr);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileSubBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileSubBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String relativePathStr, java.lang.String action, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileSubBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // This has the same argument layout as getVcFolderBranchVersionInfo. Only the dispatch name
    // and the array decoder differ.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(relativePathStr);
        request.encodeString(action);
        request.encodeString(selectStr);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderSubBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderSubBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcModuleInfoSt[] getModuleInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // The three module queries share this layout: numComponent as an int, stringDepth, relPath,
    // includeFiles as a boolean, then relFilenamePattern. Each differs only in its dispatch name
    // and decoder.
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession ms, int numHref, java.lang.String stringDepth, java.lang.String relPath, java.lang.String relFilenamePattern, boolean globalHref) throws Exception
        {
        this.ms=ms;
bosVcModuleHrefInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // Unlike the other module queries, relFilenamePattern comes before the boolean here, and the
    // boolean is globalHref. The order must match the server, not the sibling methods.
    request.encodeInteger(numHref);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeString(relFilenamePattern);
        request.encodeBoolean(globalHref);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleHrefInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleHrefInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleHrefInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleHrefInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    public java.lang.String[] getAsynchronousStatus(MatrixSession ms, java.lang.String token, int timeout) throws Exception
        {
        this.ms=ms;
String[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // timeout is sent to the server as an int. This stub never waits on it and applies no limit of
    // its own on the client side.
    request.encodeString(token);
        request.encodeInteger(timeout);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAsynchronousStatus.bosBusinessObject",request.scan(),true));obj=bosArrays.bosStringArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAsynchronousStatus.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosStringArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
}
