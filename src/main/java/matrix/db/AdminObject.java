package matrix.db;

import java.util.HashMap;

import matrix.dbutil.SelectProperty;
import matrix.util.MatrixException;

//////////////////////////////////////////////////////////////////////
/**
 * <code>AdminObject</code> is a generic class for retrieving admin object properties.
 *
 */
public class AdminObject
{
   //####################################################################
   //  Instance Variables
   //####################################################################
   HashMap _data = null;
   /**
    * Stays EMPTY until init() runs.
    */
   private SelectProperty _properties = SelectProperty.EMPTY;
   private String _type = null;
   
   
   //####################################################################
   //  Public Constructors
   //####################################################################

    /**
     * Construct an Admin Object
     * @param   type the admin object type to create
     */
    public AdminObject(String type)
    {
        // _data stays null until init() is called, so the accessors need init() first.
        _type = type;
    }
    
    /**
     * Construct an AdminObject.
     * @param   type the admin object type to create
     * @param   od the admin object data
     */
    public AdminObject(String type, HashMap od)
    {
        this(type);
        _data = od;
    }


   //####################################################################
   //  Protected Methods
   //####################################################################

    /**
     * Fill in an AdminObject from an HashMap
     * @exception MatrixException if the operation fails
     */
    protected void init(HashMap od) throws MatrixException {
        // Keeps the caller's map itself. _properties is built from the same map.
        _data = od;
        _properties = new SelectProperty(od);
    }

   //####################################################################
   // Private/Protected
   //####################################################################

    /**
     * Get a property safely.
     * @param name property name
     * @return property value, "" if undefined.
     */
    protected String get(String name) {
        // Values must be Strings or the cast throws. A missing key or a null value both give "".
        String ret = (String) _data.get(name);
        return ret != null ? ret : "";
    }

   //####################################################################
   // Public Accessors
   //####################################################################
    /**
     * @return name <code>String</code>
     */
    public String getName()
    {   return get("name");
    }

    /**
     * @return description <code>String</code>
     */
    public String getDescription() {
        return get("description");
    }
}
