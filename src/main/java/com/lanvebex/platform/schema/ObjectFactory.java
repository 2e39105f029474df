/*
 * JAXB factory, registered through @XmlRegistry, that creates empty Tables, Table and Column
 * instances for this package.
 */
package com.lanvebex.platform.schema;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public Tables createTables() {
	    return new Tables();
	}
	
	public Table createTable() {
	    return new Table();
	}
	
	public Column createColumn() {
	    return new Column();
	}
	
}
