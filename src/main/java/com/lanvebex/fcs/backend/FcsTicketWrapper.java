package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobTicket;

/**
 * A ticket as it is handed to a client: its exported string and the URL to send it to.
 */
public class FcsTicketWrapper
{
    private final String _exportString;
    private final String _actionURL;

    /**
     * Both values are read from the ticket once, here, so later changes to the ticket do not show.
     * If a read fails, FcsException is thrown and no wrapper is made.
     */
    public FcsTicketWrapper(JobTicket ticket) throws FcsException
    {
        _exportString = ticket.getExportStr();
        _actionURL = ticket.getActionURL();
    }

    public String getExportString()
    {
        return _exportString;
    }

    public String getActionURL()
    {
        return _actionURL;
    }
}
