/*
 * Wraps a named form on the server: static calls list forms and load their icons, while instance
 * calls work through a bosForm handle kept in the BaseObject slot. The handle's life sets the call
 * order: open allocates and opens the handle by name, then getDescription(context),
 * getBusinessTypes, getFrame, applyChanges, remove and update act on it, and close frees it and
 * clears the slot. getFrame turns a generated frame into a Frame and queues its client tasks, and
 * applyChanges sends edited field values back. Failures reach callers as MatrixException, carrying
 * the cause's toString text.
 */
package matrix.db;

import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.ImageCache;
import matrix.util.MatrixException;

public class Form extends BaseObject {

  ////////////////////////////////////////////////////////////////////////////

  private String _description;
  /**
   * The description and both access flags are filled only by the bosFormSt constructor; a form
   * built from a name alone reports null and false.
   */
  private boolean _hasViewAccess;
  private boolean _hasModifyAccess;

  ////////////////////////////////////////////////////////////////////////////

  public Form() {
    super();
  }

  public Form(String name) {
    super(name);
  }

  /**
   * Package-private; FormList uses it to wrap records returned from the server.
   */
  Form(bosFormSt form) {
    super(form.name);
    _description = form.description;
    _hasViewAccess = form.hasViewAccess;
    _hasModifyAccess = form.hasModifyAccess;
  }

  public String getDescription() {
    return _description;
  }

  ////////////////////////////////////////////////////////////////////////////

  public static FormList getForms(Context context) throws MatrixException {
    // Same as getFormList with hidden=false, nonWeb=true and web=false.
    return getFormList(context, false, true, false);
  }

  public static FormList getForms(Context context, boolean hidden) throws MatrixException {
    try {
      return getFormList(context, hidden, true, false);
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public static FormList getFormList(Context context, boolean hidden, boolean nonWeb, boolean web) throws MatrixException {
    try {
      // A temporary handle with an empty name serves only for listing and is freed before the
      // results are wrapped; the returned forms carry names only, with no description or access
      // flags.
      bosForm form = context.getInterface().allocForm(context.getSession(), "");
      bosStringSt[] list = form.getForms(hidden, nonWeb, web);
      context.getInterface().freeForm(context.getSession(), form);
      FormList formList = new FormList(list.length);
      for(int i = 0; i < list.length; i++) {
        formList.addElement(new Form(list[i].str));
      }
      return formList;
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public String getDescription(Context context) throws MatrixException {
    try {
      // Reads the description live from the open handle, unlike getDescription(), which returns
      // the value copied at construction.
      return getForm().get_description();
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public BusinessTypeList getBusinessTypes(Context context) throws MatrixException {
    try {
      // Each type name is paired with the context's current vault.
      bosStringSt[] list = getForm().get_types();
      BusinessTypeList typeList = new BusinessTypeList(list.length);
      for(int i = 0; i < list.length; i++) {
        typeList.addElement(new BusinessType(list[i].str, context.getVault()));
      }
      return typeList;
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public String getForeground(Context context) throws MatrixException {
    return null;
  }

  public String getBackground(Context context) throws MatrixException {
    return null;
  }

  public float getWidth(Context context) throws MatrixException {
    return 0;
  }

  public float getHeight(Context context) throws MatrixException {
    return 0;
  }

  public float getHeaderSize(Context context) throws MatrixException {
    return 0;
  }

  public float getFooterSize(Context context) throws MatrixException {
    return 0;
  }

  public float getLeftMargin(Context context) throws MatrixException {
    return 0;
  }

  public float getRightMargin(Context context) throws MatrixException {
    return 0;
  }

  public static void loadIcons(Context context, FormList forms, Object defaultImage) throws MatrixException {
    // Gathers only forms with no cached image, so a call where every form is already cached
    // returns without contacting the server.
    FormItr itr = new FormItr(forms);
    FormList list = new FormList(forms.size());
    while(itr.next()) {
      if(!ImageCache.imageExist(itr.obj())) {
        list.addElement(itr.obj());
      }
    }
    if(list.isEmpty()) {
      return;
    }
    // All missing names go to the server in one request, together with the vault name.
    bosStringSt[] nameList = new bosStringSt[list.size()];
    itr = new FormItr(list);
    for(int i = 0; itr.next(); i++) {
      nameList[i] = new bosStringSt(itr.obj().getName());
    }
    try {
      bosForm formRef = context.getInterface().allocForm(context.getSession(), "");
      bosIconSt[] iconList = formRef.getIcons(nameList, context.getVault().getName());
      context.getInterface().freeForm(context.getSession(), formRef);
      // Each returned icon is matched back by name in the full forms list and cached under that
      // form's getImageName, e.g. form "Part" under "form.Part"; empty or absent bytes, or bytes
      // that putImage rejects, cache defaultImage instead.
      for(int iconIndex = 0; iconIndex < iconList.length; iconIndex++) {
        Form form = forms.find(iconList[iconIndex].name);
        byte[] icon = iconList[iconIndex].icon;
        if(icon != null && icon.length > 0) {
          try {
            ImageCache.putImage(icon, form.getImageName());
          } catch(MatrixException e) {
            ImageCache.putImage(form.getImageName(), defaultImage);
          } catch(Exception e) {
            e.printStackTrace();
            ImageCache.putImage(form.getImageName(), defaultImage);
          }
        } else {
          ImageCache.putImage(form.getImageName(), defaultImage);
        }
      }
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  ////////////////////////////////////////////////////////////////////////////

  public void applyChanges(Context context, BusinessObject object, FrameFieldList fields)
      throws MatrixException {
    try {
      // Sends the fields' current values as RPE records for the object's id, then refreshes the
      // context's client tasks.
      getForm().applyChanges(object.getObjectId(), fields.buildRPE());
      context.updateClientTasks();
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public void open(Context context) throws MatrixException {
    try {
      // The handle is stored before open() runs, so the slot already holds it if opening throws.
      setObject(context.getInterface().allocForm(context.getSession(), getName()));
      getForm().open();
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public Frame getFrame(Context context, BusinessObject object, boolean readOnly)
      throws MatrixException {
    try {
      // Generates the frame for the object, read-only when readOnly is true; its client tasks are
      // added to the context before the Frame is built, and on failure the context posts a
      // client-task update before the exception is rethrown.
      bosFrameSt frame = getForm().generate(object.getObjectId(), readOnly);
      context.addClientTasks(new ClientTaskList(frame.tasks));
      return new Frame(frame);
    } catch(Exception ex) {
      context.postClientTasksUpdate();
      throw new MatrixException(ex.toString());
    }
  }

  public void close(Context context) throws MatrixException {
    try {
      // The slot is cleared only after freeing succeeds; if freeForm throws, the handle stays set.
      context.getInterface().freeForm(context.getSession(), getForm());
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
    setObject(null);
  }

  public void remove(Context context) throws MatrixException {
    try {
      getForm().Remove();
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  public void update(Context context) throws MatrixException {
    try {
      getForm().update();
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }

  private bosForm getForm() {
    return (bosForm)getObject();
  }

  public String getImageName() {
    // Image cache key is "form." plus the name, e.g. "form.Part"; loadIcons stores icons under
    // this key.
    return new StringBuffer().append("form.").append(getName()).toString();
  }

  public boolean hasViewAccess() {
    return _hasViewAccess;
  }

  public boolean hasModifyAccess() {
    return _hasModifyAccess;
  }
}
