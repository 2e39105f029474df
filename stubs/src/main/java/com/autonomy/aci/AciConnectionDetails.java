// Stand-in for the Autonomy ACI client library (no registry serves it): the host, port and
// request settings of a connection to an ACI server.
package com.autonomy.aci;

public class AciConnectionDetails {
    private String host = "localhost";
    private int port;
    private int retries = 1;
    private int timeout = 0;
    private String characterEncoding = "UTF8";

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getCharacterEncoding() {
        return characterEncoding;
    }

    public void setCharacterEncoding(String characterEncoding) {
        this.characterEncoding = characterEncoding;
    }
}
