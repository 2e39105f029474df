/*
 * Chooses the channel count for a transfer by returning the configured Resources value, whatever
 * the object, file type, size or vault.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.Resources;

public class DefaultChannelNumberChooser implements ChannelNumberChooser
{
    public DefaultChannelNumberChooser()
    {
    }
    
    public int getNumberOfChannel(String businessName,
                                  final String objectId,
                                  final String fileType,
                                  final long   fileSize,
                                  final String vaultId)
    {
        return Resources.getChannelNumberValue();
    }
}
