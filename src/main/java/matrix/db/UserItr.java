package matrix.db;

import matrix.util.ListItr;

/**
   UserItr is an iterator for a UserList
 */
public class UserItr extends ListItr {
    /** RCS Identifier */
    static final String RCSID="$Id: UserItr.java.rca 1.3.14.1 Mon Aug  6 22:47:28 2007 jdoe Experimental jdoe $";

    /** Constructor */ 
    public UserItr(UserList list) {
        super(list);
    }

    /** Get current object for the iterator */
    public User obj() {
        return ((User)value());
    }
}
