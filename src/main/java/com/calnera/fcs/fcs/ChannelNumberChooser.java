package com.calnera.fcs.fcs;

/**
 * Chooses over how many parallel channels (ranged downloads) a file is copied. An implementation
 * is named by the ematrix.fcs.channelNumberChooser property.
 */
public interface ChannelNumberChooser
{
    /**
     * Returns how many channels to use for one file, given its identifiers, type, size and vault.
     */
    public int getNumberOfChannel(String businessName, String objectId, String fileType, long fileSize, String vaultId);
}
