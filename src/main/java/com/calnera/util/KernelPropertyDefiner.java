/*
 * Logback property definer that returns SLF4J_FCS when an XRS.properties resource is visible to
 * its class loader, otherwise SLF4J_ plus a non-empty ENOVIA_APP system property, otherwise
 * SLF4J_BOS.
 */
package com.calnera.util;

import ch.qos.logback.core.PropertyDefinerBase;

public class KernelPropertyDefiner extends PropertyDefinerBase {

  public String getPropertyValue()
  {
    String appName = "SLF4J";

    // Any throwable is swallowed. Because each branch assigns last, a failure leaves the plain
    // "SLF4J".
    try
    {
      String enoviaApp = System.getProperty("ENOVIA_APP");
      boolean isXRS = this.getClass().getClassLoader().getResources("XRS.properties").hasMoreElements();

      if (isXRS) {
        appName = appName + "_FCS";
      } else if ((enoviaApp != null) && (!enoviaApp.isEmpty())) {
        appName = appName + "_" + enoviaApp;
      } else {
        appName = appName + "_BOS";
      }

    } catch (Throwable e) {
    }

    return appName;
  }

}
