package matrix.db;

import java.util.List;
import java.util.Map;

import matrix.dbutil.Selectables;
import matrix.util.MatrixException;

/**
 * Class Tenant is a class that represents Tenant.
 */
public final class Tenant extends AdminObject {

    /**
     * The selectable data of this Tenant's organizations.
     */
    private Selectables _orgs;

    /**
     * The object type for objects of this class.
     */
    static final String TYPE = "tenant";

    /**
     * a convenience constructor for creating a tenant object.
     */
    public Tenant(Context context, String tenantName) throws MatrixException {
        super(context, TYPE, tenantName);
    }

    /**
     * Constructor.
     */
    public Tenant(Map<String,?> db) throws MatrixException {
        super(TYPE, db);
    }

    /**
     * post Constructor initialization.
     */
    @Override
    protected void init() throws MatrixException {
        // This is called as post-constructor initialization and builds the organization
        // selectables from the "org" entries of the loaded data. _orgs stays null until it has
        // run.
        _orgs = new Selectables(_data, "org");
    }

    /**
     * return a iterator over the organization information.
     *
     * @return a Selectables iterator
     */
    public Selectables getOrgs() {
        return _orgs;
    }

    /**
     * Check if tenant is active.
     * 
     * @return a boolean indicating whether or not tenant is active.
     */
    public boolean isActive() {
        // Only the exact string "TRUE" counts as active. Any other value, including a missing one,
        // gives false.
        return "TRUE".equals(get("active"));
    }

    /**
     * Get the id for the tenant.
     * 
     * @return a String representing the tenant id
     */
    public String getId() {
        return get("id");
    }

    /**
     * Get the name of the administrator for the tenant.
     * 
     * @return a String representing the administrator's name for the tenant
     */
    public String getAdminUser() {
        return get("admin.name");
    }

    /**
     * get all tenants in the database.
     */
    public static List<Tenant> getTenants(Context context) throws Exception {
        return getAll(context, TYPE, Tenant.class);
    }

}
