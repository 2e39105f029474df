package com.calnera.jdl;

/**
 * Access to Page Objects.
 */
public interface bosPageObject extends bosErrorObject
{
    /** Tests for the existence of the named Page Object. */
    public boolean exists(
        MatrixSession in,
        String i_filename)
    throws Exception;

    /**
     * Opens the named Page Object.
     * @param in
     *            the matrix session.
     * @param i_filename
     *            Input -
     *            The name of the Page Object.
     * @param i_aspect
     *            Input -
     *            The aspect of the Page Object.
     * @param i_encoding
     *            Input -
     *            The encoding to be applied to the contents.
     * @return
     *        The attributes of the Page Object.
     * @throws Exception
     */
    public bosPageObjectAttrbSt open(
        MatrixSession in,
        String i_filename,
        String i_aspect,
        String i_encoding) throws Exception;
    
    /**
     * Updates the Page Object with the given attributes.
     * @param in
     *            the matrix session.
     * @param i_pgAttribs
     *        The attributes of the Page Object.
     * @throws Exception
     */
    public void update(
        MatrixSession in,
        bosPageObjectAttrbSt i_pgAttribs) throws Exception;

    /** Lists all the PageObjects. */
    public String[] list(MatrixSession in) throws Exception;
    
    /** 
     * Removes the Page Object. 
     * 
     * @param strFileName The name of the file. 
     * @throws Exception 
     */ 
     public void Remove( MatrixSession in,  
    		                String strFileName ) throws Exception ; 

     /**
      * Gives the modification time as an integer for the Page Object Files. 
      * 
      * @param strFileName - Name of the file 
      * @return Integer value of the modification time 
      * @throws Exception 
      */ 
     public int getModificationTime( MatrixSession in,  
    		                            String strFileName ) throws Exception ; 

     /**
      * Gives the creation time as an integer for the Page Object Files. 
      * 
      * @param strFileName - Name of the file 
      * @return Integer value of the creation time 
      * @throws Exception 
      */ 
     public int getCreationTime( MatrixSession in,  
    		                        String strFileName) throws Exception ; 

     /**
      * Gives the mimetype of the file 
      * 
      * @param strFileName - Name of the file whose mimetype is looked for. 
      * @return Mimetype of the filename 
      * @throws Exception 
      */
     public String getMimeType( MatrixSession in,  
    		                       String strFileName) throws Exception;
     
     /**
      * Sets the mimetype of the file 
      * 
     * @param strFileName - Name of the file whose mimetype is set.
     * @param mimetype - The mimetype of the page object
     * @throws Exception
     */
    public void setMimeType( MatrixSession in,
                             String strFileName,
    						        String mimetype) throws Exception; 
     
    /**
     * Gets Page Object Data
     *  
     * @param strFileName - Name of the file whose Data is looked for.
     * @return - The page object data
     * @throws Exception
     */
    public String getPageObjectData( MatrixSession in,  
    		                            String strFileName) throws Exception; 
    
    /**
     * Sets Page Object Data
     * 
     * @param strFileName - Name of the file whose data is set.
     * @param strData - The page object data
     * @throws Exception
     */
    public void setPageObjectData( MatrixSession in,  
                                  String strFileName,
    							                String strData ) throws Exception ; 
}
