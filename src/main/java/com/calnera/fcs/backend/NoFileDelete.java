/*
 * Delete trigger that ignores the transactions it is given and always returns a new empty list, so
 * no file transaction is ever passed back.
 */
package com.calnera.fcs.backend;

import com.calnera.fcs.mcs.DeleteTrigger;

import java.util.ArrayList;

import matrix.db.Context;

public class NoFileDelete implements DeleteTrigger
{

    public ArrayList <KernelHandler.FileTransaction> deleteCheck(Context context,ArrayList <KernelHandler.FileTransaction> trans)
        throws Exception
    {
        return new ArrayList <KernelHandler.FileTransaction> ();
    }
}
