package com.lanvebex.platform.matrixException;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * Lets JAXB build MxError, Error, Params and Param instances for the XML form of a
 * MatrixException.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Each method returns a new, empty instance with no fields set.
	 */
	public MxError createMxError() {
		return new MxError();
	}

	public Error createError() {
		return new Error();
	}

	public Params createParams() {
		return new Params();
	}

	public Param createParam() {
		return new Param();
	}

}
