/*
 * Runs the indexing and search paths against a SearchServer on loopback, using a configuration
 * that KernelStandIn hands back as a system setting. startServer must run its steps in order: it
 * starts the server, builds the SEARCHINDEX XML from the server's port, stores that XML through
 * MQL and only then reloads Config. The server and config are static and shared by both tests. One
 * test indexes two documents, waits for the indexing handle and then queries; the other captures
 * what AutonomyTest.main prints.
 */
package com.calnera.search.index.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.autonomy.aci.ActionParameter;
import com.calnera.search.AutonomySearch;
import com.calnera.search.SearchRefinement;
import com.calnera.search.SearchResult;
import com.calnera.search.TextRefinement;
import com.calnera.search.index.Config;
import com.calnera.search.test.AutonomyTest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import kernelstub.KernelStandIn;
import matrix.db.Context;
import matrix.db.MQLCommand;
import searchstub.SearchServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The indexer's and the search's paths to the search server, run against the search server
 * stand-in on loopback, with the SearchIndex configuration that points at it read from the kernel
 * stand-in's system setting.
 */
public class SearchStandInTest {
    /**
     * Started once before all tests and stopped in stopServer, so every test talks to the same
     * server and its indexed data.
     */
    private static SearchServer server;
    /**
     * Read back from the kernel after the setting is stored; the tests take host, ports and
     * database name from it rather than from the XML.
     */
    private static Config config;

    @BeforeClass
    public static void startServer() throws Exception {
        server = searchServer();
        // The ACI port is the server's port and the index and config ports are the next two, e.g.
        // base 23456 gives 23456, 23457 and 23458, matching the consecutive ports searchServer
        // asks for.
        int port = server.getPort();
        String xml = "<SEARCHINDEX><ACI host=\"127.0.0.1\" aciport=\"" + port + "\" idxport=\"" + (port + 1)
                + "\" cfgport=\"" + (port + 2) + "\"/><CHUNK size=\"100\"/><DATABASE name=\"TESTDB\"/>"
                + "<ACCESS check=\"false\"/><INDEXED-VAULTS names=\"*\"><BOTYPEFIELDS name=\"basics\">"
                + "<FIELD name=\"NAME\" select=\"name\" type=\"STRING\"/>"
                + "<FIELD name=\"TYPE\" select=\"type\" type=\"STRING,PARAMETRIC\"/>"
                + "<FIELD name=\"POLICY\" select=\"policy\" type=\"STRING\"/></BOTYPEFIELDS>"
                + "<BOTYPE name=\"*\"/></INDEXED-VAULTS></SEARCHINDEX>";
        // the configuration is the system setting that the program reads through the kernel
        KernelStandIn.start(1099, "creator:");
        // Connects to the same port 1099 and user that KernelStandIn.start was given.
        Context context = new Context(":bos", "//localhost:1099", false);
        context.setUser("creator");
        context.setPassword("");
        context.connect();
        // The XML uses only double quotes, so it fits inside the single-quoted MQL argument; the
        // assertion stops setup if the setting was not stored.
        assertTrue(new MQLCommand().executeCommand(context, "set system searchindex '" + xml + "'"));
        // Must come after the set command, because the configuration is read from that system
        // setting.
        config = Config.reload(context);
    }

    /** The search server stand-in with the databases, on three consecutive free ports of a random base. */
    static SearchServer searchServer(String... databases) throws IOException {
        // Each attempt picks a base in 20000..49999, so the highest port used is 50001.
        Random random = new Random();
        for (int i = 0; ; i++) {
            try {
                return SearchServer.start(20000 + random.nextInt(30000), databases);
            } catch (IOException busy) {
                // An IOException means the start failed; attempts run for i = 0..21, so the 22nd
                // failure is rethrown.
                if (i > 20) throw busy;
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void indexedDocumentIsFoundByQuery() throws Exception {
        ArrayList params = new ArrayList();
        params.add(new ActionParameter("DREDbName", config.dbname));
        // Two documents are fed in one batch, and only the first mentions "bolt"; the call returns
        // a handle for the batch.
        String handle = IndexingService.makeIndexingService(config).addData(
                "#DREREFERENCE B1.2.3.4\n#DRETITLE\nBOLT-1\n#DREFIELD NAME=\"BOLT-1\"\n#DREFIELD PARAMETRIC_TYPE=\"Part\"\n"
                + "#DRECONTENT\nhexagon bolt steel\n#DREENDDOC\n"
                + "#DREREFERENCE B5.6.7.8\n#DRETITLE\nSPEC-2\n#DREFIELD NAME=\"SPEC-2\"\n#DREFIELD PARAMETRIC_TYPE=\"Document\"\n"
                + "#DRECONTENT\nassembly specification\n#DREENDDOC\n#DREENDDATANOOP\n\n", params);
        // Blocks until the batch is indexed, so the query below sees both documents.
        AutonomyAPI.waitForCompletion(null, config, handle);

        AutonomySearch search = new AutonomySearch(config.acihost, config.aciport, config.dbname);
        // without a user context the language is not read from its locale
        search.setLanguage(Locale.JAPANESE);
        // The text refinement "bolt" is expected to match exactly the BOLT-1 document.
        SearchResult result = search.search(null, new SearchRefinement[] {new TextRefinement("bolt")}, 0);
        assertEquals(1, result.getTotalCount());
        assertEquals("BOLT-1", com.calnera.search.AutonomyUtils.getContent(config, "1.2.3.4", "NAME"));
    }

    @Test
    public void autonomyTestMainReportsServerUp() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is redirected to a buffer; the finally block restores the real stream even if
        // main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            AutonomyTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The captured text is the failure message, so a failed run shows what main printed.
        assertTrue(printed.toString(), printed.toString().contains("Status <<true>>"));
    }
}
