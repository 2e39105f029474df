package com.calnera.jdl;

/** The bosVersion interface is used to get version information. */
public interface bosVersion extends bosErrorObject
{
	/** Get the database version.
	 * @return the database version.
	 */
	public String getVersion(MatrixSession session) throws Exception;
	/** Get the database server name.
	 * @return the database server name.
	 */
	public String getServerName(MatrixSession session) throws Exception;
	/** Get the database server version.
	 * @return the database server version.
	 */
	public String getServerVersion(MatrixSession session) throws Exception;
	/** Get the driver name.
	 * @return the driver name.
	 */
	public String getDriverName(MatrixSession session) throws Exception;
	/** Get the driver flavor.
	 * @return the driver flavor.
	 */
	public String getDriverFlavor(MatrixSession session) throws Exception;
	/** Get the driver version.
	 * @return the driver version.
	 */
	public String getDriverVersion(MatrixSession session) throws Exception;
    /** Get the server host.
     * @return the server host.
     */
    public String getHost(MatrixSession session) throws Exception;
    /** Get the server user.
     * @return the server user.
     */
    public String getUser(MatrixSession session) throws Exception;
    /** Get the server type.
     * @return the server type.
     */
    public short getServerType(MatrixSession session) throws Exception;
    /** Get the server machine bit size.
     * @return the server machines size in bits.
     */
    public int getServerBits(MatrixSession session) throws Exception;
    /** Get the server license application string.
     * @return the server license application string.
     */
    public String getLicenseApplication(MatrixSession session) throws Exception;
}
