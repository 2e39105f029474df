/*
 * Delegates key-handler registration to the backend registrar with FALSE, ignoring the context.
 */
package com.calnera.fcs.backend;

import matrix.db.Context;

public class MTKeyHandlerRegister {

  public static void register(Context context) throws Exception {
    com.lanvebex.fcs.backend.MTKeyHandlerRegister.register(Boolean.FALSE);
  }
}
