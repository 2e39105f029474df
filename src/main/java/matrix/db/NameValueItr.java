package matrix.db;

import matrix.util.ListItr;

/**
* an iterator for NameValue objects
*/
public final class NameValueItr extends ListItr<NameValue> {
   /**
    * constructs an object
    * @param list  the NameValueList to create an iterator for
    */
    public NameValueItr(NameValueList list) {
        super(list);
    }

   /**
    * returns the current object in this iteration
    * @return the current object in this iteration
    */
    @Override
    public NameValue obj() {
        // This returns the same element as value(), typed as NameValue.
        return value();
    }
}
