/*
 * Provides a fixed set of four shared line-style instances, Solid, Bold, Dashed and Dotted, coded
 * 0 to 3. The constructors are private, so these constants are the only instances created in
 * normal use. readResolve maps any deserialized copy back to the constant with the same code.
 */
package matrix.util;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * LineStyle flyweight.
 *
 */
public final class LineStyle implements Serializable
{
   private static final long serialVersionUID = 782204329252839391L;
// ___________________________________
//|                                   |
//|         flyweight                 |
//|___________________________________|
   /**
    * Line style solid.
    */
   public static final LineStyle Solid = new LineStyle(0);
   /**
    * Line style bold.
    */
   public static final LineStyle Bold = new LineStyle(1);
   /**
    * Line style dashed.
    */
   public static final LineStyle Dashed = new LineStyle(2);
   /**
    * Line style dotted.
    */
   public static final LineStyle Dotted = new LineStyle(3);

// ___________________________________
//|                                   |
//|            constructors           |
//|___________________________________|
   private int _style;

   /*
    * private constructors disallow client to
    * instantiate LineStyle objects.
    */
   private LineStyle(int style)
   {
      this.style(style);
   }

   private LineStyle(String style)
   {
      this.style(style);
   }

// ___________________________________
//|                                   |
//|            '_style'               |
//|___________________________________|
   private void style(int style)
   {
      // Codes outside 0..3 are ignored and leave _style at 0, which readResolve maps to Solid.
      if (style >= 0 && style <= 3)
         _style = style; // from valid range.
   }

   private void style(String style)
   {
        // Matching ignores case, e.g. "DASHED" gives 2; any other text leaves the code unchanged.
        if (style.equalsIgnoreCase("solid"))
           _style = 0;
        else if (style.equalsIgnoreCase("bold"))
           _style = 1;
        else if (style.equalsIgnoreCase("dashed"))
           _style = 2;
        else if (style.equalsIgnoreCase("dotted"))
           _style = 3;
   }

   /**
    * Deserialization replaces the new object with the shared constant for its code, so identity
    * comparisons with Solid, Bold, Dashed and Dotted keep working; unknown codes become Solid.
    */
   private Object readResolve() throws ObjectStreamException
   {
      switch (_style)
      {
         case 1: return Bold;
         case 2: return Dashed;
         case 3: return Dotted;
         default: return Solid;
      }
   }

};
