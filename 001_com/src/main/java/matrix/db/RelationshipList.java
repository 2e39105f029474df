package matrix.db;

import com.calnera.jdl.bosRelInstanceSt;

import java.util.Vector;

/** List of Relationships. */
@SuppressWarnings("serial")
public class RelationshipList extends Vector {

  public RelationshipList(int initialCapacity, int capacityIncrement) {
    super(initialCapacity, capacityIncrement); 
  }
  
  public RelationshipList(int initialCapacity) {
    super(initialCapacity); 
  }
  
  public RelationshipList() {
    super();
  }
  
  /**
   * Typed overload that adds to the untyped Vector; the inherited add methods still accept any
   * object.
   */
  public void addElement(Relationship obj) {
    super.addElement(obj);
  }  

  /** Get an array of relationship ids. */
  bosRelInstanceSt[] getRelationshipIds() {
    // Make an array to hold relationship ids.
    bosRelInstanceSt[] relationshipIds = new bosRelInstanceSt[size()];

    // The iterator is created but unused; the loop indexes the vector directly.
    RelationshipItr itr = new RelationshipItr(this);
    for (int i = 0; i < size(); ++i) {
      // getFrom must be non-null, so a relationship built with an empty type name makes this throw
      // NullPointerException. The flag is true when the origin is the from-end.
      Relationship relationship = (Relationship)this.elementAt(i);
      // The flag tells whether the origin is the from-end.
      relationshipIds[i] = 
        new bosRelInstanceSt(relationship.getName(), 
                             (relationship.getFrom().equals
                              (relationship.getOrigin())));
    }

    return relationshipIds;
  }
}
