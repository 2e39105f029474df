package matrix.db;

import com.calnera.jdl.bosHistorySt;

import java.io.Serializable;

/**
 * Read-only record of one history entry. The no-argument constructor gives empty strings, time 0
 * and no info.
 */
public final class History implements Serializable 
{
    private String _user;
    private String _grantor;
    private String _state;
    private String _event;
    private long _time;
    private NameValueList _info = null;
    private boolean _hasInfo;

    public History()
    {
        _user = "";
        _grantor = "";
        _state = "";
        _event = "";
        _time = 0;
        _hasInfo = false;
    }

    History(bosHistorySt h)
	{
        _user = h.user;
        _grantor = h.grantor;
        _state = h.state;
        _event = h.event;
        _time = Long.valueOf(h.time).longValue();
        // For null or empty info, _info stays null and _hasInfo stays false. Callers therefore get
        // null, not an empty list.
        if (h.info != null && h.info.length > 0)
        {
            _info = new NameValueList(h.info.length);
            for (int i = 0; i < h.info.length; i++)
                _info.add(new NameValue(h.info[i]));
            _hasInfo = true;
        }
	}

	/**
	 * Returns the name of the user.
     * @returns String
	 */

    public String getUser()
    {
        return _user;
    }

	/**
	 * Returns the name of the grantor.
     * @returns String
	 */

    public String getGrantor()
    {
        return _grantor;
    }

	/**
	 * Returns the name of the State.
     * @returns String
	 */

    public String getState()
    {
        return _state;
    }

	/**
	 * Returns the name of the Event.
     * @returns String
	 */

    public String getEvent()
    {
        return _event;
    }

	/**
	 * Returns the time.
     * @returns long
	 */

    public long getTime()
    {
        return _time;
    }

	/**
	 * Returns true if the History was constructed with a non-empty list of
     * additional information.
     * @returns boolean
	 */

    public boolean hasInfo()
    {
        return _hasInfo;
    }

	/**
	 * Returns the History information or null.
     * @returns NameValueList
	 */

    public NameValueList getInfo()
    {
        // Null whenever hasInfo returns false.
        return _info;
    }
}
