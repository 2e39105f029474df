package com.calnera.servlet;

/**
 * This class represents the strings used in the servlets.
 * This is the default English version.
 *
 */
public class ServletStringResourceBundle_en
    extends ServletStringResourceBundle {
}
