/*
 * Bundles a root business object with its expand relations, the root's table cells and client
 * tasks, and converts the bundle to and from binary and XML streams. Nested types serialize
 * themselves: root through its own constructor and encode method, the three arrays through
 * bosArrays helpers. Both formats visit root, relations, rootCells and tasks in the same order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** bosExpansionSt struct.
*/

// END STRIP
public class bosExpansionSt
implements java.io.Serializable
{
	// Data members
	public bosBusinessObjectSt root;
	public bosExpandRelationSt[] relations;
	public bosTableCellSt[] rootCells;
	public bosClientTaskSt[] tasks;

	// Default constructor
	public bosExpansionSt()
	{
	}

	// Dense constructor
	public bosExpansionSt(
	bosBusinessObjectSt root,
	bosExpandRelationSt[] relations,
	bosTableCellSt[] rootCells,
	bosClientTaskSt[] tasks)
	{
		this.root = root;
		this.relations = relations;
		this.rootCells = rootCells;
		this.tasks = tasks;
	}

	// Marshalling callback
	public bosExpansionSt(
		MatrixSerializable inter)
	throws Exception
	{
		// root is built by handing the same stream to bosBusinessObjectSt, which reads its own
		// fields before the arrays that follow.
		this.root =
			new bosBusinessObjectSt(inter);
		this.relations =
			bosArrays.bosExpandRelationStArray(inter);
		this.rootCells =
			bosArrays.bosTableCellStArray(inter);
		this.tasks =
			bosArrays.bosClientTaskStArray(inter);
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		// root is dereferenced without a check, so it must be non-null before either encode method
		// runs; the default constructor leaves it null.
		root.encode(inter);
		bosArrays.bosExpandRelationStArray(inter, this.relations);
		bosArrays.bosTableCellStArray(inter, this.rootCells);
		bosArrays.bosClientTaskStArray(inter, this.tasks);
	}

	// Marshalling callback
	public bosExpansionSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// The root and each array are read one level below the wrapper tag, under the child names
		// root, relations, rootCells and tasks.
		inter.decodeStart(tagName, level++);
		this.root =
			new bosBusinessObjectSt(inter, "root", level);
		this.relations =
			bosArrays.bosExpandRelationStArray(inter, "relations", level);
		this.rootCells =
			bosArrays.bosTableCellStArray(inter, "rootCells", level);
		this.tasks =
			bosArrays.bosClientTaskStArray(inter, "tasks", level);
		level--;
		inter.decodeEnd(tagName, level);
	}

	//	Marshalling callback
	public void encode(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.encodeStart(tagName, null, level++);
		root.encode(inter, "root", level);
		bosArrays.bosExpandRelationStArray(inter, "relations", level, this.relations);
		bosArrays.bosTableCellStArray(inter, "rootCells", level, this.rootCells);
		bosArrays.bosClientTaskStArray(inter, "tasks", level, this.tasks);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
