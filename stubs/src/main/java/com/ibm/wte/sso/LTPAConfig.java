// Stand-in for IBM's single-sign-on configuration class, which no registry serves. It reads the
// keys of a stand-in token server from a properties file; it is not the IBM LTPA format.
package com.ibm.wte.sso;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Keys and token lifetime read from a properties file: {@code <prefix>.sharedKey},
 * {@code <prefix>.privateKey}, {@code <prefix>.publicKey} and {@code <prefix>.expiration}
 * (minutes, default 120).
 */
public class LTPAConfig {

    private byte[] sharedKey;
    private byte[] privateKey;
    private byte[] publicKey;
    private long expirationTime = 120;

    public void importSSOProperties(String file, String prefix) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        sharedKey = bytes(p.getProperty(prefix + ".sharedKey"));
        if (sharedKey == null) {
            throw new IOException(prefix + ".sharedKey missing in " + file);
        }
        privateKey = bytes(p.getProperty(prefix + ".privateKey"));
        publicKey = bytes(p.getProperty(prefix + ".publicKey"));
        String expiration = p.getProperty(prefix + ".expiration");
        if (expiration != null) {
            expirationTime = Long.parseLong(expiration.trim());
        }
    }

    private static byte[] bytes(String value) {
        return value == null ? null : value.trim().getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getSharedKey() {
        return sharedKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
