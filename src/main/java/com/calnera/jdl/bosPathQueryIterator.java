package com.calnera.jdl;

import java.rmi.RemoteException;

/**
 * Paging contract: start runs the query and already returns the first page, and next returns each
 * following page. get_pageSize returns a short, the same type as bosPathQuerySt.limit.
 */
public interface bosPathQueryIterator extends bosErrorObject{
        public void setStackTrace(String trace) throws Exception, RemoteException ; 

        public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException ; 
        public String getStackTrace() throws Exception, RemoteException ; 
        public boolean getOriginTrace() throws Exception, RemoteException ; 
        public String getXMLStackTrace() throws Exception, RemoteException ; 
        public void setXMLStackTrace(String trace) throws Exception, RemoteException ; 
        public boolean getXML() throws Exception, RemoteException ; 
        public void setXML(boolean xml) throws Exception, RemoteException ; 

        /**
         * Returns the page size of the iterator.
         */
        public short get_pageSize() throws Exception, RemoteException ; 

        /**
         * Starts the path query and returns the first page of data.
         */
        public bosSelectObjectsDataSt start(bosPathQuerySt query,String[] busSelects,String[] relSelects) throws Exception, RemoteException ; 

        /**
         * Returns the next page of data.
         */
        public bosSelectObjectsDataSt next() throws Exception, RemoteException ; 
}
