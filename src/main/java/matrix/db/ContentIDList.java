package matrix.db;

import matrix.util.List;
import matrix.util.MatrixException;

/**
 * A list object containing zero, one, or many ContentID objects.
 *
 */
public final class ContentIDList extends List<ContentID>
{
   /**
    * Constructs an empty list.
    */
   public ContentIDList()
   {
      // Starts empty; ContentIDQueryIterator fills it one entry at a time with add().
      super();
   }

   void addAll(ContentID newid) throws MatrixException
   {
   }

}
