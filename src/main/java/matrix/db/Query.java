package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQueryClauseSt;
import com.calnera.jdl.bosQuerySetSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The <code>Query</code> class allows you to search for Business Objects using a very flexible set
 * of search criteria.
 *
 * @exclude
 */
public class Query extends ErrorObject
{

    /**
     * True only when built from a name, meaning the query refers to a saved query on the server.
     * The flag is set but not otherwise read here.
     */
    private boolean _persistentQuery;
    private boolean _queryTrigger = false;
    /**
     * Every pattern defaults to "*", so a query with no setters called matches all types, names,
     * revisions, owners and vaults.
     */
    private String _typePattern = "*";
    private String _namePattern = "*";
    private String _revisionPattern = "*";
    private String _ownerPattern = "*";
    private String _vaultPattern = "*";
    /**
     * Empty strings mean no where clause and no full-text search, so only the patterns filter by
     * default.
     */
    private String _whereExpression = "";
    private String _searchText = "";
    private String _searchFormat = "";
    private boolean _expandTypes = true;
    /**
     * 0 means no limit, as setObjectLimit documents. The limit is a short, so it cannot exceed
     * 32767.
     */
    private short _findLimit = 0;

    /**
     * Construct a query which is not associated with a persistent Saved
     * Query.
     */

    public Query()
    {
        super();
        _persistentQuery = false;
    }

    /**
     * Construct a query object which refers to a persistent Saved Query on the Matrix Server.
     *
     * @param queryName The name of a Query in the Server's repository.
     */

    public Query(String queryName)
    {
        // The name goes to ErrorObject and is later read back through getName() as the saved
        // query's name on the server.
        super(queryName);
        _persistentQuery = true;
    }

    /**
     * Set the type of Business Object to be searched for on the server
     *
     * @param businessType type name, may contain wild cards, ie. '*'
     */

    public void setBusinessObjectType(String businessType)
    {
        _typePattern = businessType;
    }

    /**
     * Determine if you want the type pattern to expand to its sub types
     * when you do a query.  Default is true (do expand).
     *
     * @param expandType true  = expand the type patter
     *                   false = do not expand
     */
    public void setExpandType(boolean expandType)
    {
        _expandTypes = expandType;
    }

    /**
     * Set the name of the object to be searched for on the server
     *
     * @param businessName name of object, may contain wild cards, ie. '*'
     */

    public void setBusinessObjectName(String businessName)
    {
        _namePattern = businessName;
    }

    /**
     * Set the revision of the object to be searched for on the server
     *
     * @param businessRevision revision of object, may contain wild cards, ie. '*'
     */

    public void setBusinessObjectRevision(String businessRevision)
    {
        _revisionPattern = businessRevision;
    }

    /**
     * Set the owner of the object to be searched for on the server
     *
     * @param ownerPattern owner of object, may contain wild cards, ie. '*'
     */

    public void setOwnerPattern(String ownerPattern)
    {
        _ownerPattern = ownerPattern;
    }

    /**
     * Set the Lattice which the object
     * to be searched for is located on.
     *
     * @param latticePattern Lattice name, may contain wild cards, ie. '*'
     * @see #setVaultPattern(String)
     */
    public void setLatticePattern(String latticePattern)
    {
        // Lattice and vault are the same setting: both setters write _vaultPattern, which is sent
        // as clause.latticePattern.
        setVaultPattern(latticePattern);
    }

    /**
     * Set the Vault which the object to be searched for is located on.
     *
     * @param vaultPattern Vault name, may contain wildcards, ie. '*'
     */
    public void setVaultPattern(String vaultPattern)
    {
        _vaultPattern = vaultPattern;
    }

    /**
     * Set the WHERE expression that must be satisfied for
     * the search to return the object being queried.
     *
     * @param whereExpression expression to be evaluated
     */

    public void setWhereExpression(String whereExpression)
    {
        _whereExpression = whereExpression;
    }

    /**
     * Set the maximum number of objects to returned from the search.
     *
     * @param objectLimit maximum number of objects to be returned, 0 = no limit
     */

    public void setObjectLimit(short objectLimit)
    {
        _findLimit = objectLimit;
    }

    /**
     * @exclude
     */
    public void setSearchText(String st)
    {
        _searchText = st;
    }

    /**
     * @exclude
     */
    public void setSearchFormat(String st)
    {
        _searchFormat = st;
    }

    /**
     * Set the trigger flag for this query
     */
    public void setQueryTrigger(boolean trigger)
    {
        _queryTrigger = trigger;
    }

    /**
     * Get the Type of Business Object being searched for
     */

    public String getBusinessObjectType()
    {
        return _typePattern;
    }

    /**
     * Get the name of the object that is searched for
     */

    public String getBusinessObjectName()
    {
        return _namePattern;
    }

    /**
     * Find the revision of the object that is searched for
     */

    public String getBusinessObjectRevision()
    {
        return _revisionPattern;
    }

    /**
     * Get the owner of the object that is searched for.
     *
     * @return owner user name
     */

    public String getOwnerPattern()
    {
        return _ownerPattern;
    }

    /**
     * Get the Lattice which the object is being searched for
     * located on
     *
     * @see #getVaultPattern()
     */
    public String getLatticePattern()
    {
        return getVaultPattern();
    }

    /**
     * Get the Vault which the object
     * being searched for is located on
     */

    public String getVaultPattern()
    {
        return _vaultPattern;
    }

    /**
     * Obtain the WHERE expression that must be satisfied for
     * the search to return the object being queried.
     */

    public String getWhereExpression()
    {
        return _whereExpression;
    }

    /**
     * Get the maximum number of objects to be returned from the search.
     */

    public short getObjectLimit()
    {
        return _findLimit;
    }

    /**
     * Get the expandTypes flag from the query
     */

    public boolean getExpandTypes()
    {
        return _expandTypes;
    }

    /**
     * @exclude
     */

    public String getSearchText()
    {
        return _searchText;
    }

    /**
     * @exclude
     */

    public String getSearchFormat()
    {
        return _searchFormat;
    }

    /**
     * Get the trigger setting for this query.
     *
     * @return false=No Triggers boolean flag
     */
    public boolean getQueryTrigger()
    {
        return _queryTrigger;
    }

    // static methods

    /*
     * Return a QueryList containing persistent Queries which exist in the Matrix Server Repository.
     *
     * @param context the user context.
     *
     */

    public static QueryList getQueries(Context context) throws MatrixException
    {
        try
        {
            bosQuery q = context.getInterface().allocQuery(context.getSession());
            bosStringSt[] list = q.list(context.getSession());
            QueryList ql = new QueryList(list.length);
            int i;
            // One Query is created per server name. The entries are not opened, so each keeps the
            // default "*" patterns until open is called on it.
            for (i = 0; i < list.length; i++)
            {
                ql.addElement(new Query(list[i].str));
            }
            return ql;
        }
        catch (Exception e)
        {
            // Any failure, including a server error, is rethrown as MatrixException carrying only
            // the text, so the original stack trace is lost.
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Perfom the Query on the Mastrix Server Repository.
     *
     * @param context the user context.
     */

    public BusinessObjectList evaluate(Context context) throws MatrixException
    {
        // A null Visuals is replaced with the empty visuals in the overload below.
        return evaluate(context, (Visuals) null);
    }

    /**
     * Perfom the Query on the Mastrix Server Repository.
     *
     * @param context the user context.
     * @param visuals replacement visuals for set.
     */

    public BusinessObjectList evaluate(Context context, Visuals visuals) throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            // queryTrigger is sent on evaluation, but update neither sends it and open does not
            // read it back, so it is never stored with a saved query.
            q.queryTrigger = _queryTrigger;
            bosActiveVisualsSt vis;

            if (visuals == null)
            {
                vis = Visuals.getEmptyVisuals();
            }
            else
            {
                vis = visuals.getActiveVisuals();
            }
            // Passing getName() evaluates under this object's name. For an unnamed Query this is
            // whatever name ErrorObject holds.
            bosBusinessObjectReturnSt bus = getQuery(context).evaluate(context.getSession(), getName(), vis, q);
            // Client tasks returned by the server are queued on the context before the results are
            // wrapped, so they are kept even if building the list fails.
            context.addClientTasks(new ClientTaskList(bus.tasks));
            return new BusinessObjectList(bus.objects);
        }
        catch (Exception e)
        {
            // On failure, pending client task updates are posted before the exception is thrown,
            // so tasks queued earlier are still delivered.
            context.postClientTasksUpdate();
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Fill in the fields of the <code>Query</code> object from the persistent query on the server
     *
     * @param context the user context.
     */

    public void open(Context context) throws MatrixException
    {
        try
        {
            // Overwrites every local criterion except _queryTrigger with the saved query's values,
            // discarding any unsaved setter calls.
            bosQuerySt q = getQuery(context).open(context.getSession(), getName());
            _typePattern = q.clause.typePattern;
            _namePattern = q.clause.namePattern;
            _revisionPattern = q.clause.revisionPattern;
            _vaultPattern = q.clause.latticePattern;
            _ownerPattern = q.clause.ownerPattern;
            _whereExpression = q.clause.where;
            _findLimit = q.limit;
            _expandTypes = q.expandTypes;
            _searchText = q.fullTextSearch;
            _searchFormat = q.fullTextFormat;
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Close the query, dropping the reference to the server query object.
     *
     * @param context the user context.
     */

    public void close(Context context) throws MatrixException
    {
        // Only the local reference is dropped. No server call is made, and the next server call
        // allocates a new query object through getQuery.
        setObject(null);
    }

    /**
     * Allocate the server query object for this query.
     *
     * @param context the user context.
     */

    public void create(Context context) throws MatrixException
    {
        try
        {
            // Replaces any server query object already held, without freeing the old one.
            setObject(context.getInterface().allocQuery(context.getSession()));
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Change the parameters of a persistent Query element on the Matrix Server
     *
     * @param context the user context.
     */

    public void update(Context context) throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            // Saves the current criteria under getName(). _queryTrigger is not part of the saved
            // definition.
            getQuery(context).update(context.getSession(), getName(), q);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Remove a persistent Query on the Matrix Server
     *
     * @param context        the user context.
     */

    public void remove(Context context) throws MatrixException
    {
        try
        {
            // Removes the saved query by name on the server. The local reference in getObject() is
            // kept.
            getQuery(context).Remove(context.getSession(), getName());
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    // Utilities

    private bosQuery getQuery(Context context) throws Exception
    {
        // Lazily allocates the server query object, so any method may be called without create()
        // first. The object is cached for later calls.
        bosQuery gq = (bosQuery) getObject();
        if (gq == null)
        {
            gq = context.getInterface().allocQuery(context.getSession());
            setObject(gq);
        }
        return gq;
    }

    /**
     * For example, a query named "Open" yields "query.Open".
     */
    public String getImageName()
    {
        return (new StringBuffer()).append("query.").append(getName()).toString();
    }

    public byte[] getIcon() throws MatrixException
    {
        return null;
    }

    /**
     * Same as evaluate, but put results into a set
     *
     * @param context   the user context.
     * @param namedSet  set name; not passed on, the server names the set
     */

    public Set evaluateIntoSet(Context context, String namedSet) throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            // description and icon are filled with empty values rather than left null before the
            // struct is sent.
            q.description = "";
            q.icon = new byte[0];

            bosQuerySetSt qs = getQuery(context).evaluateIntoSet(context.getSession(), "", q);
            context.addClientTasks(new ClientTaskList(qs.tasks));
            return new Set(qs.setName);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieve query results along with context-specific data, such as
     * the revision of an object as it passed a gate.  Within the select list,
     * arguments to traversal selects must be wrapped in quotes if they are not
     * alphanumeric, for example:
     * [from."Flow Control Code[Cancel]",projectmanagement,manufacturingresponsibility].current
     *
     * @param context   the user context.
     * @param selects   list of attributes and relationships to retrieve.  Relationship
     *                  information is returned from the connected object, where there
     *                  can be many.
     *
     */

    public BusinessObjectWithSelectList select(Context context, StringList selects) throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];

            // Unlike selectTmp, this passes getName(), so the evaluation is tied to this query's
            // name on the server.
            bosSelectObjectsDataSt res =
                getQuery(context).evaluateSelect(context.getSession(), getName(), q, WideString.stringToWide(selects));
            context.addClientTasks(new ClientTaskList(res.tasks));
            return new BusinessObjectWithSelectList(res.objects);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Retrieve query results along with context-specific data, such as
     * the revision of an object as it passed a gate.  Within the select list,
     * arguments to traversal selects must be wrapped in quotes if they are not
     * alphanumeric, for example:
     * [from."Flow Control Code[Cancel]",projectmanagement,manufacturingresponsibility].current
     * @param context the user context.
     *
     * @param selects list of attributes and relationships to retrieve.  Relationship
     *                information is returned from the connected object, where there
     *                can be many.
     *
     */

    public BusinessObjectWithSelectList selectTmp(Context context, StringList selects) throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];

            // An empty name is passed, so the select runs with only the local criteria and not
            // under a saved query name.
            bosSelectObjectsDataSt res = getQuery(context).evaluateSelect(context.getSession(),
            "", q, WideString.stringToWide(selects));
            context.addClientTasks(new ClientTaskList(res.tasks));
            return new BusinessObjectWithSelectList(res.objects);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Same as evaluate, but put results into
     * provided set name
     *
     * @param context   the user context.
     * @param namedSet  name of the set to receive results
     */

    public BusinessObjectList evaluateIntoNamedSet(
        Context context,
        String namedSet,
        boolean fullSetOpen,
        String sortOn,
        int sortDirection,
        int sortType,
        int option,
        Visuals visuals)
        throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];

            bosActiveVisualsSt vis;

            if (visuals == null)
            {
                vis = Visuals.getEmptyVisuals();
            }
            else
            {
                vis = visuals.getActiveVisuals();
            }
            bosBusinessObjectReturnSt or =
                getQuery(context).evaluateIntoNamedSet(
                    context.getSession(),
                    namedSet,
                    q,
                    fullSetOpen,
                    sortOn,
                    (short) sortType,
                    (short) sortDirection,
                    (short) option,
                    vis);
            context.addClientTasks(new ClientTaskList(or.tasks));
            return new BusinessObjectList(or.objects);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * The result list is discarded. This overload uses no sort, option 0 and empty visuals.
     */
    public void evaluateIntoNamedSet(Context context, String namedSet, boolean fullSetOpen) throws MatrixException
    {
        evaluateIntoNamedSet(context, namedSet, fullSetOpen, "", 0, 0, 0, (Visuals) null);
    }

    /**
     * The query struct is captured now; later setter calls do not affect the returned iterator.
     * The caller must close() it to free the server iterator.
     */
    public QueryIterator getIterator(Context context, StringList selects, short iterPoolSize) throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];
            return new QueryIterator(context, q, selects, iterPoolSize);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

    public QueryIterator getIterator(Context context, StringList selects, short iterPoolSize, StringList orderbys)
        throws MatrixException
    {
        try
        {
            bosQuerySt q = new bosQuerySt();
            q.clause = new bosQueryClauseSt();
            q.clause.typePattern = _typePattern;
            q.clause.namePattern = _namePattern;
            q.clause.revisionPattern = _revisionPattern;
            q.clause.latticePattern = _vaultPattern;
            q.clause.ownerPattern = _ownerPattern;
            q.clause.where = _whereExpression;
            q.limit = _findLimit;
            q.expandTypes = _expandTypes;
            q.fullTextSearch = _searchText;
            q.fullTextFormat = _searchFormat;
            q.queryTrigger = _queryTrigger;
            q.description = "";
            q.icon = new byte[0];
            // orderbys is converted and sent as the server's sort list, while the other overload
            // sends an empty one.
            return new QueryIterator(context, q, selects, iterPoolSize, orderbys);
        }
        catch (Exception e)
        {
            throw new MatrixException(e.toString());
        }
    }

}
