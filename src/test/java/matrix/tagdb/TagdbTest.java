/*
 * Opens a store under a fresh name in the temp directory, writes a key in one transaction, checks
 * that commit deleted the journal, and reads the key back in a second transaction.
 */
package matrix.tagdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class TagdbTest {

    /** An unlocked transaction journals into the temp file it creates and removes it on commit. */
    @Test
    public void unlockedCommitUsesAndRemovesItsJournal() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"));
        Tagdb db = new Tagdb();
        db.open(new File(dir, "tagdbtest" + System.nanoTime()).getPath());
        try {
            db.start();
            db.setString("key", "value");
            // The journal name is read before commit because commit deletes the file; only the
            // file name part is kept to look for it in the temp directory.
            String journal = new File(db._journalName).getName();
            db.commit();
            assertFalse(new File(dir, journal).exists());
            db.start();
            assertEquals("value", db.getString("key"));
            db.commit();
        } finally {
            db.close();
        }
    }
}
