package matrix.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The event types a monitor asks for.
 */
public class ObjectEventTypesTest {

    /** As in a new program, where no event has been built yet, a valid pair is taken. */
    @Test
    public void validPairIsTakenBeforeAnyEventIsBuilt() throws Exception {
        // A static field, cleared so no earlier event's state is used. Other tests in the same JVM
        // see the change.
        ObjectEvent.VALID_EVENTS = null;
        ObjectEventTypes types = new ObjectEventTypes();
        types.addObjectAndType(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN);
        // The second element of the pair is the event that is kept.
        assertEquals(ObjectEvent.EVENT_BUSINESS_OBJECT_CHECKIN[1], types.getEvents()[0]);
    }
}
