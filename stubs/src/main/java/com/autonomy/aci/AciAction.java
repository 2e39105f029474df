// Stand-in for the Autonomy ACI client library (no registry serves it): an ACI action, its name
// and parameters, sent as "action=Name&Param=value..." by AciConnection.
package com.autonomy.aci;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class AciAction {
    private final String name;
    private ArrayList parameters = new ArrayList();
    private boolean post = false;

    public AciAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Sets a parameter; one of the same name (case ignored) is replaced. */
    public void setParameter(ActionParameter param) {
        for (int i = 0; i < parameters.size(); i++) {
            if (((ActionParameter) parameters.get(i)).getName().equalsIgnoreCase(param.getName())) {
                parameters.set(i, param);
                return;
            }
        }
        parameters.add(param);
    }

    /** Sets each parameter of the list, keeping those already set under other names. */
    public void setParameters(ArrayList params) {
        for (int i = 0; i < params.size(); i++) {
            setParameter((ActionParameter) params.get(i));
        }
    }

    public ArrayList getParameters() {
        return parameters;
    }

    public void usePostHTTPMethod() {
        post = true;
    }

    public boolean isPostHTTPMethod() {
        return post;
    }

    /**
     * The request text. Values go as the callers prepared them: '+' (a space) and '%' escapes are
     * kept, every other character that may not stand in a query is percent-encoded.
     */
    public String toString(String encoding) {
        StringBuilder sb = new StringBuilder("action=").append(encode(name, encoding));
        for (int i = 0; i < parameters.size(); i++) {
            ActionParameter p = (ActionParameter) parameters.get(i);
            sb.append('&').append(encode(p.getName(), encoding)).append('=').append(encode(p.getValue(), encoding));
        }
        return sb.toString();
    }

    public String toString() {
        return toString("UTF-8");
    }

    static String encode(String s, String encoding) {
        Charset cs;
        try {
            cs = Charset.forName("UTF8".equalsIgnoreCase(encoding) ? "UTF-8" : encoding);
        } catch (Exception e) {
            cs = Charset.forName("UTF-8");
        }
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-_.~*+%".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                int end = i + 1;
                if (Character.isHighSurrogate(c) && end < s.length()) end++;
                byte[] bytes = s.substring(i, end).getBytes(cs);
                for (int b = 0; b < bytes.length; b++) {
                    sb.append('%').append(Character.toUpperCase(Character.forDigit((bytes[b] >> 4) & 0xF, 16)))
                            .append(Character.toUpperCase(Character.forDigit(bytes[b] & 0xF, 16)));
                }
                i = end - 1;
            }
        }
        return sb.toString();
    }
}
