/*
 * Converts between database business-object file records and the backend LogicalFile model.
 * Instances are built from a BusinessObjectProxy, a bosFCSReturnSt or a string map, and are turned
 * back into proxies or bos structs for kernel calls. getAdditionalInfo and the map constructor use
 * the same keys, including the spelling "overide", and form a round trip for every field except
 * path. Ordering and equality use only object id, format and file name.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.calnera.fcs.common.FcsResources;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosFCSReturnSt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class M1LogicalFile extends LogicalFile {
  public String boid;
  public boolean append;
  public boolean unlock;
  public String format;

  public boolean overrideReplace;
  public String specifier;
  public String specifierType;
  public String qualifier;
  public String comment;
  public int vcindex;

  public M1LogicalFile(matrix.db.BusinessObjectProxy bop) {
    boid = bop.getOID();
    format = bop.getFormat();
    name = bop.getFileName();
    append = bop.isAppend();
    unlock = bop.isLockUnlock();
    store = bop.getStore();
    vcindex = (int) bop.getVcIndex();
    size = bop.getFileSize();
    checksum = bop.getChecksum();
    comment = bop.getComment();
    path = bop.getPath();
    fileID = bop.getFileId();
    corelationID = bop.getCorelationID();
    locationOverride = bop.getLocationOverride();
    // A physical is added only when the proxy has a hash name, keyed by the location override;
    // otherwise no entry is added, and lookups by location return null.
    if (!FcsResources.isNull(bop.getHashName())) {
      PhysicalFile physical = new PhysicalFile();
      physical.hashname = bop.getHashName();
      physical.location = bop.getLocationOverride();
      physical.logical = this;
      physicals.put(physical.location, physical);
    }
  }


  public M1LogicalFile() {
  }

  public M1LogicalFile(Map<String, String> m) {
    boid = m.get("boid");
    append = Boolean.parseBoolean(m.get("append"));
    unlock = Boolean.parseBoolean(m.get("unlock"));
    overrideReplace = Boolean.parseBoolean(m.get("overide"));
    specifier = m.get("specifierTag");
    specifierType = m.get("specifierTypeTag");
    comment = m.get("comment");
    String v = m.get("vcindex");
    // vcindex stays 0 when the key is absent.
    if (v != null)
      vcindex = Integer.parseInt(v);
    format = m.get("format");
  }

  public Map<String, String> getAdditionalInfo() {
    Map<String, String> m = new HashMap<>();
    m.put("boid", boid);
    m.put("append", Boolean.toString(append));
    m.put("unlock", Boolean.toString(unlock));
    m.put("overide", Boolean.toString(overrideReplace));
    m.put("specifierTag", specifier);
    m.put("specifierTypeTag", specifierType);
    m.put("comment", comment);
    m.put("vcindex", Integer.toString(vcindex));
    // path is written only for versioned entries, where vcindex is above 0.
    if (vcindex > 0)
      m.put("path", path);
    m.put("format", format);

    return m;
  }

  @Override
  public int compareTo(LogicalFile b) {
    // Casting means comparing with any other LogicalFile subtype throws ClassCastException; a null
    // boid, format or name throws NullPointerException.
    M1LogicalFile m = (M1LogicalFile) b;
    int check_boOidCmp = boid.compareTo(m.boid);
    if (check_boOidCmp != 0)
      return check_boOidCmp;
    int check_formatCompare = format.compareTo(m.format);
    if (check_formatCompare != 0)
      return check_formatCompare;

    return name.compareTo(m.name);
  }

  public static bosBusinessObjectProxySt[] convert(List<LogicalFile> files, boolean vcDocument) {
    List<bosBusinessObjectProxySt> bos = new ArrayList<>(files.size());

    for (int i = 0; i < files.size(); i++) {
      M1LogicalFile m1 = (M1LogicalFile) files.get(i);
      // With vcDocument set, only entries with vcindex 0 are kept; for example, vcindex values 0,
      // 2 and 0 give two structs.
      if (!vcDocument || m1.vcindex == 0) {
        bos.add(m1.getBopSt());
      }
    }

    return  bos.toArray( new bosBusinessObjectProxySt[bos.size()] );
  }

  public bosBusinessObjectProxySt getBopSt() {
    return getBop().getBosBop();  	
  }

  public matrix.db.BusinessObjectProxy getBop() {
    // Builds the proxy with an empty hash name, size "0" and an empty checksum, so only identity,
    // store and location are carried.
    return new matrix.db.BusinessObjectProxy(boid, format, name, "", append, unlock, store,
        locationOverride, Integer.toString(vcindex), "0", "", fileID);
  }

  public static PhysicalFile getPhysicalFile(bosFCSReturnSt ret) {
    M1LogicalFile logical = new M1LogicalFile();
    logical.checksum = ret.checksum;
    logical.name = ret.fileName;
    logical.size = Long.parseLong(ret.size);
    logical.store = ret.storeName;
    logical.fileID = ret.fileId;

    PhysicalFile physical = new PhysicalFile();
    physical.hashname = ret.hashName;
    physical.location = ret.locationName;
    physical.logical = logical;
    // A fresh map keyed by location replaces whatever the new instance held.
    logical.physicals = new HashMap<>();
    logical.physicals.put(physical.location, physical);

    return physical;
  }

  public static PhysicalFile getPhysicalFile(matrix.db.BusinessObjectProxy b) {
    M1LogicalFile m = new M1LogicalFile(b);
    // Returns null when the proxy has no hash name, because no physical was added.
    return m.physicals.get(b.getLocationOverride());
  }

  /**
   * The parameter is a location key, not a file name. Returns null when no physical exists at that
   * location.
   */
  public matrix.db.BusinessObjectProxy getBop(String name) {
    PhysicalFile physical = physicals.get(name);
    if (physical == null)
      return null;
    matrix.db.BusinessObjectProxy bop = new matrix.db.BusinessObjectProxy(boid, format, this.name, physical.hashname,
        append, unlock, store, physical.location, Integer.toString(vcindex), Long.toString(size), checksum, fileID);
    bop.setCorelationID(corelationID);
    return bop;
  }

  @Override
  public boolean equals(Object x) {
    // A null argument throws at getClass. Equality delegates to compareTo, so it agrees with the
    // ordering.
    if (getClass() != x.getClass())
      return false;
    return compareTo((M1LogicalFile) x) == 0;
  }
}
