package com.calnera.fcs.mcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;

import kernelstub.KernelStandIn;
import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.TicketWrapper;

/**
 * Two files go to the FCS with a ticket that the kernel's server program makes, the kernel
 * records them on the object from the receipt, and a checkout ticket brings them back.
 */
public class FcsKernelTicketTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filesCheckedInComeBackThroughKernelTickets() throws Exception
    {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        KernelStandIn.start(port, "tester:pw");
        String host = "localhost:" + port;
        Server server = FcsServletCheckinCheckoutTest.fcsServer();
        try {
            Context context = new Context(host);
            context.setUser("tester");
            context.setPassword("pw");
            context.connect();
            String fcs = FcsServletCheckinCheckoutTest.fcsURL(server).replace("/servlet/fcs", "");
            MQLCommand mql = new MQLCommand();
            mql.executeCommand(context, "add type Part");
            mql.executeCommand(context, "add store S type captured hashed TRUE protocol file path $1 fcs $2",
                    tmp.newFolder().getAbsolutePath(), fcs);
            BusinessObject part = new BusinessObject("Part", "R-1", "A", "");
            part.create(context, "P");
            final String[] names = { "a.txt", "b.txt" };
            final byte[][] data = { "first file\n".getBytes("UTF-8"), "second, longer file\r\n".getBytes("UTF-8") };
            ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
            for (String name : names)
                list.add(new BusinessObjectProxy(part.getObjectId(), "generic", name, true, false));

            TicketWrapper in = CheckinStart.doIt(context, host, "S", list);
            final int[] next = { 0 };
            String receipt = FcsClient.checkin(in.getExportString(), in.getActionURL(), null, null, new InputStreamSource() {
                public InputStream getNextInputStream() { return new ByteArrayInputStream(data[next[0] - 1]); }
                public String getNextFileName() { return names[next[0]++]; }
                public String getFileName(int i) { return names[i]; }
                public boolean hasNext() { return next[0] < 2; }
                public StatusMonitor getMonitor() { return null; }
                public long getTotalFileBytes() { return data[0].length + data[1].length; }
                public int getNumberOfFiles() { return 2; }
                public long getCurrentFileSize() { return data[next[0] - 1].length; }
                public void setCount(int count) { }
            }, host);
            CheckinEnd.doIt(context, "S", receipt);
            assertEquals(2, part.getFiles(context, "generic").size());

            TicketWrapper out = Checkout.doIt(context, false, null, host, list);
            final Map<String, ByteArrayOutputStream> back = new HashMap<String, ByteArrayOutputStream>();
            FcsClient.checkout(out.getExportString(), out.getActionURL(), null, null, new OutputStreamSource() {
                public OutputStream getNextOutputStream(String fileName, boolean zip) {
                    back.put(fileName, new ByteArrayOutputStream());
                    return back.get(fileName);
                }
            }, host);
            assertArrayEquals(data[0], back.get("a.txt").toByteArray());
            assertArrayEquals(data[1], back.get("b.txt").toByteArray());
        } finally {
            server.stop();
        }
    }
}
