/*
 * Image servlet subclass that adds nothing; inherited getURL calls throw.
 */
package com.calnera.servlet;

public
class FactoidServlet extends ImageServlet {
}
