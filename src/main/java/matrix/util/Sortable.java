package matrix.util;

/**
 * The <code>Sortable</code> interface.
 */
public interface Sortable {

    /**
     * Is used to compare Objects to allow generic sorting.
     *
     * @return String that represents field to be used to sort on
     * @see java.util.Arrays#sort
     * @see java.util.Collections#sort
     */
    String getSortString();
}
