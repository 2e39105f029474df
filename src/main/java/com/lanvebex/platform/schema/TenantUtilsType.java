/*
 * Enumerates the accepted utils type attribute values. Each constant keeps its XML text, which
 * value() returns, and fromValue maps text back to a constant.
 */
package com.lanvebex.platform.schema;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tenantUtilsType")
@XmlEnum
public enum TenantUtilsType {

    @XmlEnumValue("platform")
    PLATFORM("platform"),
    @XmlEnumValue("shared")
    SHARED("shared"),
    @XmlEnumValue("mixed")
    MIXED("mixed"),
    @XmlEnumValue("nonshared")
    NONSHARED("nonshared"),
    @XmlEnumValue("skipped")
    SKIPPED("skipped"),
    @XmlEnumValue("skipcreated")
    SKIPCREATED("skipcreated");
    /**
     * The exact text written to and read from XML, identical to the XmlEnumValue on each constant.
     */
    private final String value;

    TenantUtilsType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks the constants in declaration order using a case-sensitive equals. For example,
     * "skipped" returns SKIPPED, while "Skipped" or null throws IllegalArgumentException.
     */
    public static TenantUtilsType fromValue(String v) {
        for (TenantUtilsType c: TenantUtilsType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
