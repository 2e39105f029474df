package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/** Struct definition for the history parms.
 */
public class bosHistorySt implements Serializable {
	
	/** The event property.*/
	public String        event;
	/** The user property.*/
	public String        user;
	/** The grantor property.*/
	public String        grantor;
	/** The time property.*/
	public String        time;
	/** The state property.*/
	public String        state;
	/** A xml structure with more information.*/
	public String        xml;
	/** An additional description.*/
	public String        description;
	/** Additional information for this event.
	 * eg. "revision"="xyz"  */
	public bosNameValueSt[] info;
    
	/**
	 * No-argument constructor leaves every string and the info array null.
	 */
	public bosHistorySt() {}
	
	/** Constructor.
	 * @param event The event property.
	 * @param user The user property.
	 * @param grantor The grantor property.
	 * @param time The time property.
	 * @param state The state property.
	 * @param xml A xml structure with more information.
	 * @param description An additional description.
	 * @param info Additional information for this event.
	 */
	public bosHistorySt(String event, String user, String grantor, String time,
			String state, String xml, String description,
			bosNameValueSt[] info) {
		super();
		this.event = event;
		this.user = user;
		this.grantor = grantor;
		this.time = time;
		this.state = state;
		this.xml = xml;
		this.description = description;
		this.info = info;
	}
	/**
	 * Binary decoding is positional: fields are read in the order encode(MatrixSerializable)
	 * writes them, with info last through bosArrays.
	 */
	public bosHistorySt(MatrixSerializable stream) throws Exception {
        super();
        event = stream.decodeString();
        user = stream.decodeString();
        grantor = stream.decodeString();
        time = stream.decodeString();
        state = stream.decodeString();
        xml = stream.decodeString();
        description = stream.decodeString();
        info = bosArrays.bosNameValueStArray(stream);
    }

    /**
     * Writes the sequence the stream constructor reads; adding a field means adding it at the same
     * position in both.
     */
    public void encode(MatrixSerializable stream) throws Exception {													
        stream.encodeString(event);
        stream.encodeString(user);
        stream.encodeString(grantor);
        stream.encodeString(time);
        stream.encodeString(state);
        stream.encodeString(xml);
        stream.encodeString(description);
        bosArrays.bosNameValueStArray(stream, info);
    }

	/**
	 * Child elements are read one level below the structure element; depth is restored before
	 * decodeEnd so the closing element matches.
	 */
	public bosHistorySt(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {
        super();
        stream.decodeStart(structureElementName, depth++);
        event = stream.decodeString("event", depth);
        user = stream.decodeString("user", depth);
        grantor = stream.decodeString("grantor", depth);
        time = stream.decodeString("time", depth);
        state = stream.decodeString("state", depth);
        xml = stream.decodeString("xml", depth);
        description = stream.decodeString("description", depth);
        info = bosArrays.bosNameValueStArray(stream, "info", depth);
        depth--;
        stream.decodeEnd(structureElementName, depth);
    }

    /**
     * Element names and order must stay matched with the XML constructor so each value is found
     * again on decode.
     */
    public void encode(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {													
        stream.encodeStart(structureElementName, null, depth++);
        stream.encodeString("event", depth, event);
        stream.encodeString("user", depth, user);
        stream.encodeString("grantor", depth, grantor);
        stream.encodeString("time", depth, time);
        stream.encodeString("state", depth, state);
        stream.encodeString("xml", depth, xml);
        stream.encodeString("description", depth, description);
        bosArrays.bosNameValueStArray(stream,  "info", depth, info);
        depth--;
        stream.encodeEnd(structureElementName, depth);
    }

}
