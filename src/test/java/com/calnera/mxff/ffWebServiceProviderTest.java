/*
 * Checks that ffWebServiceProvider.getAllAttributes returns null, and nothing from the provider's
 * settings, when every service call fails with a not-initialized error and each restart between
 * tries leaves the service failing.
 */
package com.calnera.mxff;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;
import mxff.FfMatrixService;

import org.junit.Test;

public class ffWebServiceProviderTest {

    /** A server that stays "not initialized" through every retry gives no attributes, not the settings. */
    @Test
    public void attributesAfterFailedRetriesAreNone() throws Exception {
        // reInit does nothing here, so every retry meets the same failing service proxy.
        ffWebServiceProvider provider = new ffWebServiceProvider() {
            @Override
            public void reInit(Context cntx) {
                // the restart itself succeeds; the next call fails again
            }
        };
        Map settings = new HashMap();
        settings.put("timeout", "300");
        provider.init(null, false, settings, true);
        // Swapped in after init, so that every service method throws a RemoteException whose
        // message names NotInitializedException.
        provider.service = (FfMatrixService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { FfMatrixService.class }, (p, m, a) -> {
                    throw new java.rmi.RemoteException("com.calnera.mxff.NotInitializedException");
                });
        // A context whose getUser answers a fixed name without a kernel login.
        Context cntx = new Context("localhost") {
            @Override
            public String getUser() {
                return "creator";
            }
        };
        assertNull(provider.getAllAttributes(cntx, "1.2.3.4"));
    }
}
