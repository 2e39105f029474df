/*
 * Holds the common policy object set by subclass constructors; the mode setters and getImpl
 * forward to it.
 */
package com.calnera.fcs.mcs;

public abstract class FileURLPolicy {
    protected com.calnera.fcs.common.FileURLPolicy impl;
    
    protected com.calnera.fcs.common.FileURLPolicy getImpl(){
        return impl;
    }
    
    public void setInlineMode(){
        impl.setInlineMode();
    }
    
    public void setAttachmentMode(){
        impl.setAttachmentMode();
    }

}
