/*
 * Holds the filters for a deleted-object listing behind chained setters and hands itself to a new
 * DeletedObjectIterator in exec. A day count and an explicit from/to range exclude each other:
 * each setter clears the other, so whichever was called last decides the date filter.
 */
package matrix.db;

import matrix.util.MatrixException;

public class DeletedObjectParams extends QueryParamsBase<DeletedObjectParams>
{
    private DeletedObjectIterator.Kind _kind = DeletedObjectIterator.Kind.unset;
    private int _pastDays = 0;
    private String _fromDate = null;
    private String _toDate = null;
    /**
     * The user filter defaults to the wildcard *.
     */
    private String _userPattern = "*";
    private boolean _includeTenant = false;

    public static DeletedObjectParams getParams() { return new DeletedObjectParams(); }

    /**
     * Any exception from the DeletedObjectIterator constructor is rethrown wrapped in a
     * MatrixException.
     */
    public DeletedObjectIterator exec(Context ctx) throws MatrixException
    {
        try
        {
            return new DeletedObjectIterator(ctx, this);
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
    }

    public DeletedObjectIterator.Kind getKind() { return _kind; }

    public DeletedObjectParams setKind(DeletedObjectIterator.Kind kind)
    {
        _kind = kind;
        return this;
    }

    public int getPastDays() { return _pastDays; }

    /**
     * For example, setFromToDate(a, b) followed by setPastDays(7) leaves both dates null and
     * filters on the past 7 days.
     */
    public DeletedObjectParams setPastDays(int days)
    {
        _pastDays = days;
        _fromDate = null;
        _toDate = null;
        return this;
    }

    public String getFromDate() { return _fromDate; }

    public String getToDate() { return _toDate; }

    public DeletedObjectParams setFromToDate(String from, String to)
    {
        _fromDate = from;
        _toDate = to;
        _pastDays = 0;
        return this;
    }

    public String getUserPattern() { return _userPattern; }

    public DeletedObjectParams setUserPattern(String pattern)
    {
        _userPattern = pattern;
        return this;
    }

    public boolean getIncludeTenant() { return _includeTenant; }

    public DeletedObjectParams setIncludeTenant(boolean include)
    {
        _includeTenant = include;
        return this;
    }
}
