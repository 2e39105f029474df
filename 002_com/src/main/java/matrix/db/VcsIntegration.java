/*
 * Declares the operations a version-control integration must provide. Apart from setInfo, each
 * method takes a Context and a String array of arguments and returns its answer as a String. The
 * meaning and order of those arguments and the format of each result are left to the
 * implementation. Every method declares MatrixException as its failure, giving callers one
 * exception type to handle. The interface holds no state and fixes no call order; whether setInfo
 * must run before other calls depends on the implementation.
 */
package matrix.db;

import matrix.util.MatrixException;

public interface VcsIntegration
{
    /**
     * The only method with named, typed parameters and no result. It receives source, name,
     * revision, branch, path and file as separate strings instead of through an args array.
     */
    public void setInfo(
        String source,
        String name,
        String revision,
        String branch,
        String path, 
        String file) throws MatrixException;

    /**
     * Returns a String rather than a boolean, as exists, isLatest and isRetired also do, so the
     * caller must interpret the text the implementation returns.
     */
    public String serverExists(
        Context context,
        String[] args) throws MatrixException;

    public String getName(
        Context context,
        String[] args) throws MatrixException;

    public String getPath(
        Context context,
        String[] args) throws MatrixException;

    /**
     * lock and unlock, like the tag, branch and delete operations after them, share the same
     * Context and args shape; the signature does not say which arguments each one expects.
     */
    public String lock(
        Context context,
        String[] args) throws MatrixException;

    public String unlock(
        Context context,
        String[] args) throws MatrixException;

     public String copyFromStore(
        Context context,
        String[] args) throws MatrixException;
     
     public String addBranchTag(
        Context context,
        String[] args) throws MatrixException;
     
     public String addVersionTag(
        Context context,
        String[] args) throws MatrixException;
     
     public String removeBranchTag(
        Context context,
        String[] args) throws MatrixException;
     
     public String removeVersionTag(
        Context context,
        String[] args) throws MatrixException;
     
     public String addBranch(
        Context context,
        String[] args) throws MatrixException;
     
     public String deleteFile(
        Context context,
        String[] args) throws MatrixException;
     
     public String deleteFileVersion(
        Context context,
        String[] args) throws MatrixException;
     
     public String exists(
        Context context,
        String[] args) throws MatrixException;
     
     public String isLatest(
        Context context,
        String[] args) throws MatrixException;

    public String isRetired(
        Context context,
        String[] args) throws MatrixException;

     public String getRoot(
        Context context,
        String[] args) throws MatrixException;
     
     public String getBranchId(
        Context context,
        String[] args) throws MatrixException;
     
     /**
      * getBranchVersionInfo and the getModule...Info methods return plain Strings, not the
      * VcFileBranchVersionInfo or VcModule...Info classes of this package.
      */
     public String getBranchVersionInfo(
        Context context,
        String[] args) throws MatrixException;
     
     public String getInfo(
        Context context,
        String[] args) throws MatrixException;
     
     public String getAuthor(
        Context context,
        String[] args) throws MatrixException;
     
     public String getLocker(
        Context context,
        String[] args) throws MatrixException;
     
     public String getComment(
        Context context,
        String[] args) throws MatrixException;
     
     public String getCreated(
        Context context,
        String[] args) throws MatrixException;
     
     public String getVersionId(
        Context context,
        String[] args) throws MatrixException;
     
     public String getVersionTags(
        Context context,
        String[] args) throws MatrixException;
     
     public String getBranchTags(
        Context context,
        String[] args) throws MatrixException;
     
     public String getSubBranchIds(
        Context context,
        String[] args) throws MatrixException;
     
     public String getBranchVersionIds(
        Context context,
        String[] args) throws MatrixException;
     
    /**
     * getSubFoldersAndFiles, getFiles and getSubFolders each return a single String, so a listing
     * of several entries has to be encoded in it by the implementation.
     */
    public String getSubFoldersAndFiles( 
        Context context,
        String[] args) throws MatrixException;

    public String getFiles(
        Context context,
        String[] args) throws MatrixException;

    public String getSubFolders(
        Context context,
        String[] args) throws MatrixException;

    public String getParent(
        Context context,
        String[] args) throws MatrixException;
    
     public String getBranchParent(
        Context context,
        String[] args) throws MatrixException;

     public String getParentFolder(
         Context context, 
         String[] args) throws MatrixException;
     
     public String getCheckinStatus(
         Context context, 
         String[] args) throws MatrixException;
     
     public String getModulesInfo(
         Context context, 
         String[] args) throws MatrixException;
     
     public String getModuleBranchInfo(
         Context context, 
         String[] args) throws MatrixException;

     public String getModuleVersionInfo(
         Context context, 
         String[] args) throws MatrixException;
     
     public String getModuleHrefInfo(
         Context context, 
         String[] args) throws MatrixException;
}
