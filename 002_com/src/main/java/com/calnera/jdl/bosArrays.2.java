package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Static helpers that decode and encode arrays of the bos* structure types,
 * for both the binary and the XML serializers.
 */
public class bosArrays {

	public static bosClientTaskSt[] bosClientTaskStArray(MatrixSerializable s)throws Exception{

		bosClientTaskSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosClientTaskSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosClientTaskSt(s);
		return elements;
	}

	public static void bosClientTaskStArray(MatrixSerializable s, bosClientTaskSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosClientTaskSt[] bosClientTaskStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosClientTaskSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosClientTaskSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosClientTaskSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosClientTaskStArray(MatrixXMLSerializable s, String name, int level, bosClientTaskSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosMQLResultSt[] bosMQLResultStArray(MatrixSerializable s)throws Exception{

		bosMQLResultSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosMQLResultSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosMQLResultSt(s);
		return elements;
	}

	public static void bosMQLResultStArray(MatrixSerializable s, bosMQLResultSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosMQLResultSt[] bosMQLResultStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosMQLResultSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosMQLResultSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosMQLResultSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosMQLResultStArray(MatrixXMLSerializable s, String name, int level, bosMQLResultSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosMonitorResultSt[] bosMonitorResultStArray(MatrixSerializable s)throws Exception{

		bosMonitorResultSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosMonitorResultSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosMonitorResultSt(s);
		return elements;
	}

	public static void bosMonitorResultStArray(MatrixSerializable s, bosMonitorResultSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosMonitorResultSt[] bosMonitorResultStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosMonitorResultSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosMonitorResultSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosMonitorResultSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosMonitorResultStArray(MatrixXMLSerializable s, String name, int level, bosMonitorResultSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosUserSt[] bosUserStArray(MatrixSerializable s)throws Exception{

		bosUserSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosUserSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosUserSt(s);
		return elements;
	}

	public static void bosUserStArray(MatrixSerializable s, bosUserSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosUserSt[] bosUserStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosUserSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosUserSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosUserSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosUserStArray(MatrixXMLSerializable s, String name, int level, bosUserSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosAccessSt[] bosAccessStArray(MatrixSerializable s)throws Exception{

		bosAccessSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosAccessSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAccessSt(s);
		return elements;
	}

	public static void bosAccessStArray(MatrixSerializable s, bosAccessSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosAccessSt[] bosAccessStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosAccessSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosAccessSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAccessSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosAccessStArray(MatrixXMLSerializable s, String name, int level, bosAccessSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosAccessDelegationSt[] bosAccessDelegationStArray(MatrixSerializable s)throws Exception{

		bosAccessDelegationSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosAccessDelegationSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAccessDelegationSt(s);
		return elements;
	}

	public static void bosAccessDelegationStArray(MatrixSerializable s, bosAccessDelegationSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosAccessDelegationSt[] bosAccessDelegationStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosAccessDelegationSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosAccessDelegationSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAccessDelegationSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosAccessDelegationStArray(MatrixXMLSerializable s, String name, int level, bosAccessDelegationSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosAssignmentSt[] bosAssignmentStArray(MatrixSerializable s)throws Exception{

		bosAssignmentSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosAssignmentSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAssignmentSt(s);
		return elements;
	}

	public static void bosAssignmentStArray(MatrixSerializable s, bosAssignmentSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosAssignmentSt[] bosAssignmentStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosAssignmentSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosAssignmentSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAssignmentSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosAssignmentStArray(MatrixXMLSerializable s, String name, int level, bosAssignmentSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosAttributeSt[] bosAttributeStArray(MatrixSerializable s)throws Exception{

		bosAttributeSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosAttributeSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAttributeSt(s);
		return elements;
	}

	public static void bosAttributeStArray(MatrixSerializable s, bosAttributeSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosAttributeSt[] bosAttributeStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosAttributeSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosAttributeSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAttributeSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosAttributeStArray(MatrixXMLSerializable s, String name, int level, bosAttributeSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosAttributeWithUnitsSt[] bosAttributeWithUnitsStArray(MatrixSerializable s)throws Exception{

		bosAttributeWithUnitsSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosAttributeWithUnitsSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAttributeWithUnitsSt(s);
		return elements;
	}

	public static void bosAttributeWithUnitsStArray(MatrixSerializable s, bosAttributeWithUnitsSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosAttributeWithUnitsSt[] bosAttributeWithUnitsStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosAttributeWithUnitsSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosAttributeWithUnitsSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosAttributeWithUnitsSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosAttributeWithUnitsStArray(MatrixXMLSerializable s, String name, int level, bosAttributeWithUnitsSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosFilterSt[] bosFilterStArray(MatrixSerializable s)throws Exception{

		bosFilterSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosFilterSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosFilterSt(s);
		return elements;
	}

	public static void bosFilterStArray(MatrixSerializable s, bosFilterSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosFilterSt[] bosFilterStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosFilterSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosFilterSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosFilterSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosFilterStArray(MatrixXMLSerializable s, String name, int level, bosFilterSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosSignatureSt[] bosSignatureStArray(MatrixSerializable s)throws Exception{

		bosSignatureSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosSignatureSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosSignatureSt(s);
		return elements;
	}

	public static void bosSignatureStArray(MatrixSerializable s, bosSignatureSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosSignatureSt[] bosSignatureStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosSignatureSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosSignatureSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosSignatureSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosSignatureStArray(MatrixXMLSerializable s, String name, int level, bosSignatureSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosStateBranchSt[] bosStateBranchStArray(MatrixSerializable s)throws Exception{

		bosStateBranchSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosStateBranchSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosStateBranchSt(s);
		return elements;
	}

	public static void bosStateBranchStArray(MatrixSerializable s, bosStateBranchSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosStateBranchSt[] bosStateBranchStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosStateBranchSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosStateBranchSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosStateBranchSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosStateBranchStArray(MatrixXMLSerializable s, String name, int level, bosStateBranchSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

	public static bosStateSt[] bosStateStArray(MatrixSerializable s)throws Exception{

		bosStateSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosStateSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosStateSt(s);
		return elements;
	}

	public static void bosStateStArray(MatrixSerializable s, bosStateSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	public static bosStateSt[] bosStateStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosStateSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosStateSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosStateSt(s, "element." + i, level);

		s.decodeEnd(name, --level);
		return elements;
	}

	public static void bosStateStArray(MatrixXMLSerializable s, String name, int level, bosStateSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		s.encodeEnd(name, --level);
		return;

	}

}
