package com.lanvebex.fcs.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Work to do once the database transaction has committed, run in the order it was added.
 */
public class PostCommitHandler
{
    private final List<Runnable> _jobs = new ArrayList<Runnable>();

    public synchronized void addPostCommitJob(Runnable job)
    {
        _jobs.add(job);
    }

    /** Runs the jobs added so far, once each, when the transaction has committed. */
    public void commit()
    {
        List<Runnable> jobs;
        synchronized (this) {
            jobs = new ArrayList<Runnable>(_jobs);
            _jobs.clear();
        }
        for (Runnable job : jobs)
            job.run();
    }
}
