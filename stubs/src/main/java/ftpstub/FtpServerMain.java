/*
 * Starts an FTP server of Apache FtpServer (the outside host that an FTP store names) on
 * 127.0.0.1: one user whose home is the folder given, allowed to write; with a key store, the same
 * port also takes TLS (explicit FTPS, AUTH TLS). Arguments: PORT FOLDER USER:PASSWORD [KEYSTORE
 * PASSWORD]. The FTP work is the library's; this only starts it.
 */
package ftpstub;

import java.io.File;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.ssl.SslConfigurationFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpServerMain {

    public static void main(String[] args) throws Exception {
        String[] user = args[2].split(":", 2);
        start(Integer.parseInt(args[0]), args[1], user[0], user[1], args.length > 4 ? args[3] : null, args.length > 4 ? args[4] : null);
    }

    /** Starts the server; keyStore null: no TLS. */
    public static FtpServer start(int port, String folder, String name, String password, String keyStore, String keyStorePassword)
        throws Exception {
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        if (keyStore != null) {
            SslConfigurationFactory ssl = new SslConfigurationFactory();
            ssl.setKeystoreFile(new File(keyStore));
            ssl.setKeystorePassword(keyStorePassword);
            listener.setSslConfiguration(ssl.createSslConfiguration());
        }
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager manager = users.createUserManager();
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(password);
        user.setHomeDirectory(new File(folder).getAbsolutePath());
        user.setAuthorities(List.of(new WritePermission()));
        manager.save(user);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(manager);
        FtpServer server = factory.createServer();
        server.start();
        return server;
    }
}
