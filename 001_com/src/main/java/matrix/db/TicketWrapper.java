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

    /**
     * Stores both values as given, without any check.
     */
    public TicketWrapper(String exportString, String actionURL)
    {
        _exportString = exportString;
        _actionURL = actionURL;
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
