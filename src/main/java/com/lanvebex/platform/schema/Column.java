package com.lanvebex.platform.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps one column element of a table: its name, the table its value refers to, and whether it is
 * a primary key, the governing column, indexed, or a foreign key into the vault's xpath table.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Column {

    /**
     * These are javax.xml.bind annotations, so this class must be bound by a JAXB runtime for that
     * package, not the jakarta one the matrixException classes use.
     */
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "refTable")
    protected String refTable;
    /**
     * The flags are Boolean so that an absent attribute stays null. The is methods read null as
     * false, and the setters accept null.
     */
    @XmlAttribute(name = "primary")
    protected Boolean primary;
    @XmlAttribute(name = "governing")
    protected Boolean governing;
    @XmlAttribute(name = "xpathvaultfk")
    protected Boolean xpathvaultfk;
    @XmlAttribute(name = "index")
    protected Boolean index;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Null when the column refers to no table.
    public String getRefTable() {
        return refTable;
    }

    public void setRefTable(String value) {
        this.refTable = value;
    }

    // An absent flag reads as false.
    public boolean isPrimary() {
        return primary != null && primary.booleanValue();
    }

    public void setPrimary(Boolean value) {
        this.primary = value;
    }

    public boolean isGoverning() {
        return governing != null && governing.booleanValue();
    }

    public void setGoverning(Boolean value) {
        this.governing = value;
    }

    public boolean isXpathvaultfk() {
        return xpathvaultfk != null && xpathvaultfk.booleanValue();
    }

    public void setXpathvaultfk(Boolean value) {
        this.xpathvaultfk = value;
    }

    public boolean isIndex() {
        return index != null && index.booleanValue();
    }

    public void setIndex(Boolean value) {
        this.index = value;
    }

}
