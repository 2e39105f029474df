/*
 * Wraps the admin object of type command, exposing its href, type, label and alt entries and the
 * user selection built from its loaded data.
 */
package matrix.db;

import java.util.Map;

import matrix.dbutil.SelectUser;
import matrix.util.MatrixException;

public class Command extends AdminObject {
    private SelectUser _users;

    private static String TYPE = "command";
    
    public Command(Context context, String name) throws MatrixException {
        super(context, TYPE, name);
        _users = new SelectUser(_data);
    }

    /**
     * Leaves _users unset, so getUsers returns null for instances built from a map.
     */
    public Command(Map<String, ?> data) {
        super(TYPE, data);
    }

    public String getHref() { return get("href"); }
    public String getType() { return get("type"); }
    public String getLabel() { return get("label"); }
    public String getAlt() { return get("alt"); }

    public SelectUser getUsers() {
        return _users;
    }
}
