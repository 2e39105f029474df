package kernelstub;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import matrix.db.Context;

/**
 * The kernel stand-in for tests: started on a free port of the loopback address, and contexts
 * logged in to it. Users are given as KernelStandIn takes them, "name:password".
 */
public final class Kernels {

    private Kernels() {
    }

    /** A free port of the loopback address. */
    public static int freePort() throws IOException {
        // Port 0 makes the system pick a free port. The socket is closed on return, so the port is
        // only known to be free as of this call.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** Starts a kernel stand-in with the users on a free port; answers its host, "localhost:PORT". */
    public static String start(String... users) throws Exception {
        int port = freePort();
        KernelStandIn.start(port, users);
        return "localhost:" + port;
    }

    /** A context of the host, logged in as the user. */
    public static Context login(String host, String user) throws Exception {
        // The limit of 2 keeps any later colons in the password. "creator:" gives the user
        // "creator" and an empty password. A user given with no colon throws at credentials[1].
        String[] credentials = user.split(":", 2);
        Context context = new Context(host);
        context.setUser(credentials[0]);
        context.setPassword(credentials[1]);
        context.connect();
        return context;
    }

    /** Starts a kernel stand-in with the one user and logs in as that user. */
    public static Context login(String user) throws Exception {
        // Every call starts a new kernel, so contexts from two calls share no data. Use start and
        // login(host, user) to share one.
        return login(start(user), user);
    }
}
