package matrix.db;

import com.calnera.jdl.bosFilterSt;

import matrix.util.List;

/**
 * A FilterList provides the ability for an AEF application to provide filtering
 * when connecting objects. Filters are objects themselves which are "objectified"
 * when a connection is made to an object.
 */
public final class FilterList extends List<Filter> {

  /**
   * Constructs an empty filter list; the size arguments are ignored.
   *
   * @param init the initial size.
   * @param increment the granularity how the list grows.
   */
    public FilterList(int init, int increment) {
    }

    /**
     * Constructs an empty filter list; the size argument is ignored.
     *
     * @param init the initial size of the list.
     */
    public FilterList(int init) {
    }


    /**
     * Construct a filter list using a bosFilterSt array.
     *
     * @param filters a array
     */
    FilterList(bosFilterSt[] filters) {
        // Each struct is wrapped in a new Filter.
        for (int i = 0; i < filters.length; i++)
            add(new Filter(filters[i]));
    }

    /**
     * Constructs a filter list.
     *
     * @param f The FilterList to be copied.
     */
    public FilterList(FilterList f) {
            // Shares the same Filter instances as the source list. add(FilterList) makes copies
            // instead.
            for (Filter ff : f.getTypedList()){
                    this.add(ff);
            }
    }

        /**
         * Constructs a filter list.
         */
    public FilterList() {
        super();
    }

    /**
     * Locates and returns the filter specified by given name.
     *
     * @param name the name of the filter.
     * @return the first filter with the specified name.
     */
    public Filter find(String name) {
        // Linear search that returns the first match. name must be non-null.
        Filter pFilter = null;
        FilterItr itr = new FilterItr(this);

        while (itr.next()) {
            if (name.equals(itr.obj().getName())) {
                pFilter = itr.obj();
                break;
            }
        }
        return(pFilter);
    }

    /**
     * Adds name-only filters, left inactive, for names not yet present. A repeated name in the
     * argument is added once, since find sees the earlier add.
     */
    public void addByName(FilterList list) {
      if (null!=list){
        if (list.size()>0){
            FilterItr itr = new FilterItr(list);

            while (itr.next()) {
                if (null==find(itr.obj().getName())){
                    add(new Filter(itr.obj().getName()));
                }
            }
        }
        }
    }

        /**
         * Use this method to copy the elements of the FilterList trueFilterList into
         * the current FilterList.
         *
         *
         * The current filterlist can be empty or can be non empty
         *
         * If current filterlist is non empty and contains  duplicate elements as  trueFilterList,
         * those duplicate elements will be ignored.
         *
         */
          public void add(FilterList trueFilterList){
                   // Adds full copies through the copy constructor, skipping names already
                   // present.
                   if (null!= trueFilterList){
                          if (trueFilterList.size()>0){
                            FilterItr itr = new FilterItr(trueFilterList);
                             while (itr.next()) {
                                  if (null==find(itr.obj().getName())){
                                        add(new Filter(itr.obj() ));
                                  }
                             }
                          }
                   }
      }

    /**
     * Removes only the first filter with each name.
     */
    public void removeByName(FilterList list) {
      if (null!=list){
        if (list.size()>0){
            FilterItr itr = new FilterItr(list);
            while (itr.next()) {
                Filter tmpPFilter=find(itr.obj().getName());
                if (null!=tmpPFilter){
                    remove(tmpPFilter);
                }
            }
        }
        }
    }

    /**
     * Looks up each name in this list, not in the argument, and stops at the first active match.
     */
    public boolean anyActiveByName(FilterList list) {
        boolean activeFound = false;

        if (null!=list){
            if (list.size()>0){
                FilterItr itr = new FilterItr(list);
                while (itr.next()) {
                        Filter tmpPFilter=find(itr.obj().getName());
                        if (null!=tmpPFilter){
                            if (tmpPFilter.isActive()){
                                activeFound=true;
                                break;
                            }
                        }
                }
            }
        }
        return(activeFound);
    }
}
