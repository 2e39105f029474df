package matrix.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * Builds the SSL sockets that MxHttpConnection uses for HTTPS, tunnelling through an HTTP proxy
 * (CONNECT) when one is set.
 */
public class SSLUtils
{
   /**
    * Returns a socket connected to host:port over SSL, or null if no SSL engine is available.
    * When proxyHost is set the connection goes through the proxy.
    */
   public static Socket buildSSLSocket(String host, int port, String proxyHost, int proxyPort)
      throws IOException
   {
      SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
      if (factory == null)
         return null;

      if (proxyHost == null)
         return factory.createSocket(host, port);

      Socket tunnel = new Socket(proxyHost, proxyPort);
      OutputStream os = tunnel.getOutputStream();
      os.write(("CONNECT " + host + ':' + port + " HTTP/1.0\r\n" +
                "Host: " + host + ':' + port + "\r\n\r\n").getBytes("ISO-8859-1"));
      os.flush();

      // Read the proxy's reply up to the blank line; only a 200 opens the tunnel.
      InputStream is = tunnel.getInputStream();
      StringBuffer reply = new StringBuffer();
      int c, newlines = 0;
      // Reading one byte at a time stops exactly at the blank line, so no bytes meant for the SSL
      // handshake are taken from the stream.
      while (newlines < 2 && (c = is.read()) != -1)
      {
         // A CR leaves the count unchanged and any other byte resets it, so both "\r\n\r\n" and
         // "\n\n" end the reply.
         if (c == '\n')
            newlines++;
         else if (c != '\r')
            newlines = 0;
         reply.append((char) c);
      }
      String status = reply.toString();
      int eol = status.indexOf('\n');
      if (eol >= 0)
         status = status.substring(0, eol).trim();
      String [] parts = status.split(" ");
      if (parts.length < 2 || !parts[1].equals("200"))
      {
         tunnel.close();
         throw new IOException("Proxy " + proxyHost + ':' + proxyPort + " refused the tunnel: " + status);
      }

      // With autoClose true, closing the returned SSL socket also closes the tunnel socket.
      return factory.createSocket(tunnel, host, port, true);
   }
}
