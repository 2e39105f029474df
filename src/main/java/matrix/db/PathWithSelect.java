/*
 * Pairs a Path with selected values kept in an ObjectWithSelectDataHolder, and answers
 * getSelectData lookups through that holder.
 */
package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosSelectExpandSt;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;

public final class PathWithSelect extends Path implements ObjectWithSelect
{
	ObjectWithSelectDataHolder _objWithSelect;

	/**
	 * Uses only object.id for the Path part, unlike the expand constructor, which also supplies a
	 * target id and relation.
	 */
	PathWithSelect(String[] strings, bosSelectArraySt object)
	{
		super(object.id);
		_objWithSelect = new ObjectWithSelectDataHolder(Kind.PATH, strings, object, false);
	}

	/**
	 * Reads one entry of an expand result: the relationship id, target id and relation all come
	 * from the same index, and the values from relData.list[index] with the shared
	 * relData.strings.
	 */
	PathWithSelect(bosSelectExpandSt object, int index) throws MatrixException
	{
		super(object.relData.list[index].id, object.targetData.list[index].id, object.relations[index]);
		bosStringSt[] strings = object.relData.strings;
		bosSelectArraySt relData = object.relData.list[index];
		_objWithSelect = new ObjectWithSelectDataHolder(Kind.PATH, strings, relData);
	}

	@Override
	public ObjectWithSelectDataHolder getSelectHolder()
	{
		return _objWithSelect;
	}

	@Override
	public String getSelectData(String key)
	{
		return getSelectHolder().getSelectData(key);
	}
}
