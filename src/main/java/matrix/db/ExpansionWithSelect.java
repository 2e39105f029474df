/*
 * Unpacks a native select-expansion structure into the root object with its select data, one
 * RelationshipWithSelect per relation and the task list; the getters expose these, and the
 * root-select helpers delegate to the root object.
 */
package matrix.db;

import com.calnera.jdl.bosSelectExpandSt;

import java.io.Serializable;
import java.util.Hashtable;

import matrix.util.MatrixException;
import matrix.util.StringList;

public class ExpansionWithSelect implements Serializable {

    private BusinessObjectWithSelect _root;
    private RelationshipWithSelectList _relations;
    private ClientTaskList _tasks;

    ExpansionWithSelect(bosSelectExpandSt exp) throws MatrixException {
       // Defaults the list flag to false; the flag is passed unchanged to the root and to every
       // relationship.
       this(exp,false);
    }

    ExpansionWithSelect(bosSelectExpandSt exp, boolean list) throws MatrixException {
	int count = exp.relations.length;
	// Root data sits after all relation entries: with 3 relations, those use indexes 0 to 2 and
	// the root reads list[3].
	_root = new BusinessObjectWithSelect(exp.targetData.strings, 
                   exp.targetData.list[count], list);
	_relations = new RelationshipWithSelectList(exp.relations.length);
        for (int i=0; i<count; i++) {     
            _relations.addElement(new RelationshipWithSelect(exp,i,list));
	}
        _tasks = new ClientTaskList(exp.tasks);
    }

    public BusinessObject getRoot() {
        return _root;
    }

    public BusinessObjectWithSelect getRootWithSelect() {
        return _root;
    }

    public Hashtable getRootData() {
        return _root.getHashtable();
    }

    public RelationshipWithSelectList getRelationships() {
        return _relations;
    }

    public ClientTaskList getTasks() {
	return _tasks;
    }

    public String getRootSelectData(String key) {
        return _root.getSelectData(key);
    }

    public StringList getRootSelectDataList(String key) {
        return _root.getSelectDataList(key);
    }

    public short getRootSelectDataType(String key) {
        return _root.getSelectDataType(key);
    }
}
