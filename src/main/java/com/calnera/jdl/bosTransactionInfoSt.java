/*
 * Holds three flags, a string, a name-value array and a fourth flag, and converts them to and from
 * a positional binary stream and a tagged XML form. Each decoding constructor reads the fields in
 * exactly the order its matching encode method writes them, so a field added or moved must change
 * both members of the pair together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTransactionInfoSt implements Serializable
{
    public boolean			    update;
    public boolean			    historyOff;
    public boolean			    triggerOff;
    public String			    ceStamp;
    public bosNameValueSt     	data[];
    public boolean			    allTriggersOff;
    
    public bosTransactionInfoSt() {}

    /**
     * Stores each argument as given; the data array is kept by reference, not copied.
     */
    public bosTransactionInfoSt(boolean update,
				boolean historyOff,
				boolean triggerOff,
				String ceStamp,
				bosNameValueSt data[],
				boolean allTriggersOff)
    {
	this.update = update;
	this.historyOff = historyOff;
	this.triggerOff = triggerOff;
	this.ceStamp = ceStamp;
	this.data = data;
	this.allTriggersOff = allTriggersOff;
    }

    /**
     * The stream carries no field names, so values are taken purely by position, and
     * allTriggersOff must stay after the array to match encode.
     */
    public bosTransactionInfoSt (MatrixSerializable serial)
        throws Exception
    {
	update = serial.decodeBoolean();
	historyOff = serial.decodeBoolean();
	triggerOff = serial.decodeBoolean();
	ceStamp = serial.decodeString();
	data = bosArrays.bosNameValueStArray(serial);
	allTriggersOff = serial.decodeBoolean();
    }

    public void encode(MatrixSerializable serial)
        throws Exception
    {
	serial.encodeBoolean(update);
	serial.encodeBoolean(historyOff);
	serial.encodeBoolean(triggerOff);
	serial.encodeString(ceStamp);
	bosArrays.bosNameValueStArray(serial, data);
	serial.encodeBoolean(allTriggersOff);
    }

    public bosTransactionInfoSt(MatrixXMLSerializable serial, 
			   String tag, int options)
	throws Exception
    {
	// The caller's options value goes to the start and end tags and one more goes to each field,
	// so options 0 gives tag 0, fields 1 and tag 0; the decrement restores the value before
	// decodeEnd.
	int wkoptions = options;

	serial.decodeStart(tag, wkoptions++);
	update = serial.decodeBoolean("update", wkoptions);
	historyOff = serial.decodeBoolean("historyOff", wkoptions);
	triggerOff = serial.decodeBoolean("triggerOff", wkoptions);
	ceStamp = serial.decodeString("ceStamp", wkoptions);
	data = bosArrays.bosNameValueStArray(serial, "data", wkoptions);
	allTriggersOff = serial.decodeBoolean("allTriggersOff", wkoptions);
	wkoptions--;
	serial.decodeEnd(tag, wkoptions);
    }

    public void encode(MatrixXMLSerializable serial, 
			   String tag, int options)
	throws Exception
    {
	int wkoptions = options;

	// Uses the same options counting as the decoding constructor, so what this writes reads back
	// under matching tags.
	serial.encodeStart(tag, null, wkoptions++);
	serial.encodeBoolean("update", wkoptions, update);
	serial.encodeBoolean("historyOff", wkoptions, historyOff);
	serial.encodeBoolean("triggerOff", wkoptions, triggerOff);
	serial.encodeString("ceStamp", wkoptions, ceStamp);
	bosArrays.bosNameValueStArray(serial, "data", wkoptions, data);
	serial.encodeBoolean("allTriggersOff", wkoptions, allTriggersOff);
	wkoptions--;
	serial.encodeEnd(tag, wkoptions);
    }

}
