package com.calnera.portlet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import kernelstub.Kernels;
import matrix.db.Context;
import matrix.db.MQLCommand;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The portlet maker run as a server program through the kernel stand-in's runner, with the
 * templates that ship in etc/portlet.
 */
public class PortletMakerTest {
    private static Context context;

    /**
     * A fresh folder for each test, removed after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startKernel() throws Exception {
        context = Kernels.login("creator:");
        // Only PartList gets a description, which the first test looks for in the descriptor.
        for (String command : new String[] { "add command PartList href /parts.jsp description 'Lists the parts'",
                "add command DocList href /docs.jsp", "add menu Portlets command PartList command DocList" })
            assertTrue(command, new MQLCommand().executeCommand(context, command));
    }

    private boolean make(String menu, File dest) throws Exception {
        // The menu option is passed as raw text so a test can leave it out; the war is written
        // beside the destination folder as its name plus .war, and the result is whether the
        // command succeeded.
        return new MQLCommand().executeCommand(context, "execute program com.calnera.portlet.PortletMaker -method run " + menu
            + " -mxHost http://127.0.0.1:8080 -templatePath etc/portlet -destPath " + dest + " -warFile " + dest + ".war");
    }

    @Test
    public void warHoldsAPortletForEachCommandOfTheMenu() throws Exception {
        File dest = new File(tmp.getRoot(), "portlets");
        assertTrue(make("-menu Portlets", dest));
        try (ZipFile war = new ZipFile(dest + ".war")) {
            // The descriptor is read from inside the war, not from the destination folder.
            String portlets = new String(war.getInputStream(war.getEntry("WEB-INF/portlet.xml")).readAllBytes(), "UTF-8");
            assertTrue(portlets, portlets.contains("<portlet-name>PartList</portlet-name>"));
            assertTrue(portlets, portlets.contains("<portlet-name>DocList</portlet-name>"));
            assertTrue(portlets, portlets.contains("<description>Lists the parts</description>"));
        }
    }

    @Test
    public void portletOfAnExistingDescriptorIsKept() throws Exception {
        File dest = new File(tmp.getRoot(), "kept");
        File descriptor = new File(dest, "WEB-INF/portlet.xml");
        descriptor.getParentFile().mkdirs();
        // A descriptor holding a portlet that is not in the menu, written before the run.
        Files.write(descriptor.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><portlet-app version=\"1.0\">"
            + "<portlet id=\"site_news\"><portlet-name>SiteNews</portlet-name></portlet></portlet-app>").getBytes("UTF-8"));
        assertTrue(make("-menu Portlets", dest));
        String portlets = new String(Files.readAllBytes(descriptor.toPath()), "UTF-8");
        // The rewritten file must hold both the old portlet and one from the menu.
        assertTrue(portlets, portlets.contains("<portlet-name>SiteNews</portlet-name>") && portlets.contains("<portlet-name>PartList</portlet-name>"));
    }

    @Test
    public void missingMenuStopsWithoutWritingTheApplication() throws Exception {
        File dest = new File(tmp.getRoot(), "none");
        // Without -menu the program run reports failure and leaves no descriptor behind.
        assertFalse(make("", dest));
        assertFalse(new File(dest, "WEB-INF/portlet.xml").exists());
    }
}
