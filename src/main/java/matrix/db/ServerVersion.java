package matrix.db;

import com.calnera.jdl.bosVersion;

import matrix.util.MatrixException;

/**
 * Open must be called before any getter, because each one dereferences the handle set there, and
 * close clears it.
 */
public class ServerVersion {
 private bosVersion _versionRef;

/**
 * Gets the version information.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return version string
 */
public String getVersion(Context context)
 throws MatrixException {
 try {
  // Each query goes to the server through the handle. Any failure becomes a MatrixException with
  // the cause's toString text.
  return(getServerVersion().getVersion(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}

/**
 * Get the host name under which the server and map name were started.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return host name
 */
public String getHost(Context context)
 throws MatrixException {
 try {
  return(getServerVersion().getHost(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}

/**
 * Gets the information about which user is running the server
 * and was communicating with the remote server.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return user name
 */
public String getUser(Context context)
 throws MatrixException {
 try {
  return(getServerVersion().getUser(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}

/**
 * Gets information about database server name.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return database server name
 */
public String getDatabaseServerName(Context context)
 throws MatrixException {
 try {
  return(getServerVersion().getServerName(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}

/**
 * Gets information about database server version.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return database server version
 */
public String getDatabaseServerVersion(Context context)
 throws MatrixException {
 try {
  return(getServerVersion().getServerVersion(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}


/**
 * Gets information about database driver name.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return database driver name
 */
public String getDatabaseDriverName(Context context)
 throws MatrixException {
 try {
  return(getServerVersion().getDriverName(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}

/**
 * Gets information about database driver version.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return database driver version
 */
public String getDatabaseDriverVersion(Context context)
	throws MatrixException {
	try {
	return(getServerVersion().getDriverVersion(context.getSession()));
	}
	catch (Exception ex) {
	throw(new MatrixException(ex.toString()));
	}
}

/**
 * Gets the application the license of this domain is for.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return licensed application
 */
public String getLicenseApplication(Context context)
	throws MatrixException {
	try {
	return(getServerVersion().getLicenseApplication(context.getSession()));
	}
	catch (Exception ex) {
	throw(new MatrixException(ex.toString()));
	}
}

/**
* Open the version object.
*
* @param context the context used for the operation.
* @throws MatrixException if the operation fails
*/
public void open(Context context) 
		throws MatrixException {
 try {
  // Allocates a new handle on every call, replacing any earlier one.
  setServerVersion(context.getInterface().allocVersion(context.getSession()));
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}

/**
* Close the version object and free all used resources.
*
* @param context the context used for the operation.
* @throws MatrixException if the operation fails
*/
public void close(Context context)
		throws MatrixException {
// After this, every getter fails until open is called again.
setServerVersion(null);
}

private bosVersion getServerVersion() {
 return(_versionRef);
}

private void setServerVersion(bosVersion versionRef) {
 _versionRef = versionRef;
}

/**
 * Get the server type.
 *
 * @param context the context used for the operation.
 * @throws MatrixException if the operation fails
 * @return CORBA, XML, RMI, EJB or an empty string if unknown
 */
public String getServerType(Context context)
 throws MatrixException {
 try {
  short serverType = getServerVersion().getServerType(context.getSession());
  // Codes 1 to 4 map to CORBA, XML, RMI and EJB, and any other code leaves the empty string.
  // Example: 3 gives "RMI".
  String bosServerType = "";
  switch (serverType) {
   case 1:
    bosServerType = "CORBA";
    break;
   case 2:
    bosServerType = "XML";
    break;
   case 3:
    bosServerType = "RMI";
    break;
   case 4:
    bosServerType = "EJB";
    break;
  }
  return (bosServerType);
 }
 catch (Exception ex) {
  throw(new MatrixException(ex.toString()));
 }
}
}
