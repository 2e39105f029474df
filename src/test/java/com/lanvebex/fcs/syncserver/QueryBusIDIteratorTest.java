/*
 * Runs the logical file query of FcsSyncServerAbstractionM1Impl over a Context whose kernel
 * interface is a proxy. Each method whose name starts with "alloc" returns a new proxy of its
 * return type with the same handler; start and next return an empty selection, and every other
 * method returns null. The resulting iterator must report no files.
 */
package com.lanvebex.fcs.syncserver;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.Test;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosStringSt;

import matrix.db.Context;

/**
 * The sync server's query of the files a flow needs, over a kernel whose query finds nothing.
 */
public class QueryBusIDIteratorTest
{
    static final InvocationHandler KERNEL = new InvocationHandler() {
        public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] a)
        {
            if (m.getName().startsWith("alloc"))
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { m.getReturnType() }, this);
            if (m.getName().equals("start") || m.getName().equals("next"))
                return new bosSelectObjectsDataSt(new bosSelectObjectsSt(new bosSelectArraySt[0], new bosStringSt[0]),
                        new bosClientTaskSt[0]);
            return null;
        }
    };

    @Test
    public void flowQueryRunsWithoutSortOrder() throws Exception
    {
        // Only getInterface is overridden, so the query reaches the proxy kernel instead of a real
        // connection.
        Context ctx = new Context((String) null) {
            public bosInterface getInterface()
            {
                return (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[] { bosInterface.class }, KERNEL);
            }
        };
        // The query takes its predicate text from toString.
        PredicateNode where = new PredicateNode() {
            public String toString()
            {
                return "name == 'D-1'";
            }
        };
        // hasNext must be false: the empty answer yields no file, and the query must get there
        // without throwing.
        assertFalse(new FcsSyncServerAbstractionM1Impl(ctx).getLogicalFileIterator(where, "Document", "mql", (short) 10,
                new FCSSyncFlow("STORE", "SRC", "DEST")).hasNext());
    }
}
