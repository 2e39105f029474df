/*
 * Declares queries about relationship types, each taking a MatrixSession and, except list, a type
 * name or an array of names. open returns the fifteen-field bosRelationshipTypeAttrbSt. list and
 * getChildren return the eleven-field bosRelationshipTypeSt summaries. getParents and
 * getAttributes return plain strings.
 */
package com.calnera.jdl;

public interface bosRelationshipType extends bosErrorObject {
   public com.calnera.jdl.bosRelationshipTypeAttrbSt open(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosRelationshipTypeSt[] list(com.calnera.jdl.MatrixSession session, boolean flag) throws java.lang.Exception;
   /**
    * getIcons takes an array of type names, so icons for several types come back from one call.
    */
   public com.calnera.jdl.bosIconSt[] getIcons(com.calnera.jdl.MatrixSession session, java.lang.String[] typeNames) throws java.lang.Exception;
   public com.calnera.jdl.bosRelationshipTypeSt[] getChildren(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;
   public java.lang.String[] getParents(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;
   public boolean hasChildren(com.calnera.jdl.MatrixSession session, java.lang.String typeName) throws java.lang.Exception;
   public boolean isAbstract(com.calnera.jdl.MatrixSession session, java.lang.String typeName) throws java.lang.Exception;
   /**
    * getMethods takes two positional booleans and getForms takes three, so their argument order
    * must match the declaration exactly.
    */
   public com.calnera.jdl.bosProgramSt[] getMethods(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean firstFlag, boolean secondFlag) throws java.lang.Exception;
   public java.lang.String[] getAttributes(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean flag) throws java.lang.Exception;
   public com.calnera.jdl.bosFormSt[] getForms(com.calnera.jdl.MatrixSession session, java.lang.String typeName, boolean firstFlag, boolean secondFlag, boolean thirdFlag) throws java.lang.Exception;
}
