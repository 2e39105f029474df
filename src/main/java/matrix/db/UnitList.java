/*
 * Typed list of Unit objects; the package-private constructor wraps each server unit struct in a
 * Unit, in array order.
 */
package matrix.db;

import com.calnera.jdl.bosUnitSt;

import matrix.util.List;

public final class UnitList extends List < Unit > {

  public UnitList ( int initialSize, int increment ) {

  }


  public UnitList (int initialSize ) {

  }


  UnitList ( bosUnitSt[] data ) {

    for ( bosUnitSt sValue: data ) {
      add(new Unit( sValue ));
    }
  }


  public UnitList ( ) {

    super ( );
  }
}
