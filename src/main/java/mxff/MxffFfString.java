package mxff;

/**
 * Axis bean of the ff web service (namespace http://mxff); serialized by the bean
 * serializer registered in MxffFfMatrixServiceSoapBindingStub.
 */
public class MxffFfString implements java.io.Serializable {
    private String string;

    /**
     * Needed by the bean deserializer, which creates the object before calling setString.
     */
    public MxffFfString() {
    }

    public MxffFfString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
