/*
 * Returns a bosClientTaskSt array together with a bosBusinessObjectSt array as one result. Both
 * arrays move through either a MatrixSerializable binary stream or a MatrixXMLSerializable element
 * tree.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * The fields are public and unchecked, and each serializer receives them exactly as the caller set
 * them.
 */
public class bosBusinessObjectReturnSt implements Serializable {
	public bosClientTaskSt[] tasks;
	public bosBusinessObjectSt[] objects;

	public bosBusinessObjectReturnSt() {
	}

	public bosBusinessObjectReturnSt(bosClientTaskSt[] InTasks,
			bosBusinessObjectSt[] InObjects) {
		tasks = InTasks;
		objects = InObjects;
	}

	/**
	 * Reads tasks and then objects; encode writes them in the same order, and swapping either side
	 * would misread the stream.
	 */
	public bosBusinessObjectReturnSt(MatrixSerializable serializer)
			throws Exception {
		tasks = bosArrays.bosClientTaskStArray(serializer);
		objects = bosArrays.bosBusinessObjectStArray(serializer);
	}

	public void encode(MatrixSerializable serializer) throws Exception {
		bosArrays.bosClientTaskStArray(serializer, tasks);
		bosArrays.bosBusinessObjectStArray(serializer, objects);
	}

	public bosBusinessObjectReturnSt(MatrixXMLSerializable serializer,
			String name, int nLevel) throws Exception {
		// The post-increment passes the caller's level to decodeStart and reads the children one
		// level deeper. With nLevel 0, the element opens at 0, tasks and objects sit at 1, and
		// decodeEnd closes at 0 after the decrement.
		serializer.decodeStart(name, nLevel++);
		tasks = bosArrays.bosClientTaskStArray(serializer, "tasks", nLevel);
		objects = bosArrays.bosBusinessObjectStArray(serializer, "objects",
				nLevel);
		nLevel--;
		serializer.decodeEnd(name, nLevel);
	}

	public void encode(MatrixXMLSerializable serializer, String name, int nLevel)
			throws Exception {
		// Mirrors the XML constructor's nesting, passing null as encodeStart's second argument.
		serializer.encodeStart(name, null, nLevel++);
		bosArrays.bosClientTaskStArray(serializer, "tasks", nLevel, tasks);
		bosArrays
				.bosBusinessObjectStArray(serializer, "objects", nLevel, objects);
		nLevel--;
		serializer.encodeEnd(name, nLevel);
	}
}
