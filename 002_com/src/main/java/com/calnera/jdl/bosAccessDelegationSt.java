/*
 * Holds one record of three strings followed by 53 boolean permission flags, and moves that record
 * in and out of two serialized forms. The binary constructor and the binary encode read and write
 * the fields by position, with no names, so the field order in those two methods is the wire
 * format and must match on both sides. The XML constructor and the XML encode wrap the same fields
 * in a start/end element named by the caller, and write each field as a named child one nesting
 * level deeper. The no-argument and all-argument constructors build instances in memory, and no
 * state is shared beyond the public fields themselves.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Also implements java.io.Serializable, so standard Java object serialization can write these
 * fields apart from the two formats below; renaming or retyping a field changes that form as well.
 */
public class bosAccessDelegationSt implements Serializable
{
	/**
	 * The three strings come first in every format and every constructor here; no method in this
	 * class checks them for null or emptiness before storing them.
	 */
	public String user;
	public String grantor;
	public String grantkey;
	/**
	 * delegateSignature is stored, encoded and decoded just like the access flags that follow it;
	 * in the binary form it is the first boolean after the three strings.
	 */
	public boolean delegateSignature;
	public boolean readAccess;
	public boolean modifyAccess;
	public boolean deleteAccess;
	public boolean checkoutAccess;
	public boolean checkinAccess;
	public boolean lockAccess;
	public boolean unlockAccess;
	public boolean grantAccess;
	public boolean revokeAccess;
	public boolean changeOwnerAccess;
	public boolean createAccess;
	public boolean promoteAccess;
	public boolean demoteAccess;
	public boolean enableAccess;
	public boolean disableAccess;
	public boolean overrideAccess;
	public boolean scheduleAccess;
	public boolean reviseAccess;
	public boolean changeLatticeAccess;
	public boolean changeNameAccess;
	public boolean changePolicyAccess;
	public boolean changeTypeAccess;
	public boolean fromConnectAccess;
	public boolean toConnectAccess;
	public boolean fromDisconnectAccess;
	public boolean toDisconnectAccess;
	public boolean freezeAccess;
	public boolean thawAccess;
	public boolean executeAccess;
	public boolean modifyFormAccess;
	public boolean viewFormAccess;
	public boolean showAccess;
	public boolean majorReviseAccess;
	public boolean approveAccess;
	public boolean rejectAccess;
	public boolean ignoreAccess;
	public boolean reserveAccess;
	public boolean unreserveAccess;
	public boolean changeSOVAccess;
	public boolean addInterfaceAccess;
	public boolean removeInterfaceAccess;
	public boolean branchchangenameAccess;
	public boolean branchinitAccess;
	public boolean branchdeleteAccess;
	public boolean branchmodifyAccess;
	public boolean branchfromAccess;
	public boolean branchrestoreAccess;
	public boolean branchmergeAccess;
	public boolean contentReserveAccess;
	public boolean contentUnreserveAccess;
	/**
	 * allAccess and noAccess are plain flags like the rest: nothing in this class makes them
	 * exclude each other or ties them to the individual flags, so any combination of values is
	 * stored and written back as given.
	 */
	public boolean allAccess;
	/**
	 * noAccess is the last field in every read and write sequence; a new field has to be added at
	 * the same position in both decoding constructors, both encoders and the all-argument
	 * constructor to keep them in step.
	 */
	public boolean noAccess;

	/**
	 * Leaves user, grantor and grantkey null and every flag false, the Java defaults; callers
	 * using this constructor fill the public fields directly.
	 */
	public bosAccessDelegationSt()
	{
	}

	/**
	 * Reads the fields from the binary stream strictly in declaration order: three decodeString
	 * calls, then one decodeBoolean per flag. Nothing identifies a value by name, so this sequence
	 * must mirror encode(MatrixSerializable) exactly; moving, adding or dropping one line here
	 * without the same change there shifts every later value into the wrong field. An exception
	 * from the stream propagates out of the constructor, so no instance is returned.
	 */
	public bosAccessDelegationSt(MatrixSerializable input) throws Exception
	{
		user = input.decodeString();
		grantor = input.decodeString();
		grantkey = input.decodeString();
		// First boolean read; the three strings must already have been consumed, because the
		// stream is read by position only.
		delegateSignature = input.decodeBoolean();
		readAccess = input.decodeBoolean();
		modifyAccess = input.decodeBoolean();
		deleteAccess = input.decodeBoolean();
		checkoutAccess = input.decodeBoolean();
		checkinAccess = input.decodeBoolean();
		lockAccess = input.decodeBoolean();
		unlockAccess = input.decodeBoolean();
		grantAccess = input.decodeBoolean();
		revokeAccess = input.decodeBoolean();
		changeOwnerAccess = input.decodeBoolean();
		createAccess = input.decodeBoolean();
		promoteAccess = input.decodeBoolean();
		demoteAccess = input.decodeBoolean();
		enableAccess = input.decodeBoolean();
		disableAccess = input.decodeBoolean();
		overrideAccess = input.decodeBoolean();
		scheduleAccess = input.decodeBoolean();
		reviseAccess = input.decodeBoolean();
		changeLatticeAccess = input.decodeBoolean();
		changeNameAccess = input.decodeBoolean();
		changePolicyAccess = input.decodeBoolean();
		changeTypeAccess = input.decodeBoolean();
		fromConnectAccess = input.decodeBoolean();
		toConnectAccess = input.decodeBoolean();
		fromDisconnectAccess = input.decodeBoolean();
		toDisconnectAccess = input.decodeBoolean();
		freezeAccess = input.decodeBoolean();
		thawAccess = input.decodeBoolean();
		executeAccess = input.decodeBoolean();
		modifyFormAccess = input.decodeBoolean();
		viewFormAccess = input.decodeBoolean();
		showAccess = input.decodeBoolean();
		majorReviseAccess = input.decodeBoolean();
		approveAccess = input.decodeBoolean();
		rejectAccess = input.decodeBoolean();
		ignoreAccess = input.decodeBoolean();
		reserveAccess = input.decodeBoolean();
		unreserveAccess = input.decodeBoolean();
		changeSOVAccess = input.decodeBoolean();
		addInterfaceAccess = input.decodeBoolean();
		removeInterfaceAccess = input.decodeBoolean();
		branchchangenameAccess = input.decodeBoolean();
		branchinitAccess = input.decodeBoolean();
		branchdeleteAccess = input.decodeBoolean();
		branchmodifyAccess = input.decodeBoolean();
		branchfromAccess = input.decodeBoolean();
		branchrestoreAccess = input.decodeBoolean();
		branchmergeAccess = input.decodeBoolean();
		contentReserveAccess = input.decodeBoolean();
		contentUnreserveAccess = input.decodeBoolean();
		allAccess = input.decodeBoolean();
		noAccess = input.decodeBoolean();
	}

	/**
	 * Writes the exact sequence the binary constructor reads: user, grantor, grantkey, then the
	 * flags from delegateSignature through noAccess. For example, a reader gets readAccess from
	 * the fifth value written, because four values (three strings and delegateSignature) come
	 * before it.
	 */
	public void encode(MatrixSerializable output) throws Exception
	{
		output.encodeString(user);
		output.encodeString(grantor);
		output.encodeString(grantkey);
		output.encodeBoolean(delegateSignature);
		output.encodeBoolean(readAccess);
		output.encodeBoolean(modifyAccess);
		output.encodeBoolean(deleteAccess);
		output.encodeBoolean(checkoutAccess);
		output.encodeBoolean(checkinAccess);
		output.encodeBoolean(lockAccess);
		output.encodeBoolean(unlockAccess);
		output.encodeBoolean(grantAccess);
		output.encodeBoolean(revokeAccess);
		output.encodeBoolean(changeOwnerAccess);
		output.encodeBoolean(createAccess);
		output.encodeBoolean(promoteAccess);
		output.encodeBoolean(demoteAccess);
		output.encodeBoolean(enableAccess);
		output.encodeBoolean(disableAccess);
		output.encodeBoolean(overrideAccess);
		output.encodeBoolean(scheduleAccess);
		output.encodeBoolean(reviseAccess);
		output.encodeBoolean(changeLatticeAccess);
		output.encodeBoolean(changeNameAccess);
		output.encodeBoolean(changePolicyAccess);
		output.encodeBoolean(changeTypeAccess);
		output.encodeBoolean(fromConnectAccess);
		output.encodeBoolean(toConnectAccess);
		output.encodeBoolean(fromDisconnectAccess);
		output.encodeBoolean(toDisconnectAccess);
		output.encodeBoolean(freezeAccess);
		output.encodeBoolean(thawAccess);
		output.encodeBoolean(executeAccess);
		output.encodeBoolean(modifyFormAccess);
		output.encodeBoolean(viewFormAccess);
		output.encodeBoolean(showAccess);
		output.encodeBoolean(majorReviseAccess);
		output.encodeBoolean(approveAccess);
		output.encodeBoolean(rejectAccess);
		output.encodeBoolean(ignoreAccess);
		output.encodeBoolean(reserveAccess);
		output.encodeBoolean(unreserveAccess);
		output.encodeBoolean(changeSOVAccess);
		output.encodeBoolean(addInterfaceAccess);
		output.encodeBoolean(removeInterfaceAccess);
		output.encodeBoolean(branchchangenameAccess);
		output.encodeBoolean(branchinitAccess);
		output.encodeBoolean(branchdeleteAccess);
		output.encodeBoolean(branchmodifyAccess);
		output.encodeBoolean(branchfromAccess);
		output.encodeBoolean(branchrestoreAccess);
		output.encodeBoolean(branchmergeAccess);
		output.encodeBoolean(contentReserveAccess);
		output.encodeBoolean(contentUnreserveAccess);
		output.encodeBoolean(allAccess);
		// noAccess closes the binary record and nothing marks its end, so a reader depends on
		// consuming exactly this many values in this order.
		output.encodeBoolean(noAccess);
	}

	/**
	 * Reads the XML form written by encode(MatrixXMLSerializable, String, int). id names the
	 * enclosing element and level is its nesting depth; each field is then looked up under its own
	 * name one level deeper. The name strings passed here must stay equal to the ones the XML
	 * encoder writes, and renaming a Java field does not change either string by itself.
	 */
	public bosAccessDelegationSt(MatrixXMLSerializable input, String id, int level) throws Exception
	{
		// Post-increment: decodeStart receives the caller's level, and every field read below then
		// uses level + 1. With level 2, the enclosing element is opened at 2, and user through
		// noAccess are read at 3.
		input.decodeStart(id, level++);
		// The reads follow the same order in which the XML encoder writes the fields.
		user=input.decodeString("user",level);
		grantor=input.decodeString("grantor",level);
		grantkey=input.decodeString("grantkey",level);
		delegateSignature=input.decodeBoolean("delegateSignature",level);
		readAccess=input.decodeBoolean("readAccess",level);
		modifyAccess=input.decodeBoolean("modifyAccess",level);
		deleteAccess=input.decodeBoolean("deleteAccess",level);
		checkoutAccess=input.decodeBoolean("checkoutAccess",level);
		checkinAccess=input.decodeBoolean("checkinAccess",level);
		lockAccess=input.decodeBoolean("lockAccess",level);
		unlockAccess=input.decodeBoolean("unlockAccess",level);
		grantAccess=input.decodeBoolean("grantAccess",level);
		revokeAccess=input.decodeBoolean("revokeAccess",level);
		changeOwnerAccess=input.decodeBoolean("changeOwnerAccess",level);
		createAccess=input.decodeBoolean("createAccess",level);
		promoteAccess=input.decodeBoolean("promoteAccess",level);
		demoteAccess=input.decodeBoolean("demoteAccess",level);
		enableAccess=input.decodeBoolean("enableAccess",level);
		disableAccess=input.decodeBoolean("disableAccess",level);
		overrideAccess=input.decodeBoolean("overrideAccess",level);
		scheduleAccess=input.decodeBoolean("scheduleAccess",level);
		reviseAccess=input.decodeBoolean("reviseAccess",level);
		changeLatticeAccess=input.decodeBoolean("changeLatticeAccess",level);
		changeNameAccess=input.decodeBoolean("changeNameAccess",level);
		changePolicyAccess=input.decodeBoolean("changePolicyAccess",level);
		changeTypeAccess=input.decodeBoolean("changeTypeAccess",level);
		fromConnectAccess=input.decodeBoolean("fromConnectAccess",level);
		toConnectAccess=input.decodeBoolean("toConnectAccess",level);
		fromDisconnectAccess=input.decodeBoolean("fromDisconnectAccess",level);
		toDisconnectAccess=input.decodeBoolean("toDisconnectAccess",level);
		freezeAccess=input.decodeBoolean("freezeAccess",level);
		thawAccess=input.decodeBoolean("thawAccess",level);
		executeAccess=input.decodeBoolean("executeAccess",level);
		modifyFormAccess=input.decodeBoolean("modifyFormAccess",level);
		viewFormAccess=input.decodeBoolean("viewFormAccess",level);
		showAccess=input.decodeBoolean("showAccess",level);
		majorReviseAccess=input.decodeBoolean("majorReviseAccess",level);
		approveAccess=input.decodeBoolean("approveAccess",level);
		rejectAccess=input.decodeBoolean("rejectAccess",level);
		ignoreAccess=input.decodeBoolean("ignoreAccess",level);
		reserveAccess=input.decodeBoolean("reserveAccess",level);
		unreserveAccess=input.decodeBoolean("unreserveAccess",level);
		changeSOVAccess=input.decodeBoolean("changeSOVAccess",level);
		addInterfaceAccess=input.decodeBoolean("addInterfaceAccess",level);
		removeInterfaceAccess=input.decodeBoolean("removeInterfaceAccess",level);
		branchchangenameAccess=input.decodeBoolean("branchchangenameAccess",level);
		branchinitAccess=input.decodeBoolean("branchinitAccess",level);
		branchdeleteAccess=input.decodeBoolean("branchdeleteAccess",level);
		branchmodifyAccess=input.decodeBoolean("branchmodifyAccess",level);
		branchfromAccess=input.decodeBoolean("branchfromAccess",level);
		branchrestoreAccess=input.decodeBoolean("branchrestoreAccess",level);
		branchmergeAccess=input.decodeBoolean("branchmergeAccess",level);
		contentReserveAccess=input.decodeBoolean("contentReserveAccess",level);
		contentUnreserveAccess=input.decodeBoolean("contentUnreserveAccess",level);
		allAccess=input.decodeBoolean("allAccess",level);
		noAccess=input.decodeBoolean("noAccess",level);
		// Restores the original depth so decodeEnd matches the decodeStart above; level is a local
		// copy, so the caller's own value is untouched either way.
		level--;
		input.decodeEnd(id, level);
	}

	/**
	 * Writes this object as an element named id at depth level, with each field as a named child
	 * one level deeper, in the order the XML constructor reads them.
	 */
	public void encode(MatrixXMLSerializable output, String id, int level) throws Exception
	{
		// level++ passes the original depth to encodeStart and leaves level one higher for the
		// children; the second argument is passed as null here.
		output.encodeStart(id, null, level++);
		output.encodeString("user",level,user);
		output.encodeString("grantor",level,grantor);
		output.encodeString("grantkey",level,grantkey);
		output.encodeBoolean("delegateSignature",level,delegateSignature);
		output.encodeBoolean("readAccess",level,readAccess);
		output.encodeBoolean("modifyAccess",level,modifyAccess);
		output.encodeBoolean("deleteAccess",level,deleteAccess);
		output.encodeBoolean("checkoutAccess",level,checkoutAccess);
		output.encodeBoolean("checkinAccess",level,checkinAccess);
		output.encodeBoolean("lockAccess",level,lockAccess);
		output.encodeBoolean("unlockAccess",level,unlockAccess);
		output.encodeBoolean("grantAccess",level,grantAccess);
		output.encodeBoolean("revokeAccess",level,revokeAccess);
		output.encodeBoolean("changeOwnerAccess",level,changeOwnerAccess);
		output.encodeBoolean("createAccess",level,createAccess);
		output.encodeBoolean("promoteAccess",level,promoteAccess);
		output.encodeBoolean("demoteAccess",level,demoteAccess);
		output.encodeBoolean("enableAccess",level,enableAccess);
		output.encodeBoolean("disableAccess",level,disableAccess);
		output.encodeBoolean("overrideAccess",level,overrideAccess);
		output.encodeBoolean("scheduleAccess",level,scheduleAccess);
		output.encodeBoolean("reviseAccess",level,reviseAccess);
		output.encodeBoolean("changeLatticeAccess",level,changeLatticeAccess);
		output.encodeBoolean("changeNameAccess",level,changeNameAccess);
		output.encodeBoolean("changePolicyAccess",level,changePolicyAccess);
		output.encodeBoolean("changeTypeAccess",level,changeTypeAccess);
		output.encodeBoolean("fromConnectAccess",level,fromConnectAccess);
		output.encodeBoolean("toConnectAccess",level,toConnectAccess);
		output.encodeBoolean("fromDisconnectAccess",level,fromDisconnectAccess);
		output.encodeBoolean("toDisconnectAccess",level,toDisconnectAccess);
		output.encodeBoolean("freezeAccess",level,freezeAccess);
		output.encodeBoolean("thawAccess",level,thawAccess);
		output.encodeBoolean("executeAccess",level,executeAccess);
		output.encodeBoolean("modifyFormAccess",level,modifyFormAccess);
		output.encodeBoolean("viewFormAccess",level,viewFormAccess);
		output.encodeBoolean("showAccess",level,showAccess);
		output.encodeBoolean("majorReviseAccess",level,majorReviseAccess);
		output.encodeBoolean("approveAccess",level,approveAccess);
		output.encodeBoolean("rejectAccess",level,rejectAccess);
		output.encodeBoolean("ignoreAccess",level,ignoreAccess);
		output.encodeBoolean("reserveAccess",level,reserveAccess);
		output.encodeBoolean("unreserveAccess",level,unreserveAccess);
		output.encodeBoolean("changeSOVAccess",level,changeSOVAccess);
		output.encodeBoolean("addInterfaceAccess",level,addInterfaceAccess);
		output.encodeBoolean("removeInterfaceAccess",level,removeInterfaceAccess);
		output.encodeBoolean("branchchangenameAccess",level,branchchangenameAccess);
		output.encodeBoolean("branchinitAccess",level,branchinitAccess);
		output.encodeBoolean("branchdeleteAccess",level,branchdeleteAccess);
		output.encodeBoolean("branchmodifyAccess",level,branchmodifyAccess);
		output.encodeBoolean("branchfromAccess",level,branchfromAccess);
		output.encodeBoolean("branchrestoreAccess",level,branchrestoreAccess);
		output.encodeBoolean("branchmergeAccess",level,branchmergeAccess);
		output.encodeBoolean("contentReserveAccess",level,contentReserveAccess);
		output.encodeBoolean("contentUnreserveAccess",level,contentUnreserveAccess);
		output.encodeBoolean("allAccess",level,allAccess);
		output.encodeBoolean("noAccess",level,noAccess);
		// Steps back to the enclosing depth so encodeEnd closes the element at the level where
		// encodeStart opened it; called with level 0, start and end are at 0 and the fields at 1.
		level--;
		output.encodeEnd(id, level);
	}

	/**
	 * Assigns each argument to the field of the same name, with no checks or defaults. The 53
	 * boolean parameters all share one type and are positional, so the compiler cannot catch two
	 * of them swapped at a call site; they follow the field declaration order.
	 */
	public bosAccessDelegationSt(
		String user,
		String grantor,
		String grantkey,
		boolean delegateSignature,
		boolean readAccess,
		boolean modifyAccess,
		boolean deleteAccess,
		boolean checkoutAccess,
		boolean checkinAccess,
		boolean lockAccess,
		boolean unlockAccess,
		boolean grantAccess,
		boolean revokeAccess,
		boolean changeOwnerAccess,
		boolean createAccess,
		boolean promoteAccess,
		boolean demoteAccess,
		boolean enableAccess,
		boolean disableAccess,
		boolean overrideAccess,
		boolean scheduleAccess,
		boolean reviseAccess,
		boolean changeLatticeAccess,
		boolean changeNameAccess,
		boolean changePolicyAccess,
		boolean changeTypeAccess,
		boolean fromConnectAccess,
		boolean toConnectAccess,
		boolean fromDisconnectAccess,
		boolean toDisconnectAccess,
		boolean freezeAccess,
		boolean thawAccess,
		boolean executeAccess,
		boolean modifyFormAccess,
		boolean viewFormAccess,
		boolean showAccess,
		boolean majorReviseAccess,
		boolean approveAccess,
		boolean rejectAccess,
		boolean ignoreAccess,
		boolean reserveAccess,
		boolean unreserveAccess,
		boolean changeSOVAccess,
		boolean addInterfaceAccess,
		boolean removeInterfaceAccess,
		boolean branchchangenameAccess,
		boolean branchinitAccess,
		boolean branchdeleteAccess,
		boolean branchmodifyAccess,
		boolean branchfromAccess,
		boolean branchrestoreAccess,
		boolean branchmergeAccess,
		boolean contentReserveAccess,
		boolean contentUnreserveAccess,
		boolean allAccess,
		boolean noAccess
	)
	{
		// this. is needed on every assignment because each parameter shadows the field of the same
		// name; without it the parameter would be assigned to itself and the field would keep its
		// default.
		this.user = user;
		this.grantor = grantor;
		this.grantkey = grantkey;
		this.delegateSignature = delegateSignature;
		this.readAccess = readAccess;
		this.modifyAccess = modifyAccess;
		this.deleteAccess = deleteAccess;
		this.checkoutAccess = checkoutAccess;
		this.checkinAccess = checkinAccess;
		this.lockAccess = lockAccess;
		this.unlockAccess = unlockAccess;
		this.grantAccess = grantAccess;
		this.revokeAccess = revokeAccess;
		this.changeOwnerAccess = changeOwnerAccess;
		this.createAccess = createAccess;
		this.promoteAccess = promoteAccess;
		this.demoteAccess = demoteAccess;
		this.enableAccess = enableAccess;
		this.disableAccess = disableAccess;
		this.overrideAccess = overrideAccess;
		this.scheduleAccess = scheduleAccess;
		this.reviseAccess = reviseAccess;
		this.changeLatticeAccess = changeLatticeAccess;
		this.changeNameAccess = changeNameAccess;
		this.changePolicyAccess = changePolicyAccess;
		this.changeTypeAccess = changeTypeAccess;
		this.fromConnectAccess = fromConnectAccess;
		this.toConnectAccess = toConnectAccess;
		this.fromDisconnectAccess = fromDisconnectAccess;
		this.toDisconnectAccess = toDisconnectAccess;
		this.freezeAccess = freezeAccess;
		this.thawAccess = thawAccess;
		this.executeAccess = executeAccess;
		this.modifyFormAccess = modifyFormAccess;
		this.viewFormAccess = viewFormAccess;
		this.showAccess = showAccess;
		this.majorReviseAccess = majorReviseAccess;
		this.approveAccess = approveAccess;
		this.rejectAccess = rejectAccess;
		this.ignoreAccess = ignoreAccess;
		this.reserveAccess = reserveAccess;
		this.unreserveAccess = unreserveAccess;
		this.changeSOVAccess = changeSOVAccess;
		this.addInterfaceAccess = addInterfaceAccess;
		this.removeInterfaceAccess = removeInterfaceAccess;
		this.branchchangenameAccess = branchchangenameAccess;
		this.branchinitAccess = branchinitAccess;
		this.branchdeleteAccess = branchdeleteAccess;
		this.branchmodifyAccess = branchmodifyAccess;
		this.branchfromAccess = branchfromAccess;
		this.branchrestoreAccess = branchrestoreAccess;
		this.branchmergeAccess = branchmergeAccess;
		this.contentReserveAccess = contentReserveAccess;
		this.contentUnreserveAccess = contentUnreserveAccess;
		this.allAccess = allAccess;
		this.noAccess = noAccess;
	}
}
