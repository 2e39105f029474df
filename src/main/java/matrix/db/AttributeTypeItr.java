/*
 * Iterates over lists of AttributeType objects and accepts either the typed AttributeTypeList or a
 * generic matrix.util.List of them. obj() hands back the current element through the base
 * iterator's value(), already typed as AttributeType.
 */
package matrix.db;

import matrix.util.List;
import matrix.util.ListItr;

//**************************************************************************
public final class AttributeTypeItr extends ListItr<AttributeType>
{
//**************************************************************************

    public AttributeTypeItr(final AttributeTypeList attributeTypeList)
    {
        super(attributeTypeList);
    }

    public AttributeTypeItr(final List<AttributeType> attributeTypeList)
    {
        super(attributeTypeList);
    }

//**************************************************************************
    @Override
    public AttributeType
    obj()
    {
        return value();
    }
//**************************************************************************
}
