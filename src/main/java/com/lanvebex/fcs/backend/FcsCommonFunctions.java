package com.lanvebex.fcs.backend;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.ExecData;
import com.calnera.fcs.common.ExecResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FcsSecurity;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.common.Security;
import com.calnera.jdl.bosLocationSt;

import java.util.List;

import org.jdom.Element;

/**
 * What the back end handlers share: making a ticket for a location and sending it to the FCS.
 */
public class FcsCommonFunctions
{
    /** Loads the FCS keys so the tickets this server sends can be signed and read. */
    public static void setUpAuth(FcsAbstraction abstraction)
    {
        FcsSecurity.loadKeyCache(false);
    }

    /**
     * A ticket for the action, carrying the MCS of the parameters (the database's own MCS URL when
     * the parameters name none) and the user.
     */
    public static JobTicket createTicket(FcsAbstraction abstraction, String action, TicketParam params) throws Exception
    {
        if (params == null)
            throw new FcsException("Param's must be set for ticket creation");
        JobTicket ticket = new JobTicket();
        ticket.setAction(action);
        MCSInfo mcsInfo = ticket.getMCSInfo();
        // The MCS URL is taken from the parameters first, then from the database; if both are null
        // or empty, an exception is thrown.
        String mcsURL = Resources.getContextConnect(params.getContextConnect());
        if (mcsURL == null || "".equals(mcsURL))
            mcsURL = abstraction.getMetadaURL();
        if (mcsURL == null || "".equals(mcsURL))
            throw new FcsException("ContextConnect paramter must be set");
        mcsInfo.setContextConnect(mcsURL);
        mcsInfo.setURL(params.getUrl());
        mcsInfo.setTargetPage(params.getTargetPage());
        mcsInfo.setProcessingPage(params.getProcessingPage());
        mcsInfo.setErrorPage(params.getErrorPage());
        mcsInfo.setCookieString(params.getCookieString());
        mcsInfo.setUserName(abstraction.getUser());
        return ticket;
    }

    /** A ticket for a client of this server itself (no browser pages), aimed at the location. */
    public static JobTicket createTicketForThick(FcsAbstraction abstraction, String action, LocationDef loc) throws Exception
    {
        // The ticket is always internal (true) and carries only the database's MCS URL.
        JobTicket ticket = createTicket(abstraction, action, new TicketParam(abstraction.getMetadaURL()));
        setLocation(abstraction, ticket, loc, true);
        return ticket;
    }

    /** Points the ticket at the FCS of the location and puts the location into it. */
    public static void setLocation(FcsAbstraction abstraction, JobTicket ticket, LocationDef loc, boolean internal) throws Exception
    {
        // The FCS URL is looked up for the ticket's action, so the action must be set before
        // setLocation is called.
        ticket.setFcsURL(abstraction.getURL(ticket.getAction(), internal, null, loc, ticket.getMCSInfo().getContextConnect()));
        ticket.addLocation(toLocationSt(loc));
    }

    /** The location as the FCS reads it from a ticket, its FTP password encrypted. */
    public static bosLocationSt toLocationSt(LocationDef loc)
    {
        bosLocationSt st = new bosLocationSt();
        st.locationName = loc.getName();
        st.storeName = loc.getStorename();
        // A location is the store when its name equals the store's name; a null name is never the
        // store.
        st.isStore = loc.getName() != null && loc.getName().equals(loc.getStorename());
        st.isFCSLocation = true;
        st.pathName = loc.getPath();
        st.protocol = loc.getProtocol();
        st.hostName = loc.getHostName();
        st.ftpUser = loc.getFtpUser();
        // The encryption works in place, so it is given a copy of the password.
        st.ftpPassword = Security.encrypt(loc.getFtpPassword() == null ? new byte[0] : loc.getFtpPassword().clone());
        st.port = loc.getPort();
        st.fcsURL = loc.getURL();
        st.isExternal = loc.isExternal();
        st.externalClassName = loc.getExternalClassName();
        st.externalParams = loc.getParams();
        st.filterImplClass = loc.getStore() == null ? null : loc.getStore().getFilter();
        st.pathPrefix = loc.getPrefix();
        st.isFileInFile = loc.isFileInFile();
        st.isDBChecksum = loc.isChecksum();
        st.isDBChecksumWarnOnly = loc.isChecksumWarnOnly();
        st.deleteTriggerClass = loc.getDeleteTrigger();
        st.replicationTriggerClass = loc.getReplicationTrigger();
        return st;
    }

    /** Sends the ticket to its FCS and returns the responses of the receipt. */
    public static List send(JobTicket ticket) throws Exception
    {
        String receipt = FcsClient.sendTicket(ticket.getAction(), ticket.getExportStr(), ticket.getActionURL(),
                ticket.getMCSInfo().getCookieString(), null, null);
        return new JobReceipt(receipt).getResponses();
    }

    /** Runs the program of the exec request on the FCS of the store and returns what it returned. */
    public static Object processRemoteExec(FcsAbstraction abstraction, ExecData data, TicketParam params) throws Exception
    {
        JobTicket ticket = createTicket(abstraction, "exec", params);
        setLocation(abstraction, ticket, abstraction.getLocationDef(data.getLocationName(), data.getStoreName()), true);
        // The request read from the caller's document is moved into the ticket.
        data.getRoot().detach();
        ticket.addRequest(data);
        // Only the first response is read; a receipt with no responses throws
        // IndexOutOfBoundsException.
        return new ExecResponse((Element) send(ticket).get(0)).getReturnData();
    }
}
