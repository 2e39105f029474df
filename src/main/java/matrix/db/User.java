package matrix.db;

import matrix.util.Sortable;

/**
   Represents a Matrix user. User is the base class
   for a matrix.db.Person, matrix.db.Group and matrix.db.Role

   Group and Role can be specified as Owner of a Project for example
   or used as the Visible Group or Visible Role of a project.

   Use UserList if you manipulate a list of both Group or Users.
*/

public abstract class User extends ErrorObject
    implements Sortable {
    /**
     * Type codes kept for use elsewhere in the package.
     */
    static final int TYPE_PERSON = 0;
    static final int TYPE_ROLE = 1;
    static final int TYPE_GROUP = 2;

    protected User() {
	    super();
    }

    protected User(String name) {
	    super(name);
    }

    /**
     * Returns the key that Sortable uses to order users.
     */
    public abstract String getSortString();
}
