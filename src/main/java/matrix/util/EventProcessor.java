package matrix.util;

import matrix.db.Context;

/**
 * This class is the thread invoked to start the Context system.
 * 
 * @see Thread
 */

public class EventProcessor extends Thread
{
   /**
    * Implementation of the run() method defined in the
    * Runnable interface.
    */
   public void run()
   {
      try {
          // Runs the Context loop on this thread; any exception ends the thread without being
          // reported.
          Context.run();
      } catch (Exception e) { }
   }
}
