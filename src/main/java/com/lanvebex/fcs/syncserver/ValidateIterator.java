/*
 * Narrows the sync file stream of FcsAbstractionM1Impl for one flow to the wanted formats. hasNext
 * and next share a one-file lookahead in next: hasNext skips unwanted files until one is stored
 * there, and next returns and clears it, or searches by itself when hasNext was not called first.
 */
package com.lanvebex.fcs.syncserver;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.calnera.fcs.backend.FcsAbstractionM1Impl;
import com.calnera.fcs.backend.M1LogicalFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import matrix.db.Context;

public class ValidateIterator implements Iterator<LogicalFile>
{

    private Iterator<PhysicalFile> itr;
    private FcsAbstractionM1Impl abs;
    private List<String> formats;
    private LogicalFile next;

    public ValidateIterator(Context ctx, List<String> formats, FCSSyncFlow flow) throws Exception
    {
        this.abs = new FcsAbstractionM1Impl(ctx);
        // Store, source and destination come straight from the flow; every other argument is
        // fixed.
        this.itr = abs.syncfileiterator(flow._store, flow._source, flow._dest, null, false, null, false);
        
        if (formats != null)
        {
            // Copied so later changes to the caller's list do not alter filtering; a null list
            // leaves formats null, which keeps every file.
            this.formats = new ArrayList<String>();
            this.formats.addAll(formats);
        }
    }

    @Override
    public boolean hasNext()
    {
        M1LogicalFile f = null;
        while (this.next == null)
        {
            if (!itr.hasNext())
            {
                return false;
            }
            f = (M1LogicalFile) itr.next().logical;
            // A file passes when no filter is set, its format is listed, or it is flattable.
            if (formats != null  && !this.formats.contains(f.format) && !f.isflattable){continue;}
            this.next = f;
        }

        return true;
    }

    @Override
    public LogicalFile next()
    {
        M1LogicalFile f=null;
        while (true)
        {
            if (this.next != null){LogicalFile r = next;next=null;return r;}
            
            // With no lookahead held and the source exhausted, next throws NoSuchElementException.
            if(!itr.hasNext()) throw new  NoSuchElementException();
            
            f = (M1LogicalFile) itr.next().logical;
            if (formats != null  && !this.formats.contains(f.format) && !f.isflattable){continue;}
            
            this.next = f;
        }
    }

}
