/*
 * Fixed set of four shared line styles, solid, bold, dashed and dotted, each wrapping a code from
 * 0 to 3 and made only through private constructors.
 */
package matrix.util;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class LineStyle
  implements Serializable
{

      public static final LineStyle Solid = new LineStyle(0);

      public static final LineStyle Bold = new LineStyle(1);

      public static final LineStyle Dashed = new LineStyle(2);

      public static final LineStyle Dotted = new LineStyle(3);

      private int _style;

      private LineStyle(int style)
      {
        style(style);
      }

      private LineStyle(String style)
      {
        style(style);
      }

      private void style(int style)
      {
        // Out-of-range codes leave _style at its default 0, which readResolve maps to Solid.
        if (style < 0 || style > 3)
          return;

        _style = style;
      }

      private void style(String style)
      {
        // Names match case-insensitively; an unknown name also leaves 0.
        if (style.equalsIgnoreCase("solid"))
          _style = 0;
        else if (style.equalsIgnoreCase("bold"))
          _style = 1;
        else if (style.equalsIgnoreCase("dashed"))
          _style = 2;
        else if (style.equalsIgnoreCase("dotted"))
          _style = 3;
      }

      private int getStyle()
      {
        return _style;
      }

      /**
       * Deserialization hands back the matching shared constant instead of a new copy, so identity
       * checks such as == Bold keep working.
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

}
