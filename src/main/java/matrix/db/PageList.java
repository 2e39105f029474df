/*
 * List of Page objects with typed add and get methods.
 */
package matrix.db;

import com.calnera.jdl.bosStringSt;

import matrix.util.List;

public class PageList extends List
{
    public PageList(int initialCapacity, int capacityIncrement) {
	super(initialCapacity, capacityIncrement);
    }

    public PageList(int initialCapacity) {
	super(initialCapacity);
    }

    /**
     * Builds one Page per name string, with capacity equal to the input length. Each Page gets
     * only its name, so its language and content type stay null.
     */
    PageList(bosStringSt[] pages) {
	super(pages.length);
	for (int i = 0; i < pages.length; i++) {
	    addElement(new Page(pages[i].str));
	}
    }

    public PageList() {
    }

    public void addElement(Page obj) {
	super.addElement(obj);
    }

    public Page getElement(int index) {
	return (Page) super.elementAt(index);
    }

}
