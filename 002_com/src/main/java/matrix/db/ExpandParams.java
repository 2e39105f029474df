/*
 * Collects the settings for expanding an object's relationships and turns them into an
 * ExpansionIterator through exec. Most traversal settings live directly in a bosExpandSt, which
 * getBosExpand returns by reference. Selects, fixed points, filters, page size and the list flag
 * are kept in separate fields. Setters return this so calls can be chained, starting from
 * getParams.
 */
package matrix.db;

import com.calnera.jdl.bosExpandSt;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ExpandParams extends QueryParamsBase<ExpandParams>
{
    /**
     * Maps onto the two booleans getTo and getFrom of the expand struct.
     */
    public enum ExpandDirection
    {
        TO, FROM, ALL;
    }

    /**
     * Equals the recurse value the constructor sets.
     */
    public static final short RECURSE_TO_ALL = 0;

    private StringList             _busSelects     = StringList.EMPTY;
    private StringList             _relSelects     = StringList.EMPTY;
    /**
     * Stored here rather than in the expand struct; it stays -1 until setPageSize is called.
     */
    private short                  _pageSize       = -1;
    private StringList             _fixedPoints    = StringList.EMPTY;
    private boolean                _list           = false;
    private StringList             _filters        = StringList.EMPTY;
    /**
     * Shared with callers of getBosExpand, so changes made through either path are seen by both.
     */
    private bosExpandSt            _expand         = new bosExpandSt();

    /**
     * Only ever turns flags on, never off: setDirection(TO) followed by setDirection(FROM) leaves
     * both true, which getDirection then reports as ALL.
     */
    public ExpandParams setDirection(ExpandDirection direction)
    {
        switch (direction)
        {
            case TO:
                setGetTo(true);
                break;
            case FROM:
                setGetFrom(true);
                break;
            case ALL:
                setGetTo(true);
                setGetFrom(true);
                break;
        }
        return this;
    }

    /**
     * With neither flag set, the state a fresh instance starts in, this also reports FROM, so FROM
     * cannot be told apart from no direction here.
     */
    public ExpandDirection getDirection()
    {
        if (isGetFrom() && isGetTo())
            return ExpandDirection.ALL;
        if (isGetTo())
            return ExpandDirection.TO;
        return ExpandDirection.FROM;
    }

    /**
     * Defaults are no direction, every relationship and type pattern, limit and recurse 0, an
     * empty where array, hidden check off and where-parameter check on.
     */
    @Deprecated
    public ExpandParams()
    {
        _expand.getFrom = false;
        _expand.getTo = false;
        _expand.relPattern = "*";
        _expand.typePattern = "*";
        _expand.limit = 0;
        _expand.recurse = 0;
        _expand.whereValues = new String[0];
        _expand.checkHidden = false;
        _expand.checkWhereParams = true;
    }

    /**
     * Builds a StringList from the varargs and delegates to the list overload.
     */
    public ExpandParams setBusSelects(String... selects)
    {
        return setBusSelects(StringList.create(selects));
    }

    public ExpandParams setBusSelects(StringList sl)
    {
        _busSelects = sl;
        return this;
    }

    /**
     * A null list is passed through StringList.checkForNull before being stored.
     */
    public ExpandParams setRelSelects(StringList sl)
    {
        _relSelects = StringList.checkForNull(sl);
        return this;
    }

    public ExpandParams setRelSelects(String... selects)
    {
        return setRelSelects(StringList.create(selects));
    }

    /**
     * Overrides the base class setter so the value lands in this class's own field, which the
     * matching getPageSize override reads back.
     */
    @Override
    public ExpandParams setPageSize(short pageSize)
    {
        _pageSize = pageSize;
        return this;
    }

    public ExpandParams setFixedPoints(StringList list)
    {
        _fixedPoints = StringList.checkForNull(list);
        return this;
    }

    public ExpandParams setIsList(boolean list)
    {
        _list = list;
        return this;
    }

    public ExpandParams setFilters(StringList list)
    {
        _filters = StringList.checkForNull(list);
        return this;
    }

    /**
     * Replaces the whole struct, so any direction, patterns or id set earlier are lost, and later
     * setters write into the supplied struct.
     */
    public ExpandParams setExpandParams(bosExpandSt expandSt)
    {
        _expand = expandSt;
        return this;
    }

    public ExpandParams setId(String id)
    {
        _expand.id = id;
        return this;
    }

    public String getRelPattern()
    {
        return _expand.relPattern;
    }

    public ExpandParams setRelPattern(String relPattern)
    {
        _expand.relPattern = relPattern;
        return this;
    }

    @Override
    public String getTypePattern()
    {
        return _expand.typePattern;
    }

    @Override
    public ExpandParams setTypePattern(String typePattern)
    {
        _expand.typePattern = typePattern;
        return this;
    }

    public boolean isGetTo()
    {
        return _expand.getTo;
    }

    public ExpandParams setGetTo(boolean getTo)
    {
        _expand.getTo = getTo;
        return this;
    }

    public boolean isGetFrom()
    {
        return _expand.getFrom;
    }

    public ExpandParams setGetFrom(boolean getFrom)
    {
        _expand.getFrom = getFrom;
        return this;
    }

    /**
     * Reads back the struct field, so it also reflects a value set through setExpandParams.
     */
    public short getRecurse()
    {
        return _expand.recurse;
    }

    public ExpandParams setRecurse(short recurse)
    {
        _expand.recurse = recurse;
        return this;
    }

    /**
     * Narrowed by a plain cast, so values beyond the short range wrap: 40000 becomes -25536.
     */
    public ExpandParams setRecurse(int recurse)
    {
        return setRecurse((short)recurse);
    }

    public String getObjWhere()
    {
        return _expand.objWhere;
    }

    public ExpandParams setObjWhere(String objWhere)
    {
        _expand.objWhere = objWhere;
        return this;
    }

    public String getRelWhere()
    {
        return _expand.relWhere;
    }

    public ExpandParams setRelWhere(String relWhere)
    {
        _expand.relWhere = relWhere;
        return this;
    }

    public short getLimit()
    {
        return _expand.limit;
    }

    /**
     * The limit lives in the struct as a short; the constructor starts it at 0.
     */
    public ExpandParams setLimit(short limit)
    {
        _expand.limit = limit;
        return this;
    }

    public boolean isCheckHidden()
    {
        return _expand.checkHidden;
    }

    public ExpandParams setCheckHidden(boolean checkHidden)
    {
        _expand.checkHidden = checkHidden;
        return this;
    }

    public boolean isPreventDuplicates()
    {
        return _expand.preventDuplicates;
    }

    public ExpandParams setPreventDuplicates(boolean preventDuplicates)
    {
        _expand.preventDuplicates = preventDuplicates;
        return this;
    }

    public boolean isSubstituteIndxName()
    {
        return _expand.substituteIndxName;
    }

    public ExpandParams setSubstituteIndxName(boolean substituteIndxName)
    {
        _expand.substituteIndxName = substituteIndxName;
        return this;
    }

    public String getEndObjWhere()
    {
        return _expand.endObjWhere;
    }

    public ExpandParams setEndObjWhere(String endObjWhere)
    {
        _expand.endObjWhere = endObjWhere;
        return this;
    }

    public boolean isDerivedTypes()
    {
        return _expand.derivedTypes;
    }

    public ExpandParams setDerivedTypes(boolean derivedTypes)
    {
        _expand.derivedTypes = derivedTypes;
        return this;
    }

    @Override
    public short getPageSize()
    {
        return _pageSize;
    }

    public boolean isList()
    {
        return _list;
    }

    public bosExpandSt getBosExpand()
    {
        return _expand;
    }

    public StringList getBusSelect()
    {
        return _busSelects;
    }

    public StringList getRelSelect()
    {
        return _relSelects;
    }

    public StringList getFixedPoints()
    {
        return _fixedPoints;
    }

    public StringList getFilters()
    {
        return _filters;
    }

    public static ExpandParams getParams()
    {
        return new ExpandParams();
    }

    /**
     * Each call builds a new ExpansionIterator over this same params object.
     */
    public ExpansionIterator exec(Context ctx) throws MatrixException
    {
        return new ExpansionIterator(ctx, this);
    }

    /**
     * The varargs array itself is stored. A caller who keeps that array and changes it later also
     * changes the where values.
     */
    @Override
    public ExpandParams setWhereParams(String... values)
    {
        _expand.whereValues = values;
        return this;
    }

    @Override
    public ExpandParams setWhereParams(StringList values)
    {
        _expand.whereValues = values.toStringArray();
        return this;
    }

    @Override
    public StringList getWhereParams()
    {
        return StringList.create(_expand.whereValues);
    }

    public ExpandParams setGetTo()
    {
        return setGetTo(true);
    }

    public ExpandParams setGetFrom()
    {
        return setGetFrom(true);
    }

    @Override
    public boolean isCheckWhereParams()
    {
        return _expand.checkWhereParams;
    }

    /**
     * Also written into the struct; the constructor starts it true.
     */
    @Override
    public ExpandParams setCheckWhereParams(boolean checkWhereParams)
    {
        _expand.checkWhereParams = checkWhereParams;
        return this;
    }
}
