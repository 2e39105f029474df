package matrix.db;

import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosRoleAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The Role class is used to manipulate a Matrix <I>Role</I>.
 *
 *
 */
public class Role extends User
{
	/**
	 * Cache of the opened role. _showHidden records which hidden setting produced it, so the
	 * context-taking getters reopen when a different setting is asked for.
	 */
	private bosRoleAttrbSt _attribs = null;
    private boolean _showHidden = false;
	/**
	 * Cached assignment list. Open and close clear it, as does every getter that reopens for a
	 * different hidden setting; otherwise it is fetched once and reused by both overloads.
	 */
	private bosAssignmentSt[] _assignments = null;
	/**
	 * A local flag that is never sent to the server. Besides the name, it is the only state the
	 * copy constructor keeps.
	 */
	private boolean _isActive;


/**
  * Construct a Role.
  */
  public Role() {
    super(new String());
  }

/**
  * Construct a Role with a given name.
  *
  * @param name The name of the role
  */
 public Role(String name) {
  super(name);
 }

 /**
   * Construct a Role with a copy of the given role.  Warning
   * this is not the same as clone, only the name and the
   * active flag are copied.
   * @param role
   */
  public Role(Role role) {
   // Attributes, assignments and the handle are not carried over, so the copy must be opened again
   // before its getters are used.
   super(new  String(role.getName()));
   _isActive = role._isActive;
  }



 /**
  * RoleList.getActive uses this flag to pick a role.
  */
 public void setActive(boolean flag) {
	 _isActive = flag;
 }

 public boolean isActive() {
	 return _isActive;
 }



 /**
  * Get a list of roles to which you have the "list" and "read as
  * member of" access rights.  This does not return a "tree" but a
  * flattened list of all Role objects.
  *
  * @param context the context used for the operation.
  * @throws MatrixException if the operation fails
  * @return RoleList object which contains Role objects
  */
 public static RoleList getRoles(Context context) throws MatrixException {
  return getRoles(context, false);
 }

  /**
 * Get a list of roles to which you have the "list" and "read as
 * member of" access rights.  This does not return a "tree" but a
 * flattened list of all Role objects.
 *
 * @param context the context used for the operation.
 * @param showHidden if true, show both hidden and visible
 * @throws MatrixException if the operation fails
 * @return RoleList object which contains Role objects
 */
 public static RoleList getRoles(Context context, boolean showHidden)
 throws MatrixException {
	 try {
		 bosRole roleRef = context.getInterface().allocRole(context.getSession());
		 bosStringSt[] roles = roleRef.list(context.getSession(), showHidden);
		 return (new RoleList(roles));
	 }
	 catch (Exception ex) {
		 throw(new MatrixException(ex.toString()));
	 }
	}

  /**
   * Get a list of top-level roles to which you have the "list" and "read as
   * member of" access rights.  This does not return a "tree" but a
   * flattened list of the top-level Role objects.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @return RoleList object which contains Role objects
   */
  public static RoleList getTopLevelRoles(Context context)
 throws MatrixException {
 return getTopLevelRoles(context, false);
}

  /**
   * Get a list of top-level roles to which you have the "list" and "read as
   * member of" access rights.  This does not return a "tree" but a
   * flattened list of the top-level Role objects.
   *
   * @param context the context used for the operation.
   * @param showHidden if true, show both hidden and visible
   * @throws MatrixException if the operation fails
   * @return RoleList object which contains Role objects
   */
    public static RoleList getTopLevelRoles(Context context, boolean showHidden)
   throws MatrixException {
   try {
   bosRole roleRef = context.getInterface().allocRole(context.getSession());
   bosStringSt[] roles = roleRef.listTopLevel(context.getSession(), showHidden);
   return (new RoleList(roles));
   }
   catch (Exception ex) {
   throw(new MatrixException(ex.toString()));
   }
  }

  /**
   * Get the name of the role containing the current role. If there is more than one
   * this will return a string contining the list of parents.
   *
   * @return the name of the parent (or an empty string)
   * @throws MatrixException if the operation fails
   */
   public String getParent() throws MatrixException {
    StringList parents = getParents();
    // Zero parents gives "", one gives that name, and more give the StringList's toString form of
    // all names.
    switch (parents.size()) {
     case 0:
      return ("");
     case 1:
      return parents.elementAt(0);
     default:
      return (parents.toString());
    }
   }

   /**
    * Get the name of the parent of this Role. If there is more than one
    * this will return a string contining the list of parents.
    *
    * @param context the context used for the operation.
    * @param showHidden if true, include hidden parents
    * @return the name of the parent (or an empty string)
    * @throws MatrixException if the operation fails
    */
   public String getParent(Context context, boolean showHidden) throws MatrixException {
   	// Refreshes the cache if needed and discards the returned list; getParent then formats the
   	// cached parents.
   	getParents(context, showHidden);
		return getParent();
   }

   /**
    * Get the list of parent roles and groups that contain the current Role.
    *
    * @return a StringList containing the names of the parents
    * @throws MatrixException if the operation fails
    */
   public StringList getParents() throws MatrixException {
   	// Reads only the cache, so open or a context-taking getter must have run first.
   	return (WideString.wideToString(_attribs.parent));
   }

   /**
    * Get the list of parent roles and groups that contain the current Role.
    *
    * @param context the context used for the operation.
    * @param showHidden if true, include hidden parents
    * @return a StringList containing the names of the parents
    * @throws MatrixException if the operation fails
    */
   public StringList getParents(Context context, boolean showHidden) throws MatrixException {
   	try {
    // Reopens when nothing is cached or the cached copy was fetched with the other hidden setting.
    if (_attribs == null || _showHidden != showHidden) {
     _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
     _showHidden = showHidden;
     _assignments = null;
    }
   }
   catch (Exception ex) {
    throw(new MatrixException(ex.toString()));
   }
   	return (getParents());
   }

   /**
    * Get a list of all child Roles of this Role.  If this is a leaf (i.e. it
    * doesn't have any children), the resulting RoleList will be empty (IsEmpty
    * returns true).
    *
    * @return RoleList object which contains Role objects
    * @throws MatrixException if the operation fails
    * @see UserList
    */
   public RoleList getChildren() throws MatrixException {
   	// Needs a prior open, since the children come from the cached attributes.
   	return (new RoleList(_attribs.children));
   }

   /**
    * Get a list of all child Roles of this Role.  If this is a leaf (i.e. it
    * doesn't have any children), the resulting RoleList will be empty (IsEmpty
    * returns true).
    *
    * @param context the context user for the operation.
    * @param showHidden if true, show both hidden and visible
    * @return RoleList object which contains Role objects
    * @throws MatrixException if the operation fails
    * @see UserList
    */
   public RoleList getChildren(Context context, boolean showHidden) throws MatrixException {
   	try {
    if (_attribs == null || _showHidden != showHidden) {
     _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
     _showHidden = showHidden;
     _assignments = null;
    }
   }
   catch (Exception ex) {
    throw(new MatrixException(ex.toString()));
   }
   	// Gives the same result as the RoleList(bosStringSt[]) constructor used by getChildren(): one
   	// unopened Role per child name.
   	bosStringSt[] children = _attribs.children;
   	RoleList roles = new RoleList(children.length);
   	for (int i = 0; i < children.length; i++)
   	 roles.addElement(new Role(children[i].str));
   	return (roles);
   }

   /**
    * Returns true if there are children associated with this Role.
    *
    * @return boolean associated with the request
    * @throws MatrixException if the operation fails
    */
   public boolean hasChildren() throws MatrixException {
   	// Needs a prior open. Returns true when the cached children array is non-empty.
   	return (_attribs.children.length != 0);
   }

   /**
    * Returns true if there are children associated with this Role.
    *
    * @param context the context used for the operation.
    * @param showHidden if true, include hidden children
    * @return boolean describing result of the request
    * @throws MatrixException if the operation fails
    */
   public boolean hasChildren(Context context, boolean showHidden) throws MatrixException {
    try {
     if (_attribs == null || _showHidden != showHidden) {
      _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
      _showHidden = showHidden;
      _assignments = null;
     }
    }
    catch (Exception ex) {
    	throw(new MatrixException(ex.toString()));
    }
   	return (_attribs.children.length != 0);
   }

   /**
    * Get a list of assignments (Person and Group objects) for the Role.
    * The context's effective role must be assigned to this or higher in the
    * role tree (specified by the parent attribute).
    *
    * @param context the context used for the operation.
    * @throws MatrixException if the operation fails
    * @return list
    */
   public UserList getAssignments(Context context) throws MatrixException {
    try {
     // Opens without hidden entries only when nothing is cached. The assignment fetch below uses
     // the stored _showHidden, which may not be false.
     if (_attribs == null)
      _attribs = getRole(context).open(context.getSession(), getName(), false);
     // Served from the cache when present, whatever hidden setting fetched it.
     if (_assignments == null)
      _assignments = getRole(context).getAssignments(context.getSession(), getName(), _showHidden);
    }
    catch (Exception ex) {
     throw(new MatrixException(ex.toString()));
    }
    bosAssignmentSt[] assignments = _assignments;
    UserList asgnList = new UserList(assignments.length);
    for (int i = 0; i < assignments.length; i++) {
     // One assignment may name a group, a person, both or neither, and null or empty names are
     // skipped. Example: group "Eng" with person "" yields just a Group.
     if (assignments[i].group != null) {
      String name = assignments[i].group;
      if (name.length() > 0)
       asgnList.addElement(new Group(name));
     }
     if (assignments[i].person != null) {
      String name = assignments[i].person;
      if (name.length() > 0)
       asgnList.addElement(new Person(name));
     }
    }
    return (asgnList);
   }

   /**
    * Get a list of assignments (Person and Group objects) for the Role.
    * The context's effective role must be assigned to this or higher in the
    * role tree (specified by the parent attribute).
    *
    * @param context the context used for the operation.
    * @param showHidden if true, show hidden assignments
    * @throws MatrixException if the operation fails
    * @return list
    */
   public UserList getAssignments(Context context, boolean showHidden) throws MatrixException {
    try {
     // Like open, this records showHidden in _showHidden, and a change of setting drops the
     // assignment cache so it is fetched again.
     if (_attribs == null || _showHidden != showHidden) {
      _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
      _showHidden = showHidden;
      _assignments = null;
     }
     if (_assignments == null)
      _assignments = getRole(context).getAssignments(context.getSession(), getName(), showHidden);
    }
    catch (Exception ex) {
     throw(new MatrixException(ex.toString()));
    }
    bosAssignmentSt[] assignments = _assignments;
    UserList asgnList = new UserList(assignments.length);
    for (int i = 0; i < assignments.length; i++) {
     if (assignments[i].group != null) {
      String name = assignments[i].group;
      if (name.length() > 0)
       asgnList.addElement(new Group(name));
     }
     if (assignments[i].person != null) {
      String name = assignments[i].person;
      if (name.length() > 0)
       asgnList.addElement(new Person(name));
     }
    }
    return (asgnList);
   }

   /**
    * Get the default Visuals object associated with this Role object. The context's
    * effective role must be assigned to this or higher in the role hierarchy.
    *
    * @param context the context used the operation.
    * @throws MatrixException if the operation fails
    */
   public Visuals getDefaultVisuals(Context context) throws MatrixException {
   	try {
    // Always asks for non-hidden visuals, and the result is tied to this Role.
    return (new Visuals(this, getRole(context).getDefaultVisuals(context.getSession(), getName(), false)));
   }
   catch (Exception ex) {
    throw(new MatrixException(ex.toString()));
   }
   }


  /**
   * The user must be logged on as this role or higher in the role tree to see hidden roles.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
   public void open(Context context) throws MatrixException {
    open(context, false);
   }

   /**
    * The user must be logged on as this role or higher in the role tree to see hidden roles.
    *
    * @param context the context used for the operation.
    * @param showHidden treat the session user as the "super user" (which is the only user who
    * can see hidden roles)
    * @throws MatrixException if the operation fails
    */
	public void open(Context context, boolean showHidden) throws MatrixException {
	
	 try {
	 	// The assignment cache is cleared first, so it is refetched against the newly opened
	 	// state; it stays cleared even if open then fails.
	 	_assignments = null;
		_attribs = getRole(context).open(context.getSession(), getName(), showHidden);
		_showHidden = showHidden;
	 }
	 catch (Exception ex) {
		throw(new MatrixException(ex.toString()));
	 }
	
	}

  /**
   * Close the Role, freeing any used resources.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   */
  public void close(Context context)
  		 throws MatrixException {
		// Drops the handle and both caches. The name and active flag survive, so the role can be
		// reopened.
		setObject(null);
		_attribs = null;
		_assignments = null;
  }

  /**
   * Remove the Role.
   *
   * @param context the context used for the operation.
   * @throws MatrixException if the operation fails
   * @see #close
   */
  public void remove(Context context)
   throws MatrixException {
    try {
    getRole(context).Remove(context.getSession(), getName());
   }
   catch (Exception ex) {
    throw(new MatrixException(ex.toString()));
   }
  }

  /**
    * Update the name, description, hidden flag, parent and symbolic names.
    * Note: The context's effective role must be assigned to this or higher
    * in the role tree (see <A HREF=Role.html#getParent()> getParent()</A>).
    *
    * @param context the context used for the operation.
    * @throws MatrixException if the operation fails
    * @see UserList
    * @see Group
    * @see Person
    */

   public void update(Context context)
  		 throws MatrixException {
  		try {
  			// Sends the cached attributes under the current name, so the role must be open.
  			getRole(context).update(context.getSession(), getName(), _attribs);
  		}
  		catch (Exception ex) {
  			throw(new MatrixException(ex.toString()));
  		}
  }

  /**
   * Lazily allocates the server handle and stores it as the backing object until close.
   */
  private bosRole getRole(Context context) throws Exception {
 				bosRole roleRef = (bosRole)getObject();
 				if (roleRef == null) {
 					roleRef = context.getInterface().allocRole(context.getSession());
 					setObject(roleRef);
 				}
 				return (roleRef);
  }

  /**
   * Returns the name to use for images representing instances of
   * this class
   *
   * @return name of the image to use
   */
  public String getImageName() {
  	StringBuffer imageName = new StringBuffer();
	imageName.append("role.");
	// Example: role "Designer" gives "role.Designer", which getSortString also returns.
	imageName.append(getName());
	return (imageName.toString());
  }


   /**
    * Get the set of strings used when sorting collections of Role objects.
    *
    * The default implementation simply returns getImageName,
    * but subclasses may use additional information such as
    * version numbers to do subsequent sorting.
    *
    * @return string use when sorting this object.
    */
    public String getSortString() {
      return(getImageName());
    }


  /**
    * Gets the icon image bits. The role must have been opened first;
    * use getIcon(Context) to open it on demand.
    *
    * @return byte array containing the icon bits
    */
   public byte[] getIcon() {
	// Needs a prior open; getIcon(Context) opens on demand instead.
	return (_attribs.icon);
   }
   
	/**
	   * Gets the icon image bits
	   *       
	   * @param context - used to reaccess the info if not there
	   * @return byte array containing the icon bits
	   */
	 public byte[] getIcon(Context context) throws MatrixException
 	 {
 		try {
		// Opens without hidden entries only when nothing is cached. An existing cache is used
		// whatever hidden setting produced it.
		if (_attribs == null)
			_attribs = getRole(context).open(context.getSession(), getName(), false);
 		}
 		catch(Exception ex)
 		{
 			throw new MatrixException(ex.toString());
 		}
		return(_attribs.icon);
	 }
}
