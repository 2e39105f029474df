package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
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
import com.calnera.jdl.bosCloneRelInfoSt;
import com.calnera.jdl.bosComposeeEntrySt;
import com.calnera.jdl.bosComposeePropertySt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectIdentifiersSt;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosReviseRelInfoSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jdl.bosStringReturnSt;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;
import com.calnera.jdl.bosVcModuleBranchInfoSt;
import com.calnera.jdl.bosVcModuleHrefInfoSt;
import com.calnera.jdl.bosVcModuleInfoSt;
import com.calnera.jdl.bosVcModuleVersionInfoSt;

import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import matrix.util.DateFormatUtil;
import matrix.util.MatrixException;
import matrix.util.StringList;
import matrix.util.StringResource;
import matrix.util.UUID;

public class BusinessObject extends ErrorObject<BusinessObject> {
  /**
     * Enumeration of clone relationship mode values.
     * 
     */
    public enum CloneReviseRelMode { 
        /** Relationship mode - default */
        DEFAULT (0),
        /** Relationship mode - none */ 
        NONE (1),
        /** Relationship mode - partial */ 
        PARTIAL (2);
        
        /* Integer value of the relationship mode */
        private int _value;

        /**
         * Constructor to create a relationship mode with the specified integer value.
         * 
         * @param value Integer value for relationship mode.
         */
        CloneReviseRelMode(int  value){
            _value = value;
        }

        /**
         * Return integer value for the relationship mode.
         * 
         * @return Integer value.
         */
        public int getValue(){
            return _value;
        }
    }
    
    /**
     * Enumeration of clone type mode values.
     * 
     */
    public enum CloneReviseTypeMode{
        /** Type mode - default */
        DEFAULT (0),
        /** Type mode - none */
        NONE (1),
        /** Type mode - partial */
        PARTIAL_REL_TYPE (2),
        /** Type mode - partial */
        PARTIAL_BO_TYPE (3);
        
        /* Integer value of the type mode */
        private int _value;

        /**
         * Constructor to create a type mode with the specified integer value.
         * 
         * @param value Integer value for the type mode.
         */
        CloneReviseTypeMode(int  value){
            _value = value;
        }

        /**
         * Return integer value for the type mode.
         * 
         * @return Integer value.
         */
        public int getValue(){
            return _value;
        }
    } 
    
  private static final long serialVersionUID = 3256445793924561203L;
  private String _objectId = null;
  private String _type = null;
  private String _revision = null;
  private String _vault = null;
  private boolean _hasImage = false;
  private boolean _filtered = false;
  private String _tip;
  private transient Context _context = null;
  private bosBusObjBasicsSt _basics = null;
  private String _physicalId = null;
  /**
   * constructs an instance of this class with only an objectId
   * The other attributes will be filled in upon an open.
   * This must be called before an "open"
   *
   * @param objectId the object id of the businessobject
   * @exception MatrixException
   */
  public BusinessObject(String objectId) throws MatrixException {
    super(objectId);
    _objectId = objectId;
    _type = null;
    _revision = null;
    _vault = null;
    _hasImage = false;
  }

  /**
   * Constructs an instance of this class with type, name, revision and vault
   * of the business object
   * The other attributes will be filled in upon an open.  This must
   * be called before an "open"
   *
   * @param type the type of the business object
   * @param name the name of the business object
   * @param revision the revision of the business object
   * @param vault the vault of the business object
   */
  public BusinessObject(String type, String name, String revision, String vault) throws MatrixException {
    super(name);
    _objectId = null;
    _type = type;
    _revision = revision;
    _vault = vault;
    _hasImage = false;
  }

  /**
   * Constructs an instance of this class with type, revision, vault and
   * objectId of busisness object
   * The other attributes will be filled in upon an open.  This must
   * be called before an "open"
   *
   * @param type the type of the business object
   * @param name the name of the business object
   * @param revision the revision the business object
   * @param vault the vault of the business object
   * @param objectID the objectID of the busness object
   */
  public BusinessObject(String type, String name, String revision, String vault, String objectID) {
    super(name);
    _objectId = objectID;
    _type = type;
    _revision = revision;
    _vault = vault;
    _hasImage = false;

  }
  
  /**
   * fills all the attributes of the object from the one passed in
   */
   public BusinessObject(BusinessObject object) {
     super(object.getName());
     _objectId = object._objectId;
     _type = object._type;
     _revision = object._revision;
     _vault = object._vault;
     _hasImage = object._hasImage;
     _filtered = object._filtered;
     _tip = object._tip;

  }

  BusinessObject(bosBusinessObjectSt object) {
    super(object.name);
    _type = object.type;
    _revision = object.revision;
    _vault = object.vault;
    _objectId = object.objectid;
    _hasImage = object.hasImage;
    _filtered = object.filterOut;
    _tip = object.tip;    
  }
  
  /**
   * Constructs an object with type, name and revision only
   */
  
  public BusinessObject(String type, String name, String revision) {
	  
	  _type = type;
		_name = name;
		_revision = revision;
  }
  
  public BusinessObject() {}

  public BusinessType getBusinessType(Context context) 
                                         throws MatrixException {
    return new BusinessType(getTypeName(context));
  }
  
  /**
   * get the type for this object, opening the object if the type is not yet known
   * @return the type of this object
   */
  public String getTypeName(Context context) throws MatrixException{
	  // The open fills in the type from the server; with neither an id nor type data set, the
	  // server call decides the outcome.
	  if (_type!=null) {
		  return _type;
	  } else {
		  open(context);
		  return _type;
	  }
  }
  
  /**
   * get the vault for this object, opening the object if the vault is not yet known
   * @param context Context which needs to be used to getVault() 
   * @return the vault of the this object
   */
  public String getVault(Context context) throws MatrixException{
	  if (_vault!=null) {
		  return _vault;
	  } else {
		  open(context);
		  return getVault();
	  }
  }
  
	/**
	 * Gets the type name.
	 *
	 * @return the type name.
	 */
	public String getTypeName() {
		return _type;
	}

  /**
   * Gets the revision.
   *
   * @return the revision.
   */
  public String getRevision() { return _revision;  }
  

  /**
   * Gets the vault.
   *
   * @return the vault.
   */
  public String getVault() { return _vault;   }
  

  /**
   * Checks for image.
   *
   * @return always false
   * @deprecated Currently not supported
   */
  @Deprecated
	public boolean hasImage() {
		return false;
	  }

  /**
   * Gets the default format.
   *
   * @param context Context object which for this transaction
   * @return the default format
   * @throws MatrixException the matrix exception
   */
  public String getDefaultFormat(Context context)
                           throws MatrixException {
    try {
      return getBusinessObject(context).getDefaultFormat(context.getSession(),
                                                         getObjectId(context));
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * gets all of the files on the server that match the given format.
   *
   * @param context Context object which for this transaction
   * @param format the format
   * @return the files
   * @throws MatrixException the matrix exception
   */
  public FileList getFiles(Context context, String format)
                     throws MatrixException {
    FileList files = new FileList();
    try {
      bosFileSt[] fileArray = getBusinessObject(context).files(context.getSession(),
                 getObjectId(context));
      // Only the first entry matching the format is used; the loop stops after it, and a null
      // format throws.
      for (int i = 0; i < fileArray.length; i++) {
      	if (!format.equals(fileArray[i].format))
      	    continue;
		String[] fileNames = fileArray[i].files;
		String[] fileIds = fileArray[i].fileIds;
		String[] stores = fileArray[i].stores;
		// File names, ids and stores are parallel arrays read with the same index.
		for (int j = 0; j < fileNames.length; j++) {
	    	files.add(new File(fileNames[j], format, fileIds[j], stores[j]));
		}
      	break;
      }
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
    return  files;
  }
  

  /**
   * Gets the files.
   *
   * @param context Context object which for this transaction
   * @return the files
   * @throws MatrixException the matrix exception
   */
	public FileList getFiles(Context context) throws MatrixException {
		FileList files = new FileList();
		try {
			bosBusinessObject object = (bosBusinessObject) getObject();
			if (object == null) {
				object = context.getInterface().allocBusinessObject(
						context.getSession());
				setObject(object);
			}

			bosFileSt[] fileArray = object.files(context.getSession(),
					getObjectId(context));
			for (int i = 0; i < fileArray.length; i++) {
				String[] fileNames = fileArray[i].files;
				String[] fileIds = fileArray[i].fileIds;
				String[] stores = fileArray[i].stores;
				for (int j = 0; j < fileNames.length; j++) {
					files.add(new File(fileNames[j], fileArray[i].format,
							fileIds[j], stores[j]));
				}
			}
		} catch (Exception e) {
			throw new MatrixException(e);
		}
		return files;
	}

  /**
   * Gets a list of all formats associated with this object, regardless of whether
   * they have any files in them or not.  Use the Format class to check and see if
   * each Format has any files in it.
   *
   * @param context Context object which for this transaction
   * @return a vector of formats
   * @throws MatrixException the matrix exception
   */
  public FormatList getFormats(Context context) throws MatrixException {
    try {
      bosFileSt[] fileArray = getBusinessObject(context).files(context.getSession(),
        getObjectId(context));
      // A format appears even with no files; setHasFiles records whether it has any.
      FormatList formatArray = new FormatList(fileArray.length);
      for (int i = 0; i < fileArray.length; i++) {
        Format format = new Format(fileArray[i].format);
        format.setHasFiles(fileArray[i].files.length > 0);
        formatArray.add(format);
      }
      return formatArray;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * checks out a list of files to a given location on the client
   * machine. If there are more than one file with
   * the same name, the second one will overwrite the first.
   *
   * @param context Context object which for this transaction
   * @param overwrite tells whether existing files should be overwritten
   * @param location is the directory on the client to which they should
   * be written
   * @param list is a list of file names and file formats
   * @param replicaSet is the name of the replication set to use
   * @throws MatrixException the matrix exception
   */
  public void checkoutFiles(Context context, boolean overwrite, String location, FileList list, String replicaSet)
          throws MatrixException 
   {
    bosBusinessObjectFile myBosFile = null;
    try {
       String[] files = list.getNames();
       myBosFile = context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context)); 
       bosClientTaskSt[] taskArray =   myBosFile.checkoutToServer(overwrite, location, files, replicaSet);
       ClientTaskList tasks = new ClientTaskList(taskArray);
       context.addClientTasks(tasks);
    }
    catch (Exception e) {
      // On failure pending client tasks are still posted so work queued before the error is not
      // lost.
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
    finally {
		// The file handle is freed whether checkout succeeds or fails; a failure while freeing
		// replaces any earlier exception.
		try {
			context.getInterface().freeBusinessObjectFile(
					context.getSession(), myBosFile);
		} catch (Exception e) {
      	    throw new MatrixException(e);
		}
    }

  }
  
  /**
   * checks out a single file to a given location on the client.
   * machine. 
   * 
   * @param context Context object which for this transaction
   * @param  overwrite is true if there are any existing files 
   * with the same name that need to be overridden
   * @param format is the name of the format
   * @param fileName is the name of the file. This param is not null only when the user wants to download a particular file 
   * @param location is the directory in which the files should
   * be written.
   * @throws MatrixException the matrix exception
   * @deprecated use {@link BusinessObject#checkoutFiles(Context, boolean, String, FileList, String)}
   */
  @Deprecated
	public void checkoutFile(Context context, boolean overwrite, String format,
			String fileName, String location) throws MatrixException {
		if (!FcsSupport.isCheckoutEligible(context, getObjectId(context),
				format, fileName, null)) {
			throw new MatrixException(
					"File checkout is not supported on non-fcs stores");
		}
		FcsSupport.fcsCheckout(getObjectId(context), context, overwrite,
				format, fileName, location);
	}
  
  /**
   * checks out a single file from a vc connection to a given location on the client
   * 
   * @param context Context object which for this transaction
   * @param  overwrite is true if there are any existing files 
   * with the same name that need to be overridden
   * @param format is the name of the format
   * @param moduleId is module id of the vc file to be downloaded
   * @param fileName is the name of the file to be downloaded
   * @param location is the directory in which the the file should
   * be written.
   * @throws MatrixException the matrix exception
   * @deprecated use {@link BusinessObject#checkoutFiles(Context, boolean, String, FileList, String)}
   */
  @Deprecated
	public void checkoutVcConnection(Context context, boolean overwrite,
			String format, long moduleId, String fileName, String location)
			throws MatrixException {
		if (!FcsSupport.isVcCheckoutEligible(context, getObjectId(context),
				moduleId, null)) {
			throw new MatrixException("Non suported on non-fcs stores");
		}

		FcsSupport.vcFcsCheckout(getObjectId(context), context, overwrite,
				format, moduleId, fileName, location);
	}

  /**
   * checks out a single file to a given output stream
   * 
   * @param context Context object which for this transaction
   * @param  overwrite is true if there are any existing files 
   * with the same name that need to be overridden
   * @param format is the name of the format
   * @param fileName is the name of the file (not null)
   * @param out is the output stream to which the file should be written
   * @throws MatrixException the matrix exception
   * @deprecated use {@link BusinessObject#checkoutFiles(Context, boolean, String, FileList, String)}
   */
  @Deprecated
	public void checkoutFile(Context context, boolean overwrite, String format,
			String fileName, OutputStream out) throws MatrixException {

		if (!FcsSupport.isCheckoutEligible(context, getObjectId(context),
				format, fileName, null)) {
			throw new MatrixException("Non suported on non-fcs stores");
		}
		FcsSupport.fcsCheckout(getObjectId(context), context, overwrite,
				format, fileName, out);
	}

   /**
   * checks out the files on the server for view.
   * 
   * @param context Context object which for this transaction
   * @param overwrite tells whether existing files should be overwritten
   * @param location is the directory on the client to which they should
   * be written
   * @param files is a list of file names and file formats
   * @param replicaSet is the name of the replication set to use (not used)
   * @return the checkout path
   * @throws MatrixException the matrix exception
   */
  public StringList checkoutFilesForView(Context context, boolean overwrite, String location, FileList files, String replicaSet)
                           throws MatrixException {
    try {
      String[] activeFileArray = files.getNames();
      bosBusinessObjectFile myBosFile = context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));
      try
      {
          bosStringReturnSt returnArray = myBosFile.checkoutForView(overwrite, location, activeFileArray);
          ClientTaskList taskList = new ClientTaskList(returnArray.tasks);
          context.addClientTasks(taskList);
          return StringList.create(returnArray.strings);
      }
      finally
      {
          context.getInterface().freeBusinessObjectFile(context.getSession(), myBosFile);
      }
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * checks in the file from the given location on the
   * client machine, to the server
   * This is for internal consumption only
   * 
   * @param context Context object which for this transaction
   * @param deleteFromClient is true if the files should be
   * deleted from the client after the checkin is complete.
   * @param checkinSourceDirectories means check the file in from the
   * directories listed and then delete them after the checkin is completed.
   * @param infoLocation is the directory containing the 
   * versioning metadata
   * @param format is the format to check the file into
   * @param args is a list with format name paired with file name
   * @param comment is the comment to check in with the files.
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void checkinFile(Context context, boolean deleteFromClient, boolean checkinSourceDirectories,
    String infoLocation, String format, String args, String comment)
                       throws MatrixException {
  	checkinFile(context, deleteFromClient, checkinSourceDirectories, infoLocation, "",
    			format, args, comment);
  	  }

  /**
   * checks in the file from the given location on the
   * client machine, to the server
   * This is for internal consumption only
   * 
   * @param context Context object which for this transaction
   * @param deleteFromClient is true if the files should be
   * deleted from the client after the checkin is complete.
   * @param checkinSourceDirectories means check the file in from the
   * directories listed and then delete them after the checkin is completed.
   * @param infoLocation is the directory containing the
   * versioning metadata (not used)
   * @param source is the directory or virtual content source from which the
   * files should be checked back in.
   * @param format is the format to check the file into
   * @param args is a list with format name paired with file name
   * @param comment is the comment to check in with the files.
   * @throws MatrixException the matrix exception
   */

  @Deprecated
	public void checkinFile(Context context, boolean deleteFromClient,
			boolean checkinSourceDirectories, String infoLocation,
			String source, String format, String args, String comment)
			throws MatrixException {
		if (!FcsSupport.isCheckinEligible(context, getObjectId(context), format))
			throw new MatrixException("Non suported on non-fcs stores");

		FcsSupport.fcsCheckin(getObjectId(context), context, deleteFromClient,
				checkinSourceDirectories, source, format,
				args, comment);
	}

  /**
   * checks in the files from the given module id to the connection
   * This is for internal consumption only
   * 
   * @param context Context object which for this transaction
   * @param deleteFromClient true is the file needs to be deleted from client side after checkin 
   * @param infoLocation is the directory containing the
   * versioning metadata
   * @param moduleId the module id
   * @param comment is the comment to check in with the files.
   * @param filename is the name of the file to be checked in
   * @throws MatrixException the matrix exception
   */

  @Deprecated
  public void checkinVcConnection(Context context, boolean deleteFromClient, String infoLocation, long moduleId, String comment, String filename) throws MatrixException{
	  if(!FcsSupport.isVcCheckinEligible(context,getObjectId(context)))
		  throw new MatrixException("Non suported on non-fcs stores");
	  
	  FcsSupport.fcsCheckin(getObjectId(context),context,deleteFromClient,infoLocation,moduleId,comment,filename);
  }
  
  
  /**
   * Get asynchronous status information for this business object.
   * @param context the ematrix context
   * @param mode the mode
   * @return Status string array
   * @throws MatrixException the matrix exception
   */
  public StringList getAsynchronousStatus(Context context,int mode) throws MatrixException
  {
  	try {
		String[] statusInfo = getBusinessObject(context).getAsynchronousStatus(context.getSession(), getObjectId(), mode);
		// The server result is expected to hold at least two entries; only the first two are
		// returned.
		StringList infoList = StringList.create(statusInfo[0],statusInfo[1]);
		return infoList;
	} catch (Exception e) {
		throw new MatrixException(e);
	}
  }
  
    /**
   * checks in the file from the given location on the
   * server, to the server
   * 
   * @param context Context object which for this transaction
   * @param fromClient is true if the files should be
   * deleted after the checkin is complete.
   * @param sourceDirectories values true means check the file in from the
   * sources listed in files.
   * @param infoLocation is the directory containing the files
   * @param format is the format to check the file into
   * @param files is the array of FileObjects which contain file names
   * @throws MatrixException the matrix exception
   */

    @Deprecated
	public void checkinFromServer(Context context,
			boolean fromClient, boolean sourceDirectories,
			String infoLocation, String format, FileList files)
			throws MatrixException {
		if (!FcsSupport.isCheckinEligible(context, getObjectId(context), format)) {
			throw new MatrixException("Non suported on non-fcs stores");
		}
		List<BusinessObjectProxy> bosArray = new ArrayList<BusinessObjectProxy>();
		try {
			for (File file : files)
			{
				// Only the last path element of each name is kept, so files are identified by base
				// name.
				String fileName = new java.io.File(file.getName()).getName();
				bosArray.add(new BusinessObjectProxy(getObjectId(context), infoLocation, fileName, sourceDirectories, fromClient));
			}
			TicketWrapper ticketWrapper = CheckinStart.doItFromServer(context, context.getSession().getConnectString(), format, null, bosArray);

			// A cookie is optional; contexts that cannot supply one send null.
			String cookie = null;
			try {
				cookie = context.getSession().getCookieString();
			} catch (Exception e) {
				// context does not support cookie
			}
			CheckinEnd.doIt(context, FcsClient.checkin(ticketWrapper.getExportString(), ticketWrapper.getActionURL(),
								  cookie, null, new FileListFcsInputStreamSource(infoLocation, files),
								  context.getSession().getConnectString()));
		} catch (Exception e) {
			// Errors go through the shared FCS handler rather than being wrapped here.
			FcsSupport.handleError(e);
		}
	}

  /**
   *
   * get all of the attributes for this object.
   *
   * @param context Context object which for this transaction
   * @return the Object Attributes
   * @throws MatrixException the matrix exception
   */
  public BusinessObjectAttributes getAttributes(Context context) throws MatrixException {
    try {
      bosAttributeSt[] atrArray = getBusinessObject(context).getAttributes(context.getSession(),
          getObjectId(context), KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
      return new BusinessObjectAttributes(atrArray);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * @param context Context object which for this transaction
   * @param hidden true to fetch hidden as well as all other attributes false to fetch only all other attributes
   * @return the Object Attributes
   * @throws MatrixException the matrix exception
   * @deprecated
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public BusinessObjectAttributes getAttributes(Context context, boolean hidden) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		try {
			return new BusinessObjectAttributes(getBusinessObject(context).getAttributes(context.getSession(),
					getObjectId(context), hidden));
		} catch (Exception e) {
			throw new MatrixException(e);
		}
	}

  /**
   *
   * get the requested attributes for this object.
   *
   * @param context Context object which for this transaction
   * @param attributes list of attribute names that needs to be fetched 
   * @return the Object Atributes requested;
   * @throws MatrixException the matrix exception
   */
  public AttributeList getAttributes(Context context, StringList attributes) throws MatrixException {
    try {
      BusinessObjectAttributes atrVector = new BusinessObjectAttributes(getBusinessObject(context).getAttributesFromList(context.getSession(),
          getObjectId(context), attributes.toArray(new String[0]), KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));

      return atrVector.getAttributes();
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * get the requested attributes for this object.
   *
   * @param context Context object which for this transaction
   * @param attributes list of attribute names that needs to be fetched 
   * @param hidden fetch the hidden attributes if true
   * @return the Object Atributes requested;
   * @throws MatrixException the matrix exception
   * @deprecated
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public AttributeList getAttributes(Context context, StringList attributes, boolean hidden) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		try {
			return new BusinessObjectAttributes(getBusinessObject(context).getAttributesFromList(context.getSession(),
					getObjectId(context), attributes.toArray(new String[0]), hidden)).getAttributes();
		} catch (Exception e) {
			throw new MatrixException(e);
		}
	}
  /**
   *
   * get all of the attributesWithUnits for this object.
   *
   * @param context Context object which for this transaction
   * @return the Object AttributesWithUnits
   * @throws MatrixException the matrix exception
   */
  public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context) throws MatrixException {
  	return getAttributesWithUnits(context,"");
  }
  
  /**
   *
   * get all of the attributesWithUnits for this object.
   *
   * @param context Context object which for this transaction
   * @param unitSystem the unit system
   * @return the Object AttributesWithUnits
   * @throws MatrixException the matrix exception
   */
  public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context,String unitSystem) throws MatrixException {
    try {
      return new BusinessObjectAttributesWithUnits(getBusinessObject(context).getAttributesWithUnits(context.getSession(),
          getObjectId(context), KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN), unitSystem));
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * @param context Context object which for this transaction
   * @param hidden true to fetch hidden as well as all other attributes false to fetch only all other attributes
   * @return the Object AttributesWithUnits
   * @throws MatrixException the matrix exception
	 * @deprecated
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context, boolean hidden) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		try {
			return new BusinessObjectAttributesWithUnits(getBusinessObject(context).getAttributesWithUnits(
					context.getSession(), getObjectId(context), hidden, ""));
		} catch (Exception e) {
			throw new MatrixException(e);
		}
	}
	/**
	 * Use this API getAttributesWithUnits(Context context) or getAttributesWithUnits(Context context, String unitSystem)
	 * @param context
	 * @param hidden
	 * @param unitSystem
	 * @return
	 * @throws MatrixException
	 * @deprecated 
	 */
  @Deprecated(since = "24x-FD01", forRemoval = true)
  public BusinessObjectAttributesWithUnits getAttributesWithUnits(Context context, boolean hidden,String unitSystem) throws MatrixException {
	  KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      return new BusinessObjectAttributesWithUnits(getBusinessObject(context).getAttributesWithUnits(context.getSession(),
          getObjectId(context), hidden, unitSystem));
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   *
   * get the requested attributes for this object.
   *
   * @param context Context object which for this transaction
   * @param attributes list of attribute names that needs to be fetched 
   * @return the Object AttributesWithUnits requested;
   * @throws MatrixException the matrix exception
   */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributes) throws MatrixException {
  	return getAttributesWithUnits(context, attributes,"");
  }
  
  /**
   * @param context Context object which for this transaction
   * @param attributeName the name of the attribute to set
   * @param attributeValue the value to set the attribute to
   * @throws MatrixException the matrix exception
   */
  public void setAttributeValue(Context context, String attributeName, String attributeValue) throws MatrixException {
      AttributeList attributeList = new AttributeList(1);
      attributeList.add(new Attribute(new AttributeType(attributeName), attributeValue));
      setAttributes(context, attributeList);
  }  
  /**
   *
   * get the requested attributes for this object.
   *
   * @param context Context object which for this transaction
   * @param attributes list of attribute names that needs to be fetched 
   * @param ignoreHiddenAttrs the ignore hidden attrs
   * @return the Object Atributes requested;
   * @throws MatrixException the matrix exception
   * @deprecated
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributes, boolean ignoreHiddenAttrs) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		return getAttributesWithUnits(context, attributes, ignoreHiddenAttrs, "");
	}

  /**
   * get the requested attributes for this object.
   *
   * @param context Context object which for this transaction
   * @param attributes list of attribute names that needs to be fetched 
   * @param unitSystem the unit system
   * @return the Object Atributes requested;
   * @throws MatrixException the matrix exception
   */
  public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributes, String unitSystem) throws MatrixException {
  	return getAttributesWithUnits(context, attributes, false, unitSystem);
  }
  /**
	 * Use this API getAttributesWithUnits(Context context, StringList attributes) or getAttributesWithUnits(Context context, StringList attributes, String unitSystem)
	 * @param context
	 * @param attributes
	 * @param hidden
	 * @param unitSystem
	 * @return
	 * @throws MatrixException
	 * @deprecated 
	 */
  @Deprecated(since = "24x-FD01", forRemoval = true)
  public AttributeWithUnitsList getAttributesWithUnits(Context context, StringList attributes, boolean hidden, String unitSystem) throws MatrixException {
	  KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
      try {
      BusinessObjectAttributesWithUnits atrVector = new BusinessObjectAttributesWithUnits(getBusinessObject(context).
        getAttributesWithUnitsFromList(context.getSession(),
          getObjectId(context), attributes.toArray(new String[0]), hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN), unitSystem));
      return atrVector.getAttributesWithUnits();
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   *
   * sets all of the attributes for this object.
   *
   * @param context Context object which for this transaction
   * @param attributes the attributes to be set
   * @throws MatrixException the matrix exception
   */
  public void setAttributes(Context context, AttributeList attributes) throws MatrixException {
  	try {
  		// One entry per attribute in iteration order; ranges are always sent empty.
  		bosAttributeSt[] atrArray = new bosAttributeSt[attributes.size()];
  		int idx = 0;
  		int i =0;
  		Iterator<Attribute> attrIter = attributes.iterator();
  		while(attrIter.hasNext())
  		{
  			Attribute currentBosAttribute = attrIter.next();
  			String[] ranges = new String[0];
  			String[] values = currentBosAttribute.getValueList().toArray(new String[0]);
  			atrArray[idx] = new bosAttributeSt(currentBosAttribute.getName(), 
            currentBosAttribute.isMultiLine(),
            currentBosAttribute.hasResetOnClone(),
            currentBosAttribute.hasResetOnRevision(),
            currentBosAttribute.getMaxLength(),
            currentBosAttribute.getValue(),
            values,
            currentBosAttribute.isHidden(),
            currentBosAttribute.hasChoices(),
            ranges,
            0,
            currentBosAttribute.getMinKind(),
            currentBosAttribute.getMaxKind(),
            i,
            currentBosAttribute.isSingleVal(),
            currentBosAttribute.isMultiVal(),
            currentBosAttribute.isRangeVal()
            );
  			idx++;
  		}

  		bosClientTaskSt[] returnArray = getBusinessObject(context).setAttributes(context.getSession(),
            getObjectId(context), atrArray);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
  	}
  	catch (Exception e) {
  		context.postClientTasksUpdate();
  		throw MatrixException.wrapIfNeeded(e);
  	}
  }

  /**
 * Returns a StringList containing the document paths for opening.
 *
 * @param context Context object which for this transaction
 * @return MQL output
 * @throws MatrixException the matrix exception
 * @deprecated this method is obsolete
 */
  @Deprecated
  public StringList openForView(Context context)
                       throws MatrixException {
    try {
      bosBusinessObjectFile myBosFile = context.getInterface().allocBusinessObjectFile(context.getSession(), getObjectId(context));
      try
      {
          bosStringReturnSt returnArray = myBosFile.openForView();
          ClientTaskList taskList = new ClientTaskList(returnArray.tasks);
          context.addClientTasks(taskList);
          return StringList.create(returnArray.strings);
      }
      finally
      {
          context.getInterface().freeBusinessObjectFile(context.getSession(), myBosFile);
      }
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * get the description of this object
   *
   * @return the description of this object
   * @deprecated this will work only if the object has been used with a Context before
  */
  @Deprecated
  public String getDescription()
                         throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "getDescription", "method", "getDescription"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    return _basics.description;
  }

  /**
   * get the description of this object
   *
   * @param context Context object, which for this transaction
   * @return the description of this object
  */
  public String getDescription(Context context)
                         throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    return _basics.description;
  }

    /**
   * Sets the description of the businss object
   *
   * @param description the description
   * @deprecated this will work only if the object has been used with a Context before
   */

  @Deprecated
  public void setDescription(String description) throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "setDescription", "method", "setDescription"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    _basics.description = description;
  }

    /**
   * Sets the description of the business object
   * @param context Context object which for this transaction
   * @param description the description
   */

  public void setDescription(Context context, String description) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    _basics.description = description;
  }

  /**
   * setVault for the object
   *
   * @param context Context object which for this transaction
   * @param vault this object below to this vault
   * @throws MatrixException the matrix exception
   */
  public void setVault(Context context, Vault vault) throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).setLattice(context.getSession(),
          getObjectId(context), vault.getName());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }
  
  /**
   * Sets the owner of the businss object
   *
   * @param owner the owner
   * @deprecated this will work only if the object has been used with a Context before
   */
  @Deprecated
  public void setOwner(String owner) throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "setOwner", "method", "setOwner"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    _basics.owner = owner;
  }

  /**
   * Sets the owner of the businss object
   *
   * @param owner the owner
   * @deprecated this will work only if the object has been used with a Context before
   */
  @Deprecated
  public void setOwner(User owner) throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "setOwner", "method", "setOwner"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    _basics.owner = owner.getName();
  }

    /**
   * Sets the owner of the business object
   * @param context Context object which for this transaction
   * @param owner the owner
   */

  public void setOwner(Context context, String owner) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    _basics.owner = owner;
  }

    /**
   * Sets the owner of the business object
   * @param context Context object which for this transaction
   * @param owner the owner
   */

  public void setOwner(Context context, User owner) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    _basics.owner = owner.getName();
  }

  /**
   * Sets the organization owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner1 the organizational owner
   * @deprecated please, use setOrganizationOwner()
   */
  @Deprecated
  public void setAltOwner1(Context context, String altOwner1) throws MatrixException {
    setOrganizationOwner(context, altOwner1);
  }

  /**
   * Sets the organization owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner1 the organizational owner
   * @deprecated please, use setOrganizationOwner()
   */
  @Deprecated
  public void setAltOwner1(Context context, User altOwner1) throws MatrixException {
    setAltOwner1(context, altOwner1.getName());
  }

  /**
   * Sets the organization owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner1 the organizational owner as a String
   */
  public void setOrganizationOwner(Context context, String altOwner1) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    _basics.organization = altOwner1;
  }

  /**
   * Sets the organization owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner1 the organizational owner as a User
   */
  public void setOrganizationOwner(Context context, User altOwner1) throws MatrixException {
    setOrganizationOwner(context, altOwner1.getName());
  }

  /**
   * Sets the project owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner2 the project owner
   * @deprecated please, use setProjectOwner()
   */  
  @Deprecated
  public void setAltOwner2(Context context, String altOwner2) throws MatrixException {
    setProjectOwner(context, altOwner2);
  }

  /**
   * Sets the project owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner2 the project owner
   * @deprecated please, use setProjectOwner()
   */  
  @Deprecated
  public void setAltOwner2(Context context, User altOwner2) throws MatrixException {
    setProjectOwner(context, altOwner2);
  }

  /**
   * Sets the project owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner2 the project owner
   */  
  public void setProjectOwner(Context context, String altOwner2) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    _basics.project = altOwner2;
  }

  /**
   * Sets the project owner of the businss object
   * @param context Context object which for this transaction
   * @param altOwner2 the project owner
   */  
  public void setProjectOwner(Context context, User altOwner2) throws MatrixException {
    setProjectOwner(context, altOwner2.getName());
  }

  /**
   * Sets the selected ownership attributes of the business object.
   * @param context Context object which for this transaction
   * @param setOwner if true, set the owner to the value of "owner"
   * @param setOrg if true, set the organization to the value of "organization"
   * @param setProject if true, set the project to the value of "project"
   * @param owner is the new user owner
   * @param organization is the new organization
   * @param project is the new project
   */
  public void setOwnership(Context context, boolean setOwner, boolean setOrg, boolean setProject,
    String owner, String organization, String project) throws MatrixException {
    try {
      if (setOwner) {
        setOwner(context, owner);
      }

      if (setOrg) {
        setOrganizationOwner(context, organization);
      }

      if (setProject) {
        setProjectOwner(context, project);
      }
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * Gets the policy of the businss object
   * @deprecated this will work only if the object has been used with a Context before, see getPolicy(Context)
   */
  @Deprecated
  public Policy getPolicy() throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "getPolicy", "method", "getPolicy"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    return new Policy(_basics.policy);
  }

  /**
   * Gets the policy of the business object
   * @param context Context object which for this transaction
   */
  public Policy getPolicy(Context context) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    return new Policy(_basics.policy);
  }

    /**
   * Gets the secondary policy of the business object
   * @param context Context object which for this transaction
   */
  public Policy getPolicy2(Context context) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    return new Policy(_basics.policy2);
  }

  /**
   * Sets the policy of the businss object
   *
   * @param policy the policy
   * @deprecated this will work only if the object has been used with a Context before, see setPolicy(Context, Policy)
  */
  @Deprecated
  public void setPolicy(Policy policy) throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "setPolicy", "method", "setPolicy"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    _basics.policy = policy.getName();
  }

  /**
   * Sets the Policy of the business object
   * @param context Context object which for this transaction
   * @param policy the policy
   */
  public void setPolicy(Context context, Policy policy) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    _basics.policy = policy.getName();
  }

  /** get the time at which this object was last modified
   * @returh the modification time
   * @deprecated this will work only if the object has been used with a Context before
  */
  @Deprecated
  public String getModified() throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "getModified", "method", "getModified"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    return _basics.modified;
  }

  /** get the time at which this object was last modified
   * @param context Context object which for this transaction
   * @returh the modification time
  */
  public String getModified(Context context) throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    return _basics.modified;
  }

  /** get the time at which this object was created
   * @returh the creation time
  */
  @Deprecated
  public String getCreated()
                    throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "getCreated", "method", "getCreated"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    return _basics.created;
  }

  /** get the time at which this object was created
   * @param context Context object which for this transaction
   * @returh the creation time
  */
  public String getCreated(Context context)
                    throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    return _basics.created;
  }

  /** get all of the states on this object
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
    public StateList getStates(Context context) throws MatrixException {
	try {
	    bosStateSt[] stateArray = getBusinessObject(context)
		.states(context.getSession(),
			getObjectId(context));
	    StateList returnVec = new StateList(stateArray.length);
	    for (int i = 0; i < stateArray.length; i++) {
		returnVec.add(new State(stateArray[i], context, this));
	    }
	    return returnVec;
	}
	catch (Exception e) {
	    throw new MatrixException(e);
	}
    }

  /** get the signatures on this bus obj for the given state range.
   * @param context Context object which for this transaction
   * @param fromState the starting state
   * @param toState is the ending state
   * @throws MatrixException the matrix exception
   */
	public SignatureList getSignatures(Context context, State fromState,
			State toState) throws MatrixException {
		return getSignatures(context, fromState.getName(), toState.getName());
	}

    /** get the signatures on this bus obj for the given state range.
     * an empty string represents no end, or no start, respectively
     * @param context Context object which for this transaction
     * @param fromState the starting state
     * @param toState is the ending state
     * @throws MatrixException the matrix exception
     */
    public SignatureList getSignatures(Context context, String fromState,
			String toState) throws MatrixException {
		try {
			bosSignatureSt[] signatureArray = getBusinessObject(context)
					.signatures(context.getSession(), getObjectId(context),
							fromState, toState);
			SignatureList returnVec = new SignatureList(signatureArray.length);
			for (int i = 0; i < signatureArray.length; i++) {
				returnVec.add(new Signature(signatureArray[i]));
			}
			return returnVec;
		} catch (Exception e) {
			throw new MatrixException(e);
		}
	}

  /** get the access rights of this object for the given state
   * @param context Context object which for this transaction
   * @param state the state
   * @throws MatrixException the matrix exception
   */
  public StringList getAccessRights(Context context, State state) throws MatrixException {
    try {
      String[] accessArray = getBusinessObject(context).stateAccess(context.getSession(), getObjectId(
                                                                                                        context),
                                                                    state.getName());
      StringList returnVec = new StringList();
      for (int i = 0; i < accessArray.length; i++) {
        returnVec.add(accessArray[i]);
      }

      return returnVec;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * get the TO connections to this object
   * @param context Context object which for this transaction
   * @throws final MatrixException the matrix exception
   * @return the RelationshipList which represents relations to other objects
   */
  public RelationshipList getToRelationship(Context context) throws MatrixException {
    return getToRelationship(context, (Visuals)null);
  }

  /**
   * get the TO connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @throws final MatrixException the matrix exception
   * @return the RelationshipList which represents relations to other objects
   */
  public RelationshipList getToRelationship(Context context,Visuals activeVisuals)
                             throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosRelationshipSt[] relationshipArray = getBusinessObject(context).relationsTo(context.getSession(),
                                                                        getObjectId(context), bosVisuals, (short)0, true);
      RelationshipList listOfRelationships = new RelationshipList(relationshipArray.length);
      for (int i = 0; i < relationshipArray.length; i++) {
        // Relationships found to this object are built with the from-side flag false.
        listOfRelationships.add(new Relationship(this, !true, relationshipArray[i]));
      }
      context.updateClientTasks();
      return listOfRelationships;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * get the TO connections that match the given relationship
   * @param context Context object which for this transaction
   * @param levels the levels
   * @param allLevels the return from all levels
   * @throws final MatrixException the matrix exception
   * @return the RelationshipList which represents relations to other objects
   * @deprecated use {@link #getToRelationship(Context)} instead.
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
    public RelationshipList getToRelationship(Context context, short levels, boolean allLevels) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		return getToRelationship(context, (Visuals) null, levels, allLevels);
	}
    
    
  /**
   * get the TO connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param levels the levels
   * @param allLevels the return from all levels
   * @throws final MatrixException the matrix exception
   * @return the RelationshipList which represents relations to other objects
   * @deprecated use {@link #getToRelationship(Context, Visuals)} instead.
   */
  @Deprecated(since = "24x-FD01", forRemoval = true)
  public RelationshipList getToRelationship(Context context,Visuals activeVisuals,short levels, boolean allLevels)
                             throws MatrixException {
	  KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosRelationshipSt[] relationshipArray = getBusinessObject(context).relationsTo(context.getSession(),
                                                                        getObjectId(context), bosVisuals, levels, allLevels);

      RelationshipList listOfRelationships = new RelationshipList(relationshipArray.length);
      for (int i = 0; i < relationshipArray.length; i++) {
        listOfRelationships.add(new Relationship(this, !true, relationshipArray[i]));
      }
      context.updateClientTasks();
      return listOfRelationships;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }
  
  /**
   * get the FROM connections to this object
   * @param context Context object which for this transaction
   * @throws final MatrixException the matrix exception
   * @return the RelationshipList which represents relations to other objects
   */
  public RelationshipList getFromRelationship(Context context )
                             throws MatrixException {
     return getFromRelationship(context, (Visuals)null);
  }
  
  /**
   * get the FROM connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @throws final MatrixException the matrix exception
   * @return the RelationshipList which represents relations to other objects
   */
  public RelationshipList getFromRelationship(Context context,Visuals activeVisuals)
      throws MatrixException {
		try {
			bosActiveVisualsSt bosVisuals;
			if (null == activeVisuals) {
				bosVisuals = Visuals.getEmptyVisuals();
			} else {
				bosVisuals = activeVisuals.getActiveVisuals();
			}
			bosRelationshipSt[] relationshipArray = getBusinessObject(context)
					.relationsFrom(context.getSession(), getObjectId(context),
							bosVisuals, (short) 0, true);
			RelationshipList listOfRelationships = new RelationshipList(
					relationshipArray.length);
			for (int i = 0; i < relationshipArray.length; i++) {
				listOfRelationships.add(new Relationship(this, true,
						relationshipArray[i]));
			}
			context.updateClientTasks();
			return listOfRelationships;
		} catch (Exception e) {
			throw new MatrixException(e);
		}

  }
	
	/**
	 * get the FROM connections to this object
	 * 
	 * @param context
	 *            Context object which for this transaction
	 * @param levels
	 *            the number of levels
	 * @param allLevels
	 *            the recurse to all levels
	 * @throws final
	 *             MatrixException the matrix exception
	 * @deprecated {@link #getFromRelationship(Context, Visuals)}
	 * @return the RelationshipList which represents relations to other objects
	 */
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public RelationshipList getFromRelationship(Context context, short levels, boolean allLevels) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		return getFromRelationship(context, (Visuals) null, levels, allLevels);
  
  }

  /**
   * get the FROM connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param levels the levels
   * @param allLevels the recurse to all levels
   * @throws final MatrixException the matrix exception
   * @deprecated {@link #getFromRelationship(Context, Visuals)}
   * @return the RelationshipList which represents relations to other objects
   */
  @Deprecated(since = "24x-FD01", forRemoval = true)
  public RelationshipList getFromRelationship(Context context,Visuals activeVisuals,short levels, boolean allLevels)
    throws MatrixException {
	  KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosRelationshipSt[] relationshipArray = getBusinessObject(context).relationsFrom(context.getSession(),
                                                                          getObjectId(context), bosVisuals, levels, allLevels);
      RelationshipList listOfRelationships = new RelationshipList(relationshipArray.length);
      for (int i = 0; i < relationshipArray.length; i++) {
        listOfRelationships.add(new Relationship(this, !false, relationshipArray[i]));
      }
      context.updateClientTasks();
      return listOfRelationships;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * get the TO and FROM connections to this object
   * @param context Context object which for this transaction
   * @throws final MatrixException the matrix exception
   * @return the ConnectionList which represents relations to other objects
   */
  public RelationshipList getAllRelationship(Context context )
                             throws MatrixException {
     return getAllRelationship(context, (Visuals)null,true);
  }
  
  /**
   * get the TO and FROM connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @throws final MatrixException the matrix exception
   * @return the ConnectionList which represents relations to other objects
   */
  public RelationshipList getAllRelationship(Context context, Visuals activeVisuals )
                             throws MatrixException {
      return getAllRelationship(context, activeVisuals,(short)0, true);

  }
  
  /**
   * get the TO and FROM connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param allLevels the get all levels
   * @throws final MatrixException the matrix exception
   * @return the ConnectionList which represents relations to other objects
   * @deprecated please use {@link #getAllRelationship(Context, Visuals)}
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
	public RelationshipList getAllRelationship(Context context,
			Visuals activeVisuals, boolean allLevels) throws MatrixException {
		return getAllRelationship(context, activeVisuals, (short) 0, allLevels);
	}
  /**
   * get the TO and FROM connections to this object
   * @param context Context object which for this transaction
   * @param levels the levels
   * @param allLevels the get all levels
   * @throws final MatrixException the matrix exception
   * @return the ConnectionList which represents relations to other objects
   * @deprecated please use {@link #getAllRelationship(Context, Visuals)}
   */
	@Deprecated(since = "24x-FD01", forRemoval = true)
    public RelationshipList getAllRelationship(Context context, short levels, boolean allLevels)
		throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		return getAllRelationship(context, (Visuals) null, levels, allLevels);
	}
    
  /**
   * get the TO and FROM connections to this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param levels the levels
   * @param allLevels the get all levels
   * @throws final MatrixException the matrix exception
   * @return the ConnectionList which represents relations to other objects
   * @deprecated use {@link #getAllRelationship(Context, Visuals)}
   */
  @Deprecated(since = "24x-FD01", forRemoval = true)
  public RelationshipList getAllRelationship(Context context, Visuals activeVisuals,short levels, boolean allLevels)
                             throws MatrixException {
	  KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosRelationshipSt[] relationshipArray = getBusinessObject(context).relationsAll(context.getSession(),
                                                                          getObjectId(context), bosVisuals, levels, allLevels);
      RelationshipList listOfRelationships = new RelationshipList(relationshipArray.length);
      for (int i = 0; i < relationshipArray.length; i++) {
        boolean fromDirection;
        // The server marks each relationship's side, so direction is set per entry rather than
        // once for the list.
        if (relationshipArray[i].isTo) {
          fromDirection = false;
        }
        else {
          fromDirection = true;
        }
        listOfRelationships.add(new Relationship(this, fromDirection, relationshipArray[i]));
      }
      context.updateClientTasks();
      return listOfRelationships;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

    /**
     * get ALL of the history for this object
     * @return the history
     * @throws MatrixException the matrix exception
     */
    public StringList getHistory(Context context)
                          throws MatrixException {
      try {
			return Arrays.asList(getBusinessObject(context).history(context.getSession(), getObjectId(context))).stream().map(s -> s.description).collect(Collectors.toCollection(StringList::new));
      }
      catch (Exception e) {
          throw new MatrixException(e);
      }
    }

  /**
   * gets the history for this object. set previous to true to get history before the starting date
   * set after to true to go after it. Filter gets the type of history wanted. Empty returns all types.
   * @param context Context object which for this transaction
   * @param filter describes which selection filters to use
   * @param previous is true if you want the history before the starting date
   * @param startDate is the starting date
   * @param startOffset is the offset in the history elements to start at
   * @param numberOfElements is the max number of elements to receive
   * @param after is true if you want the history after this starting date
   * @param endDate is the ending date (optional, if empty, ignored)
   * @param Deprecated
   * @param numDays limited to 5000; values out of range use 5000
   * @throws MatrixException the matrix exception
   * @return the HistoryList   
   */
  public HistoryList getFilteredHistory(Context context, StringList filter, boolean previous, 
  		String startDate, long startOffset, long numberOfElements, boolean after, String endDate,
    boolean Deprecated, int numDays)
                           throws MatrixException {
    try {
   	  
   	   if(filter == null)
   	   		filter = new StringList();
   	   if(startDate == null)
   	    	startDate = "";
   	   if(endDate == null)
   	    	endDate = "";
   	   // Out-of-range day counts, including zero and negatives, are clamped to 5000.
   	   if(numDays <=0 || numDays > 5000)
   	   	numDays = 5000;
   	  
   	   HistoryList array = null;   	  
       bosHistorySt[] hist = getBusinessObject(context).
       	filteredHistory(context.getSession(), getObjectId(context), filter.toArray(new String[0]), 
   	       	previous, startDate, Long.toString(startOffset),
   	       	Long.toString(numberOfElements), after, endDate, Deprecated, numDays);
       
	   // A null server result is passed on as a null list rather than an empty one.
	   if(hist!=null)
	   	array = new HistoryList(hist);
					
       return array;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * get all of the revisions of this object
   * @param context Context object which for this transaction
   * @throws  MatrixException the matrix exception
   * @return the BusinessObjectList
   */
  public BusinessObjectList getRevisions(Context context)
    throws MatrixException {
    return getRevisions(context, (Visuals)null);
  }

  	/**
   * get all of the revisions of this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for revisions
   * @return the BusinessObjectList
   * @throws MatrixException the matrix exception
   */  
  public BusinessObjectList getRevisions(Context context, Visuals activeVisuals)
    throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosBusinessObjectSt[] busObjArray = getBusinessObject(context).revisions(context.getSession(),
        getObjectId(context),bosVisuals);
      return new BusinessObjectList(busObjArray);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * returns the previous revision of this object
   * @param context Context object which for this transaction
   * @throws  MatrixException the matrix exception
   * @return the previous revision object
   */
  public BusinessObject getPreviousRevision(Context context)
    throws MatrixException {
    return getPreviousRevision(context, (Visuals)null);
  }

  /**
   * returns the previous revision of this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for revisions
   * @return the previous revision object
   * @throws  MatrixException the matrix exception
   */
  public BusinessObject getPreviousRevision(Context context, Visuals activeVisuals)
    throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosBusinessObjectSt prev = getBusinessObject(context).previousRevision(context.getSession(),
        getObjectId(context),bosVisuals);
      return new BusinessObject(prev);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * returns the next revision of this object
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   * @return the next revision object
   */
  public BusinessObject getNextRevision(Context context)
    throws MatrixException {
    return getNextRevision(context, (Visuals)null);
  }

  /**
   * returns the next revision of this object
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for revisions
   * @throws MatrixException the matrix exception
   * @return the next revision object
   */
  public BusinessObject getNextRevision(Context context, Visuals activeVisuals)
    throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosBusinessObjectSt prev = getBusinessObject(context).nextRevision(context.getSession(),
        getObjectId(context),bosVisuals);
      return new BusinessObject(prev);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

    /**
     * gets the next minor sequence for this revision.
     * @param context the context
     * @return the next minor sequence
     * @throws MatrixException the matrix exception
     */
    public String getNextSequence(Context context) throws MatrixException {
      try {
	  return getBusinessObject(context).nextMinorSequence(context.getSession(), getObjectId(context));
      }
      catch (Exception e) {
	  throw new MatrixException(e);
      }
    }

    /**
     * gets the next major sequence for this revision.
     * @param context the context
     * @return the next major sequence
     * @throws MatrixException the matrix exception
     */
    public String getNextMajorSequence(Context context) throws MatrixException {
      try {
	  return getBusinessObject(context).nextMajorSequence(context.getSession(), getObjectId(context));
      }
      catch (Exception e) {
	  throw new MatrixException(e);
      }
    }

  /**
   * promote an object to the next state
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
  public void promote(Context context)
                       throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).promote(context.getSession(),
                                                                         getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * demote an object to the previous state
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
  public void demote(Context context)
                      throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).demote(context.getSession(),
                                                                        getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * enable promotion of an object
   * @param context Context object which for this transaction
   * @param thruState is the state thru which you can then promote
   * @throws MatrixException the matrix exception
   */
  public void enablePromotionToState(Context context, State  thruState)
                       throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).enable(context.getSession(),
                                                                        getObjectId(context), thruState.getName());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * disable promotion for any lower state
   * @param context Context object which for this transaction
   * @param thruState the state which you can then no longer promote to
   * @throws MatrixException the matrix exception
   */
  public void disablePromotionToState(Context context, State thruState)
                        throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).disable(context.getSession(),
                                                                         getObjectId(context), thruState.getName());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * must have override access to issue this
   * allows the ability to change the state, without going through
   * all the normal state transition rules.
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
  public void overridePromotionRights(Context context)
                       throws MatrixException {
    try {
      bosClientTaskSt returnArray[] = getBusinessObject(context).override(context.getSession(),
                                                                          getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * approve signatures
   * @param context Context object which for this transaction
   * @param items is the signature to approve
   * @param comment is a comment to store with these approvals
   * @throws MatrixException the matrix exception
   */
  public void approveSignature(Context context, Signature items, String comment)
                        throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).approve(context.getSession(),
                                                                         getObjectId(context), items.getName(), comment);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * reject a signature
   * @param context Context object which for this transaction
   * @param approvable is the signature site to reject
   * @param comment is a comment to store along with this rejection
   * @throws MatrixException the matrix exception
   */
  public void rejectSignature(Context context, Signature approvable, String comment)
                       throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).reject(context.getSession(),
                                                                         getObjectId(context), approvable.getName(), comment);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * ignore the signature
   * @param context Context object which for this transaction
   * @param approvable is the signature
   * @param comment is the comment to store along with this signature
   * @throws MatrixException the matrix exception
   */
  public void ignoreSignature(Context context, Signature approvable, String comment)
                        throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).ignore(context.getSession(),
                                                                        getObjectId(context), approvable.getName(), comment);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }


  /**
   * put a date on the queue to be executed
   *
   * @param context Context object which for this transaction
   * @param forState is the state to move the object to at the given date
   * @param theDate is the date to execute this object
   * @throws MatrixException the matrix exception
   */
	public void schedule(Context context, State forState, String theDate)
			throws MatrixException {
		try {
			bosClientTaskSt[] returnArray = getBusinessObject(context)
					.schedule(context.getSession(), getObjectId(context),
							forState.getName(), theDate);
			ClientTaskList taskList = new ClientTaskList(returnArray);
			context.addClientTasks(taskList);
		} catch (Exception e) {
			context.postClientTasksUpdate();
			throw new MatrixException(e);
		}
	}

  /**
   * add the given interface to this object
   *
   * @param context Context object which for this transaction
   * @param busIface the bus iface
   * @throws MatrixException the matrix exception
   */
  public void addBusinessInterface(Context context, BusinessInterface busIface)
                            throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).addInterface(context.getSession(),
                                                                              getObjectId(context), busIface.getName());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * remove the given interface from this object
   * @param context Context object which for this transaction
   * @param busIface the bus iface
   * @throws MatrixException the matrix exception
   */
  public void removeBusinessInterface(Context context, BusinessInterface busIface)
                               throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).removeInterface(context.getSession(),
                                                                                 getObjectId(context), busIface.getName());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }


  /**
   * get the locker of this object
   *
   * @param context Context object which for this transaction
   */
  public User getLocker(Context context)
                 throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }

    return new Person(_basics.locker);
  }
  
  /** get the BusinessObjectBasics for this object
   *
   * @param context Context object which for this transaction
   * @return the basics object
   */
  public BusinessObjectBasics getBasics(Context context)
                                 throws MatrixException {
    // Basics are fetched once and cached; the setters below change only this cached copy, which
    // update(Context) sends to the server.
    if (_basics == null) {
      try {
        _basics = getBusinessObject(context).getBasics(context.getSession(),
                                                       getObjectId(context));
      }
      catch (Exception e) {
        throw new MatrixException(e);
      }
    }
    // The caller receives a wrapper around the cached basics.
    return new BusinessObjectBasics(_basics);
  }
  
	/**
	 * check if this object has multiple grants
	 * @return true if the object has multiple grants
	 */
	public boolean hasMultipleGrants(Context context)
			throws MatrixException {
		if (_basics == null) {
			getBasics(context);
		}
		return _basics.hasMultipleGrants;
	}

  /**
   * check if this object is locked
   *
   * @param context Context object which for this transaction
   */
   public boolean isLocked(Context context)
                                 throws MatrixException {
    if (_basics == null) {
      getBasics(context);
    }
    return _basics.isLocked;

  }

  /**
   * lock this object
   *
   * @param context Context object which for this transaction
   */
  public void lock(Context context)
            throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).lock(context.getSession(),
                                                                      getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }

    // The lock already succeeded on the server; the cached flag is updated so isLocked does not
    // need another fetch.
    if (_basics == null) {
      getBasics(context);
    }

    _basics.isLocked = true;
  }

  /**
   * unlock this object
   * @param context Context object which for this transaction
   */
  public void unlock(Context context)
              throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).unlock(context.getSession(),
                                                                        getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }

    if (_basics == null) {
      getBasics(context);
    }

    _basics.isLocked = false;
  }

  /**
   * reserve the object with a given reason
   *
   * @param context Context object which for this transaction
   * @param reason the reason
   * @throws MatrixException the matrix exception
   */
  public void reserve(Context context, String reason)
               throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).reserve(context.getSession(),
                                                                         getObjectId(context), reason);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * unreserve this object
   *
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
   public void unreserve(Context context)
                 throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).unreserve(context.getSession(),
                                                                           getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * set the current state of this object
   *
   * @param context Context object which for this transaction
   * @param state the state to set it to
   * @throws MatrixException the matrix exception
   */
  public void current(Context context, String state)
                 throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).current(context.getSession(),
                                                                         getObjectId(context), state);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * sets the arrived date of this object at this state
   *
   * @param context Context object which for this transaction
   * @param state the state
   * @param arrivedDate the arrived date
   * @throws MatrixException the matrix exception
   */
  public void actualDate(Context context, String state, String arrivedDate)
               throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).actual(context.getSession(),
                                                                        getObjectId(context), state, arrivedDate);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * sets the start date of this object in this state
   *
   * @param context Context object which for this transaction
   * @param state the state
   * @param startDate the start date
   * @throws MatrixException the matrix exception
   */
  public void startDate(Context context, String state, String startDate)
                  throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).start(context.getSession(),
                                                                       getObjectId(context), state, startDate);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * sets the end date of this object in this state
   *
   * @param context Context object which for this transaction
   * @param state the state
   * @param endDate the end date
   * @throws MatrixException the matrix exception
   */
  public void endDate(Context context, String state, String endDate)
                throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).end(context.getSession(),
                                                                     getObjectId(context), state, endDate);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * sets the duration of this object in this state
   *
   * @param context Context object which for this transaction
   * @param state the state
   * @param duration the duration
   * @throws MatrixException the matrix exception
   */
  public void duration(Context context, String state, double duration)
                throws MatrixException {
    try {
      String durString = Double.toString(duration);
      bosClientTaskSt[] returnArray = getBusinessObject(context).duration(context.getSession(),
                                                                          getObjectId(context), state, durString);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * connects this object to another.
   *
   * @param context Context object which for this transaction
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @return the Relationship object
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   */
  @Deprecated
  public Relationship connect(Context context, RelationshipType type, boolean isFromDirection,
    BusinessObject destination)
                     throws MatrixException {

    return connect(context, null, type, isFromDirection, destination);
  }

  /**
   * connects this object to another.
   *
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   *
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @return the Relationship object
   */
  @Deprecated
  public Relationship connect(Context context, Visuals activeVisuals, RelationshipType type, boolean isFromDirection,
    BusinessObject destination)
                     throws MatrixException {

    return connect(context, activeVisuals, type, isFromDirection, destination, null, null);
  }
  
  /**
   * connects this object to another.
   *
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   * 
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @param relationshipAttributes is an vector containing Attribute objects
   * which get connect to the relationship.
   * @return the Relationship object
   */
  @Deprecated     
	public Relationship connect(Context context, Visuals activeVisuals,
			RelationshipType type, boolean isFromDirection,
			BusinessObject destination, AttributeList relationshipAttributes)
			throws MatrixException {

		return connect(context, activeVisuals, type, isFromDirection,
				destination, null, relationshipAttributes);
  }

  /**
   * connects this object to another.
   *
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   *
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @param interfaces the interfaces
   * @param relationshipAttributes is an vector containing Attribute objects
   * which get connect to the relationship.
   * @return the Relationship object
   */
  @Deprecated
	public Relationship connect(Context context, Visuals activeVisuals,
			RelationshipType type, boolean isFromDirection,
			BusinessObject destination, BusinessInterfaceList interfaces,
			AttributeList relationshipAttributes) throws MatrixException {

		return connect(context, activeVisuals, type, isFromDirection,
				destination, interfaces, relationshipAttributes, "", "", "");
  }

  /**
   * connects this object to another.
   *
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   * 
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @param interfaces the interfaces
   * @param relationshipAttributes is an vector containing Attribute objects
   * which get connect to the relationship.
   * @param relOwner the Relationship's owner
   * @param organization the Organization
   * @param project the Project
   * @return the Relationship object
   */
  @Deprecated
	public Relationship connect(Context context, Visuals activeVisuals,
			RelationshipType type, boolean isFromDirection,
			BusinessObject destination, BusinessInterfaceList interfaces,
			AttributeList relationshipAttributes, String relOwner,
			String organization, String project) throws MatrixException {

		return connect(context, activeVisuals, type, isFromDirection,
				destination, interfaces, relationshipAttributes, relOwner,
				organization, project, "", "");
  }

  /**
   * connects this object to another.
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   * 
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @param interfaces the interfaces
   * @param relationshipAttributes is an vector containing Attribute objects
   * which get connect to the relationship.
   * @param relOwner the Relationship's owner
   * @param organization the Organization
   * @param project the Project
   * @param physicalId the Physical Id
   * @param logicalId the Logical Id
   * @return the Relationship object
   */
  @Deprecated
	public Relationship connect(Context context, Visuals activeVisuals,
			RelationshipType type, boolean isFromDirection,
			BusinessObject destination, BusinessInterfaceList interfaces,
			AttributeList relationshipAttributes, String relOwner,
			String organization, String project, String physicalId,
			String logicalId) throws MatrixException {

		return connect(context, activeVisuals, type, isFromDirection,
				destination, interfaces, relationshipAttributes, relOwner,
				organization, project, physicalId, logicalId, "");
  }

  /**
   * connects this object to another.
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   * 
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @param interfaces the interfaces
   * @param relationshipAttributes is an vector containing Attribute objects
   * which get connect to the relationship.
   * @param relOwner the Relationship's owner
   * @param organization the Organization
   * @param project the Project
   * @param physicalId the Physical Id
   * @param logicalId the Logical Id
   * @param majorId the major Id
   * @return the Relationship object
   */  
  @Deprecated
	public Relationship connect(Context context, Visuals activeVisuals,
			RelationshipType type, boolean isFromDirection,
			BusinessObject destination, BusinessInterfaceList interfaces,
			AttributeList relationshipAttributes, String relOwner,
			String organization, String project, String physicalId,
			String logicalId, String majorId) throws MatrixException {

		ConnectParameters params = new ConnectParameters();		
		params.setInterfaceList(interfaces);
		params.setAttributeList(relationshipAttributes);
		params.setOwner(relOwner);
		params.setOrganization(organization);
		params.setProject(project);
		params.setPhysicalId(physicalId);
		params.setLogicalId(logicalId);
		params.setMajorId(majorId);
		params.setVisuals(activeVisuals);
		params.setRelType(type.getName());
		params.setFrom(isFromDirection);
		params.setTarget(destination.getObjectId());
		return connect(context,params);
  }
  
  /**
   * connects this object to another.
   * @deprecated Use {@link #connect(Context, ConnectParameters)}
   * 
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param type the relationship type to connect with
   * @param isFromDirection the is from connection
   * @param destination the destination object
   * @param connectParams input parameters containing specific connection options
   * @return the Relationship object
   */  
  @Deprecated
  public Relationship connect(Context context, Visuals activeVisuals, RelationshipType type, boolean isFromDirection,
    BusinessObject destination, ConnectParameters connectParams)
                     throws MatrixException {
	 
	  connectParams.setVisuals(activeVisuals);
	  connectParams.setRelType(type.getName());
	  connectParams.setFrom(isFromDirection);
	  connectParams.setTarget(destination.getObjectId());
	  return connect(context,connectParams);
	}
  
  
	/**
	 * connects this object to another using the given parameters.
	 * 
	 * @param context Context object which for this transaction
	 * @param connectParams input parameters containing specific connection options
	 * @return the Relationship object
	 */
	public Relationship connect(Context context, ConnectParameters connectParams) 
	                            throws MatrixException {
	
		try {
			bosRelationshipReturnSt returnInfo = getBusinessObject(context)
					.connectWith(context.getSession(), getObjectId(context),
							connectParams.getBosCreateConnectionSt());
			ClientTaskList taskList = new ClientTaskList(returnInfo.tasks);
			context.addClientTasks(taskList);
                return new Relationship(this, connectParams.getFrom(),
							returnInfo.relation);
		} catch (Exception e) {
			context.postClientTasksUpdate();
			throw MatrixException.wrapIfNeeded(e);
		}
  }

  /**
   * dropConnect this object to another, and deletes the current relationship.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals the activevisuals for relationships
   * @param isFromDirection the is from direction
   * @param destination the destination object
   * @param rel the relationship to drop
   * @return a new Relationship object
   */
  public Relationship dropConnect(Context context, Visuals activeVisuals, boolean isFromDirection,
    BusinessObject destination, Relationship rel)
                             throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosRelationshipReturnSt returnInfo;
      returnInfo = getBusinessObject(context).dropConnect(context.getSession(),getObjectId(context), bosVisuals, 
          rel.getRelationshipType().getName(), 
          isFromDirection, destination.getObjectId(), rel.getName());
      ClientTaskList taskList = new ClientTaskList(returnInfo.tasks);
      context.addClientTasks(taskList);
      // The returned relationship is built with the direction flag inverted from the one passed
      // in.
      return new Relationship(this,!isFromDirection, returnInfo.relation);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * disconnects this object from another, using the type and the direction
   * @param context Context object which for this transaction
   * @param type the type
   * @param isFromDirection the is from direction
   *
   * @param destination the destination object
   */
  public void disconnect(Context context, RelationshipType type, boolean isFromDirection,
    BusinessObject destination)
                  throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).disconnect(context.getSession(),
                                                                            getObjectId(context), type.getName(), isFromDirection,
                                                                            destination.getObjectId());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * disconnects from another, using a relationship object.
   * @param context Context object which for this transaction
   * @param rel the relationship to disconnect
   */
  public void disconnect(Context context, Relationship rel)
                  throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).disconnectRelID(context.getSession(),
                                                                                 getObjectId(context), rel.getName());
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }

  }

   /**
   * opens the businessObject whose objectId is set.
   * This is the same as open(context, true).
   * 
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   **/
  @Override
  public void open(Context context)
               throws MatrixException {
    open(context,true);
  }

  /**
   * opens the businessObject whose objectId is set.
   * If visuals is false, then no visuals will be open in the context of the open.
   * 
   * @param context Context object which for this transaction
   * @param visuals the visuals to be used for this open
   * @throws MatrixException the matrix exception
   */
  public void open(Context context, boolean visuals)
            throws MatrixException {
        if(visuals)
            open(context,(Visuals)null);
        else {
            try {
                bosBusinessObjectSt oBusObj;
                // An id, when present and not empty, takes precedence over type, name, revision
                // and vault.
                if ((_objectId != null) && (_objectId.length() > 0)) {
                    oBusObj = getBusinessObject(context).open(context.getSession(), _objectId,
                                                              Visuals.getEmptyVisuals());
                } else {
                    oBusObj = getBusinessObject(context)
                        .openTNRV(context.getSession(), getTypeName(), getName(), getRevision(), getVault(), 
                                  Visuals.getEmptyVisuals());
                }
            
                // This branch does not refresh the filtered flag or the tip, unlike the visuals
                // variant below.
                setName(oBusObj.name);
                _type = oBusObj.type;
                _revision = oBusObj.revision;
                _vault = oBusObj.vault;
                _objectId = oBusObj.objectid;
                _hasImage = oBusObj.hasImage;
            } catch (Exception e) {
                throw new MatrixException(e);
            }
        }
  }

  /**
   * open the busobj using a specific visual dimension
   *
   * @param context Context object which for this transaction
   * @param viz the visuals object which specifies the visual dimension of the attached physical files
   * @throws MatrixException the matrix exception
   */
  public void open(Context context, Visuals viz)
            throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == viz) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = viz.getActiveVisuals();
      }
      bosBusinessObjectSt oBusObj;
      if ((_objectId != null) && (_objectId.length() > 0)) {
        oBusObj = getBusinessObject(context).open(context.getSession(), _objectId, bosVisuals);
      }
      else {
        oBusObj = getBusinessObject(context).openTNRV(context.getSession(), getTypeName(), getName(), getRevision(),
                                                      getVault(), bosVisuals);
      }

      setName(oBusObj.name);
      _type = oBusObj.type;
      _revision = oBusObj.revision;
      _vault = oBusObj.vault;
      _objectId = oBusObj.objectid;
      _hasImage = oBusObj.hasImage;
      _filtered = oBusObj.filterOut;
      _tip = oBusObj.tip;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * close - releases the cached server object and basics
   *
   * @param context Context object which for this transaction
   */
  @Override
  public void close(Context context) throws MatrixException {
    // Clearing the cached handle and context makes the next call allocate a new server handle and
    // the deprecated no-context getters fail until the object is used with a Context again.
    setObject(null);
    _basics = null;
    _context = null;
  }

  /**
   * create a default business object
   * The policy MUST be given.
   * @deprecated Use {@link #create(Context context, CreateParameters params)}
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void create(Context context, String policy)
              throws MatrixException {
    create(context, policy, (Visuals)null);
  }

  /**
   * create a default business object.  The policy MUST be given.
   * @deprecated Use {@link #create(Context context, CreateParameters params)}
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the visual rules to use for opening the object in this context
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void create(Context context, String policy, Visuals activeVisuals)
              throws MatrixException {
     CreateParameters params = new CreateParameters();
     params.setPolicy(policy);
     params.setVisuals(activeVisuals);
     create(context, params);
  }

    /**
  * Creates an "instance" of the current business type such that it is
  * marked as being a candidate composee of an existing business object.
  * @deprecated Rather use {@link #createAsComposee(Context context, ComposeeParameters parameters)}
  * @param context Context object which for this transaction
  * @param policy is the name of the policy to use for the object
  * @param compositionalRelName (optional) is the name of the relationship
  * type to be used for automatic composition
  * @param composerId (optional) specifies a composer, if any, to automatically
  * compose to
  * @throws MatrixException the matrix exception
  */
  @Deprecated
    public void createAsComposee(Context context, String policy, String compositionalRelName,
	                               String composerId) throws MatrixException {
	createAsComposee(context,policy,compositionalRelName,composerId,new ComposeeParameters());
    }	
  /**
   * Creates an "instance" of the current business type such that it is
   * marked as being a candidate composee of an existing business object.
   * @deprecated
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param compositionalRelName (optional) is the name of the relationship
   * type to be used for automatic composition
   * @param composerId (optional) specifies a composer, if any, to automatically
   * compose to
   * @param params the composee parameters
   * @throws MatrixException the matrix exception
   */
    @Deprecated
    public void createAsComposee(Context context, String policy, String compositionalRelName,
	                               String composerId ,final ComposeeParameters params) throws MatrixException {
	        params.setPolicy(policy);
	        params.composerId(composerId);
	        params.setRelType(compositionalRelName);
        	createAsComposee(context,params);	
    }    
    
  /**
   * Creates an "instance" of the current business type such that it is
   * marked as being a candidate composee of an existing business object.
   * The vault must not be set, neither on this object nor in the parameters.
   * @param context Context object which for this transaction
   * @param params the composee parameters
   * @throws MatrixException the matrix exception
   */
    public void createAsComposee(Context context,final ComposeeParameters params) throws MatrixException {
	// Composee creation rejects any vault, whether set on this object or in the parameters.
	if(_vault!=null || (params.getVault()!=null && !params.getVault().isEmpty()))
	  throw new MatrixException("Vault can't be set when creating composed business object");
    	try {
            // Values already set on this object fill only empty parameters, so explicit parameters
            // win.
            if(params.getType().isEmpty() && getTypeName()!=null && !getTypeName().isEmpty())
        		params.setType(getTypeName());
            if(params.getName().isEmpty() && getName()!=null && !getName().isEmpty())
                   params.setName(getName());
             if(params.getRevision().isEmpty() && getRevision()!=null && !getRevision().isEmpty())
                  params.setRevision(getRevision()); 
	    	final bosBusinessObjectReturnSt ret = getBusinessObject(context).createComposeeWith(context.getSession(),params.getBosCreateComposeeSt());
	    	final ClientTaskList taskList = new ClientTaskList(ret.tasks);
	    	context.addClientTasks(taskList);
			// Only the first returned object is used to refresh this instance.
			bosBusinessObjectSt oBusObj = ret.objects[0]; 
      	    _name = oBusObj.name;
			_type = oBusObj.type;
			_revision = oBusObj.revision;
			_vault = oBusObj.vault;
			_objectId = oBusObj.objectid;
			_hasImage = oBusObj.hasImage;
			_filtered = oBusObj.filterOut;
            _tip = oBusObj.tip;   
    } catch (final Exception ex) {
		context.postClientTasksUpdate();
    	throw new MatrixException(ex);
    }
    }
  /**
   * create a default business object with the given type, name, revision, policy and vault.
   * 
   * @deprecated Use {@link #create(Context context, CreateParameters params)}
   * @param context Context object which for this transaction
   * @param type type of the object being created
   * @param name name of the object being created
   * @param revision revision of the object being created
   * @param policy is the name of the policy to use for the object
   * @param vault the name of the vault where object is to be created
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  protected void create(Context context, String type, String name,
                        String revision, String policy, String vault)
              throws MatrixException {
     CreateParameters params = new CreateParameters();
     params.setType(type);
     params.setName(name);
     params.setRevision(revision);
     params.setPolicy(policy);
     params.setVault(vault);
     create(context, params);
  }

   /**
   * create a default business object.  The policy MUST be given.
   * @deprecated please, use Context and CreateParameters for create
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of active visuals
   * @param attributes is the set of attributes to put on the object upon creation
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void create(Context context, String policy, Visuals activeVisuals, AttributeList attributes)
              throws MatrixException {
    create(context, policy, activeVisuals, attributes, null, null);
  }
   /** 
   * create a default business object.  The policy MUST be given.
   * @deprecated please, use Context and CreateParameters for create
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of visuals
   * @param attributes is the set of attributes to put on the object upon creation
   * @param altOwner1 is the organization for this object
   * @param altOwner2 is the project for this object
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void create(Context context, String policy, Visuals activeVisuals,
                     AttributeList attributes, String altOwner1, String altOwner2)
              throws MatrixException {
    create( context, policy, activeVisuals, attributes, altOwner1, altOwner2, new BusinessInterfaceList());
  }

  /**  
   * create a default business object.  The policy MUST be given.
   * @deprecated please, use Context and CreateParameters for create
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of visuals
   * @param attributes is the set of attributes to put on the object upon creation
   * @param altOwner1 is the organization for this object
   * @param altOwner2 is the project for this object
   * @param interfaces is the set of interfaces to apply to the object
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void create(Context context, String policy, Visuals activeVisuals,
                     AttributeList attributes, String altOwner1, String altOwner2,
                     BusinessInterfaceList interfaces)
              throws MatrixException {
    create(context, policy, activeVisuals, attributes, altOwner1, altOwner2, "", "", interfaces);
  }

  /**
   * create a default business object.  The policy MUST be given.
   * @deprecated please, use Context and CreateParameters for create
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of visuals (not used)
   * @param attributes is the set of attributes to put on the object upon creation
   * @param altOwner1 is the organization for this object
   * @param altOwner2 is the project for this object
   * @param physicalID is the physical object ID
   * @param logicalID is the logical object ID
   * @param interfaces is the set of interfaces to apply to the object
   * @throws MatrixException the matrix exception
   */
  @Deprecated
    public void create(Context context, String policy, Visuals activeVisuals, 
                       AttributeList attributes, String altOwner1, String altOwner2, 
                       String physicalID, String logicalID, BusinessInterfaceList interfaces)
          throws MatrixException {
      bosObjectIdentifiersSt ids = new bosObjectIdentifiersSt();
      ids.physicalId = physicalID;
      ids.logicalId = logicalID;
      ids.majorMinorOrder = false;
      ids.majorIdVersionId = false;
      ids.uniqueMajMinorIds = true;
      ids.majorOrder = 0;
      ids.minorOrder = 0;
      // Revision is not kept for plain creation; only createAsRevision can set it.
      ids.keepRevision = false;
      create_internal(context, policy, activeVisuals, attributes, altOwner1, altOwner2, 
          "", "", "", "", ids, interfaces);
    }

  /**
   * create a default business object.  The policy MUST be given.
   *  @deprecated please, use Context and CreateParameters for create
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of visuals (not used)
   * @param attributes is the set of attributes to put on the object upon creation
   * @param altOwner1 is the organization for this object
   * @param altOwner2 is the project for this object
   * @param physicalID is the physical object ID
   * @param logicalID is the logical object ID
   * @param majorID is the Major Id
   * @param versionID is the Version Id
   * @param interfaces is the set of interfaces to apply to the object
   * @throws MatrixException the matrix exception
   */
  @Deprecated
    public void create(Context context, String policy, Visuals activeVisuals, AttributeList
                       attributes, String altOwner1, String altOwner2, String physicalID, 
                       String logicalID, String majorID, String versionID, 
                       BusinessInterfaceList interfaces)
          throws MatrixException {
    bosObjectIdentifiersSt ids = new bosObjectIdentifiersSt();
      ids.physicalId = physicalID;
      ids.logicalId = logicalID;
      ids.majorId = majorID;
      ids.versionId = versionID;
      ids.majorMinorOrder = false;
      ids.majorOrder = 0;
      ids.minorOrder = 0;
      ids.majorIdVersionId = true;
      ids.uniqueMajMinorIds = true;
      ids.keepRevision = false;
      create_internal(context, policy, activeVisuals, attributes, altOwner1, altOwner2, 
          "", "", "", "", ids, interfaces);
  }

  /**
   * create a default business object.  The policy MUST be given.
   *  @deprecated please, use Context and CreateParameters for create
   *
   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of visuals (not used)
   * @param attributes is the set of attributes to put on the object upon creation
   * @param altOwner1 is the organization for this object
   * @param altOwner2 is the project for this object
   * @param physicalID is the physical object ID
   * @param logicalID is the logical object ID
   * @param majorID is the Major Id
   * @param versionID is the Version Id
   * @param majorOrder is the major order
   * @param minorOrder minor order
   * @param interfaces is the set of interfaces to apply to the object
   * @throws MatrixException the matrix exception
   */
  @Deprecated
    public void create(Context context, String policy, Visuals activeVisuals, AttributeList attributes, String altOwner1, 
                       String altOwner2, String physicalID, String logicalID, String majorID, String versionID,
                       int majorOrder, int minorOrder,BusinessInterfaceList interfaces)
          throws MatrixException {
    bosObjectIdentifiersSt ids = new bosObjectIdentifiersSt();
      ids.physicalId = physicalID;
      ids.logicalId = logicalID;
      ids.majorId = majorID;
      ids.versionId = versionID;
      ids.majorMinorOrder = true;
      ids.majorOrder = majorOrder;
      ids.minorOrder = minorOrder;
      ids.majorIdVersionId = true;
      ids.uniqueMajMinorIds = true;
      ids.keepRevision = false;
      create_internal(context, policy, activeVisuals, attributes, altOwner1, altOwner2, 
          "", "", "", "", ids, interfaces);
  }    

  /**
   * create a business object with the given policy and visuals.
	   * @deprecated Use {@link #create(Context context, CreateParameters params)}

   * @param context Context object which for this transaction
   * @param policy is the name of the policy to use for the object
   * @param activeVisuals is the vector of active visuals
   * @param params the set of object parameters
   * @throws MatrixException the matrix exception
   */
  @Deprecated
  public void create(Context context, String policy, Visuals activeVisuals, CreateParameters params)
              throws MatrixException {
    	params.setVisuals(activeVisuals);
    	params.setPolicy(policy);
    	create(context, params);
  }
  
  /**
 * Create a business object with given params and return it
 *
 * @param context
 * @param params
 * @return the BusinessObject instance
 * @throws MatrixException
 */
public static BusinessObject make(Context context, CreateParameters params) throws MatrixException {
	  BusinessObject busObject = new BusinessObject();
	  busObject.create(context, params);
	  return busObject;
  }
  
  /** open a business object with type, name, revision and vault and return it
   *
   * @param context Context object which for this transaction
   * @param type  is the type of object to open
   * @param name is the name of the object to open
   * @param revision is the revision of the object to open
   * @param vault is the vault of the object to open
   * @throws MatrixException the matrix exception
   */
    public static BusinessObject open(Context context, String type, String name, String revision, String vault) throws MatrixException {
	BusinessObject bo = new BusinessObject(type, name, revision, vault);
	bo.open(context);
	return bo;
    }
    
  /** open a business object with id
   *
   * @param context Context object which for this transaction
   * @param objectId is the object id of the object to open
   * @throws MatrixException the matrix exception
   */
  public static BusinessObject open(Context context, String objectId) throws MatrixException {
	  BusinessObject bo = new BusinessObject(objectId);
	  bo.open(context);
	  return bo;
  }
  
  /**
   * Creates a business object using specified parameters.
  * Type, name, revision and vault already set on this object are used
  * when the parameters do not specify them; the created object is
  * then set in this object.

   * @param context Context object which for this transaction
  * @param params the set of object parameters
  * @throws MatrixException the matrix exception
   */
  public void create(Context context, CreateParameters params) throws MatrixException
  {
    try {
    	// Parameters left empty inherit type, name, revision and vault from this object; values
    	// given in the parameters are kept.
    	if (!isBlank(getTypeName()) && params.getType().isEmpty()) {
    		params.setType(getTypeName());
    	}
    	if (!isBlank(_name) && params.getName().isEmpty()) {
            params.setName(_name);
        }
    	if (!isBlank(getRevision()) && params.getRevision().isEmpty()) {
    		params.setRevision(getRevision());
    	}
    	if (!isBlank(getVault()) && params.getVault().isEmpty()) {
    		params.setVault(getVault());
    	}
    	bosBusinessObjectReturnSt returnArray =  getBusinessObject(context).createWith(context.getSession(), params.getBosCreateBusinessObjectSt());
    	ClientTaskList taskList = new ClientTaskList(returnArray.tasks);
      	context.addClientTasks(taskList);
      	bosBusinessObjectSt newOBusObj = returnArray.objects[0];
      	_type = newOBusObj.type;
      	_name = newOBusObj.name;
      	_revision = newOBusObj.revision;
      	_vault = newOBusObj.vault;
      	_objectId = newOBusObj.objectid;
      	_hasImage = newOBusObj.hasImage;
      	_filtered = newOBusObj.filterOut;
        _tip = newOBusObj.tip;
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }
  
  private boolean isBlank(String val) {
	  return val == null || val.isEmpty();
  }
  
  /**
   * Creates this object as a revision
   * @param context Context object which for this transaction
   * @param policy the policy of the new object
   * @param activeVisuals the active visuals (not used)
   * @param attributes the attribute list for the object
   * @param organization the organization of the new object
   * @param project the project of the new object
   * @param physicalId if specified, will set the physical id on the new object
   * @param logicalId if specified, will set the logical id on the new object
   * @param majorVersionId new major id
   * @param minorVersionId new version id
   * @param majorOrder major order
   * @param minorOrder minor order
   * @param eCInterfaces is the set of business interfaces to put on the object
	 * @deprecated Use {@link #createAsRevision(Context, String, Visuals, AttributeList, String, String, String, String, String, String, int, int, BusinessInterfaceList)}
   */
	@Deprecated
	public void revise(Context context, String policy, Visuals activeVisuals,
			AttributeList attributes, String organization, String project,
			String physicalId, String logicalId, String majorVersionId,
			String minorVersionId, int majorOrder, int minorOrder,
			BusinessInterfaceList eCInterfaces) throws MatrixException {
		createAsRevision(context, 
						policy, 
						activeVisuals, 
						attributes, 
						organization, 
						project,
						physicalId, 
						logicalId, 
						majorVersionId, 
						minorVersionId, 
						majorOrder, 
						minorOrder, 
						eCInterfaces);
	}
    /**	    
     * Creates this object in the indicated manner as a revision of another object.
     * @param context the context.
     * @param policy the policy of the new object
     * @param activeVisuals the active visuals (not used)
     * @param attributes the attribute list for the object
     * @param organization the organization of the new object
     * @param project the project of the new object
     * @param physicalId if specified, will set the physical id on the new object
     * @param logicalId if specified, will set the logical id on the new object
     * @param majorVersionId new major id
     * @param minorVersionId new version id
     * @param majorOrder major order for the objects to be ordered by their major revision
     * @param minorOrder minor order
     * @param eCInterfaces is the set of business interfaces to put on the object
     * @throws MatrixException the matrix exception
     */
		public void createAsRevision(Context context, String policy, Visuals activeVisuals, AttributeList attributes,
    		String organization, String project, String physicalId, String logicalId,
    		String majorVersionId, String minorVersionId, int majorOrder, int minorOrder,
    		BusinessInterfaceList eCInterfaces) throws MatrixException {
      bosObjectIdentifiersSt ids = new bosObjectIdentifiersSt();
        ids.physicalId = physicalId;
        ids.logicalId = logicalId;
        ids.majorId = majorVersionId;
        ids.versionId = minorVersionId;
        ids.majorMinorOrder = true;
        ids.majorOrder = majorOrder;
        ids.minorOrder = minorOrder;
        ids.majorIdVersionId = true;
        // Revision creation does not demand unique major and minor ids, unlike plain creation.
        ids.uniqueMajMinorIds = false;
        ids.keepRevision = false;
        create_internal(context, policy, activeVisuals, attributes, organization, project, 
                "", "", "", "", ids, eCInterfaces);
    } 

    /**	    
     * Creates this object in the indicated manner as a revision of another object.
     * @param context the context.
     * @param policy the policy of the new object
     * @param activeVisuals the active visuals (not used)
     * @param attributes the attribute list for the object
     * @param organization the organization of the new object
     * @param project the project of the new object
     * @param physicalId if specified, will set the physical id on the new object
     * @param logicalId if specified, will set the logical id on the new object
     * @param majorVersionId new major id
     * @param minorVersionId new version id
     * @param majorOrder major order for the objects to be ordered by their major revision
     * @param minorOrder minor order
     * @param keepRevision whether to keep the revision
     * @param eCInterfaces is the set of business interfaces to put on the object
     * @throws MatrixException the matrix exception
     */
    public void createAsRevision(Context context, String policy, Visuals activeVisuals, AttributeList attributes,
                      String organization, String project, String physicalId, String logicalId,
                      String majorVersionId, String minorVersionId, int majorOrder, int minorOrder,
                      boolean keepRevision, BusinessInterfaceList eCInterfaces) throws MatrixException {
      bosObjectIdentifiersSt ids = new bosObjectIdentifiersSt();
        ids.physicalId = physicalId;
        ids.logicalId = logicalId;
        ids.majorId = majorVersionId;
        ids.versionId = minorVersionId;
        ids.majorMinorOrder = true;
        ids.majorOrder = majorOrder;
        ids.minorOrder = minorOrder;
        ids.majorIdVersionId = true;
        ids.uniqueMajMinorIds = false;
        ids.keepRevision = keepRevision;
        create_internal(context, policy, activeVisuals, attributes, organization, project, 
                "", "", "", "", ids, eCInterfaces);                
    }

    private void create_internal(Context context, String policy, Visuals activeVisuals, AttributeList attributes,
                              String organization, String project, String owner, String vault, 
                              String revision, String description,
                              bosObjectIdentifiersSt ids, BusinessInterfaceList eCInterfaces) throws MatrixException {
      CreateParameters params = new CreateParameters();
      params.setPolicy(policy);
      params.setAttributeList(attributes);
      params.setOrganization(organization);
      params.setProject(project);
      params.setOwner(owner);
      params.setDescription(description);
      params.setInterfaceList(eCInterfaces);
      params.setPhysicalId(ids.physicalId);
      params.setLogicalId(ids.logicalId);
      params.setMajorId(ids.majorId);
      params.setVersionId(ids.versionId);
      params.setMajorMinorOrder(ids.majorMinorOrder);
      params.setMajorOrder(ids.majorOrder);
      params.setMinorOrder(ids.minorOrder);
      params.setMajorIdVersionId(ids.majorIdVersionId);
      params.setUniqueMajMinorIds(ids.uniqueMajMinorIds);
      params.setKeepRevision(ids.keepRevision);
      params.setContentURL(ids.contentURL);
      create(context, params);
    }  
    
  /** 
   * determines if a business object actually exists
   *
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   * @return true if the object exists in the database, false if it doesn't exist
   */
  public boolean exists(Context context)
                 throws MatrixException {
     try {
     	return getBusinessObject(context).exists(context.getSession(), getTypeName(),
                           getName(), getRevision(), getVault());
     }
     catch (Exception e) {
        throw new MatrixException(e);
     }
  }

  /**
   * determines if a business object actually exists.
   * 
   * @param context Context object which for this transaction
   * @param objectId the objectId of the object, the existence of which is to be checked 
   * @throws MatrixException the matrix exception
   * @return true if the object exists
   */
  public static boolean exists(Context context, String objectId) throws MatrixException {
    // Existence is checked by type, name, revision and vault, which a bare id object lacks until
    // opened, so the object is opened first; an id that cannot be opened does not exist.
    BusinessObject bo = new BusinessObject(objectId);
    try {
      bo.open(context);
    } catch (MatrixException e) {
      return false;
    }
    return bo.exists(context);
  }

  /**
   * remove a business object
   *
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
   public void remove(Context context)
               throws MatrixException {
	   remove(context, false);
   }
   
   
  /**
   * remove a business object
   *
   * @param context Context object which for this transaction
   * @param disconnectTO passed to the server remove operation
   * @throws MatrixException the matrix exception
   */
  public void remove(Context context, boolean disconnectTO)
               throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).Remove(context.getSession(),
              getObjectId(context), disconnectTO);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }
  
  /**
   * remove a businessobject and return the Id's of all the objects that are deleted
   *
   * @param context Context object which for this transaction
   * @param disconnectTO passed to the server remove operation
   * @throws MatrixException the matrix exception
   */
  public String[] removeGetAllObjects(Context context,
                                      boolean disconnectTO) throws MatrixException {
    try {
      bosLatticeObjectsSt lObjects = null;
      lObjects = getBusinessObject(context).removeGetAllObjects(context.getSession(),getObjectId(context),disconnectTO);
      ClientTaskList taskList = new ClientTaskList(lObjects.tasks);
      context.addClientTasks(taskList);
      return lObjects.objects;
    } catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
}

  /**
   * Updates a business object in the database with the modified basics.
   * Nothing is done if the basics have not been fetched.
   *
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
  public void update(Context context)
              throws MatrixException {
    // Without fetched basics nothing was changed locally, so no server call is made.
    if (_basics != null) {
      try {
        bosClientTaskSt[] returnArray = getBusinessObject(context).update(context.getSession(), getObjectId(context),
                                                                          _basics);
        ClientTaskList taskList = new ClientTaskList(returnArray);
        context.addClientTasks(taskList);
      }
      catch (Exception e) {
        context.postClientTasksUpdate();
        throw new MatrixException(e);
      }
    }
  }

  /**
   * locks a business object in the database for update.
   *
   * @param context Context object which for this transaction
   * @throws MatrixException the matrix exception
   */
  public void lockForUpdate(Context context)
                     throws MatrixException {
    try {
      bosClientTaskSt[] returnArray = getBusinessObject(context).lockForUpdate(context.getSession(),
                                                                               getObjectId(context));
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * locks a set of business objects in the database, for update
   *
   * @param context Context object which for this transaction
   * @param objIds the array of object Ids
   * @throws MatrixException the matrix exception
   */
  public static void lockForUpdate(Context context, String[] objIds) 
                                         throws MatrixException 
  { 
    try 
    { 
      bosClientTaskSt[] returnArray = context.getInterface().lockBusinessObjectForUpdate(context.getSession(), objIds); 
      ClientTaskList taskList = new ClientTaskList(returnArray); 
      context.addClientTasks(taskList); 
    }
    catch (Exception e) 
    { 
      context.postClientTasksUpdate(); 
      throw new MatrixException(e); 
    } 

  }

  /** get the server BusinessObject for this call, reallocating it when the context changed
   *
   * @param context Context object which for this transaction
   */
  private bosBusinessObject getBusinessObject(Context context) throws Exception {
    // A different Context cannot reuse the server handle allocated for another one, so the cached
    // handle is dropped and a fresh one is allocated and bound to the new context below.
    if (_context != null && _context != context) {
        setObject(null);
    }
    bosBusinessObject garbage = (bosBusinessObject)getObject();
    if (garbage == null) {
      garbage = context.getInterface().allocBusinessObject(context.getSession());
      setObject(garbage);
      // Remembering the context here is what lets the deprecated no-argument getters work, and
      // what the check above compares against on the next call.
      _context = context;
    }
    return garbage;
  }


  /**
   * get the image name for this busobj
   *
   * @return the name of the image (in the format object.type.name.rev)
   * @deprecated use toString();
   */
  @Deprecated
    @Override
  public String getImageName() { return ("object." + getTypeName() + "." + getName() + "." + getRevision()) ;}
  
  /**
   * @return the object in the format type.name.rev
   */
  @Override
  public String toString() { return (getTypeName() + "." + getName() + "." + getRevision() ) ;}

  // ********************************* REVISION API ******************************
  /**
   * revise this object.
   *
   * @param context Context object which for this transaction
   * @param newRev is the new revision identifier.
   * @param newVault to which the new revision belongs
   * @return a BusinessObject representing the new revised object
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(Context context, String newRev, String newVault)
                          throws MatrixException {
	return revise(context, (Visuals)null, newRev, newVault);
    }

  /**
   * revise this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newRev is the new revision identifier.
   * @param newVault to which the new revision belongs
   * @return a BusinessObject representing the new revised object
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(Context context, Visuals activeVisuals, String newRev, String newVault)
                          throws MatrixException {
	return revise(context, activeVisuals, newRev, newVault, true);
    }
    
  /**
   * revise this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newRev is the new revision identifier.
   * @param newVault to which the new revision belongs
   * @param files whether files are inherited by the new object
   * @return a BusinessObject representing the new revised object
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(final Context context, final Visuals activeVisuals, final String newRev, 
                          final String newVault, final boolean files)
                          throws MatrixException {
	return revise(context, activeVisuals, newRev, newVault, "", files);
    }

  /**
   * revise this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newRev is the new revision identifier.
   * @param newVault to which the new revision belongs
   * @param physicalId if not "" will be set on the new revision
   * @param files whether files are inherited by the new object
   * @return a BusinessObject representing the new revised object
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(final Context context, final Visuals activeVisuals, final String newRev, 
                          final String newVault, final String physicalId, final boolean files)
                          throws MatrixException {
	return revise(context, activeVisuals, newRev, newVault, physicalId, "", files);
    }

  /**
   * revise this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newRev is the new revision identifier.
   * @param newVault to which the new revision belongs
   * @param physicalId if not "" will be set on the new revision
   * @param files whether files are inherited by the new object
   * @param sameMajorId if false, a new major id is generated for the new revision
   * @return a BusinessObject representing the new revised object
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(final Context context, final Visuals activeVisuals, final String newRev, 
                          final String newVault, final String physicalId, final boolean files,
                          final boolean sameMajorId)
                          throws MatrixException {
        String majorVersionId = "";
        if (!sameMajorId) {
            // A fresh hex UUID becomes the major id, so the new revision starts its own major
            // line; an empty id keeps the current one.
            majorVersionId = UUID.getNewUUIDHEXString();
        }
	return revise(context, activeVisuals, newRev, newVault, physicalId, majorVersionId, files);
    }

  /**
   * revise this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newRev is the new revision identifier.
   * @param newVault to which the new revision belongs
   * @param physicalId if not "" will be set on the new revision
   * @param majorVersionId is the major id of the new revision
   * @param files whether files are inherited by the new object
   * @return a BusinessObject representing the new revised object
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(final Context context, final Visuals activeVisuals, final String newRev, 
                          final String newVault, final String physicalId, 
                          final String majorVersionId, final boolean files)
                          throws MatrixException {
        try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
	    bosObjectReviseInfoSt reviseInfo = ReviseParameters.getParams().setNewRev(newRev)
				.setNewVault(newVault).setPhysicalId(physicalId).setMajorId(majorVersionId)
				.setInheritFiles(files).getBosObjectReviseInfoSt();        	    
        final bosBusinessObjectReturnSt returnInfo = getBusinessObject(context).revise(
        		context.getSession(), getObjectId(context), bosVisuals, reviseInfo);

        final ClientTaskList taskList = new ClientTaskList(returnInfo.tasks);
      	context.addClientTasks(taskList);
    	    bosBusinessObjectSt newOBusObj = returnInfo.objects[0];
    	    final BusinessObject toReturn = new BusinessObject(newOBusObj);
    	    return toReturn;
    } catch (final Exception ex) {
    	  context.postClientTasksUpdate();
    	  throw new MatrixException(ex);
    }
  }

  /**
   * revise this object into the given object.
   *
   * @param context Context object which for this transaction
   * @param object is the business object to revise into
   * @param files whether files of the old object are put on the object
   * @return a BusinessObject representing the revision parsed into
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(Context context, BusinessObject object, boolean files)
                          throws MatrixException {
	return revise(context, (Visuals)null, object, files);
    }

  /**
   * revise this object into the given object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param object is the business object to revise into
   * @param files whether files of the old object are put on the object
   * @return a BusinessObject representing the revision parsed into
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(Context context, Visuals activeVisuals, BusinessObject object, boolean files)
                          throws MatrixException {
	return revise(context, activeVisuals, object, files, true);
    }

  /**
   * revise this object into the given object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param object is the business object to revise into
   * @param files whether files of the old object are put on the object
   * @param history passed on as the moveRelationships flag
   * @return a BusinessObject representing the revision parsed into
   * @throws MatrixException the matrix exception
   */
    public BusinessObject revise(Context context, Visuals activeVisuals, BusinessObject object, boolean files,
                          boolean history)
                          throws MatrixException {
	return revise(context, activeVisuals, object, files, history, false);
    }

  /**
   * revise this object into the given object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param object is the business object to revise into
   * @param files whether files of the old object are put on the object
   * @param moveRelationships whether relationships are moved
   * @param overrideRights override rights flag
   * @return a BusinessObject representing the revision parsed into
   * @throws MatrixException the matrix exception
   */
  	public BusinessObject revise(Context context, Visuals activeVisuals, 
      BusinessObject object, boolean files, boolean moveRelationships, boolean overrideRights) throws MatrixException {
      return revise(context,activeVisuals,object,files,null,moveRelationships,overrideRights);
    }	
  public BusinessObject revise(Context context, Visuals activeVisuals, 
                          BusinessObject object, boolean files, ComposeeEntry[] composees, 
                          boolean moveRelationships, boolean overrideRights)
                          throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }

		bosComposeeEntrySt[] compArray;
		if (composees != null) {
			compArray = new bosComposeeEntrySt[composees.length];
			for (int i = 0; i < composees.length; i++) {
				bosComposeeEntrySt sta = new bosComposeeEntrySt();
				sta.srcComposee = composees[i]._srcComposee
						.getObjectId(context);
				sta.trgComposee = composees[i]._trgComposee
						.getObjectId(context);
				sta.inheritFiles = composees[i]._inheritFiles;
				compArray[i] = sta;
			}
		} else {
			compArray = new bosComposeeEntrySt[0];
		}
        
		bosBusinessObjectReturnSt returnInfo = getBusinessObject(context).reviseToObject(
                                              context.getSession(), getObjectId(context)
                                              , bosVisuals, object.getObjectId(context)
                                              , files, compArray, moveRelationships, overrideRights);
        ClientTaskList taskList = new ClientTaskList(returnInfo.tasks);
      context.addClientTasks(taskList);
    	    bosBusinessObjectSt newOBusObj = returnInfo.objects[0];
    	    return new BusinessObject(newOBusObj);
    } 
    catch (Exception e) {
    	  context.postClientTasksUpdate();
    	  throw new MatrixException(e);
    }
  }
    
  // ********************************** CLONE API ******************************
  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
   public BusinessObject clone(Context context, String newName, String newRev, String newVault)
                        throws MatrixException {
     return clone(context, (Visuals)null, newName, newRev, newVault);
   }
   
 
  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
    public BusinessObject clone(Context context, Visuals activeVisuals,
                                String newName, String newRev, String newVault)
                        throws MatrixException {
    return clone(context, activeVisuals, newName, newRev, newVault, true);
  }

  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @param files if true, the files will be copied
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
    public BusinessObject clone(Context context, Visuals activeVisuals, String newName,
                                String newRev, String newVault,
                                boolean files)
                        throws MatrixException {
	return clone(context, activeVisuals, newName, newRev, newVault, files, false);
    }

  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @param files if true, the files will be copied
   * @param history if true, history will be copied
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
    public BusinessObject clone(Context context, Visuals activeVisuals, String newName,
                                String newRev, String newVault,
                                boolean files, boolean history)
                        throws MatrixException {
	return clone(context, activeVisuals, newName, newRev, newVault, "", "", files, history);
    }
    
  /**
   * clone this object, keeping the current organization and project.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @param files if true, the files will be copied
   * @param history if true, history will be copied
   * @param keepLogicalId keep the logical id
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
  public BusinessObject clone(Context context, Visuals activeVisuals, String newName,
                              String newRev, String newVault,
                              boolean files, boolean history, boolean keepLogicalId)
                        throws MatrixException {
    	String organization = null;
    	String project = null;
        User organizationOwner = getOrganizationOwner(context);
        User projectOwner = getProjectOwner(context);
        if(organizationOwner != null)
        	organization = organizationOwner.getName();
        if(projectOwner != null)
        	project = projectOwner.getName();
	return clone(context, activeVisuals, newName, 
			newRev, newVault, files, history, 
			keepLogicalId, 
			organization, project);
    }
    
  /**
   * clone this object, keeping the current organization and project.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @param files if true, the files will be copied
   * @param history if true, history will be copied
   * @param keepLogicalId keep the logical id
   * @param storeOverride is the store to use when copying the clone
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
  public BusinessObject clone(Context context, Visuals activeVisuals, String newName,
                              String newRev, String newVault,
                              boolean files, boolean history, boolean keepLogicalId, String storeOverride)
                        throws MatrixException {
  	String organization = null;
  	String project = null;
      User organizationOwner = getOrganizationOwner(context);
      User projectOwner = getProjectOwner(context);
      if(organizationOwner != null)
      	organization = organizationOwner.getName();
      if(projectOwner != null)
      	project = projectOwner.getName();
	return clone(context, activeVisuals, newName, 
			newRev, newVault, files, history, 
			keepLogicalId, organization, project, storeOverride);
  }

  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @param files if true, the files will be copied
   * @param history if true, history will be copied
   * @param keepLogicalId keep the logical id
   * @param organization the organization for this clone
   * @param project the project for this clone
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
  public BusinessObject clone(Context context, Visuals activeVisuals, String newName,
                              String newRev, String newVault, boolean files, boolean history, boolean keepLogicalId, 
                              String organization, String project)
                        throws MatrixException {
    return clone(context, activeVisuals, newName,
      newRev, newVault, files, history, keepLogicalId, organization, project, null);
  }

  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param newName is the new name
   * @param newRev is the new revision identifier.
   * @param newVault is the new vault to clone the objet in
   * @param files if true, the files will be copied
   * @param history if true, history will be copied
   * @param keepLogicalId keep the logical id
   * @param organization the organization for this clone
   * @param project the project for this clone
   * @param storeOverride is the store to use when copying the clone
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
  public BusinessObject clone(Context context, Visuals activeVisuals, String newName,
                              String newRev, String newVault, boolean files, boolean history, boolean keepLogicalId, 
                              String organization, String project, String storeOverride)
                        throws MatrixException {
    CloneParameters cloneParams = new CloneParameters();
    cloneParams.setVisuals(activeVisuals);
    cloneParams.setNewName(newName);
    cloneParams.setNewRev(newRev);
    cloneParams.setNewVault(newVault);
    cloneParams.setCopyFiles(files);
    cloneParams.setCopyHistory(history);
    cloneParams.setKeepLogicalId(keepLogicalId);
    cloneParams.setOrganization(organization);
    cloneParams.setProject(project);
    cloneParams.setStoreOverride(storeOverride);
    cloneParams.setCopyPaths(true);
    return clone(context, cloneParams, new GlobalCloneReviseParameters());
  }
  
	/**
	 * clone this object.
	 *
	 * @param context
	 *            Context object which for this transaction
	 * @param activeVisuals
	 *            is the set of active format files
	 * @param newName
	 * @param newRev
	 *            is the new revision identifier.
	 * @param newVault
	 *            is the new vault to clone the object in
	 * @param physicalID
	 * @param logicalID
	 * @param files
	 *            if true, the files will be copied
	 * @param history
	 *            if true, history will be copied
	 * @throws MatrixException
	 *             the matrix exception
	 * 			
	 * @return the cloned Businessobject
	 * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
	 */
    @Deprecated
	public BusinessObject clone(Context context, Visuals activeVisuals,
			String newName, String newRev, String newVault, String physicalID,
			String logicalID, boolean files, boolean history)
			throws MatrixException {
        	return clone(context, activeVisuals, newName, newRev, newVault, physicalID, logicalID, "", "", files, history);		
    }
    
	/**
	 * clone this object.
	 *
	 * @param context
	 *            Context object which for this transaction
	 * @param activeVisuals
	 *            is the set of active format files
	 * @param newName
	 * @param newRev
	 *            is the new revision identifier.
	 * @param newVault
	 *            is the new vault to clone the object in
	 * @param physicalID
	 * @param logicalID
	 * @param majorID
	 * @param versionID
	 * @param files
	 *            if true, the files will be copied
	 * @param history
	 *            if true, history will be copied
	 * @throws MatrixException
	 *             the matrix exception
	 * 			  
	 * @return the cloned Businessobject
	 * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
	 */
    @Deprecated
	public BusinessObject clone(Context context, Visuals activeVisuals,
			String newName, String newRev, String newVault, String physicalID,
			String logicalID, String majorID, String versionID, boolean files,
			boolean history) throws MatrixException {
    	CloneParameters cloneParams = new CloneParameters();
    	cloneParams.setVisuals(activeVisuals);
    	cloneParams.setNewName(newName);
    	cloneParams.setNewRev(newRev);
    	cloneParams.setNewVault(newVault);
    	cloneParams.setPhysicalId(physicalID);
    	cloneParams.setLogicalId(logicalID);
    	cloneParams.setMajorId(majorID);
    	cloneParams.setVersionId(versionID);
    	cloneParams.setCopyFiles(files);
    	cloneParams.setCopyHistory(history);
    	cloneParams.setCopyPaths(true);
    	return clone(context, cloneParams, new GlobalCloneReviseParameters());
    }
    
  /**
   * clone this object.
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param params the parameters containing the inputs for the clone
   * @throws MatrixException the matrix exception
   * @return the cloned Businessobject
   * @deprecated use BusinessObject.clone(Context, CloneParameters) instead
   */
  @Deprecated
    public BusinessObject clone(Context context, Visuals activeVisuals, CloneParameters params)
                        throws MatrixException {
    	params.setVisuals(activeVisuals);
    	return clone(context, params, new GlobalCloneReviseParameters());

    }

  /**
   * Clone this object.
   *
   * @param context Context object which for this transaction
   * @param params the parameters containing the inputs for the clone
   * @param gParams the global cloning parameters  
   * @throws MatrixException the matrix exception
   * @return the new object
   */
  public BusinessObject clone(Context context, CloneParameters params, GlobalCloneReviseParameters gParams) throws MatrixException {
    try {
      // Parameters are validated before any server call, so invalid input fails without side
      // effects.
      params.validate();
      bosActiveVisualsSt bosVisuals = params.getVisuals();
      bosObjectCloneInfoSt cloneInfo = params.getBosObjectCloneInfoSt();
      bosBusinessObjectReturnSt returnArray =  getBusinessObject(context)
    		  .createLogicalCopy(context.getSession(), getObjectId(context)
    				  , bosVisuals, cloneInfo, gParams.getBosGlobalCloneInfoSt());
      ClientTaskList taskList = new ClientTaskList(returnArray.tasks);
      context.addClientTasks(taskList);
      bosBusinessObjectSt newOBusObj = returnArray.objects[0];
      final BusinessObject toReturn = new BusinessObject(newOBusObj);
      return toReturn;
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }
  
  /**
   * Clone this object.
   *
   * @param context Context object which for this transaction
   * @param params the parameters containing the inputs for the clone 
   * @throws MatrixException the matrix exception
   * @return the new object
   */
    public BusinessObject clone(Context context, CloneParameters params) throws MatrixException {
        return clone(context, params, new GlobalCloneReviseParameters());      
      }

  /**
   * Revise this object.  
   *
   * @param context Context object which for this transaction
   * @param params the parameters containing the inputs for the revise 
   * @throws MatrixException the matrix exception
   * @return the new object
   */
    public BusinessObject revise(Context context, ReviseParameters params) throws MatrixException {
      try {
        bosObjectReviseInfoSt reviseInfo = params.getBosObjectReviseInfoSt();
        bosActiveVisualsSt bosVisuals = Visuals.getEmptyVisuals(); 
        final bosBusinessObjectReturnSt returnInfo = getBusinessObject(context).revise(
                                   context.getSession(), getObjectId(context), 
                                   bosVisuals, reviseInfo);
        final ClientTaskList taskList = new ClientTaskList(returnInfo.tasks);
        context.addClientTasks(taskList);
        final bosBusinessObjectSt newOBusObj = returnInfo.objects[0];
        final BusinessObject toReturn = new BusinessObject(newOBusObj);
        return toReturn;
      } catch (final Exception ex) {
        context.postClientTasksUpdate();
        throw new MatrixException(ex);
      }
    }  
  
  // ************************* CHANGE TYPE API **********************************
  /**
   * change allows the ability to change the type, name, revision, vault and policy of a business object
   *
   * @param context Context object which for this transaction
   * @param type is the new type name
   * @param name is the new name for the business object
   * @param newRev is the new revision 
   * @param newVault is the new vault 
   * @param policy is the new policy 
   * @return the changed Businessobject
   * @throws MatrixException the matrix exception
   */
    public BusinessObject change(Context context, String type, String name, 
                                String newRev, String newVault, String policy) 
                        throws MatrixException {
      return change(context, (Visuals)null, type, name, newRev, newVault, policy);
  }
  
  /**
   * change allows the ability to change the type, name, revision, vault and policy of a business object
   *
   * @param context Context object which for this transaction
   * @param activeVisuals is the set of active format files
   * @param type is the new type name
   * @param name is the new name for the business object
   * @param newRev is the new revision 
   * @param newVault is the new vault 
   * @param policy is the new policy 
   * @return the changed Businessobject
   * @throws MatrixException the matrix exception
   */
    public BusinessObject change(Context context, Visuals activeVisuals, String type, 
                                String name, String newRev, String newVault, String policy)
                        throws MatrixException {
    try {
      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      byte[] srcStore = {};
      bosBusinessObjectReturnSt returnArray = getBusinessObject(context).change(context.getSession(),
          getObjectId(context), bosVisuals, 
          type, name, newRev, newVault, policy, srcStore);
      ClientTaskList taskList = new ClientTaskList(returnArray.tasks);
      context.addClientTasks(taskList);
      bosBusinessObjectSt newOBusObj = returnArray.objects[0];
      final BusinessObject toReturn = new BusinessObject(newOBusObj);
      return toReturn;
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }


  void setFilter(boolean filter) {
  	_filtered = filter;
  }
  
  /**
   * check if object has been filtered.
   * @return true if this object has been filtered and false is not
   * to be filtered.
   */
  public boolean isFiltered() {
    return _filtered;
  }
  
  void setTip(String tip) { 
  	_tip = tip;
  }
  
  /** 
   * get the tip
   * @return the tip
   */
  public String getTip() { 
  	return _tip;
  }

  /**
   * grants access for a set of business objects in the database with the specified Access
   * 
   * @param context Context object which for this transaction
   * @param objectList the list of objects
   * @param a the Access object 
   */
  public static void grantAccessRights(Context context, BusinessObjectList objectList, Access a) throws MatrixException {
    try {
        bosBusinessObject oBusObj = context.getInterface().allocBusinessObject(context.getSession());
        AccessList vec = new AccessList(a);
        bosAccessDelegationSt[] bosVector = vec.toAccessDelegationSt();
        
        bosClientTaskSt[] returnArray = oBusObj.grant(context.getSession(), objectList.getObjectIds(), bosVector);
        ClientTaskList taskList = new ClientTaskList(returnArray);
        context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }     
  
  /**
   * grants access for a set of business objects in the database with the specified Accesses.
   * 
   * @param context Context object which for this transaction
   * @param objectList the list of objects
   * @param vec the Access list 
   */
  public static void grantAccessRights(Context context, BusinessObjectList objectList, AccessList vec) throws MatrixException {
    try {
        bosClientTaskSt[] returnArray = context.getInterface().allocBusinessObject(context.getSession()).grant(context.getSession(), objectList.getObjectIds(), vec.toAccessDelegationSt());
        ClientTaskList taskList = new ClientTaskList(returnArray);
        context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }     
  
  /** 
   * remove all access rights on the given objects
   *
   * @param context Context object which for this transaction
   * @param objectList the list of objects
   * @throws MatrixException the matrix exception
   */       
  public static void revokeAccessRights(Context context, BusinessObjectList objectList) throws MatrixException {
    try {
        bosClientTaskSt[] returnArray = context.getInterface().allocBusinessObject(context.getSession()).revokeAll(context.getSession(), objectList.getObjectIds());
        ClientTaskList taskList = new ClientTaskList(returnArray);
        context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }     
  
  /** 
   * remove the given access rights on the given objects
   *
   * @param context Context object which for this transaction
   * @param objectList the list of objects
   * @param list a list of names to revoke
   * @throws final MatrixException the matrix exception
   */       
  public static void revokeAccessRights(Context context, BusinessObjectList objectList,StringList list) throws MatrixException {
    try {
    bosClientTaskSt[] returnArray = context.getInterface().allocBusinessObject(context.getSession())
      .revoke(context.getSession(), objectList.getObjectIds(), list.toArray(new String[0]));
    ClientTaskList taskList = new ClientTaskList(returnArray);
    context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * Removes the given accesses from all listed objects.
   * 
   * @param context Context object which for this transaction
   * @param objectList the list of Objects
   * @param grantList the accesses to revoke
   * @throws MatrixException the matrix exception
   */
  public static void revokeAccessRights(Context context, BusinessObjectList objectList, AccessList grantList) throws MatrixException {
    try {
          bosAccessDelegationSt[] accessDefs = grantList.toAccessDelegationSt();
          bosClientTaskSt[] returnArray = context.getInterface().allocBusinessObject(context.getSession()).revokeAccesses(context.getSession(), objectList.getObjectIds(), accessDefs);
          ClientTaskList taskList = new ClientTaskList(returnArray);
          context.addClientTasks(taskList);
      }
      catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }
  
  /**
	 * Returns a list of all Access objects.
	 * 
	 * @param context
	 *            Context object which for this transaction
	 * @return Returns a list of Access objects.
	 */
	public AccessList getAccessAll(Context context) throws MatrixException {
		AccessList accessList = new AccessList();
		try {
			bosAccessDelegationSt[] accesses = getBusinessObject(context)
					.getAccessAll(context.getSession(), getObjectId());

			for (int i = 0; i < accesses.length; i++) {
				accessList.add(new Access(accesses[i]));
			}
		} catch (Exception ce) {
			throw new MatrixException(ce);
		}
		return accessList;
	}

  /**
   * Returns a list of all Access objects for the given grantkey.
   * 
   * @param context
   *            Context object which for this transaction
   * @param grantKey
   *            is the grantkey to search by
   * @return Returns a list of all Access objects for the grantKey
   */
  public AccessList getAccessForGrantKey(Context context, String grantKey) throws MatrixException {
      AccessList accessList =new AccessList();
    try {
      bosAccessDelegationSt[] accesses = getBusinessObject(context).getAccessForGrantKey(context.getSession(), grantKey, getObjectId());
      
      for (int i = 0; i < accesses.length; i++) {
          accessList.add(new Access(accesses[i]));
      }            
    }
    catch (Exception ce) {
      throw new MatrixException(ce);
    }
    return accessList;
  }

  /**
   * Returns a list of all Access objects for the given Grantor
   * 
   * @param context
   *            Context object which for this transaction
   * @param grantor
   *            the grantor 
   * @return Returns a list of all Access objects for the Grantor.
   */
  public AccessList getAccessForGrantor(Context context, String grantor) throws MatrixException {
      AccessList accessList = new AccessList();
    try {
      bosAccessDelegationSt[] accesses = getBusinessObject(context).
                                              getAccessForGrantor(context.getSession(), grantor, getObjectId());    
      for (int i = 0; i < accesses.length; i++) {
         accessList.add(new Access(accesses[i]));
      }            
    }
    catch (Exception ce) {
      throw new MatrixException(ce);
    }
    return accessList;
  }

  /**
   * Returns a list of all Access objects for the given Grantee
   * 
   * @param context
   *            Context object which for this transaction
   * @param grantee
   *            the grantee
   * @return Returns a list of all Access objects for the Grantee.
   */
  public AccessList getAccessForGrantee(Context context, String grantee) throws MatrixException {
    AccessList accessList = new AccessList();      
    try {
      bosAccessDelegationSt[] accesses = getBusinessObject(context)
                               .getAccessForGrantee(context.getSession(), grantee, getObjectId());      
      for (int i = 0; i < accesses.length; i++) {
        Access accessToAdd = new Access(accesses[i]);
        accessList.add(accessToAdd);
      }            
    }
    catch (Exception ce) {
      throw new MatrixException(ce);
    }
    return accessList;
  }

/**
 * Returns a list of all Grantees on this bus object.
 * 
 * @param context the ematrix context
 * @return list of Grantees
 */
public StringList getGrantees(final Context context) throws MatrixException
  {
    try 
    {
			String[] grantees = getBusinessObject(context).getGrantees(context.getSession(), getObjectId(context));
			return StringList.create(grantees);
    }
    catch (final Exception ce) 
    {
        throw new MatrixException(ce);
    }
  }

  /**
   * Returns a list of all Grantors on this bus object.
   * 
   * @param context the ematrix context
   * @return list of Grantors
   */
	public StringList getGrantors(final Context context)
			throws MatrixException {
		try {
			String[] grantors = getBusinessObject(context).getGrantors(
					context.getSession(), getObjectId(context));
			return StringList.create(grantors);

		} catch (final Exception ce) {
			throw new MatrixException(ce);
		}
  }

  /**
   * Returns the Access object for the given Grantee and Grantor
   * 
   * @param context
   *            Context object which for this transaction
   * @param grantee
   *            is the grantee 
   * @param grantor
   *            is the grantor
   * @return Returns the Access object for the given Grantee and Grantor
   */
  @Deprecated
	public Access getAccessForGranteeGrantor(Context context, String grantee,
			String grantor) throws MatrixException {
		try {
			bosAccessDelegationSt accessDef = getBusinessObject(context)
					.getAccessForGranteeGrantor(context.getSession(), grantee,
							grantor, getObjectId());
			return new Access(accessDef);
		} catch (Exception ce) {
			throw new MatrixException(ce);
		}
  }

  /**
   * returns the Access for the given BusinessObjectList
   *
   * @param context Context object which for this transaction
   * @return the Access
	   * @throws final MatrixException thrown if any errors occur.
   */
  @Deprecated
  public static Access getAccessRights(final Context context, final BusinessObjectList object) throws MatrixException
  {
       Access access = null;
      try {
          // A single object yields the access for its one grantee and first grantor; with zero or
          // several grantees a placeholder access with setNoAccess(false) is returned instead.
          if(object.size() == 1)
            {
              StringList access_grantor_users = object.get(0).getGrantees(context);
              // Only the first grantor is read, so the access returned depends on the order the
              // server lists grantors.
              if(access_grantor_users != null && access_grantor_users.size() != 0 && access_grantor_users.size() <= 1) {
                  StringList access_grantors = object.get(0).getGrantors(context); 
                  return object.get(0).getAccessForGranteeGrantor(context, 
                          (String)access_grantor_users.get(0), (String)access_grantors.get(0));
              }
              Access nullAccess = new Access(AccessConstants.accessToFlag[53],"");
              nullAccess.setNoAccess(false);      
              return nullAccess;                      
          }
          else if(object.size() > 1){
              String realUser = "";
              boolean sameAllUser = true;
              // Objects without exactly one grantee are skipped; the access kept is the one from
              // the last object that had one.
              for(int i =0; i < object.size(); i++)
              {
                  StringList access_grantor_users = object.get(i).getGrantees(context);
                  if( access_grantor_users!= null && access_grantor_users.size() == 1) {
                      if(realUser.equalsIgnoreCase("")) {
                          realUser = (String)access_grantor_users.get(0);
                      }
                      StringList access_grantors = object.get(i).getGrantors(context);
                      access = object.get(i).getAccessForGranteeGrantor(context, (String)access_grantor_users.get(0), 
                            (String)access_grantors.get(0));
                      if(!((String)access_grantor_users.get(0)).equalsIgnoreCase(realUser)) {
                        sameAllUser = false;
                      }
                  }
              }
              // When grantees differ between objects the user is blanked so the result does not
              // name one grantee for all of them.
              if(!sameAllUser) {
                  access.setUser("");
              }
            }
            
         } catch(Exception ce) {
        throw new MatrixException(ce);
      }
      // An empty list, or objects without a single grantee, fall through to a default Access
      // rather than null.
      if(access == null) {
          access = new Access();
      }
      return access;
  }
  
  /**
   * gets a list of expansions
   *
   * @param context Context object which for this transaction
   * @param visuals is the list of active visuals
   * @throws MatrixException the matrix exception
   * @return a Expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
  public Expansion expand(Context context, Visuals visuals)
                   throws MatrixException { 
	  KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
	  return expand(context, (short)0, "", "", (short)0, true, visuals);
  }

  /**
   * gets a list of expansions
   *
   * @param context Context object which for this transaction
   * @param level the recursion level
   * @param isAll the all flag
   * @param visuals is the list of active visuals
   * @throws MatrixException the matrix exception
   * @return a Expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
	public Expansion expand(Context context, short level, boolean isAll, Visuals visuals) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		return expand(context, (short) 0, "", "", level, isAll, visuals);
	  }

  /**
   * gets a list of expansions, given a relationship pattern and a type pattern
   *
   * @param context Context object which for this transaction
   * @param level is the number of levels to expand by
   * @param relationshipPattern is the simple pattern, comma delimited
   * @param typePattern is the simple pattern, comma delimited
   * @throws MatrixException the matrix exception
   * @return a Expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
  public Expansion expand(Context context, short level, String relationshipPattern,
                          String typePattern)
                   throws MatrixException { 
	  KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
	  return expand(context, level, relationshipPattern, typePattern, (short)0, true, null);
  }

  /**
   * gets a list of expansions, given a relationship pattern and a type pattern
   *
   * @param context Context object which for this transaction
   * @param level is the number of levels to expand by
   * @param relationshipPattern is the simple pattern, comma delimited
   * @param typePattern is the simple pattern, comma delimited
   * @param recurseToInfinity the expansion limit level
   * @param finiteLimitToInfinity the all flag
   * @throws MatrixException the matrix exception
   * @return a Expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
	public Expansion expand(Context context, short level, String relationshipPattern, String typePattern,
			short recurseToInfinity, boolean finiteLimitToInfinity) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		return expand(context, level, relationshipPattern, typePattern, recurseToInfinity, finiteLimitToInfinity, null);
	}

  /**
   * gets a list of expansions, given a relationship pattern and a type pattern
   *
   * @param context Context object which for this transaction
   * @param level is the number of levels to expand by
   * @param relationshipPattern is the simple pattern, comma delimited
   * @param typePattern is the simple pattern, comma delimited
   * @param activeVisuals the activevisuals for relationships
   * @throws MatrixException the matrix exception
   * @return a Expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
	public Expansion expand(Context context, short level, String relationshipPattern, String typePattern,
			Visuals activeVisuals) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
		return expand(context, level, relationshipPattern, typePattern, (short) 0, true, activeVisuals);
	}
  
  /**
   * gets a list of expansions, given a relationship pattern and a type pattern
   *
   * @param context Context object which for this transaction
   * @param level is the number of levels to expand by
   * @param relationshipPattern is the simple pattern, comma delimited
   * @param typePattern is the simple pattern, comma delimited
	 * @param recurseToInfinity the expansion limit level
	 * @param finiteLimitToInfinity the all flag
   * @param activeVisuals the activevisuals for relationships
   * @throws MatrixException the matrix exception
   * @return a Expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
	@Deprecated
	public Expansion expand(Context context, short level, String relationshipPattern, String typePattern,
			short recurseToInfinity, boolean finiteLimitToInfinity, Visuals activeVisuals) throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
		try {

      bosActiveVisualsSt bosVisuals;
      if (null == activeVisuals) {
        bosVisuals = Visuals.getEmptyVisuals();
      } else {
        bosVisuals = activeVisuals.getActiveVisuals();
      }
      bosExpansionSt expansionArray = getBusinessObject(context).expand(context.getSession(), getObjectId(context),
                                                                        level, relationshipPattern,
                                                                        typePattern, 
                                                                        recurseToInfinity, finiteLimitToInfinity, bosVisuals);  
      ClientTaskList taskList = new ClientTaskList(expansionArray.tasks);
      context.addClientTasks(taskList); 
      return new Expansion(expansionArray);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }
  
  /**
   * gets a list of expansion across the given relationship pattern with the visuals passed
   *
   * @param context Context object which for this transaction
   * @param relationshipPattern comma delimited simple pattern
   * @param activeVisuals the activevisuals for relationships
   * @throws MatrixException the matrix exception
   * @return a expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
  public Expansion expandTable(Context context, String relationshipPattern, Visuals activeVisuals)
                        throws MatrixException { 
	  KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
	  return expandTable(context, relationshipPattern, (short)0, "", "", (short)0, true, activeVisuals);
  }
  
  /**
   * gets a list of expansion across the given relationship pattern with the visuals passed
   *
   * @param context Context object which for this transaction
   * @param relationshipPattern comma delimited simple pattern
   * @param recurseToInfinity the expansion limit level
   * @param isAll the all flag
   * @param activeVisuals the activevisuals for relationships
   * @throws MatrixException the matrix exception
   * @return a expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
    public Expansion expandTable(Context context, String relationshipPattern, short recurseToInfinity, boolean isAll, Visuals activeVisuals)throws MatrixException { 
    	KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
    	return expandTable(context, relationshipPattern, (short)0, "", "", recurseToInfinity, isAll, activeVisuals);
  }
  
  /**
   * gets a list of expansion across the given relationship
   *
   * @param context Context object which for this transaction
   * @param relationshipType  the relationship names for the expansion pattern
   * @param level the number of levels to expansion
   * @param objectSelect filter for objects to return
   * @param relationshipSelect filter for the relationships to return
   * @throws MatrixException the matrix exception
   * @return a expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
  @Deprecated
  public Expansion expandTable(Context context, String relationshipType, short level,
                               String objectSelect, String relationshipSelect)
                        throws MatrixException { 
	  KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
	  return expandTable(context, relationshipType, level, objectSelect, relationshipSelect, (short)0, true, null);
  }

	/**
   * gets a list of expansion across the given relationship
   *
   * @param context Context object which for this transaction
   * @param relationshipType  the relationship names for the expansion pattern
   * @param level the number of levels to expansion
   * @param objectSelect filter for objects to return
   * @param relationshipSelect filter for the relationships to return
   * @param recurseToInfinity the expansion limit level
   * @param isAll the all flag
   * @throws MatrixException the matrix exception
   * @return a expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
    public Expansion expandTable(Context context, String relationshipType, short level, String objectSelect,
			String relationshipSelect, short recurseToInfinity, boolean isAll) throws MatrixException { 
    	KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
    	return expandTable(context, relationshipType, level, objectSelect, relationshipSelect, recurseToInfinity, isAll, null);
  }

	/**
   * gets a list of expansion across the given relationship
   *
   * @param context Context object which for this transaction
   * @param relationshipType  the relationship names for the expansion pattern
   * @param level the number of levels to expansion
   * @param objectSelect filter for objects to return
   * @param relationshipSelect filter for the relationships to return
   * @param activeVisuals the activevisuals for relationships
   * @throws MatrixException the matrix exception
   * @return a expansion object
   * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
   */
    @Deprecated
    public Expansion expandTable(Context context, String relationshipType, short level, String objectSelect,
			String relationshipSelect, Visuals activeVisuals) throws MatrixException { 
    	KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
    	return expandTable(context, relationshipType, level, objectSelect, relationshipSelect, (short)0, true, activeVisuals);
  }
    /**
     * gets a list of expansion across the given relationship
     *
     * @param context Context object which for this transaction
     * @param relationshipType  the relationship names for the expansion pattern
     * @param level the number of levels to expansion
     * @param objectSelect filter for objects to return
     * @param relationshipSelect filter for the relationships to return
     * @param recurseToInfinity the expansion limit level
     * @param finiteLimitToInfinity the all flag
     * @param activeVisuals the activevisuals for relationships
     * @throws MatrixException the matrix exception
     * @deprecated use {@link #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short) }
     */
	@Deprecated
	public Expansion expandTable(Context context, String relationshipType, short level, String objectSelect,
			String relationshipSelect, short recurseToInfinity, boolean finiteLimitToInfinity, Visuals activeVisuals)
			throws MatrixException {
		KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
  	try {
        bosActiveVisualsSt bosVisuals;
        if (null == activeVisuals) {
          bosVisuals = Visuals.getEmptyVisuals();
        } else {
          bosVisuals = activeVisuals.getActiveVisuals();
        }
  		bosExpansionSt expansionArray = getBusinessObject(context).expandTable(context.getSession(),
  																getObjectId(context), level, objectSelect, relationshipSelect,
  																relationshipType, context.getUser(), recurseToInfinity, 
																  finiteLimitToInfinity, bosVisuals);
    ClientTaskList taskList = new ClientTaskList(expansionArray.tasks);
    context.addClientTasks(taskList); 
  			
  		return new Expansion(expansionArray);
  	}
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * selects the given selectables on this object
   *
   * @param context Context object which for this transaction
   * @param selects the selectables
   * @return the selected data
   * @throws MatrixException the matrix exception
   */
  public BusinessObjectWithSelect select(Context context, StringList selects) throws MatrixException {
    return select(context, selects, true);
  }

  /**
   * selects the given selectables on this object
   *
   * @param context Context object which for this transaction
   * @param selects the selectables
   * @param flag passed to the server select
   * @return the selected data
   * @throws MatrixException the matrix exception
   */
  public BusinessObjectWithSelect select(Context context, StringList selects, boolean flag) throws MatrixException {
    try {
      bosSelectObjectsSt selectData = getBusinessObject(context)
          .select(context.getSession(), getObjectId(context), selects.toStringArray(), flag);
      return new BusinessObjectWithSelect(selectData.strings, selectData.list[0]);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

/**
 * expands this object and selects data on the expanded objects and relationships
 *
 * @param relPattern is the relationship pattern to expand along
 * @param typePattern the types to return
 * @param objectSelects the object selectables
 * @param relationshipSelects the relationship selectables
 * @param getTo get the to side
 * @param getFrom get the from side
 * @param level expand to this number of levels
 * @return ExpansionWithSelect
 * @throws MatrixException the matrix exception
 */
@Deprecated
public ExpansionWithSelect expandSelect(Context context, String relPattern, String typePattern,
                                              StringList objectSelects, StringList relationshipSelects,
                                              boolean getTo, boolean getFrom, short level) 
                                                             throws MatrixException {
    return expandSelect(context, relPattern, typePattern, objectSelects, 
                                              relationshipSelects, getTo, getFrom, level, "", "", (short)0, true, false);
}

  /**
   * selects a single selectable on this object
   *
   * @param context Context object which for this transaction
   * @param select the selectable
   * @return the selected value
   * @throws MatrixException the matrix exception
   */
  public String select(Context context, String select) throws MatrixException {
    return select(context, select, true);
  }

  /**
   * selects a single selectable on this object
   *
   * @param context Context object which for this transaction
   * @param select the selectable
   * @param flag passed to the server select
   * @return the selected value
   * @throws MatrixException the matrix exception
   */
  public String select(Context context, String select, boolean flag) throws MatrixException {
    // Single selectable convenience; the value is looked up by the same expression used to select.
    return select(context, StringList.create(select), flag).getSelectData(select);
  }

  /**
   * selects the given selectables on this object
   *
   * @param context Context object which for this transaction
   * @param selects the selectables
   * @return the selected values
   * @throws MatrixException the matrix exception
   */
  public StringList select(Context context, String... selects) throws MatrixException {
    return select(context, true, selects);
  }

  /**
   * selects the given selectables on this object
   *
   * @param context Context object which for this transaction
   * @param flag passed to the server select
   * @param selects the selectables
   * @return the selected values
   * @throws MatrixException the matrix exception
   */
  public StringList select(Context context, boolean flag, String... selects) throws MatrixException {
    return select(context, StringList.create(selects), flag).getSelectData().values().stream()
        .collect(Collectors.toCollection(StringList::new));
  }

/**
 * expands this object and selects data on the expanded objects and relationships
 *
 * @param relPattern is the relationship pattern to expand along
 * @param typePattern the types to return
 * @param objectSelects the object selectables
 * @param relationshipSelects the relationship selectables
 * @param getTo get the to side
 * @param getFrom get the from side
 * @param level expand to this number of levels
 * @param subLevels the limit
 * @param checkHidde the check hidden flag
 * @return ExpansionWithSelect
 * @throws MatrixException the matrix exception
 */
@Deprecated
public ExpansionWithSelect expandSelect(Context context, String relPattern, String typePattern,
                                              StringList objectSelects, StringList relationshipSelects,
                                              boolean getTo, boolean getFrom, short level,
                                              short subLevels, boolean checkHidde) 
                                                             throws MatrixException {
  return expandSelect(context, relPattern, typePattern, objectSelects, relationshipSelects, getTo, getFrom, level,
      "", "", subLevels, checkHidde, true);
}

/**
 * expands this object and selects data on the expanded objects and relationships
 *
 * @param relPattern is the relationship pattern to expand along
 * @param typePattern the types to return
 * @param objectSelects the object selectables
 * @param relationshipSelects the relationship selectables
 * @param getTo get the to side
 * @param getFrom get the from side
 * @param level expand to this number of levels
 * @param objectWhere selects objects with this where expression
 * @param relWhere selects relationships on this expression
 * @return ExpansionWithSelect
 * @throws MatrixException the matrix exception
 */
@Deprecated
public ExpansionWithSelect expandSelect(Context context, String relPattern, String typePattern,
                                              StringList objectSelects, StringList relationshipSelects,
                                              boolean getTo, boolean getFrom, short level, String objectWhere, 
                                              String relWhere) 
                                                             throws MatrixException {
  return expandSelect(context, relPattern, typePattern, objectSelects, relationshipSelects, getTo, getFrom, level,
      objectWhere, relWhere, (short)0, true, false);
}

/**
 * expands this object and selects data on the expanded objects and relationships
 *
 * @param relPattern is the relationship pattern to expand along
 * @param typePattern the types to return
 * @param objectSelects the object selectables
 * @param relationshipSelects the relationship selectables
 * @param getTo get the to side
 * @param getFrom get the from side
 * @param level expand to this number of levels
 * @param objectWhere selects objects with this where expression
 * @param relWhere selects relationships on this expression
 * @param subLevels the limit
 * @param checkHidde the check hidden flag
 * @return ExpansionWithSelect
 * @throws MatrixException the matrix exception
 */
@Deprecated
public ExpansionWithSelect expandSelect(Context context, String relPattern, String typePattern,
                                              StringList objectSelects, StringList relationshipSelects,
                                              boolean getTo, boolean getFrom, short level, String objectWhere, 
                                              String relWhere, short subLevels, boolean checkHidde) 
                                                             throws MatrixException {
  return expandSelect(context, relPattern, typePattern, objectSelects, relationshipSelects, getTo, getFrom, level,
      objectWhere, relWhere, subLevels, checkHidde, true);
}

/**
 * expands this object and selects data on the expanded objects and relationships
 *
 * @param relPattern is the relationship pattern to expand along
 * @param typePattern the types to return
 * @param objectSelects the object selectables
 * @param relationshipSelects the relationship selectables
 * @param getTo get the to side
 * @param getFrom get the from side
 * @param level expand to this number of levels
 * @param objectWhere selects objects with this where expression
 * @param relWhere selects relationships on this expression
 * @param resultOption passed to the ExpansionWithSelect
 * @return ExpansionWithSelect
 * @throws MatrixException the matrix exception
 */
@Deprecated
public ExpansionWithSelect expandSelect(Context context, String relPattern, String typePattern,
                                              StringList objectSelects, StringList relationshipSelects,
                                              boolean getTo, boolean getFrom, short level, String objectWhere, 
                                              String relWhere, boolean resultOption) 
                                                             throws MatrixException {
  return expandSelect(context, relPattern, typePattern, objectSelects, relationshipSelects, getTo, getFrom, level,
      objectWhere, relWhere, (short)0, true, resultOption);
}

/**
 * expands this object and selects data on the expanded objects and relationships
 *
 * @param relPattern is the relationship pattern to expand along
 * @param typePattern the types to return
 * @param objectSelects the object selectables
 * @param relationshipSelects the relationship selectables
 * @param getTo get the to side
 * @param getFrom get the from side
 * @param level expand to this number of levels
 * @param objectWhere selects objects with this where expression
 * @param relWhere selects relationships on this expression
 * @param subLevels the limit
 * @param checkHidde the check hidden flag
 * @param resultOption passed to the ExpansionWithSelect
 * @return ExpansionWithSelect
 * @throws MatrixException the matrix exception
 */
@Deprecated
public ExpansionWithSelect expandSelect(Context context, String relPattern, String typePattern,
                                              StringList objectSelects, StringList relationshipSelects,
                                              boolean getTo, boolean getFrom, short level, String objectWhere,
                                              String relWhere, short subLevels, boolean checkHidde,
                                              boolean resultOption) 
                                                             throws MatrixException {
  try {
    bosSelectExpandSt expansionArray = getBusinessObject(context)
        .expandSelect(context.getSession(), getObjectId(context), relPattern, typePattern, objectSelects.toArray(new String[0]), relationshipSelects
            .toArray(new String[0]), getTo, getFrom, level, objectWhere, relWhere, subLevels, checkHidde);
    
    ClientTaskList taskList = new ClientTaskList(expansionArray.tasks);
    context.addClientTasks(taskList); 
    return new ExpansionWithSelect(expansionArray, resultOption);
  }
  catch (Exception e) 
  {
    throw new MatrixException(e);
  }
}

  /**
   * gets an expansion iterator
   *
   * @param context Context object which for this transaction
   * @param relationshipPattern the relationship pattern
   * @param typePattern the type pattern
   * @param objectSelects the object selectables
   * @param relationshipSelects the relationship selectables
   * @param getTo get the to side
   * @param getFrom get the from side
   * @param recurse the recursion level
   * @param objectWhere the object where expression
   * @param relationshipWhere the relationship where expression
   * @param limit the limit
   * @param checkHidden the check hidden flag
   * @param preventDuplicates the prevent duplicates flag
   * @param pageSize the page size
   * @throws MatrixException the matrix exception
   * @return a expansion iterator object
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize) throws MatrixException
  {
    return getExpansionIterator(context, relationshipPattern, typePattern, objectSelects, relationshipSelects, getTo,
        getFrom, recurse, objectWhere, relationshipWhere, limit, checkHidden, preventDuplicates, pageSize, true);
  }

  /**
   * gets an expansion iterator
   *
   * @param isList the list flag
   * @see #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short)
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize, boolean isList) throws MatrixException
  {
    return getExpansionIterator(context, relationshipPattern, typePattern, objectSelects, relationshipSelects, getTo,
        getFrom, recurse, objectWhere, relationshipWhere, limit, checkHidden, preventDuplicates, pageSize, isList,
        null);
  }

  /**
   * gets an expansion iterator
   *
   * @param fixedPoints the list of fixed expansion points
   * @see #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short)
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize, boolean isList, StringList fixedPoints) throws MatrixException
  {
    return getExpansionIterator(context, relationshipPattern, typePattern, objectSelects, relationshipSelects, getTo,
        getFrom, recurse, objectWhere, relationshipWhere, limit, checkHidden, preventDuplicates, pageSize, isList,
        fixedPoints, true);
  }

  /**
   * gets an expansion iterator
   *
   * @param substituteIndxName the substitute index name flag
   * @see #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short)
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize, boolean isList, StringList fixedPoints, boolean substituteIndxName) throws MatrixException
  {
    return getExpansionIterator(context, relationshipPattern, typePattern, objectSelects, relationshipSelects, getTo,
        getFrom, recurse, objectWhere, relationshipWhere, limit, checkHidden, preventDuplicates, pageSize, isList,
        fixedPoints, substituteIndxName, "");
  }

  /**
   * gets an expansion iterator
   *
   * @param endObjectWhere the end object where expression
   * @see #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short)
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize, boolean isList, StringList fixedPoints, boolean substituteIndxName, String endObjectWhere)
      throws MatrixException
  {
    return getExpansionIterator(context, relationshipPattern, typePattern, objectSelects, relationshipSelects, getTo,
        getFrom, recurse, objectWhere, relationshipWhere, limit, checkHidden, preventDuplicates, pageSize, isList,
        fixedPoints, substituteIndxName, endObjectWhere, true);
  }

  /**
   * gets an expansion iterator
   *
   * @param derivedTypes if true derived types of the input type pattern will be included
   * @see #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short)
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize, boolean isList, StringList fixedPoints, boolean substituteIndxName, String endObjectWhere,
      boolean derivedTypes) throws MatrixException
  {
    return getExpansionIterator(context, relationshipPattern, typePattern, objectSelects, relationshipSelects, getTo,
        getFrom, recurse, objectWhere, relationshipWhere, limit, checkHidden, preventDuplicates, pageSize, isList,
        fixedPoints, substituteIndxName, endObjectWhere, derivedTypes, null);
  }

  /**
   * gets an expansion iterator
   *
   * @param filters the filters
   * @see #getExpansionIterator(Context, String, String, StringList, StringList, boolean, boolean, short, String, String, short, boolean, boolean, short)
   */
  @Deprecated
  public ExpansionIterator getExpansionIterator(Context context, String relationshipPattern, String typePattern,
      StringList objectSelects, StringList relationshipSelects, boolean getTo, boolean getFrom, short recurse,
      String objectWhere, String relationshipWhere, short limit, boolean checkHidden, boolean preventDuplicates,
      short pageSize, boolean isList, StringList fixedPoints, boolean substituteIndxName, String endObjectWhere,
      boolean derivedTypes, StringList filters) throws MatrixException
  {
    ExpandParams params = ExpandParams.getParams();
    params.setId(getObjectId(context));
    params.setRelPattern(relationshipPattern);
    params.setTypePattern(typePattern);
    params.setGetTo(getTo);
    params.setGetFrom(getFrom);
    params.setRecurse(recurse);
    params.setObjWhere(objectWhere);
    params.setRelWhere(relationshipWhere);
    params.setEndObjWhere(endObjectWhere);
    params.setLimit(limit);
    params.setCheckHidden(checkHidden);
    params.setPreventDuplicates(preventDuplicates);
    params.setSubstituteIndxName(substituteIndxName);
    params.setDerivedTypes(derivedTypes);
    params.setBusSelects(objectSelects);
    params.setRelSelects(relationshipSelects);
    params.setPageSize(pageSize);
    params.setFixedPoints(fixedPoints);
    params.setIsList(isList);
    params.setFilters(filters);
    return getExpansionIterator(context, params);
  }

  /**
   * gets an expansion iterator for this object using the given parameters
   *
   * @param context Context object which for this transaction
   * @param params the expand parameters
   * @return a expansion iterator object
   * @throws MatrixException the matrix exception
   */
  public ExpansionIterator getExpansionIterator(Context context, ExpandParams params) throws MatrixException {
    // The id is set from this object, overriding any id already in the parameters.
    return params.setId(getObjectId(context)).exec(context);
  }

  /**
   * checks the given access on this object
   *
   * @param context Context object which for this transaction
   * @param access the access to check
   * @return true if the access is granted
   * @throws MatrixException the matrix exception
   */
  public boolean checkAccess(Context context, short access) throws MatrixException {
    try {
      return getBusinessObject(context).checkAccess(context.getSession(), getObjectId(context), access);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * gets the access mask of the context user on this object
   *
   * @param context Context object which for this transaction
   * @param key the key passed to the server
   * @return the Access
   * @throws MatrixException the matrix exception
   */
  public Access getAccessMask(Context context, String key) throws MatrixException {
    try {
      return new Access(getBusinessObject(context)
          .getAccessMask(context.getSession(), getObjectId(context), context.getUser(), key), context.getUser());
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * gets the access mask of the context user on this object
   *
   * @param context Context object which for this transaction
   * @return the Access
   * @throws MatrixException the matrix exception
   */
  public Access getAccessMask(Context context) throws MatrixException {
    return getAccessMask(context, "");
  }

  @Deprecated
  public Expansion expandIntoStructuredSet(Context context, String setName, short level, String relationshipPattern,
      String typePattern, Visuals activeVisuals) throws MatrixException {
    try {
      bosExpansionSt expansionArray = getBusinessObject(context)
          .expandIntoStructuredSet(context.getSession(), getObjectId(context), setName, level, relationshipPattern,
          typePattern, activeVisuals.getActiveVisuals());
      ClientTaskList taskList = new ClientTaskList(expansionArray.tasks);
      context.addClientTasks(taskList);
      return new Expansion(expansionArray);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  @Deprecated
  public Expansion expandIntoStructuredSetSort(Context context, String setName, String relationshipPattern,
      String typePattern, short level, short sortLevel, short sortOrder, String sortKey, Visuals activeVisuals)
      throws MatrixException {
    try {
      bosExpansionSt expansionArray = getBusinessObject(context)
          .expandIntoStructuredSetOneLevelSort(context.getSession(), getObjectId(context), setName,
          relationshipPattern, typePattern, level, sortLevel, sortOrder, sortKey, activeVisuals.getActiveVisuals());
      ClientTaskList taskList = new ClientTaskList(expansionArray.tasks);
      context.addClientTasks(taskList);
      return new Expansion(expansionArray);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw new MatrixException(e);
    }
  }

  /**
   * gets the values of the given attributes
   *
   * @param context Context object which for this transaction
   * @param attributes the attribute names
   * @return the attributes
   * @throws MatrixException the matrix exception
   */
  public AttributeList getAttributeValues(Context context, StringList attributes) throws MatrixException {
    try {
      return new AttributeList(getBusinessObject(context)
          .getAttributeValues(context.getSession(), getObjectId(context), attributes.toArray(new String[0]),
          KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  @Deprecated(since = "24x-FD01", forRemoval = true)
  public AttributeList getAttributeValues(Context context, StringList attributes, boolean hidden) throws MatrixException {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      return new AttributeList(getBusinessObject(context)
          .getAttributeValues(context.getSession(), getObjectId(context), attributes.toArray(new String[0]),
          hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * gets the value of the given attribute
   *
   * @param context Context object which for this transaction
   * @param attributeName the attribute name
   * @return the attribute
   * @throws MatrixException if the attribute is hidden or does not exist
   */
  public Attribute getAttributeValues(Context context, String attributeName) throws MatrixException {
    try {
      StringList attributes = new StringList();
      attributes.add(attributeName);
      AttributeList attributeValues = getAttributeValues(context, attributes);
      // An empty result means the attribute is hidden or unknown, reported as an error rather than
      // null.
      if (attributeValues.size() <= 0) {
        throw new MatrixException(StringResource.format("Attribute is hidden or does not exist: <attributename>",
            "attributename", attributeName));
      }
      return attributeValues.get(0);
    }
    catch (Exception e) {
      throw MatrixException.wrapIfNeeded(e);
    }
  }

  @Deprecated(since = "24x-FD01", forRemoval = true)
  public Attribute getAttributeValues(Context context, String attributeName, boolean hidden) throws MatrixException {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      StringList attributes = new StringList();
      attributes.add(attributeName);
      AttributeList attributeValues = getAttributeValues(context, attributes, hidden);
      if (attributeValues.size() <= 0) {
        throw new MatrixException(StringResource.format("Attribute is hidden or does not exist: <attributename>",
            "attributename", attributeName));
      }
      return attributeValues.get(0);
    }
    catch (Exception e) {
      throw MatrixException.wrapIfNeeded(e);
    }
  }

  /**
   * gets the values of all attributes
   *
   * @param context Context object which for this transaction
   * @return the attributes
   * @throws MatrixException the matrix exception
   */
  public AttributeList getAttributeValues(Context context) throws MatrixException {
    StringList attributes = new StringList();
    try {
      return new AttributeList(getBusinessObject(context)
          .getAttributeValues(context.getSession(), getObjectId(context), attributes.toArray(new String[0]),
          KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  @Deprecated(since = "24x-FD01", forRemoval = true)
  public AttributeList getAttributeValues(Context context, boolean hidden) throws MatrixException {
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      return getAttributeValues(context, new StringList(), hidden);
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * sets the values of the given attributes
   *
   * @param context Context object which for this transaction
   * @param attributes the attributes to be set
   * @throws MatrixException the matrix exception
   */
  public void setAttributeValues(Context context, AttributeList attributes) throws MatrixException {
    try {
      int idx = 0;
      bosAttrLiteSt[] atrArray = new bosAttrLiteSt[attributes.size()];
      for (Attribute currentBosAttribute : attributes) {
        String[] values = currentBosAttribute.getValueList().toArray(new String[0]);
        atrArray[idx++] = new bosAttrLiteSt(currentBosAttribute.getName(), currentBosAttribute.isMultiLine(),
            currentBosAttribute.hasResetOnClone(), currentBosAttribute.hasResetOnRevision(),
            currentBosAttribute.getMaxLength(), currentBosAttribute.getValue(), values,
            currentBosAttribute.isHidden(), 0, currentBosAttribute.getMinKind(), currentBosAttribute.getMaxKind(), 0,
            currentBosAttribute.isSingleVal(), currentBosAttribute.isMultiVal(), currentBosAttribute.isRangeVal());
      }
      bosClientTaskSt[] returnArray = getBusinessObject(context)
          .setAttributeValues(context.getSession(), getObjectId(context), atrArray);
      ClientTaskList taskList = new ClientTaskList(returnArray);
      context.addClientTasks(taskList);
    }
    catch (Exception e) {
      context.postClientTasksUpdate();
      throw MatrixException.wrapIfNeeded(e);
    }
  }

  /**
   * gets the owner of this object
   *
   * @param context Context object which for this transaction
   * @return a Person, Group or Role, or null for other owner types
   * @throws MatrixException the matrix exception
   */
  public User getOwner(Context context) throws MatrixException {
    try {
      bosBusObjOwnerSt ownerInfo = getBusinessObject(context).getOwner(context.getSession(), getObjectId(context));
      short ownerType = ownerInfo.ownerType;
      String owner = ownerInfo.owner;
      User user;
      // Owner type codes map as 0 to Person, 2 to Group, and 1, 4, 5 or 6 to Role; any other code
      // yields null, so callers must handle a null owner.
      if (ownerType == 0) {
        user = new Person(owner);
      } else if (ownerType == 2) {
        user = new Group(owner);
      } else if (ownerType != 1 && ownerType != 4 && ownerType != 5 && ownerType != 6) {
        user = null;
      } else {
        user = new Role(owner);
      }
      return user;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * @deprecated please, use getOrganizationOwner()
   */
  @Deprecated
  public User getAltOwner1(Context context) throws MatrixException {
    return getOrganizationOwner(context);
  }

  /**
   * gets the organization owner of this object
   *
   * @param context Context object which for this transaction
   * @return a Person, Group or Role, or null for other owner types
   * @throws MatrixException the matrix exception
   */
  public User getOrganizationOwner(Context context) throws MatrixException {
    try {
      bosBusObjOwnerSt organization = getBusinessObject(context)
          .getOrganization(context.getSession(), getObjectId(context));
      short ownerType = organization.ownerType;
      String owner = organization.owner;
      User user;
      if (ownerType == 0) {
        user = new Person(owner);
      } else if (ownerType == 2) {
        user = new Group(owner);
      } else if (ownerType != 1 && ownerType != 4 && ownerType != 5 && ownerType != 6) {
        user = null;
      } else {
        user = new Role(owner);
      }
      return user;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * @deprecated please, use getProjectOwner()
   */
  @Deprecated
  public User getAltOwner2(Context context) throws MatrixException {
    return getProjectOwner(context);
  }

  /**
   * gets the project owner of this object
   *
   * @param context Context object which for this transaction
   * @return a Person, Group or Role, or null for other owner types
   * @throws MatrixException the matrix exception
   */
  public User getProjectOwner(Context context) throws MatrixException {
    try {
      bosBusObjOwnerSt project = getBusinessObject(context).getProject(context.getSession(), getObjectId(context));
      short ownerType = project.ownerType;
      String owner = project.owner;
      User user;
      if (ownerType == 0) {
        user = new Person(owner);
      } else if (ownerType == 2) {
        user = new Group(owner);
      } else if (ownerType != 1 && ownerType != 4 && ownerType != 5 && ownerType != 6) {
        user = null;
      } else {
        user = new Role(owner);
      }
      return user;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * @deprecated this will work only if the object has been used with a Context before, see getIcon(Context)
   */
  @Override
  @Deprecated
  public byte[] getIcon() throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "getIcon", "method", "getIcon"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    return _basics.icon;
  }

  public byte[] getIcon(Context context) throws MatrixException {
    try {
      return getBusinessObject(context).getIcon(context.getSession(), getObjectId(context)).icon;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  public byte[] getImage(Context context) throws MatrixException {
    try {
      return getBusinessObject(context).getImage(context.getSession(), getObjectId(context)).icon;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  public String getObjectId() {
    return _objectId;
  }

  /**
   * gets the object id, looking it up from type, name, revision and vault if not yet known
   */
  @Override
  public String getObjectId(Context context) throws MatrixException {
    try {
      // The id is looked up from type, name, revision and vault once and then cached; later
      // changes to those fields do not refresh it.
      if (_objectId == null) {
        _objectId = getBusinessObject(context)
            .getObjectId(context.getSession(), getTypeName(), getName(), getRevision(), getVault());
      }
      return _objectId;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  protected void setObjectId(String objectId) {
    _objectId = objectId;
  }

  /**
   * @deprecated this will work only if the object has been used with a Context before, see getOwner(Context)
   */
  @Deprecated
  public User getOwner() throws MatrixException {
    if (_context == null) {
      throw new MatrixException(StringResource.format(
        "BusinessObject method: <method> was called with null Context object.\nUse "
      + "alternate method Businessobject.<method>(Context...)", "method",
      "getOwner", "method", "getOwner"));
    }

    if (_basics == null) {
      getBasics(_context);
    }

    // Same owner type mapping as getOwner(Context), but read from the cached basics instead of a
    // server call.
    short ownerType = _basics.ownerType;
    String owner = _basics.owner;
    User user;
    if (ownerType == 0) {
      user = new Person(owner);
    } else if (ownerType == 2) {
      user = new Group(owner);
    } else if (ownerType != 1 && ownerType != 4 && ownerType != 5 && ownerType != 6) {
      user = null;
    } else {
      user = new Role(owner);
    }
    return user;
  }

  @Override
  public boolean equals(Object o) {
    try {
      // Any non-BusinessObject, including null under the cast, is reported unequal through the
      // ClassCastException path only for other types; a null argument reaches the typed equals.
      return equals((BusinessObject) o);
    }
    catch (ClassCastException e) {
      return false;
    }
  }

  /**
   * two objects are equal unless a field known on both sides differs
   */
  public boolean equals(BusinessObject object) {
    // Fields that are null on either side are not compared, so an object known only by id equals
    // one known only by type, name and revision.
    if (getObjectId() != null && object.getObjectId() != null && !getObjectId().equals(object.getObjectId())) {
      return false;
    }
    if (getTypeName() != null && object.getTypeName() != null && !getTypeName().equals(object.getTypeName())) {
      return false;
    }
    if (getName() != null && object.getName() != null && !getName().equals(object.getName())) {
      return false;
    }
    if (getRevision() != null && object.getRevision() != null && !getRevision().equals(object.getRevision())) {
      return false;
    }
    if (getVault() != null && object.getVault() != null && !getVault().equals(object.getVault())) {
      return false;
    }
    return true;
  }

  @Deprecated
  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, StringList objectIds,
      StringList selects) throws MatrixException {
    return getSelectBusinessObjectData(context, objectIds.toStringArray(), selects);
  }

  @Deprecated
  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, String[] objectIds,
      StringList selects) throws MatrixException {
    return getSelectBusinessObjectData(context, objectIds, selects, DateFormatUtil.NO_DATE_FORMAT, true);
  }

  @Deprecated
  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, String[] objectIds,
      StringList selects, boolean option) throws MatrixException {
    return getSelectBusinessObjectData(context, objectIds, selects, DateFormatUtil.NO_DATE_FORMAT, option);
  }

  @Deprecated
  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, String[] objectIds,
      StringList selects, DateFormat format) throws MatrixException {
    return getSelectBusinessObjectData(context, objectIds, selects, format, true);
  }

  @Deprecated
  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, String[] objectIds,
      StringList selects, DateFormat format, boolean option) throws MatrixException {
    return getSelectBusinessObjectData(context, StringList.create(objectIds), selects, format, option);
  }

  @Deprecated
  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, StringList objectIds,
      StringList selects, DateFormat format, boolean option) throws MatrixException {
    KNLDeprecated.check(KNLDeprecated.Category.MX_OBSOLETE_METHOD);
    try {
      int start = 0;
      int chunkSize = 1000;
      int size = objectIds.size();
      // With fewer than 1000 ids the single chunk is the whole list; with zero ids the loop body
      // never runs and an empty result is returned.
      if (size < chunkSize) {
        chunkSize = objectIds.size();
      }
      BusinessObjectWithSelectList result = new BusinessObjectWithSelectList();
      // query the server in batches of at most 1000 ids
      while (start < size) {
        String[] ids = new String[chunkSize];
        for (int j = 0; j < chunkSize; j++) {
          ids[j] = objectIds.get(start + j);
        }
        result.addAll(context.getInterface()
            .getSelectBusinessObjectData(context.getSession(), ids, selects.toArray(new String[0]), option).objects);
        start += chunkSize;
        if (size - start < chunkSize) {
          chunkSize = size - start;
        }
      }
      return result;
    }
    catch (Exception e) {
      throw MatrixException.wrapIfNeeded(e);
    }
  }

  public ProgramList getMethods(Context context, boolean flag) throws MatrixException {
    try {
      bosProgramSt[] methods = getBusinessObject(context)
          .getMethods(context.getSession(), getObjectId(context), flag);
      ProgramList programs = new ProgramList(methods.length);
      for (int i = 0; i < methods.length; i++) {
        programs.add(new Program(methods[i]));
      }
      return programs;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  public FormList getForms(Context context, boolean flag1, boolean flag2, boolean flag3) throws MatrixException {
    try {
      bosFormSt[] forms = getBusinessObject(context)
          .getForms(context.getSession(), getObjectId(context), flag1, flag2, flag3);
      FormList formList = new FormList(forms.length);
      for (int i = 0; i < forms.length; i++) {
        formList.add(new Form(forms[i]));
      }
      return formList;
    }
    catch (Exception e) {
      throw new MatrixException(e);
    }
  }

  /**
   * @return always true
   */
  @Deprecated
  public static boolean isFcsEnabled(Context context) {
    return true;
  }

// *************************** MInt Support ****************************

  /**
   * Gets the interfaces of this object.
   *
   * @param context Context object which for this transaction
   * @throws MatrixException 
   * @return a list of interfaces to this object
   */      
  public BusinessInterfaceList getBusinessInterfaces(Context context)
                                      throws MatrixException {
    try {
      bosBusinessTypeSt[] atrArray = getBusinessObject(context).getBusinessInterfaces(context.getSession(), getObjectId(context), KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
      BusinessInterfaceList returnVec = new BusinessInterfaceList(atrArray.length);
      for (int i=0; i < atrArray.length; i++) { 
        // Every interface is tagged with this object's cached vault, which may be null if the
        // object was never opened.
        BusinessInterface busIF = new BusinessInterface(atrArray[i].name, new Vault(getVault()));
        returnVec.add(busIF);
      }
      return returnVec;
  }
  catch (Exception e) {
    throw new MatrixException(e);
  }
  }
  
	@Deprecated(since = "24x-FD01", forRemoval = true)
  public BusinessInterfaceList getBusinessInterfaces(Context context, boolean hidden)
                                      throws MatrixException {
	  KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      bosBusinessTypeSt[] atrArray = getBusinessObject(context).getBusinessInterfaces(context.getSession(), getObjectId(context), hidden);
      BusinessInterfaceList returnVec = new BusinessInterfaceList(atrArray.length);
      for (int i=0; i < atrArray.length; i++) { 
        BusinessInterface busIF = new BusinessInterface(atrArray[i].name, new Vault(getVault()));
        returnVec.add(busIF);
      }
      return returnVec;
  }
  catch (Exception e) {
    throw new MatrixException(e);
  }
  }
  
  /**
	 * Returns a list of all Version Control File Branch Version Infomation data
	 * sets.
	 * 
	 * @param context	    Context object which for this transaction
	 * @return a VcFileBranchVersionInfoList
	 */
        public VcFileBranchVersionInfoList 
	getAllVcfileBranchVersionInfo(Context context)
	    throws MatrixException
	{
	bosVcFileBranchVersionInfoSt[] bosVFBVI;
	try {
	    bosVFBVI = 	
		getBusinessObject(context).getAllVcFileBranchVersionInfo(context.getSession(), 
									getObjectId(context),
									(short) 1);
	    return new VcFileBranchVersionInfoList(bosVFBVI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	  
	  
	  
	  
	/**
	 * Returns a list of all Version Control File Information data sets.
	 *
	 * @param context	    Context object which for this transaction
	 * @return a VcFileInfoList
	 */
        public VcFileInfoList 
	getAllVcfileVersionInfo(Context context) throws MatrixException
	{
	bosVcFileVersionInfoSt[] bosVFVI;
	try {
	    bosVFVI = 	
		getBusinessObject(context).getAllVcFileVersionInfo(context.getSession(),
								   getObjectId(context),
								   (short) 1);
	    return new VcFileInfoList(bosVFVI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	
	
	/**
	 * Returns a list of Version Control File Information data sets of a folder.
	 *
	 * @param context	    Context object which for this transaction
	 * @param fileType      type of vc file
	 * @param fileName      name of the file
	 * @param workAreaPath 	path of the file
	 * @return a VcFileInfoList
	 */
        public VcFileInfoList 
	getVcFolderFileInfo(Context context, int fileType, String fileName, String workAreaPath)
	    throws MatrixException
	{
	bosVcFileVersionInfoSt[] bosVFVI;
	try {
	    bosVFVI =
		getBusinessObject(context).getVcFolderFileInfo(context.getSession(), 
							       getObjectId(context),
							       (short) 1,
							       fileType, fileName, workAreaPath
			);
	    return new VcFileInfoList(bosVFVI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	  
	  
	  /**
	 * Returns Version Control File Branch Version Information data set.
	 *
	 * @param context	    Context object which for this transaction
	 * @param fileType      type of vc file
	 * @param fileName      name of the file
	 * @return a VcFileBranchVersionInfo
	 */
        public VcFileBranchVersionInfo 
	getVcfileBranchVersionInfo(Context context, int fileType, String fileName)
	    throws MatrixException
	{
	bosVcFileBranchVersionInfoSt bosVFBVI;
	try {
	    bosVFBVI = 	getBusinessObject(context).getVcFileBranchVersionInfo(context.getSession(), 
									      getObjectId(context),
									      (short) 1,
									      fileType, fileName);
	    return new VcFileBranchVersionInfo(bosVFBVI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	  
	  /**
	 * Returns Version Control Folder Branch Version Information data set.
	 *
	 * @param context	    Context object which for this transaction
	 * @param fileType      type of vc file
	 * @param fileName      name of the file
	 * @param filePath 	path of the file
	 * @param itemStore the store
	 * @return a VcFileBranchVersionInfo
	 */
        public VcFileBranchVersionInfo 
	getVcfileBranchVersionInfo(Context context, int fileType, String fileName, String filePath, String itemStore)
	    throws MatrixException
	{
	bosVcFileBranchVersionInfoSt bosVFBVI;
	try {
	    bosVFBVI = 	getBusinessObject(context).getVcFolderBranchVersionInfo(context.getSession(), 
									       getObjectId(context),
									       (short) 1,
									       fileType, 	fileName, filePath, itemStore);
	    return new VcFileBranchVersionInfo(bosVFBVI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	  
	   
	  
	/**
	 * Returns a list of Version Control sub-branches of the given file.
	 *
	 * @param context	    Context object which for this transaction
	 * @param fileType      type of vc file
	 * @param fileName      name of the file
	 * @return a VcFileSubBranchInfoList
	 */
        public VcFileSubBranchInfoList 
	getVcfileSubBranchInfo(Context context, int fileType, String fileName)
	    throws MatrixException
	{
	bosVcFileSubBranchInfoSt[] bosVFSBI;
	try {
	    bosVFSBI = 	getBusinessObject(context).getVcFileSubBranchInfo(context.getSession(), 
									  getObjectId(context),
									  (short) 1,
									  fileType, fileName);
	    return new VcFileSubBranchInfoList(bosVFSBI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	
	
	
	/**
	 * Returns a list of Version Control sub-branches of the given folder.
	 *
	 * @param context	    Context object which for this transaction
	 * @param fileType      type of vc file
	 * @param fileName      name of the file
	 * @param filePath 	path of the file
	 * @param itemStore the store
	 * @return a VcFileSubBranchInfoList
	 */
        public VcFileSubBranchInfoList 
	getVcfileSubBranchInfo(Context context, int fileType, String fileName, String filePath, String itemStore)
	    throws MatrixException
	{
	bosVcFileSubBranchInfoSt[] bosVFSBI;
	try {
	    bosVFSBI = 	getBusinessObject(context).getVcFolderSubBranchInfo(context.getSession(), 
									    getObjectId(context),
									    (short) 1,
									    fileType, fileName, filePath, itemStore);
	    return new VcFileSubBranchInfoList(bosVFSBI);
	}   
	catch (Exception e) {
	    throw new MatrixException(e);
	}
	}
	  
	  
    
    /**
     * Get a list of business objects that have been deleted over a specified period.
     * @param context
     * @param afterDate the date
     * @param orUser the user
     * @return String[] includes the IDs of objects which were deleted
     * @throws MatrixException
     * @deprecated there is no alternative functionality provided
     */
    @Deprecated(forRemoval = true, since = "R427")
	public static String[] getDeletedBusinessObjects(Context context, String afterDate, String orUser) throws MatrixException {
	 	try {
		   	bosLatticeObjectsSt lObjects = null;
		    lObjects = context.getInterface().getDeletedBusinessObjects(context.getSession(), afterDate, orUser);
		    ClientTaskList taskList = new ClientTaskList(lObjects.tasks);
		    context.addClientTasks(taskList);
		    return lObjects.objects;
	 	} catch (Exception e) {
	      context.postClientTasksUpdate();
	      throw new MatrixException(e);
	    }
	}
    


// *************************** Modular Program Support ****************************


    /**
     * Get a list of versioning module information.
     * @param context
     * @param fileType the file type
     * @param cFCModuleHrefId the module href id
	 * @param inBOMOnly return objects that are only in the BOM view
     * @param clientFullURL the client URL
     * @return a VcModuleInfoList containing the module information
     * @throws MatrixException if anything goes wrong
     */
    public VcModuleInfoList getVcModuleInfo(Context context, int fileType, String cFCModuleHrefId, boolean inBOMOnly, String clientFullURL) throws MatrixException {
        try {
        	bosVcModuleInfoSt[] myINfoArray = getBusinessObject(context)
				.getModuleInfo(context.getSession(), fileType, getObjectId(context), cFCModuleHrefId,
						       inBOMOnly, clientFullURL);
        VcModuleInfoList info = new VcModuleInfoList(myINfoArray);
        return info;
        }
        catch (Exception e) {
            throw new MatrixException(e);
        }    
    }
    
    /**
     * Get a list of versioning module branch information.
     * @param context
     * @param fileType the file type
     * @param objectId the module ID being considered
     * @param inBOMOnly return objects that are shown in the BOM view
     * @param clientFullURL the client URL
     * @return a VcModuleBranchInfoList containing the module information
     * @throws MatrixException if anything goes wrong
     */
    public VcModuleBranchInfoList getVcModuleBranchInfo(Context context, int fileType, String objectId, boolean inBOMOnly, String clientFullURL) throws MatrixException {
        try {
            bosVcModuleBranchInfoSt[] branchArray = getBusinessObject(context)
				.getModuleBranchInfo(context.getSession(), fileType, getObjectId(context), objectId, 
									 inBOMOnly, clientFullURL);
        VcModuleBranchInfoList info = new VcModuleBranchInfoList(branchArray);
        return info;
        }
        catch (Exception e) {
            throw new MatrixException(e);
        }    
    }
    
    /**
     * Get a list of versioning module version information.
     * @param context
     * @param fileType the file type
     * @param cFCModuleHrefId the module ID being considered
	 * @param showBranches the branches flag
     * @param clientFullURL the client URL
     * @return a VcModuleVersionInfoList containing the module information
     * @throws MatrixException if anything goes wrong
     */
    public VcModuleVersionInfoList getVcModuleVersionInfo(Context context, int fileType, String cFCModuleHrefId, boolean showBranches, String clientFullURL) throws MatrixException {
        try {
            bosVcModuleVersionInfoSt[] progArray = getBusinessObject(context)
				.getModuleVersionInfo(context.getSession(), fileType, getObjectId(context),
									  cFCModuleHrefId, showBranches, clientFullURL);
        VcModuleVersionInfoList info = new VcModuleVersionInfoList(progArray);
        return info;
        }
        catch (Exception e) {
            throw new MatrixException(e);
        }    
    }
    
    /**
     * Get a list of module href information.
     * @param context
     * @param fileType the file type
     * @param clientFullURL the client URL
     * @param moduleId is the module ID of the file
     * @param inBOMOnly return objects that are shown in the BOM view
     * @return a VcModuleHrefInfoList containing the information
     * @throws MatrixException if anything goes wrong
     */
    public VcModuleHrefInfoList getVcModuleHrefInfo(Context context, int fileType, String clientFullURL, String moduleId, boolean inBOMOnly) throws MatrixException {
        try {
             bosVcModuleHrefInfoSt[] progArray = getBusinessObject(context)
			 	.getModuleHrefInfo(context.getSession(), fileType, getObjectId(context), clientFullURL,
									moduleId, inBOMOnly);
        VcModuleHrefInfoList info = new VcModuleHrefInfoList(progArray);
        return info;
        }
        catch (Exception e) {
            throw new MatrixException(e);
        }    
    }



// *************************** Flag Icon Support ****************************
    
    /**
     * set the update stamp on this object
     * 
     * @param context
     * @param signatureFlag the stamp value
     * @throws MatrixException
     */
    public void setUpdateStamp(Context context, String signatureFlag) throws MatrixException {
        try {
            context.getInterface().setUpdateStampOnLatticeObject(context.getSession(), getObjectId(context), signatureFlag, true);
        }
        catch (Exception e) {
            throw new MatrixException(e);
        }
    }
    
    
    /**
     * checks the CE stamp on the objectID against the given flag
     * @param context
     * @param objectId to be checked
     * @param aefFlag it needs to match
     * @return the result of the operation
     * @throws MatrixException
     */
    public static boolean checkCEStamp(Context context, String objectId, String aefFlag) throws MatrixException {
        try {
          return context.getInterface().checkCEStampOnLatticeObject(context.getSession(), objectId, aefFlag, true);
        }
        catch (Exception e) {
          throw new MatrixException(e);
        }
    }

    /**
     * checks the CE stamps on the objectIDs against the given flags
     * @param context
     * @param objectIds to be checked
     * @param aefFlags it needs to match for each of the objectIDs respectively.
     * @return an array of object ids returned by the server
     * @throws MatrixException
     */
    public static String[] checkCEStamp(Context context, String[] objectIds, String[] aefFlags) throws MatrixException {
        try {
            bosLatticeObjectsSt returnObjectArray = context.getInterface().checkCEStampOnLatticeObjects(context.getSession(), objectIds, aefFlags, true);
            ClientTaskList tasks = new ClientTaskList(returnObjectArray.tasks);
            context.addClientTasks(tasks);
            return returnObjectArray.objects;
        }
        catch (Exception e) {
          context.postClientTasksUpdate();
          throw new MatrixException(e);
        }
    }

    /**
     * updates the CE stamp on the objectID
     * @param context
     * @param objectId to be updated
     * @throws MatrixException
     */
    public static void updateCEStamp(Context context, String objectId) throws MatrixException {
        try {
          context.getInterface().updateCEStampOnLatticeObject(context.getSession(), objectId, true);
        }
        catch (Exception e) {
          throw new MatrixException(e);
        }
    }
    
// *************************** Remove optimization ****************************
    /**
     * remove a set of objects using one transaction.
     * @param context Context object which for this transaction
     * @param objIds the array of Object Ids
     * @return An array of object Ids effected by the operation.
     * @throws MatrixException the matrix exception
     */
    public static String[] remove(Context context,String[] objIds) throws MatrixException {
        return remove(context, objIds, false);
    }
    /**
     * remove a set of objects using one transaction.
     * @param context Context object which for this transaction
     * @param objIds the array of Object Ids
     * @param disconnect the disconnect flag
     * @return An array of object Ids effected by the operation.
     * @throws MatrixException the matrix exception
     */
     public static String[] remove(Context context,String[] objIds,boolean disconnect) throws MatrixException {
    	 return remove(context, objIds, disconnect, false);
     }
     
  /**
   * remove a set of objects using one transaction.
   * @param context Context object which for this transaction
   * @param objIds the array of Object Ids
   * @param disconnect the disconnect flag
   * @param historyOnly the history only flag
   * @return An array of object Ids effected by the operation.
   * @throws MatrixException the matrix exception
   */
    public static String[] remove(Context context,String[] objIds,boolean disconnect, boolean historyOnly) throws MatrixException {
      try {
      	bosLatticeObjectsSt objects = context.getInterface()
				.removeLatticeObjects(context.getSession(), objIds, disconnect, historyOnly);
          ClientTaskList taskList = new ClientTaskList(objects.tasks);
          context.addClientTasks(taskList);
          return (objects.objects);
      }
      catch (Exception e) {
        context.postClientTasksUpdate();
        throw new MatrixException(e);
      }
    }

// *************************** Major/Minor API ****************************
   
  /**
   * adds this object as a new major revision, without major order
   *
   * @param context Context object which for this transaction
   * @param vDomain is the versioning domain in which to add
   * @throws final MatrixException the matrix exception
   */
  public void addAsMajorRevision(final Context context, final String vDomain) throws MatrixException
  {
      // Minus one means the new major revision is not ordered.
      addAsMajorRevision(context, vDomain, -1);
  }
    
  /**
   * adds this object as a new major revision
   *
   * @param context Context object which for this transaction
   * @param vDomain is the versioning domain in which to add
   * @param majorOrder is the major order to use.  -1 means not ordered.
   * @throws final MatrixException the matrix exception
   */
  public void addAsMajorRevision(final Context context, final String vDomain, final int majorOrder) throws MatrixException
  {
      try {
		bosBusinessObjectReturnSt rObj = getBusinessObject(context)
				.addAsMajorRevision(context.getSession(), getObjectId(context), vDomain, majorOrder);
    	                    final ClientTaskList taskList = new ClientTaskList(rObj.tasks);
	                        context.addClientTasks(taskList);
      } catch (final Exception ex) {
        context.postClientTasksUpdate();
        throw new MatrixException(ex);
      }
  }

  /**
   * adds this object as a new minor revision
   *
   * @param context Context object which for this transaction
   * @param vDomain is the versioning domain in which to add
   * @param minor is the minor identifier to use.
   * @throws final MatrixException the matrix exception
   */
  public void addAsMinorRevision(final Context context, final String vDomain, final int minor) throws MatrixException
  {
      try {
          bosBusinessObjectReturnSt rObj = getBusinessObject(context)
					.addAsMinorRevision(context.getSession(), getObjectId(context), vDomain, minor);
          ClientTaskList taskList = new ClientTaskList(rObj.tasks);
          context.addClientTasks(taskList);
      }
      catch (Exception e) {
        context.postClientTasksUpdate();
        throw new MatrixException(e);
      }
  }


  /**
   * inserts this object as a revision before the given object.
   *
   * @param context Context object which for this transaction
   * @param objToPutBefore the object to insert before
   * @param renumberRevisions whether to renumber the revisions
   * @throws final MatrixException the matrix exception
   */
  public BusinessObject insertRevisionBefore(final Context context, final BusinessObject objToPutBefore, final boolean renumberRevisions) throws MatrixException
  {
      try {
          bosBusinessObjectReturnSt rObj = getBusinessObject(context)
					.insertRevisionBeforeObject(context.getSession(), getObjectId(context),
										   objToPutBefore.getObjectId(context),
											renumberRevisions);
          ClientTaskList taskList = new ClientTaskList(rObj.tasks);
          context.addClientTasks(taskList);
          return new BusinessObject(rObj.objects[0]);
      }
      catch (Exception e) {
        context.postClientTasksUpdate();
        throw new MatrixException(e);
      }
  }


/**
 * Adds a path owned by this business object.
 * @param context
 * @param pathtypeName the path type
 * @param pathElements the path elements
 * @param vec the attributes to set on the path
 * @return
 * @throws MatrixException
 */
public final String addPath(final Context context, final String pathtypeName, final Path.Element[] pathElements, final AttributeList vec) throws MatrixException {
	return addPath(context, AddPathParams.getParams().setOwningObjectId(getObjectId(context)).setPathType(pathtypeName)
												.setPathElements(pathElements).setAttributeList(vec));
}

public final String addPath(final Context context, final String pathtypeName, final Path.Element[] pathElements, final AttributeList vec, final BusinessInterfaceList eciVec) throws MatrixException {
	return addPath(context, AddPathParams.getParams().setOwningObjectId(getObjectId(context)).setPathType(pathtypeName)
												.setPathElements(pathElements).setAttributeList(vec).setInterfaceList(eciVec));
}

public final String addPath(final Context context, final AddPathParams params) throws MatrixException {
	return Path.addPath(context, params.setIsBus(true));
}


	/**
	 * Deletes all paths of the given type for this businessobject
	 * 
	 * @param context
	 * @throws MatrixException
	 */
public final void deleteAllPaths(final Context context, final String pathType) throws MatrixException 
{
	Path.deleteAllPaths(true, context, getObjectId(context), pathType);
}

/**
	 * use this to delete all the paths on this object for all path types.
	 * @param context
	 * @throws MatrixException
	 */
public final void deleteAllPaths(final Context context) throws MatrixException 
{
	Path.deleteAllPaths(true, context, getObjectId(context), "*");
}

  /**
   * Remove this object from a revision chain.
   *
   * @param context Context object which for this transaction
   * @throws final MatrixException the matrix exception
   */
  public BusinessObject removeRevisionFromChain(final Context context) throws MatrixException
  {
      try {
          final bosBusinessObjectReturnSt rObj = getBusinessObject(context)
					.removeRevisionFromChain(context.getSession(), getObjectId(context));
          final ClientTaskList taskList = new ClientTaskList(rObj.tasks);
          context.addClientTasks(taskList);
          return new BusinessObject(rObj.objects[0]);
      }
      catch (Exception e) {
        context.postClientTasksUpdate();
        throw new MatrixException(e);
      }
  }
  
  public static final class CloneReviseInput {
    private final String _sourceId;
    private String _compositionalRelType;
    private final CloneParameters _cloneParameters;
    private final ReviseParameters _reviseParameters;
    private final ComposeeProperty _composeeProperty;
    private final boolean _isCloneInput;

    /**
     * Constructs input for clone API.
     * @param sourceId source businessObject object Id from which object needs to be cloned
     * @param params parameters to hold input needed for clone operation
     */
    public CloneReviseInput(final String sourceId, final CloneParameters params) {
      _compositionalRelType = "";
      _sourceId = sourceId;
      _cloneParameters = params;
      _reviseParameters = null;
      _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      _isCloneInput = true;
    }

    /**
     * Constructs input for clone API.
     * @param sourceId source businessObject object Id from which object needs to be cloned
     * @param params parameters to hold input needed for clone operation
     * @param composeeProperty composee property; null means none
     */
    public CloneReviseInput(final String sourceId, final CloneParameters params, final ComposeeProperty composeeProperty) {
      _compositionalRelType = "";
      _sourceId = sourceId;
      _cloneParameters = params;
      _reviseParameters = null;
      // A null property is replaced by the shared empty property so conversion never dereferences
      // null.
      if (null == composeeProperty) {
        _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      } else {
        _composeeProperty = composeeProperty;
      }
      _isCloneInput = true;
    }

    /**
     * Constructs input for revise API.
     * @param sourceId source businessObject object Id from which object needs to be revised
     * @param params parameters to hold input needed for revise operation
     */
    public CloneReviseInput(final String sourceId, final ReviseParameters params) {
      _compositionalRelType = "";
      _sourceId = sourceId;
      _cloneParameters = null;
      _reviseParameters = params;
      _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      _isCloneInput = false;
    }

    /**
     * Constructs input for revise API.
     * @param sourceId source businessObject object Id from which object needs to be revised
     * @param params parameters to hold input needed for revise operation
     * @param composeeProperty composee property; null means none
     */
    public CloneReviseInput(final String sourceId, final ReviseParameters params, final ComposeeProperty composeeProperty) {
      _compositionalRelType = "";
      _sourceId = sourceId;
      _cloneParameters = null;
      _reviseParameters = params;
      if (null == composeeProperty) {
        _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      } else {
        _composeeProperty = composeeProperty;
      }
      _isCloneInput = false;
    }

    /**
     * Constructs input for clone API.
     * @param sourceId source businessObject object Id from which object needs to be cloned
     * @param params parameters to hold input needed for clone operation
     * @param composeeProperty composee property; null means none
     * @param compositionalRelType the name of the compositional relationship type
     */
    public CloneReviseInput(final String sourceId, final CloneParameters params, final ComposeeProperty composeeProperty, final String compositionalRelType) {
      // This first assignment is overwritten below by the given relationship type, which may be
      // null.
      _compositionalRelType = "";
      _sourceId = sourceId;
      _cloneParameters = params;
      _reviseParameters = null;
      if (null == composeeProperty) {
        _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      } else {
        _composeeProperty = composeeProperty;
      }
      _compositionalRelType = compositionalRelType;
      _isCloneInput = true;
    }

    private AttributeList getAttributeList() {
      if (_isCloneInput) {
        if (null == _cloneParameters) {
          return null;
        }
        return _cloneParameters.getAttributeList();
      }

      if (null == _reviseParameters) {
        return null;
      }
      return _reviseParameters.getAttributeList();
    }

    private int getAttributeListSize() {
      if (null == getAttributeList()) {
        return 0;
      }
      return getAttributeList().size();
    }

    private bosComposeePropertySt getBosComposeePropertySt() {
      return _composeeProperty.getbosComposeePropertySt();
    }

    private bosObjectCloneInfoSt getBosObjectCloneInfoSt() {
      if (null != _cloneParameters) {
        return _cloneParameters.getBosObjectCloneInfoSt();
      }
      return null;
    }

    private bosObjectReviseInfoSt getBosObjectReviseInfoSt() {
      if (null != _reviseParameters) {
        return _reviseParameters.getBosObjectReviseInfoSt();
      }
      return null;
    }
  }

  private static final class CloneReviseInputBOS {
    private String[] idValues;
    private String[] relValues;
    private bosObjectCloneInfoSt[] cloneValues;
    private bosObjectReviseInfoSt[] reviseValues;
    private bosComposeePropertySt[] propValues;
    private bosIntegerSt[] attIndex;
    private bosAttrLiteSt[] attValues;

    private static CloneReviseInputBOS convert(final CloneReviseInput []inputs, final boolean cloneFlag) {
      final CloneReviseInputBOS bosValues = new CloneReviseInputBOS();
      final int size = inputs.length;

      bosValues.idValues = new String[size];
      bosValues.relValues = new String[size];
      if (cloneFlag) {
        bosValues.cloneValues = new bosObjectCloneInfoSt[size];
      } else {
        bosValues.reviseValues = new bosObjectReviseInfoSt[size];
      }
      bosValues.propValues = new bosComposeePropertySt[size];
      bosValues.attIndex = new bosIntegerSt[size];
      // Attributes of all inputs are flattened into one array; attIndex holds each input's count
      // so the server can split it back, e.g. counts 2, 0, 3 give five entries where the first two
      // belong to input 0 and the last three to input 2.
      int attSize = 0;
      for (int i=0; i<size; i++) {
        if (null == inputs[i]) {
          throw new IllegalArgumentException("CloneReviseInput cannot be null");
        }
        bosValues.idValues[i] = inputs[i]._sourceId;
        bosValues.relValues[i] = inputs[i]._compositionalRelType;
        if (cloneFlag) {
          if (null == inputs[i].getBosObjectCloneInfoSt()) {
            throw new IllegalArgumentException("CloneParameters cannot be null");
          }
          bosValues.cloneValues[i] = inputs[i].getBosObjectCloneInfoSt();
        } else {
          if (null == inputs[i].getBosObjectReviseInfoSt()) {
            throw new IllegalArgumentException("ReviseParameters cannot be null");
          }
          bosValues.reviseValues[i] = inputs[i].getBosObjectReviseInfoSt();
        }
        bosValues.propValues[i] = inputs[i].getBosComposeePropertySt();
        bosValues.attIndex[i] = new bosIntegerSt(inputs[i].getAttributeListSize());
        attSize += inputs[i].getAttributeListSize();
      }
      // This array must be sized before filling, which is why the counts are summed in the first
      // pass and the values copied in a second pass in the same input order.
      bosValues.attValues = new bosAttrLiteSt[attSize];
      int start = 0;
      for (int i=0; i<size; i++) {
        if (null != inputs[i].getAttributeList()) {
			Iterator<Attribute> iter = inputs[i].getAttributeList().iterator();
          while (iter.hasNext()) {
			  Attribute currentBosAttribute = iter.next();
            bosValues.attValues[start++] = new bosAttrLiteSt(
                currentBosAttribute.getName(), currentBosAttribute.isMultiLine(),
                currentBosAttribute.hasResetOnClone(), currentBosAttribute.hasResetOnRevision(), currentBosAttribute.getMaxLength(),
                currentBosAttribute.getValue(), currentBosAttribute.getValueList().toArray(new String[0]), currentBosAttribute.isHidden(),
                0, currentBosAttribute.getMinKind(), currentBosAttribute.getMaxKind(),
                0, currentBosAttribute.isSingleVal(), currentBosAttribute.isMultiVal(),
                currentBosAttribute.isRangeVal());
          }
        }
      }
      return bosValues;
    }
  }

  public static final class CloneReviseRelInput {
    private final String _sourceId;
    private final CloneRelParameters _cloneRelParameters;
    private final ReviseRelParameters _reviseRelParameters;
    private final ComposeeProperty _composeeProperty;
    private final boolean _isCloneInput;

    /**
     * Constructor for Clone
     * @param sourceId
     * @param cloneRelParams
     */
    public CloneReviseRelInput(final String sourceId, final CloneRelParameters cloneRelParams) {
      _sourceId = sourceId;
      _cloneRelParameters = cloneRelParams;
      _reviseRelParameters = null;
      _isCloneInput = true;
      _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
    }

    /**
     * Constructor for Revise
     * @param sourceId
     * @param reviseRelParams
     */
    public CloneReviseRelInput(final String sourceId, final ReviseRelParameters reviseRelParams) {
      _sourceId = sourceId;
      _cloneRelParameters = null;
      _reviseRelParameters = reviseRelParams;
      _isCloneInput = false;
      _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
    }

    /**
     * Constructor for Clone with Composee Property
     * @param sourceId
     * @param cloneRelParams
     * @param composeeProperty
     */
    public CloneReviseRelInput(final String sourceId, final CloneRelParameters cloneRelParams, final ComposeeProperty composeeProperty) {
      _sourceId = sourceId;
      _cloneRelParameters = cloneRelParams;
      _reviseRelParameters = null;
      _isCloneInput = true;
      if (null == composeeProperty) {
        _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      } else {
        _composeeProperty = composeeProperty;
      }
    }

    /**
     * Constructor for Revise with Composee Property
     * @param sourceId
     * @param reviseRelParams
     * @param composeeProperty
     */
    public CloneReviseRelInput(final String sourceId, final ReviseRelParameters reviseRelParams, final ComposeeProperty composeeProperty) {
      _sourceId = sourceId;
      _cloneRelParameters = null;
      _reviseRelParameters = reviseRelParams;
      _isCloneInput = false;
      if (null == composeeProperty) {
        _composeeProperty = ComposeeProperty.NULL_COMPOSEE_PROPERTY;
      } else {
        _composeeProperty = composeeProperty;
      }
    }

    private bosComposeePropertySt getBosComposeePropertySt() {
      return _composeeProperty.getbosComposeePropertySt();
    }

    private AttributeList getAttributeList() {
      if (_isCloneInput) {
        if (null == _cloneRelParameters) {
          return null;
        }
        return _cloneRelParameters.getAttributeList();
      }

      if (null == _reviseRelParameters) {
        return null;
      }
      return _reviseRelParameters.getAttributeList();
    }

    private int getAttributeListSize() {
      if (null == getAttributeList()) {
        return 0;
      }
      return getAttributeList().size();
    }

    /**
     * Internal method.
     * @return
     */
    private bosCloneRelInfoSt getBosCloneRelInfoSt() {
      if (null != _cloneRelParameters) {
        return _cloneRelParameters.getBosCloneRelInfoSt();
      }
      return null;
    }

    /**
     * Internal method.
     * @return
     */
    private bosReviseRelInfoSt getBosReviseRelInfoSt() {
      if (null != _reviseRelParameters) {
        return _reviseRelParameters.getBosReviseRelInfoSt();
      }
      return null;
    }
  }

  private static final class CloneReviseRelInputBOS {
    private String[] idValues;
    private bosCloneRelInfoSt[] cloneRelValues;
    private bosReviseRelInfoSt[] reviseRelValues;
    private bosComposeePropertySt[] propValues;
    private bosIntegerSt[] attIndex;
    private bosAttrLiteSt[] attValues;

    private static CloneReviseRelInputBOS convert(final CloneReviseRelInput []inputs, final boolean cloneRelFlag) {
      final CloneReviseRelInputBOS bosValues = new CloneReviseRelInputBOS();
      final int size = inputs.length;

      bosValues.idValues = new String[size];
      if (cloneRelFlag) {
        bosValues.cloneRelValues = new bosCloneRelInfoSt[size];
      } else {
        bosValues.reviseRelValues = new bosReviseRelInfoSt[size];
      }
      bosValues.propValues = new bosComposeePropertySt[size];
      bosValues.attIndex = new bosIntegerSt[size];
      int attSize = 0;
      for (int i=0; i<size; i++) {
        if (null == inputs[i]) {
          throw new IllegalArgumentException("CloneReviseRelInput cannot be null");
        }
        bosValues.idValues[i] = inputs[i]._sourceId;
        if (cloneRelFlag) {
          if (null == inputs[i].getBosCloneRelInfoSt()) {
            throw new IllegalArgumentException("CloneRelParameters cannot be null");
          }
          bosValues.cloneRelValues[i] = inputs[i].getBosCloneRelInfoSt();
        } else {
          if (null == inputs[i].getBosReviseRelInfoSt()) {
            throw new IllegalArgumentException("ReviseRelParameters cannot be null");
          }
          bosValues.reviseRelValues[i] = inputs[i].getBosReviseRelInfoSt();
        }
        bosValues.attIndex[i] = new bosIntegerSt(inputs[i].getAttributeListSize());
        attSize += inputs[i].getAttributeListSize();
        bosValues.propValues[i] = inputs[i].getBosComposeePropertySt();
      }
      // Same two-pass layout as for object inputs: counts per input in attIndex, values flattened
      // in input order.
      bosValues.attValues = new bosAttrLiteSt[attSize];
      int start = 0;
      for (int i=0; i<size; i++) {
        if (null != inputs[i].getAttributeList()) {
			Iterator<Attribute> iter = inputs[i].getAttributeList().iterator();
          while (iter.hasNext()) {
			  Attribute currentBosAttribute = iter.next();
            String[] values = currentBosAttribute.getValueList().toArray(new String[0]);
            bosValues.attValues[start++] = new bosAttrLiteSt(
                currentBosAttribute.getName(), currentBosAttribute.isMultiLine(),
                currentBosAttribute.hasResetOnClone(), currentBosAttribute.hasResetOnRevision(), currentBosAttribute.getMaxLength(),
                currentBosAttribute.getValue(), values, currentBosAttribute.isHidden(), 0, 
                currentBosAttribute.getMinKind(), currentBosAttribute.getMaxKind(),
                0, currentBosAttribute.isSingleVal(), currentBosAttribute.isMultiVal(),
                currentBosAttribute.isRangeVal());
          }
        }
      }
      return bosValues;
    }
  }
  
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final GlobalCloneReviseParameters params) throws MatrixException {
		BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		batchInputs.setGlobalInfo(params);
		return clone(context, batchInputs);
	}
  
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs) throws MatrixException {
		final BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		return clone(context, batchInputs);
	}

    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final CloneReviseRelInput[] relInputs, final GlobalCloneReviseParameters params) throws MatrixException {
		return clone(context, new BatchCloneReviseInputs().setInputs(inputs).setRelInputs(relInputs)
				.setRelMode(CloneReviseRelMode.NONE).setGlobalInfo(params));
	}
	
  /**
   * @param context
   * @param inputs
   * @param relInputs
   * @return a map of old object IDs to new IDs.
   * @throws MatrixException
   */
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final CloneReviseRelInput[] relInputs) throws MatrixException {
		return clone(context,
				new BatchCloneReviseInputs().setInputs(inputs).setRelInputs(relInputs).setRelMode(CloneReviseRelMode.NONE));
	}
	
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final GlobalCloneReviseParameters params) throws MatrixException {
		final BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setIncludedIds(leafObjNameAndRev);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		batchInputs.setGlobalInfo(params);
		return clone(context, batchInputs);
	}
	
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev) throws MatrixException {
		final BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setIncludedIds(leafObjNameAndRev);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		return clone(context, batchInputs);
	}
	
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final CloneReviseRelInput[] relInputs) throws MatrixException {
		return clone(context,
				new BatchCloneReviseInputs().setInputs(inputs).setIncludedIds(leafObjNameAndRev)
						.setRelMode(CloneReviseRelMode.NONE).setRelInputs(relInputs));
	}
	
    @Deprecated
	public static final Map<String, String> clone(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final CloneReviseRelInput[] relInputs,
			final GlobalCloneReviseParameters params) throws MatrixException {
		return clone(context, new BatchCloneReviseInputs().setInputs(inputs).setIncludedIds(leafObjNameAndRev)
				.setRelMode(CloneReviseRelMode.NONE).setRelInputs(relInputs).setGlobalInfo(params));
	}

	public static final Map<String, String> clone(final Context context, final BatchCloneReviseInputs inputs)
			throws MatrixException {
		try {
			// Null entries in the input array, or inputs lacking clone parameters, raise
			// IllegalArgumentException, which is rethrown wrapped in a MatrixException.
			final CloneReviseInputBOS bosInputs = CloneReviseInputBOS.convert(inputs.getInputs(), true);
			CloneReviseRelInput[] relInputs = inputs.getRelInputs();
			if (null == relInputs) {
				relInputs = new CloneReviseRelInput[0];
			}
			String[] includedIds = inputs.getIncludedIds();
			if (null == includedIds) {
				includedIds = new String[0];
			}
			String[] partialRels = inputs.getPartialRels();
			if (null == partialRels) {
				partialRels = new String[0];
			}
			String[] partialCompRels = inputs.getPartialCompRels();
			if (null == partialCompRels) {
				partialCompRels = new String[0];
			}
			final CloneReviseRelInputBOS bosRelInputs = CloneReviseRelInputBOS.convert(relInputs, true);
			return new CloningTable(context.getInterface().batchClone(context.getSession(), bosInputs.idValues,
					bosInputs.cloneValues, bosInputs.propValues, bosInputs.attIndex, bosInputs.attValues, inputs
							.getRelMode().getValue(), bosRelInputs.idValues, bosRelInputs.cloneRelValues, partialRels,
					inputs.getCompTypeMode().getValue(), partialCompRels, includedIds, bosRelInputs.propValues,
					bosRelInputs.attIndex, bosRelInputs.attValues, inputs.getGlobalInfo().getBosGlobalCloneInfoSt()));
		} catch (final Exception e) {
			throw new MatrixException(e);
		}
	}

    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final GlobalCloneReviseParameters params) throws MatrixException {
		BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		batchInputs.setGlobalInfo(params);
		return revise(context, batchInputs);
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs)
			throws MatrixException {
		BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		return revise(context, batchInputs);
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final CloneReviseRelInput[] relInputs, final GlobalCloneReviseParameters params) throws MatrixException {
		return revise(context, new BatchCloneReviseInputs().setInputs(inputs).setRelInputs(relInputs)
				.setRelMode(CloneReviseRelMode.NONE).setGlobalInfo(params));
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final CloneReviseRelInput[] relInputs) throws MatrixException {
		return revise(context,
				new BatchCloneReviseInputs().setInputs(inputs).setRelInputs(relInputs).setRelMode(CloneReviseRelMode.NONE));
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final GlobalCloneReviseParameters params) throws MatrixException {
		final BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setIncludedIds(leafObjNameAndRev);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		batchInputs.setGlobalInfo(params);
		return revise(context, batchInputs);
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev) throws MatrixException {
		final BatchCloneReviseInputs batchInputs = new BatchCloneReviseInputs().setInputs(inputs);
		batchInputs.setIncludedIds(leafObjNameAndRev);
		batchInputs.setRelInputs(new CloneReviseRelInput[0]);
		return revise(context, batchInputs);
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final CloneReviseRelInput[] relInputs,
			final GlobalCloneReviseParameters params) throws MatrixException {
		return revise(context, new BatchCloneReviseInputs().setInputs(inputs).setIncludedIds(leafObjNameAndRev)
				.setRelMode(CloneReviseRelMode.NONE).setRelInputs(relInputs).setGlobalInfo(params));
	}

    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final CloneReviseRelInput[] relInputs) throws MatrixException {
		return revise(context, new BatchCloneReviseInputs().setInputs(inputs).setIncludedIds(leafObjNameAndRev)
				.setRelMode(CloneReviseRelMode.NONE).setRelInputs(relInputs));
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final CloneReviseRelMode relMode, final CloneReviseRelInput[] relInputs)
			throws MatrixException {
		return revise(context,
				new BatchCloneReviseInputs().setInputs(inputs).setIncludedIds(leafObjNameAndRev).setRelMode(relMode)
						.setRelInputs(relInputs));
	}
	
    @Deprecated
	public static final Map<String, String> revise(final Context context, final CloneReviseInput[] inputs,
			final String[] leafObjNameAndRev, final CloneReviseRelMode relMode, final CloneReviseRelInput[] relInputs,
			final GlobalCloneReviseParameters params) throws MatrixException {
		return revise(context, new BatchCloneReviseInputs().setInputs(inputs).setIncludedIds(leafObjNameAndRev)
				.setRelMode(relMode).setRelInputs(relInputs).setGlobalInfo(params));
	}

	public static final Map<String, String> revise(final Context context, final BatchCloneReviseInputs inputs)
			throws MatrixException {
		try {
			final CloneReviseInputBOS bosInputs = CloneReviseInputBOS.convert(inputs.getInputs(), false);
			CloneReviseRelInput[] relInputs = inputs.getRelInputs();
			if (null == relInputs) {
				relInputs = new CloneReviseRelInput[0];
			}
			String[] includedIds = inputs.getIncludedIds();
			if (null == includedIds) {
				includedIds = new String[0];
			}
			String[] partialRels = inputs.getPartialRels();
			if (null == partialRels) {
				partialRels = new String[0];
			}
			String[] partialCompRels = inputs.getPartialCompRels();
			if (null == partialCompRels) {
				partialCompRels = new String[0];
			}
			final CloneReviseRelInputBOS bosRelInputs = CloneReviseRelInputBOS.convert(relInputs, false);
			return new CloningTable(context.getInterface().batchRevise(context.getSession(), bosInputs.idValues,
					bosInputs.reviseValues, bosInputs.propValues, bosInputs.attIndex, bosInputs.attValues, inputs
							.getRelMode().getValue(), bosRelInputs.idValues, bosRelInputs.reviseRelValues,
					partialRels, inputs.getCompTypeMode().getValue(), partialCompRels, includedIds,
					bosRelInputs.propValues, bosRelInputs.attIndex, bosRelInputs.attValues, inputs.getGlobalInfo()
							.getBosGlobalCloneInfoSt()));
		} catch (final Exception e) {
			throw new MatrixException(e);
		}
	}
	
    @Deprecated
	public static final Map<String, String> cloneUnderComposer(final Context context, final CloneReviseInput[] inputs,
			final String composeeProp) throws MatrixException {
		return cloneUnderComposer(
				context,
				new BatchCloneReviseInputs().setInputs(inputs).setRelInputs(new CloneReviseRelInput[0])
						.setTargetComposer(composeeProp).setRelMode(CloneReviseRelMode.DEFAULT));
	}
	
    @Deprecated
	public static final Map<String, String> cloneUnderComposer(final Context context, final CloneReviseInput[] inputs,
			final String composeeProp, final CloneReviseRelInput[] relInputs) throws MatrixException {
		return cloneUnderComposer(context, new BatchCloneReviseInputs().setInputs(inputs)
				.setTargetComposer(composeeProp).setRelMode(CloneReviseRelMode.NONE).setRelInputs(relInputs));
	}

	public static final Map<String, String> cloneUnderComposer(final Context context, final BatchCloneReviseInputs inputs)
			throws MatrixException {
		try {
			final CloneReviseInputBOS bosInputs = CloneReviseInputBOS.convert(inputs.getInputs(), true);
			// Unlike clone and revise, null relationship inputs and partial relationship lists are
			// not replaced by empty arrays here, so callers must set them.
			final CloneReviseRelInputBOS bosRelInputs = CloneReviseRelInputBOS.convert(inputs.getRelInputs(), true);
			return new CloningTable(context.getInterface().batchCloneUnder(context.getSession(), bosInputs.idValues,
					bosInputs.relValues, bosInputs.cloneValues, bosInputs.propValues, bosInputs.attIndex,
					bosInputs.attValues, inputs.getTargetComposer(), inputs.getRelMode().getValue(),
					bosRelInputs.idValues, bosRelInputs.cloneRelValues, inputs.getPartialRels(),
					bosRelInputs.propValues, bosRelInputs.attIndex, bosRelInputs.attValues));
		} catch (final Exception e) {
			throw new MatrixException(e);
		}
	}

  /**
   * gets the physical id of this object, selecting it once and caching it
   */
  public String getPhysicalId(Context context) throws MatrixException {
    // Cached after the first select and not reset by close or open.
    if (_physicalId == null) {
      _physicalId = select(context, "physicalid");
    }
    return _physicalId;
  }

  public static BusinessObjectWithSelectList getSelectBusinessObjectData(Context context, StringList objectIds,
      StringList selects, boolean option) throws MatrixException {
    return getSelectBusinessObjectData(context, objectIds.toStringArray(), selects, option);
  }

  public String getName(Context context) throws MatrixException {
    return select(context, "name");
  }

  @Override
  protected String getClassName() {
    return "object";
  }
	
  public static final class ComposeeEntry {
      private final BusinessObject _srcComposee;
      private final BusinessObject _trgComposee;
      private final boolean _inheritFiles;

      /**
     * Constructs a source/target composee mapping.
     * @param composeeEntry the current composee
     * @param newComposer the target composee
     * @param inheritFiles whether files are inherited
     */
      public ComposeeEntry (final BusinessObject composeeEntry, final BusinessObject newComposer, final boolean inheritFiles){
	_srcComposee = composeeEntry;
	_trgComposee = newComposer;
	_inheritFiles = inheritFiles;
      }
  }
}
