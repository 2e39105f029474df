package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.FcsCheckoutOptions;
import com.lanvebex.fcs.backend.TicketParam;

import java.util.List;

import matrix.db.BusinessObjectProxy;

/**
 * The Class CheckoutOptions.
 */
public class CheckoutOptions {

  /** The zip output. */
  public boolean zipOutput = false;

  /** The out file name. */
  public String outFileName = null;

  /** The param. */
  public TicketParam param = null;

  /** The location override. */
  public String locationOverride = null;

  /** The list. */
  public List<BusinessObjectProxy> list = null;

  /** The lightweight. */
  public boolean lightweight = false;

  /** The same location. */
  public boolean sameLocation = false;

  /** The delay timestamp. */
  @Deprecated
  public boolean delayTimestamp = false;

  /** Whether the checkout is initiated from the server. */
  public boolean bFromServer = false;

  /** Whether information related to file synchronization is returned. */
  public boolean returnSyncInfo = false;

  /** The web flag. */
  public boolean web = false;

  /**
   * Instantiates a new check out options.
   * 
   * @param paramString
   *          the param string
   */
  public CheckoutOptions(String paramString) {
    // The parameter string is parsed once here; the no-argument constructor leaves param null.
    this.param = new TicketParam(paramString);
  }

  /**
   * Instantiates a new checkout options.
   */
  public CheckoutOptions() {
    // Do nothing
  }

  /**
   * Gets the fcsopts.
   * 
   * @return the fcsopts
   */
  public FcsCheckoutOptions getfcsopts() {
    // delayTimestamp is not copied, so it has no effect on local checkouts.
    FcsCheckoutOptions fcsopts = new FcsCheckoutOptions();
    fcsopts.outFileName = this.outFileName;
    fcsopts.param = this.param;
    fcsopts.locationOverride = this.locationOverride;
    fcsopts.lightweight = this.lightweight;
    fcsopts.sameLocation = this.sameLocation;
    fcsopts.bFromServer = this.bFromServer;
    fcsopts.returnSyncInfo = this.returnSyncInfo;
    fcsopts.zipOutput = this.zipOutput;
    fcsopts.web = this.web;

    return fcsopts;
  }

}
