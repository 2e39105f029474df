/*
 * Pages through audit log transactions. init lists every transaction ID once. Each later
 * loadNextPage call acts only when the item buffer is empty: it takes the next batch of IDs and
 * turns it into AuditLogItem objects. Unless IDs only are requested, the batch is sent in a single
 * dump command, and the report output is split back into one XML payload per transaction.
 */
package matrix.db;

import com.calnera.jdl.bosErrorObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import matrix.util.MQLExecWithBindParams;
import matrix.util.MatrixException;
import matrix.util.StringList;

public class AuditLogIterator extends IteratorBase<AuditLogItem, List<AuditLogItem>, bosErrorObject, AuditLogParams> {

    private static final String PAYLOAD = "payload";
    private static final String TRANSACTION = "transaction";
    private static final String EVERYTENANT = "everytenant";
    /**
     * Pulls the word-character ID out of a report's opening tag; for example, transaction="a1b2"
     * yields a1b2.
     */
    private static final Pattern TRANSACTION_PATTERN = Pattern.compile("transaction=\"(\\w+)\"");

    /**
     * Constructor
     *
     * @param ctx
     *            Matrix DB context
     * @param params
     *            audit log parameters
     * @throws MatrixException
     *             if the operation fails
     * 
     */
    public AuditLogIterator(Context ctx, AuditLogParams params) throws MatrixException
    {
        super(ctx, params);
    }

    @Override
    protected void init() throws Exception
    {
        _buf = new ArrayList<>();
        // The everytenant keyword is appended only when everyTenant() was set; otherwise the
        // command ends with a trailing space.
        try (MQLExecWithBindParams.MQLIterator mqlIterator = MQLExecWithBindParams
                .getParams()
                .setCmd("list auditlog " + (_params._everyTenant ? EVERYTENANT : ""))
                .setSelects(TRANSACTION).getIterator(_ctx))
        {
            // Each result row contributes its transaction select value, and the MQL iterator is
            // closed as soon as the IDs are collected.
            _idList = mqlIterator.stream()
                    .map(s -> s.getSelectData(TRANSACTION))
                    .collect(Collectors.toCollection(LinkedList::new));
        }
    }

    @Override
    protected void loadNextPage() throws MatrixException
    {
        // Refills only after every buffered item has been consumed; an empty ID batch returns with
        // the buffer still empty.
        if (_buf.isEmpty())
        {
            StringList ids = nextIdPage();
            if (ids.isEmpty()) { return; }

            if (!_params._idsOnly)
            {
                // All IDs of the batch go into one command as a comma-separated list bound to $1,
                // with payload bound to $2.
                try ( //
                        BufferedReader dumpReader = new BufferedReader(MQLCommand.runCommandStream(_ctx,
                                "list auditlog transaction $1 select $2 dump",
                                String.join(",", ids),
                                PAYLOAD)) //
                )
                {
                    String line, prevId = null;
                    StringBuilder xml = null;
                    Matcher m = null;
                    while ((line = dumpReader.readLine()) != null)
                    {
                        // closing tag of the previous report shares the line with the next one
                        if (line.startsWith("</report><report ")) {
                            // Example: the line "</report><report transaction="t2">" first closes
                            // t1's XML on its own line, then the remainder "<report
                            // transaction="t2">" falls through to start t2.
                            xml.append("</report>").append(System.lineSeparator());
                            line = line.replace("</report>", "");
                        }
                        if (line.startsWith("<report "))
                        {
                            // An item is emitted only when the next report begins, because only
                            // then is the previous XML complete.
                            if (prevId != null)
                            {
                                _buf.add(new AuditLogItem(prevId, xml.toString()));
                            }
                            m = TRANSACTION_PATTERN.matcher(line);
                            m.find();
                            prevId = m.group(1);
                            xml = new StringBuilder();
                        }

                        xml.append(line).append(System.lineSeparator());
                    }
                    // The last report has no successor, so it is flushed after the stream ends.
                    if (prevId != null)
                    {
                        _buf.add(new AuditLogItem(prevId, xml.toString()));
                    }
                } catch (IOException e)
                {
                    throw new MatrixException(e);
                }
            } else
            {
                // In ids-only mode no dump is run, and each item gets an empty payload.
                _buf = ids.stream().map(AuditLogItem::new).collect(Collectors.toList());
            }

        }
    }
}
