/*
 * Pages through the relationships of an expand query, each carrying its selected values. init
 * allocates a server iterator sized by the params' page size, runs the first fetch, and keeps the
 * root and the first page of relationships. loadNextPage fetches a further page only once the
 * buffer has been drained. The list flag is read once in init, so every later page uses the same
 * list setting as the first.
 */
package matrix.db;

import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosSelectExpandSt;

import matrix.util.MatrixException;

/**
 * An ExpansionIterator object is an iterator
 * for ExpandParams queries.
 */
public final class ExpansionIterator
    extends IteratorBase <
        RelationshipWithSelect,
        RelationshipWithSelectList,
        bosExpandIterator,
        ExpandParams
    >
{
    /**
     * Taken from the first fetch; later pages do not change it.
     */
    BusinessObjectWithSelect _root;
    boolean _list;


    ExpansionIterator(Context context, ExpandParams params)
        throws MatrixException
    {
        super(context, params);
    }


    @Override
    protected void init()
        throws Exception
    {
        _buf = new RelationshipWithSelectList();
        _itr = _ctx.getInterface().allocExpandIterator(
            _ctx.getSession(), _params.getPageSize());
        _list = _params.isList();

        // execute initial fetch (subsequent fetches are executed later)
        bosSelectExpandSt st =
            _itr.start(
                _params.getBosExpand(),
                _params.getBusSelect().toStringArray(),
                _params.getRelSelect().toStringArray(),
                _params.getFixedPoints().toStringArray(),
                _params.getFilters().toStringArray());

        // Each fetch may report client tasks, and they are passed to the context.
        _ctx.addClientTasks(new ClientTaskList(st.tasks));
        ExpansionWithSelect expansion =
            new ExpansionWithSelect(st, _params.isList());
        _root = expansion.getRootWithSelect();
        _buf = expansion.getRelationships();
        // Records whether the first page had no relationships at all.
        initiallyEmpty = _buf.isEmpty();
    }


    @Override
    void loadNextPage()
        throws MatrixException
    {
        try {
            // While relationships remain in the buffer, the call fetches nothing.
            if (_buf.isEmpty()) {
                bosSelectExpandSt st = _itr.next();
                _ctx.addClientTasks(new ClientTaskList(st.tasks));
                int numRels = st.relations.length;
                _buf.clear();
                for (int r = 0; r < numRels; r++) {
                    ((RelationshipWithSelectList)_buf).add(
                        new RelationshipWithSelect(st, r, _list));
                }
            }
        }
        catch (Exception ex) {
            // Server failures reach callers as a MatrixException.
            throw MatrixException.wrapIfNeeded(ex);
        }
    }


} /* ExpansionIterator Class */
