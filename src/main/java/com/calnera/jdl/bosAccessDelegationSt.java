/*
 * Holds one access delegation as three strings (user, grantor, grantkey) followed by 35 boolean
 * permission flags, and moves it through two serializers. The binary constructor and
 * encode(MatrixSerializable) read and write the fields by position only, so their orders must
 * match exactly. The XML constructor and the tag-based encode wrap the fields in one element named
 * by the caller and write each field as a child element named after it. Any added field must go
 * into the full constructor and into all four serialization methods at the same position.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Java Serializable as well, so an instance can also travel through standard object streams
 * independently of the two encoders below.
 */
public class bosAccessDelegationSt implements Serializable {
  /**
   * The first three fields are strings; every field after them is a boolean flag.
   */
  public String  user;
  public String grantor;
  public String  grantkey;
  /**
   * Each flag below is a separate permission; the code sets all of them independently and links
   * none to another, not even allAccess and noAccess.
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
  public boolean modifyFormAccess; // Form Edit
  public boolean viewFormAccess;   // Form View
  public boolean showAccess;	   // Show
  public boolean allAccess;	       // All
  public boolean noAccess;	       // None
  
  /**
   * Leaves both grant strings and the user null and every flag false.
   */
  public bosAccessDelegationSt() {
  }
  /**
   * Parameters follow the declaration order, which is also the serialized order.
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
	                     boolean allAccess, 
	                     boolean noAccess) { 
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
    this.allAccess = allAccess;
    this.noAccess = noAccess;
  }

  /**
   * Reads the three strings, then the 35 booleans, in exactly the order encode writes them. A
   * shorter or reordered stream shifts every later value into the wrong field, because no field
   * names are encoded.
   */
  public bosAccessDelegationSt(MatrixSerializable inter) throws Exception {
    user = inter.decodeString();
  	grantor = inter.decodeString();
  	grantkey = inter.decodeString();
    // From here on every read is a boolean, matching the encodeBoolean sequence below.
    delegateSignature = inter.decodeBoolean();
    readAccess = inter.decodeBoolean();
    modifyAccess = inter.decodeBoolean();
    deleteAccess = inter.decodeBoolean();
    checkoutAccess = inter.decodeBoolean();
    checkinAccess = inter.decodeBoolean();
    lockAccess = inter.decodeBoolean();
    unlockAccess = inter.decodeBoolean();
    grantAccess = inter.decodeBoolean();
    revokeAccess = inter.decodeBoolean();
    changeOwnerAccess = inter.decodeBoolean();
    createAccess = inter.decodeBoolean();
    promoteAccess = inter.decodeBoolean();
    demoteAccess = inter.decodeBoolean();
    enableAccess = inter.decodeBoolean();
    disableAccess = inter.decodeBoolean();
    overrideAccess = inter.decodeBoolean();
    scheduleAccess = inter.decodeBoolean();
    reviseAccess = inter.decodeBoolean();
    changeLatticeAccess = inter.decodeBoolean();
    changeNameAccess = inter.decodeBoolean();
    changePolicyAccess = inter.decodeBoolean();
    changeTypeAccess = inter.decodeBoolean();
    fromConnectAccess = inter.decodeBoolean();
    toConnectAccess = inter.decodeBoolean();
    fromDisconnectAccess = inter.decodeBoolean();
    toDisconnectAccess = inter.decodeBoolean();
    freezeAccess = inter.decodeBoolean();
    thawAccess = inter.decodeBoolean();
    executeAccess = inter.decodeBoolean();
	// modifyFormAccess sits between executeAccess and viewFormAccess in all four serialization
	// methods; a stream written with another order would misread these.
	modifyFormAccess = inter.decodeBoolean();
    viewFormAccess = inter.decodeBoolean();
    showAccess = inter.decodeBoolean();
    allAccess = inter.decodeBoolean();
    noAccess = inter.decodeBoolean();
  }

  /**
   * Writes fields by position only, mirroring the binary constructor above; each encode call must
   * stay paired with the matching decode call.
   */
  public void encode(MatrixSerializable inter) throws Exception  {
    inter.encodeString(user);
    inter.encodeString(grantor);
    inter.encodeString(grantkey);
    // Booleans are written in the same order the constructor reads them.
    inter.encodeBoolean(delegateSignature);
    inter.encodeBoolean(readAccess);
    inter.encodeBoolean(modifyAccess);
    inter.encodeBoolean(deleteAccess);
    inter.encodeBoolean(checkoutAccess);
    inter.encodeBoolean(checkinAccess);
    inter.encodeBoolean(lockAccess);
    inter.encodeBoolean(unlockAccess);
    inter.encodeBoolean(grantAccess);
    inter.encodeBoolean(revokeAccess);
    inter.encodeBoolean(changeOwnerAccess);
    inter.encodeBoolean(createAccess);
    inter.encodeBoolean(promoteAccess);
    inter.encodeBoolean(demoteAccess);
    inter.encodeBoolean(enableAccess);
    inter.encodeBoolean(disableAccess);
    inter.encodeBoolean(overrideAccess);
    inter.encodeBoolean(scheduleAccess);
    inter.encodeBoolean(reviseAccess);
    inter.encodeBoolean(changeLatticeAccess);
    inter.encodeBoolean(changeNameAccess);
    inter.encodeBoolean(changePolicyAccess);
    inter.encodeBoolean(changeTypeAccess);
    inter.encodeBoolean(fromConnectAccess);
    inter.encodeBoolean(toConnectAccess);
    inter.encodeBoolean(fromDisconnectAccess);
    inter.encodeBoolean(toDisconnectAccess);
    inter.encodeBoolean(freezeAccess);
    inter.encodeBoolean(thawAccess);
    inter.encodeBoolean(executeAccess);
	inter.encodeBoolean(modifyFormAccess);
    inter.encodeBoolean(viewFormAccess);
    inter.encodeBoolean(showAccess);
    inter.encodeBoolean(allAccess);
    inter.encodeBoolean(noAccess);
  }
  
  /**
   * Decodes the element produced by the tag-based encode, reading each field by name in
   * declaration order.
   */
  public bosAccessDelegationSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception {
    // The post-increment opens the wrapper at the caller's level, and every child is read one
    // level deeper. Example: tagLevel 2 opens at 2 and reads fields at 3.
    inter.decodeStart(tag, tagLevel++);
    user = inter.decodeString("user",tagLevel);
  	grantor = inter.decodeString("grantor",tagLevel);
  	grantkey = inter.decodeString("grantkey",tagLevel);
    delegateSignature = inter.decodeBoolean("delegateSignature",tagLevel);
    readAccess = inter.decodeBoolean("readAccess",tagLevel);
    modifyAccess = inter.decodeBoolean("modifyAccess",tagLevel);
    deleteAccess = inter.decodeBoolean("deleteAccess",tagLevel);
    checkoutAccess = inter.decodeBoolean("checkoutAccess",tagLevel);
    checkinAccess = inter.decodeBoolean("checkinAccess",tagLevel);
    lockAccess = inter.decodeBoolean("lockAccess",tagLevel);
    unlockAccess = inter.decodeBoolean("unlockAccess",tagLevel);
    grantAccess = inter.decodeBoolean("grantAccess",tagLevel);
    revokeAccess = inter.decodeBoolean("revokeAccess",tagLevel);
    changeOwnerAccess = inter.decodeBoolean("changeOwnerAccess",tagLevel);
    createAccess = inter.decodeBoolean("createAccess",tagLevel);
    promoteAccess = inter.decodeBoolean("promoteAccess",tagLevel);
    demoteAccess = inter.decodeBoolean("demoteAccess",tagLevel);
    enableAccess = inter.decodeBoolean("enableAccess",tagLevel);
    disableAccess = inter.decodeBoolean("disableAccess",tagLevel);
    overrideAccess = inter.decodeBoolean("overrideAccess",tagLevel);
    scheduleAccess = inter.decodeBoolean("scheduleAccess",tagLevel);
    reviseAccess = inter.decodeBoolean("reviseAccess",tagLevel);
    changeLatticeAccess = inter.decodeBoolean("changeLatticeAccess",tagLevel);
    changeNameAccess = inter.decodeBoolean("changeNameAccess",tagLevel);
    changePolicyAccess = inter.decodeBoolean("changePolicyAccess",tagLevel);
    changeTypeAccess = inter.decodeBoolean("changeTypeAccess",tagLevel);
    fromConnectAccess = inter.decodeBoolean("fromConnectAccess",tagLevel);
    toConnectAccess = inter.decodeBoolean("toConnectAccess",tagLevel);
    fromDisconnectAccess = inter.decodeBoolean("fromDisconnectAccess",tagLevel);
    toDisconnectAccess = inter.decodeBoolean("toDisconnectAccess",tagLevel);
    freezeAccess = inter.decodeBoolean("freezeAccess",tagLevel);
    thawAccess = inter.decodeBoolean("thawAccess",tagLevel);
    executeAccess = inter.decodeBoolean("executeAccess",tagLevel);
	modifyFormAccess = inter.decodeBoolean("modifyFormAccess",tagLevel);
    viewFormAccess = inter.decodeBoolean("viewFormAccess",tagLevel);
    showAccess = inter.decodeBoolean("showAccess",tagLevel);
    allAccess = inter.decodeBoolean("allAccess",tagLevel);
    noAccess = inter.decodeBoolean("noAccess",tagLevel);
    // Restores the caller's level so decodeEnd closes the element at the level decodeStart opened
    // it.
    tagLevel--;
    inter.decodeEnd(tag, tagLevel);
  }

  /**
   * Writes the element the XML constructor reads: the caller's tag wraps one child per field, with
   * no attributes on the wrapper.
   */
  public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception  {
    // Opens the wrapper with a null attribute argument at the caller's level, then raises the
    // level for the children. Example: tagLevel 2 opens at 2 and writes fields at 3.
    inter.encodeStart(tag,null,tagLevel++);
    // Child element names must match the names the XML constructor asks for, or decoding cannot
    // find them.
    inter.encodeString("user",tagLevel,user);
    inter.encodeString("grantor",tagLevel,grantor);
    inter.encodeString("grantkey",tagLevel,grantkey);
    inter.encodeBoolean("delegateSignature",tagLevel,delegateSignature);
    inter.encodeBoolean("readAccess",tagLevel,readAccess);
    inter.encodeBoolean("modifyAccess",tagLevel,modifyAccess);
    inter.encodeBoolean("deleteAccess",tagLevel,deleteAccess);
    inter.encodeBoolean("checkoutAccess",tagLevel,checkoutAccess);
    inter.encodeBoolean("checkinAccess",tagLevel,checkinAccess);
    inter.encodeBoolean("lockAccess",tagLevel,lockAccess);
    inter.encodeBoolean("unlockAccess",tagLevel,unlockAccess);
    inter.encodeBoolean("grantAccess",tagLevel,grantAccess);
    inter.encodeBoolean("revokeAccess",tagLevel,revokeAccess);
    inter.encodeBoolean("changeOwnerAccess",tagLevel,changeOwnerAccess);
    inter.encodeBoolean("createAccess",tagLevel,createAccess);
    inter.encodeBoolean("promoteAccess",tagLevel,promoteAccess);
    inter.encodeBoolean("demoteAccess",tagLevel,demoteAccess);
    inter.encodeBoolean("enableAccess",tagLevel,enableAccess);
    inter.encodeBoolean("disableAccess",tagLevel,disableAccess);
    inter.encodeBoolean("overrideAccess",tagLevel,overrideAccess);
    inter.encodeBoolean("scheduleAccess",tagLevel,scheduleAccess);
    inter.encodeBoolean("reviseAccess",tagLevel,reviseAccess);
    inter.encodeBoolean("changeLatticeAccess",tagLevel,changeLatticeAccess);
    inter.encodeBoolean("changeNameAccess",tagLevel,changeNameAccess);
    inter.encodeBoolean("changePolicyAccess",tagLevel,changePolicyAccess);
    inter.encodeBoolean("changeTypeAccess",tagLevel,changeTypeAccess);
    inter.encodeBoolean("fromConnectAccess",tagLevel,fromConnectAccess);
    inter.encodeBoolean("toConnectAccess",tagLevel,toConnectAccess);
    inter.encodeBoolean("fromDisconnectAccess",tagLevel,fromDisconnectAccess);
    inter.encodeBoolean("toDisconnectAccess",tagLevel,toDisconnectAccess);
    inter.encodeBoolean("freezeAccess",tagLevel,freezeAccess);
    inter.encodeBoolean("thawAccess",tagLevel,thawAccess);
    inter.encodeBoolean("executeAccess",tagLevel,executeAccess);
	inter.encodeBoolean("modifyFormAccess",tagLevel,modifyFormAccess);
    inter.encodeBoolean("viewFormAccess",tagLevel,viewFormAccess);
    inter.encodeBoolean("showAccess",tagLevel,showAccess);
    inter.encodeBoolean("allAccess",tagLevel,allAccess);
    inter.encodeBoolean("noAccess",tagLevel,noAccess);
    // The pre-decrement closes the element at the level it was opened at, balancing the
    // post-increment above.
    inter.encodeEnd(tag, --tagLevel);
  }
}
