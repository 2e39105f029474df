package matrix.db;

import com.calnera.jdl.bosVisualSt;

import matrix.util.List;

/**
 * Constitutes the cue list. This class is used as a parameter
 * type in various methods of the class BusinessObject.
 * So, to execute a method, pass to it an instance of a
 * CueList that is populated with cue objects.
 */
public final class CueList extends List<Cue>
{
    /**
     * Construct a default cue list.
     */
    public CueList()
    {
    }

    /**
     * Builds cues carrying only the name and active state from each structure.
     */
    CueList(bosVisualSt[] structs)
    {
        for (int i = 0; i < structs.length; i++) {
            add(new Cue(structs[i]));
        }
    }

    /**
     * Copy constructor.
     * @param p pointer for initialising our new list
     */
    public CueList(CueList p)
    {
        super(p);
    }

    /**
     * The size arguments are ignored; an empty list is created.
     */
    public CueList(int initialSize)
    {
        super();
    }

    public CueList(int initialSize, int resizeIndex)
    {
        super();
    }

    /**
     * Adds a new cue for each cue of the given list whose name
     * is not yet in our list.
     *
     * @param list The list of cues
     */
    public void addByName(CueList list)
    {
        // A null or empty list adds nothing; matched names are copied as fresh inactive cues, and
        // duplicates already present are skipped.
        if (list != null && list.size() > 0) {
            for (Cue cue : list) {
                if (find(cue.getName()) == null) {
                    add(new Cue(cue.getName()));
                }
            }
        }
    }

    /**
     * Adds the parameter CueList to our list.
     *
     * @param cuelist The list of cues to add.
     */
    public void add(CueList cuelist)
    {
        addAllExclusive(cuelist);
    }

    /**
     * Removes from our list all cues contained in the CueList
     * specified by the parameter <code>cuelist</code>.
     *
     * @param cuelist The list of cues.
     */
    public void removeByName(CueList cuelist)
    {
        // Removes entries equal to those in the given list through the base list's removeAll.
        removeAll(cuelist);
    }

    /**
     * Checks if at lease one cue that is in this list and is active
     * has the same name as any cue in the cue list referenced
     * by the parameter <code>cuelist</code>. The function returns true
     * if it finds one.
     *
     * @param cuelist The list of cues.
     * @return true if it finds an active cue in our list that has the
     * same name as a cue in the CueList <code>cuelist</code>.
     */
    public boolean anyActiveByName(CueList cuelist)
    {
        boolean rc = false;
        // Returns false for a null or empty list; stops at the first name that matches an active
        // cue in this list.
        if (cuelist != null && cuelist.size() > 0) {
            CueItr itr = new CueItr(cuelist);
            Cue cue;
            while (itr.next()) {
                cue = find(itr.obj().getName());
                if (cue != null && cue.isActive()) {
                    rc = true;
                    break;
                }
            }
        }
        return rc;
    }

    /**
     * Find objects in a list matching the specified name
     *
     * @param name the cue name
     * @returns The cue with the specified name or <code>null</code>
     *  if no such cue exists
     */
    public Cue find(String name)
    {
        return _find(name);
    }
  
}
