/*
 * Tests reading a JobTicket back and the guards applied on the way. newTicket builds tickets whose
 * MCS address points at a closed local port. Tickets are exported with getExportStr and read
 * through the JobTicket(String, FcsContext) constructor, which throws FcsException on a replayed,
 * empty or malformed ticket. The record of taken tickets outlives any one instance, which is why a
 * second read of the same export fails. Tests that depend on time rewrite the timeStamp element of
 * the ticket root before export. TimedTicket also overrides getTimeDiff to set the clock offset
 * used by the expiry check.
 */
package com.calnera.fcs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import com.calnera.fcs.fcs.FcsContext;
import com.calnera.jdl.bosLocationSt;
import com.calnera.util.MxXMLUtils;

/**
 * The ticket rules: what the MCS writes comes back once, a ticket is not taken twice, and the
 * age and kind checks.
 */
public class JobTicketTest
{
    /** An MCS address on this machine where nothing listens, so no clock offset is learnt. */
    static final String NO_MCS = "http://127.0.0.1:1/ematrix";

    /**
     * Turns FcsException into an unchecked exception, so a failure to build the ticket stops the
     * test at once.
     */
    static JobTicket newTicket(String action)
    {
        try {
            JobTicket ticket = new JobTicket();
            ticket.setAction(action);
            ticket.getMCSInfo().setContextConnect(NO_MCS);
            return ticket;
        } catch (FcsException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void exportedTicketIsReadBackOnce() throws Exception
    {
        JobTicket ticket = newTicket("checkin");
        bosLocationSt loc = new bosLocationSt();
        loc.locationName = "STORE";
        loc.pathName = "/data/store";
        loc.protocol = "file";
        ticket.addLocation(loc);
        ticket.addRequest(new CheckinData("STORE", "STORE", "qual"));
        String exported = ticket.getExportStr();

        // Reading the export records the ticket as taken, which is why the second read below must
        // be refused.
        JobTicket read = new JobTicket(exported, new FcsContext());
        assertEquals("checkin", read.getAction());
        List requests = read.getRequests();
        assertEquals(1, requests.size());
        CheckinData data = (CheckinData) requests.get(0);
        assertEquals("STORE", data.getLocationName());
        assertEquals("STORE", data.getStore());
        assertEquals("qual", data.getQualifier());
        // Location details travel in the ticket beside its requests and are looked up by location
        // name.
        assertEquals("/data/store", read.getLocationInfo("STORE").pathName);

        try {
            new JobTicket(exported, new FcsContext());
            fail("a ticket is taken once only");
        } catch (FcsException e) {
            assertTrue(e.getMessage().indexOf("processed") >= 0);
        }
    }

    @Test
    public void cleanupKeepsTheTicketsStillYoungerThanTheMaxAge() throws Exception
    {
        long max = Resources.getMaxTicketAge() * 1000L;
        // The ages are one minute past the maximum, one minute short of it, and zero. The maximum
        // comes from Resources in seconds and is scaled to milliseconds.
        long[] ages = { max + 60000, max - 60000, 0 };
        String[] exported = new String[ages.length];
        for (int i = 0; i < ages.length; i++) {
            JobTicket ticket = newTicket("checkin");
            // A ticket is made old by back-dating its timeStamp element by the age before export.
            MxXMLUtils.setElementValue(ticket.getRoot(), "timeStamp", JobBase.getCurrTime() - ages[i]);
            exported[i] = ticket.getExportStr();
        }
        // None of these three tickets is refused as expired, since with no reachable MCS no clock
        // offset is known.
        new JobTicket(exported[0], new FcsContext());
        new JobTicket(exported[1], new FcsContext());
        // this server clears its list of taken tickets after each one
        new JobTicket(exported[2], new FcsContext()) {
            protected int getCleanupCount()
            {
                return 1;
            }
        };
        try {
            new JobTicket(exported[1], new FcsContext());
            fail("a ticket younger than the maximum age is taken once only");
        } catch (FcsException e) {
            assertTrue(e.getMessage().indexOf("processed") >= 0);
        }
    }

    @Test
    public void locationWithoutFtpPasswordGoesIntoATicket() throws Exception
    {
        JobTicket ticket = newTicket("checkin");
        bosLocationSt loc = new bosLocationSt();
        loc.locationName = "STORE";
        // The location handed to CommonFunctions.addLocation has no ftpPassword set.
        com.calnera.fcs.backend.CommonFunctions.addLocation(ticket, loc);
        JobTicket read = new JobTicket(ticket.getExportStr(), new FcsContext());
        // The password read back decrypts to empty text, so the unset password survives export and
        // reading.
        assertEquals("", new String(Security.deCrypt(read.getLocationInfo("STORE").ftpPassword)));
    }

    @Test
    public void emptyOrDamagedTicketIsRefused()
    {
        try {
            // An empty string is refused with its own message.
            new JobTicket("", new FcsContext());
            fail("empty ticket");
        } catch (FcsException e) {
            assertEquals("ticket is null", e.getMessage());
        }
        try {
            // A string that is not an exported ticket is also refused; only the exception type is
            // checked here.
            new JobTicket("bm90IGEgdGlja2V0", new FcsContext());
            fail("damaged ticket");
        } catch (FcsException e) {
            // refused
        }
    }

    @Test
    public void requestsOfAnUnknownKindAreRefusedButCanBeAskedForByKind() throws Exception
    {
        JobTicket ticket = newTicket("delete");
        ticket.addRequest(new CheckinData("STORE", "STORE", ""));
        ticket.addRequest(new DeleteData("STORE", "STORE", "ab/cd"));
        JobTicket read = new JobTicket(ticket.getExportStr(), new FcsContext());

        // Asking by class returns the requests of that class whatever the ticket's action; there
        // is one of each kind here.
        assertEquals(1, read.getRequests(DeleteData.class).size());
        assertEquals(1, read.getRequests(CheckinData.class).size());
        try {
            // The no-argument form goes by the ticket's action, and its refusal names that action
            // in the message.
            read.getRequests();
            fail("delete is no kind getRequests() knows");
        } catch (FcsException e) {
            assertTrue(e.getMessage().indexOf("delete") >= 0);
        }
    }

    /** A ticket whose agent learnt the given clock offset from its MCS. */
    static class TimedTicket extends JobTicket
    {
        /**
         * This value stands in for the offset that would be learnt from the MCS; -1 means none is
         * known.
         */
        private final long _diff;

        TimedTicket(long diff, long ageMillis) throws FcsException
        {
            _diff = diff;
            getMCSInfo().setContextConnect(NO_MCS);
            // The stamp is set to what the MCS clock read ageMillis ago: local time minus the
            // offset minus the age. For example, with diff 5000 and age max-1000, adding the
            // offset back gives an age of max-1000, which is under the maximum, so the ticket has
            // not expired.
            MxXMLUtils.setElementValue(getRoot(), "timeStamp", getCurrTime() - diff - ageMillis);
        }

        protected long getTimeDiff()
        {
            return _diff;
        }
    }

    @Test
    public void ticketExpiresOnceOlderOrNewerThanTheMaxAge() throws Exception
    {
        long max = Resources.getMaxTicketAge() * 1000L;
        assertFalse(new TimedTicket(0, 1000).isExpired());
        // A negative age puts the stamp in the future, and a ticket more than the maximum age
        // ahead also counts as expired.
        assertTrue(new TimedTicket(0, max + 1000).isExpired());
        assertTrue(new TimedTicket(0, -(max + 1000)).isExpired());
        assertFalse(new TimedTicket(5000, max - 1000).isExpired());
        // Without a known clock offset no ticket expires.
        assertFalse(new TimedTicket(-1, max * 10).isExpired());
    }
}
