package com.lanvebex.fcs.syncserver;

import matrix.db.Context;

public class FcsSyncServerM1ProviderImpl extends IFcsSyncServerAbstractionProvider{

  @Override
  public FcsSyncServerAbstraction getAbstraction(String username, String tenant,
      String password, String serviceUrl,String role, boolean mapRole) throws Exception {
    // Builds a new connection for each call. With a tenant, the user is written as
    // username@@tenant.
    Context ctx = new Context("");
    if(tenant != null){
      ctx.setUser(username+"@@"+tenant);
    }
    else{
      ctx.setUser(username);
    }
    if( (password != null)){
      ctx.setPassword(password);
    }
    if (role != null) {
      String myRole = role;
      // e.g. map an OOTB role to its VPM (M1) variant so for example VPLM
      // Admin becomes ctx::VPLM Admin
      if (mapRole) {
        // When mapRole is set, the role is given a ctx:: prefix unless it already has one.
        myRole = FcsSyncServerM1ProviderImpl.mapToM1Role(role);
      }
      ctx.setRole(myRole);
    }
    // An empty or null serviceUrl connects with the Context default.
    if((serviceUrl != null) && (serviceUrl.length() > 0)){
      ctx.connect(serviceUrl);
    }
    else{
      ctx.connect();
    }
    return new FcsSyncServerAbstractionM1Impl(ctx);
  }
  

  /** map from VPM to M1 role*/
  private static String mapToM1Role(String role) {
    if (null == role) {
      return null;
    }
    if (role.startsWith("ctx::")) {
      return role;
    }
    return "ctx::" + role;
  }
  
  
}
