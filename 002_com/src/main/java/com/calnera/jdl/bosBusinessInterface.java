/*
 * Declares queries over a type hierarchy, keyed by a type string and a name. They cover opening
 * one entry, listing all or only top-level entries, walking children and parents, testing for
 * children or abstractness, and fetching icons, methods, attribute names, forms and find-like
 * data. Each call takes the MatrixSession first and may throw any Exception.
 */
package com.calnera.jdl;

public interface bosBusinessInterface extends bosErrorObject
{
  public bosBusinessTypeAttrbSt open(MatrixSession ctx, String type_in,String name_in)
                            throws Exception;
  public bosBusinessTypeSt[] list(MatrixSession ctx,String type_in,boolean isSystem)
                            throws Exception;
  public bosBusinessTypeSt[] listTopLevel(MatrixSession ctx,String type_in,boolean isSystem)
                            throws Exception;
  /**
   * Unlike the other calls, this one takes an array of names with a single type string and returns
   * an array of bosIconSt.
   */
  public bosIconSt[] getIcons(MatrixSession ctx, String[] names_in, String type_in) throws Exception;
  public bosBusinessTypeSt[] getChildren(MatrixSession ctx,String type_in,String name_in,boolean afterThis)
                            throws Exception;
  public String[] getParents(MatrixSession ctx,String type_in,String name_in,boolean afterThis)
                            throws Exception;
  public boolean hasChildren(MatrixSession ctx, String type_in, String name_in)
                            throws Exception;
  public boolean isAbstract(MatrixSession ctx, String type_in, String name_in)
                            throws Exception;

  public bosProgramSt[] getMethods(MatrixSession ctx, String type_in, String name_in, boolean inherited, boolean isSystem) throws Exception;

  public String[] getAttributes(MatrixSession ctx, String type_in, String name_in, boolean inherited) throws Exception;

  public bosFormSt[] getForms(MatrixSession ctx, String type_in, String name_in, boolean inherited, boolean isSystem, boolean appSelect) throws Exception;

  public bosFindLikeSt getFindLikeInfo(MatrixSession ctx,String type_in,String name_in,boolean interfaces) throws Exception;
}
