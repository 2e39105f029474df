/*
 * Builds the client-side view of an expansion from a native structure: the root object, one
 * ExpandRelationship per native relation and the task list, all fixed at construction and exposed
 * through getters.
 */
package matrix.db;

import com.calnera.jdl.bosExpansionSt;

import java.io.Serializable;

public class Expansion implements Serializable {

    private BusinessObject _root;
    private ExpandRelationshipList _relations;
    private ClientTaskList _tasks;

    Expansion(bosExpansionSt exp) {
        BusinessObject temp;
	_root = new BusinessObject(exp.root);
	_relations = new ExpandRelationshipList(exp.relations.length);
	for (int i=0; i<exp.relations.length; i++) {
	    temp = new BusinessObject(exp.relations[i].origin);
	    // Direction is inverted here: isTo true gives from=false, and isTo false gives from=true.
	    if (exp.relations[i].isTo) {
		_relations.addElement(new ExpandRelationship(exp.relations[i], false));
	    } else {
		_relations.addElement(new ExpandRelationship(exp.relations[i], true));
	    }
	}
        _tasks = new ClientTaskList(exp.tasks);
    }

    public BusinessObject getRoot() {
        return _root;
    }

    public ExpandRelationshipList getRelationships() {
        return _relations;
    }

    public ClientTaskList getTasks() {
	return _tasks;
    }
}
