/*
 * Stores content as plain files under the directory _dir, each addressed by a relative path that
 * the protocol generates and hands back to callers. Writers get a buffered stream onto a freshly
 * named file, which can optionally sync to disk on close. Readers and the size, existence, time
 * and removal queries resolve the given relative path against _dir. Hard links and symbolic links
 * are made under new random names with java.nio.file.Files, and most I/O failures are rewrapped as
 * FcsException.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.LinkedList;

import javax.servlet.http.HttpServletResponse;

public class StdFileSubProtocol extends FileSubProtocol
{

	public StdFileSubProtocol(FcsContext ctx, Location info)
	{
		super(ctx, info);
	}

	@Override
	public OutputStream getOutputStream(StringBuilder relativePath) throws FcsException
	{
		// The builder is an out-parameter: it is cleared, then receives the generated relative
		// path the caller must keep in order to read the content back.
		relativePath.setLength(0);
		String path = generateHashNameAndCreateFile("");
		relativePath.append(path);
		File f = new File(_dir, path);
		OutputStream dest = null;
		try
		{
			// When fsync on close is configured, the stream syncs its descriptor before closing so
			// the data is on disk once close returns.
			if (Resources.forceFsyncOnClose())
				dest = new FileFilterOutpuStreamForceFsync(f);
			else
				dest = new FileOutputStream(f);
			// The buffer size comes from configuration. Callers must close the returned stream so
			// the buffer is flushed and, with forced fsync, the sync runs.
			return new BufferedOutputStream(dest, Resources.getFileBufferSize());
		}
		catch (IOException e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	public long size(String relativePath) throws FcsException
	{
		try
		{
			File file = new File(_dir, relativePath);
			// File.length returns 0 for a missing file rather than failing, so a zero result does
			// not prove the content exists.
			return file.length();
		}
		catch (Exception e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	public boolean exists(String relativePath) throws FcsException
	{
		try
		{
			File file = new File(_dir, relativePath);
			return file.exists();
		}
		catch (Exception e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	public void remove(String relativePath) throws FcsException
	{
		// Removing a path that does not exist does nothing; only a failed delete of an existing
		// file raises an error.
		if (exists(relativePath))
		{
			File file = new File(_dir, relativePath);
			if (!file.delete())
			{
				throw new FcsException("Failed to delete");
			}
		}

	}

	@Override
	public void closeProtocol() throws FcsException
	{
	}

	@Override
	public long atime(String relativePath) throws IOException
	{
		File f = new File(_dir, relativePath);
		// Unlike the other queries, this lets IOException escape unwrapped, for example
		// NoSuchFileException when the path is missing.
		BasicFileAttributes attr = Files.readAttributes(f.toPath(), BasicFileAttributes.class);
		return attr.lastAccessTime().toMillis();
	}

	private static class FileFilterOutpuStreamForceFsync extends FileOutputStream
	{

		public FileFilterOutpuStreamForceFsync(File file) throws FileNotFoundException
		{
			super(file);
		}

		@Override
		public void close() throws IOException
		{
			try
			{
				// The sync runs before the close inside try/finally, so the descriptor is still
				// closed even when the sync throws.
				this.getFD().sync();
			}
			finally
			{
				super.close();
			}
		}
	}

	@Override
	public InputStream getInputStream(String relativePath) throws FcsException
	{
		File f = new File(_dir, relativePath);
		try
		{
			InputStream ret = new FileInputStream(f);
			return new BufferedInputStream(ret, Resources.getFileBufferSize());
		}
		catch (FileNotFoundException e)
		{
			// A missing file maps to HTTP 404 so the request can be answered as not found; other
			// failures use the constructor without a status.
			throw new FcsException(removeRootPathFromException(e), e, HttpServletResponse.SC_NOT_FOUND);
		}
		catch (Exception e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	protected boolean supportHardLink()
	{
		return false;
	}

	@Override
	public String createHardLink(String hardLinkOf) throws FcsException
	{
		try
		{
			File target = new File(_dir, hardLinkOf);
			String relativePath = null;
			File pathName = null;
			// Up to 101 random names are tried (i from 0 to 100). A name is accepted only if
			// nothing exists there and mkdirs creates its parent directory.
			for (int i = 0;; i++)
			{
				relativePath = generateRandomHashName("");
				pathName = new File(_dir, relativePath);
				if (!pathName.exists() && pathName.getParentFile().mkdirs())
				{
					break;
				}
				else
				{
					if(i >= 100)
						throw new FcsException("unable to create a hard link");
				}
			}
			// createLink takes the new link first and the existing target second, so the new name
			// becomes another directory entry for the same data.
			Files.createLink(pathName.toPath(), target.toPath());
			return relativePath;
		}
		catch (Exception e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	public String createRef(String pointsTo) throws FcsException
	{
		try
		{
			// pointsTo is first taken as a file path. If nothing is there, it is parsed as a URL
			// and its path part is used, e.g. file:/data/a.bin gives /data/a.bin.
			File pointedFile = new File(pointsTo);
			if (!pointedFile.exists())
			{
				pointedFile = new File(new URL(pointsTo).getFile());
				if (!pointedFile.exists())
				{
					throw new FcsException("The pointed file " + pointsTo + " does not exist");
				}
			}
			String relativePath = null;
			File pathName = null;
			for (int i = 0;; i++)
			{
				relativePath = generateRandomHashName("");
				pathName = new File(_dir, relativePath);
				if (!pathName.exists() && pathName.getParentFile().mkdirs())
				{
					break;
				}
				else
				{
					if(i >= 100)
						throw new FcsException("unable to create a symbolic link");
				}
			}
			Logger.log(_ctx, "Creating symbolicLink: link file " + pathName.toPath() + ", target file " + pointedFile.toPath());
			// The link stores pointedFile's path as given, so a relative target would resolve
			// against the link's directory rather than the working directory.
			Files.createSymbolicLink(pathName.toPath(), pointedFile.toPath());
			return relativePath;
		}
		catch (Exception e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	public long getLastModified(String relativePath) throws FcsException
	{
		long lastModified = 0;
		try
		{
			File file = new File(_dir, relativePath);
			// File.lastModified returns 0 when the file is missing or cannot be read, so 0 means
			// no time is known.
			return file.lastModified();
		}
		catch (Exception e)
		{
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

	@Override
	public ItemTreeItf getItemTreeItf(File rootDir) throws FcsException
	{
		// Both overloads pass this protocol's context and location; the second one also passes an
		// explicit list of files.
		return new ItemTreeFileProtocol(_ctx, _info, rootDir);
	}

	@Override
	public ItemTreeItf getItemTreeItf(File rootDir, LinkedList<File> files) throws FcsException
	{
		return new ItemTreeFileProtocol(_ctx, _info, rootDir, files);
	}
}
