/*
 * Plain holder for one file entry (format, store, location, file, alias, size, mode, uid, gid,
 * timestamp) with bean-style accessors and package-visible fields; toString renders it as
 * newline-separated text.
 */
package mxff;

public class ffFile {
    public ffFile() { }

    String format;
    String store;
    String location;
    String file;
    String alias;
    double size;
    int mode;
    int uid;
    int gid;
    String timestamp;

    public void setFormat(String value) { format = value; }
    public void setStore(String value) { store = value; }
    public void setLocation(String value) { location = value; }
    public void setFile(String value) { file = value; }
    public void setAlias(String value) { alias = value; }
    public void setSize(double value) { size = value; }
    public void setMode(int value) { mode = value; }
    public void setUid(int value) { uid = value; }
    public void setGid(int value) { gid = value; }
    public void setTimestamp(String value) { timestamp = value; }

    public String getFormat() { return format; }
    public String getStore() { return store; }
    public String getLocation() { return location; }
    public String getFile() { return file; }
    public String getAlias() { return alias; }
    public double getSize() { return size; }
    public int getMode() { return mode; }
    public int getUid() { return uid; }
    public int getGid() { return gid; }
    public String getTimestamp() { return timestamp; }

    /**
     * Produces eleven lines: format, store, location, the literal "localhost", file, alias, mode,
     * size, uid, gid, timestamp. Mode comes before size, unlike the field order. Unset strings
     * print as "null" and size prints in double form, e.g. 0.0.
     */
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append(format);
        buf.append("\n"); buf.append(store);
        buf.append("\n"); buf.append(location);
        buf.append("\n"); buf.append("localhost");
        buf.append("\n"); buf.append(file);
        buf.append("\n"); buf.append(alias);
        buf.append("\n"); buf.append(mode);
        buf.append("\n"); buf.append(size);
        buf.append("\n"); buf.append(uid);
        buf.append("\n"); buf.append(gid);
        buf.append("\n"); buf.append(timestamp);
        return buf.toString();
    }
}
