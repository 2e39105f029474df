package com.lanvebex.platform.schemaCheck;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * JAXB discovers this registry to build the SchemaCheck tree; each nested type needs its own
 * factory method here.
 */
@XmlRegistry
public class ObjectFactory {

	public ObjectFactory() {
		// NOOP
	}

	/**
	 * Create a new SchemaCheck instance.
	 */
	public SchemaCheck createSchemaCheck() {
		return new SchemaCheck();
	}

	/**
	 * Create a new Table instance.
	 */
	public SchemaCheck.Table createSchemaCheckTable() {
		return new SchemaCheck.Table();
	}

	/**
	 * Create a new Item instance.
	 */
	public SchemaCheck.Table.Item createSchemaCheckTableItem() {
		return new SchemaCheck.Table.Item();
	}

}
