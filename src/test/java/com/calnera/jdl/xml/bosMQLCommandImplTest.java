/*
 * Checks that bosMQLCommandImpl.executeCmd carries its command string and three flags over XML to
 * the server's command object and decodes the result. The client session pipes each request
 * through MatrixXMLDispatch.dispatch in memory; the server's interface proxy returns the same
 * recording command for every method, and that command keeps the arguments of executeCmd. The
 * second call shows the shorter overload sending all three flags as false.
 */
package com.calnera.jdl.xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.calnera.jdl.MatrixBufferedInputStream;
import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLDispatch;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosStringSt;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Proxy;
import java.util.Hashtable;
import org.junit.Test;

/**
 * An MQL command over XML: the dispatcher reads what the client wrote and the server's
 * command object gets the command with its flags.
 */
public class bosMQLCommandImplTest {

    /**
     * Arguments of the latest executeCmd on the server side; each call overwrites them, so each
     * assertion checks the call just before it.
     */
    private Object[] received;

    private final bosMQLCommand command = (bosMQLCommand) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { bosMQLCommand.class }, (p, m, a) -> {
                if (!m.getName().equals("executeCmd"))
                    return null;
                received = a;
                // One result line of text, an empty second string array, a short of 1 and no
                // client tasks.
                return new bosMQLResultSt(new bosStringSt[] { new bosStringSt("done\n") }, new bosStringSt[0],
                        (short) 1, new bosClientTaskSt[0]);
            });

    private final MatrixSession server = new MatrixSession() {
        public bosInterface getInterface() {
            return (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] { bosInterface.class }, (p, m, a) -> command);
        }
    };

    private final MatrixSession client = new MatrixSession() {
        public MatrixBufferedInputStream post(byte[] content) throws Exception {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF8"));
            MatrixXMLDispatch.dispatch(server, new MatrixBufferedInputStream(new ByteArrayInputStream(content)),
                    writer, output, new Hashtable());
            writer.flush();
            return new MatrixBufferedInputStream(new ByteArrayInputStream(output.toByteArray()));
        }
    };

    @Test
    public void executeCmdCarriesTheCommandAndItsFlags() throws Exception {
        bosMQLResultSt r = new bosMQLCommandImpl().executeCmd(client, "print context", false, true, false);

        // The server-side call gets the server session as its first argument, not the client
        // session given to the stub.
        assertArrayEquals(new Object[] { server, "print context", false, true, false }, received);
        assertEquals("done\n", r.results[0].str);

        new bosMQLCommandImpl().executeCmd(client, "list vault");
        // The two-argument form sends all three flags as false.
        assertArrayEquals(new Object[] { server, "list vault", false, false, false }, received);
    }
}
