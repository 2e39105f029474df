package matrix.db;

import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosGroupAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * @exclude
 * The <code>Group</code> class represents a Group object in ENOVIA Matrix. 
 * <p>
 * Groups are somewhat recursive data structures that have a parent and children.
 * <p>
 * For example, consider the following arrangement of Persons and Groups:
 * <pre>
 *      Person: Jack        Person: Jill
 *                \            /
 *                 \          /
 *                 Group: sales     Role: engineer -- Person: dick
 *                   \             /
 *                    \           /
 *                    Group: engineering
 *                         |
 *                         |
 *                    Group: design
 * </pre>
 * <p>
 * "design" has the parent "engineering" and has no children.   
 * <br> "engineering" has the parent "sales" and child "design".
 * <br> "sales" has no parents and children "dick", "jack" and "jill".
 * <p>
 */
public class Group extends User
{
    /**
     * Cached group attributes from the last open; null until a context-taking method or open()
     * loads them. The no-argument getters dereference it directly.
     */
    private bosGroupAttrbSt _attribs = null;
    /**
     * The showHidden flag the cached attributes were loaded with; a call with a different flag
     * reloads them.
     */
    private boolean         _showHidden = false;
    /**
     * Cached assignment list; cleared by open(), close() and the showHidden reloads in the
     * getters.
     */
    private bosAssignmentSt [] _assignments = null;

    public Group()
    {
    }

    public Group(String sourceName)
    {
        super(sourceName);
    }

    /**
     * Fetches all groups in the system.
     *
     * @param context         the context (user's session) used in this method.
     * @return                a list of Groups.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public static GroupList getGroups(Context context)
        throws MatrixException
    {
        return Group.getGroups(context, false);
    }
    
    /**
     * Fetches all groups in the system. For Matrix security
     * administrators, hidden Groups can also be fetched.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.
     * @return                a list of Groups.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public static GroupList getGroups(Context context, boolean showHidden)
        throws MatrixException
    {
        try {
            // A fresh server-side group handle is allocated here instead of reusing getGroup(),
            // since no Group instance exists in a static method.
            bosGroup group = context.getInterface().allocGroup(context.getSession());
            bosStringSt [] list = group.list(context.getSession(), showHidden);

            // Capacity is the exact server count, so the list never grows while being filled.
            GroupList groupList = new GroupList(list.length);
            for ( int i=0; i < list.length; i++) {
                groupList.addElement(new Group(list[i].str));
            }
            return groupList;
            
        } catch ( Exception ex ){
            // Any failure, including a server error, is rethrown as MatrixException carrying only
            // the original exception's text.
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Fetches the top of the Group hierarchy. A top-level
     * Group is one with no parent.
     *
     * @param context         the context (user's session) used in this method.
     * @return                a list of top-level Groups.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public static GroupList getTopLevelGroups(Context context)
        throws MatrixException
    {
        return Group.getTopLevelGroups(context, false);
    }
    
    /**
     * Fetches the top of the Group hierarchy. A top-level
     * Group is one with no parent. For Matrix security
     * administrators, hidden Groups can also be fetched.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.
     * @return                a list of top-level Groups.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public static GroupList getTopLevelGroups(Context context, boolean showHidden)
        throws MatrixException
    {
        try {
            bosGroup group = context.getInterface().allocGroup(context.getSession());
            // Same as getGroups but asks the server only for groups with no parent.
            bosStringSt [] list = group.listTopLevel(context.getSession(), showHidden);

            GroupList groupList = new GroupList(list.length);
            for ( int i=0; i < list.length; i++) {
                groupList.addElement(new Group(list[i].str));
            }
            return groupList;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Returns the parent of the current Group. If the Group
     * has multiple parents, the whole list of parents is
     * returned as a single string.
     *
     * @return the Group's parent in the hierarchy, or an empty string if it has none.
     * @throws MatrixException if the operation fails.
     * @exception                 MatrixException if the operation fails.
     */
    public String getParent()
        throws MatrixException
    {
        // Reads the cached attributes, so a Group that was never opened fails here with
        // NullPointerException.
        StringList parents = getParents();
        switch ( parents.size() ) {

        case 0: 
            return "";

        case 1:
            return parents.elementAt(0);
        
        default:
            // Several parents are joined by StringList.toString(), not by a fixed separator, so
            // callers should not split this result.
            return parents.toString(); 
        }            
    }
    
    /**
     * Returns the parent of the current Group. If the Group
     * has multiple parents, the whole list of parents is
     * returned as a single string.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.    
     * @return the Group's parent in the hierarchy, or an empty string if it has none.
     * @throws MatrixException if the operation fails.
     * @exception                 MatrixException if the operation fails.
     */
    public String getParent(Context context, boolean showHidden)
        throws MatrixException
    {
        // Called only to load or refresh the cache; its return value is read again through
        // getParent().
        getParents(context, showHidden);
        return getParent();
    }

    /** Returns all the immediate parents of the current Group.
     *  @return   StringList of Parents
     *  @throws   MatrixException */
    public StringList getParents() throws MatrixException {
        // Requires _attribs to be loaded by open() or a context-taking getter first.
        return WideString.wideToString(_attribs.parent);
    }

    /** Returns all the immediate parents of the current Group. 
     * 
     *  @param    context - The user context.
     *  @param    showHidden whether to include hidden Groups or not.
     *  @return   StringList of parents 
     *  @throws   MatrixException */
    public StringList getParents(Context context, boolean showHidden) throws MatrixException {
        try {
                // Reloads when nothing is cached or when the cache was loaded with the other
                // showHidden value.
                if ( _attribs == null || _showHidden != showHidden) {
                    _attribs = getGroup(context).open(context.getSession(), getName(), showHidden);
                    // Recorded only after open() succeeds, so a failed load leaves the old flag
                    // and cache together.
                    _showHidden = showHidden;
                    _assignments = null;
                }
            }
            catch ( Exception ex ) {
               throw new MatrixException(ex.toString());
            }
            return getParents();
    }
    /**
     * Returns the children of the current Group.
     *
     * @return the children of the current Group.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public GroupList getChildren()
        throws MatrixException
    {
        // Requires a prior open; a Group that was never opened fails here with
        // NullPointerException.
        bosStringSt [] list = _attribs.children;

        GroupList children = new GroupList(list.length);
        for ( int i=0; i < list.length; i++ ){
            children.addElement(new Group(list[i].str));
        }
        return children;
    }

    /**
     * Returns the children of the current Group.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.    
     * @return the children of the current Group.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public GroupList getChildren(Context context, boolean showHidden)
        throws MatrixException
    {
        try {
            // Same reload rule as getParents(context, showHidden).
            if ( _attribs == null || _showHidden != showHidden ) {
                _attribs = this.getGroup(context).open(context.getSession(), this.getName(), showHidden);
                _showHidden = showHidden;
                _assignments = null;
            }
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
        
        bosStringSt [] list = _attribs.children;

        GroupList children = new GroupList(list.length);
        for ( int i=0; i < list.length; i++ ){
            children.addElement(new Group(list[i].str));
        }
        return children;
    }
    
    /**
     * Returns whether the current Group has any children.
     *
     * @return whether the current Group has any children. 
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public boolean hasChildren()
        throws MatrixException
    {
        // Uses the cache only; a Group that was never opened fails with NullPointerException.
        return ( _attribs.children.length != 0 );
    }

    /**
     * Returns whether the current Group has any children.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.    
     * @return whether the current Group has any children. 
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public boolean hasChildren(Context context, boolean showHidden)
        throws MatrixException
    {
        try {
            if ( _attribs == null || _showHidden != showHidden) {
                _attribs = this.getGroup(context).open(context.getSession(), getName(), showHidden);
                _showHidden = showHidden;
                _assignments = null;
            }
        }
        catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
        return ( _attribs.children.length != 0 );
    }
    
    /**
     * Returns a list Role and Person assignments in the current
     * Group.
     *
     * @param context         the context (user's session) used in this method.
     * @return                a list Role and Person assignments.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public UserList getAssignments(Context context)
        throws MatrixException
    {
        try {
            // Only a missing cache is loaded here, always without hidden groups; an existing cache
            // is kept whatever flag it was loaded with.
            if ( _attribs == null ) {
                _attribs = this.getGroup(context).open(context.getSession(), this.getName(), false);
            }
        
            if ( _assignments == null ) {
                // Assignments use the flag of the current cache, so after open(context, true)
                // hidden entries are included.
                _assignments = this.getGroup(context).getAssignments(context.getSession(), this.getName(), _showHidden);
            }
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
        
        bosAssignmentSt [] list = _assignments;
        UserList assignments = new UserList(list.length);
        for ( int i=0; i < list.length; i++ ) {
            // One assignment may carry a role, a person, or both; each non-empty name adds its own
            // entry, so one record can give two users.
            if ( list[i].role != null ) {
                String roleName = list[i].role;
                if ( roleName.length() > 0 ) {
                    assignments.addElement(new Role(roleName));
                }
            }
            if ( list[i].person != null ) {
                String personName = list[i].person;
                if ( personName.length() > 0 ) {
                    assignments.addElement(new Person(personName));
                }
            }
        }
        return assignments;
    }

    /**
     * Returns a list Roles and Persons in the current Group.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.    
     * @return                a list Role and Person assignments.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public UserList getAssignments(Context context, boolean showHidden)
        throws MatrixException
    {
        try {
            // The cache is reloaded on a flag change, and the flag and assignment list follow it.
            if ( _attribs == null || _showHidden != showHidden) {
                _attribs = this.getGroup(context).open(context.getSession(), this.getName(), showHidden);
                _showHidden = showHidden;
                _assignments = null;
            }
        
            // A cached assignment list always matches the current showHidden value.
            if ( _assignments == null ) {
                _assignments = this.getGroup(context).getAssignments(context.getSession(), this.getName(), showHidden);
            }
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
        
        bosAssignmentSt [] list = _assignments;
        UserList assignments = new UserList(list.length);
        for ( int i=0; i < list.length; i++ ) {
            if ( list[i].role != null ) {
                String roleName = list[i].role;
                if ( roleName.length() > 0 ) {
                    assignments.addElement(new Role(roleName));
                }
            }
            if ( list[i].person != null ) {
                String personName = list[i].person;
                if ( personName.length() > 0 ) {
                    assignments.addElement(new Person(personName));
                }
            }
        }
        return assignments;
    }

    /**
     * Open the current <code>Group</code>.
     *
     * @param context         the context (user's session) used in this method.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public void open(Context context)
        throws MatrixException
    {
        this.open(context, false);
    }

    /**
     * Open the current <code>Group</code>.
     *
     * @param context         the context (user's session) used in this method.
     * @param showHidden      whether to include hidden Groups or not.    
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public void open(Context context, boolean showHidden)
        throws MatrixException
    {
        try {
            // Cleared first so assignments are fetched again after a reopen.
            _assignments = null;
            _attribs = this.getGroup(context).open(context.getSession(), this.getName(), showHidden);
            // Set after a successful open so the cache and flag always match.
            _showHidden = showHidden;
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
    }
    
    /**
     * Close the current <code>Group</code>.
     *
     * @param context         the context (user's session) used in this method.
     * @throws                MatrixException if the operation fails.
     *
     * @exception             MatrixException if the operation fails.
     */
    public void close(Context context)
        throws MatrixException
    {
        // Drops the handle; the next getGroup() allocates a new one.
        this.setObject(null);
        _attribs = null;
        _assignments = null;
    }

    private bosGroup getGroup(Context context)
        throws Exception
    {
        // Lazily allocates one server handle per Group and reuses it on later calls.
        bosGroup group = (bosGroup)this.getObject();
        if ( group == null ) {
            group = context.getInterface().allocGroup(context.getSession());
            this.setObject(group);
        }
        return group;
    }

    /**
     * Returns the name of the current <code>Group</code>
     * icon's image file. 
     *
     * @return                the image name of the current icon.
     */
    public String getImageName()
    {
        // Example: a group named "sales" gives "group.sales".
        return "group." + this.getName();
    }


    /**
     * Returns the string used to sort the current <code>Group</code>.
     *
     * @return                sort string of the current <code>Group</code>.
     */
    public String getSortString()
    {
        // Sorting by the image name keeps groups together and ordered by name after the shared
        // "group." prefix.
        return this.getImageName();
    }

    /**
     * Return the icon bytes of the current Group.
     * This data can be transformed into an Image using the
     * <code>matrix.util.Util</code> class.
     *
     * @return                raw byte code of the icon.
     *
     * @see                   matrix.util.Util
     */
    public byte [] getIcon()
    {
        // Requires a prior open; a Group that was never opened fails here with
        // NullPointerException.
        return _attribs.icon;
    }

    /**
     * Return the icon bytes of the current Group.
     * This data can be transformed into an Image using the
     * <code>matrix.util.Util</code> class.
     *
     * @param context         the context (user's session) used in this method.
     * @return                raw byte code of the icon.
     *
     * @see                   matrix.util.Util
     */
    public byte [] getIcon(Context context)
        throws MatrixException
    {
        try {
            if ( _attribs == null ) {
                // Loads without hidden groups only when nothing is cached.
                _attribs = this.getGroup(context).open(context.getSession(), this.getName(), false);
            }
        } catch ( Exception ex ) {
            throw new MatrixException(ex.toString());
        }
        
        return _attribs.icon;
    }
}
