/*
 * Holds the flags, stamp and name/value data that configure a transaction, turns them into the
 * bosTransactionInfoSt the context takes, and runs work inside transactions. exec starts and
 * commits a transaction only when none is active, and aborts on any failure. start opens a
 * transaction and returns a SelfClosingTransaction, whose close commits or aborts depending on
 * whether any task it ran threw. Its execForCommit commits and restarts with these same parameters
 * after every _commitSize successful tasks. Setters return this so calls can be chained.
 */
package matrix.db;

import com.calnera.jdl.bosNameValueSt;
import com.calnera.jdl.bosTransactionInfoSt;

import java.util.HashMap;
import java.util.Map;

import matrix.util.MatrixException;
import matrix.util.ParamsBase;

public final class TransactionParameters
{
  private boolean _update = false;
  private boolean _historyOff = false;
  private boolean _triggerOff = false;
  private boolean _allTriggersOff = false;
  private String _ceStamp = null;
  /**
   * Stays null until addData or setData(Map) supplies a map, and the readers in this class test
   * for null instead of assuming an empty map.
   */
  private Map<String,String> _data = null;
  private boolean _lowPriorityEvents ;

  /**
   * Number of successful execForCommit calls between intermediate commits. The inner
   * SelfClosingTransaction reads it on each task, so a change applies from the next task on; a
   * value of zero makes the modulo in execForCommit throw ArithmeticException.
   */
  private int _commitSize = 1000;
  private SelfClosingTransaction _activeTransaction;

  public TransactionParameters( )
  {
  }

  public TransactionParameters( boolean update,
                                boolean historyOff,
                                boolean triggerOff,
                                String ceStamp,
                                Map<String,String> data )
  {
    _update = update;
    _historyOff = historyOff;
    _triggerOff = triggerOff;
    _ceStamp = ceStamp;
    _data = data;
  }

  public TransactionParameters( boolean update,
          boolean historyOff,
          boolean triggerOff,
          boolean allTriggersOff,
          String ceStamp,
          Map<String,String> data )
  {
    _update = update;
    _historyOff = historyOff;
    _triggerOff = triggerOff;
    _allTriggersOff = allTriggersOff;
    _ceStamp = ceStamp;
    _data = data;
  }

  public TransactionParameters setUpdate( boolean update )
  {
    _update = update;
    return this;
  }

  public boolean getUpdate( )
  {
    return _update;
  }

  public TransactionParameters setHistoryOff( boolean historyOff )
  {
    _historyOff = historyOff;
    return this;
  }

  public TransactionParameters setHistoryOff( )
  {
   return setHistoryOff( true );
  }

  public boolean getHistoryOff( )
  {
    return _historyOff;
  }

  public TransactionParameters setTriggerOff( boolean triggerOff )
  {
    _triggerOff = triggerOff;
    return this;
  }

  public boolean getTriggerOff( )
  {
    return _triggerOff;
  }

  public TransactionParameters setTriggerOff( )
  {
    return setTriggerOff( true );
  }

  public TransactionParameters setAllTriggersOff(boolean allTriggersOff )
  {
    _allTriggersOff = allTriggersOff;
    return this;
  }

  public boolean getAllTriggersOff( )
  {
    return _allTriggersOff;
  }

  public TransactionParameters setCeStamp ( String ceStamp )
  {
    _ceStamp = ceStamp;
    return this; 
  }

  public String getCeStamp ( )
  {
    return _ceStamp;  
  }
  
  /**
   * Creates the map on first use; a repeated name overwrites its earlier value.
   */
  public TransactionParameters addData( String name, 
                                        String value )
  {
    if ( _data == null )
    {
      _data = new HashMap<>();
    }
    _data.put( name, value );
    return this;
  }
  
  /**
   * Stores the pair locally and, when a context is given, pushes the whole current parameter set
   * to the session, not just this pair; with a null context only the local map changes.
   */
  public TransactionParameters setData( Context context, String name, String value ) throws MatrixException
  {
    addData( name, value );
    if ( context != null )
    {
      try
      {
        context.getContext().setTransactionParameters( getBosTransactionInfoSt() );
      }
      catch ( Exception e )
      {
        throw new MatrixException( e );
      }
    }
    
    return this;
  }
  
  /**
   * The key is kept in the map with an empty value, so that the
   * updated parameters sent to the server carry the cleared entry.
   */
  public TransactionParameters removeKey( Context context, String key ) throws MatrixException
  {
    // With no map there is nothing to clear, and the context is not updated.
    if ( _data != null )
    {
      _data.remove( key );
      _data.put( key, "" );
      if ( context != null )
      {
        try
        {
          context.getContext().setTransactionParameters( getBosTransactionInfoSt() );
        }
        catch ( Exception e )
        {
          throw new MatrixException( e );
        }
      }
    }
    return this;
  }
  
  public Map<String,String> getData( )
  {
    return _data;
  }

  public bosTransactionInfoSt getBosTransactionInfoSt( )
  {
    // A null map gives a zero-length array, so the struct is never handed a null array.
    bosNameValueSt [] sts = new bosNameValueSt[ ( _data == null ) ? 0 : _data.size() ];
    if ( _data != null )
    {
      int i = 0;
      // Entries are copied in the map's iteration order, which for the HashMap built by addData is
      // unspecified, so nothing may depend on the array order.
      for ( String s : _data.keySet() )
      {
        sts[ i ] = new bosNameValueSt( s, _data.get( s ));
        i++;
      }
    }
    return new bosTransactionInfoSt( _update,
                                     _historyOff,
                                     _triggerOff,
                                     _ceStamp,
                                     sts,
                                     _allTriggersOff,
                                     _lowPriorityEvents  );
  }

  /**
   * Keeps the caller's map itself and replaces any earlier data; later addData calls write into
   * that same map.
   */
  public TransactionParameters setData( Map<String,String> data )
  {
    _data = data;
    return this;
  }

  public static TransactionParameters getParams( )
  {
    return new TransactionParameters();
  }

  @Override
  public TransactionParameters clone( )
  {
      return ( TransactionParameters ) ParamsBase.clone ( this );
  }
  
  /**
   * Starts a transaction with these parameters only when the context has none active. Otherwise
   * the task joins the caller's transaction, and the commit is left to the caller.
   */
  public <T> T exec ( Context context, Task < T >  task ) throws MatrixException
  {
    try
    {
      boolean transactionActive = context.isTransactionActive();
      if ( !transactionActive )
      {
        context.start ( this );
      }
      
      T out = task.exec ( );
      
      if ( !transactionActive )
      {
        context.commit();
      }
      
      return out;
    }
    catch ( Throwable e )
    {
      // On any failure, Errors included, whatever transaction is active is aborted, even one the
      // caller opened. An abort failure is attached as suppressed, so the task's exception is the
      // one that propagates.
      if ( context.isTransactionActive() )
      {
        try
        {
          context.abort();
        }
        catch ( MatrixException e1 )
        {
          e.addSuppressed( e1 );
        }
      }
      
      throw MatrixException.wrapIfNeeded( e );
    }
  }

  /**
   * Same as exec, but every Exception, checked or not, is wrapped in a RuntimeException for use
   * where checked exceptions cannot be thrown.
   */
  public < T > T lExec ( Context context, Task < T > task )
  {
    try
    {
      return exec ( context, task );
    }
    catch ( Exception e )
    {
      throw new RuntimeException( e );
    }
  }

  public void lExec ( Context context, VoidTask task )
  {
    try
    {
      exec ( context, task );
    }
    catch ( Exception e )
    {
      throw new RuntimeException( e );
    }
  }

  public void exec ( Context context, VoidTask task ) throws MatrixException
  {
    exec ( context, ( ) ->
    {
      task.exec( );
      return null;
    } );
  }

  public TransactionParameters update( )
  {
    return setUpdate( true );
  }

  /**
   * The listener is registered just before the transaction starts, and the context's listener list
   * is cleared right after, so the listener is tied to this start only. The returned object must
   * be closed, as in try-with-resources, to commit or abort.
   */
  public SelfClosingTransaction start ( Context context ) throws MatrixException
  {
    if ( this._listener != null )
    {
      context.registerTransactionListener( this._listener );
    }
    context.start( this );
    this._activeTransaction = new SelfClosingTransaction( context );
    context.clearTransactionListeners();
    return this._activeTransaction;
  }
  
  /*
   * 
   * The SelfClosingTransaction may only safely be used in 
   * try-with-resources blocks. It relies on the fact 
   * that such blocks always invoke close( ) methods, even when 
   * exceptions occur.  
   * 
   */  
  
  
  public class SelfClosingTransaction implements AutoCloseable
  {
    private Context _ctx;
    /**
     * Count of tasks completed through execForCommit; it is never reset, not even by intermediate
     * commits.
     */
    long _count = 0;  
    /**
     * Set by exec when a task fails. Once set, close aborts instead of committing, even if later
     * tasks succeed, though batches already committed by execForCommit stay committed.
     */
    private MatrixException _exception;

    public SelfClosingTransaction ( Context context )
    {
      _ctx = context;
    }
    
    @Override
    public void close() throws Exception
    {
      if ( _ctx.isTransactionActive() )
      {
        if ( _exception == null )
        {
          _ctx.commit();
        }
        else
        {
          _ctx.abort();
        }
        // clear any transient triggers from the active list
        // (both abort and commit need this)
        TransactionListenerManager.clearList( _ctx );
      }
    }
    
    /**
     * Unchecked variant: a MatrixException from the task or from an intermediate commit is
     * rethrown as the runtime exception returned by getRuntime.
     */
    public void lExecForCommit ( VoidTask task )
    {
      try
      {
        execForCommit ( task );
      }
      catch ( MatrixException e )
      {
        throw e.getRuntime( );
      }
    }
    
    public void execForCommit ( VoidTask task ) throws MatrixException
    {
      execForCommit( ( ) -> { task.exec( ); return null; } );
    }
    
    public < T > T lExecForCommit ( Task < T > task )
    {
      try
      {
        return execForCommit ( task );
      }
      catch ( MatrixException e )
      {
        throw e.getRuntime();
      }
    }
    
    /**
     * The task runs through exec, so a failure is recorded for close and the count is not
     * incremented. Example: with a commit size of 1000, the 1000th, 2000th and later multiples
     * each commit and at once start a new transaction with the outer parameters.
     */
    public < T > T execForCommit ( Task < T > task ) throws MatrixException
    {
      T out = exec ( task );
      _count++;
      if ( _count % _commitSize == 0 )
      {
        _ctx.commit( );
        _ctx.start( TransactionParameters.this );
      }
      return out;
    }

    public < T > T lExec ( Task < T > task )
    {
      try
      {
        return exec ( task );
      }
      catch ( MatrixException e )
      {
        throw e.getRuntime( );
      }
    }
    
    public void lExec ( VoidTask task )
    {
      lExec ( ( ) -> { task.exec(); return null; } );
    }
    
    public void exec ( VoidTask task ) throws MatrixException
    {
      exec ( ( ) -> { task.exec( ); return null; } );
    }

    /**
     * Each failure is wrapped once by wrapIfNeeded and kept so that close knows to abort; that
     * same object is what gets rethrown.
     */
    public < T > T exec ( Task < T > task ) throws MatrixException
    {
      try
      {
        return task.exec( );
      }
      catch ( Exception e )
      {
        _exception = MatrixException.wrapIfNeeded( e );
        throw _exception;
      }
    }
    
    public long getCurrentCount( )
    {
      return _count;
    }

    public int commitSize( )
    {
      return _commitSize;
    }
  }

  @FunctionalInterface
  public interface VoidTask
  {
    public void exec( ) throws Exception;
  }

  @FunctionalInterface
  public interface Task < T >
  {
    public T exec( ) throws Exception;
  }

  /**
   * Passed to the context only by start; exec does not register it.
   */
  private TransactionListener.TransactionListenerFunctional _listener;
  
  public TransactionParameters registerTransactionListener( TransactionListener.TransactionListenerFunctional listener )
  {
    _listener = listener;
    return this;
  }

  public TransactionParameters setCommitSize( int size )
  {
    _commitSize = size;
    return this;
  }

  public TransactionParameters setAllTriggersOff( )
  {
    return setAllTriggersOff( true );
  }

}
