/*
 * Checks FileURL policies through one helper, valid, which turns validate's FcsException into
 * false so that every assertion works on a plain boolean. Policies are built directly and then
 * sent through each serialized form. The map from export is read by FileURLPolicy.parse. The DOM
 * element from exportXML is read by AbstractFileURLPolicy.parseXML. The legacy longs that
 * addLegacyValue appends come after the head of a FileURL list. Expiry cases sit one minute either
 * side of Resources.getCurrTime, so the seconds a run takes do not change the outcome.
 */
package com.calnera.fcs.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.calnera.fcs.fcs.FcsContext;

/**
 * The FileURL policy rules: when a FileURL may be used, and that the rule survives the trip
 * inside the FileURL in both its forms.
 */
public class FileURLPolicyTest
{
    /**
     * Validates against a fresh FcsContext. Any FcsException counts as invalid, so callers cannot
     * tell which rule failed.
     */
    static boolean valid(FileURLPolicy policy)
    {
        try {
            policy.validate(new FcsContext());
            return true;
        } catch (FcsException e) {
            return false;
        }
    }

    @Test
    public void validityFollowsThePolicy()
    {
        long now = Resources.getCurrTime();
        assertTrue(valid(new FileURLDefaultPolicy()));
        // A date policy takes an absolute expiry time in milliseconds, while a duration policy
        // takes a length. A negative duration has therefore run out already.
        assertTrue(valid(new FileURLDatePolicy(now + 60000)));
        assertFalse(valid(new FileURLDatePolicy(now - 60000)));
        assertTrue(valid(new FileURLDurationPolicy(60000)));
        assertFalse(valid(new FileURLDurationPolicy(-60000)));
    }

    @Test
    public void policyComesBackFromItsExportedForm() throws Exception
    {
        // The policy is both in attachment mode and already expired, so the round trip must carry
        // both flags. A reader that fell back to the default for either one would fail an
        // assertion.
        FileURLPolicy policy = new FileURLDurationPolicy(-60000);
        policy.setAttachmentMode();
        FileURLPolicy read = FileURLPolicy.parse(policy.export());
        assertTrue(read.isAttachmentMode());
        assertFalse(valid(read));

        read = FileURLPolicy.parse(new FileURLDefaultPolicy().export());
        assertFalse(read.isAttachmentMode());
        assertTrue(valid(read));

        org.w3c.dom.Document doc = com.calnera.fcs.copy.FcsXMLUtils.newDocumentBuilder().newDocument();
        org.w3c.dom.Element request = doc.createElement("request");
        doc.appendChild(request);
        // The policy element is placed under a request element, because parseXML looks for it
        // beneath that parent.
        request.appendChild(policy.exportXML(doc));
        read = AbstractFileURLPolicy.parseXML(request);
        assertTrue(read.isAttachmentMode());
        assertFalse(valid(read));
        // A request with no policy element parses to a policy that validates, as the default one
        // does.
        assertTrue(valid(AbstractFileURLPolicy.parseXML(doc.createElement("request"))));

        java.util.HashMap map = new FileURLDefaultPolicy().export();
        // Putting a type name that no policy has makes parse throw instead of falling back to a
        // default.
        map.put("type", "none");
        try {
            FileURLPolicy.parse(map);
            fail("unknown policy");
        } catch (FcsException e) {
            // refused
        }
    }

    /** The list a FileURL carries, up to the policy, as FileURLData.compact writes it. */
    static List<Serializable> fileURLHead()
    {
        List<Serializable> list = new ArrayList<Serializable>();
        list.add("a.txt");
        list.add("ab/cdef");
        list.add(com.calnera.fcs.fcs.Location.bosLocationHashMapExport(new com.calnera.jdl.bosLocationSt()));
        list.add(Long.valueOf(3));
        list.add("http://127.0.0.1:1/ematrix");
        list.add(Boolean.FALSE);
        return list;
    }

    @Test
    public void olderServersReadTheSameExpiry() throws Exception
    {
        long now = Resources.getCurrTime();
        List<Serializable> list = fileURLHead();
        // The legacy form takes the list from six entries to nine. The Longs at indexes 7 and 8
        // add up to the expiry time.
        new FileURLDatePolicy(now - 60000).addLegacyValue(list);
        assertEquals(9, list.size());
        long expires = ((Long) list.get(8)).longValue() + ((Long) list.get(7)).longValue();
        // The check allows a second of slack rather than demanding equality, so the stored parts
        // need not come from this test's own reading of the clock.
        assertTrue(Math.abs(expires - (now - 60000)) < 1000);

        list = fileURLHead();
        new FileURLDefaultPolicy().addLegacyValue(list);
        // The default policy never expires, so its two parts sum to exactly Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, ((Long) list.get(8)).longValue() + ((Long) list.get(7)).longValue());
        // FileURLData reads such a list back as a date policy.
        assertFalse(new FileURLData(list).isAttachmentMode());
    }
}
