/*
 * Runnable that records the last access date of a list of logical files, working in a frame
 * context derived from the caller's. Each file is updated in its own transaction, committed before
 * the next file starts. The first failure ends the loop and is only logged. The frame context is
 * closed when run finishes.
 */
package com.calnera.fcs.backend;

import com.calnera.jdl.bosBusinessObjectFile;

import java.util.List;

import matrix.db.Context;

public class DeferredLastAccessDateUpdate implements Runnable {

     private Context ctx;
     private List<M1LogicalFile> list;
     
     public DeferredLastAccessDateUpdate(Context ctx, List<M1LogicalFile> files) throws Exception {
          // The frame context is taken at construction, so run works on and closes this context
          // rather than the caller's.
          this.ctx = ctx.getFrameContext("DeferredLastAccessDateUpdate"); 
          this.list = files;
     }
     
     @Override
     public void run() {
          try {
               for (M1LogicalFile logicalFile : list) {
                    bosBusinessObjectFile dFile = ctx.getInterface().allocBusinessObjectFile(ctx.getSession(), logicalFile.boid);
                    try {
                         ctx.start(true);
                         dFile.updateAccessDate(logicalFile.format, logicalFile.name, logicalFile.locationOverride, logicalFile.store, logicalFile.isflattable);
                         ctx.commit();
                    } finally {
                         ctx.getInterface().freeBusinessObjectFile(ctx.getSession(), dFile);
                    }
               }
          } catch (Exception  e) {
               // The MatrixException built here is not thrown, because run cannot throw checked
               // exceptions; logging is its only effect.
               CommonFunctions.handleError(ctx, e, null);
          } finally {
               ctx.close();
          }
     }
}
