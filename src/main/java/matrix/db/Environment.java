package matrix.db;

import com.calnera.jdl.MatrixSession;

import java.io.Serializable;

import matrix.util.MatrixException;

public final class Environment implements Serializable
{
    public static final String TENANTUSERSEPARATOR = "MX_TENANT_USER_SEPARATOR";
    /**
     * Decided once at class load and never changed afterward.
     */
    static boolean isJavaEnv   = false;
 
    static
    {
      try 
      {
         // The class is only found outside a Java environment.
         Class.forName("System.Environment");
         isJavaEnv = false;
      }
      catch (Exception e)
      {
        isJavaEnv = true;
      }
    }
 
    public static boolean isJava()
    {
        return isJavaEnv;
    }

    /**
     * gets the system environment value
     * @param key Key whose value is being retrieved
     * @return System environment value
     */
    public static String getEnv(Context ctx, String key)
    {
        try {
            // Lookup order: the system ini variable, then the session environment value, then the
            // global environment variable; the first non-empty result wins.
            String value = MQLCommand.exec(ctx, "print system inivar $1 dump", key).trim();
            if (value.isEmpty()) {
                // InitVar is null or empty, so check env variables
                value = getValue(ctx, key).trim();
            }

            if (value.isEmpty()) {
                // Environment variable  is null or empty, so check env global variables
                value = MQLCommand.exec(ctx, "get env global $1", key);
            }
            return value;
        }catch (MatrixException ex) {
        // Any command failure gives an empty string, so callers cannot tell an error from an unset
        // key.
        return "";
        }
    }

    public static String getValue(Context ctx, String key) throws MatrixException
    {
        try
        {
            MatrixSession session = ctx.getSession();
            String value = session.getInterface().getEnvValue(session, key);
            // Null and every failure both become an empty string, so the result is never null.
            if (value == null)
            {
                value = "";
            }
            return value;
        }
        catch (Exception e)
        {
            return "";
        }
   }

    /**
     * gets a Matrix environment variable Boolean value
     * @param key  the environment variable name
     * @param defaultValue the default value returned if this environment value does not exist.
     *                     The result will be <code>true</code> iff the value is equal
     *                     to (or indistinguishable by <code>equalsIgnoreCase()</code>, the
     *                     string &quot;true&quot;.
     * @return the Matrix environment variable Boolean value
     */
    public static boolean getValueBoolean(Context ctx, String key, boolean defaultValue) throws MatrixException
    {
        String result = getValue(ctx, key);
        // A blank or whitespace-only value falls back to the default; anything other than "true"
        // in any case reads as false.
        if (result == null || "".equals(result.trim()))
            return defaultValue;
        else
           return "true".equalsIgnoreCase(result);
    }

    /**
     * Returns the current computed class path for encapsulation objects including
     * user defined classes.
     */
    public static String getComputedClassPath (Context ctx) throws MatrixException {
        try
        {
            MatrixSession session = ctx.getSession();
            return session.getInterface().getComputedClassPath(session);
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
    }
    /**
     * Returns true or false depending on whether the JPO trace is turned on.
     */
    public static boolean isJPOTrace(Context ctx)
    {
        try
        {
            MatrixSession session = ctx.getSession();
            return session.getInterface().isJPOTrace(session);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * gets a custom data value from the context
     * @param key  the custom data name
     * @return the Matrix custom data value
     */
    public static String getContextCustomDataValue(Context ctx, String... key) throws MatrixException
    {
        // Only the first key is used; any extra keys are ignored.
        if (key.length == 0)
            throw new MatrixException("Missing key value");
        return ctx.getCustomData(key[0]);
    }
}
