package com.calnera.fcs.common;

// Stream compression policy.
public enum StreamCompressionPolicy {
    /**
     * Whether a file is zipped depends on its extension.
     */
    FileExtension,	// Zip handling is based on the file extension.
    ForceZIP,       // Force all files to be zipped.
    ForceNOZIP      // Force All files to be in RAW FORMAT.
}
