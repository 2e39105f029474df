package matrix.db;

import com.calnera.jdl.bosSelectArraySt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectValueSt;

import java.util.Hashtable;

import matrix.util.MatrixException;
import matrix.util.ObjectWithSelectDataHolder;
import matrix.util.StringList;

/**
 * Relationship between two business objects together with the data selected for it and for the other side
 * of the relationship, where all the data is fetched from the ENOVIA back end in a single expand command.
 */

public class RelationshipWithSelect 
    extends Relationship
    implements ObjectWithSelect
{
    /** Holds queried relationship info. */
	ObjectWithSelectDataHolder _objWithSelect;
	/** 'To-side' of the relationship that was queried. */
	private BusinessObjectWithSelect _target;

    /**
     * Constructs an empty RelationshipWithSelect object.
     * DO NOT DOCUMENT
     */
    public RelationshipWithSelect()
    {
    }

	/**
     * Constructs a RelationshipWithSelect from a single selected row; the target side is left empty.
     */
	RelationshipWithSelect(String[] header, bosSelectArraySt data, boolean hidden) throws MatrixException
    {
    	// Only the relationship id is known, so the target gets an empty select row and a null
    	// header.
    	super(data.id);
    	_objWithSelect = new ObjectWithSelectDataHolder(Kind.CONNECTION, header, data, hidden);
    	bosSelectValueSt[] vals = new bosSelectValueSt[0];
    	// An empty value array keeps the target's accessors usable while holding no data.
    	bosSelectArraySt sel2 = new bosSelectArraySt("", vals);
    	_target = new BusinessObjectWithSelect(null,sel2, hidden);
    }
    
    /**
     * Constructs a RelationshipWithSelect from the expand result at the given position.
     */
	RelationshipWithSelect(bosSelectExpandSt expan, int pos, boolean hidden) throws MatrixException
    {
    	// Rows in relData, targetData and relations line up by pos. All three arrays must have an
    	// entry at pos.
    	super(expan.relData.list[pos].id, expan.targetData.list[pos].id, expan.relations[pos]);
    	String[] header = expan.relData.strings;
    	bosSelectArraySt data = expan.relData.list[pos];
    	_objWithSelect = new ObjectWithSelectDataHolder(Kind.CONNECTION, header, data, hidden);
    	_target = new BusinessObjectWithSelect(expan.targetData.strings, expan.targetData.list[pos], hidden);
    }
    
    /**
     * Return the queried data expected for the 'To side' set as a hashtable
     * @return the 'to side' data as a hashtable
     */
    @Deprecated
    public Hashtable<String,Object> getTargetData()
    {
    	// Before any expand, the target is an empty placeholder, so this returns no selected
    	// values.
    	return _target.getHashtable();
    }
    
    /**
     * Return the queried data expected for the 'To side' set
     * @return the 'to side' object with its selected data
     */
    public BusinessObjectWithSelect getTarget()
    {
    	return _target;
    }
    
    /**
     * Gets data for a particular key from the 'to side' of the relationship 
     * @param key
     * @return returns string
     */
    public String getTargetSelectData(String key)
    {
    	return _target.getSelectData(key);
    }
    
	/**
     * Gets Data for a particular list key from the 'to side' of the relationship 
     * @param key
     * @return gets stringList
     */
    public StringList getTargetSelectDataList(String key)
    {
    	return _target.getSelectDataList(key);
    }
    
    /**
     * Gets data type for a particular key from the 'to side' of the relationship 
     * @param key
     * @return gets selected type
     */
    public short getTargetSelectDataType(String key)
    {
    	return _target.getSelectDataType(key);
    }
    
    /**
     * @return the holder of the data selected for this relationship
     */
    @Override
    public ObjectWithSelectDataHolder getSelectHolder()
    {
    	return _objWithSelect;
    }
    
    /**
     * Return the queried data expected for the Relationship set as a hashtable
     * @return the relationship data as a hashtable
     */
    @Deprecated
    public Hashtable<String, Object> getRelationshipData()
    {
    	return _objWithSelect.getHashtable();
    }
    
    /**
     * Gets selected data for the given key from this relationship.
     */
    @Override
    public String getSelectData(String key)
    {
    	// Reads through getSelectHolder, so a subclass that overrides the holder changes what this
    	// returns.
    	return getSelectHolder().getSelectData(key);
    }

}
