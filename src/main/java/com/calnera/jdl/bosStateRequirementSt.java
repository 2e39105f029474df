/*
 * Holds one lifecycle state's requirements as a plain record with public fields: revision and
 * version flags, promote, notify, route, check and action flags, access lists, notify and route
 * recipients with their messages, check and action text, and signature requirements. It converts
 * this record to and from two wire forms. The binary codec reads and writes the fields as an
 * untagged sequence through MatrixSerializable, so the decoding constructor and encode must keep
 * the same order. The XML codec wraps the same fields in an element named by the caller's tag,
 * with each child one nesting level deeper. Array fields go through bosArrays overloads, one per
 * element type and direction.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosStateRequirementSt implements java.io.Serializable {
	public String name;

	/**
	 * The seven boolean flags are stored independently; nothing in this class ties hasNotify to
	 * notifyList or hasRoute to routeList, so each flag is carried exactly as given.
	 */
	public boolean isRevisionable;

	public boolean isVersionable;

	public boolean hasPromote;

	public boolean hasNotify;

	public boolean hasRoute;

	public boolean hasCheck;

	public boolean hasAction;

	/**
	 * ownerAccess, publicAccess, notifyList and routeList hold bosStringSt wrappers, while
	 * userAccess holds bosAccessSt entries, so they go through different bosArrays overloads.
	 */
	public bosStringSt[] ownerAccess;

	public bosStringSt[] publicAccess;

	public bosAccessSt[] userAccess;

	public bosStringSt[] notifyList;

	public String notifyMessage;

	public bosStringSt[] routeList;

	public String routeMessage;

	public String check;

	public String action;

	public bosSignatureRequirementSt[] signatures;

	/**
	 * Leaves every reference field null and every flag false, for callers that fill the public
	 * fields directly.
	 */
	public bosStateRequirementSt() {
	}

	/**
	 * Stores the given arrays by reference without copying, so later changes to a caller's array
	 * show up in this object and in anything it encodes afterwards.
	 */
	public bosStateRequirementSt(String name, boolean isRevisionable,
			boolean isVersionable, boolean hasPromote, boolean hasNotify,
			boolean hasRoute, boolean hasCheck, boolean hasAction,
			bosStringSt[] ownerAccess, bosStringSt[] publicAccess,
			bosAccessSt[] userAccess, bosStringSt[] notifyList,
			String notifyMessage, bosStringSt[] routeList,
			String routeMessage, String check, String action,
			bosSignatureRequirementSt[] signatures) {
		this.name = name;
		this.isRevisionable = isRevisionable;
		this.isVersionable = isVersionable;
		this.hasPromote = hasPromote;
		this.hasNotify = hasNotify;
		this.hasRoute = hasRoute;
		this.hasCheck = hasCheck;
		this.hasAction = hasAction;
		this.ownerAccess = ownerAccess;
		this.publicAccess = publicAccess;
		this.userAccess = userAccess;
		this.notifyList = notifyList;
		this.notifyMessage = notifyMessage;
		this.routeList = routeList;
		this.routeMessage = routeMessage;
		this.check = check;
		this.action = action;
		this.signatures = signatures;
	}

	//========================== Binary codec ==========================
	public bosStateRequirementSt(MatrixSerializable inter) throws Exception
	{
		// Reads values in the exact order encode(MatrixSerializable) writes them. The stream
		// carries no field names, so reordering, adding or dropping a line here without the
		// matching change in encode shifts every later field onto the wrong value; moving
		// hasNotify above hasPromote, for example, would swap those two flags on every round trip.
		name = inter.decodeString();
		isRevisionable = inter.decodeBoolean();
		isVersionable = inter.decodeBoolean();
		hasPromote = inter.decodeBoolean();
		hasNotify = inter.decodeBoolean();
		hasRoute = inter.decodeBoolean();
		hasCheck = inter.decodeBoolean();
		hasAction = inter.decodeBoolean();
		// Arrays and strings are interleaved: notifyMessage sits between notifyList and routeList,
		// and routeMessage follows routeList, which the encoder mirrors step for step.
		ownerAccess = bosArrays.bosStringStArray(inter);
		publicAccess = bosArrays.bosStringStArray(inter);
		userAccess = bosArrays.bosAccessStArray(inter);
		notifyList = bosArrays.bosStringStArray(inter);
		notifyMessage = inter.decodeString();
		routeList = bosArrays.bosStringStArray(inter);
		routeMessage = inter.decodeString();
		check = inter.decodeString();
		action = inter.decodeString();
		signatures = bosArrays.bosSignatureRequirementStArray(inter);
	}

	/**
	 * Writes the fields in declaration order, the same order the decoding constructor reads. No
	 * type marker is written for the class itself, so the reader must already know that a
	 * bosStateRequirementSt comes next.
	 */
	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(name);
		inter.encodeBoolean(isRevisionable);
		inter.encodeBoolean(isVersionable);
		inter.encodeBoolean(hasPromote);
		inter.encodeBoolean(hasNotify);
		inter.encodeBoolean(hasRoute);
		inter.encodeBoolean(hasCheck);
		inter.encodeBoolean(hasAction);
        bosArrays.bosStringStArray(inter, ownerAccess);
        bosArrays.bosStringStArray(inter, publicAccess);
        bosArrays.bosAccessStArray(inter, userAccess);
        bosArrays.bosStringStArray(inter, notifyList);
		inter.encodeString(notifyMessage);
        bosArrays.bosStringStArray(inter, routeList);
		inter.encodeString(routeMessage);
		inter.encodeString(check);
		inter.encodeString(action);
        bosArrays.bosSignatureRequirementStArray(inter, signatures);
	}

	//========================== XML codec ==========================
	public bosStateRequirementSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // tagLevel++ hands the current level to the opening tag and then raises it by one, so each
        // child is read one level deeper; the parameter is a local copy, so the caller's level is
        // unchanged.
        inter.decodeStart(tag, tagLevel++);
        name = inter.decodeString("name", tagLevel);
        isRevisionable = inter.decodeBoolean("isRevisionable", tagLevel);
        isVersionable = inter.decodeBoolean("isVersionable", tagLevel);
        hasPromote = inter.decodeBoolean("hasPromote", tagLevel);
        hasNotify = inter.decodeBoolean("hasNotify", tagLevel);
        hasRoute = inter.decodeBoolean("hasRoute", tagLevel);
        hasCheck = inter.decodeBoolean("hasCheck", tagLevel);
        hasAction = inter.decodeBoolean("hasAction", tagLevel);
        ownerAccess = bosArrays.bosStringStArray(inter, "ownerAccess", tagLevel);
        publicAccess = bosArrays.bosStringStArray(inter, "publicAccess", tagLevel);
        userAccess = bosArrays.bosAccessStArray(inter, "userAccess", tagLevel);
        notifyList = bosArrays.bosStringStArray(inter, "notifyList", tagLevel);
        notifyMessage = inter.decodeString("notifyMessage", tagLevel);
        routeList = bosArrays.bosStringStArray(inter, "routeList", tagLevel);
        routeMessage = inter.decodeString("routeMessage", tagLevel);
        check = inter.decodeString("check", tagLevel);
        action = inter.decodeString("action", tagLevel);
        signatures = bosArrays.bosSignatureRequirementStArray(inter, "signatures", tagLevel);
        // The prefix decrement lowers the level before use, so the closing tag is matched at the
        // same level as its opening tag; a postfix form would check it one level too deep.
        inter.decodeEnd(tag, --tagLevel);

    }
    
	/**
	 * Writes the same element names, in the same order, that the XML decoding constructor expects,
	 * so renaming or moving one element here breaks decoding of the output.
	 */
	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("name", tagLevel, name);
        inter.encodeBoolean("isRevisionable", tagLevel, isRevisionable);
        inter.encodeBoolean("isVersionable", tagLevel, isVersionable);
        inter.encodeBoolean("hasPromote", tagLevel, hasPromote);
        inter.encodeBoolean("hasNotify", tagLevel, hasNotify);
        inter.encodeBoolean("hasRoute", tagLevel, hasRoute);
        inter.encodeBoolean("hasCheck", tagLevel, hasCheck);
        inter.encodeBoolean("hasAction", tagLevel, hasAction);
        bosArrays.bosStringStArray(inter, "ownerAccess", tagLevel, ownerAccess);
        bosArrays.bosStringStArray(inter, "publicAccess", tagLevel, publicAccess);
        bosArrays.bosAccessStArray(inter, "userAccess", tagLevel, userAccess);
        bosArrays.bosStringStArray(inter, "notifyList", tagLevel, notifyList);
        inter.encodeString("notifyMessage", tagLevel, notifyMessage);
        bosArrays.bosStringStArray(inter, "routeList", tagLevel, routeList);
        inter.encodeString("routeMessage", tagLevel, routeMessage);
        inter.encodeString("check", tagLevel, check);
        inter.encodeString("action", tagLevel, action);
        bosArrays.bosSignatureRequirementStArray(inter, "signatures", tagLevel, signatures);
        // Prefix decrement returns to the opening level before the end tag is written.
        inter.encodeEnd(tag, --tagLevel);
    }
}
