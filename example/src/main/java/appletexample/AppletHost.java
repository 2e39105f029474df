package appletexample;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does the browser's part for one of the file applets (FileUploadApplet, FileDownloadApplet,
 * FileUpdateApplet): creates the applet named, hands it its parameters (the page's param tags), its
 * document and code base and an applet context, puts it in a window and calls init() and start().
 *
 * Usage: appletexample.AppletHost appletClass baseURL name=value ...   for example
 *
 *   java -cp target/classes:$(cat cp.txt) appletexample.AppletHost com.calnera.fcs.applet.FileUploadApplet
 *       http://127.0.0.1:8080/ fcsURL=http://127.0.0.1:8080/servlet/fcs/checkin locale=en_US
 *       showActions=true showAdvanced=true formats=generic,DWG defaultFormat=generic
 *
 * The ticket (__fcs__jobTicket for upload and update, jobTicket for download) and the fcsURL are read
 * only when the page submits the files.
 */
@SuppressWarnings("removal")
public class AppletHost {

    public static void main(String[] args) throws Exception {
        start(args);
    }

    /** Shows the applet of the arguments (those of main) in its window and returns it. */
    public static Applet start(final String[] args) throws Exception {
        // The named class must be an Applet with a no-argument constructor. Otherwise the cast or
        // newInstance throws and main fails.
        final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        final URL base = new URL(args[1]);
        final Map<String, String> params = new HashMap<String, String>();
        // Arguments from index 2 are name=value pairs, split at the first '=' so a value may
        // itself contain '='. A repeated name keeps its last value. An argument with no '=' makes
        // eq -1, and substring(0, -1) throws.
        for (int i = 2; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        final AppletContext context = new AppletContext() {
            // the applets call showDocument(URL) only: print what the browser would open
            public void showDocument(URL url) { System.out.println("showDocument " + url); }
            public void showDocument(URL url, String target) { showDocument(url); }
            public void showStatus(String status) { System.out.println("status " + status); }
            public Applet getApplet(String name) { return null; }
            // The only applet on this "page" is the hosted one, so getApplets lists just that one.
            public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
            public AudioClip getAudioClip(URL url) { return null; }
            public Image getImage(URL url) { return null; }
            public void setStream(String key, InputStream stream) { }
            public InputStream getStream(String key) { return null; }
            public Iterator<String> getStreamKeys() { return Collections.<String>emptyList().iterator(); }
        };
        // The stub must be set before init(), because the applet reads its parameters and its
        // bases through it.
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return base; }
            // The document base and the code base are both the URL given as the second argument.
            public URL getCodeBase() { return base; }
            // A parameter that was not given returns null, just as a missing param tag would.
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return context; }
            public void appletResize(int width, int height) { }
        });

        // The window is built on the event dispatch thread. invokeAndWait returns only after
        // init() and start() have run, so callers get an applet that is already running.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JFrame frame = new JFrame(args[0]);
                // Closing the window ends the whole JVM, including the kernel session that
                // AppletPage opened.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(applet);
                frame.setSize(900, 400);
                // init() and start() run before validate() and setVisible(), so whatever init()
                // adds is laid out before the window is first shown.
                applet.init();
                applet.start();
                frame.validate();
                frame.setVisible(true);
            }
        });
        return applet;
    }
}
