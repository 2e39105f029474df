/*
 * Defines named string predicates: a literal matches only its own name, a wildcard matches
 * anything, and an alternation matches when any of its members does.
 */
package com.calnera.search.index.impl;

public abstract class Pattern
{
	public Pattern( String name )
	{
		this.name = name;
	}
	
	public String name()
	{
		return this.name;
	}
	
	public abstract boolean matches( String s );
	
	protected final String name;
	
	/**
	 * A shared wildcard named "*" that accepts every string.
	 */
	public final static Pattern allPattern = new wildcardPattern("*");
	
	public final static class literalPattern extends Pattern
	{
		public literalPattern( String name )
		{
			super(name);
		}
		
		public boolean matches( String s )
		{
			return name.equals(s);
		}
	}
	
	public final static class wildcardPattern extends Pattern
	{
		public wildcardPattern( String name )
		{
			super(name);
		}
		
		public boolean matches( String s )
		{
			return true;
		}
	}
	
	public final static class alternationPattern extends Pattern
	{
		public alternationPattern( Pattern[] AoP )
		{
			// The name passed up is empty; name() instead rebuilds it from the member names joined
			// by commas, such as "a,b".
			super("");
			patterns = AoP;
		}
		
		public boolean matches( String s )
		{
			// Stops at the first member that matches, and an empty array matches nothing.
			for (int i = 0; i < patterns.length; i++) {
				if (patterns[i].matches(s)) {
					return true;
				}
			}
			
			return false;
		}
		
		public String name()
		{
			StringBuffer b = new StringBuffer();
			
			for (int i = 0; i < patterns.length; i++) {
				b.append(patterns[i].name());
				
				if (i < patterns.length - 1) {
					b.append(",");
				}
			}
			
			return b.toString();
		}
		
		private final Pattern[] patterns;
	}
}
