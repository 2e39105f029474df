/*
 * Iterates a FrameFieldList, casting each current value to FrameField.
 */
package matrix.db;

import matrix.util.ListItr;

public class FrameFieldItr extends ListItr {

  public FrameFieldItr(FrameFieldList list) {
    super(list);
  }

  public FrameField obj() {
    return (FrameField)value();
  }
}
