package matrix.db;

import com.calnera.jdl.bosStringSt;

import matrix.util.List;

/**
 * The ViewList class represents a list of View objects.
 *
 * @see View
 * @see ViewItr
 */
public class ViewList extends List {


    /**
     * Constructs a list of views.
     * @param initialCapacity The initial capacity of the list.
     * @param capacityIncrement The number of views to increment by.
     */
    public ViewList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }


    /**
     * Constructs a list of views.
     * @param initialCapacity The initial capacity of the list.
     */
    public ViewList(int initialCapacity) {
        super(initialCapacity);
    }


    /**
     * Constructs a list of views.
     * @param role The role which is to be used to get the view set.
     * @param views The set of views to copy over.
     */
    ViewList(Role role, bosStringSt[] views) {
        // Each name becomes a persistent View for the given role; a null array fails.
        super(views.length);
        for (int i = 0; i < views.length; i++) {
            addElement(new View(role,views[i].str));
        }
    }


    /**
     * Constructs a view list object from an existing one.
     * @param views The set of views to copy.
     */
    public ViewList(ViewList views) {
        // Deep-copies each View through the View copy constructor.
        super(views.size());
        ViewItr itr = new ViewItr(views);
        while (itr.next())
            addElement(new View(itr.obj()));
    }


    /**
     * Constructs an empty view list that may be added to later.
     */
    public ViewList() {
    }


    /**
     * Adds a view to the list.
     * @param obj The obj to add.
     */
    public void addElement(View obj) {
        super.addElement(obj);
    }


    /**
     * Gets a view in a view list.
     * @param index The index of the view within the list.
     * @return View The retrieved view object.
     */
    public View getElement(int index) {
        return (View)super.elementAt(index);
    }


    /**
     * Gets the active view from the list of views.  The active view is
     * the first view whose active flag is set to true.
     * @return View The active view.
     */
    public View getActive() {
        // Returns the first active view in list order, or null if none is active or the list is
        // empty.
        View view = null;
        ViewItr itr = new ViewItr(this);
        while (itr.next()) {
            if (itr.obj().isActive()) {
                view = itr.obj();
                break;
            }
        }
        return view;
    }


    /**
     * Finds a view in the list of views given the view name.
     * @param name The name of the view to retrieve.
     * @return View The view that matches the input name.
     */
    public View find(String name) {
        // Compares names exactly; a null name throws, and a missing name gives null.
        View view = null;
        ViewItr itr = new ViewItr(this);
        while (itr.next()) {
            if (name.equals(itr.obj().getName())) {
                view = itr.obj();
                break;
            }
        }
        return view;
    }


    /**
     * Adds copies of the views whose names are not yet in this list,
     * marked as inactive.
     * @param views The list of views to add to this one.
     */
    public void addByName(ViewList views) {
        if (views != null && views.size() > 0) {
            ViewItr itr = new ViewItr(views);
            while (itr.next()) {
                // Names already present are skipped, so the list keeps its first entry for each
                // name.
                View view = find(itr.obj().getName());
                if (view == null) {
                    view = new View(itr.obj());
                    view.setActive(false);
                    addElement(view);
                }
            }
        }
    }


    /**
     * Add two lists together.
     * <p><b>Note </b>No duplication of names is allowed.
     * @param views The list of views to add to this one.
     */
    public void add(ViewList views) {
        if (views != null && views.size() > 0) {
            ViewItr itr = new ViewItr(views);
            while (itr.next()) {
                // Unlike addByName, the copies keep their active flag, so the list can end up with
                // more than one active view.
                View view = find(itr.obj().getName());
                if (view == null)
                    addElement(new View(itr.obj()));
            }
        }
    }


    /**
     * Removes a list of views from this view list.
     * @param views The list of views to remove from this one.
     */
    public void removeByName(ViewList views) {
        if (views != null && views.size() > 0) {
            ViewItr itr = new ViewItr(views);
            while (itr.next()) {
                // Removes the view in this list that has the same name, not the argument's
                // instance; only the first match for each name is removed.
                View view = find(itr.obj().getName());
                if (view != null)
                    removeElement(view);
            }
        }
    }
}
