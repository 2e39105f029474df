/*
 * Acts as a client-side proxy for structure operations. Each remote method builds a request with
 * MatrixXMLSerializable, placing an element named after the method inside a "bosStructure"
 * element. It then calls reset on the same serializer and decodes the result under a matching
 * "bosStructure" element. The stack-trace getters and setters go through the session held in ms,
 * while the XML trace and XML flag methods return fixed values.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosStructureSt;

/**
 * Java implementation of a bosStructure remote
 */

public class bosStructureImpl extends bosErrorObjectImpl implements bosStructure
{

  public bosStructureImpl() throws Exception
  {

  }

  public void setStackTrace(String stackTrace) throws Exception
  {
    // With no session held, the trace is dropped without error.
    if (ms != null)
    {
      ms.setStackTrace(stackTrace);
    }
  }
  public void setStackTrace(MatrixSession ms, String stackTrace) throws Exception
  {
    // The given session is adopted only when none is held yet; if one is already held, it keeps
    // receiving the trace and the argument is ignored.
    if (this.ms==null)
    {
      this.ms=ms;
    }
    if (this.ms != null)
    {
      this.ms.setStackTrace(stackTrace);
    }
  }

  public String getStackTrace() throws Exception
  {
    // A missing session yields an empty trace rather than an exception.
    if (ms == null)
    {
      return "";
    }
    else {
      return ms.getStackTrace();
    }
  }

  public boolean getOriginTrace() throws Exception
  {
    // Without a session, origin tracing is reported as off.
    if (ms == null)
    {
      return false;
    }
    else {
      return ms.getOriginTrace();
    }
  }

  public String getXMLStackTrace() throws Exception
  {
    return "";
  }

  public void setXMLStackTrace(String stackTrace) throws Exception
  {

  }

  public boolean getXML() throws Exception
  {
    return false;
  }

  public void setXML(boolean set) throws Exception
  {

  }

/**
 * Element name that wraps every request and every decoded result in this class.
 */
private final String cls = "bosStructure";

  public void Remove(MatrixSession ms, java.lang.String name) throws Exception
  {
    // tagLevel is the nesting depth passed to each encode or decode call: the outer element sits
    // at 0, the method element at 1 and its arguments at 2.
    int tagLevel = 0;
  
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
  
    inter.encodeStart(cls, null, tagLevel++);
  
    {
      String fn = "remove";
      inter.encodeStart(fn, null, tagLevel++);
      inter.encodeString("name",tagLevel, name);
      // The stackTrace element is always written, holding the caller's trace when origin tracing
      // is on and an empty string otherwise.
      inter.encodeString("stackTrace", tagLevel, (ms.getOriginTrace() ? StackTrace.get() : ""));
      inter.encodeEnd(fn, --tagLevel);
    }
  
    // Each encodeStart is paired with an encodeEnd, so tagLevel is back to 0 here and decoding
    // starts from the same depth.
    inter.encodeEnd(cls, --tagLevel);
  
    // reset comes between encoding and decoding; the decode calls below read from this same
    // serializer object.
    inter.reset();
  
    // No value is decoded for Remove; only the enclosing element is consumed.
    inter.decodeStart(cls, tagLevel++);
      inter.decodeEnd(cls, --tagLevel);
    }
  
  
  public bosStringSt[] list(MatrixSession ms) throws Exception
  {
    int tagLevel = 0;
  
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
  
    inter.encodeStart(cls, null, tagLevel++);
  
    {
      String fn = "list";
      inter.encodeStart(fn, null, tagLevel++);
      inter.encodeString("stackTrace", tagLevel, (ms.getOriginTrace() ? StackTrace.get() : ""));
      inter.encodeEnd(fn, --tagLevel);
    }
  
    inter.encodeEnd(cls, --tagLevel);
  
    inter.reset();
  
    inter.decodeStart(cls, tagLevel++);
    // The result array is read from an element named returnVal at depth 1, inside the bosStructure
    // element.
    bosStringSt [] returnVal = bosArrays.bosStringStArray(inter, "returnVal", tagLevel);
      inter.decodeEnd(cls, --tagLevel);
  
    return returnVal;
  }
  
  
  public bosExpansionSt getStructure(MatrixSession ms, java.lang.String name, bosActiveVisualsSt visuals) throws Exception
  {
    int tagLevel = 0;
  
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
  
    inter.encodeStart(cls, null, tagLevel++);
  
    {
      String fn = "getStructure";
      inter.encodeStart(fn, null, tagLevel++);
      inter.encodeString("name",tagLevel, name);
      // visuals writes itself as an element named visuals at argument depth, so it must not be
      // null.
      visuals.encode(inter, "visuals", tagLevel);
      inter.encodeString("stackTrace", tagLevel, (ms.getOriginTrace() ? StackTrace.get() : ""));
      inter.encodeEnd(fn, --tagLevel);
    }
  
    inter.encodeEnd(cls, --tagLevel);
  
    inter.reset();
  
    inter.decodeStart(cls, tagLevel++);
    // The constructor reads the returnVal element at depth 1 from the serializer.
    bosExpansionSt  returnVal = new bosExpansionSt(inter, "returnVal", tagLevel);
      inter.decodeEnd(cls, --tagLevel);
  
    return returnVal;
  }
  
  
  public void setStructure(MatrixSession ms, java.lang.String name, java.lang.String topNodeId, bosStructureSt structure[]) throws Exception
  {
    int tagLevel = 0;
  
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
  
    inter.encodeStart(cls, null, tagLevel++);
  
    {
      String fn = "setStructure";
      inter.encodeStart(fn, null, tagLevel++);
      inter.encodeString("name",tagLevel, name);
      inter.encodeString("topNodeId",tagLevel, topNodeId);
      // The same bosArrays helper family that decodes arrays in list is used here to encode the
      // structure array under the name structure.
      bosArrays.bosStructureStArray(inter, "structure", tagLevel, structure);
      inter.encodeString("stackTrace", tagLevel, (ms.getOriginTrace() ? StackTrace.get() : ""));
      inter.encodeEnd(fn, --tagLevel);
    }
  
    inter.encodeEnd(cls, --tagLevel);
  
    inter.reset();
  
    inter.decodeStart(cls, tagLevel++);
      inter.decodeEnd(cls, --tagLevel);
  
  }
  
  
  public bosSelectExpandSt select(MatrixSession ms, java.lang.String name, bosStringSt objectSelect[], bosStringSt relSelect[]) throws Exception
  {
    int tagLevel = 0;
  
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
  
    inter.encodeStart(cls, null, tagLevel++);
  
    {
      String fn = "select";
      inter.encodeStart(fn, null, tagLevel++);
      inter.encodeString("name",tagLevel, name);
      // Both selection arrays are written in the order object then relationship, each under its
      // own element name.
      bosArrays.bosStringStArray(inter, "objectSelect", tagLevel, objectSelect);
      bosArrays.bosStringStArray(inter, "relSelect", tagLevel, relSelect);
      inter.encodeString("stackTrace", tagLevel, (ms.getOriginTrace() ? StackTrace.get() : ""));
      inter.encodeEnd(fn, --tagLevel);
    }
  
    inter.encodeEnd(cls, --tagLevel);
  
    inter.reset();
  
    inter.decodeStart(cls, tagLevel++);
    bosSelectExpandSt  returnVal = new bosSelectExpandSt(inter, "returnVal", tagLevel);
      inter.decodeEnd(cls, --tagLevel);
  
    return returnVal;
  }
  
  
  public bosExpansionSt subset(MatrixSession ms, java.lang.String name, int index, int count, bosActiveVisualsSt visuals) throws Exception
  {
    int tagLevel = 0;
  
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
  
    inter.encodeStart(cls, null, tagLevel++);
  
    {
      String fn = "subset";
      inter.encodeStart(fn, null, tagLevel++);
      inter.encodeString("name",tagLevel, name);
      // The index and count integers are sent as separate elements; for example, index 10 with
      // count 5 sends both values unchanged for the subset request.
      inter.encodeInteger("index",tagLevel, index);
      inter.encodeInteger("count",tagLevel, count);
      visuals.encode(inter, "visuals", tagLevel);
      inter.encodeString("stackTrace", tagLevel, (ms.getOriginTrace() ? StackTrace.get() : ""));
      inter.encodeEnd(fn, --tagLevel);
    }
  
    inter.encodeEnd(cls, --tagLevel);
  
    inter.reset();
  
    inter.decodeStart(cls, tagLevel++);
    // The subset result is decoded into the same expansion type that getStructure returns.
    bosExpansionSt  returnVal = new bosExpansionSt(inter, "returnVal", tagLevel);
      inter.decodeEnd(cls, --tagLevel);
  
    return returnVal;
  }
  

}
