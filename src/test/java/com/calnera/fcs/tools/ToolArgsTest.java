package com.calnera.fcs.tools;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import kernelstub.Kernels;
import matrix.db.BusinessObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line tools' options as their usage text names them, run against the kernel stand-in.
 */
public class ToolArgsTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void credentialsWithoutOutputPathAreWrittenInPlace() throws Exception
    {
        File credentials = tmp.newFile("credentials.xml");
        Files.write(credentials.toPath(), "<auth><site><username>u</username><password>p</password></site></auth>".getBytes("UTF-8"));
        // With no output path, the encrypted file is written as mxNetworkCredentials.epf in the
        // input's folder.
        MxEncryptCredentials.main(new String[] { "-encrypt", credentials.getPath() });
        assertTrue(new File(tmp.getRoot(), "mxNetworkCredentials.epf").isFile());
    }

    @Test
    public void passOptionLogsIn() throws Exception
    {
        String host = Kernels.start("tester:pw");
        try {
            // The check-in itself needs the back end, which the stand-in does not run; the tool
            // has to log in and create its object before that.
            Base.go(new String[] { "-url", host, "-user", "tester", "-pass", "pw", "-type", "Document",
                    "-name", "S-1", "-rev", "A", "-policy", "Document Policy", "-store", "STORE", "-donotexit" },
                    new FcsSubmit());
        } catch (Exception e) {
        }
        // A fresh login checks for the object the tool created before its check-in failed.
        assertTrue(new BusinessObject("Document", "S-1", "A", "").exists(Kernels.login(host, "tester:pw")));
    }
}
