/*
 * Declares remote-callable operations on a view: an existence check, Create from a
 * bosAllVisualsSt, Remove, rename and copy. It also has five parallel families, for tool sets,
 * tables, object tips, filters and visual cues. Each family has add, sub and activate methods that
 * take an item name, plus a getter that takes an activeOnly flag. Every method declares
 * java.lang.Exception and java.rmi.RemoteException.
 */
package com.calnera.jdl;

public interface bosView extends bosBaseObject {
    public void setStackTrace(String stackTrace) throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * This overload is the only method in this interface that takes a MatrixSession; every view
     * operation below works without a session argument.
     */
    public void setStackTrace(MatrixSession context, String stackTrace) throws java.lang.Exception, java.rmi.RemoteException;

    public String getStackTrace() throws java.lang.Exception, java.rmi.RemoteException;

    public boolean getOriginTrace() throws java.lang.Exception, java.rmi.RemoteException;

    public String getXMLStackTrace() throws java.lang.Exception, java.rmi.RemoteException;

    public void setXMLStackTrace(String xmlstackTrace) throws java.lang.Exception, java.rmi.RemoteException;

    public boolean getXML() throws java.lang.Exception, java.rmi.RemoteException;

    public void setXML(boolean isXML) throws java.lang.Exception, java.rmi.RemoteException;

    public boolean exists() throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * Create and Remove start with capitals while rename and createCopy do not, so callers must
     * use the exact casing shown.
     */
    public void Create(bosAllVisualsSt Visuals)  throws java.lang.Exception, java.rmi.RemoteException;

    public void Remove()  throws java.lang.Exception, java.rmi.RemoteException;

    public void rename(java.lang.String newName)  throws java.lang.Exception, java.rmi.RemoteException;

    public void createCopy(java.lang.String newName)  throws java.lang.Exception, java.rmi.RemoteException;

    public void addToolSet(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void subToolSet(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void activateToolSet(java.lang.String name, boolean isActive)  throws java.lang.Exception, java.rmi.RemoteException;

    public bosToolSetSt[] getToolSets(boolean activeOnly)  throws java.lang.Exception, java.rmi.RemoteException;

    public void addTable(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void subTable(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void activateTable(java.lang.String name, boolean isActive)  throws java.lang.Exception, java.rmi.RemoteException;

    public bosTableSt[] getTables(boolean activeOnly)  throws java.lang.Exception, java.rmi.RemoteException;

    public void addObjectTip(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void subObjectTip(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void activateObjectTip(java.lang.String name, boolean isActive)  throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * Object tips and visual cues both come back as bosVisualSt arrays, where each element holds a
     * name and an isActive flag. Tool sets, tables and filters each have their own element type.
     */
    public bosVisualSt[] getObjectTips(boolean activeOnly)  throws java.lang.Exception, java.rmi.RemoteException;

    public void addFilter(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void subFilter(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void activateFilter(java.lang.String name, boolean isActive)  throws java.lang.Exception, java.rmi.RemoteException;

    public bosFilterSt[] getFilters(boolean activeOnly)  throws java.lang.Exception, java.rmi.RemoteException;

    public void addVisualCue(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void subVisualCue(java.lang.String name)  throws java.lang.Exception, java.rmi.RemoteException;

    public void activateVisualCue(java.lang.String name, boolean isActive)  throws java.lang.Exception, java.rmi.RemoteException;

    public bosVisualSt[] getVisualCues(boolean activeOnly)  throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * Returns a single bosAllVisualsSt, the same type that Create and setVisuals accept, so a
     * fetched value can be passed to either.
     */
    public bosAllVisualsSt getDefaultVisuals(boolean activeOnly)  throws java.lang.Exception, java.rmi.RemoteException;

    public void setVisuals(bosAllVisualsSt Visuals)  throws java.lang.Exception, java.rmi.RemoteException;

    /**
     * Returns bosStringSt elements; the two booleans are independent flags, so four combinations
     * are possible.
     */
    public bosStringSt[] list(boolean withHidden, boolean withPublic)  throws java.lang.Exception, java.rmi.RemoteException;

}
