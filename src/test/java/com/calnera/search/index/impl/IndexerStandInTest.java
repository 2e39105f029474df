package com.calnera.search.index.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calnera.search.AutonomySearch;
import com.calnera.search.SearchRefinement;
import com.calnera.search.TextRefinement;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import searchstub.SearchServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The indexer and the index check run as server programs through the kernel stand-in's runner,
 * against the search server stand-in, as the kernel starts them.
 */
public class IndexerStandInTest {
    private static SearchServer server;
    private static Context context;

    @BeforeClass
    public static void start() throws Exception {
        server = SearchStandInTest.searchServer("IDX");
        context = indexInto(server, "IDX", "<FIELD name=\"NAME\" select=\"name\" type=\"STRING\"/><TAXONOMY name=\"TYPES\" select=\"type\"/>",
            "Part,Document");
    }

    /** A login, after the system setting that has the indexer put the fields of the types into a database of the search stand-in. */
    static Context indexInto(SearchServer server, String database, String fields, String types) throws Exception {
        Context context = Kernels.login("creator:");
        // The vault list * puts every vault under indexing.
        mql(context, searchIndex(server, database, fields, types, "*"));
        return context;
    }

    /** The command that sets the system setting for the vaults named. */
    static String searchIndex(SearchServer server, String database, String fields, String types, String vaults) {
        int port = server.getPort();
        // Chunk size 100, one thread and no access check; types is a comma list of type names, and
        // vaults fills the names attribute, * in most tests or NoSuchVault to leave out the vault
        // in use.
        return "set system searchindex '<SEARCHINDEX><ACI host=\"127.0.0.1\" aciport=\"" + port + "\" idxport=\"" + (port + 1)
            + "\" cfgport=\"" + (port + 2) + "\"/><CHUNK size=\"100\"/><THREADPOOL size=\"1\"/><DATABASE name=\"" + database + "\"/>"
            + "<ACCESS check=\"false\"/><INDEXED-VAULTS names=\"" + vaults + "\"><BOTYPEFIELDS name=\"basics\">" + fields + "</BOTYPEFIELDS>"
            + "<BOTYPE name=\"" + types + "\"/>"
            + "</INDEXED-VAULTS></SEARCHINDEX>'";
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static String mql(String command) throws Exception {
        return mql(context, command);
    }

    static String mql(Context context, String command) throws Exception {
        MQLCommand mql = new MQLCommand();
        // A failing command fails the test with the kernel's error text, so callers only ever get
        // the result of a command that worked.
        assertTrue(command + ": " + mql.getError(), mql.executeCommand(context, command));
        return mql.getResult();
    }

    static int found(String text) throws Exception {
        // A new search client on IDX for each call; only the total count of the first page is
        // used.
        AutonomySearch search = new AutonomySearch("127.0.0.1", server.getPort(), "IDX");
        return search.search(context, new SearchRefinement[] { new TextRefinement(text) }, 0).getTotalCount();
    }

    @Test
    public void fullIndexingFindsEachObjectByName() throws Exception {
        String vault = context.getVault().getName();
        new BusinessObject("Part", "P-100", "A", vault).create(context, "Part Policy");
        new BusinessObject("Document", "D-200", "1", vault).create(context, "Document Policy");
        // A full run over all vaults: both objects are found by name, and a name never created
        // finds nothing.
        mql("execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing full *");
        assertEquals(1, found("P-100"));
        assertEquals(1, found("D-200"));
        assertEquals(0, found("X-300"));
        // The run writes its statistics, including an object count, into the vault's
        // SearchIndexStats property.
        assertTrue(mql("list vault " + vault + " select property[SearchIndexStats].value dump").contains("<NUMBER_OF_OBJECTS number=\"2\" />"));
    }

    @Test
    public void incrementalIndexingAddsChangedObjectsAndDropsRemovedOnes() throws Exception {
        String vault = context.getVault().getName();
        BusinessObject changed = new BusinessObject("Part", "I-401", "A", vault);
        changed.create(context, "Part Policy");
        BusinessObject gone1 = new BusinessObject("Part", "I-402", "A", vault), gone2 = new BusinessObject("Document", "I-403", "1", vault);
        gone1.create(context, "Part Policy");
        gone2.create(context, "Document Policy");
        // A full run first, so I-402 and I-403 are in the index before they are removed.
        mql("execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing full *");
        assertEquals(1, found("I-402"));
        new BusinessObject("Part", "I-404", "A", vault).create(context, "Part Policy");
        new BusinessObject("Document", "I-405", "1", vault).create(context, "Document Policy");
        // The description change makes I-401 one of the objects the incremental run indexes again.
        changed.setDescription(context, "changed");
        changed.update(context);
        gone1.remove(context);
        gone2.remove(context);
        // The incremental run works from the last-run time kept in SearchIndexStats, adding new
        // and changed objects and dropping removed ones.
        mql("execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing incremental *");
        assertEquals(1, found("I-404"));
        assertEquals(1, found("I-405"));
        assertEquals(1, found("I-401"));
        assertEquals(0, found("I-402"));
        assertEquals(0, found("I-403"));
        // the run indexed the two new objects and the changed one
        assertTrue(mql("list vault " + vault + " select property[SearchIndexStats].value dump").contains("<NUMBER_OF_OBJECTS number=\"3\" />"));
        // a malformed time of the last run is refused
        mql("modify vault " + vault + " property SearchIndexStats value '<STATISTICS><LAST_INDEXED last_modified=\"yesterday\" /></STATISTICS>'");
        MQLCommand bad = new MQLCommand();
        // The run fails, and the error carries the date parser's message for the bad value.
        assertFalse(bad.executeCommand(context, "execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing incremental *"));
        assertTrue(bad.getError(), bad.getError().contains("Unparseable date: \"yesterday\""));
    }

    @Test
    public void validateIndexReportsAnObjectRemovedAfterIndexing() throws Exception {
        BusinessObject part = new BusinessObject("Part", "V-300", "A", context.getVault().getName());
        part.create(context, "Part Policy");
        // Index first; the check then writes its reports as logs in the folder named by
        // MX_TRACE_FILE_PATH.
        mql("execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing full *");
        mql("execute program com.calnera.search.index.impl.ValidateIndex");
        // each type's count in the index and in the database: the same
        Matcher count = Pattern.compile("\nPart = (\\d+) ; (\\d+)\n").matcher(log("validate_searchindex_counts.log"));
        assertTrue(log("validate_searchindex_counts.log"), count.find() && count.group(1).equals(count.group(2)));
        assertTrue(log("validate_searchindex_counts.log").contains("DATABASE: IDX = "));
        // The id is taken before the remove, while the object still exists.
        String id = part.getObjectId(context);
        part.remove(context);
        mql("execute program com.calnera.search.index.impl.ValidateIndex");
        count = Pattern.compile("\nPart = (\\d+) ; (\\d+)\n").matcher(log("validate_searchindex_counts.log"));
        // The removed object is still in the index, so the index count is one more than the
        // database count, for example 4 ; 3.
        assertTrue(count.find() && Integer.parseInt(count.group(1)) == Integer.parseInt(count.group(2)) + 1);
        // The objects log names the removed object's id.
        assertTrue(log("validate_searchindex_objects.log"), log("validate_searchindex_objects.log").contains(id + " was deleted from database"));
    }

    @Test
    public void clearingVaultsNotConfiguredIsRefusedBeforeTheIndexIsWiped() throws Exception {
        new BusinessObject("Part", "C-500", "A", context.getVault().getName()).create(context, "Part Policy");
        mql("execute program com.calnera.search.index.impl.IndexerImpl -method startIndexing full *");
        String fields = "<FIELD name=\"NAME\" select=\"name\" type=\"STRING\"/><TAXONOMY name=\"TYPES\" select=\"type\"/>";
        // Points the setting at a vault that does not exist, so clearIndex * has no configured
        // vault to clear.
        mql(searchIndex(server, "IDX", fields, "Part,Document", "NoSuchVault"));
        try {
            // The program run must fail; the index keeps C-500, checked below.
            assertFalse(new MQLCommand().executeCommand(context, "execute program com.calnera.search.index.impl.IndexerImpl -method clearIndex *"));
        } finally {
            // Restored in finally so later tests still index every vault even when the assertion
            // fails.
            mql(searchIndex(server, "IDX", fields, "Part,Document", "*"));
        }
        assertEquals(1, found("C-500"));
    }

    @Test
    public void updateIndexingRefusedInTheCallersTransactionLeavesItOpen() throws Exception {
        // Opens an update transaction on the shared context, then calls the indexer directly
        // rather than through MQL.
        context.start(true);
        try {
            new IndexerImpl().updateIndexing(context, "*", "", "", false, false);
            fail("update indexing ran inside the caller's transaction");
        } catch (MatrixException expected) {
            // The indexer refuses with a MatrixException and leaves the caller's transaction open.
            assertTrue(context.isTransactionActive());
        } finally {
            // Aborts any transaction still open so the shared context starts clean for the next
            // test.
            if (context.isTransactionActive())
                context.abort();
        }
    }

    static String log(String name) throws Exception {
        // The whole file is read with the platform's default charset.
        return new String(Files.readAllBytes(new File(System.getenv("MX_TRACE_FILE_PATH"), name).toPath()));
    }
}
