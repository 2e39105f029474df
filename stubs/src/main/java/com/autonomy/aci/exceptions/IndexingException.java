// Stand-in for the Autonomy ACI client library (no registry serves it): the failure of an
// indexing request sent by com.autonomy.aci.services.IndexingService.
package com.autonomy.aci.exceptions;

public class IndexingException extends Exception {
    public IndexingException(String message) {
        super(message);
    }

    public IndexingException(String message, Throwable cause) {
        super(message, cause);
    }
}
