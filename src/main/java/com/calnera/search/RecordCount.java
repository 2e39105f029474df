package com.calnera.search;

/**
 * The <code>RecordCount</code> class represents the number of records
 * found for a particular value.
 */
public class RecordCount 
{
    /** Root value for the bucket */
    private String _value;
    
    /** Number of contained bucket elements */ 
    private int _count;
    
    /** Empty constructor. */
    protected RecordCount() 
    {
        // Leaves _value null and _count 0. The setters are protected, so only subclasses and
        // package classes can fill in such an instance.
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param value Root value for the bucket
     * @param count Number of contained bucket elements
     */
    public RecordCount(String value, int count) 
    {
        super();
        // Neither argument is checked: a null value or a negative count is stored as given.
        setValue(value);
        setCount(count);
    }
    
    /**
     * Sets the value.
     * 
     * @param value Root value for the bucket.
     */
    protected void setValue(String value) 
    {
        _value = value;
    }
    
    /**
     * Returns the root value for the bucket.
     * 
     * @return The root value of the bucket.
     */
    public String getValue() 
    {
        return _value;
    }
    
    /**
     * Sets number of contained elements in the bucket.
     * 
     * @param count The number of elements.
     */
    protected void setCount(int count) 
    {
        _count = count;
    }

    /**
     * Returns the number of contained elements in the bucket.
     * 
     * @return The number of elements.
     */
    public int getCount() 
    {
        return _count;
    }
    
    /**
     * This method is for debugging purposes to facilitate getting a text
     * representation of the object.
     * 
     * @return A text representation of the object.
     */
    public String toString() 
    {
        StringBuffer rc = new StringBuffer(256);
        // A null value prints as "null". For example, value "abc" with count 3 gives "value
        // <<abc>> count <<3>>\n".
        rc.append("value <<").append(_value).append(">> ");
        rc.append("count <<").append(_count).append(">>\n");
        return rc.toString();
    }
}
