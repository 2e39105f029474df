/*
 * Runs the JDK keytool as a child process to create, delete, import, export and list entries of a
 * JCEKS key store. Each public operation builds an argument list and hands it to one private
 * runner. Each operation that takes a key password passes the store password for it as well. The
 * two public static fields are shared settings that the runner reads on every call. changePass
 * first opens the store through the Java KeyStore API to find its key entries, and only then
 * rewrites passwords through keytool.
 */
package com.calnera.fcs.tools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Manages the FCS key store (JCEKS, as FcsSecurity reads it) through the JDK's keytool: key
 * pairs for signing, AES keys shared with other servers, certificates of other servers.
 */
public class FcsKeyStore
{
    /**
     * Passed to every keytool call and to KeyStore.getInstance in changePass, so both read the
     * store in the same format.
     */
    private static final String STORETYPE = "JCEKS";

    /** The keytool command to run. */
    public static String keytoolpath = "keytool";

    /** Echo keytool's commands and output. */
    public static boolean verbose = false;

    /**
     * Runs keytoolpath with args and returns normally only on exit code 0. The exception message
     * holds just the first two command elements, e.g. "keytool -delete".
     */
    private static void keytool(String... args) throws Exception
    {
        List<String> cmd = new ArrayList<String>();
        cmd.add(keytoolpath);
        cmd.addAll(Arrays.asList(args));
        if (verbose)
            System.out.println(String.join(" ", cmd));
        // Merging stderr into stdout lets one reader collect all of keytool's output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Closing stdin means any prompt from keytool reads end of input instead of waiting for a
        // console.
        p.getOutputStream().close();
        StringBuffer out = new StringBuffer();
        BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;
        // The output is drained before waitFor, so a full pipe buffer cannot stall the child while
        // this thread waits for it.
        while ((line = r.readLine()) != null)
            out.append(line).append('\n');
        int rc = p.waitFor();
        // On failure the collected output is printed even when verbose is off, so keytool's own
        // error text is not lost.
        if (verbose || rc != 0)
            System.out.print(out);
        if (rc != 0)
            throw new Exception("keytool failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
    }

    /**
     * Creates an RSA 2048-bit pair with a self-signed SHA256withRSA certificate, valid 3650 days,
     * subject CN=alias.
     */
    public static void createPrivateKey(String store, String alias, String pass) throws Exception
    {
        keytool("-genkeypair", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass, "-keypass", pass,
                "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-sigalg", "SHA256withRSA",
                "-validity", "3650", "-dname", "CN=" + alias);
    }

    /**
     * A 128-bit AES secret key, which a JCEKS store can hold.
     */
    public static void createSymKey(String store, String alias, String pass) throws Exception
    {
        keytool("-genseckey", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass, "-keypass", pass,
                "-alias", alias, "-keyalg", "AES", "-keysize", "128");
    }

    public static void removeKey(String store, String alias, String pass) throws Exception
    {
        keytool("-delete", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass, "-alias", alias);
    }

    public static void importKey(String store, String alias, String pass, String certFile) throws Exception
    {
        // -noprompt stops keytool from asking whether to trust the certificate, which would
        // otherwise read the closed stdin.
        keytool("-importcert", "-noprompt", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass,
                "-alias", alias, "-file", certFile);
    }

    public static void exportCert(String store, String alias, String pass, String certFile, boolean rfc)
            throws Exception
    {
        // With rfc the certificate is written as Base64 text between BEGIN/END lines; without it,
        // as binary DER.
        if (rfc)
            keytool("-exportcert", "-rfc", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass,
                    "-alias", alias, "-file", certFile);
        else
            keytool("-exportcert", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass,
                    "-alias", alias, "-file", certFile);
    }

    public static void printStore(String store, String pass) throws Exception
    {
        // verbose is forced on so the listing reaches stdout, and the finally block restores the
        // caller's setting even when keytool fails.
        boolean v = verbose;
        verbose = true;
        try {
            keytool("-list", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass);
        } finally {
            verbose = v;
        }
    }

    /**
     * Changes the store password and, as the FCS uses one password for both, that of every key.
     */
    public static void changePass(String store, String pass, String newPass) throws Exception
    {
        java.security.KeyStore ks = java.security.KeyStore.getInstance(STORETYPE);
        java.io.FileInputStream in = new java.io.FileInputStream(store);
        try {
            // A wrong old password makes load throw here, before any entry has been changed.
            ks.load(in, pass.toCharArray());
        } finally {
            in.close();
        }
        for (String alias : java.util.Collections.list(ks.aliases())) {
            // Only key entries (private or secret) carry their own password; certificate entries
            // are skipped. Every call still gives the old -storepass, which stays valid until the
            // last step.
            if (ks.isKeyEntry(alias))
                keytool("-keypasswd", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass,
                        "-alias", alias, "-keypass", pass, "-new", newPass);
        }
        // The store password is changed last because each -keypasswd call above authenticates with
        // the old one.
        keytool("-storepasswd", "-keystore", store, "-storetype", STORETYPE, "-storepass", pass, "-new", newPass);
    }
}
