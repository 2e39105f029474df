/*
 * Builds AttributeWithUnits from a kernel struct filled in by hand and checks that setValue and
 * the range bound setters replace the values in place, with a range read back as "[min::max]".
 */
package matrix.db;

import static org.junit.Assert.assertEquals;

import com.calnera.jdl.bosAttributeWithUnitsSt;

import org.junit.Test;

/**
 * Attributes with units as the kernel sends them: their values and range bounds are set in place.
 */
public class AttributeWithUnitsTest {

    /**
     * One value gives a single-valued attribute and two values give a range with both bounds
     * inclusive; any other count sets neither flag and leaves both bounds undefined.
     */
    static AttributeWithUnits attribute(String... values) {
        bosAttributeWithUnitsSt st = new bosAttributeWithUnitsSt("Length", false, "", false,
            AttributeConstants.cAttrReal, 0, "", "mm", "", "mm", "mm");
        st.values = values;
        st.isSingleVal = values.length == 1;
        st.isRangeVal = values.length == 2;
        st.minkind = st.isRangeVal ? AttributeConstants.cAttrMinInclude : AttributeConstants.cAttrMinUndefined;
        st.maxkind = st.isRangeVal ? AttributeConstants.cAttrMaxInclude : AttributeConstants.cAttrMaxUndefined;
        return new AttributeWithUnits(st);
    }

    @Test
    public void valueAndRangeBoundsAreReplaced() throws Exception {
        AttributeWithUnits single = attribute("1.5");
        single.setValue("2.5");
        assertEquals("2.5", single.getValue());

        AttributeWithUnits range = attribute("1", "10");
        // Max is set before min; the combined value then reads "[2::20]" from the new bounds, not
        // the struct's original 1 and 10.
        range.setMaxVal("20", null);
        range.setMinVal("2", null);
        assertEquals("2", range.getMinVal());
        assertEquals("20", range.getMaxVal());
        assertEquals("[2::20]", range.getValue());
    }
}
