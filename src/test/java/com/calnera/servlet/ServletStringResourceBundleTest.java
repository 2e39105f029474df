/*
 * Checks Framework.getLocale on Accept-Language style values and Framework.format lookups in
 * ServletStringResourceBundle: a localized French text, English for a key with no French text, and
 * a named placeholder filled in English and Korean.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ServletStringResourceBundleTest {

    @Test
    public void messagesComeInTheUsersLanguageWithEnglishForTheRest() {
        assertEquals("Invalid user id/password",
            Framework.format(Framework.getLocale("en-US,en;q=0.9"), "ServletStringResourceBundle", "InvalidUserIdPassword"));
        assertEquals("Identifiant d'utilisateur/Mot de passe non valide",
            Framework.format(Framework.getLocale("fr"), "ServletStringResourceBundle", "InvalidUserIdPassword"));
        // LogoutSuccessful under French is expected to come back in English.
        assertEquals("You have been logged out.",
            Framework.format(Locale.FRENCH, "ServletStringResourceBundle", "LogoutSuccessful"));
        // The name and value arrays are parallel: "dir" is filled with "/tmp/x".
        assertEquals("unable to create directory: /tmp/x",
            Framework.format(Locale.ENGLISH, "ServletStringResourceBundle", "UnableCreateDirectory",
                new String[] { "dir" }, new String[] { "/tmp/x" }));
        assertEquals("디텍토리를 생성할 수 없습니다: /tmp/x",
            Framework.format(Locale.KOREAN, "ServletStringResourceBundle", "UnableCreateDirectory",
                new String[] { "dir" }, new String[] { "/tmp/x" }));
    }
}
