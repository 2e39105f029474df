// Stand-in for the Autonomy ACI client library (no registry serves it): the failure of an ACI
// request, or an error answer from the server.
package com.autonomy.aci.exceptions;

public class AciException extends Exception {
    public AciException(String message) {
        super(message);
    }

    public AciException(String message, Throwable cause) {
        super(message, cause);
    }
}
