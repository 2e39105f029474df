package appletexample;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.applet.FileApplet;
import com.calnera.fcs.applet.FileDownloadApplet;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.fcs.mcs.Checkout;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;

/**
 * Does the page's part around one of the file applets: logs in to the kernel, makes the ticket for
 * files of one business object as the page does (CheckinStart.doIt for the upload and update
 * applets, Checkout.doIt for the download applet), shows the applet through AppletHost with the
 * ticket and the FCS URL, and adds the page's Submit button: it calls the applet's submit() and
 * hands the receipt to CheckinEnd.doIt, or the download applet's doWork().
 *
 * Usage: appletexample.AppletPage kernel user password type name revision store format files appletClass baseURL name=value ...
 * (files: the names the applet sends, separated by commas)
 */
public class AppletPage {

    public static void main(String[] args) throws Exception {
        final Context context = new Context(args[0]);
        context.setUser(args[1]);
        context.setPassword(args[2]);
        context.connect();
        // The vault is left empty, so the object is found by type, name and revision alone.
        final BusinessObject object = new BusinessObject(args[3], args[4], args[5], "");
        // The object must be open before getObjectId() and getFiles() are called on it.
        object.open(context);
        final String store = args[6];
        ArrayList list = new ArrayList();
        // Each comma-separated name becomes one proxy on this object, using the format from
        // args[7].
        for (String file : args[8].split(","))
            list.add(new BusinessObjectProxy(object.getObjectId(), args[7], file, true, false));
        // The download path is chosen only on an exact match of args[9] with the download applet's
        // class name. Every other class is treated as an upload or update applet.
        final boolean download = args[9].equals(FileDownloadApplet.class.getName());
        // The ticket fixes the object, the store, the format and the file names before the applet
        // starts.
        TicketWrapper ticket = download ? Checkout.doIt(context, args[0], list) : CheckinStart.doIt(context, args[0], store, list);

        // The tail from args[9] is exactly what AppletHost expects: the applet class, the base
        // URL, then the name=value pairs.
        List<String> host = new ArrayList<String>(Arrays.asList(args).subList(9, args.length));
        // These are added after the user's pairs. Since the last value wins in AppletHost, they
        // replace any fcsURL or ticket given on the command line.
        host.add("fcsURL=" + ticket.getActionURL());
        // The two kinds of applet read the ticket under different parameter names.
        host.add((download ? FileDownloadApplet.TICKET_PARAM : FcsClient.resolveFcsParam(FileApplet.TICKET_PARAM)) + "=" + ticket.getExportString());
        final Applet applet = AppletHost.start(host.toArray(new String[0]));

        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                JButton submit = new JButton("Submit");
                submit.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // The transfer and the kernel calls run on their own thread, so the window
                        // stays responsive while they run.
                        new Thread() {
                            public void run() {
                                if (download) {
                                    ((FileDownloadApplet) applet).doWork();
                                    return;
                                }
                                FileApplet upload = (FileApplet) applet;
                                try {
                                    // Any result other than 0 counts as failure. The applet's
                                    // error text becomes the exception message.
                                    if (upload.submit() != 0)
                                        throw new Exception(upload.getErrorText());
                                    // The receipt must go to the same store that CheckinStart
                                    // used. Only then is the check-in finished on the kernel side.
                                    CheckinEnd.doIt(context, store, upload.getResult());
                                    for (Object file : object.getFiles(context, args[7]))
                                        System.out.println("checked in " + ((matrix.db.File) file).getName());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }.start();
                    }
                });
                // AppletHost placed the applet directly in a JFrame, so the window ancestor is
                // that frame.
                JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(applet);
                frame.getContentPane().add(submit, BorderLayout.SOUTH);
                frame.validate();
            }
        });
    }
}
