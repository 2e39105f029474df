/*
 * Checks a search index against the Matrix database and writes the differences to two log files in
 * the MX_TRACE_FILE_PATH directory. mxMain either checks a single field and type given on the
 * command line, or runs a full pass. A full pass asks the ACI server for per-type document counts,
 * compares each with an MQL count of indexed objects, and calls checkIndex for any type whose
 * counts differ. It then logs the database's document total and lists documents with incomplete
 * file data. checkIndex copies the index references into a temporary Tagdb, then reports objects
 * missing from the index and references that have no matching object.
 */
package com.calnera.search.index.impl;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.ActionParameter;
import com.calnera.search.AutonomyUtils;
import com.calnera.search.index.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.Environment;
import matrix.db.MQLCommand;
import matrix.db.Query;
import matrix.db.QueryIterator;
import matrix.tagdb.Tagdb;
import matrix.tagdb.TagdbItr;
import matrix.util.MatrixException;
import matrix.util.StringList;

public final class ValidateIndex
{
    /**
     * Shared generator for the random suffix of temporary Tagdb file names in checkIndex.
     */
    private static Random _random = new Random();

    /**
     * Standalone entry point: connects an empty-string Context as user "creator" before passing
     * control to mxMain.
     */
    public static void main(String[] args)
            throws Exception
    {
        Context ctx = new Context("");
        ctx.setUser("creator");
        ctx.connect();
        mxMain(ctx, args);
    }

    public static void mxMain(Context ctx,
                              String[] args)
            throws Exception
    {
        String traceDir = Environment.getValue(ctx,
                                               "MX_TRACE_FILE_PATH");
        // Both logs are opened before the try block, so a failure to open them is thrown without
        // reaching the finally block.
        OutputStreamWriter countsWriter = new OutputStreamWriter(new FileOutputStream(traceDir + "/validate_searchindex_counts.log"));
        OutputStreamWriter objectsWriter = new OutputStreamWriter(new FileOutputStream(traceDir + "/validate_searchindex_objects.log"));

        try
        {
            Config cfg = Config.getInstance(
                    ctx);

            String aciIp = cfg.acihost;
            String aciPort = String.valueOf(
                    cfg.aciport);
            String database = cfg.dbname;
            String field = "TAXONOMY_95_TYPES*";

            objectsWriter.write("");
            objectsWriter.flush();

            countsWriter.write("");

            // With arguments, args[0] is the index field name and args[1] the object type for a
            // single checkIndex run, and no counts are written.
            if (args.length > 0)
            {
                checkIndex(ctx,
                           cfg,
                           args[0],
                           args[1],
                           "*",
                           objectsWriter);
            }
            else
            {
                // The taxonomy pass must run first because it calls checkIndex, which writes to
                // objectsWriter before the file-status section is appended.
                getTaxonomies(ctx,
                              cfg,
                              aciIp,
                              aciPort,
                              database,
                              field,
                              countsWriter,
                              objectsWriter);

                getStatus(aciIp,
                          aciPort,
                          database,
                          countsWriter);

                getFileStatus(aciIp,
                              aciPort,
                              database,
                              objectsWriter);
            }
        }
        finally
        {
            // Flushing before close ensures partial results reach disk even when a step above
            // throws.
            objectsWriter.flush();
            objectsWriter.close();
            countsWriter.flush();
            countsWriter.close();
        }
    }

    /**
     * Asks the ACI server for every value of each field matching the wildcard pattern, with a
     * document count for each value. Each value is treated as a type name and compared with
     * runMQLcount. Types whose counts differ are passed to checkIndex.
     */
    public static void getTaxonomies(Context ctx,
                                     Config cfg,
                                     String aciIp,
                                     String aciPort,
                                     String database,
                                     String field,
                                     OutputStreamWriter countsWriter,
                                     OutputStreamWriter objectsWriter) throws Exception
    {
        AciAction action = new AciAction("GetQueryTagValues");
        action.setParameter(new ActionParameter(
                "DatabaseMatch", database));
        action.setParameter(new ActionParameter(
                "FieldName", field));
        action.setParameter(new ActionParameter(
                "DocumentCount", true));
        action.setParameter(new ActionParameter(
                "Text", "*"));
        action.setParameter(new ActionParameter(
                "AnyLanguage", true));

        AciResponse response = AutonomyUtils.getConnection(aciIp,
                                                           Integer.valueOf(aciPort)).aciActionExecute(action);
        if (response.checkForSuccess())
        {
            countsWriter.write("TYPE = AUTONOMY_COUNT ; MQL_COUNT\n");
            // Walks sibling autn:field elements and skips fields that report zero values.
            for (AciResponse fieldResponse = response.findFirstOccurrence("autn:field"); fieldResponse != null; fieldResponse = fieldResponse.next("autn:field"))
            {
                if ("0".equals(fieldResponse.getTagValue("autn:number_of_values")))
                {
                    continue;
                }
                String fieldName = fieldResponse.getTagValue("autn:name");
                // Keeps only the text after the last slash, so "a/b/NAME" becomes "NAME"; a name
                // with no slash is kept whole because lastIndexOf returns -1.
                fieldName = fieldName.substring(fieldName.lastIndexOf("/") + 1);

                countsWriter.write("FIELD: " + fieldName + "\n");
                AciResponse valueResponse = fieldResponse.findFirstEnclosedOccurrence("autn:value");
                while (valueResponse != null)
                {
                    int autonomyCount;
                    try
                    {
                        // The count attribute may be missing or non-numeric. In that case -1 is
                        // logged, and since -1 is below 10000 it still triggers a detailed check
                        // unless the MQL count was also skipped.
                        autonomyCount = Integer.parseInt(valueResponse.getAttribute("count"));
                    }
                    catch (Exception ex)
                    {
                        countsWriter.write("couldn't get counts " + valueResponse.toString() + "\n");
                        autonomyCount = -1;
                    }

                    int mxCount = runMQLcount(ctx,
                                              cfg,
                                              valueResponse.getValue());
                    // A value of -1 means no indexed type was found in the type's ancestry, so the
                    // value is not logged or checked.
                    if (mxCount == -1)
                    {
                        valueResponse = valueResponse.next("autn:value");
                        continue;
                    }
                    countsWriter.write(valueResponse.getValue() + " = " + autonomyCount + " ; " + mxCount + "\n");
                    countsWriter.flush();
                   // Only mismatches of fewer than 10000 indexed documents are expanded into
                   // per-object lists. The field name is rewritten for checkIndex, so
                   // "TAXONOMY_95_TYPES" becomes "MATCH_95_TYPES".
                   if ((mxCount != autonomyCount) && (autonomyCount < 10000))
                   {
                       checkIndex(ctx,
                                  cfg,
                                  fieldName.replace("TAXONOMY",
                                                    "MATCH"),
                                  valueResponse.getValue(),
                                  "*",
                                  objectsWriter);
                   }
                    valueResponse = valueResponse.next("autn:value");
                }
            }
        }
        else
        {
            countsWriter.write("ERROR: " + response.toString());
        }
    }

    /**
     * Counts the database objects of a type that should be in the index: all objects of the type
     * in the indexed vaults, minus those matching the exclusion rules. It returns -1 when neither
     * the type nor any ancestor is configured for indexing. Only the first indexed vault's type
     * list is consulted.
     */
    public static int runMQLcount(Context ctx,
                                  Config cfg,
                                  String type) throws Exception
    {
        Config.boIndexedType[] types = cfg.indexedVaults()[0].indexedBusinessObjectTypes();
        MQLCommand mql = new MQLCommand();

        String derivedList = type;
        boolean classFound = false;
        String classExpression = "";

        // Walk up the type hierarchy until an indexed type with exclusion rules is found
        do
        {
            String curType = derivedList;
            mql.executeCommand(ctx,
                               "print type '" + curType + "' select derived dump");

            derivedList = mql.getResult().trim();

            for (int i = 0; i < types.length; ++i)
            {
                if (types[i].name.equals(curType))
                {
                    classExpression = generateWhereExpression(types[i],
                                                              true);
                    classFound = true;
                    break;
                }
            }

            // A configured type with no exclusion rules sets classFound but leaves the expression
            // empty, so the climb continues to its ancestors.
            if (classExpression.length() > 0)
            {
                break;
            }
        }
        while ((derivedList != null) && (!("".equals(derivedList))));

        // classFound only matters when no exclusion expression was produced: a configured type
        // with no rules still gets counted, just without the class subtraction.
        if ((classExpression.length() == 0) && (!(classFound)))
        {
            return -1;
        }

        int dbCount = 0;
        // Subtypes come from Config's derived-type map keyed by the requested type. Each
        // configured subtype with its own exclusion rules contributes the count of its excluded
        // objects to dbCount.
        Set<String> derivedTypes = (Set<String>) Config.getDerivedTypes(ctx).get(type);
        Iterator<String> i = derivedTypes.iterator();
        while (i.hasNext())
        {
            String derivedType = i.next();
            for (int j = 0; j < types.length; ++j)
            {
                if (derivedType.equals(types[j].name))
                {
                    String whereExp = generateWhereExpression(types[j],
                                                              true);
                    if (whereExp.length() > 0)
                    {
                        // "eval expression 'count true'" returns a single number for the temporary
                        // query, which is parsed after trimming.
                        String query = "eval expression 'count true' on temp query bus '" + derivedType + "' * *";
                        query = query + " vault " + IndexingUtils.computePatternOfIndexedVaults(cfg);
                        query = query + " where \"" + whereExp + "\"";
                        mql.executeCommand(ctx, query);
                        int count = Integer.valueOf(mql.getResult().trim()).intValue();
                        dbCount += count;
                    }
                }
            }
        }

        int mqlQueryCount = 0;
        String query = "eval expression 'count true' on temp query bus '" + type + "' * *";
        query = query + " vault " + IndexingUtils.computePatternOfIndexedVaults(cfg);
        mql.executeCommand(ctx,
                           query);
        mqlQueryCount = Integer.valueOf(mql.getResult().trim()).intValue();

        // Removes objects matching the exclusion rules found on the type or its nearest configured
        // ancestor.
        if (classExpression.length() > 0)
        {
            mql.executeCommand(ctx,
                               query + " where \"" + classExpression + "\"");
            int count = Integer.valueOf(mql.getResult().trim()).intValue();
            mqlQueryCount -= count;
        }

        // Example: 100 objects in total, 10 excluded by the class expression and 5 excluded by
        // subtype rules gives 100 - 10 - 5 = 85.
        mqlQueryCount -= dbCount;
        return mqlQueryCount;
    }

    /**
     * Writes the document total that GetStatus reports for the configured database. Nothing is
     * written if the call fails or the database name is not listed.
     */
    public static void getStatus(String aciIp,
                                 String aciPort,
                                 String database,
                                 OutputStreamWriter countsWriter) throws Exception
    {
        AciAction action = new AciAction("GetStatus");

        AciResponse response = AutonomyUtils.getConnection(aciIp,
                                                           Integer.valueOf(aciPort)).aciActionExecute(action);
        if (response.checkForSuccess())
        {
            for (AciResponse databaseResponse = response.findFirstOccurrence("database"); databaseResponse != null; databaseResponse = databaseResponse.next("database"))
            {
                if (database.equals(databaseResponse.getTagValue("name")))
                {
                    countsWriter.write("DATABASE: " + database + " = " + databaseResponse.getTagValue("documents"));
                }
            }
        }
    }

    /**
     * Lists references of documents whose MXFILEINFO start marker is indexed but whose end marker
     * is not. At most 5000 such documents are returned.
     */
    public static void getFileStatus(String aciIp,
                                     String aciPort,
                                     String database,
                                     OutputStreamWriter objectsWriter) throws Exception
    {
        AciAction action = new AciAction("Query");
        action.setParameter(new ActionParameter(
                "MaxResults", 5000));
        action.setParameter(new ActionParameter(
                "TotalResults", true));
        action.setParameter(new ActionParameter(
                "DatabaseMatch", database));
        action.setParameter(new ActionParameter(
                "FieldText", "MATCH{STARTINDEX}:MXFILEINFO+AND+NOT+MATCH{ENDINDEX}:MXFILEINFO"));
        action.usePostHTTPMethod();

        AciResponse response = AutonomyUtils.getConnection(aciIp,
                                                           Integer.valueOf(aciPort)).aciActionExecute(action);
        if (response.checkForSuccess())
        {
            int count = 0;
            for (AciResponse hitResponse = response.findFirstOccurrence("autn:hit"); hitResponse != null; hitResponse = hitResponse.next("autn:hit"))
            {
                // count is used only as a flag, so the section header is written once, before the
                // first hit, and not at all when there are no hits.
                if (count == 0)
                {
                    objectsWriter.write("\n*** Missing FILE Data ***\n");
                    ++count;
                }
                objectsWriter.write("files for object: ");
                objectsWriter.write(hitResponse.getTagValue("autn:reference"));
                objectsWriter.write(" are missing from index\n");
            }
        }
    }

    /**
     * Builds an MQL where clause from a type's excluded policies and states, or returns an empty
     * string when neither is set. With equal true it matches excluded objects, combining the
     * policy and state tests with OR. With equal false it matches objects that are not excluded,
     * using negated tests joined with AND.
     */
    private static final String generateWhereExpression(Config.boIndexedType type,
                                                        boolean equal)
    {
        if (((type.excludepolicies != null) && (type.excludepolicies.length() != 0)) || ((type.excludestates != null) && (type.excludestates.length() != 0)))
        {
            String exProps = generateSingleWhereExpression(type.excludepolicies,
                                                           "policy",
                                                           equal);
            String exStates = generateSingleWhereExpression(type.excludestates,
                                                            "current",
                                                            equal);
            return combine(exProps,
                           exStates,
                           equal);
        }
        return "";
    }

    /**
     * Turns a comma-separated list into tests on one select expression. For "P1,P2" on "policy"
     * with equal true, the result is "( ( ( policy ~~ 'P1') ) OR ( ( policy ~~ 'P2') ) )". With
     * equal false, each test uses !~~ and the tests are joined with AND.
     */
    private static final String generateSingleWhereExpression(String value,
                                                              String expression,
                                                              boolean equal)
    {
        if ((value != null) && (value.length() > 0))
        {
            String[] values = value.split(",");
            // A value with no comma is quoted whole as a single test, without the outer grouping
            // used for lists.
            if (values.length == 1)
            {
                if (equal)
                {
                    return " ( " + expression + " ~~ '" + value + "' ) ";
                }
                return " ( " + expression + "!~~ '" + value + "' ) ";
            }
            StringBuffer sb = new StringBuffer("(");
            for (int i = 0; i < values.length; ++i)
            {
                if (equal)
                {
                    sb.append(" ( ( " + expression + " ~~ '");
                }
                else
                {
                    sb.append(" ( ( " + expression + " !~~ '");
                }
                sb.append(values[i]);
                sb.append("') ) ");
                if (i < values.length - 1)
                {
                    if (equal)
                    {
                        sb.append("OR");
                    }
                    else
                    {
                        sb.append("AND");
                    }
                }
            }
            sb.append(")");
            return sb.toString();
        }
        return "";
    }

    /**
     * Joins two clauses with OR or AND, returning whichever is non-empty when the other is empty,
     * and "" when both are empty.
     */
    private static final String combine(String str1,
                                        String str2,
                                        boolean or)
    {
        if (str1.length() == 0)
        {
            if (str2.length() == 0)
            {
                return "";
            }
            return str2;
        }

        if (str2.length() == 0)
        {
            return str1;
        }

        if (or)
        {
            return "(" + str1 + " OR " + str2 + ")";
        }
        return "(" + str1 + " AND " + str2 + ")";
    }

    /**
     * Reads a plain-text query response line by line. It stores each reference found on an
     * "autn:reference=B" line as a Tagdb key with an empty value, after stripping that whole
     * prefix. It returns the number of references read.
     */
    private static int downloadRefsFromIDOL(Tagdb tagdb,
                                            BufferedReader r)
            throws Exception
    {
        int cnt = 0;
        String line = null;
        int i = 0;
        while ((line = r.readLine()) != null)
        {
            if (line.startsWith("autn:reference=B"))
            {
                tagdb.setString(line.substring("autn:reference=B".length()),
                                "");
                ++cnt;
                ++i;
                // Commits and reopens the Tagdb transaction every 10000 keys, keeping each
                // transaction's size bounded. Keys after the last commit stay open for the caller
                // to commit.
                if (cnt >= 10000)
                {
                    tagdb.commit();
                    tagdb.start();
                    cnt = 0;
                }
            }
        }
        return i;
    }

    /**
     * Loads space-separated references from refs.txt in the working directory into the Tagdb,
     * using the same 10000-key commit batching as downloadRefsFromIDOL.
     */
    private static int downloadRefsFromFile(Tagdb tagdb)
            throws Exception
    {
        int cnt = 0;
        String line = null;
        int i = 0;
        File f = new File("refs.txt");
        FileReader fr = new FileReader(f);
        BufferedReader r = new BufferedReader(fr);
        while ((line = r.readLine()) != null)
        {
            StringTokenizer st = new StringTokenizer(line, " ");
            while (st.hasMoreElements())
            {
                tagdb.setString(st.nextToken().trim(),
                                "");
                ++cnt;
                ++i;
                if (cnt >= 10000)
                {
                    tagdb.commit();
                    tagdb.start();
                    cnt = 0;
                }
            }
        }

        return i;
    }

    /**
     * Compares index references for one field value with the database objects of that type. It
     * writes the type name, then "missing from index" for each object that has no reference. It
     * then writes "was deleted from database" for each reference that has no object. Any exception
     * is rethrown wrapped in a MatrixException.
     */
    public static void checkIndex(Context context,
                                  Config cfg,
                                  String field,
                                  String type,
                                  String matchType,
                                  OutputStreamWriter objectsWriter) throws MatrixException
    {
        try
        {
            int start = 0;
            Config.boIndexedType[] types = cfg.indexedVaults()[0].indexedBusinessObjectTypes();
            Tagdb tagdb = new Tagdb();
            String flashDir = Environment.getValue(context,
                                                   "MX_FLASH_PATH");
            // Without MX_FLASH_PATH, the temporary file goes under the BOS root joined with the
            // workspace, with no separator added between them.
            if (flashDir.length() == 0)
            {
                flashDir = Environment.getValue(context,
                                                "MX_BOS_ROOT");
                flashDir = flashDir + Environment.getValue(context,
                                                           "MX_BOS_WORKSPACE");
            }
            File flashFile = null;
            // Retries random names until the path does not exist, so two concurrent runs do not
            // open the same Tagdb file.
            do
            {
                flashFile = new File(flashDir + "/javaflash_" + tagdb.hashCode() + Integer.toHexString(_random.nextInt()));
            }
            while (flashFile.exists());
            tagdb.open(flashFile.getAbsolutePath());
            try
            {
            tagdb.start();

            boolean done = false;
            do
            {
                // Pages through the matching documents. Start advances by the number of references
                // read, and MaxResults is set to start + 10000.
                URL url = new URL("http",
                                  cfg.acihost,
                                  cfg.aciport,
                                  "/action=query&fieldtext=MATCH{" + URLEncoder.encode(type.toUpperCase(), "UTF-8") + "}:" + URLEncoder.encode(field, "UTF-8") + "&databasematch=" + cfg.dbname + "&Start=" + start + "&MaxResults=" + (start + 10000) + "&XMLResponse=false&AnyLanguage=true&CaseSensitive=true");
                URLConnection conn = url.openConnection();
                // setDoOutput makes the connection send a request body, here empty, before the
                // response is read.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write("");
                wr.flush();

                BufferedReader r = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                int recordcnt = ValidateIndex.downloadRefsFromIDOL(tagdb,
                                                                   r);
                // A page with fewer than 10000 references is taken as the last page. Example: a
                // first page of exactly 10000 moves start to 10001 and requests another page.
                if ((recordcnt == 0) || (recordcnt < 10000))
                {
                    done = true;
                }
                else
                {
                    start += recordcnt + 1;
                }

                wr.close();
                r.close();
            }
            while (!(done));

            // Commits the last partial batch of references so the lookups below can see every key.
            tagdb.commit();
            tagdb.start();
            Environment.getValue(context,
                                 "MX_TRACE_FILE_PATH");
            objectsWriter.write(type + "\n");
            QueryIterator iter = null;
            // The database queries below run inside a transaction that is committed in the finally
            // block, even on the early return.
            context.start(false);
            try
            {
                String tempType = type;
                MQLCommand mql = new MQLCommand();
                String classExpression = "";
                boolean classFound = false;

                // Same ancestry climb as in runMQLcount, but with equal false. The resulting
                // expression selects the objects that should be indexed, not the excluded ones.
                do
                {
                    String curType = tempType;
                    mql.executeCommand(context,
                                       "print type '" + curType + "' select derived dump");
                    tempType = mql.getResult().trim();

                    for (int i = 0; i < types.length; ++i)
                    {
                        if (types[i].name.equals(curType))
                        {
                            classExpression = generateWhereExpression(types[i],
                                                                      false);
                            classFound = true;
                            break;
                        }
                    }

                    if (classExpression.length() > 0)
                    {
                        break;
                    }
                }
                while ((tempType != null) && (!("".equals(tempType))));

                // A type with no configured ancestor is not checked, apart from the type name
                // already written; the outer finally blocks still close and delete the temporary
                // Tagdb.
                if ((classExpression.length() == 0) && (!(classFound)))
                {
                    return;
                }

                Query query = new Query();
                query.setVaultPattern(IndexingUtils.computePatternOfIndexedVaults(cfg));
                query.setWhereExpression(classExpression);
                query.setBusinessObjectType(type);
                short chunkSize = (short) cfg.chunksz;
                String objectId = null;
                iter = query.getIterator(context,
                                         new StringList(),
                                         chunkSize,
                                         new StringList());
                while (iter.hasNext())
                {
                    objectId = iter.next().getObjectId();
                    // A null value means the index returned no reference for this object ID. Each
                    // object seen is marked "1", so keys still holding the empty value afterwards
                    // exist only in the index.
                    if (tagdb.getBytes(objectId) == null)
                    {
                        objectsWriter.write(objectId);
                        objectsWriter.write(" is missing from index\n");
                    }
                    tagdb.setString(objectId,
                                    "1");
                }

                tagdb.commit();
                tagdb.start();
                try
                {
                    // Iterates all Tagdb keys; those not marked "1" came from the index but
                    // matched no queried object.
                    TagdbItr titer = new TagdbItr(tagdb,
                                                  "");
                    while (titer.next())
                    {
                        if (titer.getString().equals("1"))
                        {
                            continue;
                        }
                        objectsWriter.write(titer.getKey());
                        objectsWriter.write(" was deleted from database\n");
                    }
                }
                catch (Throwable throwable)
                {
                    throw throwable;
                }
            }
            finally
            {
                objectsWriter.flush();
                if (iter != null)
                {
                    iter.close();
                }
                context.commit();
            }

            tagdb.commit();
            }
            finally
            {
                // Closing the Tagdb before deleting its backing file removes the temporary store
                // on both success and failure.
                tagdb.close();
                flashFile.delete();
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
    }
}
