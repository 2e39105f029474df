package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import matrix.util.JPOInvocationParams;

public class ExecData  extends RequestData
{
    public ExecData(JPOInvocationParams params) throws Exception
    {
        super("N/A");
        Element root = this.getRoot();
        MxXMLUtils.setElementValue(root, "execArgs", params);
    }

    public ExecData(Element req)
    {
        super(req);
    }

    public JPOInvocationParams getInvocationParams()
    {
        return (JPOInvocationParams)MxXMLUtils.getElementValueObject(getRoot(), "execArgs");
    }

    public String getRootTag()
    {
        return "execData";
    }
}
