/*
 * Wraps a remote select-data loader object: each public method serializes its arguments into a
 * MatrixSerializable, starting with the context and IOR bytes from the base class, and sends them
 * through the kernel's stateful dispatch under a fixed method name. The load variants then decode
 * the reply into a result struct. init and initWithLinkTarget send identical fields, as do load
 * and loadWithLinkTarget, and each pair differs only in the dispatched name and, for the loads,
 * the result type. Every call records a stack trace before dispatch and clears it afterwards when
 * origin tracing is on, including on failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsDataWithLinkTargetSt;
import com.calnera.jdl.bosSelectableMapSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosSelectDataLoaderImpl extends bosErrorObjectImpl
  implements bosSelectDataLoader
{
  public bosSelectDataLoaderImpl(MatrixKernel mk) throws Exception
  {
    super(mk);
  }

  /**
   * Returns the allocation method name only when args is non-null and empty, since the switch has
   * no other case; an args array of one element, or a null args, yields null. The constructor
   * taking a session sets args to an empty array, so objects built that way always get the
   * allocation name here.
   */
  protected String encodeArgs(MatrixSerializable ser) throws Exception {
    String framework = null;
    if (this.args != null) {
      switch (this.args.length) {
      case 0:
        framework = "allocSelectDataLoader.bosInterface";
      }
    }
    return framework;
  }

  /**
   * Fixed destructor method name, returned whatever args holds.
   */
  protected String destructMethod()
  {
    return "freeSelectDataLoader.bosInterface";
  }

  public bosSelectDataLoaderImpl(MatrixSession ms, MatrixKernel mk) throws Exception
  {
    super(mk);
    // The stored session picks the dispatch path in every method; a null session is allowed and
    // takes the first branch.
    this.ms = ms;

    this.args = new String[0];
  }

  public void init(boolean performReltoLoad, bosSelectableMapSt[] relsInfo, boolean queue)
    throws Exception
  {
    // Picks the trace to record: in XML mode a non-empty XML trace wins, else the current trace
    // when origin tracing is on, else empty; outside XML mode the same origin-trace test decides.
    // The other methods repeat this prologue.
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

      // Encoding order is the request layout: context bytes, IOR bytes, then this call's own
      // fields in parameter order.
      mso.encodeByteArray(getCntx());
      mso.encodeByteArray(getIor());
      mso.encodeBoolean(performReltoLoad);
      bosArrays.bosSelectableMapStArray(mso, relsInfo);
      mso.encodeBoolean(queue);

      // With no session or a JNI session the dispatch result is ignored and mso is reset without
      // input; otherwise the returned bytes are loaded back into mso.
      if ((this.ms == null) || (this.ms.getJNI()))
      {
        this.kernel.doStatefulDispatch(this.ms, "init.bosSelectDataLoader", mso.scan(), false);
        mso.reset();
      }
      else {
        mso.reset(this.kernel.doStatefulDispatch(this.ms, "init.bosSelectDataLoader", mso.scan(), true));
      }
    }
    catch (Exception e)
    {
      // Clears the trace before rethrowing so a failed call does not leave it set; the exception
      // itself propagates unchanged.
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace())
      setStackTrace("");
  }

  public bosSelectObjectsDataSt load(String[] select)
    throws Exception
  {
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

      mso.encodeByteArray(getCntx());
      mso.encodeByteArray(getIor());
      bosArrays.bosStringArray(mso, select);

      if ((this.ms == null) || (this.ms.getJNI()))
      {
        this.kernel.doStatefulDispatch(this.ms, "load.bosSelectDataLoader", mso.scan(), false);
        mso.reset();
      }
      else
      {
        mso.reset(this.kernel.doStatefulDispatch(this.ms, "load.bosSelectDataLoader", mso.scan(), true));
      }
      // The struct is built from mso after either branch, so the reply must already be readable
      // from it at this point.
      ret = new bosSelectObjectsDataSt(mso); } catch (Exception e) {
      if (getOriginTrace())
      {
        setStackTrace("");
      }

      throw e;
    }

    if (getOriginTrace()) {
      setStackTrace("");
    }
    return ret;
  }

  /**
   * Sends exactly the fields init sends, in the same order; only the dispatched name differs.
   */
  public void initWithLinkTarget(boolean performReltoLoad, bosSelectableMapSt[] relsInfo, boolean queue)
    throws Exception
  {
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

      mso.encodeByteArray(getCntx());
      mso.encodeByteArray(getIor());
      mso.encodeBoolean(performReltoLoad);
      bosArrays.bosSelectableMapStArray(mso, relsInfo);
      mso.encodeBoolean(queue);

      if ((this.ms == null) || (this.ms.getJNI()))
      {
        this.kernel.doStatefulDispatch(this.ms, "initWithLinkTarget.bosSelectDataLoader", mso.scan(), false);
        mso.reset();
      }
      else
      {
        mso.reset(this.kernel.doStatefulDispatch(this.ms, "initWithLinkTarget.bosSelectDataLoader", mso.scan(), true));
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

  public bosSelectObjectsDataWithLinkTargetSt loadWithLinkTarget(String[] select)
    throws Exception
  {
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
    bosSelectObjectsDataWithLinkTargetSt ret;
    try
    {
      MatrixSerializable mso = new MatrixSerializable();

      mso.encodeByteArray(getCntx());
      mso.encodeByteArray(getIor());
      bosArrays.bosStringArray(mso, select);

      if ((this.ms == null) || (this.ms.getJNI()))
      {
        this.kernel.doStatefulDispatch(this.ms, "loadWithLinkTarget.bosSelectDataLoader", mso.scan(), false);
        mso.reset();
      }
      else
      {
        mso.reset(this.kernel.doStatefulDispatch(this.ms, "loadWithLinkTarget.bosSelectDataLoader", mso.scan(), true));
      }
      // Decodes the link-target result struct from mso in the same way load decodes its plain
      // result.
      ret = new bosSelectObjectsDataWithLinkTargetSt(mso); } catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }

    if (getOriginTrace()) {
      setStackTrace("");
    }
    return ret;
  }
}
