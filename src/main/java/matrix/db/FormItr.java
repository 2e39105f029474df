package matrix.db;

import matrix.util.ListItr;

/**
 * This class is the iterator for the FormList class.
 *
 * @see matrix.db.Form
 * @see matrix.db.FormList
 */

public final class FormItr
    extends ListItr<Form>
{
    /**
     * Constructs a FormItr object.
     * @param aForms
     *            the list of forms being iterated
     * @see Form
     * @see FormList
     */
    public FormItr(FormList aForms)
    {
        // Iterates over the given FormList through the generic ListItr.
        super(aForms);
    }

}
