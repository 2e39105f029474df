package com.calnera.fcs.fcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A storage listing resumed at an entry (as ListStorage resumes a page) goes on from that entry,
 * also when the entry was removed after the page before.
 */
public class ItemTreeFileProtocolTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listingResumedAtARemovedEntryGoesOnWithTheNextOne() throws Exception
    {
        File root = tmp.newFolder("store");
        File dir = new File(root, "d");
        dir.mkdir();
        for (String name : new String[] { "a", "c", "e" })
            new File(dir, name).createNewFile();
        LinkedList<File> resumeAt = new LinkedList<File>();
        // push adds at the head, so the stack reads from the root down: the folder d, then the
        // entry b in it. b was never created, so the listing has to carry on from the next name,
        // c.
        resumeAt.push(new File(dir, "b"));
        resumeAt.push(dir);
        ItemTreeFileProtocol tree = new ItemTreeFileProtocol(null, null, root, resumeAt);
        assertEquals(new File(dir, "c"), tree.getNext());
        assertEquals(new File(dir, "e"), tree.getNext());
        assertNull(tree.getNext());
    }
}
