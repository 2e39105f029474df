/*
 * Helpers for walking file trees: turning a file's path into a slash-separated path relative to a
 * root, and ordering files by absolute path.
 */
package com.calnera.fcs.fcs;

import java.io.File;
import java.util.Comparator;

public class ItemTree {
    
    /**
     * Returns null if either argument is null; expects the file path to begin with rootPath, e.g.
     * root "/data" and file "/data/x/y" give "/x/y", then "x/y".
     */
    public static String stripRootPath(File f, String rootPath)
    {
        String newPath = null;
        if(null != f && null != rootPath)
        {
            // remove root path
            newPath = f.getPath().substring(rootPath.length()).replace('\\', '/');
            
            // strip off leading '/'
            if(newPath.startsWith("/")) newPath = newPath.substring(1);
        }
        return newPath;
    }

    
    public static class FileNameComparator implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
                return o1.getAbsolutePath().compareTo(o2.getAbsolutePath());
        }
    }
    }
