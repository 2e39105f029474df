/*
 * Provides a list typed to AttributeType objects, built either with a size passed to the base list
 * or with the base list's defaults.
 */
package matrix.db;

import matrix.util.List;

//**************************************************************************
public final class AttributeTypeList extends List<AttributeType>
{
//**************************************************************************

    /**
     * @param size not used
     * @param notUsed not used
     * @deprecated use {@link #AttributeTypeList(int)}
     */
    @Deprecated
    public AttributeTypeList(int size, int notUsed)
    {
    }

    /**
     * constructor
     */
    public AttributeTypeList(int size)
    {
        // The deprecated two-argument constructor ignores both of its arguments and passes no
        // size, unlike this one.
        super(size);
    }

//**************************************************************************

    /**
     * constructor
     */
    public AttributeTypeList()
    {
        super();
    }

//**************************************************************************
}
