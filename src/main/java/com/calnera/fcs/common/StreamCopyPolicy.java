package com.calnera.fcs.common;

/**
 *  StreamCopyPolicy:
 *
 * Determine how the streams from the put or get command will be written to the target
 * of the get commands or the target of the put commands.  The streams can actually be
 * written to files on disk or simply joined together into a single stream that will
 * supply the contents of several files read one after another.
 *
 */
public enum StreamCopyPolicy
{
    SingleFileCopy,
    MultipleFileCopy;

}
