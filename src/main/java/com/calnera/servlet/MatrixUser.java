package com.calnera.servlet;

import matrix.db.Context;

/**
 * This class represents a user with its name, password and context.
 */
public class MatrixUser {
	public String _name; 
	public String _password; 
	/**
	 * The context starts null and is set only through setContext or the public field.
	 */
	public Context _context;
	public MatrixUser(String user, String password) {
		_name = user; 
		_password = password;
		_context = null;
	}

    public String getName() { return _name; }
    public String getPassword() { return _password; }
    public void setContext(Context context) { _context = context; }
    public Context getContext() { return _context; }
};
