/*
 * Stand-in for the database kernel host (the native library behind com.calnera.jni.MatrixKernel,
 * which these machines do not have), reached the way com.calnera.jdl.MatrixRMISession reaches a
 * kernel: an RMI registry on this machine holds the load balancer's server interface
 * (com.calnera.jdl.eMatrixServer) under the name "eMatrixServer", and its getKernel() hands out a
 * MatrixKernelRemote whose dispatch calls KernelStore answers.
 *
 * Start:  java -cp <build output and dependencies> kernelstub.KernelStandIn port user:password ...
 * The code reaches it through the host "localhost:<port>" (the host given to matrix.db.Context).
 */
package kernelstub;

import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class KernelStandIn extends UnicastRemoteObject implements MatrixKernelRemote {
    /** Keeps the exported objects reachable for as long as this process serves them. */
    static final List<Object> EXPORTED = new ArrayList<>();

    private final KernelStore store;

    KernelStandIn(KernelStore store, int port) throws RemoteException {
        super(port);
        this.store = store;
        store.kernel = this;
    }

    public byte[] doStatelessDispatch(Object session, String sessionId, String op, byte[] data, boolean getResult) throws Exception {
        byte[] result = store.stateless(session, sessionId, op, data);
        return getResult ? result : null;
    }

    public byte[] doStatefulDispatch(Object session, String op, byte[] data, boolean getResult) throws Exception {
        byte[] result = store.stateful(session, op, data);
        return getResult ? result : null;
    }

    /** The kernel context of a session is known by the session id. */
    public byte[] doAllocContext(String sessionId) throws Exception {
        MatrixSerializable out = new MatrixSerializable();
        out.encodeByteArray(sessionId.getBytes(StandardCharsets.UTF_8));
        return out.scan();
    }

    public void doFreeContext(MatrixSerializable context) {
    }

    public void doGetKernel() {
    }

    /**
     * Creates the registry on the given port of this machine and binds the server interface in it.
     * Each user is given as "name:password".
     */
    public static Registry start(int port, String... users) throws Exception {
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "localhost");
        KernelStore store = new KernelStore();
        for (String user : users) {
            int colon = user.indexOf(':');
            store.addPerson(colon < 0 ? user : user.substring(0, colon), colon < 0 ? "" : user.substring(colon + 1));
        }
        final KernelStandIn kernel = new KernelStandIn(store, port);
        // The server interface is package-private in com.calnera.jdl; a proxy implements it here.
        Class<?> server = Class.forName("com.calnera.jdl.eMatrixServer");
        Remote balancer = (Remote) Proxy.newProxyInstance(server.getClassLoader(), new Class<?>[] { server },
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getKernel":
                    case "lookup":
                        return kernel;
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return "eMatrixServer stand-in";
                    default:
                        return null;
                }
            });
        Registry registry = LocateRegistry.createRegistry(port);
        Remote stub = UnicastRemoteObject.exportObject(balancer, port);
        registry.rebind("eMatrixServer", stub);
        // a host given as a URL with an empty application ("rmi://host:port/") looks up this name
        registry.rebind("/eMatrixServer", stub);
        EXPORTED.add(kernel);
        EXPORTED.add(balancer);
        EXPORTED.add(registry);
        return registry;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: kernelstub.KernelStandIn port user:password ...");
            System.exit(1);
        }
        int port = Integer.parseInt(args[0]);
        start(port, java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("kernel stand-in ready: host localhost:" + port + ", registry name eMatrixServer");
    }
}
