/*
 * Program entry points for tracking operation status, plus two maintenance actions. runSync and
 * runPurge allocate a JDL store or location from the context and free it in finally. The instance
 * methods take an operation id in args[0] and forward it to OperationStatus. start, end and
 * failure swallow every error, while update lets parse errors reach the caller.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.OperationStatus;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosStore;

import matrix.db.Context;

public class FCSOperationStatus {

     public static void runSync(Context ctx, String boStore, String location, String direction, String param) throws Exception{
          bosStore dStore = null;
          try {
               dStore= ctx.getInterface().allocStore(ctx.getSession());
                dStore.synchronize(ctx.getSession(),location,direction,param,boStore);
          } finally { 
               ctx.getInterface().freeStore(ctx.getSession(), dStore);
          }      
     }

     public static void runPurge(Context ctx,String boStore, String purgeOrSelect,String locationName) throws Exception{
          bosLocation loc =null;
          try {
               loc = ctx.getInterface().allocLocation(ctx.getSession());
               loc.purge(locationName,boStore);
          }
          finally {
               ctx.getInterface().freeLocation(ctx.getSession(), loc);
          }   
     }

     public void update(Context ctx, String[] args) {
         // args[1] is parsed as the bytes done and args[2] as the total; a value that is not a
         // number throws NumberFormatException to the caller.
         OperationStatus.updateStatus(args[0], Long.parseLong(args[1]), Long.parseLong(args[2]));
     }
     
     public void start(Context ctx, String[] args) {
         try {
             // args[1] is parsed as a long. Any error, a bad number included, is swallowed, so
             // starting the tracking cannot make the caller fail.
             OperationStatus.start(args[0], Long.parseLong(args[1]));
         } catch (Exception e) {
         }
     }
     
     public void end(Context ctx, String[] args) {
          try {
            OperationStatus.end(args[0]);
          } catch (Exception e) {
          }
     }

     public void failure(Context ctx, String[] args) {
          try {
            OperationStatus.failure(args[0]);
          } catch (Exception e) {
          }
     }


     /** Records the bytes done so far of the operation, its total left as it was. */
     public static void updateStatus(String id, long done) {
          // Reads the current total back from the stored status, so the id must already be
          // registered with OperationStatus.
          OperationStatus.updateStatus(id, done, OperationStatus.get(id).total);
     }
}
