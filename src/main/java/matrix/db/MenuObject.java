/*
 * Holds a menu's properties as a map keyed by property name, and its getters read string values
 * from that map. The name constructor loads the map through SelectUtils and wraps it into settings
 * and into menu, command and child Selectables. The map constructor only stores the map, leaving
 * those four fields null.
 */
package matrix.db;

import java.util.HashMap;

import matrix.dbutil.SelectSetting;
import matrix.dbutil.SelectUtils;
import matrix.dbutil.Selectables;
import matrix.util.MatrixException;

/**
 * The <code>MenuObject</code> class contains properties necessary for
 * creating and displaying a menu.
 * 
 */
public class MenuObject {
  
  private HashMap data = null;
  
  private SelectSetting _settings = null;

  private Selectables _menus;

  private Selectables _commands;

  private Selectables _children;
  
  public MenuObject(Context context, String name) throws MatrixException {
    data = SelectUtils.getData(context, "menu", name);
    _settings = new SelectSetting(data);

    // Each Selectables is built from the same map under a different key.
    _menus = new Selectables(data, "menu");
    _commands = new Selectables(data, "command");
    _children = new Selectables(data, "child");
  }
  
  public MenuObject(HashMap data) {
    this.data = data;
  }
  
  public Selectables getMenus() {
    return _menus;
  }
  
  public Selectables getCommands() {
    return _commands;
  }
  
  public Selectables getChildren() {
    return _children;
  }

  public String getHref() {
      return get("href");
  }

  public String getType() {
      return get("type");
  }
  
  public String getLabel() {
      return get("label");
  }
  
  public String getAlt() {
      return get("alt");
  }
  
  public String getName() {
      return get("name");
  }
  
  public String getDescription() {
      return get("description");
  }
  
  public SelectSetting getSettings(){
      return _settings;
  }

  /**
   * Returns null for a key the map lacks; the cast requires the stored values to be strings.
   */
  private String get(String name) {
    return (String) data.get(name);
  }
}
