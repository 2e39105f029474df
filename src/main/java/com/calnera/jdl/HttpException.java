/*
 * Checked, package-private exception with an optional message.
 */
package com.calnera.jdl;

class HttpException extends Exception{

	private static final long serialVersionUID = -597913325067866850L;

	public HttpException(){
		super();
	}

	public HttpException(String message){
		super(message);
	}
}
