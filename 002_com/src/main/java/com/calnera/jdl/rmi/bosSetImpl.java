/*
 * Client-side calls on named sets that send no context or IOR bytes: each method stores the given
 * session in the inherited field, records a stack trace, serializes its arguments into a
 * MatrixSerializable, and sends them through the kernel's stateless dispatch with the session id
 * and a fixed method name. When the session is not a JNI session the reply bytes are loaded back
 * into the serializer. The method then decodes its result from it, whether business objects, admin
 * objects, select data or a count. Stack-trace handling mirrors the select-data loader: set before
 * the call and cleared afterwards, even on failure, when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosSetImpl extends bosErrorObjectImpl
  implements bosSet
{
  public bosSetImpl(MatrixKernel mk)
    throws Exception
  {
    super(mk);
  }

  /**
   * Returns the literal string "null" rather than a null reference, for any ser.
   */
  protected String encodeArgs(MatrixSerializable ser) throws Exception
  {
    return "null";
  }

  /**
   * Also the literal string "null", not a null reference.
   */
  protected String destructMethod() {
    return "null";
  }

  /**
   * Unlike the other constructor this passes no kernel to the base class, yet every method
   * dispatches through this.kernel.
   */
  public bosSetImpl()
  {
  }

  public bosBusinessObjectSt[] getMembers(MatrixSession ms, String setName, bosActiveVisualsSt visuals)
    throws Exception
  {
    // Overwrites the shared session field on every call, so it holds the most recent call's
    // session; the rest of the method reads the parameter.
    this.ms = ms;

    // Same trace choice as elsewhere: XML trace if non-empty, else the current trace under origin
    // tracing, else empty.
    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosBusinessObjectSt[] ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      // Request layout is set name then visuals; a null visuals throws here, inside the try, so
      // the catch still clears the trace.
      mso.encodeString(setName);
      visuals.encode(mso);

      // The test is inverted relative to the loader but the effect matches: a non-JNI session
      // reads the reply back into mso, and a JNI session resets it without input. A null session
      // throws here because no null check comes first.
      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMembers.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMembers.bosSet", mso.scan(), false);
        mso.reset();
      }
      // Decodes an array of business-object structs from whatever mso now holds.
      ret = bosArrays.bosBusinessObjectStArray(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }

  public void setMembers(MatrixSession ms, String setName, String[] relatedPorts)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeString(setName);
      // Ports are written with MatrixSerializable's own array encoder, whereas select and
      // subsetSelect use bosArrays.bosStringArray.
      mso.encodeStringArray(relatedPorts);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "setMembers.bosSet", mso.scan(), true));
      }
      else {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "setMembers.bosSet", mso.scan(), false);
        mso.reset();
      }
    }
    catch (Exception e)
    {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
  }

  /**
   * Dispatches under the lowercase name remove.bosSet despite the capitalised Java name; only the
   * set name is sent and nothing is decoded.
   */
  public void Remove(MatrixSession ms, String setName)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeString(setName);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosSet", mso.scan(), true));
      }
      else {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosSet", mso.scan(), false);
        mso.reset();
      }
    }
    catch (Exception e)
    {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
  }

  public bosAdminObjSt[] list(MatrixSession ms, boolean group)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosAdminObjSt[] ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      // The group flag is the only request field; the reply is decoded as admin-object structs.
      mso.encodeBoolean(group);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosSet", mso.scan(), false);
        mso.reset();
      }
      ret = bosArrays.bosAdminObjStArray(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }

  public bosSelectObjectsDataSt select(MatrixSession ms, String startingSet, String[] selects)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosSelectObjectsDataSt ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeString(startingSet);
      // Starting set name first, then the select strings through the bosArrays helper.
      bosArrays.bosStringArray(mso, selects);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosSet", mso.scan(), false);
        mso.reset();
      }
      ret = new bosSelectObjectsDataSt(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }

  public int count(MatrixSession ms, String setName)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    int ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeString(setName);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "count.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "count.bosSet", mso.scan(), false);
        mso.reset();
      }
      // The reply is a single integer; in the non-JNI path it comes from the bytes returned by the
      // dispatch.
      ret = mso.decodeInteger(); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }

  public bosSelectObjectsDataSt subsetSelect(MatrixSession ms, String setName, int startLimit, int endLimit, String[] selects)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosSelectObjectsDataSt ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeString(setName);
      // The limits are sent unchecked and in this order, start before end: startLimit 0 and
      // endLimit 9 are written as 0 then 9, and any meaning of them, or of a reversed pair, is
      // left to the remote side.
      mso.encodeInteger(startLimit);
      mso.encodeInteger(endLimit);
      bosArrays.bosStringArray(mso, selects);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "subsetSelect.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "subsetSelect.bosSet", mso.scan(), false);
        mso.reset();
      }
      ret = new bosSelectObjectsDataSt(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }

  public bosBusinessObjectSt[] subset(MatrixSession ms, String relationship, int startLimit, int endLimit, bosActiveVisualsSt visuals)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosBusinessObjectSt[] ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      // Unlike subsetSelect, the first field here is a relationship name, followed by the same two
      // limits and then the visuals.
      mso.encodeString(relationship);
      mso.encodeInteger(startLimit);
      mso.encodeInteger(endLimit);
      visuals.encode(mso);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "subset.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "subset.bosSet", mso.scan(), false);
        mso.reset();
      }
      ret = bosArrays.bosBusinessObjectStArray(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }

  public bosBusinessObjectSt[] sort(MatrixSession ms, String setName, String sortReference, short ascendingOrderFlag, short caseSensitiveFlag, boolean spaceSensitiveFlag, bosActiveVisualsSt visuals)
    throws Exception
  {
    this.ms = ms;

    if (getXML())
    {
      String xst = getXMLStackTrace();

      setStackTrace(xst.length() > 0 ? xst : getOriginTrace() ? StackTrace.get() : "");
    }
    else if (getOriginTrace())
    {
      setStackTrace(StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosBusinessObjectSt[] ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeString(setName);
      mso.encodeString(sortReference);
      // The two flags go as shorts and the space flag as a boolean, after set name and sort
      // reference; visuals come last.
      mso.encodeShort(ascendingOrderFlag);
      mso.encodeShort(caseSensitiveFlag);
      mso.encodeBoolean(spaceSensitiveFlag);
      visuals.encode(mso);

      if (!ms.getJNI())
      {
        mso.reset(this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "sort.bosSet", mso.scan(), true));
      }
      else
      {
        this.kernel.doStatelessDispatch(ms, ms.getSessionId(), "sort.bosSet", mso.scan(), false);
        mso.reset();
      }
      // Sorting is requested, not performed here; the reply is decoded as business-object structs.
      ret = bosArrays.bosBusinessObjectStArray(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
    return ret;
  }
}
