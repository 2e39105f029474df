/*
 * Acts as a SOAP client that forwards vault operations (lookup, query, relationships, attributes,
 * object creation and removal, file check-in and check-out, transaction control) to a remote
 * matrix service. init builds the stub with credentials and a timeout, then gets the name mapping
 * either from the settings map or by initializing the remote service. Most calls translate local
 * real names into symbolic names before the remote call and convert results back through the
 * marshal overloads. A call that reports the service as not initialized runs reInit and is retried
 * once. Two flags tie the calls together: any use of the service marks the session active so that
 * commit or abort reach the server, and a successful update start lets prepare be sent.
 */
package com.calnera.mxff;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.MQLCommand;

import mxff.FfMatrixService;
import mxff.FfMatrixServiceServiceLocator;
import mxff.MxffFfBasics;
import mxff.MxffFfBusinessObject;
import mxff.MxffFfFile;
import mxff.MxffFfMatrixServiceSoapBindingStub;
import mxff.MxffFfNVPair;
import mxff.MxffFfRelationship;
import mxff.MxffFfString;
import mxff.ffBasics;
import mxff.ffBusinessObject;
import mxff.ffFile;
import mxff.ffRelationship;

/*
 * The ffWebServiceProvider class is the client side
 * connection to the mxff web service.
 */
public class ffWebServiceProvider extends ffServiceProviderBase implements ffProvider {

    // number of attempts to connect to the service
    private static final int INIT_ATTEMPTS = 2;

    // service connection
    FfMatrixService service = null;
    /**
     * Maps between real names and symbolic names; it is taken from settings or built during init,
     * and reInit clears it so that it can be rebuilt.
     */
    ffNames names = null;
    /**
     * Set only when the server accepts start with update true; cleared by commit and abort;
     * prepare contacts the server only while it is set.
     */
    boolean updates = false;
    /**
     * Set by every call to getService; commit and abort contact the server only while it is true,
     * and reset it after they succeed.
     */
    boolean active = false;
    /**
     * When true, most operations return early with null, false or an empty result and do not touch
     * service or names, which init then leaves unset.
     */
    private boolean _deletingVault;

    // settings passed during initialization
    private Map _settings;

    // expand patterns in search relationship rules or object types
    private String expandPattern(Context cntx, String type, String pattern) throws Exception {

        // * means all
        if (pattern.startsWith("*"))
            return "*";

        // a comma separated list of universal names
        StringTokenizer token = null;

        // A plain list such as "A,B" is split on commas; only a pattern that contains * or ? is
        // expanded by the MQL list command, which returns one name per line.
        if (pattern.indexOf("*") < 0 && pattern.indexOf("?") < 0)
            token = new StringTokenizer(pattern, ",");

        // pattern matching happens via "list" command
        else {
            // the pattern is passed as one quoted MQL argument
            if (pattern.indexOf('"') >= 0)
                throw new Exception("invalid " + type + " pattern: " + pattern);

            MQLCommand mql = new MQLCommand();
            // The pattern is wrapped in double quotes as a single MQL argument, which is why any
            // embedded quote was rejected above; "A*" with type "type" becomes list type "A*".
            mql.executeCommand(cntx, "list " + type + " \"" + pattern + "\"");
            token = new StringTokenizer(mql.getResult(), "\n");
        }

        // convert the names
        StringBuffer buf = new StringBuffer();

        // Each name is mapped to its symbolic form and names with no mapping are dropped. For
        // "A,B" where only A maps, the result is A's symbolic name alone. If nothing maps, the
        // result is an empty string, which query and getRelationships treat as no match and answer
        // with null.
        while (token.hasMoreTokens()) {

            String name = token.nextToken();
            String value = names.getSymbolicName(type, name);
            if (value != null) {
                if (buf.length() > 0)
                    buf.append(",");

                buf.append(value);
            }
        }

        return buf.toString();
    }

    // avoid null strings for soap
    private String sanitize(String s) {
        // Applied only in the SOAP-to-local direction; values sent to the service are not passed
        // through it and may be null.
        return (s == null ? "" : s);
    }

    // get the binding and set the active flag
    private FfMatrixService getService() {
        // Every remote call goes through here, so any call marks the session active, even one that
        // then fails, and the next commit or abort contacts the server.
        active = true;
        return service;
    }

    // convert a soap ffBasics object to the vault specific form
    private ffBasics marshal(MxffFfBasics src) throws Exception {

        // Names that come back from the service are symbolic and are turned into real names; an
        // unmapped name or a missing field becomes an empty string through sanitize.
        if (src == null)
            return null;

        ffBasics dst = null;

        if (src instanceof MxffFfBusinessObject) {

            MxffFfBusinessObject srcb = (MxffFfBusinessObject) src;
            ffBusinessObject dstb = new ffBusinessObject();

            dstb.setType(sanitize(names.getRealName(srcb.getType())));
            dstb.setName(sanitize(srcb.getName()));
            dstb.setRevision(sanitize(srcb.getRevision()));
            dstb.setOwner(sanitize(names.getRealName(srcb.getOwner())));
            dstb.setLocker(sanitize(names.getRealName(srcb.getLocker())));
            dstb.setPolicy(sanitize(names.getRealName(srcb.getPolicy())));
            // The state lookup is keyed by the symbolic policy as received, not by the real policy
            // set on the line above.
            dstb.setState(sanitize(names
                    .getStateRealName(srcb.getPolicy(), srcb.getState())));
            dstb.setCreated(sanitize(srcb.getCreated()));
            dstb.setModified(sanitize(srcb.getModified()));

            dst = dstb;

        } else if (src instanceof MxffFfRelationship) {

            MxffFfRelationship srcb = (MxffFfRelationship) src;
            ffRelationship dstb = new ffRelationship();

            dstb.setType(sanitize(names.getRealName(srcb.getType())));
            dstb.setTo(sanitize(srcb.getTo()));
            dstb.setFrom(sanitize(srcb.getFrom()));
            dstb.setRule(sanitize(names.getRealName(srcb.getRule())));

            dst = dstb;

        } else {

            // Only business objects and relationships are converted; any other subtype fails the
            // whole conversion.
            throw new Exception("expected ffBasics, got " + src.toString());
        }

        // set base class attributes
        dst.setOid(src.getOid());
        // Attribute names are mapped back to real names by the name/value-pair overload; a null
        // attribute array gives a null map, which is passed on as is.
        dst.attributesAsMap(marshal(src.getAttributes()));

        return dst;
    }

    // convert a vault specific ffBasics object
    // to its soap counterpart
    private MxffFfBasics marshal(ffBasics src) throws Exception {

        if (src == null)
            return null;

        MxffFfBasics dst = null;

        if (src instanceof ffBusinessObject) {

            ffBusinessObject srcb = (ffBusinessObject) src;
            MxffFfBusinessObject dstb = new MxffFfBusinessObject();

            // Each name is looked up in its own category (type, user, policy); an unmapped name
            // becomes null in the SOAP object and does not fall back to the real name.
            dstb.setType(names.getSymbolicName("type", srcb.getType()));
            dstb.setName(srcb.getName());
            dstb.setRevision(srcb.getRevision());
            dstb.setOwner(names.getSymbolicName("user", srcb.getOwner()));
            dstb.setLocker(names.getSymbolicName("user", srcb.getLocker()));
            dstb.setPolicy(names.getSymbolicName("policy", srcb.getPolicy()));
            // The state lookup uses the real policy name here, the reverse of the symbolic policy
            // used in the SOAP-to-local direction.
            dstb
                    .setState(names.getStateSymbolicName(srcb.getPolicy(), srcb
                            .getState()));
            dstb.setCreated(srcb.getCreated());
            dstb.setModified(srcb.getModified());

            dst = dstb;

        } else if (src instanceof ffRelationship) {

            ffRelationship srcb = (ffRelationship) src;
            MxffFfRelationship dstb = new MxffFfRelationship();

            dstb.setType(names.getSymbolicName("relationship", srcb.getType()));
            dstb.setTo(srcb.getTo());
            dstb.setFrom(srcb.getFrom());
            dstb.setRule(names.getSymbolicName("rule", srcb.getRule()));

            dst = dstb;

        } else {

            throw new Exception("expected ffBasics, got " + src.toString());
        }

        // set the base class attributes
        dst.setOid(src.getOid());
        // The attribute map keys are converted to symbolic attribute names where a mapping exists.
        dst.setAttributes(marshal(src.attributesAsMap()));

        return dst;
    }

    // marshal soap ffFile
    private ffFile marshal(MxffFfFile src) throws Exception {

        if (src == null)
            return null;

        ffFile dst = new ffFile();

        // Format, store and location come back symbolic and are mapped to real names; file, alias
        // and timestamp are only null-guarded; numeric fields are copied unchanged.
        dst.setFormat(sanitize(names.getRealName(src.getFormat())));
        dst.setStore(sanitize(names.getRealName(src.getStore())));
        dst.setLocation(sanitize(names.getRealName(src.getLocation())));
        dst.setFile(sanitize(src.getFile()));
        dst.setAlias(sanitize(src.getAlias()));
        dst.setSize(src.getSize());
        dst.setMode(src.getMode());
        dst.setUid(src.getUid());
        dst.setGid(src.getGid());
        dst.setTimestamp(sanitize(src.getTimestamp()));

        return dst;
    }

    // convert a vault specific ffFile to its soap counterpart
    private MxffFfFile marshal(ffFile src) throws Exception {

        if (src == null)
            return null;

        MxffFfFile dst = new MxffFfFile();

        // Format, store and location are mapped in their own categories; an unmapped name becomes
        // null in the SOAP file.
        dst.setFormat(names.getSymbolicName("format", src.getFormat()));
        dst.setStore(names.getSymbolicName("store", src.getStore()));
        dst.setLocation(names.getSymbolicName("location", src.getLocation()));
        dst.setFile(src.getFile());
        dst.setAlias(src.getAlias());
        dst.setSize(src.getSize());
        dst.setSize(src.getSize());
        dst.setMode(src.getMode());
        dst.setUid(src.getUid());
        dst.setGid(src.getGid());
        dst.setTimestamp(src.getTimestamp());

        return dst;
    }

    // marshal an name value pair array
    private Map marshal(MxffFfNVPair src[]) throws Exception {

        if (src == null)
            return null;

        Map map = new HashMap();

        for (int i = 0; i < src.length; i++) {

            String name = src[i].getName();

            String val = null;

            // Guarded the same way as the reverse direction, so pairs still convert before any
            // mapping is loaded; a name without a real-name mapping is kept unchanged.
            if (names != null) {

                val = names.getRealName(name);

                if (val != null)
                    name = val;
            }

            // If two pairs map to the same real name, the later one in the array wins, because
            // HashMap.put replaces the earlier value.
            map.put(name, src[i].getValue());
        }

        return map;
    }

    private MxffFfNVPair[] marshal(Map src) throws Exception {

        if (src == null)
            return null;

        Set set = src.entrySet();
        Iterator itr = set.iterator();
        // The array is sized from the entry count and filled in the map's iteration order; keys
        // and values must be Strings, or the casts throw ClassCastException.
        MxffFfNVPair[] dst = new MxffFfNVPair[set.size()];

        int i = 0;
        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            String name = (String) entry.getKey();
            String val = null;

            // names is still null when init marshals the server arguments before a mapping exists,
            // so the keys go out unmapped in that case.
            if (names != null) {

                val = names.getSymbolicName("attribute", name);

                if (val != null)
                    name = val;
            }

            dst[i++] = new MxffFfNVPair(name, (String) entry.getValue());
        }

        return dst;
    }

    /**
     * Unwraps the SOAP string holders one by one; a null array stays null.
     */
    private String[] marshal(MxffFfString src[]) {
        if (src == null)
            return null;

        String dst[] = new String[src.length];

        for (int i = 0; i < src.length; i++)
            dst[i] = src[i].getString();

        return dst;
    }

    /**
     * Wraps each string in a SOAP holder, keeping the order; a null array stays null.
     */
    private MxffFfString[] marshal(String src[]) {
        if (src == null)
            return null;

        MxffFfString dst[] = new MxffFfString[src.length];

        for (int i = 0; i < src.length; i++)
            dst[i] = new MxffFfString(src[i]);

        return dst;
    }

    /**
     * Clears both the in-memory mapping and the cached copy in settings, which forces init to call
     * the remote init again and rebuild the mapping. It reuses the settings from the last init, so
     * init must have run first, and it never asks for a schema update.
     */
    public void reInit(Context cntx) throws Exception {

        names = null;
        _settings.remove("ffNames");

        init(cntx, false, _settings, false);
    }

    // initialize and make the proxy service connection
    public void init(Context cntx, boolean updateSchema, Map settings, boolean deletingVault) throws Exception {
        // Settings are stored even when a vault is being deleted, so getUser, getPassword and
        // reInit can read them; the early return leaves service and names unset.
        _settings = settings;
        _deletingVault = deletingVault;
        if (_deletingVault) {
        	return;
        }

        FfMatrixServiceServiceLocator locator = new FfMatrixServiceServiceLocator();

        // serviceURL overrides the endpoint, and authUsername and authPassword override the
        // context's credentials; getUser and getPassword use the same fallbacks.
        String url = (String) settings.get("serviceURL");
        if (url == null) {
            // fall back to the locator's default endpoint address
            url = locator.getMxffFfMatrixServiceAddress();
        }

        String username = (String) settings.get("authUsername");
        if (username == null)
            username = cntx.getUser();

        String password = (String) settings.get("authPassword");
        if (password == null)
            password = cntx.getPassword();

        service = locator.getMxffFfMatrixService(new URL(url));

        MxffFfMatrixServiceSoapBindingStub stub = (MxffFfMatrixServiceSoapBindingStub) service;

        // The stub keeps the server session across calls. start, prepare, commit, abort and
        // queryNext pass no identifying arguments, so they act on state tied to this session.
        stub.setMaintainSession(true);

        stub.setUsername(username);

        stub.setPassword(password);

        String timeOut = (String) settings.get("timeout");

        if (timeOut == null)
            timeOut = "300";

        // timeout is given in seconds and the stub takes milliseconds, so the default "300"
        // becomes 300000; a value that is not numeric throws NumberFormatException.
        stub.setTimeout(Integer.parseInt(timeOut) * 1000);

        // A mapping cached in settings under ffNames skips the remote init entirely; reInit
        // removes this entry to force a full reinitialization.
        names = (ffNames) settings.get("ffNames");

        if (names == null) {

            Map args = (Map) settings.get("server");

            try {
                // The arguments under "server" are sent as name/value pairs, with unmapped keys
                // because names is null here. The service returns a schema description, which is
                // traced and handed to the base class init.
                String schema = service.init(marshal(args), updateSchema);

                cntx.printTrace("VERBOSE", schema);

                super.init(cntx, settings, updateSchema, schema);

                // names is read back from settings after the base init; if nothing was stored
                // there under ffNames, names stays null.
                names = (ffNames) settings.get("ffNames");

            } catch (java.rmi.RemoteException ex) {
                throw new mxffException(ex);
            }
        }
    }

    private boolean checkNotInit(RemoteException ex) {

        // Recognizes the not-initialized error either by the exception type or, when it arrives as
        // a generic remote fault, by the exception class name appearing in the message text.
        String message = ex.getMessage();

        return ((Object) ex instanceof NotInitializedException
                || message.indexOf("NotInitializedException") > 0);
    }

    public void start(Context cntx, boolean update, boolean deleteVault) throws Exception {
    	_deletingVault = deleteVault;
    	if (_deletingVault) {
    		return;
    	}
    	
        try {
            // With update false nothing is sent and updates stays false. With update true there
            // are at most two tries: a not-initialized error on the first runs reInit and a second
            // start. If that one also reports not-initialized, the loop ends without an exception
            // and updates stays false, so prepare will send nothing.
            if (update) {

                // attempt to restart the service
                for (int i = INIT_ATTEMPTS; i > 0; i--) {

                    try {
                        getService().start(update);
                        // updates is set only after the server accepts start; it is what later
                        // lets prepare reach the server.
                        updates = true;
                        break;

                    } catch (java.rmi.RemoteException ex) {

                        // NotInitializedException may occur
                        // if the server was restarted.
                        if (checkNotInit(ex)) {

                            reInit(cntx);
                            continue;

                        } else
                            throw ex;
                    }
                }
            }

        } catch (java.rmi.RemoteException ex) {

            throw new mxffException(ex);
        }
    }

    public void commit(Context cntx) throws Exception {
    	if (_deletingVault) {
    		return;
    	}
    	
        try {
            // updates is cleared before the remote call, so even a failed commit leaves no pending
            // prepare.
            updates = false;

            // The remote commit is sent only if a service call was made since the last commit or
            // abort; if the commit throws, active stays true.
            if (active) {
                getService().commit();
                active = false;
            }

        } catch (java.rmi.RemoteException ex) {

            throw new mxffException(ex);
        }
    }

    public void abort(Context cntx) throws Exception {
    	if (_deletingVault) {
    		return;
    	}
    	
        try {
            // As in commit, updates is cleared first, and active is reset only after the remote
            // abort succeeds.
            updates = false;

            if (active) {
                getService().abort();
                active = false;
            }

        } catch (java.rmi.RemoteException ex) {

            throw new mxffException(ex);
        }
    }

    public ffBusinessObject lookupTNR(Context cntx, String type, String name,
            String rev) throws Exception {
    	if (_deletingVault) {
    		return null;
    	}
    	
        // attempt to look up the object. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            // Retry pattern used throughout: i counts down from INIT_ATTEMPTS (2). A
            // not-initialized error on the first pass runs reInit and tries once more. If the
            // second pass gets the same error, reInit runs again and the loop falls through to the
            // final return. Any other remote error is wrapped in mxffException at once.
            try {
                // A type with no symbolic mapping is treated as not found, and no remote call is
                // made; because the lookup sits inside the try, a retry uses the mapping rebuilt
                // by reInit.
                String mappedType = names.getSymbolicName("type", type);

                if (mappedType == null)
                    return null;

                return (ffBusinessObject) marshal(getService().lookupTNR(cntx.getUser(),
                        mappedType, name, rev));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        // Reached only when both attempts reported the service as not initialized.
        return null;
    }

    public ffBusinessObject[] query(Context cntx, String typePattern,
            String namePattern, String revPattern, String ownerPattern,
            String where, boolean expandType, int limit) throws Exception {
    	if (_deletingVault) {
    		return new ffBusinessObject[0];
    	}
    	
        // attempt to execute the query. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // Type and owner patterns are expanded again on each attempt; if either expands to
                // nothing, the query returns null rather than an empty array.
                String mappedType = expandPattern(cntx, "type", typePattern);
                String mappedOwner = expandPattern(cntx, "user", ownerPattern);

                if (mappedType.length() == 0 || mappedOwner.length() == 0)
                    return null;

                MxffFfBusinessObject[] soap =
                        getService()
                                .query(cntx.getUser(),
                                        mappedType, namePattern, revPattern,
                                        mappedOwner, where, expandType, limit);

                // A null answer from the service is passed on as null.
                if (soap == null)
                    return null;

                ffBusinessObject[] result = new ffBusinessObject[soap.length];

                for (int j = 0; j < soap.length; j++)
                    result[j] = (ffBusinessObject) marshal(soap[j]);

                return result;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public ffBusinessObject[] queryNext(Context cntx) throws Exception {
    	if (_deletingVault) {
    		return new ffBusinessObject[0];
    	}
    	
        // attempt to execute the query. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // Takes no arguments and so continues the result set of the last query in this
                // session. A null batch becomes an empty array, whereas query passes null through.
                MxffFfBusinessObject[] soap = getService().queryNext();

                if (soap == null)
                    return new ffBusinessObject[0];

                ffBusinessObject[] result = new ffBusinessObject[soap.length];

                for (int j = 0; j < soap.length; j++)
                    result[j] = (ffBusinessObject) marshal(soap[j]);

                return result;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public ffRelationship[] getRelationships(Context cntx, String[] oids,
            String type, boolean fromTo) throws Exception {
    	if (_deletingVault) {
    		return new ffRelationship[0];
    	}

        // attempt to execute the query. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                String mappedType;

                // The relationship type may be a pattern or a comma list; it is expanded the same
                // way as query's type pattern, and an empty expansion returns null.
                mappedType = expandPattern(cntx, "relationship", type);

                if (mappedType.length() == 0)
                    return null;

                // The oids go out wrapped as SOAP string holders, and fromTo is forwarded
                // unchanged.
                MxffFfRelationship[] soap =
                        getService().getRelationships(
                                cntx.getUser(), marshal(oids), mappedType,
                                fromTo);

                if (soap == null)
                    return null;

                ffRelationship[] result = new ffRelationship[soap.length];

                for (int j = 0; j < soap.length; j++)
                    result[j] = (ffRelationship) marshal(soap[j]);

                return result;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public ffBasics getBasics(Context cntx, String oid) throws Exception {
    	if (_deletingVault) {
    		return null;
    	}
    	
        // attempt to look up the object. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // The service's object is converted into a business object or a relationship by
                // its runtime type; a null answer gives null.
                return marshal(getService().getBasics(cntx.getUser(), oid));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public ffBasics[] getBasicsList(Context cntx, String[] oids)
            throws Exception {
    	if (_deletingVault) {
    		return new ffBasics[0];
    	}
    	
        // attempt to look up the objects. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                MxffFfBasics[] soap = getService()
                        .getBasicsList(cntx.getUser(), marshal(oids));

                if (soap == null)
                    return null;

                ffBasics[] basics = new ffBasics[soap.length];

                // Each SOAP element is cleared once it has been converted; an element that is
                // neither a business object nor a relationship makes marshal throw and ends the
                // whole call.
                for (int j = 0; j < soap.length; j++) {
                    basics[j] = marshal(soap[j]);
                    soap[j] = null;
                }

                return basics;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public Map getAllAttributes(Context cntx, String oid) throws Exception {

        // attempt to fetch all the attributes of this object.
        // Re-initialize the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // The service's name/value pairs become a map keyed by real attribute names where
                // a mapping exists; a null answer gives null.
                return marshal(getService().getAllAttributes(cntx.getUser(),
                        oid));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public String getSymbolicName(Context cntx, String type, String realval) throws Exception {

        try {
            // Falls back to realval itself when no symbolic name is known, whereas the other
            // methods treat a missing mapping as not found.
            String mappedAttribute = names.getSymbolicName(type, realval);

            // return the symbolic name if one was found
            if (mappedAttribute != null) {

                return mappedAttribute;
            }

        } catch (java.rmi.RemoteException ex) {

            throw new mxffException(ex);
        }

        return realval;
    }

    public String getSingleAttribute(Context cntx, String oid, String attribute)
            throws Exception {

        // attempt to fetch the attribute. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {
                String mappedAttribute =
                        names.getSymbolicName("attribute", attribute);

                // An unknown attribute name returns null without contacting the service.
                if (mappedAttribute == null)
                    return null;

                return getService().getSingleAttribute(cntx.getUser(),
                        oid, mappedAttribute);

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public String[] getSingleAttributeList(Context cntx, String[] oids,
            String attribute) throws Exception {

        // attempt to execute the query. Re-initialize the
        // service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                String mappedAttribute =
                        names.getSymbolicName("attribute", attribute);

                if (mappedAttribute == null)
                    return null;

                // The values come back in a string array, unwrapped from the SOAP holders.
                return marshal(getService().getSingleAttributeList(
                        cntx.getUser(), marshal(oids), mappedAttribute));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public boolean hasAttribute(Context cntx, ffBasics basics, String attribute)
            throws Exception {

        // Answered entirely from the local name mapping, without a remote call; an unknown
        // attribute name gives false.
        String mappedAttribute = names.getSymbolicName("attribute", attribute);

        if (mappedAttribute == null)
            return false;

        String mappedType = null;

        // Any ffBasics that is not a business object has its type mapped as a relationship.
        if (basics instanceof ffBusinessObject) {

            mappedType = names.getSymbolicName("type", basics.getType());

        } else {

            mappedType =
                    names.getSymbolicName("relationship", basics.getType());
        }

        return names.hasAttribute(mappedType, mappedAttribute);
    }

    public void setAttributes(Context cntx, ffBasics basics) throws Exception {

        // attempt to set the object attributes. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {
            try {

                // The whole object is sent, with its names and attribute keys converted to
                // symbolic form; the loop ends at the first success.
                getService()
                        .setAttributes(cntx.getUser(), marshal(basics));
                break;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }
    }

    public ffBusinessObject create(Context cntx, String type, String name,
            String rev, String policy) throws Exception {
    	if (_deletingVault) {
    		return null;
    	}

        // attempt to create an object. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                String mappedType = names.getSymbolicName("type", type);

                if (mappedType == null)
                    return null;

                String mappedPolicy = names.getSymbolicName("policy", policy);

                // An unmapped policy falls back to the caller's name, whereas an unmapped type
                // returns null and creates nothing.
                if (mappedPolicy == null)
                    mappedPolicy = policy;

                return (ffBusinessObject) marshal(getService()
                        .create(cntx.getUser(), mappedType, name, rev,
                                mappedPolicy));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public ffBusinessObject createCopy(Context cntx, String oid, String name,
            String rev) throws Exception {
    	if (_deletingVault) {
    		return null;
    	}

        // attempt to copy an object. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // The copy is made on the service from oid, under the new name and revision, and
                // converted back like a lookup result.
                return (ffBusinessObject)
                        marshal(getService().createCopy(cntx.getUser(),
                                oid, name, rev));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public ffRelationship connect(Context cntx, String type, String from,
            String to) throws Exception {
    	if (_deletingVault) {
    		return null;
    	}

        // The type is mapped once, before the retry loop, so a retry after reInit still sends the
        // symbolic name from the mapping in use before reinitialization.
        String mappedType = names.getSymbolicName("relationship", type);

        if (mappedType == null)
            return null;

        // attempt to create a connection. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                return (ffRelationship)
                        marshal(getService().connect(cntx.getUser(),
                                mappedType, from, to));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public void remove(Context cntx, String oid) throws Exception {
    	if (_deletingVault) {
    		return;
    	}
    	
        // attempt to remove the object. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {
            try {

                // The loop stops at the first success; a second pass happens only after reInit.
                getService().remove(cntx.getUser(), oid);
                break;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }
    }

    public ffFile[] getFiles(Context cntx, String oid) throws Exception {
    	if (_deletingVault) {
    		return new ffFile[0];
    	}

        // attempt to fetch files. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                MxffFfFile[] soap = getService().getFiles(cntx.getUser(),
                        oid);

                if (soap == null)
                    return null;

                // A null answer from the service is passed on as null; otherwise each file is
                // converted as in getBasicsList, clearing SOAP elements as it goes.
                ffFile[] objs = new ffFile[soap.length];

                for (int j = 0; j < soap.length; j++) {

                    objs[j] = marshal(soap[j]);
                    soap[j] = null;
                }

                return objs;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public boolean removeFile(Context cntx, String oid, String path)
            throws Exception {
    	if (_deletingVault) {
    		return false;
    	}
    	
        // attempt to remove the file. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // Returns the service's own result; false also comes back when both attempts hit a
                // not-initialized error.
                return getService().removeFile(cntx.getUser(),
                        oid, path);

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return false;
    }

    public Map checkout(Context cntx, String oid, String format, String path,
            boolean lock, String locationOverride) throws Exception {
    	if (_deletingVault) {
    		return new HashMap();
    	}

        // The format is mapped once, before the loop; an unknown format returns null without
        // contacting the service.
        String mappedFormat = names.getSymbolicName("format", format);

        if (mappedFormat == null)
            return null;

        // attempt to check out the files. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // The result map holds whatever name/value pairs the service returns, with keys
                // mapped to real names where known.
                return marshal(getService().checkout(cntx.getUser(),
                        oid, mappedFormat, path, lock, locationOverride));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public Map preCheckin(Context cntx, String store, String locationOverride)
            throws Exception {
    	if (_deletingVault) {
    		return new HashMap();
    	}
    	
        // attempt to prepare the check in. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // store is sent as given, without symbolic mapping, and the answer becomes a map
                // like checkout's.
                return marshal(getService().preCheckin(cntx.getUser(),
                        store, locationOverride));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public Map checkinStart(Context cntx, String oid, String format,
            String file, String store, String locationOverride, boolean append)
            throws Exception {
    	if (_deletingVault) {
    		return new HashMap();
    	}
    	
        // Format and store are mapped once, before the loop; an unmapped name becomes null rather
        // than keeping the caller's value. The service takes store and the location override
        // before format and file, a different order from this method's parameters.
        format = names.getSymbolicName("format", format);
        store = names.getSymbolicName("store", store);

        // attempt to prepare for check in. Re-initialize
        // the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                return marshal(getService().checkinStart(
                        cntx.getUser(), oid, store, locationOverride, format,
                        file, append));

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }

        return null;
    }

    public void checkinEnd(Context cntx, String store, String oid,
            String format, String fileName, long size, boolean append,
            String response) throws Exception {

        // attempt to notify the server of the completed
        // check in.  Re-initialize the service once if the
        // server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {

            try {

                // store and format are forwarded without symbolic mapping; the method returns at
                // the first success.
                getService().checkinEnd(cntx.getUser(), oid, store,
                        format, fileName, size, append, response);
                return;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }
    }

    public void prepare(Context cntx) throws Exception {
    	if (_deletingVault) {
    		return;
    	}
    	
        try {
            // prepare reaches the server only while updates is set, that is, after start with
            // update true succeeded and before the next commit or abort.
            if (updates)
                getService().prepare();

        } catch (java.rmi.RemoteException ex) {

            throw new mxffException(ex);
        }
    }

    public void checkin(Context cntx, String oid, String store, String format,
            String fileName, String path, boolean append, String response)
            throws Exception {

        // attempt to notify the server of the new files.
        // Re-initialize the service once if the server was restarted.
        for (int i = INIT_ATTEMPTS; i > 0; i--) {
            try {

                // Sends the same arguments as checkinEnd apart from size, without name mapping; it
                // returns at the first success.
                getService().checkin(cntx.getUser(), oid, store,
                        format, fileName, append, response);
                return;

            } catch (java.rmi.RemoteException ex) {

                // did the server restart?
                if (checkNotInit(ex)) {

                    reInit(cntx);
                    continue;

                } else
                    throw new mxffException(ex);
            }
        }
    }

    public String getPassword(Context cntx) {

        // Resolves the password the same way init does; _settings is assigned only in init, so
        // init must have run first.
        String password = (String) _settings.get("authPassword");

        if (password == null)
            password = cntx.getPassword();

        return password;
    }

    public String getUser(Context cntx) {

        // Resolves the user the same way init does, preferring authUsername from the settings over
        // the context's user.
        String username = (String) _settings.get("authUsername");

        if (username == null)
            username = cntx.getUser();

        return username;
    }
}
