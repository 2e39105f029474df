/*
 * Starts the web application from a copy of src/main/webapp in Jetty, logs a browser session in
 * once, and checks that each servlet page answers correctly against a started kernel. start
 * launches the kernel with two users and builds the server through webApp, whose context
 * parameters override those of web.xml. It keeps the base address and the session cookie that get
 * attaches to every request. Tests that need data log in through the API with api, create objects,
 * sets, programs, stores or wizards, and disconnect before reading pages. All tests share one
 * server, kernel and session, so what one test creates stays for the others and each test uses its
 * own names.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.FcsSupport;
import matrix.db.MQLCommand;
import matrix.db.Set;
import matrix.util.MatrixException;

/**
 * The pages of the web application that reach the kernel stand-in after a browser login: sets,
 * programs, wizards, type icons, sync messages, the workspace, the FCS view, the timer and uploads,
 * and the file checkin and checkout of a store that no FCS serves.
 * The web application runs from a copy of its folder, so that uploads land beside it.
 */
public class WebPagesTest {

    /**
     * One folder for the whole class holds the web application copy, the log, the override
     * descriptor and every test's stores and files.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Server server;
    private static String base, host, cookie;
    private static File webapp, log;

    @BeforeClass
    public static void start() throws Exception {
        host = Kernels.start("tester:pw", "creator:");
        log = new File(folder.getRoot(), "web.log");
        // no MCS of its own (web.xml names port 8080): tickets name the web application the client reached
        server = webApp(folder, "ematrix.server.host", host, "ematrix.mcs.contextConnect", "", "ematrix.debug", "true", "ematrix.log.file", log.getPath());
        webapp = new File(folder.getRoot(), "webapp");
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        // Only the name=value part before the first semicolon of Set-Cookie is kept. cookie is
        // still null at this point, so get sends the login request without one.
        cookie = get("/servlet/login?login_name=tester&login_password=pw").getHeaderField("Set-Cookie").split(";")[0];
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * The web application of src/main/webapp, copied into the folder, in Jetty on a free port of the
     * loopback address, with context parameters given as name, value pairs over those of web.xml.
     */
    public static Server webApp(TemporaryFolder folder, String... params) throws Exception {
        // newFolder throws if a folder named webapp already exists, so webApp can run only once
        // per TemporaryFolder; start relies on that name.
        File copy = folder.newFolder("webapp");
        Path source = new File("src/main/webapp").toPath();
        // Files.walk visits a directory before its contents, so each directory is copied before
        // the files in it; the source root is skipped because copy already exists.
        try (java.util.stream.Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator)
                if (!p.equals(source))
                    Files.copy(p, copy.toPath().resolve(source.relativize(p).toString()));
        }
        // params must come in name, value pairs, since an odd count fails on params[i + 1]. Names
        // and values go into the XML as they are, so they must hold no markup characters.
        StringBuilder xml = new StringBuilder("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"4.0\">");
        for (int i = 0; i < params.length; i += 2)
            xml.append("<context-param><param-name>").append(params[i]).append("</param-name><param-value>").append(params[i + 1])
                .append("</param-value></context-param>");
        File override = folder.newFile("override-web.xml");
        Files.write(override.toPath(), xml.append("</web-app>").toString().getBytes(StandardCharsets.UTF_8));
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        // Bound to the loopback address only, on port 0 so the operating system picks a free port,
        // which start reads back.
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext context = new WebAppContext(copy.getPath(), "/");
        // Classes are looked up in the test's class loader before the web application's own, so
        // classes on the test class path are shared rather than loaded twice.
        context.setParentLoaderPriority(true);
        // The override descriptor is applied after web.xml, so its context parameters replace
        // those of the same name.
        context.addOverrideDescriptor(override.getPath());
        server.setHandler(context);
        server.start();
        return server;
    }

    private static HttpURLConnection get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // Redirects are not followed, so the test sees the first response itself, with its status
        // and Set-Cookie header.
        c.setInstanceFollowRedirects(false);
        if (cookie != null)
            c.setRequestProperty("Cookie", cookie);
        return c;
    }

    private static String page(String path) throws Exception {
        HttpURLConnection c = get(path);
        // The path is the failure message, naming the page that did not answer 200.
        assertEquals(path, 200, c.getResponseCode());
        return body(c);
    }

    private static String body(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Context api() throws Exception {
        // Each call opens a new API session straight to the kernel host, not through the web
        // application; callers must disconnect it.
        return Kernels.login(host, "tester:pw");
    }

    private static BusinessObject part(Context context, String name) throws Exception {
        BusinessObject part = new BusinessObject("Part", name, "A", context.getVault().getName());
        part.create(context, "Part Policy");
        return part;
    }

    @Test
    public void loginGivesTheSessionANewId() throws Exception {
        HttpURLConnection first = (HttpURLConnection) new URL(base + "/servlet/login").openConnection();
        first.setInstanceFollowRedirects(false);
        // The first request, sent without a cookie, gets a session cookie before any login.
        String before = first.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection login = (HttpURLConnection) new URL(base + "/servlet/login?login_name=tester&login_password=pw").openConnection();
        login.setInstanceFollowRedirects(false);
        login.setRequestProperty("Cookie", before);
        String after = login.getHeaderField("Set-Cookie");
        assertNotNull(after);
        // If login kept the old session, the new header would begin with the old name=value
        // followed by a semicolon.
        assertFalse(after, after.startsWith(before + ";"));
    }

    @Test
    public void setMadeThroughTheApiIsListedAndShown() throws Exception {
        Context context = api();
        Set set = new Set("Parts to check");
        set.add(part(context, "S-1"));
        set.add(part(context, "S-2"));
        set.setBusinessObjects(context);
        // The API session is closed before the pages are read; the pages are read through the
        // browser session of tester.
        context.disconnect();

        assertTrue(page("/servlet/com.calnera.servlet.SetServlet").contains(">Parts to check<"));
        // In a query a plus decodes to a space, so this asks for the set Parts to check.
        String shown = page("/servlet/com.calnera.servlet.SetServlet?set=Parts+to+check");
        assertTrue(shown, shown.contains("Part S-1 A") && shown.contains("Part S-2 A"));
    }

    @Test
    public void setWithAnAmpersandInItsNameIsShownThroughItsLink() throws Exception {
        Context context = api();
        Set set = new Set("R&D parts");
        set.add(part(context, "S-3"));
        set.setBusinessObjects(context);
        context.disconnect();

        // The link is taken from the list page, where the name appears as R&amp;D. Its HREF is
        // HTML-escaped too, so &amp; is turned back into & before the address is requested.
        Matcher link = Pattern.compile("HREF=\"([^\"]*)\"><FONT SIZE=\"2\">R&amp;D parts<").matcher(page("/servlet/com.calnera.servlet.SetServlet"));
        assertTrue(link.find());
        String shown = page(link.group(1).replace("&amp;", "&"));
        assertTrue(shown, shown.contains("Part S-3 A"));
    }

    @Test
    public void checkinPageShowsMarkupInTheNameAsText() throws Exception {
        String form = page("/servlet/com.calnera.servlet.FileCheckinServlet/Part/Bolt%20%3CM6%3E/A/v");
        // The name Bolt <M6> travels percent-encoded in the path, and the page must show it
        // escaped, never as a raw tag.
        assertTrue(form, form.contains("Bolt &lt;M6&gt;") && !form.contains("<M6>"));
    }

    /** A server program: stamps the object it runs on with the user; answers a message with the user. */
    public static class Stamp {
        public Stamp(Context context, String[] args) {
        }

        /**
         * Opens the object whose id is args[0] and sets its Stamped attribute to the calling user,
         * then answers 0.
         */
        public int mxMain(Context context, String[] args) throws Exception {
            BusinessObject object = new BusinessObject(args[0]);
            object.open(context);
            object.setAttributeValue(context, "Stamped", context.getUser());
            return 0;
        }

        /**
         * Answers the user, a colon and the message; the sync-message test expects tester: hello.
         */
        public String dispatch(Context context, String[] args) {
            return context.getUser() + ": " + args[0];
        }
    }

    @Test
    public void programsAreListedAndOneRunsOnAnObject() throws Exception {
        Context context = api();
        BusinessObject part = part(context, "P-1");
        MQLCommand mql = new MQLCommand();
        assertTrue(mql.executeCommand(context, "add program Stamp java classname " + Stamp.class.getName()));
        // ${TYPE}, ${NAME} and ${OBJECTID} are filled from the object the program runs on, which
        // the expected noted value checks.
        assertTrue(mql.executeCommand(context, "add program Note code 'set system noted ${TYPE}-${NAME}-${OBJECTID}'"));

        String list = page("/servlet/com.calnera.servlet.ProgramServlet");
        assertTrue(list, list.contains(">Stamp<") && list.contains(">Note<"));
        // Running a program answers 204 with no body; Stamped then holds tester, the user of the
        // browser session.
        assertEquals(204, get("/servlet/com.calnera.servlet.ProgramServlet/Stamp?action=execute&oid=" + part.getObjectId()).getResponseCode());
        assertEquals("tester", part.getAttributeValues(context, "Stamped").getValue());
        assertEquals(204, get("/servlet/com.calnera.servlet.ProgramServlet/Note?action=execute&oid=" + part.getObjectId()).getResponseCode());
        assertTrue(mql.executeCommand(context, "print system noted"));
        // For P-1 the system value reads noted=Part-P-1- followed by the object id.
        assertEquals("noted=Part-P-1-" + part.getObjectId(), mql.getResult().trim());
        context.disconnect();
    }

    @Test
    public void programActionWithoutAProgramNameIsABadRequest() throws Exception {
        // An empty program name after the servlet path must give 400 rather than a page.
        assertEquals(400, get("/servlet/com.calnera.servlet.ProgramServlet/?action=execute").getResponseCode());
    }

    @Test
    public void syncMessageRunsItsProgramOnAFrameContextOfTheLogin() throws Exception {
        HttpURLConnection c = get("/servlet/com.calnera.servlet.MatrixSyncMsgServlet");
        c.setDoOutput(true);
        // The program class and method travel in request headers, and the POST body hello becomes
        // the message the method answers with.
        c.setRequestProperty("jpoclass", Stamp.class.getName());
        c.setRequestProperty("jpomethod", "dispatch");
        try (OutputStream out = c.getOutputStream()) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("tester: hello", body(c));
    }

    @Test
    public void fileCheckedOutToTheWorkspaceIsDownloaded() throws Exception {
        Context context = api();
        BusinessObject doc = part(context, "W-1");
        File dir = folder.newFolder("files");
        Files.write(new File(dir, "a.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // The file is checked in through the API context, from the local folder.
        doc.checkinFile(context, false, true, "", "generic", "a.txt", dir.getPath());
        context.disconnect();

        Context web = Kernels.login(base, "tester:pw");
        matrix.db.FileList files = new matrix.db.FileList();
        files.add(new matrix.db.File("a.txt", "generic"));
        new BusinessObject(doc.getObjectId()).checkoutFiles(web, false, "generic", files, "");
        // Only the last segment of the workspace path goes into the URL, followed by the file
        // name.
        String workspace = new File(web.getWorkspacePath()).getName();
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/servlet/com.calnera.servlet.WorkspaceServlet/" + workspace + "/a.txt").openConnection();
        // The request carries the web context's own cookie, not the browser session from start.
        c.setRequestProperty("Cookie", web.getRequestCookie());
        assertEquals("abc", body(c));
        web.disconnect();
    }

    @Test
    public void fileOfAStoreWithoutFcsIsCheckedOutOverHttp() throws Exception {
        Context context = api();
        MQLCommand mql = new MQLCommand();
        // Store N has no fcs setting, unlike the hashed stores of the other tests.
        assertTrue(mql.executeCommand(context, "add store N type captured path $1", folder.newFolder("plain").getPath()));
        assertTrue(mql.executeCommand(context, "add policy NP store N"));
        BusinessObject doc = new BusinessObject("Part", "N-1", "A", context.getVault().getName());
        doc.create(context, "NP");
        File dir = folder.newFolder("plainIn"), out = folder.newFolder("plainOut");
        String[] names = { "a.txt", "b.bin" };
        // A text file of 4 bytes and a binary file of 3 bytes that includes 255.
        byte[][] data = { "abc\n".getBytes(StandardCharsets.UTF_8), { 0, 1, (byte) 255 } };
        for (int i = 0; i < 2; i++)
            Files.write(new File(dir, names[i]).toPath(), data[i]);
        doc.checkinFile(context, false, true, "", "generic", names[0], dir.getPath());
        // A file in a store with no FCS address must not be eligible for FCS checkout.
        assertFalse(FcsSupport.isCheckoutEligible(context, doc.getObjectId(), "generic", "a.txt", null));
        context.disconnect();

        Context web = Kernels.login(base, "tester:pw");
        // The first file went in through the API; the second goes in through the web application
        // login.
        new BusinessObject(doc.getObjectId()).checkinFile(web, false, true, "", "generic", names[1], dir.getPath());
        for (int i = 0; i < 2; i++) {
            matrix.db.File f = doc.getFiles(web, "generic").get(i);
            // Files are listed in checkin order, so index 0 is a.txt and index 1 is b.bin, each
            // with the id format|name and store N.
            assertEquals("generic|" + names[i] + " N", f.getId() + " " + f.getStore());
            new BusinessObject(doc.getObjectId()).checkoutFile(web, false, "generic", names[i], out.getPath());
            assertArrayEquals(data[i], Files.readAllBytes(new File(out, names[i]).toPath()));
        }
        try {
            // An unknown name must throw MatrixException and leave no file behind.
            new BusinessObject(doc.getObjectId()).checkoutFile(web, false, "generic", "c.txt", out.getPath());
            fail("an unknown file was checked out");
        } catch (MatrixException e) {
            assertFalse(new File(out, "c.txt").exists());
        }
        web.disconnect();
    }

    @Test
    public void wizardsAreListedAndOneStartsAtItsFirstFrame() throws Exception {
        Context context = api();
        MQLCommand mql = new MQLCommand();
        assertTrue(mql.executeCommand(context, "add wizard NewPart frame Basics frame Details"));
        assertTrue(mql.executeCommand(context, "add wizard KitCheck frame Checks"));
        // Type Kit lists the KitCheck wizard as a method, so the wizards action of K-1 must show
        // it.
        assertTrue(mql.executeCommand(context, "add type Kit method KitCheck"));
        BusinessObject kit = new BusinessObject("Kit", "K-1", "A", context.getVault().getName());
        kit.create(context, "Kit Policy");
        context.disconnect();

        assertTrue(page("/servlet/com.calnera.servlet.WizardServlet").contains(">NewPart<"));
        String w = page("/servlet/com.calnera.servlet.BusinessObjectServlet/" + kit.getObjectId() + "?action=wizards");
        assertTrue(w, w.contains(">KitCheck<"));
        String started = page("/servlet/com.calnera.servlet.WizardServlet/NewPart");
        // A freshly started wizard is on its first frame, which shows a Next button.
        assertTrue(started, started.contains("Matrix Wizard: NewPart") && started.contains("wizbutton_next"));

        // Next to the last frame, then Finish ends the wizard and a new one starts at its first frame
        String last = page(button("NewPart", started, "next"));
        // NewPart has two frames, so one Next lands on the last frame, which shows Finish and no
        // Next.
        assertTrue(last, last.contains("wizbutton_finish") && !last.contains("wizbutton_next"));
        String finished = page(button("NewPart", last, "finish"));
        // Finish answers a script that replaces the location and no wizard buttons.
        assertTrue(finished, finished.contains("location.replace") && !finished.contains("wizbutton_"));
        // Starting NewPart again begins at the first frame, so the finished run left no position
        // behind.
        assertTrue(page("/servlet/com.calnera.servlet.WizardServlet/NewPart").contains("wizbutton_next"));
    }

    /** The wizard's address with a button pressed on the frame that the page shows. */
    private static String button(String wizard, String page, String button) throws Exception {
        // The frame comes from the hidden currentFrame field of the page shown, and is URL-encoded
        // because its value may hold spaces or reserved characters.
        Matcher frame = Pattern.compile("NAME='currentFrame' VALUE='([^']*)'").matcher(page);
        assertTrue(page, frame.find());
        return "/servlet/com.calnera.servlet.WizardServlet/" + wizard + "?pressedButton=wizbutton_" + button
            + "&currentFrame=" + URLEncoder.encode(frame.group(1), "UTF-8");
    }

    @Test
    public void typeWithoutIconAnswersTheTypeImage() throws Exception {
        // Part has no icon of its own, yet the answer must be an image; ImageIO.read returns null
        // for bytes no reader can decode, which fails the check.
        HttpURLConnection c = get("/servlet/com.calnera.servlet.BusinessTypeServlet/Part");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            assertNotNull(ImageIO.read(in));
        }
    }

    @Test
    public void fileThatTheFcsHoldsIsCheckedOutAndOpenViewSendsTheFormThatBringsIt() throws Exception {
        Context context = api();
        MQLCommand mql = new MQLCommand();
        // Store V names the web application's base address as its FCS, so file transfers for V go
        // through the web application itself.
        assertTrue(mql.executeCommand(context, "add store V type captured hashed TRUE protocol file path $1 fcs $2", folder.newFolder("store").getPath(), base));
        assertTrue(mql.executeCommand(context, "add policy VP store V"));
        BusinessObject doc = new BusinessObject("Part", "V-1", "A", context.getVault().getName());
        doc.create(context, "VP");
        context.disconnect();
        File dir = folder.newFolder("view");
        Files.write(new File(dir, "v.txt").toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        Context web = Kernels.login(base, "tester:pw");
        new BusinessObject(doc.getObjectId()).checkinFile(web, false, true, "", "generic", "v.txt", dir.getPath());
        matrix.db.FileList files = new matrix.db.FileList();
        files.add(new matrix.db.File("v.txt", "generic"));
        new BusinessObject(doc.getObjectId()).checkoutFiles(web, false, "generic", files, "");
        // After the checkout, the file is read back through FileDownloadInputStream on the web
        // context.
        try (InputStream in = new matrix.db.FileDownloadInputStream(web, "v.txt", false)) {
            assertEquals("abc", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Adding w.txt, which the object lacks, must make the whole checkout throw.
        files.add(new matrix.db.File("w.txt", "generic"));
        try {
            new BusinessObject(doc.getObjectId()).checkoutFiles(web, false, "generic", files, "");
            fail("a file that the object does not have was checked out");
        } catch (MatrixException e) {
        }
        web.disconnect();

        String form = page("/servlet/com.calnera.servlet.OpenViewFcsServlet/" + doc.getObjectId() + "?format=generic&file=v.txt");
        // DOTALL lets the pattern span lines: group 1 is the form action, group 2 the ticket field
        // name, group 3 the ticket value.
        Matcher m = Pattern.compile("action='([^']*)'.*name='(__fcs__jobTicket)' value='([^']*)'", Pattern.DOTALL).matcher(form);
        assertTrue(form, m.find());
        HttpURLConnection c = (HttpURLConnection) new URL(m.group(1)).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Posting the ticket as a URL-encoded form field to that action must bring the file
            // content back.
            out.write((m.group(2) + "=" + URLEncoder.encode(m.group(3), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("abc", body(c));
    }

    @Test
    public void timerAnswersItsPage() throws Exception {
        assertTrue(page("/servlet/com.calnera.servlet.TimerServlet").contains("Matrix TimerServlet"));
    }

    @Test
    public void logLinesStartWithTheirDate() throws Exception {
        String first = Files.readAllLines(log.toPath()).get(0);
        // The first log line must begin with three slash-separated two-digit groups, a time of the
        // form hh:mm:ss, and a space.
        assertTrue(first, first.matches("\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d .*"));
    }

    @Test
    public void uploadLandsInTheSessionsUploadFolder() throws Exception {
        HttpURLConnection c = get("/servlet/com.calnera.servlet.FileUploadServlet");
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = c.getOutputStream()) {
            // A minimal multipart body with one file part named a.txt that holds abc.
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"f\"; filename=\"a.txt\"\r\n\r\nabc\r\n--XyZ--\r\n")
                .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, c.getResponseCode());
        // The session id is the part of the cookie after the equals sign.
        String session = cookie.substring(cookie.indexOf('=') + 1);
        File[] sessions = new File(webapp, "WEB-INF/upload").listFiles();
        assertEquals(1, sessions.length);
        // Exactly one session folder exists under WEB-INF/upload of the copy, and its name must be
        // a prefix of this session's id.
        assertTrue(sessions[0].getName(), session.startsWith(sessions[0].getName()));
        assertEquals("abc", new String(Files.readAllBytes(new File(sessions[0], "a.txt").toPath()), StandardCharsets.UTF_8));
    }
}
