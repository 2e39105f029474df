package matrix.db;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;

import kernelstub.KernelStandIn;
import matrix.util.MatrixException;

import org.junit.Test;

/**
 * AttributeType's lazily opened choices.
 */
public class AttributeTypeTest {

    @Test
    public void choicesOfAnUnopenedTypeAreAskedOfTheKernel() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        KernelStandIn.start(port, "tester:pw");
        Context context = new Context("localhost:" + port);
        context.setUser("tester");
        context.setPassword("pw");
        context.connect();
        try {
            new AttributeType("Color").getChoices(context);
            fail("the stand-in holds no attribute types");
        } catch (MatrixException e) {
            // the stand-in refuses the open call by its name: the type was opened, not read unopened
            assertTrue(e.toString(), e.toString().contains("open.bosAttributeType"));
        }
    }
}
