/*
 * Command-line entry that runs the kernel's gdbInit step, printing only when the first argument is
 * "true" in any case, and then always exits with status 0.
 */
package com.calnera.jni;

public class gdbInit
{
    public static void main(String[] args)
    {
        // check command line argument
        try
        {
            boolean bPrint = false;
            if ((args.length > 0) && (args[0].equalsIgnoreCase("true")))
            {
                bPrint = true;
            }
            MatrixKernel.getKernel(false).gdbInit(bPrint);
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
        }
        System.exit(0);
    }
}
