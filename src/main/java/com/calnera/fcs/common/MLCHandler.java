/*
 * Compares a ticket's or a client request's version with the running server's version. When
 * IsMLCCompatibleWith reports they are not compatible, it logs a level 3 warning naming both
 * version strings. Nothing is thrown, so callers go on either way, and the two methods differ only
 * in the wording of the message.
 */
package com.calnera.fcs.common;

import com.calnera.client.fcs.FcsVersion;

public class MLCHandler
{
    public static void doTicketWarning(FcsVersion ticketVersion)
    {
        FcsVersion serverVersion = FcsVersion.getCurrentVersion();
        if(!serverVersion.IsMLCCompatibleWith(ticketVersion))
            Logger.log((new StringBuilder()).append("MLC Warning - Ticket received from unsupported release. ").append("Ticket version is ").append(ticketVersion.getVersionString()).append(". ").append("Server version is ").append(serverVersion.getVersionString()).append(". ").toString(), 3);
    }

    public static void doRequestWarning(FcsVersion clientVersion)
    {
        FcsVersion serverVersion = FcsVersion.getCurrentVersion();
        if(!serverVersion.IsMLCCompatibleWith(clientVersion))
            Logger.log((new StringBuilder()).append("MLC Warning - Request received from unsupported release. ").append("Client version is ").append(clientVersion.getVersionString()).append(". ").append("Server version is ").append(serverVersion.getVersionString()).append(". ").toString(), 3);
    }

}
