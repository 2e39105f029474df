/*
 * Starts a JDK HttpServer on a free loopback port and sends one upload through
 * MxHttpMultipartUploadConnection, then checks the captured request. It checks the multipart
 * content type and boundary, the Authorization header, and one form part per argument value, where
 * a list gives one part per element. It also checks that the file is the last part before the
 * closing boundary. The handler writes the headers and body into locals, which the assertions read
 * after the server has stopped.
 */
package com.calnera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class MxHttpMultipartUploadConnectionTest {

    @Test
    public void uploadSendsTheArgumentsAndTheFileAsMultipartForm() throws Exception {
        // Index 0 holds Content-Type and index 1 holds Authorization; an array lets the handler
        // lambda write them.
        String[] contentType = new String[2];
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // Port 0 lets the system pick a free port, which is read back through getAddress for the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            contentType[0] = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType[1] = exchange.getRequestHeaders().getFirst("Authorization");
            try (InputStream in = exchange.getRequestBody()) {
                // The request body is read in full before the answer is sent, so the whole form is
                // captured.
                in.transferTo(received);
            }
            byte[] answer = "stored".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            MxHttpMultipartUploadConnection upload = new MxHttpMultipartUploadConnection(
                new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/upload"));
            HashMap args = new HashMap();
            args.put("store", "STORE");
            args.put("format", new ArrayList(Arrays.asList("generic", "text")));
            upload.setAuth("fcs", "secret");
            upload.setContentLength(-1);
            upload.setArgs(args);
            upload.setRequestParams(new HashMap());
            // The file content goes into the stream that beginUpload returns; finishUpload then
            // gives the server's text, which is expected to be "stored" with a newline appended.
            OutputStream out = upload.beginUpload("notes.txt");
            out.write("line 1\r\nline 2".getBytes(StandardCharsets.UTF_8));
            assertEquals("stored\n", upload.finishUpload());
        } finally {
            server.stop(0);
        }

        // Takes everything after "boundary=" (9 characters) as the boundary; the next line checks
        // that nothing else surrounds it.
        String boundary = contentType[0].substring(contentType[0].indexOf("boundary=") + 9);
        assertEquals("multipart/form-data; boundary=" + boundary, contentType[0]);
        // Expects the Basic credentials produced from the user and password passed to setAuth.
        assertEquals("Basic ZmNzOnNlY3JldA==", contentType[1]);
        String body = received.toString("UTF-8");
        String part = "--" + boundary + "\r\nContent-Disposition: form-data; name=";
        assertTrue(body.startsWith(part));
        assertTrue(body.contains(part + "\"store\"\r\n\r\nSTORE\r\n"));
        assertTrue(body.contains(part + "\"format\"\r\n\r\ngeneric\r\n"));
        assertTrue(body.contains(part + "\"format\"\r\n\r\ntext\r\n"));
        // Argument parts are matched with contains because a HashMap gives no fixed order; only
        // the first part's prefix and the file part at the end are checked by position.
        assertTrue(body.endsWith(part + "\"File\"; filename=\"notes.txt\"\r\n"
            + "Content-Type: text/plain\r\n\r\nline 1\r\nline 2\r\n--" + boundary + "--\r\n"));
    }
}
