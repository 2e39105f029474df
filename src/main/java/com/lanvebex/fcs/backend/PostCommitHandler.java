package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Work to do once the database transaction has committed, run in the order it was added.
 */
public class PostCommitHandler
{
    private FcsAbstraction _abstraction;
    private final List<Runnable> _jobs = new ArrayList<Runnable>();

    public synchronized void addPostCommitJob(Runnable job)
    {
        _jobs.add(job);
    }

    /** Takes the abstraction the jobs of the coming commit work through. */
    public void prepare(FcsAbstraction abstraction, boolean bos)
    {
        // Not synchronized, unlike the job list.
        _abstraction = abstraction;
    }

    /**
     * Removes the stored file from the location once the transaction has committed, if no file of
     * the database still refers to it then.
     */
    public void fcsRemoveFile(final FcsAbstraction abstraction, final String hashName, final String store,
            final String location, Long size, Long lastModified, String created, boolean force, boolean mustHaveNoParent)
    {
        addPostCommitJob(new Runnable() {
            public void run()
            {
                try {
                    List<String> names = new ArrayList<String>();
                    names.add(hashName);
                    // The reference check runs when the job runs after the commit, not when it is
                    // queued, so a reference added in the same transaction keeps the file.
                    if (abstraction.checkHashname(location, store, names, false).isEmpty())
                        new LocationFunctions(abstraction, store, location).delete(hashName);
                } catch (Exception e) {
                    // Each removal logs its own failure, so one failing removal does not stop the
                    // jobs after it.
                    Logger.log(e);
                }
            }
        });
    }

    /** Runs the jobs added so far, once each, when the transaction has committed. */
    public void commit()
    {
        List<Runnable> jobs;
        synchronized (this) {
            // The jobs are copied and cleared under the lock, then run outside it, so a job can
            // add jobs for the next commit. A job that throws stops the rest, and those are not
            // run again.
            jobs = new ArrayList<Runnable>(_jobs);
            _jobs.clear();
        }
        for (Runnable job : jobs)
            job.run();
    }
}
