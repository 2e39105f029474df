/*
 * Loads selectable data for batches of ids in two variants: plain, and with link targets. Only
 * init and initWithLinkTarget accept the bosSelectableMapSt array, while load and
 * loadWithLinkTarget take just ids, so the selectable maps reach the object only through the
 * matching init call.
 */
package com.calnera.jdl;

public interface bosSelectDataLoader extends bosErrorObject {
   public void init(boolean firstFlag, com.calnera.jdl.bosSelectableMapSt[] selectableMaps, boolean secondFlag) throws java.lang.Exception;
   public com.calnera.jdl.bosSelectObjectsDataSt load(java.lang.String[] ids) throws java.lang.Exception;
   public void initWithLinkTarget(boolean firstFlag, com.calnera.jdl.bosSelectableMapSt[] selectableMaps, boolean secondFlag) throws java.lang.Exception;
   public com.calnera.jdl.bosSelectObjectsDataWithLinkTargetSt loadWithLinkTarget(java.lang.String[] ids) throws java.lang.Exception;
}
