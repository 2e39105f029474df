/*
 * Used with Files.walkFileTree, it deletes each file as it is visited and each directory after its
 * entries, so a directory is deleted only once it is empty.
 */
package com.calnera.fcs.common;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Deletes a folder tree: each file, then each folder once it is empty.
 */
public class DeletingFileVisitor extends SimpleFileVisitor<Path>
{
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException
    {
        Files.delete(file);
        return FileVisitResult.CONTINUE;
    }

    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException
    {
        // An error while listing the directory is rethrown, and the directory is not deleted.
        if (exc != null)
            throw exc;
        Files.delete(dir);
        return FileVisitResult.CONTINUE;
    }
}
