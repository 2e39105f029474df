/*
 * Chooses the store, and possibly the location, for a file and returns them as [store, location].
 * mxMain returns the main store and location unless the main and stub stores match and differ from
 * the current store. In that case it syncs the file and reports the store the object now records,
 * falling back to the main store on any failure or empty answer.
 */
package com.calnera.fcs.tools;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**1.Do Sync bus object to current store.
  2.If succeed, then store file on stub store.
  3.Or else, store file on main store**/
public class ReplicateThroughStore
{
    public String[] mxMain(Context ctx, String args[])
	throws MatrixException
    {
	// Expects at least seven arguments in this order; fewer throws ArrayIndexOutOfBoundsException.
	String objectId = args[0];
	String format = args[1];
        String file = args[2];    
        String mainStore = args[3];
        String mainLocation = args[4];
        String stubStore = args[5];
        String currentStoreName = args[6];
        String[] ret = new String[2];
         
        if(!mainStore.equals(stubStore) || stubStore.equals(currentStoreName))
        {
            
            ret[0] = mainStore;
            ret[1] = mainLocation;
            return ret;
        }
        String command ="sync bus $1 format $2 file $3 to $4";
        String results = null;
        try
        {
            results = mql(ctx, command, objectId, format, file, "store");
            command ="print bus $1 select $2 dump $3";
            results = mql(ctx, command, objectId, "format["+format+"].file["+ file +"].store" , "|");
            results = results.trim();
        }
        catch(Exception e)
        {
            results = null;
        }
        if (null == results || results.length() == 0)
        {
            ret[0] = mainStore;
            ret[1] = mainLocation;
        }
        else
        {
            // A store found through the sync comes back with a null location.
            ret[0] = results.trim();
            ret[1] = null;
        }
        
	return ret;
    }
    
   /**
    * Runs one parameterized MQL command and returns its raw output; a failed command becomes a
    * MatrixException carrying the MQL error text.
    */
   public static String mql(matrix.db.Context ctx, String cmd, String... args) throws MatrixException {
	MQLCommand mql = new MQLCommand();
	if (!mql.executeCommand(ctx, cmd, args)) {
	    throw new MatrixException(mql.getError());
	}
	return mql.getResult();
   }
	
}
