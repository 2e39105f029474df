package matrix.db;

import com.calnera.jdl.ServerType;
import com.calnera.jdl.bosVersion;

import matrix.util.MatrixException;

/**
 * This is the ServerVersion class.
 */

public final class ServerVersion
{
    /**
     * Private storage for informaton about the server.
     */
    private bosVersion _versionRef;

    /**
     * To prevent needless recallculation of the serverType from the kernel.
     */
    private short serverType = 0;

    /**
     * Returns the version string of the server.
     * 
     * @param context
     *            the context.
     * @return the version string
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getVersion(Context context) throws MatrixException
    {
        try
        {
            // Needs open to have been called first; otherwise the handle is null and the call
            // fails.
            return (getServerVersion().getVersion(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns the host of the server.
     * 
     * @param context
     *            the context.
     * @return the host.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getHost(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getHost(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns the secure user name of the server.
     * 
     * @param context
     *            the context.
     * @return the user name.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getUser(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getUser(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns the database server name.
     * 
     * @param context
     *            the context.
     * @return the database server name.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getDatabaseServerName(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getServerName(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns the database server version info.
     * 
     * @param context
     *            the context.
     * @return the database server version.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getDatabaseServerVersion(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getServerVersion(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * @param context
     *            The context.
     * @return the driver name.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getDatabaseDriverName(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getDriverName(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * @param context
     *            The context.
     * @return the driver flavor.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getDatabaseDriverFlavor(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getDriverFlavor(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * @param context
     *            The context.
     * @return the driver version.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getDatabaseDriverVersion(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getDriverVersion(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * <p>
     * Opens this ServerVersion for use. You should call this method before any
     * other methods are called.
     * </p>
     * 
     * @param context
     *            the context.
     * @throws MatrixException
     *             if the operation fails.
     */
    public void open(Context context) throws MatrixException
    {
        try
        {
            // Each open allocates a new handle and replaces any earlier one.
            setServerVersion(context.getInterface().allocVersion(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * <p>
     * Closes this ServerVersion. You should call this method after you have
     * completed your processing.
     * </p>
     * 
     * @param context
     *            the context.
     */
    public void close(Context context)
    {
        // After close, every server query fails until open is called again.
        setServerVersion(null);
    }

    /**
     * <p>
     * Returns the version object reference.
     * </p>
     * 
     * @return the version object reference.
     */
    private bosVersion getServerVersion()
    {
        return (_versionRef);
    }

    /**
     * <p>
     * Sets the version object reference.
     * </p>
     * 
     * @param versionObject
     *            the version object.
     */
    private void setServerVersion(bosVersion versionObject)
    {
        _versionRef = versionObject;
    }

    /**
     * @param context
     *            the context.
     * @return variable type the server type (application, kernel, client).
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getServerType(Context context) throws MatrixException
    {
        // The type code is used as an index into NAMES, so a code outside the array throws.
        return ServerType.NAMES[getServerTypeCode(context)];
    }

    /**
     * @param context
     *            the context.
     * @return variable type the server type code.
     * @throws MatrixException
     *             if the operation fails.
     */
    public int getServerTypeCode(Context context) throws MatrixException
    {
        try
        {
            // 0 means the server type has not been fetched yet
            if (serverType == 0)
            {

                // The value is cached after the first nonzero answer; a zero answer is fetched
                // again on the next call.
                serverType = (short) context.getServerType();
            }
        }
        catch (Exception exception)
        {
            // A MatrixException is rethrown as is instead of being wrapped twice.
            throw (exception instanceof MatrixException ? (MatrixException) exception : new MatrixException(exception));
        }
        return (int) serverType;
    }

    /**
     * @param context
     *            the context.
     * @return the server bits value.
     * @throws MatrixException
     *             if the operation fails.
     */
    public int getServerBits(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getServerBits(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }

    /**
     * Returns the application information about license. e.g., the enovia
     * application installed at this domain,etc.
     * 
     * @param context
     *            the context.
     * @return this domain licensed application.
     * @throws MatrixException
     *             if the operation fails.
     */
    public String getLicenseApplication(Context context) throws MatrixException
    {
        try
        {
            return (getServerVersion().getLicenseApplication(context.getSession()));
        }
        catch (Exception exception)
        {
            throw new MatrixException(exception);
        }
    }
}
