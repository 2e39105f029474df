package matrix.db;

import com.calnera.jdl.bosFrameFieldSt;
import com.calnera.jdl.bosRPESt;

import matrix.util.List;
import matrix.util.StringList;

/**
 * This class represents a list of framefield objects.
 **/
public final class FrameFieldList
    extends List<FrameField>
{
    /**
     * Constructs an empty framefield list that will contain FrameField objects.
     * <p>
     * The construction of a list with this constructor should be followed by a series of add calls to fill the list
     * with data
     * or via the set method.
     * 
     * @param aSize
     *            currently unused
     * @param aGrowth
     *            currently unused
     **/
    public FrameFieldList(int aSize, int aGrowth)
    {
    }

    /**
     * Constructs an empty framefield list that will contain FrameField objects.
     * <p>
     * The construction of a list with this constructor should be followed by a series of add calls to fill the list
     * with data
     * or via the set method.
     * 
     * @param aSize
     *            currently unused
     **/
    public FrameFieldList(int aSize)
    {
    }

    /**
     * Constructs an empty framefield list. To fill the list with FrameFields, a call to set should be made.
     **/
    public FrameFieldList()
    {
    }

    /**
     * Creates a FrameFieldList with the bosFrameFieldSt input.
     * 
     * @param fields
     *            the given bosFrameFieldSt[] Field data.
     * @see #set
     **/
    FrameFieldList(bosFrameFieldSt[] fields)
    {
        // This is the only constructor that fills the list; the others leave it empty.
        this(fields.length);
        for (int ii = 0; ii < fields.length; ii++) {
            add(new FrameField(fields[ii]));
        }
    }

    /**
     * Constructs an RPE Array based on the values of the objects in this FrameFieldList
     * 
     * @return A bosRPESt array that contains the values with all the Field objects converted to RPE objects.
     * @see #set
     **/
    bosRPESt[] buildRPE()
    {
        // Produces one RPE per field, in list order, carrying only the name, the multi-select flag
        // and the values.
        bosRPESt[] fields = new bosRPESt[size()];
        for (int ii = 0; ii < size(); ii++) {
            bosRPESt rpe = new bosRPESt();
            rpe.name = get(ii).getName();
            if (get(ii).isListBoxField()) {
                // For list boxes, the multi-line flag stands in for multi-select.
                rpe.isMultiSelect = get(ii).isMultiLine();
            }
            if (get(ii).isToggleButtonGroup()) {
                // Toggle groups are always multi-select.
                rpe.isMultiSelect = true;
            }
            // Items are always sent as a single empty string rather than the field's own items.
            rpe.items = new String[1];
            rpe.items[0] = "";
            StringList values = get(ii).getValues();
            rpe.value = new String[values.size()];
            int count = 0;
            for (String value : values) {
                rpe.value[count++] = value;
            }
            fields[ii] = rpe;
        }
        return fields;
    }
}
