/*
 * Serializable holder for a mail address object that subclasses interpret. toString delegates to
 * the held object.
 */
package com.calnera.util;

import java.io.Serializable;

/**
 * <p>
 * This class is used for mailing operations
 * </p>
 *         
 */
public abstract class MxInternetAddressBase implements Serializable {
    protected Object _object;

    /**
     * The no-argument form holds a plain Object, so toString has a target.
     */
    public MxInternetAddressBase() {
        _object = new Object();
    }

    public MxInternetAddressBase(Object object) {
        _object = object;
    }

    public String toString() {
        return _object.toString();
    }

    protected abstract String getAddress();

    protected abstract String getPersonal();
};
