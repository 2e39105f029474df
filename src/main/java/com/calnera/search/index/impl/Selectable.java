/*
 * Models parsed selectables so that a template can be tested against a candidate. Literals compare
 * by exact name, field selectables (attribute, from, to) compare by field kind and pattern, and
 * compound selectables compare element by element. buildSelectable hands the parsing to
 * SelectablesParser.
 */
package com.calnera.search.index.impl;

import com.calnera.search.index.impl.parser.SelectablesParser;

import matrix.util.MatrixException;

public abstract class Selectable
{
	public Selectable( String name )
	{
		this.name = name;
	}
	
	public String name()
	{
		return this.name;
	}
	
	public String toString()
	{
		return name;
	}
	
	/**
	 * The receiver acts as the template and the argument as the candidate. Only the receiver's
	 * pattern is consulted, so swapping the two can change the answer.
	 */
	public abstract boolean matches( Selectable selectable );
	
	final String name;
	
	public static final class literalSelectable extends Selectable
	{
		public literalSelectable( String name )
		{
			super(name);
		}
		
		public boolean matches( Selectable selectable )
		{
			// A literal never matches a field or compound selectable, even one with the same text.
			if (selectable instanceof literalSelectable) {
				return this.name.equals(((literalSelectable)selectable).name);
			}
			
			return false;
		}
	}
	
	public static abstract class fieldSelectable extends Selectable
	{
		protected fieldSelectable( String name, Pattern pattern )
		{
			super(name);
			this.pattern = pattern;
		}
		
		public abstract String fieldname();
		
		public boolean matches( Selectable selectable )
		{
			if (selectable instanceof fieldSelectable) {
				fieldSelectable field = (fieldSelectable)selectable;
				// The field kinds must be equal, so an attribute template never matches a from or
				// to candidate. The template's pattern is then tested against the candidate
				// pattern's name: a wildcard accepts any name, while a literal needs the identical
				// one.
				return fieldname().equals(field.fieldname()) && pattern.matches(field.pattern.name());
			}
			
			return false;
		}
		
		private final Pattern pattern;
	}
	
	public static final class attributeSelectable extends Selectable.fieldSelectable
	{
		public attributeSelectable( String name, Pattern pattern )
		{
			super(name, pattern);
		}
		
		public String fieldname()
		{
			return "attribute";
		}
	}
	
	public static abstract class relSelectable extends Selectable.fieldSelectable
	{
		relSelectable( String name, Pattern pattern)
		{
			super(name, pattern);
		}
	}
	
	public static final class fromSelectable extends Selectable.relSelectable
	{
		public fromSelectable( Pattern pattern )
		{
			super("from", pattern);
		}
		
		public String fieldname()
		{
			return "from";
		}
	}

	public static final class toSelectable extends Selectable.relSelectable
	{
		public toSelectable( Pattern pattern )
		{
			super("to", pattern);
		}
		
		public String fieldname()
		{
			return "to";
		}
	}
	
	public static final class compoundSelectable extends Selectable
	{
		public compoundSelectable( String name, Selectable[] fields )
		{
			super(name);
			this.fields = fields;
		}
		
		public boolean matches( Selectable selectable )
		{
			if (!(selectable instanceof compoundSelectable)) {
				return false;
			}
			
			compoundSelectable other = (compoundSelectable)selectable;
			
			// Equal length is required, so a candidate with fewer fields cannot match on a prefix;
			// fields are then compared pairwise by position.
			if (fields.length != other.fields.length) {
				return false;
			}
			
			for (int i = 0; i < fields.length; i++) {
				if (!fields[i].matches(other.fields[i])) {
					return false;
				}
			}
			
			return true;
		}
		
		private final Selectable[] fields;
	}
	
	/**
	 * Parses <code>selectable</code> into a Selectable.
	 */
	public static Selectable buildSelectable( String selectable )
	throws MatrixException
	{
		return SelectablesParser.parse(selectable);
	}
}
