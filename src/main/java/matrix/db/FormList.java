package matrix.db;

import com.calnera.jdl.bosFormSt;

import matrix.util.List;

/**
 * This class represents a list of form objects.
 *
 * @see matrix.db.Form
 * @see matrix.db.FormItr
 */

public final class FormList
    extends List<Form>
{
    /**
     * Constructs an empty form list that will contain <code>form</code> objects.
     * <p>
     * The construction of a list with this constructor should be followed
     * by a series of add calls to fill the list with data.
     *
     * @param aSize
     *            currently has no use
     * @param aGrowth
     *            currently has no use
     *
     * @deprecated growth not implemented; use FormList(int)
     *
     * @see matrix.db.Form
     */
    @Deprecated
    public FormList(int aSize, int aGrowth)
    {
    }

    /**
     * Constructs a form list that will contain <code>form</code> objects.
     * <p>
     * The construction of a list with this constructor should be followed
     * by a series of add calls to fill the list with data.
     *
     * @param aSize
     *            the requested initial size of the list
     *
     * @see matrix.db.Form
     */
    public FormList(int aSize)
    {
        // aSize is passed on as the initial capacity; the two-argument constructor ignores its
        // arguments.
        super(aSize);
    }

    /**
     * Constructs an empty form list.
     * To fill the list with forms, a call to
     * set should be made.
     *
     */
    public FormList()
    {
    }
    /**
     * Creates a form list from form data structures.
     *
     */
    FormList(bosFormSt[] aList){
        // Presizes to the array length. Each entry becomes a Form that carries description and
        // access flags.
        this(aList.length);
        for (int i = 0; i < aList.length; i++) {
            add(new Form(aList[i]));
        }
    }
    
    /**
     * This method searches through the list of Forms for a form with the given 
     * name and returns it.
     * @param formName
     *            the form name to search for
     * @return the database Form object with the given name
     * @see matrix.db.Form
     */
    public Form find(String formName)
    {
         // Lookup is by form name through the list's _find.
         return _find(formName);
    }

}
