package matrix.db;

import matrix.util.AbstractEvent;

/**
 * The SessionPreferencesEvent object contains information on changes to Business Object
 * visual preferences.  These objects are passed to listeners to allow them to reflect 
 * these changes.
 *
 */
public class SessionPreferencesEvent extends AbstractEvent 
{
	/**
	 * Event type codes passed as type to the constructor. Each preference has a distinct value
	 * from 0 to 26, and a new one needs an unused value so listeners can tell them apart.
	 */
	public static final int	VIEWBY_ICON				= 0;
	public static final int	VIEWBY_IMAGE			= 1;
	public static final int	VIEWBY_NAME				= 2;

	public static final int	BROWSEBY_ICONS			= 3;
	public static final int	BROWSEBY_DETAILS		= 4;

	public static final int	NAVIGATEBY_STAR			= 5;
	public static final int	NAVIGATEBY_INDENTED		= 6;
	public static final int	NAVIGATEBY_DETAILS		= 7;
	public static final int	OPENFOR_EDIT			= 8;
	public static final int	OPENFOR_VIEW			= 9;
	public static final int	DROP_RELATIONSHIP		= 10;
	public static final int	CHECKIN_CONFIRMREPLACE	= 11;
	public static final int	CHECKIN_REPLACEFILES	= 12;
	public static final int	CHECKIN_APPENDFILES		= 13;
	public static final int	CHECKIN_UNLOCKOBJECT	= 14;
	public static final int	CHECKIN_DELETEFILES		= 15;
	public static final int CHECKOUT_CONFIRMFILEOVERWRITE = 16;
	public static final int CHECKOUT_LOCKOBJECT = 17;
	public static final int CHECKOUT_OVERWRITEEXISTINGFILE = 18;
	public static final int WARNON_HIGHEREVISION = 19;
	public static final int	FILEPATH				= 20;
	public static final int	TOOLBAR					= 21;
	public static final int	PROGRAMBAR				= 22;
	public static final int	CONNECTBAR				= 23;
	public static final int	ROLEBAR					= 24;
	public static final int	FILTERBAR				= 25;
	public static final int	NAVIGATEBY_PAGINATOR	= 26;



/**
 * Construct the object.
 *
 * @param source the source of the event
 * @param type the type of the event
 * @param target the target of the event (may be null)
 */
  public SessionPreferencesEvent(Object source, int type, Object target) {
    // Only target is documented as nullable.
    super(source, type, target);
  }

}
