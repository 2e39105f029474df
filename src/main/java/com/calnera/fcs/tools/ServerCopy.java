/*
 * Copies the files of each object in _oidList into a copy format, then submits all copies in one
 * Copy.doIt call. doWork walks each object's formats, skipping any not equal to _format when one
 * is set. It makes sure the copy format exists and is allowed by the object's policy, and builds a
 * source and a destination proxy per file. init reads -destStore, -destLocationOverride and
 * -copyFormat from the arguments super.init returns.
 */
package com.calnera.fcs.tools;

import com.calnera.fcs.common.Resources;
import com.calnera.fcs.mcs.Copy;

import java.util.ArrayList;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.File;
import matrix.db.Format;
import matrix.db.MQLCommand;
import matrix.db.Policy;

public class ServerCopy extends Receive {

  static{
  // Extends the inherited usageList with the options this class's init reads.
  usageList.put("copyFormat", "Format to copy into");
  usageList.put("destStoreOverride", "Store to copy to");
  usageList.put("destLocationOverride", "Location to copy to");
  }

  private String _copyFormat;
  private String _destStore;
  private String _destLocationOverride;

  @Override
  public void doWork() throws Exception {
    MQLCommand mql = new MQLCommand();
    ArrayList<BusinessObjectProxy> proxies = new ArrayList<BusinessObjectProxy>();
    ArrayList<BusinessObjectProxy> copyProxies = new ArrayList<BusinessObjectProxy>();
    for(int i = 0; i < _oidList.length; i++) {
      BusinessObject obj = new BusinessObject(_oidList[i]);
      Policy policy = obj.getPolicy(context);
      String policyName = policy.getName();

      for(Format format : obj.getFormats(context)) {
        String formatName = format.getName();
        if(!Resources.isNull(_format) && !formatName.equals(_format)) {
          continue;
        }
        String copyFormat = _copyFormat;
        if(Resources.isNull(copyFormat)) {
          // Derived from each matching format when no copy format was given, so every format
          // gets its own copy format name.
          copyFormat = formatName+"Copy";
        }
        // A failed print is taken to mean the format does not exist yet, so it is added; only a
        // failed add aborts.
        if(!mql.executeCommand(context, "print format $1", new String[] {copyFormat})) {
          if(!mql.executeCommand(context, "add format $1", new String[] {copyFormat})) {
            throw new Exception(mql.getError());
          }
        }
        if(!mql.executeCommand(context, "print policy $1 select $2 dump $3", new String[] {policyName, "format", "|"})) {
          throw new Exception(mql.getError());
        }
        // Substring test on the "|"-joined format list, so a longer format name containing
        // copyFormat also counts as present.
        if(mql.getResult().indexOf(copyFormat) < 0) {
          if(!mql.executeCommand(context,"mod policy $1 add format $2", new String[] {policyName, copyFormat})) {
            throw new Exception(mql.getError());
          }
        }

        for(File file : obj.getFiles(context, formatName)) {
          // Source and destination proxies are appended in pairs, so index n of proxies and
          // copyProxies describe the same file.
          BusinessObjectProxy srcProxy = new BusinessObjectProxy(_oidList[i], formatName, file.getName(), false, false);
          srcProxy.setLocationOverride(_locationOverride);
          proxies.add(srcProxy);
          BusinessObjectProxy destProxy = new BusinessObjectProxy(_oidList[i], copyFormat, file.getName(), false, false);
          // The destination store and location come only from -destStore and
          // -destLocationOverride, while the source uses the inherited location override.
          destProxy.setStore(_destStore);
          destProxy.setLocationOverride(_destLocationOverride);
          copyProxies.add(destProxy);
        }
      }
    }
    // Nothing matched across all objects and formats, so the run fails before Copy.doIt is called.
    if(copyProxies.size() <= 0) {
      throw new Exception("No files available for checkin");
    }
    Copy.doIt(context, _url, proxies, copyProxies);
  }

  @Override
  protected String[] init(String[] arg) throws Exception {
    arg = super.init(arg);
    ArrayList<String> extraArgs = new ArrayList<String>();
    for (int i=0; i<arg.length; i++) {
      // Prefix matching means -destStoreOverride, the name shown in the usage list, also sets
      // _destStore.
      if(arg[i].startsWith("-destStore")) {
        _destStore = arg[i+1];
        i++;
      }else if(arg[i].startsWith("-destLocationOverride")) {
        _destLocationOverride = arg[i+1];
        i++;
      }else if(arg[i].startsWith("-copyFormat")) {
        _copyFormat = arg[i+1];
        i++;
      }
    }
    // extraArgs is never filled, so this always returns an empty array.
    return extraArgs.toArray(new String[extraArgs.size()]);
  }

  public static void main(String[] args) throws Exception {
    go(args, new ServerCopy());
  }

  @Override
  public String getToolName() {
    return "ServerCopy";
  }

  @Override
  public boolean hasExtraArgs() {
    return true;
  }
}
