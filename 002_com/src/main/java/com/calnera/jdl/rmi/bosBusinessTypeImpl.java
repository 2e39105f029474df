/*
 * Sends business-type queries through a kernel dispatcher and decodes the replies. Each public
 * method stores the session, sets the stack-trace context, packs its arguments into a
 * MatrixSerializable and calls kernel.doStatelessDispatch. The operation name is the method's own
 * name followed by ".bosBusinessType". The reply comes back into the same buffer and is decoded
 * into a struct, a struct array, a String array or a boolean. ms.getJNI() picks how that reply is
 * loaded, and under origin tracing the trace set before dispatch is cleared again whether the call
 * succeeds or throws an Exception.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipTypeSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * The kernel and ms fields and the stack-trace accessors used by every method are not declared in
 * this class, so they come from the superclass chain.
 */
public class bosBusinessTypeImpl extends bosErrorObjectImpl implements bosBusinessType
{
   /**
    * Returns the four-character text "null", not a null reference, so a caller always receives a
    * non-null String from this method.
    */
   protected String destructMethod()
   {
      return "null";
   }
   
   /**
    * Ignores args and returns the text "null"; the public methods below encode their own arguments
    * inline and never call this.
    */
   protected String encodeArgs(MatrixSerializable args)
      throws Exception
   {
      return "null";
   }
   
   /**
    * Hands the kernel to the superclass constructor; this class never assigns the kernel field
    * that every dispatch below reads.
    */
   public bosBusinessTypeImpl(MatrixKernel kernel)
      throws Exception
   {
      super(kernel);
   }
   
   /**
    * Builds an instance with no kernel argument, leaving the inherited kernel field to whatever
    * the superclass's no-argument constructor sets.
    */
   public bosBusinessTypeImpl()
   {
      super();
   }
   
   /**
    * Fetches a single business type by name and revision and returns its attribute struct, built
    * by the bosBusinessTypeAttrbSt constructor from the reply buffer.
    */
   public bosBusinessTypeAttrbSt open(MatrixSession ms,
                                      String name,
                                      String revision
                                     )
      throws Exception
   {
      // Assigned before any other step, so the shared ms field points at this session even if
      // tracing or dispatch later throws.
      this.ms = ms;
      String trace = "";

      // In XML mode a non-empty getXMLStackTrace() wins. If it is empty, the live StackTrace.get()
      // is used when origin tracing is on, and "" when it is off. Example: XML on, XML trace
      // empty, origin tracing on gives StackTrace.get().
      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         // Outside XML mode only the origin-trace flag decides; setting "" when it is off replaces
         // any trace left behind by an earlier call on this instance.
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosBusinessTypeAttrbSt _out = null;
      
      try 
      {
         // The receiver reads values in the order they are written: name first, then revision.
         // Swapping these two lines would swap their meaning on the receiving side.
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(name);
         _args.encodeString(revision);
         // Without JNI the last dispatch argument is true, and the returned data is loaded back
         // into _args through reset(data) so the decoder reads the reply, not the request.
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "open.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            // With JNI the last argument is false and the return value is discarded. Decoding then
            // reads whatever _args holds after the no-argument reset().
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "open.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // Decoding must follow either reset branch, because both branches leave the reply in
         // _args for the constructor to read.
         _out = new bosBusinessTypeAttrbSt(_args);
      }
      catch (Exception e) 
      {
         // Clears the trace only under origin tracing, then rethrows the same exception unchanged.
         // Errors and other non-Exception throwables skip this block and leave the trace set.
         if (getOriginTrace()) 
         {
            setStackTrace("");
         }
         throw e;
      } 
      
      // The success path clears under the same condition as the catch block. A trace taken from
      // getXMLStackTrace() while origin tracing is off is not cleared here and stays in place
      // after the call.
      if (getOriginTrace()) 
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Lists business types matching pattern and decodes the reply as a bosBusinessTypeSt array
    * through bosArrays.
    */
   public bosBusinessTypeSt[] list(MatrixSession ms,
                                   String pattern,
                                   boolean recurse
                                  )
      throws Exception
   {
      // The session and trace setup below follow the same rules as in open.
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosBusinessTypeSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         // Wire order is the pattern string, then the recurse boolean; the decoder on the other
         // side expects exactly this sequence.
         _args.encodeString(pattern);
         _args.encodeBoolean(recurse);
         // The dispatch branch chosen by getJNI works as in open; only the operation name changes.
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "list.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "list.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // bosBusinessTypeStArray reads the whole reply from the reset buffer; listTopLevel and
         // getChildren use the same decoder.
         _out = bosArrays.bosBusinessTypeStArray(_args);
      }
      catch (Exception e) 
      {
         if (getOriginTrace()) 
         {
            setStackTrace("");
         }
         // The exception is rethrown as is, so callers see the dispatcher's or decoder's own
         // failure, never a null array.
         throw e;
      } 
      
      if (getOriginTrace()) 
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Takes the same arguments in the same order as list and uses the same decoder; only the
    * operation name listTopLevel.bosBusinessType differs.
    */
   public bosBusinessTypeSt[] listTopLevel(MatrixSession ms,
                                           String pattern,
                                           boolean recurse
                                          )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosBusinessTypeSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         // Pattern first, then recurse, matching list so both operations accept the same argument
         // stream.
         _args.encodeString(pattern);
         _args.encodeBoolean(recurse);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "listTopLevel.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "listTopLevel.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // The result has the same struct array form as list, so callers can handle both results
         // with the same code.
         _out = bosArrays.bosBusinessTypeStArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Requests icons for several names in one call and returns one bosIconSt array decoded from the
    * reply.
    */
   public bosIconSt[] getIcons(MatrixSession ms,
                               String[] names,
                               String language
                              )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosIconSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         // The two-argument bosStringArray overload writes names into the buffer, while the
         // one-argument overload used in getParents reads a String array back. The array goes
         // ahead of language.
         bosArrays.bosStringArray(_args, names);
         _args.encodeString(language);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getIcons.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getIcons.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // bosIconStArray reads the icon structs from the reset buffer.
         _out = bosArrays.bosIconStArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Has the longest argument list in this class: six values written as a string, three booleans,
    * a string and a boolean.
    */
   public bosRelationshipTypeSt[] getRelationshipTypes(MatrixSession ms,
                                                       String type,
                                                       boolean withParents,
                                                       boolean withRecurse,
                                                       boolean applicableOnly,
                                                       String context,
                                                       boolean nameFormat
                                                      )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosRelationshipTypeSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         // Order follows the parameters exactly: type, withParents, withRecurse, applicableOnly,
         // context, nameFormat. Inserting a new flag between two of them would shift every later
         // value the receiver reads.
         _args.encodeString(type);
         _args.encodeBoolean(withParents);
         _args.encodeBoolean(withRecurse);
         _args.encodeBoolean(applicableOnly);
         _args.encodeString(context);
         _args.encodeBoolean(nameFormat);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getRelationshipTypes.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getRelationshipTypes.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // The reply is decoded as a bosRelationshipTypeSt array.
         _out = bosArrays.bosRelationshipTypeStArray(_args);
      }
      catch (Exception e) 
      {
         if (getOriginTrace()) 
         {
            setStackTrace("");
         }
         // The rethrow follows the same origin-trace clearing as the other methods, so a failed
         // query never leaves a trace taken by this call.
         throw e;
      } 
      
      if (getOriginTrace()) 
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Sends the same three values as getParents (type, relationships, recurse), but decodes full
    * bosBusinessTypeSt structs where getParents decodes plain Strings.
    */
   public bosBusinessTypeSt[] getChildren(MatrixSession ms,
                                          String type,
                                          String relationships,
                                          boolean recurse
                                         )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosBusinessTypeSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         // Two strings, then the recurse boolean; getParents and getFindLikeInfo write the same
         // sequence.
         _args.encodeString(type);
         _args.encodeString(relationships);
         _args.encodeBoolean(recurse);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getChildren.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getChildren.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // Uses the same struct-array decoder as list, so each child arrives in the same form as a
         // listed type.
         _out = bosArrays.bosBusinessTypeStArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Same request as getChildren under a different operation name; the reply is read as names
    * only.
    */
   public String[] getParents(MatrixSession ms,
                              String type,
                              String relationships,
                              boolean recurse
                             )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      String[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         _args.encodeBoolean(recurse);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getParents.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getParents.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // The one-argument bosStringArray reads a String array out of the reply buffer.
         _out = bosArrays.bosStringArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Sends only type and relationships and reads back a single boolean; isAbstract has exactly the
    * same shape under its own operation name.
    */
   public boolean hasChildren(MatrixSession ms,
                              String type,
                              String relationships
                             )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      // The false initial value is never returned. A try that completes always overwrites it, and
      // any Exception is rethrown before the return.
      boolean _out = false;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "hasChildren.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "hasChildren.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // decodeBoolean reads the one boolean the reply carries.
         _out = _args.decodeBoolean();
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Same two-string request and boolean reply as hasChildren; only the operation name
    * isAbstract.bosBusinessType tells the two apart.
    */
   public boolean isAbstract(MatrixSession ms,
                             String type,
                             String relationships
                            )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      boolean _out = false;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "isAbstract.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "isAbstract.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // Like hasChildren, the answer is whatever single boolean the reply buffer holds after
         // the chosen reset.
         _out = _args.decodeBoolean();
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Returns program structs for the type; filter and uniqueNames follow the two strings as two
    * separate booleans, in that order.
    */
   public bosProgramSt[] getMethods(MatrixSession ms,
                                    String type,
                                    String relationships,
                                    boolean filter,
                                    boolean uniqueNames
                                   )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosProgramSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         // filter is written before uniqueNames, so passing them in the wrong order changes the
         // request without any compile error, because both are boolean.
         _args.encodeBoolean(filter);
         _args.encodeBoolean(uniqueNames);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getMethods.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getMethods.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // The reply is decoded as a bosProgramSt array.
         _out = bosArrays.bosProgramStArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * getAttributes, getPolicies and getPoliciesForPerson share one shape: two strings and a
    * hashcodes boolean go in, and a String array comes out.
    */
   public String[] getAttributes(MatrixSession ms,
                                 String type,
                                 String relationships,
                                 boolean hashcodes
                                )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      String[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         // hashcodes is the last value written; it is sent unchanged and has no effect on how the
         // reply is decoded here.
         _args.encodeBoolean(hashcodes);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getAttributes.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getAttributes.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // Read with the same String-array decoder as getParents.
         _out = bosArrays.bosStringArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Identical request and reply handling to getAttributes; only the operation name
    * getPolicies.bosBusinessType differs.
    */
   public String[] getPolicies(MatrixSession ms,
                               String type,
                               String relationships,
                               boolean hashcodes
                              )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      String[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         _args.encodeBoolean(hashcodes);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getPolicies.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getPolicies.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // The decoded names come straight from the reply and are not filtered or sorted in this
         // method.
         _out = bosArrays.bosStringArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Same three-value request and String-array reply as getPolicies, sent under
    * getPoliciesForPerson.bosBusinessType.
    */
   public String[] getPoliciesForPerson(MatrixSession ms,
                                        String type,
                                        String relationships,
                                        boolean hashcodes
                                       )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      String[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         _args.encodeBoolean(hashcodes);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getPoliciesForPerson.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getPoliciesForPerson.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // Decoded exactly as in getPolicies, so both results have the same form.
         _out = bosArrays.bosStringArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Returns form structs for the type; three trailing booleans follow the two strings.
    */
   public bosFormSt[] getForms(MatrixSession ms,
                               String type,
                               String relationships,
                               boolean allform,
                               boolean isMobile,
                               boolean hashcodes
                              )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosFormSt[] _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         // Boolean order is allform, isMobile, hashcodes. All three are booleans, so a caller that
         // swaps them gets no compile error.
         _args.encodeBoolean(allform);
         _args.encodeBoolean(isMobile);
         _args.encodeBoolean(hashcodes);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getForms.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getForms.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // bosFormStArray reads the form structs from the reset buffer.
         _out = bosArrays.bosFormStArray(_args);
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
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
   /**
    * Returns one bosFindLikeSt built by its constructor from the reply, rather than an array,
    * using the same request as getChildren.
    */
   public bosFindLikeSt getFindLikeInfo(MatrixSession ms,
                                        String type,
                                        String relationships,
                                        boolean recurse
                                       )
      throws Exception
   {
      this.ms = ms;
      String trace = "";

      if (getXML()) 
      {
         String xtrace = getXMLStackTrace();
                   
         setStackTrace(xtrace.length() > 0 ? xtrace :
                       getOriginTrace() ? StackTrace.get() : ""
                      );
      } 
      else 
      {
         if (getOriginTrace()) 
         {
            trace = StackTrace.get();
            setStackTrace(trace);
         } 
         else
         {
            setStackTrace("");
         }
      }
      
      bosFindLikeSt _out = null;
      
      try 
      {
         MatrixSerializable _args = new MatrixSerializable();
         _args.encodeString(type);
         _args.encodeString(relationships);
         _args.encodeBoolean(recurse);
         if (!ms.getJNI()) 
         {
            _args.reset(kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getFindLikeInfo.bosBusinessType",
               _args.scan(), true
            ));
         } 
         else 
         {
            kernel.doStatelessDispatch(
               ms, ms.getSessionId(), "getFindLikeInfo.bosBusinessType",
               _args.scan(), false
            );
            _args.reset();
         }
         // As in open, the struct constructor reads directly from _args, so it must run after the
         // reset that loads the reply.
         _out = new bosFindLikeSt(_args);
      }
      catch (Exception e) 
      {
         if (getOriginTrace()) 
         {
            setStackTrace("");
         }
         throw e;
      } 
      
      // Final clear under origin tracing before returning, the same rule every method here
      // follows.
      if (getOriginTrace()) 
      {
         setStackTrace("");
      }
      
      return _out;
   }
   
}
