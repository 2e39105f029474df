/*
 * Declares a remote contract for named-user licensing that extends bosErrorObject, restating its
 * stack-trace and XML accessors and adding license queries and actions. Each added method takes a
 * MatrixSession first, and every method declares both Exception and RemoteException. Lookups by
 * user and enoview return bosLicenseSt or bosLicenseUsageSt arrays. reserveLicenses and
 * releaseLicenses take a session id and an array of product names and return nothing.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

 public interface bosNamedUserLicense extends bosErrorObject
 {
     //
     //
     // Redundant methods, should be implemented in derived classes
     //
     //
     @Override
     public void setStackTrace(String st)
         throws Exception,
                RemoteException;

     @Override
     public void setStackTrace(MatrixSession ctx, String st)
         throws Exception,
                RemoteException;

     @Override
     public String getStackTrace()
         throws Exception,
                RemoteException;

     @Override
     public boolean getOriginTrace()
         throws Exception,
                RemoteException;

     @Override
     public String getXMLStackTrace()
         throws Exception,
                RemoteException;

     @Override
     public void setXMLStackTrace(String st)
         throws Exception,
                RemoteException;

     @Override
     public boolean getXML()
         throws Exception,
                RemoteException;

     @Override
     public void setXML(boolean b)
         throws Exception,
                RemoteException;

     //
     //
     // Methods pertaining to this interface
     //
     //

     // @param context Operation context
     // @param product Product name
     // @param licenselist List of selected licenses
     // @param user Username
     // @return bosLicenseInfoSt
      public bosLicenseInfoSt[] getLicenseInfo(MatrixSession context, String product, String[] licenselist, String user)
         throws Exception,
                RemoteException;

     /**
      * Shares its parameter list with getAssignedApps; includeall is a boolean toggle whose effect
      * is left to the implementation, and both return bosLicenseSt arrays.
      */
     public bosLicenseSt[] getAssignedProducts(MatrixSession context, String user, String enoview, boolean includeall)
          throws Exception,
                 RemoteException;

    public bosLicenseSt[] getAssignedApps(MatrixSession context, String user, String enoview, boolean includeall)
         throws Exception,
                RemoteException;

    /**
     * Unlike the assigned-product lookups it has no user or enoview parameter, leaving only the
     * session and includeall to select the returned product names.
     */
    public String [] getAuthorizedProducts(MatrixSession context, boolean includeall)
          throws Exception,
                 RemoteException;

    public void refreshAuthorizedProducts(MatrixSession context)
           throws Exception,
                  RemoteException;

    public bosLicenseUsageSt[] getLicenseUsage(MatrixSession context, String user, String enoview, String product)
          throws Exception,
                 RemoteException;

    /**
     * Has exactly the same parameters and return type as getLicenseUsage, so callers tell the two
     * apart only by method name.
     */
    public  bosLicenseUsageSt[] getUserLicenseUsage(MatrixSession context, String user, String enoview, String product)
          throws Exception,
                 RemoteException;

    public void releaseLicenses(MatrixSession context, String sessionid, String enoview, String product[], String user)
       throws Exception,
              RemoteException;

    /**
     * Mirrors releaseLicenses parameter for parameter; product is declared with the brackets after
     * the name, which Java treats the same as String[] product.
     */
    public void reserveLicenses(MatrixSession context, String sessionid, String enoview, String product[], String user)
       throws Exception,
              RemoteException;

     // @param context Operation context
     // @param requestedList List of selected licenses
     // @param requestType type of license.
     // @return String[]
      public String[] validateAuthorization(MatrixSession context, String[] requestedList,int requestType)
         throws Exception,
                RemoteException;
     // @param context Operation context
     // @param licenseName Name of the license
     // @param requestType Type of request
      public String [] getIncludedInProducts(MatrixSession context, String licenseName,int requestType)
         throws Exception,
                RemoteException;
}
