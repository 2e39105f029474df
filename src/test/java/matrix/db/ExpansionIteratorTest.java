/*
 * Runs getExpansionIterator against two JDK dynamic proxies instead of a remote interface. The
 * context's interface proxy answers every call with the iterator proxy. The iterator proxy encodes
 * the expand struct it gets through MatrixSerializable, decodes a copy for the test, and returns
 * an expansion that has a root object but no relationships. The test then checks that the iterator
 * has nothing to yield and that the relationship pattern survived encoding and decoding.
 */
package matrix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSelectRelationSt;
import com.calnera.jdl.bosSelectValueSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixSerializable;

import matrix.util.StringList;

/** An expansion iterator over the structs the wire layer returns for start. */
public class ExpansionIteratorTest
{
    @Test
    public void expandParametersTravelToTheKernel() throws Exception
    {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // pass the decoded struct back to the test.
        final bosExpandSt[] sent = new bosExpandSt[1];
        final bosExpandIterator itr = (bosExpandIterator) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { bosExpandIterator.class }, (proxy, method, args) -> {
                // start encodes the parameters as the wire layer does, and the kernel reads them back
                MatrixSerializable buffer = new MatrixSerializable();
                ((bosExpandSt) args[0]).encode(buffer);
                buffer.reset(buffer.scan());
                sent[0] = new bosExpandSt(buffer);
                bosSelectArraySt root = new bosSelectArraySt("1.2.3.4", new bosSelectValueSt[0]);
                return new bosSelectExpandSt(new bosSelectRelationSt[0],
                    new bosSelectObjectsSt(new bosSelectArraySt[0], new bosStringSt[0]),
                    new bosSelectObjectsSt(new bosSelectArraySt[] { root }, new bosStringSt[0]), new bosClientTaskSt[0]);
            });
        // Answers every method, whatever its name, with the iterator proxy, so
        // getExpansionIterator reaches start on itr.
        final bosInterface inter = (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { bosInterface.class }, (proxy, method, args) -> itr);
        // Overriding getInterface sends every wire call to the proxy; connect is never called on
        // this context.
        Context context = new Context("localhost:1") {
            public bosInterface getInterface() {
                return inter;
            }
        };

        ExpansionIterator expansion = new BusinessObject("1.2.3.4").getExpansionIterator(context, "EBOM", "Part",
            new StringList(), new StringList(), false, true, (short) 1, "", "", (short) 0, true, false, (short) 10);
        assertFalse(expansion.hasNext());
        // The pattern is read from the decoded copy, so passing proves it went through the
        // encoding and came back.
        assertEquals("EBOM", sent[0].relPattern);
    }
}
