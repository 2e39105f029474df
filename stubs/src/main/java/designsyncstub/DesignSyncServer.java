/*
 * Stand-in for the version-control server (a host) that com.calnera.client.designsync.DesignSyncStub
 * calls: Axis's SimpleAxisServer on 127.0.0.1 serves the SOAP operation executeCommand(user,
 * command) of namespace urn:synchronicity-com:DesignSync (at /scripts/isynch.dll, as the client
 * posts it) and answers each command with a list of maps, one element per key, over a folder of
 * files. A URL sync://HOST:PORT/PATH[;SELECTOR] names the file or folder PATH under that folder;
 * each file is a vault with one version, 1.1 on branch 1, whose author is the file's owner and
 * whose date is its last change. Locks and tags are kept in memory. Commands: url exists,
 * url resolvetag, vhistory, dsfa lock, unlock, vtag.
 */
package designsyncstub;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.encoding.SerializationContext;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.apache.axis.server.AxisServer;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.apache.axis.wsdl.fromJava.Types;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;

public class DesignSyncServer {
    static final String NS = "urn:synchronicity-com:DesignSync";

    /**
     * The service object (one for the server). Axis reads the parameter names of its operation
     * from this class's bytecode, which it can read only without invokedynamic entries: no
     * lambdas and no joining of strings with + here.
     */
    public static class Commands {
        /** The locker of each file and the tags of its version and of its branch, by file. */
        final Map<File, String> lockers = new HashMap<>();
        final Map<File, Set<String>> versionTags = new HashMap<>(), branchTags = new HashMap<>();

        /** Answers one command; the user is the one the command runs as. */
        public Map[] executeCommand(String user, String[] command) throws Exception {
            List<String> c = new ArrayList<>(Arrays.asList(command));
            String url = c.get(c.size() - 1);
            File file = file(url);
            String selector = url.indexOf(';') < 0 ? null : url.substring(url.indexOf(';') + 1);
            List<Map> result = new ArrayList<>();
            String verb = String.join(" ", c.subList(0, Math.min(2, c.size())));
            if (verb.equals("url exists")) {
                result.add(map("exists", selector == null ? file.exists() : file.isFile() && (selector.isEmpty() || resolves(file, selector))));
            } else if (verb.equals("url resolvetag")) {
                if (file.isFile() && resolves(file, c.get(3)))
                    result.add(map("version", "1.1"));
            } else if (!Arrays.asList("vhistory", "dsfa lock", "unlock", "vtag").contains(c.get(0).equals("dsfa") ? verb : c.get(0))) {
                throw new Exception(String.join(" ", String.join(" ", command), "is not supported by the version-control stand-in"));
            } else if (!file.isFile()) {
                throw new Exception(String.join(" ", url, "does not exist"));
            } else if (c.get(0).equals("vhistory")) {
                Map branch = map("retired", Boolean.FALSE);
                branch.put("tags", tags(branchTags, file, null));
                branch.put("locker", lockers.containsKey(file) ? lockers.get(file) : "");
                result.add(branch);
                if (!c.get(1).equals("-branch") || c.get(2).equals("1")) {
                    Map version = map("version", "1.1");
                    version.put("derived_from", "");
                    version.put("comment", "");
                    version.put("author", URLEncoder.encode(Files.getOwner(file.toPath()).getName(), "UTF-8"));
                    GregorianCalendar date = new GregorianCalendar();
                    date.setTimeInMillis(file.lastModified());
                    version.put("date", date);
                    version.put("tags", tags(versionTags, file, "Latest"));
                    result.add(version);
                }
            } else if (c.get(0).equals("unlock")) {
                lockers.remove(file);
            } else if (c.get(0).equals("dsfa")) {
                lockers.put(file, user);
            } else {
                boolean branch = c.remove("-branch"), delete = c.remove("-delete");
                Map<File, Set<String>> all = branch ? branchTags : versionTags;
                if (!all.containsKey(file))
                    all.put(file, new LinkedHashSet<String>());
                if (delete)
                    all.get(file).remove(c.get(1));
                else
                    all.get(file).add(c.get(1));
            }
            return result.toArray(new Map[0]);
        }

        /** The file or folder a sync URL names under the served folder. */
        static File file(String url) {
            String path = url.replaceFirst("^syncs?://[^/]*/?", "");
            String folder = (String) MessageContext.getCurrentContext().getService().getOption("folder");
            return new File(folder, path.indexOf(';') < 0 ? path : path.substring(0, path.indexOf(';')));
        }

        /** Whether a version selector names the one version: its id, Latest or a tag of it, or its branch (id or tag) at Latest. */
        boolean resolves(File file, String selector) {
            if (selector.endsWith(":Latest")) {
                String branch = selector.substring(0, selector.length() - ":Latest".length());
                return branch.equals("1") || Arrays.asList(tags(branchTags, file, null)).contains(branch);
            }
            return selector.equals("1.1") || Arrays.asList(tags(versionTags, file, "Latest")).contains(selector);
        }

        static String[] tags(Map<File, Set<String>> all, File file, String more) {
            List<String> tags = new ArrayList<>();
            if (all.containsKey(file))
                tags.addAll(all.get(file));
            if (more != null)
                tags.add(more);
            return tags.toArray(new String[0]);
        }

        static Map map(String key, Object value) {
            Map<String, Object> map = new HashMap<>();
            map.put(key, value);
            return map;
        }
    }

    /** Writes a map as the server's Map type: one element per key, holding its value with its type. */
    public static class MapSerializer implements Serializer {
        public void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException {
            context.startElement(name, attributes);
            for (Object e : ((Map) value).entrySet())
                context.serialize(new QName("", (String) ((Map.Entry) e).getKey()), null, ((Map.Entry) e).getValue());
            context.endElement();
        }

        public Element writeSchema(Class javaType, Types types) {
            return null;
        }

        public String getMechanismType() {
            return Constants.AXIS_SAX;
        }
    }

    public static class MapSerializerFactory extends BaseSerializerFactory {
        public MapSerializerFactory(Class javaType, QName xmlType) {
            super(MapSerializer.class, xmlType, javaType);
        }
    }

    /** Starts the server on 127.0.0.1 at the port (0: a free one) over the folder; the port it took is getServerSocket().getLocalPort(). */
    public static SimpleAxisServer start(int port, File folder) throws Exception {
        String wsdd = "<deployment xmlns='http://xml.apache.org/axis/wsdd/' xmlns:java='http://xml.apache.org/axis/wsdd/providers/java'"
            + " xmlns:ds='" + NS + "'>"
            + "<service name='DesignSync' provider='java:RPC'><namespace>" + NS + "</namespace>"
            + "<parameter name='className' value='" + Commands.class.getName() + "'/>"
            + "<parameter name='allowedMethods' value='executeCommand'/><parameter name='scope' value='application'/>"
            + "<parameter name='folder' value='" + folder.getAbsolutePath().replace("&", "&amp;").replace("'", "&apos;") + "'/>"
            + "<typeMapping qname='ds:Map' type='java:java.util.HashMap' serializer='" + MapSerializerFactory.class.getName() + "'"
            + " encodingStyle='http://schemas.xmlsoap.org/soap/encoding/'/>"
            + "</service></deployment>";
        return run(axisServer(port, wsdd));
    }

    /**
     * An Axis server on 127.0.0.1 at the port (0: a free one) with the services that the deployment
     * describes, not running yet. Each server has its own engine (SimpleAxisServer keeps one for the
     * whole process) and serves requests one at a time on its own thread: the worker threads of
     * SimpleAxisServer are shared by the process and end when any server stops.
     */
    public static SimpleAxisServer axisServer(int port, String wsdd) throws IOException {
        SimpleAxisServer server = new SimpleAxisServer() {
            AxisServer engine;

            @Override
            public synchronized AxisServer getAxisServer() {
                if (engine == null)
                    engine = new AxisServer(getMyConfig());
                return engine;
            }
        };
        server.setDoThreads(false);
        server.setMyConfig(new FileProvider(new ByteArrayInputStream(wsdd.getBytes(StandardCharsets.UTF_8))));
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        return server;
    }

    /** Runs the server on a daemon thread of its own. */
    public static SimpleAxisServer run(SimpleAxisServer server) {
        Thread thread = new Thread(server);
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** Arguments: the port, then the folder it serves. */
    public static void main(String[] args) throws Exception {
        SimpleAxisServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("version-control stand-in on http://127.0.0.1:" + server.getServerSocket().getLocalPort() + "/scripts/isynch.dll over " + args[1]);
        Thread.currentThread().join();
    }
}
