/*
 * Service view that hands out the matrix service port, either at its configured address or at a
 * URL the caller gives.
 */
package mxff;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface FfMatrixServiceService extends Service {
    public String getMxffFfMatrixServiceAddress();

    public FfMatrixService getMxffFfMatrixService() throws ServiceException;

    public FfMatrixService getMxffFfMatrixService(URL portAddress) throws ServiceException;
}
