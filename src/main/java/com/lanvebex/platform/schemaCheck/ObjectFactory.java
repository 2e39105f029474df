/*
 * JAXB factory for the schemaCheck package, creating SchemaCheck and its nested Table and
 * Table.Item classes.
 */
package com.lanvebex.platform.schemaCheck;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public SchemaCheck createSchemaCheck() {
	    return new SchemaCheck();
	}

	public SchemaCheck.Table createSchemaCheckTable() {
	    return new SchemaCheck.Table();
	}

	public SchemaCheck.Table.Item createSchemaCheckTableItem() {
	    return new SchemaCheck.Table.Item();
	}
}
