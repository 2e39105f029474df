/*
 * Holds a mail body: to, cc and bcc recipient lists, message text and attached business objects.
 * It is built empty for a new mail or copied from a server bosIconMailContentSt.
 * getContentStructure() converts it back, replacing each null field with a zero-length array or an
 * empty string so that no field of the structure is null.
 */
package matrix.db;

import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosCueSt;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosStringSt;

import java.io.Serializable;

import matrix.util.StringList;

public class IconMailContent implements Serializable
{
    /**
     * Recipient lists stay null until set or copied from a server struct.
     */
    private StringList  _to;
    private StringList  _cc;
    private StringList  _bcc;
    private String           _message;
    private BusinessObjectList _objects;

    /**
     * Constructor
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
     * Copies the str of each bosStringSt into a new list, so a to array of two entries gives a
     * two-name list. Attached objects are wrapped through the BusinessObjectList constructor.
     */
    IconMailContent(bosIconMailContentSt imc)
    {
        _to = new StringList(imc.to.length);
        for (int i=0; i < imc.to.length; i++ )
            _to.addElement(imc.to[i].str);
        _cc = new StringList(imc.cc.length);
        for (int i=0; i < imc.cc.length; i++ )
            _cc.addElement(imc.cc[i].str);
        _bcc = new StringList(imc.bcc.length);
        for (int i=0; i < imc.bcc.length; i++ )
            _bcc.addElement(imc.bcc[i].str);
        _message = imc.message;
        _objects = new BusinessObjectList(imc.objects);
    }
    
    public void setMessage(String message)
    {
        _message = message;
    }

    public String getMessage()
    {
        return _message;
    }

    public void setToList(StringList to)
    {
        _to = to;
    }

    public StringList getToList()
    {
        return _to;
    }
    
    public void setCcList(StringList cc)
    {
        _cc = cc;
    }

    public StringList getCcList()
    {
        return _cc;
    }
    
    public void setBccList(StringList bcc)
    {
        _bcc = bcc;
    }

    public StringList getBccList()
    {
        return _bcc;
    }

    /**
     * Builds a fresh structure on every call; for example, a null cc list becomes a zero-length
     * array and a null message becomes "".
     */
    public bosIconMailContentSt getContentStructure()
    {
        bosIconMailContentSt imc = new bosIconMailContentSt();
        if (_to != null)
			imc.to = WideString.stringToWide(_to);
        else
			imc.to = new bosStringSt[0];
        
        if (_cc != null)
			imc.cc = WideString.stringToWide(_cc);
        else
			imc.cc = new bosStringSt[0];

        if (_bcc != null)
			imc.bcc = WideString.stringToWide(_bcc);
        else
			imc.bcc = new bosStringSt[0];

        if (_message != null)
            imc.message = _message;
        else
            imc.message = "";

        // Each attachment passes only name, type, revision and vault, with a cue holding empty
        // colour arrays, an empty font name, lstyle 0 and an empty tip.
        if (_objects != null)
		{
            // The array is sized from _objects.size(), and i moves forward by one for each element
            // the iterator yields.
            imc.objects = new bosBusinessObjectSt[_objects.size()];
            BusinessObjectItr itr = new BusinessObjectItr(_objects);
            int i = 0;
            while (itr.next())
            {
                imc.objects[i] = new bosBusinessObjectSt();
                imc.objects[i].name = itr.obj().getName();
                imc.objects[i].type = itr.obj().getTypeName();
                imc.objects[i].revision = itr.obj().getRevision();
                imc.objects[i].vault = itr.obj().getVault();
                imc.objects[i].cue = new bosCueSt();
                imc.objects[i].cue.foreground = new short[0];
                imc.objects[i].cue.hforeground = new short[0];
                imc.objects[i].cue.fontname = "";
                imc.objects[i].cue.lstyle = 0;
                imc.objects[i].tip = "";
                i++;
            }
        }
        else
        {
            // No attachments gives a zero-length array instead of null.
            imc.objects = new bosBusinessObjectSt[0];
        }
        return imc;
    }

    public void setObjects(BusinessObjectList objects)
    {
        _objects = objects;
    }

    public BusinessObjectList getObjects()
    {
        return _objects;
    }
}
