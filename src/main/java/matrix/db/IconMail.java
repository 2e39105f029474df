/*
 * Represents one icon mail message: header fields copied from a bosIconMailSt, an optional
 * IconMailContent body, and a bosIconMail handle used for server calls. Static fetchers allocate a
 * temporary handle, read an array of headers, free the handle, then wrap each header in a new
 * IconMail that has neither handle nor content. An instance gets a handle and content through
 * create() for a new message or open() for an existing one. Content accessors, send(), route(),
 * remove() and exists() depend on that, and close() frees the handle. markAsRead() and
 * markAsUnRead() set a dirty flag that update() writes back as the status.
 */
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

public class IconMail implements Serializable
{
    /**
     * One of the type constants below; isBusinessObjectMail() and isTaskMail() compare against it.
     */
    private int            _type;
    /**
     * Mail number on its server, -1 for a default-constructed mail; open() and update() cast it to
     * int when asking for a handle by number.
     */
    private long           _number;
    private int            _status;
    private String         _server;
    private String         _date;
    /**
     * Numeric form of the date, -1 when default-constructed.
     */
    private int            _dateValue;
    private String         _from;
    private String         _subject;
    private boolean        _hasObjects;
    /**
     * Dirty flag set only when markAsRead() or markAsUnRead() actually changes the status;
     * update() writes to the server only while it is true.
     */
    private boolean        _hasChanged;
    /**
     * Message body, null until create() or open(); every content getter and setter checks it
     * first.
     */
    private IconMailContent _content;
    /**
     * Server handle set by create() or open() and cleared by close(); remove(), exists(), send()
     * and route() call through it without allocating one.
     */
    private bosIconMail _object;

    /**
     * Status codes taken from bosMailStatusEn so that _status can be compared directly with the
     * numbers copied from the server struct.
     */
    final static int statusUnknown = bosMailStatusEn.UNKNOWN.value();
    final static int statusNew     = bosMailStatusEn.NEW.value();
    final static int statusRead    = bosMailStatusEn.READ.value();
    final static int statusUnread  = bosMailStatusEn.UNREAD.value();

    /**
     * Type codes taken from bosMailTypeEn for the same direct comparison with _type.
     */
    final static int typeUnknownMail        = bosMailTypeEn.UNKNOWNMAIL.value();
    final static int typeBusinessObjectMail = bosMailTypeEn.BUSINESSOBJECTMAIL.value();
    final static int typeTaskMail           = bosMailTypeEn.TASKMAIL.value();

    /**
     * A mail built this way has no handle and no content until create() is called.
     */
    public IconMail()
    {
        _type       = typeUnknownMail;
        _number     = -1L;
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
    
    /*package*/ IconMail(bosIconMailSt mail)
    {
        // Only header fields are copied here; the body is loaded later by open().
        _type       = mail.type;
        _number     = mail.number;
        _status     = mail.status;
        _server     = mail.server;
        _date       = mail.date;
        _dateValue  = mail.dateValue;
        _from       = mail.from;
        _subject    = mail.subject;
        _hasObjects = mail.hasObjects;

        // A freshly read mail starts unchanged, so update() does nothing until its status is
        // changed.
        _hasChanged = false;
        _content    = null;
    }

    public long getNumber()
    {
        return _number;
    }
    
    public int getType()
    {
        return _type;
    }

    public boolean isBusinessObjectMail()
    {
        return _type == typeBusinessObjectMail;
    }

    public boolean isTaskMail()
    {
        return _type == typeTaskMail;
    }

    public int getStatus()
    {
        return _status;
    }

    public boolean isNew()
    {
        return _status == statusNew;
    }

    public boolean isRead()
    {
        return _status == statusRead;
    }

    public boolean isUnRead()
    {
        return _status == statusUnread;
    }

    /**
     * Flags a change only when the status differs, so marking an already READ mail leaves
     * _hasChanged as it was and update() skips the write.
     */
    public void markAsRead()
    {
        if ( _status != statusRead ) {
            _status = statusRead;
            _hasChanged = true;
        }
    }

    /**
     * Same rule as markAsRead(): an UNREAD mail stays unflagged.
     */
    public void markAsUnRead()
    {
        if ( _status != statusUnread ) {
            _status = statusUnread;
            _hasChanged = true;
        }
    }

    public String getServer()
    {
        return _server;
    }

    public String getDate()
    {
        return _date;
    }

    public int getDateValue()
    {
        return _dateValue;
    }

    public String getFrom()
    {
        return _from;
    }

    public void setSubject(String subject)
    {
        _subject = subject;
    }

    public String getSubject()
    {
        return _subject;
    }

    public boolean hasObjects()
    {
        return _hasObjects;
    }

    /**
     * Silently ignored when no content is loaded, that is, before create() or open().
     */
    public void setMessage(String message)
    {
        if ( _content != null ) {
            _content.setMessage(message);
        }
    }

    /**
     * Returns null when no content is loaded, not an empty string.
     */
    public String getMessage()
    {
        if ( _content != null ) {
            return _content.getMessage();
        }
        return null;
    }

    /**
     * Stores the list by reference in the content; it is ignored if no content exists yet.
     */
    public void setToList(StringList to)
    {
        if ( _content != null ) {
            _content.setToList(to);
        }
    }

    public StringList getToList()
    {
        if ( _content != null ) {
            return _content.getToList();
        }
        return null;
    }
    
    public void setCcList(StringList cc)
    {
        if ( _content != null ) {
            _content.setCcList(cc);
        }
    }

    public StringList getCcList()
    {
        if ( _content != null ) {
            return _content.getCcList();
        }
        return null;
    }
    
    public void setBccList(StringList bcc)
    {
        if ( _content != null ) {
            _content.setBccList(bcc);
        }
    }

    public StringList getBccList()
    {
        if ( _content != null ) {
            return _content.getBccList();
        }
        return null;
    }
    
    /**
     * Attachments set here are turned into server structures by getContentStructure() at send or
     * route time.
     */
    public void setObjects(BusinessObjectList objectsLists)
    {
        if ( _content != null ) {
            _content.setObjects(objectsLists);
        }
    }

    public BusinessObjectList getObjects()
    {
        if ( _content != null ) {
            return _content.getObjects();
        }
        return null;
    }

    /**
     * Allocates a temporary handle only to read the flag, then frees it.
     */
    public static boolean getMailboxFlag(Context context)
        throws MatrixException
    {
        try {
            bosIconMail inbox = context.getInterface().allocIconMail(context.getSession());
            boolean mailboxFlag = inbox.getMailboxFlag();
            context.getInterface().freeIconMail(context.getSession(), inbox);
            return mailboxFlag;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Server names come back as bosStringSt entries and are converted with WideString.wideToString
     * before the handle is freed.
     */
    public static StringList getServers(Context context)
        throws MatrixException
    {
        try {
            bosIconMail inbox = context.getInterface().allocIconMail(context.getSession());
			com.calnera.jdl.bosStringSt [] servers =  inbox.getServers();
            StringList serverList = WideString.wideToString(servers);
            context.getInterface().freeIconMail(context.getSession(), inbox);
            return serverList;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Returns every mail header in the inbox; each returned IconMail has no handle, so open() is
     * needed before its body can be read.
     */
    public static IconMailList getMail(Context context)
        throws MatrixException
    {
        try {
            bosIconMail inbox = context.getInterface().allocIconMail(context.getSession());
            // The header array is read before the handle is freed and is wrapped only afterwards,
            // so the wrappers never refer to the temporary handle.
            bosIconMailSt [] inbox_list = inbox.getMail();
            context.getInterface().freeIconMail(context.getSession(), inbox);

            // Capacity matches the array length; an empty inbox gives an empty list, not null.
            IconMailList mailList = new IconMailList(inbox_list.length);
            for ( int i=0; i < inbox_list.length; i++) {
                mailList.addElement(new IconMail(inbox_list[i]));
            }
            return mailList;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Same flow as getMail(), limited to the given server.
     */
    public static IconMailList getMailOnServer(Context context, String server)
        throws MatrixException
    {
        try {
            bosIconMail inbox = context.getInterface().allocIconMail(context.getSession());
            bosIconMailSt [] inbox_list = inbox.getMailOnServer(server);
            context.getInterface().freeIconMail(context.getSession(), inbox);

            IconMailList mailList = new IconMailList(inbox_list.length);
            for ( int i=0; i < inbox_list.length; i++) {
                mailList.addElement(new IconMail(inbox_list[i]));
            }
            return mailList;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Same flow as getMail(), but asks only for new mail.
     */
    public static IconMailList getNewMail(Context context)
        throws MatrixException
    {
        try {
            bosIconMail inbox = context.getInterface().allocIconMail(context.getSession());
            bosIconMailSt [] inbox_list = inbox.getNewMail();
            context.getInterface().freeIconMail(context.getSession(), inbox);

            IconMailList mailList = new IconMailList(inbox_list.length);
            for ( int i=0; i < inbox_list.length; i++) {
                mailList.addElement(new IconMail(inbox_list[i]));
            }
            return mailList;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * New mail only, limited to the given server.
     */
    public static IconMailList getNewMailOnServer(Context context, String server)
        throws MatrixException
    {
        try {
            bosIconMail inbox = context.getInterface().allocIconMail(context.getSession());
            bosIconMailSt [] inbox_list = inbox.getNewMailOnServer(server);
            context.getInterface().freeIconMail(context.getSession(), inbox);

            IconMailList mailList = new IconMailList(inbox_list.length);
            for ( int i=0; i < inbox_list.length; i++) {
                mailList.addElement(new IconMail(inbox_list[i]));
            }
            return mailList;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Prepares an outgoing mail: a fresh handle plus empty content, so the content setters take
     * effect and send() or route() can build the structure.
     */
    public void create(Context context)
        throws MatrixException
    {
        try {
            this.setObject(context.getInterface().allocIconMail(context.getSession()));
            _content = new IconMailContent();
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Loads the body of an existing mail, found by its number and server; a null visuals argument
     * is replaced by the empty visuals from Visuals.
     */
    public void open(Context context, Visuals visuals)
        throws MatrixException
    {
        try {
            
            bosActiveVisualsSt av = null;
            if ( visuals == null ) {
                av = Visuals.getEmptyVisuals();
            } else {
                av = visuals.getActiveVisuals();
            }
            // The handle is stored first because the next calls reach it through getIconMail().
            this.setObject(context.getInterface().allocIconMailWithNumber(context.getSession(), (int)this.getNumber(), this.getServer()));
            this.getIconMail().open(av);
            bosIconMailContentSt mailContent = this.getIconMail().getContent();

            // Wraps the server content, replacing any content held before.
            _content = new IconMailContent(mailContent);
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }    

    /**
     * The reference is cleared only after freeIconMail returns; if freeing throws, the
     * MatrixException propagates and _object stays set.
     */
    public void close(Context context)
        throws MatrixException
    {
        try {
            context.getInterface().freeIconMail(context.getSession(), this.getIconMail());
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
        this.setObject(null);
    }

    /**
     * Needs a handle from create() or open(); without one the call fails and is reported as a
     * MatrixException.
     */
    public void remove(Context context)
        throws MatrixException
    {
        try {
            this.getIconMail().Remove();
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Same precondition as remove(): the check goes through the current handle.
     */
    public boolean exists(Context context)
        throws MatrixException
    {
        try {
            return this.getIconMail().exists();
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Writes back only the status, and only when _hasChanged is set. An open handle is reused;
     * otherwise a temporary handle is allocated by number and server.
     */
    public void update(Context context)
        throws MatrixException
    {
        try {
            if ( _hasChanged ) {
                bosIconMail mail = _object;
                if ( mail == null ) {
                    mail = context.getInterface().allocIconMailWithNumber(context.getSession(), (int)this.getNumber(), this.getServer());
                }
                try {
                    // The int status code is narrowed to short for the server call.
                    mail.set_status((short)_status);
                    mail.update();
                } finally {
                    // Frees only a handle allocated here; one owned through create() or open()
                    // stays for close().
                    if ( mail != _object ) {
                        context.getInterface().freeIconMail(context.getSession(), mail);
                    }
                }
            }
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Sends with eMailAlso set to true.
     */
    public void send(Context context, String subject)
        throws MatrixException
    {
        send(context, subject, true);
    }

    /**
     * The current content is pushed into the handle before sending, so setter changes made after
     * create() or open() go out. With no content loaded, the failure surfaces as a
     * MatrixException.
     */
    public void send(Context context, String subject, boolean eMailAlso)
        throws MatrixException
    {
        try {
            bosIconMailContentSt imc = new bosIconMailContentSt();
            imc = _content.getContentStructure();
            this.getIconMail().setContent(imc);
            this.getIconMail().send(subject, eMailAlso);
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Same order as send(): set the content on the handle, then pass the routing instructions.
     */
    public void route(Context context, String routingInstructions)
        throws MatrixException
    {
        try {
            bosIconMailContentSt imc = new bosIconMailContentSt();
            imc = _content.getContentStructure();
            this.getIconMail().setContent(imc);
            this.getIconMail().route(routingInstructions);
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Only create(), open() and close() change the handle.
     */
    private void setObject(bosIconMail object)
    {
        _object = object;
    }

    private bosIconMail getIconMail()
    {
        return _object;
    }
}
