package com.calnera.jdl;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * An HTTP cookie kept by a client session: parsed from the server's Set-Cookie headers and sent
 * back in the Cookie header of the requests whose host and path it matches.
 */
public class Cookie implements java.io.Serializable
{
    private String _domain;
    private String _path;
    private String _name;
    private String _value;

    public Cookie(String domain, String name, String value)
    {
        this(domain, null, name, value);
    }

    Cookie(String domain, String path, String name, String value)
    {
        _domain = domain;
        _path = path;
        _name = name;
        _value = value;
    }

    public String getName()
    {
        return _name;
    }

    public String getValue()
    {
        return _value;
    }

    /**
     * equal cookies are the same cookie (name, domain and path), whatever their values
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof Cookie))
            return false;
        Cookie c = (Cookie)o;
        return same(_name, c._name) && same(_domain, c._domain) && same(_path, c._path);
    }

    public int hashCode()
    {
        return _name == null ? 0 : _name.hashCode();
    }

    private static boolean same(String a, String b)
    {
        // Names, domains and paths compare ignoring case, and null matches only null.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * Parses the value of a header (several Set-Cookie headers joined by ", "); a cookie without
     * Domain or Path gets the given domain and path.
     */
    public static Cookie[] parse(String domain, String path, String header, String value)
    {
        if (value == null)
            return new Cookie[0];
        // Drops a leading "header:" prefix, matched ignoring case, so "Set-Cookie: a=1" leaves "
        // a=1". The header argument must not be null.
        if (value.regionMatches(true, 0, header + ":", 0, header.length() + 1))
            value = value.substring(header.length() + 1);
        // a comma also stands in the date of an Expires attribute ("Expires=Wed, 09 Jun ...")
        ArrayList list = new ArrayList();
        StringTokenizer st = new StringTokenizer(value, ",");
        String cur = null;
        while (st.hasMoreTokens()) {
            String part = st.nextToken();
            // If the piece so far ends in "expires=" plus letters only (a weekday name), this
            // comma belonged to the date, so the pieces are rejoined.
            if (cur != null && cur.toLowerCase().matches(".*;\\s*expires=\\s*[a-z]+\\s*$"))
                cur = cur + "," + part;
            else {
                if (cur != null)
                    list.add(cur);
                cur = part;
            }
        }
        if (cur != null)
            list.add(cur);

        ArrayList cookies = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String[] attrs = ((String)list.get(i)).split(";");
            // Pieces with no '=' or with an empty name, such as "=x", produce no cookie.
            int eq = attrs[0].indexOf('=');
            if (eq <= 0)
                continue;
            Cookie c = new Cookie(domain, path, attrs[0].substring(0, eq).trim(),
                                  attrs[0].substring(eq + 1).trim());
            for (int j = 1; j < attrs.length; j++) {
                String a = attrs[j].trim();
                int e = a.indexOf('=');
                String n = (e < 0 ? a : a.substring(0, e)).trim();
                String v = (e < 0 ? "" : a.substring(e + 1)).trim();
                // Empty Domain or Path attributes are ignored and the request's values stay.
                // Expires, Secure and all other attributes are dropped.
                if (n.equalsIgnoreCase("domain") && v.length() > 0)
                    c._domain = v;
                else if (n.equalsIgnoreCase("path") && v.length() > 0)
                    c._path = v;
            }
            cookies.add(c);
        }
        return (Cookie[])cookies.toArray(new Cookie[cookies.size()]);
    }

    /**
     * The Cookie header for a request to host and path: the cookies that match them, as
     * "name=value; name=value"; null if none matches.
     */
    public static String createCookieString(String host, String path, Cookie[] cookies)
    {
        if (cookies == null)
            return null;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < cookies.length; i++) {
            Cookie c = cookies[i];
            // A cookie with no domain, or a call with no host, skips the host check.
            if (c._domain != null && host != null) {
                String d = c._domain.startsWith(".") ? c._domain.substring(1) : c._domain;
                if (!host.equalsIgnoreCase(d) && !host.toLowerCase().endsWith("." + d.toLowerCase()))
                    continue;
            }
            // This is a plain prefix test, so cookie path "/docs" also matches "/docsets".
            if (c._path != null && path != null && !path.startsWith(c._path))
                continue;
            if (buf.length() > 0)
                buf.append("; ");
            // Name and value are sent exactly as stored, with no quoting or encoding.
            buf.append(c._name).append('=').append(c._value);
        }
        // Null rather than an empty string when nothing matches, so the caller can leave the
        // header out.
        return buf.length() > 0 ? buf.toString() : null;
    }
}
