/*
 * Carries one business object's identity and status as plain strings. It adds name, revision,
 * owner, locker, policy, state, and creation and modification times to the attributes, oid and
 * type inherited from MxffFfBasics.
 */
package mxff;

/**
 * Axis bean of the ff web service (namespace http://mxff); serialized by the bean
 * serializer registered in MxffFfMatrixServiceSoapBindingStub.
 */
public class MxffFfBusinessObject extends MxffFfBasics {
    private String name;
    private String revision;
    private String owner;
    private String locker;
    private String policy;
    private String state;
    /**
     * Both times are kept as text exactly as received, and nothing here parses them.
     */
    private String created;
    private String modified;

    /**
     * The public no-argument constructor lets the bean deserializer create an empty instance
     * before it calls the setters.
     */
    public MxffFfBusinessObject() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLocker() {
        return locker;
    }

    public void setLocker(String locker) {
        this.locker = locker;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }
}
