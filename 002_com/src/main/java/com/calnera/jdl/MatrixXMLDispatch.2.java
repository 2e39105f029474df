package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Decodes the XML argument encodings of a call, dispatches the call and
 * encodes its results.
 */
public class MatrixXMLDispatch extends MatrixDispatch {
  
  /**
   * Dispatches a bosContext call by its trid. The arguments are decoded from
   * xmlser, the method is called on bos_context and any result is encoded back
   * into xmlser. Each call also passes the XML stack trace on to mxsession and
   * bos_context. Returns bos_context after a reset, null otherwise.
   */
  private static bosContext dispatch_bosContext(MatrixSession mxsession, 
                                        BufferedWriter bos, 
                                        ByteArrayOutputStream bab, 
                                        Map<String, Object> m,
                                        MatrixXMLSerializable xmlser, 
                                        bosContext bos_context, 
                                        int trid, 
                                        String method_name,
                                        String return_name,
                                        int decode_level) 
                                        throws Exception{

    String temp_stackTrace;

      // In every case the arguments are decoded first, then the stack trace. The XML flag and the
      // stack trace are then set on both the session and bos_context, the bos_context method is
      // called, and only after that is xmlser reset onto bos and bab to encode the reply. A
      // missing or empty stackTrace turns XML mode off and stores "" on both objects.
      switch (trid) {
      case 0: // user
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        // XML mode is on only for a non-null, non-empty stack trace. Null and "" both switch it
        // off and store "" rather than null.
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        
        String r_user = bos_context.get_user();

        // The reply is begun only after the getter has run, so an exception from get_user leaves
        // nothing written for this call.
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("user",1, r_user);
        
        break;
      case 1: // role
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        
        String r_role = bos_context.get_role();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("role",1, r_role);
        
        break;
      case 2: // password
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_password = bos_context.get_password();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("password",1, r_password);
        
        break;
      case 3: // set lattice
        String temp_lattice = xmlser.decodeString("lattice",decode_level);
        String temp1_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp1_stackTrace!=null && !temp1_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp1_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp1_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // bos_context is updated before the reply is started and before the session is touched, so
        // it changes even if the session setter is missing.
        bos_context.set_lattice(temp_lattice);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set lattice only if mxsession supports this method
        try {
            // The setter is looked up by name with a String parameter, so a session class without
            // setLattice(String) throws NoSuchMethodException, which the empty catch absorbs. A
            // null lattice makes getClass() throw, and that is absorbed the same way.
            Method ml = mxsession.getClass().getMethod("setLattice",temp_lattice.getClass() );
            ml.invoke(mxsession, temp_lattice);
          }
          catch (Exception e) {
          }
           // This runs after the try block whether or not setLattice was found, so the session's
           // vault follows the lattice in both cases.
           mxsession.setVault(temp_lattice);// the session's vault follows the lattice
       break;
      case 4: // lattice
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }                
        String r_lattice = bos_context.get_lattice();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("lattice",1, r_lattice);
        
      break;
      case 5: // tenant
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_tenant = bos_context.get_tenant();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("tenant",1, r_tenant);
      break;
      case 6: // tenant uid
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_tenant_uid = bos_context.get_tenantUid();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("tenantUid",1, r_tenant_uid);
      break;
      case 7: // set lang
        String temp_lang = xmlser.decodeString("lang",decode_level);
        String temp2_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp2_stackTrace!=null && !temp2_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp2_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp2_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.set_lang(temp_lang);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set lang only if mxsession supports this method
        try {
            // Like the other optional setters, setLang is found reflectively. A session class
            // without it keeps its own language, while bos_context has already been updated above.
            Method ml = mxsession.getClass().getMethod("setLang",temp_lang.getClass() );
            ml.invoke(mxsession, temp_lang);
          }
          catch (Exception e) {
          }
      break;
      case 8: // lang
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_lang = bos_context.get_lang();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("lang",1, r_lang);
      break;
      case 9: // os
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_os = bos_context.get_os();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("os",1, r_os);
      break;
      case 10: // set tz
        String temp_tz = xmlser.decodeString("tz",decode_level);
        String temp5_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp5_stackTrace!=null && !temp5_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp5_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp5_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.set_tz(temp_tz);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set tz only if mxsession supports this method
        try {
            // If setTz(String) is absent or the value is null, the session time zone is left as it
            // was, but bos_context already holds the new value.
            Method ml = mxsession.getClass().getMethod("setTz",temp_tz.getClass() );
            ml.invoke(mxsession, temp_tz);
          }
          catch (Exception e) {
          }
      break;
      case 11: // tz
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_tz = bos_context.get_tz();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("tz",1, r_tz);
      break;
      case 12: // clienthost
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_clienthost = bos_context.get_clienthost();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("clienthost",1, r_clienthost);
      break;
      case 13: // ipaddress
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_ipaddress = bos_context.get_ipaddress();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("ipaddress",1, r_ipaddress);
      break;
      case 14: // macaddress
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_macaddress = bos_context.get_macaddress();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("macaddress",1, r_macaddress);
      break;
      case 15: // set custom data
        String temp_customData = xmlser.decodeString("customData",decode_level);
      
        // mark the custom data as coming from an XML ADK call
        try {
      	  // The marker is added only when it is absent, so custom data that already carries
      	  // XML_ADK_CALL passes through unchanged and is never marked twice.
      	  if(!temp_customData.contains("XML_ADK_CALL")){
      		  // The result is "XML_ADK_CALL", a one-byte separator, then "true". When the incoming
      		  // data is not empty, a second one-byte separator and the data follow. For data "abc"
      		  // that gives "XML_ADK_CALL" + sep7 + "true" + sep6 + "abc". For empty data it gives
      		  // only "XML_ADK_CALL" + sep7 + "true".
      		  temp_customData = "XML_ADK_CALL" + new String(new byte[] {7}, "ISO-8859-1") + "true" + 
      		      ((temp_customData.length()>0)? (new String(new byte[] {6}, "ISO-8859-1") + temp_customData): "");
      	  }
      	  
        }
        catch (Exception e) {
        	
        }
        // The stack trace is decoded after the custom data argument, as in every case: call
        // arguments first, stackTrace last.
        String temp6_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp6_stackTrace!=null && !temp6_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp6_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp6_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // The stored value is the marked custom data, not the raw decoded string, so
        // get_customData later returns it with the marker.
        bos_context.set_customData(temp_customData);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set custom data only if mxsession supports this method
        try {
            // The session gets the same marked value as bos_context. The lookup uses
            // temp_customData.getClass(), so a null value throws here and the session setter is
            // skipped.
            Method ml = mxsession.getClass().getMethod("setCustomData",temp_customData.getClass() );
            ml.invoke(mxsession, temp_customData);
          }
          catch (Exception e) {
          }
      break;
      case 16: // custom data
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_custom_data = bos_context.get_customData();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("customData",1, r_custom_data);
      break;
    case 17: // set online instance
        String temp_onlineInstance = xmlser.decodeString("onlineInstance",decode_level);
        String temp7_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp7_stackTrace!=null && !temp7_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp7_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp7_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.set_onlineInstance(temp_onlineInstance);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set the online instance only if mxsession supports this method
        try {
            // An absent setOnlineInstance leaves the session unchanged, and the exception is
            // discarded.
            Method ml = mxsession.getClass().getMethod("setOnlineInstance",temp_onlineInstance.getClass() );
            ml.invoke(mxsession, temp_onlineInstance);
          }
          catch (Exception e) {
          }
      break;
    case 18: // online instance
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_online_instance = bos_context.get_onlineInstance();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("onlineInstance",1, r_online_instance);
      break;
    case 19: // set transaction listener list key
        String temp_transactionListenerListKey = xmlser.decodeString("transactionListenerListKey",decode_level);
        String temp8_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp8_stackTrace!=null && !temp8_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp8_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp8_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }
        bos_context.set_transactionListenerListKey(temp_transactionListenerListKey);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        
        //try to set the listener list key only if mxsession supports this method
        try {
            // The same optional-setter rule applies: a missing method or a null key is silently
            // skipped.
            Method ml = mxsession.getClass().getMethod("setTransactionListenerListKey",temp_transactionListenerListKey.getClass() );
            ml.invoke(mxsession, temp_transactionListenerListKey);
          }
          catch (Exception e) {
          }
      break;
    case 20: // transaction listener list key
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String r_transaction_listener_list_key = bos_context.get_transactionListenerListKey();

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("transactionListenerListKey",1, r_transaction_listener_list_key);
      break;
      case 21: // set
        String temp_extra = xmlser.decodeString("extra",decode_level);
        String temp_stackTrace1 = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace1!=null && !temp_stackTrace1.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace1);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace1);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bosContextSetSt set_returnVal = bos_context.set(temp_extra);

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        // The returned structure encodes itself under "returnVal" at level 1, below the return
        // element started at level 0.
        set_returnVal.encode(xmlser,"returnVal",1);
        
      break;
      case 22: // reset
        String temp_tenant = xmlser.decodeString("tenant", decode_level);
        String temp_user = xmlser.decodeString("user", decode_level);
        String temp_passwd = xmlser.decodeString("passwd", decode_level);
        String temp_lattice_i = xmlser.decodeString("lattice", decode_level);
        String temp_clienthost = xmlser.decodeString("clienthost", decode_level);
        String temp_ipaddress = xmlser.decodeString("ipaddress", decode_level);
        String temp_macaddress = xmlser.decodeString("macaddress", decode_level);
        // The argument name here is "customdata" in lower case, while "set custom data" decodes
        // "customData". Each name must match what the caller encodes.
        String temp_customdata = xmlser.decodeString("customdata", decode_level);

        // mark the custom data as coming from an XML ADK call
        try {
      	  // This is the same marking rule as "set custom data": the marker and "true" come first,
      	  // and any existing data follows after the second separator. Data that already holds the
      	  // marker is left as it is.
      	  if(!temp_customdata.contains("XML_ADK_CALL")){
      		temp_customdata = "XML_ADK_CALL" + new String(new byte[] {7}, "ISO-8859-1") + "true" + 
      		         ((temp_customdata.length()>0)? (new String(new byte[] {6}, "ISO-8859-1") + temp_customdata): "");
      	  }
      	  
        }
        catch (Exception e) {
        	
        }
        	
        String temp_onlineInstance_i = xmlser.decodeString("onlineInstance", decode_level);
        String temp_indexPassword_i = xmlser.decodeString("indexPassword", decode_level);
        String temp_extra_i = xmlser.decodeString("extra", decode_level);
        String temp9_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp9_stackTrace!=null && !temp9_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp9_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp9_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }
        // All eleven values are passed in decode order, with the custom data already marked. The
        // tenant is first and extra is last.
        bosContextSetSt reset_returnVal = bos_context.reset(
           temp_tenant, temp_user, temp_passwd, temp_lattice_i,
           temp_clienthost, temp_ipaddress, temp_macaddress, 
           temp_customdata, temp_onlineInstance_i, temp_indexPassword_i, 
           temp_extra_i);

        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        reset_returnVal.encode(xmlser,"returnVal",1);
        
        // This is the only case that returns bos_context. Every other trid, including unknown
        // ones, falls through to the final return null.
        return bos_context;
        
      case 23: // get
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        
        // The call has no result value, so the reply holds only the start element.
        bos_context.get();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 24: // branch
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.branch();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 25: // begin transaction
        // The transaction info is decoded as a structure under "info" before the stack trace is
        // read.
        bosTransactionInfoSt temp_info = new bosTransactionInfoSt(xmlser, "info", decode_level);
        String temp10_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp10_stackTrace!=null && !temp10_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp10_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp10_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.start(temp_info);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 26: // commit transaction
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.commit();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 27: // abort transaction
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.abort();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 28: // resume transaction
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.resume();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 29: // check commit
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // The boolean from checkCommit is sent as "returnVal".
        boolean check_returnVal = bos_context.checkCommit();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeBoolean("returnVal",1, check_returnVal);
      break;
      case 30: // get CE stamp
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String ce_returnVal = bos_context.getCEStamp();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("returnVal",1, ce_returnVal);
      break;
      case 31: // create workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else{
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String cw_returnVal = bos_context.createWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("returnVal",1, cw_returnVal);
      break;
      case 32: // get workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        String gw_returnVal = bos_context.getWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeString("returnVal",1, gw_returnVal);
      break;
      case 33: // purge workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.purgeWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 34: // delete workspace
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.deleteWorkspace();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 35: // delete workspace file
        String temp_filename = xmlser.decodeString("fileName",decode_level);
        String temp11_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp11_stackTrace!=null && !temp11_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp11_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp11_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bos_context.deleteWorkspaceFile(temp_filename);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
      break;
      case 36: // set password
        String temp_curPassword = xmlser.decodeString("currentPassword", decode_level);
        String temp_newPassword = xmlser.decodeString("newPassword", decode_level);
        String temp_verPassword = xmlser.decodeString("verifyPassword", decode_level);
        String temp12_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp12_stackTrace!=null && !temp12_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp12_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp12_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // All three password strings are passed through as decoded, and the returned status is
        // encoded as "returnVal".
        bosStatusSt sp_returnVal = bos_context.setPassword(temp_curPassword, temp_newPassword, temp_verPassword);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        sp_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 37: // get password status
        temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        // The integer password status is sent unchanged as "returnVal".
        int gps_returnVal = bos_context.getPasswordStatus();
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        xmlser.encodeInteger("returnVal",1, gps_returnVal);
      break;
      case 38: // get default visuals
      // The flag is read under "showHidden" before the stack trace.
      boolean gdv_showHiddenList = xmlser.decodeBoolean("showHidden", decode_level);
      String temp13_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp13_stackTrace!=null && !temp13_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp13_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp13_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosAllVisualsSt gdv_returnVal = bos_context.getDefaultVisuals(gdv_showHiddenList);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      gdv_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 39: // apply tip change
      // The active tips are decoded before the instances, and both come before the stack trace.
      bosActiveVisualsSt atc_activeTips = new bosActiveVisualsSt(xmlser, "activeTips", decode_level);
      bosInstancesSt atc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithTipsSt atc_returnVal = bos_context.applyTipChange(atc_activeTips, atc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      atc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 40: // apply cue change
      bosActiveVisualsSt acc_activeCues = new bosActiveVisualsSt(xmlser, "activeCues", decode_level);
      bosInstancesSt acc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithCuesSt acc_returnVal = bos_context.applyCueChange(acc_activeCues, acc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      acc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 41: // apply filter change
      bosActiveVisualsSt afc_activeFilters = new bosActiveVisualsSt(xmlser, "activeFilters", decode_level);
      bosInstancesSt afc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithFiltersSt afc_returnVal = bos_context.applyFilterChange(afc_activeFilters, afc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      afc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 42: // apply view change
      // The active visuals are decoded under "visuals", not "views".
      bosActiveVisualsSt avc_views = new bosActiveVisualsSt(xmlser, "visuals", decode_level);
      bosInstancesSt avc_instances = new bosInstancesSt(xmlser, "instances", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else  {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosInstancesWithVisualsSt avc_returnVal = bos_context.applyViewChange(avc_views, avc_instances);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      avc_returnVal.encode(xmlser,"returnVal",1);
      break;
      case 43: // apply visuals change
      // Here "visuals" is decoded as a whole bosAllVisualsSt, unlike the active-visuals structure
      // in "apply view change".
      bosAllVisualsSt avc_visuals = new bosAllVisualsSt(xmlser, "visuals", decode_level);
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.applyVisualsChange(avc_visuals);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 44: // get person roles
      boolean gpr_showHidden = xmlser.decodeBoolean("showHidden", decode_level);
      String temp14_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp14_stackTrace!=null && !temp14_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp14_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp14_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      String[] gpr_returnVal = bos_context.getPersonRoles(gpr_showHidden);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      // The role array is encoded through bosArrays under "returnVal" at level 1.
      bosArrays.bosStringArray(xmlser,"returnVal",1,gpr_returnVal);
      break;
      case 45: // is assigned
      String ia_roleName = xmlser.decodeString("name", decode_level);
      String temp15_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp15_stackTrace!=null && !temp15_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp15_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp15_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      boolean ia_returnVal = bos_context.isAssigned(ia_roleName);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeBoolean("returnVal",1, ia_returnVal);
      break;
      case 46: // reset role
      String rr_roleName = xmlser.decodeString("name", decode_level);
      String temp16_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp16_stackTrace!=null && !temp16_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp16_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp16_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }   
      // resetRole returns a vault name. It is encoded as the call's result and also copied onto
      // the session below.
      String temp_vault = bos_context.resetRole(rr_roleName);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeString("returnVal",1, temp_vault);
      
      // The session role is set only after resetRole has returned. If resetRole throws, the
      // session keeps its old role and vault.
      mxsession.setRole(rr_roleName); // keep the session's role and vault in step
      mxsession.setVault(temp_vault);
      break;
      case 47: // get client task
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      // The client tasks are returned as an array and encoded through bosArrays.
      bosClientTaskSt[] gtc_returnVal = bos_context.getClientTask();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      bosArrays.bosClientTaskStArray(xmlser,"returnVal",1, gtc_returnVal);
      break;
      case 48: // save env
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.saveEnv();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 49: // restore env
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.restoreEnv();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 50: // set trace
      String st_filename = xmlser.decodeString("filename", decode_level);
      // The trace parameters are read from the element named "type".
      String st_traceParameters = xmlser.decodeString("type", decode_level);
      boolean st_traceOnFlag = xmlser.decodeBoolean("onFlag", decode_level);
      boolean st_traceAllFlag = xmlser.decodeBoolean("allFlag", decode_level);
      String temp17_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp17_stackTrace!=null && !temp17_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp17_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp17_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.setTrace(st_filename, st_traceParameters, st_traceOnFlag, st_traceAllFlag);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 51: // print trace
      String t_type = xmlser.decodeString("type", decode_level);
      String t_msg = xmlser.decodeString("msg", decode_level);
      String temp18_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp18_stackTrace!=null && !temp18_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp18_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp18_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.printTrace(t_type, t_msg);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 52: // print trace start
      String pts_type = xmlser.decodeString("type", decode_level);
      String pts_msg = xmlser.decodeString("msg", decode_level);
      String temp19_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp19_stackTrace!=null && !temp19_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp19_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp19_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.printTraceStart(pts_type, pts_msg);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 53: // print trace end
      String pte_type = xmlser.decodeString("type", decode_level);
      String pte_msg = xmlser.decodeString("msg", decode_level);
      String temp20_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp20_stackTrace!=null && !temp20_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp20_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp20_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.printTraceEnd(pte_type, pte_msg);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 54: // mxtrace log
      // The error level is decoded as a short and passed on as it is.
      short mxl_errorLevel = xmlser.decodeShort("errorLevel", decode_level);
      String mxl_message = xmlser.decodeString("msg", decode_level);
      String temp21_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp21_stackTrace!=null && !temp21_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp21_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp21_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.mxtraceLog(mxl_errorLevel, mxl_message);
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 55: // get connect lic warning
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      String gcl_returnVal = bos_context.getConnectLicWarning();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeString("returnVal",1, gcl_returnVal);
      break;
      case 56: // logout
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.logout();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      break;
      case 57: // is logged out
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      boolean w_returnVal = bos_context.isLoggedOut();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeBoolean("returnVal",1, w_returnVal);
      break;
      case 58: // get server time
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      // The server time comes back as an int and is encoded as an integer.
      int gt_returnVal = bos_context.getServerTime();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      xmlser.encodeInteger("returnVal",1, gt_returnVal);
      break;
      case 59: // invalidate
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bos_context.invalidate();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      
      break;
      case 60: // alter immutability
	      String type_ai = xmlser.decodeString("type", decode_level);
	      String trigger_ai = xmlser.decodeString("trigger", decode_level);
	      // The lock flag is read as "lock" between the trigger and arg1. The arguments are
	      // decoded in the same order in which they are passed.
	      boolean bool_ai = xmlser.decodeBoolean("lock", decode_level);
	      String arg1_ai = xmlser.decodeString("arg1", decode_level);
	      String arg2_ai = xmlser.decodeString("arg2", decode_level);
	      String arg3_ai = xmlser.decodeString("arg3", decode_level);
	      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
	      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
	        mxsession.setXML(true);
	        mxsession.setXMLStackTrace(temp_stackTrace);
	        bos_context.setXML(true);
	        bos_context.setXMLStackTrace(temp_stackTrace);
	      }
	      else {
	        mxsession.setXML(false);
	        mxsession.setXMLStackTrace("");
	        bos_context.setXML(false);
	        bos_context.setXMLStackTrace("");
	      }
	      bos_context.alterImmutability(type_ai, trigger_ai, bool_ai, arg1_ai, arg2_ai, arg3_ai);
	      xmlser.reset(bos,bab);
	      xmlser.encodeStart(return_name, null, 0);
      break;
      case 61: // set transaction parameters
        // The transaction data is decoded as a structure under "tData".
        bosTransactionInfoSt tData = new bosTransactionInfoSt(xmlser, "tData", decode_level);
        String temp22_stackTrace = xmlser.decodeString("stackTrace", decode_level);
        if(temp22_stackTrace!=null && !temp22_stackTrace.equals("")) {
          mxsession.setXML(true);
          mxsession.setXMLStackTrace(temp22_stackTrace);
          bos_context.setXML(true);
          bos_context.setXMLStackTrace(temp22_stackTrace);
        }
        else {
          mxsession.setXML(false);
          mxsession.setXMLStackTrace("");
          bos_context.setXML(false);
          bos_context.setXMLStackTrace("");
        }        
        bosStatusSt stp_returnVal = bos_context.setTransactionParameters(tData);
        xmlser.reset(bos,bab);
        xmlser.encodeStart(return_name, null, 0);
        stp_returnVal.encode(xmlser,"returnVal", 1);
      break;      
      case 62: // get transaction parameters
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosTransactionInfoSt gtp_returnVal = bos_context.getTransactionParameters();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      gtp_returnVal.encode(xmlser,"returnVal", 1);
      break;
      case 63: // clear all transaction parameters
      temp_stackTrace = xmlser.decodeString("stackTrace", decode_level);
      if(temp_stackTrace!=null && !temp_stackTrace.equals("")) {
        mxsession.setXML(true);
        mxsession.setXMLStackTrace(temp_stackTrace);
        bos_context.setXML(true);
        bos_context.setXMLStackTrace(temp_stackTrace);
      }
      else {
        mxsession.setXML(false);
        mxsession.setXMLStackTrace("");
        bos_context.setXML(false);
        bos_context.setXMLStackTrace("");
      }        
      bosStatusSt catp_returnVal = bos_context.clearAllTransactionParameters();
      xmlser.reset(bos,bab);
      xmlser.encodeStart(return_name, null, 0);
      catp_returnVal.encode(xmlser,"returnVal", 1);
      break;
     
      // An unknown trid decodes nothing, writes no reply and returns null.
      default:
      break;
      }

    // Every case except "reset" ends here with null.
    return null;
  }
}
