/*
 * Holds one history entry of five strings plus a name-value array, and moves it to and from a
 * binary or XML-style stream. Each format pairs a decoding constructor with an encode method, both
 * using the field order event, user, grantor, time, state, info.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosHistorySt implements Serializable
{
	public bosHistorySt ()
	{
	}
	public bosHistorySt (String event, String user, String grantor, String time, String state, bosNameValueSt[] info)
	{
		this.event = event;
		this.user = user;
		this.grantor = grantor;
		this.time = time;
		this.state = state;
		this.info = info;
	}
	/**
	 * Reads fields by position, so this order must match encode's exactly or values land in the
	 * wrong fields.
	 */
	public bosHistorySt (  MatrixSerializable ds) throws Exception
	{
		event = ds.decodeString ();
		user = ds.decodeString ();
		grantor = ds.decodeString ();
		time = ds.decodeString ();
		state = ds.decodeString ();
		info = bosArrays.bosNameValueStArray ( ds );
	}
	public void encode(  MatrixSerializable es) throws Exception
	{
		es.encodeString ( event );
		es.encodeString ( user );
		es.encodeString ( grantor );
		es.encodeString ( time );
		es.encodeString ( state );
		bosArrays.bosNameValueStArray ( es, info );
	}
	public bosHistorySt (  MatrixXMLSerializable ds, String name, int level) throws Exception
	{
		// Field elements are decoded one level below the named start element, and the level is
		// stepped back before the matching end.
		ds.decodeStart (name,level++);
		event = ds.decodeString ( "event", level );
		user = ds.decodeString ( "user", level );
		grantor = ds.decodeString ( "grantor", level );
		time = ds.decodeString ( "time", level );
		state = ds.decodeString ( "state", level );
		info = bosArrays.bosNameValueStArray ( ds, "info", level );
		ds.decodeEnd (name,--level);
	}
	public void encode(  MatrixXMLSerializable es, String name, int level) throws Exception
	{
		// Field tags are written at level+1, and the end tag returns to the caller's level.
		es.encodeStart ( name, null, level++ );
		es.encodeString ("event", level,  event );
		es.encodeString ("user", level,  user );
		es.encodeString ("grantor", level,  grantor );
		es.encodeString ("time", level,  time );
		es.encodeString ("state", level,  state );
		bosArrays.bosNameValueStArray ( es, "info", level, info );
		es.encodeEnd ( name, --level );
	}
	public String		event				;
	public String		user				;
	public String		grantor				;
	public String 		time				;
	public String 		state				;
	public bosNameValueSt [ ]	info				;	
}
