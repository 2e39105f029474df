package matrix.db;

import com.calnera.jdl.bosHistorySt;

import java.io.Serializable;

/**
 * A single entry of an object's history.
 * <p>
 * User, Grantor, State, Event and time are access attributes.
 */
public final class History implements Serializable
{
  /**
   * Contains the user.
   */
  private String _user = "";

  /**
   * Contains the grantor.
   */
  private String _grantor = "";

  /**
   * Contains the state.
   */
  private String _state = "";

  /**
   * Contains the event.
   */
  private String _event = "";

  /**
   * Contains the time.
   */
  private long _time  = 0;

  /**
   * Contains the XML.
   */
  private String _xml = null;

  /**
   * Contains the info.
   */
  private NameValueList _info = null;

  /**
   * Indicates whether the History has info.
   */
  private boolean _hasInfo = false;

  /**
   * Constructs a History object.
   * @exclude
   */
  public History()
  {
  }

  /**
   * Constructs a History based on a History struct.
   * @param historySt bosHistorySt object
   * @exclude
   */
  History(bosHistorySt historySt )
  {
    _user    = historySt.user;
    _grantor = historySt.grantor;
    _state   = historySt.state;
    _event   = historySt.event;
    // Boxes the time into a Long and unboxes it again, so the stored value is the same number.
    _time    = Long.valueOf( historySt.time );
    // May be null; getXml returns it unchanged.
    _xml     = historySt.xml;

    // A null or empty info array leaves _info null and _hasInfo false, so callers should check
    // hasInfo before getInfo.
    if( historySt.info != null  && historySt.info.length> 0 ) {
      _info = new NameValueList( historySt.info.length );
      for( int i = 0; i < historySt.info.length; i++ ) {
        _info.add(new NameValue( historySt.info[i] ));
      }
      _hasInfo = true;
    }
  }

  /**
   * Get the XML data.
   * @return the XML data
   * @exclude
   */
  public String getXml()
  {
    return( _xml );
  }

  
  /**
   * Access method for the user.
   * @return the user
   */
  public String getUser()
  {
    return( _user );
  }

  /**
   * Access method for the grantor.
   * @return the grantor
   */
  public String getGrantor()
  {
    return( _grantor );
  }

  /**
   * Access method for the state.
   * @return the state
   */
  public String getState()
  {
    return( _state );
  }

  /**
   * Access method for the event.
   * @return the event
   */
  public String getEvent()
  {
    return( _event );
  }

  /**
   * Access method for time.
   * @return the time
   */
  public long getTime()
  {
    return( _time );
  }

  /**
   * Checks whether this History has info.
   * @return true if this History has info
   */
  public boolean hasInfo()
  {
    return( _hasInfo );
  }

  /**
   * Access method for the info.
   * @return the info
   */
  public NameValueList getInfo()
  {
    return( _info );
  }
}
