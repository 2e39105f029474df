/*
 * Looks up classes and resources inside the zip or jar archive held in the inherited m_item file.
 * Each lookup opens the archive again and closes it before returning. findClass and findResource
 * both return null when the entry is absent, and findResource also returns null on an I/O error.
 */
package matrix.db;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class JarEntry extends ClassEntry {

    public JarEntry(java.io.File item) {
		super(item);
    }

    public byte[] findClass(String name)
	    throws Exception {
	// A dotted name becomes an archive path, e.g. com.x.Foo becomes com/x/Foo.class.
	name = name.replace('.','/');
	name += ".class";
	ZipFile zipfile = new ZipFile(m_item);
	try {
		ZipEntry ze = zipfile.getEntry(name);
		if (ze == null)
		    return null;
	        return loadBytesFromStream(zipfile.getInputStream(ze),
		    (int) ze.getSize());
	}
	finally {
		zipfile.close();
	}
    }

    public InputStream findResource(String name) {
	ZipFile zipfile = null;
	try {
		zipfile = new ZipFile(m_item);
		ZipEntry ze = zipfile.getEntry(name);
		if (ze == null) return null;
		byte[] bytes = loadBytesFromStream(zipfile.getInputStream(ze),
			        (int) ze.getSize());
	        if (bytes == null) return null;
		return new ByteArrayInputStream(bytes);
	} catch(IOException e) {
		return null;
	}
	finally {
		try {
			if (zipfile != null)
				zipfile.close();
		} catch(IOException e){}
	}
    }
}
