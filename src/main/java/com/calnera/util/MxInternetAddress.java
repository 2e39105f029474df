/*
 * Wraps a JavaMail InternetAddress and reads its address and personal name back, returning empty
 * strings when the held object is not an InternetAddress.
 */
package com.calnera.util;

import javax.mail.internet.InternetAddress;

public class MxInternetAddress extends MxInternetAddressBase {
    public MxInternetAddress(InternetAddress address) {
        super(address);
    }

    @Override
    public String getAddress() {
        String address = "";
        // instanceof is false for null, so a null address passed to the constructor yields "".
        if (_object instanceof InternetAddress) {
            address = ((InternetAddress) _object).getAddress();
        }
        return address;
    }

    @Override
    public String getPersonal() {
        String personal = "";
        // InternetAddress returns null when no personal name is set, so this can still return
        // null.
        if (_object instanceof InternetAddress) {
            personal = ((InternetAddress) _object).getPersonal();
        }
        return personal;
    }
}
