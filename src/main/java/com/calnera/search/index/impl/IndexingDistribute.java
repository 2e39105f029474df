/*
 * Copies field values from the configured server into the other servers of its topology.
 * distribute reads all tag values, writes every value of each non-empty field not named
 * DISTRIBUTED_ as a numbered field in documents of at most 5000 fields, and adds that text to
 * config.dbname on servers[1] onward. A one-host topology sends nothing; every failure leaves as a
 * MatrixException.
 */
package com.calnera.search.index.impl;

import com.autonomy.aci.AciAction;
import com.autonomy.aci.AciResponse;
import com.autonomy.aci.ActionParameter;
import com.calnera.search.AutonomyUtils;
import com.calnera.search.index.Config;

import java.util.ArrayList;

import matrix.db.Context;
import matrix.util.MatrixException;

public class IndexingDistribute
{
	@SuppressWarnings("deprecation")
    public static void distribute(Context context, Config config)
	throws MatrixException
	{
		try
		{
		    // find the servers of the topology
		    AutonomyAPI.Host[] servers = AutonomyAPI.getTopology(config);
		    if (servers.length == 0 || servers.length == 1)
		    {
		        // this is not a distributed set up
		        return;
		    }
		    AciAction a = new AciAction("GetTagValues");
		    a.setParameter(new ActionParameter("FieldName", "*"));
		    AciResponse r = AutonomyUtils.getConnection(config.acihost, config.aciport).aciActionExecute(a);
            // Capacity is 1024·1024·4 = 4194304 characters, as the whole text is built in memory
            // and sent as one string to each engine.
            StringBuffer sb = new StringBuffer(1024 * 1024 * 4);
            int numFields = 0;
            int objectNum = 0;
            if (!AutonomyUtils.checkResponse(r))
            {
                throw new Exception("distribute searchindex call failed <<" + r.toString() + ">>");
            }

            sb.append("#DREREFERENCE DISTRIBUTED_OBJECT_");
            sb.append(objectNum);
            sb.append("\n");

            AciResponse fld = r.findFirstOccurrence("autn:field");
            while (fld != null)
            {
                String count = fld.getTagValue("autn:number_of_values");
                // skip empty fields
                if ("0".equals(count))
                {
                    fld = fld.next("autn:field");
                    continue;
                }
                String fieldName = fld.getTagValue("autn:name");
                // Keeps only the text after the last slash, e.g. "a/b" becomes "b"; a name without
                // a slash is unchanged since lastIndexOf gives -1.
                fieldName = fieldName.substring(fieldName.lastIndexOf("/") + 1);
                // skip distributed fields
                if (fieldName.startsWith("DISTRIBUTED_"))
                {
                    fld = fld.next("autn:field");
                    continue;
                }
                // Tries config.field first; on failure the name loses its last character and
                // config.taxonomyFieldName is tried, e.g. "ABC_" is retried as "ABC". The first
                // success ends the loop.
                for (int i = 0; i < 2; i++)
                {
                    try
                    {
                        if (i == 0)
                            fieldName = config.field(fieldName);
                        else
                            fieldName = config.taxonomyFieldName(fieldName);
                        break;
                    }
                    catch (MatrixException ex)
                    {
                        fieldName = fieldName.substring(0, fieldName.length() - 1);
                    }
                }
                AciResponse values = fld.findFirstEnclosedOccurrence("autn:value");
                while (values != null)
                {
                    sb.append("#DREFIELD DISTRIBUTED_FIELD_" + numFields);
                    sb.append("=\"");
                    sb.append(values.getValue());
                    sb.append("\"\n");
                    numFields++;
                    // Every 5000th value closes the current document and opens the next, e.g.
                    // 12000 values give objects 0 and 1 with 5000 each and object 2 with 2000.
                    if (numFields % 5000 == 0)
                    {
                        objectNum++;
                        sb.append("#DREENDDOC\n");
                        sb.append("#DREREFERENCE DISTRIBUTED_OBJECT_");
                        sb.append(objectNum);
                        sb.append("\n");
                    }
                    values = values.next("autn:value");
                }
                fld = fld.next("autn:field");
            }
            // Closes the last document when it holds a partial batch; a full one was closed inside
            // the loop.
            if (numFields % 5000 != 0)
            { 
                sb.append("#DREENDDOC\n");
            }

            // the first server is the configured host, the others are its engines
            for (int i = 1;i < servers.length;i++)
            {
                // create an indexing service for each host
                com.autonomy.aci.services.IndexingService engine =
                    new com.autonomy.aci.services.IndexingService(servers[i].name, servers[i].port - 1);
                ArrayList params = new ArrayList();
                params.add(new ActionParameter("DREDbName", config.dbname));
                // The engine was created on its stored port minus 1, e.g. listed 9000, stored
                // 9002, indexed on 9001; dreAdd returns the queue id that waitForCompletion polls.
                String queueId = String.valueOf(engine.dreAdd(sb.toString(), params));
                // With polling on, engines are fed one at a time, each waited out before the next;
                // otherwise all submissions go out without waiting.
                if (config.statusPollingMode)
                    AutonomyAPI.waitForCompletion(context, config, queueId);
            }
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
	}
}
