/*
 * Wraps a single content id that is fixed at construction, with no setter.
 */
package matrix.db;

public class ContentID implements ObjectWithSelect
{
    private String _contentid;

    public ContentID(final String contentID) {
        _contentid = contentID;
    }

    public String getContentID() {
        return _contentid;
    }
}
