package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

import matrix.util.Mime64;

/**
 * XML counterpart of com.calnera.jni.MatrixSerializable: the calls of the XML protocol between
 * MatrixXMLSession (client) and MatrixXMLDispatch (server) are written and read through it.
 *
 * Every value is an element named by the caller, written on its own line and indented by its
 * level: <name>value</name>. A structure is a start element, its fields one level deeper and an
 * end element. Texts are escaped, byte arrays are Mime64 (base64) text, arrays hold a "count"
 * element and "element.N" elements. A reply starts with the XML declaration; a failed call is
 * answered with <exception>message</exception>, which the decoder throws.
 *
 * The client builds it on a MatrixSession: it encodes the request, reset() posts it and the
 * reply is decoded. The server builds it on the request stream: it decodes the request, and
 * reset(writer, buffer) turns it into the encoder of the reply.
 */
public class MatrixXMLSerializable
{
    private MatrixSession _session = null;
    private StringBuffer _request = null;
    private BufferedWriter _writer = null;
    private Reader _in = null;
    /**
     * -2 means no character is buffered; it must differ from every value Reader.read returns,
     * including -1 for end of data.
     */
    private int _next = -2;
    private Properties _props = null;

    public MatrixXMLSerializable(MatrixSession session)
    {
        _session = session;
        _request = new StringBuffer();
        _request.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    }

    public MatrixXMLSerializable(MatrixBufferedInputStream in) throws Exception
    {
        _in = new InputStreamReader(in, "UTF8");
    }

    /**
     * client: posts the encoded request through the session and becomes the decoder of the reply
     */
    public void reset() throws Exception
    {
        byte[] content = _request.toString().getBytes("UTF8");
        // A request can be posted only once: with _request null and no writer, a later encode call
        // fails.
        _request = null;
        _in = new InputStreamReader(_session.post(content), "UTF8");
        // Drops any lookahead so decoding starts at the first character of the reply.
        _next = -2;
    }

    /**
     * server: becomes the encoder of the reply, written to writer (whose bytes go to output)
     */
    public void reset(BufferedWriter writer, ByteArrayOutputStream output) throws Exception
    {
        output.reset();
        _writer = writer;
        _in = null;
        write("<?xml version=\"1.0\"?>\n");
    }

    //========================== encoding ==========================

    private void write(String s) throws IOException
    {
        if (_writer != null)
            _writer.write(s);
        else
            _request.append(s);
    }

    private void indent(int level) throws IOException
    {
        for (int i = 0; i < level; i++)
            write("\t");
    }

    public void encodeStart(String name, String attributes, int level) throws Exception
    {
        indent(level);
        // Names and attributes are written unescaped, so attributes must already be valid XML.
        write("<" + name + (attributes != null ? " " + attributes : "") + ">\n");
    }

    public void encodeEnd(String name, int level) throws Exception
    {
        indent(level);
        write("</" + name + ">\n");
    }

    public void encodeString(String name, int level, String value) throws Exception
    {
        indent(level);
        // A null value is written as an empty element and decodes as "", not null.
        write("<" + name + ">" + escape(value) + "</" + name + ">\n");
    }

    public void encodeBoolean(String name, int level, boolean value) throws Exception
    {
        encodeString(name, level, value ? "true" : "false");
    }

    public void encodeShort(String name, int level, short value) throws Exception
    {
        encodeString(name, level, String.valueOf(value));
    }

    public void encodeInteger(String name, int level, int value) throws Exception
    {
        encodeString(name, level, String.valueOf(value));
    }

    public void encodeFloat(String name, int level, float value) throws Exception
    {
        encodeString(name, level, String.valueOf(value));
    }

    public void encodeByteArray(String name, int level, byte[] value) throws Exception
    {
        encodeString(name, level, value == null ? "" : Mime64.encode(value));
    }

    public void encodeStringArray(String name, int level, String[] value) throws Exception
    {
        // A null array is sent as count 0 and decodes as an empty array.
        int len = (value == null ? 0 : value.length);
        // Start tag at level, children one deeper, end tag back at level: with level 2, the start
        // tag gets two tabs and count and the elements get three.
        encodeStart(name, null, level++);
        encodeInteger("count", level, len);
        for (int i = 0; i < len; i++)
            encodeString("element." + i, level, value[i]);
        encodeEnd(name, --level);
    }

    public void encodeShortArray(String name, int level, short[] value) throws Exception
    {
        int len = (value == null ? 0 : value.length);
        encodeStart(name, null, level++);
        encodeInteger("count", level, len);
        for (int i = 0; i < len; i++)
            encodeShort("element." + i, level, value[i]);
        encodeEnd(name, --level);
    }

    public static String encodeMime64String(String value) throws Exception
    {
        return Mime64.encode((value == null ? "" : value).getBytes("UTF8"));
    }

    public static String decodeMime64String(String value) throws Exception
    {
        return new String(Mime64.decode(value), "UTF8");
    }

    private static String escape(String value)
    {
        if (value == null)
            return "";
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '&': buf.append("&amp;"); break;
            case '<': buf.append("&lt;"); break;
            case '>': buf.append("&gt;"); break;
            case '"': buf.append("&quot;"); break;
            // Carriage returns go as a character reference so an XML parser's line-end
            // normalization cannot turn them into line feeds.
            case '\r': buf.append("&#13;"); break;
            default: buf.append(c);
            }
        }
        return buf.toString();
    }

    private static String unescape(String value)
    {
        if (value.indexOf('&') < 0)
            return value;
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // The entity runs to the nearest ';' after the '&'; an '&' with no ';' after it is
            // copied unchanged.
            int e = (c == '&' ? value.indexOf(';', i) : -1);
            if (e < 0) {
                buf.append(c);
                continue;
            }
            String ent = value.substring(i + 1, e);
            // An unknown entity keeps the '&' and scanning continues after it; numeric references
            // are cast to char, keeping only the low 16 bits.
            if (ent.equals("amp")) buf.append('&');
            else if (ent.equals("lt")) buf.append('<');
            else if (ent.equals("gt")) buf.append('>');
            else if (ent.equals("quot")) buf.append('"');
            else if (ent.equals("apos")) buf.append('\'');
            else if (ent.startsWith("#x")) buf.append((char)Integer.parseInt(ent.substring(2), 16));
            else if (ent.startsWith("#")) buf.append((char)Integer.parseInt(ent.substring(1)));
            else { buf.append(c); continue; }
            // Skips to the ';' and the loop's i++ then moves past it. For "a&lt;b", i goes from 1
            // to 4 and the next character read is 'b'.
            i = e;
        }
        return buf.toString();
    }

    //========================== decoding ==========================

    private int peek() throws IOException
    {
        if (_next == -2)
            _next = _in.read();
        return _next;
    }

    private int read() throws IOException
    {
        int c = peek();
        _next = -2;
        return c;
    }

    /**
     * reads up to the next '<' (not consumed)
     */
    private String readText() throws Exception
    {
        StringBuffer buf = new StringBuffer();
        while (peek() >= 0 && peek() != '<')
            buf.append((char)read());
        return buf.toString();
    }

    /**
     * reads the next tag, skipping the blanks between tags and the XML declaration;
     * returns the tag's text between '<' and '>'
     */
    private String readTag() throws Exception
    {
        while (true) {
            String text = readText();
            // Whitespace between tags is allowed; any other text there is a protocol error.
            if (text.trim().length() > 0)
                throw new Exception("XML protocol: unexpected text '" + text.trim() + "'");
            if (read() != '<')
                throw new Exception("XML protocol: unexpected end of data");
            StringBuffer buf = new StringBuffer();
            int c;
            while ((c = read()) != '>') {
                if (c < 0)
                    throw new Exception("XML protocol: unexpected end of data");
                buf.append((char)c);
            }
            String tag = buf.toString();
            // Tags starting with '?', such as the XML declaration, are skipped.
            if (!tag.startsWith("?"))
                return tag;
        }
    }

    /**
     * parses the next start tag at level, keeps its attributes for getProperties and returns its
     * name; an <exception> from the other side is thrown
     */
    public String parseTag(int level) throws Exception
    {
        String tag = readTag();
        if (tag.startsWith("/"))
            throw new Exception("XML protocol: unexpected <" + tag + ">");
        int p = 0;
        while (p < tag.length() && !Character.isWhitespace(tag.charAt(p)))
            p++;
        String name = tag.substring(0, p);
        // The message is the text up to the next '<'; the closing </exception> is left unread.
        if (name.equals("exception"))
            throw new Exception(unescape(readText()));
        // Reset for every tag, so getProperties describes only the last one.
        _props = null;
        while (p < tag.length()) {
            // Each attribute is name="value": for <obj id="7" type="x"> the properties are id=7
            // and type=x, with values unescaped.
            int eq = tag.indexOf('=', p);
            if (eq < 0)
                break;
            int q1 = tag.indexOf('"', eq);
            int q2 = tag.indexOf('"', q1 + 1);
            if (q1 < 0 || q2 < 0)
                throw new Exception("XML protocol: bad attribute in <" + tag + ">");
            if (_props == null)
                _props = new Properties();
            _props.setProperty(tag.substring(p, eq).trim(), unescape(tag.substring(q1 + 1, q2)));
            p = q2 + 1;
        }
        return name;
    }

    /**
     * the attributes of the last tag read by parseTag, null if it had none
     */
    public Properties getProperties()
    {
        return _props;
    }

    /**
     * the text of the current element
     */
    public String parseString(boolean unescape) throws Exception
    {
        String text = readText();
        if (text.length() == 0)
            return "";
        return unescape ? unescape(text) : text;
    }

    public void decodeStart(String name, int level) throws Exception
    {
        String tag = parseTag(level);
        if (!tag.equals(name))
            throw new Exception("XML protocol: expected <" + name + ">, got <" + tag + ">");
    }

    public void decodeEnd(String name, int level) throws Exception
    {
        // Uses readTag, so an <exception> in place of the end tag is reported as a mismatch rather
        // than thrown with its message.
        String tag = readTag();
        if (!tag.equals("/" + name))
            throw new Exception("XML protocol: expected </" + name + ">, got <" + tag + ">");
    }

    public String decodeString(String name, int level) throws Exception
    {
        decodeStart(name, level);
        String value = parseString(true);
        decodeEnd(name, level);
        return value;
    }

    public boolean decodeBoolean(String name, int level) throws Exception
    {
        // Any text other than exactly "true", such as "TRUE" or "", decodes as false.
        return decodeString(name, level).equals("true");
    }

    public short decodeShort(String name, int level) throws Exception
    {
        // Whitespace around the number is trimmed; empty text throws NumberFormatException.
        return Short.parseShort(decodeString(name, level).trim());
    }

    public int decodeInteger(String name, int level) throws Exception
    {
        return Integer.parseInt(decodeString(name, level).trim());
    }

    public float decodeFloat(String name, int level) throws Exception
    {
        return Float.parseFloat(decodeString(name, level).trim());
    }

    public byte[] decodeByteArray(String name, int level) throws Exception
    {
        return Mime64.decode(decodeString(name, level));
    }

    public String[] decodeStringArray(String name, int level) throws Exception
    {
        decodeStart(name, level++);
        // The count sizes the array first, and the elements must follow as element.0, element.1
        // and so on in order; a negative count throws NegativeArraySizeException.
        String[] value = new String[decodeInteger("count", level)];
        for (int i = 0; i < value.length; i++)
            value[i] = decodeString("element." + i, level);
        decodeEnd(name, --level);
        return value;
    }

    public short[] decodeShortArray(String name, int level) throws Exception
    {
        decodeStart(name, level++);
        short[] value = new short[decodeInteger("count", level)];
        for (int i = 0; i < value.length; i++)
            value[i] = decodeShort("element." + i, level);
        decodeEnd(name, --level);
        return value;
    }
}
