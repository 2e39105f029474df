package matrix.db;

import matrix.util.List;

/**
  List of Users: People, Group, Roles
 */
public class UserList extends List { /* Data: User m */

  /**
   * UserList constructor.
   *
   * @param initialCapacity initial capacity
   * @param capacityIncrement increment capacity
   */
    public UserList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

  /**
   * UserList constructor.
   *
   * @param initialCapacity initial capacity
   */
    public UserList(int initialCapacity) {
        super(initialCapacity);
    }

  /**
   * UserList constructor
   */
    public UserList() {
        super();
    }

  /**
   * Adds a User or Group in a UserList
   *
   * @param obj a User or Group
   */
    public void addElement(User obj) {
        // Accepts any User subclass, so people, groups and roles can be mixed in one list.
        super.addElement(obj);
    }
}
