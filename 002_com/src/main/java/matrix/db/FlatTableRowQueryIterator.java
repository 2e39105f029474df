package matrix.db;

import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsSt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 *
 * This class handles a query for flatTable rows according to the values set in
 * the parameters class. In addition to the parameters in the
 * {@link FlatTableRowQueryParams} class a list of MasterRow UUIDs or a list of
 * Row UUIDs can be specified instead of a where clause or orderby. The two
 * lists cannot both be set.
 * <p>
 * You can select the scope of the flattable rows by setting a different
 * TableScope value. This is done via the setTableScope method.
 * <p>
 * This iterator is built on-top of the query iterator pattern. Meaning if a
 * query will return more rows than the page size then the first page of rows
 * will be returned. After you have iterated over all the rows it will query
 * the server for the next set of rows. This behaviour is hidden from the user.
 * <p>
 *
 * @see FlatTableRowQueryParams
 * @see FlatTableRow
 **/

public final class FlatTableRowQueryIterator
    extends IteratorBase<
        FlatTableRowWithSelect,
        List<FlatTableRowWithSelect>,
        bosFlatTableQueryIterator,
        FlatTableRowQueryParams
        > {
    
    /**
     * True when the id list holds MasterRow UUIDs, false when it holds Row UUIDs; it is passed to
     * the server so it can tell which kind of id each page contains.
     */
    private boolean _masterrows = false;

    // not public
    FlatTableRowQueryIterator(
                          Context ctx,
                          FlatTableRowQueryParams params)
        throws MatrixException
    {
        super(ctx, params);
    }


    /**
     * Picks one of two modes. With no id lists, a server-side flattable query iterator is started
     * and the first page is buffered here. With an id list, nothing is fetched until loadNextPage
     * pages through the ids.
     */
    @Override
    protected void init()
        throws Exception
    {
        // Must run before either list is read, so that at most one id list is set and the id mode
        // never meets a where clause or orderby.
        validateParams();
        // Master-row ids take precedence. validateParams has already rejected the case where both
        // lists are set, so the else branch only ever sees row ids or an empty list.
        if (_params.getMrowuuids().size() > 0) {
            _idList = new LinkedList<>(_params.getMrowuuids());
            _masterrows = true;
        } else {
            _idList = new LinkedList<>(_params.getRowuuids());
            _masterrows = false;
        }
        bosSelectObjectsDataSt st = null;
        _buf = new ArrayList<>();
        // An empty id list means query mode. _itr stays null in id mode, and loadNextPage relies
        // on that to choose its fetch path.
        if (_idList.isEmpty()) {
            _itr = _ctx.getInterface().allocFlatTableQueryIterator(_ctx
                    .getSession(), _params.getPageSize());
            // In this branch both id lists are empty, so the two UUID arrays passed here carry no
            // constraints.
            st = _itr.start(_params.getBosFlatTableQueryParams(),
                                _params.getRowuuids().toStringArray(),
                                _params.getMrowuuids().toStringArray(),
                                _params.getSelectStatements().toStringArray(),
                                _params.getOrderbys().toStringArray());
            // Server-side client tasks from each call are queued on the context before the rows
            // are used.
            _ctx.addClientTasks(new ClientTaskList(st.tasks));
            addAll(st);
            // These two values are set only in query mode. In id mode they keep whatever the base
            // class gave them.
            initiallyEmpty = _buf.isEmpty();
            _initialLoadSize = _buf.size();
        }
    }

    
    /**
     * Wraps every returned row with the shared select-field names. Rows are appended, so existing
     * buffer contents stay in order ahead of them.
     */
    private void addAll(bosSelectObjectsDataSt st)
        throws MatrixException
    {
        bosSelectObjectsSt objects = st.objects;
        for (bosSelectArraySt e: objects.list) {
            _buf.add(new FlatTableRowWithSelect(objects.strings, e));
        }
    }


    /**
     * Enforces two rules: no id list together with a where clause or orderby, and never both id
     * lists at once. An empty where string and an empty orderby list count as unset.
     */
    private void validateParams()
            throws MatrixException {
        if ((_params.getMrowuuids().size() > 0 || _params.getRowuuids()
                .size() > 0) && (_params.getWhereExpression().length() > 0 || _params.getOrderbys().size() > 0)) {
            throw new MatrixException(
                    "mrowuuidlist and rowuuidlist parameters cannot be used with where clause or orderby");
        } else {
            if (_params.getMrowuuids().size() > 0 && _params.getRowuuids()
                    .size() > 0) {
                throw new MatrixException(
                        "mrowuuidlist and rowuuidlist parameters cannot both be set");
            }
        }
    }


    @Override
    public FlatTableRowWithSelect next()
            throws MatrixException {
        // loadNextPage fetches only when the buffer is empty. If the id list is exhausted the
        // buffer stays empty and remove(0) throws IndexOutOfBoundsException, so callers must check
        // for more rows first.
        loadNextPage();
        return _buf.remove(0);
    }


    @Override protected void loadNextPage()
        throws MatrixException
    {
        try {
            // Only one page is fetched per call, and only after every buffered row has been
            // consumed.
            if (_buf.isEmpty()) {
                bosSelectObjectsDataSt st = null;
                if (_itr != null) {
                    st = _itr.next();
                } else {
                    StringList list = nextIdPage();
                    // An empty id page means all ids have been consumed; returning leaves the
                    // buffer empty.
                    if(list.isEmpty()){
                        return;
                    }
                    FlatTableRowQueryParams params = _params;
                    st = _ctx.getInterface()
                            .getSelectFlatTableRowData(_ctx
                                                               .getSession(), params.getFlatTableName(), params.getTableScope()
                                                               .getValue(),
                                                       _masterrows, list.toStringArray(),
                                                       _params.getSelectStatements()
                                                               .toStringArray(),
                                                       _params.getBosQuery()
                                                               .substituteIndxName);

                }
                _ctx.addClientTasks(new ClientTaskList(st.tasks));
                addAll(st);
                // Records the size of the page just loaded, not a running total.
                _initialLoadSize = _buf.size();
            }
        } catch (Exception e) {
            // Every failure reaches the caller as a MatrixException, including ones raised by the
            // server interface.
            throw MatrixException.wrapIfNeeded(e);
        }
    }
}
