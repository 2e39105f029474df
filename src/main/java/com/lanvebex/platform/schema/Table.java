/*
 * Maps a table XML element: its child column elements bind into a list, and its attributes bind
 * into fields such as name, id, tenant settings, type, utils settings and version. Field access
 * makes JAXB read and write these fields directly, so the getters and setters serve only program
 * code. Every attribute field is a reference type and stays null when its attribute is absent.
 */
package com.lanvebex.platform.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the annotated fields directly and skips the accessors, so accessor
 * changes never alter unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "column"
})
@XmlRootElement(name = "table")
public class Table {

    // Holds the column children in document order; it is null until unmarshalling or getColumn
    // fills it.
    @XmlElement(required = true)
    protected List<Column> column;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "id")
    protected Integer id;
    @XmlAttribute(name = "tenantEnabled")
    protected Boolean tenantEnabled;
    @XmlAttribute(name = "tenantColumn")
    protected String tenantColumn;
    @XmlAttribute(name = "tenantPartitioned")
    protected Boolean tenantPartitioned;
    @XmlAttribute(name = "tenantPartitionColumn")
    protected String tenantPartitionColumn;
    // Holds the constant whose XML value matches the attribute text; for example, type="store"
    // gives TableType.STORE.
    @XmlAttribute(name = "type")
    protected TableType type;
    // Matched the same way against the TenantUtilsType values; for example, utilsType="mixed"
    // gives MIXED.
    @XmlAttribute(name = "utilsType")
    protected TenantUtilsType utilsType;
    @XmlAttribute(name = "dependTable")
    protected String dependTable;
    @XmlAttribute(name = "utilsFilterExpression")
    protected String utilsFilterExpression;
    @XmlAttribute(name = "utilsValueExpression")
    protected String utilsValueExpression;
    @XmlAttribute(name = "version")
    protected Integer version;
    @XmlAttribute(name = "view")
    protected Boolean view;

    // Creates the list on first call so callers never get null. It returns the live field, so
    // adding to the result adds columns to this table, which is why no setter exists.
    public List<Column> getColumn() {
        if (column == null) {
            column = new ArrayList<Column>();
        }
        return this.column;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer value) {
        this.id = value;
    }

    // Returns the raw wrapper, so an absent attribute gives null; unlike isTenantPartitioned,
    // callers must null-check before unboxing.
    public Boolean isTenantEnabled() {
        return tenantEnabled;
    }

    public void setTenantEnabled(Boolean value) {
        this.tenantEnabled = value;
    }

    public String getTenantColumn() {
        return tenantColumn;
    }

    public void setTenantColumn(String value) {
        this.tenantColumn = value;
    }

    // An absent attribute reads as false.
    public boolean isTenantPartitioned() {
        return tenantPartitioned != null && tenantPartitioned.booleanValue();
    }

    public void setTenantPartitioned(Boolean value) {
        this.tenantPartitioned = value;
    }

    public String getTenantPartitionColumn() {
        return tenantPartitionColumn;
    }

    public void setTenantPartitionColumn(String value) {
        this.tenantPartitionColumn = value;
    }

    public TableType getType() {
        return type;
    }

    public void setType(TableType value) {
        this.type = value;
    }

    public TenantUtilsType getUtilsType() {
        return utilsType;
    }

    public void setUtilsType(TenantUtilsType value) {
        this.utilsType = value;
    }

    public String getDependTable() {
        return dependTable;
    }

    public void setDependTable(String value) {
        this.dependTable = value;
    }

    public String getUtilsFilterExpression() {
        return utilsFilterExpression;
    }

    public void setUtilsFilterExpression(String value) {
        this.utilsFilterExpression = value;
    }

    public String getUtilsValueExpression() {
        return utilsValueExpression;
    }

    public void setUtilsValueExpression(String value) {
        this.utilsValueExpression = value;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer value) {
        this.version = value;
    }

    // Also null when the attribute is absent, so unboxing the result directly throws
    // NullPointerException.
    public Boolean isView() {
        return view;
    }

    public void setView(Boolean value) {
        this.view = value;
    }

}
