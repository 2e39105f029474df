/*
 * Declares the operations of a session context: reading and setting user, role, tenant, locale and
 * host details, switching the context with set or reset, controlling transactions, managing a
 * workspace and passwords, applying visual changes to instances, checking roles, tracing and
 * logging out. Every method may throw Exception, and the interface also inherits bosErrorObject.
 * Only some properties have setters, such as lattice, lang, tz, customData, onlineInstance and the
 * transaction listener key, while user, role, password, tenant, os and the host and address values
 * are read-only through their getters.
 */
package com.calnera.jdl;

public interface bosContext extends
    bosErrorObject {

    public String get_user() throws Exception;

    public String get_role() throws Exception;

    public String get_password() throws Exception;

    public void set_lattice(String string) throws Exception;

    public String get_lattice() throws Exception;

    public String get_tenant() throws Exception;

    public String get_tenantUid() throws Exception;

    public void set_lang(String string) throws Exception;

    public String get_lang() throws Exception;

    public String get_os() throws Exception;

    public void set_tz(String string) throws Exception;

    public String get_tz() throws Exception;

    public String get_clienthost() throws Exception;

    public String get_ipaddress() throws Exception;

    public String get_macaddress() throws Exception;

    public void set_customData(String string) throws Exception;

    public String get_customData() throws Exception;

    public void set_onlineInstance(String string) throws Exception;

    public String get_onlineInstance() throws Exception;

    public void set_transactionListenerListKey(String string) throws Exception;

    public String get_transactionListenerListKey() throws Exception;

    /**
     * Takes only a login and returns a bosContextSetSt with the user, tenant, tenantUid and the
     * three numeric ids.
     */
    public bosContextSetSt set(String login) throws Exception;

    /**
     * Takes in one call many of the values that have only getters here (role, password, tenant,
     * os, client host and others), and returns the same bosContextSetSt as set.
     */
    public bosContextSetSt reset(String login, String role, String password,
                                 String lattice, String tenant, String tenantUid, String lang, String os,
                                 String tz, String clientHost, String macAddress) throws Exception;

    public void get() throws Exception;

    public void branch() throws Exception;

    /**
     * Takes the same bosTransactionInfoSt type that setTransactionParameters accepts and
     * getTransactionParameters returns.
     */
    public void start(bosTransactionInfoSt trxInfo) throws Exception;

    public void commit() throws Exception;

    public void abort() throws Exception;

    public void resume() throws Exception;

    public boolean checkCommit() throws Exception;

    public String getCEStamp() throws Exception;

    public String createWorkspace() throws Exception;

    public String getWorkspace() throws Exception;

    public void purgeWorkspace() throws Exception;

    public void deleteWorkspace() throws Exception;

    public void deleteWorkspaceFile(String filename) throws Exception;

    public bosStatusSt setPassword(String user, String oldpassword,
                                   String newpassword) throws Exception;

    public int getPasswordStatus() throws Exception;

    public bosAllVisualsSt getDefaultVisuals(boolean always) throws Exception;

    /**
     * Each of the four apply methods takes the active visuals and a set of instances, and returns
     * a differently typed result for tips, cues, filters or views.
     */
    public bosInstancesWithTipsSt applyTipChange(
        bosActiveVisualsSt activeVisuals, bosInstancesSt excelinstances)
        throws Exception;

    public bosInstancesWithCuesSt applyCueChange(
        bosActiveVisualsSt activeVisuals, bosInstancesSt instances)
        throws Exception;

    public bosInstancesWithFiltersSt applyFilterChange(
        bosActiveVisualsSt activeVisuals, bosInstancesSt instances)
        throws Exception;

    public bosInstancesWithVisualsSt applyViewChange(
        bosActiveVisualsSt activeVisuals, bosInstancesSt instances)
        throws Exception;

    public void applyVisualsChange(bosAllVisualsSt allVisuals) throws Exception;

    public String[] getPersonRoles(boolean excludePublicAndApplicationRoles) throws Exception;

    public boolean isAssigned(String role) throws Exception;

    public String resetRole(String role) throws Exception;

    public bosClientTaskSt[] getClientTask() throws Exception;

    public void saveEnv() throws Exception;

    public void restoreEnv() throws Exception;

    /**
     * Takes the trace name and level as strings, with two flags for on and console.
     */
    public void setTrace(String trace, String level, boolean on,
                         boolean console) throws Exception;

    public void printTrace(String trace, String level) throws Exception;

    public void printTraceStart(String trace, String level) throws Exception;

    public void printTraceEnd(String trace, String level) throws Exception;

    /**
     * Unlike the other trace methods, takes the level as a short, not a String.
     */
    public void mxtraceLog(short level, String msg) throws Exception;

    public String getConnectLicWarning() throws Exception;

    public void logout() throws Exception;

    public boolean isLoggedOut() throws Exception;

    public int getServerTime() throws Exception;

    public void invalidate() throws Exception;

    /**
     * Passes six arguments positionally, two of them adjacent strings after a boolean, so argument
     * order must be matched with care.
     */
    public void alterImmutability(String type, String businessObjectName,
                                  boolean checkObjectIsBare,
                                  String policyName, String state, String userRole) throws Exception;

    /**
     * Returns a bosStatusSt, as clearAllTransactionParameters and setPassword do.
     */
    public bosStatusSt setTransactionParameters(bosTransactionInfoSt trxInfo) throws Exception;

    public bosTransactionInfoSt getTransactionParameters() throws Exception;

    public bosStatusSt clearAllTransactionParameters() throws Exception;

}
