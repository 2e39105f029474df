package matrix.util;

import java.util.ArrayList;

/**
 * <p> The StringList keeps an array of strings for easy use in passing
 * parameters through <i>Java Function Programs</i>.  It has the 
 * special property that it can quietly accept a simple <i>String</i> 
 * argument through a special constructor.  In this case, the StringList
 * is created then that string is added.
 *
 */
public class StringList extends List {
    /**
     * Constructs StringList to a given capacity, with an 
     * additional capacity increment.
     * @param initialCapacity Capacity of List when opened
     * @param capacityIncrement Number of entries to add to capacity
     * @see List
     */
    public StringList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    /**
     * Constructs StringList to a given capacity.
     * @param p_initialCapacity Capacity of List when opened
     * @see List
     */
    public StringList(int p_initialCapacity) {
        super(p_initialCapacity);
    }

    /**
     * Constructs default sized StringList. 
     * @see List
     */
    public StringList() {
    }

    /**
     * Constructs a StringList holding the given string.
     * @param p_obj String to be added to the list
     */
    public StringList(String p_obj) {
        // The list starts with exactly this one element.
        super.addElement(p_obj);
    }

    /**
     * Constructs a StringList from the elements of an ArrayList.
     * @param arrayList elements for the list
     */
    public StringList(ArrayList arrayList) {
        super(arrayList);
    }

    /**
     * Appends a string to the end of the List.
     * @param obj -String object to be added to the list
     * @see List
     */
    public void addElement(String obj) {
            // Delegates to List; null handling and duplicates are whatever List allows.
            super.addElement(obj);
    }
}
