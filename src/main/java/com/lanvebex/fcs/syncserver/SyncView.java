/*
 * Holds the store, source and destination of one sync rule plus a public syncSize that starts at
 * 0.
 */
package com.lanvebex.fcs.syncserver;

public class SyncView
{
    public String store;
    public String source;
    public String dest;
    public long syncSize;

    public SyncView(String store,String source,String dest)
    {
        this.store = store;
        this.source = source;
        this.dest = dest;
    }
    
    public void Check()
    {
        // Rejects the rule when any of the three names is null or empty.
        if(store == null  || store.length() ==0 || source == null ||  source.length()==0 || dest== null || dest.length()==0)
        {
            throw new IllegalArgumentException("Invalid SyncRule");
        }
    }
}
