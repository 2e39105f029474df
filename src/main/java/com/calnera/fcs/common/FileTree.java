/*
 * Walks a directory tree depth-first in absolute-path order, returning one file per getNext call.
 * Only entries whose listFiles gives null are returned, so directories themselves and empty ones
 * add nothing. Children are opened one subtree at a time, and the second constructor resumes the
 * walk at a given path.
 */
package com.calnera.fcs.common;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;

public class FileTree
{

    File file = null;
    File[] children = null;
    /**
     * Next child to open; with no current child, 0 means this node is still to be returned and -1
     * means it is done.
     */
    int index = 0;
    FileTree currentChild = null;

    public FileTree(File file)
    {
        this.file = file;
        children = file.listFiles();

        if (children != null)
        {
            if (children.length > index )
            {
                Arrays.sort(children, new FileNameComparator());
                currentChild = new FileTree(children[index++]);
            }
            else
            {
                index =-1;
            }
        }

    }

    public FileTree(File file, LinkedList<File> path)
    {
        File c;
        this.file = file;
        children = file.listFiles();
        if (children != null)
            if (children.length > index )
            {
                Arrays.sort(children, new FileNameComparator());
                c = path.pop();
                // The search must use the same comparator as the sort; a missing entry resumes at
                // the next child, e.g. b2 among a, b, c gives -3, so index 2 and child c.
                index = Arrays.binarySearch(children, c, new FileNameComparator());
                if (index >= 0)
                    currentChild = new FileTree(children[index++], path);
                else if ((index = -index - 1) < children.length)
                    currentChild = new FileTree(children[index++]);
            }
    }

    static class FileNameComparator implements Comparator<File>
    {
        public int compare(File f1, File f2)
        {
            return f1.getAbsolutePath().compareTo(f2.getAbsolutePath());
        }
    }

    public File getNext()
    {
        File next;
        if (null == currentChild)
        {
            if (index == 0)
            {
                index = -1;
                return this.file;
            }

            return null;
        }

        next = currentChild.getNext();
        while (null == next && index < children.length)
        {
            currentChild = new FileTree(children[index++]);
            next = currentChild.getNext();
        }

        return next;

    }

}
