package com.lanvebex.fcs.backend.model;

import com.calnera.fcs.common.FcsException;
import com.lanvebex.fcs.backend.FcsAbstraction;
import com.lanvebex.fcs.backend.FcsHandler;
import com.lanvebex.fcs.backend.LocationFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * One stored copy of a logical file: the name it is stored under in a location.
 */
public class PhysicalFile
{
    public String hashname;
    public String location;
    public LogicalFile logical;

    /** 1 when the location holds this copy (checked against the checksum given), else 0. */
    public int validateexist(FcsAbstraction abstraction, String checksum) throws Exception
    {
        // Only FcsException, which is what a missing file raises, maps to 0; any other exception
        // reaches the caller.
        try {
            new LocationFunctions(abstraction, logical.store, location).validateFileExist(hashname, checksum, logical.name,
                    LocationFunctions.Mode.NOINDEX);
            return 1;
        } catch (FcsException e) {
            // A copy the location lacks gives 0 instead of an error.
            return 0;
        }
    }

    /** 1 when the checksum the FCS computes again for this copy is the one given, else 0. */
    public int validaterechecksum(FcsAbstraction abstraction, String checksum) throws Exception
    {
        List<PhysicalFile> files = new ArrayList<PhysicalFile>();
        files.add(this);
        FcsHandler.fcsFileRechecksumList(abstraction, files);
        // Compares the given value with logical.checksum as it stands after the recheck call; a
        // null checksum always gives 0.
        return checksum != null && checksum.equals(logical.checksum) ? 1 : 0;
    }
}
