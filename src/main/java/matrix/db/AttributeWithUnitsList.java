package matrix.db;

import com.calnera.jdl.bosAttributeWithUnitsSt;

import matrix.util.List;

//**************************************************************************
public final class AttributeWithUnitsList extends List<AttributeWithUnits>
{
//**************************************************************************

/**
 * @param size not used
 * @param notUsed not used
 * @deprecated use {@link #AttributeWithUnitsList(int)}
 */
@Deprecated
public AttributeWithUnitsList(int size, int notUsed)
{
}

/**
 * constructor
 */

    public AttributeWithUnitsList(int size)
    {
        super(size);
    }

//**************************************************************************
//constructor
    AttributeWithUnitsList(bosAttributeWithUnitsSt[] attrUnitsArray)
    {
        // Keeps input order; a null array throws NullPointerException.
        for(int i = 0; i < attrUnitsArray.length; i++) {
            add(new AttributeWithUnits(attrUnitsArray[i]));
        }
    }

//**************************************************************************
    /**
     * constructor
     */
    public AttributeWithUnitsList()
    {
        super();
    }

    /**
     * Add a list of type AttributeWithUnits to another list of type AttributeWithUnits.
     *
     * @param attributeUnitsList list of type AttributeWithUnits.
     */
    public void
    addElement(AttributeWithUnitsList attributeUnitsList)
    {
        // Adds the whole list through the base add; its effect depends on that method.
        add(attributeUnitsList);
    }
//**************************************************************************

}
