/*
 * Declares a remote-callable interface for loading selected object data, restating the error and
 * trace accessors inherited from bosErrorObject and adding two init and load pairs. Both init
 * methods take a bosSelectableMapSt array and two flags. load returns bosSelectObjectsDataSt for
 * an id array, while loadWithLinkTarget returns bosSelectObjectsDataWithLinkTargetSt, which adds
 * link, target and task arrays.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

public interface bosSelectDataLoader extends bosErrorObject {
	
	@Override
	void setStackTrace(String s)
	  throws Exception, RemoteException;
	
	@Override
	void setStackTrace(MatrixSession session, String s)
	  throws Exception, RemoteException;
	
    @Override
    String getStackTrace()
    throws Exception, RemoteException;

	@Override
	boolean getOriginTrace()
		throws Exception, RemoteException;
	
	@Override
	String getXMLStackTrace()
		throws Exception, RemoteException;
	
	@Override
	void setXMLStackTrace(String s)
		throws Exception, RemoteException;
	
	@Override
	boolean getXML()
		throws Exception, RemoteException;
	
	@Override
	void setXML(boolean flag)
		throws Exception, RemoteException;
	
    void init(boolean firstFlag, bosSelectableMapSt selectableMaps[], boolean flag)
        throws Exception, RemoteException;

    bosSelectObjectsDataSt load(String ids[])
        throws Exception, RemoteException;

    void initWithLinkTarget(boolean firstFlag, bosSelectableMapSt selectableMaps[], boolean flag)
        throws Exception, RemoteException;

    bosSelectObjectsDataWithLinkTargetSt loadWithLinkTarget(String ids[])
        throws Exception, RemoteException;
}
