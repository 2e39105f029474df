package matrix.util;

/**
 * The <code>StringItr</code> class is a sub class of ListItr to allow
 * creation of a List that contains values of <code>String</code> only.
 * @see         matrix.util.ListItr
 *
 */
public final class StringItr extends ListItr<String> {

    /**
     * Constructs a <code>StringItr</code> that contains values of <code>String</code> only.
     *
     * @param aStringList the string list.
     */
    public StringItr(StringList aStringList) {
        // The list is copied, so later changes to aStringList do not affect what this iterator
        // walks over.
        super(StringList.create(aStringList.toList()));
    }
}
