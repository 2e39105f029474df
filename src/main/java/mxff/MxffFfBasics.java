package mxff;

/**
 * Axis bean of the ff web service (namespace http://mxff); serialized by the bean
 * serializer registered in MxffFfMatrixServiceSoapBindingStub.
 */
public abstract class MxffFfBasics implements java.io.Serializable {
    /**
     * The getter and setter hand over the same array, so later changes by a caller show in the
     * bean.
     */
    private MxffFfNVPair[] attributes;
    private String oid;
    private String type;

    /**
     * The class is abstract, so only subclasses are created; bean deserialization needs their
     * public no-argument constructors.
     */
    public MxffFfBasics() {
    }

    public MxffFfNVPair[] getAttributes() {
        return attributes;
    }

    public void setAttributes(MxffFfNVPair[] attributes) {
        this.attributes = attributes;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
