// Stand-in for IBM's single-sign-on token server, which no registry serves. Its tokens are its own
// (Base64 of "user%expiry-millis%HMAC-SHA256 in hex", signed with the shared key), not IBM LTPA.
package com.ibm.wte.sso;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LTPAServer {

    private final byte[] sharedKey;

    public LTPAServer(byte[] sharedKey, byte[] privateKey, byte[] publicKey, long expirationTime) {
        this.sharedKey = sharedKey;
    }

    /**
     * @return the user named in a token whose signature holds and that has not expired
     * @throws Exception if the token is malformed, forged or expired
     */
    public String getUserDataFromToken(String token) throws Exception {
        String text = new String(Base64.getDecoder().decode(token.trim()), StandardCharsets.UTF_8);
        int last = text.lastIndexOf('%');
        int first = text.indexOf('%');
        if (first <= 0 || last == first) {
            throw new Exception("malformed token");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(sharedKey, "HmacSHA256"));
        byte[] sig = mac.doFinal(text.substring(0, last).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sig) {
            hex.append(String.format("%02x", b));
        }
        if (!java.security.MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.UTF_8),
                text.substring(last + 1).getBytes(StandardCharsets.UTF_8))) {
            throw new Exception("token signature does not match");
        }
        if (Long.parseLong(text.substring(first + 1, last)) < System.currentTimeMillis()) {
            throw new Exception("token expired");
        }
        return text.substring(0, first);
    }
}
