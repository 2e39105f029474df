package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosIconMailSt;
import com.calnera.jdl.bosMailStatusEn;
import com.calnera.jdl.bosMailTypeEn;

import java.io.Serializable;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Contains an I-Con Mail message.
 */
public final class IconMail implements Serializable
{
  /**
   * Contains the type.
   */
  private int _type;

  /**
   * Contains the number.
   */
  private long _number;

  /**
   * Contains the status.
   */
  private int _status;

  /**
   * Contains the server.
   */
  private String _server;

  /**
   * Contains the date.
   */
  private String _date;

  /**
   * Contains the date value.
   */
  private int _dateValue;

  /**
   * Contains the from.
   */
  private String _from;

  /**
   * Contains the subject.
   */
  private String _subject;

  /**
   * Indicates whether this mail has objects.
   */
  private boolean _hasObjects;

  /**
   * Indicates that the status has changed.
   */
  private boolean _hasChanged;

  /**
   * Contains the content.
   */
  private IconMailContent _content;

  /**
   * Contains the object.
   */
  private bosIconMail _object;
    
  /**
   * These codes come from the bos enums, so comparisons with _status and _type use the same values
   * the struct carries.
   */
  static final int statusUnknown = bosMailStatusEn.UNKNOWN.value();
  static final int statusNew = bosMailStatusEn.NEW.value();
  static final int statusRead = bosMailStatusEn.READ.value();
  static final int statusUnread = bosMailStatusEn.UNREAD.value();
  
  static final int typeUnknownMail = bosMailTypeEn.UNKNOWNMAIL.value();
  static final int typeBusinessObjectMail = bosMailTypeEn.BUSINESSOBJECTMAIL.value();
    
  /**
   * Constructs an empty IconMail.
   */
  public IconMail()
  {
    _type       = typeUnknownMail;
    // The values -1 and null mark a mail that was never loaded. Open uses the number and server,
    // so an empty IconMail cannot be opened meaningfully.
    _number     = -1;
    _status     = statusUnknown;
    _server     = null;
    _date       = null;
    _dateValue  = -1;
    _from       = null;
    _subject    = null;
    _hasObjects = false;
    _hasChanged = false;
    _content    = null;
  }

  /**
   * Contructs an IconMail from a bosIconMailSt.
   * @param mailStruct bosIconMailSt object
   * @exclude
   */
  IconMail(bosIconMailSt mailStruct)
  {
    _type       = mailStruct.type;
    _number     = mailStruct.number;
    _status     = mailStruct.status;
    _server     = mailStruct.server;
    _date       = mailStruct.date;
    _dateValue  = mailStruct.dateValue;
    _from       = mailStruct.from;
    _subject    = mailStruct.subject;
    _hasObjects = mailStruct.hasObjects;
    // Mail read from a struct starts unchanged and with no content. Content appears only after
    // open or create.
    _hasChanged = false;
    _content    = null;
  }

  

  /**
   * Gets the number of this mail.
   * @return the number of this mail
   */
  public long getNumber()
  {
    return( _number );
  }

  /**
   * Gets the type of this mail.
   * @return the type
   */
  public int getType()
  {
    return _type;
  }

  /**
   * Returns whether this is business object mail.
   * @return true if this is business object mail
   */
  public boolean isBusinessObjectMail() {
    return _type == typeBusinessObjectMail;
  }

  /**
   * Returns whether this is task mail; task mail is not supported.
   * @return always false
   */
  public boolean isTaskMail()  {
    return false;
  }

  /**
   * Gets the Status of this IconMail.
   * @return the status
   */
  public int getStatus()
  {
    return( _status );
  }

  /**
   * Returns if status is new.
   * @return true if the status of this mail is new
   */
  public boolean isNew()
  {
    return( _status == statusNew );
  }

  /**
   * Returns whether the IconMail has been read.
   * @return true if this mail has been read
   */
  public boolean isRead()
  {
    return( _status == statusRead );
  }

  /**
   * Returns whether the IconMail has not been read.
   * @return true if this mail has not been read
   */
  public boolean isUnRead()
  {
    return( _status == statusUnread );
  }

  /**
   * This method will mark the IconMail as read.
   */
  public void markAsRead()
  {
    // Flags a change only when the status really differs, so update() writes nothing for a mail
    // that is already read.
    if( _status != statusRead ) {
      _status = statusRead;
      _hasChanged = true;
    }
    return;
  }

  /**
   * This method will mark the IconMail as unread, so that mail that has been
   * read can be marked as unread.
   */
  public void markAsUnRead()
  {
    if( _status != statusUnread ) {
      _status = statusUnread;
      _hasChanged = true;
    }
    return;
  }

  /**
   * Gets the server of this IconMail.
   * @return the server
   */
  public String getServer()
  {
    return( _server );
  }

  /**
   * Gets the date of this mail.
   * @return the date
   */
  public String getDate()
  {
    return( _date );
  }

  /**
   * Gets the date of this mail.
   * @return the date value
   */
  public int getDateValue()
  {
    return( _dateValue );
  }

  /**
   * Get the from of this mail.
   * @return the from
   */
  public String getFrom()
  {
    return( _from );
  }

  /**
   * Sets the subject of this mail.
   * @param subject the subject
   */
  public void setSubject( String subject )
  {
    _subject = subject;
  }

  /**
   * Gets the subject of this mail.
   * @return the subject
   */
  public String getSubject()
  {
    return( _subject );
  }

  /**
   * Gets the indication that this mail has objects.
   * @return true if this mail has objects
   */
  public boolean hasObjects()
  {
    return( _hasObjects );
  }

  /**
   * Sets the message in the content when creating a new mail.
   * @param message the new mail message
   */
  public void setMessage( String message )
  {
    // Before create or open there is no content, so this setter and the ones that follow do
    // nothing, and the getters return null.
    if( _content != null ) {
      _content.setMessage( message );
    }
  }

  /**
   * Gets the message in this mail.
   * @return the message
   */
  public String getMessage()
  {
    if( _content != null ) {
      return( _content.getMessage() );
    }
    return( null );
  }

  /**
   * Sets the To list.
   * @param toList the To list
   */
  public void setToList( StringList toList )
  {
    if( _content != null ) {
      _content.setToList( toList );
    }
  }

  /**
   * Gets the To list.
   * @return the To list
   */
  public StringList getToList()
  {
    if( _content != null ) {
      return( _content.getToList() );
    }
    return( null );
  }

  /**
   * Sets the Cc list.
   * @param ccList the Cc list
   */
  public void setCcList( StringList ccList )
  {
    if( _content != null ) {
      _content.setCcList( ccList );
    }
  }

  /**
   * Gets the Cc list.
   * @return the Cc list
   */
  public StringList getCcList()
  {
    if( _content != null ) {
      return( _content.getCcList() );
    }
    return( null );
  }



  /**
   * Sets the Bcc list.
   * @param bccList the Bcc list
   */
  public void setBccList( StringList bccList )
  {
    if( _content != null ) {
      _content.setBccList( bccList );
    }
  }

  /**
   * Gets the Bcc list.
   * @return the Bcc list
   */
  public StringList getBccList()
  {
    if( _content != null ) {
      return( _content.getBccList() );
    }
    return( null );
  }


  /**
   * Sets up the objects list for the associated BusinessObject list.
   * @param objects the new list of objects.
   */
  public void setObjects( BusinessObjectList objects )
  {
    if( _content != null ) {
        _content.setObjects( objects );
    }
  }


  /**
   * Returns the objects list for this IconMail, if any.
   * @return the list of objects
   */
  public BusinessObjectList getObjects()
  {
    if( _content != null ) {
        return _content.getObjects();
    }
    return( null );
  }

  /**
   * Gets the mailbox flag.
   * @param context the context used to get the mailbox flag
   * @return the mailbox flag
   * @exception MatrixException if the operation fails
   */
  public static boolean getMailboxFlag( Context context )
          throws MatrixException
  {
    try {
      bosIconMail obj = context.getInterface().allocIconMail( context.getSession() );
      // The flag is read before the handle is freed. If getMailboxFlag throws, the free call is
      // skipped.
      boolean mailbox = obj.getMailboxFlag();
      context.getInterface().freeIconMail(context.getSession(), obj);
      return( mailbox );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Gets a list of server names.
   * @param context  the context used to get the list of server names
   * @return the list of server names
   * @exception MatrixException if the operation fails
   */
  public static StringList getServers( Context context )
          throws MatrixException
  {
    try {
      bosIconMail obj     = context.getInterface().allocIconMail( context.getSession() );
      StringList  servers = StringList.create( obj.getServers() );
      context.getInterface().freeIconMail(context.getSession(), obj);
      return( servers );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Gets all of the mail items in this server path.
   * @param context the context used to get the mail items
   * @return the mail items
   * @exception MatrixException if the operation fails
   */
  public static IconMailList getMail( Context context )
          throws MatrixException
  {
    try {
      bosIconMail    obj  = context.getInterface().allocIconMail( context.getSession() );
      // The handle is freed right after the fetch and before the structs are wrapped, so the
      // wrappers must not need it.
      bosIconMailSt[] parts = obj.getMail();
      context.getInterface().freeIconMail(context.getSession(), obj);
      IconMailList        mail = new IconMailList( parts.length );
      for( int i = 0; i < parts.length; i++ ) {
        mail.add(new IconMail( parts[i] ));
      }
      return( mail );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Gets all of the mail items in this server path.
   * @param context the context used to get the mail items
   * @param serverName the name of the server
   * @return the mail items
   * @exception MatrixException if the operation fails
   */
  public static IconMailList getMailOnServer( Context context, String serverName )
          throws MatrixException
  {
    try {
      bosIconMail    obj  = context.getInterface().allocIconMail( context.getSession() );
      bosIconMailSt[] parts = obj.getMailOnServer( serverName );
      context.getInterface().freeIconMail(context.getSession(), obj);
      IconMailList        mail = new IconMailList( parts.length );
      for( int i = 0; i < parts.length; i++ ) {
        mail.add(new IconMail( parts[i] ));
      }
      return( mail );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }


  /**
   * Gets the new mail items in this server path.
   * @param context the context used to get the mail items
   * @return the mail items
   * @exception MatrixException if the operation fails
   */
  public static IconMailList getNewMail( Context context )
          throws MatrixException
  {
    try {
      bosIconMail    obj  = context.getInterface().allocIconMail( context.getSession() );
      bosIconMailSt[] parts = obj.getNewMail();
      context.getInterface().freeIconMail(context.getSession(), obj);
      IconMailList        mail = new IconMailList( parts.length ) ;
      for( int i = 0; i < parts.length; i++ ) {
        mail.add(new IconMail( parts[i] ));
      }
      return( mail );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Gets the new mail items for a specific server.
   * @param context the context used to get the mail items
   * @param serverName the name of the server
   * @return the mail items
   * @exception MatrixException if the operation fails
   */
  public static IconMailList getNewMailOnServer( Context context, String serverName )
          throws MatrixException
  {
    try {
      bosIconMail    obj  = context.getInterface().allocIconMail( context.getSession() );
      bosIconMailSt[] parts = obj.getNewMailOnServer( serverName );
      context.getInterface().freeIconMail(context.getSession(), obj);
      IconMailList        mail = new IconMailList( parts.length );
      for( int i = 0; i < parts.length; i++ ) {
        mail.add(new IconMail( parts[i] ));
      }
      return( mail );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
  * Creates a new IconMail.
  * @param context the context used to create the IconMail
  * @exception MatrixException if the operation fails
  */
  public void create( Context context )
    throws MatrixException
  {
    try {
      // Allocates a handle with no number and starts with empty content, ready for the setters and
      // then send or route.
      setObject(context.getInterface().allocIconMail( context.getSession() ));
      _content     = new IconMailContent();
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Opens an object and returns the content using a Visuals structure.
   * @param context the context used to open the IconMail
   * @param visuals the visuals for this IconMail; null uses empty visuals
   * @exception MatrixException if the operation fails
   */
  public void open( Context context, Visuals visuals )
    throws MatrixException
  {
    try {
      bosActiveVisualsSt visual;
      if( visuals == null ) {
        visual = Visuals.getEmptyVisuals();
      } else {
        visual = visuals.getActiveVisuals();
      }

      // The long number is cast to int for the allocation, so numbers above Integer.MAX_VALUE
      // wrap. For example, 2147483648 becomes -2147483648.
      setObject( context.getInterface().allocIconMailWithNumber( context.getSession(),
                                        (int)getNumber(), getServer() ));

      // Opens the mail before reading its content, and the content read replaces any content
      // already held.
      getIconMail().open( visual );

      bosIconMailContentSt contentStruct = getIconMail().getContent();
      _content                           = new IconMailContent( contentStruct );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

   /**
   * Closes an object, and frees all of the space currently allocated for it.
   * @param context the context used to access the IconMail object
   * @exception MatrixException if the operation fails
   */
  public void close( Context context ) throws MatrixException {
    try {
      // Frees the native handle and then drops the reference, so later handle-based calls need
      // open or create first.
      context.getInterface().freeIconMail(context.getSession(), getIconMail());
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
    setObject(null);
  }

  /**
  * Removes an object.
  * @param context the context used to remove the IconMail object
  * @exception MatrixException if the operation fails
  */
  public void remove( Context context )
    throws MatrixException
  {
    try {
      getIconMail().Remove();
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
  * Determines the existence of an IconMail queue.
  * @param context the context used to access the IconMail object
  * @return true if an IconMail queue exists
  * @exception MatrixException if the operation fails
  */
  public boolean exists( Context context )
    throws MatrixException
  {
    try {
      return getIconMail().exists();
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }


  /**
   * Updates an object with the status changes.
   * @param context the context used to update the IconMail object
   * @exception MatrixException if the operation fails
   */
  public void update( Context context )  throws MatrixException
  {
    try {
      // Writes only after markAsRead or markAsUnRead changed the status. The status is narrowed to
      // short for the struct.
      if( _hasChanged ) {
        getIconMail().set_status( (short)_status );
        if (_object != null) _object.update();
      }
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Sends an e-mail message.
   * @param context the context used to send the IconMail object
   * @param address the address to mail the object
   * @exception MatrixException if the operation fails
   */
  public void send( Context context, String address )
          throws MatrixException
  {
    send(context, address, true);
  }
  
  /**
   * Sends an e-mail message.
   * @param context the context used to send the IconMail object
   * @param address the address to mail the object
   * @param copyToSender whether it copy to sender
   * @exception MatrixException if the operation fails
   */
  public void send( Context context, String address, boolean copyToSender )
          throws MatrixException
  {
    try {
      bosIconMailContentSt content = new bosIconMailContentSt();
      // The fresh struct made just above is replaced at once by the content's own structure. If
      // there is no content, this fails and surfaces as a MatrixException.
      content =  this._content.getContentStructure();
      // The content is set on the handle before sending, so the latest message and recipient lists
      // go out.
      getIconMail().setContent( content );
      getIconMail().send( address, copyToSender );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Routes an e-mail message.
   * @param context the context used to route the IconMail Object
   * @param address the address to mail the object
   * @exception MatrixException if the operation fails
   */
  public void route( Context context, String address )
          throws MatrixException
  {
    try {
        bosIconMailContentSt content = new bosIconMailContentSt();
                             // As in send, the struct built above is replaced by the current
                             // content's structure.
                             content =  this._content.getContentStructure();
        getIconMail().setContent( content );
        getIconMail().route( address );
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Sets the bosIconMail in the object.
   * @param bo bosIconMail to put in the object
   */
  private void setObject(bosIconMail bo)
  {
    _object = bo;
  }

  /**
   * Gets the bosIconMail object.
   * @return bosIconMail object
   */
  private bosIconMail getIconMail()
  {
    return( _object );
  }
}
