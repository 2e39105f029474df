package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosArrays
{





public static bosSelectRelationSt[] bosSelectRelationStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectRelationSt[] vs = new bosSelectRelationSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectRelationSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosSelectRelationStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectRelationSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosSelectExpandSt[] bosSelectExpandStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosSelectExpandSt[] vs = new bosSelectExpandSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectExpandSt(ser);

	return vs;
}

public static void bosSelectExpandStArray(MatrixSerializable ser, bosSelectExpandSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosSelectExpandSt[] bosSelectExpandStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectExpandSt[] vs = new bosSelectExpandSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectExpandSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosSelectExpandStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectExpandSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosSelectObjectsDataSt[] bosSelectObjectsDataStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosSelectObjectsDataSt[] vs = new bosSelectObjectsDataSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectObjectsDataSt(ser);

	return vs;
}

public static void bosSelectObjectsDataStArray(MatrixSerializable ser, bosSelectObjectsDataSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosSelectObjectsDataSt[] bosSelectObjectsDataStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectObjectsDataSt[] vs = new bosSelectObjectsDataSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectObjectsDataSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosSelectObjectsDataStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectObjectsDataSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosSelectObjectsDataWithLinkTargetSt[] bosSelectObjectsDataWithLinkTargetStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosSelectObjectsDataWithLinkTargetSt[] vs = new bosSelectObjectsDataWithLinkTargetSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectObjectsDataWithLinkTargetSt(ser);

	return vs;
}

public static void bosSelectObjectsDataWithLinkTargetStArray(MatrixSerializable ser, bosSelectObjectsDataWithLinkTargetSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosSelectObjectsDataWithLinkTargetSt[] bosSelectObjectsDataWithLinkTargetStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectObjectsDataWithLinkTargetSt[] vs = new bosSelectObjectsDataWithLinkTargetSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectObjectsDataWithLinkTargetSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosSelectObjectsDataWithLinkTargetStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectObjectsDataWithLinkTargetSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosStatusSt[] bosStatusStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosStatusSt[] vs = new bosStatusSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosStatusSt(ser);

	return vs;
}

public static void bosStatusStArray(MatrixSerializable ser, bosStatusSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosStatusSt[] bosStatusStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosStatusSt[] vs = new bosStatusSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosStatusSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosStatusStArray(MatrixXMLSerializable domSer, String name, int level, bosStatusSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosStringReturnSt[] bosStringReturnStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosStringReturnSt[] vs = new bosStringReturnSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosStringReturnSt(ser);

	return vs;
}

public static void bosStringReturnStArray(MatrixSerializable ser, bosStringReturnSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosStringReturnSt[] bosStringReturnStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosStringReturnSt[] vs = new bosStringReturnSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosStringReturnSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosStringReturnStArray(MatrixXMLSerializable domSer, String name, int level, bosStringReturnSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosFCSReturnSt[] bosFCSReturnStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosFCSReturnSt[] vs = new bosFCSReturnSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosFCSReturnSt(ser);

	return vs;
}

public static void bosFCSReturnStArray(MatrixSerializable ser, bosFCSReturnSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosFCSReturnSt[] bosFCSReturnStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosFCSReturnSt[] vs = new bosFCSReturnSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosFCSReturnSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosFCSReturnStArray(MatrixXMLSerializable domSer, String name, int level, bosFCSReturnSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosObjectEventSt[] bosObjectEventStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosObjectEventSt[] vs = new bosObjectEventSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosObjectEventSt(ser);

	return vs;
}

public static void bosObjectEventStArray(MatrixSerializable ser, bosObjectEventSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosObjectEventSt[] bosObjectEventStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosObjectEventSt[] vs = new bosObjectEventSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosObjectEventSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosObjectEventStArray(MatrixXMLSerializable domSer, String name, int level, bosObjectEventSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosPathElementSt[] bosPathElementStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosPathElementSt[] vs = new bosPathElementSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosPathElementSt(ser);

	return vs;
}

public static void bosPathElementStArray(MatrixSerializable ser, bosPathElementSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosPathElementSt[] bosPathElementStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosPathElementSt[] vs = new bosPathElementSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosPathElementSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosPathElementStArray(MatrixXMLSerializable domSer, String name, int level, bosPathElementSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosAdminObjSt[] bosAdminObjStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosAdminObjSt[] vs = new bosAdminObjSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosAdminObjSt(ser);

	return vs;
}

public static void bosAdminObjStArray(MatrixSerializable ser, bosAdminObjSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosAdminObjSt[] bosAdminObjStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosAdminObjSt[] vs = new bosAdminObjSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosAdminObjSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosAdminObjStArray(MatrixXMLSerializable domSer, String name, int level, bosAdminObjSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosSelectableMapSt[] bosSelectableMapStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosSelectableMapSt[] vs = new bosSelectableMapSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectableMapSt(ser);

	return vs;
}

public static void bosSelectableMapStArray(MatrixSerializable ser, bosSelectableMapSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosSelectableMapSt[] bosSelectableMapStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectableMapSt[] vs = new bosSelectableMapSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectableMapSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosSelectableMapStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectableMapSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosIntegerSt[] bosIntegerStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosIntegerSt[] vs = new bosIntegerSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosIntegerSt(ser);

	return vs;
}

public static void bosIntegerStArray(MatrixSerializable ser, bosIntegerSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosIntegerSt[] bosIntegerStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosIntegerSt[] vs = new bosIntegerSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosIntegerSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosIntegerStArray(MatrixXMLSerializable domSer, String name, int level, bosIntegerSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosUnitSt[] bosUnitStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosUnitSt[] vs = new bosUnitSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosUnitSt(ser);

	return vs;
}

public static void bosUnitStArray(MatrixSerializable ser, bosUnitSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

public static bosUnitSt[] bosUnitStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosUnitSt[] vs = new bosUnitSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosUnitSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

public static void bosUnitStArray(MatrixXMLSerializable domSer, String name, int level, bosUnitSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}



public static bosQuerySt[] bosQueryStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosQuerySt[] vs = new bosQuerySt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosQuerySt(ser);

	return vs;
}


}
