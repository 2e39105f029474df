/*
 * Iterates over an AttributeWithUnitsList; obj() returns the current element through the base
 * iterator's value(), so callers get an AttributeWithUnits without a cast.
 */
package matrix.db;

import matrix.util.ListItr;

//**************************************************************************
public final class AttributeWithUnitsItr extends ListItr<AttributeWithUnits>
{
//**************************************************************************
    public AttributeWithUnitsItr(AttributeWithUnitsList attributeWithUnitsList)
    {
        super(attributeWithUnitsList);
    }
//**************************************************************************
    @Override
    public AttributeWithUnits
    obj()
    {
        return value();
    }

//**************************************************************************
}
