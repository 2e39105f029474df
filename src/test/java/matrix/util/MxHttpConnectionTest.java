/*
 * Opens a loopback ServerSocket on a free port, with a thread that reads the raw request and
 * replies with a fixed HTTP response, then drives MxHttpConnection against it. Each test checks
 * the parsed status, headers and body; the first also checks the bytes the client sent. The server
 * replies only after the end of the request, and the client never closes its output stream, so in
 * the chunked tests getResponseCode is what ends the request. The finally blocks close the server
 * socket even when an assertion fails.
 */
package matrix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import org.junit.Test;

/**
 * The HTTP client the file transfer and XML session use: a chunked POST and the reading of
 * the response, against a loopback server.
 */
public class MxHttpConnectionTest
{
    @Test
    public void chunkedPostSendsChunksAndReadsTheResponse() throws Exception
    {
        // Port 0 lets the system pick a free port, which the client then reads through
        // getLocalPort.
        final ServerSocket server = new ServerSocket(0);
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        Thread serverThread = new Thread() {
            public void run() {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    int c;
                    // The request ends with the zero length chunk.
                    while ((c = in.read()) != -1) {
                        received.write(c);
                        // The loop cannot wait for end of stream, because the client keeps its
                        // side open until the reply arrives; stopping at the zero-length chunk
                        // lets the server answer.
                        if (received.toString("ISO-8859-1").endsWith("\r\n0\r\n\r\n"))
                            break;
                    }
                    OutputStream out = s.getOutputStream();
                    out.write("HTTP/1.0 201 Created\r\nContent-Length: 6\r\nX-Id: 42\r\n\r\nstored".getBytes("ISO-8859-1"));
                    out.flush();
                } catch (Exception ex) {
                    // On any failure the captured bytes are cleared, so the request assertions
                    // fail instead of passing on a partial request.
                    received.reset();
                }
            }
        };
        serverThread.start();
        try {
            MxHttpConnection conn = new MxHttpConnection(
                new URL("http://localhost:" + server.getLocalPort() + "/upload?x=1"), 5000, true);
            conn.setContentLength(MxHttpConnection.CONTENT_LENGTH_CHUNKED);
            OutputStream os = conn.getOutputStream();
            os.write("hello ".getBytes("ISO-8859-1"));
            os.write("world".getBytes("ISO-8859-1"));

            assertEquals(201, conn.getResponseCode());
            assertEquals("Created", conn.getResponseMessage());
            // Header lookup ignores case: the server sent X-Id.
            assertEquals("42", conn.getHeaderField("x-id"));
            // The body comes back with a trailing newline, so six body bytes give seven
            // characters.
            assertEquals("stored\n", conn.getResultString());
            // The join makes the server thread's writes to received visible before they are read;
            // its timeout keeps a stuck server from hanging the test.
            serverThread.join(5000);

            String request = received.toString("ISO-8859-1");
            assertTrue(request, request.startsWith("POST /upload?x=1 HTTP/1.1\r\n"));
            assertTrue(request, request.contains("Transfer-Encoding: chunked\r\n"));
            // The two writes arrive as one chunk: its size line b is hex for 11, the length of
            // hello world, and 0 with a blank line ends the body.
            assertTrue(request, request.endsWith("\r\n\r\nb\r\nhello world\r\n0\r\n\r\n"));
        } finally {
            server.close();
        }
    }

    @Test
    public void headerBytesAboveAsciiAreReadAsLatin1() throws Exception
    {
        final ServerSocket server = new ServerSocket(0);
        Thread serverThread = new Thread() {
            public void run() {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    StringBuffer request = new StringBuffer();
                    int c;
                    while ((c = in.read()) != -1) {
                        request.append((char) c);
                        // A request without a body ends at the blank line after its headers.
                        if (request.toString().endsWith("\r\n\r\n"))
                            break;
                    }
                    OutputStream out = s.getOutputStream();
                    // Written as ISO-8859-1, the two accented characters are single bytes above
                    // 127, so the client reads them back unchanged only if it decodes headers as
                    // Latin-1.
                    out.write("HTTP/1.0 200 OK\r\nX-Name: caf\u00e9 \u00ff\r\nX-Id: 7\r\nContent-Length: 2\r\n\r\nok".getBytes("ISO-8859-1"));
                    out.flush();
                } catch (Exception ex) {
                }
            }
        };
        serverThread.start();
        try {
            MxHttpConnection conn = new MxHttpConnection(
                new URL("http://localhost:" + server.getLocalPort() + "/"), 5000, true);
            assertEquals(200, conn.getResponseCode());
            assertEquals("caf\u00e9 \u00ff", conn.getHeaderField("X-Name"));
            assertEquals("7", conn.getHeaderField("X-Id"));
            assertEquals("ok\n", conn.getResultString());
            serverThread.join(5000);
        } finally {
            server.close();
        }
    }

    @Test
    public void chunkedResponseIsReadWithoutItsChunkLines() throws Exception
    {
        final ServerSocket server = new ServerSocket(0);
        Thread serverThread = new Thread() {
            public void run() {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    ByteArrayOutputStream request = new ByteArrayOutputStream();
                    int c;
                    while ((c = in.read()) != -1) {
                        request.write(c);
                        if (request.toString("ISO-8859-1").endsWith("\r\n0\r\n\r\n"))
                            break;
                    }
                    OutputStream out = s.getOutputStream();
                    // The body comes in chunks of 6 and 4 bytes; the reader must drop the size
                    // lines and the final zero chunk to get stored 42!.
                    out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n6\r\nstored\r\n4\r\n 42!\r\n0\r\n\r\n".getBytes("ISO-8859-1"));
                    out.flush();
                } catch (Exception ex) {
                }
            }
        };
        serverThread.start();
        try {
            MxHttpConnection conn = new MxHttpConnection(
                new URL("http://localhost:" + server.getLocalPort() + "/"), 5000, true);
            conn.setContentLength(MxHttpConnection.CONTENT_LENGTH_CHUNKED);
            conn.getOutputStream().write("ping".getBytes("ISO-8859-1"));
            assertEquals(200, conn.getResponseCode());
            assertEquals("stored 42!\n", conn.getResultString());
            serverThread.join(5000);
        } finally {
            server.close();
        }
    }
}
