package matrix.util;

/**
 * The StringItr class iterates over a StringList and
 * returns its elements as Strings.
 *
 */

public class StringItr extends ListItr {
    static final String RCSID =
        "$Id: StringItr.java.rca 1.3.14.1 Mon Aug  6 22:49:53 2007 devuser Experimental devuser $";
    /**
     * Constructs StringItr for a list. 
     * @param list StringList as defined in matrix.util
     * @see List
     */
    public StringItr(StringList list) {
        // Iteration behaviour comes entirely from ListItr.
        super(list);
    }

    /**
     * Method to return String value of Object in list.
     * @see List
     */
    public String obj() {
        // The cast throws ClassCastException if the list holds a non-String element.
        return (String)value();
    }
}
