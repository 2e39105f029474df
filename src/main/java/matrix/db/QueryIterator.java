/*
 * Streams query results from the server in batches. Each constructor allocates a server iterator
 * with the given pool size, starts it with the query, the selects and an optional order-by list,
 * and buffers the first batch. next() hands out buffered rows and fetches the next batch right
 * after the last one is taken, so hasNext() only compares the position with the buffer size.
 * close() frees the server iterator and drops the context, and finalize calls it as a fallback.
 */
package matrix.db;

import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The iterator class for the <b>getIterator()</b> methods.
 */


public class QueryIterator implements AutoCloseable
{
    Context _context;
    bosQueryIterator _itr;
    BusinessObjectWithSelectList _buf;
    int _pos;


    QueryIterator(Context ctx, bosQuerySt query, StringList selects, short iterPoolSize) throws Exception
    {
        _context = ctx;
        _itr = ctx.getInterface().allocQueryIterator(_context.getSession(), iterPoolSize);
        // An empty order-by array means this constructor passes no sort keys.
        bosStringSt[] orderby = new bosStringSt[0];
        bosSelectObjectsDataSt o = _itr.start(query, WideString.stringToWide(selects), orderby);
        _buf = new BusinessObjectWithSelectList(o.objects);
        _pos = 0;
    }

    QueryIterator(Context ctx, bosQuerySt query, StringList selects, short iterPoolSize, StringList orderbys) throws Exception
    {
        _context = ctx;
        _itr = ctx.getInterface().allocQueryIterator(_context.getSession(), iterPoolSize);
        bosSelectObjectsDataSt o = _itr.start(query, WideString.stringToWide(selects), WideString.stringToWide(orderbys));
        _buf = new BusinessObjectWithSelectList(o.objects);
        _pos = 0;
    }

    public boolean hasNext()
    {
        return _pos < _buf.size();
    }

    public BusinessObjectWithSelect next() throws MatrixException
    {
        // Stays null when the buffer is already exhausted.
        BusinessObjectWithSelect val = null;
        if (_pos < _buf.size())
        {
            val = _buf.getElement(_pos++);
            // The prefetch happens here so hasNext() sees the new batch at once; iteration ends
            // when a fetch returns zero objects.
            if (_pos >= _buf.size())
            {
                try
                {
                    bosSelectObjectsDataSt o = _itr.next();
                    _buf = new BusinessObjectWithSelectList(o.objects);
                    _pos = 0;
                }
                catch (Exception e)
                {
                    throw new MatrixException(e.toString());
                }
            }
        }
        return val;
    }

    public void close()
    {
        if (_itr != null)
        {
            try
            {
                _context.getSession().freeQueryIterator(_itr);
            }
            catch (Exception e)
            {
            }
            // Nulling the handle makes later close() calls, including the one from finalize, do
            // nothing.
            _itr = null;
            _context = null;
        }
    }

    protected void finalize() throws java.lang.Throwable
    {
        close();
        super.finalize();
    }

}
