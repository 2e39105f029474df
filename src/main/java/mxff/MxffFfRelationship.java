package mxff;

/**
 * Axis bean of the ff web service (namespace http://mxff); serialized by the bean
 * serializer registered in MxffFfMatrixServiceSoapBindingStub.
 */
public class MxffFfRelationship extends MxffFfBasics {
    private String to;
    private String from;
    private String rule;

    /**
     * Public and argument-free so the bean deserializer can build it; to, from and rule stay null
     * until set.
     */
    public MxffFfRelationship() {
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
