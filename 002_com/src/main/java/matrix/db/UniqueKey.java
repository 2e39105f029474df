/*
 * Represents a named unique-key definition and reads its properties from the server. The static
 * list methods build UniqueKey objects from names alone without loading them. Each property getter
 * loads the definition struct through openUniqueKey on first use and caches it, so later getters
 * share that snapshot until close clears it or open reloads it. Server failures are rethrown
 * wrapped in a MatrixException.
 */
package matrix.db;

import com.calnera.jdl.bosUniqueKeySt;

import java.util.HashMap;
import java.util.Map;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class UniqueKey
            extends ErrorObject < UniqueKey >
{
  private static final long serialVersionUID = 1L;
  /**
   * Cached definition struct; null means it has not been loaded yet or was closed, and any getter
   * that takes a context will fill it.
   */
  private bosUniqueKeySt _ukAttribs = null;

  /**
   * Private, so instances come only from the static methods of this class.
   */
  private UniqueKey( String name )
  {
    super( name );
  }

  /**
   * Returns keys that carry only their names, and nothing is loaded until a getter or open runs.
   * An empty name array gives an empty list.
   */
  public static UniqueKeyList getAllUniqueKeys( Context context )
            throws MatrixException
  {
    try
    {    
      String[] keys = context.getInterface().listAllUniqueKeys( context.getSession() );

      UniqueKeyList keyList = new UniqueKeyList( keys.length );
      for ( int i = 0; i < keys.length; i++ )
      {
        UniqueKey uk = new UniqueKey( keys[ i ] );
        keyList.add( uk );
      }
      return keyList;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  /**
   * The server call does the filtering by pattern and by the global and enabled flags; the results
   * are unopened, as in getAllUniqueKeys.
   */
  public static UniqueKeyList getUniqueKeys( Context context,
                                             String pattern,
                                             boolean isGlobal,
                                             boolean isEnabled )
            throws MatrixException
  {
    try
    {
      String[] keys = context.getInterface().listUniqueKeys( context.getSession(),
                                                             pattern,
                                                             isGlobal,
                                                             isEnabled );

      UniqueKeyList keyList = new UniqueKeyList( keys.length );
      for ( int i = 0; i < keys.length; i++ )
      {
        UniqueKey uk = new UniqueKey( keys[ i ] );
        keyList.add( uk );
      }
      return keyList;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  /**
   * With a null context the key is returned unloaded, and its first getter will load it instead.
   */
  public static UniqueKey open( Context context,
                                String name )
         throws MatrixException
  {
    UniqueKey uk = new UniqueKey( name );
    if ( context != null )
    {
      try
      {
        uk.open( context );
      }
      catch ( Exception e )
      {
        throw new MatrixException( e );
      }
    }
    
    return uk;
  }

  public String getDescription( Context context )
         throws MatrixException
  {
    try
    {
      // Loaded once; a change made on the server after this point is not seen until close or open.
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
            
    return _ukAttribs.description;
  }

  public Map<String,String> getUniqueKeyFields( Context context )
         throws MatrixException
  {
    try
    {
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 
      
      Map<String,String> output = new HashMap< > ( );

      String[] names = _ukAttribs.keys;
      String[] values = _ukAttribs.values;
      // Names and values are paired by index. If the two arrays differ in length, no pairs are
      // added and an empty map is returned; a repeated name keeps its later value.
      if ( names.length == values.length )
      {
        for ( int i = 0; i < names.length; i++ )
        {
          output.put( names[i], values[i] );
        }
      }
      return output;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  public boolean isGlobal( Context context )
         throws MatrixException
  {
    try
    {
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 

      return _ukAttribs.isGlobal;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  public StringList getTypes( Context context )
         throws MatrixException
  {
    try
    {
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 

      StringList list = new StringList();
      for ( int i=0; i < _ukAttribs.typeList.length; i++ )
      {
        // Empty type names are skipped, so the list can be shorter than typeList.
        if ( _ukAttribs.typeList[i].length() > 0 )
        {
          list.add( _ukAttribs.typeList[i] );
        }
      }
      return list;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }
  
  public String getRelationshipTypes( Context context )
         throws MatrixException
  {
    try
    {
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 

      return _ukAttribs.relType;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  public boolean isEnabled( Context context )
         throws MatrixException
  {
    try
    {
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 

      return _ukAttribs.isEnabled;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  public BusinessInterface getBusinessInterface( Context context )
         throws MatrixException
  {
    try
    {
      if ( _ukAttribs == null )
      {
        _ukAttribs = context.getInterface().openUniqueKey(
                    context.getSession(), getName() );
      } 

      // The interface is built from the struct's interface name, together with a Vault whose name
      // is empty.
      BusinessInterface busIntf = new BusinessInterface( _ukAttribs.busIntf, new Vault( "" ) );
      return busIntf;
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  @Override
  public void open ( Context context )
         throws MatrixException
  {
    try
    {
      // Unlike the getters, this always reloads and replaces any cached struct.
      _ukAttribs = context.getInterface().openUniqueKey(
                  context.getSession(), getName() );
    }
    catch ( Exception e )
    {
      throw new MatrixException( e );
    }
  }

  @Override
  public void close( Context context ) throws MatrixException
  {
    // Clears both the base object slot and the cached struct, so the next getter fetches the
    // definition again.
    setObject( null );
    _ukAttribs = null;
  }

  @Override
  protected String getClassName()
  {
    return "uniquekey";
  }
}
