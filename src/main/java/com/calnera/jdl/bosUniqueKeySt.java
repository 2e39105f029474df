/*
 * Holds a named record with a description, three string arrays, a relationship string, two flags,
 * a nested bosBusinessTypeSt and a byte array, and converts it to and from a positional binary
 * stream and a tagged XML form. Each decoding constructor mirrors its encode method field for
 * field. The nested business type receives the same serializer, so its fields sit inline between
 * isEnabled and icon.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosUniqueKeySt implements Serializable
{
	public String			name;
    public String			description;
 	public String[]			keys;
	public String[]			values;
	public String[]			typeList;
    public String			relType;
	public boolean			isGlobal;
	public boolean			isEnabled;
	public bosBusinessTypeSt	busIntf;
    public byte				icon[];

    public bosUniqueKeySt() {}

    /**
     * Assigns every reference directly; none of the arrays and not busIntf are copied.
     */
    public bosUniqueKeySt(	String		name,
							String			description,
							String[]		keys,
							String[]		values,
							String[]		typeList,
							String			relType,
							boolean			isGlobal,
							boolean			isEnabled,
							bosBusinessTypeSt busIntf,
							byte[]			icon)
    {
		this.name = name;
		this.description = description;
		this.keys = keys;
		this.values = values;
		this.typeList = typeList;
		this.relType = relType;
		this.isGlobal = isGlobal;
		this.isEnabled = isEnabled; 
		this.busIntf = busIntf;
		this.icon = icon;
    }

    /**
     * Reads strictly by position in the order encode writes, and the bosBusinessTypeSt stream
     * constructor must consume all of its own fields before icon is read, or every later value
     * shifts.
     */
    public bosUniqueKeySt (MatrixSerializable serial)
        throws Exception
    {
		name = serial.decodeString();
		description = serial.decodeString();
		keys = bosArrays.bosStringArray(serial);
		values = bosArrays.bosStringArray(serial);
		typeList = bosArrays.bosStringArray(serial);
		relType = serial.decodeString();
		isGlobal = serial.decodeBoolean();
		isEnabled = serial.decodeBoolean();
		// A decoded instance always gets a new busIntf, unlike one from the no-arg constructor,
		// where busIntf stays null.
		busIntf = new bosBusinessTypeSt(serial);
		icon = serial.decodeByteArray();
    }

    public void encode(MatrixSerializable serial)
    throws Exception
    {
		serial.encodeString( name );
		serial.encodeString( description );
		bosArrays.bosStringArray( serial, keys );
		bosArrays.bosStringArray( serial, values );
		bosArrays.bosStringArray( serial, typeList );
		serial.encodeString( relType );
		serial.encodeBoolean( isGlobal );
		serial.encodeBoolean( isEnabled );
		// busIntf must be non-null here because encode is called on it directly; otherwise this
		// throws NullPointerException before icon is written.
		busIntf.encode( serial);
		serial.encodeByteArray( icon );
    }

    public bosUniqueKeySt(MatrixXMLSerializable serial, 
			   String tag, int options)
	throws Exception
    {
		// With options 2, the start tag gets 2 and every field, including the nested busIntf, gets
		// 3; the decrement brings the value back to 2 for decodeEnd.
		int wkoptions = options;

		serial.decodeStart(tag, wkoptions++);
		name = serial.decodeString("name", wkoptions);
		description = serial.decodeString("description", wkoptions);
		keys = bosArrays.bosStringArray(serial, "keys", wkoptions);
		values = bosArrays.bosStringArray(serial, "values", wkoptions);
		typeList = bosArrays.bosStringArray(serial, "typeList", wkoptions);
		relType = serial.decodeString("relType", wkoptions);
		isGlobal = serial.decodeBoolean("isGlobal", wkoptions);
		isEnabled = serial.decodeBoolean("isEnabled", wkoptions);
		// The nested type reads its own start and end tags under the name busIntf, using the
		// field-level options value.
		busIntf = new bosBusinessTypeSt(serial,"busIntf", wkoptions);
		icon = serial.decodeByteArray("icon", wkoptions);
		wkoptions--;
		serial.decodeEnd(tag, wkoptions);
    }

    public void encode(MatrixXMLSerializable serial, 
			   String tag, int options)
	throws Exception
    {
		int wkoptions = options;

		serial.encodeStart(tag, null, wkoptions++);
		serial.encodeString("name", wkoptions, name);
		serial.encodeString("description", wkoptions, description);
		bosArrays.bosStringArray(serial, "keys", wkoptions, keys);
		bosArrays.bosStringArray(serial, "values", wkoptions, values);
		bosArrays.bosStringArray(serial, "typeList", wkoptions, typeList);
		serial.encodeString("relType", wkoptions, relType);
		serial.encodeBoolean("isGlobal", wkoptions, isGlobal);
		serial.encodeBoolean("isEnabled", wkoptions, isEnabled);
		// Mirrors the decoding constructor: busIntf writes its own element named busIntf at the
		// field-level options value.
		busIntf.encode(serial, "busIntf", wkoptions);
		serial.encodeByteArray("icon", wkoptions, icon);
		wkoptions--;
		serial.encodeEnd(tag, wkoptions);
    }

}
