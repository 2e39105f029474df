package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.DeleteData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FilePingData;
import com.calnera.fcs.common.FilePingResponse;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.lanvebex.fcs.backend.model.PhysicalFile;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * The work done on the files of one location of a store through its FCS: checking a file is
 * there, finding files no database file refers to (orphans) and removing them.
 */
public class LocationFunctions
{
    /** Whether the check may use or must rebuild an index of the location's files. */
    public enum Mode { NOINDEX, INDEX, FORCEINDEX, CLOUDINDEX }

    private final FcsAbstraction _abstraction;
    private final LocationDef _loc;

    public LocationFunctions(FcsAbstraction abstraction, String store, String location) throws Exception
    {
        _abstraction = abstraction;
        // Note the argument order: the location comes first, then the store.
        _loc = abstraction.getLocationDef(location, store);
    }

    /** The size of the stored file; throws when the location does not hold it. */
    public long validateFileExist(String hashName, String checksum, String fileName, Mode mode) throws Exception
    {
        JobTicket ticket = FcsCommonFunctions.createTicketForThick(_abstraction, "filePing", _loc);
        ticket.addRequest(new FilePingData(_loc.getName(), _loc.getStorename(), hashName, fileName, "", 0));
        // Only the first response is read, because the ticket carries a single request.
        FilePingResponse resp = new FilePingResponse((Element) FcsCommonFunctions.send(ticket).get(0));
        if (!resp.getExisten())
            throw new FcsException("File " + hashName + " not found in location " + _loc.getName());
        return resp.getSize();
    }

    /** Whether no file of the database refers to the stored file. */
    public boolean isOrphan(String hashName) throws Exception
    {
        List<String> names = new ArrayList<String>();
        names.add(hashName);
        // A one-name batch; an empty result means no database file refers to the stored file.
        return _abstraction.checkHashname(_loc.getName(), _loc.getStorename(), names, false).isEmpty();
    }

    /** Removes the stored file when it is an orphan and delete is asked; returns whether it is one. */
    public boolean validateOrphan(String hashName, boolean move, boolean delete, Mode mode) throws Exception
    {
        boolean orphan = isOrphan(hashName);
        if (orphan && delete)
            delete(hashName);
        return orphan;
    }

    /** Has the FCS remove the stored file from the location. */
    public void delete(String hashName) throws Exception
    {
        JobTicket ticket = FcsCommonFunctions.createTicketForThick(_abstraction, "delete", _loc);
        ticket.addRequest(new DeleteData(_loc.getName(), _loc.getStorename(), hashName));
        FcsCommonFunctions.send(ticket);
    }

    /** Counts the files of the location, up to max of them (all when max is 0). */
    public long generationFileIndex(boolean cloud, int max) throws Exception
    {
        long n = 0;
        // next() runs in the update step, so counting stops at max without reading a further file.
        // For example, max 100 on 250 files gives 100; max 0 or below counts all 250.
        for (Iterator<PhysicalFile> it = _abstraction.listFiles(_loc, null); it.hasNext() && (max <= 0 || n < max); it.next())
            n++;
        Logger.log("Location " + _loc.getName() + " holds " + n + " files", 3);
        return n;
    }

    /**
     * Removes the orphans of the location, checked against the database in batches; returns how
     * many were removed.
     */
    public long purge(String orphanLevel, Date from, Date to, int batchSize, boolean clearCloud, String locationType,
            boolean skipFloatingFile, boolean searchOnFileIndex) throws Exception
    {
        long removed = 0;
        List<String> batch = new ArrayList<String>();
        for (Iterator<PhysicalFile> it = _abstraction.listFiles(_loc, null); it.hasNext();) {
            PhysicalFile pf = it.next();
            batch.add(pf.hashname);
            // A batch size of 0 or less is treated as 1. A final short batch is flushed when the
            // iterator runs out; for example, 250 files with batchSize 100 go as 100, 100 and 50.
            if (batch.size() >= Math.max(batchSize, 1) || !it.hasNext())
                removed += purgeBatch(batch);
        }
        // Every batch is flushed inside the loop, so the batch is empty here and this adds 0.
        return removed + purgeBatch(batch);
    }

    private long purgeBatch(List<String> batch) throws Exception
    {
        long removed = 0;
        if (batch.isEmpty())
            return 0;
        List<String> referred = new ArrayList<String>();
        for (PhysicalFile pf : _abstraction.checkHashname(_loc.getName(), _loc.getStorename(), batch, false))
            referred.add(pf.hashname);
        for (String name : batch)
            if (!referred.contains(name)) {
                // One delete ticket is sent per orphan. If a delete throws, the purge stops with
                // the batch not cleared, and the files removed so far are not counted to the
                // caller.
                delete(name);
                removed++;
            }
        // The caller goes on filling this same list, so it must be emptied here.
        batch.clear();
        return removed;
    }
}
