/*
 * Declares lattice lookups that open one lattice by name, list vaults (plainly, within a named
 * partition, or through listAll), and fetch icons for a set of names.
 */
package com.calnera.jdl;

public abstract interface bosLattice
  extends bosErrorObject
{
  public abstract bosLatticeAttrbSt open(MatrixSession session, String name)
    throws Exception;
  
  public abstract bosVaultSt[] list(MatrixSession session, boolean flag)
    throws Exception;
  
  public abstract bosVaultSt[] listInPartition(MatrixSession session, String partition, boolean flag)
    throws Exception;
  
  public abstract bosVaultSt[] listAll(MatrixSession session, boolean flag)
    throws Exception;
  
  public abstract bosIconSt[] getIcons(MatrixSession session, String[] names)
    throws Exception;
}
