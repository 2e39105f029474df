/*
 * Parses an mql error string laid out as Message:, Severity:, ErrorCode: and Parameters: sections
 * into fields read through getters and severity predicates. The constructor finds each key after
 * the one before it, takes the text between keys, and falls back to the whole string when the
 * layout is missing. The Parameters section is split on DELIMITER into raw message, format and a
 * parameter list.
 */
package matrix.util;

import java.util.regex.Pattern;

import matrix.db.dbErrorEn;

/**
 * This class wraps an error message returned from mql. It contains the message, severity, code and message parameters. 
 */
public class ErrorMessage extends dbErrorEn
{
	private String _message;
	private String _rawMessage;
	private String _format; 			// format of the message
	private String[] _parameters; 
	private int _severity; 				// 0-Notice;1-Warning;2-User Error;3-System Error;4-Fatal system error
	private int _errorCode;				// error code returned by internals

	/**
	 * Keys are searched in this order, each from the position of the one before, and the last
	 * three include a leading space.
	 */
	static final String MESSAGE_KEY = "Message:";
	static final String SEVERITY_KEY = " Severity:";
	static final String ERROR_CODE_KEY = " ErrorCode:";
	static final String PARAMETERS_KEY = " Parameters:";

	public ErrorMessage(String message)
	{
		// Severity 2 is the user-error default used when the text carries no severity.
		this(message, 2);
	}

	public ErrorMessage(String message, int severity)
	{
		_errorCode = 0;

		if(message == null)
		{
			_message = "Unknown Message";

			_severity = severity;
		}
		else
		{
			String ctx = message;

			// Example: "Message:Bad value Severity:2 ErrorCode:1500 Parameters:raw#~^#fmt#~^#p1"
			// gives message "Bad value", severity 2, error code 1500, raw message "raw", format
			// "fmt" and parameters ["p1"].
			int iMessageIdx = ctx.indexOf(MESSAGE_KEY);
			int iSeverityIdx = ctx.indexOf(SEVERITY_KEY, iMessageIdx);
			int iErrorCodeIdx = ctx.indexOf(ERROR_CODE_KEY, iSeverityIdx);
			int iParameterIdx = ctx.indexOf(PARAMETERS_KEY, iErrorCodeIdx);

			//validate format of message
			if (iMessageIdx < 0 || iSeverityIdx < 0)
			{
				_message = ctx;
			}
			else
			{
				_message = ctx.substring(iMessageIdx + MESSAGE_KEY.length(), iSeverityIdx);
			}

			// Severity and error code are parsed only when both keys are present; a
			// NumberFormatException prints the original text to standard error and leaves any
			// field not yet assigned unchanged.
			if (iSeverityIdx < 0 || iErrorCodeIdx < 0)
			{
				//default to user error
				_severity = severity;
			}
			else
			{
				try
				{
					_severity = Integer.parseInt(ctx.substring(iSeverityIdx + SEVERITY_KEY.length(), iErrorCodeIdx));

					if (iParameterIdx > 0)
					{
						_errorCode = Integer.parseInt(ctx.substring(iErrorCodeIdx+ERROR_CODE_KEY.length(), iParameterIdx));
					}
					else
					{
						// Without a Parameters section, the error code runs to the end of the
						// string.
						int iStartOfNumber = iErrorCodeIdx+ERROR_CODE_KEY.length();
						// the parameter index is reused to hold the number of digits
						iParameterIdx = ctx.length()-iErrorCodeIdx-ERROR_CODE_KEY.length();
						_errorCode = Integer.parseInt(ctx.substring(iStartOfNumber, iStartOfNumber+iParameterIdx));
					}
				}
				catch(NumberFormatException e)
				{
					System.err.println(message);
				}
			}

			int iTotalLength = ctx.length();
			// Now checking for the message parameters
			if (iParameterIdx >= 0)
			{
				String strParameters = ctx.substring(iParameterIdx + PARAMETERS_KEY.length(), iTotalLength);

				// Handle empty parameters
				if (strParameters.length() == 0)
					strParameters = "No Message#~^#u#~^#NA";

				Pattern p = Pattern.compile(DELIMITER, Pattern.LITERAL);
				String[] sA = p.split(strParameters);

				// Fewer than three parts means the text is not in parameter form, so the whole
				// input becomes both the message and the raw message.
				if( sA.length >= 3)
				{
					_format = sA[1];
					_rawMessage = sA[0];					
					_parameters = new String[sA.length-2];
					System.arraycopy(sA, 2, _parameters, 0, sA.length-2);
				}
				else
				{
					_format = "u";
					_rawMessage = message;
					_message = message; //non UE, return Result as is
					_parameters = new String[1];
					_parameters[0] = "NA";
				}
			}
			else
			{
				_format = "u";
				_rawMessage = message;
				_message = message; //non UE, return Result as is
				_parameters = new String[1];
				_parameters[0] = "NA";
			}
		}		
	}

	/**
	 * Copies field references, so the parameters array is shared with the source object.
	 */
	public ErrorMessage(ErrorMessage em)
	{
		_message = em._message;
		_parameters = em._parameters;
		_severity = em._severity;
		_errorCode = em._errorCode;
		_rawMessage = em._rawMessage;
	}

	public String getMessage()
	{
		return _message;
	}

	public String[] getParameters()
	{
		return _parameters;
	}

	public String getRawMessage()
	{
		return _rawMessage;
	}

	public String getFormat()
	{
		return _format;
	}

	public int getSeverity()
	{
		return _severity;
	}

	public int getErrorCode()
	{
		return _errorCode;
	}

	public boolean isNotice()
	{
		return _severity == 0;
	}

	public boolean isWarning()
	{
		return _severity == 1;
	}

	public boolean isUserError()
	{
		return _severity == 2;
	}

	public boolean isSystemError()
	{
		return _severity == 3;
	}

	public boolean isFatalError()
	{
		return _severity == 4;
	}

  /**
   * Split with Pattern.LITERAL, so its regex metacharacters have no special meaning.
   */
  public static final String DELIMITER = "#~^#";
}
