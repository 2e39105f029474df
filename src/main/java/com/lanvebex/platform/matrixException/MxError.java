package com.lanvebex.platform.matrixException;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Maps the XML form of a MatrixException: its error elements, then the stack.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "stack"
})
@XmlRootElement(name = "mxError")
public class MxError {

    // Error is a repeated element. There is no setter, so entries are added through getError.
    @XmlElement(required = true)
    protected List<Error> error;
    // The stack text is required and follows the error elements.
    @XmlElement(required = true)
    protected String stack;

    // Returns the live list, creating it on first call.
    public List<Error> getError() {
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }

    public String getStack() {
        return stack;
    }

    public void setStack(String value) {
        this.stack = value;
    }

}
