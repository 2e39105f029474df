package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/** The transaction info class defines the bosTransactionInfoSt type. */
public class bosTransactionInfoSt implements Serializable
{
    /**
     * True if this is an update else to create a new object
     */
    public boolean update;

    /**
     * True if addHistory off
     */
	public boolean historyOff;

    /**
     * True if checkTriggers off
     */
	public boolean triggerOff;

    /**
     * A change effectivity revision stamp
     */
	public String ceStamp;

    /**
     * True if the operation shouldn't have to wait untill completion.
     */
    public boolean nowait;

    /**
     * True if the driver shouldn't interpret implicit mql commands
     */
	public boolean dncmd;

    /**
     * Array of bosNameValue types to pass thru to triggers
     */
    public bosNameValueSt data[];

    /**
     * True if all triggers off (not just matrix triggers)
     */
    public boolean allTriggersOff;

    /**
     * True if send lower level events
     */
    public boolean lowPriorityEvents;

    /** Constructs a bosTransactionInfoSt object. */
    public bosTransactionInfoSt()
    {
    }

    /**
     * Constructs a bosTransactionInfoSt object.
     * @param update true if this is an update else to create a new object.
     * @param historyOff  true if addHistory off.
     * @param triggerOff true if checkTriggers off.
     * @param ceStamp the change effectivity revision stamp.
     * @param nowait true if the operation shouldn't have to wait for completion.
     * @param dncmd in dncmd - true if the driver shouldn't interpret implicit
     * mql commands.
     * @param data the array of bosNameValue types to pass thru to triggers.
     * @param allTriggersOff true if all triggers off (not just matrix triggers).
     * @param lowPriorityEvents true if send lower level events.
     */
    public bosTransactionInfoSt(boolean update, boolean historyOff, 
	    boolean triggerOff, String ceStamp, boolean nowait, boolean dncmd,
	    bosNameValueSt[] data, boolean allTriggersOff, boolean lowPriorityEvents)
    {
        this.update = update;
        this.historyOff = historyOff;
        this.triggerOff = triggerOff;
        this.ceStamp = ceStamp;
        this.nowait = nowait;
        this.dncmd = dncmd;
        this.data = data;
        this.allTriggersOff = allTriggersOff;
        this.lowPriorityEvents = lowPriorityEvents;
    }

    /**
     * Constructs a bosTransactionInfoSt object.
     * @param s the input data stream.
     */
    public bosTransactionInfoSt(MatrixSerializable s) throws Exception
    {
    	// Fields are read in exactly the order encode(MatrixSerializable) writes them, with no
    	// field tags, so adding, removing or reordering a field here without the same change in
    	// encode misaligns every value read after it.
    	update = s.decodeBoolean();
        historyOff = s.decodeBoolean();
        triggerOff = s.decodeBoolean();
        ceStamp = s.decodeString();
        nowait = s.decodeBoolean();
        dncmd = s.decodeBoolean();
        // The data array sits between the dncmd and allTriggersOff flags in the stream; the array
        // helper both reads the element data and advances the stream past it, so the two trailing
        // booleans are only read correctly when it consumes exactly what the encoder wrote.
        data = bosArrays.bosNameValueStArray(s);
        allTriggersOff = s.decodeBoolean();
        lowPriorityEvents = s.decodeBoolean();
    }
    
    /**
     * Encode a bosTransactionInfoSt object.
     * @param s the output data stream.
     */
    public void encode(MatrixSerializable s) throws Exception
    {
    	// Write order must mirror the MatrixSerializable constructor field for field; a reader
    	// built from an older layout would take later booleans as the wrong flags.
    	s.encodeBoolean(update);
        s.encodeBoolean(historyOff);
        s.encodeBoolean(triggerOff);
        s.encodeString(ceStamp);
        s.encodeBoolean(nowait);
        s.encodeBoolean(dncmd);
        bosArrays.bosNameValueStArray(s, data);
        s.encodeBoolean(allTriggersOff);
        s.encodeBoolean(lowPriorityEvents);
    }

    /**
     * Decode a bosTransactionInfoSt object.
     * @param s the input stream.
     * @param ename tag identifier.
     * @param ns the nesting level.
     */
    public bosTransactionInfoSt(MatrixXMLSerializable s, String ename, int ns) 
	    throws Exception
	{
		// ns is raised by one so each child element is written one level deeper than the enclosing
		// ename tag, then lowered again before decodeEnd so the closing tag matches the opening
		// level; for example ns 2 gives children at 3 and the end tag back at 2.
		s.decodeStart(ename, ns++);
    	update = s.decodeBoolean("update", ns);
        historyOff = s.decodeBoolean("historyOff", ns);
        triggerOff = s.decodeBoolean("triggerOff", ns);
        ceStamp = s.decodeString("ceStamp", ns);
        nowait = s.decodeBoolean("nowait", ns);
        dncmd = s.decodeBoolean("dncmd", ns);
        data = bosArrays.bosNameValueStArray(s, "data", ns);
        allTriggersOff = s.decodeBoolean("allTriggersOff", ns);
        lowPriorityEvents = s.decodeBoolean("lowPriorityEvents", ns);
		ns--;
		s.decodeEnd(ename, ns);
	}
	
    /**
     * Encode a bosTransactionInfoSt object.
     * @param s the output stream.
     * @param ename tag identifier.
     * @param ns the nesting level.
     */
    public void encode(MatrixXMLSerializable s, String ename, int ns) 
	    throws Exception
	{
		// encodeStart and encodeEnd must use the same ns for ename; the increment and later
		// decrement keep them paired, so an early return between them would leave the element
		// unclosed.
		s.encodeStart(ename, null, ns++);
    	s.encodeBoolean("update", ns, update);
        s.encodeBoolean("historyOff", ns, historyOff);
        s.encodeBoolean("triggerOff", ns, triggerOff);
        s.encodeString("ceStamp", ns, ceStamp);
        s.encodeBoolean( "nowait", ns, nowait);
        s.encodeBoolean("dncmd", ns, dncmd);
        bosArrays.bosNameValueStArray(s, "data", ns, data);
        s.encodeBoolean("allTriggersOff", ns, allTriggersOff);
        s.encodeBoolean("lowPriorityEvents", ns, lowPriorityEvents);
		ns--;
		s.encodeEnd(ename, ns);
	}

}
