/*
 * Builds an ffNames and stores it in settings under "ffNames", so the caller's map carries it on.
 */
package com.calnera.mxff;

import java.util.Map;

import matrix.db.Context;

public class ffServiceProviderBase
{
   public void init(Context cntx , Map settings , boolean transaction , String standAlone) throws Exception
   {
      boolean symbolicNames = "true".equals(settings.get("symbolicNames"));
      ffNames names = null;

      // standAlone wins; otherwise symbolicNames counts only when the setting is exactly "true".
      if (standAlone != null)
         names = new ffNames(cntx , transaction , standAlone , false);
      else if (symbolicNames)
         names = new ffNames(cntx);
      else
         names = new ffNames();

      settings.put("ffNames" , names);
   }
}
