package com.calnera.jdl;

import java.rmi.RemoteException;

/**
 * The system administration object used by business object to manage path
 * types. 
 */

public interface bosPathType extends bosErrorObject{
        /**
         * Every method declares RemoteException as well as Exception, so each call can fail on
         * communication and callers must handle both. Only open takes ? and * wildcards in the
         * name; the other name-taking methods need a full path type name. getParents returns bare
         * names, while list and getChildren return bosPathTypeSt records.
         */
        public void setStackTrace(String trace) throws Exception, RemoteException ; 

        /**
         * This overload also takes the session. These trace and XML accessors have the same
         * signatures as in bosPerson and bosPathQueryIterator.
         */
        public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException ; 
        public String getStackTrace() throws Exception, RemoteException ; 
        public boolean getOriginTrace() throws Exception, RemoteException ; 
        public String getXMLStackTrace() throws Exception, RemoteException ; 
        public void setXMLStackTrace(String trace) throws Exception, RemoteException ; 
        public boolean getXML() throws Exception, RemoteException ; 
        public void setXML(boolean xml) throws Exception, RemoteException ; 

        /**
         * Returns information regarding the path type whose name matches the
     * specified name parameter.
         * @param session The administration session needed to perform the operation.
         * @param name A path type name. This parameter can include the ? and * wildcard
         * characters.
         *
         * @param includeAll If this parameter is true it forces the returning the properties
     * of the existing or administrable path types whose name matches the
     * name parameter. If this parameter is false it forces the returning
     * the properties of the existing path types only.
         */

        public bosPathTypeAttrbSt open(MatrixSession session,String name,boolean includeAll) throws Exception, RemoteException ; 
         /**
         * Returns the path types whose status matches the value of the
     * includeAll parameter.
         * @param session The administration session needed to perform the operation.
         * @param includeAll If this parameter is true it forces listing administrable path
     * types otherwise it forces listing all path types.
         *
         */
        public bosPathTypeSt[] list(MatrixSession session, boolean includeAll) throws Exception, RemoteException ; 

    /**
     * Returns the icons of the specified path types.
         * @param session The administration session needed to perform the operation.
         * @param names The names of the path types whose icons are requested.
         *
         */
        public bosIconSt[] getIcons(MatrixSession session,String[] names) throws Exception, RemoteException ; 

    /**
     * Returns all the children of the named path type.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         * @param session The administration session needed to perform the operation.
         *
         * @param isRecursive If this parameter is true it forces recursion on the path type
     * taxonomy.  If this parameter is false it retrieves the names of the
     * path types which are children of the specified path type.
         */

        public bosPathTypeSt[] getChildren(MatrixSession session,String name,boolean isRecursive) throws Exception, RemoteException ; 

    /**
     * Returns all the parents of the named path type.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         * @param session The administration session needed to perform the operation.
         *
         * @param isRecursive If this parameter is true it forces the  recursion on the path type
     * taxonomy. If this parameter is false it retrieves the names of the
     * path types which are parents of the specified path type.
         */

        public String[] getParents(MatrixSession session,String name,boolean isRecursive) throws Exception, RemoteException ; 

        /**
         * Returns true if the specified path type has children, false otherwise.
     * @param session The administration session needed to perform the operation.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         */

        public boolean hasChildren(MatrixSession session,String name) throws Exception, RemoteException ; 

        /**
         * Returns true if the specified path  type is abstract, false otherwise.
         * @param session The administration session needed to perform the operation.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         */

        public boolean isAbstract(MatrixSession session,String name) throws Exception, RemoteException ; 

        /**
         * Returns the named path type methods.
         * @param session The administration session needed to perform the operation.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         *
         * @param includeInherited If this parameter is true it forces the retrieval of the
     * methods inherited from the parent path types as well. If false
     * it retrieves methods defined in the specified path type only.
         *
         * @param includeIndirect If this parameter is true it forces the retrieval of the
     * methods inherited by parent or child path types as well. If false
     * it retrieves methods defined in the specified path type belonging
     * to the specified path type taxonomy.
         */

        public bosProgramSt[] getMethods(MatrixSession session,String name,boolean includeInherited,boolean includeIndirect) throws Exception, RemoteException ; 

        /**
         * Returns the named path type attributes.
         * @param session The administration session needed to perform the operation.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         *
         * @param includeInherited If this parameter is true it forces the retrieval of the
     * attributes inherited from the parent path types as well. If false
     * it retrieves attributes defined in the specified path type only.
         */

        public String[] getAttributes(MatrixSession session,String name,boolean includeInherited) throws Exception, RemoteException ; 

        /**
         * Returns the form names related to the named path type.
         * @param session The administration session needed to perform the operation.
         * @param name A path type name. This parameter doesn't stand for any wildcard
         * pattern but it specifies a full path type name.
         *
         * @param includeInherited If this parameter is true it forces the retrieval of the
     * form names related to the parent path types as well. If false it
     * retrieves form names related to the specified path type only.
         * @param includeAbstract If this parameter is true it forces the retrieval of  the form
     * names related to the abstract path types as well. If false it
     * retrieves form names related to the specified path type only.
         * @param includeHidden If this parameter is true it forces the retrieval of 
     * the form names related to the hidden parent path types as well. If
     * false it retrieves form names related to the specified path type only.
         */

        public bosFormSt[] getForms(MatrixSession session,String name,boolean includeInherited,boolean includeAbstract,boolean includeHidden) throws Exception, RemoteException ; 

}
