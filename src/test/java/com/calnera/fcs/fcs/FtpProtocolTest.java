/*
 * Runs an in-process FTP server from the ftpstub package over a TemporaryFolder, and stores files
 * through the Protocol that protocol returns for a built location. start runs before each test. It
 * creates a store folder, has the JDK keytool write a PKCS12 key pair for the server's TLS, and
 * takes a free port. stop shuts the server down after each test. Files written through one
 * Protocol are checked on disk and then by reading them back through a second Protocol.
 */
package com.calnera.fcs.fcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.fcs.common.FcsException;
import com.calnera.jdl.bosLocationSt;

import ftpstub.FtpServerMain;
import kernelstub.Kernels;

/**
 * An FTP store, through FtpProtocol and its native transfer library: two files go in to the FTP
 * server's folder and come back byte-equal, over FTP and over FTPS (explicit TLS); a wrong
 * password is refused with the server's answer.
 */
public class FtpProtocolTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File folder;
    private int port;
    private FtpServer server;

    @Before
    public void start() throws Exception
    {
        folder = tmp.newFolder("ftp");
        new File(folder, "store").mkdir();
        File keyStore = new File(tmp.getRoot(), "ftp.p12");
        // The running JDK's keytool makes a fresh RSA key for each test. Its store password must
        // match the one passed to the server below.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ftp",
                "-keyalg", "RSA", "-dname", "CN=localhost", "-keystore", keyStore.getPath(), "-storepass", "secret12")
                .inheritIO().start();
        // A non-zero exit means there is no key store, so the FTPS half could not run.
        assertEquals(0, keytool.waitFor());
        port = Kernels.freePort();
        server = FtpServerMain.start(port, folder.getPath(), "ftpuser", "ftppw", keyStore.getPath(), "secret12");
    }

    @After
    public void stop()
    {
        server.stop();
    }

    private Protocol protocol(String protocol, String password) throws Exception
    {
        // Starts from the plain file store of the checkin-checkout test and turns it into an FTP
        // location on the local server.
        bosLocationSt loc = FcsServletCheckinCheckoutTest.store(folder);
        loc.protocol = protocol;
        loc.hostName = "127.0.0.1";
        loc.port = String.valueOf(port);
        loc.ftpUser = "ftpuser";
        // The password is held as UTF-8 bytes, the form bosLocationSt stores it in.
        loc.ftpPassword = password.getBytes("UTF-8");
        // /store is resolved against the FTP server's root, which is the folder start created.
        loc.pathName = "/store";
        // The login happens in this call, so a wrong password throws from here, which the last
        // check relies on.
        return Protocol.getProtocol(null, new LocationInfo(loc, true));
    }

    @Test
    public void filesGoInAndComeBackOverFtpAndFtps() throws Exception
    {
        byte[][] data = { "first file\n".getBytes("UTF-8"), new byte[100000] };
        // The second file is 100000 bytes of i*31 cut to a byte. Because 31 is odd, every byte
        // value appears, and the file spans many 8192-byte reads.
        for (int i = 0; i < data[1].length; i++)
            data[1][i] = (byte) (i * 31);
        for (String proto : new String[] { "ftp", "ftps" }) {
            Protocol in = protocol(proto, "ftppw");
            String[] names = new String[2];
            for (int i = 0; i < 2; i++) {
                // The name returned by create, not the one passed in, is used to find the file
                // afterwards.
                names[i] = in.create(i == 0 ? "a.txt" : "b.bin");
                in.getOutputStream().write(data[i]);
                // closeFile ends one file before the next create on the same Protocol.
                in.closeFile();
            }
            in.closeProtocol();

            Protocol out = protocol(proto, "ftppw");
            for (int i = 0; i < 2; i++) {
                assertArrayEquals(data[i], Files.readAllBytes(new File(folder, "store/" + names[i]).toPath()));
                assertEquals(data[i].length, out.size(names[i]));
                out.open(names[i]);
                ByteArrayOutputStream back = new ByteArrayOutputStream();
                InputStream stream = out.getInputStream();
                byte[] buf = new byte[8192];
                // Reads until read returns zero or less; end of stream is -1.
                for (int n; (n = stream.read(buf)) > 0; )
                    back.write(buf, 0, n);
                out.closeFile();
                assertArrayEquals(data[i], back.toByteArray());
            }
            out.closeProtocol();
        }
        try {
            protocol("ftp", "wrong");
            fail("a wrong password was taken");
        } catch (FcsException e) {
            // 530 is the FTP reply code for a failed login, and the exception message begins with
            // the server's reply.
            assertTrue(e.getMessage(), e.getMessage().startsWith("530 "));
        }
    }
}
