package matrix.db;

import com.calnera.jdl.bosVisualSt;

import matrix.util.List;

// ***************************************************************************
// Class TipList - A list of tips
// ***************************************************************************

/**
 * A class that holds a list of Tips
 * @see Tip
 */
public class TipList extends List
{
 

  /**
    * Constructs a list with the specified initialCapacity and capacityIncrement.
    *
    * @param initialCapacity the initial capacity of the list.
    * @param capacityIncrement the amount the list should increase in size when it needs to grow to accomodate more elements.
    * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to zero.
  */
  public TipList(int initialCapacity, int capacityIncrement)
  {
      super(initialCapacity,capacityIncrement);
  }

  /**
    * Constructs a list with the specified initialCapacity and increments by 1.
    *
    * @param initialCapacity the initial capacity of the list.
    * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to zero.
  */
  public TipList(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
    * Constructs a TipList with the specified bosVisualSt[]
    *
    * @param bosVisualSt[]
    */
    TipList(bosVisualSt[] tips)
    {
        super(tips.length);
        // Each tip keeps only its name and active state from the record.
        for(int i = 0; i < tips.length; i++) addElement( new Tip(tips[i]) );
    }

  /**
    * Constructs a TipList that is a copy of the given list.
    *
    * @param tips the list to copy.
    */
    public TipList(TipList tips)
    {
        super(tips.size());
        // Copies only the name and active flag of each tip.
        for(TipItr itr = new TipItr(tips); itr.next();) addElement( new Tip(itr.obj()) );
    }

  /**
    * Constructor
    *
    * @param  none
    * @return none
    */
  public TipList()
  {
    super();
  }

  /**
    * Adds the specified object to the end of the list.
    * <p>
    * @param    obj     The object to add to the list.
    * @exception OutOfMemoryError thrown if there is not enough memory to add an element to the list.
    * @exception NullPointerException thrown if object is null.
  */
  public void addElement(Tip obj)
  {
      super.addElement(obj);
  }

  /**
   * Find a Tip with the specified name.
   *
   * @param name name of the tip to find.
   * @return tip if found, otherwise null.
   */
  public Tip find(String name)
  {
    Tip tip = null;
    for(TipItr itr = new TipItr(this); itr.next();){
      // Returns the first tip with this exact name. A null name throws NullPointerException.
      if(name.equals(itr.obj().getName())){
        tip = itr.obj();
        break;
      }
    }

    return tip;
  }

  /**
  * Adds a TipList to this list by name. Name must be unique within the list, otherwise the tip is
  * not added.
  *
  * @param    tips the list of tips to add.
  */
  public void addByName(TipList tips)
  {
    if(tips != null && tips.size() > 0){
      for(TipItr itr = new TipItr(tips); itr.next();){
      // Make sure the tip name is not in the tip list
      Tip tip = find(itr.obj().getName());
      // Adds a new inactive tip carrying only the name. The source tip's state is dropped.
      if(tip == null) 
        addElement(new Tip(itr.obj().getName()));
      }
    }
  }


  /**
  * Adds a TipList to this list.
  *
  * @param    tips the list of tips to add
  */
  public void add(TipList tips)
  {
    if(tips != null && tips.size() > 0){
      for(TipItr itr = new TipItr(tips); itr.next();){
        Tip tip = find(itr.obj().getName());
        // Unlike addByName, this copy keeps the active flag.
        if(tip == null) addElement(new Tip(itr.obj()));
      }
    }
  }

  /**
  * Removes a TipList from this list by name.
  *
  * @param    tips the list of tips to remove
  */
  public void removeByName(TipList tips)
  {
    if(tips != null && tips.size() > 0){
      for(TipItr itr = new TipItr(tips); itr.next();){
        Tip tip = find(itr.obj().getName());
        // Removes only the first matching tip for each name.
        if(tip != null) removeElement(tip);
      }
    }
  }

  /**
  * Returns true if any active Tips in this tip list also are in the given tip list.
  *
  * @param    tips the list of tips
  */
  public boolean anyActiveByName(TipList tips)
  {
    boolean anyActive = false;

    // A null or empty list returns false.
    if(tips != null && tips.size() > 0){
      for(TipItr itr = new TipItr(tips); itr.next();){
        // The active flag checked is this list's copy of the tip, not the one in the given list.
        Tip tip = find(itr.obj().getName());
        if(tip != null && tip.isActive()){
          anyActive = true;
          break;
        }
      }
    }

		 return anyActive;
  }



}
