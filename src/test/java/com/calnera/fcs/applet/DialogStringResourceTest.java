/*
 * Checks the upload and download dialog text classes. Each final String field declared in either
 * class is read reflectively, and its value must resolve under Locale.US to something other than
 * ResourceNotFound. The upload progress text must also come back with its named placeholders
 * filled in.
 */
package com.calnera.fcs.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import org.junit.Test;

public class DialogStringResourceTest {

    // every key constant of both classes resolves to text from its bundle
    @Test
    public void everyKeyHasText() throws Exception {
        Class[] classes = {UploadDialogStringResource.class, DownloadDialogStringResource.class};
        for (int c = 0; c < classes.length; c++) {
            // getDeclaredFields also returns private fields, so every final String field picked
            // here must be static and readable from this package, because get(null) reads it with
            // no instance and no setAccessible.
            Field[] fields = classes[c].getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                if (!Modifier.isFinal(fields[i].getModifiers()) || fields[i].getType() != String.class) {
                    continue;
                }
                String key = (String) fields[i].get(null);
                // c picks the getString of the class at that index, so the order of the classes
                // array must stay as it is.
                String text = (c == 0) ? UploadDialogStringResource.getString(key, Locale.US)
                        : DownloadDialogStringResource.getString(key, Locale.US);
                assertFalse(classes[c].getName() + " " + key, "ResourceNotFound".equals(text));
            }
        }
    }

    // the progress line carries the placeholders the dialog fills in
    @Test
    public void fileNameAndCountIsFilled() {
        // format takes name and value pairs after the text: name=a.txt, count=2, total=3.
        String text = UploadDialogStringResource.format(
                UploadDialogStringResource.getString(UploadDialogStringResource.FileNameAndCount, Locale.US),
                "name", "a.txt", "count", "2", "total", "3");
        assertEquals("Uploading a.txt (file 2 of 3)", text);
    }
}
