/*
 * Pages through the results of a relationship query held in a server-side iterator and hands back
 * one RelationshipWithSelect at a time. Each constructor allocates the iterator for the context's
 * session, starts it with the query and select strings, and buffers the first page. next() fetches
 * the following page as soon as the last buffered item is taken. So hasNext() turns false only
 * after a fetched page comes back empty, and next() then returns null. close() frees the server
 * iterator once, and finalize() calls it as a fallback.
 */
package matrix.db;

import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class RelationshipQueryIterator implements AutoCloseable
{
  Context  _context;
  bosRelationshipQueryIterator _itr;
  RelationshipWithSelectList _buf;
  int _pos;

  RelationshipQueryIterator(Context ctx, bosQuerySt query, 
                            StringList selects, short pageSize) throws Exception
  {
    _context = ctx;
    _itr = ctx.getInterface().allocRelationshipQueryIterator(_context.getSession(), pageSize);
    bosStringSt orderbys[] = new bosStringSt[0];
    bosSelectObjectsDataSt data = _itr.start(query, WideString.stringToWide(selects),
        orderbys);
    _buf = new RelationshipWithSelectList(data.objects);
    _pos = 0;
  }
  
  RelationshipQueryIterator(Context ctx, bosQuerySt query, 
                            StringList selects, short pageSize, 
                            StringList orderbys) throws Exception
  {
    _context = ctx;
    _itr = ctx.getInterface().allocRelationshipQueryIterator(_context.getSession(), pageSize);
    bosSelectObjectsDataSt data = _itr.start(query, WideString.stringToWide(selects),
                                      WideString.stringToWide(orderbys));
    _buf = new RelationshipWithSelectList(data.objects);
    _pos = 0;
  }


  public boolean hasNext()
  {
    return (_pos < _buf.size());
  }

  public RelationshipWithSelect next() throws MatrixException
  {
    RelationshipWithSelect val = null;

    if (_pos < _buf.size())
    {
      val = _buf.get(_pos++);

      // Fetching here, rather than on the next call, is what lets hasNext() report the end
      // correctly.
      if (_pos >= _buf.size())
      {
        try
        {
          _buf = new RelationshipWithSelectList(_itr.next().objects);
          _pos = 0;
        }
        catch (Exception ex)
        {
          throw new MatrixException(ex.toString());
        }
      }
    }
    
    return(val);
  }

  public void close()
  {
    if (_itr != null)
    {
      // Errors while freeing are ignored so the fields are still cleared, and any later close does
      // nothing.
      try
      {
        _context.getSession().freeRelationshipQueryIterator(_itr);
      }
      catch (Exception ex){}
        
      _itr = null;
      _context = null;
    }
  }

  protected void finalize() throws Throwable
  {
    close();
    super.finalize();
  }

};
