/*
 * Reads system FCS settings through the MQL command "print system fcssetting". A boolean setting
 * is on only when its trimmed result equals "on", ignoring case. A numeric setting is parsed as an
 * int. A failed command becomes a MatrixException carrying the command's error text.
 * isCompressedFile instead reads the "fcsextensions" system value.
 */
package com.calnera.fcs.backend;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public final class Settings
{	
	private static final String REQUEST         = "print system fcssetting $1";
	private static final String FASTSYNC        = "bucketsync";
	private static final String MAX_FILE        = "syncmaxfilenum";
	private static final String SYNCMAXSIZE     = "syncmaxsize";
	private static final String NOSYNCONCOPY    = "nosynconcopy";
	private static final String REMOTECHECKOUT  = "allowremotecheckout";
	private static final String ZIPSYNC         = "zipsync";
	private static final String SYNCCKSUM       = "synccksumchk";
	private static final String SYNCTOCENTRAL   = "synctocentral";
	private static final String ON = "on";
	
	public static boolean isFastSyncOn(Context context) throws MatrixException {
		return isSystemSettingOn(context, FASTSYNC);
	}
	
	public static int getSyncMaxFile(Context context) throws MatrixException {
		int val = 0;
		
		MQLCommand cmd = new MQLCommand();
		if(!cmd.executeCommand(context, REQUEST, new String[]{MAX_FILE}))
		{
			throw new MatrixException(cmd.getError());
		}
		String result = cmd.getResult();
		// Newlines become spaces and are trimmed, so "25\n" parses as 25. A non-integer result
		// throws NumberFormatException.
		result = result.replace('\n', ' ').trim();
		val = Integer.parseInt(result);  
		return val;
	}
	
	public static int getSyncMaxSize(Context context) throws MatrixException {
		int val = 0;
		
		MQLCommand cmd = new MQLCommand();
		if(!cmd.executeCommand(context, REQUEST, new String[]{SYNCMAXSIZE}))
		{
			throw new MatrixException(cmd.getError());
		}
		String result = cmd.getResult();
		result = result.replace('\n', ' ').trim();
		val = Integer.parseInt(result);  
		return val;
	}	
	
	public static boolean getNoSyncOnCopy(Context context) throws MatrixException {
		return isSystemSettingOn(context, NOSYNCONCOPY);
	}
	
	public static boolean isRemoteCheckout(Context context) throws Exception{
		return isSystemSettingOn(context, REMOTECHECKOUT);
	}
	
	public static boolean isZipSyncOn(Context context) throws MatrixException{
		return isSystemSettingOn(context, ZIPSYNC);
	}
	
	public static boolean isSyncCKSumCHKOn(Context context) throws MatrixException {
		return isSystemSettingOn(context, SYNCCKSUM);
	}
	
	public static boolean isSyncToCentral(Context context) throws MatrixException {
		return isSystemSettingOn(context, SYNCTOCENTRAL);
	}
	private static boolean isSystemSettingOn(Context context, String settingName) throws MatrixException
	{
		MQLCommand cmd = new MQLCommand();
		if(!cmd.executeCommand(context, REQUEST, new String[]{settingName}))
			throw new MatrixException(cmd.getError().trim());
		
		String setting = cmd.getResult();
		
		// A null or blank result counts as off, as does any value other than "on".
		if(null != setting && setting.trim().length() > 0)
		{
			return ON.equalsIgnoreCase(setting.trim());
		}
		
		return false;
		
	}

	/**
	 * Whether the file's extension is one of those the system lists as already compressed
	 * (setting "fcsextensions", comma-separated), so compressing it again gains nothing.
	 */
	public static boolean isCompressedFile(Context context, String fileName) throws MatrixException {
		// Only the text after the last dot is compared, so "a.tar.gz" checks "gz". A name with no
		// dot, or null, gives false without running the command.
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		if (dot < 0)
			return false;
		String ext = fileName.substring(dot + 1);
		// Each listed extension is trimmed and compared ignoring case, so " ZIP" in the setting
		// matches "x.zip".
		for (String e : MQLCommand.exec(context, "print system $1", "fcsextensions").split(","))
			if (e.trim().equalsIgnoreCase(ext))
				return true;
		return false;
	}
}
