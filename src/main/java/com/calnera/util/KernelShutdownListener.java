/*
 * EJB singleton created at startup whose only work happens at container shutdown. If the native
 * Matrix kernel is loaded, it calls dbShutdown and prints any exception instead of propagating it.
 */
package com.calnera.util;

import com.calnera.jni.MatrixKernel;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.Singleton;
import javax.ejb.Startup;

@Singleton
@Startup
public class KernelShutdownListener {
    @SuppressWarnings("unused")
    @PostConstruct
    private void startup() {
    }

    @PreDestroy
    private void shutdown() {
        try {
            if (MatrixKernel.isKernelLoaded())
                MatrixKernel.getKernel().dbShutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
