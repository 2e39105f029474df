/*
 * Client-side view of a named policy. The server handle is allocated lazily and cached with
 * setObject, and the attribute structure returned by open is cached in _attribs. Getters that take
 * a Context load the attributes on first use, while their no-argument twins read the cache as it
 * is. open reloads the cache, update writes it back, and close drops both the handle and the
 * cache.
 */
package matrix.db;

import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosPolicyAttrbSt;
import com.calnera.jdl.bosStateRequirementSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;

public class Policy extends ErrorObject {
    /**
     * Null until open or a Context getter loads it, and reset to null by close.
     */
    private bosPolicyAttrbSt _attribs = null; 

    public Policy() {
    }

    public Policy(String name) {
        super(name);
    }

    public static PolicyList getPolicies(Context context) throws MatrixException {
        return Policy.getPolicies(context, false);
    }

    /**
     * Allocates a separate policy interface on each call instead of using the cached handle. It
     * wraps each listed name in an unopened Policy and rethrows any failure as a MatrixException
     * carrying the cause's text.
     */
    public static PolicyList getPolicies(Context context, boolean hidden) throws MatrixException {
        PolicyList  policies = null;
        try {
            bosStringSt[] list = 
                context.getInterface().allocPolicy(context.getSession()).list(context.getSession(), hidden);
            policies = new PolicyList(list.length);
            for (int i = 0; i < list.length; i++) {
                policies.addElement(new Policy(list[i].str));
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return policies;
    }

    public String getDescription(Context context) throws MatrixException {
        try {
            // Loads the attributes only on first use, like the other getters that take a Context.
            if (_attribs == null) _attribs = getPolicy(context).open(context.getSession(),getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return _attribs.description;
    }

    /**
     * There is no try block, so open or a Context getter must run first; with a null cache the
     * NullPointerException escapes unwrapped.
     */
    public String getSequence() throws MatrixException {
        return _attribs.seq;
    }

    public String getSequence(Context context) throws MatrixException {
        try {
            if (_attribs == null) _attribs = getPolicy(context).open(context.getSession(),getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return _attribs.seq;
    }

    public String getFirstInSequence() throws MatrixException {
        return _attribs.firstSequence;
    }

    public String getFirstInSequence(Context context) throws MatrixException {
        try {
            if (_attribs == null) _attribs = getPolicy(context).open(context.getSession(),getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return _attribs.firstSequence;
    }

    public boolean hasSequence() throws MatrixException {
        return _attribs.hasSequence;
    }

    public boolean hasSequence(Context context) throws MatrixException {
        try {
            if (_attribs == null) _attribs = getPolicy(context).open(context.getSession(),getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return _attribs.hasSequence;
    }

    /**
     * Copies only the state names. Because the read sits inside the try, a null cache surfaces as
     * a MatrixException.
     */
    public StateRequirementList getStateRequirements() throws MatrixException {
        StateRequirementList stateRequirements = null;
        try {
            bosStateRequirementSt[] list = _attribs.states;
            stateRequirements = new StateRequirementList(list.length);
            for (int i = 0; i < list.length; i++) {
                stateRequirements.addElement(new StateRequirement(list[i].name));
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return stateRequirements;
    }

    public StateRequirementList getStateRequirements(Context context) throws MatrixException {
        StateRequirementList stateRequirements = null;
        try {
            if (_attribs == null) _attribs = getPolicy(context).open(context.getSession(),getName());
            bosStateRequirementSt[] list = _attribs.states;
            stateRequirements = new StateRequirementList(list.length);
            for (int i = 0; i < list.length; i++) {
                stateRequirements.addElement(new StateRequirement(list[i].name));
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return stateRequirements;
    }

    /**
     * Unlike the lazy getters, this always refetches and replaces whatever attributes are cached.
     */
    public void open(Context context) throws MatrixException {
        try {
            _attribs = getPolicy(context).open(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * The next getPolicy call then allocates a new handle, and the next Context getter reopens the
     * attributes.
     */
    public void close(Context context) throws MatrixException {
        setObject(null);
        _attribs = null;
    }

    void remove(Context context) throws MatrixException {
        try {
            getPolicy(context).Remove(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * A policy named X gets the key policy.X; the prefix keeps it apart from Program keys such as
     * program.X.
     */
    public String getImageName() {
        return new StringBuffer().append("policy.").append(getName()).toString();
    }

    public byte[] getIcon() {
        return _attribs.icon;
    }

    public byte[] getIcon(Context context) throws MatrixException {
        try {
            if (_attribs == null) _attribs = getPolicy(context).open(context.getSession(),getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
        return _attribs.icon;
    }

    /**
     * Sends _attribs exactly as cached, so the attributes must be loaded first.
     */
    void update(Context context) throws MatrixException {
        try {
            getPolicy(context).update(context.getSession(), getName(), _attribs);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Allocates the handle on first use and stores it with setObject, so later calls reuse it
     * until close clears it.
     */
    private bosPolicy getPolicy(Context context) throws Exception {
        bosPolicy policy = (bosPolicy) getObject();
        if (policy == null) {
            policy = context.getInterface().allocPolicy(context.getSession());
            setObject(policy);
        }
        return policy;
    }
}
