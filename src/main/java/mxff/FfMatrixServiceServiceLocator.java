/*
 * Axis client locator that builds MxffFfMatrixServiceSoapBindingStub proxies for the matrix
 * service. The endpoint address and the WSDD port name live in mutable fields, and each stub
 * request reads both at that moment, so setters take effect only for stubs obtained afterwards.
 * Lookups by interface, by port QName or through the plain accessor all end in constructing a new
 * stub. setEndpointAddress accepts only the one port name that getPorts reports.
 */
package mxff;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;

public class FfMatrixServiceServiceLocator extends Service implements FfMatrixServiceService {

    public FfMatrixServiceServiceLocator() {
    }


    public FfMatrixServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public FfMatrixServiceServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    /**
     * Default endpoint, replaced by setMxffFfMatrixServiceEndpointAddress or setEndpointAddress
     * and read afresh whenever a stub is built.
     */
    private java.lang.String MxffFfMatrixService_address = "http://matrix-dev.example:8082/ematrix/services/MxffFfMatrixService";

    public java.lang.String getMxffFfMatrixServiceAddress() {
        return MxffFfMatrixService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String MxffFfMatrixServiceWSDDServiceName = "MxffFfMatrixService";

    public java.lang.String getMxffFfMatrixServiceWSDDServiceName() {
        return MxffFfMatrixServiceWSDDServiceName;
    }

    public void setMxffFfMatrixServiceWSDDServiceName(java.lang.String name) {
        MxffFfMatrixServiceWSDDServiceName = name;
    }

    public FfMatrixService getMxffFfMatrixService() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(MxffFfMatrixService_address);
        }
        catch (MalformedURLException e) {
            // A malformed address surfaces as a ServiceException wrapping the
            // MalformedURLException, not as a null stub.
            throw new ServiceException(e);
        }
        return getMxffFfMatrixService(endpoint);
    }
    
    public FfMatrixService getMxffFfMatrixService(URL portAddress) throws ServiceException {
        try {
            // Each call creates a new stub bound to this locator; stubs are not cached.
            MxffFfMatrixServiceSoapBindingStub _stub = new MxffFfMatrixServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getMxffFfMatrixServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault while building the stub yields null rather than an exception, so
            // callers of this method and of getPort with this port name must check for null.
            return null;
        }
    }

    public void setMxffFfMatrixServiceEndpointAddress(java.lang.String address) {
        MxffFfMatrixService_address = address;
    }


    // Use to get a proxy class for MxffFfMatrixService
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        // Any failure while building the stub, including a bad address or a null interface class,
        // is rethrown as ServiceException.
        try {
            if (FfMatrixService.class.isAssignableFrom(serviceEndpointInterface)) {
                MxffFfMatrixServiceSoapBindingStub _stub = new MxffFfMatrixServiceSoapBindingStub(new URL(MxffFfMatrixService_address), this);
                _stub.setPortName(getMxffFfMatrixServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a QName with any namespace and this local name gets
        // the default stub, which may be null.
        if ("MxffFfMatrixService".equals(inputPortName)) {
            return getMxffFfMatrixService();
        }
        else  {
            // Any other port name still needs a matching interface; the stub is built as for the
            // interface and then relabelled with the given QName.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://mxff", "ffMatrixServiceService");
    }

    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built lazily on the first call and reused afterwards, holding exactly one QName.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://mxff", "MxffFfMatrixService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        
// The name must match exactly: "MxffFfMatrixService" updates the address, while any other string,
// or null, throws.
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
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
        // Uses only the local part, so the namespace is ignored; a null QName throws
        // NullPointerException.
        setEndpointAddress(portName.getLocalPart(), address);
    }
}
