package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosGroupAttrbSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * A Group is a named user with parent groups, child groups and
 * assignments of roles and persons.
 * <p>
 * {@link #open(Context)} must be invoked before the methods without a
 * context argument return valid information.
 */
public final class Group extends User
{
  /**
   * Contains the attributes of this Group.
   */
  private bosGroupAttrbSt _attribs = null;

  /**
   * Whether hidden (deactivated) objects were included when the attributes were opened.
   */
  private boolean _showHidden = false;

  /**
   * Contains the assignments of this Group.
   */
  private bosAssignmentSt[] _assignments = null;

  /**
   * Constructs a Group object.
   */
  public Group()
  {
    super();
  }

  /**
   * Constructs a Group object from a Group struct.
   * @param adminObject bosAdminObjSt object
   * @exclude
   */
  public Group( bosAdminObjSt adminObject )
  {
    super( adminObject );
  }

  /**
   * Constructs a Group object.
   * @param name the unique Group name
   */
  public Group( String name )
  {
    super( name );
  }

  /**
   * Gets all Groups.
   * @param context the context used to get all Groups
   * @return GroupList object
   * @exception MatrixException if the operation fails
   */
  public static GroupList getGroups( Context context )
          throws MatrixException
  {

    return getGroups( context, false );
  }

  /**
   * Gets all Groups.
   * @param context the context used to get all Groups
   * @param showHidden Boolean to include Deactivated Groups
   * @return GroupList object
   * @exception MatrixException
   * @deprecated
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public static GroupList getGroups( Context context, boolean showHidden)
          throws MatrixException
  {
    // Runs the deprecation check before the lookup. Hidden groups are included when either the
    // caller asks for them or the context marks the hidden category as deprecated.
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    try {
      return GroupList.create(context.getInterface().allocGroup( context.getSession()).list( context.getSession(), showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Gets all top level Groups.
   * @param context the context used to get the top level Groups
   * @return GroupList object
   * @exception MatrixException if the operation fails
   */
  public static GroupList getTopLevelGroups( Context context )
          throws MatrixException
  {
      return getTopLevelGroups( context,false);
  }

  /**
   * Gets all top level Groups.
   * @param context the context used to get the top level Groups
   * @param showHidden Boolean to include Deactivated Groups
   * @return GroupList object
   * @exception MatrixException if the operation fails
   * @deprecated
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public static GroupList getTopLevelGroups( Context context , boolean showHidden)
          throws MatrixException
  {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    try {
      // Only names come back here, so each Group is built unopened and needs open(Context) before
      // the methods without a context give data.
      String[]  names =  context.getInterface().allocGroup(
          context.getSession()).listTopLevel( context.getSession(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
      GroupList  list = new GroupList( names.length );
      for( int i = 0; i < names.length; i++ ) {
        list.add(new Group( names[i] ));
      }
      return( (GroupList)list );

    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Gets the parent of this Group.
   * @return the parent of this Group
   * @exception MatrixException if the operation fails
   * @deprecated Use {@link #getParents()} or {@link #getParents(Context, boolean)}
   */
  @Deprecated
  public String getParent()
          throws MatrixException
  {
    StringList stringlist = getParents();
    // The result depends on the number of parents. None gives "", one gives that name, and several
    // give the list's own toString form.
    switch (stringlist.size()) {
      case 0 -> {
        return "";
      }
      case 1 -> {
        return stringlist.get(0);
      }
      default -> {
        // several parents: the whole list as a string
        return stringlist.toString();
      }
    }
  }

  /**
   * Gets the parent of this Group.
   * @param context the context used to get the parent of this Group
   * @param showHidden Boolean to include Deactivated Groups
   * @return the parent of this Group
   * @exception MatrixException if the operation fails
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public String getParent( Context context, boolean showHidden)
          throws MatrixException
  {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    // Called for its side effect of loading _attribs with the chosen visibility. The getParent()
    // that follows then reads that cached state.
    getParents(context, showHidden);
    return( this.getParent() );
  }

  /**
   * Gets the parent of this Group.
   * @param context the context used to get the parent of this Group
   * @return the parent of this Group
   * @exception MatrixException if the operation fails
   */
  @SuppressWarnings("deprecation")
  public String getParent(Context context ) throws MatrixException
  {
    // Asks with showHidden true, while getChildren(Context) and open(Context) pass false. As a
    // result the cached attributes are reloaded whenever calls switch between the two.
    return this.getParent(context, true);
  }

  /**
   * Gets the parent of this Group.
   * @return the set of parents of this Group, never null
   * @exception MatrixException if the operation fails
   */
  public StringList getParents() throws MatrixException
  {
    // Reads the cached attributes, so open or a context overload must run first. If they have not,
    // _attribs is still null and this fails.
    return StringList.create(_attribs.parent);
  }


  /**
   * Gets the parent of this Group.
   * @param context the context used to get the parents of this Group
   * @param showHidden Boolean to include Deactivated Groups
   * @return the set of parents of this Group, never null
   * @exception MatrixException if the operation fails
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public StringList getParents( Context context, boolean showHidden)
          throws MatrixException
  {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    try {
        // Reloads when nothing is cached or when the cache was filled with a different showHidden.
        // Results for one visibility are therefore never served for the other.
        if( _attribs == null || _showHidden != showHidden) {
            _attribs = getGroup( context ).open( context.getSession(), getName(), showHidden );
            _showHidden= showHidden;
            _assignments = null;
        }

    } catch( Exception e ) {
      throw new MatrixException( e );
    }
    return( this.getParents() );
  }

  /**
   * Gets the children of this Group.
   * @return the children of this Group.
   * @exception MatrixException if the operation fails
   */
  public GroupList getChildren()
          throws MatrixException
  {
    // Reads the cache without a context, so a Group that has never been opened has a null _attribs
    // here.
    String[]  childNames = _attribs.children;
    GroupList list = new GroupList( childNames.length );
    for( int i = 0; i < childNames.length; i++ ) {
      list.add(new Group( childNames[i] ));
    }
    return( list );
  }

  /**
   * Gets the children of this Group.
   * @param context the context used to get the children of this Group
   * @return the children of this Group.
   * @exception MatrixException  if the operation fails
   */
  public GroupList getChildren( Context context )
    throws MatrixException {
    return this.getChildren(context, false);
  }

  /**
   * Gets the children of this Group.
   * @param context the context used to get the children of this Group
   * @param showHidden Boolean to include Deactivated Groups
   * @return the children of this Group.
   * @exception MatrixException  if the operation fails
   * @deprecated
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public GroupList getChildren( Context context, boolean showHidden )
          throws MatrixException
  {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    try {
      if( _attribs == null || _showHidden != showHidden) {
          _attribs = getGroup( context ).open( context.getSession(), getName(), showHidden );
          _showHidden = showHidden;
          _assignments = null;
      }
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
    return( getChildren()  );
  }
  
  /**
   * Returns whether the Group has children.
   * @return true if the Group has children
   * @exception MatrixException if the operation fails
   */
  public boolean hasChildren()
          throws MatrixException
  {
    // An empty children array counts as having no children.
    return( _attribs.children.length != 0 );
  }

  /**
   * Returns whether the Group has children.
   * @param context the context used to get whether the Group has children
   * @return true if the Group has children
   * @exception MatrixException if the operation fails
   */
  public boolean hasChildren(Context context )
          throws MatrixException
  {
      return this.hasChildren(context, true);
  }

  /**
   * Returns whether the Group has children.
   * @param context the context used to get whether the Group has children
   * @param showHidden Boolean to include Deactivated Groups
   * @return true if the Group has children
   * @exception MatrixException if the operation fails
   * @deprecated
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public boolean hasChildren( Context context , boolean showHidden)
          throws MatrixException
  {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    try {
      if( _attribs == null || _showHidden != showHidden) {
          _attribs = getGroup( context ).open( context.getSession(), getName(), showHidden );
          _showHidden = showHidden;
          _assignments = null;
      }
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
    return( _attribs.children.length != 0 );
  }

  /**
   * Gets the assignments of this Group.
   * @param context the context used to get the assignments of this Group
   * @return a list of assignments or an empty list
   * @exception MatrixException  if the operation fails
   */
  public UserList getAssignments( Context context )
           throws MatrixException
    {
        try {
            // Loads the attributes with showHidden false only when none are cached. The assignment
            // query below uses the stored _showHidden or the deprecation flag.
            if( _attribs == null ) {
                _attribs = getGroup( context ).open( context.getSession(), getName(), false );
            }
            // Assignments are fetched once and then reused until open or close clears
            // _assignments.
            if( _assignments == null ) {
                _assignments = getGroup( context ).getAssignments( context.getSession(),
                       getName(), (_showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
            }
        } catch( Exception e ) {
            throw new MatrixException( e );
        }
        bosAssignmentSt assignments[] = _assignments;
        UserList        users         = new UserList( assignments.length );
        for( int i = 0; i < assignments.length; i++ ) {
            // One entry can yield both a Role and a Person. Null or empty names are skipped, so
            // the list may hold more or fewer users than there are entries.
            if( assignments[i].role  != null && assignments[i].role.length() > 0 ) {
                users.add(new Role( assignments[i].role ));
            }
            if( assignments[i].person != null && assignments[i].person.length() > 0 ) {
                users.add(new Person( assignments[i].person ));
            }
        }
        return( users );
    }

  /**
   * Gets the assignments of this Group.
   * @param context the context used to get the assignments of this Group
   * @param showHidden Boolean to include Deactivated Persons
   * @return a list of assignments or an empty list
   * @exception MatrixException  if the operation fails
   * @deprecated
   */
    @SuppressWarnings("deprecation")
    @Deprecated(since="24x-FD01", forRemoval=true)
    public UserList getAssignments( Context context, boolean showHidden)
           throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try {
            // This reload updates _showHidden, like the other overloads, and drops the cached
            // assignments so they are fetched again under the new visibility.
            if( _attribs == null ||  _showHidden != showHidden) {
                _attribs = getGroup( context ).open( context.getSession(), getName(), showHidden );
                _showHidden = showHidden;
                _assignments = null;
            }
            // Cached assignments are kept only while showHidden matches the call that fetched
            // them.
            if( _assignments == null ) {
                _assignments = getGroup( context ).getAssignments( context.getSession(), getName(), showHidden);
            }
        } catch( Exception e ) {
            throw new MatrixException( e );
        }
        bosAssignmentSt assignments[] = _assignments;
        UserList        users         = new UserList( assignments.length );
        for( int i = 0; i < assignments.length; i++ ) {
            if( assignments[i].role   != null && assignments[i].role.length() > 0 ) {
                users.add(new Role( assignments[i].role ));
            }
            if( assignments[i].person != null && assignments[i].person.length() > 0 ) {
                users.add(new Person( assignments[i].person ));
            }
        }
        return( users );
    }

  /**
   * Opens (returns) this Group.
   * @param context the context used to open this Group
   * @exception MatrixException if the operation fails
   */
  @Override
  public void open( Context context )
          throws MatrixException
  {
    this.open( context, false );
  }

  /**
   * Opens (returns) this Group.
   * @param context the context used to open this Group
   * @param showHidden Boolean to include Deactivated Groups
   * @exception MatrixException if the operation fails
   * @deprecated
   */
  @SuppressWarnings("deprecation")
  @Deprecated(since="24x-FD01", forRemoval=true)
  public void open( Context context, boolean showHidden )
          throws MatrixException
  {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

    try {
      // Clears the cached assignments before reopening, so they are fetched again under the new
      // visibility.
      _assignments = null;
      _attribs = getGroup( context ).open( context.getSession(), getName(), showHidden );
      _showHidden = showHidden;
    } catch( Exception e ) {
      throw new MatrixException( e );
    }
  }

  /**
   * Closes an object.
   * @param context the context used to close this Group
   * @exception MatrixException if the operation fails
   */
  @Override
  public void close( Context context )
          throws MatrixException
  {
    // Drops the handle and both caches. The next context call allocates a fresh bosGroup through
    // getGroup.
    setObject(null);
    _attribs = null;
    _assignments = null;
  }

  /**
   * Retrieves the bosGroup object.
   * @param context the context used to retrieve the bosGroup object
   * @return bosGroup object
   * @exception Exception if the operation fails
   */
  private bosGroup getGroup( Context context )
           throws Exception {
    // Allocates the bosGroup lazily on first use and stores it with setObject, so later calls
    // reuse the same handle.
    bosGroup group = (bosGroup)getObject();
    if( group == null ) {
      group = context.getInterface().allocGroup( context.getSession() );
      setObject(group);
    }
    return( group );
  }

  /**
   * Gets the class name, "group".
   * @return the class name, "group"
   */
  @Override
  protected String getClassName() {
    return( "group" );
  }
}
