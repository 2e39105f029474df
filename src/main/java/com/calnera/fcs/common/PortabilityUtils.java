package com.calnera.fcs.common;

import java.net.Authenticator;

import matrix.db.Context;

public class PortabilityUtils
{
  /**
   * The lock object guards isSet, so only one of the set methods ever installs a default
   * Authenticator per JVM.
   */
  private static Object lock = new Object();
  private static boolean isSet = false;

  /**
   * Sets the authentication by extension class if property MX_HTTP_CLIENT_AUTHENTICATION_CLASS is set,
   * else the default authentication if property MX_HTTP_DEFAULT_CLIENT_AUTHENTICATION is true,
   * else set to NO_AUTH 
  */ 
  public static void setUpAuth(Context ctx)
  {  
    // This unsynchronized check only skips work; each setter checks isSet again under the lock.
    if (!isSet)
    {
      try {
    //Class name for user supplied HTTP authenticator. 
    //HTTP authenticator class must extend java.net.Authenticator
    //ex: com.calnera.MyHttpAuthenticator
    String auth = Resources.get("MX_HTTP_CLIENT_AUTHENTICATION_CLASS", null);
    boolean isdefaultAuth = Resources.get("MX_HTTP_DEFAULT_CLIENT_AUTHENTICATION", false);
    boolean encryptCred = Resources.get("MX_ENCRYPT_NETWORK_CREDENTIALS", false);

    //If user provides an extension class, it overrules default auth
    if (!Resources.isNull(auth))
    {
      // An authenticator class name wins over MX_HTTP_DEFAULT_CLIENT_AUTHENTICATION, whatever that
      // flag says.
      PortabilityUtils.setAuthentication(auth);
    }
    else
    {
      if(isdefaultAuth)
      {
        PortabilityUtils.setDefaultAuthentication(ctx, encryptCred);
      }
      else
      {
        PortabilityUtils.setNoAuthentication();
      }
    }
      }catch(Exception ex)
    {
      // A failure here is logged and swallowed, so the caller carries on without any HTTP
      // authentication.
      Logger.log("FCS.PortabilityUtils: setUpAuth failed. " + ex.getMessage() + "\n FCS Authentication Support is disabled.");
    }
    }
  }
  /**
   * No authentication
   */
  public static void setNoAuthentication(){
    // The check is repeated inside the lock, so of two racing threads only the first one sets the
    // flag.
    if (isSet) {
        return;
    }
    // ensures consistency of the variable
    synchronized (lock){
        if (isSet) {
            return;
        }
        // No Authenticator is installed, but setting the flag still blocks every later setter from
        // installing one.
        isSet = true;
    }
  }
  /**
   * Set authentication by extensionClass
   */
  public static void setAuthentication(String authClass) throws Exception{
    if (isSet) {
        return;
    }
    // ensures consistency of the variable
    synchronized (lock){
        if (isSet) {
            return;
        }
          // isSet is set before the class is loaded, so a bad class name leaves authentication off
          // for good and a retry returns early.
          isSet = true;
        try {
          Class extensionCls = Class.forName(authClass);
          // asSubclass throws ClassCastException when the named class does not extend
          // java.net.Authenticator.
          Class<? extends Authenticator> clazz = extensionCls.asSubclass(Authenticator.class);
          Authenticator myAuth = clazz.newInstance();
          Authenticator.setDefault(myAuth);
          Logger.log("FCS.PortabilityUtils: setAuthentication by extensionClass : "+ authClass);
        } catch(Exception e) {
          Logger.log(e);
          throw e;
        }
    }
  }
  /* 
   * set default authentication
   * @param encrypt : boolean if encryption should be used
   */
  private static void setDefaultAuthentication(Context ctx, boolean encrypt) throws Exception {
    if (isSet) {
      return;
    }
    // ensures consistency of the variable
    synchronized (lock){
      if (isSet) {
        return;
      }
      // As in the other setters, the flag is set first, so the first successful caller decides the
      // authenticator for the whole process.
      isSet = true;
      FcsAuthenticator myAuth = new FcsAuthenticator(ctx, encrypt);
      Authenticator.setDefault(myAuth);
      Logger.log("FCS.PortabilityUtils: setDefaultAuthentication : " + (encrypt ? "Encrypt" : "Plain") );
    }
  }
  
  /*
   * @param username
   * @param password
   */
   public static void setSimpleAuthentication(String username, String password) throws Exception {
    if (isSet) {
      return;
    }
    // ensures consistency of the variable
    synchronized (lock){
      if (isSet) {
        return;
      }
      isSet = true;
      SimpleAuthenticator myAuth = new SimpleAuthenticator(username, password);
      Authenticator.setDefault(myAuth);
      // Only the username is logged and the password is masked.
      Logger.log("FCS.PortabilityUtils: setSimpleAuthentication : username="+username+",password=***");
    }
    
  } 
}
