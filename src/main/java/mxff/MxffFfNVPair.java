package mxff;

/**
 * Axis bean of the ff web service (namespace http://mxff); serialized by the bean
 * serializer registered in MxffFfMatrixServiceSoapBindingStub.
 */
public class MxffFfNVPair implements java.io.Serializable {
    private String name;
    private String value;

    /**
     * No-argument constructor the bean deserializer needs, since it creates the object before
     * setting name and value.
     */
    public MxffFfNVPair() {
    }

    public MxffFfNVPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
