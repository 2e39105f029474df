/*
 * Holds a list of template selectables and, for each candidate string, returns the name of the
 * first template that matches it, or null if none does.
 */
package com.calnera.search.index.impl;

import matrix.util.MatrixException;
import matrix.util.StringList;

public final class SelectablesMatcher
{
	public static SelectablesMatcher newSelectablesMatcher( StringList list )
	throws MatrixException
	{
		String[] template = new String[list.size()];
		list.copyInto(template);
		return new SelectablesMatcher(template);
	}
	
	public SelectablesMatcher( String[] template )
	throws MatrixException
	{
		int size;
		selectables = new Selectable[size = template.length];
		
		for (int i = 0; i < size; i++) {
			String s = template[i];
			
			// These strings skip the parser and become attribute templates whose literal pattern
			// is the whole string. They match only an attribute-kind candidate whose pattern name
			// equals that exact text.
			if (s.startsWith("program[") || s.startsWith("attribute[")) {
				selectables[i] = new Selectable.attributeSelectable
					( s, new Pattern.literalPattern(s) );
			} else {
				selectables[i] = Selectable.buildSelectable(s);
			}
		}
	}
	
	public String match( String selectable )
	throws MatrixException
	{
		Selectable s = Selectable.buildSelectable(selectable);
		int size = this.selectables.length;
		
		// When several templates match, their order decides which name is returned.
		for (int i = 0; i < size; i++) {
			if (this.selectables[i].matches(s)) {
				return this.selectables[i].name();
			}
		}
		
		return null;
	}
	
	private final Selectable[] selectables;
}
