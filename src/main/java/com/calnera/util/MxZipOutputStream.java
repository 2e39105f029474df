package com.calnera.util;

import com.calnera.fcs.zip.ZipOutputStream;

import java.io.OutputStream;

/**
 * Generates a ZIP stream.
 *
 */

public class MxZipOutputStream extends ZipOutputStream
{

    /**
     * Constructor.
     * @param out underlying output stream the ZIP data is written to
     */

    public MxZipOutputStream(OutputStream out) {
        // This class adds no behaviour; all ZIP writing is inherited.
        super(out);
    }

}
