package matrix.db;

import com.calnera.jdl.bosUnitSt;

import java.util.Vector;

/**
  List of Units
 */
public class UnitList extends Vector {

  /**
   * UnitList constructor.
   *
   * @param initialCapacity initial capacity
   * @param capacityIncrement increment capacity
   */
    public UnitList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

  /**
   * UnitList constructor.
   *
   * @param initialCapacity Initial capacity
   */
    public UnitList(int initialCapacity) {
        super(initialCapacity);
    }

  /**
   * UnitList constructor.
   *
   * @param Units array of bosUnitSt units
   */
    UnitList(bosUnitSt[] Units) {
        super(Units.length);
        for (int j=0; j<Units.length; j++) {
            addElement(new Unit(Units[j]));
        }
    }

  /**
   * UnitList constructor
   */
    public UnitList() {
        super();
    }

  /**
   * Adds a Unit in a List
   *
   * @param obj a Unit
   */
    public void addElement(Unit obj) {
        super.addElement(obj);
    }
}
