package matrix.util;

import java.awt.AWTEvent;

/**
 * Event that records its creation time and carries an arbitrary context object alongside the AWT
 * source and id.
 */
public class AbstractEvent extends AWTEvent
{
   protected Object     _context = null;
   protected MxCalendar _stamp = null;

   /**
    * Contructor
    *
    * @param source Object The source of the event.
    * @param id A unique identifier for the event.
    * @param context Object The context object carried by the event.
    */
   public AbstractEvent(Object source, int id, Object context)
   {
      super(source, id);
      // The stamp is taken once, at construction, so it marks when the event was created rather
      // than when it was handled.
      _stamp = new MxCalendar();
      _context = context;
   }

   /**
    * Returns the context object.
    *
    * @return An object representing the context.
    */
   public Object getContext()
   {
      return(_context);
   }

   /**
    * Returns the stamp of when the event was created.
    *
    * @return An object representing the stamp.
    */
   public MxCalendar getStamp()
   {
      return(_stamp);
   }
}
