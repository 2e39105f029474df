/*
 * Gives buffered access to the results of a path query, fetched in batches from a server-side
 * iterator. The constructor registers itself with the context, allocates the server iterator with
 * the requested buffer size, starts the query and fills the first batch. next hands out buffered
 * entries and fetches the next batch as soon as the last buffered entry is taken, so hasNext is
 * true only while the buffer has entries left. close frees the server iterator, unregisters, and
 * commits the transaction if PathQuery started one for this iterator.
 */
package matrix.db;

import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;

import java.util.Iterator;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The PathQueryIterator class provides a buffered iterator over the results of a path query,
 * valid until it is closed or its transaction ends. Each element provided by the iterator object
 * is a PathWithSelect.
 */
public final class PathQueryIterator implements Iterable<PathWithSelect>, AutoCloseable {
    Context _context;
    bosPathQueryIterator _itr;
    PathWithSelectList _buf;
    int _pos;
    /**
     * True only when PathQuery started the transaction; close then commits it, and leaves it open
     * otherwise.
     */
    private final boolean _startedTran;

    PathQueryIterator(boolean startedTran, Context context, bosPathQuerySt node, StringList selects, short bufferSize, StringList relSelects)
            throws Exception {
        _startedTran = startedTran;
        _context = context;
        // Registered first so that next can check with findIterator that the transaction is still
        // alive, and so that close can unregister even if starting the query fails.
        _context.registerIterator(this);
        _itr = _context.getInterface().allocPathQueryIterator(_context.getSession(), bufferSize);

        bosSelectObjectsDataSt x;
        try {
            x = _itr.start(node, selects.toStringArray(), (relSelects == null) ? new String[0] : relSelects.toStringArray());
        } catch (Exception ex) {
            // Frees the allocated server iterator and commits any transaction started for this
            // iterator before the start failure propagates.
            close();
            throw ex;
        }

        _buf = new PathWithSelectList();
        _buf.addAll(x.objects);
        _pos = 0;
    }

    public boolean hasNext() {
        return (_pos < _buf.size());
    }

    public PathWithSelect next() throws MatrixException {
        // The context no longer knows this iterator, for example after a commit or abort.
        if (!_context.findIterator(this))
            throw new MatrixException("PathQueryIterator invalid - transaction was committed/aborted");
        PathWithSelect result = null;
        // Returns null when the buffer is empty.
        if (_pos < _buf.size()) {
            result = _buf.get(_pos++);
            // fetch the next batch once the buffer is used up
            if (_pos >= _buf.size()) {
                try {
                    // Prefetches eagerly. With a buffer size of 2 and 3 results, the batches are
                    // [a,b], then [c], then empty; taking c loads the empty batch, and hasNext
                    // turns false.
                    bosSelectObjectsDataSt x = _itr.next();
                    _buf = new PathWithSelectList();
                    _buf.addAll(x.objects);
                    _pos = 0;
                } catch (Exception e) {
                    throw new MatrixException(e.toString());
                }
            }
        }
        return result;
    }

    @Override
    public void close() {
        // Nulling _itr below makes a repeated close, including the one from finalize, do nothing.
        if (_itr != null) {
            try {
                // Failures here are ignored so that the commit step below still runs.
                _context.getSession().freePathQueryIterator(_itr);
                _context.unregisterIterator(this);
            } catch (Exception e) {
            }
            try {
                if (_startedTran && _context.isTransactionActive())
                    _context.commit();
            } catch (MatrixException e) {
                e.printStackTrace();
            }
            _itr = null;
            _context = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
    }

    @Override
    public Iterator<PathWithSelect> iterator() {
        return new Iterator<PathWithSelect>() {
            @Override
            public boolean hasNext() {
                return PathQueryIterator.this.hasNext();
            }

            @Override
            public PathWithSelect next() {
                try {
                    return PathQueryIterator.this.next();
                } catch (MatrixException e) {
                    // Iterator.next cannot throw checked exceptions, so the MatrixException is
                    // wrapped unchecked.
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
