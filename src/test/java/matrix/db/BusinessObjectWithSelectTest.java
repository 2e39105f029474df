package matrix.db;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectValueSt;
import com.calnera.jdl.bosStringSt;

/** Select data of an object as the kernel returns it, read back through the API. */
public class BusinessObjectWithSelectTest
{
    @Test
    public void groupsSelectsThatFollowOthers() throws Exception
    {
        bosStringSt[] strings = { new bosStringSt("type"), new bosStringSt("Part"),
                new bosStringSt("from.name"), new bosStringSt("a\u0007b"),
                new bosStringSt("from.id"), new bosStringSt("1\u00072") };
        bosSelectValueSt[] values = { new bosSelectValueSt(0, 1, (short) 0, 0),
                new bosSelectValueSt(2, 3, (short) 0, 0), new bosSelectValueSt(4, 5, (short) 0, 0) };
        BusinessObjectWithSelect bus = new BusinessObjectWithSelect(strings, new bosSelectArraySt("1.2.3.4", values));

        List<ObjectWithSelect> rows = bus.getGroupedSelectData("from.name", "from.id");
        assertEquals(2, rows.size());
        assertEquals("b", rows.get(1).getSelectData("from.name"));
        assertEquals("2", rows.get(1).getSelectData("from.id"));
    }
}
