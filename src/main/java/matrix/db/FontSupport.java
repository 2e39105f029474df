/*
 * Turns a font description string into an AWT Font and holds one shared default font for wizards.
 * setDefaultWizardFont stores the result of buildFont, and getDefaultWizardFont returns it.
 * buildFont keeps the logical Java families, maps other family names onto a logical family and
 * enlarges the point size.
 */
package matrix.db;

import java.awt.Font;

/**
 * <p> <b>For internal use only.</b>
 */
public class FontSupport {
    
    /**
     * Shared by all callers. It stays null until setDefaultWizardFont is called, and passing a
     * null or empty name sets it back to null.
     */
    private static Font _defaultWizardFont = null;
    
    public static final String _display  =new String("Display");
    public static final String _monospaced=new String("Monospaced");
    public static final String _serif=new String("Serif");
    public static final String _sansSerif=new String("SansSerif");
    
    public static void setDefaultWizardFont(String fontName) {
	        _defaultWizardFont = buildFont(fontName);
    }
    
    public static Font getDefaultWizardFont() {
	    return _defaultWizardFont;
    }
    
    public static Font buildFont(String fontString) {
	    
	    Font font=null;
	    
	    // A null or empty description yields a null font rather than a default one.
	    if(  fontString == null || fontString.length() == 0)
		    return font;
	    
	    // Font.decode reads a name with an optional style and size, such as "Arial-BOLD-12".
	    font = Font.decode(fontString);
    
	    String fontName = font.getName();

            // map names other than the logical Java fonts onto a logical font family
            if(     !fontName.equalsIgnoreCase("SansSerif")     &&
                    !fontName.equalsIgnoreCase("Serif")         &&
                    !fontName.equalsIgnoreCase("Monospaced")    &&
                    !fontName.equalsIgnoreCase("Dialog")        &&
                    !fontName.equalsIgnoreCase("DialogInput")   ) {
	    
                // Names are matched case-insensitively in groups, so "arial" maps to SansSerif and
                // "courier new" maps to Monospaced. Any name that no group matches falls through
                // to Display.
                if(     fontName.equalsIgnoreCase( new String("MS Sans Serif")) ||
                        fontName.equalsIgnoreCase( new String("Arial")          ) ||
                        fontName.equalsIgnoreCase( new String("SansSerif")      ) ){
                        fontName = _sansSerif;
                }
                else if(fontName.equalsIgnoreCase( new String("MS Serif")            ) ||
                        fontName.equalsIgnoreCase( new String("Times New Roman")     ) ||
                        fontName.equalsIgnoreCase( new String("Serif")                ) ){
                        fontName = _serif;
                }
                else if( fontName.equalsIgnoreCase( new String ("Courier")             ) ||
                                fontName.equalsIgnoreCase( new String ("Courier New")          ) ||
                                fontName.equalsIgnoreCase( new String ("Lucida Console")       ) ||
                                fontName.equalsIgnoreCase( new String ("Monotype Sorts")       ) ||
                                fontName.equalsIgnoreCase( new String ("Fixedsys")             ) ||
                                fontName.equalsIgnoreCase( new String ("Monospaced")           ) ){
                        fontName = _monospaced;
    
                }
		else {
                        fontName = _display;
		}
            }
    
    
    
	    // The style is kept, and the size grows by a third plus one using integer division, so 12
	    // becomes 12 + 4 + 1 = 17 and 9 becomes 13.
	    font =  new Font(fontName,
				  font.getStyle(),
				  font.getSize()+font.getSize()/3 + 1);
	    
	    return font;
    }
}
