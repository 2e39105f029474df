/*
 * Streams the files that need copying for a flow from a paged business-object query. The
 * constructor extends the caller's where clause with a needs-synchronization filter and a store
 * filter, then opens the query. next turns one object into one file per fileid, returns the first
 * and keeps the rest in llf, which both hasNext and next drain before reading the query again.
 * hasNext closes the query once it reports no more objects.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import matrix.db.BusinessObjectWithSelect;
import matrix.db.Context;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class QueryBusIDIterator implements Iterator<LogicalFile>
{
    private QueryIterator queryIter;
    /**
     * Files of the current object still waiting to be returned, in select order.
     */
    private List<LogicalFile> llf = new ArrayList<LogicalFile>();
    
    public QueryBusIDIterator(Context ctx, String where, String type, short querysize, FCSSyncFlow flow) throws MatrixException
    {
        Query q = new Query();
        q.setVaultPattern("*");

        
        StringBuffer sb = new StringBuffer();
        // Example: where name=='A' with source L1, dest L2 and store S becomes name=='A' and
        // format2.file.needsynchronization[L1 L2]=='TRUE' and format2.file.store=='S'.
        sb.append(where)
            .append(" and format2.file.needsynchronization[").append(flow.getSource()).append(" ").append(flow.getDest()).append("]=='TRUE'")
            .append(" and format2.file.store=='").append(flow.getStore()).append('\'');
        
        q.setWhereExpression(sb.toString());
        q.setBusinessObjectType(type);

        // Select Expression
        StringList selectStmts = new StringList(new String[] {"id", "format.file.format", "format.file.name", "format.file.store", "format.file.size", "format.file.fileid", "format.file.checksum"});

        // No sort order, so files come back in whatever order the query iterator yields.
        queryIter = q.getIterator(ctx, selectStmts, querysize);
    }

    @Override
    public boolean hasNext()
    {
        if (!llf.isEmpty())
        {
            // buffer not empty file was provided; has next
            return true;
        }

        boolean hasNext = queryIter.hasNext();
        if (!hasNext)
        {
            queryIter.close();
        }
        return hasNext;
    }

    @Override
    public LogicalFile next()
    {
        if (!llf.isEmpty())
        {
            return llf.remove(0);
        }

        BusinessObjectWithSelect bb;
        try
        {
            bb = queryIter.next();
        }
        catch (MatrixException ee)
        {
            // Query failures surface as RuntimeException, since Iterator.next cannot throw checked
            // exceptions.
            throw new RuntimeException(ee);
        }

        String id = bb.getSelectData("id");
        StringList format = bb.getSelectDataList("format.file.format");
        StringList name = bb.getSelectDataList("format.file.name");
        StringList store = bb.getSelectDataList("format.file.store");
        StringList size = bb.getSelectDataList("format.file.size");
        StringList checksum = bb.getSelectDataList("format.file.checksum");
        StringList fileid = bb.getSelectDataList("format.file.fileid");

        // The select lists are parallel: entry i of each list describes the same file, so all are
        // read at the same index.
        for (int i = 0; i < fileid.size(); i++)
        {
            M1LogicalFile f = new M1LogicalFile();
            f.boid = id;
            f.format = format.get(i);
            f.name = name.get(i);
            f.store = store.get(i);
            f.size = Long.parseLong(size.get(i));
            f.checksum = checksum.get(i);
            f.fileID = fileid.get(i);

            llf.add(f);
        }

        return llf.remove(0);
    }
}
