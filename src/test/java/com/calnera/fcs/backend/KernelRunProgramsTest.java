package com.calnera.fcs.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.calnera.fcs.common.FileURLDefaultPolicy;
import com.calnera.fcs.copy.FcsXMLUtils;
import com.calnera.fcs.fcs.LocationFeaturesTest;
import com.calnera.fcs.mcs.Exec;
import com.calnera.fcs.mcs.McsBase;
import com.calnera.servlet.WebPagesTest;

import kernelstub.Kernels;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.MQLCommand;
import matrix.util.JPOInvocationParams;

/**
 * The FCS programs that the kernel runs, with the MCS URL that the caller's context carries as its
 * custom data "login_mcsurl": static file URLs, the orphan check, the file ping and rechecksum,
 * and RemoteExec's server form, against the web application's FCS.
 */
public class KernelRunProgramsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Server server;
    private String base;
    private Context context;
    private File store;
    private final MQLCommand mql = new MQLCommand();
    private final String[] names = { "a.txt", "b.txt" };
    private final byte[][] data = { "first file\n".getBytes(StandardCharsets.UTF_8), "second, longer file\r\n".getBytes(StandardCharsets.UTF_8) };
    private final ArrayList<BusinessObjectProxy> files = new ArrayList<BusinessObjectProxy>();

    @Before
    public void start() throws Exception
    {
        String host = Kernels.start("tester:pw");
        // the FCS names no MCS of its own: the stand-in runs in this process and its programs would take it
        server = WebPagesTest.webApp(tmp, "ematrix.server.host", host, "ematrix.mcs.contextConnect", "");
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();

        context = Kernels.login(host, "tester:pw");
        context.getContext().set_customData("login_mcsurl\u0007" + base);
        store = tmp.newFolder("store");
        mql.executeCommand(context, "add type Part");
        mql.executeCommand(context, "add store S type captured hashed TRUE protocol file path $1 fcs $2", store.getPath(), base);
        for (int i = 0; i < 2; i++)
            files.add(LocationFeaturesTest.checkin(context, host, "S", names[i], data[i]));
    }

    @After
    public void stop() throws Exception
    {
        server.stop();
    }

    private List<String> stored() throws Exception
    {
        List<String> hashes = new ArrayList<String>();
        try (java.util.stream.Stream<Path> all = Files.walk(store.toPath())) {
            all.filter(Files::isRegularFile).forEach(p -> hashes.add(store.toPath().relativize(p).toString()));
        }
        return hashes;
    }

    @Test
    public void staticURLsAndOrphanCheckRunInTheKernel() throws Exception
    {
        Document doc = FcsXMLUtils.newDocumentBuilder().newDocument();
        Element root = doc.createElement("processGetFileURL");
        doc.appendChild(root);
        FcsXMLUtils.setElementValue(root, "mcsURL", base);
        root.appendChild(BusinessObjectProxy.getBopElement("list", doc, files));
        root.appendChild(new FileURLDefaultPolicy().exportXML(doc));
        context.start(true);
        String[] urls = McsBase.serverInvoke(context, "processGetStaticFileURL", root, String[].class, "com.calnera.fcs.backend.CheckoutHandler");
        context.commit();
        for (int i = 0; i < 2; i++)
            try (InputStream s = new URL(urls[i]).openStream()) {
                assertArrayEquals(data[i], s.readAllBytes());
            }

        List<String> hashes = stored();
        assertTrue(new File(store, "orphan").createNewFile());
        hashes.add("orphan");
        // a move asked without delete leaves the file where it is
        JPO.invoke(context, "com.calnera.fcs.backend.KernelHandler", new String[0], "fcsOrphanFile", new String[] { "S", "S", "orphan", "true", "false" });
        assertTrue(new File(store, "orphan").exists());
        for (String hash : hashes)
            JPO.invoke(context, "com.calnera.fcs.backend.KernelHandler", new String[0], "fcsOrphanFile", new String[] { "S", "S", hash, "false", "true" });
        assertFalse(new File(store, "orphan").exists());
        assertEquals(2, stored().size());
    }

    @Test
    public void filePingRechecksumAndRemoteExecAnswerAsFromAClient() throws Exception
    {
        String hash = stored().get(0);
        String size = JPO.invoke(context, "com.calnera.fcs.backend.KernelHandler", new String[0], "validateExistLocation",
            new String[] { "S", "S", "", hash, "" }, String.class);
        assertTrue(size, size.equals("11") || size.equals("21"));
        String sum = JPO.invoke(context, "com.calnera.fcs.backend.KernelHandler", new String[0], "fcsFileRechecksumList",
            new String[] { "S", "S", hash }, String.class);
        assertTrue(sum, sum.matches("[0-9a-f]{32}"));
        assertTrue(mql.executeCommand(context, "execute program com.calnera.fcs.tools.RemoteExec -store S"));
        assertTrue(mql.getResult(), mql.getResult().matches("(?s)Result = \\d+\\s*"));
        // an answer that cannot be sent back comes back as the error, not as no answer
        Object answer = Exec.doIt(context, context.getSession().getHost(), "S", null,
            new JPOInvocationParams(Unsendable.class.getName(), null, "answer", null, Object.class));
        assertTrue(String.valueOf(answer), String.valueOf(answer).contains("NotSerializableException"));
    }

    /** A server program whose answer holds an object that cannot be serialized. */
    public static class Unsendable
    {
        public List<Object> answer(Context context, String[] args)
        {
            return new ArrayList<Object>(List.of(new Object()));
        }
    }
}
