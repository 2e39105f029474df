/*
 * Holds the fifteen fields of a license record: hosts, serial numbers, product text, company, pack
 * serial, applications, expiry, key and an application id. It converts them through the positional
 * binary codec and the named XML codec. The binary constructor reads in exactly the order encode
 * writes, with three ints among the strings and bytes. Adding or moving a field therefore means
 * editing both methods and every peer that reads the stream. The XML pair writes each field under
 * an element named after it, one level below the record's own element.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// **********************************************************************
//
//          <STRUCT> bosLicenseAttrbSt
//
// @encode
// @decode
// @dotnet
// **********************************************************************

public class bosLicenseAttrbSt implements java.io.Serializable {
    public bosLicenseAttrbSt() {
    }

    /**
     * The argument names do not match the fields. desc goes to description, while the argument
     * called description goes to productDescription. title, code, apps, expiration and licenseKey
     * land in productTitle, productCode, applications, expires and key. primarySN, alternateSN and
     * applicationID become primaryId, alternateId and DBId.
     */
    public bosLicenseAttrbSt(
        String desc,
        byte[] icon,
        String primary,
        String alternate,
        int primarySN, // Serial Number
        int alternateSN,
        String title,
        String description,
        String code,
        String company,
        String serial, // Pack Serial Number
        String apps,
        String expiration,
        String licenseKey,
        int applicationID) {
        // this. is required here because the parameter named description hides the field; the same
        // holds for icon, primary, alternate, company and serial.
        this.description = desc;
        this.icon = icon;
        this.primary = primary;
        this.alternate = alternate;
        primaryId = primarySN;
        alternateId = alternateSN;
        productTitle = title;
        // The unqualified description here is the parameter, not the field set a few lines above.
        productDescription = description;
        productCode = code;
        this.company = company;
        this.serial = serial;
        applications = apps;
        expires = expiration;
        key = licenseKey;
        DBId = applicationID;
    }

    /**
     * The ints come fifth, sixth and fifteenth; a stream from a writer with another layout
     * misreads every field after the first difference.
     */
    public bosLicenseAttrbSt(MatrixSerializable _in) throws Exception {
        description = _in.decodeString();
        icon = _in.decodeByteArray();
        primary = _in.decodeString();
        alternate = _in.decodeString();
        primaryId = _in.decodeInteger();
        alternateId = _in.decodeInteger();
        productTitle = _in.decodeString();
        productDescription = _in.decodeString();
        productCode = _in.decodeString();
        company = _in.decodeString();
        serial = _in.decodeString();
        applications = _in.decodeString();
        expires = _in.decodeString();
        key = _in.decodeString();
        DBId = _in.decodeInteger();
    }

    /**
     * Must write in the decode order above, field for field, including the three encodeInteger
     * calls.
     */
    public void encode(MatrixSerializable _out) throws Exception {
        _out.encodeString(description);
        _out.encodeByteArray(icon);
        _out.encodeString(primary);
        _out.encodeString(alternate);
        _out.encodeInteger(primaryId);
        _out.encodeInteger(alternateId);
        _out.encodeString(productTitle);
        _out.encodeString(productDescription);
        _out.encodeString(productCode);
        _out.encodeString(company);
        _out.encodeString(serial);
        _out.encodeString(applications);
        _out.encodeString(expires);
        _out.encodeString(key);
        _out.encodeInteger(DBId);
    }

    public bosLicenseAttrbSt(MatrixXMLSerializable _in, String _name, int _lvl) throws Exception {
        // For _lvl 1 the start element is at 1, every field at 2, and the end back at 1 after the
        // decrement.
        _in.decodeStart(_name, _lvl++);
        description = _in.decodeString("description", _lvl);
        icon = _in.decodeByteArray("icon", _lvl);
        primary = _in.decodeString("primary", _lvl);
        alternate = _in.decodeString("alternate", _lvl);
        primaryId = _in.decodeInteger("primaryId", _lvl);
        alternateId = _in.decodeInteger("alternateId", _lvl);
        productTitle = _in.decodeString("productTitle", _lvl);
        productDescription = _in.decodeString("productDescription", _lvl);
        productCode = _in.decodeString("productCode", _lvl);
        company = _in.decodeString("company", _lvl);
        serial = _in.decodeString("serial", _lvl);
        applications = _in.decodeString("applications", _lvl);
        expires = _in.decodeString("expires", _lvl);
        key = _in.decodeString("key", _lvl);
        DBId = _in.decodeInteger("DBId", _lvl);
        _lvl--;
        _in.decodeEnd(_name, _lvl);
    }

    public void encode(MatrixXMLSerializable _out, String _name, int _lvl) throws Exception {
        _out.encodeStart(_name, null, _lvl++);
        _out.encodeString("description", _lvl, description);
        _out.encodeByteArray("icon", _lvl, icon);
        _out.encodeString("primary", _lvl, primary);
        _out.encodeString("alternate", _lvl, alternate);
        _out.encodeInteger("primaryId", _lvl, primaryId);
        _out.encodeInteger("alternateId", _lvl, alternateId);
        _out.encodeString("productTitle", _lvl, productTitle);
        _out.encodeString("productDescription", _lvl, productDescription);
        _out.encodeString("productCode", _lvl, productCode);
        _out.encodeString("company", _lvl, company);
        _out.encodeString("serial", _lvl, serial);
        _out.encodeString("applications", _lvl, applications);
        _out.encodeString("expires", _lvl, expires);
        _out.encodeString("key", _lvl, key);
        _out.encodeInteger("DBId", _lvl, DBId);
        _lvl--;
        _out.encodeEnd(_name, _lvl);
    }

    public String description;
    public byte[] icon;
    public String primary; // Primary Host
    public String alternate; // Alternate Host
    public int primaryId; // Serial Number
    public int alternateId;
    public String productTitle;
    public String productDescription;
    public String productCode;
    public String company; // License sold to ...
    public String serial; // Pack Serial Number
    public String applications;
    /**
     * Expiry is held as a plain string; this struct does no date parsing or checking.
     */
    public String expires;
    public String key;
    public int DBId; // Applications Identifier
}
