/*
 * Declares ways to run MQL commands. There are plain and format-with-arguments forms, and stream
 * forms that add an array of commands. Every run returns a bosMQLResultSt, and stringToMyCaller
 * just sends text back.
 */
package com.calnera.jdl;

public abstract interface bosMQLCommand
  extends bosErrorObject
{
  public abstract bosMQLResultSt executeCmd(MatrixSession session, String command, boolean firstFlag, boolean secondFlag, boolean thirdFlag)
    throws Exception;
  
  /**
   * In this form the format string and args replace the single command string, and the three
   * boolean flags come first.
   */
  public abstract bosMQLResultSt executeCmdWithFormat(MatrixSession session, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String format, String[] args)
    throws Exception;
  
  public abstract void stringToMyCaller(MatrixSession session, String text)
    throws Exception;
  
  public abstract bosMQLResultSt executeStreamCmd(MatrixSession session, String[] commands, String command, boolean firstFlag, boolean secondFlag)
    throws Exception;
  
  public abstract bosMQLResultSt executeStreamCmdWithFormat(MatrixSession session, String[] commands, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String format, String[] args)
    throws Exception;
}
