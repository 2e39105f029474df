package matrix.db;

import matrix.util.MatrixException;

public class AuditLogParams extends QueryParamsBase<AuditLogParams>
{
    public static AuditLogParams getParams()
    {
        return new AuditLogParams();
    }

    boolean _idsOnly = false;
    boolean _everyTenant = false;

    public AuditLogIterator exec(Context ctx) throws MatrixException
    {
        // Overrides any page size set before, so each page fetches 10 transactions.
        setPageSize(10);
        return new AuditLogIterator(ctx, this);
    }

    /**
     * Instruct search to return IDs only.
     * 
     * @return these parameters
     */
    public AuditLogParams idsOnly()
    {
        // Skips the payload dump; items then carry an empty payload.
        _idsOnly = true;
        return _self;
    }

    /**
     * Instruct search to include all tenants.
     * 
     * @return these parameters
     */
    public AuditLogParams everyTenant()
    {
        // Adds the everytenant keyword to the listing command.
        _everyTenant = true;
        return _self;
    }
}
