// Stand-in for the search server (an ACI search engine host that these machines do not have):
// a small HTTP server on the loopback address that answers, from an in-memory index, the ACI
// actions that com.calnera.search and com.calnera.search.index.impl send (Query, GetContent,
// GetTagValues, GetQueryTagValues, GetStatus, the Category* taxonomy actions, ...) and the index
// commands of its indexing port (DREADDDATA, DREREPLACE, DREDELETEREF, DREDELDBASE, DRESYNC);
// a Query's SpellCheck suggests the index's nearest words, and XMLResponse=false answers in
// "name=value" lines. It reads each request as sent (unencoded "{" and "}" in the URL too).
// It listens on three consecutive ports, like the server it stands for: base (ACI), base+1
// (index), base+2 (service); every port answers every request.
//
// Start: java -cp <build output> searchstub.SearchServer [basePort [database...]]   (default 9000,
// or the system property search.server.port); GetStatus lists the databases named at the start and
// those that documents were added to. The SearchIndex configuration points the code at
// it with <ACI host="127.0.0.1" aciport="9000" idxport="9001" cfgport="9002"/>.
package searchstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class SearchServer {

    /** One indexed document. */
    static final class Doc {
        String reference;
        String database = "";
        String title = "";
        StringBuilder content = new StringBuilder();
        final Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
        long id;

        List<String> values(String field) {
            for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                if (e.getKey().equalsIgnoreCase(field)) return e.getValue();
            }
            return Collections.emptyList();
        }

        String text() {
            StringBuilder sb = new StringBuilder(title).append(' ').append(content);
            for (List<String> v : fields.values()) {
                for (String s : v) sb.append(' ').append(s);
            }
            return sb.toString();
        }
    }

    /** One category of a taxonomy. */
    static final class Category {
        String id;
        String name;
        String parent;
        boolean root;
        final Map<String, String> userfields = new LinkedHashMap<String, String>();
    }

    private final List<ServerSocket> servers = new ArrayList<ServerSocket>();
    private final ExecutorService pool = Executors.newFixedThreadPool(12);
    private final Map<String, Doc> docs = new LinkedHashMap<String, Doc>();
    private final Map<String, Category> categories = new LinkedHashMap<String, Category>();
    private final TreeMap<String, Integer> databases = new TreeMap<String, Integer>(String.CASE_INSENSITIVE_ORDER);
    private long nextDocId = 1;
    private int nextIndexId = 1;
    private final int basePort;

    private SearchServer(int basePort) {
        this.basePort = basePort;
    }

    /** Starts the stand-in on basePort, basePort+1 and basePort+2 of the loopback address. */
    public static SearchServer start(int basePort, String... databases) throws IOException {
        SearchServer s = new SearchServer(basePort);
        for (String db : databases) s.databases.put(db, 0);
        try {
            for (int i = 0; i < 3; i++) {
                final ServerSocket server = new ServerSocket(basePort + i, 50, InetAddress.getLoopbackAddress());
                s.servers.add(server);
                Thread t = new Thread(() -> s.accept(server), "search server stand-in " + (basePort + i));
                t.start();
            }
        } catch (IOException e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public void stop() {
        for (ServerSocket server : servers) {
            try {
                server.close();
            } catch (IOException e) {
            }
        }
        servers.clear();
        pool.shutdownNow();
    }

    public int getPort() {
        return basePort;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("search.server.port", 9000);
        start(port, Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        System.out.println("search server stand-in listening on 127.0.0.1:" + port + "-" + (port + 2));
    }

    // ------------------------------------------------------------------ HTTP

    private void accept(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                final Socket client = server.accept();
                pool.execute(() -> {
                    try (Socket c = client) {
                        handle(c.getInputStream(), c.getOutputStream());
                    } catch (IOException e) {
                        // the client went away
                    }
                });
            } catch (Exception e) {
                // the server was closed
            }
        }
    }

    /**
     * One request, read as it was sent (the index check sends "{" and "}" unencoded in its URL,
     * which URI parsers refuse): the request line, the headers and a body of Content-Length bytes.
     */
    void handle(InputStream in, OutputStream os) throws IOException {
        String reply;
        String type = "text/xml; charset=UTF-8";
        try {
            String[] request = line(in).split(" ");
            int length = 0;
            for (String header = line(in); header.length() > 0; header = line(in)) {
                if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
            }
            byte[] body = new byte[length];
            new DataInputStream(in).readFully(body);
            String target = request.length > 1 ? request[1] : "/";
            String path = target.indexOf('?') < 0 ? target : target.substring(0, target.indexOf('?'));
            String query = target.indexOf('?') < 0 ? null : target.substring(target.indexOf('?') + 1);
            String command = path.length() > 1 ? path.substring(1) : "";
            if (command.length() == 0 || command.toLowerCase().startsWith("action=")) {
                StringBuilder raw = new StringBuilder(command);
                if (query != null) raw.append('&').append(query);
                if (body.length > 0) raw.append('&').append(new String(body, "ISO-8859-1"));
                Map<String, String> p = parse(raw.toString());
                String action = p.containsKey("action") ? p.get("action") : "";
                if ("getconfig".equalsIgnoreCase(action) || "getstatusinfo".equalsIgnoreCase(action)
                        || "mergeconfig".equalsIgnoreCase(action)) {
                    type = "text/plain; charset=UTF-8";
                    reply = serviceAction(action);
                } else {
                    reply = aciAction(action, p);
                }
                if ("false".equalsIgnoreCase(p.get("xmlresponse"))) {
                    type = "text/plain; charset=UTF-8";
                    reply = plain(reply);
                }
            } else {
                type = "text/plain; charset=UTF-8";
                reply = indexCommand(command, parse(query == null ? "" : query), new String(body, "UTF-8"));
            }
        } catch (Exception e) {
            reply = error("", e.toString());
        }
        byte[] out = reply.getBytes("UTF-8");
        os.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        os.write(out);
        os.flush();
    }

    /** The answer with XMLResponse=false: a line "name=value" for each element that holds a value. */
    static String plain(String xml) {
        StringBuilder lines = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<([\\w:]+)>([^<]*)</\\1>").matcher(xml);
        while (m.find()) {
            String value = m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
            lines.append(m.group(1)).append('=').append(value).append('\n');
        }
        return lines.toString();
    }

    /** A line of the request head, without its line end. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') buf.write(c);
        }
        return buf.toString("ISO-8859-1");
    }

    /** Parameters by lower-cased name, URL-decoded. */
    private static Map<String, String> parse(String raw) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        for (String part : raw.split("&")) {
            if (part.length() == 0) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8").toLowerCase(), URLDecoder.decode(v, "UTF-8"));
        }
        return p;
    }

    // ------------------------------------------------------------------ index port

    private synchronized String indexCommand(String command, Map<String, String> p, String data) {
        String cmd = command.toUpperCase();
        int indexId = nextIndexId++;
        if (cmd.startsWith("DREADDDATA")) {
            readIdx(data, p.get("dredbname"), false);
        } else if (cmd.startsWith("DREREPLACE")) {
            readIdx(data, p.get("dredbname"), true);
        } else if (cmd.startsWith("DREDELETEREF")) {
            String refs = p.containsKey("docs") ? p.get("docs") : "";
            for (String ref : refs.split("[ ,]+")) {
                for (Iterator<Doc> it = docs.values().iterator(); it.hasNext();) {
                    if (it.next().reference.equals(ref)) it.remove();
                }
            }
        } else if (cmd.startsWith("DREDELDBASE")) {
            String db = p.get("dredbname");
            for (Iterator<Doc> it = docs.values().iterator(); it.hasNext();) {
                if (it.next().database.equalsIgnoreCase(db)) it.remove();
            }
        } else if (!cmd.startsWith("DRESYNC") && !cmd.startsWith("DRERESET")) {
            return "ERROR unknown index command " + command + "\n";
        }
        return "INDEXID=" + indexId + "\n";
    }

    /** Reads IDX text: #DREREFERENCE (or #DREDOCREF on replace), #DRETITLE, #DREFIELD, #DRECONTENT, #DREENDDOC. */
    private void readIdx(String data, String dbParam, boolean replace) {
        Doc doc = null;
        Map<String, List<String>> replaced = null;
        String pendingField = null;
        StringBuilder section = null;
        String[] lines = data.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.startsWith("#DRE")) {
                section = null;
                if (line.startsWith("#DREREFERENCE ") || line.startsWith("#DREDOCREF ")) {
                    String ref = line.substring(line.indexOf(' ') + 1).trim();
                    String db = dbParam == null ? "" : dbParam;
                    Doc old = docs.get(db.toUpperCase() + "\u0000" + ref);
                    if (replace) {
                        doc = old;
                        replaced = new HashMap<String, List<String>>();
                    } else {
                        doc = new Doc();
                        doc.reference = ref;
                        doc.database = db;
                        doc.id = nextDocId++;
                    }
                } else if (doc == null) {
                    continue;
                } else if (line.startsWith("#DRETITLE")) {
                    section = new StringBuilder();
                    doc.title = "";
                } else if (line.startsWith("#DRECONTENT")) {
                    section = doc.content;
                } else if (line.startsWith("#DREDBNAME ")) {
                    doc.database = line.substring(11).trim();
                } else if (line.startsWith("#DREFIELD ")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) {
                        String value = line.substring(eq + 1).trim();
                        if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) value = value.substring(1, value.length() - 1);
                        setField(doc, replaced, line.substring(10, eq).trim(), value);
                    }
                } else if (line.startsWith("#DREFIELDNAME ")) {
                    pendingField = line.substring(14).trim();
                } else if (line.startsWith("#DREFIELDVALUE ")) {
                    if (pendingField != null) setField(doc, replaced, pendingField, line.substring(15));
                } else if (line.startsWith("#DREENDDOC")) {
                    if (!replace) docs.put(doc.database.toUpperCase() + "\u0000" + doc.reference, doc);
                    doc = null;
                }
                if (section != null && line.startsWith("#DRETITLE")) {
                    // title lines follow until the next tag
                    StringBuilder t = new StringBuilder();
                    while (i + 1 < lines.length && !lines[i + 1].startsWith("#DRE")) t.append(lines[++i]).append(' ');
                    if (doc != null) doc.title = t.toString().trim();
                    section = null;
                }
            } else if (section != null) {
                section.append(line).append('\n');
            }
        }
    }

    private static void setField(Doc doc, Map<String, List<String>> replaced, String name, String value) {
        String key = name.toUpperCase();
        if (replaced != null && !replaced.containsKey(key)) {
            replaced.put(key, null);
            doc.fields.remove(key);
        }
        List<String> v = doc.fields.get(key);
        if (v == null) doc.fields.put(key, v = new ArrayList<String>());
        v.add(value);
    }

    // ------------------------------------------------------------------ service port

    private String serviceAction(String action) {
        if ("getstatusinfo".equalsIgnoreCase(action)) return "ProductVersion=1.0.0.0\n";
        if ("mergeconfig".equalsIgnoreCase(action)) return "SUCCESS\n";
        return "[Server]\nPort=" + basePort + "\nDateFormatCSVs=EPOCHSECONDS\n[IndexServer]\nIndexPort=" + (basePort + 1) + "\n[Service]\nServicePort=" + (basePort + 2) + "\n";
    }

    // ------------------------------------------------------------------ ACI port

    private synchronized String aciAction(String action, Map<String, String> p) throws Exception {
        String a = action.toLowerCase();
        StringBuilder r = new StringBuilder();
        if (a.equals("getstatus")) {
            Map<String, Integer> dbs = new TreeMap<String, Integer>(databases);
            for (Doc d : docs.values()) dbs.put(d.database, dbs.containsKey(d.database) ? dbs.get(d.database) + 1 : 1);
            r.append("<indexer_status>Running</indexer_status><documents>").append(docs.size()).append("</documents><databases>");
            for (Map.Entry<String, Integer> e : dbs.entrySet()) {
                r.append("<database><name>").append(esc(e.getKey())).append("</name><documents>").append(e.getValue())
                        .append("</documents><sections>").append(e.getValue()).append("</sections></database>");
            }
            r.append("</databases>");
        } else if (a.equals("getversion")) {
            r.append("<version>1.0.0.0</version><producttypecsv>stand-in</producttypecsv>");
        } else if (a.equals("query") || a.equals("list")) {
            query(p, r, true);
        } else if (a.equals("getcontent")) {
            String refs = p.containsKey("reference") ? p.get("reference") : "";
            int n = 0;
            for (String ref : refs.split("[ ,+]+")) {
                for (Doc d : docs.values()) {
                    if (d.reference.equals(ref) && dbMatch(d, p)) {
                        hit(r, d, 100, p, true);
                        n++;
                    }
                }
            }
            if (n == 0) return error(action, "reference not found");
        } else if (a.equals("gettagvalues") || a.equals("getquerytagvalues")) {
            tagValues(a.equals("getquerytagvalues"), p, r);
        } else if (a.equals("indexergetstatus")) {
            r.append("<item><id>").append(esc(p.containsKey("index") ? p.get("index") : "")).append("</id><status>-1</status>")
                    .append("<percentage_processed>100</percentage_processed><description>Finished</description></item>");
        } else if (a.startsWith("category")) {
            String err = category(a, p, r);
            if (err != null) return error(action, err);
        } else {
            return error(action, "unknown action " + action);
        }
        return "<?xml version='1.0' encoding='UTF-8' ?><autnresponse xmlns:autn='http://schemas.autonomy.com/aci/'><action>"
                + esc(action.toUpperCase()) + "</action><response>SUCCESS</response><responsedata>" + r + "</responsedata></autnresponse>";
    }

    private static String error(String action, String description) {
        return "<?xml version='1.0' encoding='UTF-8' ?><autnresponse xmlns:autn='http://schemas.autonomy.com/aci/'><action>"
                + esc(action.toUpperCase()) + "</action><response>ERROR</response><responsedata><error><errorid>STANDIN</errorid>"
                + "<errordescription>" + esc(description) + "</errordescription></error></responsedata></autnresponse>";
    }

    /** The documents that match the Text, FieldText, reference and database parameters, with their weights. */
    private List<Object[]> matches(Map<String, String> p) {
        String text = p.containsKey("text") ? p.get("text").trim() : "*";
        if (text.length() == 0) text = "*";
        String fieldText = p.containsKey("fieldtext") ? p.get("fieldtext").trim() : "";
        if (p.containsKey("restriction") && p.get("restriction").trim().length() > 0) {
            fieldText = fieldText.length() == 0 ? p.get("restriction").trim() : "(" + fieldText + ") AND (" + p.get("restriction").trim() + ")";
        }
        List<String> include = p.containsKey("matchreference") ? Arrays.asList(p.get("matchreference").trim().split("[ ,]+")) : null;
        List<String> exclude = p.containsKey("dontmatchreference") ? Arrays.asList(p.get("dontmatchreference").trim().split("[ ,]+")) : null;
        List<Object[]> res = new ArrayList<Object[]>();
        for (Doc d : docs.values()) {
            if (!dbMatch(d, p)) continue;
            if (include != null && !include.contains(d.reference)) continue;
            if (exclude != null && exclude.contains(d.reference)) continue;
            if (fieldText.length() > 0 && !new Expr(fieldText, d, true).eval()) continue;
            double weight = 100;
            if (!"*".equals(text)) {
                Expr e = new Expr(text, d, false);
                if (!e.eval()) continue;
                weight = e.terms == 0 ? 100 : 100.0 * e.matched / e.terms;
            }
            res.add(new Object[] {d, weight});
        }
        return res;
    }

    private boolean dbMatch(Doc d, Map<String, String> p) {
        String dbs = p.get("databasematch");
        if (dbs == null || dbs.trim().length() == 0) return true;
        for (String db : dbs.split("[ ,+]+")) {
            if (db.equalsIgnoreCase(d.database)) return true;
        }
        return false;
    }

    private void query(Map<String, String> p, StringBuilder r, boolean content) {
        List<Object[]> hits = matches(p);
        final String sort = p.containsKey("sort") ? p.get("sort").trim() : "";
        Collections.sort(hits, new java.util.Comparator<Object[]>() {
            public int compare(Object[] x, Object[] y) {
                for (String s : sort.split("[ +]+")) {
                    int colon = s.lastIndexOf(':');
                    if (colon <= 0) continue;
                    List<String> vx = ((Doc) x[0]).values(s.substring(0, colon));
                    List<String> vy = ((Doc) y[0]).values(s.substring(0, colon));
                    int c = compareValues(vx.isEmpty() ? "" : vx.get(0), vy.isEmpty() ? "" : vy.get(0));
                    if (c != 0) return s.substring(colon + 1).toLowerCase().startsWith("decreasing") ? -c : c;
                }
                return Double.compare((Double) y[1], (Double) x[1]);
            }
        });
        int start = p.containsKey("start") ? Integer.parseInt(p.get("start").trim()) : 1;
        int max = p.containsKey("maxresults") ? Integer.parseInt(p.get("maxresults").trim()) : 6;
        int shown = 0;
        StringBuilder h = new StringBuilder();
        for (int i = Math.max(1, start); i <= Math.min(max, hits.size()); i++) {
            hit(h, (Doc) hits.get(i - 1)[0], (Double) hits.get(i - 1)[1], p, content);
            shown++;
        }
        r.append("<autn:numhits>").append(shown).append("</autn:numhits>");
        if ("true".equalsIgnoreCase(p.get("totalresults"))) r.append("<autn:totalhits>").append(hits.size()).append("</autn:totalhits>");
        String spelling = "true".equalsIgnoreCase(p.get("spellcheck")) && p.containsKey("text") ? spelling(p.get("text"), p) : null;
        if (spelling != null) r.append("<autn:spelling>").append(esc(spelling)).append("</autn:spelling>");
        r.append(h);
    }

    /** The text with each word that the index does not hold put as the nearest word it holds (at most two edits away); null when none changes. */
    private String spelling(String text, Map<String, String> p) {
        java.util.Set<String> words = new java.util.HashSet<String>();
        for (Doc d : docs.values()) {
            if (dbMatch(d, p)) words.addAll(Arrays.asList(d.text().toLowerCase().split("[^\\p{L}\\p{N}_]+")));
        }
        StringBuffer out = new StringBuffer();
        boolean changed = false;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[\\p{L}\\p{N}_]+").matcher(text);
        while (m.find()) {
            String word = m.group(), best = word;
            int distance = 3;
            for (String w : words.contains(word.toLowerCase()) || word.matches("AND|OR|NOT") ? Collections.<String>emptySet() : words) {
                int d = edits(word.toLowerCase(), w);
                if (d < distance) {
                    distance = d;
                    best = w;
                }
            }
            changed |= !best.equals(word);
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(best));
        }
        m.appendTail(out);
        return changed ? out.toString() : null;
    }

    /** The Levenshtein distance of two words. */
    static int edits(String a, String b) {
        int[] row = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) row[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        return row[b.length()];
    }

    private void hit(StringBuilder r, Doc d, double weight, Map<String, String> p, boolean content) {
        r.append("<autn:hit><autn:reference>").append(esc(d.reference)).append("</autn:reference><autn:id>").append(d.id)
                .append("</autn:id><autn:section>0</autn:section><autn:weight>").append(String.format(Locale.ROOT, "%.2f", weight))
                .append("</autn:weight><autn:database>").append(esc(d.database)).append("</autn:database><autn:title>")
                .append(esc(d.title)).append("</autn:title>");
        if (p.containsKey("summary") && !"off".equalsIgnoreCase(p.get("summary"))) {
            String c = d.content.toString().trim();
            r.append("<autn:summary>").append(esc(c.length() > 250 ? c.substring(0, 250) : c)).append("</autn:summary>");
        }
        if (content) {
            List<String> print = p.containsKey("printfields") && !"*".equals(p.get("printfields").trim())
                    ? Arrays.asList(p.get("printfields").toUpperCase().split("[ ,+]+")) : null;
            r.append("<autn:content><DOCUMENT><DREREFERENCE>").append(esc(d.reference)).append("</DREREFERENCE>");
            for (Map.Entry<String, List<String>> e : d.fields.entrySet()) {
                if (print != null && !print.contains(e.getKey())) continue;
                if (!e.getKey().matches("[A-Za-z_][A-Za-z0-9_.\\-]*")) continue;
                for (String v : e.getValue()) r.append('<').append(e.getKey()).append('>').append(esc(v)).append("</").append(e.getKey()).append('>');
            }
            if (print == null) r.append("<DRECONTENT>").append(esc(d.content.toString().trim())).append("</DRECONTENT>");
            r.append("</DOCUMENT></autn:content>");
        }
        r.append("</autn:hit>");
    }

    private void tagValues(boolean withQuery, Map<String, String> p, StringBuilder r) {
        List<Object[]> hits;
        if (withQuery) {
            hits = matches(p);
        } else {
            Map<String, String> q = new HashMap<String, String>();
            if (p.containsKey("restriction")) q.put("restriction", p.get("restriction"));
            if (p.containsKey("databasematch")) q.put("databasematch", p.get("databasematch"));
            hits = matches(q);
        }
        boolean counts = withQuery ? "true".equalsIgnoreCase(p.get("documentcount")) : true;
        int maxValues = p.containsKey("maxvalues") ? Integer.parseInt(p.get("maxvalues").trim()) : Integer.MAX_VALUE;
        Map<String, Map<String, Integer>> byField = new LinkedHashMap<String, Map<String, Integer>>();
        String[] wanted = (p.containsKey("fieldname") ? p.get("fieldname") : "*").split("[ ,+]+");
        for (Object[] h : hits) {
            Doc d = (Doc) h[0];
            for (Map.Entry<String, List<String>> e : d.fields.entrySet()) {
                boolean take = false;
                for (String w : wanted) {
                    if (w.length() > 0 && wildcard(w, e.getKey())) take = true;
                }
                if (!take) continue;
                Map<String, Integer> values = byField.get(e.getKey());
                if (values == null) byField.put(e.getKey(), values = new TreeMap<String, Integer>());
                for (String v : new java.util.LinkedHashSet<String>(e.getValue())) values.put(v, values.containsKey(v) ? values.get(v) + 1 : 1);
            }
        }
        for (Map.Entry<String, Map<String, Integer>> f : byField.entrySet()) {
            r.append("<autn:field><autn:name>").append(esc(f.getKey())).append("</autn:name><autn:number_of_values>")
                    .append(Math.min(maxValues, f.getValue().size())).append("</autn:number_of_values>");
            int n = 0;
            for (Map.Entry<String, Integer> v : f.getValue().entrySet()) {
                if (n++ >= maxValues) break;
                r.append("<autn:value");
                if (counts) r.append(" count=\"").append(v.getValue()).append('"');
                r.append('>').append(esc(v.getKey())).append("</autn:value>");
            }
            r.append("</autn:field>");
        }
    }

    // ------------------------------------------------------------------ taxonomy

    private String category(String a, Map<String, String> p, StringBuilder r) throws Exception {
        if (a.equals("categoryimportfromxml")) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(false);
            Element root = f.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(p.get("importxml").getBytes("UTF-8"))).getDocumentElement();
            int[] count = new int[1];
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && local(n).equals("category")) importCategory((Element) n, null, count);
            }
            r.append("<autn:importedcategories><autn:numcats>").append(count[0]).append("</autn:numcats></autn:importedcategories>");
        } else if (a.equals("categorycreate")) {
            Category c = new Category();
            c.name = p.get("name");
            c.id = p.containsKey("category") ? p.get("category") : String.valueOf(categories.size() + 1);
            categories.put(c.id, c);
            r.append("<autn:category_id>").append(esc(c.id)).append("</autn:category_id>");
        } else if (a.equals("categorysetdetails")) {
            Category c = categories.get(p.get("category"));
            if (c == null) return "no category " + p.get("category");
            if (p.containsKey("taxonomyroot")) c.root = "true".equalsIgnoreCase(p.get("taxonomyroot"));
            if (p.containsKey("parent")) c.parent = p.get("parent");
        } else if (a.equals("categorymove")) {
            Category c = categories.get(p.get("category"));
            if (c == null) return "no category " + p.get("category");
            c.parent = p.get("parent");
        } else if (a.equals("categorydelete")) {
            deleteCategory(p.get("category"));
        } else if (a.equals("categorybuild")) {
            if (!categories.containsKey(p.get("category"))) return "no category " + p.get("category");
        } else if (a.equals("categorygettaxonomyroots")) {
            for (Category c : categories.values()) {
                if (c.root && c.parent == null) {
                    r.append("<autn:name>").append(esc(c.name)).append("</autn:name><autn:category_id>").append(esc(c.id)).append("</autn:category_id>");
                }
            }
        } else if (a.equals("categoryfind")) {
            for (Category c : categories.values()) {
                if (c.name.equals(p.get("name"))) {
                    r.append("<autn:category><autn:id>").append(esc(c.id)).append("</autn:id><autn:name>").append(esc(c.name)).append("</autn:name></autn:category>");
                }
            }
        } else if (a.equals("categorygetdetails")) {
            Category c = categories.get(p.get("category"));
            if (c == null) return "no category " + p.get("category");
            r.append("<autn:category><autn:id>").append(esc(c.id)).append("</autn:id><autn:name>").append(esc(c.name)).append("</autn:name><autn:userfields>");
            for (Map.Entry<String, String> e : c.userfields.entrySet()) r.append("<autn:").append(e.getKey()).append('>').append(esc(e.getValue())).append("</autn:").append(e.getKey()).append('>');
            r.append("</autn:userfields></autn:category>");
        } else if (a.equals("categorygethierdetails")) {
            Category c = p.containsKey("category") ? categories.get(p.get("category")) : null;
            for (Iterator<Category> it = categories.values().iterator(); c == null && p.containsKey("taxonomyname") && it.hasNext();) {
                Category x = it.next();
                if (x.name.equals(p.get("taxonomyname"))) c = x;
            }
            if (c == null) return "no such category";
            boolean all = "all".equalsIgnoreCase(p.get("expand"));
            List<Category> kids = children(c.id);
            r.append("<autn:category><autn:id>").append(esc(c.id)).append("</autn:id><autn:name>").append(esc(c.name))
                    .append("</autn:name><autn:numchildren>").append(kids.size()).append("</autn:numchildren>");
            if (!kids.isEmpty()) hier(r, kids, all);
            r.append("</autn:category>");
        } else {
            return "unknown action " + a;
        }
        return null;
    }

    private void hier(StringBuilder r, List<Category> kids, boolean all) {
        r.append("<autn:children>");
        for (Category k : kids) {
            List<Category> grand = children(k.id);
            // the id before the name, as the client reads the pairs of a hierarchy (AutonomyCache.getPairs)
            r.append("<autn:child><autn:childid>").append(esc(k.id)).append("</autn:childid><autn:childname>").append(esc(k.name))
                    .append("</autn:childname><autn:numchildren>").append(grand.size()).append("</autn:numchildren>");
            if (all && !grand.isEmpty()) hier(r, grand, all);
            r.append("</autn:child>");
        }
        r.append("</autn:children>");
    }

    private List<Category> children(String id) {
        List<Category> res = new ArrayList<Category>();
        for (Category c : categories.values()) {
            if (id.equals(c.parent)) res.add(c);
        }
        return res;
    }

    private void deleteCategory(String id) {
        for (Category k : children(id)) deleteCategory(k.id);
        categories.remove(id);
    }

    private static String local(Node n) {
        String name = n.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    private void importCategory(Element e, String parent, int[] count) {
        Category c = new Category();
        c.parent = parent;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            String l = local(n);
            if (l.equals("name")) c.name = n.getTextContent();
            else if (l.equals("id")) c.id = n.getTextContent();
            else if (l.equals("details")) {
                for (Node d = n.getFirstChild(); d != null; d = d.getNextSibling()) {
                    if (!(d instanceof Element)) continue;
                    if (local(d).equals("taxonomyroot")) c.root = "true".equalsIgnoreCase(d.getTextContent());
                    if (local(d).equals("userfields")) {
                        for (Node u = d.getFirstChild(); u != null; u = u.getNextSibling()) {
                            if (u instanceof Element) c.userfields.put(local(u), u.getTextContent());
                        }
                    }
                }
            }
        }
        if (c.id == null) c.id = String.valueOf(categories.size() + 1);
        if (categories.containsKey(c.id)) deleteCategory(c.id);
        categories.put(c.id, c);
        count[0]++;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && local(n).equals("category")) importCategory((Element) n, c.id, count);
        }
    }

    // ------------------------------------------------------------------ matching

    static boolean wildcard(String pattern, String value) {
        StringBuilder re = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '*') re.append(".*");
            else if (c == '?') re.append('.');
            else re.append(java.util.regex.Pattern.quote(String.valueOf(c)));
        }
        return java.util.regex.Pattern.compile(re.toString(), java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.DOTALL)
                .matcher(value).matches();
    }

    static int compareValues(String a, String b) {
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        return a.compareToIgnoreCase(b);
    }

    /** A number, an epoch value written "123e", or a date in the server's formats as epoch seconds. */
    static Double number(String s) {
        String t = s.trim();
        if (t.endsWith("e") || t.endsWith("E")) t = t.substring(0, t.length() - 1);
        try {
            return Double.valueOf(t);
        } catch (NumberFormatException e) {
        }
        String[] formats = {"M/d/yyyy h:mm:ss a", "M/d/yyyy", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss"};
        for (String f : formats) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f, Locale.US);
                df.setLenient(false);
                return (double) (df.parse(t).getTime() / 1000);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * A boolean expression of AND, OR, NOT and parentheses over leaves: text terms (words with
     * * and ? wildcards, or "quoted phrases") or field specifiers NAME{v1,v2}:FIELD[:FIELD].
     * Leaves side by side are joined by OR in text and by AND in field text.
     */
    static final class Expr {
        private final List<String> tokens = new ArrayList<String>();
        private final Doc doc;
        private final boolean fieldText;
        private int pos = 0;
        int terms = 0;
        int matched = 0;
        private String[] words;

        Expr(String s, Doc doc, boolean fieldText) {
            this.doc = doc;
            this.fieldText = fieldText;
            StringBuilder cur = new StringBuilder();
            int depth = 0;
            boolean quoted = false;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '\\' && i + 1 < s.length() && depth > 0) {
                    cur.append(c).append(s.charAt(++i));
                    continue;
                }
                if (c == '{') depth++;
                if (c == '}') depth--;
                if (c == '"') quoted = !quoted;
                if (depth > 0 || quoted) {
                    cur.append(c);
                } else if (Character.isWhitespace(c) || c == '(' || c == ')') {
                    if (cur.length() > 0) tokens.add(cur.toString());
                    cur.setLength(0);
                    if (c != ' ' && !Character.isWhitespace(c)) tokens.add(String.valueOf(c));
                } else {
                    cur.append(c);
                }
            }
            if (cur.length() > 0) tokens.add(cur.toString());
        }

        boolean eval() {
            if (tokens.isEmpty()) return true;
            return or();
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : null;
        }

        private boolean or() {
            boolean v = and();
            while (peek() != null && !")".equals(peek())) {
                if ("OR".equalsIgnoreCase(peek()) || "XOR".equalsIgnoreCase(peek())) {
                    pos++;
                    v = and() | v;
                } else if (!fieldText && !"AND".equalsIgnoreCase(peek())) {
                    v = and() | v;
                } else {
                    break;
                }
            }
            return v;
        }

        private boolean and() {
            boolean v = not();
            while (peek() != null) {
                if ("AND".equalsIgnoreCase(peek())) {
                    pos++;
                    v = not() & v;
                } else if (fieldText && !")".equals(peek()) && !"OR".equalsIgnoreCase(peek())) {
                    v = not() & v;
                } else {
                    break;
                }
            }
            return v;
        }

        private boolean not() {
            if ("NOT".equalsIgnoreCase(peek())) {
                pos++;
                return !not();
            }
            if ("(".equals(peek())) {
                pos++;
                boolean v = or();
                if (")".equals(peek())) pos++;
                return v;
            }
            String t = tokens.get(pos++);
            return fieldText ? specifier(t) : term(t);
        }

        private boolean term(String t) {
            terms++;
            if (words == null) words = doc.text().toLowerCase().split("[^\\p{L}\\p{N}_*?]+");
            String[] parts = t.replace("\"", "").toLowerCase().split("[^\\p{L}\\p{N}_*?]+");
            boolean all = parts.length > 0;
            for (String part : parts) {
                if (part.length() == 0) continue;
                boolean found = false;
                for (String w : words) {
                    if (part.indexOf('*') >= 0 || part.indexOf('?') >= 0 ? wildcard(part, w) : part.equals(w)) {
                        found = true;
                        break;
                    }
                }
                all &= found;
            }
            if (all) matched++;
            return all;
        }

        private boolean specifier(String t) {
            int open = t.indexOf('{'), close = t.lastIndexOf('}');
            if (open < 0 || close < open) return false;
            String op = t.substring(0, open).toUpperCase();
            List<String> values = new ArrayList<String>();
            StringBuilder v = new StringBuilder();
            String inner = t.substring(open + 1, close);
            for (int i = 0; i < inner.length(); i++) {
                char c = inner.charAt(i);
                if (c == '\\' && i + 1 < inner.length()) v.append(inner.charAt(++i));
                else if (c == ',') {
                    values.add(v.toString());
                    v.setLength(0);
                } else v.append(c);
            }
            values.add(v.toString());
            List<String> fieldValues = new ArrayList<String>();
            for (String f : t.substring(close + 1).split(":")) {
                if (f.length() == 0) continue;
                for (Map.Entry<String, List<String>> e : doc.fields.entrySet()) {
                    if (wildcard(f, e.getKey())) fieldValues.addAll(e.getValue());
                }
            }
            for (String fv : fieldValues) {
                for (String want : values) {
                    if (op.equals("MATCH") && fv.trim().equalsIgnoreCase(want.trim())) return true;
                    if (op.equals("WILD") && wildcard(want.trim(), fv.trim())) return true;
                    Double n = number(fv), w = number(want);
                    if (n == null || w == null) continue;
                    if (op.equals("EQUAL") && n.doubleValue() == w.doubleValue()) return true;
                    if (op.equals("GREATER") && n > w) return true;
                    if (op.equals("LESS") && n < w) return true;
                }
                Double n = number(fv);
                if (op.equals("NOTEQUAL") && n != null) {
                    boolean eq = false;
                    for (String want : values) eq |= number(want) != null && number(want).doubleValue() == n.doubleValue();
                    if (!eq) return true;
                }
                if (op.equals("RANGE") && n != null && values.size() == 2 && number(values.get(0)) != null && number(values.get(1)) != null
                        && n >= number(values.get(0)) && n <= number(values.get(1))) return true;
            }
            return false;
        }
    }

    static String esc(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&apos;"); break;
            default:
                if (c < 0x20 && c != '\n' && c != '\t' && c != '\r') sb.append(' ');
                else sb.append(c);
            }
        }
        return sb.toString();
    }
}
