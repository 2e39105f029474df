/*
 * Holds the description of one stored file as received from the service. Format, store, location,
 * file name, alias and timestamp are text, size is a double, and mode, uid and gid are ints. There
 * are only accessors, with no checks on any value.
 */
package mxff;

/**
 * Axis bean of the ff web service (namespace http://mxff); serialized by the bean
 * serializer registered in MxffFfMatrixServiceSoapBindingStub.
 */
public class MxffFfFile implements java.io.Serializable {
    private String format;
    private String store;
    private String location;
    private String file;
    private String alias;
    /**
     * Size is a double rather than a long, so a size reads back as a floating-point value.
     */
    private double size;
    /**
     * Mode, uid and gid are primitives, so they can never be null and a new instance holds 0 until
     * a setter runs.
     */
    private int mode;
    private int uid;
    private int gid;
    /**
     * The timestamp stays a string, and no parsing or time zone handling happens here.
     */
    private String timestamp;

    public MxffFfFile() {
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
