package matrix.db;

import static org.junit.Assert.assertEquals;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosStringSt;

import org.junit.Test;

/**
 * The details an event carries.
 */
public class ObjectEventDetailsTest {

    /** The details given to the constructor are kept: a commit event gives them as its timestamp. */
    @Test
    public void commitEventGivesItsDetailsAsTimestamp() throws Exception {
        ObjectEvent event = new ObjectEvent("1.2.3.4", "pid", "vault", "1/2/2024 10:00:00 AM",
                ObjectEvent.TYPE_TRANSACTION, ObjectEvent.EVENT_COMMIT, "1/2/2024 10:00:00 AM", "");
        assertEquals("1/2/2024 10:00:00 AM", event.getTransactionTimestamp());
    }

    /** Admin details of type and name alone, with no user, are read. */
    @Test
    public void adminDetailsWithoutUserAreRead() throws Exception {
        // The details "person Alice" give a type and a name but no user part. The select structure
        // is empty.
        ObjectEvent event = new ObjectEvent("1.2.3.4", "pid", "vault", "1/2/2024 10:00:00 AM",
                ObjectEvent.TYPE_ADMINISTRATION_OBJECT, ObjectEvent.EVENT_ADD, "person Alice", "",
                new bosSelectObjectsSt(new bosSelectArraySt[0], new bosStringSt[0]));
        assertEquals("person", event.getAdminType());
        assertEquals("Alice", event.getAdminName());
        // A missing user reads as an empty string, not null.
        assertEquals("", event.getAdminUser());
    }
}
