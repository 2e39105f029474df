package matrix.db;

import com.calnera.jdl.bosPathQueryItems;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosQueryClauseSt;

import java.util.List;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * A PathQuery object holds the search criteria for paths. The query can be performed once or
 * multiple times during its lifetime.
 */
public final class PathQuery {
    private String _typePattern;
    private String _vaultPattern;
    private String _whereExpression;
    private short _findLimit;
    private QueryKind _kind;
    private String[][] _items;

    /**
     * Wraps the numeric kind sent to the server as a short. equals is not overridden, so two
     * instances with the same val are still different objects.
     */
    public static final class QueryKind {
        int val;

        public QueryKind(int x) {
            val = x;
        }

        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("\nQueryKind: " + val + "\n");
            return buf.toString();
        }
    }

    /**
     * The numbers do not follow declaration order. Only val reaches the server, so each constant
     * must keep its number.
     */
    public static final QueryKind STARTS_WITH = new QueryKind(0);
    public static final QueryKind STARTS_WITH_ANY = new QueryKind(3);
    public static final QueryKind STARTS_WITH_SEQUENCE = new QueryKind(4);
    public static final QueryKind STARTS_WITH_BUS_TYPE = new QueryKind(9);
    public static final QueryKind STARTS_WITH_REL_TYPE = new QueryKind(10);

    public static final QueryKind CONTAINS = new QueryKind(1);
    public static final QueryKind CONTAINS_ANY = new QueryKind(7);
    public static final QueryKind CONTAINS_SEQUENCE = new QueryKind(8);

    public static final QueryKind ENDS_WITH = new QueryKind(2);
    public static final QueryKind ENDS_WITH_ANY = new QueryKind(5);
    public static final QueryKind ENDS_WITH_SEQUENCE = new QueryKind(6);
    public static final QueryKind ENDS_WITH_BUS_TYPE = new QueryKind(11);
    public static final QueryKind ENDS_WITH_REL_TYPE = new QueryKind(12);

    /**
     * The default kind. It carries the same value as CONTAINS, so the server sees no difference,
     * but it is a separate instance and is not == CONTAINS.
     */
    private static final QueryKind UNKNOWN = new QueryKind(1); /* CONTAINS */

    /**
     * Constructs a new path query with default criteria.
     */
    public PathQuery() {
        // Defaults are "*" for both patterns, an empty where clause, a limit of 0 and the CONTAINS
        // value.
        _typePattern = "*";
        _vaultPattern = "*";
        _whereExpression = "";
        _findLimit = 0;
        _kind = UNKNOWN; // CONTAINS
    }

    /**
     * Specifies the search criteria for type pattern.
     *
     * @param pattern a String specifying type pattern for the query.
     */
    public void setPathType(String pattern) {
        _typePattern = pattern;
    }

    /**
     * Specifies the search criteria for lattice pattern.
     *
     * @param pattern a string specifying the lattice pattern for the query.
     */
    public void setVaultPattern(String pattern) {
        _vaultPattern = pattern;
    }

    /**
     * Specifies the search criteria for where expression.
     *
     * @param where a string specifying a valid where expression for the query.
     */
    public void setWhereExpression(String where) {
        _whereExpression = where;
    }

    /**
     * Specifies the maximum number of objects to return in the query.
     *
     * @param limit max objects to return. The default is 0.
     */
    public void setObjectLimit(short limit) {
        _findLimit = limit;
    }

    /**
     * Returns the current search criteria for the relationship type.
     *
     * @return a String containing the relationship type pattern for the query.
     */
    public String getRelationshipType() {
        return _typePattern;
    }

    /**
     * Returns the current search criteria for the lattice pattern.
     *
     * @return a String containing the vault pattern for the query.
     */
    public String getVaultPattern() {
        return _vaultPattern;
    }

    /**
     * Returns the current search criteria for the where expression.
     *
     * @return a String containing the where expression for the query.
     */
    public String getWhereExpression() {
        return _whereExpression;
    }

    /**
     * Returns the current selection criteria for the maximum objects limit.
     *
     * @return a short integer specifying the object limit for the query.
     */
    public short getObjectLimit() {
        return _findLimit;
    }

    /**
     * Returns the icon of this query object; always null.
     *
     * @return null
     */
    public byte[] getIcon() throws MatrixException {
        return null;
    }

    /**
     * Does nothing.
     *
     * @param context the current eMatrix <code>Context</code> object.
     */
    public void close(Context context) throws MatrixException {
        // ignored
    }

    public void setCriterion(QueryKind kind, List<String> ids) {
        // Stores all ids as one item group and replaces any kind and items set before.
        _kind = kind;
        _items = new String[][] { ids.toArray(new String[0]) };
    }

    public void setCriteria(QueryKind kind, List<List<String>> argv) {
        // Builds one item group per inner list, in order. For example, [[a,b],[c]] gives two
        // groups, of 2 ids and 1 id. A null inner list throws.
        _kind = kind;
        _items = new String[argv.size()][];
        for (int i = 0; i < argv.size(); i++) {
            _items[i] = argv.get(i).toArray(new String[0]);
        }
    }

    /**
     * Initiates a query. Returns an iterator over query results.
     *
     * @param context the current eMatrix <code>Context</code> object.
     * @param selects list of select options for the returned paths
     * @param bufferSize the number of objects to buffer in a single trip from the server
     * @param relSelects list of relationship select options
     * @return a PathQueryIterator over query results
     * @exception MatrixException if the operation fails
     */
    public PathQueryIterator getIterator(
            Context context, StringList selects, short bufferSize, StringList relSelects)
            throws MatrixException {
        return getIterator(context, selects, bufferSize, relSelects, false);
    }

    /**
     * Initiates a query. Returns an iterator over query results. A transaction is started if none
     * is active; it is committed when the iterator is closed.
     *
     * @param context the current eMatrix <code>Context</code> object.
     * @param selects list of select options for the returned paths
     * @param bufferSize the number of objects to buffer in a single trip from the server
     * @param relSelects list of relationship select options
     * @param substituteIndxName substitute index name if the data is coming from the index
     * @return a PathQueryIterator over query results
     * @exception MatrixException if the operation fails
     */
    public PathQueryIterator getIterator(Context context, StringList selects, short bufferSize, StringList relSelects, boolean substituteIndxName)
            throws MatrixException {
        try {
            // The request is built from the current fields on each call, so the same query can run
            // again after its criteria change.
            bosPathQuerySt query = new bosPathQuerySt();
            query.clause = new bosQueryClauseSt();
            query.clause.typePattern = _typePattern;
            query.clause.latticePattern = _vaultPattern;
            query.clause.where = _whereExpression;
            query.limit = _findLimit;
            query.queryKind = (short) _kind.val;
            // Until setCriterion or setCriteria is called, an empty item array is sent.
            query.items = (_items == null) ? new bosPathQueryItems[0] : cv(_items);
            query.substituteIndxName = substituteIndxName;
            // started is handed to the iterator so that closing it commits only a transaction
            // opened here, never one the caller already had.
            boolean started = false;
            if (!context.isTransactionActive()) {
                started = true;
                context.start(false);
            }
            return new PathQueryIterator(started, context, query, selects, bufferSize, relSelects);
        } catch (Exception e) {
            // The stack trace is printed, and the failure is rethrown as a MatrixException.
            e.printStackTrace();
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Turns each row of ids into one bosPathQueryItems, keeping row order.
     */
    private static bosPathQueryItems[] cv(String[][] args) {
        bosPathQueryItems[] x = new bosPathQueryItems[args.length];
        for (int i = 0; i < args.length; i++)
            x[i] = new bosPathQueryItems(args[i]);
        return x;
    }

}
