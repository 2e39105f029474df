/*
 * Holds Dimension objects, filled either by wrapping each bosDimensionSt or, through create, from
 * admin structs.
 */
package matrix.db;

import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosDimensionSt;

import matrix.util.List;

public final class DimensionList extends List<Dimension>
{
    @Deprecated
    public DimensionList(int x, int ignorable)
    {
    }

    public DimensionList(int size)
    {
        super(size);
    }

    DimensionList(bosDimensionSt[] stList)
    {
        for (int i = 0; i < stList.length; i++) {
          add(new Dimension(stList[i]));
        }
    }

    public DimensionList()
    {
    }

    /**
     * Sizes the list to the array length and leaves the conversion of each admin struct to set.
     */
    public static DimensionList create(bosAdminObjSt[] sts) throws Exception
    {
        DimensionList list = new DimensionList(sts.length);
        list.set(sts);
        return list;
    }
}
