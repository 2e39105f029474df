package matrix.db;

import java.io.Serializable;

/**
 * A class that contains parameters for creating a ticket. Contains getXXX methods that
 * are called back by <code>PreLoginCondition</code> and <code>LoginServletCondition</code>.
 *
 * @see TicketLoginCondition
 * @see PreLoginCondition
 * @see LoginServletCondition
 * @see RPEAccessCondition
 */
public class   TicketParam implements Serializable
{
  private String _url;
  private String _targetPage;
  private String _processingPage;
  private String _errorPage;
  private String _cookies;
  private String _contextConnect;

  /**
   * Initializes a newly created <code>TicketParam</code> object with no values set.
   */
  public TicketParam()
  {
  }

  /**
   * Initializes a newly created <code>TicketParam</code> object with only the
   * context connect string.
   *
   * @param url context connect string
   */
  public TicketParam(String url)
  {
    // Only the connect string is set, so getUrl and the page getters return null for this object.
    _contextConnect = url;
  }

  /**
   * Initializes a newly created <code>TicketParam</code> object with the required information
   * for protocol negotiation.
   *
   * @param url protocol url
   * @param targetPage the URL of a page to display after successfully logged in.
   * @param processingPage the URL of a progress server page during login.
   * @param errorPage the URL of a page to display if login fails.
   */
  public TicketParam(String url, String targetPage,
                     String processingPage, String errorPage)
  {
    _url = url;
    // The protocol URL is used as the context connect string as well, so getUrl and
    // getContextConnect return the same value.
    _contextConnect = url;
    _targetPage = targetPage;
    _processingPage = processingPage;
    _errorPage = errorPage;
  }

  /**
   * Gets the protocol url.
   *
   * @return protocol url.
   */
  public String getUrl()
  {
    return _url;
  }

  /**
   * Gets the URL of a page to display after successfully logged in.
   *
   * @return URL of a page to display after successfully logged in.
   */
  public String getTargetPage()
  {
    return _targetPage;
  }

  /**
   * Gets the URL of a progress server page during login.
   *
   * @return URL of a progress server page during login.
   */
  public String getProcessingPage()
  {
    return _processingPage;
  }

  /**
   * Gets the URL of a page to display if login fails.
   *
   * @return URL of a page to display if login fails.
   */
  public String getErrorPage()
  {
    return _errorPage;
  }

  /**
   * Gets the login cookie string.
   *
   * @return login cookie string.
   */
  public String getCookieString()
  {
    return _cookies;
  }

  /**
   * Sets the login cookie string.
   *
   * @param value cookie string
   */
  public void setCookieString(String value)
  {
    // The cookie string is never set by a constructor, so it is null until this method is called.
    _cookies = value;
  }

  /**
   * Gets the context connect string.
   *
   * @return context connect string.
   */
  public String getContextConnect()
  {
    return _contextConnect;
  }
}

// end TicketParam
