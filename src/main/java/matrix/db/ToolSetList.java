package matrix.db;

import com.calnera.jdl.bosToolSetSt;

import matrix.util.List;

/**
  List of ToolSets
  @exclude
 */
public class ToolSetList extends List{ /* Data: ToolSet m */

  /**
   * ToolSetList constructor.
   *
   * @param initialCapacity initial capacity
   * @param capacityIncrement increment capacity
   */
    public ToolSetList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

  /**
   * ToolSetList constructor.
   *
   * @param initialCapacity initial capacity
   */
    public ToolSetList(int initialCapacity) {
        super(initialCapacity);
    }

  /**
   * ToolSetList constructor.
   *
   * @param role role of the ToolSets
   * @param tools array of ToolSets
   */
    ToolSetList(Role role, bosToolSetSt[] tools) {
        // Builds one ToolSet per record, in order, all sharing the same Role instance.
        super(tools.length);
        for (int j=0; j<tools.length; j++) {
            addElement(new ToolSet(role, tools[j]));
        }
    }

  /**
   * ToolSetList constructor.
   *
   * @param toolsets ToolSetList object
   */
    public ToolSetList(ToolSetList toolsets) {
    	// Deep copy: each toolset is copied through the ToolSet copy constructor.
    	super(toolsets.size());
        ToolSetItr itr = new ToolSetItr(toolsets);
    	while (itr.next()) {
    		addElement(new ToolSet(itr.obj()));
    	}
    }
  /**
   * ToolSetList constructor
   */
    public ToolSetList() {
        super();
    }

  /**
   * Add a ToolSet to a List
   *
   * @param obj a ToolSet
   */
    public void addElement(ToolSet obj) {
        super.addElement(obj);
    }

  /**
   * Lookup for the object in ToolSetList that matches the criteria
   * of name i.e if the two objects have the same name.
   *
   * @param name name
   * @return Lookup for the object in ToolSetList
   */
    public ToolSet find(String name) {
        ToolSet toolset = null;
        ToolSetItr itr = new ToolSetItr(this);
        while (itr.next()) {
            // The match is exact and case-sensitive, and only the first match is returned; a null
            // name throws NullPointerException.
            if (name.equals(itr.obj().getName())) {
            	toolset = itr.obj();
                break;
            }
        }
        return toolset;
    }
 
  /**
   * Adds all the toolset found in the list, by name, which
   * are not in this list.
   *
   * @param toolsets ToolSetList
   */
    public void addByName(ToolSetList toolsets) {
        if (toolsets != null && toolsets.size() > 0) {
            ToolSetItr itr = new ToolSetItr(toolsets);
            while (itr.next()) {
                // Matching is by name, so an entry already present keeps its own state. Added
                // entries are copies forced to inactive.
                ToolSet toolset = find(itr.obj().getName());
                if (toolset == null) {
                	// add if not present
                    toolset = new ToolSet(itr.obj());
                    toolset.setActive(false);
                    addElement(toolset);
                }
            }
        }
    }

  /**
   * Adds all the toolset found in the "toolsets" list
   * to this list.
   *
   * @param toolsets ToolSetList
   */
    public void add(ToolSetList toolsets) {
        if (toolsets != null && toolsets.size() > 0) {
            ToolSetItr itr = new ToolSetItr(toolsets);
            while (itr.next()) {
            	// Same as addByName, except the copies keep their active flag.
            	ToolSet toolset = find(itr.obj().getName());
                if (toolset == null) {
                	// add if not present
                    addElement(new ToolSet(itr.obj()));
                }
            }
        }
    }

  /**
   * Removes all the ToolSets found in the "toolsets" list
   * from this list.
   *
   * @param toolsets ToolSetList
   */
    public void removeByName(ToolSetList toolsets) {
        if (toolsets != null && toolsets.size() > 0) {
            ToolSetItr itr = new ToolSetItr(toolsets);
            while (itr.next()) {
                // Removes at most one entry per name; if this list holds duplicate names, the
                // later ones stay.
                ToolSet toolset = find(itr.obj().getName());
            	if (toolset != null) {
            		removeElement(toolset);
            	}
            }
        }
    }
}
