/*
 * Translates the filters held in a DeletedObjectParams into one MQL list deletedobject command,
 * then opens a streaming iterator over the selected results. The filter values travel as ${name}
 * bind arguments in a map rather than being pasted into the command text. The date clause, the
 * optional includetenant and kind clauses, and the five quoted pattern clauses are appended in a
 * fixed order, so the same params always yield the same command shape.
 */
package matrix.db;

import com.calnera.jdl.bosErrorObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.util.MQLExecWithBindParams;
import matrix.util.MatrixException;

public class DeletedObjectIterator
       extends IteratorBase<ObjectWithSelect, List<ObjectWithSelect>, bosErrorObject, DeletedObjectParams>
{
    public enum Kind {
        unset, businessobject, relationship, path, link
    }

    public DeletedObjectIterator(Context ctx, DeletedObjectParams params) throws MatrixException
    {
        super(ctx, params);
    }

    @Override
    protected void init() throws Exception
    {
        String baseCmd = "list deletedobject";
        Map args = new HashMap();

        // A positive day count wins over any from/to dates; zero or a negative count falls through
        // to the date-range branch.
        if (_params.getPastDays() > 0)
        {
            args.put("past", String.valueOf(_params.getPastDays()));
            baseCmd += " date past ${past}";
        }
        else
        {
            // Bit 1 marks a from date and bit 2 a to date. With only a to date the value is 2 and
            // the clause becomes date before ${to}; with both it is 3 and becomes date between;
            // with neither, no date clause is added.
            int dateCount = 0;
            if (_params.getFromDate() != null)
            {
                args.put("from", _params.getFromDate());
                dateCount |= 1;
            }
            if (_params.getToDate() != null)
            {
                args.put("to", _params.getToDate());
                dateCount |= 2;
            }

            if (dateCount == 1)
                baseCmd += " date after ${from}";
            else if (dateCount == 2)
                baseCmd += " date before ${to}";
            else if (dateCount == 3)
                baseCmd += " date between ${from} ${to}";
        }

        if (_params.getIncludeTenant())
            baseCmd += " includetenant";

        // Kind.unset matches none of these branches, so no kind clause is added.
        if (_params.getKind() == Kind.businessobject)
        {
            baseCmd += " kind ${kind}";
            args.put("kind", "businessobject");
        }
        else if (_params.getKind() == Kind.relationship)
        {
            baseCmd += " kind ${kind}";
            args.put("kind", "relationship");
        }
        else if (_params.getKind() == Kind.path)
        {
            baseCmd += " kind ${kind}";
            args.put("kind", "path");
        }
        else if (_params.getKind() == Kind.link)
        {
            baseCmd += " kind ${kind}";
            args.put("kind", "link");
        }

        // The user, type, name, revision and owner clauses are appended on every call, whatever
        // the patterns hold.
        baseCmd += " user '${user}'";
        args.put("user", _params.getUserPattern());

        baseCmd += " type '${type}'";
        args.put("type", _params.getTypePattern());

        baseCmd += " name '${name}'";
        args.put("name", _params.getNamePattern());

        baseCmd += " revision '${revision}'";
        args.put("revision", _params.getRevisionPattern());

        baseCmd += " owner '${owner}'";
        args.put("owner", _params.getOwnerPattern());

        _iter = ((MQLExecWithBindParams) MQLExecWithBindParams.getParams().useStreaming(true).setCmd(baseCmd)).setArgsMap(args).
            setSelects(_params.getSelectStatements()).
            getIterator(_ctx).iterator();
    }
}
