/*
 * Walks a ToolSetList, returning each current element cast to ToolSet through obj().
 */
package matrix.db;

import matrix.util.ListItr;

/**
  Iterator for ToolSetList
  @exclude
 */
public class ToolSetItr extends ListItr {
    public ToolSetItr(ToolSetList list) {
        super(list);
    }
    public ToolSet obj() {
        return ((ToolSet)value());
    }
}
