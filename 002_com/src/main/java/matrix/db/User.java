/*
 * Abstract base for user kinds: it carries integer type codes and sorts users by the name that
 * getImageName returns.
 */
package matrix.db;

import matrix.util.Sortable;

public abstract class User
          extends
            ErrorObject < User>
            implements Sortable
{

  static final int TYPE_PERSON=0;
  static final int TYPE_ROLE=1;
  static final int TYPE_GROUP=2;
  static final int TYPE_PROJECT=4;
  static final int TYPE_ORG=5;
  static final int TYPE_PROJECTGROUP=6;

  protected User()
  {

  }

  protected User ( String name )
  {

    super ( name );
  }


  @Override
  public String getSortString()
  {
    return getImageName ();
  }

}
