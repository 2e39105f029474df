/*
 * Holds Cue objects in a matrix.util.List and merges, removes or tests cues by name, matching
 * names with String.equals. find walks this list with a CueItr and returns the first match, and
 * each of addByName, add, removeByName and anyActiveByName walks another CueList and calls find on
 * this one for every entry.
 */
package matrix.db;

import com.calnera.jdl.bosVisualSt;

import matrix.util.List;

/**
 * Class CueList implements a List container of Cue instances.
 */
public class CueList extends List {

    // ---------------------------------------------------------
    public CueList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity, capacityIncrement);
    }
    
    // ---------------------------------------------------------
    public CueList(int initialCapacity)
    {
        super(initialCapacity);
    }

    // ---------------------------------------------------------
    CueList(bosVisualSt[] cues)
    {
        super(cues.length);
	     
        for (int i = 0; i < cues.length; i++) {
	    // Each server struct becomes a Cue with only its name and active flag set.
	    addElement(new Cue(cues[i]));
        }
    }

    // ---------------------------------------------------------
    public CueList(CueList cues) {
	super(cues.size());

	CueItr itr = new CueItr(cues);

	while (itr.next()) {
	    // Deep copy: each element is a new Cue, so changing one leaves the source list untouched.
	    addElement(new Cue(itr.obj()));
	}
    }	

    // ---------------------------------------------------------
    public CueList()
    {
    }

    // ---------------------------------------------------------
    public void addElement(Cue obj) {
	super.addElement(obj);
    }

    // ---------------------------------------------------------
    public Cue find(String name)
    {
         // check all objects in the list, return the first matching object
        Cue cue = null;

	CueItr itr = new CueItr(this);

	while (itr.next()) {
	    // Comparing from the argument side means a null name throws NullPointerException; with
	    // duplicate names only the first is returned, and null if none match.
	    if (name.equals(itr.obj().getName())) {
		cue = itr.obj();
		break;
	    }
	}
		 
	return cue;
    }

    
    // ---------------------------------------------------------
    /**
     * Add cue by name to the CueList
     */
    public void addByName(CueList cues)
    {
        if (cues == null || cues.size() <= 0) return;

        CueItr itr = new CueItr(cues);

        while (itr.next()) {
            Cue cue = find(itr.obj().getName());

            // Because find also sees cues added earlier in this loop, a name repeated in cues is
            // added once; the new cue carries only the name and starts inactive.
            if (cue == null)
                    addElement(new Cue(itr.obj().getName()));
        }
    }
    	
    // ---------------------------------------------------------
    /**
     * Add cue to the CueList
     */
    public void add(CueList cues)
    {
        if (cues == null || cues.size() <= 0) return;

        CueItr itr = new CueItr(cues);

        while (itr.next()) {
            Cue cue = find(itr.obj().getName());

            if (cue == null)
                addElement(new Cue(itr.obj()));
        }
    }
	
    // ---------------------------------------------------------
    /**
     * Remove cues from the CueList by name.
     */
    public void removeByName(CueList cues)
    {
        if (cues == null || cues.size() <= 0) return;

        CueItr itr = new CueItr(cues);

        while (itr.next()) {
	    Cue cue = find(itr.obj().getName());

	    if (cue != null)
	        removeElement(cue);
        }
    }

    // ---------------------------------------------------------
    /**
     * Return true if any of the passed cues are active by name.
     */
    public boolean anyActiveByName(CueList cues)
    {
	Cue cue = null;
	boolean anyActive = false;

	if (cues == null || cues.size() <= 0) return anyActive;

	CueItr itr = new CueItr(cues);

	while (itr.next()) {
	    cue = find(itr.obj().getName());
	    // Only the first cue found here under each name is checked; a null or empty argument also
	    // gives false.
	    if (cue != null && cue.isActive()) {
		anyActive = true;
		break;
	    }
	}

	return anyActive;
    }

}
