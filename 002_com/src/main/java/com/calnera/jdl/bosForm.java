package com.calnera.jdl;

/** The SFR interface. 
 * @see bosBaseObject */
public interface bosForm extends bosBaseObject {
	/** Sets the types.
	 * @param value The array of types.
	 * @exception Exception for errors.*/
	public void set_types(String[] value) throws Exception;
	/** Gets the types.
	 * @return The array of types.
	 * @exception Exception for errors.*/
	public String[] get_types() throws Exception;
	/** open.
	 * @exception Exception for errors.*/
	public void open() throws Exception;
	/** getForms.
	 * @param isSystem True for system forms.
	 * @param includeHidden Includes hidden forms.
	 * @param includeDerived Includes derived forms.
	 * @return Array of forms.
	 * @exception Exception for errors.*/
	public String[] getForms(boolean isSystem, boolean includeHidden, 
			boolean includeDerived) throws Exception;
	/** getIcons.
	 * @param names String[].
	 * @param language String.
	 * @return Array of icons.
	 * @exception Exception for errors.*/
	public bosIconSt[] getIcons(String[] names, String language) 
	throws Exception;
	/** generate.
	 * @param name String.
	 * @param includeDerived Flag.
	 * @return Form frame.
	 * @exception Exception for errors.
	 */
	public bosFrameSt generate(String name, boolean includeDerived) throws Exception;
	/** apply.
	 * @param name String.
	 * @param rpes Frame Data.
	 * @exception Exception for errors.*/
	public void applyChanges(String name, bosRPESt rpes[]) throws Exception;
}
