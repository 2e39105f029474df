package matrix.db;

import java.util.Vector;

/**
  List of Vaults
 */
public class VaultList extends Vector{ /* Data: Vault m */

  /**
   * VaultList constructor.
   *
   * @param initialCapacity initial capacity
   * @param capacityIncrement increment capacity
   */
  public VaultList(int initialCapacity, int capacityIncrement) {
    super(initialCapacity, capacityIncrement);
  }

  /**
   * VaultList constructor.
   *
   * @param initialCapacity initial capacity
   */
  public VaultList(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * VaultList constructor
   */
  public VaultList() {
    super();
  }

  /**
   * Adds a Vault in a VaultList.
   *
   * @param obj a Vault
   */
  public void addElement(Vault obj) {
    super.addElement(obj);
  }

  /**
   * Lookup for the object in VaultList that matches the criteria
   * of name i.e if the two objects have the same name.
   *
   * @param name name
   * @return Lookup for the object in VaultList
   */
  public Vault find(String name) {
    Vault vault = null;
    VaultItr itr = new VaultItr(this);
    while (itr.next()) {
      if (name.equals(itr.obj().getName())) {
    	  vault = itr.obj();
        break;
      }
    }
    return vault;
  }
}
