/*
 * Snapshots the wrapped request's headers into a Hashtable at construction. getHeader and
 * getHeaderNames then answer only from that copy, and putHeader can add or replace entries. Only
 * the value super.getHeader returns, one per name, is kept.
 */
package com.calnera.portlet;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Wrapper for HttpServletRequest that allows the headers to be modified
 **/
public class RequestWrapper extends HttpServletRequestWrapper {
  /**
   * Hashtable keys match exactly, so lookups here are case-sensitive.
   */
  Hashtable _headers = new Hashtable();

  public RequestWrapper(HttpServletRequest request) {
    super(request);
    Enumeration en = super.getHeaderNames();
    while(en.hasMoreElements()) {
      String key = (String)en.nextElement();
      String value = super.getHeader(key);
      // Null values are skipped because Hashtable rejects them.
      if(value != null) {
        _headers.put(key, value);
      }
    }
  }

  public Enumeration getHeaderNames() {
    return _headers.keys();
  }

  public String getHeader(String name) {
    return (String)_headers.get(name);
  }

  /**
   * A null name or value throws NullPointerException from Hashtable.
   */
  public void putHeader(String name, String value) {
    _headers.put(name, value);
  }
}
