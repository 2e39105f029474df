package matrix.db;

import matrix.util.MatrixException;

/**
 * VcsIntegration provides generic methods required for the JPO to 
 * communicate with the VCS Store implementations
 */

public interface VcsIntegration {

    /**
     * Identifies the required information for this implementation object to 
     * understand what to connect to in regard to a server.
     *
     * @param serviceName: the name of the service associated with the vault
     * @param serverName : the name of the server the service runs on
     * @param userName   : the name of the user needed to authenticate the connection to the server
     * @param password   : the password of the user
     * @param rootPath   : the root path
     * @param storeName  : the name of the store
     * @throws MatrixException if operation fails
     */
    public void setInfo (String serviceName, String serverName, String userName, String password, String rootPath, String storeName ) throws MatrixException;

    /**
    * Checks for the existence of a server
    *
    * @param context     The context user.
    * @param args The arguments to the JPO.
    * @return String CONFIRM (Server exists) or REJECT (Server does not exist)
    * @throws MatrixException if operation fails
    */
    public String serverExists(Context context, String[] args)
    throws MatrixException;

    /**
     * Generate the hierarchical name of a VCS object given its OID
     * 
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * </ul>
     * @return String containing the name of the object
     * @throws MatrixException if operation fails
     */
    public String getName (Context context,
                           String[] args)
    throws MatrixException;

    /**
     * Generate the system path of the location of the root of the 
     * managed VCS repository 
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : branchName
     * <li>(2) : subBranchName (optional)
     * </ul>
     * @return String containing the path
     * @throws MatrixException if operation fails
     */
    public String getPath (Context context,
                           String[] args)
    throws MatrixException;


    /**
     * Generate a lock for the specified object(s)
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : branchName
     * <li>(2) : oidList (string showing list of oids in packed format)
     * <li>(3) : isFolder (true if folder, false if file)
     * </ul>
     * @return String confirm or reject string status
     * @throws MatrixException if operation fails
     */
    public String lock (Context context,
                        String [] args)
    throws MatrixException;

    /**
     * Remove a lock from the specified object(s)
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : branchName
     * <li>(2) : oidList (string showing list of oids in packed format)
     * <li>(3) : isFolder (true if folder, false if file)
     * </ul>
     * @return String confirm or reject string status
     * @throws MatrixException if operation fails
     */
    public String unlock (Context context,
                          String[] args)
    throws MatrixException;

    /**
     * Copies a file from a given Store to the local machine
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : lockerId
     * <li>(2) : branchName
     * <li>(3) : versionName Name of the version of the file being checked out
     * <li>(4) : comment specific comment to attach to this version during check out
     * <li>(5) : overwrite (true if file should always be overwritten on machine false otherwise)
     * <li>(6) : oldfileName (fileList packed format file to copy from server)
     * <li>(7) : localFileName (fileList name of file for copy to local machine)
     * <li>(8) : lockTip (boolean if checkout object should result in branch being locked)
     * </ul>
     * @return String reject or confirm or overwriteneeded.
     * @throws MatrixException if operation fails
     */

    public String copyFromStore (Context context,
                                 String[] args)
    throws MatrixException;

   /**
    * AddTag to branch of store for a particular file
    *
    * @param context     The context user.
    * @param args The arguments to the JPO.<br>
    * The expected arguments are:
    * <ul>
    * <li>(1) : fileOid (fileList packed format name for which to add the tag
    * <li>(2) : branchName specific branch of the store on which to put the tag
    * <li>(3) : tagName name of the tag to be placed.
    * </ul>
    * @return String CONFIRM or REJECT
    * @throws MatrixException if operation fails
    */

    public String addBranchTag (Context context,
                                String[] args)
    throws MatrixException;

   /**
    * AddTag to version of store Type for a particular object
    *
    * @param context     The context user.
    * @param args The arguments to the JPO.<br>
    * The expected arguments are:
    * <ul>
    * <li>(1) : fileOid (fileList packed format name for which to add the tag
    * <li>(2) : branchName specific branch of the store for which we look for this folder/file combination
    *           if null then the top version trunk/main version should be targeted
    * <li>(3) : versionName specific version of the file/folder for which the tag operation should happen
    * <li>(4) : tagName name of the tag to be placed.
    * </ul>
    * @return String CONFIRM or REJECT
    * @throws MatrixException if operation fails
    */
    public String addVersionTag (Context context,
                                String[] args)
    throws MatrixException;

   /**
    * Removes a branch tag for a particular object
    *
    * @param context     The context user.
    * @param args The arguments to the JPO.<br>
    * The expected arguments are:
    * <ul>
    * <li>(1) : fileOid (fileList packed format name for which to remove the tag
    * <li>(2) : branchName specific branch of the store holding the tag
    * <li>(3) : tagName name of the tag to be removed.
    * </ul>
    * @return String CONFIRM or REJECT
    * @throws MatrixException if operation fails
    */

    public String removeBranchTag (Context context,
                                   String[] args)
    throws MatrixException;
    
   /**
    * Removes a version tag
    *
    * @param context     The context user.
    * @param args The arguments to the JPO.<br>
    * The expected arguments are:
    * <ul>
    * <li>(1) : fileOid (fileList packed format name for which to remove the tag
    * <li>(2) : branchName specific branch of the store holding the tag
    * <li>(3) : tagName name of the tag to be removed.
    * </ul>
    * @return String CONFIRM or REJECT
    * @throws MatrixException if operation fails
    */
    public String removeVersionTag (Context context,
                                   String[] args)
    throws MatrixException;

    /**
     * Adds a new branch to the store
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : branchName name of the branch to create
     * <li>(2) : branchParent The parent branch name
     * <li>(3) : comment comment to attach to the branch creation at checkin
     * <li>(4) : forceRetire keep only one version in the branch at all times (true/false)
     * </ul>
     * @return String CONFIRM or REJECT
     * @throws MatrixException if operation fails
     */
    public String addBranch (Context context,
                             String[] args)
    throws MatrixException;

    /**
     * Delete specified files from a branch of the store.
     *
     * @param context     The context user.
     * @param args the array of input arguments:<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String representing branchname.
     * <li>(2) : Array of Strings representing fully qualified file path( including file name).
     * </ul>
     * @return String CONFIRM or REJECT
     * @throws MatrixException if operation fails
     */
    public String deleteFile (Context context, String[] args)
    throws MatrixException;

    /**
     * Remove the tip revision from the specified branch of the Store
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String representing branchname.
     * <li>(2) : String representing fully qualified file path( including file name).
     * </ul>
     * @return String CONFIRM or REJECT
     * @throws MatrixException if operation fails
     */

    public String deleteFileVersion (Context context,
                                     String[] args)
    throws MatrixException;

    /**
     * Test existence of a file or folder.
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String representing file path
     * <li>(2) : Boolean representing if this is for folder or file
     * <li>(3) : storeId
     * </ul>
     * @return String confirm if object exists reject otherwise
     * @throws MatrixException if operation fails
     */
    public String exists (Context context,
                          String[] args)
    throws MatrixException;

    /**
     * Test if the current BranchVersion Object is the latest
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : string representing branch name
     * <li>(2) : string representing file path object
     * </ul>
     * @return String confirm if true reject otherwise
     * @throws MatrixException if operation fails
     */
    public String isLatest (Context context, String[] args)
    throws MatrixException;

    /**
     * Test if the current BranchVersion Object is a retired branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : store Oid
     * </ul>
     * @return String, reject = not retired confirm otherwise
     * @throws MatrixException if operation fails
     */
    public String isRetired (Context context, String[] args)
    throws MatrixException;

    /**
     * Returns String containing the ROOT information of the StoreOID
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : storeOid
     * </ul>
     * @return String containing the root information
     * @throws MatrixException if operation fails
     */
    public String getRoot (Context context, String[] args)
    throws MatrixException;

    /**
     * Return the branch id
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : store type oid
     * <li>(2) : array
     * <li>(3) : listNumber
     * </ul>
     * @return String containing confirmation or Rejection
     * @throws MatrixException if operation fails
     */
    public String getBranchId (Context context, String[] args)
    throws MatrixException;

    /**
     * Return string containing info for an object separated by ','
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : store type oid
     * <li>(2) : branchoid for which information is desired
     * <li>(3) : version of information desired
     * </ul>
     * @return String containing confirmation or Rejection
     * @throws MatrixException if operation fails
     */
    public String getBranchVersionInfo (Context context, String[] args)
    throws MatrixException;

    /**
     * Return string containing info for an object separated by ','
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : string containing info for an object separated by ','
     * <li>(2) : string containing a branch or object used for context of request
     * <li>(3) : subBranch used for context of request (optional)
     * </ul>
     * @return String containing confirmation or Rejection
     * @throws MatrixException if operation fails
     */
    public String getInfo (Context context, String[] args)
    throws MatrixException;


    /**
     * Get the author's name of the tip of a given branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * <li>(2) : branchName
     * </ul>
     * @return String containing confirmation or Rejection
     * @throws MatrixException if operation fails
     */

    public String getAuthor (Context context, String[] args)
    throws MatrixException;

    /**
     * Return locker of a given File for a particular branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * <li>(2) : branchName
     * <li>(3) : VersionName
     * </ul>
     * @return String containing locker name
     * @throws MatrixException if operation fails
     */

    public String getLocker (Context context,
                             String[] args)
    throws MatrixException;

    /**
     * Return comment of the branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * <li>(2) : branchName
     * </ul>
     * @return String containing the comment
     * @throws MatrixException if operation fails
    **/

    public String getComment (Context context, String[] args)
    throws MatrixException;

    /**
     * Return created date of a given object for a particular branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * <li>(2) : branchName
     * </ul>
     * @return String containing confirmation or Rejection
     * @throws MatrixException if operation fails
     */

    public String getCreated (Context context, String[] args)
    throws MatrixException;

    /**
     * Return version ID of a given object
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * </ul>
     * @return String containing confirmation or Rejection
     * @throws MatrixException if operation fails
     */
    public String getVersionId(Context context, String[] args)
    throws MatrixException;

    /**
     * Get Version Tags for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * <li>(3) :versionName
     * </ul>
     * @return String tags
     * @throws MatrixException if operation fails
     */
    public String getVersionTags (Context context, String[] args)
    throws MatrixException;

    /**
     * Get Tags for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * </ul>
     * @return String tags
     * @throws MatrixException if operation fails
     */
    public String getBranchTags (Context context, String[] args)
    throws MatrixException;

    /**
     * Get Subbranch IDs for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * </ul>
     * @return String set of subbranchids
     * @throws MatrixException if operation fails
     */
    public String getSubBranchIds (Context context, String[] args)
    throws MatrixException;

    /**
     * Get versionIds for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * </ul>
     * @return String set of versions
     * @throws MatrixException if operation fails
     */
    public String getBranchVersionIds (Context context, String[] args)
    throws MatrixException;

    /**
     * Get file/subfolders for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * </ul>
     * @return String set of files
     * @throws MatrixException if operation fails
     */

    public String getSubFoldersAndFiles (Context context, String[] args)
    throws MatrixException ;

    /**
     * Get file for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * </ul>
     * @return String set of files
     * @throws MatrixException if operation fails
     */
    public String getFiles (Context context, String[] args)
    throws MatrixException;

    /**
     * Get subFolders for a specific branch
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * </ul>
     * @return String set of sub-folders
     * @throws MatrixException if operation fails
     */
     public String getSubFolders (Context context, String[] args)
    throws MatrixException;


    /**
     * Get the parent Id of a version
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * <li>(3) : versionName
     * </ul>
     * @return String containing parent Id
     * @throws MatrixException if operation fails
     */
    public String getParent(Context context, String[] args)
    throws MatrixException;

    /**
     * Get the branch Id of the parent version
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : String OID
     * <li>(2) : branchName
     * <li>(3) : versionName
     * </ul>
     * @return String containing parent's branch Name
     * @throws MatrixException if operation fails
     */
    public String getBranchParent(Context context, String[] args)
    throws MatrixException;

    /**
     * Get the parent folder for a file or sub folder
     *
     * @param context The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : subFolder or fileObject GCO
    * </ul>
     * @return String containing the parentFolder GCO
     * @throws MatrixException if operation fails
     */
     public String getParentFolder(Context context, String[] args)
     throws MatrixException;

    /**
     * Return job check in status
     *
     * @param context     The context user.
     * @param args The arguments to the JPO.<br>
     * The expected arguments are:
     * <ul>
     * <li>(1) : fileOid
     * <li>(2) : jobname
     * <li>(3) : allVersions boolean for tagged versions only or all
     * <li>(4) : includeSubBranches boolean
     * <li>(5) : branchName
     * </ul>
     * @return String code indicating success in checkin state.
     * @throws MatrixException if operation fails
     */
     public String getCheckinStatus(Context context, String [] args)
     throws MatrixException;

}
