package matrix.db;

import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPersonAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;

/**
* Class Person written for database objects of type 'Person' on the
* Matrix server. It can perform operations on 'Persons' stored in the database.
*/
public class Person extends User {

    private bosPersonAttrbSt _attribs = null;
    private boolean _isBusinessAdmin = false;
    private boolean _isSystemAdmin = false;
    private boolean _isFullUser = false;
    private boolean _isReviewer = false;

    public Person() {}

    public Person(String name)
    {
        super(name);
    }

    /**
     * Leaves out hidden persons.
     */
    public static PersonList getPersons(Context context)
            throws matrix.util.MatrixException
        {
            return Person.getPersons(context, false);
        }


    /**
    * Gets a list of all the the existing Persons in the database
    *
    * @param context the current session data
    * @return string list containing all the Persons in the database
    * @exception MatrixException throws an exception if a failure occurs during the
    *      listing
    **/
    public static PersonList getPersons(Context context, boolean hidden)
            throws matrix.util.MatrixException
    {
    try {
        bosPerson person =
            context.getInterface().allocPerson(context.getSession());
        bosStringSt[] list = person.list(context.getSession(), hidden);
        PersonList personList = new PersonList(list.length);
        for (int i=0; i<list.length; i++) {
            personList.addElement(new Person(list[i].str));
        }
        return personList;
    } catch (Exception ex) {
        throw new matrix.util.MatrixException(ex.toString());
    }
    }

    /**
     * Gets all the Assignments for this `Person' object
     *
     * @param context the current session data
     * @return string list containing all the assignments for this person
     * @exception MatrixException throws an exception if a failure occurs during the
     *      listing
     **/
    public UserList getAssignments(Context context)
            throws matrix.util.MatrixException
    {
    // Requires open first; each assignment can add a Group, a Role or both, and null or empty
    // names are skipped.
    bosAssignmentSt[] list = _attribs.assignments;
    UserList assignments = new UserList(list.length);
    for (int i=0; i<list.length; i++) {
        if (list[i].group != null) {
            String name = list[i].group;
            if (name.length() > 0)
                assignments.addElement (new Group(name));
        }
        if (list[i].role != null) {
            String name = list[i].role;
            if (name.length() > 0)
               assignments.addElement (new Role(name));
        }
    }
    return assignments;
    }

    /**
     * Open this Person object on the Matrix Server for subsequent use
     * on the client. Fetches the latest attributes from the server and
     * stores them on the client in the _attribs structure for use in the
     * get() member functions
     *
     * @param context the current session data
     * @exception MatrixException throws an exception if a failure occurs
     *      during the open
     */
    public void open(Context context)
            throws matrix.util.MatrixException
    {
    try {
        // The admin and user-type flags are copied from the attributes here, so they stay false
        // until open and keep their values after close.
        _attribs = getPerson(context).open(context.getSession(), getName());
        _isBusinessAdmin = _attribs.isBusinessAdmin;
        _isSystemAdmin = _attribs.isSystemAdmin;
        _isFullUser = _attribs.isFullUser;
        _isReviewer = _attribs.isReviewer;
    } catch (Exception ex) {
        throw new matrix.util.MatrixException(ex.toString());
    }
    }

    /**
     * Closes this Person object on the Matrix Server and on the client
     *
     * @param context the current session data
     * @exception MatrixException throws an exception if a failure occurs
     *      during the close
     */
    public void close(Context context)
            throws matrix.util.MatrixException
    {
    setObject(null);
    // Only the attributes are cleared; the flags from the last open remain.
    _attribs = null;
    }

    private bosPerson getPerson(Context context)
        throws Exception
    {
        // The server person object is allocated once and cached until close.
        bosPerson obj = (bosPerson) getObject();
        if (obj == null) {
        obj = context.getInterface().allocPerson(context.getSession());
        setObject(obj);
        }
        return obj;
    }

    /**
     * For a person named "jsmith" the result is "person.jsmith"; the sort string is the same
     * value.
     */
    public String getImageName() {
        return new StringBuffer().append("person.").append(getName()).toString();
    }

    public String getSortString() {
        return getImageName();
    }

    /**
     * Determines whether the specified object is a Business Admin
     *
     * @return an indicator as to whether the specified Person is a Business Admin
     */
    public boolean isBusinessAdmin()
    {
    return _isBusinessAdmin;
    }

    /**
     * Determines whether the specified object is a System Admin
     *
     * @return an indicator as to whether the specified Person is a System Admin
     */
    public boolean isSystemAdmin()
    {
    return _isSystemAdmin;
    }

    /**
     * Determines whether the specified object is a Full User
     *
     * @return an indicator as to whether the specified Person is a Full User
     */
    public boolean isFullUser()
    {
    return _isFullUser;
    }

    /**
     * Determines whether the specified object is a Reviewer
     *
     * @return an indicator as to whether the specified Person is a Reviewer
     */
    public boolean isReviewer()
    {
    return _isReviewer;
    }

    public byte[] getIcon() {
    return _attribs.icon;
    }

    /**
     * Gets the access mask of the current context user
     *
     * @param context the current session data
     * @return the access mask for the current context user
     * @exception MatrixException throws an exception if a failure occurs during the
     *      retrieval
     **/
    public static Access getAccessMask(Context context)
        throws matrix.util.MatrixException
    {
    try {
        bosPerson person =
            context.getInterface().allocPerson(context.getSession());
        // The mask is for the context user, not this Person, so the method is static and needs no
        // open.
        Access acc = new Access(person.getAccessMask(context.getSession(), context.getUser()),
                context.getUser());
        return acc;
    } catch (Exception ex) {
        throw new matrix.util.MatrixException(ex.toString());
    }
    }

    /**
     * Determines whether the specified object is assigned to the
     * given Group/Role for this `Person' object
     *
     * @param context the current session data
     * @param groupRoleName the Group/Role to check against
     * @return an indicator as to whether the specified object is connected
     **/
    public boolean isAssigned(Context context, String groupRoleName)
            throws matrix.util.MatrixException
    {
    try {
        // Checked on the server by name, so no open is needed.
        return getPerson(context).isAssigned(context.getSession(), getName(), groupRoleName);
    } catch (Exception ex) {
        throw new matrix.util.MatrixException(ex.toString());
    }
    }
}
