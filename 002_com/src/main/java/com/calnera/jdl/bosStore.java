/*
 * Declares store operations through a MatrixSession. open, getStore and cloudmove take a store
 * name. The others take unnamed string values whose meaning is fixed only by position.
 */
package com.calnera.jdl;

public interface bosStore extends bosErrorObject {
   public com.calnera.jdl.bosStoreAttrbSt open(com.calnera.jdl.MatrixSession session, java.lang.String storeName) throws java.lang.Exception;
   public com.calnera.jdl.bosAdminObjSt[] list(com.calnera.jdl.MatrixSession session, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosLocationSt getStore(com.calnera.jdl.MatrixSession session, java.lang.String storeName) throws java.lang.Exception;
   /**
    * preCheckin returns a single string, while getFcsInfo with the same parameters returns a
    * bosLocationSt.
    */
   public java.lang.String preCheckin(com.calnera.jdl.MatrixSession session, java.lang.String firstValue, java.lang.String secondValue) throws java.lang.Exception;
   public com.calnera.jdl.bosLocationSt getFcsInfo(com.calnera.jdl.MatrixSession session, java.lang.String firstValue, java.lang.String secondValue) throws java.lang.Exception;
   /**
    * sync returns a bosBusinessObjectProxySt array of the same element type it receives, whereas
    * synchronize takes four strings and returns nothing.
    */
   public com.calnera.jdl.bosBusinessObjectProxySt[] sync(com.calnera.jdl.MatrixSession session, java.lang.String firstValue, java.lang.String secondValue, java.lang.String thirdValue, com.calnera.jdl.bosBusinessObjectProxySt[] proxies) throws java.lang.Exception;
   public void synchronize(com.calnera.jdl.MatrixSession session, java.lang.String firstValue, java.lang.String secondValue, java.lang.String thirdValue, java.lang.String fourthValue) throws java.lang.Exception;
   public void cloudmove(com.calnera.jdl.MatrixSession session, java.lang.String storeName) throws java.lang.Exception;
}
