package matrix.db;

import java.io.Serializable;

/**
 *  SelectConstants contains values that are used within Matrix applications
 *  to facilitate performing select operations.
 *
 */
public class SelectConstants implements Serializable {

 /**
  * A one-character separator between select items. The shorts below tag each select value's type,
  * with 0 meaning undefined.
  */
 static public final String cSelectDelimiter = "\07";
 static public final short cSelUndefined = 0;
 static public final short cSelString = 1;
 static public final short cSelInteger = 2;
 static public final short cSelReal = 3;
 static public final short cSelTimestamp = 4;
 static public final short cSelBoolean = 5;
}
