/*
 * Tests MultipartRequest against fake requests whose body is a string split by the boundary XyZ.
 * post fills in the content type, a Content-Length header and an input stream over the body bytes.
 * The first test parses two fields with the same name plus a file and checks the saved copy. The
 * others expect an IOException for a declared length over the limit, text before the first
 * boundary, a disposition other than form-data, and an over-limit body that declares no length.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultipartRequestTest {

    /**
     * A plain rule, so each test saves into a new empty folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A negative length means the header gives the real byte count; any other value is declared as
     * given, e.g. 2000 for a much shorter body.
     */
    private static HttpServletRequest post(String body, int length) {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        return Fakes.fake(HttpServletRequest.class, Fakes.state(
            "getContentType", "multipart/form-data; boundary=XyZ",
            "getHeader:Content-Length", String.valueOf(length < 0 ? data.length : length),
            "getInputStream", Fakes.input(data)));
    }

    @Test
    public void fieldsAndFileAreParsedAndTheFileSaved() throws Exception {
        // The file content includes a "--XyA" line that is close to the boundary but not equal to
        // it, so it has to stay in the content; the filename carries a Windows path.
        String body = "--XyZ\r\n"
            + "Content-Disposition: form-data; name=\"note\"\r\n\r\n"
            + "first\r\nline two\r\n"
            + "--XyZ\r\n"
            + "Content-Disposition: form-data; name=\"note\"\r\n\r\n"
            + "second\r\n"
            + "--XyZ\r\n"
            + "Content-Disposition: form-data; name=\"upload\"; filename=\"C:\\docs\\part.txt\"\r\n"
            + "Content-Type: text/plain\r\n\r\n"
            + "abc\r\n--XyA\r\nend\r\n"
            + "--XyZ--\r\n";
        MultipartRequest request = new MultipartRequest(post(body, -1), folder.getRoot().getPath());

        // getParameter is expected to answer the last value, while getParameterValues keeps both
        // in order; the first keeps its inner CRLF, and the CRLF before each boundary is dropped.
        assertEquals("second", request.getParameter("note"));
        assertArrayEquals(new String[] { "first\r\nline two", "second" }, request.getParameterValues("note"));
        assertEquals("part.txt", request.getFilesystemName("upload"));
        assertEquals("text/plain", request.getContentType("upload"));
        File saved = request.getFile("upload");
        // The file is expected to be saved under the folder by its base name, without the client's
        // path.
        assertEquals(new File(folder.getRoot(), "part.txt"), saved);
        assertEquals("abc\r\n--XyA\r\nend", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertNull(request.getFile("note"));
    }

    @Test
    public void tooLongOrMalformedPostsAreRefused() throws Exception {
        String part = "--XyZ\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\nb\r\n--XyZ--\r\n";
        // A declared length of 2000 is over the limit of 1000 and should be refused.
        expectRefused(post(part, 2000), 1000);
        expectRefused(post("garbage\r\n" + part, -1), 1000);
        expectRefused(post(part.replace("form-data", "attachment"), -1), 1000);
    }

    @Test
    public void postWithoutALengthIsRefusedPastTheLimit() throws Exception {
        // The state has no Content-Length key, so the fake answers null, and the 2000-byte file
        // alone goes past the limit of 1000 as the body is read.
        byte[] data = ("--XyZ\r\nContent-Disposition: form-data; name=\"f\"; filename=\"big.txt\"\r\n\r\n" + "x".repeat(2000)
            + "\r\n--XyZ--\r\n").getBytes(StandardCharsets.UTF_8);
        expectRefused(Fakes.fake(HttpServletRequest.class, Fakes.state(
            "getContentType", "multipart/form-data; boundary=XyZ", "getInputStream", Fakes.input(data))), 1000);
    }

    /**
     * Any IOException counts as refused; fail() throws an AssertionError, which the catch does not
     * take.
     */
    private void expectRefused(HttpServletRequest post, int max) throws Exception {
        try {
            new MultipartRequest(post, folder.getRoot().getPath(), max);
            fail();
        } catch (IOException expected) {
        }
    }
}
