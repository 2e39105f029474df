/*
 * Stores many payloads in one container file, each as a 24-byte header (start marker, payload
 * size, flags) followed by its bytes, addressed by a hashname of the form "FIF:<container>:<entry
 * offset>". getOutputStream writes a header with size 0 at the write offset and returns a counting
 * stream; closing that stream queues the real size, and closeProtocol writes the queued sizes into
 * the headers before closing the file. open, and through it getInputStream, size and exists,
 * parses the hashname, reopens the container read-only when it differs from the one held, checks
 * the marker and reads the size. remove marks an entry deleted under a lock file, truncates
 * trailing deleted entries and deletes the container once no entry stays live. All paths share one
 * RandomAccessFile and its file pointer, so each seeks before it reads or writes.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Resources;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FileInFileSubProtocol extends FileSubProtocol
{
    /**
     * Expected first word of every entry header; a mismatch at a given offset means no entry
     * starts there.
     */
    static private final long magicStart           = -6154855793031465441L;
    /**
     * Bit in the header's flags word that marks an entry as removed; the bytes stay in place
     * unless they are truncated off the end.
     */
    static private final long FLAG_DELETED         = 0x0000000000000001L;

    /**
     * Container currently held; the streams handed out wrap its file descriptor, so they move the
     * same file pointer.
     */
    private RandomAccessFile _raf;
    /**
     * Set when open opened the container with mode "r", so remove knows it must reopen it with
     * "rw" before writing flags.
     */
    private boolean readOnly;
    /**
     * Offset where the next entry header will be written in the container being filled.
     */
    private long   curOffset;
    /**
     * Payload size read from the most recent header; size returns it right after open sets it.
     */
    private long   curSize;
    private String hashname;
    /**
     * Size patches for entries written since the last closeProtocol, whose header size fields
     * still hold 0.
     */
    private List<FileInFileInfo> infos = new ArrayList<FileInFileInfo>();

    public FileInFileSubProtocol(FcsContext context, Location location) {
        super(context, location);
        this.curOffset = 0;
        this.curSize = 0;
    }

    /**
     * Called when an entry's stream closes; records where its size field lies and moves the write
     * offset past the entry. Example: entry at 0 with 100 payload bytes gives info.offset 8 and a
     * next write offset of 124.
     */
    private void closeFile(long fileSize)
    {
        FileInFileInfo info = new FileInFileInfo();
        curOffset += 8; // magic
        info.offset = curOffset;
        info.size = fileSize;
        infos.add(info);
        curOffset += 16 + fileSize;
    }

    
    /**
     * Starts a new entry at the write offset, creating the container on first use, and returns the
     * entry's hashname through expectedHN2 before any payload is written.
     */
    @Override
    public OutputStream getOutputStream(StringBuilder expectedHN2) throws FcsException {
        try {
            if (_raf == null) {
                hashname = generateHashNameAndCreateFile("FIF");
                _raf = new RandomAccessFile(new File(this._dir, hashname), "rw");
            }
            // an open or size may have moved the position: the entry is written at the write offset
            _raf.seek(curOffset);

            expectedHN2.setLength(0);
            expectedHN2.append("FIF:");
            expectedHN2.append(hashname);
            expectedHN2.append(":");
            // The offset is taken before the header is written, so the hashname points at the
            // start marker, which is what open and remove expect.
            expectedHN2.append(curOffset);
            
            // Writing through the shared descriptor puts bytes at the position set by the seek
            // above.
            FileOutputStream fos = new FileOutputStream(_raf.getFD());
            BufferedOutputStream os = new BufferedOutputStream(fos, Resources.getFileBufferSize());

            writeLong(os, magicStart);
            // Placeholder; the real size is patched in by closeProtocol from the queued
            // FileInFileInfo.
            writeLong(os, 0); // size
            writeLong(os, 0); // flags

            return new FileInFileFilterOutputStream(os, this);
        } catch (IOException e) {
            throw new FcsException(removeRootPathFromException(e), e);
        }
    }

    @Override
    protected String createHardLink(String source) throws FcsException {
        throw new FcsException("Not Implemented");
    }
    
    /**
     * Positions the shared container at the entry named by hn and returns a stream limited to that
     * entry's payload, leaving curSize set to its size.
     */
    public InputStream open(String hn) throws FcsException {

        String[] fields = hn.split("\\:");
        if (fields.length != 3) {
            throw new FcsException("Invalid FileInFile hashname" + hn);
        }
        // A non-numeric offset throws NumberFormatException here, before the try, so it is not
        // wrapped in FcsException.
        long offset = Long.parseLong(fields[2]);

        String fileName = fields[1];
        try {
            if (!fileName.equals(hashname)) {
                hashname = fileName;

                File f = new File(this._dir, hashname);
                // Closing first writes any queued size patches into the previous container.
                if (_raf != null) {
                    closeProtocol();
                }
                _raf = new RandomAccessFile(f, "r");
                readOnly = true;
            }
            
            _raf.seek(offset);
            BufferedInputStream is = new BufferedInputStream(new FileInputStream(_raf.getFD()), Resources.getFileBufferSize());
            long magic = readLong(is);
            if (magicStart != magic) {
                throw new FcsException("File in File not found", 404);
            }
            this.curSize = readLong(is);

            long flags = readLong(is);
            // The header's 24 bytes have already been consumed, so the range starts exactly at the
            // payload.
            return new RangeFilterInputStream(is, this.curSize, true);
        } catch (FileNotFoundException e) {
            throw new FcsException(removeRootPathFromException(e), e, 404);
        } catch (Exception e) {
            throw new FcsException(removeRootPathFromException(e), e);
        } 
    }

    @Override
    public InputStream getInputStream(String hn) throws FcsException {
        return open(hn);
    }

    /**
     * Opens the entry only to read its header size; the returned stream is not used.
     */
    @Override
    public long size(String hn) throws FcsException {
        open(hn);
        return curSize;
    }
    
    /**
     * Any failure, including a bad hashname or missing file, counts as absent.
     */
    @Override
    protected boolean exists(String hn) throws FcsException
    {
        try {
            open(hn);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks one entry deleted by scanning the container from its first header, since entry offsets
     * are only known by walking size fields from offset 0.
     */
    @Override
    public synchronized void remove(String hn) throws FcsException {
        
        long offset = 0;
        long lastRemainingInUse = -1;
        try {
            String[] fields = hn.split("\\:");
            if (fields.length != 3) {
                throw new FcsException("Invalid FileInFile hashname" + hn);
            }
            long entryOffset = Long.parseLong(fields[2]);
            String fileName = fields[1];
            File f = new File(this._dir, fileName);           
            // A container held read-only cannot take the flag write, so it is reopened with "rw"
            // even when the name matches.
            if (!fileName.equals(hashname) || readOnly) {
                hashname = fileName;
                if (_raf != null) {
                    closeProtocol();
                }
                _raf = new RandomAccessFile(f, "rw");                    
                readOnly = false;
            }

            // The lock is taken on a side file next to the container, and the side file is deleted
            // once the scan ends.
            File lockFile = new File(this._dir, fileName + ".lck");
            lockFile.createNewFile();
            try (RandomAccessFile rafLock = new RandomAccessFile(lockFile, "rw")) {
                try (FileChannel channel = rafLock.getChannel()) {
                    
                    //Use the file channel to create a lock on the file.
                    //This method blocks until it can retrieve the lock.
                    try (FileLock lock = channel.lock()) {
                    
                        // the scan starts at the first entry
                        _raf.seek(offset);
                        // Unbuffered so that every seek on _raf takes effect for the next read; a
                        // buffer would hold bytes from the old position.
                        FileInputStream fis = new FileInputStream(_raf.getFD());
                        while (true) {
                            long magic = readLong(fis);
                            // readLong returns -1 when the stream ends before eight bytes are
                            // read, which ends the walk.
                            if (magic == -1) {
                                // END of stream, truncate file after the last entry still in use
                                if (lastRemainingInUse >= 0) {
                                    // Cuts off deleted entries after the last live one. Example: A
                                    // at 0 with 10 bytes ends at 34, B at 34 with 5 bytes ends at
                                    // 63; removing B leaves lastRemainingInUse at 34, so the file
                                    // shrinks to 34.
                                    _raf.setLength(lastRemainingInUse);
                                }
                                break;
                            }
                            if (magicStart != magic) {
                                throw new FcsException("File in File not found", 404);
                            }
                            this.curSize = readLong(fis);
                            long flags = readLong(fis);
                            // The flags word sits 16 bytes into the header, after marker and size;
                            // the updated flags also feed the live test below.
                            if (offset == entryOffset) {
                                //update deleted flags
                                _raf.seek(offset + 16);
                                flags |= FLAG_DELETED;
                                writeLong(_raf, flags);
                            }
                            // Next header follows this entry's 24-byte header and payload.
                            offset += this.curSize + 24;
                            if ((flags & FLAG_DELETED) != FLAG_DELETED) {
                                lastRemainingInUse = offset;
                            }
                            _raf.seek(offset);
                        }
                    }
                }
            } finally {
                lockFile.delete();
            }            
                
            // Still -1 means every entry scanned carried the deleted flag, so the whole container
            // is removed.
            if (lastRemainingInUse == -1) {
                //Ok, we can delete this file
                try {
                    _raf.close();
                } catch (Exception e) {
                // ignored
                }
                _raf = null;
                hashname = null;
                Files.delete(f.toPath());
            }
        } catch (Exception e) {
            throw new FcsException(removeRootPathFromException(e), e);
        } 
    }

    /**
     * Writes each queued size into its header, optionally forces the data to disk, then closes the
     * container; sizes queued for a container are written only here.
     */
    @Override
    public void closeProtocol() throws FcsException {
        try {
            if (_raf != null) {
                for (FileInFileInfo info : infos) {
                    info.save(_raf);
                }
                infos.clear();
                
                if (Resources.forceFsyncOnClose()) {
    				_raf.getFD().sync();
    			}
                _raf.close();
            }
        } catch (Exception e) {
            throw new FcsException(removeRootPathFromException(e), e);
        }
    }

    /**
     * Counts payload bytes written through it so close can report the entry's size; the header
     * bytes written before wrapping are not counted.
     */
    private static class FileInFileFilterOutputStream extends FilterOutputStream {
        private long   size = 0;
        private FileInFileSubProtocol proto;

        public FileInFileFilterOutputStream(OutputStream out, FileInFileSubProtocol proto) {
            super(out);
            this.proto = proto;
        }

        public void write(byte[] b) throws IOException {
            this.out.write(b, 0, b.length);
            this.size += b.length;
        }

        public void write(byte[] b, int off, int len) throws IOException {
            this.out.write(b, off, len);
            this.size += len;
        }

        public void write(int b) throws IOException {
            out.write(b);
            this.size++;
        }

        /**
         * Flushes but does not close the wrapped stream, so the descriptor of the shared container
         * stays open for later entries.
         */
        public void close() throws IOException {
            out.flush();
            this.proto.closeFile(this.size);
        }
    }

    /**
     * Pending size patch: offset is the position of an entry's size field, size the payload length
     * to write there.
     */
    private static class FileInFileInfo {
        long offset;
        long size;

        public void save(RandomAccessFile os) throws IOException {
            os.seek(offset);
            writeLong(os, size);
        }
    }

    
    /**
     * Writes v as eight bytes, most significant first, at the file's current position.
     */
    private static void writeLong(RandomAccessFile os, long v) throws IOException {
        byte[] bytes = new byte[8];
        bytes[7] = (byte) ((v >> 0) & 0xFF);
        bytes[6] = (byte) ((v >> 8) & 0xFF);
        bytes[5] = (byte) ((v >> 16) & 0xFF);
        bytes[4] = (byte) ((v >> 24) & 0xFF);
        bytes[3] = (byte) ((v >> 32) & 0xFF);
        bytes[2] = (byte) ((v >> 40) & 0xFF);
        bytes[1] = (byte) ((v >> 48) & 0xFF);
        bytes[0] = (byte) ((v >> 56) & 0xFF);
        os.write(bytes);
    }
    
    private static void writeLong(OutputStream os, long v) throws IOException {
        byte[] bytes = new byte[8];
        bytes[7] = (byte) ((v >> 0) & 0xFF);
        bytes[6] = (byte) ((v >> 8) & 0xFF);
        bytes[5] = (byte) ((v >> 16) & 0xFF);
        bytes[4] = (byte) ((v >> 24) & 0xFF);
        bytes[3] = (byte) ((v >> 32) & 0xFF);
        bytes[2] = (byte) ((v >> 40) & 0xFF);
        bytes[1] = (byte) ((v >> 48) & 0xFF);
        bytes[0] = (byte) ((v >> 56) & 0xFF);
        os.write(bytes);
    }
    
    /**
     * Fills eight bytes from the stream and decodes them big-endian; end of stream gives -1.
     */
    private static long readLong(InputStream is) throws IOException {
        byte[] buff = new byte[8];
        int off = 0;
        while (off != 8) {
            int c = is.read(buff);
            if (c == -1)
                return -1;
            off += c;
        }        
        return readLong(buff);
    }

    /**
     * Each byte is masked after shifting so sign extension of negative bytes does not spill into
     * higher bytes.
     */
    private static long readLong(byte[] buff) {
        return ((long)buff[0] << 56) & 0xFF00000000000000L |
               ((long)buff[1] << 48) & 0x00FF000000000000L |
               ((long)buff[2] << 40) & 0x0000FF0000000000L |
               ((long)buff[3] << 32) & 0x000000FF00000000L |
               ((long)buff[4] << 24) & 0x00000000FF000000L |
               ((long)buff[5] << 16) & 0x0000000000FF0000L |
               ((long)buff[6] << 8)  & 0x000000000000FF00L |
               ((long)buff[7] << 0)  & 0x00000000000000FFL;
    }

    @Override
    protected boolean supportHardLink() {
        return true;
    }

    @Override
	public ItemTreeItf getItemTreeItf(File targetDir) throws FcsException {
		return null;
	}

	@Override
	public ItemTreeItf getItemTreeItf(File targetDir, LinkedList<File> trash) throws FcsException {
		return null;
	}
	
	/**
	 * Orders two hashnames by entry offset only; the container name is not compared. Example:
	 * "FIF:a:24" before "FIF:b:100". A malformed name throws IllegalArgumentException.
	 */
	public static int compareHashName(String hn1, String hn2)  {
		//hn = FIF:name:offset
        String[] fields = hn1.split("\\:");
        if (fields.length != 3) {
            throw new IllegalArgumentException("Invalid FileInFile hashname" + hn1);
        }
        long hn1Offset = Long.parseLong(fields[2]);

        //hn = FIF:name:offset
        fields = hn2.split("\\:");
        if (fields.length != 3) {
            throw new IllegalArgumentException("Invalid FileInFile hashname" + hn2);
        }
        long hn2Offset = Long.parseLong(fields[2]);
        
        return Long.compare(hn1Offset, hn2Offset);
	}

	@Override
	public long getLastModified(String hn) throws FcsException {
		return 0;
	}
}
