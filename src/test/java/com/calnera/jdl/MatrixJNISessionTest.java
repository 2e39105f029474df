package com.calnera.jdl;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.net.ServerSocket;

import kernelstub.KernelStandIn;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.junit.Test;

/**
 * The in-process path to the kernel (an empty host: MatrixJNISession and MatrixKernel's native
 * library, found through java.library.path) reaches the store that the RMI path fills.
 */
public class MatrixJNISessionTest {
    @Test
    public void inProcessContextListsThePersonsAddedOverRmi() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        KernelStandIn.start(port, "tester:pw");
        System.setProperty("matrix.kernel.host", "localhost:" + port);
        Context rmi = new Context("localhost:" + port);
        rmi.setUser("tester");
        rmi.setPassword("pw");
        rmi.connect();
        MQLCommand.exec(rmi, "add person $1", "bob");

        Context jni = new Context("");
        jni.setUser("tester");
        jni.setPassword("pw");
        jni.connect();
        assertEquals("tester\nbob", MQLCommand.exec(jni, "list person").trim());
    }
}
