/*
 * Business object record that adds name, revision, owner, locker, policy, state, created and
 * modified strings to the shared oid, type and attributes. Setters trim their input and every
 * field starts as an empty string, so an unset field reads as "" rather than null. toString writes
 * the type and the eight fields on separate lines. merge overlays the non-empty fields of another
 * object.
 */
package mxff;

public class ffBusinessObject extends ffBasics {
    public ffBusinessObject () {}

    private String name = "";
    private String revision = "";
    private String owner = "";
    private String locker = "";
    private String policy = "";
    private String state = "";
    private String created = "";
    private String modified = "";

    /**
     * Each setter trims its argument, so passing null throws NullPointerException.
     */
    public void setName(String value) { name = value.trim(); }
    public void setRevision(String value) { revision = value.trim(); }
    public void setOwner(String value) { owner  = value.trim(); }
    public void setLocker(String value) { locker  = value.trim(); }
    public void setPolicy(String value) { policy  = value.trim(); }
    public void setState(String value) { state = value.trim(); }
    public void setCreated(String value) { created = value.trim(); }
    public void setModified(String value) { modified = value.trim(); }

    public String getName() { return name; }
    public String getRevision() { return revision; }
    public String getOwner () { return owner ; }
    public String getLocker () { return locker ; }
    public String getPolicy() { return policy; }
    public String getState() { return state; }
    public String getCreated() { return created; }
    public String getModified() { return modified; }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        // getType() may be null, which StringBuffer appends as the text "null".
        buf.append(getType());
        buf.append("\n");
        buf.append(name);
        buf.append("\n"); buf.append(revision);
        buf.append("\n"); buf.append(owner);
        buf.append("\n"); buf.append(locker);
        buf.append("\n"); buf.append(policy);
        buf.append("\n"); buf.append(state);
        buf.append("\n"); buf.append(created);
        buf.append("\n"); buf.append(modified);
        return buf.toString();
    }

    /**
     * The argument must be an ffBusinessObject or this cast throws ClassCastException. Empty
     * fields never overwrite: merging a value with name "B" and revision "" sets name to "B" and
     * keeps the current revision.
     */
    public void merge (ffBasics value) {
        ffBusinessObject bo = (ffBusinessObject)value;
        if ( bo.name != null && bo.name.length() > 0 )
            name = bo.name;
        if ( bo.revision != null && bo.revision.length() > 0 )
            revision = bo.revision;
        if ( bo.owner != null && bo.owner.length() > 0 )
            owner = bo.owner;
        if ( bo.locker != null && bo.locker.length() > 0 )
            locker = bo.locker;
        if ( bo.policy != null && bo.policy.length() > 0 )
            policy = bo.policy;
        if ( bo.state != null && bo.state.length() > 0 )
            state = bo.state;
        if ( bo.created != null && bo.created.length() > 0 )
            created = bo.created;
        if ( bo.modified != null && bo.modified.length() > 0 )
            modified = bo.modified;

        // Called last so oid, type and attributes are merged by the base rules too.
        super.merge(value);
    }
}
