package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosErrorObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * Base functionality for query iteration. Used internally. Use QueryIterator to
 * get each item in the queries.
 *
 */
public abstract class IteratorBase<RET_TYPE extends ObjectWithSelect,RET_TYPE_LIST extends List<RET_TYPE>, I extends bosErrorObject, P extends QueryParamsBase<?>> implements Iterable<RET_TYPE>, AutoCloseable
{
    protected I _itr = null;
    private boolean _startedTran = false;
    Context _ctx;
    protected P _params;
    protected LinkedList<String> _idList=null;
    BlockingQueue<String> _queue;
    CompletableFuture<Void> _workerThread;
    protected RET_TYPE_LIST _buf;
    protected boolean initiallyEmpty;
    protected int _initialLoadSize=-1;
    private RuntimeException _threadException=null;
    protected boolean _idListIsSet = false;
    protected java.util.Iterator<RET_TYPE> _iter = null;

    IteratorBase()
    {
    }

    IteratorBase(Context ctx, QueryParamsBase<?> clientParams) throws MatrixException
    {
        this(ctx,clientParams,false);
    }

    IteratorBase(Context ctx, QueryParamsBase<?> clientParams,boolean clientIdInit) throws MatrixException
    {
        _params = (P)clientParams;
        _ctx = ctx;
        _ctx.registerIterator(this);

        // An id list excludes any type or name pattern other than "*" and any where expression.
        if (_params._idListIsSet &&
            (!_params.getTypePattern().equals("*")
           ||!_params.getNamePattern().equals("*")
           ||!clientParams.getWhereExpression().isEmpty()))
        {
            throw new RuntimeException("Can't set ID and other query parameters at the same time");
        }

        // A transaction is started only when none is active and no query handler is set; close()
        // commits only a transaction started here.
        if (!_ctx.isTransactionActive() && _params.getQueryHandler()==null)
        {
            _ctx.start(_params.getTransactionParams());
            _startedTran = true;
        }

        // The ids are copied, so nextIdPage can consume them without changing the parameters.
        _idList = new LinkedList<>(_params.getIds());
        if (_params.getQueryHandler()!=null)
        {
            // The frame context is taken on the calling thread and closed by the worker once the
            // handler returns or fails.
            final Context frameContext = _ctx.getFrameContext();
            _queue = new LinkedBlockingQueue<>();
            // The worker fills _queue with ids. A failure is kept in _threadException and rethrown
            // on the consuming thread by getNextCallBackItem.
            _workerThread = CompletableFuture.runAsync(()->{
                try
                {
                    _params.getQueryHandler().accept(frameContext,_params,_queue);
                }
                catch (Exception e)
                {
                    _threadException = MatrixException.makeRuntime(e);
                }
                finally
                {
                    frameContext.close();
                }
            });
        }

        // With clientIdInit set, the caller must run init itself. A failing init here closes the
        // iterator, which unregisters it and commits any transaction it started.
        if( ! clientIdInit ) {
            try
            {
                init();
            }
            catch (Exception e)
            {
                close();
                throw MatrixException.wrapIfNeeded(e);
            }
        }
    }

   
	public void reset() throws Exception {
		init();
	}

	protected abstract void init() throws Exception;

    @Override
	public Iterator<RET_TYPE> iterator()
    {
        if (_iter!=null)
            return _iter;

    	return new Iterator<RET_TYPE>() {

			@Override
			public boolean hasNext() {
				return IteratorBase.this.hasNext();
			}

			@Override
			public RET_TYPE next() {
				try
				{
					return IteratorBase.this.next();
				}
				catch(MatrixException mex) {
					// Iterator.next cannot throw checked exceptions, so MatrixException is
					// wrapped.
					throw new RuntimeException(mex);
				}
			}
    		
    	};
    }
    /**
     * Tests whether another object instance is available
     *
     * @return
     * true - if another object instance is available
     * <p>
     * false - if no more object instances are available
     */
    public boolean hasNext()
    {
        if( _ctx==null )
            return false; // already closed
        
        // The iterator stays usable only while the context still has it registered.
        if (!_ctx.findIterator(this))
            throw new RuntimeException("transaction was committed/aborted");
            
        if (!_buf.isEmpty())
            return true;

        // if no more id's in this query...
        if (initiallyEmpty)
            return false;

        // otherwise try to load the next page
        try
        {
            loadNextPage();
        }
        catch (MatrixException e)
        {
            throw e.getRuntime();
        }
        return !_buf.isEmpty();
    }

    /**
     * The base implementation loads nothing, so without an override hasNext ends as soon as _buf
     * is empty.
     */
    void loadNextPage() throws MatrixException
    {
    }

    /**
     * Gets the next object instance as specified by the type and dataType
     * fields set in the QueryParams constructor call
     *
     * @return the next object instance
     */
    public RET_TYPE next() throws MatrixException
    {

        if (_ctx==null || !_ctx.findIterator(this))
            throw new RuntimeException("transaction was committed/aborted");

        if( !hasNext() )
            throw new RuntimeException("no more items are available");

        return _buf.remove(0);
    }

    /**
     * Stops iterator processing. Call this function to immediately stop
     * iterating over queried objects on the server. Commits the transaction
     * if this iterator started it.
     */
    public void close()
    {
        // When _ctx is set to null, the iterator is already closed
        // and there's nothing to do.
        if (_itr!=null && _ctx !=null)
        {
            // Errors while freeing the server iterator are ignored so that the unregistering and
            // commit below still run.
            try
            {
                _ctx.getSession().freeIterator(_itr);
            }
            catch (Exception e) {
                // ignore, since we're probably finalizing
            }
            _itr = null;
        }
        
        if (null != _ctx ) {
            _ctx.unregisterIterator(this);
            try {
            	if(_startedTran && _ctx.isTransactionActive())
            		_ctx.commit();
            }
            catch(MatrixException mex) {
            }
        }
        // A null context makes later close calls do nothing and makes hasNext return false.
        _ctx = null;
    }

    protected static <T> Predicate<T> predicate(Predicate<T> predicate)
    {
        return predicate;
    }

    public Stream<RET_TYPE> stream()
    {
        // Closing the stream closes this iterator.
        return StreamSupport.stream(spliterator(), false)
                            .onClose(this::close);
    }

    @Override
    protected void finalize() throws Throwable
    {
        close();
    }

    private String getNextCallBackItem()
    {
        String nextId = null;
        // Polls in one-second steps until the worker is done and the queue is drained. It returns
        // null only when no ids are left, and interrupts are ignored.
        while (!_workerThread.isDone() || !_queue.isEmpty())
        {
            try
            {
                nextId = _queue.poll(1,TimeUnit.SECONDS);
                if (_threadException!=null)
                    throw _threadException;
                if (null == nextId)
                    continue;
                break;
            }
            catch( InterruptedException e )
            {
                continue;
                // ignore interrupt
            }
        }
        // A worker failure is rethrown even after the queue has been drained.
        if (_threadException!=null)
            throw _threadException;
        return nextId;
    }

    protected StringList nextIdPage()
    {
        StringList idPage=StringList.create();
        // A page holds at most getPageSize ids; for example, a page size of 100 with 30 ids left
        // gives 30. Null results are skipped, so a handler page can also be short.
        for(int i=0;i<_params.getPageSize();i++)
        {
            if (_params.getQueryHandler()!=null)
            {
               String nextId = getNextCallBackItem();
               if (nextId!=null)
                   idPage.add(nextId);
            }
            else 
            {
                if (_idList.isEmpty())
                    return idPage;
                idPage.add(_idList.poll());
            }
        }
        return idPage;
    }

    /**
     * If buffer is not empty and neither initial loading operations nor previous call to drainPage() have been attempted, then
     * a MatrixException("drainPage only allowed at start of page") is raised.
     * @deprecated obsolete method.
     *
     * @throws MatrixException
     */
    @Deprecated
    protected void checkPageEligiable() throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
        if ( (_buf.size()!=0) && (_initialLoadSize != _buf.size()) )
            throw new MatrixException("drainPage only allowed at start of page");
    }

    /**
     * Remaining items in the iteration set are loaded into the stash.
     */
    public void stash(Context ctx,String stashName) throws MatrixException
    {
        // Goes through iterator(), so the items stashed are consumed from this iterator.
        for (RET_TYPE ret : this)
        {
            ctx.stash(stashName,ret.getSelectHolder());
        }
    }
}
