package matrix.db;

import com.calnera.jdl.MatrixXMLSession;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjBasicsSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosFileInfoSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jdl.bosStringReturnSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;

import java.awt.Color;
import java.awt.Font;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.Hashtable;

import matrix.util.MatrixException;
import matrix.util.Mime64;
import matrix.util.StringList;
import matrix.util.StringResource;

/**
 * The <code>BusinessObject</code> class represents a business object in the
 * <b>Matrix</b> database: a database entity with <i>files</i> and
 * <i>states</i>. <p>
 *
 * Files are grouped by <i>format</i>; a format names the kind of data held
 * in the files that belong to it. <p>
 *
 * If you have a unique identifier for this object, pass it to the 
 * constructor and then call open() on this object to read its data.
 * <p>
 * If you have a type, name, revision and vault for this object, pass
 * those to the constructor; then call open() to read its data, or call
 * getObjectId(Context) to look up its object id.
 * <p>
 * To create a new object in the database, construct it with a type, name,
 * revision and vault and call create(Context, String).
 * <p>
 *
 * @see         Context
 * @see         BusinessObjectList
 */
public class BusinessObject extends ErrorObject implements Serializable
{

	private static final long serialVersionUID = 3256445793924561203L;
	/**
	 * Intern tables shared by all instances, filled by lookUpTypeName and lookUpVaultName.
	 * Hashtable is synchronized, so concurrent constructors can add to them safely.
	 */
	private static Hashtable _typeNames;
  private static Hashtable _vaultNames;
  private String _objectId;
  private String _type;
  private String _revision;
  private String _vault;
  private boolean _hasImage;
  private boolean _filtered;
  private Font _font;
  private Color _foreground;
  private Color _highlight;
  private String _tip;
  /**
   * Transient because a context cannot be serialized. A deserialized object therefore starts with
   * no context, and the context-free getters throw until some Context-taking call sets it again.
   */
  private transient Context _context;
  /**
   * Cached result of getBasics. Every setter that takes no server call edits only this copy, and
   * nothing reaches the server until update(Context) sends it. It is reset to null only by
   * close().
   */
  private bosBusObjBasicsSt _basics;

  static
  {
    _typeNames = new Hashtable();
    _vaultNames = new Hashtable();
  }

  /**
   * Instantiates an empty <code>BusinessObject</code> object.
   */
  public BusinessObject()
  {
    _context            = null;
    _basics             = null;
    _objectId           = null;
    _type               = null;
    _revision           = null;
    _vault              = null;
    _hasImage   = false;
  }

  /**
   * Instantiates a <code>BusinessObject</code> object.
   * <P>
   * Set the minimum requirement to uniquely identify an object in <b>MX</b>.
   *
   * @param      objectId Id of the object to construct.
   */
  public BusinessObject(String objectId) throws MatrixException
  {
    // The object id is also passed to the superclass as the name, so the name is the id until
    // open() replaces it.
    super(objectId);
    _context            = null;
    _basics             = null;
    _objectId           = objectId;
    _type               = null;
    _revision           = null;
    _vault              = null;
    _hasImage   = false;
  }

  /**
   * Instantiates a <code>BusinessObject</code> object.
   * <p>
   * Set the minimum requirements to be able to create an object in <b>MX</b>
   * or perform various operations on an object.
   * No object id is set.
   *
   * @param      type The type of the object to construct.
   * @param      name The name of the object.
   * @param      revision The revision of the object.
   * @param      vault The vault of the object.
   */
  public BusinessObject(String type, String name, String revision, String vault)
                 throws MatrixException
  {
    super(name);
    _context            = null;
    _basics             = null;
    _objectId           = null;
    _type               = lookUpTypeName( type );
    _revision           = revision;
    _vault              = lookUpVaultName( vault );
    _hasImage   = false;
  }

  /**
   * Instantiates a <code>BusinessObject</code> object.
   * 
   * @param type The type of the object to construct
   * @param name The name of the object.
   * @param revision The revision of the object.
   * @param vault The vault of the object.
   * @param bid The object id of the object.
   * @throws MatrixException
   */
  public BusinessObject(String type, String name, String revision, String vault, String bid) 
    throws MatrixException
  {
    super(name);
    _context            = null;
    _basics             = null;
    _objectId           = bid;
    _type               = lookUpTypeName( type );
    _revision           = revision;
    _vault              = lookUpVaultName( vault );
    _hasImage   = false;

  }



  /**
   * Instantiates a <code>BusinessObject</code> object.
   * <p>
   * Copies object that is passed in.
   *
   * @param object The object to copy.
   */
  public BusinessObject(BusinessObject object)
  {
    super(object.getName());
    _context            = null;
    _basics             = null;
    _objectId           = object._objectId;
    // Reinterns the names of the copied object. The context and basics are not copied, so the copy
    // loads its own.
    _type               = lookUpTypeName( object._type );
    _revision           = object._revision;
    _vault              = lookUpVaultName( object._vault );
    _hasImage   = object._hasImage;
    _filtered     = object._filtered;
    _tip    = object._tip;
    _foreground   = object._foreground;
    _highlight    = object._highlight;
    _font               = object._font;

  }

  /**
   * Construct from an internal <b>MX</b> information structure.
   *
   */
  BusinessObject(bosBusinessObjectSt object)
  {
    super(object.name);
    _context          = null;
    _basics           = null;
    _type             = lookUpTypeName( object.type );
    _revision         = object.revision;
    _vault            = lookUpVaultName( object.vault );
    _objectId         = object.objectid;
    _hasImage = object.hasImage;
    _filtered     = object.filterOut;
    _tip    = object.tip;
    // The visual cues come from the server structure. An empty color array leaves the color null.
    _foreground       = buildColor( object.cue.foreground );
    _highlight        = buildColor( object.cue.hforeground );
    _font             = FontSupport.buildFont( object.cue.fontname );

  }

  /**
   * Returns the business type of this object by searching for the
   * business type in the vault that owns this object.
   * <p>
   * Allocates a new instance of the <code>BusinessType</code> object
   * and populates it with information from the server matching this
   * objects type name.
   *
   * @param      context Matrix context.
   * @return     Object of class BusinessType.
   */
  public BusinessType getBusinessType(Context context)
  {
    // If the vault is not in the context's vault list, a Vault is built from the name alone with 0
    // as its second argument.
    Vault vault = context.getVaults().find(getVault());
    if (vault == null) {
      vault = new Vault(getVault(), 0);
    }
    return new BusinessType(getTypeName(), vault);
  }

  /**
   * Returns the business object type name string value.
   * <p>
   * @return     String type name.
   */
  public String getTypeName()
  {
    return _type;
  }

  /**
   * Private and not called in the code shown.
   */
  private void setRevision(String revision) {
      this._revision = revision;
  }

  /**
   * Returns the business object revision string value.
   * <p>
   * @return     String revision.
   */
  public String getRevision()
  {
    return _revision;
  }
  
  /**
   * Returns the business object vault string value.
   * <p>
   * @return     String vault.
   */
  public String getVault()
  {
    return _vault;
  }
  
  /**
   * Returns true if the business object has icons or is an icon object.
   *
   * @return     boolean true if business object has image.
   */
  public boolean hasImage()
  {
    return _hasImage;
  }


  /**
   * Returns the default format from all business object files.
   * <p>
   * @param      context Matrix context.
   * @return     String default format.
   * @throws     MatrixException if the operation fails.
   */
  public String getDefaultFormat(Context context)
                                 throws MatrixException
  {

    // Issue the command to get the files and format information
    // from the Business Object.

    String defaultFormat = "";
    try {
      defaultFormat =
        getBusinessObject(context).getDefaultFormat(context.getSession(), getObjectId(context));
    }
    catch  (Exception ex) {
      throw new MatrixException(ex.toString());
    }

    return defaultFormat;
  }

  /**
   * Returns the list of files for this business object corresponding
   * to the given format.
   * <p>
   * @param      context Matrix context.
   * @param      format The format whose files are returned.
   * @return     FileList of Files corresponding to the given format.
   * @throws     MatrixException if the operation fails.
   */
  public FileList getFiles(Context context, String format)
                                 throws MatrixException
  {
    // Create the FileList returned to the caller.

    FileList fileList = new FileList();

    // Issue the command to get the files and format information
    // from the Business Object.

    try
    {
      bosFileSt[] list =
        getBusinessObject(context).files(context.getSession(), getObjectId(context));

      // Find the given format in the list and add the referenced
      // file names to the file list.

      for (int i = 0; i < list.length; i++)
      {
        // Only the first entry with a matching format is used, and the comparison is
        // case-sensitive. An unknown format gives an empty list.
        if (format.equals(list[i].format))
        {
          bosStringSt[] files = list[i].files;
          for (int j = 0; j < files.length; j++)
          {
            fileList.addElement(new File(files[j].str, format, list[i].fileIds[j].str, list[i].stores[j].str));
          }
          break;
        }
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return fileList;
  }

  /**
   * Returns the list of files of all formats of this business object.
   * <p>
   * @param      context Matrix context.
   * @return     FileList of the Files of every format.
   * @throws     MatrixException if the operation fails.
   */
  public FileList getFiles(Context context)
                                 throws MatrixException
  {
    FileList fileList = new FileList();
    try
    {
      bosFileSt[] list =
        getBusinessObject(context).files(context.getSession(), getObjectId(context));
      for (int i = 0; i < list.length; i++)
      {
        bosStringSt[] files = list[i].files;
        for (int j = 0; j < files.length; j++)
        {
          fileList.addElement(new File(files[j].str, list[i].format, list[i].fileIds[j].str, list[i].stores[j].str));
        }
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }

    return fileList;
  }

  /**
   * Returns the formats list associated with this business object.
   * The boolean attribute "hasFiles" on each Format object is set to true
   * if the format has at least one file.
   * <p>
   * @param      context Matrix context.
   * @return     FormatList of Format objects associated with this business object.
   * @throws     MatrixException if the operation fails.
   */
  public FormatList getFormats(Context context)
                                 throws MatrixException
  {
    try
    {
      bosFileSt[] list =
        getBusinessObject(context).files(context.getSession(), getObjectId(context));

      // Build a Format for each entry in the list.

      FormatList formatList = new FormatList(list.length);
      for (int i = 0; i < list.length; i++)
      {
           Format format = new Format(list[i].format);
           // A format with no files is still listed, but with hasFiles set to false.
           format.setHasFiles(list[i].files.length>0 ? true : false);
           formatList.addElement(format);
        }

      return formatList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Performs a checkout from the server to the client for a given list
   * of file format pairs.
   *
   * @param      context Matrix context.
   * @param      lock Indicates whether to perform a lock on the server.
   * @param      format The format of the files to checkout.
   * @param      files The list of files to checkout.
   * @param      directory The client directory where the checkout takes place.
   * @throws     MatrixException if the operation fails.
   */
  public void checkoutFiles(Context context, boolean lock,
                            String format, FileList files, String directory)
                            throws MatrixException
  {
    try
    {
      // Construct an array of string structures for the list of file
      // names being checked out to the client.

      bosStringSt[] list = new bosStringSt[files.size()];

      // The array length comes from files.size(), so the iterator must return exactly that many
      // files.
      FileItr itr = new FileItr(files);
      int i       = 0;
      while (itr.next())
      {
        list[i] = new bosStringSt(itr.obj().getName());
        i++;
      }

      // Issue the command to perform the checkout.

      bosBusinessObjectFile bof =
        context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));
      bosClientTaskSt[] result;
      try
      {
        result = bof.checkoutToServer(lock, format, list, directory);
      }
      finally
      {
        // The handle is released whether or not the checkout succeeds.
        context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
      }

      // Capture the client tasks object in the context.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      // Every failure posts the pending client-task update before the exception is rewrapped as a
      // MatrixException.
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Performs a checkout from the server to the client of the given
   * file stored on the server.
   *
   * @param      context Matrix context.
   * @param      lock Indicate whether to perform a lock on the server.
   * @param      format The type of the Format we wish to checkout.
   * @param      file The name of the file we wish to checkout.
   * @param      directory The client directory where the checkout takes place.
   * @throws     MatrixException if the operation fails.
   */
  public void checkoutFile(Context context, boolean lock, String format,
                           String file, String directory)
                           throws MatrixException
  {

      // Hand the checkout to FCS when it is enabled and the file is eligible.
      if (isFcsEnabled(context) && FcsSupport.isCheckoutEligible(context, this.getObjectId(context),
                                                 format,
                                                 file,
                                                 null)) {
              FcsSupport.fcsCheckout(getObjectId(context), context, lock, format, file, directory);
              return;
     }

    FileOutputStream out  = null;
    bosBusinessObjectFile bof = null;

    try
    {
      try
      {

        // Issue the command to prepare and start the checkout of the file.

        bof = context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));
        bosFileInfoSt info =
          bof.startCheckout(format, file, lock);

        // Issue the command to start the transfer of the specified file.

        bosFileTransportSt transport =
          bof.startFileCheckout(info.files[0].str);

        // Decrypt the first block of data.

        transport.fileData = Transformer.decrypt(transport.fileData);

        // Open the destination file and write out the first block of data.

        java.io.File fileOut = new java.io.File(directory + java.io.File.separator + file);
        out               = new FileOutputStream(fileOut);
        out.write(transport.fileData);

        // Continue to transfer data until there is nothing left to transfer.

        while (! transport.done)
        {
          transport = bof.getNextBlock();
          transport.fileData = Transformer.decrypt(transport.fileData);
          out.write(transport.fileData);
        }

        // Issue the command to stop the transfer of the file.

        bosClientTaskSt[] result =
          bof.endCheckout(info.files[0].str, lock);

        // Setting the handle to null after a successful release marks it as already freed.
        context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
        bof = null;

        // Capture the client tasks in the context.

        context.addClientTasks(new ClientTaskList(result));
      }
      catch (IOException e)
      {
        throw new MatrixException(e.toString());
      }
      // On success the output file is closed here; a failure closes it in the catch below.
      out.close();
    }
    catch (IOException e)
    {
      throw new MatrixException(e.toString());
    }
    catch  (Exception ex) {
      // Release the output file and the server file handle if the checkout did not complete.
      if (out != null) {
        try {
          out.close();
        }
        catch (IOException e) {
        }
      }
      if (bof != null) {
        try {
          context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
        }
        catch (Exception e) {
        }
      }
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Performs a checkout of a view connection through FCS when FCS is
   * enabled and the connection is eligible; otherwise does nothing.
   *
   * @param      context Matrix context.
   * @param      lock Indicate whether to perform a lock on the server.
   * @param      directory The client directory where the checkout takes place.
   * @param      vcIndex indicates view connection branch version selected
   * @param      filePath path of file selected
   * @param      alternateVersion alternate version to check out
   * @throws     MatrixException if the operation fails.
   */
  public void checkoutVcConnection(Context context, boolean lock, 
									  String directory, long vcIndex, String filePath, String alternateVersion)
                           throws MatrixException
  {
	    

      // Hand the checkout to FCS when it is enabled and the connection is eligible.
      if (isFcsEnabled(context) && FcsSupport.isVcCheckoutEligible(context, this.getObjectId(context),											   
    		  										   vcIndex,
                                                	   null)) {               
                 FcsSupport.vcFcsCheckout(getObjectId(context), context, lock,  directory, vcIndex, filePath, alternateVersion);
                  return;
         }

	    
  }

  
  /**
   * Performs a checkout from the server to the client of the given
   * file stored on the server.
   *
   * @param      context Matrix context.
   * @param      lock Indicate whether to perform a lock on the server.
   * @param      format The type of the Format we wish to checkout.
   * @param      file The name of the file we wish to checkout.
   * @param      out The stream where the file will be written to.
   * @throws     MatrixException if the operation fails.
   */
  public void checkoutFile(Context context, boolean lock, String format,
                           String file, OutputStream out)
                           throws MatrixException
  {
    bosBusinessObjectFile bof = null;

    try
    {
      try
      {

        // Issue the command to prepare and start the checkout of the file.

        bof = context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));
        bosFileInfoSt info =
          bof.startCheckout(format, file, lock);

        // Issue the command to start the transfer of the specified file.

        bosFileTransportSt transport =
          bof.startFileCheckout(info.files[0].str);

        // Decrypt the first block of data.

        transport.fileData = Transformer.decrypt(transport.fileData);
        // The caller owns this stream, so this method writes to it but never closes it.
        out.write(transport.fileData);

        // Continue to transfer data until there is nothing left to transfer.

        while (! transport.done)
        {
          transport = bof.getNextBlock();
          transport.fileData = Transformer.decrypt(transport.fileData);
          out.write(transport.fileData);
        }

        // Issue the command to stop the transfer of the file.

        bosClientTaskSt[] result =
          bof.endCheckout(info.files[0].str, lock);

        context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
        bof = null;

        // Capture the client tasks in the context.

        context.addClientTasks(new ClientTaskList(result));
      }
      catch (IOException e)
      {
        // Releases the server handle on an I/O error before rethrowing. Nulling the handle
        // keeps the outer catch from releasing it a second time.
        if (bof != null) {
          context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
          bof = null;
        }
        throw new MatrixException(e.toString());
      }
    }
    catch  (Exception ex) {

      // Release the file handle on the server if the checkout did not
      // complete.

      if (bof != null) {
        // If releasing the handle also fails, that error is what gets thrown, and the client-task
        // update below is not posted.
        try {
          context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
        }
        catch  (Exception e) {
          throw new MatrixException(e.toString());
        }
      }
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }



  
  /**
   * Construct a view URL for file checkout open in view from Fcs. For non Fcs case,
   * checkout stores files in work space path area and return
   * a list path names that can be used to open in view.
   *
   * @param      context Matrix context.
   * @param      lock true to lock after checkout, false otherwise.
   * @param      format Format of the file to be checked out.
   * @param      files A FileList object that identifies the files to be viewed.
   * @return     String list that identify the URL or path of the files to be viewed.
   * @throws     MatrixException if the operation fails.
   */
  
  public StringList openForViewFcs(Context context, boolean lock, String format,
                           FileList files)
                           throws MatrixException
  {
	  StringList retList = new  StringList();
	  StringList viewFiles = new  StringList();
	  FileList nonFcsFiles = new FileList();
	  String fileName,viewUrl;
	  // With FCS enabled, each eligible file becomes a servlet view URL and the rest go into
	  // nonFcsFiles. With FCS disabled, every file goes into nonFcsFiles.
	  if(isFcsEnabled(context)) {
		  //Fcs-enabled, construct view URL
		  try {
			  for(int i=0;i<files.size();i++) {
				  File fl = files.elementAt(i);
				  //Files eligible for FCS checkout get a view URL
				  if (FcsSupport.isCheckoutEligible(context, this.getObjectId(context), fl.getFormat(), fl.getName(), null)) {
					  // The file name is Base64-encoded from its UTF-8 bytes and then URL-encoded,
					  // so any character can travel in the query string.
					  fileName = URLEncoder.encode(Mime64.encode(fl.getName().getBytes("UTF8")));  
					  // The URL uses getObjectId() with no context, so the object id must already
					  // be known at this point. The eligibility check on the line above has
					  // already looked it up.
					  viewUrl ="servlet/openview/"+this.getObjectId()+"?format="+format+"&encodedfile="+fileName+
					           "&lock="+String.valueOf(lock)+"&check=false";
					  retList.addElement(viewUrl);
				  }else {		  
					  //Other files are checked out to the workspace below
					  nonFcsFiles.addElement(fl);
				  }			
			    }//for
			  	}catch (Exception e) {
			  		throw new MatrixException(e.getMessage());
			  	}
		  }//Fcs enabled
	  else {
		  //Fcs disabled, every file is checked out to the workspace below
		  nonFcsFiles = files;
	  }
	  
	  //handle non-Fcs case
	  if(nonFcsFiles.size() >0) {
		  viewFiles = checkoutFilesForView(context, false, format, nonFcsFiles, context.getWorkspacePath());
		  for (int i=0;i<viewFiles.size();i++) {
			  retList.addElement(viewFiles.elementAt(i));
		  }
	  }
	  
	  return retList;
  }
  
  
  /**
   * Performs a checkout from the server to the client for viewing purposes only and returns
   * a list path names that can be used to open in view.
   *
   * @param      context Matrix context.
   * @param      lock true to lock after checkout, false otherwise.
   * @param      format Format of the file to be checked out.
   * @param      files A FileList object that identifies the files to be viewed.
   * @param      directory The client directory where the checkout takes place.
   * @return     String list that identify the names of the files to be viewed.
   * @throws     MatrixException if the operation fails.
   */
  public StringList checkoutFilesForView(Context context, boolean lock,
                            String format, FileList files, String directory)
                            throws MatrixException
  {
    try
    {
      // Construct an array of string structures for the list of file
      // names being checked out to the client.

      bosStringSt[] list = new bosStringSt[files.size()];

      FileItr itr = new FileItr(files);
      int i       = 0;
      while (itr.next())
      {
        list[i] = new bosStringSt(itr.obj().getName());
        i++;
      }

      // Issue the command to perform the checkout.

      bosBusinessObjectFile bof =
        context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));

      bosStringReturnSt result  = bof.checkoutForView(lock, format, list, directory);
      context.getInterface().freeBusinessObjectFile(context.getSession(), bof);

      // Capture the client tasks object in the context.

      context.addClientTasks(new ClientTaskList(result.tasks));
      
      // The paths returned for viewing are converted from the server's wide strings.
      return WideString.wideToString(result.strings);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Transfer a single file from the client back to the server.  It will
   * create a Format in the Business Object schema if one does not already
   * exist.  This new Format will be called the given format name.
   * From versioning perspective this implies that all other files in the
   * specified format will be replaced by the one being checked in.
   * <p>
   * @param      context Matrix context.
   * @param      unlock Indicates whether the object will be unlocked after checkin.
   * @param      append Indicates whether or not to add the file to the server.  
   *             The checkin will fail if the specified file name has the same 
   *             name as a stored file name (regardless of format) and the append 
   *             flag is false.
   * @param      host Indicates the 'host' name where the file is to be checked-in.
   *             This field is required for Open File 
   * @param      format The type of the format
   * @param      file The full path name of the file to checkin.
   * @param      directory The client directory where the checkin takes place.
   * @throws     MatrixException if the operation fails.
   */
  public void checkinFile(Context context, boolean unlock, 
     boolean append, String host, String format, String file, String directory)
                            throws MatrixException
  {
    // Delegates with an empty store string, leaving the choice of store to the server.
    checkinFile(context, unlock, append, host, format, "", file, directory);
  }

  /**
   * Transfer a single file from the client back to the server.  It will
   * create a Format in the Business Object schema if one does not already
   * exist.  This new Format will be called the given format name.
   * From versioning perspective this implies that all other files in the
   * specified format will be replaced by the one being checked in.
   * <p>
   * @param      context Matrix context.
   * @param      unlock Indicates whether the object will be unlocked after checkin.
   * @param      append Indicates whether or not to add the file to the server.  
   *             The checkin will fail if the specified file name has the same 
   *             name as a stored file name (regardless of format) and the append 
   *             flag is false.
   * @param      host Indicates the 'host' name where the file is to be checked-in.
   *             This field is required for Open File 
   * @param      format The type of the format 
   * @param      store The file transformation store
   * @param      file The full path name of the file to checkin.
   * @param      directory The client directory where the checkin takes place.
   * @throws     MatrixException if the operation fails.
   */
  public void checkinFile(Context context, boolean unlock, boolean append, 
            String host, String format, String store, String file, String directory)
                            throws MatrixException
  {
      // Hand the checkin to FCS when it is enabled and the store is eligible.
      if (isFcsEnabled(context) && FcsSupport.isCheckinEligible(context, this.getObjectId(context), store)) {
              FcsSupport.fcsCheckin(getObjectId(context), context, unlock, append, format, store, file, directory);
              return;
      }

    bosBusinessObjectFile bof = null;
    FileInputStream in        = null;

    try
    {
      try
      {

        // Intialize the local variables necessary for the checkin operation.

        int bytesRead             = 0;
        bosFileTransportSt transport  = new bosFileTransportSt();

        // Issue the command to perform the checkin preparation work
        // on the server.

        bof                       = context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));
        // The server returns the block size it wants for the upload. The same value also sets the
        // size of the read buffer below.
        int blocksize             = bof.startCheckin(file, unlock);

        // If the server suggests a block size larger than what's
        // supported on the client, reset the size to be the smaller
        // value.

        if (blocksize > 65536)
        {
          blocksize = 65536;
        }

        transport.fileData = new byte[blocksize];

        // Open the file specified for transfer to the server.

        java.io.File fileIn   = new java.io.File(directory + java.io.File.separator + file);
        in                 = new FileInputStream(fileIn);

        // Read the first block of data from the file.  Decide
        // whether this is the only block required for the checkin.

        bytesRead          = in.read(transport.fileData);
        // A short read means end of file, so this is the last block. A file whose length is an
        // exact multiple of the block size is different: its last read is full, and only the next
        // read, which returns -1, ends the loop at line 910.
        transport.done     = (bytesRead < blocksize);

        // For an empty file the first read returns -1, so startFileCheckin is never sent and the
        // loop below ends on its first -1 read. The checkin then continues straight to endCheckin.
        if (bytesRead != -1) {

          // In the case where the number of bytes read is less than the
          // supplied block size, allocate a new data buffer to contain
          // just the number of bytes read without leaving trailing zeros.

          if (transport.done)
          {
            // The last block is trimmed to its real length, so the server does not receive the
            // stale tail of the buffer. For example, a 70000-byte file with 65536-byte blocks
            // sends 65536 bytes and then 4464 bytes.
            byte[] temp = new byte[bytesRead];
            System.arraycopy(transport.fileData, 0, temp, 0, bytesRead);
            transport.fileData = temp;
          }

          // The first block of data is encrypted and
          // the command to start the transfer is issued.

          transport.fileData = Transformer.encrypt(transport.fileData);
          bof.startFileCheckin(file, transport);
        }

        // Continually read the next block of data until all checked-in
        // data has been read.

        while (! transport.done)
        {
          // Read into the buffer that is still attached to the transport. After the last block has
          // been trimmed, the loop ends, so the shorter buffer is never reused.
          bytesRead       = in.read(transport.fileData);

          if (bytesRead != -1) {
            transport.done  = (bytesRead < blocksize);
            // The sequence number counts the blocks after the first one, which starts at the
            // transport's initial value. The server uses it to order the blocks.
            transport.seqNumber++;

            if (transport.done)
            {
              byte[] temp = new byte[bytesRead];
              System.arraycopy(transport.fileData, 0, temp, 0, bytesRead);
              transport.fileData = temp;
            }

            // Each block is encrypted on its own after trimming. Trimming after encryption would
            // cut off encrypted bytes.
            transport.fileData = Transformer.encrypt(transport.fileData);
            bof.putNextBlock(transport);
          }
          else {
            transport.done = true;
          }
        }

        // Issue the command to complete the checkin
        // operation.

        bosClientTaskSt[] result =
          bof.endCheckin(format, store, file, host, append, unlock);
        context.getInterface().freeBusinessObjectFile(context.getSession(), bof);

        // Capture the client tasks returned on the business object.

        context.addClientTasks(new ClientTaskList(result));
        in.close();
      }
      catch (Exception e)
      {
        // On failure, both the local file and the server file handle are released before the error
        // is rethrown. The outer catch then posts the client-task update.
        if (in != null) in.close();
        if (bof != null) {
          context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
        }

        throw new MatrixException(e.toString());
      }
    }
    catch  (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  

  
  
  /**
   * Checks in the specified file(s) to the view connection
   * branch version through FCS.
   * <p>
   * @param      context Matrix context.
   * @param      unlock Indicates whether the object will be unlocked after checkin.
   * @param      file The full path name of the file(s) to checkin.
   * @param      vcIndex represents the table index of the branch version.
   * @param      comment The comment entered by a user for audit
   *                     purposes. This can be NULL.
   * @param      versionTag the version tag associated with the new
   *             checked in contents.
   * @throws     MatrixException if FCS is not enabled, the object is not
   *             eligible, or the operation fails.
   */
  public void checkinVcConnection(Context context, boolean unlock, 
		  					String file, long vcIndex, String comment, String versionTag)
                            throws MatrixException
  {
    
	 try {
	      // View-connection checkin works only through FCS. Without FCS, or when the object is not
	      // eligible, the method always fails.
	      if (isFcsEnabled(context) && FcsSupport.isVcCheckinEligible(context, this.getObjectId(context))) {
              FcsSupport.fcsCheckin(getObjectId(context), context, unlock, file, vcIndex, comment,  versionTag);
	              return;
	      }else  {
	    	  // Thrown inside the try block, so it is caught below and rethrown wrapped in a
	    	  // MatrixException after the client-task update is posted.
	    	  throw new MatrixException("Vc connection checkin failed.");
	      }
	 }catch (Exception ex) {
	      context.postClientTasksUpdate();
          throw new MatrixException(ex.toString());
		 }
  }
  
  /**
   * Returns Asynchronous task status for each filetransformation
   * against a Business Object.
   * <p>
   * @param      context Matrix context.
   * @param      vcIndex index of the view connection.
   * @return     StringList with the two status strings.
   * @throws     MatrixException if the operation fails.
   */
  public StringList getAsynchronousStatus(Context context, int vcIndex)
              throws MatrixException
  {
	  try 
	  {
		  bosStringSt[] list = getBusinessObject(context).getAsynchronousStatus(context.getSession(), getObjectId(context), vcIndex);
	      StringList output = new StringList(2);
		  // The server is expected to return at least two status strings. Only the first two are
		  // kept.
		  output.addElement(new String(list[0].str));
		  output.addElement(new String(list[1].str));
	      return output;    
	  }
	  catch (Exception ex)
	  {
    	  throw new MatrixException(ex.toString());
	  }
  }
  /**
   * Checks in files that are already on the server into this business
   * object under the given format.
   * <p>
   * @param      context Matrix context.
   * @param      unlock Indicate whether to perform an unlock on the server.
   * @param      append Indicates whether or not to add the file to the server.   
   * @param      format The format of the files to checkin.
   * @param      store The file store.
   * @param      files The list of files to checkin.             
   * @throws     MatrixException if the operation fails.
   */
  public void checkinFromServer(Context context, boolean unlock, 
            boolean append, String format, String store, FileList files)
                            throws MatrixException
  {
    try
    {
      // Construct an array of string structures for the list of file
      // names being checked in.

      bosStringSt[] list = new bosStringSt[files.size()];

      FileItr itr = new FileItr(files);
      int i       = 0;
      while (itr.next())
      {
        list[i] = new bosStringSt(itr.obj().getName());
        i++;
      }

      // Issue the command to perform the checkin.

      bosBusinessObjectFile bof =
        context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));

      bof.checkinFromServer(unlock, append, format, store, list);
      context.getInterface().freeBusinessObjectFile(context.getSession(), bof);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Returns the list of attributes that are defined on this business object.
   * <p>
   * @param      context Matrix context.
   * @return     BusinessObjectAttributes of Attribute objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectAttributes getAttributes(Context context)
                                                throws MatrixException
  {
    return getAttributes(context, false);
  }

  /**
   * Returns the list of attributes that are defined on this business object.
   * <p>
   * @param      context Matrix context.
   * @param      getHidden true to get hidden attributes, false otherwise.
   * @return     BusinessObjectAttributes of Attribute objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectAttributes getAttributes(Context context, boolean getHidden)
                                                throws MatrixException
  {
    try
    {
      return new BusinessObjectAttributes(getBusinessObject(context).getAttributes(context.getSession(),
                                    getObjectId(context), getHidden));
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the list of attributes that are defined on this Business Object
   * for the given string list of names.
   * <p>
   * @param      context Matrix context.
   * @param      attributeList List of attribute names.
   * @return     AttributeList of Attribute objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeList getAttributes(Context context, StringList attributeList)
                                     throws MatrixException
  {
    return getAttributes(context, attributeList, false);
  }

  /**
   * Returns the list of attributes that are defined on this Business Object
   * for the given string list of names.
   * <p>
   * @param      context Matrix context.
   * @param      attributeList List of attribute names.
   * @param      getHidden true to get hidden attributes, false otherwise
   * @return     AttributeList of Attribute objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeList getAttributes(Context context, StringList attributeList, boolean getHidden)
                                     throws MatrixException
  {
    try
    {
      return new BusinessObjectAttributes(getBusinessObject(context).getAttributesFromList(context.getSession(),
                                          getObjectId(context), WideString.stringToWide(attributeList), getHidden)).getAttributes();
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the list of attributes that are defined on this business object.
   * <p>
   * @param      context Matrix context.
   * @return     BusinessObjectAttributesWithUnits of AttributeWithUnits objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context)
                                                throws MatrixException
  {
    return getAttributesWithUnits(context, false);
  }

  /**
   * Returns the list of attributes that are defined on this business object.
   * <p>
   * @param      context Matrix context.
   * @param      getHidden true to get hidden attributes, false otherwise.
   * @return     BusinessObjectAttributesWithUnits of AttributeWithUnits objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context, boolean getHidden)
                                                throws MatrixException
  {
    try
    {
      return new BusinessObjectAttributesWithUnits(getBusinessObject(context).
              getAttributesWithUnits(context.getSession(), getObjectId(context), getHidden, ""));
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Returns the list of attributes that are defined on this business object.
   * <p>
   * @param      context Matrix context.
   * @param      getHidden true to get hidden attributes, false otherwise.
   * @param      systemName name of the system.
   * @return     BusinessObjectAttributesWithUnits of AttributeWithUnits objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context, boolean getHidden, String systemName)
                                                throws MatrixException
  {
    try
    {
      return new BusinessObjectAttributesWithUnits(getBusinessObject(context).
              getAttributesWithUnits(context.getSession(), getObjectId(context), getHidden, systemName));
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Sets the value of a named attribute on this business object.
   * <p>
   * @param      context Matrix context.
   * @param      name Name of the attribute being set.
   * @param      value Value to set on the named attribute.
   * @throws     MatrixException if the operation fails.
   */
  public void setAttributeValue(Context context, String name,
                                String value)
                                throws MatrixException
  {
    AttributeList attributes = new AttributeList(1);
    // Setting one attribute is done by building a one-element list for setAttributes.
    attributes.addElement(new Attribute(new AttributeType(name), value));
    setAttributes(context, attributes);
  }

  /**
   * Returns the list of attributes that are defined on this Business Object
   * for the given string list of names.
   * <p>
   * @param      context Matrix context.
   * @param      attributeList List of attribute names.
   * @return     AttributeList of AttributeWithUnits objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributeList)
                                     throws MatrixException
  {
    return getAttributesWithUnits(context, attributeList, false);
  }

  /**
   * Returns the list of attributes that are defined on this Business Object
   * for the given string list of names.
   * <p>
   * @param      context Matrix context.
   * @param      attributeList List of attribute names.
   * @param      getHidden true to get hidden attributes, false otherwise
   * @return     AttributeList of AttributeWithUnits objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributeList, boolean getHidden)
                                     throws MatrixException
  {
    return getAttributesWithUnits(context, attributeList, getHidden, "");
  }

  /**
   * Returns the list of attributes that are defined on this Business Object
   * for the given string list of names.
   * <p>
   * @param      context Matrix context.
   * @param      attributeList List of attribute names.
   * @param      getHidden true to get hidden attributes, false otherwise
   * @param      systemName system name
   * @return     AttributeList of AttributeWithUnits objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributeList,
                boolean getHidden, String systemName) throws MatrixException
  {
    try
    {
      BusinessObjectAttributesWithUnits attrwithunit = new BusinessObjectAttributesWithUnits(getBusinessObject(
      context).getAttributesWithUnitsFromList(context.getSession(),
      getObjectId(context), WideString.stringToWide(attributeList), getHidden, systemName));
      return attrwithunit.getAttributesWithUnits();
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Update attributes on the server.  Sets the list of attributes that
   * are defined on this business object to the attributes specified in
   * the given attribute list.
   * <p>
   * @param      context Matrix context.
   * @param      attributeList The list of attributes to set.
   * @throws     MatrixException if the operation fails.
   */
  public void setAttributes(Context context, AttributeList attributeList)
                            throws MatrixException
  {
    try
    {

      // Construct the array of attributes to be set in the
      // Business Object.

      bosAttributeSt[] list = new bosAttributeSt[attributeList.size()];
      
      int timeValue = 0;
      int i         = 0;
      AttributeItr itr  = new AttributeItr(attributeList);
      while (itr.next())
      {
        Attribute attribute = itr.obj();
        // Each attribute is sent with an empty choice list, 0 and a zero time value. Only the
        // name, value and flags come from the Attribute.
        bosStringSt[] choices = new bosStringSt[0];
        list[i]             =
          new bosAttributeSt(attribute.getName(), attribute.isMultiLine(),
                             attribute.getValue(), attribute.isHidden(),
                             attribute.hasChoices(), choices, 0, timeValue);

        i++;
      }

      // Issue the command to set the attributes.

      bosClientTaskSt[] result  =
        getBusinessObject(context).setAttributes(context.getSession(), getObjectId(context), list);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));


    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Performs a checkout on the server to prepare the business object for
   * viewing its file resources using a viewer mechanism.
   * <P>
   * @param      context Matrix context.
   * @return     Path names to the viewed objects.
   * @throws     MatrixException if the operation fails.
   */
  public StringList openForView(Context context)
                                throws MatrixException
  {
    try
    {

      // Issue the command to perform an open for view on the business
      // object.

      bosBusinessObjectFile bof =
        context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));

      bosStringReturnSt result  = bof.openForView();

      // Release the file handle on the server.

      context.getInterface().freeBusinessObjectFile(context.getSession(), bof);

      // Capture the client tasks response on the business object and
      // return the string list returned.

      context.addClientTasks(new ClientTaskList(result.tasks));
      return WideString.wideToString(result.strings);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the description of this business object, using the context
   * this object was last used with.
   * Use {@link #getDescription(Context)} when this object has no context.
   * <p>
   * @return Description string.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public String getDescription() throws MatrixException
  {
    if ( _context == null )
    {
        // This context-free variant works only after some Context-taking call has remembered a
        // context. Otherwise it points the caller to the Context overload.
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "getDescription",
                "method", "getDescription"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }

    return _basics.description;
  }

  /**
   * Returns a description of this business object.
   * <p>
   *
   * @param      context Matrix context.
   * @return     Description of this business object.
   * @throws     MatrixException if the operation fails.
   */
  public String getDescription(Context context) throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }
    return _basics.description;
  }

  /**
   * Sets the description of this business object, using the context
   * this object was last used with. Call update(Context) to store it.
   * Use {@link #setDescription(Context, String)} when this object has no context.
   * <p>
   * @param description The new description string.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public void setDescription(String description)  throws MatrixException
  {
    if ( _context == null )
    {
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "setDescription",
                "method", "setDescription"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }
    // Changes only the cached basics. The description reaches the server only when update(Context)
    // is called.
    _basics.description = description;
  }

  /**
   * Sets the value of the description attribute of this business object.
   * @param      context Matrix context.
   * @param      description Description to set for this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void setDescription(Context context, String description) throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }
    _basics.description = description;
  }

  /**
   * Moves this object to a different vault.
   * <P>
   * @param      context Matrix context.
   * @param      vault the vault to move this object into.
   * @throws     MatrixException if the operation fails.
   */
  public void setVault(Context context, Vault vault)
                       throws MatrixException
  {
    try
    {
      bosClientTaskSt[] result =
        getBusinessObject(context).setLattice(context.getSession(), getObjectId(context), vault.getName());
      // The vault moves on the server at once, but the cached _vault field keeps the old name
      // until the object is opened again.
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the owner of this business object, using the context this object
   * was last used with. Call update(Context) to store it.
   * Use {@link #setOwner(Context, String)} when this object has no context.
   * <p>
   * @param owner The new owner.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public void setOwner(String owner)  throws MatrixException
  {
      if ( _context == null )
      {
          throw new MatrixException(
              StringResource.format(
                  "BusinessObject method: <method> was called with null Context object.\n" +
                  "Use alternate method Businessobject.<method>(Context...)",
                  "method", "setOwner",
                  "method", "setOwner"
              )
          );
      }
      if ( _basics == null )
      {
        getBasics(_context);
      }
      // Changes the owner in the cached basics only, so update(Context) must be called to store
      // it.
      _basics.owner = owner;
  }

  /**
   * Sets the owner of this business object, using the context this object
   * was last used with. Call update(Context) to store it.
   * Use {@link #setOwner(Context, User)} when this object has no context.
   * <p>
   * @param owner The new owner.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public void setOwner(User owner)  throws MatrixException
  {
      if ( _context == null )
      {
          throw new MatrixException(
              StringResource.format(
                  "BusinessObject method: <method> was called with null Context object.\n" +
                  "Use alternate method Businessobject.<method>(Context...)",
                  "method", "setOwner",
                  "method", "setOwner"
              )
          );
      }
      if ( _basics == null )
      {
        getBasics(_context);
      }
      _basics.owner = owner.getName();
  }

  /**
   * Set the owner of this Business Object.
   * 
   * @param context Matrix context.
   * @param owner The new owner.
   * @throws MatrixException
   */
  public void setOwner(Context context, String owner)  throws MatrixException
  {
      if ( _basics == null )
      {
        getBasics(context);
      }
      _basics.owner = owner;
  }

  /**
   * Set the owner of this Business Object.
   * 
   * @param context Matrix context.
   * @param owner The new owner.
   * @throws MatrixException
   */
  public void setOwner(Context context, User owner)  throws MatrixException
  {
      if ( _basics == null )
      {
        getBasics(context);
      }
      _basics.owner = owner.getName();

  }

  /**
   * Set the first alternate owner of this Business Object.
   * 
   * @param context Matrix context.
   * @param altowner1 The new first alternate owner.
   * @throws MatrixException
   */
  public void setAltOwner1(Context context, String altowner1)  throws MatrixException
  {
      if ( _basics == null )
      {
        getBasics(context);
      }
      // Like the other local setters, this waits for update(Context) to reach the server.
      _basics.altowner1 = altowner1;
  }

  /**
   * Set the first alternate owner of this Business Object.
   * 
   * @param context Matrix context.
   * @param altowner1 The new first alternate owner.
   * @throws MatrixException
   */
  public void setAltOwner1(Context context, User altowner1)  throws MatrixException
  {
      if ( _basics == null )
      {
        getBasics(context);
      }
      _basics.altowner1 = altowner1.getName();
  }

  /**
   * Set the second alternate owner of this Business Object.
   * 
   * @param context Matrix context.
   * @param altowner2 The new second alternate owner.
   * @throws MatrixException
   */
  public void setAltOwner2(Context context, String altowner2)  throws MatrixException
  {
      if ( _basics == null )
      {
        getBasics(context);
      }
      _basics.altowner2 = altowner2;
  }

  /**
   * Set the second alternate owner of this Business Object.
   * 
   * @param context Matrix context.
   * @param altowner2 The new second alternate owner.
   * @throws MatrixException
   */
  public void setAltOwner2(Context context, User altowner2)  throws MatrixException
  {
      if ( _basics == null )
      {
        getBasics(context);
      }
      _basics.altowner2 = altowner2.getName();
  }

  /**
   * Returns the policy of this business object, using the context this
   * object was last used with.
   * Use {@link #getPolicy(Context)} when this object has no context.
   * <p>
   * @return Policy of this business object.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public Policy getPolicy()
                          throws MatrixException
  {
    if ( _context == null )
    {
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "getPolicy",
                "method", "getPolicy"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }

    // Built from the cached basics, so a policy change on the server is not seen after the first
    // load.
    return new Policy(_basics.policy);
  }

  /**
   * Returns the policy of the business object, as getPolicy(Context) does.
   *
   * @param context the context for this request
   * @return the policy
   * @exception MatrixException if the operation fails
   */
  public Policy getPolicy2(Context context) throws MatrixException
  {
    return getPolicy(context);
  }

  /**
   * Returns the policy of this business object.
   *
   * @param      context Matrix context.
   * @return     Policy of this business object.
   * @throws     MatrixException if the operation fails.
   */
  public Policy getPolicy(Context context)
                          throws MatrixException
  {

    if ( _basics == null )
    {
      getBasics(context);
    }

    return new Policy(_basics.policy);
  }

  /**
   * Sets the policy of this business object, using the context this
   * object was last used with. Call update(Context) to store it.
   * Use {@link #setPolicy(Context, Policy)} when this object has no context.
   * <p>
   * @param policy The new policy.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public void setPolicy(Policy policy)
                          throws MatrixException
  {
    if ( _context == null )
    {
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "setPolicy",
                "method", "setPolicy"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }
    _basics.policy = policy.getName();
  }

  /**
   * Set the policy of this Business Object.
   *
   * @param context Matrix context.
   * @param policy The new policy.
   * @throws MatrixException
   */
  public void setPolicy(Context context, Policy policy)
                          throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }
    _basics.policy = policy.getName();
  }

  /**
   * Returns the date when this business object was last modified, using
   * the context this object was last used with.
   * Use {@link #getModified(Context)} when this object has no context.
   * <p>
   * @return Date string when obejct was last modified.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public String getModified()
                          throws MatrixException
  {
    if ( _context == null )
    {
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "getModified",
                "method", "getModified"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }

    return _basics.modified;
  }

  /**
   * Returns the date when this business object was last modified.
   *
   * @param      context Matrix context.
   * @return     Date string when obejct was last modified.
   * @throws     MatrixException if the operation fails.
   */
  public String getModified(Context context)
                          throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }

    return _basics.modified;
  }

  /**
   * Returns the date when this business object was created, using the
   * context this object was last used with.
   * Use {@link #getCreated(Context)} when this object has no context.
   * <p>
   * @return Date string when obejct was created.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public String getCreated()
                          throws MatrixException
  {
    if ( _context == null )
    {
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "getCreated",
                "method", "getCreated"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }

    return _basics.created;
  }

  /**
   * Returns the date when this business object was created.
   *
   * @param      context Matrix context.
   * @return     Date string when obejct was created.
   * @throws     MatrixException if the operation fails.
   */
  public String getCreated(Context context)
                          throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }
    return _basics.created;
  }

  /**
   * Returns the list of this business objects' states.
   * <p>
   * @param      context Matrix context.
   * @return     StateList of State objects defined on this business object.
   * @throws     MatrixException if the operation fails.
   */
  public StateList getStates(Context context)
                             throws MatrixException
  {
    try
    {
      bosStateSt[] list =
        getBusinessObject(context).states(context.getSession(), getObjectId(context));

      StateList stateList = new StateList(list.length);
      for (int i = 0; i < list.length; i++)
      {
        stateList.addElement(new State(list[i], context, this));
      }

      return stateList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the list of signatures on this business object
   * transitioning from the given from state through the given to state.
   * <p>
   * @param      context Matrix context.
   * @param      fromState State from which the signatures transition out.
   * @param      toState State into which the signatures transition out.
   * @return     SignatureList of Signature objects defined on this business 
   * object transitioning from the given states.
   * @throws     MatrixException if the operation fails.
   */
  public SignatureList getSignatures(Context context, State fromState,
                                     State toState)
                                     throws MatrixException
  {
    return getSignatures(context, fromState.getName(), toState.getName());
  }

  /**
   * Returns the list of signatures on this business object
   * transitioning from the given from state through the given to state.
   * <p>
   * @param      context Matrix context.
   * @param      fromState State from which the signatures transition out.
   * @param      toState State into which the signatures transition in.
   * @return     SignatureList of Signature objects defined on this business 
   * object transitioning from the given states.
   * @throws     MatrixException if the operation fails.
   */

  public SignatureList getSignatures(Context context, String fromState,
                                     String toState)
                                     throws MatrixException
  {
    try {
      bosSignatureSt[] list =
        getBusinessObject(context).signatures(context.getSession(), getObjectId(context), fromState, toState);

      SignatureList signatureList = new SignatureList(list.length);
      for (int i = 0; i < list.length; i++)
      {
        signatureList.addElement(new Signature(list[i]));
      }

      return signatureList;
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the access rights that the user has on this business object.
   * <p>
   * @param      context Matrix context.
   * @param      state State for which the verified access rights are those
   * specified for this state within the policy.
   * @return     StringList used to specify which application commands are 
   * available during this state.
   * @throws     MatrixException if the operation fails.
   */
  public StringList getAccessRights(Context context, State state)
                                    throws MatrixException
  {
    try
    {
      bosStringSt[] list =
        getBusinessObject(context).stateAccess(context.getSession(), getObjectId(context),
                               state.getName());
      StringList accessList = new StringList();
      for (int i = 0; i < list.length; i++)
      {
        accessList.addElement(new String(list[i].str));
      }

      return accessList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns all objects related to this one via a <b>To Relationship</b>.
   * <p>
   * @param      context Matrix context.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getToRelationship(Context context)
                                            throws MatrixException
  {
    // A limit of 0 returns all relationships, and hidden objects are excluded by default.
    return getToRelationship(context, (Visuals) null, (short) 0, true);
  }

  /**
   * Returns all objects related to this one via a <b>To Relationship</b>
   * using the given requirements.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getToRelationship(Context context,
                                            Visuals visuals)
                                            throws MatrixException
  {
    return getToRelationship(context, visuals, (short) 0, true);
  }

  /**
   * Returns all objects related to this one via a <b>To Relationship</b>.
   * <p>
   * @param      context Matrix context.
   * @param      limit maximum count of Relationships to return.
   * @param      checkHidden true to exclude hidden business objects from the counting process,
   *             false otherwise.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getToRelationship(Context context, short limit, boolean checkHidden)
                                            throws MatrixException
  {
    return getToRelationship(context, (Visuals) null, limit, checkHidden);
  }

  /**
   * Returns all objects related to this one via a <b>To Relationship</b>
   * using the given requirements.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      limit maximum count of Relationships to return.
   * @param      checkHidden true to exclude hidden business objects from the counting process,
   *             false otherwise.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getToRelationship(Context context, Visuals visuals, short limit, 
                    boolean checkHidden)
                                            throws MatrixException
  {
    try
    {
        bosActiveVisualsSt activeVisuals;
        if (visuals == null)
        {
          activeVisuals = Visuals.getEmptyVisuals();
        }
        else
        {
          activeVisuals = visuals.getActiveVisuals();
        }
              
      bosRelationshipSt[] list =
        getBusinessObject(context).relationsTo(context.getSession(), getObjectId(context),
                               activeVisuals,
                               limit, checkHidden);

              
      RelationshipList relationshipList = new RelationshipList(list.length);
      for (int i = 0; i < list.length; i++)
      {
        // Relationships returned by relationsTo have this object at their "to" end, so from is
        // false.
        relationshipList.addElement(new Relationship(this, false, list[i]));
      }
              
      // Read-only queries only refresh client tasks, because no task list is returned.
      context.updateClientTasks();
      return relationshipList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns all objects related to this one via a <b>From Relationship</b>.
   * <p>
   * @param      context Matrix context.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getFromRelationship(Context context)
                                              throws MatrixException
  {
    return getFromRelationship(context, (Visuals) null, (short) 0, true);
  }

  /**
   * Returns all objects related to this one via a <b>From Relationship</b>.
   * <p>
   * @param      context Matrix context.
   * @param      limit maximum count of Relationships to return.
   * @param      checkHidden true to exclude hidden business objects from the counting process,
   *             false otherwise.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getFromRelationship(Context context, short limit, boolean checkHidden)
                                              throws MatrixException
  {
    return getFromRelationship(context, (Visuals) null, limit, checkHidden);
  }

  /**
   * Returns all objects related to this one via a <b>From Relationship</b>
   * using the given requirements.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getFromRelationship(Context context,
                                              Visuals visuals)
                                              throws MatrixException
  {
    return getFromRelationship(context, visuals, (short) 0, true);
  }

  /**
   * Returns all objects related to this one via a <b>From Relationship</b>
   * using the given requirements.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      limit maximum count of Relationships to return.
   * @param      checkHidden true to exclude hidden business objects from the counting process,
   *             false otherwise.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getFromRelationship(Context context,
                                              Visuals visuals,
                                              short limit, 
                                              boolean checkHidden)
                                              throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }

      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      bosRelationshipSt[] list =
        getBusinessObject(context).relationsFrom(context.getSession(), getObjectId(context),
                                 activeVisuals, limit, checkHidden);

      RelationshipList relationshipList = new RelationshipList(list.length);
      for (int i = 0; i < list.length; i++)
      {
        relationshipList.addElement(new Relationship(this, true, list[i]));
      }

      context.updateClientTasks();
      return relationshipList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns all objects related to this one via a <b>To </b> or <b>From
   * Relationships</b>.
   * <p>
   * @param      context Matrix context.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getAllRelationship(Context context)
                                             throws MatrixException
  {
    return getAllRelationship(context, (Visuals) null, (short) 0, true);
  }


  /**
   * Returns all objects related to this one via a <b>To </b> or <b>From
   * Relationships</b>.
   * <p>
   * @param      context Matrix context.
   * @param      limit maximum count of Relationships to return.
   * @param      checkHidden true to exclude hidden business objects from the counting process,
   *             false otherwise.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getAllRelationship(Context context, short limit, boolean checkHidden)
                                             throws MatrixException
  {
    return getAllRelationship(context, (Visuals) null, limit, checkHidden);
  }

  /**
   * Returns all objects related to this one via a <b>To </b> or <b>From
   * Relationships</b> using the given requirements.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getAllRelationship(Context context,
                                             Visuals visuals)
                                             throws MatrixException
  {
    return getAllRelationship(context, visuals, (short) 0, true);
  }

  /**
   * Returns all objects related to this one via a <b>To </b> or <b>From
   * Relationships</b> using the given requirements.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      limit maximum count of Relationships to return.
   * @param      checkHidden true to exclude hidden business objects from the counting process,
   *             false otherwise.
   * @return     RelationshipList of Relationship objects.
   * @throws     MatrixException if the operation fails.
   */
  public RelationshipList getAllRelationship(Context context,
                                             Visuals visuals,
                                             short limit, 
                                             boolean checkHidden)
                                             throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }

      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      bosRelationshipSt[] list =
        getBusinessObject(context).relationsAll(context.getSession(), getObjectId(context),
                                activeVisuals, limit, checkHidden);

      RelationshipList relationshipList = new RelationshipList(list.length);
      for (int i = 0; i < list.length; i++)
      {
        boolean from;
        // Each relationship carries its direction. isTo means this object is the "to" end, so the
        // relationship is not "from" this object.
        if (list[i].isTo)
        {
          from = false;
        }

        else
        {
          from = true;
        }

        relationshipList.addElement(new Relationship(this, from, list[i]));
      }

      context.updateClientTasks();
      return relationshipList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the history entries of this business object.
   * <p>
   * @param      context Matrix context.
   * @return     StringList of history entries of this business object.
   * @throws     MatrixException if the operation fails.
   */
  public StringList getHistory(Context context)
                               throws MatrixException
  {
    try
    {
      return WideString.wideToString(
          getBusinessObject(context).history(context.getSession(), getObjectId(context)));
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the list of revisions associated with this business object.
   * <p>
   * @param      context Matrix context.
   * @return     BusinessObjectList of BusinessObject objects.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectList getRevisions(Context context)
                                         throws MatrixException
  {
    return getRevisions(context, (Visuals) null);
  }

  /**
   * Returns the list of revisions associated with this business object
   * using the given visuals.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     BusinessObjectList of BusinessObject objects.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectList getRevisions(Context context, Visuals visuals)
                                         throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }

      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      bosBusinessObjectSt[] list =
        getBusinessObject(context).revisions(context.getSession(), getObjectId(context),
                            activeVisuals);
      return new BusinessObjectList(list);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the business object in the chain of revision that is just
   * previous to the current business object.
   * <p>
   * @param      context Matrix context.
   * @return     BusinessObject in the chain of revisions just previous to 
   * current business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject getPreviousRevision(Context context)
                                            throws MatrixException
  {
    return getPreviousRevision(context, (Visuals) null);
  }

  /**
   * Returns the business object in the chain of revision that is just
   * previous to the current business object using the given visual cues.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     BusinessObject in the chain of revisions just previous to 
   * current business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject getPreviousRevision(Context context, Visuals visuals)
                                            throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }

      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      bosBusinessObjectSt bo =
        getBusinessObject(context).previousRevision(context.getSession(), getObjectId(context),
                                  activeVisuals);
      return new BusinessObject(bo);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns a business object in the chain of revision that is just
   * after the current business object.
   * <p>
   * @param      context Matrix context.
   * @return     BusinessObject in the chain of revisions just after
   * current business object.
   * @throws     MatrixException if the operation fails.
   */

  public BusinessObject getNextRevision(Context context)
                                        throws MatrixException
  {
    return getNextRevision(context, (Visuals) null);
  }

  /**
   * Returns a business object in the chain of revision that is just
   * after the current business object.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     BusinessObject in the chain of revisions just after
   * current business object.
   * @throws     MatrixException if the operation fails.
   */

  public BusinessObject getNextRevision(Context context, Visuals visuals)
                                        throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();

      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      bosBusinessObjectSt bo =
        getBusinessObject(context).nextRevision(context.getSession(), getObjectId(context),
                              activeVisuals);
      return new BusinessObject(bo);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the next sequence for name generation.
   * <p>
   * @param      context Matrix context.
   * @return     String containing the name of the next sequence.
   * @throws     MatrixException if the operation fails.
   */
  public String getNextSequence(Context context)
                                throws MatrixException
  {
    try
    {
      return
        new String(getBusinessObject(context).nextSequence(context.getSession(), getObjectId(context)));
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Promotes this business object.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void promote(Context context)
                      throws MatrixException
  {
    try
    {

      // Issue the command to promote this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).promote(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Demotes this business object.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void demote(Context context)
                     throws MatrixException
  {
    try
    {

      // Issue the command to demote this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).demote(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Enables promotion of this business object to the given state.
   * <p>
   * @param      context Matrix context.
   * @param      state State to enable promotion of this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void enablePromotionToState(Context context, State state)
                                     throws MatrixException
  {
    try
    {

      // Issue the command to enable the promotion of the business object
      // to the given state.

      bosClientTaskSt[] result =
        getBusinessObject(context).enable(context.getSession(), getObjectId(context),
                          state.getName());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Disables promotion of this business object to the given state.
   * <p>
   * @param      context Matrix context.
   * @param      state State to disable promotion of this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void disablePromotionToState(Context context, State state)
                                      throws MatrixException
  {
    try
    {

      // Issue the command to disable the promotion of the business object
      // to the given state.

      bosClientTaskSt[] result =
        getBusinessObject(context).disable(context.getSession(), getObjectId(context),
                           state.getName());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Overrides promotion rights and signature requirements of this business object.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void overridePromotionRights(Context context)
                                      throws MatrixException
  {
    try
    {

      // Issue the command to override promotion rights of this
      // business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).override(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Accepts the given signature for the given business object.
   * <p>
   * @param      context Matrix context.
   * @param      signature Signature to approve on this business object.
   * @param      comment Comment associated with signature approval.
   * @throws     MatrixException if the operation fails.
   */
  public void approveSignature(Context context, Signature signature,
                               String comment)
                               throws MatrixException
  {
    try
    {

      // Issue the command to accept exisiting signature on this business
      // object.

      bosClientTaskSt[] result =
        getBusinessObject(context).approve(context.getSession(), getObjectId(context),
                           signature.getName(), comment);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Rejects the given signature for the given business object.
   * <p>
   * @param      context Matrix context.
   * @param      signature Signature to reject on this business object.
   * @param      comment Comment associated with signature rejection.
   * @throws     MatrixException if the operation fails.
   */
  public void rejectSignature(Context context, Signature signature,
                              String comment)
                              throws MatrixException
  {
    try
    {

      // Issue the command to reject exisiting signature on this business
      // object.

      bosClientTaskSt[] result =
        getBusinessObject(context).reject(context.getSession(), getObjectId(context),
                          signature.getName(), comment);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Ignores the given signature for the given business object.
   * <p>
   * @param      context Matrix context.
   * @param      signature Signature to ignore on this business object.
   * @param      comment Comment associated with signature ignoring.
   * @throws     MatrixException if the operation fails.
   */
  public void ignoreSignature(Context context, Signature signature,
                              String comment)
                              throws MatrixException
  {
    try
    {

      // Issue the command to ignore exisiting signature on this business
      // object.

      bosClientTaskSt[] result =
        getBusinessObject(context).ignore(context.getSession(), getObjectId(context),
                          signature.getName(), comment);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets scheduling parameters on the given state.
   * <p>
   * @param      context Matrix context.
   * @param      state State to apply scheduling.
   * @param      date Date scheduled for the state.
   * @throws     MatrixException if the operation fails.
   */
  public void schedule(Context context, State state, String date)
                       throws MatrixException
  {
    try
    {

      // Issue the command to schedule the given state.

      bosClientTaskSt[] result =
        getBusinessObject(context).schedule(context.getSession(), getObjectId(context),
                            state.getName(), date);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Adds the given type interface to this business object.
   * <p>
   * @param      context Matrix context.
   * @param      busInterface Business Interface to be added to this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void addBusinessInterface(Context context,
                                   BusinessInterface busInterface)
                                   throws MatrixException
  {
    try
    {

      // Add the interface to the business object's type.

      bosClientTaskSt[] result =
     getBusinessObject(context).addInterface(context.getSession(), getObjectId(context),
                         busInterface.getName());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Removes the given type interface from this business object.
   * <p>
   * @param      context Matrix context.
   * @param      busInterface Business Interface to be removed from this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void removeBusinessInterface(Context context,
                                      BusinessInterface busInterface)
                                      throws MatrixException
  {
    try
    {

      // Remove the interface from the business object's type.

      bosClientTaskSt[] result =
        getBusinessObject(context).removeInterface(context.getSession(), getObjectId(context),
                              busInterface.getName());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the Person who currently has this business object
   * locked.
   * <p>
   * @param      context Matrix context.
   * @return     User Person who has locked this business object.
   * @throws     MatrixException if the operation fails.
   */
  public User getLocker(Context context)
                        throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }
    // The locker is always wrapped as a Person, whatever kind of user the name belongs to.
    return new Person(_basics.locker);
  }

  /**
   * Fill in the basic <b>Matrix</b> structure with information
   * concerning this business object.
   * <p>
   * @param      context Matrix context.
   * @return     Object of class BusinessObjectBasic.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectBasics getBasics(Context context)
                                        throws MatrixException
  {
    // The basics are fetched only once and cached. After the first fetch, changes made on the
    // server are not seen until close() clears the cache.
    if ( _basics == null )
    {
      try
      {
        _basics = getBusinessObject(context).getBasics(context.getSession(), getObjectId(context));
      }
      catch (Exception ex) {
        throw new MatrixException(ex.toString());
      }
    }
    // The caller receives a wrapper around the cached structure, while local setters keep writing
    // into that same cached structure.
    return new BusinessObjectBasics(_basics);
  }

  /**
   * Returns true if this business object has multiple grants.
   * <p>
   * @param      context Matrix context.
   * @return     true if this business object has multiple grants.
   * @throws     MatrixException if the operation fails.
   */
  public boolean hasMultipleGrants(Context context)
                                   throws MatrixException
  {
    if ( _basics == null )
    {
        getBasics(context);
    }
    return _basics.hasMultipleGrants;
  }

  /**
   * Returns true if this business object is locked.
   * <p>
   * @param      context Matrix context.
   * @return     true if this business object is locked.
   * @throws     MatrixException if the operation fails.
   */
  public boolean isLocked(Context context)
                          throws MatrixException
  {
    if ( _basics == null )
    {
      getBasics(context);
    }
    return _basics.isLocked;
  }

  /**
   * Locks this business object from subsequent modifications.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void lock(Context context)
                   throws MatrixException
  {
    try
    {

      // Issue the command to lock this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).lock(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }

    // The cached lock flag is set only after the server call has succeeded, because a failure has
    // already thrown above. If no basics were cached yet, they are fetched first, so they come
    // back already locked, and setting the flag again is harmless.
    if ( _basics == null )
    {
      getBasics(context);
    }
    _basics.isLocked = true;
  }

  /**
   * Unlocks this business object for subsequent modifications.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void unlock(Context context)
                     throws MatrixException
  {
    try
    {

      // Issue the command to unlock this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).unlock(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }

    // Same pattern as lock(): the cached flag is changed only after the server has accepted the
    // unlock.
    if ( _basics == null )
    {
      getBasics(context);
    }
    _basics.isLocked = false;
  }

  /**
   * Reserves this business object.
   * <p>
   * @param      context Matrix context.
   * @param      comment Comment associated with the reservation.
   * @throws     MatrixException if the operation fails.
   */
  public void reserve(Context context, String comment)
                      throws MatrixException
  {
    try
    {

      // Issue the command to set a reservation on this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).reserve(context.getSession(), getObjectId(context), comment);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Unreserves this business object.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void unreserve(Context context)
                        throws MatrixException
  {
    try
    {

      // Issue the command to remove a reservation on this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).unreserve(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the current state of this business object.
   * <p>
   * @param      context Matrix context.
   * @param      stateName State to make current.
   * @throws     MatrixException if the operation fails.
   */
  public void current(Context context, String stateName)
                      throws MatrixException
  {
    try
    {

      // Set the current state for this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).current(context.getSession(), getObjectId(context),
                          stateName);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the actual date on the given state.
   * <p>
   * @param      context Matrix context.
   * @param      stateName State containing desired date.
   * @param      dateStr Date string representing the actual date of the given
   *             state.
   * @throws     MatrixException if the operation fails.
   */
  public void actualDate(Context context, String stateName, String dateStr)
                         throws MatrixException
  {
    try
    {

      // Set the actual date for this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).actual(context.getSession(), getObjectId(context),
                          stateName, dateStr);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the start date on the given state.
   * <p>
   * @param      context Matrix context.
   * @param      stateName State containing desired date.
   * @param      dateStr Date string representing the start date of the given
   *             state.
   * @throws     MatrixException if the operation fails.
   */
  public void startDate(Context context, String stateName, String dateStr)
                        throws MatrixException
  {
    try
    {

      // Set the start date for this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).start(context.getSession(), getObjectId(context),
                         stateName, dateStr);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the end date on the given state.
   * <p>
   * @param      context Matrix context.
   * @param      stateName State containing desired date.
   * @param      dateStr Date string representing the end date of the given
   *             state.
   * @throws     MatrixException if the operation fails.
   */
  public void endDate(Context context, String stateName, String dateStr)
                      throws MatrixException
  {
    try
    {

      // Set the end date for this business object.

      bosClientTaskSt[] result =
        getBusinessObject(context).end(context.getSession(), getObjectId(context),
                       stateName, dateStr);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the duration of the given state.
   * <p>
   * @param      context Matrix context.
   * @param      stateName State containing desired date.
   * @param      duration Duration of the given state.
   * @throws     MatrixException if the operation fails.
   */
  public void duration(Context context, String stateName, double duration)
                       throws MatrixException
  {
    try
    {

      // Set the duration for this business object.

      String dStr = Double.toString(duration);
      bosClientTaskSt[] result =
        getBusinessObject(context).duration(context.getSession(), getObjectId(context),
                            stateName, dStr);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Connect this business object to another one with the specified
   * relationship.
   * <p>
   * @param      context Matrix context.
   * @param      type Relationship type by which to define the
   *             connection between the two business object.
   * @param      from true to connect from this business object as the parent,
   *             false to connect from this business object as the child.
   * @param      object Business object used to connect with this business object.
   * @return     Object of class Relationship.
   * @throws     MatrixException if the operation fails.
   */
  public Relationship connect(Context context,
                              RelationshipType type,
                              boolean from, BusinessObject object)
                              throws MatrixException
  {
    return connect(context, (Visuals) null, type,
                   from, object);
  }

  /**
   * Connect this business object to another one with the specified
   * relationship, returning additional information about this
   * relationship.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      type Relationship type by which to define the
   *             connection between the two business object.
   * @param      from true to connect from this business object as the parent,
   *             false to connect from this business object as the child.
   * @param      object Business object used to connect with this business object.
   * @return     Object of class Relationship with additional information.
   * @throws     MatrixException if the operation fails.
   */
  public Relationship connect(Context context,
                              Visuals visuals,
                              RelationshipType type,
                              boolean from, BusinessObject object)
                              throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Connect these two business objects.

      bosRelationshipReturnSt result =
        getBusinessObject(context).connect(context.getSession(), getObjectId(context),
                           activeVisuals,
                           type.getName(), from,
                           object.getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));
      // The returned relationship keeps the caller's from flag.
      return new Relationship(this, from, result.relation);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Connects this business object to another one using the type and name
   * of the given relationship.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      from true to connect from this business object as the parent,
   *             false to connect from this business object as the child.
   * @param      object Business object used to connect with this business object.
   * @param      relationship Relationship whose type and name are used.
   * @return     Relationship used to connect the two business objects with
   *             relationship information.
   * @throws     MatrixException if the operation fails.
   */
  public Relationship dropConnect(Context context, Visuals visuals,
                              boolean from, BusinessObject object,
                              Relationship relationship)
		  throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Connect these two business objects.

      bosRelationshipReturnSt result =
    	  getBusinessObject(context).dropConnect(context.getSession(), getObjectId(context),
                           activeVisuals,
                           relationship.getRelationshipType().getName(), from,
                           object.getObjectId(context), relationship.getName());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));
      // Unlike connect, the returned relationship has its direction inverted with respect to the
      // from argument.
      return new Relationship(this, !from, result.relation);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Disconnect this business object from another one with
   * the specified relationship.
   * <p>
   * @param      context Matrix context.
   * @param      type Relationship type by which the two business 
   * object are connected.
   * @param      from true if this business object is connected as the parent,
   *             false if this business object is connected as the child.
   * @param      object Business object disconnected from this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void disconnect(Context context,
                         RelationshipType type,
                         boolean from, BusinessObject object)
                         throws MatrixException
  {
    try
    {

      // Disconnect these two business objects.

      bosClientTaskSt[] result =
        getBusinessObject(context).disconnect(context.getSession(), getObjectId(context),
                          type.getName(), from,
                          object.getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Disconnect this business object from another one with
   * the specified relationship.
   * <p>
   * @param      context Matrix context.
   * @param      relationship Relationship to disconnect from this business object.
   * @throws     MatrixException if the operation fails.
   */
  public void disconnect(Context context,
		  Relationship relationship)
		  throws MatrixException
  {
	  try
	  {

		  // Disconnect these two business objects.

		  bosClientTaskSt[] result =
			  getBusinessObject(context).disconnectRelID(context.getSession(), getObjectId(context),
					  relationship.getName());
		      

		  // Capture the client tasks returned on the business object.

		  context.addClientTasks(new ClientTaskList(result));

	  }
	  catch (Exception ex)
	  {
		  context.postClientTasksUpdate();
		  throw new MatrixException(ex.toString());
	  }
  }

  /**
   * Opens this business object for update.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void open(Context context)
                   throws MatrixException
  {
    open(context, true);
  }
  
  /**
   * Opens this business object for update, optionally refreshing its
   * visual information.
   * <p>
   * @param      context Matrix context.
   * @param      updateGUIInfo true to update GUI related information (filter flag,
   *             tip, colors and font), false if only want the core data to
   *             be refreshed from the database.
   * @throws     MatrixException if the operation fails.
   */
  public void open(Context context, boolean updateGUIInfo) throws MatrixException
  {
    // Opening with GUI info delegates to open(Context, Visuals). Without it, only the identity
    // fields and the image flag are refreshed, and the filter flag, tip, colors and font keep
    // their old values.
    if (updateGUIInfo)
    {
      open(context, (Visuals)null);
    }
    else
    {
      try
      {
        bosBusinessObjectSt attribs;
        // A non-empty object id opens the object by id. Otherwise it is opened by type, name,
        // revision and vault, which all need to be set.
        if ( (_objectId != null) && (_objectId.length() > 0) )
        {
          attribs = getBusinessObject(context).open(context.getSession(), _objectId, Visuals.getEmptyVisuals());
        }
        else
        {
          attribs =
            getBusinessObject(context).openTNRV(context.getSession(),
                                   getTypeName(), getName(),
                                   getRevision(), getVault(), Visuals.getEmptyVisuals());
        }
        // The names returned by the server replace the local ones without going through the intern
        // tables, unlike the constructors.
        setName(attribs.name);
        _type     = attribs.type;
        _revision = attribs.revision;
        _vault    = attribs.vault;
        _objectId = attribs.objectid;
        _hasImage = attribs.hasImage;
      }
      catch (Exception ex)
      {
        throw new MatrixException(ex.toString());
      }
    }
  }
  

  /**
   * Opens this business object for update specifying requirements for
   * returning visual information about this business object.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @throws     MatrixException if the operation fails.
   */
  public void open(Context context, Visuals visuals) throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }
      bosBusinessObjectSt attribs;
      if ( (_objectId != null) && (_objectId.length() > 0) )
      {
        attribs = getBusinessObject(context).open(context.getSession(),
                                                  _objectId, activeVisuals);
      }
      else
      {
        attribs =
          getBusinessObject(context).openTNRV(context.getSession(),
                                 getTypeName(), getName(),
                                 getRevision(), getVault(), activeVisuals);
      }
      setName(attribs.name);
      _type     = attribs.type;
      _revision = attribs.revision;
      _vault    = attribs.vault;
      _objectId = attribs.objectid;
      _hasImage = attribs.hasImage;
      _filtered = attribs.filterOut;
      _tip      = attribs.tip;
      _foreground   = buildColor(attribs.cue.foreground);
      _highlight    = buildColor(attribs.cue.hforeground);
      _font         = FontSupport.buildFont(attribs.cue.fontname);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }
  

  /**
   * Closes this business object.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void close(Context context)
                    throws MatrixException
  {
    // Dropping the handle and the context forces the next call to allocate a new handle. Dropping
    // the basics makes the next getter read fresh values from the server.
    setObject(null);
    _basics   = null;
    _context  = null;
  }

  /**
   * Creates this business object with a policy requirement, using the
   * type, name, revision and vault of this object.  This business object
   * must not exist in the vault indicated.  This method will only create the
   * business object.  To put information into the business object, such as files
   * and attributes, invoke the appropriate methods after creation.
   * <p>
   * @param      context Matrix context.
   * @param      policy Name of the policy associated with this object.
   * @throws     MatrixException if the operation fails.
   */
  public void create(Context context, String policy)
                     throws MatrixException
  {
    create(context, policy, (Visuals) null);
  }

  /**
   * Creates this business object with a policy requirement, using the
   * type, name, revision and vault of this object.  This business object
   * must not exist in the vault indicated.  This method will only create the
   * business object.  To put information into the business object, such as files
   * and attributes, invoke the appropriate methods after creation.  Additionally,
   * visual qualifications can be specified as to what information will be returned
   * on the business object regarding visual cues when this operation completes.
   * <p>
   * @param      context Matrix context.
   * @param      policy Name of the policy associated with this object.
   * @param      visuals requirements for populating visual fields in this BusinessObject.
   * @throws     MatrixException if the operation fails.
   */
  public void create(Context context, String policy, Visuals visuals)
                     throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }
      bosBusinessObjectReturnSt result =
        getBusinessObject(context).Create(context.getSession(), getTypeName(), getName(),
                          getRevision(), getVault(), activeVisuals,
                          policy);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));

      // The object id and visual cues come from the first element of the returned array. The type,
      // name, revision and vault already set on this object are kept.
      bosBusinessObjectSt object     = result.objects[0];
      _objectId = object.objectid;
      _hasImage = object.hasImage;
      _filtered = object.filterOut;
      _tip      = object.tip;
      _foreground   = buildColor(object.cue.foreground);
      _highlight    = buildColor(object.cue.hforeground);
      _font         = FontSupport.buildFont(object.cue.fontname);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Creates this business object with the policy of the given parameters, using the
   * type, name, revision and vault of this object.  The kernel's create takes no other
   * parameter: the others are not carried.
   * <p>
   * @param      context Matrix context.
   * @param      params the parameters holding the policy.
   * @throws     MatrixException if the operation fails.
   */
  public void create(Context context, CreateParameters params)
                     throws MatrixException
  {
    create(context, params.getPolicy(), (Visuals) null);
  }

  protected void create(Context context, String type, String name,
                        String revision, String policy, String vault)
                        throws MatrixException
  {
    try
    {
      bosBusinessObjectReturnSt result =
        getBusinessObject(context).Create(context.getSession(), type, name,
                          revision, vault,
                          Visuals.getEmptyVisuals(),
                          policy);
      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));

      bosBusinessObjectSt object = result.objects[0];
      // The protected create also overwrites this object's identity with the arguments. The type
      // and vault go through the intern tables.
      setName(name);
      _type = lookUpTypeName( type );
      _revision = revision;
      _vault = lookUpVaultName( vault );
      _objectId = object.objectid;
      _hasImage = object.hasImage;
      _filtered = object.filterOut;
      _tip      = object.tip;
      _foreground   = buildColor(object.cue.foreground);
      _highlight    = buildColor(object.cue.hforeground);
      _font         = FontSupport.buildFont(object.cue.fontname);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Checks if the business object already exists in the vault indicated.
   * <p>
   * @param      context Matrix context.
   * @return     True if the business object exists.
   * @throws     MatrixException if the operation fails.
   */
  public boolean exists(Context context) throws MatrixException
  {
    boolean exists = false;
    try
    {
      exists = getBusinessObject(context).exists(context.getSession(), getTypeName(), getName(),
                           getRevision(), getVault());
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return exists;
  }

  /**
   * Removes this business object from the database.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void remove(Context context) throws MatrixException
  {
    try
    {
      // Remove the business object 
      bosClientTaskSt[] result = getBusinessObject(context).Remove(context.getSession(), getObjectId(context));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Updates all changable values.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void update(Context context) throws MatrixException
  {
    // If no basics were ever loaded there is nothing local to store, so the call does nothing and
    // the server is never contacted.
    if ( _basics != null )
    {
      try
      {
        bosClientTaskSt[] result =
          getBusinessObject(context).update(context.getSession(), getObjectId(context), _basics);

        // Capture the client tasks returned on the business object.

        context.addClientTasks(new ClientTaskList(result));

      }
      catch (Exception ex)
      {
        context.postClientTasksUpdate();
        throw new MatrixException(ex.toString());
      }
    }
  }

  /**
   * Locks update on this business object.
   * <p>
   * @param      context Matrix context.
   * @throws     MatrixException if the operation fails.
   */
  public void lockForUpdate(Context context)
                            throws MatrixException
  {
    try
    {
      // Lock this business object for update.

      bosClientTaskSt[] result =
        getBusinessObject(context).lockForUpdate(context.getSession(), getObjectId(context));
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Locks update of a list of business objects.
   * <p>
   * @param      context Matrix context.
   * @param      oidList String array of Business Object Ids to be locked.
   * @throws     MatrixException if the operation fails.
   */
  public static void lockForUpdate(Context context, String oidList[])
                                   throws MatrixException
  {
    try
    {
      // Lock these business objects for update.

      bosClientTaskSt[] result =
        context.getInterface().lockBusinessObjectForUpdate(context.getSession(), oidList);
      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Every server call goes through this method. It lazily allocates one bosBusinessObject per
   * instance and reuses it while the context stays the same.
   */
  private bosBusinessObject getBusinessObject(Context context)
                                              throws Exception
  {
    // A cached server handle belongs to the context it was allocated under, so a call with a
    // different context drops it and a fresh one is allocated below. Without this, a request would
    // reach the server through another session's handle.
    if ( (_context != null) && (_context != context) ) setObject(null);
    bosBusinessObject obj = (bosBusinessObject) getObject();
    if (obj == null)
    {
      obj  = context.getInterface().allocBusinessObject(context.getSession());
      setObject(obj);
      // The context is remembered here so later calls can tell whether it has changed. The
      // context-free getters such as getDescription() also depend on it being set.
      _context = context;
    }

    return obj;
  }

  /**
   * Returns the image name of this business object.  This is a concatenation
   * of the string "object" followed by ".business type name" followed by
   * ".business name" followed by ".business revision"
   *
   * @return     Image name as described above.
   */
  public String getImageName()
  {
    return "object." + getTypeName() + "." + getName() + "." + getRevision();
  }

  /**
   * Returns a string representation of this object.
   *
   * @return     The type name, name and revision characterizing this object.
   */
  public String toString()
  {
    return getTypeName() + "." + getName() + "." +  getRevision();
  }

  /**
   * Revises this object by providing a new revision and vault.
   * <p>
   * @param      context Matrix context.
   * @param      newrev New revision for this object.
   * @param      newvault New vault for this object.
   * @return     Revised copy of this object with new revision and vault.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject revise(Context context, String newrev, String newvault) 
                               throws MatrixException
  {
    return revise(context, (Visuals) null, newrev, newvault);
  }

  /**
   * Revises this object by providing a new revision and vault with visual information.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      newrev New revision for this object.
   * @param      newvault New vault for this object.
   * @return     Revised copy of this object with new revision and vault.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject revise(Context context, Visuals visuals, String newrev, String newvault)
                               throws MatrixException
  {
    return revise(context, visuals, newrev, newvault, true);
  }

  /**
   * Revises this object by providing a new revision and vault with visual information.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      newrev New revision for this object.
   * @param      newvault New vault for this object.
   * @param      inheritFiles Indicates whether or not the files are
   *             inherited by the new revision.
   * @return     Revised copy of this object with new revision and vault.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject revise(Context context, Visuals visuals, String newrev,
                               String newvault, boolean inheritFiles)
                               throws MatrixException
  {
    try
    {

      // Establish the requirements for the visual information.

      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Issue the command to revise the given business object.

      bosBusinessObjectReturnSt result =
        getBusinessObject(context).revise(context.getSession(), getObjectId(context),
                          activeVisuals, newrev, newvault, inheritFiles);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));

      // Construct the new business object.

      return new BusinessObject(result.objects[0]);

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Revises this object by providing the object to correspond to the newly
   * revised object.
   * <p>
   * @param      context Matrix context.
   * @param      newbus New revised object.
   * @param      inheritFiles Indicates whether or not the files are
   *             inherited by the new revision.
   * @return     the newly revised business object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject revise(Context context, BusinessObject newbus,
                               boolean inheritFiles)
                               throws MatrixException
  {
    return revise(context, (Visuals) null, newbus, inheritFiles);
  }

  /**
   * Revises this object by providing the object to correspond to the newly
   * revised object.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      newbus New revised object.
   * @param      inheritFiles Indicates whether or not the files are
   *             inherited by the new revision.
   * @return     Revised copy of this object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject revise(Context context, Visuals visuals, 
                               BusinessObject newbus,
                               boolean inheritFiles)
                               throws MatrixException
  {
    try
    {

      // Establish the requirements for the visual information.

      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Issue the command to revise the given business object.

      bosBusinessObjectReturnSt result =
        getBusinessObject(context).reviseToObject(context.getSession(), getObjectId(context),
                              activeVisuals,
                              newbus.getObjectId(context),
                              inheritFiles);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));

      // Construct the new business object.

      return new BusinessObject(result.objects[0]);

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Clones this object with a new name, revision and vault.
   * <p>
   * @param      context Matrix context.
   * @param      newname New name for the copy.
   * @param      newrev New revision for the copy.
   * @param      newvault New vault for the copy.
   * @return     Copy of this object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject clone(Context context, String newname, String newrev, String newvault)
                               throws MatrixException
  {
    return clone(context, (Visuals) null, newname, newrev, newvault);
  }

  /**
   * Clones this object with a new name, revision and vault.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      newname New name for the copy.
   * @param      newrev New revision for the copy.
   * @param      newvault New vault for the copy.
   * @return     Copy of this object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject clone(Context context, Visuals visuals, 
                               String newname, String newrev, String newvault)
                               throws MatrixException
  {
    return clone(context, visuals, newname, newrev, newvault, true);
  }


  /**
   * Clones this object with a new name, revision and vault, which may
   * include the files.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @param      newname New name for the copy.
   * @param      newrev New revision for the copy.
   * @param      newvault New vault for the copy.
   * @param      copyFiles Indicates whether or not to copy the files; true to 
   * copy files, false otherwise.
   * @return     Copy of this object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject clone(Context context, Visuals visuals, 
                               String newname, String newrev, String newvault, boolean copyFiles)
                               throws MatrixException
  {
    return clone(context, visuals, newname, newrev, newvault, copyFiles, false);
  }

  /**
   * Clones this object with a new name, revision and vault, which may
   * include the files and the history.
   * <p>
   * @param context Matrix context.
   * @param visuals requirements for specifying visual cues.
   * @param newname New name for the copy.
   * @param newrev New revision for the copy.
   * @param newvault New vault for the copy.
   * @param copyFiles true to copy files, false otherwise.
   * @param copyHistory true to copy history, false otherwise.
   * @return Copy of this object.
   * @throws MatrixException if the operation fails.
   */
  public BusinessObject clone(Context context, Visuals visuals, 
          String newname, String newrev, String newvault, boolean copyFiles, boolean copyHistory)
  throws MatrixException
  {
    try
    {

      // Establish the requirements for the visual information.

      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Issue the command to copy the given business object.

      bosBusinessObjectReturnSt result =
        getBusinessObject(context).createCopy(context.getSession(), getObjectId(context),
                          activeVisuals,newname, newrev, newvault, copyFiles, copyHistory);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));

      // Construct the new business object.

      return new BusinessObject(result.objects[0]);

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Changes this object by providing a new type and other fields.
   * <p>
   * @param      context Matrix context.
   * @param      newtype New type for this object.
   * @param      newname New name for this object.
   * @param      newrev New revision for this object.
   * @param      newvault New vault for this object.
   * @param      newpolicy Name of the policy associated with this object.
   * @return     Changed copy of this object.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObject change(Context context, String newtype, String newname, 
                               String newrev, String newvault, String newpolicy)
                               throws MatrixException
  {
    return change(context, (Visuals) null, newtype, newname, newrev, newvault, newpolicy);
  }

  /**
   * Changes this object by providing a new type and other fields along with
   * requirements for visual information.
   * <p>
   * @param     context Matrix context.
   * @param     visuals requirements for specifying visual cues.
   * @param     newtype New type for this object.
   * @param     newname New name for this object.
   * @param     newrev New revision for this object.
   * @param     newvault New vault for this object.
   * @param     newpolicy Name of the policy associated with this object.
   * @return    Changed copy of this object.
   * @throws    MatrixException if the operation fails.
   */
  public BusinessObject change(Context context, Visuals visuals, String newtype, 
                               String newname, String newrev, String newvault, String newpolicy)
                               throws MatrixException
  {
    try
    {

      // Establish the requirements for the visual information.

      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Issue the command to change the given business object,
      // passing an empty icon array.

      byte[] icon = new byte[0];
      bosBusinessObjectReturnSt result =
        getBusinessObject(context).change(context.getSession(), getObjectId(context),
                          activeVisuals,
                          newtype, newname, newrev, newvault, newpolicy, icon);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result.tasks));

      // Construct the new business object.

      return new BusinessObject(result.objects[0]);

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  void setFilter(boolean filtered)
  {
    _filtered = filtered;
  }

   /** Determines whether to filter this object out or not.
   *
   * @return <b>true</b> if this object is to be filtered out; <b>false</b>otherwise.
   */
  public boolean isFiltered()
  {
    return _filtered;
  }

  void setForeground(short[] rgb)
  {
    _foreground = buildColor(rgb);
  }

  /** Fetch this object's foreground color.
   * 
   * @return a Color object containing the current foreground color.  If
   *         the foreground color has not been set, null is returned.
   * @see #open(Context,Visuals)
   * @see Color
   */
  public Color getForeground()
  {
    return _foreground;
  }

  void setHighlight(short[] rgb)
  {
    _highlight = buildColor(rgb);
  }

  /** Fetch this object's highlight foreground color.
   * 
   * @return a Color object containing the current highlight foreground color.  If
   *         the highlight foreground color has not been set, null is returned.
   * @see #open(Context,Visuals)
   * @see Color
   */
  public Color getHighlight()
  {
    return _highlight;
  }

  void setFont(String fontname)
  {
    _font = FontSupport.buildFont(fontname);
  }

  /** Fetch this object's font.
   * 
   * @return a Font object containing the current font.
   * @see #open(Context,Visuals)
   * @see Font
   */
  public Font getFont()
  {
    return _font;
  }

  void setTip(String tip)
  {
    _tip = tip;
  }

  /** Fetch the tip associated with this object.
   *
   * @return a String containing the tip associated with this object.  If no 
   *         tip has been set, null is returned.
   * @see #open(Context,Visuals)
   */
  public String getTip()
  {
    return _tip;
  }

  private Color buildColor(short[] rgb)
  {
    Color color = null;
    // A null or empty array means no color and gives null. A non-empty array must have at least
    // three entries, read as red, green and blue.
    if ( (rgb != null) && (rgb.length != 0) )
    {
      color = new Color(rgb[0], rgb[1], rgb[2]);
    }
    return color;
  }

  /**
   * Grants a single access to a list of BusinessObjects.
   * <p>
   * @param      context Matrix context.
   * @param      objects List of objects to grant access.
   * @param      access Access to be granted.
   * @throws     MatrixException
   */
  public static void grantAccessRights(Context context,
                                       BusinessObjectList objects,
                                       Access access)
                                       throws MatrixException
  {
    try
    {
      // Grant and revoke calls allocate a new handle that is not tied to any instance and is never
      // cached.
      bosBusinessObject bo =
        context.getInterface().allocBusinessObject(context.getSession());
      // A single access is wrapped in a one-element AccessList to share the list conversion.
      AccessList accessList = new AccessList(access);
      bosClientTaskSt[] result =
        bo.grant(context.getSession(), objects.getObjectIds(),
                 accessList.toAccessDelegationSt());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Grants a list of accesses to a list of BusinessObjects.
   * <p>
   * @param     context Matrix context.
   * @param     objects List of objects to grant access.
   * @param     accessList Accesses to be granted.
   * @throws    MatrixException
   */
  public static void grantAccessRights(Context context,
                                       BusinessObjectList objects,
                                       AccessList accessList)
                                       throws MatrixException
  {
    try
    {
      bosBusinessObject bo =
        context.getInterface().allocBusinessObject(context.getSession());
      bosClientTaskSt[] result =
        bo.grant(context.getSession(), objects.getObjectIds(),
                 accessList.toAccessDelegationSt());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Removes all grants from a list of business objects.
   * <p>
   * @param      context Matrix context.
   * @param      objects Business objects whose grants are removed.
   * @throws     MatrixException
   */
  public static void revokeAccessRights(Context context,
                                        BusinessObjectList objects)
                                        throws MatrixException
  {
    try
    {
      bosBusinessObject bo =
        context.getInterface().allocBusinessObject(context.getSession());
      bosClientTaskSt[] result =
        bo.revokeAll(context.getSession(), objects.getObjectIds());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Removes any grants for a list of users from a list of business objects.
   * <p>
   * @param      context Matrix context.
   * @param      objects Business objects whose grants are removed.
   * @param      grantees List of grantees whose grants are revoked.
   * @throws     MatrixException
   */
  public static void revokeAccessRights(Context context,
                                        BusinessObjectList objects,
                                        StringList grantees)
                                        throws MatrixException
  {
    try
    {
      bosBusinessObject bo =
        context.getInterface().allocBusinessObject(context.getSession());
      bosClientTaskSt[] result =
        bo.revoke(context.getSession(), objects.getObjectIds(),
                  WideString.stringToWide(grantees));

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Removes only part of accesses from a list of business objects.
   * <p>
   * @param      context Matrix context.
   * @param      objects Business objects whose grants are removed.
   * @param      accessList List of accesses to be revoked.
   * @throws     MatrixException
   */
  public static void revokeAccessRights(Context context,
                                        BusinessObjectList objects,
                                        AccessList accessList)
                                        throws MatrixException
  {
    try
    {
      bosBusinessObject bo =
        context.getInterface().allocBusinessObject(context.getSession());
      bosClientTaskSt[] result =
        bo.revokeAccesses(context.getSession(), objects.getObjectIds(),
                          accessList.toAccessDelegationSt());

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns all grants on this business object.
   * <p>
   * @param      context Matrix context.
   * @return     AccessList of the grants.
   * @throws     MatrixException if the operation fails.
   */
  public AccessList getAccessAll(Context context) throws MatrixException
  {
    AccessList returnlist = new AccessList();
    try
    {
      bosAccessDelegationSt[] list = getBusinessObject(context).getAccessAll(context.getSession(), getObjectId(context));
      for (int i = 0; i < list.length; i++)
      {
        returnlist.addAccess(new Access(list[i]));
      }
      return returnlist;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the grants on this business object with the given grant key.
   * <p>
   * @param      context Matrix context.
   * @param      grantKey Grant key.
   * @return     AccessList of the grants.
   * @throws     MatrixException if the operation fails.
   */
  public AccessList getAccessForGrantKey(Context context, String grantKey) throws MatrixException
  {
    AccessList returnlist = new AccessList();
    try
    {
      bosAccessDelegationSt[] list =
        getBusinessObject(context).getAccessForGrantKey(context.getSession(), grantKey, getObjectId(context));
      for (int i = 0; i < list.length; i++)
      {
        returnlist.addAccess(new Access(list[i]));
      }
      return returnlist;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the grants on this business object made by the given grantor.
   * <p>
   * @param      context Matrix context.
   * @param      grantor Grantor name.
   * @return     AccessList of the grants.
   * @throws     MatrixException if the operation fails.
   */
  public AccessList getAccessForGrantor(Context context, String grantor) throws MatrixException
  {
    AccessList returnlist = new AccessList();
    try
    {
      bosAccessDelegationSt[] list =
        getBusinessObject(context).getAccessForGrantor(context.getSession(), grantor, getObjectId(context));
      for (int i = 0; i < list.length; i++)
      {
        returnlist.addAccess(new Access(list[i]));
      }
      return returnlist;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the grants on this business object made to the given grantee.
   * <p>
   * @param      context Matrix context.
   * @param      grantee Grantee name.
   * @return     AccessList of the grants.
   * @throws     MatrixException if the operation fails.
   */
  public AccessList getAccessForGrantee(Context context, String grantee) throws MatrixException
  {
    AccessList returnlist = new AccessList();
    try
    {
      bosAccessDelegationSt[] list =
        getBusinessObject(context).getAccessForGrantee(context.getSession(), grantee, getObjectId(context));
      for (int i = 0; i < list.length; i++)
      {
        returnlist.addAccess(new Access(list[i]));
      }
      return returnlist;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the grantees of this business object.
   * <p>
   * @param      context Matrix context.
   * @return     StringList of grantee names.
   * @throws     MatrixException if the operation fails.
   */
  public StringList getGrantees(Context context) throws MatrixException
  {
    try
    {
      return WideString.wideToString(
          getBusinessObject(context).getGrantees(context.getSession(), getObjectId(context)));
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the grantors of this business object.
   * <p>
   * @param      context Matrix context.
   * @return     StringList of grantor names.
   * @throws     MatrixException if the operation fails.
   */
  public StringList getGrantors(Context context) throws MatrixException
  {
    try
    {
      return WideString.wideToString(
          getBusinessObject(context).getGrantors(context.getSession(), getObjectId(context)));
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the grant on this business object for the given grantee and grantor.
   * <p>
   * @param      context Matrix context.
   * @param      grantee Grantee name.
   * @param      grantor Grantor name.
   * @return     Access of the grant.
   * @throws     MatrixException if the operation fails.
   */
  public Access getAccessForGranteeGrantor(Context context, String grantee, String grantor)
                                           throws MatrixException
  {
    try
    {
      bosAccessDelegationSt acc =
        getBusinessObject(context).getAccessForGranteeGrantor(context.getSession(), grantee, grantor, getObjectId(context));
      return new Access(acc);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns an access object describing the grants on the given business objects.
   * The user value is cleared when the objects have different grantees.
   * <p>
   * @param      context Matrix context.
   * @param      objects List of objects to retrieve accesses from.
   * @return     Access object containing information about grantee, grantor, permissions,
   *             dates.
   * @throws     MatrixException
   */
  public static Access getAccessRights(Context context,
                                       BusinessObjectList objects)
                                       throws MatrixException
  {
    Access acc = null;

    try
    {
        // A single object with zero grantees, or with more than one, gets a placeholder Access
        // built from fixed flag index 33 with an empty user and setNoAccess(false). Only exactly
        // one grantee is looked up against its first grantor.
        if( objects.size() == 1) {
            StringList grantees = objects.getElement(0).getGrantees(context);
            if( grantees == null || grantees.size()==0){
                //Return the access with no Access
                Access returnedAccess = null;
                returnedAccess = new Access(AccessConstants.accessToFlag[AccessConstants.cNone], new String(""));
                returnedAccess.setNoAccess(false);
                return returnedAccess;
                
            } 
            else if( grantees.size()> 1){
                //Return the access with no Access
                Access returnedAccess = null;
                returnedAccess = new Access(AccessConstants.accessToFlag[AccessConstants.cNone], new String(""));
                returnedAccess.setNoAccess(false);
                return returnedAccess;
            }else{
              //There is only one grantee. Use the access from objects.getElement(0)
              StringList grantors = objects.getElement(0).getGrantors(context);
              return objects.getElement(0).getAccessForGranteeGrantor(context, grantees.elementAt(0), grantors.elementAt(0));
            }
      }else if (objects.size() > 1) {
        //Iterate through the objects.
        String prevGrantee = "";
        boolean useName = true;
        // For several objects, only the objects with exactly one grantee are looked at, and acc
        // keeps the grant of the last such object. The first single grantee seen becomes the
        // reference name, compared case-insensitively.
        for (int i = 0; i < objects.size(); i++) {
           StringList grantees = objects.getElement(i).getGrantees(context);
           if( grantees != null && (grantees.size()== 1)){
                  if( prevGrantee.equalsIgnoreCase(new String(""))){
                      //Initializing the previous grantee
                      prevGrantee = grantees.elementAt(0);
                  }
               StringList grantors = objects.getElement(i).getGrantors(context);
               acc = objects.getElement(i).getAccessForGranteeGrantor(context, grantees.elementAt(0), grantors.elementAt(0));
               if( (grantees.elementAt(0).equalsIgnoreCase(prevGrantee)) ){
                   //use name
               }else{
                       useName = false;
               }
           }
          }// end of for
        // If the single grantees differ between objects, the returned access keeps its rights but
        // its user is cleared.
        if (!useName) {
            //No name should be used.
            acc.setUser("");
          }
        }
      }catch (Exception ex) {
         throw new MatrixException(ex.toString());
      }
      // An empty list, or a multi-object list where no object has exactly one grantee, gives a
      // default Access rather than null.
      return acc == null ?  new Access():acc; 

  }

  /**
   * 
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded.
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expand(Context context, Visuals visuals)
                          throws MatrixException
  {
    // Level 0, empty where clauses and limit 0 mean a full expansion with no filters.
    return expand(context, (short) 0, "", "", (short) 0, true, visuals);
  }

  /**
   * 
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded.
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expand(Context context,
                          short limit, boolean checkHidden, Visuals visuals)
                          throws MatrixException
  {
    return expand(context, (short) 0, "", "", limit, checkHidden, visuals);
  }


  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded.
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expand(Context context, short level,
                          String objectWhereClause,
                          String relationshipWhereClause)
                          throws MatrixException
  {
    return expand(context, level, objectWhereClause,
                  relationshipWhereClause, (short) 0, true, null);
  }

  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded.
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expand(Context context, short level,
                          String objectWhereClause,
                          String relationshipWhereClause,
                          short limit, boolean checkHidden)
                          throws MatrixException
  {
    return expand(context, level, objectWhereClause,
                  relationshipWhereClause, limit, checkHidden, null);
  }


  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expand(Context context, short level,
                          String objectWhereClause,
                          String relationshipWhereClause,
                          Visuals visuals)
                          throws MatrixException
  {
    return expand(context, level, objectWhereClause,
            relationshipWhereClause, (short) 0, true, visuals);
  }

  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expand(Context context, short level,
                          String objectWhereClause,
                          String relationshipWhereClause,
                          short limit, boolean checkHidden, Visuals visuals)
                          throws MatrixException
  {
    try
    {
      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      // Expand the desired business object into a structure of business
      // objects and relationships.

      bosExpansionSt expanded =
        getBusinessObject(context).expand(context.getSession(), getObjectId(context), level,
                          objectWhereClause, relationshipWhereClause,
                          limit, checkHidden, activeVisuals);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(expanded.tasks));

      return new Expansion(expanded);

    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * 
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      tableName Name of the table to defined the filtering of bus.
   *             objects and relationships.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expandTable(Context context, String tableName, Visuals visuals)
                          throws MatrixException
  {
    return expandTable(context, tableName, (short) 0, "", "", (short) 0, true, visuals);
  }

  /**
   * 
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      tableName Name of the table to defined the filtering of bus.
   *             objects and relationships.
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expandTable(Context context, String tableName,
          short limit, boolean checkHidden, Visuals visuals)
                          throws MatrixException
  {
    return expandTable(context, tableName, (short) 0, "", "", limit, checkHidden, visuals);
  }


  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      tableName Name of the table to defined the filtering of bus.
   *             objects and relationships.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expandTable(Context context, String tableName,
                               short level,
                               String objectWhereClause,
                               String relationshipWhereClause)
                          throws MatrixException
  {
    return expandTable(context, tableName, level, objectWhereClause,
           relationshipWhereClause, (short) 0, true, null);
  }

  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      tableName Name of the table to defined the filtering of bus.
   *             objects and relationships.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expandTable(Context context, String tableName,
                               short level,
                               String objectWhereClause,
                               String relationshipWhereClause,
                               short limit, boolean checkHidden)
                          throws MatrixException
  {
    return expandTable(context, tableName, level, objectWhereClause,
           relationshipWhereClause, limit, checkHidden, null);
  }


  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      tableName Name of the table to defined the filtering of bus.
   *             objects and relationships.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expandTable(Context context, String tableName,
                               short level,
                               String objectWhereClause,
                               String relationshipWhereClause,
                               Visuals visuals) throws MatrixException
  {
    return expandTable(context, tableName, level, objectWhereClause,
            relationshipWhereClause, (short) 0, true, visuals);
  }

  /**
   * Returns all relationships in which this business object participates.
   * <p>
   * @param      context Matrix context.
   * @param      tableName Name of the table to defined the filtering of bus.
   *             objects and relationships.
   * @param      level Maximum level of expansion requested (0 means all levels 
   *             which do meet the expansion criteria, 1 means a single level
   *             down the tree, etc).
   * @param      objectWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from each business object in the
   *             expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      relationshipWhereClause Optional constraints controlling the expansion
   *             of this business object.  Information from intervening relationships
   *             in the expansion is available for this clause.  Empty string means
   *             no where clause present.
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @param      visuals requirements for specifying visual cues.
   * @return     Object with expansion information including BusinessObjectList and 
   *             RelationshipList with topmost level values representing the business
   *             object that was expanded..
   * @throws     MatrixException if the operation fails.
   */
  public Expansion expandTable(Context context, String tableName,
                               short level,
                               String objectWhereClause,
                               String relationshipWhereClause,
                               short limit, boolean checkHidden,
                               Visuals visuals) throws MatrixException
  {
    try
    {

      bosActiveVisualsSt activeVisuals;
      if (visuals == null)
      {
        activeVisuals = Visuals.getEmptyVisuals();
      }
      else
      {
        activeVisuals = visuals.getActiveVisuals();
      }

      bosExpansionSt expanded =
        getBusinessObject(context).expandTable(context.getSession(), getObjectId(context),
                               level, objectWhereClause,
                               relationshipWhereClause,
                               tableName, context.getUser(), 
                               limit, checkHidden, activeVisuals);

      context.addClientTasks(new ClientTaskList(expanded.tasks));
      return new Expansion(expanded);
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * 
   * Returns select information about this business object.
   * <p>
   * @param      context Matrix context.
   * @param      selectStatements list of select clauses to perform to
   *             compose the information of the structure.  The returned
   *             information is the same in number and order.
   * @return     Object with select information and an accompanying BusinessObject
   *             from which the selects were made.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessObjectWithSelect select(Context context,
                                         StringList selectStatements)
                                         throws MatrixException
  {
    try
    {
      bosSelectObjectsSt selected =
        getBusinessObject(context).select(context.getSession(), getObjectId(context),
                          WideString.stringToWide(selectStatements));

      // Selects on one object return one row. Only list[0] is used, paired with the echoed select
      // strings.
      return new BusinessObjectWithSelect(selected.strings, selected.list[0]);

    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Expands this business object and returns select information for the
   * objects and relationships found. <p>
   * @param      context
   * @param      relationshipPattern
   * @param      typePattern
   * @param      selectBusStatements
   * @param      selectRelStatements
   * @param      getTo
   * @param      getFrom
   * @param      recurseToLevel
   * @return     Object with expansion information and accompanying select
   *             information.
   * @throws     MatrixException if the operation fails.
   */
  public ExpansionWithSelect expandSelect(Context context,
                                          String relationshipPattern,
                                          String typePattern,
                                          StringList selectBusStatements,
                                          StringList selectRelStatements,
                                          boolean getTo,
                                          boolean getFrom,
                                          short recurseToLevel)
                                          throws MatrixException
  {
    // The shortest overload passes list as false, while the limit and checkHidden overload passes
    // true.
    return expandSelect(context, relationshipPattern,
            typePattern, selectBusStatements, selectRelStatements, 
            getTo, getFrom, recurseToLevel, "", "", (short) 0, true, false);
  }

  /**
   * Expands this business object and returns select information for the
   * objects and relationships found. <p>
   * @param      context
   * @param      relationshipPattern
   * @param      typePattern
   * @param      selectBusStatements
   * @param      selectRelStatements
   * @param      getTo
   * @param      getFrom
   * @param      recurseToLevel
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @return     Object with expansion information and accompanying select
   *             information.
   * @throws     MatrixException if the operation fails.
   */
  public ExpansionWithSelect expandSelect(Context context,
                                          String relationshipPattern,
                                          String typePattern,
                                          StringList selectBusStatements,
                                          StringList selectRelStatements,
                                          boolean getTo,
                                          boolean getFrom,
                                          short recurseToLevel, 
                                          short limit, boolean checkHidden)
                                          throws MatrixException
  {
    return expandSelect(context, relationshipPattern,
            typePattern, selectBusStatements, selectRelStatements, getTo, 
            getFrom, recurseToLevel, "", "", limit, checkHidden, true);
  }

  /**
   * Expands this business object and returns select information for the
   * objects and relationships found. <p>
   * @param      context
   * @param      relationshipPattern
   * @param      typePattern
   * @param      selectBusStatements
   * @param      selectRelStatements
   * @param      getTo
   * @param      getFrom
   * @param      recurseToLevel
   * @param      objectWhereClause
   * @param      relationshipWhereClause
   * @return     Object with expansion information and accompanying select
   *             information.
   * @throws     MatrixException if the operation fails.
   */
  public ExpansionWithSelect expandSelect(Context context,
                                          String relationshipPattern,
                                          String typePattern,
                                          StringList selectBusStatements,
                                          StringList selectRelStatements,
                                          boolean getTo, boolean getFrom,
                                          short recurseToLevel,
                                          String objectWhereClause,
                                          String relationshipWhereClause)
                                          throws MatrixException
  {
    return expandSelect(context, relationshipPattern,
    typePattern, selectBusStatements, selectRelStatements, getTo, 
    getFrom, recurseToLevel, objectWhereClause, relationshipWhereClause, (short) 0, true, false);
  }

  /**
   * Expands this business object and returns select information for the
   * objects and relationships found. <p>
   * @param      context
   * @param      relationshipPattern
   * @param      typePattern
   * @param      selectBusStatements
   * @param      selectRelStatements
   * @param      getTo
   * @param      getFrom
   * @param      recurseToLevel
   * @param      objectWhereClause
   * @param      relationshipWhereClause
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param      checkHidden True to filter out hidden objects, false to
   *             include hidden ojects in the expansion.
   * @return     Object with expansion information and accompanying select
   *             information.
   * @throws     MatrixException if the operation fails.
   */
  public ExpansionWithSelect expandSelect(Context context,
                                          String relationshipPattern,
                                          String typePattern,
                                          StringList selectBusStatements,
                                          StringList selectRelStatements,
                                          boolean getTo, boolean getFrom,
                                          short recurseToLevel,
                                          String objectWhereClause,
                                          String relationshipWhereClause,
                                          short limit, boolean checkHidden)
                                          throws MatrixException
  {
    return expandSelect(context, relationshipPattern,
    typePattern, selectBusStatements, selectRelStatements, getTo, 
    getFrom, recurseToLevel, objectWhereClause, relationshipWhereClause, limit, checkHidden, true);
  }

 /**
   * Expands this business object and returns select information for the
   * objects and relationships found. <p>
   *
   * @param context
   * @param relationshipPattern
   * @param typePattern
   * @param selectBusStatements
   * @param selectRelStatements
   * @param getTo
   * @param getFrom
   * @param recurseToLevel
   * @param objectWhereClause
   * @param relationshipWhereClause
   * @param list
   * @return Object with expansion information and accompanying select
   *         information.
   * @throws MatrixException
   */
  public ExpansionWithSelect expandSelect(Context context,
                                          String relationshipPattern,
                                          String typePattern,
                                          StringList selectBusStatements,
                                          StringList selectRelStatements,
                                          boolean getTo, boolean getFrom,
                                          short recurseToLevel,
                                          String objectWhereClause,
                                          String relationshipWhereClause,
                                          boolean list)
                                          throws MatrixException
  {
    return expandSelect(context, relationshipPattern,
            typePattern, selectBusStatements, selectRelStatements, getTo, 
            getFrom, recurseToLevel, objectWhereClause, relationshipWhereClause, (short) 0, true, list);
  }

  /**
   * Expands this business object and returns select information for the
   * objects and relationships found. <p>
   * @param      context
   * @param      relationshipPattern
   * @param      typePattern
   * @param      selectBusStatements
   * @param      selectRelStatements
   * @param      getTo
   * @param      getFrom
   * @param      recurseToLevel
   * @param      objectWhereClause
   * @param      relationshipWhereClause
   * @param      limit Returns limited number of objects (0 means returns all
   *             objects and 1 means returns only root object).
   * @param checkHidden
   * @param list
   * @return     Object with expansion information and accompanying select
   *             information.
   * @throws     MatrixException if the operation fails.
   */
  public ExpansionWithSelect expandSelect(Context context,
                                          String relationshipPattern,
                                          String typePattern,
                                          StringList selectBusStatements,
                                          StringList selectRelStatements,
                                          boolean getTo, boolean getFrom,
                                          short recurseToLevel,
                                          String objectWhereClause,
                                          String relationshipWhereClause,
                                          short limit, boolean checkHidden, 
                                         boolean list)
                                          throws MatrixException
  {
    try
    {
      bosSelectExpandSt selected =
        getBusinessObject(context).expandSelect(context.getSession(), getObjectId(context), relationshipPattern, typePattern,
                            WideString.stringToWide(selectBusStatements),
                            WideString.stringToWide(selectRelStatements), getTo, 
                            getFrom, recurseToLevel, objectWhereClause,
                            relationshipWhereClause, limit, checkHidden);
      // The client tasks returned by the server are recorded only when the call succeeds. This
      // method posts no update on failure.
      context.addClientTasks(new ClientTaskList(selected.tasks));
      return new ExpansionWithSelect(selected, list);

    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns an iterator used to get pages of results of an expansion of
   * this business object with selects.
   * <p>
   * @param      context
   * @param      relationshipPattern
   * @param      typePattern
   * @param      selectBusStatements
   * @param      selectRelStatements
   * @param      getTo
   * @param      getFrom
   * @param      recurseToLevel
   * @param      objectWhereClause
   * @param      relationshipWhereClause
   * @param      limit
   * @param      checkHidden
   * @param      preventDuplicates flag to prevent duplicate objects and relationships
   *                               from being returned
   * @param      pageSize how many objects to return at a time
   *
   * @return     iterator to get pages of objects
   * @throws     MatrixException if the operation fails.
   */
  public ExpansionIterator getExpansionIterator(Context context,
                                                String relationshipPattern,
                                                String typePattern,
                                                StringList selectBusStatements,
                                                StringList selectRelStatements,
                                                boolean getTo, boolean getFrom,
                                                short recurseToLevel,
                                                String objectWhereClause,
                                                String relationshipWhereClause,
                                                short limit,
                                                boolean checkHidden,
                                                boolean preventDuplicates,
                                                short pageSize)
                                                throws MatrixException
  {
    try
    {
      // Build the expand structure that defines the information to
      // retrieve upon each 'expand'.

      bosExpandSt expand     = new bosExpandSt();
      // The id is resolved before the iterator is built, so each page uses a fixed object id.
      expand.id              = getObjectId(context);
      expand.relPattern        = relationshipPattern;
      expand.typePattern       = typePattern;
      expand.getTo             = getTo;
      expand.getFrom           = getFrom;
      expand.recurse           = recurseToLevel;
      expand.objWhere          = objectWhereClause;
      expand.relWhere          = relationshipWhereClause;
      expand.limit             = limit;
      expand.checkHidden       = checkHidden;
      expand.preventDuplicates = preventDuplicates;      
      expand.whereValues       = new String[0];
      return new ExpansionIterator(context, expand, selectBusStatements, selectRelStatements, pageSize);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }
	
  /**
   * Checks whether the context user has the given access on this object. <p>
   * @param      context Matrix Context.
   * @param      access Access flag/right to check against for the current context user.
   * @return     true if the set of users in the context has the given access 
   * flag/right.
   * @throws     MatrixException if the operation fails.
   */
  public boolean checkAccess( Context context, short access)
                              throws MatrixException
  {
    try {
      return getBusinessObject( context ).checkAccess( context.getSession(), getObjectId(context), access );
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the access mask of the context user on this object. <p>
   * @param      context Matrix Context.
   * @param      stateName name of the state
   * @return     Access information containing the current context user along 
   * with effective rights on the object in the given state.
   * @throws     MatrixException if the operation fails.
   */
  public Access getAccessMask( Context context, String stateName )
                              throws MatrixException
  {
    try {
      Access objectAccess = new Access( 
            getBusinessObject( context ).getAccessMask( context.getSession(), 
                                        getObjectId(context), context.getUser(), stateName ), 
                                        context.getUser() );
      return objectAccess;
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns the access mask of the context user on this object. <p>
   * @param      context Matrix Context
   * @return     Access information containing the current context user along 
   * with effective rights on the object in the current state of the object.
   * @throws     MatrixException if the operation fails.
   */
  public Access getAccessMask(Context context) throws MatrixException
  {
    // An empty state name asks for the mask in the object's current state.
    return getAccessMask(context, ""); 
  }

  /**
   * Interns type names in a class-wide table, so every BusinessObject with the same type shares
   * one String instance. The table only ever grows and is never cleared; a null name passes
   * through without being stored.
   */
  private static String lookUpTypeName( String typeName )
  {
    if ( typeName == null )
    {
      return null;
    }
    String retValue = ( String ) _typeNames.get( typeName );
    if ( retValue != null )
    {
      return retValue;
    }
    _typeNames.put( typeName, typeName );
    return typeName;
  }

  /**
   * Interns vault names the same way lookUpTypeName interns type names. A null vault is returned
   * as is.
   */
  private static String lookUpVaultName( String vaultName )
  {
    if ( vaultName == null )
    {
      return null;
    }
    String retValue = ( String ) _vaultNames.get( vaultName );
    if ( retValue != null )
    {
      return retValue;
    }
    _vaultNames.put( vaultName, vaultName );
    return vaultName;
  }
  
  /**
   * Expands this business object into a structured set with the given name.
   *
   * @param context Matrix context.
   * @param structureName the name of the structure to create in the database
   * @param level maximum level of expansion.
   * @param objectWhereClause where clause filtering the objects to expand from.
   * @param relationshipWhereClause where clause filtering the relationships.
   * @param visuals requirements for specifying visual cues.
   * @return Expansion built from the result.
   * @throws MatrixException if operation fails
   */
  public Expansion expandIntoStructuredSet(Context context, String structureName, 
                                 short level, String objectWhereClause, String relationshipWhereClause,
                                       Visuals visuals) throws MatrixException
  {
    try
        {
          bosExpansionSt expanded =
            getBusinessObject(context).expandIntoStructuredSet(
                  context.getSession(), getObjectId(context), structureName, 
                  level, objectWhereClause, relationshipWhereClause, visuals.getActiveVisuals());
          context.addClientTasks(new ClientTaskList(expanded.tasks));
          return new Expansion(expanded);
        }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Expands this business object one level into a structured set with the
   * given name, sorted as requested.
   * 
   * @param context Matrix context.
   * @param structureName the name of the structure to create in the database
   * @param objectWhereClause where clause filtering the objects to expand from.
   * @param relationshipWhereClause where clause filtering the relationships.
   * @param sortObjectType
   * @param sortDataType
   * @param sortDirection
   * @param sortSelect
   * @param visuals requirements for specifying visual cues.
   * @return Expansion built from the result.
   * @throws MatrixException if operation fails
   */
  public Expansion expandIntoStructuredSetSort(Context context, String structureName, 
       String objectWhereClause, String relationshipWhereClause, short sortObjectType, short sortDataType,
       short sortDirection, String sortSelect, Visuals visuals)
   throws MatrixException
  {
    try
        {
          bosExpansionSt expanded =
            getBusinessObject(context).expandIntoStructuredSetOneLevelSort(
                  context.getSession(), getObjectId(context), structureName, 
                  objectWhereClause, relationshipWhereClause,
                  sortObjectType, sortDataType, sortDirection, sortSelect, visuals.getActiveVisuals());
          context.addClientTasks(new ClientTaskList(expanded.tasks));
          return new Expansion(expanded);
        }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }
  
  /**
   * Returns value of the given attributes.  
   * <p>
   * @param      context Matrix context.
   * @param      attributeNames StringList object containing names of attributes.
   * @return     AttributeList object containing values of attributes.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeList getAttributeValues(Context context, StringList attributeNames)
      throws MatrixException
  {
    return getAttributeValues(context, attributeNames, false);
  }

  /**
   * Returns value of the given attributes.  
   * <p>
   * @param      context Matrix context.
   * @param      attributeNames StringList object containing names of attributes.
   * @param      getHidden true to get hidden attributes, false otherwise
   * @return     AttributeList object containing values of attributes.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeList getAttributeValues(Context context, StringList attributeNames, boolean getHidden)
      throws MatrixException
  {
    try
    {
      return new AttributeList(getBusinessObject(context).getAttributeValues(context.getSession(), getObjectId(context), WideString.stringToWide(attributeNames), getHidden));
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Returns value of the given attribute.  
   * <p>
   * @param      context Matrix context.
   * @param      attributeName Name of the attribute.
   * @return     Attribute Attribute object containing the value of the attribute.
   * @throws     MatrixException if the attribute is hidden or does not exist,
   *             or the operation fails.
   */
  public Attribute getAttributeValues(Context context, String attributeName)
      throws MatrixException
  {
    try
    {
      StringList attrList = new StringList();
      attrList.addElement(attributeName);
      AttributeList attributeList = getAttributeValues(context, attrList);
      Attribute att = null;
      // An empty result means the attribute is hidden or missing, so an exception is thrown
      // instead of returning null.
      if (attributeList.size()>0)
          att = attributeList.elementAt(0); 
      else
		throw new MatrixException(StringResource.format("Attribute is hidden or does not exist: <attributename>",
				"attributename",
				attributeName));

      return att;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  /**
   * Returns value of all attributes.  
   * <p>
   * @param      context Matrix context.
   * @return     AttributeList object containing values of attributes.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeList getAttributeValues(Context context)
      throws MatrixException
  {
    return getAttributeValues(context, false);
  }

  /**
   * Returns value of all attributes.  
   * <p>
   * @param      context Matrix context.
   * @param      getHidden true to get hidden attributes, false otherwise
   * @return     AttributeList object containing values of attributes.
   * @throws     MatrixException if the operation fails.
   */
  public AttributeList getAttributeValues(Context context, boolean getHidden)
      throws MatrixException
  {
    try
    {
      // An empty name list asks for every attribute.
      StringList attrList = new StringList();
      return getAttributeValues(context, attrList, getHidden);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Sets the list of attribute on this business object to the attributes specified in
   * the given attribute list.
   * <p>
   * @param      context Matrix context.
   * @param      attributes The list of attributes to set.
   * @throws     MatrixException if the operation fails.
   */
  public void setAttributeValues(Context context, AttributeList attributes)
                            throws MatrixException
  {
    try
    {
      int timeValue = 0;
      int i         = 0;
      bosAttrLiteSt[] attr = new bosAttrLiteSt[attributes.size()];
      AttributeItr itr  = new AttributeItr(attributes);
      while (itr.next())
      {
        Attribute attribute = itr.obj();
        // Attributes are sent in the light form with 0 and a zero time value. The index advances
        // after each assignment.
        attr[i++] = new bosAttrLiteSt(attribute.getName(), attribute.isMultiLine(),
                                      attribute.getValue(), attribute.isHidden(),
                                      0, timeValue);
      }

      // Issue the command to set the attributes.

      bosClientTaskSt[] result  =
        getBusinessObject(context).setAttributeValues(context.getSession(), getObjectId(context), attr);

      // Capture the client tasks returned on the business object.

      context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception ex)
    {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Get owner of this Business Object.
   * <p>
   * @param      context Matrix context.
   * @return     Owner of this object as a User Object, or null for an
   *             unknown owner type.
   * @throws     MatrixException if the operation fails.
   */
  public User getOwner(Context context)
                       throws MatrixException
  {
    User user = null;
    try
    {
      // The owner type codes are mapped to users as noted below. Any other code returns null.
      bosBusObjOwnerSt ownerInfo = getBusinessObject(context).getOwner(context.getSession(), getObjectId(context));
      int type = ownerInfo.ownerType;
      String owner = ownerInfo.owner;
      // Owner type 0 is a person, 2 a group and 1 a role.
      if (type == 0)
      {
        user = new Person(owner);
      }
      else if (type == 2)
      {
        user = new Group(owner);
      }
      else if (type == 1)
      {
        user = new Role(owner);
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return user;
  }

  /**
   * Get the first alternate owner of this Business Object.
   * <p>
   * @param      context Matrix context.
   * @return     Alt Owner of this Business Object as a User Object.
   * @throws     MatrixException if the operation fails.
   */
  public User getAltOwner1(Context context)
    throws MatrixException
  {
    User user = null;
    try
    {
      bosBusObjOwnerSt ownerInfo = getBusinessObject(context).getAltOwner1(context.getSession(), getObjectId(context));
      int type = ownerInfo.ownerType;
      String owner = ownerInfo.owner;
      if (type == 0)
      {
        user = new Person(owner);
      }
      else if (type == 2)
      {
        user = new Group(owner);
      }
      else if (type == 1)
      {
        user = new Role(owner);
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return user;
  }

  /**
   * Get the second alternate owner of this Business Object.
   * <p>
   * @param      context Matrix context.
   * @return     Alt Owner of this Business Object as a User Object.
   * @throws     MatrixException if the operation fails.
   */
  public User getAltOwner2(Context context)
    throws MatrixException
  {
    User user = null;
    try
    {
      bosBusObjOwnerSt ownerInfo = getBusinessObject(context).getAltOwner2(context.getSession(), getObjectId(context));
      int type = ownerInfo.ownerType;
      String owner = ownerInfo.owner;
      if (type == 0)
      {
        user = new Person(owner);
      }
      else if (type == 2)
      {
        user = new Group(owner);
      }
      else if (type == 1)
      {
        user = new Role(owner);
      }
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
    return user;
  }

  /**
   * Returns the icon associated with this Business Object, using the
   * context this object was last used with.
   * Use {@link #getIcon(Context)} when this object has no context.
   *
   * @return     icon binary information for this business object.
   * @throws MatrixException if this object has no context or the
   *         operation fails.
   */
  public byte[] getIcon()
          throws MatrixException
  {
    if ( _context == null )
    {
        throw new MatrixException(
            StringResource.format(
                "BusinessObject method: <method> was called with null Context object.\n" +
                "Use alternate method Businessobject.<method>(Context...)",
                "method", "getIcon",
                "method", "getIcon"
            )
        );
    }
    if ( _basics == null )
    {
      getBasics(_context);
    }

    // Takes the icon from the cached basics, while getIcon(Context) always fetches it from the
    // server.
    return _basics.icon;	    
  }
  /**
   * Returns the icon associated with this Business Object.
   *
   * @param      context Matrix context.
   * @return     icon binary information for this business object.
   * @throws     MatrixException if the operation fails.
   */
  public byte[] getIcon(Context context)
                       throws MatrixException
  {
    try
    {
      bosIconSt icon = getBusinessObject(context).getIcon(context.getSession(), getObjectId(context));
      return icon.icon;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  public byte[] getImage(Context context)
    throws MatrixException
  {
    try
    {
      bosIconSt image = getBusinessObject(context).getImage(context.getSession(), getObjectId(context));
      return image.icon;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Returns only what is cached and never queries the server, so it is null until an id is set,
   * looked up or returned by open or create.
   */
  public String getObjectId()
  {
    return _objectId;
  }

  /**
   *  Returns the ID of this business object, looking it up by type,
   *  name, revision and vault when it is not yet known.
   * <p>
   * @param      context Matrix context.
   * @return     String  object id
   * @throws     MatrixException if the operation fails.
   */
  public String getObjectId(Context context)
    throws MatrixException
  {
    try {
      // The id is looked up by type, name, revision and vault only once and then cached. A wrong
      // lookup stays cached until setObjectId or open replaces it.
      if (_objectId == null) {
        _objectId = getBusinessObject(context).getObjectId(context.getSession(), getTypeName(), 
                                                           getName(), getRevision(), getVault());
      }
      return _objectId;
    }
    catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  protected void setObjectId(String objectId)
  {
    _objectId = objectId;
  }

  /**
   * Returns owner of this Business Object, using the context this object
   * was last used with.
   * <p>
   * @return     Owner of this Business Object.
   * @throws     MatrixException if this object has no context or the
   *             operation fails.
   */
  public User getOwner()
  throws MatrixException
  {
	  if ( _context == null )
	  {
		  throw new MatrixException(
				  StringResource.format(
						  "BusinessObject method: <method> was called with null Context object.\n" +
						  "Use alternate method Businessobject.<method>(Context...)",
						  "method", "getOwner",
						  "method", "getOwner"
				  )
		  );
	  }
	  if ( _basics == null )
	  {
		  getBasics(_context);
	  }
	  User user = null;
	  // Uses the cached basics, so it can differ from getOwner(Context), which always asks the
	  // server.
	  int type = _basics.ownerType;
	  String owner = _basics.owner;
	  if (type == 0)
	  {
		  user = new Person(owner);
	  }
	  else if (type == 2)
	  {
		  user = new Group(owner);
	  }
	  else if (type == 1)
	  {
		  user = new Role(owner);
	  }
	  return user;
  }
	

  /**
   * This method checks if this BusinessObject is equal to the given 
   * BusinessObject by matching the object id, type, name, revision, and
   * vault.  Values that are null on either side are not compared.
   * 
   * @param object Object to be compared to this object.
   * @return true if this BusinessObject is equal to the given BusinessObject,
   * false otherwise.
   */
  public boolean equals( BusinessObject object )
  {
    // Each field is compared only when both sides have it. Two objects that differ only by one
    // side's null fields are therefore equal.
    if ( !(getObjectId() == null || object.getObjectId() == null ))
    {
      if ( !getObjectId().equals( object.getObjectId() ))
      {
        return false;
      }
    }
    if ( !(getTypeName() == null || object.getTypeName() == null ))
    {
      if ( !getTypeName().equals( object.getTypeName() ))
      {
        return false;
      }
    }
    if ( !(getName() == null || object.getName() == null ))
    {
      if ( !getName().equals( object.getName() ))
      {
        return false;
      }
    }
    if ( !(getRevision() == null || object.getRevision() == null ))
    {
      if ( !getRevision().equals( object.getRevision() ))
      {
        return false;
      }
    }
    if ( !(getVault() == null || object.getVault() == null ))
    {
      if ( !getVault().equals( object.getVault() ))
      {
        return false;
      }
    }
    return true;
  }

  /** Gets select data for the specified object ids.
   * @param context Matrix context.
   * @param oidList list of object ids to retrieve
   * @param selectStmts statements to be treated as selects
   * @return list of properties of selectables and obids
   * @throws matrix.util.MatrixException
   */
  public static BusinessObjectWithSelectList getSelectBusinessObjectData( Context context, String[] oidList, StringList selectStmts )
  throws MatrixException
  {
      try {
          bosSelectObjectsDataSt selected = context.getInterface().getSelectBusinessObjectData(context.getSession(), oidList, WideString.stringToWide( selectStmts ) );
          return new BusinessObjectWithSelectList( selected.objects );
      }
      catch( Exception ex ) {
          throw new MatrixException( ex.toString() );
      }
  }

  /** Gets the ids of the business objects deleted from a vault since a time.
   * @param context Matrix context.
   * @param vault the vault pattern
   * @param date the time stamp, in the form the server takes
   * @return the ids of the deleted objects
   * @throws matrix.util.MatrixException
   */
  public static String[] getDeletedBusinessObjects( Context context, String vault, String date )
  throws MatrixException
  {
      try {
          bosLatticeObjectsSt result = context.getInterface().getDeletedBusinessObjects(context.getSession(), vault, date);
          context.addClientTasks(new ClientTaskList(result.tasks));
          return result.objects;
      }
      catch( Exception ex ) {
          context.postClientTasksUpdate();
          throw new MatrixException( ex.toString() );
      }
  }
  /** returns a list of programs associated with this business object
   * @param context
   * @param hidden
   * @throws matrix.util.MatrixException
   * @return this always returns a non-Null list
   */
  public ProgramList getMethods( Context context, boolean hidden )
  throws MatrixException
  {
      try {
          bosProgramSt[] methods = getBusinessObject( context ).getMethods( context.getSession(), getObjectId( context ), hidden );
          ProgramList list = new ProgramList( methods.length );
          for( int i = 0; i < methods.length; i++ )
          {
              list.addElement( new Program( methods[i] ) );
          }
          return list;
      }
      catch( Exception ex ) {
          throw new MatrixException( ex.toString() );
      }
  }

  /** returns a list of forms associated with this business object
   * @param context
   * @param hidden
   * @param nonWeb
   * @param web
   * @throws matrix.util.MatrixException
   * @return this always returns a non-Null list
   */
  public FormList getForms( Context context, boolean hidden, boolean nonWeb, boolean web )
  throws MatrixException
  {
      try {
          bosFormSt[] forms = getBusinessObject( context ).getForms( context.getSession(), getObjectId( context ), hidden, nonWeb, web );
          FormList list = new FormList( forms.length );
          for( int i = 0; i < forms.length; i++ )
          {
              list.addElement( new Form( forms[i] ) );
          }
          return list;
      }
      catch( Exception ex ) {
          throw new MatrixException( ex.toString() );
      }
  }

  //An unset property counts as enabled.
  private static boolean checkProperty(String prop){
    // A null property returns true, so an unset value enables FCS.
    return (prop == null || prop.equalsIgnoreCase("true"));
  }

  public static boolean isFcsEnabled(Context ctx) {

    //FCS is never enabled when a class named System.Environment can be loaded.
    try {
       Class.forName("System.Environment");
       return false;
    }catch (Exception e) {
       //procced with other options
    }

    try {
       // A missing property counts as enabled. Both the context property and the JVM property must
       // be unset or equal to "true" (case-insensitive).
       boolean ctxFCSSet = checkProperty(ctx.getProperties().getProperty("ematrix.fcsEnabled"));
       boolean systemFCSSet = checkProperty(System.getProperty("ematrix.fcsEnabled"));
       //If the context is the new MatrixXMLSession, then set isMxEnvSet to true
       boolean isMxEnvSet = true;
       String fcsEnabled = "";
       // A MatrixXMLSession always passes the environment check. Any other session also needs
       // MX_FCS_ENABLED to be exactly "true" and a non-empty default MCS URL.
       if (ctx.getSession() instanceof MatrixXMLSession){
          isMxEnvSet = true;
       } else {
          isMxEnvSet = false;
          fcsEnabled = Environment.getValue(ctx, "MX_FCS_ENABLED");
          String fcsurl = FcsSupport.getDefaultMCSURL(ctx);
          boolean isMcsUrlCmdEnabled = !"".equals(fcsurl); 
          if("true".equals(fcsEnabled) && isMcsUrlCmdEnabled){
             isMxEnvSet = true;
          }
       }
       // All three conditions must hold. Any exception while reading them means FCS is treated as
       // disabled.
       return ctxFCSSet && systemFCSSet && isMxEnvSet;
    }
    catch (Exception e) {
       //FCS is not enabled when the settings cannot be read
       return false;
    }
  }

  /**
   * Gets the list of BusinessInterface objects on this business object.
   * 
   * @param       context Matrix context.
   * @return      BusinessInterfaceList of BusinessInterface objects.
   * @throws      MatrixException if the operation fails.
   */
  public BusinessInterfaceList getBusinessInterfaces(Context context)
                                               throws MatrixException
  {
    return getBusinessInterfaces(context, false); 
  }

  /**
   * Gets the list of BusinessInterface objects on this business object.
   * 
   * @param      context Matrix context.
   * @param      getHidden true to get hidden business interfaces, false otherwise
   * @return     BusinessInterfaceList of BusinessInterface objects.
   * @throws     MatrixException if the operation fails.
   */
  public BusinessInterfaceList getBusinessInterfaces(Context context, boolean getHidden)
                                               throws MatrixException
  {
    try
    {
      bosBusinessTypeSt[] list = 
        getBusinessObject(context).getBusinessInterfaces(context.getSession(), getObjectId(context), getHidden);
      
      BusinessInterfaceList interfaceList = new BusinessInterfaceList(list.length);
      for (int i = 0; i < list.length; i++)
      {
        interfaceList.addElement(new BusinessInterface(list[i].name, new Vault(getVault())));
      }
      
      return interfaceList;
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Gets all the vcfile branch version information in one call.
   */
  public VcFileBranchVersionInfoList getAllVcfileBranchVersionInfo(Context context)
          throws MatrixException
  {
    try
    {
      // Every view-connection query sends the same flags value of 1.
      short flags = 1;
      bosVcFileBranchVersionInfoSt[] allbvInfoList =
        getBusinessObject(context).getAllVcFileBranchVersionInfo(context.getSession(),
                                                                 getObjectId(context),
                                                                 flags);

      return new VcFileBranchVersionInfoList(allbvInfoList);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }


  
  public VcFileInfoList getAllVcfileVersionInfo(Context context)
          throws MatrixException
  {
    try
    {
      short flags = 1;
      bosVcFileVersionInfoSt[] allvcfileInfoList =
        getBusinessObject(context).getAllVcFileVersionInfo(context.getSession(),
                                                                 getObjectId(context),
                                                                 flags);

      return new VcFileInfoList(allvcfileInfoList);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  public VcFileInfoList getVcFolderFileInfo(Context context, int vcindex, String subfolder,
    String specification) throws MatrixException
  {
    try
    {
      short flags = 1;
      bosVcFileVersionInfoSt[] vcfileInfoList = getBusinessObject(context).getVcFolderFileInfo(context.getSession(),
        getObjectId(context), flags, vcindex, subfolder, specification);

      return new VcFileInfoList(vcfileInfoList);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Access method for vcfile branch version information.
   * @param context Matrix context.
   * @param vcindex index of the view connection.
   * @param specification for which this information is wanted.
   * @return vc file branch version information object for a given specification.
   */
  public VcFileBranchVersionInfo getVcfileBranchVersionInfo(Context context, int vcindex, String specification)
          throws MatrixException
  {
    try
    {
      short flags = 1;
      bosVcFileBranchVersionInfoSt bvInfo =
        getBusinessObject(context).getVcFileBranchVersionInfo(context.getSession(),
                                                              getObjectId(context),
                                                              flags, vcindex, specification);

      return new VcFileBranchVersionInfo(bvInfo);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  public VcFileBranchVersionInfo getVcfileBranchVersionInfo(Context context, int vcindex,
    String subfolder, String filename, String specification) throws MatrixException
  {
    try
    {
      short flags = 1;
      bosVcFileBranchVersionInfoSt bvInfo = getBusinessObject(context).getVcFolderBranchVersionInfo(context.getSession(),
        getObjectId(context), flags, vcindex, subfolder, filename, specification);

      return new VcFileBranchVersionInfo(bvInfo);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  /**
   * Access method for vcfile sub branch information.
   * @param context Matrix context.
   * @param vcindex index of the view connection.
   * @param specification for which this information is wanted.
   * @return container for vcfile sub branch information.
   */
  public VcFileSubBranchInfoList getVcfileSubBranchInfo(Context context, int vcindex, String specification)
          throws MatrixException
  {
    try
    {
      short flags = 1;
      bosVcFileSubBranchInfoSt[] infoList = getBusinessObject(context).getVcFileSubBranchInfo(context.getSession(),
        getObjectId(context), flags, vcindex, specification);

      return new VcFileSubBranchInfoList(infoList);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }

  public VcFileSubBranchInfoList getVcfileSubBranchInfo(Context context, int vcindex, String subfolder,
    String filename, String specification) throws MatrixException
  {
    try
    {
      short flags = 1;
      bosVcFileSubBranchInfoSt[] infoList = getBusinessObject(context).getVcFolderSubBranchInfo(context.getSession(),
        getObjectId(context), flags, vcindex, subfolder, filename, specification);

      return new VcFileSubBranchInfoList(infoList);
    }
    catch (Exception ex)
    {
      throw new MatrixException(ex.toString());
    }
  }
}
