/*
 * Turns file ids, grouped by assembly name, into signed download URLs through one DosRequest in
 * server mode. generateDOSURLs walks each assembly and sends its ids in batches to a multifiles
 * service through doit. doit parses the reply and signs a download URL for each id reported with
 * status 0. The same request object is reused for every batch, so its body and params carry over
 * from call to call. Any exception is wrapped in DOSURLGenerationFailure.
 */
package com.calnera.fcs.dos;

import com.lanvebex.fcs.dos.DosRequest;

import jakarta.json.Json;
import jakarta.json.JsonArray;
import jakarta.json.JsonArrayBuilder;
import jakarta.json.JsonBuilderFactory;
import jakarta.json.JsonObject;
import jakarta.json.JsonObjectBuilder;
import jakarta.json.JsonReader;
import jakarta.json.JsonReaderFactory;

import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DOS {
	
	public static class DOSURLGenerationFailure extends Exception {

		public DOSURLGenerationFailure(Throwable e) {
			super(e);
		}
	}
	
	/**
	 * Both factories are created once with default configuration and shared by all calls.
	 */
	private final static JsonBuilderFactory builderFactory = Json.createBuilderFactory(null);
	private final static JsonReaderFactory jsonReaderFactory = Json.createReaderFactory(null);
	
    /**
     * Delegates with a null lifespan, so the request keeps the lifespan it was created with.
     */
    public static Map<String, Map<String, String>> generateDOSURLs(String dosURL, Map<String, List<String>> dosAssembly2IDs) throws DOSURLGenerationFailure
    {
    	return generateDOSURLs(dosURL, null, dosAssembly2IDs);
    }


    public static Map<String, Map<String, String>> generateDOSURLs(String dosURL, Long lifespan, Map<String, List<String>> dosAssembly2IDs) throws DOSURLGenerationFailure
    {
        try {
            Map<String, Map<String, String>> result = new HashMap<String, Map<String, String>>();
            DosRequest req = new DosRequest(dosURL);
            req.servermode = true;
            if (lifespan != null)  req.lifespan = lifespan;

            for (Map.Entry<String, List<String>> entry : dosAssembly2IDs.entrySet()) {
            	String dosAsmbly = entry.getKey();
            	List<String> dosIds = entry.getValue();
                // The per-assembly map goes into the result before its batches are sent, and doit
                // fills it in place.
                Map<String, String> dos2URL = new HashMap<String, String>();
                result.put(dosAsmbly, dos2URL);
                JsonObjectBuilder builder = builderFactory.createObjectBuilder();
                int i=0;
                JsonArrayBuilder  jarb = builderFactory.createArrayBuilder();
                for (String dosID : dosIds) {
                	JsonObjectBuilder job = builderFactory.createObjectBuilder();
                	job.add("id", dosID);
                	jarb.add(job);
                	i++;
                	// Ids go out in batches of 950. For example, 2000 ids give requests of 950 and
                	// 950 inside the loop, then 100 from the call after it.
                	if (i>=950){
                    	doit(dosAsmbly, jarb, req, dos2URL);
        				i = 0;
        				jarb = builderFactory.createArrayBuilder();
                	}
                }

            	doit(dosAsmbly, jarb, req, dos2URL);
            	
            }

            return result;
        } 
        catch (Exception e) {
        	throw new DOSURLGenerationFailure(e);
        }
    }


	private static void doit(String dosAsmbly, JsonArrayBuilder jarb,
			DosRequest dosReq, Map<String, String> dos2URL) throws Exception {
		JsonObjectBuilder builder = builderFactory.createObjectBuilder();
		builder.add("inputs", jarb);
		// The body has the form {"inputs":[{"id":...},...]}.
		dosReq.body = builder.build().toString();                
		dosReq.sendRequestWithCheck("POST", "/webservices/multifiles/" + dosAsmbly);
		// After the POST, the redirect parameter is added and the body is cleared, so the sign
		// calls below run with those request settings.
		dosReq.params.put("redirect", "true");
		dosReq.body = "";    
		// The reply text is read from msg, which holds the response of the POST just sent.
		JsonReader jsonReader = jsonReaderFactory.createReader(new StringReader(dosReq.msg));
		JsonObject returnedJson = jsonReader.readObject();
		JsonArray results = returnedJson.getJsonArray("results");
		for (int n = 0; n < results.size(); n++) {
			JsonObject json = results.getJsonObject(n);
			String id = json.getString("id");
			// Status 0 gets a signed GET URL for the id's downloadurl service. Any other status
			// maps the id to null, so the maps can hold null values.
			if (json.getInt("status") == 0) {
				dos2URL.put(id,  dosReq.sign("GET", "/webservices/file/" + dosAsmbly + "/" + id + "/downloadurl").toString());
			} 
			else {
				dos2URL.put(id, null);
			}
		}
	}
    
    /**
     * Signs a single request against the given server with a caller-supplied body and params.
     * Unlike the other members, this is an instance method, and it builds its own DosRequest.
     */
    public URL sign(String httpMethod, String service, String server, String dataForSign, Map<String, String> params) throws Exception {
        DosRequest req = new DosRequest(server);
        req.body = dataForSign;
        req.params = params;
        return req.sign(httpMethod, service);
    }
    
}
