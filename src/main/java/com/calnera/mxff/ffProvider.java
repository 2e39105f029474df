package com.calnera.mxff;

import java.util.Map;

import matrix.db.Context;

import mxff.ffBasics;
import mxff.ffBusinessObject;
import mxff.ffFile;
import mxff.ffRelationship;

/**
 * Contract for a back end reached through a Matrix Context. Every operation takes the caller's
 * Context and may throw any Exception.
 */
public interface ffProvider
{
   // Initialization
   public void init(Context cntx , boolean updateSchema , Map settings , boolean deletingVault) throws Exception;
   /**
    * Opens the unit of work that prepare, commit or abort later ends. The update flag asks for an
    * updating unit of work; deletingVault marks a vault that is being deleted.
    */
   public void start(Context cntx , boolean update , boolean deletingVault) throws Exception;
   public void prepare(Context cntx) throws Exception;
   public void commit(Context cntx) throws Exception;
   public void abort(Context cntx) throws Exception;

   // Searching
   public ffBusinessObject lookupTNR(Context cntx , String type , String name , String rev) throws Exception;
   /**
    * The limit caps the number of objects returned. queryNext fetches the following batch of the
    * same query, so it relies on state kept from this call.
    */
   public ffBusinessObject[] query(Context cntx , String type , String name , String rev , String owner , String where , boolean expandType , int limit) throws Exception;
   public ffBusinessObject[] queryNext(Context cntx) throws Exception;
   /**
    * The oids are the objects whose relationships are read, filtered by relType. The fromTo flag
    * selects whether the relationships from or to the oids are returned.
    */
   public ffRelationship[] getRelationships(Context cntx , String[] oids , String relType , boolean fromTo) throws Exception;

   // Reading
   public ffBasics getBasics(Context cntx , String oid) throws Exception;
   /**
    * The oids are read as a batch, giving one ffBasics per oid.
    */
   public ffBasics[] getBasicsList(Context cntx , String[] oids) throws Exception;
   public Map getAllAttributes(Context cntx , String oid) throws Exception;
   public String getSymbolicName(Context cntx , String type , String name) throws Exception;
   public String getSingleAttribute(Context cntx , String oid , String name) throws Exception;
   /**
    * Reads the same attribute name across many objects, giving one value per oid.
    */
   public String[] getSingleAttributeList(Context cntx , String[]  oid , String name) throws Exception;

   // Updating
   public boolean hasAttribute(Context cntx , ffBasics basics , String attribute) throws Exception;
   /**
    * Writes back the attributes carried by the given basics. hasAttribute checks an attribute name
    * against the same basics.
    */
   public void setAttributes(Context cntx , ffBasics basics) throws Exception;

   // Creating/Linking
   public ffBusinessObject create(Context cntx , String type , String name , String rev , String policy) throws Exception;
   /**
    * Copies the object identified by oid under a new name and revision.
    */
   public ffBusinessObject createCopy(Context cntx , String oid , String name , String rev) throws Exception;
   public ffRelationship connect(Context cntx , String relType , String fromId , String toId) throws Exception;
   public void remove(Context cntx , String oid) throws Exception;

   // File Management
   public ffFile[] getFiles(Context cntx , String oid) throws Exception;
   /**
    * The append flag and the response go to the service with the stored file name; path is not
    * sent.
    */
   public void checkin(Context cntx , String oid , String store , String format , String fileName , String path , boolean append , String response) throws Exception;
   public boolean removeFile(Context cntx , String oid , String path) throws Exception;
   /**
    * The lock flag asks checkout to lock the object. The returned Map carries the checkout
    * results.
    */
   public Map checkout(Context cntx , String oid , String format , String path , boolean lock , String locationOverride) throws Exception;

   //
   // Client-Direct checkin happens in two calls:
   //    checkinStart prepares the upload and returns its parameters
   //    checkinEnd associates the uploaded file with the object
   //
   public Map checkinStart(Context cntx , String oid , String format , String file , String store , String locationOverride, boolean append) throws Exception;
   /**
    * Must follow checkinStart for the same oid, format and store. The size is that of the file
    * already uploaded.
    */
   public void checkinEnd(Context cntx , String store , String oid , String format , String fileName , long size , boolean append , String response) throws Exception;

   //
   // Client-Direct preparation before checkin
   public Map preCheckin(Context cntx , String store , String locationOverride) throws Exception;

   //
   // Authentication
   public String getPassword(Context cntx);
   /**
    * Gives the credentials for the session in cntx. Unlike the other methods, it declares no
    * checked exception.
    */
   public String getUser(Context cntx);
}
