/*
 * Client stubs for the named-user license calls, all built on one pattern. Each method records the
 * session in the inherited ms field and sets the inherited stack trace from the XML and
 * origin-trace settings. It then encodes its parameters into a fresh MatrixSerializable and sends
 * them with kernel.doStatelessDispatch under a "method.bosNamedUserLicense" name. Results are
 * decoded from that same buffer with the bosArrays helper matching the return type, and the void
 * methods decode nothing. After the call, whether it succeeds or throws, the trace is cleared only
 * when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosLicenseInfoSt;
import com.calnera.jdl.bosLicenseSt;
import com.calnera.jdl.bosLicenseUsageSt;
import com.calnera.jdl.bosNamedUserLicense;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosNamedUserLicenseImpl extends bosErrorObjectImpl
				  implements bosNamedUserLicense
{
  /**
   * Passes the kernel to the superclass constructor; every method below dispatches through an
   * inherited kernel field.
   */
  public bosNamedUserLicenseImpl(MatrixKernel kernel) throws Exception
  {
    super(kernel);
  }

  protected String encodeArgs(MatrixSerializable args) throws Exception
  {
    // Returns the literal text "null" rather than a null reference, as destructMethod does.
    return "null";
  }

  protected String destructMethod()
  {
    return "null";
  }

  // Default Constructor, Do Nothing
  public bosNamedUserLicenseImpl()
  {
  }

  // Method getLicenseInfo
  public bosLicenseInfoSt[] getLicenseInfo(MatrixSession s, String source, String[] paramNames, String licenseObjectId) throws Exception {
    // Set first, so the session is recorded even if encoding or dispatch later throws.
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    // With XML enabled, a non-empty XML trace is used; an empty one falls back to StackTrace.get()
    // only if origin tracing is on, else "" is set.
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      // The empty string is set explicitly rather than left alone, so a trace left by an earlier
      // call on this object is replaced.
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      // A new buffer per call, so nothing from an earlier request is mixed into this one's
      // encoding.
      MatrixSerializable args = new MatrixSerializable();
      bosLicenseInfoSt[] sts;

      args.encodeString(source);
      // The two-argument bosStringArray overload encodes the array between the two strings;
      // source, paramNames, licenseObjectId is the request layout.
      bosArrays.bosStringArray(args,paramNames);
      args.encodeString(licenseObjectId);

      // Non-JNI path: dispatch is called with true as the last argument, and its return value is
      // loaded into args via reset before decoding.
      if ( s.getJNI() == false ) {
        // The name is the method name, a dot, then the interface name; a typo in this string is
        // not caught by the compiler.
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getLicenseInfo.bosNamedUserLicense", args.scan(), true ));
        sts = bosArrays.bosLicenseInfoStArray(args);
      } else {
        // JNI path passes false, ignores the return value and decodes from args as it stands after
        // the no-argument reset.
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getLicenseInfo.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        sts = bosArrays.bosLicenseInfoStArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        // Cleared only when origin tracing is on; an XML trace set while origin tracing is off
        // stays after the call.
        setStackTrace("");
      }
      /*ResetStackTrace */

      return sts;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        // Repeats the success-path reset, then rethrows the same exception unchanged.
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method getAssignedProducts
  public bosLicenseSt[] getAssignedProducts(MatrixSession s, String cmd, String cmdArg, boolean refresh) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    // Example: getXML true, getXMLStackTrace returning "" and getOriginTrace false leaves
    // stackTrace as "", which is what gets set; with getOriginTrace true it would be
    // StackTrace.get().
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      bosLicenseSt[] sts;

      // Layout is string, string, boolean; the reply is read as a bosLicenseSt array by
      // bosLicenseStArray.
      args.encodeString(cmd);
      args.encodeString(cmdArg);
      // refresh goes last; this stub only forwards it and does nothing with it locally.
      args.encodeBoolean(refresh);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getAssignedProducts.bosNamedUserLicense", args.scan(), true ));
        sts = bosArrays.bosLicenseStArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getAssignedProducts.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        sts = bosArrays.bosLicenseStArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return sts;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method getAssignedApps
  public bosLicenseSt[] getAssignedApps(MatrixSession s, String vault, String name, boolean refresh) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    // Example: with getXML false and getOriginTrace true, StackTrace.get() is set directly by the
    // branch below.
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      bosLicenseSt[] sts;

      // Same string, string, boolean layout as getAssignedProducts, so the dispatch name is what
      // tells the two requests apart.
      args.encodeString(vault);
      args.encodeString(name);
      args.encodeBoolean(refresh);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getAssignedApps.bosNamedUserLicense", args.scan(), true ));
        sts = bosArrays.bosLicenseStArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getAssignedApps.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        sts = bosArrays.bosLicenseStArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return sts;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method getAuthorizedProducts
  public String[] getAuthorizedProducts(MatrixSession s, boolean refresh) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      String[] names;

      // A lone boolean is the whole request; the reply is a String array read by the one-argument
      // bosStringArray overload.
      args.encodeBoolean(refresh);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getAuthorizedProducts.bosNamedUserLicense", args.scan(), true ));
        names = bosArrays.bosStringArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getAuthorizedProducts.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        names = bosArrays.bosStringArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return names;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method refreshAuthorizedProducts
  public void refreshAuthorizedProducts(MatrixSession s) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      // No parameters are encoded, so the request built from args.scan() carries no fields.
      MatrixSerializable args = new MatrixSerializable();

      if ( s.getJNI() == false ) {
        // The dispatch return value is still loaded into args here, but nothing reads it
        // afterward.
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "refreshAuthorizedProducts.bosNamedUserLicense", args.scan(), true ));
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "refreshAuthorizedProducts.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
      }

      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method getLicenseUsage
  public bosLicenseUsageSt[] getLicenseUsage(MatrixSession s, String licenseName, String includeEmail, String type) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      bosLicenseUsageSt[] sts;

      // Three strings in the order licenseName, includeEmail, type; includeEmail travels as a
      // String, not a boolean.
      args.encodeString(licenseName);
      args.encodeString(includeEmail);
      args.encodeString(type);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getLicenseUsage.bosNamedUserLicense", args.scan(), true ));
        // Same decoder that getUserLicenseUsage uses for its reply.
        sts = bosArrays.bosLicenseUsageStArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getLicenseUsage.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        sts = bosArrays.bosLicenseUsageStArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        // The reset comes after decoding, so a decoding failure goes to the catch block and is
        // reset there instead.
        setStackTrace("");
      }
      /*ResetStackTrace */

      return sts;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method getUserLicenseUsage
  public bosLicenseUsageSt[] getUserLicenseUsage(MatrixSession s, String vault, String name, String type) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      bosLicenseUsageSt[] sts;

      // Same three-string layout as getLicenseUsage, with vault and name in the first two
      // positions.
      args.encodeString(vault);
      args.encodeString(name);
      args.encodeString(type);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getUserLicenseUsage.bosNamedUserLicense", args.scan(), true ));
        sts = bosArrays.bosLicenseUsageStArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getUserLicenseUsage.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        sts = bosArrays.bosLicenseUsageStArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return sts;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method releaseLicenses
  public void releaseLicenses(MatrixSession s, String cmd1, String cmd2, String[] cmdArgs, String reason) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();

      // Four fields: two strings, a String array, then reason; the array goes through the same
      // encoder used by getLicenseInfo.
      args.encodeString(cmd1);
      args.encodeString(cmd2);
      bosArrays.bosStringArray(args,cmdArgs);
      args.encodeString(reason);

      // A void call: both branches reset args but decode nothing, so a failure reaches the caller
      // only as a thrown exception.
      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "releaseLicenses.bosNamedUserLicense", args.scan(), true ));
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "releaseLicenses.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
      }

      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method reserveLicenses
  public void reserveLicenses(MatrixSession s, String licenseName, String newReservations, String[] paramName, String paramVal) throws Exception {
    // Each call overwrites ms, so after several calls it holds the session of the latest one.
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();

      // Same string, string, array, string shape as releaseLicenses; only the dispatch name
      // distinguishes them.
      args.encodeString(licenseName);
      args.encodeString(newReservations);
      bosArrays.bosStringArray(args,paramName);
      args.encodeString(paramVal);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "reserveLicenses.bosNamedUserLicense", args.scan(), true ));
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "reserveLicenses.bosNamedUserLicense", args.scan(), false );
        // As in releaseLicenses, the JNI branch resets args but reads nothing from it.
        args.reset ( );
      }

      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method validateAuthorization
  public String[] validateAuthorization(MatrixSession s, String[] productNames, int iNotification) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      String[] names;

      // The array comes first here, followed by the int iNotification.
      bosArrays.bosStringArray(args,productNames);
      args.encodeInteger(iNotification);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "validateAuthorization.bosNamedUserLicense", args.scan(), true ));
        // The returned names are decoded from the reply and are a separate array from the
        // productNames passed in.
        names = bosArrays.bosStringArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "validateAuthorization.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        names = bosArrays.bosStringArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return names;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method getIncludedInProducts
  public String[] getIncludedInProducts(MatrixSession s, String vault, int iNotification) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      String[] names;

      // A string and then the int notification value; the reply is decoded the same way as in
      // validateAuthorization.
      args.encodeString(vault);
      args.encodeInteger(iNotification);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "getIncludedInProducts.bosNamedUserLicense", args.scan(), true ));
        names = bosArrays.bosStringArray(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "getIncludedInProducts.bosNamedUserLicense", args.scan(), false );
        args.reset ( );
        names = bosArrays.bosStringArray(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return names;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        // Rethrows after the reset, so the caller sees the original exception type.
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }
}
