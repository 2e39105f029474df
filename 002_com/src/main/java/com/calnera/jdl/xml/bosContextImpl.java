/*
 * Client-side proxy for a remote context object. Each public operation builds a request in a fresh
 * MatrixXMLSerializable bound to the session ms, calls domain.reset() at the point the code marks
 * as dispatch, and then reads the result back from the same object. Every request nests three
 * levels: an element named by cls, the object reference written by encodeReference, and an element
 * named after the operation that holds its arguments and a stackTrace string. Every reply is read
 * inside a single cls element, with its fields at depth 1. The only state shared between calls is
 * ms and remoteRef; remoteRef is captured from the first reply read while it is null, and once set
 * it makes finalize send freeContext. The constructors only record name/value pairs locally and
 * send nothing.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosContextSetSt;
import com.calnera.jdl.bosInstancesSt;
import com.calnera.jdl.bosInstancesWithCuesSt;
import com.calnera.jdl.bosInstancesWithFiltersSt;
import com.calnera.jdl.bosInstancesWithTipsSt;
import com.calnera.jdl.bosInstancesWithVisualsSt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosTransactionInfoSt;

/**
 * Every operation method has the same shape, so a new one can be made by copying an existing one.
 * It opens cls at depth 0, writes the reference at depth 1, opens the operation element at depth
 * 1, writes arguments and stackTrace at depth 2, closes both elements, resets, and then decodes
 * inside cls at depth 1. The counter i must be back at 0 for encodeEnd(cls) and again for
 * decodeEnd(cls). A missing or extra i++ or i-- moves every later element one level off.
 */
public class bosContextImpl extends bosErrorObjectImpl implements bosContext {

/**
 * Records two pairs, sessionId and stackTrace, at index 0 and index 1 of the parallel names and
 * values arrays, so names[k] labels values[k]. Each value is built as "" + argument, which turns a
 * null argument into the four-character text "null" rather than null. For example, a null
 * sessionId leaves values[0] equal to "null". Nothing is encoded or sent here.
 */
public bosContextImpl(MatrixSession msIn, int depth, String sessionId, String stackTrace) throws Exception {
    super();
    // Every later request builds its MatrixXMLSerializable from ms and checks ms.getOriginTrace(),
    // so ms is set before any operation can run.
    ms = msIn;
    names = new String[2];
    values = new String[2];
    names[0] = "sessionId";
    values[0] = "" + sessionId;
    names[1] = "stackTrace";
    values[1] = "" + stackTrace;
}

/**
 * Records six fields in fixed slots 0 through 5 of names and values: user, password, lattice,
 * lang, os and tz, in that order. Both arrays are sized to exactly six, so adding a field means
 * growing both allocations and keeping the indexes paired. As in the two-argument constructor,
 * concatenation turns a null argument into the text "null". No request is built.
 */
public bosContextImpl(MatrixSession msIn, int depth, String user, String password, String lattice, String lang, String os, String tz) throws Exception {
    super();
    ms = msIn;
    names = new String[6];
    values = new String[6];
    names[0] = "user";
    values[0] = "" + user;
    names[1] = "password";
    values[1] = "" + password;
    names[2] = "lattice";
    values[2] = "" + lattice;
    names[3] = "lang";
    values[3] = "" + lang;
    names[4] = "os";
    values[4] = "" + os;
    names[5] = "tz";
    values[5] = "" + tz;
}

/**
 * Finalize method if the gc takes place of freeContext call.
 */
public void finalize() { 
    // Sends freeContext only when a reference was captured from an earlier reply. A proxy whose
    // operations were never called, or whose freeContext already completed, does nothing here.
    if (remoteRef != null) {
        try {
            int i;
            MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);            
            i = 0;
            // Unlike the operations, this request is wrapped in a bosInterface element instead of
            // cls. freeContext sits one level down at depth 1 and its contents at depth 2, which
            // is the same nesting the operations use.
            domain.encodeStart("bosInterface", null, i++);
            domain.encodeStart("freeContext", null, i++);
            encodeReference(domain, i, cls);
            // The stack trace is always captured here, without the ms.getOriginTrace() check that
            // every operation makes before sending its trace.
            domain.encodeString("stackTrace", i, StackTrace.get());
            i--;
            domain.encodeEnd("freeContext", i);
            i--;
            domain.encodeEnd("bosInterface", i);
            // Dispatch
            domain.reset();
            i = 0;
            // No value is expected back. Only the bosInterface element is opened and closed at
            // depth 0 to read the reply.
            domain.decodeStart("bosInterface", i++);
            i--;
            domain.decodeEnd("bosInterface", i);

            // remoteRef is cleared only after the full round trip succeeds, so a second finalize
            // finds it null and sends nothing. If any step above throws, the empty catch swallows
            // the exception and remoteRef stays set.
            remoteRef = null;
      
        } catch (Exception e) {}
    }
}

/**
 * Element name for the outer wrapper of every operation request and reply. It is an instance field
 * initialized during construction, so it is already set when finalize passes it to
 * encodeReference, even though it appears after that method.
 */
private final String cls = "bosContext";

/**
 * Requests the user value. After the request is built, the reply is read at depth 1: the string
 * under user becomes the result, and remoteRef is read at the same level only if it is still null.
 */
public String get_user()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    // Depth trace for a call with no arguments: encodeStart(cls) at 0 leaves i at 1,
    // encodeReference runs at 1, encodeStart(get_user) at 1 leaves i at 2, and stackTrace is
    // written at 2. Two decrements then bring i back to 1 and then 0 for the matching encodeEnd
    // calls.
    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_user
     */
    domain.encodeStart("get_user", null, i++);
    // The caller's stack trace is sent only when ms is non-null and ms.getOriginTrace() is true;
    // otherwise the empty string is sent, so the element is present either way. The null test
    // comes first in the && chain, so a null ms yields "" instead of a NullPointerException.
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_user", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    // Decoding restarts at depth 0 because the reply has one wrapper level, cls, with its fields
    // directly beneath it at depth 1.
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("user", i);
    // remoteRef is filled once: the first reply read while it is null sets it, and later replies
    // are not read for it at all.
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Same round trip as get_user, with the result read from the role field of the reply. An exception
 * from encoding, dispatch or decoding propagates through the throws clause. If the failure comes
 * before the remoteRef read, remoteRef keeps its previous value.
 */
public String get_role()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_role
     */
    domain.encodeStart("get_role", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_role", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("role", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads the password field of the reply at depth 1 and returns it unchanged. The request carries
 * only the reference and the stackTrace string; the password held in the six-field constructor's
 * values array is not consulted.
 */
public String get_password()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_password
     */
    domain.encodeStart("get_password", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_password", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("password", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Setter form: the new value is written as a lattice element at depth 2, before stackTrace, inside
 * set_lattice. The reply is read only for remoteRef, so the method returns nothing and a failure
 * shows up only as a thrown exception.
 */
public void set_lattice(String lattice)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set_lattice
     * In param: lattice
     */
    domain.encodeStart("set_lattice", null, i++);

    // In every operation here, arguments are encoded before stackTrace, and they follow the order
    // of the Java parameters.
    domain.encodeString("lattice", i, lattice);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set_lattice", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Counterpart of set_lattice. The reply field it reads is named lattice, the same name the setter
 * writes, rather than returnVal.
 */
public String get_lattice()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_lattice
     */
    domain.encodeStart("get_lattice", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_lattice", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("lattice", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads the tenant field. This class has no tenant setter; reset is the only operation here that
 * sends a tenant value.
 */
public String get_tenant()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_tenant
     */
    domain.encodeStart("get_tenant", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_tenant", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("tenant", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads tenantUid from the reply. Like the other property getters, it reads a field named after
 * the property instead of returnVal, so the reply must use exactly that name for decoding to find
 * it.
 */
public String get_tenantUid()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_tenantUid
     */
    domain.encodeStart("get_tenantUid", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_tenantUid", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("tenantUid", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends lang at depth 2 inside set_lang. A null lang is passed straight to encodeString with no
 * defaulting, unlike the constructors, which turn null into the text "null".
 */
public void set_lang(String lang)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set_lang
     * In param: lang
     */
    domain.encodeStart("set_lang", null, i++);

    domain.encodeString("lang", i, lang);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set_lang", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Reads the lang field and returns it. Nothing is cached, so each call builds a new
 * MatrixXMLSerializable and makes a full round trip.
 */
public String get_lang()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_lang
     */
    domain.encodeStart("get_lang", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_lang", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("lang", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads os from the reply. This class has no set_os operation; the six-field constructor records
 * os only in the local names and values arrays.
 */
public String get_os()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_os
     */
    domain.encodeStart("get_os", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_os", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("os", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes tz at depth 2 inside set_tz and reads back only remoteRef. Like the other set_
 * operations, it returns void.
 */
public void set_tz(String tz)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set_tz
     * In param: tz
     */
    domain.encodeStart("set_tz", null, i++);

    domain.encodeString("tz", i, tz);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set_tz", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Reads tz from the reply field of the same name that set_tz writes.
 */
public String get_tz()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_tz
     */
    domain.encodeStart("get_tz", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_tz", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("tz", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads clienthost. reset is the only operation in this class that sends a clienthost value, and
 * it uses the same element name.
 */
public String get_clienthost()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_clienthost
     */
    domain.encodeStart("get_clienthost", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_clienthost", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("clienthost", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads ipaddress. reset sends this value under the same element name; there is no separate
 * setter.
 */
public String get_ipaddress()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_ipaddress
     */
    domain.encodeStart("get_ipaddress", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_ipaddress", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("ipaddress", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads macaddress. As with ipaddress, only reset sends a value for it, under the same element
 * name.
 */
public String get_macaddress()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_macaddress
     */
    domain.encodeStart("get_macaddress", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_macaddress", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("macaddress", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes customData at depth 2 inside set_customData. get_customData reads a reply field spelled
 * the same way.
 */
public void set_customData(String customData)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set_customData
     * In param: customData
     */
    domain.encodeStart("set_customData", null, i++);

    domain.encodeString("customData", i, customData);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set_customData", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Reads the customData field from the reply and returns it as a string.
 */
public String get_customData()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_customData
     */
    domain.encodeStart("get_customData", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_customData", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("customData", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes onlineInstance at depth 2 inside set_onlineInstance. reset also sends an onlineInstance
 * element, along with its ten other arguments.
 */
public void set_onlineInstance(String onlineInstance)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set_onlineInstance
     * In param: onlineInstance
     */
    domain.encodeStart("set_onlineInstance", null, i++);

    domain.encodeString("onlineInstance", i, onlineInstance);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set_onlineInstance", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Reads the onlineInstance field from the reply at depth 1.
 */
public String get_onlineInstance()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_onlineInstance
     */
    domain.encodeStart("get_onlineInstance", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_onlineInstance", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("onlineInstance", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes transactionListenerListKey at depth 2 inside set_transactionListenerListKey and reads
 * back only remoteRef.
 */
public void set_transactionListenerListKey(String transactionListenerListKey)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set_transactionListenerListKey
     * In param: transactionListenerListKey
     */
    domain.encodeStart("set_transactionListenerListKey", null, i++);

    domain.encodeString("transactionListenerListKey", i, transactionListenerListKey);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set_transactionListenerListKey", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Reads transactionListenerListKey back from the reply field of the same name written by the
 * matching setter.
 */
public String get_transactionListenerListKey()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get_transactionListenerListKey
     */
    domain.encodeStart("get_transactionListenerListKey", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get_transactionListenerListKey", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("transactionListenerListKey", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends extra and decodes a bosContextSetSt from the returnVal field at depth 1 by passing the
 * domain, the field name and the depth to that type's constructor. retVal starts as null but is
 * replaced before the return. A decoding failure throws, so null is not returned on that path.
 */
public bosContextSetSt set(String extra)
    throws Exception{
    bosContextSetSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: set
     * In param: extra
     */
    domain.encodeStart("set", null, i++);

    domain.encodeString("extra", i, extra);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("set", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosContextSetSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends eleven string arguments at depth 2, followed by stackTrace, and returns a bosContextSetSt
 * decoded from returnVal. This remote reset operation is separate from domain.reset(), which is
 * called inside it, as in every other method, to switch from encoding to decoding.
 */
public bosContextSetSt reset(String tenant, String user, String passwd, String lattice, String clienthost, String ipaddress, String macaddress, String customData, String onlineInstance, String indexPassword, String extra)
    throws Exception{
    bosContextSetSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: reset
     * In param: tenant
     * In param: user
     * In param: passwd
     * In param: lattice
     * In param: clienthost
     * In param: ipaddress
     * In param: macaddress
     * In param: customData
     * In param: onlineInstance
     * In param: indexPassword
     * In param: extra
     */
    domain.encodeStart("reset", null, i++);

    // Encoding order is tenant, user, passwd, lattice, clienthost, ipaddress, macaddress,
    // customdata, onlineInstance, indexPassword, extra. The element names are the string literals
    // written here, which set the wire names independently of the Java parameter names.
    domain.encodeString("tenant", i, tenant);
    domain.encodeString("user", i, user);
    domain.encodeString("passwd", i, passwd);
    domain.encodeString("lattice", i, lattice);
    domain.encodeString("clienthost", i, clienthost);
    domain.encodeString("ipaddress", i, ipaddress);
    domain.encodeString("macaddress", i, macaddress);
    domain.encodeString("customdata", i, customData);
    domain.encodeString("onlineInstance", i, onlineInstance);
    domain.encodeString("indexPassword", i, indexPassword);
    domain.encodeString("extra", i, extra);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("reset", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosContextSetSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends a get request with only the reference and stackTrace. Its return type is void, so the
 * reply is read only for remoteRef.
 */
public void get()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: get
     */
    domain.encodeStart("get", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("get", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * No-argument, no-result operation named branch. The request carries the reference and stackTrace,
 * and the reply supplies only remoteRef.
 */
public void branch()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: branch
     */
    domain.encodeStart("branch", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("branch", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Encodes the bosTransactionInfoSt through its own encode method under the name info at depth 2.
 * info must be non-null: calling encode on null throws a NullPointerException before
 * domain.reset() is reached.
 */
public void start(bosTransactionInfoSt info)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: start
     * In param: info
     */
    domain.encodeStart("start", null, i++);

    info.encode(domain, "info", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("start", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * No-argument, no-result operation. Success is signalled only by the absence of an exception,
 * because the reply is read for remoteRef alone.
 */
public void commit()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: commit
     */
    domain.encodeStart("commit", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("commit", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Same shape as commit, with the operation element named abort. This class keeps no transaction
 * state, so it does not check the order of start, commit, abort and resume calls.
 */
public void abort()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: abort
     */
    domain.encodeStart("abort", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("abort", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Sends resume with the usual reference and stackTrace and reads back only remoteRef.
 */
public void resume()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: resume
     */
    domain.encodeStart("resume", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("resume", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Returns the boolean decoded from returnVal at depth 1. The initial false is never returned on a
 * failed call, because a decoding error throws instead of falling through to the return.
 */
public boolean checkCommit()
    throws Exception{
    boolean retVal= false;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: checkCommit
     */
    domain.encodeStart("checkCommit", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("checkCommit", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal= domain.decodeBoolean("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Returns the string decoded from the returnVal field. No arguments are sent beyond the reference
 * and stackTrace.
 */
public String getCEStamp()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getCEStamp
     */
    domain.encodeStart("getCEStamp", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getCEStamp", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends createWorkspace with no arguments and returns the string decoded from returnVal.
 */
public String createWorkspace()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: createWorkspace
     */
    domain.encodeStart("createWorkspace", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("createWorkspace", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Returns the string decoded from returnVal. Unlike createWorkspace, it shares no local state with
 * it; each call is a separate round trip.
 */
public String getWorkspace()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getWorkspace
     */
    domain.encodeStart("getWorkspace", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getWorkspace", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * No-argument, no-result operation named purgeWorkspace. Only remoteRef is read from the reply.
 */
public void purgeWorkspace()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: purgeWorkspace
     */
    domain.encodeStart("purgeWorkspace", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("purgeWorkspace", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * No-argument, no-result operation named deleteWorkspace. It has the same request shape as
 * purgeWorkspace, with a different element name.
 */
public void deleteWorkspace()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: deleteWorkspace
     */
    domain.encodeStart("deleteWorkspace", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("deleteWorkspace", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Writes fileName at depth 2 inside deleteWorkspaceFile. A null fileName is passed to encodeString
 * as is; no local check is made.
 */
public void deleteWorkspaceFile(String fileName)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: deleteWorkspaceFile
     * In param: fileName
     */
    domain.encodeStart("deleteWorkspaceFile", null, i++);

    domain.encodeString("fileName", i, fileName);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("deleteWorkspaceFile", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Sends currentPassword, newPassword and verifyPassword at depth 2, in that order, and returns a
 * bosStatusSt decoded from returnVal. The method itself does not compare newPassword with
 * verifyPassword; any such check is reported only through the returned status.
 */
public bosStatusSt setPassword(String currentPassword, String newPassword, String verifyPassword)
    throws Exception{
    bosStatusSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: setPassword
     * In param: currentPassword
     * In param: newPassword
     * In param: verifyPassword
     */
    domain.encodeStart("setPassword", null, i++);

    domain.encodeString("currentPassword", i, currentPassword);
    domain.encodeString("newPassword", i, newPassword);
    domain.encodeString("verifyPassword", i, verifyPassword);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("setPassword", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosStatusSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Returns the int decoded by decodeInteger from returnVal. The initial 0 is replaced on success,
 * and a decoding failure throws rather than returning 0.
 */
public int getPasswordStatus()
    throws Exception{
    int retVal= 0;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getPasswordStatus
     */
    domain.encodeStart("getPasswordStatus", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getPasswordStatus", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal= domain.decodeInteger("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes showHidden with encodeBoolean at depth 2 and returns a bosAllVisualsSt decoded from
 * returnVal.
 */
public bosAllVisualsSt getDefaultVisuals(boolean showHidden)
    throws Exception{
    bosAllVisualsSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getDefaultVisuals
     * In param: showHidden
     */
    domain.encodeStart("getDefaultVisuals", null, i++);

    domain.encodeBoolean("showHidden", i, showHidden);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getDefaultVisuals", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosAllVisualsSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Encodes activeTips and then instances, each through its own encode method at depth 2, so both
 * must be non-null. The result is a bosInstancesWithTipsSt decoded from returnVal.
 */
public bosInstancesWithTipsSt applyTipChange(bosActiveVisualsSt activeTips, bosInstancesSt instances)
    throws Exception{
    bosInstancesWithTipsSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: applyTipChange
     * In param: activeTips
     * In param: instances
     */
    domain.encodeStart("applyTipChange", null, i++);

    activeTips.encode(domain, "activeTips", i);

    instances.encode(domain, "instances", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("applyTipChange", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosInstancesWithTipsSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Same layout as applyTipChange, with activeCues and instances as arguments and a
 * bosInstancesWithCuesSt decoded from returnVal. Both arguments must be non-null because their
 * encode methods are called on them.
 */
public bosInstancesWithCuesSt applyCueChange(bosActiveVisualsSt activeCues, bosInstancesSt instances)
    throws Exception{
    bosInstancesWithCuesSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: applyCueChange
     * In param: activeCues
     * In param: instances
     */
    domain.encodeStart("applyCueChange", null, i++);

    activeCues.encode(domain, "activeCues", i);

    instances.encode(domain, "instances", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("applyCueChange", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosInstancesWithCuesSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Encodes activeFilters and then instances at depth 2 and returns a bosInstancesWithFiltersSt
 * decoded from returnVal. A null argument throws a NullPointerException before dispatch.
 */
public bosInstancesWithFiltersSt applyFilterChange(bosActiveVisualsSt activeFilters, bosInstancesSt instances)
    throws Exception{
    bosInstancesWithFiltersSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: applyFilterChange
     * In param: activeFilters
     * In param: instances
     */
    domain.encodeStart("applyFilterChange", null, i++);

    activeFilters.encode(domain, "activeFilters", i);

    instances.encode(domain, "instances", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("applyFilterChange", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosInstancesWithFiltersSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Encodes visuals and then instances at depth 2 and returns a bosInstancesWithVisualsSt decoded
 * from returnVal. It follows the same argument order as the other apply...Change operations.
 */
public bosInstancesWithVisualsSt applyViewChange(bosActiveVisualsSt visuals, bosInstancesSt instances)
    throws Exception{
    bosInstancesWithVisualsSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: applyViewChange
     * In param: visuals
     * In param: instances
     */
    domain.encodeStart("applyViewChange", null, i++);

    visuals.encode(domain, "visuals", i);

    instances.encode(domain, "instances", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("applyViewChange", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosInstancesWithVisualsSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Encodes a bosAllVisualsSt under the name visuals at depth 2 and returns nothing. This is the
 * same type getDefaultVisuals returns, so a value read there can be passed back here.
 */
public void applyVisualsChange(bosAllVisualsSt visuals)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: applyVisualsChange
     * In param: visuals
     */
    domain.encodeStart("applyVisualsChange", null, i++);

    visuals.encode(domain, "visuals", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("applyVisualsChange", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Writes showHidden at depth 2 and returns the string array built by bosArrays.bosStringArray from
 * the returnVal field at depth 1.
 */
public String[] getPersonRoles(boolean showHidden)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getPersonRoles
     * In param: showHidden
     */
    domain.encodeStart("getPersonRoles", null, i++);

    domain.encodeBoolean("showHidden", i, showHidden);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getPersonRoles", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String[] retVal= bosArrays.bosStringArray(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes name at depth 2 and returns the boolean decoded from returnVal. The initial false is not
 * returned on failure, because errors throw.
 */
public boolean isAssigned(String name)
    throws Exception{
    boolean retVal= false;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: isAssigned
     * In param: name
     */
    domain.encodeStart("isAssigned", null, i++);

    domain.encodeString("name", i, name);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("isAssigned", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal= domain.decodeBoolean("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Writes name at depth 2 and returns the string decoded from returnVal.
 */
public String resetRole(String name)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: resetRole
     * In param: name
     */
    domain.encodeStart("resetRole", null, i++);

    domain.encodeString("name", i, name);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("resetRole", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends no arguments and returns the bosClientTaskSt array built by bosArrays.bosClientTaskStArray
 * from returnVal.
 */
public bosClientTaskSt[] getClientTask()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getClientTask
     */
    domain.encodeStart("getClientTask", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getClientTask", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    bosClientTaskSt[] retVal= bosArrays.bosClientTaskStArray(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * No-argument, no-result operation named saveEnv. Only remoteRef is read from the reply.
 */
public void saveEnv()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: saveEnv
     */
    domain.encodeStart("saveEnv", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("saveEnv", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * No-argument, no-result operation named restoreEnv, with the same request shape as saveEnv. This
 * class keeps nothing between the two calls.
 */
public void restoreEnv()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: restoreEnv
     */
    domain.encodeStart("restoreEnv", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("restoreEnv", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Sends filename and type as strings, then onFlag and allFlag through encodeBoolean, all at depth
 * 2 and in that order, and returns nothing.
 */
public void setTrace(String filename, String type, boolean onFlag, boolean allFlag)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: setTrace
     * In param: filename
     * In param: type
     * In param: onFlag
     * In param: allFlag
     */
    domain.encodeStart("setTrace", null, i++);

    domain.encodeString("filename", i, filename);
    domain.encodeString("type", i, type);
    domain.encodeBoolean("onFlag", i, onFlag);
    domain.encodeBoolean("allFlag", i, allFlag);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("setTrace", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Sends type and then msg at depth 2 inside printTrace and reads back only remoteRef.
 */
public void printTrace(String type, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: printTrace
     * In param: type
     * In param: msg
     */
    domain.encodeStart("printTrace", null, i++);

    domain.encodeString("type", i, type);
    domain.encodeString("msg", i, msg);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("printTrace", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Same arguments and order as printTrace, type then msg, under the element name printTraceStart.
 */
public void printTraceStart(String type, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: printTraceStart
     * In param: type
     * In param: msg
     */
    domain.encodeStart("printTraceStart", null, i++);

    domain.encodeString("type", i, type);
    domain.encodeString("msg", i, msg);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("printTraceStart", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Same arguments and order as printTrace, type then msg, under the element name printTraceEnd.
 */
public void printTraceEnd(String type, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: printTraceEnd
     * In param: type
     * In param: msg
     */
    domain.encodeStart("printTraceEnd", null, i++);

    domain.encodeString("type", i, type);
    domain.encodeString("msg", i, msg);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("printTraceEnd", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Writes errorLevel through encodeShort and then msg as a string, both at depth 2. This is the
 * only operation here that sends a short.
 */
public void mxtraceLog(short errorLevel, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: mxtraceLog
     * In param: errorLevel
     * In param: msg
     */
    domain.encodeStart("mxtraceLog", null, i++);

    domain.encodeShort("errorLevel", i, errorLevel);
    domain.encodeString("msg", i, msg);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("mxtraceLog", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Sends no arguments and returns the string decoded from returnVal.
 */
public String getConnectLicWarning()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getConnectLicWarning
     */
    domain.encodeStart("getConnectLicWarning", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getConnectLicWarning", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    String retVal= domain.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * No-argument, no-result operation named logout. It does not touch remoteRef beyond the usual
 * capture-once read, so finalize can still send freeContext afterwards.
 */
public void logout()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: logout
     */
    domain.encodeStart("logout", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("logout", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Returns the boolean decoded from returnVal. Nothing local records a logout, so each answer comes
 * from a fresh round trip.
 */
public boolean isLoggedOut()
    throws Exception{
    boolean retVal= false;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: isLoggedOut
     */
    domain.encodeStart("isLoggedOut", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("isLoggedOut", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal= domain.decodeBoolean("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Returns the int decoded by decodeInteger from returnVal.
 */
public int getServerTime()
    throws Exception{
    int retVal= 0;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getServerTime
     */
    domain.encodeStart("getServerTime", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getServerTime", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal= domain.decodeInteger("returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * No-argument, no-result operation named invalidate. Like logout, it leaves remoteRef in place.
 */
public void invalidate()
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: invalidate
     */
    domain.encodeStart("invalidate", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("invalidate", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Sends type and trigger as strings, lock as a boolean, then arg1, arg2 and arg3 as strings, all
 * at depth 2 in that order, and returns nothing.
 */
public void alterImmutability(String type, String trigger, boolean lock, String arg1, String arg2, String arg3)
    throws Exception{
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: alterImmutability
     * In param: type
     * In param: trigger
     * In param: lock
     * In param: arg1
     * In param: arg2
     * In param: arg3
     */
    domain.encodeStart("alterImmutability", null, i++);

    domain.encodeString("type", i, type);
    domain.encodeString("trigger", i, trigger);
    domain.encodeBoolean("lock", i, lock);
    domain.encodeString("arg1", i, arg1);
    domain.encodeString("arg2", i, arg2);
    domain.encodeString("arg3", i, arg3);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("alterImmutability", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);

}

/**
 * Encodes tData through its own encode method at depth 2, so tData must be non-null, and returns a
 * bosStatusSt decoded from returnVal.
 */
public bosStatusSt setTransactionParameters(bosTransactionInfoSt tData)
    throws Exception{
    bosStatusSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: setTransactionParameters
     * In param: tData
     */
    domain.encodeStart("setTransactionParameters", null, i++);

    tData.encode(domain, "tData", i);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("setTransactionParameters", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosStatusSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends no arguments and returns a bosTransactionInfoSt decoded from returnVal. This is the same
 * type setTransactionParameters and start take, so the result can be passed back to either.
 */
public bosTransactionInfoSt getTransactionParameters()
    throws Exception{
    bosTransactionInfoSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: getTransactionParameters
     */
    domain.encodeStart("getTransactionParameters", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("getTransactionParameters", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosTransactionInfoSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Sends no arguments and returns a bosStatusSt decoded from returnVal. Like the other operations,
 * it reads remoteRef only while that field is still null.
 */
public bosStatusSt clearAllTransactionParameters()
    throws Exception{
    bosStatusSt retVal= null;
    int i;
    MatrixXMLSerializable domain = new MatrixXMLSerializable(ms);

    i = 0;
    domain.encodeStart(cls, null, i++);

    encodeReference(domain, i, cls);

    /**
     * Method: clearAllTransactionParameters
     */
    domain.encodeStart("clearAllTransactionParameters", null, i++);
    domain.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    domain.encodeEnd("clearAllTransactionParameters", i);

    i--;
    domain.encodeEnd(cls, i);

    // Dispatch
    domain.reset();
    i = 0;

    domain.decodeStart(cls, i++);

    retVal = new bosStatusSt(domain, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = domain.decodeString("remoteRef", i);
    }

    i--;
    domain.decodeEnd(cls, i);
  
    return retVal;
}


}
