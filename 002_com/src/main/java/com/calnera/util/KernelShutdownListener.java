/*
 * Startup singleton bean whose pre-destroy hook shuts down the kernel database when the kernel has
 * been loaded. Any exception is printed rather than rethrown, so bean destruction continues.
 */
package com.calnera.util;

import com.calnera.jni.MatrixKernel;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.ejb.Singleton;
import jakarta.ejb.Startup;

@Singleton
@Startup
public class KernelShutdownListener {

    @PostConstruct
    private void startup() {
    }

    @PreDestroy
    private void shutdown() {
        try {
            if(MatrixKernel.isKernelLoaded()) {
                MatrixKernel.getKernel().dbShutdown();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
