/*
 * Declares operations on named resource objects through a MatrixSession: open, update, list,
 * remove, read the creation and modification times, get or set the MIME type, and read or write
 * the raw bytes. Every method except list and update identifies the resource by a name string.
 */
package com.calnera.jdl;

public interface bosResourceObject extends bosErrorObject {
   public com.calnera.jdl.bosResourceObjectAttrbSt open(com.calnera.jdl.MatrixSession session, java.lang.String name, java.lang.String firstValue, java.lang.String secondValue) throws java.lang.Exception;
   public void update(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosResourceObjectAttrbSt attributes) throws java.lang.Exception;
   public java.lang.String[] list(com.calnera.jdl.MatrixSession session) throws java.lang.Exception;
   public void Remove(com.calnera.jdl.MatrixSession session, java.lang.String name) throws java.lang.Exception;
   /**
    * Both time getters return an int rather than a long or a date object.
    */
   public int getModificationTime(com.calnera.jdl.MatrixSession session, java.lang.String name) throws java.lang.Exception;
   public int getCreationTime(com.calnera.jdl.MatrixSession session, java.lang.String name) throws java.lang.Exception;
   public java.lang.String getMimeType(com.calnera.jdl.MatrixSession session, java.lang.String name) throws java.lang.Exception;
   public void setMimeType(com.calnera.jdl.MatrixSession session, java.lang.String name, java.lang.String mimeType) throws java.lang.Exception;
   public byte[] getResourceObjectData(com.calnera.jdl.MatrixSession session, java.lang.String name) throws java.lang.Exception;
   /**
    * setResourceObjectData takes the data before the name, the reverse of the name-first order of
    * setMimeType.
    */
   public void setResourceObjectData(com.calnera.jdl.MatrixSession session, byte[] data, java.lang.String name) throws java.lang.Exception;
}
