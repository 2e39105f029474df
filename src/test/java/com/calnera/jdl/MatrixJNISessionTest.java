/*
 * Checks that a context opened in process, by passing an empty host to Kernels.login, sees what
 * the RMI context writes to the same kernel. startKernel runs once for the class: it starts the
 * kernel with two logins and publishes its host in the matrix.kernel.host system property. It then
 * logs in the shared static rmi context. Since the kernel is not restarted, persons, vaults and
 * other objects added in one test stay visible in the others. The sync server tests run
 * CloudLauncher as a server program and compare its printed report with the tenant, store,
 * location and rule that the test builds.
 */
package com.calnera.jdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;
import com.calnera.fcs.fcs.LocationFeaturesTest;
import com.lanvebex.fcs.syncserver.CloudLauncher;
import com.lanvebex.platform.VaultInfo;
import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

import org.eclipse.jetty.server.Server;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The in-process path to the kernel (an empty host: MatrixJNISession and MatrixKernel's native
 * library, found through java.library.path) reaches the store that the RMI path fills, also from a
 * server program that the kernel runs (the synchronization server).
 */
public class MatrixJNISessionTest {
    /**
     * Logged in as creator once for the whole class; every test writes through it.
     */
    private static Context rmi;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startKernel() throws Exception {
        String host = Kernels.start("tester:pw", "creator:");
        // Published before any test runs; the sync server test reads this property back to reach
        // the kernel for its FCS check-ins.
        System.setProperty("matrix.kernel.host", host);
        rmi = Kernels.login(host, "creator:");
    }

    @Test
    public void inProcessContextListsThePersonsAddedOverRmi() throws Exception {
        MQLCommand.exec(rmi, "add person $1", "bob");
        // The empty host selects the in-process path instead of RMI.
        Context jni = Kernels.login("", "tester:pw");
        // The expected list is the two logins given at start followed by bob. Seeing bob here
        // shows that both paths read the same store.
        assertEquals("tester\ncreator\nbob", MQLCommand.exec(jni, "list person").trim());
    }

    @Test
    public void inProcessContextStreamsTheVaultsToItsOwnProcessor() throws Exception {
        MQLCommand.exec(rmi, "add vault $1", "Archive");
        Context jni = Kernels.login("", "tester:pw");
        List<String> vaults = new ArrayList<>();
        for (VaultInfo vault : VaultInfo.getAllVaults(jni))
            vaults.add(vault.getName() + " " + vault.getOid());
        // Each vault is checked as a name paired with its id, so a wrong id fails even when the
        // name is listed.
        assertTrue(vaults.toString(), vaults.contains("ADMINISTRATION 1") && vaults.contains("Archive 3"));
        try {
            // An unknown kind must fail with a MatrixException whose message names it, rather than
            // return an empty answer.
            MQLCommand.execWithBindList(jni, "list nosuchkind $1", new String[] { "*" }, "name");
            fail("an unknown MQL command was answered");
        } catch (MatrixException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("nosuchkind"));
        }
    }

    @Test
    public void syncServerRunAsServerProgramPrintsTheFlowOfEachRuleAndItsPredictions() throws Exception {
        // An FCS servlet server is started so the location and store below can be given its
        // address; the servlet path is stripped to leave the base URL.
        Server server = FcsServletCheckinCheckoutTest.fcsServer();
        String fcs = FcsServletCheckinCheckoutTest.fcsURL(server).replace("/servlet/fcs", "");
        MQLCommand.exec(rmi, "add tenant $1 id $2 active $3", "T1", "1", "TRUE");
        // L1 and S1 each get their own fresh folder as file path.
        MQLCommand.exec(rmi, "add location $1 type captured hashed TRUE protocol file path $2 fcs $3", "L1", tmp.newFolder().getPath(), fcs);
        MQLCommand.exec(rmi, "add store $1 type captured hashed TRUE protocol file path $2 fcs $3 location $4", "S1", tmp.newFolder().getPath(), fcs, "L1");
        MQLCommand.exec(rmi, "add policy $1 store $2", "P1", "S1");
        String vault = rmi.getVault().getName();
        BusinessObject doc = new BusinessObject("Document", "D1", "A", vault);
        doc.create(rmi, "P1");
        Files.write(new File(tmp.getRoot(), "a.txt").toPath(), "hello".getBytes());
        // One 5-byte file ("hello") in S1 is what the first report counts as "5 bytes to copy".
        doc.checkinFile(rmi, false, true, "", "generic", "a.txt", tmp.getRoot().getPath());
        BusinessObject rule = new BusinessObject("FCSSyncServerRule", "R1", "0", vault);
        rule.create(rmi, "FCSSyncServerRulePolicy");
        rule.setAttributeValue(rmi, "FCSSyncServerSyncRule.store", "S1");
        rule.setAttributeValue(rmi, "FCSSyncServerSyncRule.locationSource", "S1");
        // L2 is never added; the rule only names it as destination, and the report prints it as
        // given.
        rule.setAttributeValue(rmi, "FCSSyncServerSyncRule.locationDestination", "L2");
        assertEquals("tenant T1\nrule R1: S1 [S1 -> L2], 5 bytes to copy",
            MQLCommand.exec(rmi, "execute program $1 $2", CloudLauncher.class.getName(), "creator").trim());

        // the files checked in through the FCS at the location are predicted, the one at the store is there already
        String host = System.getProperty("matrix.kernel.host");
        // x and y are checked in through the FCS at location L1, so the report lists them as
        // predicted to move from L1 to S1. z is given no location and goes straight to the store.
        BusinessObjectProxy x = LocationFeaturesTest.checkin(rmi, host, "S1", "L1", "x.txt", "xx".getBytes());
        BusinessObjectProxy y = LocationFeaturesTest.checkin(rmi, host, "S1", "L1", "y.txt", "yyy".getBytes());
        LocationFeaturesTest.checkin(rmi, host, "S1", null, "z.txt", "zzzz".getBytes());
        server.stop();
        // The 14 bytes are 5 (hello) + 2 (xx) + 3 (yyy) + 4 (zzzz), so every file of S1 counts.
        // Only x and y are listed as predicted, each with its object id, format and file name.
        assertEquals("tenant T1\nrule R1: S1 [S1 -> L2], 14 bytes to copy\npredicted S1 [L1 -> S1]:\n    " + x.getOID() + " generic x.txt\n    "
            + y.getOID() + " generic y.txt", MQLCommand.exec(rmi, "execute program $1 $2", CloudLauncher.class.getName(), "creator").trim());
    }

    @Test
    public void syncServerWithAWrongPasswordIsRefused() throws Exception {
        try {
            // The third argument is the password for creator; a wrong one must make the program's
            // login fail and the call throw.
            MQLCommand.exec(rmi, "execute program $1 $2 $3", CloudLauncher.class.getName(), "creator", "wrong");
            fail("the sync server logged in with a wrong password");
        } catch (MatrixException e) {
            // refused: the program stops at its login
        }
    }
}
