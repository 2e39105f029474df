/*
 * Both methods delegate to the lanvebex register, passing false from register and true from
 * registerReadOnly.
 */
package com.calnera.fcs.backend;

import matrix.db.Context;

public class MTKeyHandlerRegister {
	static public void register(Context context) throws Exception {
		com.lanvebex.fcs.backend.MTKeyHandlerRegister.register(false); 
	}
	static public void registerReadOnly(Context context) throws Exception {
		com.lanvebex.fcs.backend.MTKeyHandlerRegister.register(true); 
	}
}
