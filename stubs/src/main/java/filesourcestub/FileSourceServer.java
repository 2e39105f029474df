/*
 * Stand-in for the external file source (an HTTP host) that an FCS location of "external TRUE"
 * reaches through com.calnera.fcs.fcs.ExternalFileSourceImpl: the JDK's HttpServer on 127.0.0.1
 * keeps in memory the file of each multipart upload (its part "File") and answers the name that
 * the FCS records for it, the Mime64 text of a serialized map {id}; a form post of that id
 * answers the bytes kept. Its URL is the "url" parameter of the location's "externalParams":
 * <params><externalParams><checkinParams><param name="url">http://127.0.0.1:PORT/</param></checkinParams>
 * <checkoutParams><param name="url">http://127.0.0.1:PORT/</param></checkoutParams></externalParams></params>
 */
package filesourcestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import matrix.util.Mime64;

public final class FileSourceServer {
    /** The files kept, their id the index. */
    private final List<byte[]> files = new CopyOnWriteArrayList<>();

    private FileSourceServer() {
    }

    /** Starts the server on the port of the loopback address (0: a free one). */
    public static HttpServer start(int port) throws IOException {
        FileSourceServer kept = new FileSourceServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", kept::serve);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private void serve(HttpExchange x) throws IOException {
        byte[] body = x.getRequestBody().readAllBytes(), answer;
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            // an upload: the part named "File", up to the line before the next boundary
            byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, "name=\"File\"".getBytes(StandardCharsets.ISO_8859_1), 0);
            start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 4;
            files.add(Arrays.copyOfRange(body, start, indexOf(body, boundary, start)));
            HashMap<String, String> name = new HashMap<>();
            name.put("id", String.valueOf(files.size() - 1));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(name);
            }
            answer = Mime64.encode(bytes.toByteArray()).getBytes(StandardCharsets.ISO_8859_1);
        } else {
            // a checkout: the form's fields, the file by its id
            Map<String, String> form = new HashMap<>();
            for (String field : new String(body, StandardCharsets.UTF_8).trim().split("&"))
                if (field.contains("="))
                    form.put(field.substring(0, field.indexOf('=')), URLDecoder.decode(field.substring(field.indexOf('=') + 1), "UTF-8"));
            answer = files.get(Integer.parseInt(form.get("id")));
        }
        x.sendResponseHeaders(200, answer.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(answer);
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++)
            if (Arrays.equals(data, i, i + part.length, part, 0, part.length))
                return i;
        throw new IllegalArgumentException("no " + new String(part, StandardCharsets.ISO_8859_1).trim() + " in the request");
    }
}
