/*
 * Typed iterator over a ClientTaskList that casts each value to ClientTask.
 */
package matrix.db;

import matrix.util.ListItr;

public class ClientTaskItr extends ListItr {
    public ClientTaskItr(ClientTaskList list) { super(list); }
    public ClientTask obj() { return (ClientTask)value(); }
}
