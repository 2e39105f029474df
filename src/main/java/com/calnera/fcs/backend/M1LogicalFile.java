/*
 * Converts file records between the string map used for extra info, the matrix BusinessObjectProxy
 * and its bosBusinessObjectProxySt structure, and the LogicalFile and PhysicalFile model. Hash
 * name, location and, in one direction, access and sync dates belong to the physical file.
 * Per-file flags, sizes and identifiers stay on the logical file. Two logical files are the same
 * when boid, format, flat-table flag and name all match.
 */
package com.calnera.fcs.backend;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFileDate;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosFCSReturnSt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.BusinessObjectProxy;

public class M1LogicalFile extends LogicalFile {
	public static String FLATTABLE_TAG = "flattable";
	public M1LogicalFile(){}
	/**
	 * Reads the keys that getAdditionalInfo writes, including the spelling "overide". A missing
	 * boolean key parses as false, and vcindex stays 0 when absent. A vcindex that is not numeric
	 * throws NumberFormatException.
	 */
	public M1LogicalFile(Map<String, String> info){
		boid = info.get("boid");
		append = Boolean.parseBoolean(info.get("append"));
		unlock =  Boolean.parseBoolean(info.get("unlock"));
		overrideReplace = Boolean.parseBoolean(info.get("overide"));
		specifier = info.get("specifierTag");
	    specifierType = info.get("specifierTypeTag");
	    comment = info.get("comment");
	    String vc = info.get("vcindex");
	    if(vc!=null)
	    	vcindex = Integer.parseInt(vc);
	    format = info.get("format");
	    isflattable = Boolean.parseBoolean(info.get(FLATTABLE_TAG));
	}
	public Map<String, String> getAdditionalInfo() {
		Map<String, String> retMap = new HashMap<String, String>();
		retMap.put("boid", boid);
		retMap.put("append", Boolean.toString(append));
		retMap.put("unlock", Boolean.toString(unlock));
		retMap.put("overide", Boolean.toString(overrideReplace));
		retMap.put("specifierTag", specifier);
		retMap.put("specifierTypeTag", specifierType);
		retMap.put("comment", comment);
		retMap.put("vcindex", Integer.toString(vcindex));
		// The path is written only for versioned entries, so a vcindex of 0 leaves it out.
		if(vcindex>0)
			retMap.put("path", path);
		retMap.put("format", format);
		retMap.put(FLATTABLE_TAG,Boolean.toString(isflattable));
		return retMap;
	}

	public M1LogicalFile(BusinessObjectProxy bop){
		boid=bop.getOID();
		format=bop.getFormat();
		name=bop.getFileName();
		append=bop.isAppend();
		unlock=bop.isLockUnlock();
		store=bop.getStore();
		// The proxy's version index is narrowed to int by this cast.
		vcindex=(int)bop.getVcIndex();
		
		size=bop.getFileSize();
		checksum=bop.getChecksum();
		comment=bop.getComment();
		path=bop.getPath();
		
		fileID=bop.getFileId();
		corelationID=bop.getCorelationID();
		locationOverride = bop.getLocationOverride();
		isflattable = bop.isFlatTable();
		this.fileNameOverride=bop.getFilenameOverride();
		rangeStart=bop.getRangeStart();
		rangeEnd=bop.getRangeEnd();

	}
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
	
	public boolean isflattable;

	@Override
	public int compareTo(LogicalFile o) {
		M1LogicalFile file = (M1LogicalFile) o;
		int cmp = boid.compareTo(file.boid);
		if (cmp != 0)
			return cmp;
		cmp = format.compareTo(file.format);
		if (cmp != 0)
			return cmp;
		// On a flat-table mismatch the file that is not a flat table orders first.
		if(isflattable != file.isflattable)
			return isflattable ? 1 : -1;
		return name.compareTo(file.name);

	}
	
	/**
	 * Keeps list order. With nonVcOnly, entries with a nonzero vcindex are dropped, so files with
	 * vcindex 0, 2, 0 give two structures.
	 */
	public static bosBusinessObjectProxySt[] convert(List<LogicalFile> phf,boolean nonVcOnly) {
		List<bosBusinessObjectProxySt> res = new ArrayList<bosBusinessObjectProxySt>(phf.size());
		for (int i = 0; i < phf.size(); i++) {
			M1LogicalFile file = (M1LogicalFile) phf.get(i);
			if(nonVcOnly && file.vcindex!=0)
				continue;
			res.add(file.getBopSt());
		}
		return res.toArray(new bosBusinessObjectProxySt[res.size()]);
	}
	
	public bosBusinessObjectProxySt getBopSt(){
		return getBop().getBosBop();
	}
	
	public BusinessObjectProxy getBop(){
		// Unlike the static getBop(PhysicalFile), this passes an empty hash name, size "0" and an
		// empty checksum, because those belong to a physical copy.
		BusinessObjectProxy bop = new BusinessObjectProxy(boid,format,name,"",append,unlock,this.store,locationOverride,
				Integer.toString(vcindex),"0","",fileID,this.isflattable);
        bop.setRange(rangeStart, rangeEnd);
        bop.setFilenameOverride(fileNameOverride);
        return bop;
		
	}

	/**
	 * Overwrites fields of the given logical file with the values the server returned, then wraps
	 * it. A size that is not numeric throws NumberFormatException.
	 */
	public static PhysicalFile getPhysicalFile(M1LogicalFile log,
			bosFCSReturnSt rv) {
		log.checksum=rv.checksum;
		log.name=rv.fileName;
		log.size=Long.parseLong(rv.size);
		log.store=rv.storeName;
		log.fileID=rv.fileId;
		log.isflattable = rv.isFlatTable;
		PhysicalFile physical = new PhysicalFile();
		physical.hashname=rv.hashName;
		physical.location=rv.locationName;
		physical.logical=log;
		return physical;
	}

	public static PhysicalFile getPhysicalFile(BusinessObjectProxy bop) {
		M1LogicalFile log = new M1LogicalFile(bop);
		log.locationOverride=null; // the location is kept on the physical file only

		// PhysicalFileDate is used so the proxy's access and sync times carry over.
		PhysicalFileDate physical = new PhysicalFileDate();
		physical.hashname=bop.getHashName();
		physical.location=bop.getLocationOverride();
		physical.accessdate=bop.getLastAccessTime();
		physical.syncdate=bop.getSyncTime();
		
		physical.logical=log;
		return physical;
	}

	public static BusinessObjectProxy getBop(PhysicalFile f) {
		// A null physical file gives null.
		if(f==null)
			return null;
		M1LogicalFile log = (M1LogicalFile) f.logical;
		BusinessObjectProxy bop = new BusinessObjectProxy(log.boid,log.format,
				log.name, f.hashname, log.append,log.unlock,log.store,f.location,Integer.toString(log.vcindex),
				Long.toString(log.size),log.checksum,log.fileID,log.isflattable);
        bop.setRange(log.rangeStart, log.rangeEnd);
        bop.setCorelationID(log.corelationID);
        bop.setFilenameOverride(log.fileNameOverride);
        return bop;
	}
	@Override
	public boolean equals(Object o){
		// The exact class test means no subclass instance is ever equal, and equality agrees with
		// compareTo returning 0.
		if(o == null || this.getClass() != o.getClass())
			return false;
		return this.compareTo((M1LogicalFile)o)==0;
	}
}
