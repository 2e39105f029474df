/*
 * Holds one delta row built by ContentDeltaQueryIterator: diff, content URL, branch iteration,
 * module, action, physical id and type. from, to and toBranch are filled only for relationship
 * content, and owner only for path content. Every field starts as an empty string, so a value the
 * query kind does not set reads as "" rather than null. Unlike the params classes, the setters
 * return void and cannot be chained.
 */
package matrix.db;

public class ContentDelta implements ObjectWithSelect
{
    private String _diff = "";
    /**
     * The iterator skips rows where this is empty, so the deltas it buffers have a non-empty URL
     * when they are built.
     */
    private String _contenturl = "";
    private String _from = "";
    private String _to = "";
    private String _toBranch = "";
    private String _owner = "";
    private String _physicalid = "";
    private String _branchIteration = "";
    private String _module = "";
    private String _action = "";
    /**
     * The iterator looks up this value in its include and exclude type maps to decide whether to
     * keep the delta.
     */
    private String _type = "";

    public String getContentURL() {
        return _contenturl;
    }

    public void setContentURL(final String contentURL) {
        _contenturl = contentURL;
    }

    public String getDiff() {
        return _diff;
    }

    public void setDiff(final String diff) {
        _diff = diff;
    }

    public String getBranchIteration() {
        return _branchIteration;
    }

    public void setBranchIteration(final String branchIteration) {
        _branchIteration = branchIteration;
    }
    
    public String getModule() {
        return _module;
    }

    public void setModule(final String module) {
        _module = module;
    }

    public String getAction() {
        return _action;
    }

    public void setAction(final String action) {
        _action = action;
    }

    public String getPhysicalID() {
        return _physicalid;
    }

    public void setPhysicalID(final String physicalID) {
        _physicalid = physicalID;
    }

    public String getType() {
        return _type;
    }

    public void setType(final String type) {
        _type = type;
    }

    public String getFrom() {
        return _from;
    }

    public void setFrom(final String from) {
        _from = from;
    }

    public String getTo() {
        return _to;
    }

    public void setTo(final String to) {
        _to = to;
    }

    public String getToBranch() {
        return _toBranch;
    }

    public void setToBranch(final String toBranch) {
        _toBranch = toBranch;
    }

    public String getOwner() {
        return _owner;
    }

    public void setOwner(final String owner) {
        _owner = owner;
    }
}
