/*
 * Declares read-only settings: the selectable formats with a default, a locale, and four flags
 * choosing which fields are shown.
 */
package com.calnera.fcs.applet;

import java.util.Locale;

public interface ConfigInfo
{

    
    public abstract String[] getFormats();

    
    public abstract String getDefaultFormat();

    
    public abstract Locale getLocale();

    
    public abstract boolean showDescription();

    
    public abstract boolean showComments();

   
    public abstract boolean showTitle();

    
    public abstract boolean showFormat();
}
