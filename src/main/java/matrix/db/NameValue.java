package matrix.db;

import java.io.Serializable;

import com.calnera.jdl.bosNameValueSt;

/**
 * A name and its value, as held in a {@link NameValueList} (for instance the information
 * entries of a {@link History} item).
 */
public final class NameValue implements Serializable
{
    private String _name;
    private String _value;

    /**
     * Constructs a NameValue from a name and a value.
     */
    public NameValue(String name, String value)
    {
        // Both values are stored as given, without a null check.
        _name = name;
        _value = value;
    }

    /**
     * Constructs a NameValue from the server's structure.
     */
    NameValue(bosNameValueSt nameValue)
    {
        // Only the name and value fields of the server structure are taken.
        this(nameValue.name, nameValue.value);
    }
}
