// Stand-in for the Autonomy ACI client library (no registry serves it): throws on an ACI answer
// that reports an error.
package com.autonomy.aci;

import com.autonomy.aci.exceptions.AciException;

public final class AciResponseChecker {
    private AciResponseChecker() {
    }

    public static void check(AciResponse response) throws AciException {
        if (response == null) throw new AciException("no response");
        if ("ERROR".equalsIgnoreCase(response.getTagValue("response", ""))) {
            throw new AciException(response.getTagValue("errordescription", response.getTagValue("error", "ACI error")));
        }
    }
}
