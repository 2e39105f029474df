package matrix.db;

import matrix.util.ListItr;

/**
 * The ViewItr class represents a View Iterator which is used to sequentially
 * access a View as stored in a ViewList.
 *
 * @see matrix.db.View
 * @see matrix.db.ViewList
 */
public class ViewItr extends ListItr {


    /**
     * Creates a view iterator object.
     * @param list The list of views to be iterated on.
     */
    public ViewItr(ViewList list) {
        // Walks the list in order; obj casts each element to View.
        super(list);
    }


    /**
     * Get the current view object.
     * @return View The current view object.
     */
    public View obj() {
        return (View)value();
    }
}
