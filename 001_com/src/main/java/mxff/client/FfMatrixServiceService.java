/*
 * Declares how a client obtains an FfMatrixService port, either at the configured address or at a
 * URL it supplies.
 */
package mxff.client;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface FfMatrixServiceService extends Service {
    public String getMxffFfMatrixServiceAddress();

    public FfMatrixService getMxffFfMatrixService() throws ServiceException;

    public FfMatrixService getMxffFfMatrixService(URL portAddress) throws ServiceException;
}
