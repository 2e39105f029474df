/*
 * Builds Axis SOAP binding stubs that implement FfMatrixService, on top of the Axis client
 * Service. The endpoint address and the port name are mutable instance fields, and they are read
 * each time a stub is built. To affect a stub, setEndpointAddress or
 * setMxffFfMatrixServiceWSDDServiceName must be called before that stub is requested. A stub built
 * earlier received its own URL object, so later changes to the address string do not re-point it.
 * Only one port, with the local name MxffFfMatrixService, is known to this locator.
 */
package mxff.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

/**
 * Matrix Service locator
 */

public class FfMatrixServiceServiceLocator extends Service implements FfMatrixServiceService {

    public FfMatrixServiceServiceLocator() {
    }


    public FfMatrixServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public FfMatrixServiceServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for MxffFfMatrixService
    private String MxffFfMatrixService_address = "http://devhost.example:8082/ematrix/services/MxffFfMatrixService";

    public String getMxffFfMatrixServiceAddress() {
        return MxffFfMatrixService_address;
    }

    // The WSDD service name defaults to the port name.
    private String MxffFfMatrixServiceWSDDServiceName = "MxffFfMatrixService";

    public String getMxffFfMatrixServiceWSDDServiceName() {
        return MxffFfMatrixServiceWSDDServiceName;
    }

    public void setMxffFfMatrixServiceWSDDServiceName(String name) {
        MxffFfMatrixServiceWSDDServiceName = name;
    }

    public FfMatrixService getMxffFfMatrixService() throws ServiceException {
       URL endpoint;
        try {
            // A malformed address string is only detected here, when a stub is requested, and it
            // is rethrown wrapped in a ServiceException.
            endpoint = new URL(MxffFfMatrixService_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getMxffFfMatrixService(endpoint);
    }

    public FfMatrixService getMxffFfMatrixService(URL portAddress) throws ServiceException {
        try {
            MxffFfMatrixServiceSoapBindingStub _stub = new MxffFfMatrixServiceSoapBindingStub(portAddress, this);
            // The port name comes from the WSDD name field, which is MxffFfMatrixService unless it
            // was changed through the setter.
            _stub.setPortName(getMxffFfMatrixServiceWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // A failure to construct the stub is swallowed and yields null, so callers of this
            // overload and of the no-argument one must check the result for null.
            return null;
        }
    }

    public void setMxffFfMatrixServiceEndpointAddress(String address) {
        MxffFfMatrixService_address = address;
    }


    // Use to get a proxy class for MxffFfMatrixService
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Matches FfMatrixService itself or any interface that extends it; any other interface
            // skips the stub and reaches the final throw.
            if (FfMatrixService.class.isAssignableFrom(serviceEndpointInterface)) {
                MxffFfMatrixServiceSoapBindingStub _stub = new MxffFfMatrixServiceSoapBindingStub(new URL(MxffFfMatrixService_address), this);
                _stub.setPortName(getMxffFfMatrixServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure while building the stub, such as a malformed address, surfaces as a
            // ServiceException here, not as the null that getMxffFfMatrixService(URL) returns.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName with this local name in any namespace gets
        // the default stub, which carries the WSDD port name rather than the QName passed in.
        if ("MxffFfMatrixService".equals(inputPortName)) {
            return getMxffFfMatrixService();
        }
        else  {
            // Other port names still need an interface that FfMatrixService can be assigned to;
            // the stub built that way is then renamed to the full QName passed in.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://client.mxff", "ffMatrixServiceService");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // The set is built on the first call and reused afterwards, and it always holds exactly
        // one port QName.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://client.mxff", "MxffFfMatrixService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        // Only this one port name is accepted; any other name leaves the address unchanged and
        // throws.
        if ("MxffFfMatrixService".equals(portName)) {
            setMxffFfMatrixServiceEndpointAddress(address);
        }
        else
        { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // The namespace of the QName is ignored, so only its local part decides whether the
        // address is set.
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
