/*
 * Drives the FCS servlet through FcsServletCheckinCheckoutTest.post. send wraps an action and an
 * optional request into a JobTicket, posts it as a form to the path named by the action, and
 * asserts a zero status. The about tests first ping with two MCS addresses on a closed port so
 * that the about page lists them, then inspect its HTML. The tenant test works on a
 * TemporaryFolder store and checks the file tree directly. The last test sets extra Resources
 * properties and starts its own server, resetting both in finally.
 */
package com.calnera.fcs.fcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CopyTenantFilesData;
import com.calnera.fcs.common.DeleteTenantFilesData;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.RequestData;
import com.calnera.fcs.common.Resources;

/**
 * The FCS servlet's about page and tenant actions, reached through the servlet by their action.
 */
public class FcsServletHandlersTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static FcsServletCheckinCheckoutTest.Response send(String action, String mcsURL, RequestData request,
            Map<String, String> params) throws Exception
    {
        JobTicket ticket = new JobTicket();
        ticket.setAction(action);
        ticket.getMCSInfo().setContextConnect(mcsURL);
        if (request != null)
            ticket.addRequest(request);
        // The ticket goes into the caller's params map under the parameter name FcsClient resolves
        // for jobTicket, so the map is changed in place.
        params.put(FcsClient.resolveFcsParam("jobTicket"), ticket.getExportStr());
        // The body is empty; the ticket and any extra values travel in params.
        FcsServletCheckinCheckoutTest.Response resp = FcsServletCheckinCheckoutTest.post("/" + action,
                "application/x-www-form-urlencoded", new byte[0], params);
        // resp.error serves as the assertion message, so a failing status shows the servlet's
        // error text.
        assertEquals(resp.error, 0, resp.status);
        return resp;
    }

    private static int indent(String page, String key)
    {
        // Captures the run of empty cells between a key's row and its nested table; the length of
        // that run stands for the indentation depth. For example, two empty cells give 18
        // characters.
        Matcher m = Pattern.compile("<tr><td>" + Pattern.quote(key) + "</td><tr>((?:<td></td>)*)<td><table").matcher(page);
        // The whole page is the failure message, so a missing key shows what was actually
        // rendered.
        assertTrue(page, m.find());
        return m.group(1).length();
    }

    @Test
    public void aboutIndentsSiblingAgentsAlike() throws Exception
    {
        send("filePing", "http://127.0.0.1:1/about-a", null, new HashMap<String, String>());
        send("filePing", "http://127.0.0.1:1/about-b", null, new HashMap<String, String>());
        // The about request itself uses an empty MCS address, and the page lists the agents
        // registered by the two pings.
        String page = send("about", "", null, new HashMap<String, String>()).text.toString();
        assertEquals(indent(page, "http://127.0.0.1:1/about-a"), indent(page, "http://127.0.0.1:1/about-b"));
    }

    @Test
    public void plainAboutEndsWithItsTable() throws Exception
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("plain", "true");
        String page = send("about", "", null, params).text.toString();
        assertFalse(page, page.trim().endsWith("null"));
    }

    @Test
    public void tenantFilesUnderAPrefixAreCopiedAndDeleted() throws Exception
    {
        File dir = tmp.newFolder("store");
        // The tenant folder T1 sits under prefix pre inside the store path, with a nested sub
        // folder so the copy has to go deep.
        new File(dir, "pre/T1/sub").mkdirs();
        assertTrue(new File(dir, "pre/T1/sub/f").createNewFile());
        // The copy names the store path, the prefix, and the source and target tenants. The file
        // must arrive at the same relative path under T2.
        send("copyTenantFiles", "", new CopyTenantFilesData("STORE", "STORE", "pre", dir.getAbsolutePath(), "T1", "T2"),
                new HashMap<String, String>());
        assertTrue(new File(dir, "pre/T2/sub/f").isFile());
        // The delete is given a null store and must remove the whole T2 folder, not just its
        // files.
        send("deleteTenantFiles", "", new DeleteTenantFilesData("u", null, "pre", dir.getAbsolutePath(), "T2"),
                new HashMap<String, String>());
        assertFalse(new File(dir, "pre/T2").exists());
    }

    @Test
    public void plmIndexRequestGetsACheckinTicketForItsLocation() throws Exception
    {
        Properties settings = new Properties();
        settings.put("ematrix.mcs.contextConnect", "http://127.0.0.1:1/ematrix");
        settings.put("ematrix.fcs.location.testLocation.path", tmp.getRoot().getAbsolutePath());
        // The extra properties give the FCS an MCS address and a path for testLocation under the
        // temporary folder, for the server started next to read.
        Resources.setExtraProps(settings);
        org.eclipse.jetty.server.Server server = FcsServletCheckinCheckoutTest.fcsServer();
        try {
            // The plm request is sent unencrypted, as marked by its prefix, to the mcsEmulation
            // path. It asks for a preCheckin of one file at testLocation.
            String reply = FcsClient.sendTicket("", "::IsNotEncrypted::<plmRequest><id>1</id><timeStamp>" + Resources.getCurrTime()
                    + "</timeStamp><action>preCheckin</action><location>testLocation</location><count>1</count></plmRequest>",
                    FcsServletCheckinCheckoutTest.fcsURL(server) + "/mcsEmulation", null, null, null);
            // (?s) lets the dot cross line breaks; the ticket element must hold at least one
            // non-space character.
            assertTrue(reply, reply.matches("(?s)<plmResponse><ticket>\\s*\\S.*</ticket>.*"));
        } finally {
            server.stop();
            // Clearing the extra properties keeps these settings from reaching other tests in the
            // same JVM.
            Resources.setExtraProps(null);
        }
    }
}
