/*
 * Relationship record that adds from, to and rule strings to the shared base fields. Setters trim
 * their input, and toString prints from, to, type and rule on four lines.
 */
package mxff;

public class ffRelationship extends ffBasics {
    public ffRelationship () { }

    private String to;
    private String from;
    private String rule;

    public void setTo(String value) { to = value.trim(); }
    public void setFrom(String value) { from = value.trim(); }
    public void setRule(String value) { rule = value.trim(); }

    public String getTo() { return to; }
    public String getFrom() { return from; }
    public String getRule() { return rule; }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(from);
        buf.append("\n"); buf.append(to);
        buf.append("\n"); buf.append(getType());
        buf.append("\n"); buf.append(rule);
        return buf.toString();
    }

    /**
     * Unlike the business-object merge, any non-null field is copied, including an empty string;
     * the cast throws ClassCastException for other ffBasics kinds.
     */
    public void merge (ffBasics value) {
        ffRelationship rel = (ffRelationship) value;
        if ( rel.to != null )
            to = rel.to;
        if ( rel.from != null )
            from = rel.from;
        if ( rel.rule != null )
            rule = rel.rule;

        super.merge(value);
    }
}
