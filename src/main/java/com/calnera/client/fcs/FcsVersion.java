package com.calnera.client.fcs;

/**
 * The release of an FCS or of a ticket, written "R" and a release number (R215, R417, ...). A
 * string that names no release gives the unknown version, which is older than none.
 */
public class FcsVersion
{
    public static final FcsVersion R215 = new FcsVersion(215);
    public static final FcsVersion R417 = new FcsVersion(417);
    public static final FcsVersion R419 = new FcsVersion(419);

    /**
     * A negative release marks unknown, so "R-5", which parseInt reads as -5, is also unknown.
     */
    private static final FcsVersion UNKNOWN = new FcsVersion(-1);

    /** The oldest release whose tickets and requests this one still serves. */
    private static final FcsVersion OLDEST_SUPPORTED = R215;

    private final int _release;

    private FcsVersion(int release)
    {
        _release = release;
    }

    public static FcsVersion getCurrentVersion()
    {
        return R419;
    }

    public static FcsVersion getFcsVersionFromString(String s)
    {
        if (s == null)
            return UNKNOWN;
        s = s.trim();
        // Needs an R of either case and at least one more character: "R" alone or "X215" gives
        // unknown.
        if (s.length() < 2 || Character.toUpperCase(s.charAt(0)) != 'R')
            return UNKNOWN;
        try {
            return new FcsVersion(Integer.parseInt(s.substring(1)));
        }
        catch (NumberFormatException e) {
            return UNKNOWN;
        }
    }

    public boolean isUnknown()
    {
        return _release < 0;
    }

    public boolean IsStrictlyOlderVersionThan(FcsVersion other)
    {
        // An unknown release on either side is never older, so it passes every age check.
        if (isUnknown() || other.isUnknown())
            return false;
        return _release < other._release;
    }

    public boolean IsMLCCompatibleWith(FcsVersion other)
    {
        // Only the other release is tested against R215, and an unknown one counts as compatible.
        return !other.IsStrictlyOlderVersionThan(OLDEST_SUPPORTED);
    }

    public String getVersionString()
    {
        return isUnknown() ? "unknown" : "R" + _release;
    }

    public String toString()
    {
        return getVersionString();
    }
}
