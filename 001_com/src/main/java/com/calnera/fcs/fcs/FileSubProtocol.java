/*
 * Reserves a unique file under the protocol's directory. It draws random hash names from the given
 * path and creates parent directories until createNewFile succeeds, then returns the relative hash
 * name.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;

import java.io.File;

public abstract class FileSubProtocol extends Protocol {
	protected FileSubProtocol(FcsContext context, Location location) {
		super(context, location);
	}
	
	protected String generateHashNameAndCreateFile(String path) throws FcsException {
		try	{
			for (int i = 0; true; ++i)	{
				// compute the hash path
				String hashpath = generateRandomHashName(path);
				File file = new File(_dir, hashpath);
				file.getParentFile().mkdirs();

				//try to create a new empty file
				if (file.createNewFile())
					return hashpath;

				// Gives up after 101 attempts, since i runs from 0 to 100.
				if (i>=100)
					break;
			}
			throw new FcsException("Unable to create a new file");
		}
		catch (Exception e) {
			throw new FcsException(removeRootPathFromException(e), e);
		}
	}

}
