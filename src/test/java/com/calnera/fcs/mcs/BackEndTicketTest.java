/*
 * Stands in for the kernel with a dynamic proxy. context returns a Context whose getInterface
 * gives a bosInterface backed by KERNEL, and whose start and commit do nothing, so BackEndSupport
 * and KernelHandler run without a database. KERNEL answers a few calls by method name. Parameters
 * reach the back end packed by JPO.packArgs from a HashMap keyed by McsBase constants. Results are
 * checked by reading the exported ticket back or by the exception message.
 */
package com.calnera.fcs.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

import com.calnera.fcs.backend.KernelHandler;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CopyData;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosStringSt;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * The back end's work on tickets and receipts over a database that answers the kernel calls: the
 * copy ticket goes to the destination named, the kernel's copy request reads its destinations
 * from the argument list, and a checkin receipt lacking a file is refused by the file's name.
 */
public class BackEndTicketTest
{
    static bosLocationSt location(String name)
    {
        // Every location is an FCS location of store STORE at a closed local port, with an empty
        // password byte array rather than null.
        bosLocationSt loc = new bosLocationSt();
        loc.locationName = name;
        loc.storeName = "STORE";
        loc.isFCSLocation = true;
        loc.fcsURL = "http://127.0.0.1:1/ematrix";
        loc.ftpPassword = new byte[0];
        return loc;
    }

    /** The kernel: no transaction open, the file in location SRC, the other locations as asked. */
    static final InvocationHandler KERNEL = new InvocationHandler() {
        public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] a)
        {
            String n = m.getName();
            // Any alloc call returns a new proxy of its declared return type, driven by this same
            // handler, so nested kernel objects answer the same way.
            if (n.startsWith("alloc"))
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { m.getReturnType() }, this);
            // Every MQL command gets the same one-value result, inactive, and an empty second
            // array.
            if (n.equals("executeCmd"))
                return new bosMQLResultSt(new bosStringSt[] { new bosStringSt("inactive") }, new bosStringSt[0],
                        (short) 1, new bosClientTaskSt[0]);
            if (n.equals("getCheckoutFCSLocation"))
                return location("SRC");
            // getLocation echoes the requested name, which arrives as the second argument.
            if (n.equals("getLocation"))
                return location((String) a[1]);
            // checkoutFCS reports one 5-byte file, a.txt, under the hashed name ab/cdef.
            if (n.equals("checkoutFCS")) {
                bosFCSReturnSt ret = new bosFCSReturnSt();
                ret.hashName = "ab/cdef";
                ret.fileName = "a.txt";
                ret.size = "5";
                return ret;
            }
            // Null is returned for all other methods, which suits the void ones.
            return null;
        }
    };

    static Context context() throws Exception
    {
        // The overrides send every kernel call to KERNEL and make start and commit do nothing.
        return new Context((String) null) {
            public bosInterface getInterface()
            {
                return (bosInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[] { bosInterface.class }, KERNEL);
            }

            public void start(boolean update) { }

            public void commit() { }
        };
    }

    @Test
    public void copyTicketGoesToTheDestinationNamed() throws Exception
    {
        ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
        list.add(new BusinessObjectProxy("1.2.3.4", "generic", "a.txt"));
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(McsBase.PARAM, new TicketParam("http://127.0.0.1:1/ematrix"));
        params.put(McsBase.LIST, list);
        params.put(McsBase.DEST_NAME, "DEST");
        // DEST_IS_STORE is false, so DEST is a location, and the ticket must carry its details, as
        // checked below.
        params.put(McsBase.DEST_IS_STORE, Boolean.FALSE);
        params.put(McsBase.STORE, "STORE");
        // BackEndSupport gets null for both constructor arguments; only the packed params and the
        // stub context feed it.
        TicketWrapper wrapper = new BackEndSupport(null, null).processCopyStart(context(), JPO.packArgs(params));

        JobTicket ticket = new JobTicket(wrapper.getExportString(), new FcsContext());
        // The source comes from getCheckoutFCSLocation, which answers SRC. The destination comes
        // from getLocation with the name asked for.
        CopyData copy = (CopyData) ticket.getRequests().get(0);
        assertEquals("SRC", copy.getSrcLocationName());
        assertEquals("DEST", copy.getLocationName());
        assertNotNull(ticket.getLocationInfo("DEST"));
    }

    @Test
    public void kernelCopyLeavesOutADestinationCutShort() throws Exception
    {
        // The group from false onward has six entries, fewer than the group before it. copy leaves
        // out that cut-short destination and, with nothing to copy, returns null.
        String[] args = { "", "1", "", "STORE", "vault", "1.2.3.4", "Part", "P-1", "generic", "A", "", "",
                "false", "STORE", "DEST", "5.6.7.8", "Part", "P-2" };
        assertNull(new KernelHandler().copy(context(), args));
    }

    @Test
    public void checkinOfAFileTheReceiptLacksIsRefusedByName() throws Exception
    {
        JobTicket ticket = new JobTicket();
        ticket.getMCSInfo().setContextConnect("http://127.0.0.1:1/ematrix");
        // The receipt is built from a ticket that holds only an MCS address, and carries one
        // checkin response for a.txt of 5 bytes.
        JobReceipt receipt = new JobReceipt(ticket, new FcsContext());
        receipt.addResponse(new CheckinResponse(new CheckinData("STORE", "STORE", ""), "ab/cdef", "a.txt", 5, ""));
        ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
        list.add(new BusinessObjectProxy("1.2.3.4", "generic", "a.txt"));
        list.add(new BusinessObjectProxy("1.2.3.5", "generic", "b.txt"));
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(McsBase.RECEIPT, receipt.getExportStr());
        params.put(McsBase.LIST, list);
        // With CORRELATE set, each proxy is matched to a receipt response by file name, and b.txt
        // has no response.
        params.put(McsBase.CORRELATE, Boolean.TRUE);
        params.put(McsBase.STORE, "STORE");
        try {
            new BackEndSupport(null, null).processCheckin(context(), JPO.packArgs(params));
            fail("b.txt checked in");
        } catch (MatrixException e) {
            // The exact message names the unmatched file.
            assertEquals("Proxy is passed in, but no corresponding entry in the receipt: b.txt.", e.getMessage());
        }
    }
}
