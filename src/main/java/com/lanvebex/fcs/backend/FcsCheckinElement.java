package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.FcsException;
import com.lanvebex.fcs.backend.model.LogicalFile;

import java.util.List;

/**
 * A file to check in with the checks made on it: the extensions it may and may not have, and
 * whether its media type is to be validated.
 */
public class FcsCheckinElement
{
    public final LogicalFile file;
    private boolean _validatemediatype;
    private List<String> _extensionWhiteList;
    private List<String> _extensionBlackList;

    public FcsCheckinElement(LogicalFile file)
    {
        this.file = file;
    }

    public void setValidatemediatype(boolean value)
    {
        _validatemediatype = value;
    }

    public void setExtensionWhiteList(List<String> value)
    {
        _extensionWhiteList = value;
    }

    public void setExtensionBlackList(List<String> value)
    {
        _extensionBlackList = value;
    }

    /** Refuses a file whose extension is not in a non-empty white list, or is in the black list. */
    public void checkExtension() throws FcsException
    {
        String name = file.name == null ? "" : file.name;
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot. For example, "a.tar.gz" gives "gz", while
        // "name." and a name with no dot give "", and a null name is treated as "".
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        // A null or empty white list allows every extension. The black list is checked afterwards,
        // so an extension in both lists is refused.
        if (_extensionWhiteList != null && !_extensionWhiteList.isEmpty() && !containsIgnoreCase(_extensionWhiteList, ext))
            throw new FcsException("File extension not allowed: " + name);
        if (_extensionBlackList != null && containsIgnoreCase(_extensionBlackList, ext))
            throw new FcsException("File extension not allowed: " + name);
    }

    private static boolean containsIgnoreCase(List<String> list, String ext)
    {
        for (String e : list)
            if (e != null && (e.startsWith(".") ? e.substring(1) : e).equalsIgnoreCase(ext))
                return true;
        return false;
    }
}
