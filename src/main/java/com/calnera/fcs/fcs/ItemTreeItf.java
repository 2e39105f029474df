package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

//Tree of items, iterated depth-first

public interface ItemTreeItf
{
    /**  return next item in Tree
     * @return next item or null if there are no more
     * @throws FcsException 
     */
    public Item getNextItem()  throws FcsException;
    
}
