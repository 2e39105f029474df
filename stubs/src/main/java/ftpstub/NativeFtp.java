/*
 * Stand-in for the FTP and FTPS transfer library (mxftps) that matrix.util.mxFtp loads: the Java
 * side of stubs/src/main/c/mxftps.c, whose functions hand each native method that mxFtp calls to
 * the method of the same name here (mxConnect makes the object that the mxFtp keeps, the other
 * calls go to it). Apache Commons Net does the work: "ftp" over a plain connection, "ftps" with
 * explicit TLS (AUTH TLS, data channel protected). A command that the server refuses throws an
 * IOException with the server's answer (as "530 ..."), which mxFtp and the FCS hand on.
 */
package ftpstub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.apache.commons.net.PrintCommandListener;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.ftp.FTPSClient;

public class NativeFtp {
    private final FTPClient ftp;
    /** The open file or listing, and whether a transfer waits for the server's end of it. */
    private InputStream in;
    private OutputStream out;
    private boolean pending;

    private NativeFtp(FTPClient ftp) {
        this.ftp = ftp;
    }

    public static void mxInit() {
    }

    /** Connects (port "0": the protocol's own) and logs in; the files go in binary, passive. */
    public static NativeFtp mxConnect(String protocol, String host, String port, String user, String password, boolean debug)
        throws IOException {
        NativeFtp f = new NativeFtp("ftps".equalsIgnoreCase(protocol) ? new FTPSClient() : new FTPClient());
        if (debug)
            f.ftp.addProtocolCommandListener(new PrintCommandListener(new PrintWriter(System.out), true));
        int p = Integer.parseInt(port);
        f.ftp.connect(host, p == 0 ? f.ftp.getDefaultPort() : p);
        try {
            f.check(FTPReply.isPositiveCompletion(f.ftp.getReplyCode()));
            f.check(f.ftp.login(user, password));
            if (f.ftp instanceof FTPSClient) {
                ((FTPSClient) f.ftp).execPBSZ(0);
                ((FTPSClient) f.ftp).execPROT("P");
            }
            f.check(f.ftp.setFileType(FTP.BINARY_FILE_TYPE));
            f.ftp.enterLocalPassiveMode();
            return f;
        } catch (IOException e) {
            f.ftp.disconnect();
            throw e;
        }
    }

    public void mxDisconnect() throws IOException {
        try {
            ftp.logout();
        } finally {
            ftp.disconnect();
        }
    }

    public void mxCreate(String name, boolean append, boolean passive) throws IOException {
        if (passive)
            ftp.enterLocalPassiveMode();
        else
            ftp.enterLocalActiveMode();
        out = append ? ftp.appendFileStream(name) : ftp.storeFileStream(name);
        check(pending = out != null);
    }

    public void mxOpen(String name, boolean detailed) throws IOException {
        in = ftp.retrieveFileStream(name);
        check(pending = in != null);
    }

    /** The names in the folder (detailed: the server's lines), one a line. */
    public void mxOpenList(String dir, boolean detailed) throws IOException {
        String[] names = detailed ? Arrays.stream(ftp.listFiles(dir)).map(FTPFile::getRawListing).toArray(String[]::new)
            : ftp.listNames(dir);
        check(FTPReply.isPositiveCompletion(ftp.getReplyCode()));
        in = new ByteArrayInputStream(String.join("\n", names).getBytes(StandardCharsets.UTF_8));
    }

    /** As many bytes as asked unless the file ends first (a shorter read is its end); -1 at the end. */
    public int mxRead(byte[] b, int off, int len) throws IOException {
        int n = in.readNBytes(b, off, len);
        return n == 0 && len > 0 ? -1 : n;
    }

    public void mxWrite(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    public String mxSize(String name) throws IOException {
        String size = ftp.getSize(name);
        check(size != null);
        return size.trim();
    }

    /** Whether the name exists, and whether it is a folder. */
    public boolean[] mxExists(String name) throws IOException {
        FTPFile f = ftp.mlistFile(name);
        return new boolean[] { f != null, f != null && f.isDirectory() };
    }

    public void mxRemove(String name) throws IOException {
        check(ftp.deleteFile(name));
    }

    public void mxMkdir(String dir) throws IOException {
        check(ftp.makeDirectory(dir));
    }

    public void mxRmdir(String dir) throws IOException {
        check(ftp.removeDirectory(dir));
    }

    /** Closes the open file or listing; a file's transfer ends with the server's answer. */
    public void mxClose() throws IOException {
        if (in != null)
            in.close();
        if (out != null)
            out.close();
        in = null;
        out = null;
        if (pending) {
            pending = false;
            check(ftp.completePendingCommand());
        }
    }

    private void check(boolean ok) throws IOException {
        if (!ok)
            throw new IOException(ftp.getReplyString().trim());
    }
}
