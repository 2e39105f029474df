package com.calnera.jdl;

/** The bosTransport interface is used for remote file data transport usage. */
public interface bosTransport extends bosErrorObject
{
    /**
     * Start an upload operation.
     * @param session the session.
     * @param name the name of the file to upload.
     * @param overwrite true if it is ok to overwite the file.
     * @return a transport info object.
     */
    public bosTransportInfoSt startUpload(MatrixSession session, 
        String name, boolean overwrite) throws Exception;

    /**
     * Put the next block of information up to the server.
     * @param session the session.
     * @param transport the transport info object from startUpload().
     * @param block the block to upload.
     */
    public void putNextBlock(MatrixSession session, 
        bosTransportInfoSt transport, bosFileTransportSt block) throws Exception;

    /**
     * Finish the upload operation.
     *
     * @param session the session.
     * @param transport the transport info object from startUpload().
     * @return the resulting client tasks.
     */
    public bosClientTaskSt[] endUpload(MatrixSession session, 
        bosTransportInfoSt transport) throws Exception;

    /**
     * Start a download operation.
     *
     * @param session the session.
     * @param name an input file name or wildcard name.
     * @return a transport info object.
     */
    public bosTransportInfoSt startDownload(MatrixSession session,
        String name) throws Exception;

    /**
     * Get the next block of information from the server.
     *
     * @param session the session.
     * @param transInfo the transport info object from startDownload().
     * @return a file block if there is data.
     */
    public bosFileTransportSt getNextBlock(MatrixSession session, 
        bosTransportInfoSt transInfo) throws Exception;

    /**
     * Finish the download operation.
     * @param session the session.
     * @param transInfo the transport info object from startDownload().
     * @param cleanup true if the file finish cleanup should occur.
     */
    public bosClientTaskSt[] endDownload(MatrixSession session, 
        bosTransportInfoSt transInfo, boolean cleanup) throws Exception;
}
