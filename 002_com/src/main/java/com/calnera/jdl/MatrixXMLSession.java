package com.calnera.jdl;

import com.calnera.jdl.xml.bosContextImpl;
import com.calnera.jdl.xml.bosErrorObjectImpl;
import com.calnera.jdl.xml.bosInterfaceImpl;
import com.calnera.jdl.xml.bosObjectEventsIteratorImpl;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * This class extends {@link MatrixSession} and facilitates using the XML API
 * <p>
 * This class inherits its session life cycle (open/close operations) from centralized methods defined in the MatrixSession class.
 * </p>
 * <p>
 * Sets the host address to a default value unless specified by an input parameter outside of this class.
 * </p>
 */
public class MatrixXMLSession extends MatrixSession {
	private static final long serialVersionUID = -1867906360731851447L;

	private Cookie[] 	_cookies 			= null;
	private String		_cookieString		= null;
	private boolean		_manageCookieHeader = true;
	private boolean		isSecure 			= false;
	private String 		_sessionVars 		= "";

	/**
	 * Constructor for MatrixXMLSession.
	 * Builds a MatrixSession instance with the call to the parent constructor.
	 * Handles preparing host address information by adding the "http" scheme if not present in the provided networkAddress input parameter value.
	 * Any part after a '?' or '&amp;' is kept as session variables for the servlet URL.
	 * @param networkAddress server address of the host
	 */
	public MatrixXMLSession( String networkAddress ) {
		super( networkAddress );


		int qIdx = ( networkAddress != null ? networkAddress.indexOf( "?" ) : -1 );
		// The index must be above 0, so an address starting with '?' or '&' keeps the whole value
		// as the host.
		if( qIdx > 0 ) {
			_host = networkAddress.substring( 0, qIdx );
			_sessionVars = networkAddress.substring( qIdx + 1 );
		}
		else {
			// '&' is looked for only when there is no '?', so "host&a=1" splits the same way as
			// "host?a=1".
			qIdx = ( networkAddress != null ? networkAddress.indexOf( "&" ) : -1 );

			if( qIdx > 0 ) {
				_host = networkAddress.substring( 0, qIdx );
				_sessionVars = networkAddress.substring( qIdx + 1 );
			}
		}
		
		if( ! _sessionVars.isEmpty() ) {
			// Strips one leading separator, so "host??a=1" gives session variables "a=1".
			_sessionVars = _sessionVars.replaceAll( "^[&?]", "" );
		}
		
		if( _host == null ) {
			_server = "http://localhost";
		}
		else if( _host.indexOf( "//" ) < 0 ) {
			// The scheme is added to _host, so session variables are not part of the server
			// address.
			_server = "http://" + _host;
		}
		else if( _host.indexOf( "://" ) < 0 ) {
			_server = "http:" + _host;
		}
		else {
			_server = _host;
		}

		// A null address is stored as an empty system property.
		System.getProperties().setProperty( "ematrix.server.host", ( networkAddress != null? networkAddress: "" ) );
	}

	/**
	 * {@inheritDoc}
	 *
	 * Gets the low level interface to the server by indicating that we are using the XML (Non JNI) implementation.
	 */
	@Override
	public bosInterface getInterface()
		throws Exception {
		// Indicates we are using XML access (not JNI)
		setJNI( false );
		setXML( true );
		return new bosInterfaceImpl();
	}

	@Override
	public void freeContext(bosContext context) {
		((bosContextImpl)context).finalize();
	}

	@Override
	public void freeIterator(bosErrorObject iterator) {
		try {
			// The class is reloaded by name and must be a bosErrorObjectImpl subclass; any
			// failure, including a wrong type, is ignored.
			Class.forName( iterator.getClass().getName() ).asSubclass( bosErrorObjectImpl.class )
				.getMethod( "finalize" ).invoke( iterator );
		} catch( Exception ex ) {
		}
	}

	@Override
	public void freeObjectEventsIterator(bosObjectEventsIterator iterator) {
		((bosObjectEventsIteratorImpl)iterator).finalize();
	}

	/** Set when the server forces origin tracing on; further changes are then ignored */
	private boolean _forcedOn = false;

	@Override
	public void setOriginTrace( boolean traceOn ) {
		// Once the server has forced tracing on, callers cannot turn it off.
		if( _forcedOn ) {
			return;
		}
		_tracePageOrigin = traceOn;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public MatrixBufferedInputStream post( byte[] data )
		throws Exception {
		URL args = new URL( _server + "/servlet/MatrixXMLServlet" + ( ! _sessionVars.isEmpty() ? "?" + _sessionVars : "" ) );
		HttpURLConnection con = (HttpURLConnection) args.openConnection();

		con.setDoOutput( true );
		con.setDoInput( true );
		con.setUseCaches( false );
		// Bounds only the connect; reading the response has no timeout set here.
		con.setConnectTimeout( 10000 );		//(10 second timeout by default)
		con.setAllowUserInteraction( false );
		con.setInstanceFollowRedirects( false );
		// The length is taken from data, so a null array throws here before any request is sent.
		con.setRequestProperty( "Content-Length", ""+data.length );

		// Use the POST method
		con.setRequestProperty( "Method", "POST" );
		con.setRequestProperty( "Content-Type", "text/xml" );
		con.setRequestProperty( "mx-SchemaAlias", getLanguage() );
		con.setRequestProperty( "mx-timezone", getTimezone() );

		if( con.getURL().getProtocol().equalsIgnoreCase( "https" ) )
			isSecure = true;

		// Only a session id containing ":mx" after its first character is sent as the mx-sessionID
		// header; an empty or other id is left out of the request.
		if( _session.indexOf( ":mx" ) > 0 ) {
			con.setRequestProperty( "mx-sessionID", _session );
		}

		if( _finalizing ) {
			con.setRequestProperty( "mx-finalizing", "true");
		}
		if( _logout ) {
			con.setRequestProperty( "mx-logout", "true");
		}

		if( _manageCookieHeader ) {
			// An explicit cookie string takes precedence; stored cookies are formatted only when
			// no string was set.
			if( _cookies != null && _cookieString == null ) {
				String ck = Cookie.createCookieString( args.getHost(),
													   args.getPort(),
													   args.getFile(),
													   isSecure, _cookies );

				if( ck != null ) {
					con.setRequestProperty( "Cookie", ck );
				}
			} else if( _cookieString != null ) {
				con.setRequestProperty( "Cookie", _cookieString );
			}
		}

		// Write the arguments
		OutputStream output = con.getOutputStream();
		output.write( data );
		output.close();

		MatrixBufferedInputStream res = new MatrixBufferedInputStream( con.getInputStream() );

		// Store the session
		String sess = con.getHeaderField( "mx-username" );
		if(sess != null && sess.length() > 0 ) {
			// An empty header leaves the current user unchanged.
			_user = MatrixXMLSerializable.decodeMime64String( sess );
		}

		sess = con.getHeaderField( "mx-origintrace" );
		if( sess != null ) {
			String trace = MatrixXMLSerializable.decodeMime64String( sess );

			setOriginTrace( trace.equals("true")? true:false );
			// The flag is set after setOriginTrace, so a server "true" is applied first and then
			// locks tracing on; a later "false" header clears the lock only after setOriginTrace
			// has already been skipped.
			_forcedOn =  trace.equals("true")? true:false;
		}

		// Redirects are not followed, so a Location header means the response is not from the
		// servlet; it is checked after the body stream and the user and trace headers have already
		// been read.
		String loc = con.getHeaderField( "Location" );
		if( loc != null ) {
			throw new HttpException( "Redirection to '" + loc + "' is not allowed" );
		}

		String setCookie = con.getHeaderField( "Set-Cookie" );
		if( setCookie != null ) {
			StringBuffer buf = new StringBuffer();
			// Header keys are scanned from index 1 because index 0 is the status line; every
			// Set-Cookie header is joined with ", " so that cookies from repeated headers are all
			// parsed, not just the first one.
			for( int idx=1; (loc=con.getHeaderFieldKey( idx )) != null; idx++ ) {
				if( "Set-Cookie".equalsIgnoreCase( loc ) ) {
					if( buf.length() > 0 ) {
						buf.append( ", " );
					}
					buf.append( con.getHeaderField( idx ) );
				}
			}

			setCookie = buf.toString();
		}
		if( setCookie != null ) {
			this.parseCookies( setCookie, isSecure );
		}

		return res;
	}

	@Override
	public void setCookieString( String s ) {
		_cookieString = s;
	}

	/**
	 * Override this method for special handling of cookies
	 */
	@Override
	public void parseCookies( String setCookieHeader, boolean isSecure ) throws Exception {
		if( setCookieHeader != null ) {
			URL args = new URL( _server + "/servlet/MatrixXMLServlet" );
			String host = args.getHost();
			// A single-label host such as "localhost" is passed to the cookie parser as null
			// rather than as a domain.
			if( new StringTokenizer( host, "." ).countTokens() == 1 ) {
				host = null;
			}
		
			Cookie[] ck = Cookie.parse( host,
										args.getFile(),
										isSecure,
										new Header( "Set-Cookie", setCookieHeader ) );
			if( ck != null && ck.length > 0 ) {
				for( int ckIdx=0; ckIdx<ck.length; ckIdx++ ) {
					// A JSESSIONID cookie also becomes the session id
					if( "jsessionid".equalsIgnoreCase( ck[ckIdx].getName() ) ) {
						setSessionId( ck[ckIdx].getValue() );
					}

					// Remove existing matching cookie before adding new value
					if( _cookies != null ) {
						// The scan runs backwards so that removing index jdx does not shift the
						// entries still to be checked; every stored match is dropped before the
						// new cookies are appended.
						for( int jdx=_cookies.length-1; jdx>=0; jdx-- ) {
							if( _cookies[jdx].equals( ck[ckIdx] ) ) {
								// remove cookie at index jdx
								Cookie[] nv = new Cookie[_cookies.length-1];
								System.arraycopy( _cookies, 0, nv, 0, jdx );
								if( jdx < _cookies.length-1) {
									// Copies the tail after jdx; for jdx 2 in a 5-element array
									// this moves 2 entries into slots 2 and 3.
									System.arraycopy( _cookies, jdx+1, nv, jdx, _cookies.length-1-jdx );
								}
								_cookies = nv;	// Replace old value array instance with new one
							}
						}
					}
				}

				if( _cookies == null ) {
					_cookies = ck;
				} else {
					Cookie[] nv = new Cookie[_cookies.length+ck.length];
					System.arraycopy( _cookies, 0, nv, 0, _cookies.length );
					System.arraycopy( ck, 0, nv, _cookies.length, ck.length );
					_cookies = nv;
				}
			}
		}
	}

	@Override
	public void copyCookiesTo ( com.calnera.jdl.MatrixSession destination ) {
		if( destination instanceof MatrixXMLSession ) {
			((MatrixXMLSession)destination)._cookies = _cookies;
			((MatrixXMLSession)destination)._cookieString = _cookieString;
		}
	}

	/**
	 * Format the stored cookies as a string for the HTTP "Cookie" header of the servlet URL.
	*/
	@Override
	public String getCookieString() throws Exception {
		URL args = new URL( _server + "/servlet/MatrixXMLServlet" );
		return Cookie.createCookieString( args.getHost(),
										  args.getFile(),
										  _cookies );
 	}

	/**
	 * Set the cookies to be sent to MatrixOne.
	 *
	 * @param sentCookies	array or cookie objects to send to MatrixOne
	 *
	 * @exception Exception the format of the cookies is unexpected
	 */
	@Override
	public void setCookies(Object[] sentCookies) throws Exception {
		// Throws ClassCastException unless the array is actually a Cookie[].
		_cookies = (Cookie[]) sentCookies;
	}

	/**
	 * Set whether the session adds the "Cookie" header to the requests it posts.
	 *
	 * @param manage true to send the stored cookies or cookie string with each request
	 *
	 * @exception Exception declared by the overridden method
	 */
	@Override
	public void setCookieManagement(boolean manage) throws Exception {
		_manageCookieHeader = manage;
	}

	/**
	 * Access the server address used for the servlet requests.
	 */
	@Override
	public String getConnectString() {
		return _server;
	}
}
