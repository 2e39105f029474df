/*
 * Holds an export string and an action URL, set once at construction and then only read; one
 * constructor takes both directly, the other reads them from a back-end ticket wrapper.
 */
package matrix.db;

import java.io.Serializable;

/**
 * A ticket wrapper
 *
 */
public class TicketWrapper implements Serializable
{
    private String _exportString;
    private String _actionURL;

    public TicketWrapper(String exportString, String actionURL)
    {
        _exportString = exportString;
        _actionURL = actionURL;
    }

    /**
     * Takes the values of the FCS back end's ticket wrapper.
     */
    public TicketWrapper(com.lanvebex.fcs.backend.FcsTicketWrapper wrapper)
    {
        // Both getters are read once here, so later changes to the back-end wrapper do not show up
        // in this object.
        this(wrapper.getExportString(), wrapper.getActionURL());
    }
    
    public String getActionURL()
    {
        return _actionURL;
    }
        
    public String getExportString()
    {
        return _exportString;
    }
}
