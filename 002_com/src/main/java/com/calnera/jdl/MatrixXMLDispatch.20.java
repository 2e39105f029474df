package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch extends MatrixDispatch
{
    /**
     * Reads the XML arguments for a web report operation, runs the matching
     * report call on the session, and writes the encoded reply.
     */
    private static bosContext dispatch_bosWebReport(MatrixSession MS,
        BufferedWriter MW, ByteArrayOutputStream MS0,
        Map<String, Object> SendHeaders, MatrixXMLSerializable MT, bosWebReport MX, int Method,
        String returnType, String methodName, int MXMLversion)
        throws Exception
    {
        String XMLArg0;
        // Never reassigned in this method, so every return below yields null.
        bosContext return_bosContext = null;
        // Empty-string sentinel. A decoded stackTrace that is null or equal to this turns the XML
        // stack trace mode off on both the session and the report. Any other value turns it on and
        // carries that text.
        String XMLStackTrace = "";

        // Each case uses the same steps in the same order. First it decodes the named arguments,
        // then the "stackTrace" argument. Next it updates the XML flags on MS and MX, then makes
        // the report call. Only after the call returns does it reset MT and encode the reply. If
        // the call throws, the reset and encodeStart are never reached, so no partial reply is
        // written before the exception propagates out of this method.
        switch (Method)
        {
        case 0: 
            // Element names such as "name" and "owner" are how MT locates each argument. They must
            // match what the sender encodes for this method.
            String Open_Arg0 = MT.decodeString("name", MXMLversion);
            String Open_Arg1 = MT.decodeString("owner", MXMLversion);

            // Read after the operation's own arguments in every case. A null here, meaning the
            // element is absent, is treated the same as an empty string by the check below.
            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                // The session and the report object are both updated so that each carries the same
                // XML mode and stack trace text into the call below.
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                // Resetting to false and the empty string clears any stack trace left over from an
                // earlier request on the same session or report object.
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // Open is the only non-evaluate case that returns a structure. It is encoded through
            // its own encode method rather than through an MT encode call.
            bosWebReportSt xReturn12 = MX.open(MS, Open_Arg0, Open_Arg1);
            // MT is reset onto the writer and buffer only after the call has succeeded, so the
            // reply starts clean in MS0.
            MT.reset(MW, MS0);
            // A reply with only encodeStart and no "returnVal" element is how the void operations
            // below signal success.
            MT.encodeStart(methodName, null, 0);
            // The return value is written at depth 1 under the method element that encodeStart
            // opened.
            xReturn12.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 1: 
            String Create_Arg0 = MT.decodeString("name", MXMLversion);
            String Create_Arg1 = MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // This is a void operation, so the reply carries no "returnVal".
            MX.Create(MS, Create_Arg0, Create_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 2: 
            String Modify_Arg0 = MT.decodeString("name", MXMLversion);
            // The whole report definition is decoded from the "webreport" element, not as separate
            // fields. It is read before "stackTrace", like the other arguments.
            bosWebReportSt Modify_Arg1 = new bosWebReportSt(MT, 
                "webreport", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // Modify is routed to update, so the method code chosen by the sender, not the method
            // name, decides which call runs.
            MX.update(MS, Modify_Arg0, Modify_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 3: 
            String Remove_Arg0 = MT.decodeString("name", MXMLversion);
            String Remove_Arg1 = MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            MX.Remove(MS, Remove_Arg0, Remove_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 4: 
            // Rename reads a third string, "newname", after name and owner.
            String Rename_Arg0 = MT.decodeString("name", MXMLversion);
            String Rename_Arg1 = MT.decodeString("owner", MXMLversion);
            String Rename_Arg2 = MT.decodeString("newname", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            MX.rename(MS, Rename_Arg0, Rename_Arg1, Rename_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 5: 
            // CreateCopy reads four strings: the source name and owner, then the new name and new
            // owner.
            String CreateCopy_Arg0 = MT.decodeString("name", MXMLversion);
            String CreateCopy_Arg1 = MT.decodeString("owner", MXMLversion);
            String CreateCopy_Arg2 = MT.decodeString("newname", MXMLversion);
            String CreateCopy_Arg3 = MT.decodeString("newowner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            MX.createCopy(MS, CreateCopy_Arg0, CreateCopy_Arg1, 
                CreateCopy_Arg2, CreateCopy_Arg3);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 6: 
            String getCurrentResult_Arg0 = MT.decodeString("name", 
                MXMLversion);
            String getCurrentResult_Arg1 = MT.decodeString("owner", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The getCurrentResult* cases (6 to 11) all read only name and owner and encode a
            // single "returnVal". Duration (case 9) is encoded as an integer. The others are
            // encoded as strings.
            String xReturn23 = MX.getResult(MS, getCurrentResult_Arg0, 
                getCurrentResult_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn23);
            return return_bosContext;

        case 7: 
            String getCurrentResultLabel_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String getCurrentResultLabel_Arg1 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn24 = MX.getResultLabel(MS, 
                getCurrentResultLabel_Arg0, getCurrentResultLabel_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn24);
            return return_bosContext;

        case 8: 
            String getCurrentResultDescription_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String getCurrentResultDescription_Arg1 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn25 = MX.getResultDescription(MS, 
                getCurrentResultDescription_Arg0, 
                getCurrentResultDescription_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn25);
            return return_bosContext;

        case 9: 
            String getCurrentResultDuration_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String getCurrentResultDuration_Arg1 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The duration is an int, so encodeInteger is used instead of encodeString.
            int xReturn26 = MX.getResultDuration(MS, 
                getCurrentResultDuration_Arg0, getCurrentResultDuration_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeInteger("returnVal", 1, xReturn26);
            return return_bosContext;

        case 10: 
            String getCurrentResultCreated_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String getCurrentResultCreated_Arg1 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn27 = MX.getResultCreated(MS, 
                getCurrentResultCreated_Arg0, getCurrentResultCreated_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn27);
            return return_bosContext;

        case 11: 
            String getCurrentResultCreator_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String getCurrentResultCreator_Arg1 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn28 = MX.getResultCreator(MS, 
                getCurrentResultCreator_Arg0, getCurrentResultCreator_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn28);
            return return_bosContext;

        case 12: 
            // The archive-index operations read "index" first, before name and owner. The call
            // receives the arguments in that same order: index, name, owner.
            int ArchiveToResult_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String ArchiveToResult_Arg1 = MT.decodeString("name", 
                MXMLversion);
            String ArchiveToResult_Arg2 = MT.decodeString("owner", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // This is a void call, so no "returnVal" is encoded.
            MX.copyArchiveToResult(MS, ArchiveToResult_Arg0, 
                ArchiveToResult_Arg1, ArchiveToResult_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 13: 
            String RemoveCurrentResult_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String RemoveCurrentResult_Arg1 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // RemoveCurrentResult calls removeResult with name and owner only. No index is read.
            MX.removeResult(MS, RemoveCurrentResult_Arg0, 
                RemoveCurrentResult_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 14: 
            int RemoveArchive_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String RemoveArchive_Arg1 = MT.decodeString("name", 
                MXMLversion);
            String RemoveArchive_Arg2 = MT.decodeString("owner", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // removeArchive takes the index first, matching the decode order above.
            MX.removeArchive(MS, RemoveArchive_Arg0, RemoveArchive_Arg1, 
                RemoveArchive_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            return return_bosContext;

        case 15: 
            // Cases 15 to 20 share the index, name, owner argument layout. They differ only in the
            // accessor called and the return encoding.
            int getArchiveResult_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String getArchiveResult_Arg1 = 
                MT.decodeString("name", MXMLversion);
            String getArchiveResult_Arg2 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn39 = MX.getArchiveResult(MS, 
                getArchiveResult_Arg0, getArchiveResult_Arg1, 
                getArchiveResult_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn39);
            return return_bosContext;

        case 16: 
            int getArchiveLabel_Arg0 = MT.decodeInteger("index", MXMLversion);
            String getArchiveLabel_Arg1 = MT.decodeString("name", 
                MXMLversion);
            String getArchiveLabel_Arg2 = MT.decodeString("owner", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn40 = MX.getArchiveLabel(MS, 
                getArchiveLabel_Arg0, getArchiveLabel_Arg1, 
                getArchiveLabel_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn40);
            return return_bosContext;

        case 17: 
            int getArchiveDescription_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String getArchiveDescription_Arg1 = 
                MT.decodeString("name", MXMLversion);
            String getArchiveDescription_Arg2 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn41 = MX.getArchiveDescription(MS, 
                getArchiveDescription_Arg0, getArchiveDescription_Arg1, 
                getArchiveDescription_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn41);
            return return_bosContext;

        case 18: 
            int getArchiveDuration_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String getArchiveDuration_Arg1 = 
                MT.decodeString("name", MXMLversion);
            String getArchiveDuration_Arg2 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // Archive duration, like the current-result duration, is an int and goes through
            // encodeInteger.
            int xReturn42 = MX.getArchiveDuration(MS, 
                getArchiveDuration_Arg0, getArchiveDuration_Arg1, 
                getArchiveDuration_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeInteger("returnVal", 1, xReturn42);
            return return_bosContext;

        case 19: 
            int getArchiveCreated_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String getArchiveCreated_Arg1 = 
                MT.decodeString("name", MXMLversion);
            String getArchiveCreated_Arg2 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn43 = MX.getArchiveCreated(MS, 
                getArchiveCreated_Arg0, getArchiveCreated_Arg1, 
                getArchiveCreated_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn43);
            return return_bosContext;

        case 20: 
            int getArchiveCreator_Arg0 = 
                MT.decodeInteger("index", MXMLversion);
            String getArchiveCreator_Arg1 = 
                MT.decodeString("name", MXMLversion);
            String getArchiveCreator_Arg2 = 
                MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            String xReturn44 = MX.getArchiveCreator(MS, 
                getArchiveCreator_Arg0, getArchiveCreator_Arg1, 
                getArchiveCreator_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeString("returnVal", 1, xReturn44);
            return return_bosContext;

        case 21: 
            String getArchives_Arg0 = MT.decodeString("name", MXMLversion);
            String getArchives_Arg1 = MT.decodeString("owner", MXMLversion);
            // "hidden" is decoded as a boolean and passed as the last argument of getArchives.
            boolean getArchives_Arg2 = MT.decodeBoolean("hidden", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            bosIntegerSt[] xReturn30 = 
                MX.getArchives(MS, getArchives_Arg0, getArchives_Arg1, 
                getArchives_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            // Arrays are written through bosArrays helpers rather than MT directly. The helper
            // receives the same "returnVal" name and depth 1 as the scalar replies.
            bosArrays.bosIntegerStArray(MT, "returnVal", 1, xReturn30);
            return return_bosContext;

        case 22: 
            // Unlike most cases, "label" is decoded before name and owner here. The call receives
            // it as its first argument.
            String getArchivesByLabel_Arg0 = MT.decodeString("label", MXMLversion);
            String getArchivesByLabel_Arg1 = MT.decodeString("name", MXMLversion);
            String getArchivesByLabel_Arg2 = MT.decodeString("owner", MXMLversion);
            boolean getArchivesByLabel_Arg3 = MT.decodeBoolean("hidden", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            bosIntegerSt[] xReturn31 = MX.getArchivesByLabel(MS, getArchivesByLabel_Arg0, getArchivesByLabel_Arg1, getArchivesByLabel_Arg2, getArchivesByLabel_Arg3);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            bosArrays.bosIntegerStArray(MT, "returnVal", 1, xReturn31);
            return return_bosContext;

        case 23: 
            String copyResultToArchive_Arg0 = MT.decodeString("name", MXMLversion);
            String copyResultToArchive_Arg1 = MT.decodeString("owner", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The int result of the copy is sent back as "returnVal".
            int xReturn32 = MX.copyResultToArchive(MS, copyResultToArchive_Arg0, copyResultToArchive_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeInteger("returnVal", 1, xReturn32);
            return return_bosContext;

        case 24: 
            String copyResultToArchiveWithLabel_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String copyResultToArchiveWithLabel_Arg1 = 
                MT.decodeString("owner", MXMLversion);
            // In this case "label" and "description" come after name and owner, which is the
            // reverse of the getArchivesByLabel layout above.
            String copyResultToArchiveWithLabel_Arg2 = 
                MT.decodeString("label", MXMLversion);
            String copyResultToArchiveWithLabel_Arg3 = 
                MT.decodeString("description", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            int xReturn33 = 
                MX.copyResultToArchiveWithLabel(MS, 
                copyResultToArchiveWithLabel_Arg0, 
                copyResultToArchiveWithLabel_Arg1, 
                copyResultToArchiveWithLabel_Arg2, 
                copyResultToArchiveWithLabel_Arg3);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            MT.encodeInteger("returnVal", 1, xReturn33);
            return return_bosContext;

        case 25: 
            // list takes no name or owner. It reads a visibility flag, a string array of name
            // patterns and a hidden flag.
            boolean list_Arg0 = MT.decodeBoolean("allVisible", MXMLversion);
            String[] list_Arg1 = bosArrays.bosStringArray(MT, "namePattern", 
                MXMLversion);
            boolean list_Arg2 = MT.decodeBoolean("hidden", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            bosWebReportNameSt[] xReturn29 = MX.list(MS, list_Arg0, 
                list_Arg1, list_Arg2);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            // The array of report names is encoded through the bosArrays helper for that element
            // type.
            bosArrays.bosWebReportNameStArray(MT, "returnVal", 1, xReturn29);
            return return_bosContext;

        case 26: 
            // Nine arguments are decoded in a fixed order and passed positionally. A change in the
            // order of the evaluate parameters must be matched here.
            String evaluate_Arg0 = MT.decodeString("name", MXMLversion);
            String evaluate_Arg1 = MT.decodeString("owner", MXMLversion);
            boolean evaluate_Arg2 = MT.decodeBoolean("save", MXMLversion);
            boolean evaluate_Arg3 = 
                MT.decodeBoolean("saveObjects", MXMLversion);
            boolean evaluate_Arg4 = 
                MT.decodeBoolean("unlockOld", MXMLversion);
            boolean evaluate_Arg5 = MT.decodeBoolean("lock", MXMLversion);
            boolean evaluate_Arg6 = 
                MT.decodeBoolean("saveAsArchive", MXMLversion);
            String evaluate_Arg7 = MT.decodeString("label", MXMLversion);
            String evaluate_Arg8 = 
                MT.decodeString("description", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // Boolean flags and label or description strings are passed straight through with no
            // checks in this method.
            bosWebReportEvalReturnSt xReturn34 = MX.evaluate(MS, 
                evaluate_Arg0, evaluate_Arg1, evaluate_Arg2, evaluate_Arg3, 
                evaluate_Arg4, evaluate_Arg5, evaluate_Arg6, evaluate_Arg7, 
                evaluate_Arg8);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            // The evaluation result structure encodes itself under "returnVal".
            xReturn34.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 27: 
            // The temp* variants take an inline report definition decoded from "webreport" instead
            // of a stored report's name and owner.
            bosWebReportSt tempEvaluate_Arg0 = new bosWebReportSt(MT, 
                "webreport", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            bosWebReportEvalReturnSt xReturn35 = MX.tempEvaluate(MS, tempEvaluate_Arg0);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn35.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 28: 
            // This follows the same nine-argument layout as evaluate (case 26), but returns
            // business objects.
            String EvaluateObjects_Arg0 = MT.decodeString("name", MXMLversion);
            String EvaluateObjects_Arg1 = MT.decodeString("owner", MXMLversion);
            boolean EvaluateObjects_Arg2 = MT.decodeBoolean("save", MXMLversion);
            boolean EvaluateObjects_Arg3 = MT.decodeBoolean("saveObjects", MXMLversion);
            boolean EvaluateObjects_Arg4 = MT.decodeBoolean("unlockOld", MXMLversion);
            boolean EvaluateObjects_Arg5 = MT.decodeBoolean("lock", MXMLversion);
            boolean EvaluateObjects_Arg6 = MT.decodeBoolean("saveAsArchive", MXMLversion);
            String EvaluateObjects_Arg7 = MT.decodeString("label", MXMLversion);
            String EvaluateObjects_Arg8 = MT.decodeString("description", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The return type differs from the temp variant's below, even though both are encoded
            // the same way.
            bosWebReportBusinessObjectReturnSt xReturn36 = 
                MX.evaluateObjects(MS, EvaluateObjects_Arg0, 
                EvaluateObjects_Arg1, EvaluateObjects_Arg2, 
                EvaluateObjects_Arg3, EvaluateObjects_Arg4, 
                EvaluateObjects_Arg5, EvaluateObjects_Arg6, 
                EvaluateObjects_Arg7, EvaluateObjects_Arg8);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn36.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 29: 
            bosWebReportSt tempEvaluateObjects_Arg0 = new bosWebReportSt(MT, 
                "webreport", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // tempEvaluateObjects returns a plain business object structure, not the
            // web-report-specific one that evaluateObjects returns.
            bosBusinessObjectReturnSt xReturn37 = MX.tempEvaluateObjects(MS, 
                tempEvaluateObjects_Arg0);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn37.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 30: 
            String evaluateObjectsWithSelect_Arg0 = 
                MT.decodeString("name", MXMLversion);
            String evaluateObjectsWithSelect_Arg1 = 
                MT.decodeString("owner", MXMLversion);
            // The select list is read as a string array from "objectSelect". It sits between owner
            // and the boolean flags.
            String[] evaluateObjectsWithSelect_Arg2 = 
                bosArrays.bosStringArray(MT, "objectSelect", MXMLversion);
            boolean evaluateObjectsWithSelect_Arg3 = 
                MT.decodeBoolean("save", MXMLversion);
            boolean evaluateObjectsWithSelect_Arg4 = 
                MT.decodeBoolean("saveObjects", MXMLversion);
            boolean evaluateObjectsWithSelect_Arg5 = 
                MT.decodeBoolean("unlockOld", MXMLversion);
            boolean evaluateObjectsWithSelect_Arg6 = 
                MT.decodeBoolean("lock", MXMLversion);
            boolean evaluateObjectsWithSelect_Arg7 = 
                MT.decodeBoolean("saveAsArchive", MXMLversion);
            String evaluateObjectsWithSelect_Arg8 = 
                MT.decodeString("label", MXMLversion);
            String evaluateObjectsWithSelect_Arg9 = 
                MT.decodeString("description", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The ten arguments are passed in decode order, with the select array third.
            bosWebReportSelectObjectsDataSt xReturn38 = MX.evaluateObjectsWithSelect(MS, evaluateObjectsWithSelect_Arg0, evaluateObjectsWithSelect_Arg1, evaluateObjectsWithSelect_Arg2, evaluateObjectsWithSelect_Arg3, evaluateObjectsWithSelect_Arg4, evaluateObjectsWithSelect_Arg5, evaluateObjectsWithSelect_Arg6, evaluateObjectsWithSelect_Arg7, evaluateObjectsWithSelect_Arg8, evaluateObjectsWithSelect_Arg9);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn38.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 31: 
            bosWebReportSt tempEvaluateObjectsWithSelect_Arg0 = new bosWebReportSt(MT, "webreport", MXMLversion);
            // The select array is decoded after the report definition, and both come before
            // "stackTrace".
            String[] tempEvaluateObjectsWithSelect_Arg1 = bosArrays.bosStringArray(MT, "objectSelect", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            bosSelectObjectsDataSt xReturn48 = MX.tempEvaluateObjectsWithSelect(MS, tempEvaluateObjectsWithSelect_Arg0, tempEvaluateObjectsWithSelect_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn48.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 32: 
            // Archived result retrieval takes an archive number, a cell number, a start and end
            // range, and a where clause. All of them are passed unchanged.
            String ArchiveResultObjects_Arg0 = MT.decodeString("name", MXMLversion);
            String ArchiveResultObjects_Arg1 = MT.decodeString("owner", MXMLversion);
            // whichArchive, cellNumber, start and end are plain ints with no range check in this
            // method.
            int ArchiveResultObjects_Arg2 = MT.decodeInteger("whichArchive", MXMLversion);
            int ArchiveResultObjects_Arg3 = MT.decodeInteger("cellNumber", MXMLversion);
            int ArchiveResultObjects_Arg4 = MT.decodeInteger("start", MXMLversion);
            int ArchiveResultObjects_Arg5 = MT.decodeInteger("end", MXMLversion);
            String ArchiveResultObjects_Arg6 = MT.decodeString("whereClause", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The case label and the local names say ArchiveResultObjects, but the call made is
            // getArchivedResultBusinessObjects.
            bosBusinessObjectReturnSt xReturn49 = MX.getArchivedResultBusinessObjects(MS, ArchiveResultObjects_Arg0, ArchiveResultObjects_Arg1, ArchiveResultObjects_Arg2, ArchiveResultObjects_Arg3, ArchiveResultObjects_Arg4, ArchiveResultObjects_Arg5, ArchiveResultObjects_Arg6);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn49.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 33: 
            String getArchiveResultObjectsWithSelect_Arg0 = MT.decodeString("name", MXMLversion);
            String getArchiveResultObjectsWithSelect_Arg1 = MT.decodeString("owner", MXMLversion);
            // Here the select array comes before the integer arguments. This is the reverse of its
            // position relative to the flags in the evaluate-with-select cases.
            String[] getArchiveResultObjectsWithSelect_Arg2 = bosArrays.bosStringArray(MT, "objectSelect", MXMLversion);
            int getArchiveResultObjectsWithSelect_Arg3 = MT.decodeInteger("whichArchive", MXMLversion);
            int getArchiveResultObjectsWithSelect_Arg4 = MT.decodeInteger("cellNumber", MXMLversion);
            int getArchiveResultObjectsWithSelect_Arg5 = MT.decodeInteger("start", MXMLversion);
            int getArchiveResultObjectsWithSelect_Arg6 = MT.decodeInteger("end", MXMLversion);
            String getArchiveResultObjectsWithSelect_Arg7 = MT.decodeString("whereClause", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The eight arguments are passed in decode order.
            bosSelectObjectsDataSt xReturn50 = MX.getArchivedResultBusinessObjectsWithSelect(MS, getArchiveResultObjectsWithSelect_Arg0, getArchiveResultObjectsWithSelect_Arg1, getArchiveResultObjectsWithSelect_Arg2, getArchiveResultObjectsWithSelect_Arg3, getArchiveResultObjectsWithSelect_Arg4, getArchiveResultObjectsWithSelect_Arg5, getArchiveResultObjectsWithSelect_Arg6, getArchiveResultObjectsWithSelect_Arg7);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn50.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 34: 
            // The relationship cases (34 to 39) mirror the object cases (28 to 33) argument for
            // argument, and differ only in the call and return type.
            String evaluateRelationships_Arg0 = MT.decodeString("name", MXMLversion);
            String evaluateRelationships_Arg1 = MT.decodeString("owner", MXMLversion);
            boolean evaluateRelationships_Arg2 = MT.decodeBoolean("save", MXMLversion);
            boolean evaluateRelationships_Arg3 = MT.decodeBoolean("saveObjects", MXMLversion);
            boolean evaluateRelationships_Arg4 = MT.decodeBoolean("unlockOld", MXMLversion);
            boolean evaluateRelationships_Arg5 = MT.decodeBoolean("lock", MXMLversion);
            boolean evaluateRelationships_Arg6 = MT.decodeBoolean("saveAsArchive", MXMLversion);
            String evaluateRelationships_Arg7 = MT.decodeString("label", MXMLversion);
            String evaluateRelationships_Arg8 = MT.decodeString("description", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // This is encoded as the web-report lattice structure.
            bosWebReportLatticeObjectsSt xReturn51 = MX.evaluateRelationships(MS, evaluateRelationships_Arg0, evaluateRelationships_Arg1, evaluateRelationships_Arg2, evaluateRelationships_Arg3, evaluateRelationships_Arg4, evaluateRelationships_Arg5, evaluateRelationships_Arg6, evaluateRelationships_Arg7, evaluateRelationships_Arg8);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn51.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 35: 
            bosWebReportSt tempEvaluateRelationships_Arg0 = new bosWebReportSt(MT, "webreport", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The temp variant returns the general lattice structure.
            bosLatticeObjectsSt xReturn52 = MX.tempEvaluateRelationships(MS, tempEvaluateRelationships_Arg0);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn52.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 36: 
            String evaluateRelationshipsWithSelect_Arg0 = MT.decodeString("name", MXMLversion);
            String evaluateRelationshipsWithSelect_Arg1 = MT.decodeString("owner", MXMLversion);
            String[] evaluateRelationshipsWithSelect_Arg2 = bosArrays.bosStringArray(MT, "objectSelect", MXMLversion);
            boolean evaluateRelationshipsWithSelect_Arg3 = MT.decodeBoolean("save", MXMLversion);
            boolean evaluateRelationshipsWithSelect_Arg4 = MT.decodeBoolean("saveObjects", MXMLversion);
            boolean evaluateRelationshipsWithSelect_Arg5 = MT.decodeBoolean("unlockOld", MXMLversion);
            boolean evaluateRelationshipsWithSelect_Arg6 = MT.decodeBoolean("lock", MXMLversion);
            boolean evaluateRelationshipsWithSelect_Arg7 = MT.decodeBoolean("saveAsArchive", MXMLversion);
            String evaluateRelationshipsWithSelect_Arg8 = MT.decodeString("label", MXMLversion);
            String evaluateRelationshipsWithSelect_Arg9 = MT.decodeString("description", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The select array is third, matching evaluateObjectsWithSelect.
            bosWebReportSelectObjectsDataSt xReturn53 = MX.evaluateRelationshipsWithSelect(MS, evaluateRelationshipsWithSelect_Arg0, evaluateRelationshipsWithSelect_Arg1, evaluateRelationshipsWithSelect_Arg2, evaluateRelationshipsWithSelect_Arg3, evaluateRelationshipsWithSelect_Arg4, evaluateRelationshipsWithSelect_Arg5, evaluateRelationshipsWithSelect_Arg6, evaluateRelationshipsWithSelect_Arg7, evaluateRelationshipsWithSelect_Arg8, evaluateRelationshipsWithSelect_Arg9);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn53.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 37: 
            bosWebReportSt tempEvaluateRelationshipsWithSelect_Arg0 = new bosWebReportSt(MT, "webreport", MXMLversion);
            String[] tempEvaluateRelationshipsWithSelect_Arg1 = bosArrays.bosStringArray(MT, "objectSelect", MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // This returns the same select-data type as the other temp and archived select calls.
            bosSelectObjectsDataSt xReturn45 = MX.tempEvaluateRelationshipsWithSelect(MS, 
                tempEvaluateRelationshipsWithSelect_Arg0, tempEvaluateRelationshipsWithSelect_Arg1);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn45.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 38: 
            String ArchiveResultRelationships_Arg0 = MT.decodeString("name", 
                MXMLversion);
            String ArchiveResultRelationships_Arg1 = MT.decodeString("owner", 
                MXMLversion);
            // The whichArchive, cellNumber, start, end and whereClause layout is the same as in
            // case 32.
            int ArchiveResultRelationships_Arg2 = MT.decodeInteger("whichArchive", 
                MXMLversion);
            int ArchiveResultRelationships_Arg3 = 
                MT.decodeInteger("cellNumber", MXMLversion);
            int ArchiveResultRelationships_Arg4 = MT.decodeInteger("start", 
                MXMLversion);
            int ArchiveResultRelationships_Arg5 = MT.decodeInteger("end", 
                MXMLversion);
            String ArchiveResultRelationships_Arg6 = MT.decodeString("whereClause", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // This returns lattice objects for the archived result.
            bosLatticeObjectsSt xReturn46 = MX.getArchivedResultRelationships(MS, ArchiveResultRelationships_Arg0, ArchiveResultRelationships_Arg1, ArchiveResultRelationships_Arg2, ArchiveResultRelationships_Arg3, ArchiveResultRelationships_Arg4, ArchiveResultRelationships_Arg5, ArchiveResultRelationships_Arg6);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            xReturn46.encode(MT, "returnVal", 1);
            return return_bosContext;

        case 39: 
            String ArchiveResultRelationshipswithSelect_Arg0 = MT.decodeString("name", 
                MXMLversion);
            String ArchiveResultRelationshipswithSelect_Arg1 = MT.decodeString("owner", 
                MXMLversion);
            // The select array precedes the integer arguments, as in case 33.
            String[] ArchiveResultRelationshipswithSelect_Arg2 = bosArrays.bosStringArray(MT, 
                "objectSelect", MXMLversion);
            int ArchiveResultRelationshipswithSelect_Arg3 = 
                MT.decodeInteger("whichArchive", MXMLversion);
            int ArchiveResultRelationshipswithSelect_Arg4 = 
                MT.decodeInteger("cellNumber", MXMLversion);
            int ArchiveResultRelationshipswithSelect_Arg5 = 
                MT.decodeInteger("start", MXMLversion);
            int ArchiveResultRelationshipswithSelect_Arg6 = 
                MT.decodeInteger("end", MXMLversion);
            String ArchiveResultRelationshipswithSelect_Arg7 = MT.decodeString("whereClause", 
                MXMLversion);

            XMLArg0 = MT.decodeString("stackTrace", MXMLversion);
            if ((XMLArg0 != null) && (!XMLArg0.equals(XMLStackTrace)))
            {
                MS.setXML(true);
                MS.setXMLStackTrace(XMLArg0);
                MX.setXML(true);
                MX.setXMLStackTrace(XMLArg0);
            }
            else
            {
                MS.setXML(false);
                MS.setXMLStackTrace(XMLStackTrace);
                MX.setXML(false);
                MX.setXMLStackTrace(XMLStackTrace);
            }

            // The eight arguments are passed in decode order.
            bosSelectObjectsDataSt xReturn47 = MX.getArchivedResultRelationshipsWithSelect(MS, ArchiveResultRelationshipswithSelect_Arg0, ArchiveResultRelationshipswithSelect_Arg1, ArchiveResultRelationshipswithSelect_Arg2, ArchiveResultRelationshipswithSelect_Arg3, ArchiveResultRelationshipswithSelect_Arg4, ArchiveResultRelationshipswithSelect_Arg5, ArchiveResultRelationshipswithSelect_Arg6, ArchiveResultRelationshipswithSelect_Arg7);
            MT.reset(MW, MS0);
            MT.encodeStart(methodName, null, 0);
            // The last case has no return of its own. It leaves the switch and reaches the shared
            // return below, which yields the same null.
            xReturn47.encode(MT, "returnVal", 1);
        }

        // This is reached after case 39 and for any Method value without a case. In both paths it
        // returns null.
        return return_bosContext;
    }
}
