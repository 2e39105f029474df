package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeAttrbSt;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosProgramSt;

/**
 * Client-side proxy for pathtype operations. Each method sends one request nested in a
 * "bosPathType" element and decodes its reply, with the same framing as the other proxies.
 */
public class bosPathTypeImpl extends bosErrorObjectImpl implements bosPathType 
{
	public bosPathTypeImpl() throws Exception
    {
    }

    /**
     * Root element name for every request and reply. It must match the name the other side
     * expects.
     */
    private final String cls = "bosPathType" ;

    /**
     * Opens this pathtype.
     *
     * @param ms             MatrixSession
     * @param name           the name of the desired pathtype
     * @param showHidden     true to include hidden items
     * @exception Exception   if the operation fails
     **/
    public bosPathTypeAttrbSt open(MatrixSession ms, String name, boolean showHidden)
        throws Exception
    {
        // A fresh serializer for each call, so concurrent calls do not share encode or decode
        // state.
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        // Each indent increment is paired with a decrement before the matching end tag, so indent
        // is 0 again when decoding starts.
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("open", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                // Booleans go as typed elements via encodeBoolean, not as strings.
                serializer.encodeBoolean("showHidden", indent, showHidden);
                // The stack trace is sent only when the session enables origin tracing. Otherwise
                // an empty string is sent, so the element is always present. Unlike the iterator,
                // ms is not null-checked, so a null session throws here.
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("open", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        // reset() switches from writing the request to reading the reply. Every encode call must
        // come before it.
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The attribute structure decodes itself from "returnVal" at depth 1.
            bosPathTypeAttrbSt returnVal = new bosPathTypeAttrbSt(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * lists all pathtypes
     *
     * @param ms             MatrixSession
     * @param showHidden     true to include hidden pathtypes
     * @exception Exception   if the operation fails
     **/
    public bosPathTypeSt[] list(MatrixSession ms, boolean showHidden)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("list", null, indent ++) ;
                serializer.encodeBoolean("showHidden", indent, showHidden);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("list", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The array helper decodes a "returnVal" sequence of pathtype structures.
            bosPathTypeSt[] returnVal = bosArrays.bosPathTypeStArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * Gets the icons for a list of pathtypes
     *
     * @param ms             MatrixSession
     * @param typeNames      names of the pathtypes whose icons are desired
     * @exception Exception   if the operation fails
     **/
    public bosIconSt[] getIcons(MatrixSession ms, String[] typeNames)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getIcons", null, indent ++) ;
                // The Java parameter is typeNames, but it goes on the wire as "types". The wire
                // name must stay "types" even if the parameter is renamed.
                bosArrays.bosStringArray(serializer, "types", indent, typeNames);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getIcons", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // One icon structure comes back per entry in the reply. This code does not check that
            // the count matches the request.
            bosIconSt[] returnVal = bosArrays.bosIconStArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * gets the children of a pathtype
     *
     * @param ms             MatrixSession
     * @param name           the name of the pathtype
     * @param showHidden     true to include hidden pathtypes
     * @exception Exception   if the operation fails
     **/
    public bosPathTypeSt[] getChildren(MatrixSession ms, String name, boolean showHidden)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getChildren", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                serializer.encodeBoolean("showHidden", indent, showHidden);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getChildren", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // Children come back as full pathtype structures, while getParents returns only names.
            bosPathTypeSt[] returnVal = bosArrays.bosPathTypeStArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * gets the parents of a pathtype
     *
     * @param ms             MatrixSession
     * @param name           the name of the pathtype
     * @param showHidden     true to include hidden pathtypes
     * @exception Exception   if the operation fails
     **/
    public String[] getParents(MatrixSession ms, String name, boolean showHidden)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getParents", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                serializer.encodeBoolean("showHidden", indent, showHidden);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getParents", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // Parents come back as plain name strings.
            String[] returnVal = bosArrays.bosStringArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * hasChildren is true if the pathtype has children
     *
     * @param ms             MatrixSession
     * @param name           the pathtype to check if it has children
     * @exception Exception   if the operation fails
     **/
    public boolean hasChildren(MatrixSession ms, String name)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("hasChildren", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("hasChildren", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // A single boolean is decoded from "returnVal". A missing or malformed element fails
            // in the serializer, not here.
            boolean returnVal = serializer.decodeBoolean("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * Tells if the pathtype is abstract
     *
     * @param ms             MatrixSession
     * @param name           the pathtype to check if it is abstract
     * @exception Exception   if the operation fails
     **/
    public boolean isAbstract(MatrixSession ms, String name)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("isAbstract", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("isAbstract", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // Same reply shape as hasChildren: one boolean under "returnVal".
            boolean returnVal = serializer.decodeBoolean("returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * gets the methods for this pathtype
     *
     * @param ms             MatrixSession
     * @param name           the name of the pathtype
     * @param showHidden     if true include hidden methods
     * @param alsoInherited  if true include inherited methods
     * @exception Exception   if the operation fails
     **/
    public bosProgramSt[] getMethods(MatrixSession ms, String name, boolean showHidden, boolean alsoInherited)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getMethods", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                // showHidden is encoded before alsoInherited. The order follows the parameter list
                // and must match what the other side reads.
                serializer.encodeBoolean("showHidden", indent, showHidden);
                serializer.encodeBoolean("alsoInherited", indent, alsoInherited);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getMethods", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // Methods are returned as program structures.
            bosProgramSt[] returnVal = bosArrays.bosProgramStArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * Gets the pathtype's attributes
     *
     * @param ms             MatrixSession
     * @param name           the pathtype whose attributes you want
     * @param showHidden     if true, include hidden attributes too
     * @exception Exception   if the operation fails
     **/
    public String[] getAttributes(MatrixSession ms, String name, boolean showHidden)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getAttributes", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                // Only attribute names are returned, not attribute structures.
                serializer.encodeBoolean("showHidden", indent, showHidden);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getAttributes", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            String[] returnVal = bosArrays.bosStringArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
    /**
     * gets the list of forms for this pathtype
     *
     * @param ms             MatrixSession
     * @param name           the name of the pathtype
     * @param showHidden     if true include hidden forms
     * @param nonWeb         if true include non-web forms
     * @param web            if true include web forms
     * @exception Exception   if the operation fails
     **/
    public bosFormSt[] getForms(MatrixSession ms, String name, boolean showHidden, boolean nonWeb, boolean web)
        throws Exception
    {
        MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms) ;
        
        int indent = 0 ;
        serializer.encodeStart(cls, null, indent ++) ;
            serializer.encodeStart("getForms", null, indent ++) ;
                serializer.encodeString("name", indent, name);
                serializer.encodeBoolean("showHidden", indent, showHidden);
                // Three independent flags are sent in the order showHidden, nonWeb, web. If both
                // nonWeb and web are false, the request is still sent as is, and the result is up
                // to the other side.
                serializer.encodeBoolean("nonWeb", indent, nonWeb);
                serializer.encodeBoolean("web", indent, web);
                serializer.encodeString("stackTrace", indent, (ms.getOriginTrace()? StackTrace.get() : "") ) ;
            indent -- ;
            serializer.encodeEnd("getForms", indent) ;
        indent -- ;
        serializer.encodeEnd(cls, indent) ;
        
        serializer.reset() ;
        
        serializer.decodeStart(cls, indent ++) ;
            // The array helper decodes the form structures under "returnVal". Any error or empty
            // result depends on the reply contents.
            bosFormSt[] returnVal = bosArrays.bosFormStArray(serializer, "returnVal", indent) ;
        indent -- ;
        serializer.decodeEnd(cls, indent) ;
        return returnVal ;
    }
}
