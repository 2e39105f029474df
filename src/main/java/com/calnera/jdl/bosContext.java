/*
 * Declares remote operations on a person's session context: get and set pairs for login details
 * such as user, role, password, lattice, language, operating system and time zone, plus methods
 * named for transactions, workspaces, visuals, roles, certificates, tracing and logout. Apart from
 * one setStackTrace overload, no method takes a MatrixSession, so nothing in the calls names which
 * session they act on, unlike bosCue and bosDimension. The first eight methods, which also open
 * bosCue, bosDimension and bosExpandIterator, handle a stack trace and an XML flag.
 */
package com.calnera.jdl;

import java.rmi.RemoteException;

/** Person Context - handles authentication and context */
public interface bosContext extends bosErrorObject {
    /**
     * Two setStackTrace overloads exist; the second also takes a MatrixSession, the only session
     * parameter in this interface.
     */
    public void setStackTrace(String _stackTrace) throws Exception, RemoteException;

    public void setStackTrace(MatrixSession session, String _stackTrace) throws Exception, RemoteException;

    public String getStackTrace() throws Exception, RemoteException;

    public boolean getOriginTrace() throws Exception, RemoteException;

    public String getXMLStackTrace() throws Exception, RemoteException;

    public void setXMLStackTrace(String _xmlStackTrace) throws Exception, RemoteException;

    public boolean getXML() throws Exception, RemoteException;

    public void setXML(boolean _xML) throws Exception, RemoteException;

    /**
     * The set_ and get_ pairs from user to application each exchange one value of the same type, a
     * String in every pair except rpe, which uses a bosRPESt array.
     */
    public void set_user(String user) throws Exception, RemoteException;

    public String get_user() throws Exception, RemoteException;

    public void set_role(String role) throws Exception, RemoteException;

    public String get_role() throws Exception, RemoteException;

    public void set_password(String password) throws Exception, RemoteException;

    public String get_password() throws Exception, RemoteException;

    public void set_lattice(String lattice) throws Exception, RemoteException;

    public String get_lattice() throws Exception, RemoteException;

    public void set_lang(String lang) throws Exception, RemoteException;

    public String get_lang() throws Exception, RemoteException;

    public void set_os(String os) throws Exception, RemoteException;

    public String get_os() throws Exception, RemoteException;

    public void set_tz(String tz) throws Exception, RemoteException;

    public String get_tz() throws Exception, RemoteException;

    public void set_rpe(bosRPESt[] rpe) throws Exception, RemoteException;

    public bosRPESt[] get_rpe() throws Exception, RemoteException;

    public void set_application(String application) throws Exception, RemoteException;

    public String get_application() throws Exception, RemoteException;

    /**
     * set takes no arguments and returns a String; reset takes user, password, role and lattice in
     * that order, all Strings, so the compiler cannot catch swapped arguments.
     */
    public String set() throws Exception, RemoteException;

    public String reset(String user, String password, String role, String lattice) throws Exception, RemoteException;

    public void resetRole(String role) throws Exception, RemoteException;

    public void get() throws Exception, RemoteException;

    public int get_threadId() throws Exception, RemoteException;

    public void branch() throws Exception, RemoteException;

    public void start(boolean newcont) throws Exception, RemoteException;

    public void commit() throws Exception, RemoteException;

    public void abort() throws Exception, RemoteException;

    public void resume() throws Exception, RemoteException;

    public String createWorkspace() throws Exception, RemoteException;

    public String getWorkspace() throws Exception, RemoteException;

    public void purgeWorkspace() throws Exception, RemoteException;

    public void deleteWorkspace() throws Exception, RemoteException;

    public void deleteWorkspaceFile(String custodyFileName) throws Exception, RemoteException;

    /**
     * Frame numbers travel as short, unlike the int thread id, password status and server time.
     */
    public short getFrameNumber() throws Exception, RemoteException;

    public void setFrameNumber(short frame) throws Exception, RemoteException;

    public void addRPEValue(bosRPESt[] rpe) throws Exception, RemoteException;

    /**
     * The old, new and confirmation passwords are three Strings in that fixed order; the outcome
     * comes back as a bosStatusSt.
     */
    public bosStatusSt setPassword(String oldpassword, String newpassword, String confirmpassword) throws Exception, RemoteException;

    public int getPasswordStatus() throws Exception, RemoteException;

    public bosAllVisualsSt getDefaultVisuals(boolean includeIcon) throws Exception, RemoteException;

    /**
     * The four apply*Change methods take the same bosActiveVisualsSt and bosInstancesSt pair and
     * differ only in the result type: tips, cues, filters or visuals.
     */
    public bosInstancesWithTipsSt applyTipChange(bosActiveVisualsSt activeVisuals, bosInstancesSt instances) throws Exception, RemoteException;

    public bosInstancesWithCuesSt applyCueChange(bosActiveVisualsSt activeVisuals, bosInstancesSt instances) throws Exception, RemoteException;

    public bosInstancesWithFiltersSt applyFilterChange(bosActiveVisualsSt activeVisuals, bosInstancesSt instances) throws Exception, RemoteException;

    public bosInstancesWithVisualsSt applyViewChange(bosActiveVisualsSt activeVisuals, bosInstancesSt instances) throws Exception, RemoteException;

    public void applyVisualsChange(bosAllVisualsSt allVisuals) throws Exception, RemoteException;

    public bosStringSt[] getPersonRoles(boolean excludeHidden) throws Exception, RemoteException;

    public boolean isAssigned(String role) throws Exception, RemoteException;

    /**
     * Certificates can be fetched singly by a ctxKey string, or listed as valid and revoked sets,
     * each either as names in bosStringSt or as full bosCertificateSt records.
     */
    public bosCertificateSt getCertificate(String ctxKey) throws Exception, RemoteException;

    public bosStringSt[] getValidCertificateNames() throws Exception, RemoteException;

    public bosStringSt[] getRevokedCertificateNames() throws Exception, RemoteException;

    public bosCertificateSt[] getValidCertificates() throws Exception, RemoteException;

    public bosCertificateSt[] getRevokedCertificates() throws Exception, RemoteException;

    public bosClientTaskSt[] getClientTask() throws Exception, RemoteException;

    public void saveEnv() throws Exception, RemoteException;

    public void restoreEnv() throws Exception, RemoteException;

    /**
     * setTrace takes the module, a mode string and two flags named param and frame; printTrace
     * takes the module and a format string.
     */
    public void setTrace(String module, String mode, boolean param, boolean frame) throws Exception, RemoteException;

    public void printTrace(String module, String format) throws Exception, RemoteException;

    public void logout() throws Exception, RemoteException;

    public boolean isLoggedOut() throws Exception, RemoteException;

    public int getServerTime() throws Exception, RemoteException;

    /**
     * Five of the six arguments are Strings, so type, name, policy, state and role must be passed
     * in exactly this declared order.
     */
    public void alterImmutability(String type, String name, boolean checkObjectIsBare, String policy, String state, String role) throws Exception, RemoteException;

    public String get_transactionListenerListKey() throws Exception, RemoteException;

    public void set_transactionListenerListKey(String key) throws Exception, RemoteException;

    /**
     * setTransactionParameters and clearAllTransactionParameters both report through bosStatusSt,
     * and getTransactionParameters returns the same bosTransactionInfoSt type the setter takes.
     */
    public bosStatusSt setTransactionParameters(bosTransactionInfoSt info) throws Exception, RemoteException;

    /**
     * From here on the methods declare only Exception, without RemoteException; because
     * RemoteException is itself a subclass of Exception, a caller that catches Exception covers
     * both groups alike.
     */
    public String get_tenant() throws Exception;

    public String get_tenantUid() throws Exception;

    public String get_clienthost() throws Exception;

    public String get_ipaddress() throws Exception;

    public String get_macaddress() throws Exception;

    public void set_customData(String string) throws Exception;

    public String get_customData() throws Exception;

    public void set_onlineInstance(String string) throws Exception;

    public String get_onlineInstance() throws Exception;

    public boolean checkCommit() throws Exception;

    public String getCEStamp() throws Exception;

    /**
     * printTraceStart and printTraceEnd take the same trace and level strings, while mxtraceLog
     * takes its level as a short.
     */
    public void printTraceStart(String trace, String level) throws Exception;

    public void printTraceEnd(String trace, String level) throws Exception;

    public void mxtraceLog(short level, String msg) throws Exception;

    public String getConnectLicWarning() throws Exception;

    public void invalidate() throws Exception;

    public bosTransactionInfoSt getTransactionParameters() throws Exception;

    public bosStatusSt clearAllTransactionParameters() throws Exception;
}
