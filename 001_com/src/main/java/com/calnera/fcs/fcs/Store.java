/*
 * Builds a Location for a whole store by recording the store name, loading its location info from
 * the context's ticket and marking the info as a store, with any failure rethrown as FcsException.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

public final class Store extends Location
{
    final String _storeName;

    public Store(FcsContext fcsContext, String storename) throws FcsException
    {
        super(fcsContext, storename);
        _storeName = storename;

        try {
            _name = storename;
            _root = fcsContext.getTicket().getLocationInfo(storename);
            _info.storeName = storename;
            _info.isStore = true;
            _info.locationName = "";
        } catch(Exception e) {
            throw new FcsException(e);
        }
    }
}
