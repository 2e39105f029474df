// Stand-in for the Autonomy ACI client library (no registry serves it): one named parameter of
// an ACI action.
package com.autonomy.aci;

public class ActionParameter {
    private final String name;
    private final String value;

    public ActionParameter(String name, String value) {
        this.name = name;
        this.value = value == null ? "" : value;
    }

    public ActionParameter(String name, boolean value) {
        this(name, String.valueOf(value));
    }

    public ActionParameter(String name, int value) {
        this(name, String.valueOf(value));
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
