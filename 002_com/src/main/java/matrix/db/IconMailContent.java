package matrix.db;

import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosCueSt;
import com.calnera.jdl.bosIconMailContentSt;

import java.io.Serializable;
import java.util.Arrays;

import matrix.util.StringList;

/**
 * Holds the content of an IconMail: the message, the To:, Cc: and Bcc:
 * recipient names and the attached business objects.
 */
public final class IconMailContent implements Serializable
{
    private StringList _to;
    private StringList _cc;
    private StringList _bcc;
    private String _message;
    private BusinessObjectList _objects;

    /**
     * Creates an uninitialized instance of this class.
     */
    public IconMailContent()
    {
        _to = null;
        _cc = null;
        _bcc = null;
        _message = null;
        _objects = null;
    }

    /**
     * Creates an instance of this class from the given content structure.
     */
    IconMailContent( bosIconMailContentSt contentS )
    {
        // The structure's arrays must not be null, since Arrays.asList throws on a null array.
        _to = StringList.create( Arrays.asList(contentS.to) );
        _cc = StringList.create( Arrays.asList(contentS.cc) );
        _bcc = StringList.create( Arrays.asList(contentS.bcc) );
        _message = contentS.message;
        // Attached objects are rebuilt from the structure's entries into a new BusinessObjectList.
        _objects = new BusinessObjectList( contentS.objects );
    }

    /**
     * Sets the mail message for this IconMailContent object.
     */
    public void setMessage( String message )
    {
        _message = message;
    }

    /**
     * Gets the mail message for this IconMailContent object.
     */
    public String getMessage()
    {
        return _message;
    }

    /**
     * Sets the names of the users to whom this mail is addressed. The value
     * specified overwrites any previously-set list.
     */
    public void setToList( StringList to )
    {
        // The given list is stored as is, not copied, so later changes to it show up in this
        // content; the same holds for the other setters and getters.
        _to = to;
    }

    /**
     * Gets the names of the users to whom this mail is addressed.
     */
    public StringList getToList()
    {
        return _to;
    }

    /**
     * Sets the names of the users to whom this mail is cc'd. The value
     * specified overwrites any previously-set list.
     */
    public void setCcList( StringList cc )
    {
        _cc = cc;
    }

    /**
     * Gets the names of the users to whom this mail is cc'd.
     */
    public StringList getCcList()
    {
        return _cc;
    }

    /**
     * Sets the names of the users to whom this mail is bcc'd. The value
     * specified overwrites any previously-set list.
     */
    public void setBccList( StringList bcc )
    {
        _bcc = bcc;
    }

    /**
     * Gets the names of the users to whom this mail is bcc'd.
     */
    public StringList getBccList()
    {
        return _bcc;
    }

    /**
     * Gets the bosIconMailContentSt structure built from the values set for
     * this IconMailContent instance. Unset values become empty arrays or
     * strings.
     */
    public bosIconMailContentSt getContentStructure()
    {
        // Every null field is mapped to an empty array or empty string, so the returned structure
        // never carries a null in these fields.
        bosIconMailContentSt contstructure = new bosIconMailContentSt();

        if( _to != null )
            contstructure.to = _to.toStringArray();
        else
            contstructure.to = new String[0];

        if( _cc != null )
            contstructure.cc = _cc.toStringArray();
        else
            contstructure.cc = new String[0];

        if( _bcc != null )
            contstructure.bcc = _bcc.toStringArray();
        else
            contstructure.bcc = new String[0];

        if( _message != null )
            contstructure.message = _message;
        else
            contstructure.message = "";

        if( _objects != null )
        {
            // One structure entry per attached object, in list order; for example, three objects
            // give an array of length three.
            contstructure.objects = 
             new bosBusinessObjectSt[_objects.size()];
            for(int i=0;i<_objects.size();i++)
            {
                contstructure.objects[i] = new bosBusinessObjectSt();
                // Every element of the list must be a BusinessObject, or this cast throws
                // ClassCastException.
                BusinessObject object = (BusinessObject)_objects.get(i);
                contstructure.objects[i].name = object.getName();
                contstructure.objects[i].type = object.getTypeName();
                contstructure.objects[i].revision = object.getRevision();
                contstructure.objects[i].vault = object.getVault();
                // Only name, type, revision and vault come from the object; the cue and tip always
                // get empty defaults.
                contstructure.objects[i].cue = new bosCueSt();
                contstructure.objects[i].cue.foreground = new short[0];
                contstructure.objects[i].cue.hforeground = new short[0];
                contstructure.objects[i].cue.fontname = "";
                contstructure.objects[i].cue.lstyle = 0;
                contstructure.objects[i].tip = "";
            }
        }
        else
            contstructure.objects = new bosBusinessObjectSt[0];

        return contstructure;
    }

    /**
     * Sets the objects to be attached to the mail.
     *
     * @param objects
     * the attached objects, specified as a BusinessObjectList.
     */
    public void setObjects( BusinessObjectList objects )
    {
        _objects = objects;
    }

    /**
     * Gets the objects attached to the mail.
     */
    public BusinessObjectList getObjects()
    {
        return _objects;
    }
}
