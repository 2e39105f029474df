/*
 * Holds one error of an XML error report as a JAXB bean bound by field access: JAXB fills the
 * fields directly in the order text, code, severity, format, params, and the getters and setters
 * only read and write those fields.
 */
package com.lanvebex.platform.matrixException;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Maps one error of a MatrixException: its text, code, severity, and the format and parameters
 * of its message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "text",
    "code",
    "severity",
    "format",
    "params"
})
public class Error {

    @XmlElement(required = true)
    protected String text;
    // An absent code or severity element leaves the int at 0, so a 0 here cannot be told apart
    // from a missing value.
    protected int code;
    protected int severity;
    protected String format;
    protected Params params;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int value) {
        this.severity = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params value) {
        this.params = value;
    }

}
