/*
 * Takes a message string from the request body, or from the multipart "input" parameter, and
 * passes it to a JPO method, writing the method's string result back as text/xml. When the request
 * is not logged in, a Context is built from the Accept-Language and mx-* headers and stored on a
 * new session before dispatch. Any failure is turned into an exception XML reply, and GET is
 * handled exactly like POST.
 */
package com.calnera.servlet;

import java.io.DataInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;
import matrix.db.JPO;

public class MatrixSyncMsgServlet extends FrameworkServlet {

    /**
     * POST method: logs in if needed and dispatches the request to a JPO.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		// The whole reply is collected here first so its byte length can be set before anything is
		// written.
		StringBuffer output = new StringBuffer();
		String request = null;
		String ret = "ok";
		try {
			HttpSession session = null;
			if (!isLoggedIn(req)) {
		  	    session = req.getSession(true);
      			Context context = new Context(getServerHost());
					context.setLocale(Framework.getLocale(req.getHeader("Accept-Language")));
	    			context.setLanguage(req.getHeader("Accept-Language"));
	    			context.setTimezone(req.getHeader("mx-timezone"));
		    // from the requester
	    		context.setUser(req.getHeader("mx-user"));
	    		context.setPassword(req.getHeader("mx-password"));
	    		context.setVault(req.getHeader("mx-vault"));
	    		context.setSessionId(session.getId());
	    		setContext(session, context);
			} else {
		  	   session = req.getSession(false);
			}

			// The type is compared in lower case, so a "Multipart/Form-Data" header also takes the
			// multipart branch.
			boolean mpart =  req.getContentType() != null &&
			req.getContentType().toLowerCase().startsWith("multipart/form-data");
			if (!mpart)
			{
			  // the caller did not use the multipart engine: read the raw body.
			  int total = req.getContentLength();
			  // A length of -1 means the size is unknown, and the byte buffer below needs a fixed
			  // size.
			  if (total == -1) {
			    throw new Exception(Framework.format(getMainContext(session), "ServletStringResourceBundle", "UnknownContextLength"));
			  }
			  byte[] bytes = new byte[total];
			  DataInputStream data = new DataInputStream(req.getInputStream());
			  int size;
			  // A single read may return fewer bytes than asked for, so the loop reads until total
			  // bytes have arrived.
			  for (int len = 0; len < total; len += size)
			  {
	   			size = data.read(bytes, len, total - len);
	   			// A read of zero or fewer bytes means the stream ended before the declared length.
	   			if (size <= 0)
				{
				  throw new Exception(Framework.format(getMainContext(session), "ServletStringResourceBundle", "InputStreamUnderflow"));
				}
			  }
			  // take the encoding from the xml header, if any
			  String encoding = "8859_1";
			  // For example, a body starting with <?xml version="1.0" encoding="UTF-8"?> matches
			  // here, so i moves past the opening quote, j stops at the next quote, and encoding
			  // becomes "UTF-8".
			  String matchS = " encoding=\"";
			  byte[] match = matchS.getBytes();
			  // The limit keeps bytes[i + j] within the array while a match is compared.
			  int limit = bytes.length - match.length;
			  int i = 0;
			  while (i < limit)
			  {
   			    int j = 0;
   			    while (j < match.length && bytes[i + j] == match[j]) {
      			   j++;
   			    }
			    if (j != match.length) {
			  	   i++;
			  	   continue;
			    }
			    i += match.length;
			    for (j = i; j < bytes.length && bytes[j] != '"'; j++) ;
			    // If the closing quote is missing, the Latin-1 default stays in place.
			    if (j < bytes.length) {
      			   encoding = new String(bytes, i, j - i);
   			    }
			    break;
			  }

			  // An encoding name the JVM does not support makes the String constructor throw, and
			  // the body is then decoded as Latin-1.
			  try {
			  	request = new String(bytes, encoding);
			  } catch (Exception e) {
     		      request = new String(bytes, "latin1");
    		  }
			} else {
		  		// we realize that the caller has used multipart aware encoding.
   				MultipartRequest multi = new MultipartRequest(req, ".", -1);
   				request = multi.getParameter("input");
			}

			if (request == null) {
		   		output.append("expecting input parameter");
		   		throw new Exception(Framework.format(getMainContext(session), "ServletStringResourceBundle", "NeedInputParameter"));
			}
			// The JPO runs on the session's frame context, not directly on the Context built
			// above.
			Context context = getFrameContext(session);
			ret = doJPO(context, req, resp, request);
	  		output.append(ret);
		} catch (Exception e) {
	    	// if exception has happened - display <exception>
            e.printStackTrace(System.err);
            output.append("<?xml version=\"1.0\"?>\r\n");
            output.append("<exception>");
            output.append(e.getMessage());
            output.append("</exception>");
		}
		{
			// getBytes uses the platform default charset, and the content length is the byte
			// count.
			byte buf[] = output.toString().getBytes();
			resp.setContentType("text/xml");
			resp.setContentLength(buf.length);
			resp.getOutputStream().write(buf);
		}
    }

    /**
     * GET method, handled like POST.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
      throws ServletException, IOException
    {
   		doPost(req, resp);
    }

	/**
	 * The JPO invocation from the servlet
	 * @param context a context created for this
	 * @param req httpserver servlet request
	 * @param resp httpserver servlet response
	 * @param request where all the parameters of the request are
	 */
	protected String doJPO(Context context, HttpServletRequest req, HttpServletResponse resp, String request) throws Exception {
	  String result = "ok";
	  String jpoclass    = "MsgDispatch";
	  String jpomethod   = "dispatch";
	  // The jpoclass and jpomethod headers override the default MsgDispatch.dispatch target.
	  if (req.getHeader("jpoclass") != null) {
	      jpoclass = req.getHeader("jpoclass");
	  }
	  if (req.getHeader("jpomethod") != null) {
	      jpomethod = req.getHeader("jpomethod");
	  }

	  // The same one-element array, holding the whole message, is passed twice to JPO.invoke.
	  String args[] = { "" };
	  args[0] = request;
 	  try {
		 context.connect();
         // The String class is looked up once and then cached in the static stringClass field.
         result = (String)JPO.invoke(context, jpoclass, args, jpomethod, args,
                                     (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
	  } catch (Throwable ex) {
		ex.printStackTrace();
		result = ex.toString();
	  }

	  return result;
	}

    /**
     * Servlet information
     */
    public String getServletInfo() {
        return ("Matrix SyncMsg Servlet");
    }
    // Class util for digging out classes
    static Class classForName(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError, so callers have no checked
            // exception to handle.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class stringClass;

}
