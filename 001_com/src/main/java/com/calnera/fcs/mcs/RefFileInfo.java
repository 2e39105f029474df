package com.calnera.fcs.mcs;

import com.lanvebex.fcs.backend.FcsRefFileInfo;

/**
 * This class controls the instance (pointer) based replication feature in FCS
 * 
 */
public class RefFileInfo {
    /**
     * Package-private so RefFile can pass it straight to the backend.
     */
    FcsRefFileInfo impl;
    
    public RefFileInfo (String teamOID, String pointerFilePath, String pointerType, String pointerHost){
        impl = new FcsRefFileInfo(teamOID, pointerFilePath, pointerType, pointerHost);
    }
}
