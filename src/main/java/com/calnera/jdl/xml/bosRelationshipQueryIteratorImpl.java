/*
 * Acts as a client-side proxy for a relationship query iterator held by the server. Each call
 * writes a nested XML request into a MatrixXMLSerializable built on the session in ms, resets it,
 * and decodes the reply from the same object. The request nests the class element, the object
 * reference and the method element. remoteRef, shared by all calls, is filled from the first reply
 * that carries one. finalize sends a free request while remoteRef is set and clears it afterwards.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;

public class bosRelationshipQueryIteratorImpl extends bosErrorObjectImpl implements bosRelationshipQueryIterator
{
  public bosRelationshipQueryIteratorImpl( MatrixSession session, int instanceRef, short pageSize ) throws Exception
  {
    super();
    ms=session;
    // Records the page size as one name/value pair, so a pageSize of 50 yields names {"pageSize"}
    // and values {"50"}.
    names=new String[1];
    values=new String[1];
    names[0]="pageSize";
    values[0]=""+pageSize;
  }
  public void setStackTrace( String st ) throws Exception
  {
    if(ms!=null) ms.setStackTrace(st);
  }
  public void setStackTrace( MatrixSession session, String st ) throws Exception
  {
    // A session already held is never replaced; the given one is adopted only when ms is still
    // null.
    if(ms==null) ms=session;
    if(ms!=null) ms.setStackTrace(st);
  }
  public String getStackTrace() throws Exception
  {
    if(ms==null) return "";
    return ms.getStackTrace();
  }
  public boolean getOriginTrace() throws Exception
  {
    if(ms==null) return false;
    return ms.getOriginTrace();
  }
  public String getXMLStackTrace() throws Exception
  {
    return "";
  }
  public void setXMLStackTrace( String st ) throws Exception
  {
  }
  public boolean getXML() throws Exception
  {
    return false;
  }
  public void setXML( boolean flag ) throws Exception
  {
  }
  public void finalize()
  {
    try
    {
      // remoteRef is cleared only after the reply is decoded, so a second finalize sends nothing,
      // while an exception swallowed below leaves it set.
      if(remoteRef!=null)
      {
        MatrixXMLSerializable m=new MatrixXMLSerializable(ms);
        int level=0;
        m.encodeStart("bosInterface",null, level++);
        m.encodeStart("freeRelationshipQueryIterator",null,level++);
        // Here level is 2, so the reference sits inside the free element rather than beside it as
        // in the other requests.
        encodeReference( m, level, cls );
        m.encodeString("stackTrace",level,StackTrace.get());
        m.encodeEnd("freeRelationshipQueryIterator",--level);
        m.encodeEnd("bosInterface",--level);
        m.reset();
        m.decodeStart("bosInterface",level++);
        m.decodeEnd("bosInterface",--level);
        remoteRef=null;
      }
    }
    catch (Exception ex)
    {
      // ignore any error on finalize
    }
  }

  public short get_pageSize() throws Exception
  {
    final String method="get_pageSize";
    short returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(ms);
    int level=0;
    // level climbs with each encodeStart and falls before each encodeEnd: the class element is at
    // 0, the reference and method element at 1, and the stack trace at 2. Level is back to 0
    // before decoding, where the reply's fields are read at 1.
    m.encodeStart(cls,null, level++);
    encodeReference( m, level, cls );
    m.encodeStart(method,null,level++);

    // The call stack is sent only when a session exists with origin tracing on; otherwise the
    // literal NOTHING fills the field.
    if( ms!=null && ms.getOriginTrace() )
      m.encodeString("stackTrace",level,StackTrace.get());
    else
      m.encodeString("stackTrace",level,"NOTHING");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    returnVal=m.decodeShort("pageSize",level);
    // The first reply that yields a remoteRef sets it; later replies never overwrite it.
    if(remoteRef==null) remoteRef=m.decodeString("remoteRef",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  public bosSelectObjectsDataSt
  start( bosQuerySt params,
         bosStringSt[] selects, bosStringSt[] orderBys ) throws Exception
  {
    final String method="start";
    bosSelectObjectsDataSt returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(ms);
    int level=0;
    m.encodeStart(cls,null, level++);
    encodeReference( m, level, cls );
    m.encodeStart(method,null,level++);

    // params must not be null, since its own encode method is called; both arrays are written by
    // bosArrays under the keys selects and orderbys.
    params.encode( m,"params",level );
    bosArrays.bosStringStArray(m,"selects",level,selects);
    bosArrays.bosStringStArray(m,"orderbys",level,orderBys);

    if( ms!=null && ms.getOriginTrace() )
      m.encodeString("stackTrace",level,StackTrace.get());
    else
      m.encodeString("stackTrace",level,"NOTHING");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    returnVal=new bosSelectObjectsDataSt(m,"returnVal",level);
    if(remoteRef==null) remoteRef=m.decodeString("remoteRef",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  public bosSelectObjectsDataSt next()
  throws Exception
  {
    final String method="next";
    bosSelectObjectsDataSt returnVal;
    MatrixXMLSerializable m=new MatrixXMLSerializable(ms);
    int level=0;
    m.encodeStart(cls,null, level++);
    encodeReference( m, level, cls );
    m.encodeStart(method,null,level++);

    if( ms!=null && ms.getOriginTrace() )
      m.encodeString("stackTrace",level,StackTrace.get());
    else
      m.encodeString("stackTrace",level,"NOTHING");
    m.encodeEnd(method,--level);
    m.encodeEnd(cls,--level);
    m.reset();
    m.decodeStart(cls,level++);
    returnVal=new bosSelectObjectsDataSt(m,"returnVal",level);
    if(remoteRef==null) remoteRef=m.decodeString("remoteRef",level);
    m.decodeEnd(cls,--level);
    m=null;

    return returnVal;
  }

  private final String cls="bosRelationshipQueryIterator";
}
