/*
 * Keeps, per agent, a list of jobs already processed and refuses a job that is expired or already
 * on that list. An agent is chosen by the context's connect name, or "receipts" when there is no
 * context. Expiry compares a job or URL time with the current time minus the agent's time
 * difference. punchIt checks the job, then checks again under cleanupLock before adding it to the
 * list. Once enough jobs have been punched, it sorts the list and drops entries older than the
 * maximum age. unPunchIt takes a job back off the list.
 */
package com.calnera.fcs.common;

import com.calnera.client.fcs.FcsVersion;
import com.calnera.fcs.fcs.FcsContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class Kiosk
{
    /**
     * Filled lazily by getAgent, one Agent per connect name, and never emptied here.
     */
    private static HashMap<String, Agent> agents;
    private static final JobProxyComparator DATE_COMPARATOR;
    /**
     * Guards changes to the processed lists and the cleanup pass.
     */
    private static Object       cleanupLock;

    /**
     * Jobs punched since the last cleanup, counted across all agents together, because the field
     * is static.
     */
    private static int processedCount;

    static
    {
        agents = new HashMap<String, Agent>();
        cleanupLock = new Object();
        DATE_COMPARATOR = new JobProxyComparator(true);
        processedCount = 0;
    }

    /**
     * Expiry is checked first, so a job that is both expired and seen is logged only as expired.
     */
    private static boolean isPunched(FcsContext context, JobProxy job)
    {
        return isExpired(context, job) || beenSeen(context, job);
    }

    protected static long getTimeDiff(FcsContext context)
    {
        return getAgent(context).getTimeDiff();
    }

    /**
     * Example: current time 1,000,000, time difference 500 and a 300 s maximum age give now =
     * 999,500; a job stamped 600,000 has span 399,500 > 300,000, so it is expired.
     */
    protected static boolean isExpired(FcsContext context, JobProxy job)
    {
        if(!Resources.doExpirationCheck())
            return false;
        long timeDiff = getTimeDiff(context);
        // When the time difference is negative and the ticket's version is strictly older than
        // R215, the job is never treated as expired.
        if(timeDiff < 0 && context != null)
        {
            JobTicket theTicket = context.getTicket();
            if(theTicket != null && theTicket.getFcsVersion().IsStrictlyOlderVersionThan(FcsVersion.R215))
            {
                return false;
            }
        }
        long now = Resources.getCurrTime() - timeDiff;
        long span = now - job._timeStamp;
        long maxAge = getJobMaxAgeMills();
        boolean expired = span > maxAge;
        if(expired)
        {
            StringWriter sw = new StringWriter();
            PrintWriter out = new PrintWriter(sw);
            out.println("Ticket is expired");
            out.println("Time Diff: " + timeDiff);
            out.println("Ticket time: " + job._timeStamp);
            out.println("Now: " + now);
            out.println("Span (adjusted ticket time): " + span);
            out.println("Max Ticket Age: " + maxAge);
            out.close();
            Logger.log(context, sw.toString(), 3);
        }
        return expired;
    }

    private static boolean beenSeen(FcsContext context, JobProxy job)
    {
        // With a context the unicity check always runs; only context-free calls honour the
        // configuration switch.
        if(context == null && !Resources.doReceiptUnicityCheck())
            return false;
        // A job with id 0 is never treated as a duplicate and can be punched repeatedly.
        if(job._id == 0L)
            return false;
        List<JobProxy> list = getProcessedList(context);
        boolean beenSeen = list.contains(job);
        if(beenSeen)
        {
            StringWriter sw = new StringWriter();
            PrintWriter out = new PrintWriter(sw);
            out.println("The Job has already been processed\n");
            out.println("Agent ticket list");
            for(JobProxy j : list)
                out.println("Item: id=" + j._id + " timeStamp=" + j._timeStamp);

            out.close();
            Logger.log(context, sw.toString(), 3);
        }
        return beenSeen;
    }

    private static List<JobProxy> getProcessedList(FcsContext context)
    {
        return getAgent(context).getProcessedList();
    }

    public static void punchIt(FcsContext context, JobProxy job, MCSInfo mcsInfo)
        throws FcsException
    {
        // Checking first without the lock rejects most repeats cheaply; the recheck under
        // cleanupLock catches a job added by another thread in between.
        if(isPunched(context, job))
            throw new FcsException("Job has already been processed or is expired");
        List<JobProxy> list = getProcessedList(context);
        synchronized(cleanupLock)
        {
            if(!isPunched(context, job))
            {
                synchronized(cleanupLock)
                {
                    list.add(job);
                }
            }
            else
                throw new FcsException("Job has already been processed or is expired");
        }
        processedCount++;

        int countLimit = Resources.getTicketCleanupCount();
        // The count is read first and checked again under the lock, so only one thread cleans up
        // each time the limit is reached.
        if(getProcessedCount() >= countLimit)
        {
            synchronized(cleanupLock)
            {
                if(processedCount >= countLimit)
                {
                    Logger.log(context, "Starting list cleanup with " + list.size() + " items on list");
                    // The list is sorted in place with the same comparator that binarySearch uses
                    // next; binarySearch needs a list ordered by that comparator.
                    Collections.sort(list, DATE_COMPARATOR);
                    // drop the entries older than the maximum ticket age
                    long timeDateStamp = (Resources.getCurrTime() - getTimeDiff(context)) - getJobMaxAgeMills();
                    // binarySearch returns -(insertionPoint)-1 on a miss, which is converted back
                    // to the insertion point. Example: insertion point 3 yields 3. A hit returns
                    // the index as is, so only entries before it are cleared.
                    int pos = Collections.binarySearch(list, new JobProxy(timeDateStamp, -1L), DATE_COMPARATOR);
                    int idx = pos < 0 ? -pos - 1 : pos;
                    // Entries are removed only when at least two come before the cutoff: idx 0 or
                    // 1 leaves the list unchanged, and idx 3 removes positions 0 to 2.
                    if(idx > 1)
                        try
                        {
                            list.subList(0, idx).clear();
                        }
                        catch(Throwable ignore) { }
                    // The count is handed to the agent and reset even when nothing was removed, so
                    // the next cleanup waits for another full batch.
                    getAgent(context).addProcessedCount(processedCount);
                    processedCount = 0;
                    Logger.log(context, "Ending list cleanup with " + list.size() + " items on list");
                }
            }
        }
    }

    /**
     * A job not on the list is ignored; removal matches by JobProxy equality.
     */
    public static void unPunchIt(FcsContext context, JobProxy job)
        throws FcsException
    {
        List<JobProxy> list = getProcessedList(context);
        if(list.contains(job))
        {
            synchronized(cleanupLock)
            {
                list.remove(job);
            }
        }
    }

    private static long getJobMaxAgeMills()
    {
        // Turns the configured maximum age into milliseconds, e.g. 300 becomes 300,000.
        return Resources.getMaxTicketAge() * 1000L;
    }

    /**
     * Returns the shared map itself, so callers see agents added later.
     */
    public static HashMap<String, Agent> getAgents()
    {
        return agents;
    }

    private static Agent getAgent(FcsContext context)
    {
        String agentName;
        if(context != null)
            agentName = context.getContextConnect();
        else
            agentName = "receipts";
        // Double-checked creation: the lock is taken only when the name is missing, and the second
        // check stops two threads from both creating an agent for it.
        if(!agents.containsKey(agentName))
            synchronized(agents)
            {
                if(!agents.containsKey(agentName))
                    agents.put(agentName, new Agent(context));
            }
        return agents.get(agentName);
    }

    private synchronized static int getProcessedCount()
    {
        return processedCount;
    }

    /**
     * Example: now 999,500 after adjustment, creation 990,000 and validity 5,000 give span 9,500 >
     * 5,000, so the URL is expired; with ignoreNegativeTimeDiff and a negative difference it never
     * is.
     */
    public static boolean isExpired(FcsContext context, long urlCreationTime, long urlValidityDuration, boolean ignoreNegativeTimeDiff)
    {
        if(!Resources.doExpirationCheck())
            return false;
        long timeDiff = getTimeDiff(context);
        if(ignoreNegativeTimeDiff && timeDiff < 0L)
            return false;
        long now = Resources.getCurrTime() - timeDiff;
        long span = now - urlCreationTime;
        boolean expired = span > urlValidityDuration;
        if(expired)
        {
            StringWriter sw = new StringWriter();
            PrintWriter out = new PrintWriter(sw);
            out.println("url is expired");
            out.println("Time Diff: " + timeDiff);
            out.println("URL Creation time: " + urlCreationTime);
            out.println("Now: " + now);
            out.println("Span (adjusted ticket time): " + span);
            out.println("validity duration: " + urlValidityDuration);
            out.close();
            Logger.log(context, sw.toString(), 3);
        }
        return expired;
    }

    public static boolean isExpired(FcsContext context, long maxTime)
    {
        if(!Resources.doExpirationCheck())
            return false;
        long timeDiff = getTimeDiff(context);
        long now = Resources.getCurrTime() - timeDiff;
        long span = now - maxTime;
        // A URL is expired only when the adjusted now is strictly later than maxTime; equal times
        // still pass.
        boolean expired = span > 0L;
        if(expired)
        {
            StringWriter sw = new StringWriter();
            PrintWriter out = new PrintWriter(sw);
            out.println("url is expired");
            out.println("Time Diff: " + timeDiff);
            out.println("Max time: " + maxTime);
            out.println("Now: " + now);
            out.println("Span (adjusted ticket time): " + span);
            out.close();
            Logger.log(context, sw.toString(), 3);
        }
        return expired;
    }
}
