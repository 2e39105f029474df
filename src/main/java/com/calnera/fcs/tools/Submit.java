/*
 * Shared checkin driver for file-upload test runs, built on the options, file list and transaction
 * helpers it inherits from Base. init parses the checkin options, collects files from a directory
 * tree or prepares one filler file, and fixes the file count. run finds a store when one-step mode
 * needs one, makes sure the source file exists, calls doWork and then commits, or aborts and
 * rethrows. Files reach the checkin client through MyInputStreamSource, or
 * MyInputStreamSource_legacy for the older interface. Both pick each file's stream, name and size
 * from a running index in the same order: the directory list first, then the named file, then
 * generated bytes. VirtualInputStream supplies the generated bytes, both for virtual runs and for
 * writing the filler file.
 */
package com.calnera.fcs.tools;

import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.InputStreamSource_3;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.common.TransportUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.CreateParameters;
import matrix.db.MQLCommand;

public abstract class Submit extends Base
{
    /**
     * Serves the files whose indexes lie from _start up to, but not including, _start + count. The
     * accessors read the current index, and only next() moves it.
     */
    public class MyInputStreamSource implements InputStreamSource_3
    {
        private int _fileCount = 0;

        int _start;
        int _end;

        public MyInputStreamSource(int start, int count)
        {
            _start = start;
            // Exclusive end: start 5 with count 3 covers indexes 5, 6 and 7.
            _end = start + count;
            reset();

        }

        public InputStream getInputStream() throws IOException
        {
            InputStream fis = null;

            if (_fileList.size() > 0)
            {
                fis = new BufferedInputStream(new FileInputStream(_fileList.get(_fileCount)));
            }
            else if (!_virtual)
            {
                // With _sequenceFileNames the index is appended to the name, so index 3 opens
                // "test_file.txt3".
                fis = new BufferedInputStream(new FileInputStream(_sequenceFileNames ? _fileName + _fileCount : _fileName));
            }
            else
            {
                // Virtual runs read no disk file and get _fileSize generated bytes.
                fis = new VirtualInputStream(_fileSize);
            }

            return fis;
        }

        public String getFileName()
        {
            String fileName = null;

            if (_fileList.size() > 0)
            {
                fileName = _fileList.get(_fileCount);
            }
            else if (!_sequenceFormat && _generateFileName)
            {
                // Generated names use the current index and _ext, for example "file_3.txt".
                fileName = "file_" + _fileCount + "." + _ext;
            }
            else
            {
                fileName = _fileName;
            }

            return fileName;
        }

        public boolean hasNext()
        {
            return _fileCount < _end;
        }

        public StatusMonitor getMonitor()
        {
            return null;
        }

        public long getFileSize()
        {
            long size = 0;

            if (_fileList.size() > 0)
            {
                // Listed files report their real length; every other case reports _fileSize.
                size = new File(_fileList.get(_fileCount)).length();
            }
            else
            {
                size = _fileSize;
            }

            return size;
        }

        public String getFormat()
        {
            String format = null;

            // The int index is boxed, so contains compares values; a skipped index gets an empty
            // format.
            if (_skipAtFormatList.contains(_fileCount))
            {
                format = "";
            }
            else if (_sequenceFormat)
            {
                // Sequenced formats add the index, so format "fmt" at index 2 becomes "fmt2".
                format = _format + _fileCount;
            }
            else
            {
                format = _format;
            }

            return format;
        }
        
        public void next()
        {
        	_fileCount++;
        }
        
        public void reset()
        {
        	// Returns the index to _start, so the same window can be served again.
        	_fileCount = _start;
        }

		
		public String getCorelationID()
		{
			// Empty unless correlation with ids is on; otherwise the id comes from Base for the
			// current index.
			return !_correlateWithId ? "" : Base.getSimpleCorrelationID(_fileCount);
		}

    }


    /**
     * Default size of generated data, in bytes; -size replaces it.
     */
    long _fileSize = 1024l;
    boolean _append = false;
    boolean _unlock = false;
    String _store = null;
    String _vault = null;
    String _policy = null;
    protected boolean _twoStep = false;
    protected boolean _correlateFnames = false;

    String _fileName = "test_file.txt";

    /**
     * File indexes whose format is reported as empty; -skipFormat adds one per use.
     */
    ArrayList<Integer> _skipAtFormatList = new ArrayList<Integer>();

    boolean _useLegacySource = false;
    protected boolean _sequenceFormat = false;
    
    protected int _startCount = 0;
    /**
     * Defaults to -1 and is set by -txStepCount.
     */
    protected int _txStepCount = -1;
    protected boolean _correlateWithId;

    /**
     * Usage texts for this class's options, added to the shared usage list when the class loads.
     */
    static
    {
        usageList.put("append", "true if set");
        usageList.put("size", "File size in bytes");
        usageList.put("vault", "Vault Name");
        usageList.put("twoStep", "Checkin using 2 step process (checkinStart/checkinEnd), normally preCheckin/checkin is used");
        usageList.put("oneFilePerTicket", "Use a separate ticket for each file");
        usageList.put("correlateFiles", "Send the file name in the BOP, used to correlate the receipts with BOP.");
        usageList.put("correlateWithId", "Corelate files with corelation id");
        usageList.put("useLegacySource", "Use legacy (InputStreamSource) instead of current (InputStreamSource_2) class");
        usageList.put("sequenceFormat", "When checkin into the same business object, checkin into sequnced formats (format1,format2)");
        usageList.put("skipFormat", "Skip the named format count, can be specified multiple times");
        usageList.put("startCount", "Start file count");
        usageList.put("txStep", "Transaction Commit Count");
        usageList.put("defaultFileName", "Over write the default file name");
    }

    @Override
    protected String[] init(String[] argv) throws Exception
    {
        // Base consumes its own options first; only the rest are scanned here.
        argv = super.init(argv);
        ArrayList<String> extra = new ArrayList<String>();

        for (int i = 0; i < argv.length; i++)
        {
            // Options match by prefix, so "-append" hits "-ap". Options that take a value consume
            // the next element, and a missing value throws ArrayIndexOutOfBoundsException.
            if (argv[i].startsWith("-ap"))
            {
                _append = true;
            }
            else if (argv[i].startsWith("-un"))
            {
                // Boolean.parseBoolean gives true only for "true" in any case; any other value
                // turns unlocking off.
                _unlock = Boolean.parseBoolean(argv[(i + 1)]);
                ++i;
            }
            else if (argv[i].startsWith("-size"))
            {
                // Suffixes multiply by powers of ten: "5k" is 5000 bytes and "2m" is 2000000. A
                // value with no suffix is taken as bytes, and "5kb" fails in Long.parseLong.
                String sizeArg = argv[(i + 1)].toLowerCase();
                long mult = 1l;
                if (sizeArg.endsWith("k"))
                {
                    mult = 1000l;
                }
                else if (sizeArg.endsWith("m"))
                {
                    mult = 1000000l;
                }
                else if (sizeArg.endsWith("g"))
                {
                    mult = 1000000000l;
                }
                if (mult > 1)
                {
                    sizeArg = sizeArg.substring(0, sizeArg.length() - 1);
                }
                _fileSize = Long.parseLong(sizeArg) * mult;
                ++i;
            }
            else if (argv[i].startsWith("-store"))
            {
                _store = argv[(i + 1)];
                ++i;
            }
            else if (argv[i].startsWith("-oneFilePerTicket"))
            {
                _oneFilePerTicket = true;
            }
            else if (argv[i].startsWith("-twoStep"))
            {
                _twoStep = true;
            }
            else if (argv[i].startsWith("-va"))
            {
                _vault = argv[(i + 1)];
                ++i;
            }
            else if (argv[i].startsWith("-po"))
            {
            	_policy = argv[(i + 1)];
            	++i;
            }
            else if (argv[i].startsWith("-useLegacySource"))
            {
                _useLegacySource = true;
            }
            else if (argv[i].startsWith("-correlateWithId"))
            {
            	_correlateWithId = true;
            }
            else if (argv[i].startsWith("-correlateFiles"))
            {
            	_correlateFnames = true;
            }
            else if (argv[i].startsWith("-sequenceFormat"))
            {
                _sequenceFormat = true;
            }
            else if (argv[i].startsWith("-skipFormat"))
            {
                _skipAtFormatList.add(Integer.parseInt(argv[i + 1]));
                ++i;
            }
            else if (argv[i].startsWith("-startCount"))
            {
                _startCount = Integer.parseInt(argv[i + 1]);
                ++i;
            }
            else if (argv[i].startsWith("-txStepCount"))
            {
                _txStepCount = Integer.parseInt(argv[i + 1]);
                ++i;
            }
            else if (argv[i].startsWith("-defaultFileName"))
            {
                _fileName = argv[i + 1];
                ++i;
            }
            else
            {
                // Unrecognized arguments are handed to checkExtraArgs and returned to the caller.
                extra.add(argv[i]);
            }
        }

        // When a directory is given, every regular file below it, recursively, becomes a source,
        // and _numFiles then follows the list size.
        if (!Resources.isNull(_dir))
        {
            File f = new File(_dir);
            if (!f.isDirectory())
            {
                throw new Exception("Directory must specified: " + _dir);
            }
            doDir(f);
        }

        {
            // Reusing one object forces append, so each checkin adds a file.
            if (_useSameBus)
            {
                _append = true;
            }
        }

        checkExtraArgs(extra);
        String[] rslt = new String[extra.size()];
        {
            // The filler file is written only if absent. _fileSize then becomes the file's actual
            // length, so an existing file of another size overrides -size.
            if (_generateFileName)
            {
                if (!new File(_fileName).exists())
                {
                    makeFile();
                }
                _fileSize = new File(_fileName).length();
            }
        }

        if (_fileList.size() > 0)
        {
            _numFiles = _fileList.size();
        }

        return extra.toArray(rslt);
    }

    /**
     * Depth-first walk that adds absolute paths of files and descends into every other entry.
     */
    private void doDir(File dir)
    {
        File[] fileList = dir.listFiles();
        for (int i = 0; i < fileList.length; i++)
        {
            if (fileList[i].isFile())
            {
                _fileList.add(fileList[i].getAbsolutePath());
            }
            else
            {
                doDir(fileList[i]);
            }
        }
    }

    @Override
    public void createObject(BusinessObject bo, Context ctx) throws Exception
    {
        CreateParameters cp = new CreateParameters();
        // Policy given by -po; it stays null when the option is absent.
        cp.setPolicy(_policy);
        bo.create(ctx, cp);
    }

    /**
     * @see com.calnera.fcs.tools.Base#getVault()
     */
    @Override
    public String getVault()
    {
        return _vault;
    }

    @Override
    public void run() throws Exception
    {
        super.run();
        // One-step checkin needs a store. If none was given, the store of the first object's
        // policy is used, and an empty result triggers the usage message.
        if (!_twoStep)
        {
            if (Resources.isNull(_store))
            {
                MQLCommand cmd = new MQLCommand();
                if (!cmd.executeCommand(context, "print bus $1 select $2 dump $3", new String[] { _oidList[0], "policy.store", "|" }))
                {
                    throw new Exception(cmd.getError());
                }
                _store = cmd.getResult().trim();
                if ( Resources.isNull(_store))
                {
                    usage("Store must be set when running in default precheckin mode");
                }
            }
        }

        try
        {
            // Extension is the text after the first dot: "test_file.txt" gives "txt" and "a.b.c"
            // gives "b.c". Since x must be above 0, a name starting with a dot sets none.
            int x = _fileName.indexOf(".");
            if (x > 0)
            {
                _ext = _fileName.substring(x + 1);
            }

            if (!_virtual)
            {
                if (!_generateFileName)
                {
                    // Non-virtual runs need the file on disk; with generated names init has
                    // already made it.
                    makeFile();
                }
            }
            
            doWork();

            // Commit follows doWork only on success; any exception aborts the transaction and is
            // rethrown.
            commitTx();
        }
        catch (Exception e)
        {
            abortTx();
            throw e;
        }
    }

    private void makeFile() throws Exception
    {
        File f = new File(_fileName);
        // An existing file of exactly _fileSize bytes is reused; any other size is deleted and
        // rewritten.
        if (f.exists() && f.length() == _fileSize)
        {
            return;
        }

        if (f.exists())
        {
            f.delete();
        }

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));

        // The file content is the same generated byte pattern that virtual runs send.
        TransportUtil.transport(new VirtualInputStream(_fileSize), bos);

        bos.close();
    }

    /**
     * Delivers a fixed number of generated filler bytes instead of reading a real file.
     */
    static class VirtualInputStream extends InputStream
    {
        boolean _start = false;
        /**
         * Total bytes to produce; _deliveredBytes counts up to it, and end of stream is reported
         * once they are equal.
         */
        private final long _bytesToDeliver;
        private long _deliveredBytes = 0;
        private byte[] fillBuffer;

        public VirtualInputStream(long bytesToDeliver)
        {
            _bytesToDeliver = bytesToDeliver;
        }

        @Override
        public int read() throws IOException
        {
            byte[] buf = new byte[1];
            int rLen = read(buf, 0, 1);
            if (rLen < 0)
            {
                return -1;

            }
            else
            {
                // Returns the single byte; the generated bytes are ASCII letters, so the value is
                // never negative.
                return buf[0];
            }
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException
        {
            // Remaining bytes; once none are left, -1 marks end of stream.
            long bytesToDeliver = _bytesToDeliver - _deliveredBytes;
            if (bytesToDeliver <= 0)
            {
                return -1;
            }

            int bufSize = len;

            // Clamped to the remainder: with 10000 bytes in 8192-byte reads, the second read
            // returns 1808.
            if (bufSize > bytesToDeliver)
            {
                bufSize = (int) bytesToDeliver;
            }

            // Rebuilt only when the chunk size changes. Each chunk is 's', then 'a' bytes, then
            // 'e', so every chunk and not just the whole stream carries these markers. A 1-byte
            // chunk is a single 'e', because Math.max keeps the fill range empty.
            if (fillBuffer == null || fillBuffer.length != bufSize)
            {
                fillBuffer = new byte[bufSize];
                fillBuffer[0] = 's';
                fillBuffer[bufSize - 1] = 'e';
                Arrays.fill(fillBuffer, 1, Math.max(1, fillBuffer.length - 1), (byte) 'a');
            }
            // The whole chunk is copied, and its length is both counted as delivered and returned.
            System.arraycopy(fillBuffer, 0, b, off, fillBuffer.length);
            _deliveredBytes += fillBuffer.length;
            return fillBuffer.length;
        }
    }

    @Override
    public boolean hasExtraArgs()
    {
        return true;
    }

    /**
     * Older source interface, in which getNextFileName is the only call that advances the index. A
     * file's stream must therefore be fetched before its name, or it would come from the next
     * index.
     */
    class MyInputStreamSource_legacy implements InputStreamSource
    {

        private int _fileCount = 0;
        int _count;

        public MyInputStreamSource_legacy(int count)
        {
            _count = count;

        }

        public InputStream getNextInputStream() throws IOException
        {
            InputStream fis = null;

            if (_fileList.size() > 0)
            {
                fis = new BufferedInputStream(new FileInputStream(_fileList.get(_fileCount)));
            }
            else if (!_virtual)
            {
                // Always the same named file; the legacy source ignores sequence file names.
                fis = new BufferedInputStream(new FileInputStream(_fileName));
            }
            else
            {
                fis = new VirtualInputStream(_fileSize);
            }

            return fis;
        }

        public String getNextFileName()
        {
            String nextName = null;

            if (_fileList.size() > 0)
            {
                nextName = _fileList.get(_fileCount);
            }
            else if (!_generateFileName)
            {
                nextName = _fileName;
            }
            else
            {
                nextName = "file_" + _fileCount + "." + _ext;
            }
            // Advancing here is what lets hasNext end the loop after _count names.
            ++_fileCount;

            return nextName;
        }

        
        /**
         * Looks up a name by explicit index without moving the current index.
         */
        public String getFileName(int fileIndex)
        {
            String nextName = null;

            if (_fileList.size() > 0)
            {
                nextName = _fileList.get(fileIndex);
            }
            else if (!_generateFileName)
            {
                nextName = _fileName;
            }
            else
            {
                nextName = "file_" + fileIndex + "." + _ext;
            }
            return nextName;
        }
        
        public boolean hasNext()
        {
            return _fileCount < _count;
        }

        public StatusMonitor getMonitor()
        {
            return null;
        }

        /**
         * Returns the size of a single file, not the total across _count files.
         */
        public long getTotalFileBytes()
        {
            return _fileSize;
        }

        public int getNumberOfFiles()
        {
            return _count;
        }

        /**
         * Reads the current index, so called after getNextFileName it sizes the next file.
         */
        public long getCurrentFileSize()
        {
            long size = 0;

            if (_fileList.size() > 0)
            {
                size = new File(_fileList.get(_fileCount)).length();
            }
            else
            {
                size = _fileSize;
            }

            return size;
        }

        /**
         * Changes the end bound that hasNext checks, without resetting the current index.
         */
        public void setCount(int count)
        {
            _count = count;
        }
    }

}
