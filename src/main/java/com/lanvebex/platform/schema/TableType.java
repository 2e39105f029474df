/*
 * Enumerates the accepted table type attribute values. Each constant keeps its XML text, and
 * fromValue maps text back to a constant.
 */
package com.lanvebex.platform.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tableType")
@XmlEnum
public enum TableType {

    @XmlEnumValue("admin")
    ADMIN("admin"),
    @XmlEnumValue("lattice")
    LATTICE("lattice"),
    @XmlEnumValue("store")
    STORE("store");
    private final String value;

    TableType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant with a case-sensitive match: "store" returns STORE, while "Store" or
     * null throws IllegalArgumentException.
     */
    public static TableType fromValue(String v) {
        for (TableType c: TableType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
