/*
 * Declares license calls for named users. They cover info and assigned products or apps per user,
 * authorized products and a refresh of them, usage reports, reserving and releasing licenses, and
 * checks on product authorization and inclusion.
 */
package com.calnera.jdl;

public abstract interface bosNamedUserLicense
  extends bosErrorObject
{
  public abstract bosLicenseInfoSt[] getLicenseInfo(MatrixSession session, String user, String[] products, String option)
    throws Exception;
  
  public abstract bosLicenseSt[] getAssignedProducts(MatrixSession session, String user, String product, boolean flag)
    throws Exception;
  
  public abstract bosLicenseSt[] getAssignedApps(MatrixSession session, String user, String product, boolean flag)
    throws Exception;
  
  public abstract String[] getAuthorizedProducts(MatrixSession session, boolean flag)
    throws Exception;
  
  public abstract void refreshAuthorizedProducts(MatrixSession session)
    throws Exception;
  
  /**
   * getLicenseUsage takes product before user, while getUserLicenseUsage takes user before
   * product. Both are Strings, so a swapped order compiles without error.
   */
  public abstract bosLicenseUsageSt[] getLicenseUsage(MatrixSession session, String product, String user, String filter)
    throws Exception;
  
  public abstract bosLicenseUsageSt[] getUserLicenseUsage(MatrixSession session, String user, String product, String filter)
    throws Exception;
  
  /**
   * releaseLicenses and reserveLicenses take exactly the same arguments, so the choice of method
   * alone decides the direction of the change.
   */
  public abstract void releaseLicenses(MatrixSession session, String user, String product, String[] licenses, String option)
    throws Exception;
  
  public abstract void reserveLicenses(MatrixSession session, String user, String product, String[] licenses, String option)
    throws Exception;
  
  public abstract String[] validateAuthorization(MatrixSession session, String[] products, int option)
    throws Exception;
  
  public abstract String[] getIncludedInProducts(MatrixSession session, String product, int option)
    throws Exception;
}
