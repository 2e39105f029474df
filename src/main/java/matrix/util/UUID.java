/*
 * Produces 32-hex-digit identifiers. On Java 9 or later, the first 16 hex digits come from one
 * server-generated UUID, fetched once through the anonymous context, and the rest come from the
 * current epoch second plus either a per-microsecond sequence or an atomic counter. On older Java,
 * or when that fetch fails, it falls back to java.util.UUID random values. getNewUUIDString adds
 * hyphens to this hex form, and getNewUUIDBytes parses the result into 16 bytes.
 */
package matrix.util;

import java.time.Clock;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicInteger;

import matrix.db.Context;
import matrix.db.Environment;

public final class UUID
{
    private static String uuidHigh;
    private static boolean isVersionAbove;
    private static long sec    = 0;
    private static long   micro  = 0;
    private static final Object uuidLock = new Object();
    private static AtomicInteger seedValue = new AtomicInteger(0);
    private static boolean useAtomic = false, checkEnv = false;

    static {
    	String jver = System.getProperty("java.version");
        // Old-style versions keep the digit after "1.", so "1.8.0_292" gives "8". Newer ones keep
        // the text before the first dot, so "11.0.2" gives "11" and "17" stays "17".
        if ( jver.startsWith("1.") )
        {
        	jver = jver.substring(2,3);
        }
        else
        {
        	int indx = jver.indexOf(".");
        	if ( indx != -1 )
        	{
        		jver = jver.substring(0,indx);
        	}
        }
        isVersionAbove = Integer.parseInt(jver) >= 9 ? true : false;
    }
    /**
     * Returns unique ID of UUID in string format.
     *
     * @return unique ID of UUID in string format.
     */
    public static String getNewUUIDString()
    {
    	if ( isVersionAbove )
    	{
    		return getUUIDFormatString(getNewUUIDHEXString());
    	}
    	else
    	{
    		return java.util.UUID.randomUUID().toString();
    	}
    }

    private static  String getUUIDFormatString(String uuidHex)
    {
        StringBuilder sb = new StringBuilder();
        for ( int i=0; i<uuidHex.length(); i++ )
        {
        	// Placing hyphens before indexes 8, 12, 16 and 20 splits 32 digits into 8-4-4-4-12
        	// groups.
        	if ( i == 8 || i == 12 || i == 16 || i == 20 )
        		sb.append('-');
        	sb.append(Character.toLowerCase(uuidHex.charAt(i)));
        }
        return sb.toString();
    }
    
    /**
     * Returns unique ID of UUID in HEX string format.
     *
     * @return unique ID of UUID in HEX string format.
     */    
    public static String getNewUUIDHEXString()
    {
    	if ( null == uuidHigh )
    	{
			synchronized ( UUID.class )
			{
				if ( null == uuidHigh )
				{
					try
					{
			            Context c = Context.getAnonymousContext();
			            uuidHigh= c.getInterface().generateUUIDList(c.getSession(), 1)[0].substring(0,16);
					}
					catch (Exception e)
					{
						// Leaving uuidHigh null makes the next call try the fetch again, and until
						// then this call uses the random fallback below.
						uuidHigh = null;
					}
				}
			}
    	}
    	if ( !checkEnv )
    	{
			synchronized ( UUID.class )
			{
				try
				{
					useAtomic = Environment.getValueBoolean(Context.getAnonymousContext(), "MX_UUID_USE_ATOMIC", true);
					checkEnv = true;
				}
				catch (Exception e)
				{
					// If the environment lookup fails, checkEnv stays false, so the lookup is
					// retried on the next call, and this call drops to the random path.
					uuidHigh = null;
				}
			}
    	}
    	if ( isVersionAbove && null != uuidHigh )
    	{
            Instant now = Clock.systemUTC().instant();
            long mySec = now.getEpochSecond();
    		if ( !useAtomic )
    		{
	            long myMicro = now.getNano()/1000;
	            synchronized ( uuidLock )
	            {
	                // Within one second, the micro value is bumped past the last one issued, so
	                // the sequence keeps rising. For example, two calls both at microsecond 500
	                // yield 500 and then 501.
	                if ( (sec == mySec) && (micro >= myMicro) )
	                {
	                	sec   = mySec;
	                    micro ++;
	                	myMicro = micro;
	                }
	                else
	                {
	                	sec   = mySec;
	                    micro = myMicro;
	                }
                    // Shifting left and setting the low bit makes this part odd: 500 becomes 1001.
                    return String.format("%s%08X%08X", uuidHigh, mySec, myMicro<<1|0x01);
	            }
    		}
    		else
    		{
    	    	// Adding 2 and then 1 yields the odd values 3, 5, 7, and so on, shared across all
    	    	// threads without a lock.
    	    	int counter = seedValue.addAndGet(2);
                return String.format("%s%08X%08X", uuidHigh, mySec, (counter+1));
    		}
    	}
    	else
    	{
        	String uuidStr = java.util.UUID.randomUUID().toString();
            // strip hyphens
            uuidStr = uuidStr.replaceAll("-", "");
            return uuidStr.toUpperCase();
    	}
    }
    
    
    public static byte[] getNewUUIDBytes()
    {
        return getBytes(getNewUUIDString());
    }
    
    private static byte[] getBytes(String uuidStr)
    {
        String sanitizedStr = uuidStr.replaceAll("-", "");
        byte[] val = new byte[16];
        int j = 0;
        for (int i =0; i <16;i++)
        {
            // Each byte comes from two hex digits, so "ff" parses to 255 and is stored as -1.
            val[i] = (byte)Integer.parseInt(sanitizedStr.substring(j,j+2),16);
            j = j+2;
        }
        return val;
    }
}
