/*
 * Binds a schema-check report with JAXB field access: the root holds a list of table entries, each
 * table has a name attribute and a list of items, and each item has its text content plus a type
 * attribute. The lists are built lazily and handed out live, so callers add entries by changing
 * the returned list rather than through setters.
 */
package com.lanvebex.platform.schemaCheck;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Maps the result of a schema check: one table element per checked table, each listing the items
 * (columns, indexes, constraints) found for it with their kind and text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "table"
})
@XmlRootElement(name = "schemaCheck")
public class SchemaCheck {

    protected List<SchemaCheck.Table> table;

    // Returns the live list, creating it on first call.
    public List<SchemaCheck.Table> getTable() {
        // The null check lets a report with no table elements still give an empty list, and the
        // same list comes back on every later call, so additions to it persist.
        if (table == null) {
            table = new ArrayList<SchemaCheck.Table>();
        }
        return this.table;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class Table {

        @XmlElement(required = true)
        protected List<SchemaCheck.Table.Item> item;
        @XmlAttribute(name = "name")
        protected String name;

        // Same lazy, live list as getTable; the required flag on item does not stop this from
        // returning an empty list when no items were read.
        public List<SchemaCheck.Table.Item> getItem() {
            if (item == null) {
                item = new ArrayList<SchemaCheck.Table.Item>();
            }
            return this.item;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class Item {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "type")
            protected String type;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String value) {
                this.type = value;
            }
        }
    }

}
