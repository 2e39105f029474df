/*
 * Reports the version text as the first line of a classpath resource, falling back to the number
 * constant.
 */
package matrix.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class Version
{
	public static final String application= "Matrix Navigator";
	public static final String number = "3DEXPERIENCE R2024x";

	public static String getVersionString()
	{
		String versionString = "" ;
		try {
		Version version = new Version();

		BufferedReader bfr = new BufferedReader(new InputStreamReader(version.getClass().getResourceAsStream("/matrix/VersionString.txt")));
		versionString = bfr.readLine();
		bfr.close();
	        }
		catch (Exception e) {}
		// A missing resource makes the reader construction throw, and that exception is swallowed,
		// so this check also covers a missing or empty file.
		if ( versionString == null || versionString.equals("") ) versionString = number;
		return versionString;
		}
}
