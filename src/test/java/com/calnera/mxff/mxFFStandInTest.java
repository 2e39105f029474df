package com.calnera.mxff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kernelstub.Kernels;
import matrix.db.Context;
import matrix.db.JPO;
import matrix.util.MatrixException;
import mxffstub.FfMatrixServer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The federated-vault program against its web-service stand-in, started as the kernel starts it:
 * constructed with the vault and its settings, then called for init, a transaction and reads.
 */
public class mxFFStandInTest {
    private static Context context;
    private static String serviceURL;

    @BeforeClass
    public static void startServers() throws Exception {
        context = Kernels.login("creator:pw");
        String schema = "<schema><type name='Part'><attribute name='Weight' type='string'/></type>"
            + "<relationship name='Uses'><fromtype name='Part' symbolic='type_Part'/><totype name='Part' symbolic='type_Part'/></relationship>"
            + "<policy name='Part Policy'><state name='Preliminary'/></policy></schema>";
        serviceURL = "http://127.0.0.1:" + FfMatrixServer.start(0, schema).getServerSocket().getLocalPort() + "/axis/services/MxffFfMatrixService";
    }

    private static String settings() {
        return "<settings><defaultType value='Part'/><defaultOwner value='creator'/><defaultPolicy value='Part Policy'/>"
            + "<remoteUpdates value='true'/><localUpdates value='false'/><normalizeDates value='false'/>"
            + "<provider><serviceURL value='" + serviceURL + "'/></provider></settings>\n#eof\n";
    }

    @Test
    public void objectsConnectionsAndAttributesGoToTheService() throws Exception {
        String[] vault = { "Remote", settings() };
        // The reply to init is three lines, here true, false and false.
        assertEquals("true\nfalse\nfalse", JPO.invoke(context, mxFF.class.getName(), vault, "init", new String[] { "false", "false" }, String.class));

        // the kernel keeps the vault's program object over a transaction
        mxFF ff = new mxFF(context, vault);
        // The write transaction starts with true as its first argument; the read transaction below
        // passes false.
        ff.start(context, new String[] { "true", "false" });
        String a = ff.create(context, new String[] { "Part", "A-1", "A", "Part Policy" });
        String b = ff.create(context, new String[] { "Part", "B-1", "A", "Part Policy" });
        String uses = ff.connect(context, new String[] { "Uses", a, b });
        assertTrue(ff.setString(context, new String[] { a, "Weight", "5" }));
        ff.prepare(context, new String[0]);
        ff.commit(context, new String[0]);

        mxFF read = new mxFF(context, vault);
        read.start(context, new String[] { "false", "false" });
        assertEquals(uses, read.getFromRelationships(context, new String[] { a, "Uses" }));
        // Relationship basics come as the from id, the to id and the type name, one per line.
        assertEquals(a + "\n" + b + "\nUses\n", read.getRelationshipBasics(context, new String[] { uses }));
        // Object basics begin with type, name, revision, owner, an empty line and the policy.
        assertTrue(read.getBusinessObjectBasics(context, new String[] { b }).startsWith("Part\nB-1\nA\ncreator\n\nPart Policy\n"));
        // A first line true, then the value 5 written in the earlier transaction.
        assertEquals("true\n5", read.getString(context, new String[] { a, "Weight" }));
        read.commit(context, new String[0]);
    }

    @Test
    public void abortOfAVaultBeingDeletedDoesNothing() throws Exception {
        // Started with true as the second argument, for a vault that is being deleted; abort must
        // then finish without throwing.
        mxFF ff = new mxFF(context, new String[] { "Deleted", settings() });
        ff.start(context, new String[] { "false", "true" });
        ff.abort(context, new String[0]);
    }

    @Test
    public void settingsThatAreNotXmlAreRefused() throws Exception {
        try {
            // Settings given as key=value text rather than XML make init fail with a
            // MatrixException that names the service provider.
            JPO.invoke(context, mxFF.class.getName(), new String[] { "Other", "serviceURL=" + serviceURL }, "init", new String[] { "false", "false" }, String.class);
            fail("settings that are not XML were taken");
        } catch (MatrixException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Exception thrown by the service provider"));
        }
    }
}
