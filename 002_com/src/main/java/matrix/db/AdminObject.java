package matrix.db;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import matrix.dbutil.SelectProperty;
import matrix.dbutil.SelectSetting;
import matrix.dbutil.SelectUtils;
import matrix.util.MatrixException;

/** This class provides a wrapper for the select functionality.
 * Developers who want similar functionality for custom types
 * can use this as a base class.
 */
public class AdminObject implements Iterable<String>
{

    /**
     * This is a map of all the tokens to their values.
     */
    Map<String, ?> _data = null;

    /**
     * The selectable properties of this admin object.
     */
    private SelectProperty _properties;

    /**
     * This is the type of this admin object.
     */
    private String _type;

    /**
     * The settings of this admin object.
     */
    private SelectSetting _settings;


    /**
     * Retrieves all data selected for the given admin item.
     * @param context The current context to be used
     * @param type The type of the admin item
     * @param name Name of the item to be selected from.
     * @param revision revision of the item.
     * @param where The where clause used when selecting, normally blank ""
     *
     * @throws MatrixException if the operation fails.
     */
    public AdminObject(Context context, String type, String name, String revision,
            final String where)
        throws MatrixException
    {
        this._type = type;
        try {
            // The empty argument is passed as a fixed blank in this position; revision and where
            // are forwarded unchanged.
            this._data = SelectUtils.getData(context, type, name, "", revision, where);
            // Settings and properties are built from the fetched map before init, so subclass init
            // overrides can read them.
            _settings = new SelectSetting(_data);
            _properties = new SelectProperty(_data);
            init();
        } catch (MatrixException e) {
            throw e;
        }
    }


    /**
     * Allow an implementation of this class to override.  Allows for setting
     * individual specific fields after admin object is set up.
     * <p>
     * This method is called by constructor.
     * @throws MatrixException if problem occurs
     */
    protected void init()
        throws MatrixException
    {
    }

    /**
     * Retrieves the metadata associated with name.
     * @param context current context use for creation
     * @param type type of admin item. Such as "attribute"
     * @param name name of admin item
     *
     * @throws MatrixException if operation fails
     */
    public AdminObject(Context context, String type, String name)
        throws MatrixException
    {
        // A blank revision and a blank where clause select the item by type and name only.
        this(context, type, name, "", "");
    }

    /**
     * Wraps metadata that has already been retrieved.
     * @param type type of admin item. Such as "attribute"
     * @param map all the data already retrieved
     */
    public AdminObject(String type, final Map<String,?> map) {
        // This form builds no settings or properties, so getSettings and getProperties return null
        // unless init(map) is called.
        this._type = type;
        this._data = map;
    }



    /**
     * Returns a SelectSetting that contains the settings of this admin object.
     */
    public SelectSetting getSettings()
    {
        return _settings;
    }

    protected boolean getBoolean(String key)
    {
        // get never returns null, so toLowerCase is safe here.
        String  value = get(key);
        // Anything but empty or a case-insensitive "false" counts as true, so a missing key gives
        // false.
        return !("".equals(value) || "false".equals(value.toLowerCase()));
    }

    protected void init(final Map<String,?> map)
        throws MatrixException
    {
        _data = map;
        // Replaces the data and properties but leaves the settings untouched.
        _properties = new SelectProperty(map);
    }

    /**
        Get the raw string value associated with the given token.
        If token is not present then returns an empty string.
    */
    public String get(String token)
    {
        // The unchecked cast fails only if the stored value is not a String.
        String value = getObject(token);
        if (value != null) {
            return value;
        }

        return "";
    }

    /**
        Get the object associated with the given token.
        If token is not present then returns null
    */
    public <T> T getObject(String token)
    {
        // Unchecked cast; a wrong T fails at the caller's use site, not here. Throws
        // NullPointerException if no data map was given.
        return (T)_data.get(token);
    }

    /** Returns the name of the admin object.
     */
    public String getName()
    {
        return get("name");
    }

    /** Returns the description of the admin object.
     */
    public String getDescription()
    {
        return get("description");
    }

    public String toString()
    {
        StringBuffer str = new StringBuffer();
        str.append("\nType:" + this._type + "\n");
        for (String key : _data.keySet()) {
            // Calls getClass on each value, so a null value in the map throws
            // NullPointerException.
            str.append("key:" + key + " type: " + _data.get(key).getClass() + " value:" +
                    _data.get(key) + "\n");
        }
        return str.toString();
    }

    /**
     * Each listed map is passed to clazz's public constructor taking a Map. A class without one
     * fails with NoSuchMethodException before any item is built.
     */
    protected static <T> List<T> getAll(Context context, String type, Class<T> clazz)
        throws Exception
    {
        List<?> list = SelectUtils.getList(context, type);
        List<T> newList = new ArrayList<T>(list.size());
        // getConstructor needs the parameter type to be exactly Map, not a subtype.
        Constructor<T> constructor = clazz.getConstructor(Map.class);
        for (Map<String,?> map : (List<Map<String,?>>) list) {
            newList.add( constructor.newInstance(map) );
        }
        return newList;
    }

    public Iterator<String> iterator() {
        // Iterates the raw token names; removal through it alters the backing map.
        return _data.keySet().iterator();
    }


    /**
     * This is a wrapper for all the read only properties on the object.
     */
    public SelectProperty getProperties()
    {
        return _properties;
    }
}
