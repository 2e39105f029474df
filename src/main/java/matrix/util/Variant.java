/*
 * Wraps a string and converts it on demand to text, int, double, boolean, Date or Instant. Dates
 * are parsed with a single format created when the class loads, taken from the anonymous context's
 * settings or, if that fails, from a generic format.
 */
package matrix.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.Instant;
import java.util.Date;

import matrix.db.Context;

public class Variant
{
    private String _data;
    private static DateFormat S_DateFormat = null;

    static
    {
        try
        {
            S_DateFormat = DateFormatUtil.initDateFormat(Context.getAnonymousContext());
        }
        catch (MatrixException e)
        {
            S_DateFormat = DateFormatUtil.getGenericDateFormat();
        }
    }

    public Variant(String data)
    {
        _data = data;
    }

    public String getString()
    {
        return _data;
    }

    public int getInt()
    {
        // A non-numeric or null value throws NumberFormatException.
        return Integer.parseInt(_data);
    }

    public double getDouble()
    {
        return Double.parseDouble(_data);
    }

    public Instant getInstant() throws ParseException
    {
        return getDate().toInstant();
    }

    public Date getDate() throws ParseException
    {
        // DateFormat is not thread-safe, so the single static instance shared by all callers is
        // used under its own lock.
        synchronized (S_DateFormat)
        {
            return S_DateFormat.parse(_data);
        }
    }

    public boolean getBoolean()
    {
        // Only "true", in any letter case, gives true; null or any other text gives false.
        return Boolean.parseBoolean(_data);
    }
}
