// Stand-in for IBM Policy Director's user credential class, which no registry serves. It reads a
// stand-in "iv-creds" header, Base64 of "user:authentication-method", not the Policy Director format.
package com.ibm.pd.pduser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class PDUser {

    private final String username;
    private final String authnMethod;

    public PDUser(String creds) throws Exception {
        String text = new String(Base64.getDecoder().decode(creds.trim()), StandardCharsets.UTF_8);
        int i = text.indexOf(':');
        if (i <= 0) {
            throw new Exception("malformed credentials");
        }
        username = text.substring(0, i);
        authnMethod = text.substring(i + 1);
    }

    public String getUsername() {
        return username;
    }

    public String getAuthnMethod() {
        return authnMethod;
    }
}
