package com.calnera.jdl;

import java.io.Serializable;

/**
 * Keeps the state for cycling through a group of servers; which indexes servers and count gives
 * how many there are.
 */
class ServerState implements Serializable
{
  public String servers[] = null;
  public String registry = null;  // the object registry
  public int    which = 0;        // current server
  public int    count = 0;        // # of servers in group
  public int    ops   = 0;        // # of calls on current server
  public long   time  = 0;        // time of last call to current server
  /**
   * The interval and port fields are plain data set and read by other code.
   */
  public long   interval = 0;
  public int    port = 0;
  public boolean debug = false;
}
