/*
 * Part of the database kernel stand-in (see KernelStore): the calls of the search indexer, the portlet makers, the schema tools and the monitor client.
 * MQL "print menu|command selectable" lists what matrix.dbutil.SelectUtils may select of a menu or command; "print system
 * database" prints the database description that "set system database '<tables>...</tables>'" stored, as its bare XML;
 * "set system monitorport N" starts the kernel's monitor server: it listens on 127.0.0.1:N, reads one request line
 * ("trace", "xml" or any other) and answers it from the store's state. The store holds the kernel's system vault
 * ADMINISTRATION (listed by its name or with "includesystemvault").
 * Streamed MQL (executeStreamCmd, executeStreamCmdWithFormat, as MQLResultStream sends it): the
 * command's result goes a line at a time to the handler program MQLResultStreamHandler, run on the
 * caller's thread (where MQLResultStream keeps its processor) with the caller's inputs and the line,
 * until it answers other than 0; the answer itself holds the command's errors.
 */
package kernelstub;

import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixSerializable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Indexing extends KernelStore.Part {
    static final Map<String, List<String>> SELECTABLES = Map.of(
        "menu", Arrays.asList("name", "description", "label", "href", "alt", "menu[]", "command[]", "setting[]"),
        "command", Arrays.asList("name", "description", "label", "href", "alt", "setting[]", "user[]"));

    /** The server program that the kernel hands each chunk of a streamed MQL result to. */
    static final String STREAM_HANDLER = "com.lanvebex.enovia.util.MQLResultStreamHandler";

    ServerSocket monitor;

    Indexing(KernelStore store) {
        super(store);
        // the kernel's own vault, where the search taxonomy keeps its id (oid 1, no table suffix)
        KernelStore.Admin admin = KernelStore.newAdmin("vault", "ADMINISTRATION");
        admin.fields.put("system", new ArrayList<>(Arrays.asList("TRUE")));
        admin.fields.put("oid", new ArrayList<>(Arrays.asList("1")));
        admin.fields.put("suffix", new ArrayList<>(Arrays.asList("")));
        store.admins.computeIfAbsent("vault", k -> new LinkedHashMap<>()).put(admin.name, admin);
    }

    @Override
    boolean call(KernelStore.Ctx c, String op, MatrixSerializable in, MatrixSerializable out) throws Exception {
        boolean format = op.equals("executeStreamCmdWithFormat.bosMQLCommand");
        if (!format && !op.equals("executeStreamCmd.bosMQLCommand"))
            return false;
        // the inputs, then the command and two flags, or three flags, the command and its arguments
        String[] inputs = bosArrays.bosStringArray(in), args = new String[0];
        for (int i = 0; format && i < 3; i++)
            in.decodeBoolean();
        String command = in.decodeString();
        if (format)
            args = bosArrays.bosStringArray(in);
        bosMQLResultSt result = store.mql(c, command, args);
        Programs programs = store.part(Programs.class);
        stream(inputs, result, chunk -> programs.invoke(c, STREAM_HANDLER, new String[0], "processChunk", chunk, true, new ArrayList<>()));
        result.encode(out);
        return true;
    }

    /** The handler program's processChunk, as the caller runs it. */
    interface Handler {
        Object processChunk(String[] chunk) throws Exception;
    }

    /** Hands each line of a streamed command's result, after the caller's inputs, to the handler until it answers other than 0; the result keeps only the command's errors. */
    static void stream(String[] inputs, bosMQLResultSt result, Handler handler) throws Exception {
        for (bosStringSt line : result.results) {
            String[] chunk = Arrays.copyOf(inputs, inputs.length + 1);
            chunk[inputs.length] = line.str;
            // 0: go on; 1: the processor wants no more; 2: it failed
            if (!Integer.valueOf(0).equals(handler.processChunk(chunk)))
                break;
        }
        result.results = new bosStringSt[0];
    }

    @Override
    boolean mql(KernelStore.Ctx c, List<String> w, String command, List<String> lines) throws Exception {
        String verb = w.get(0), noun = w.get(1);
        if (verb.equals("print") && SELECTABLES.containsKey(noun) && w.get(2).equals("selectable")) {
            lines.add(noun + ":");
            lines.addAll(SELECTABLES.get(noun));
            return true;
        }
        if (verb.equals("print") && noun.equals("system") && w.get(2).equals("database")) {
            if (!store.systemSettings.containsKey("database"))
                throw new Exception("no database description is set");
            lines.add(store.systemSettings.get("database"));
            return true;
        }
        if (verb.equals("set") && noun.equals("system") && w.get(2).equalsIgnoreCase("monitorport")) {
            listen(Integer.parseInt(w.get(3)));
            return false; // the setting itself is kept as any other
        }
        return false;
    }

    /** The monitor server: one request line for each connection, answered from the store and the connection closed. */
    void listen(int port) throws IOException {
        if (monitor != null)
            monitor.close();
        ServerSocket server = monitor = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept();
                        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                        PrintWriter out = new PrintWriter(client.getOutputStream(), true)) {
                    String request = String.valueOf(in.readLine()).trim();
                    synchronized (store) {
                        for (String line : answer(request))
                            out.println(line);
                    }
                } catch (IOException e) {
                    // the server was closed, or the client went away
                }
            }
        }, "monitor server stand-in");
        t.setDaemon(true);
        t.start();
    }

    List<String> answer(String request) {
        List<String> lines = new ArrayList<>();
        if (request.equals("trace")) {
            for (Map.Entry<String, String> t : store.traces.entrySet())
                lines.add("trace type " + t.getKey() + " " + t.getValue());
            return lines;
        }
        int users = 0;
        for (KernelStore.Ctx c : store.contexts.values())
            users += c.user == null ? 0 : 1;
        String[][] counts = { { "contexts", "" + store.contexts.size() }, { "users", "" + users },
            { "objects", "" + store.objects.size() }, { "connections", "" + store.relations.size() } };
        StringBuilder xml = new StringBuilder("<monitor>");
        for (String[] n : counts)
            if (request.equals("xml"))
                xml.append('<').append(n[0]).append('>').append(n[1]).append("</").append(n[0]).append('>');
            else
                lines.add(n[0] + " " + n[1]);
        if (request.equals("xml"))
            lines.add(xml.append("</monitor>").toString());
        return lines;
    }
}
