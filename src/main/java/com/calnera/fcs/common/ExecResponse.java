package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import java.io.Serializable;

public class ExecResponse  extends RequestResponse
{

    private Object _ret;

    public ExecResponse(Object ret)
    {
        _ret = ret;
    }

    protected void compute()
    {
   		try
    	{
    		MxXMLUtils.setElementValue(_root, "execResponse", (Serializable) _ret);
    	}catch(Exception ex){
    		throw new RuntimeException(ex);
    	}
    }

    /**
    * This constructor will reconstuct a RequestResponse from its XML Element
    *
    * @param req Elemenet, the XML element containing the serlialized state for the
    * RequestResponse
    */
    public ExecResponse(Element req)
	{
		super(req);
	}

    public Object getReturnData()
    {
        return MxXMLUtils.getElementValueObject(_root, "execResponse");
    }
}
