// Stand-in for the Autonomy ACI client library (no registry serves it): sends index data (IDX
// text) to the indexing port of a search server with DREADDDATA / DREREPLACE and returns the
// index id that the server answers ("INDEXID=n").
package com.autonomy.aci.services;

import com.autonomy.aci.AciConnectionDetails;
import com.autonomy.aci.ActionParameter;
import com.autonomy.aci.exceptions.IndexingException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class IndexingService {
    private final String indexHost;
    private final int indexPort;
    private final int timeout;
    private String indexEncoding = "UTF8";

    public IndexingService(AciConnectionDetails details, int indexPort) {
        this.indexHost = details.getHost();
        this.indexPort = indexPort;
        this.timeout = details.getTimeout();
    }

    public IndexingService(String host, int indexPort) {
        this.indexHost = host;
        this.indexPort = indexPort;
        this.timeout = 0;
    }

    public void setIndexEncoding(String encoding) {
        indexEncoding = encoding;
    }

    public String getIndexHost() {
        return indexHost;
    }

    public int getIndexPort() {
        return indexPort;
    }

    public long dreAdd(String data, ArrayList params) throws IndexingException {
        return send("DREADDDATA", data, params);
    }

    public long dreReplace(String data, ArrayList params) throws IndexingException {
        return send("DREREPLACE", data, params);
    }

    private long send(String command, String data, ArrayList params) throws IndexingException {
        String encoding = "UTF8".equalsIgnoreCase(indexEncoding) ? "UTF-8" : indexEncoding;
        StringBuilder url = new StringBuilder("http://").append(indexHost).append(':').append(indexPort).append('/').append(command);
        char sep = '?';
        try {
            for (int i = 0; params != null && i < params.size(); i++) {
                ActionParameter p = (ActionParameter) params.get(i);
                url.append(sep).append(URLEncoder.encode(p.getName(), encoding)).append('=').append(URLEncoder.encode(p.getValue(), encoding));
                sep = '&';
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(data.getBytes(encoding));
            out.close();
            BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line = in.readLine();
            in.close();
            if (line == null || !line.trim().startsWith("INDEXID=")) {
                throw new IndexingException(command + " refused: " + line);
            }
            return Long.parseLong(line.trim().substring("INDEXID=".length()).trim());
        } catch (IndexingException e) {
            throw e;
        } catch (Exception e) {
            throw new IndexingException(command + " failed: " + e, e);
        }
    }
}
