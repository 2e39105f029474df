package matrix.db;

import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQuerySetSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

@SuppressWarnings({"removal","deprecation"}) // forRemoval
public class Query extends ErrorObject<Query>
{
    // Every Query starts with its own fresh parameter set; open replaces it with what is stored
    // under the query name.
    private QueryParams  _params = QueryParams.getParams();

    // Lock and flags shared by all queries: the environment setting is read once per JVM, using
    // the first context that needs it.
    private static Object synchro = new Object();
    private static boolean s_init = false;
    private static boolean s_skip_warning = false;

    public Query()
    {
        super();
    }

    public Query(String name)
    {
        super(name);
    }
    
    // Double-checked initialisation. The flags are not volatile, so another thread may see s_init
    // set before s_skip_warning, and that query may still log the warning once.
    private static void init(Context ctx)
    {
        if(!s_init)
        {
            synchronized(synchro)
            {
                if(!s_init)
                {
                    // The flag is set before the environment is read, so if the read throws, it is
                    // never retried.
                    s_init = true;
                    String strEnv = Environment.getEnv(ctx,"MX_SKIP_QUERY_JAVA_WARNINGS");
                    // Warnings are skipped only for the value TRUE, in any case.
                    if(!strEnv.isEmpty() && strEnv.equalsIgnoreCase("TRUE"))
                    {
                        s_skip_warning = true;
                    }
                }
            }
        }
    }

    /**
     * Set the Type pattern
     * @param type String
     */
    public void setBusinessObjectType(String type)
    {
        _params.setTypePattern(type);
    }

    /**
     * Set the Type expand
     * @param expandType boolean
     */
    public void setExpandType(boolean expandType)
    {
        _params.setExpandTypes(expandType);
    }

    /**
     * Set the Business Object Name pattern
     * @param name String
     */
    public void setBusinessObjectName(String name)
    {
        _params.setNamePattern(name);
    }

    /**
     * Set the revision pattern
     * @param revision String
     */
    public void setBusinessObjectRevision(String revision)
    {
        _params.setRevisionPattern(revision);
    }

    /**
     * Set the owner pattern
     * @param owner String
     */
    public void setOwnerPattern(String owner)
    {
        _params.setOwnerPattern(owner);
    }

    /**
     * Set the lattice pattern
     * @param lattice String
     */
    @Deprecated
    public void setLatticePattern(String lattice)
    {
        setVaultPattern(lattice);
    }

    /**
     * Set the vault pattern
     * @param vault String
     */
    public void setVaultPattern(String vault)
    {
        _params.setVaultPattern(vault);
    }

    /**
     * Set the where Expression
     * @param whereExpression
     */
    public void setWhereExpression(String whereExpression)
    {
        _params.setWhereExpression(whereExpression);
    }

    // Varargs form; it stores the same parameters as the StringList overload.
    public void setWhereParams(String... whereParams)
    {
        _params.setWhereParams(whereParams);
    }

    /**
     * Set the where mask
     * @param whereMask String
     * @deprecated replaced by setWhereParams
     */
    @Deprecated
    public void setWhereMask(String whereMask)
    {
        _params.setWhereMask(whereMask);
    }

    public void setWhereParams(StringList whereParams)
    {
        _params.setWhereParams(whereParams);
    }

    /**
     * Set the limit Object
     * @param limit short
     */
    public void setObjectLimit(short limit)
    {
        // The limit is a short, so values above 32767 cannot be passed.
        _params.setFindLimit(limit);
    }

    public void setCaseSensitiveOverride(boolean caseSensitiveOverride)
    {
        _params.setCaseSensitiveOverride(caseSensitiveOverride);
    }

    public void setSearchText(String text)
    {
        _params.setSearchText(text);
    }

    public void setSearchFormat(String format)
    {
        _params.setSearchFormat(format);
    }

    public void setQueryTrigger(boolean grantNoneAccess)
    {
        _params.setQueryTrigger(grantNoneAccess);
    }

    public void setIncludeAdaplet(boolean inclAdaplet)
    {
        _params.setIncludeAdaplet(inclAdaplet);
    }

    /**
     * Get the business object type
     * @return String
     */
    public String getBusinessObjectType()
    {
        return _params.getTypePattern();
    }

    /**
     * Get the name
     * @return String
     */
    public String getBusinessObjectName()
    {
        return _params.getNamePattern();
    }

    /**
     * Get the revision
     * @return String
     */
    public String getBusinessObjectRevision()
    {
        return _params.getRevisionPattern();
    }

    /**
     * Get the owner
     * @return String
     */
    public String getOwnerPattern()
    {
        return _params.getOwnerPattern();
    }

    /**
     * Get the lattice pattern
     * @return String
     */
    @Deprecated
    public String getLatticePattern()
    {
        return getVaultPattern();
    }

    /**
     * Get the vault pattern
     * @return String
     */
    public String getVaultPattern()
    {
        return _params.getVaultPattern();
    }

    /**
     * Get the where expression
     * @return String
     */
    public String getWhereExpression()
    {
        return _params.getWhereExpression();
    }

    public StringList getWhereParams()
    {
        return _params.getWhereParams();
    }

    /**
     * Get the limit
     * @return short
     */
    public short getObjectLimit()
    {
        return _params.getFindLimit();
    }

    public boolean getExpandTypes()
    {
        return _params.isExpandTypes();
    }

    public String getSearchText()
    {
        return _params.getSearchText();
    }

    public String getSearchFormat()
    {
        return _params.getSearchFormat();
    }

    public boolean getQueryTrigger()
    {
        return _params.isQueryTrigger();
    }

    public boolean isIncludeAdaplet()
    {
        return _params.isIncludeAdaplet();
    }

    /**
     * Sets the scope of the persons who performed the search.
     *
     * @param queryScope the query scope
     */
    public void setQueryScope(QueryParamsBase.QueryScope queryScope)
    {
        _params.setQueryScope(queryScope);
    }

    public QueryParamsBase.QueryScope getQueryScope()
    {
        return _params.getQueryScope();
    }

    @Deprecated(since = "R427",forRemoval = true)
    public static QueryList getQueries(Context context) throws MatrixException
    {
        try {
            // A new backend handle is allocated for the listing and is never attached to any
            // object or freed.
            bosQuery queries = context.getInterface().allocQuery(context.getSession());
            String[] strOut = queries.list(context.getSession());
            QueryList queryResult = new QueryList(strOut.length);

            for (int i = 0; i < strOut.length; i++) {
                queryResult.add(new Query(strOut[i]));
            }
            return queryResult;
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Evaluates the Query and returns the resulting Business Object ids
     * @param context the user's operating context
     * @return BusinessObjectList
     * @exception MatrixException if the operation fails
     * @deprecated use the iterator instead.
     */
    @Deprecated(forRemoval = true)
    public BusinessObjectList evaluate(Context context) throws MatrixException
    {
        return evaluate(context, (Visuals)null);
    }

    /**
     * Evaluates the Query and returns the resulting Business Object ids
     * @param context the user's operating context
     * @param visuals the object's visuals definitions
     * @return BusinessObjectList
     * @exception MatrixException if the operation fails
     * @deprecated use the iterator instead.
     */
    @Deprecated(forRemoval = true)
    public BusinessObjectList evaluate(Context context, Visuals visuals) throws MatrixException
    {
        try {
            // Ensures the skip-warning flag has been read before it is checked.
            Query.init(context);
            if(!s_skip_warning)
            {
                // Logs with a stack trace on each call so that callers of this list-returning path
                // can be found.
                context.mxtraceLogWithStack(Context.ErrorLevel.WARNING,"Bad query - use iterator");
            }
            
            bosQuerySt queryData = _params.getBosQuery();
            bosActiveVisualsSt emptyVisuals;
            // A null visuals argument is replaced by the empty visuals, because the backend call
            // always needs a value.
            if (visuals == null) {
                emptyVisuals = Visuals.getEmptyVisuals();
            }
            else {
                emptyVisuals = visuals.getActiveVisuals();
            }
            // The stored query name is passed along, so an unnamed query evaluates only from the
            // in-memory parameters.
            bosBusinessObjectReturnSt ret = getQuery(context).evaluate(context.getSession(), getName(), emptyVisuals, queryData);

            context.addClientTasks(new ClientTaskList(ret.tasks));
            return new BusinessObjectList(ret.objects);
        }
        catch (Exception ex) {
            context.postClientTasksUpdate();
            throw new MatrixException(ex);
        }
    }

    @Override
    @Deprecated(since = "R427",forRemoval = true)
    public void open(Context context) throws MatrixException
    {
        try {
            bosQuerySt params = getQuery(context).open(context.getSession(), getName());
            // Replaces all locally set patterns with the values stored under this name.
            _params = QueryParams.getParams(params);
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    @Deprecated(since = "R427",forRemoval = true)
    public void create(Context context) throws MatrixException
    {
        try {
            setObject(context.getInterface().allocQuery(context.getSession()));
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    @Deprecated(since = "R427",forRemoval = true)
    public void update(Context context) throws MatrixException
    {
        try {
            // Saves the current in-memory parameters under this query's name.
            getQuery(context).update(context.getSession(), getName(), _params.getBosQuery());
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    @Deprecated(since = "R427",forRemoval = true)
    public void remove(Context context) throws MatrixException
    {
        try {
            getQuery(context).Remove(context.getSession(), getName());
        }
        catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    // Allocates the backend handle lazily on first use and keeps it for later calls.
    private bosQuery getQuery(Context context) throws Exception
    {
        bosQuery query = (bosQuery)getObject();
        if (query == null) {
            query = context.getInterface().allocQuery(context.getSession());
            setObject(query);
        }
        return query;
    }

    /**
     * Evaluates the Query and puts the result into a Set
     *
     * @param context the user's operating context
     * @param setName not used
     * @return a Set object created from the returned set name
     * @exception MatrixException if the operation fails
     */
    public Set evaluateIntoSet(Context context, String setName)
            throws MatrixException
    {
        try {
            Query.init(context);
            bosQuerySetSt retSet = getQuery(context).evaluateIntoSet(
                    context.getSession(), "", _params.getBosQuery());
            context.addClientTasks(new ClientTaskList(retSet.tasks));
            // The returned set is named by the backend, not by the caller.
            return new Set(retSet.setName);

        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Evaluates the Query and returns the Business Object ids with the values of the given
     * attributes
     *
     * @param context the user's operating context
     * @param attributes the attributes for which to get values
     * @return BusinessObjectWithSelectList
     * @exception MatrixException if the operation fails
     * @deprecated use the iterator instead.
     */
    @Deprecated(forRemoval = true)
    public BusinessObjectWithSelectList select(Context context, StringList attributes)
            throws MatrixException
    {
        try {
            Query.init(context);
            if(!s_skip_warning)
            {
                context.mxtraceLogWithStack(Context.ErrorLevel.WARNING,"Bad query - use iterator");
            }
            bosSelectObjectsDataSt queryData = getQuery(context).evaluateSelect(
                    context.getSession(), getName(), _params.getBosQuery(),
                    attributes.toStringArray());
            context.addClientTasks(new ClientTaskList(queryData.tasks));
            return new BusinessObjectWithSelectList(queryData.objects);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Evaluates the Query and returns the Business Object ids with the values of the given
     * attributes using a temporary store to evaluate the query.
     *
     * @param context the user's operating context
     * @param attributes the attributes for which to get values
     * @return BusinessObjectWithSelectList
     * @exception MatrixException if the operation fails
     * @deprecated use the iterator instead.
     */
    @Deprecated(forRemoval = true)
    public BusinessObjectWithSelectList selectTmp(Context context, StringList attributes)
        throws MatrixException
    {
        try {
            Query.init(context);
            if(!s_skip_warning)
            {
                context.mxtraceLogWithStack(Context.ErrorLevel.WARNING,"Bad query - use iterator");
            }
            bosSelectObjectsDataSt queryData = getQuery(context).evaluateSelect(
                    context.getSession(), "", _params.getBosQuery(),attributes.toStringArray());
            context.addClientTasks(new ClientTaskList(queryData.tasks));
            return new BusinessObjectWithSelectList(queryData.objects);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }


    /**
     * Evaluate the query and creates an MQL in memory set(bad For Java)
     *
     * @param context the user's operating context
     * @param setName the name of the set to be created
     * @param nameFlag flag, if <code>true</code>, indicates that the returned information is set to <code>setName</code>
     * @param prefix prefix to keep in front of the search results
     * @param limit optional parameter that indicates the maximum number of results to be returned; if not specified or
     * zero is given then all objects are returned. If <code>limit</code> is not specified or given as 0, then all
     * objects are returned
     * @param offset optional parameter that indicates the starting point from where the results are to be returned;
     * if not specified or given as zero then the returned results begin from first object.
     * @param expandLevel optional parameter that indicates the number of levels the search results are to be expanded;
     * if not specified or given as zero then no expansion is done
     * @param visuals optional parameter that indicate the object's visuals definitions
     * @return BusinessObjectList
     * @exception MatrixException if the operation fails
     */
    public BusinessObjectList evaluateIntoNamedSet(Context context,
                                                   String setName,
                                                   boolean nameFlag,
                                                   String prefix,
                                                   int limit,
                                                   int offset,
                                                   int expandLevel,
                                                   Visuals visuals)
        throws MatrixException
    {
        try {
            Query.init(context);
            bosActiveVisualsSt visualsSt = null;
            // Null visuals mean the empty visuals.
            visualsSt = (visuals == null) ?
                Visuals.getEmptyVisuals()
                :
                visuals.getActiveVisuals();

            // offset, limit and expandLevel are narrowed to short, so values above 32767 wrap; for
            // example 40000 becomes -25536.
            bosBusinessObjectReturnSt result = getQuery(context).evaluateIntoNamedSet(context.getSession(),
                    setName,
                    _params.getBosQuery(),
                    nameFlag,
                    prefix,
                    (short)offset,
                    (short)limit,
                    (short)expandLevel,
                    visualsSt);
            context.addClientTasks(new ClientTaskList(result.tasks));
            return new BusinessObjectList(result.objects);
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    // Uses defaults: no prefix, 0 for no limit, 0 for starting at the first object, 0 for no
    // expansion, and empty visuals. The result list is discarded.
    public void evaluateIntoNamedSet(Context context, String setName, boolean nameFlag)
        throws MatrixException
    {
        evaluateIntoNamedSet(context, setName, nameFlag, "", 0, 0, 0, (Visuals)null);
    }

    public QueryIterator getIterator(Context context, StringList selects, short limit)
            throws MatrixException
    {
        // These setters change this query's own parameters, so the selects and page size stay set
        // for later calls.
        _params.setSelectStatements(selects).setPageSize(limit);
        return _params.exec(context);
    }

    public QueryIterator getIterator(Context context, StringList selects, short limit,
                                     StringList orderBys) throws MatrixException
    {
        // Also sets the sort order; the order-by list stays set after this call.
        _params.setSelectStatements(selects).setPageSize(limit).setOrderbys(orderBys);
        return _params.exec(context);
    }

    public QueryIterator getIterator(Context context, StringList selects, short limit,
                                     StringList orderBys, boolean useIndex)
            throws MatrixException
    {
        // useIndex is passed to setSubstitute.
        _params.setSelectStatements(selects).setPageSize(limit).setOrderbys(orderBys).setSubstitute(useIndex);
        return _params.exec(context);
    }

    // Runs the given parameters directly, without a Query instance.
    public static QueryIterator exec(Context ctx, QueryParams params)  throws MatrixException
    {
        return params.exec(ctx);
    }

    @Override
    protected String getClassName()
    {
        return "query";
    }
}
