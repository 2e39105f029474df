package matrix.db;

import com.calnera.jdl.bosExpansionSt;

import java.io.Serializable;

/**
 * An Expansion object represents the root, any relationships and any tasks
 * reported for an ExpandParams query.
 */
public final class Expansion
    implements Serializable
{
    private BusinessObject _root;
    private ExpandRelationshipList _relations;
    private ClientTaskList _tasks;


    /**
     * Each relationship row is copied into its own object, so the Expansion keeps no reference to
     * the server structure after construction.
     */
    Expansion(bosExpansionSt st)
    {
        _root = new BusinessObject(st.root);

        // Sized to the relationship count, so an empty expansion yields an empty list, never null.
        _relations = new ExpandRelationshipList(st.relations.length);
        for (int r = 0; r < st.relations.length; r++) {
            // This BusinessObject is built but never stored or passed on.
            BusinessObject origin =
                new BusinessObject(st.relations[r].origin);
            // The boolean passed is the inverse of isTo: a "to" relationship is built with false,
            // any other with true.
            if (st.relations[r].isTo) {
                _relations.add(
                    new ExpandRelationship(st.relations[r], false));
            }
            else {
                _relations.add(
                    new ExpandRelationship(st.relations[r], true));
            }
        }

        // Tasks are kept on the Expansion only; nothing here adds them to a Context.
        _tasks = new ClientTaskList(st.tasks);
    }


    /**
     * Retrieves the base object of the expansion.
     *
     * @return a BusinessObject object representing the base (root)
     * object of the expansion
     */
    public BusinessObject getRoot() {
        return _root;
    }


    /**
     * Retrieves the list of relationships for the expansion.
     *
     * @return an ExpandRelationshipList object representing the
     * list of relationships
     */
    public ExpandRelationshipList getRelationships() {
        return _relations;
    }


    /**
     * Retrieves the list of client tasks returned by the expansion.
     *
     * @return a ClientTaskList object representing the list of client tasks
     */
    public ClientTaskList getTasks() {
        return _tasks;
    }

}
