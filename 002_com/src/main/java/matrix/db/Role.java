package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosRoleAttrbSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This is the Role class.
 */

public final class Role extends User
{
    /**
     * Storage for all Role attributes accessed by the different methods in the
     * class.
     */
    private bosRoleAttrbSt _attribs = null;

    /**
     * Indicates whether or not hidden roles are being looked at. Required for
     * various methods.
     */
    private boolean _showHidden = false;

    /**
     * Storage for role assignment information. Required for various methods.
     */
    private bosAssignmentSt[] _assignments = null;

    /**
     * Storage for role assignment information. Required for various methods.
     */
    private bosAssignmentSt[] _roleAssignments = null;

    /**
     * Storage for the active state information.
     */
    private boolean _isActive;

    /**
     * public constructor.
     */
    public Role()
    {
        // An unnamed Role has an empty name, so any server lookup by name needs a name set first.
        super("");
    }

    /**
     * public constructor.
     * 
     * @param name
     *            the name.
     */
    public Role(String name)
    {
        // No server data is read here; _attribs stays null until an open or a context-taking query
        // loads it.
        super(name);
    }

    /**
     * public constructor.
     * 
     * @param adminObject
     *            the admin object.
     */
    public Role(bosAdminObjSt adminObject)
    {
        super(adminObject);
    }

    /**
     * public copy constructor.
     * 
     * @param role
     *            the Role to copy.
     */
    public Role(Role role)
    {
        // Only the name and active flag are copied; cached attributes and assignments are not, so
        // the copy loads its own data on first use.
        super(role.getName());
        this._isActive = role._isActive;
    }

    /**
     * Set active state.
     * 
     * @param isActive
     *            true if this Role is in list of active Roles.
     */
    public void setActive(boolean isActive)
    {
        _isActive = isActive;
    }

    /**
     * Get active state.
     * 
     * @return true if this Role is in list of active Roles.
     */
    public boolean isActive()
    {
        return _isActive;
    }

    /**
     * gets a list of all global roles.
     * 
     * @param context
     *            the context.
     * @return the role list.
     * @throws MatrixException
     *             if the operation fails.
     */
    public static RoleList getRoles(Context context) throws MatrixException
    {
        // Passes false, but the overload below still includes hidden roles when the hidden
        // category is deprecated for this context.
        return getRoles(context, false);
    }

    /**
     * gets a list of all global roles.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden roles are to be returned.
     * @return the role list.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static RoleList getRoles(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Hidden roles are included when the caller asks for them or when the hidden category
            // is deprecated, so a false argument does not always exclude them.
            return RoleList.create(context.getInterface().allocRole(context.getSession())
                    .list(context.getSession(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN))));
        }
        catch (Exception exception)
        {
            // Any failure, including a runtime one from the server call, is wrapped so callers
            // only handle MatrixException.
            throw new MatrixException(exception);
        }
    }

    /**
     * @return Top level Role list.
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    public static RoleList getTopLevelRoles(Context context) throws MatrixException
    {
        return getTopLevelRoles(context, false);
    }

    /**
     * @return Top level Role list.
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden roles are returned.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static RoleList getTopLevelRoles(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Same hidden rule as getRoles: the flag is ORed with the deprecation state of the
            // context.
            String[] aRoles = context.getInterface().allocRole(context.getSession())
                                         .listTopLevel(context.getSession(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));

            // Each name becomes a Role with no cached attributes; nothing is opened here.
            return new RoleList(aRoles);
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * gets the parent role.
     * 
     * @return a the name of the parent role.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated
    public String getParent() throws MatrixException
    {
        String sRole;

        StringList oRoles = getParents();
        // No parents gives an empty string, not null; with several parents only the first is
        // returned.
        switch (oRoles.size())
        {
            case 0:
                sRole = "";
                break;
            default:
                sRole = oRoles.get(0);
                break;
        }
        return (sRole);
    }

    /**
     * gets the parent role.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden roles are returned.
     * @return a the name of the parent role.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public String getParent(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // An empty parent list gives an empty string; otherwise the first parent wins.
        StringList oRoles = getParents(context, showHidden);
        return (oRoles.size() == 0 ? "" : oRoles.get(0));
    }

    /**
     * gets the list of parent roles.
     * 
     * @return a list of parent role names.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated
    public StringList getParents() throws MatrixException
    {
        // Needs _attribs loaded by an earlier open or context-taking call; on a fresh Role it is
        // null and this call fails.
        return (StringList.create(_attribs.parent));
    }

    /**
     * gets the list of parent roles.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden roles are returned.
     * @return a list of parent role names.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public StringList getParents(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Opens a fresh copy each call and does not store it in _attribs, so the cache and
            // _showHidden are left unchanged.
            return (StringList.create((getRole(context).open(context.getSession(), getName(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)))).parent));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * gets the list of parent roles.
     * 
     * @param context
     *            the context.
     * @return a list of parent role names.
     * @throws MatrixException
     *             if the operation fails.
     */
    public StringList getParents(Context context) throws MatrixException
    {
        // Defaults to including hidden parents, unlike getRoles and open, which default to false.
        return getParents(context, true);
    }

    /**
     * gets the list of children for the role.
     * 
     * @return the glist of children roles.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated
    public RoleList getChildren() throws MatrixException
    {
        // Needs _attribs loaded first, as getParents() does.
        return (new RoleList(_attribs.children));
    }

    /**
     * gets the list of children for the role.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden roles are returned.
     * @return the glist of children roles.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public RoleList getChildren(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Cached attributes are reused only if they were loaded with the same hidden flag;
            // otherwise they are reloaded, so the answer matches the flag asked for.
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
                _showHidden = showHidden;
            }
            else
            {
                if (_showHidden != showHidden)
                {
                    _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
                    _showHidden = showHidden;
                    _assignments = null;
                    _roleAssignments = null;
                }
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        // Built from the cached attributes, so the list reflects whichever hidden setting last
        // loaded them.
        String[] oChildren = _attribs.children;

        RoleList roleList = new RoleList(oChildren.length);

        for (int i = 0; i < oChildren.length; i++)
        {
            roleList.add(new Role(oChildren[i]));
        }

        return (roleList);
    }

    /**
     * gets the list of children for the role.
     * 
     * @param context
     *            the context.
     * @return the glist of children roles.
     * @throws MatrixException
     *             if the operation fails.
     */
    public RoleList getChildren(Context context) throws MatrixException
    {
        // Defaults to including hidden children.
        return getChildren(context, true);
    }

    /**
     * checks if the role has any children.
     * 
     * @return true if the role has children.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated
    public boolean hasChildren() throws MatrixException
    {
        // Needs _attribs loaded first; on a fresh Role it is null and this call fails.
        return (_attribs.children.length != 0);
    }

    /**
     * checks if the role has any children.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden roles are returned.
     * @return true if the role has children.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public boolean hasChildren(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Same cache rule as getChildren: reload only when nothing is cached or the hidden
            // flag differs.
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
                _showHidden = showHidden;
            }
            else
            {
                if (_showHidden != showHidden)
                {
                    _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
                    _showHidden = showHidden;
                    _assignments = null;
                    _roleAssignments = null;
                }
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        return (_attribs.children.length != 0);
    }

    /**
     * checks if the role has any children.
     * 
     * @param context
     *            the context.
     * @return true if the role has children.
     * @throws MatrixException
     *             if the operation fails.
     */
    public boolean hasChildren(Context context) throws MatrixException
    {
        return hasChildren(context, true);
    }

    /**
     * gets the list of assignments for the role.
     * 
     * @param context
     *            the context.
     * @return the children person users of the role.
     * @throws MatrixException
     *             if the operation fails.
     */
    public UserList getAssignments(Context context) throws MatrixException
    {
        // Defaults to including hidden assignments.
        return getAssignments(context, true);
    }

    /**
     * gets the list of assignments for the role.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden assignments are returned.
     * @return the children person users of the role.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public UserList getAssignments(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Like getChildren, a reload records _showHidden, and it drops the cached assignments
            // so they are fetched again under the new flag.
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
                _showHidden = showHidden;
            }
            else
            {
                if (_showHidden != showHidden)
                {
                    _attribs = getRole(context).open(context.getSession(), getName(), showHidden);
                    _showHidden = showHidden;
                    _assignments = null;
                    _roleAssignments = null;
                }
            }
            // Assignments are fetched once per open and flag.
            if (_assignments == null)
            {
                _assignments = getRole(context).getAssignments(context.getSession(), getName(), showHidden);
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }

        bosAssignmentSt[] satAssignments = _assignments;
        UserList userList = new UserList(satAssignments.length);

        for (int i = 0; i < satAssignments.length; i++)
        {
            // An assignment can carry a group, a person or both; null and empty names are skipped,
            // and a row with both adds two users.
            if (satAssignments[i].group != null)
            {
                String group = satAssignments[i].group;

                if (group.length() > 0)
                {
                    userList.add(new Group(group));
                }
            }
            if ((satAssignments[i].person != null))
            {
                String person = satAssignments[i].person;

                if (person.length() > 0)
                {
                    userList.add(new Person(person));
                }
            }
        }

        return userList;
    }

    /**
     * opens the role.
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Override
    public void open(Context context) throws MatrixException
    {
        // Defaults to false, but the overload still shows hidden data when the hidden category is
        // deprecated.
        open(context, false);
    }

    /**
     * opens the role.
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden role data is returned.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public void open(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        try
        {
            // Assignment caches are cleared before the reload so they are refetched against the
            // new attributes.
            _assignments = null;
            _roleAssignments = null;
            _attribs = getRole(context).open(context.getSession(), getName(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
            // The stored flag uses the same effective value as the load, so later cache checks
            // compare against what was loaded.
            _showHidden = (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * closes the role.
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Override
    public void close(Context context) throws MatrixException
    {
        // Dropping the server handle makes the next getRole allocate a new one.
        setObject(null);

        // All caches are cleared so the next query reloads from the server.
        _attribs = null;
        _assignments = null;
        _roleAssignments = null;
    }

    /**
     * removes the role (not implemented).
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             always.
     */
    public void remove(Context context) throws MatrixException
    {
        // Always throws; roles cannot be removed through this class.
        throw new MatrixException("not implemented");
    }

    /**
     * modifies the role (not implemented).
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             always.
     */
    public void update(Context context) throws MatrixException
    {
        // Always throws; roles cannot be changed through this class.
        throw new MatrixException("not implemented");
    }

    /**
     * <p>
     * Helper method to return the bosRole for the RMW. Since bosRole instances
     * can be used for multiple methods in the same class we put it here as a
     * convenience.
     * </p>
     * 
     * @return the bosRole object we should be using.
     * @throws Exception
     *             if the operation fails.
     */
    private bosRole getRole(Context context) throws Exception
    {
        // One server handle is allocated lazily and reused until close clears it.
        bosRole roleObject = (bosRole) getObject();

        if (roleObject == null)
        {
            roleObject = context.getInterface().allocRole(context.getSession());
            setObject(roleObject);
        }
        return (roleObject);
    }

    /**
     * Checks if the Role entity is of type Role.
     * 
     * @param context
     *            the context.
     * @return true if the role is a 'Role', otherwise false.
     * @throws MatrixException
     *             if the operation fails.
     */
    public boolean isARole(Context context) throws MatrixException
    {
        try
        {
            // Loads without hidden data only if nothing is cached; an earlier hidden load is
            // reused as is.
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), false);
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        // type 1: role
        return (_attribs.type == 1);
    }

    /**
     * Checks if the Role entity is of type Organization.
     * 
     * @param context
     *            the context.
     * @return true if the role is an 'Organization', otherwise false.
     * @throws MatrixException
     *             if the operation fails.
     */
    public boolean isAnOrg(Context context) throws MatrixException
    {
        // Same lazy load as isARole; the type code is read from whatever attributes are cached.
        try
        {
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), false);
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        // type 5: organization
        return (_attribs.type == 5);
    }

    /**
     * Checks if the Role entity is of type Project.
     * 
     * @param context
     *            the context.
     * @return true if the role is a 'Project', otherwise false.
     * @throws MatrixException
     *             if the operation fails.
     */
    public boolean isAProject(Context context) throws MatrixException
    {
        // Same lazy load as isARole.
        try
        {
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), false);
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        // type 4: project
        return (_attribs.type == 4);
    }

    /**
     * Checks if the Role entity is of type ProjectGroup.
     * 
     * @param context
     *            the context.
     * @return true if the role is a 'ProjectGroup', otherwise false.
     * @throws MatrixException
     *             if the operation fails.
     */
    public boolean isAProjectGroup(Context context) throws MatrixException
    {
        // Same lazy load as isARole.
        try
        {
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), false);
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        // type 6: project group
        return (_attribs.type == 6);
    }

    /**
     * Checks if the Role entity is of type Security Context.
     * 
     * @param context
     *            the context.
     * @return true if the role is a 'Security Context', otherwise false.
     * @throws MatrixException
     *             if the operation fails.
     */
    public boolean isASecurityContext(Context context) throws MatrixException
    {
        // Same lazy load as isARole.
        try
        {
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), false);
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
        // type 7: security context
        return (_attribs.type == 7);
    }

    /**
     * Get Role Assignments (roles, project groups and security contexts only).
     * 
     * @param context
     *            the context.
     * @return the assignments.
     * @throws MatrixException
     *             if the operation fails.
     */
    public RoleList getRoleAssignments(Context context) throws MatrixException
    {
        try
        {
            // Loads without hidden data only if nothing is cached, while the fetch below uses the
            // stored _showHidden, which can still be from an earlier open.
            if (_attribs == null)
            {
                _attribs = getRole(context).open(context.getSession(), getName(), false);
            }
            if (_roleAssignments == null)
            {
                // project group (6), role (1) or security context (7)
                if ((_attribs.type == 6) || (_attribs.type == 1) || (_attribs.type == 7))
                {
                    _roleAssignments = getRole(context).getPGSCAssignments(context.getSession(), getName(), _showHidden);
                }
                else
                {
                    // Other types get an empty array so the result is cached and the server is not
                    // asked again.
                    _roleAssignments = new bosAssignmentSt[0];
                }
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }

        bosAssignmentSt[] satAssignments = _roleAssignments;
        RoleList roleList = new RoleList(satAssignments.length);

        for (int i = 0; i < satAssignments.length; i++)
        {
            // For a project group the assigned security context is listed; for the other types the
            // assigned role is listed. Empty and null names are skipped.
            if (_attribs.type == 6)
            {
                if (satAssignments[i].sc != null)
                {
                    String role = satAssignments[i].sc;

                    if (role.length() > 0)
                    {
                        roleList.add(new Role(role));
                    }
                }
            }
            else
            {
                if (satAssignments[i].role != null)
                {
                    String role = satAssignments[i].role;

                    if (role.length() > 0)
                    {
                        roleList.add(new Role(role));
                    }
                }
            }
        }
        return roleList;
    }

    /**
     * Get Role Assignments (roles, project groups and security contexts only).
     * 
     * @param context
     *            the context.
     * @param showHidden
     *            true if hidden assignments are returned.
     * @return the assignments.
     * @throws MatrixException
     *             if the operation fails.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public RoleList getRoleAssignments(Context context, boolean showHidden) throws MatrixException
    {
        // Perform check for KNLDeprecated APIs
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try
        {
            if (_attribs == null)
            {
                // Attributes follow the effective hidden flag, but the assignment fetch below
                // passes the raw argument.
                _attribs = getRole(context).open(context.getSession(), getName(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
                _showHidden = showHidden;
            }
            else
            {
                // Like getChildren, a reload records _showHidden, and it drops the cached
                // assignments so they are fetched again under the new flag.
                if (_showHidden != showHidden)
                {
                    _attribs = getRole(context).open(context.getSession(), getName(), (showHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
                    _showHidden = showHidden;
                    _assignments = null;
                    _roleAssignments = null;
                }
            }

            // Cached after the first call with this flag, until the flag changes or open or close
            // clears it.
            if (_roleAssignments == null)
            {
                // project group (6), role (1) or security context (7)
                if ((_attribs.type == 6) || (_attribs.type == 1) || (_attribs.type == 7))
                {
                    _roleAssignments = getRole(context).getPGSCAssignments(context.getSession(), getName(), showHidden);
                }
                else
                {
                    _roleAssignments = new bosAssignmentSt[0];
                }
            }
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }

        bosAssignmentSt[] satAssignments = _roleAssignments;
        RoleList roleList = new RoleList(satAssignments.length);

        for (int i = 0; i < satAssignments.length; i++)
        {
            // Same choice as the other overload: security contexts for project groups, roles
            // otherwise.
            if (_attribs.type == 6)
            {
                if (satAssignments[i].sc != null)
                {
                    String role = satAssignments[i].sc;

                    if (role.length() > 0)
                    {
                        roleList.add(new Role(role));
                    }
                }
            }
            else
            {
                if (satAssignments[i].role != null)
                {
                    String role = satAssignments[i].role;

                    if (role.length() > 0)
                    {
                        roleList.add(new Role(role));
                    }
                }
            }
        }
        return roleList;
    }

    /**
     * overrided method.
     * 
     * @return 'role'
     * @see matrix.db.ErrorObject#getClassName()
     */
    @Override
    protected String getClassName()
    {
        // Name used by ErrorObject for this class.
        return "role";
    }
}
