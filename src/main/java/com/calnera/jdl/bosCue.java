/*
 * Declares remote operations on visual cues, each taking a MatrixSession first and, for a single
 * cue, its name and revision. Two data shapes are used: bosCueAttrbSt for open and update, and
 * bosVisualCueSt for Create, createCopy, getVisualCue and setVisualCue.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

/** Visual Cue - defines attributes used for visually displaying matrix objects */
public interface bosCue extends bosErrorObject {
    public void setStackTrace(String _stackTrace) throws Exception, RemoteException;

    public void setStackTrace(MatrixSession session, String _stackTrace) throws Exception, RemoteException;

    public String getStackTrace() throws Exception, RemoteException;

    public boolean getOriginTrace() throws Exception, RemoteException;

    public String getXMLStackTrace() throws Exception, RemoteException;

    public void setXMLStackTrace(String _xmlStackTrace) throws Exception, RemoteException;

    public boolean getXML() throws Exception, RemoteException;

    public void setXML(boolean _xML) throws Exception, RemoteException;

    public bosCueAttrbSt open(MatrixSession context, String name, String revision) throws Exception, RemoteException;

    public void update(MatrixSession context, String name, String revision, bosCueAttrbSt cueAttribute) throws Exception, RemoteException;

    /**
     * Remove and Create are declared with capital letters and must be called by those exact names.
     */
    public void Remove(MatrixSession context, String name, String revision) throws Exception, RemoteException;

    /**
     * rename keeps one name and changes only the revision, from oldRevision to newRevision.
     */
    public void rename(MatrixSession context, String name, String oldRevision, String newRevision) throws Exception, RemoteException;

    public bosStringSt[] list(MatrixSession context, boolean excludeHidden) throws Exception, RemoteException;

    public void Create(MatrixSession context, String name, String revision, bosVisualCueSt cue) throws Exception, RemoteException;

    public bosVisualCueSt createCopy(MatrixSession context, String name, String revision, String appendText) throws Exception, RemoteException;

    public boolean exists(MatrixSession context, String name, String revision) throws Exception, RemoteException;

    public bosVisualCueSt getVisualCue(MatrixSession context, String cueName, String cueRevision) throws Exception, RemoteException;

    /**
     * setVisualCue takes no separate name or revision, unlike every other single-cue call here.
     */
    public void setVisualCue(MatrixSession context, bosVisualCueSt cue) throws Exception, RemoteException;
}
