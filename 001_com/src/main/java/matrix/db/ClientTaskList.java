/*
 * A Vector of ClientTask entries that can also be built directly from server task records.
 */
package matrix.db;

import com.calnera.jdl.bosClientTaskSt;

import java.util.Vector;

public class ClientTaskList extends Vector {
	public ClientTaskList (int initialCapacity, int capacityIncrement) {
		super(initialCapacity, capacityIncrement);
	}
	public ClientTaskList(int initialCapacity) { super(initialCapacity); }
	public ClientTaskList() { super(); }

    /**
     * Package-private; wraps each record in a ClientTask in array order, with the capacity preset
     * to the array's length.
     */
    ClientTaskList(bosClientTaskSt[] tasks) {
		this(tasks.length);
		for(int i = 0; i < tasks.length; i++) {
			addElement(new ClientTask(tasks[i]));
		}
	}

	public void addElement(ClientTask obj) { super.addElement(obj); }
}
