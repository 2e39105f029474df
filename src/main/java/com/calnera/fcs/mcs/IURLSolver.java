/*
 * One method maps a subdirectory, page flag, URL prefix, suffix and location to a String.
 */
package com.calnera.fcs.mcs;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IURLSolver {
    String doSolve(Context ctx,String sSubDirectory,boolean isPage,String sURLPrefix,String sURLSuffixe,String sSelectedLocation) throws MatrixException;
}
