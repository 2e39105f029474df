/*
 * Specializes the generic matrix List to hold ContentIDInfo elements, constructed through its
 * no-argument constructor.
 */
package matrix.db;

import matrix.util.List;
import matrix.util.MatrixException;

public final class ContentIDInfoList extends List<ContentIDInfo>
{
   public ContentIDInfoList()
   {
      super();
   }

   void addAll(ContentIDInfo newinfo) throws MatrixException
   {
   }

}
