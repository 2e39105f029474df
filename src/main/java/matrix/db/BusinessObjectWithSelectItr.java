/*
 * Gives typed iteration over a BusinessObjectWithSelectList: obj() returns the current element
 * without a cast.
 */
package matrix.db;

import matrix.util.ListItr;

public final class BusinessObjectWithSelectItr extends ListItr<BusinessObjectWithSelect>
{
    public BusinessObjectWithSelectItr(BusinessObjectWithSelectList pL)
    {
        super(pL);
    }

    public BusinessObjectWithSelect obj()
    {
        return value(); 
    }
}
