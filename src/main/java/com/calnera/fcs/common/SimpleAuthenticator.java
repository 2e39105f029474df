/*
 * Supplies credentials to java.net.Authenticator from the username and password given at
 * construction, or from the class constants otherwise.
 */
package com.calnera.fcs.common;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Simple authenticator class. Default Creator - ""
 * Uses PasswordAuthentication(String userName, char[] password)
 */
public class SimpleAuthenticator extends Authenticator
{
	private static final String USERNAME = "creator";
	private static final String PASSWORD = ""; 
	
	private String _username = null;
	private String _password = null;

	public SimpleAuthenticator(String username, String password)
	{
		_username = username;
		_password = password;
	}
	
	public SimpleAuthenticator(){
	}

	public PasswordAuthentication getPasswordAuthentication()
	{
		PasswordAuthentication pa = null;
		// If either field is null, as after the no-argument constructor, both constants are used
		// together rather than one supplied value being mixed with a constant.
		if( _username == null || _password == null ){
		    pa = new PasswordAuthentication(USERNAME, PASSWORD.toCharArray());
		}else{
		    pa = new PasswordAuthentication(_username, _password.toCharArray());
		}
		return pa;
	}
}
