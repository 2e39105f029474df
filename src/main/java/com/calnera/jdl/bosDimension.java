/*
 * Declares remote lookups on dimensions, each taking a MatrixSession first; single-dimension calls
 * identify it by a name and revision pair, while list takes a name pattern instead.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

/** Dimension - a measurable aspect of physical objects */
public interface bosDimension extends bosErrorObject {
    public void setStackTrace(String _stackTrace) throws Exception, RemoteException;

    public void setStackTrace(MatrixSession session, String _stackTrace) throws Exception, RemoteException;

    public String getStackTrace() throws Exception, RemoteException;

    public boolean getOriginTrace() throws Exception, RemoteException;

    public String getXMLStackTrace() throws Exception, RemoteException;

    public void setXMLStackTrace(String _xmlStackTrace) throws Exception, RemoteException;

    public boolean getXML() throws Exception, RemoteException;

    public void setXML(boolean _xML) throws Exception, RemoteException;

    /**
     * Returns a bosStringSt array for one dimension and revision; its last boolean is named
     * enumera.
     */
    public bosStringSt[] getAttributeTypes(MatrixSession context, String dimension, String revision, boolean enumera) throws Exception, RemoteException;

    public bosDimensionSt open(MatrixSession context, String dimension, String revision) throws Exception, RemoteException;

    /**
     * getUnits and list take an includeHidden flag, while getDefaultUnit and getSystemUnit return
     * a single bosUnitSt; getSystemUnit adds a system and a unit string after the revision.
     */
    public bosUnitSt[] getUnits(MatrixSession context, String dimension, String revision, boolean includeHidden) throws Exception, RemoteException;

    public bosUnitSt getDefaultUnit(MatrixSession context, String dimension, String revision) throws Exception, RemoteException;

    public bosUnitSt getSystemUnit(MatrixSession context, String dimension, String revision, String system, String unit) throws Exception, RemoteException;

    public bosStringSt[] list(MatrixSession context, String dimensionPattern, boolean includeHidden) throws Exception, RemoteException;
}
